package com.telromex.cma5000.ont.ut.framework.components;

import javax.swing.JLabel;

/**
 * Label that shows a value (a setting or a result) rather than a caption.
 */
public class ValueLabel extends JLabel {

    public ValueLabel() {
        super();
    }

    public ValueLabel(String text) {
        super(text);
    }

    public ValueLabel(String text, int align) {
        super(text, align);
    }
}
