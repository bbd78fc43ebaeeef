package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000FrameTabbedPaneUI;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Description: Extension of JTabbedPane to allow look-and-feel implementation
 * to be distinguished from other tabbedpanes.
 * <p>
 * Implementation: The CMA5000FrameTabbedPane UI objects are obtained from
 * the UIManager according to the provided UIClassID.
 */
class CMA5000FrameTabbedPane extends JTabbedPane
{
    static
    {
        // Runs before the first instance exists, so the updateUI() call inside the JTabbedPane
        // constructor finds this UI class ID.
        UIManager.getDefaults().put("CMA5000FrameTabbedPaneUI","com.telromex.cma5000.ont.ut.plaf.CMA5000FrameTabbedPaneUI");
    }
  
    CMA5000FrameTabbedPane()
    {
        setTabPlacement(JTabbedPane.TOP);

        Font font = getFont();
        // Bold is derived from the look-and-feel font in effect at construction.
        setFont(font.deriveFont(Font.BOLD));
    }

    public static ComponentUI createUI(JComponent c)
    {
        return new CMA5000FrameTabbedPaneUI();
    }

    public void updateUI()
    {
        // The cast throws if the registered delegate is not a CMA5000FrameTabbedPaneUI.
        setUI((CMA5000FrameTabbedPaneUI)UIManager.getUI(this));
        invalidate();
    }

    public String getUIClassID()
    {
        return("CMA5000FrameTabbedPaneUI");
    }
}
