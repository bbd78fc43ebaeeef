package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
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

import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.GrayFilter;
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
 * <code>JPanel</code> containing the <code>installSoftkey</code> buttons.
 *
 * @see softkeyLayer
 * @see softkeyEvent
 */
class softkeyPanel extends JPanel implements ActionListener {


    /**
     * Guarded by this object's lock in add, remove and the copy taken by fireKeyClicked.
     */
    private Vector listeners;
    private Vector buttons;


    private static final Color HIGHLIGHT_COLOR = Color.red;
    private static final int NUM_BUTTONS = 8;
    private static final int BUTTON_SEP = 4;


    /**
     * Constructor for <code>softkeyPanel</code>.
     *
     */
    softkeyPanel() {
        // Eight rows with a 4-pixel vertical gap. GridLayout derives the column count from the
        // rows, which gives a single column.
        GridLayout buttonLayout = new GridLayout();
        buttonLayout.setRows(NUM_BUTTONS);
        buttonLayout.setVgap(BUTTON_SEP);

        listeners = new Vector(1);
        buttons = new Vector(NUM_BUTTONS);

        for (int i = 0; i < NUM_BUTTONS; i++) {
            // Each button's id equals its position in buttons. actionPerformed and the index
            // lookups rely on this.
            softkeyButton newButton = new softkeyButton(this, i, "");
            add(newButton, null);
            newButton.addActionListener(this);
            buttons.add(newButton);
        }
        setLayout(buttonLayout);
    }


