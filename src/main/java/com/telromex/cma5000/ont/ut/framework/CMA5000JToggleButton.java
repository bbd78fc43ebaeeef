/*
 * Subclasses JToggleButton without adding any behaviour of its own. Each constructor passes its
 * arguments unchanged to the matching JToggleButton constructor, so this type can be used anywhere
 * a JToggleButton is expected.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public class CMA5000JToggleButton extends JToggleButton{

    /**
     * Relies on the implicit super() call, which gives a button with no text, no icon and no
     * selection.
     */
    public CMA5000JToggleButton() {
    }

    public CMA5000JToggleButton(Action a) {
        super(a);
    }

    public CMA5000JToggleButton(Icon icon) {
        super(icon);
    }

    public CMA5000JToggleButton(Icon icon, boolean selected) {
        super(icon, selected);
    }

    public CMA5000JToggleButton(String text) {
        super(text);
    }

    public CMA5000JToggleButton(String text, boolean selected) {
        super(text, selected);
    }

    public CMA5000JToggleButton(String text, Icon icon) {
        super(text, icon);
    }

    public CMA5000JToggleButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }
    
}
