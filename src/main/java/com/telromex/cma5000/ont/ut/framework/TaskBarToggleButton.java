/*
 * A toggle version of the taskbar button that paints its own fill and keeps its bevel border in
 * step with selection: lowered when selected, raised otherwise. While the mouse is held, the fill
 * follows backgroundColor, which presses switch. Otherwise the fill reflects selection:
 * Button.background when selected, Button.select when not. Look-and-feel changes refresh the
 * colors on the event thread through run.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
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
 * toggle button for the taskbar
 */
public class TaskBarToggleButton extends CMA5000JNoFocusToggleButton implements PropertyChangeListener, Runnable {
    /**
     * True only between a press and a release; paintComponent uses it to let the pressed look
     * override the selection look.
     */
    boolean active = false;
    Color backgroundColor = UIManager.getColor("Button.select");

    /**
     * constructor
     */
    public TaskBarToggleButton(String label) {
        super(label);
        init();
    }

    /**
     * constructor
     *
     * @param icon
     *         image to use for button
     */
    public TaskBarToggleButton(ImageIcon icon) {
        super(icon);
        init();
    }

   /**
    * constructor
    */
    public TaskBarToggleButton() {
        init();
    }

    /*
     * initialize
     */
    private void init() {
        setFont(getFont().deriveFont(Font.BOLD));
        // Raised matches the initial unselected state; the item listener keeps the border correct
        // after that.
        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        UIManager.addPropertyChangeListener(this);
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

        // Each selection change redraws the border, so selected buttons look pushed in.
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setBorder();
            }
        });

        // Sets the component background to a plain Color with the select color's RGB; run repeats
        // this after a look-and-feel change.
        setBackground(new Color(UIManager.getColor("Button.select").getRGB()));
    }

    private void setBorder() {
        setBorder(BorderFactory.createBevelBorder(isSelected() ? BevelBorder.LOWERED : BevelBorder.RAISED));
    }

    /*
     * overridden to paint the unfilled area of the button according to the pressed and selected state
     */
    protected void paintComponent(Graphics g) {
        // During a press, backgroundColor wins over the selection colors.
        if (active)
            g.setColor(backgroundColor);
        else {
            g.setColor(UIManager.getColor(isSelected() ? "Button.background" : "Button.select"));
        }
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paintComponent(g);
    }

    /**
     * responds to Swing property change events
     * <p>part of <code>PropertyChangeListener</code> interface
     */
    public void propertyChange(PropertyChangeEvent pce) {
        if (pce.getPropertyName().equals("lookAndFeel"))
            SwingUtilities.invokeLater(this);
    }

    /**
     * part of <code>Runnable</code> interface
     */
    public void run() {
        try {
            // If the select color is null or not a ColorUIResource, the exception is reported and
            // neither color is changed.
            this.backgroundColor = new Color(((ColorUIResource)UIManager.getColor("Button.select")).getRGB());
            setBackground(new Color(UIManager.getColor("Button.select").getRGB()));
        } catch (Exception e) {SystemMonitor.throwable(e);}
    }
}