    /**
     * Set the label for a softkey.
     *
     * @param keyNum key number that you want to change the lable.
     * @param label string that will become the new label.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    void setLabel(int keyNum, String label) throws SoftkeyNotFoundException {

        // An out-of-range index is ignored silently rather than thrown.
        if ((keyNum >= NUM_BUTTONS) || (keyNum < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(keyNum);

        // Clears any red highlight and detaches the two-line panel, so the earlier two-line
        // content does not overlay the new text. Container.remove does nothing when the panel is
        // not a child.
        btn.setHighLight(false);
        btn.remove(btn.twoLinePanel);


        btn.setIcon(null);

        btn.setText(label);
        // Resets the font so that a bold font set by setLabelBold does not carry over.
        btn.setFont(btn.getDefaultFont());


        btn.repaint();
    }

    /**
     * Set the label for a softkey.
     *
     * @param keyNum key number that you want to change the lable.
     * @param label string that will become the new label.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    void setLabelBold(int keyNum, String label) throws SoftkeyNotFoundException {

        if ((keyNum >= NUM_BUTTONS) || (keyNum < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(keyNum);

        btn.setHighLight(false);
        btn.remove(btn.twoLinePanel);

        btn.setIcon(null);

        btn.setText(label);
        // Derived from the current font, so an already bold button stays bold.
        Font btnFont = btn.getFont();
        btnFont = btnFont.deriveFont(Font.BOLD);
        btn.setFont(btnFont);
        btn.repaint();
    }

    /**
     * Set the label for a softkey where multiple labels are required.
     *
     * @param keyNum key number that you want to change the lable.
     * @param line1
     * @param line2
     * @param redHighLight
     * @throws SoftkeyNotFoundException
     */
    void setLabel(int keyNum, String line1, String line2, boolean redHighLight) throws SoftkeyNotFoundException {

        if ((keyNum >= NUM_BUTTONS) || (keyNum < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(keyNum);

        // Only line 2 turns red, and only while the button is enabled. See setHighLight.
        btn.setHighLight(redHighLight);
        btn.line1Label.setText(line1);
        btn.line2Label.setText(line2);

        // Container.add removes a component from its current parent first, so repeated calls do
        // not add the panel twice.
        btn.add(btn.twoLinePanel);
        // The button text is cleared so that only the two panel labels show.
        btn.setText("");
        btn.setIcon(null);
        btn.setFont(btn.getDefaultFont());

        btn.repaint();
    }

    /**
     * Set the label for a softkey as an image.
     *
     * @param keyNum key number that you want to change the lable.
     * @param newIcon icon that will become the new label.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    void setLabel(int keyNum, ImageIcon newIcon) throws SoftkeyNotFoundException {

        if ((keyNum >= NUM_BUTTONS) || (keyNum < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(keyNum);

        // This overload leaves the highlight untouched, so an earlier red foreground remains.
        btn.remove(btn.twoLinePanel);


        btn.setText("");
        btn.setIcon(newIcon);
        btn.setFont(btn.getDefaultFont());
        btn.repaint();
    }

    /**
     * Sets label and icon to a softkey.
     *
     * @param keyNum key number that you want to change the lable.
     * @param newText string to set label to.
     * @param newIcon icon to set to the softkey.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    void setLabel(int keyNum, String newText, ImageIcon newIcon) throws SoftkeyNotFoundException {

        if ((keyNum >= NUM_BUTTONS) || (keyNum < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(keyNum);

        btn.setHighLight(false);

        btn.remove(btn.twoLinePanel);

        btn.setText(newText);
        btn.setIcon(newIcon);
        btn.setFont(btn.getDefaultFont());
        btn.repaint();
    }

    void setLabel(int keyNum, String newText, ImageIcon newIcon, boolean redHighLight) throws SoftkeyNotFoundException {

        if ((keyNum >= NUM_BUTTONS) || (keyNum < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(keyNum);

        btn.setHighLight(redHighLight);

        btn.remove(btn.twoLinePanel);

        btn.setText(newText);
        btn.setIcon(newIcon);
        btn.setFont(btn.getDefaultFont());
        btn.repaint();
    }

    /**
     * Get the visible state of the softkey.
     *
     * @param num Index of the softkey.
     * @return boolean Return true if the softkey is visible.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    boolean isVisible(int num) throws SoftkeyNotFoundException {

        // An out-of-range index reports the key as not visible.
        if ((num >= NUM_BUTTONS) || (num < 0))
            return false;
        softkeyButton btn = (softkeyButton) buttons.get(num);
        return btn.isVisible();
    }

    /**
     * Sets the visible state of a softkey.
     *
     * @param num Index of the softkey.
     * @param visible Visible state of the softkey.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    void setVisible(int num, boolean visible) throws SoftkeyNotFoundException {

        if ((num >= NUM_BUTTONS) || (num < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(num);
        btn.setVisible(visible);
    }

    /**
     * Get the enable state of the softkey.
     *
     * @param num Index of the softkey.
     * @param enabled Enable state of the softkey.
     * @return boolean Return true if the softkey is enabled.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    boolean isEnabled(int num, boolean enabled) throws SoftkeyNotFoundException {

        // An out-of-range index reports the key as disabled.
        if ((num >= NUM_BUTTONS) || (num < 0))
            return false;
        softkeyButton btn = (softkeyButton) buttons.get(num);
        return btn.isEnabled();
    }

    /**
     * Sets the enable state of a softkey.
     *
     * @param num Index of the softkey.
     * @param enabled Enable state of the softkey.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    void setSoftkeyEnabled(int num, boolean enabled) throws SoftkeyNotFoundException {

        if ((num >= NUM_BUTTONS) || (num < 0))
            return;
        softkeyButton btn = (softkeyButton) buttons.get(num);
        btn.setEnabled(enabled);
    }

    /**
     * Get the "hotspot" (screen coordinates) of the softkey.
     *
     * @param num Index of the softkey
     * @return Point The screen coordinates of the middle right of the softkey.
     * @throws SoftkeyNotFoundException If the softkey is not found.
     */
    Point getSoftkeyHotSpot(int num) throws SoftkeyNotFoundException {

        // Unlike the other accessors, this one throws on an out-of-range index.
        if ((num >= NUM_BUTTONS) || (num < 0))
            throw new SoftkeyNotFoundException();
        softkeyButton btn = (softkeyButton) buttons.get(num);
        Dimension btnSize = btn.getSize();
        Point hotspot = btn.getLocationOnScreen();

        // Orientation 1 puts the hotspot on the right edge, and any other value puts it on the
        // left edge. Example: a 75x35 button at screen position (600,100) with orientation 1 gives
        // (675,117).
        hotspot.x += (Instruments.getSoftkeyOrientation() == Instrument.SOFTKEY_LEFT) ? btnSize.width : 0;
        hotspot.y += btnSize.height / 2;
        return hotspot;
    }

    /**
     * Get the number of buttons on the panel.
     *
     * @return The number of buttons.
     */
    static int getNumButtons() {
        return NUM_BUTTONS;
    }

    /**
     * Set the helpListener ID and <code>HelpSet</code> for a specific softkey.
     *
     * @param num
     * @param id The helpListener ID.
     * @param helpSet The <code>HelpSet</code>.
     * @throws SoftkeyNotFoundException
     */
    void setHelp(int num, String id, HelpSet helpSet) throws SoftkeyNotFoundException {

        // There is no range check here. An index outside 0..7 makes Vector.get throw
        // ArrayIndexOutOfBoundsException.
        softkeyButton button = (softkeyButton) buttons.get(num);
        Util.setComponentHelp(button, id, helpSet);
    }

    /**
     * Includes a listener to the listeners vector.
     *
     * @param listener softkeyListener that will be included to the vector.
     */
    synchronized void addsoftkeyListener(softkeyListener listener) {
        listeners.addElement(listener);
    }

    /**
     * Removes a listener from the listeners vector.
     *
     * @param listener softkeyListener that will be removed from the vector.
     */
    synchronized void removesoftkeyListener(softkeyListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Executes actions when a softkey is clicked by firing a <code>softkeyEvent</code>
     * carrying the id of the clicked softkey.
     *
     * @param event The event.
     */
    public void actionPerformed(ActionEvent event) {
        // Only softkeyButtons register this panel as their action listener, so the cast holds.
        softkeyButton button = (softkeyButton) event.getSource();

        fireKeyClicked(new softkeyEvent(this, button.getId()));
    }

    /**
     * Invoke the <code>doClick()</code> action for the desired key. This method allows
     * the user to activate key clicks using a <code>Runnable</code> or any other class.
     *
     * @param id
     */
    void keyClicked(int id) {
        // Uses the bounds from getNumButtons() rather than the literal 7.
        if (id >= getNumButtons() || id < 0)
            return;

        JButton btn = (JButton) buttons.get(id);
        // doClick fires actionPerformed, so a programmatic click reaches listeners exactly like a
        // real one.
        btn.doClick();
    }

    /**
     * Method used to fire an <code>softkeyEvent</code> to a copy of the listeners.
     * For each listener that is not null, this method fires the
     * <code>keyClicked</code> method and passes the <code>softkeyEvent</code>
     * argument.
     *
     * @param event The event.
     * @see EventObject
     */
    protected void fireKeyClicked(softkeyEvent event) {
        // The copy is taken under the lock. Listeners can therefore add or remove themselves while
        // events are being dispatched without affecting this round.
        Vector listenerCopy = null;
        synchronized (this) {
            listenerCopy = (Vector) listeners.clone();
        }

        int currentSize = listenerCopy.size();

        for (int i = 0; i < currentSize; i++) {
            softkeyListener listener = (softkeyListener) listenerCopy.elementAt(i);
            if (listener != null) {
                try {
                    // An exception from one listener is logged and does not stop delivery to the
                    // rest.
                    listener.keyClicked(event);
                }
                catch (Exception e) {
                    SystemMonitor.throwable(e);
                }
            }
        }
    }

    /**
     * Class for <code>softkeyButtons</code> found on the panel.
     */
    static class softkeyButton extends CMA5000JNoFocusButton {
        private int id;
        boolean active;
        private boolean highLight;

        JPanel twoLinePanel;
        JLabel line1Label;
        JLabel line2Label;

        private final softkeyPanel owner;


        Font getDefaultFont() {
            // Builds a throwaway button on every call to read the look-and-feel default font. It
            // uses the private constructor, so no listeners are registered.
            return new softkeyButton(owner, "").getFont();
        }


        // A private constructor to avoid the recursive call of the public constructor

        private softkeyButton(softkeyPanel parent, String text) {
            // twoLinePanel stays null under this constructor. Only the public constructor creates
            // it.
            super(text);
            owner = parent;

            highLight = false;

            line1Label = new JLabel("", SwingConstants.CENTER);
            line2Label = new JLabel("", SwingConstants.CENTER);
        } // softkeyButton(softkeyPanel, String)

        /**
         * Constructor that builds a new <code>softkeyButton</code> with a given id as well as
         * all the physical properties of a button.
         *
         * @param Id The soft key index
         */
        public softkeyButton(softkeyPanel parent, int Id, String text) {
            this(parent, text);

            id = Id;

            setHorizontalTextPosition(SwingConstants.CENTER);
            setVerticalTextPosition(SwingConstants.BOTTOM);


            //twoLinePanel has the color and border, when UIManager change isn't changing this object.
            line1Label.setForeground(UIManager.getColor("Button.foreground"));
            line2Label.setForeground(UIManager.getColor("Button.foreground"));

            // Kept separate from the button. The label setters add or remove it, depending on
            // whether a two-line label is shown.
            twoLinePanel = new JPanel(new GridLayout(2, 1));
            twoLinePanel.setOpaque(false);
            twoLinePanel.add(line1Label);
            twoLinePanel.add(line2Label);

            addFocusListener(new FocusListener() {

                public void focusLost(FocusEvent evt) {
                    twoLinePanel.setBorder(null);
                }

                public void focusGained(FocusEvent evt) {
                    ColorUIResource focusClr = Setup.getCurrentTheme().getFocusColor();
                    twoLinePanel.setBorder(BorderFactory.createLineBorder(focusClr));
                }
            });

            // Set margins.
            Insets insets = new Insets(2, 1, 2, 1);
            setMargin(insets);

            // Set size.
            setMaximumSize(new Dimension(75, 27));
            setMinimumSize(new Dimension(75, 27));
            setPreferredSize(new Dimension(75, 35));


            // The two-line panel is not always a child of the button. This listener therefore
            // refreshes it directly when the look and feel changes.
            UIManager.addPropertyChangeListener(owner.new ChangeListener(this));


            addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    // active records that the press started on this button. Dragging out of and
                    // back into the button then toggles the pressed background the way a normal
                    // button does.
                    active = true;
                    twoLinePanel.setBackground(UIManager.getColor("Button.select"));
                }

                public void mouseReleased(MouseEvent e) {
                    active = false;
                    twoLinePanel.setBackground(UIManager.getColor("Button.background"));
                }

                public void mouseEntered(MouseEvent e) {
                    if (active)
                        twoLinePanel.setBackground(UIManager.getColor("Button.select"));
                }

                public void mouseExited(MouseEvent e) {
                    if (active)
                        twoLinePanel.setBackground(UIManager.getColor("Button.background"));
                }
            });

            addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent e) {
                    // Mirrors the mouse pressed background for the space key.
                    if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                        twoLinePanel.setBackground(UIManager.getColor("Button.select"));
                    }
                }

