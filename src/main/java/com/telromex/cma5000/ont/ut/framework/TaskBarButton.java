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
 * button for the taskbar
 */
public class TaskBarButton extends CMA5000JNoFocusButton implements PropertyChangeListener, Runnable {
    /**
     * True from press to release, so the enter and exit handlers recolour only while the button is
     * held down.
     */
    boolean active = false;
    /**
     * Button.select when idle and Button.background while pressed over the button.
     */
    Color backgroundColor = UIManager.getColor("Button.select");

    /**
     * constructor
     *
     * @param icon
     *         image to use for button
     */
    public TaskBarButton(ImageIcon icon) {
        super(icon);
        init();
    }

    /**
     * constructor
     *
     * @param text
     *         title for button
     * @param icon
     *         image to use for button
     */
    public TaskBarButton(String text, ImageIcon icon) {
        super(text, icon);
        init();
    }


    /**
     * constructor
     */
    public TaskBarButton() {
        init();
    }

    /*
     * initialize
     */
    private void init() {
        setFont(getFont().deriveFont(Font.BOLD));
        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        UIManager.addPropertyChangeListener(this);
        // Turned off so the fill in paintComponent acts as the button background.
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

    /*
     * overridden to paint the unfilled area of the button with the current background color
     */
    protected void paintComponent(Graphics g) {
        // Fill first; super then draws the icon and text on top.
        g.setColor(backgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
    }

    /**
     * responds to Swing property change events
     * <p>part of <code>PropertyChangeListener</code> interface
     */
    public void propertyChange(PropertyChangeEvent pce) {
        // The colour is refreshed later on the event thread via run().
        if (pce.getPropertyName().equals("lookAndFeel"))
            SwingUtilities.invokeLater(this);
    }

    /**
     * update the <code>backgroundColor</code> variable to get the new color from UIManager
     * <p>part of <code>Runnable</code> interface
     */
    public void run() {
        try {
            // If the look and feel colour is not a ColorUIResource, the cast throws, the error is
            // reported, and the previous colour stays.
            this.backgroundColor = new Color(((ColorUIResource)UIManager.getColor("Button.select")).getRGB());
        } catch (Exception e) {SystemMonitor.throwable(e);}
    }
}
