package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * A class used in the explorer when buttons are added to the explorer.
 */
public class ExplorerControl
{
    /** Button used. */
    private JButton bt;

    /** List of listeners for the explorer control event. */
    private Vector listeners = new Vector();

    /** The explorer with which this control is associated. */
    private explorer expl = null;

    /**
     * Instantiate button with no text or image.
     */
    public ExplorerControl()
    {
        // Null text and icon give a plain JButton with neither text nor image.
        this.construct(null, null, null, false);
    }

    /**
     * Instantiate button with the specified text.
     * 
     * @param line
     *            Text for button.
     */
    public ExplorerControl(final String line)
    {
        // A null line becomes "", which still yields a single-line button because line2 is null.
        this.construct(line == null ? "" : line, null, null, false);
    }

    /**
     * Instantiate button with the specified image.
     * 
     * @param icon
     *            Image for button.
     */
    public ExplorerControl(final ImageIcon icon)
    {
        this.construct(null, null, icon, false);
    }

    /**
     * Instantiate button with two lines of text.
     * 
     * @param line1
     *            First line for button text.
     * @param line2
     *            Second line for button text.
     */
    public ExplorerControl(final String line1, final String line2)
    {
        // Mapping null to "" keeps both lines non-null, so construct always builds a TwoLineButton
        // here even when a line is missing.
        this.construct(line1 == null ? "" : line1, line2 == null ? "" : line2,
                null, false);
    }

    /**
     * Instantiate button with two lines of text.
     * 
     * @param line1
     *            First line for button text.
     * @param line2
     *            Second line for button text.
     * @param highlight
     *            <code>true</code> to highlight second line in red.
     */
    public ExplorerControl(final String line1,
            final String line2, final boolean highlight)
    {
        // highlight only has an effect in the two-line form built here.
        this.construct(line1 == null ? "" : line1, line2 == null ? "" : line2,
                null, highlight);
    }

    /**
     * Instantiate button with the specified text and image.
     * 
     * @param line
     *            Text for button.
     * @param icon
     *            Image for button.
     */
    public ExplorerControl(final String line, final ImageIcon icon)
    {
        this.construct(line == null ? "" : line, null, icon, false);
    }

    /**
     * Sets the second line of the two line button to the specified text.
     * 
     * @param line2
     *            Text for button.
     */
    public void setSecondLine(final String line2)
    {
        // This only changes two-line buttons. For a single-line button the call does nothing.
        if (this.bt instanceof TwoLineButton)
        {
            ((TwoLineButton) this.bt).line2Label.setText(line2);
        }
    }

    /**
     * Create button with the given label and/or icon.
     * 
     * @param line
     *            Text for button.
     * @param line2
     *            Second line of text for button.
     * @param icon
     *            Image for button.
     * @param highlight
     *            <code>true</code> to highlight second line in red.
     */
    private void construct(final String line, final String line2,
            final Icon icon, final boolean highlight)
    {
        // A two-line button is built only when both texts are non-null. A single text, an icon, or
        // nothing at all gives a plain JButton.
        final boolean multiLine = line != null && line2 != null;
        if (!multiLine)
        {
            this.bt = new JButton();
            if (line != null)
            {
                this.bt.setText(line);
            }
            // The text is centred below the icon.
            this.bt.setHorizontalTextPosition(SwingConstants.CENTER);
            this.bt.setVerticalTextPosition(SwingConstants.BOTTOM);
            if (icon != null)
            {
                this.bt.setIcon(icon);
            }
        }
        else
        {
            final TwoLineButton twoLine = new TwoLineButton(this);
            twoLine.line1Label.setText(line);
            twoLine.line2Label.setText(line2);
            if (highlight)
            {
                // Red is applied after the TwoLineButton constructor has set the theme colour, so
                // it is not overwritten there. A later look-and-feel change resets both labels to
                // the theme colour.
                twoLine.line2Label.setForeground(Color.red);
            }
            this.bt = twoLine;
        }

        // Size the Buttons correctly
        final Dimension btnSize = new Dimension(90, 75);
        // The same 90 x 75 size is set as minimum, maximum and preferred, so no layout can stretch
        // or shrink the button.
        this.bt.setMaximumSize(btnSize);
        this.bt.setMinimumSize(btnSize);
        this.bt.setPreferredSize(btnSize);

        this.bt.addActionListener(new ActionListener()
        {
            public void actionPerformed(final ActionEvent e)
            {
                bt_actionPerformed(e, ExplorerControl.this.bt.getText());
            }
        });
    }