                public void keyReleased(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                        twoLinePanel.setBackground(UIManager.getColor("Button.background"));
                    }
                }
            });

        } // softkeyButton(softkeyPanel, int, String)

        /**
         * The id is just an integer index of the buttons / install softkeys.
         *
         * @return The id.
         */
        int getId() {
            return id;
        } // getId()

        void setHighLight(boolean value) {
            highLight = value;
            // Line 2 turns red only while the button is enabled. The button foreground below turns
            // red whenever the highlight is set.
            if (highLight && isEnabled())
                line2Label.setForeground(HIGHLIGHT_COLOR);
            else
                line2Label.setForeground(line1Label.getForeground());

            setForeground(highLight ? HIGHLIGHT_COLOR : UIManager.getColor("Button.foreground"));
        }

        private boolean isHighLight() {
            return highLight;
        }

        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);

            //line1Label has and update the enabled color
            Color disabled = new Color(((ColorUIResource) UIManager.getColor("Button.disabledText")).getRGB());
            Color enabledClr = new Color(((ColorUIResource) UIManager.getColor("Button.foreground")).getRGB());
            line1Label.setForeground(enabled ? enabledClr : disabled);

            // Reapplies the highlight rule, because the enabled state has just changed.
            if (highLight && isEnabled())
                line2Label.setForeground(HIGHLIGHT_COLOR);
            else
                line2Label.setForeground(line1Label.getForeground());
        }

        public void setIcon(Icon defaultIcon) {
            super.setIcon(defaultIcon);
            // Generates a greyed disabled icon. The argument must be an ImageIcon.
            if (defaultIcon != null)
                setDisabledIcon(new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon) defaultIcon).getImage())));
        }
    } // class softkeyButton


    class ChangeListener implements PropertyChangeListener, Runnable {
        private softkeyButton btn;

        public ChangeListener(softkeyButton btn) {
            this.btn = btn;
        }

        public void propertyChange(PropertyChangeEvent evt) {
            // Only look-and-feel switches are handled. The refresh is deferred to the event
            // thread.
            if (evt.getPropertyName().equals("lookAndFeel"))
                SwingUtilities.invokeLater(this);
        }

        public void run() {
            try {
                JComponent component = btn.twoLinePanel;
                //update the UIManager
                SwingUtilities.updateComponentTreeUI(component);
                component.invalidate();
                component.validate();
                component.repaint();

                //line1Label has and update the enabled color

                Color foreground = new Color(((ColorUIResource) UIManager.getColor(btn.isEnabled() ? "Button.foreground" : "Button.disabledText")).getRGB());

                btn.line1Label.setForeground(foreground);
                // Line 2 turns red only while the button is enabled, as in setHighLight.
                btn.line2Label.setForeground((btn.isHighLight() && btn.isEnabled()) ? HIGHLIGHT_COLOR : foreground);
            }
            catch (Exception e) {
                SystemMonitor.throwable(e);
            }
        }
    }
} // class softkeyPanel
