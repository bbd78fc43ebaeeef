/*
 * Keeps a CMA5000JRadioButton non-opaque for its whole life. Each constructor delegates to the
 * matching parent constructor and then calls the parent's setOpaque(false). The override at the
 * end of the class blocks every later change.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;

public class CMA5000JTransparentRadioButton extends CMA5000JRadioButton{

    public CMA5000JTransparentRadioButton() {
        super();
        // Uses super.setOpaque because this class's own setOpaque does nothing, so a plain
        // setOpaque(false) here would leave the opacity unchanged.
        super.setOpaque(false);
    }

    public CMA5000JTransparentRadioButton(Action a) {
        super(a);
        super.setOpaque(false);
    }

    public CMA5000JTransparentRadioButton(Icon icon) {
        super(icon);
        super.setOpaque(false);
    }

    public CMA5000JTransparentRadioButton(Icon icon, boolean selected) {
        super(icon, selected);
        super.setOpaque(false);
    }

    public CMA5000JTransparentRadioButton(String text) {
        super(text);
        super.setOpaque(false);
    }

    public CMA5000JTransparentRadioButton(String text, boolean selected) {
        super(text, selected);
        super.setOpaque(false);
    }

    public CMA5000JTransparentRadioButton(String text, Icon icon) {
        super(text, icon);
        super.setOpaque(false);
    }

    public CMA5000JTransparentRadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        super.setOpaque(false);
    }
    
    /**
     * Ignores every request, whatever the argument, so the button stays non-opaque after
     * construction.
     */
    public void setOpaque(boolean b){
        // do nothing - force to always be transparent
    }
}