    /**
     * Action to perform when button is pushed.
     * 
     * @param e
     *            Event generated by explorer button being pushed.
     * @param name
     *            Name of control event loaded into explorer control.
     */
    private void bt_actionPerformed(final ActionEvent e, final String name)
    {
        // expl must have been set through associateWithExplorer before the button is pressed, or
        // this line throws NullPointerException.
        final ExplorerControlEvent event = new ExplorerControlEvent(this,
                this.expl.getSelectedFiles(),
                this.expl.getPath());

        Vector vectorCopy = null;
        synchronized (this)
        {
            // The copy is taken under the same lock used by add and remove, and listeners are
            // called outside it. Adding or removing listeners during dispatch therefore affects
            // only later events.
            vectorCopy = (Vector) this.listeners.clone();
        }
        final int currentSize = vectorCopy.size();
        for (int i = 0; i < currentSize; i++)
        {
            ExplorerControlListener listener;
            // Null entries are skipped, since the Vector accepts a null listener.
            if ((listener = (ExplorerControlListener) vectorCopy
                    .elementAt(i)) != null)
            {
                listener.controlActivated(event);
            }
        }
    }

    /**
     * Returns the JButton associated with this control.
     * 
     * @return Component the component that implements this control.
     */
    Component getComponent()
    {
        return (this.bt);
    }

    /**
     * Associate the control with its explorer.
     * 
     * @param exp
     *            The explorer that contains this control.
     */
    void associateWithExplorer(final explorer exp)
    {
        this.expl = exp;
    }

    /**
     * Set whether or not the control is enabled.
     * 
     * @param enable
     *            <code>true</code> to enable the control.
     */
    public void setEnabled(final boolean enable)
    {
        this.bt.setEnabled(enable);
    }

    /**
     * @return boolean <code>true</code> if the control is enabled.
     */
    public boolean isEnabled()
    {
        return (this.bt.isEnabled());
    }

    /**
     * Add an ExplorerControlEvent listener.
     * 
     * @param listener
     *            The listener being added.
     */
    public synchronized void addExplorerControlEventListener(
            final ExplorerControlListener listener)
    {
        // Duplicates are kept, so a listener added twice is notified twice. removeElement drops
        // only the first occurrence.
        this.listeners.addElement(listener);
    }

    /**
     * Remove an ExplorerControlEvent listener.
     * 
     * @param listener
     *            The listener being removed.
     */
    public synchronized void removeExplorerControlEventListener(
            final ExplorerControlListener listener)
    {
        this.listeners.removeElement(listener);
    }

    /**
     * Button for two lines of text to be used in explorer.
     */
    static class TwoLineButton extends JButton
    {
        /** Panel to contain button lines. */
        JPanel twoLinePanel;

        /** Label for first line. */
        JLabel line1Label;

        /** Label for second line. */
        JLabel line2Label;

        /** Flag indicating if user has control of button. */
        boolean active;
        
        private final ExplorerControl control;

        /** Listener that updates the text when the look and feel changes. */
        private final ChangeListener lafListener;
        
        /**
         * Construct button used in explorer.
         * @param control The explorer control that uses this button.
         */
        public TwoLineButton(ExplorerControl control)
        {
            this.control = control;
            // Both labels start empty, and construct fills in their text afterwards.
            this.line1Label = new JLabel("", SwingConstants.CENTER);
            this.line2Label = new JLabel("", SwingConstants.CENTER);

            // The label colour comes from the look and feel current at construction time.
            final Color btnColor = UIManager.getColor("Button.foreground");
            this.line1Label.setForeground(btnColor);
            this.line2Label.setForeground(btnColor);

            // Swing trick to have a two line 'button'
            this.twoLinePanel = new JPanel(new GridLayout(2, 1));
            // A 2 x 1 grid panel inside the button stacks the two lines, because JButton itself
            // shows only one line of text.
            add(this.twoLinePanel);

            // The panel is transparent so the button's own painting shows behind the labels.
            this.twoLinePanel.setOpaque(false);
            this.twoLinePanel.add(this.line1Label);
            this.twoLinePanel.add(this.line2Label);

            addFocusListener(new FocusListener()
            {
                public void focusLost(final FocusEvent event)
                {
                    TwoLineButton.this.twoLinePanel.setBorder(null);
                }

                public void focusGained(final FocusEvent event)
                {
                    final ColorUIResource color = Setup.getCurrentTheme()
                            .getFocusColor();
                    // Focus is drawn as a line border on the inner panel in the current theme's
                    // focus colour. It is removed again on focus loss.
                    TwoLineButton.this.twoLinePanel.setBorder(
                            BorderFactory.createLineBorder(color));
                }
            });

            // Have text update when the look and feel changes while the button is displayed
            this.lafListener = control.new ChangeListener(this);

            addMouseListener(new MouseAdapter()
            {
                public void mousePressed(final MouseEvent event)
                {
                    // active is true only while the mouse button is held, so the enter and exit
                    // handlers below re-shade the button only during a press.
                    TwoLineButton.this.active = true;
                    TwoLineButton.this.twoLinePanel
                            .setBackground(UIManager
                            .getColor("Button.select"));
                }

                public void mouseReleased(final MouseEvent event)
                {
                    TwoLineButton.this.active = false;
                    TwoLineButton.this.twoLinePanel
                            .setBackground(UIManager.getColor("Button."
                            + "background"));
                }

                public void mouseEntered(final MouseEvent event)
                {
                    // Dragging back onto the button while it is held restores the pressed shade.
                    // Leaving reverts to the normal background.
                    if (TwoLineButton.this.active)
                    {
                        TwoLineButton.this.twoLinePanel
                                .setBackground(UIManager
                                        .getColor("Button.select"));
                    }
                }

                public void mouseExited(final MouseEvent event)
                {
                    if (TwoLineButton.this.active)
                    {
                        TwoLineButton.this.twoLinePanel.setBackground(
                                UIManager.getColor("Button."
                                + "background"));
                    }
                }
            });

            addKeyListener(new KeyAdapter()
            {
                public void keyPressed(final KeyEvent event)
                {
                    // The space key gives the same pressed and released shading as the mouse.
                    if (event.getKeyCode() == KeyEvent.VK_SPACE)
                    {
                        TwoLineButton.this.twoLinePanel
                                .setBackground(UIManager
                                        .getColor("Button.select"));
                    }
                }

                public void keyReleased(final KeyEvent event)
                {
                    if (event.getKeyCode() == KeyEvent.VK_SPACE)
                    {
                        TwoLineButton.this.twoLinePanel
                                .setBackground(
                                        UIManager.getColor("Button."
                                        + "background"));
                    }
                }
            });
        }

