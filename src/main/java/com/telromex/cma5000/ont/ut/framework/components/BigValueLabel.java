package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.JLabel;

public class BigValueLabel extends ValueLabel {

    private static final Font font;

    static {
        // Based on a plain JLabel's font, not on ValueLabel's; all instances share it.
        font = new JLabel().getFont().deriveFont(CMA5000Font.LABEL_FONT_SIZE);
    }
    
    public BigValueLabel() {
        init();
    }

    public BigValueLabel(String text) {
        super(text);
        init();
    }

    public BigValueLabel(String text, int align) {
        super(text, align);
        init();
    }
    
    private void init() {
        setFont(font);
    }
}
