package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * Sometimes we want a check box that has no background contents, and only the look and feel
 * of the component itself will be displayed, and no other things
 */
public class CMA5000JTransparentCheckBox extends CMA5000JCheckBox {

    public CMA5000JTransparentCheckBox() {
        // Goes through super because this class's setOpaque does nothing, so an unqualified call
        // would leave the box opaque.
        super();
        super.setOpaque(false);
    }

    public CMA5000JTransparentCheckBox(Action a) {
        super(a);
        super.setOpaque(false);
    }

    public CMA5000JTransparentCheckBox(Icon icon) {
        super(icon);
        super.setOpaque(false);
    }

    public CMA5000JTransparentCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
        super.setOpaque(false);
    }

    public CMA5000JTransparentCheckBox(String text) {
        super(text);
        super.setOpaque(false);
    }

    public CMA5000JTransparentCheckBox(String text, boolean selected) {
        super(text, selected);
        super.setOpaque(false);
    }

    public CMA5000JTransparentCheckBox(String text, Icon icon) {
        super(text, icon);
        super.setOpaque(false);
    }

    public CMA5000JTransparentCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        super.setOpaque(false);
    }
    
    /**
     * Swallows every later call, so no caller can make the box opaque again.
     */
    public void setOpaque(boolean b){
        // do nothing - force to always be transparent
    }
    
}
