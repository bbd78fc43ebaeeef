/*
 * Spin list built from a Vector of items that hands the shared component-size font and a fixed
 * list height of 50 to CMA5000JSpinList, optionally with a button width, then selects a default
 * value and centers cell text.
 */
package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class BigSpinList extends CMA5000JSpinList
{
    private static final int               LIST_HEIGHT = 50;
    private static final Font              font = new JList().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);
    private static final ListCellRenderer  renderer = new CenteredListCellRenderer();

    public BigSpinList (Vector items, Object defValue)
    {
        super(items, true, font, LIST_HEIGHT);
        init(defValue);
    }

    public BigSpinList (Vector items, Object defValue, int buttonWidth)
    {
        super(items, true, font, LIST_HEIGHT, buttonWidth);
        init(defValue);
    }

    /**
     * Selects defValue first, then installs one renderer instance shared by every BigSpinList.
     */
    private void init (Object defValue)
    {
        setSelectedValue(defValue);
        setCellRenderer(renderer);
    }
}
