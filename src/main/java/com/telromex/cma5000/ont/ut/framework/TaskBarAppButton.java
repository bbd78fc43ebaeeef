/*
 * A taskbar button that paints its own background and shows either a text title or, for an
 * instrument, a diagram of bay slots and plug-ins. The fill comes from backgroundColor, which
 * mouse presses switch between two UIManager colors. updateLook chooses the mode: a title gets
 * only the fill, while an instrument clears the title so paintComponent draws a yellow backpanel
 * outline, the slot grid from BayAdapter, and each plug-in shaded by its owner. After a
 * look-and-feel change, run re-reads the select color on the event thread.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.ColorUIResource;

/**
 * button for launching instruments, instrument views, and special applications
 */
public class TaskBarAppButton extends CMA5000JNoFocusButton implements PropertyChangeListener, Runnable {
    /**
     * True only between a press and a release, so leaving a held button restores the select color
     * and re-entering it restores the pressed color.
     */
    boolean active = false;
    /**
     * Current fill: Button.select at rest, Button.background while pressed.
     */
    Color backgroundColor = UIManager.getColor("Button.select");
    private Instrument instrument = null;
    /**
     * A non-null title selects title mode; it starts null, so paintComponent takes the instrument
     * branch until updateLook(String) runs.
     */
    private String title;

    /**
     * constructor
     *
     * @param image
     *         image to use for button
     */
    public TaskBarAppButton(ImageIcon image) {
        super(image);
        init();
    }

    /**
     * constructor
     *
     * @param title
     *         title for button
     * @param image
     *         image to use for button
     */
    public TaskBarAppButton(String title, ImageIcon image) {
        super(title, image);
        init();
    }

    /**
     * constructor
     */
    public TaskBarAppButton() {
        init();
    }

    /*
     * initialize
     */
    private void init() {
        setFont(getFont().deriveFont(Font.BOLD));
        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // Registers this button with UIManager so propertyChange hears look-and-feel switches;
        // each constructed button adds its own listener.
        UIManager.addPropertyChangeListener(this);
        // Stops the look and feel from filling the content area, so the fill painted in
        // paintComponent stays visible.
        setContentAreaFilled(false);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                active = true;
                backgroundColor = UIManager.getColor("Button.background");
            }

            public void mouseReleased(MouseEvent e) {
                active = false;
                backgroundColor = UIManager.getColor("Button.select");
            }

            public void mouseEntered(MouseEvent e) {
                if (active)
                    backgroundColor = UIManager.getColor("Button.background");
            }

