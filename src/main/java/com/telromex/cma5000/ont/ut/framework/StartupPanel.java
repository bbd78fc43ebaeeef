/*
 * Builds a bevelled panel holding a tabbed pane whose one tab is a hatched panel with a vertical
 * split: plug-in startup panels fill the upper flow row and peripheral labels fill the lower one.
 * The add and remove methods only touch those two rows. getStartupTab pulls the tab panel out of
 * the tabbed pane. A nested split-pane subclass keeps the divider hidden and the border empty, and
 * paintComponent draws stripes in the theme's secondary colours.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.Border;

class StartupPanel extends JPanel implements Serializable {
    private CMA5000FrameTabbedPane tabbedPane;
    private JPanel startupTabPanel;

    private JPanel peripheralPane;
    private JPanel plugInPanel;

    StartupPanel() {
        super();
        SpecialSplitPane splitControl = new SpecialSplitPane();
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createRaisedBevelBorder());
        peripheralPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 18, 6));
        peripheralPane.setBorder(null);
        splitControl.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitControl.setBorder(null);
        splitControl.setBottomComponent(peripheralPane);

        plugInPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 6));

        tabbedPane = new CMA5000FrameTabbedPane();
        startupTabPanel = new CMA5000JThatchedPanel(new BorderLayout());
        startupTabPanel.setOpaque(false);
        startupTabPanel.add(splitControl, BorderLayout.CENTER);
        tabbedPane.addTab(Res.getStringResource("BB1"), startupTabPanel);
        add(tabbedPane, BorderLayout.CENTER);

        // These strings are the values of JSplitPane.BOTTOM and JSplitPane.TOP, so the plug-in row
        // sits above the peripheral row.
        splitControl.add(peripheralPane, "bottom");
        splitControl.add(plugInPanel, "top");

        peripheralPane.setOpaque(false);
        plugInPanel.setOpaque(false);
        splitControl.setOpaque(false);
        // The plug-in row gets the first 500 pixels of height, and the zero-width divider draws
        // nothing between the rows.
        splitControl.setDividerLocation(500);
        splitControl.setDividerSize(0);
    }

    protected void finalize() {
        System.out.println("FINALIZE StartupPanel");
        try {
            super.finalize();
        } catch (Throwable e) {}
    }

    void addPeripheral(JLabel jl) {
        peripheralPane.add(jl);
    }

    void addStartupPanel(hwStartupPanel hsp) {
        plugInPanel.add(hsp);
    }

    void removeStartupPanel(hwStartupPanel hsp) {
        plugInPanel.remove(hsp);
    }

    /**
     * Ignores every divider size and border passed to it, so the divider width stays zero and the
     * border null whatever a caller asks for.
     */
    static class SpecialSplitPane extends JSplitPane {
        SpecialSplitPane(){
            super();
            super.setDividerSize(0);

        }

        public void setDividerSize(int size){
            super.setDividerSize(0);
        };

        public void setBorder(Border b){
            super.setBorder(null);
        };
    }

    /**
     * Paints repeating 4-pixel bands across the full width, two light rows then two medium rows.
     * For a height of 10, y=0 paints rows 0-1 light and 2-3 medium, y=4 paints rows 4-7, and y=8
     * paints rows 8-9 light while rows 10-11 fall outside the panel. The active theme must be a
     * CMA5000ThemeBase or the cast throws.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        CMA5000ThemeBase theme =(CMA5000ThemeBase) Themes.getTheme(CMA5000Properties.getTheme());
        Color medium = theme.getSecondary2();
        Color light = theme.getSecondary3();
        int w = getWidth();
        int h = getHeight();
        for (int y = 0; y < h; y = y + 4) {
            g.setColor(light);
            int row = y;
            g.drawLine(0, y, w-1, row++);
            g.drawLine(0, row, w-1, row++);
            g.setColor(medium);
            g.drawLine(0, row, w-1, row++);
            g.drawLine(0, row, w-1, row);
        }
    }

    /**
     * Detaches the tab panel from the tabbed pane and returns it; nothing here puts the tab back.
     */
    JPanel getStartupTab() {
        tabbedPane.remove(startupTabPanel);
        return startupTabPanel;
    }
}