        /**
         * Register the look and feel listener while the button is displayed.
         */
        public void addNotify()
        {
            super.addNotify();
            UIManager.addPropertyChangeListener(this.lafListener);
        }

        /**
         * Unregister the look and feel listener when the button is removed.
         */
        public void removeNotify()
        {
            UIManager.removePropertyChangeListener(this.lafListener);
            super.removeNotify();
        }

        /**
         * Set whether or not the button text is enabled.
         * 
         * @param enable
         *            <code>true</code> to enable the text, <code>false</code>
         *            to disable the text.
         */
        public void setEnabled(final boolean enable)
        {
            // Component.setEnabled does not reach child components, so the labels and panel are
            // disabled here explicitly to grey out with the button.
            super.setEnabled(enable);
            this.line1Label.setEnabled(enable);
            this.line2Label.setEnabled(enable);
            this.twoLinePanel.setEnabled(enable);
        }
    }

    /**
     * Class to reset button's label.
     */
    class ChangeListener implements PropertyChangeListener, Runnable
    {
        /** Button associated with the this listener. */
        private TwoLineButton btn;

        /**
         * Construct the listener so that text can be update with the framework.
         * 
         * @param btn
         *            Button associated with the application.
         */
        public ChangeListener(final TwoLineButton btn)
        {
            this.btn = btn;
        }

        /**
         * Update the panel if the look and feel has changed.
         * 
         * @param event
         *            Indicates that a property has changed.
         */
        public void propertyChange(final PropertyChangeEvent event)
        {
            // Only look-and-feel changes are handled, and the update runs later on the Swing event
            // dispatch thread.
            if (event.getPropertyName().equals("lookAndFeel"))
            {
                SwingUtilities.invokeLater(this);
            }
        }

        /**
         * Update the two line panel with new look and feel.
         */
        public void run()
        {
            try
            {
                final JComponent componentToSwitch = this.btn.twoLinePanel;
                // Only the inner panel's subtree is refreshed here.
                SwingUtilities.updateComponentTreeUI(componentToSwitch);
                componentToSwitch.invalidate();
                componentToSwitch.validate();
                componentToSwitch.repaint();

                // The cast requires UIManager to return a ColorUIResource; anything else fails
                // into the catch below. Copying it into a plain Color stops later
                // updateComponentTreeUI calls from replacing the label colour, since Swing only
                // overwrites colours that are UIResources.
                final Color btnColor = new Color(((ColorUIResource) UIManager
                        .getColor(btn.isEnabled() ? "Button.foreground"
                        : "Button.disabledText")).getRGB());
                this.btn.line1Label.setForeground(btnColor);
                this.btn.line2Label.setForeground(btnColor);
            }
            catch (final Exception exception)
            {
                // The failure is logged instead of thrown, so it does not propagate out of the
                // event queue.
                SystemMonitor.throwable(exception);
            }
        }
    }
}