            public void mouseExited(MouseEvent e) {
                if (active)
                    backgroundColor = UIManager.getColor("Button.select");
            }
        });
    }

    void updateLook(String title) {
        this.title = title;
        setText(title);
    }

    /**
     * Clearing title and text makes paintComponent draw the slot diagram instead of a label.
     */
    void updateLook(Instrument inst) {
        this.instrument = inst;
        this.title = null;
        setText("");
    }

    /**
     * overridden to paint the button background and, for an instrument button, the slot layout
     */
    protected void paintComponent(Graphics g) {
        if (title != null) {
            g.setColor(backgroundColor);
            g.fillRect(0, 0, getWidth(), getHeight());
        } else {
            g.setColor(backgroundColor);
            g.fillRect(0, 0, getWidth(), getHeight());
            int x0 = 9, y0 = 10;

            // Without a jack board, only the plain fill and the superclass painting are drawn.
            if (!JackBoard.isJack()) {
                super.paintComponent(g);
                return;
            }

            int numRows = BayAdapter.getNumRows();
            int numCols = BayAdapter.getNumColumns();

            // draw backpanel box
            g.setColor(Color.yellow);
            g.drawRect(x0, y0, 80, 32);

            // draw slots
            int w0 = 37, h0 = 8;
            x0 = 11;
            y0 = 32;
            // Rows stack upward and columns step right by 39 (37 wide plus a 2-pixel gap), so row
            // 1, column 1 is drawn at (50, 22).
            for (int row = 0; row < numRows; row++)
                for (int col = 0; col < numCols; col++) {
                    int x = x0 + (col * (w0 + 2));
                    int y = y0 - (row * (h0 + 2));
                    g.setColor(Color.yellow);
                    g.drawRect(x, y, w0, h0);
                }

            // draw plugins in slots
            int numPlugIns = PlugIns.getNumPlugIns();
            for (int plugInID = 0; plugInID < numPlugIns; plugInID++) {
                PlugIn plugIn = PlugIns.getPlugIn(plugInID);
                int slot = plugIn.getSBDFSlot();
                int row = BayAdapter.getRow(slot);
                int col = BayAdapter.getColumn(slot);
                int pluginWidth = plugIn.getWidth();
                int pluginHeight = plugIn.getHeight();

                // A multi-slot plug-in is anchored at its slot's cell and extends left and up. For
                // example, width 2 at column 1 gives x = 11 + 39 - 39 = 11 and width 74 + 2 = 76,
                // covering columns 0 and 1.
                int x = x0 + (col * (w0 + 2)) - ((pluginWidth - 1) * (w0 + 2));
                int y = y0 - (row * (h0 + 2)) - ((pluginHeight - 1) * (h0 + 2));
                int width = (w0 * pluginWidth) + 2 * (pluginWidth - 1);
                int height = (h0 * pluginHeight) + 2 * (pluginHeight - 1);
                g.setColor(Color.yellow);
                g.drawRect(x, y, width, height);
                Color pColor = backgroundColor;
                // Black marks a plug-in owned by another instrument, white one owned by this
                // instrument, and the background color one that is unowned.
                if (plugIn.getOwner() != null && plugIn.getOwner() != this.instrument)
                    pColor = Color.black;
                else if (plugIn.getOwner() != null && plugIn.getOwner() == this.instrument)
                    pColor = Color.white;

                // if plugin is not simultaneously-allocatable and still unowned, take the color from
                // another plugin in the same slot: black if owned by another instrument, white if owned by this one
                if (!plugIn.isSimultaneous()) {
                    // The scan includes the plug-in itself and changes pColor only while it still
                    // equals the background, so the first owned plug-in found in the slot decides
                    // the color.
                    for (int j = 0; j < numPlugIns; j++) {
                        PlugIn p = PlugIns.getPlugIn(j);
                        if (p.getSBDFSlot() == slot)
                            if (pColor == backgroundColor)
                                if (p.getOwner() != null && p.getOwner() != this.instrument)
                                    pColor = Color.black;
                                else if (p.getOwner() != null && p.getOwner() == this.instrument)
                                    pColor = Color.white;
                    }
                }
                g.setColor(pColor);
                int subPluginCount = plugIn.getSubPluginCount();
                int subPluginId = plugIn.getSubPluginId();
                // Sub-plug-ins of a simultaneous plug-in split the rectangle: with width 76 and
                // two of them, each fills a 38-wide slice at offset id*38, drawn 37 wide.
                if (subPluginCount > 1 && plugIn.isSimultaneous()) {
                    int width2 = width / subPluginCount;
                    g.fillRect(x + 1 + (subPluginId * width2), y + 1, width2 - 1, height - 1);
                } else
                    g.fillRect(x + 1, y + 1, width - 1, height - 1);
            }
            g.setColor(backgroundColor);
        }
        // The superclass paints the icon, text and border over the fill.
        super.paintComponent(g);
    }

    /**
     * responds to Swing property change events
     * <p/>
     * part of <code>PropertyChangeListener</code> interface
     */
    public void propertyChange(PropertyChangeEvent event) {
        if (event.getPropertyName().equals("lookAndFeel"))
            SwingUtilities.invokeLater(this);
    }

    /**
     * update the <code>backgroundColor</code> variable to get the new color from UIManager
     * <p/>
     * part of <code>Runnable</code> interface
     */
    public void run() {
        try {
            // If the select color is null or not a ColorUIResource, the exception is reported
            // through SystemMonitor and the previous color is kept.
            this.backgroundColor = new Color(((ColorUIResource) UIManager.getColor("Button.select")).getRGB());
        } catch (Exception e) {
            SystemMonitor.throwable(e);
        }
    }
}
