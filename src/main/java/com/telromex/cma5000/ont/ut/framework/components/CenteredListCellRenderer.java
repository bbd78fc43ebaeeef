/*
 * Renders list items with the default look and colours, then centres the text horizontally.
 */
package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * List cell renderer that centres each item.
 */
public class CenteredListCellRenderer extends DefaultListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // The superclass returns this same label for every cell, so the alignment is set on it
        // each time and the label itself is returned.
        setHorizontalAlignment(SwingConstants.CENTER);
        return this;
    }
}
