/*
 * Provides the shared base for the OTDR pop-up screens and a family of Swing widgets sized for
 * them. A static initializer derives seven enlarged fonts once, when the class loads, and each
 * widget constructor applies the matching font, so a screen gets the uniform look by building its
 * components from these classes. The constructor makes every pop-up modal and resizable and
 * removes its title bar. PList is the only widget that is an inner class, so each list is bound to
 * an enclosing PopScreen instance, while the other widgets are static nested classes that take
 * their screen as an argument.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JList;
import com.telromex.cma5000.ont.ut.util.NumericDoubleTextField;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListModel;

/**
 * Base for the OTDR pop-up screens: a modal dialog without a title bar. The member widgets
 * (PLabel, PButton, ...) give every pop-up screen the same enlarged look; each is built with
 * the pop-up screen that holds it.
 */
public class PopScreen extends CMA5000JDialog {

    /**
     * Point sizes are floats because Font.deriveFont(float) changes the size, while
     * deriveFont(int) would change the style instead.
     */
    private static final float LBL_FONT_SIZE = 18;
    private static final float RAD_FONT_SIZE = 22;
    private static final float LIST_FONT_SIZE = 22;
    private static final float CHK_FONT_SIZE = 18;
    private static final float BTN_FONT_SIZE = 18;
    private static final float TEXT_FONT_SIZE = 18;
    private static final float COMBO_FONT_SIZE = 18;

    /**
     * Assigned only in the static block below and shared by every widget instance, so all pop-ups
     * use the same Font objects.
     */
    private static Font lblFont;
    private static Font radFont;
    private static Font listFont;
    private static Font chkFont;
    private static Font btnFont;
    private static Font textFont;
    private static Font comboFont;

    static{
        // Each font keeps the look-and-feel face and style of a fresh default component and
        // changes only the point size.
        lblFont = new JLabel().getFont().deriveFont(LBL_FONT_SIZE);
        radFont = new JRadioButton().getFont().deriveFont(RAD_FONT_SIZE);
        listFont = new JList().getFont().deriveFont(LIST_FONT_SIZE);
        chkFont = new JCheckBox().getFont().deriveFont(CHK_FONT_SIZE);
        btnFont = new JButton().getFont().deriveFont(BTN_FONT_SIZE);
        textFont = new JTextField().getFont().deriveFont(TEXT_FONT_SIZE);
        comboFont = new JComboBox().getFont().deriveFont(COMBO_FONT_SIZE);
    }

    /**
     * Modality makes setVisible(true) block the caller until the screen is disposed, so values a
     * caller reads after showing a pop-up reflect what the user picked.
     */
    public PopScreen() {
        super();
        setResizable(true);
        removeTitleBar();
        setModal(true);
    }

    /**
     * Lets code outside these widget classes size its own radio buttons to match; the same Font
     * instance is returned each time.
     */
    public static Font getRadioButtonDefaultFont(){
        return radFont;
    }

    /**
     * When pop-up screens access components defined here, their outerclass is THIS pop-up screen
     */
    public static class PLabel extends JLabel {
        private final PopScreen outerScreen;

        /**
         * Each constructor sets the font after super, so it replaces the look-and-feel font that
         * the JLabel constructor installed.
         */
        public PLabel(PopScreen screen){
            super();
            outerScreen = screen;
            setFont(lblFont);
        }

        public PLabel(PopScreen screen, String text){
            super(text);
            outerScreen = screen;
            setFont(lblFont);
        }

        /**
         * align is a SwingConstants horizontal alignment, such as the CENTER that the averaging
         * mode screen passes.
         */
        public PLabel(PopScreen screen, String text, int align){
            super(text, align);
            outerScreen = screen;
            setFont(lblFont);
        }
    }

    public static class PButton extends JButton {
        private final PopScreen outerScreen;

        public PButton(PopScreen screen, String text){
            super(text);
            outerScreen = screen;
            setFont(btnFont);
        }
    }

    public static class PTextField extends JTextField {
        private final PopScreen outerScreen;

        public PTextField(PopScreen screen){
            super();
            outerScreen = screen;
            setFont(textFont);
        }

        public PTextField(PopScreen screen, String text, int columns){
            super(text, columns);
            outerScreen = screen;
            setFont(textFont);
        }
    }

    /**
     * Passes text, columns and positiveOnly unchanged to NumericDoubleTextField and then applies
     * the shared text font, the same one PTextField and PTextArea use.
     */
    public static class PDoubleTextField extends NumericDoubleTextField {
        private final PopScreen outerScreen;

        public PDoubleTextField(PopScreen screen, String text, boolean positiveOnly){
            super(text, positiveOnly);
            outerScreen = screen;
            setFont(textFont);
        }

        public PDoubleTextField(PopScreen screen, String text, int columns){
            super(text, columns);
            outerScreen = screen;
            setFont(textFont);
        }

        public PDoubleTextField(PopScreen screen, String text, int columns, boolean positiveOnly){
            super(text, columns, positiveOnly);
            outerScreen = screen;
            setFont(textFont);
        }
    }

    /**
     * The items are handed to the JComboBox constructor in the given order, and the list shows
     * them in that order.
     */
    public static class PComboBox extends JComboBox {
        private final PopScreen outerScreen;

        public PComboBox(PopScreen screen, Object[] items){
            super(items);
            outerScreen = screen;
            setFont(comboFont);
        }
    }

    public static class PCheckBox extends JCheckBox {
        private final PopScreen outerScreen;

        public PCheckBox(PopScreen screen, String text){
            super(text);
            outerScreen = screen;
            setFont(chkFont);
        }
    }

    public static class PTextArea extends JTextArea {
        private final PopScreen outerScreen;

        public PTextArea(PopScreen screen, String text, int rows, int columns){
            super(text, rows, columns);
            outerScreen = screen;
            setFont(textFont);
        }
    }

    /**
     * An inner class: a list belongs to the pop-up screen that created it (<code>owner.new
     * PList()</code>); the constructors taking a screen are for subclasses of other packages.
     */
    public class PList extends CMA5000JList {

        /**
         * Like the other constructors, this one sets the list font after the superclass
         * constructor has run, so the larger size takes effect.
         */
        public PList(){
            super();
            setFont(listFont);
        }

        public PList(PopScreen screen){
            this();
        }

        public PList(PopScreen screen, Vector listData){
            super(listData);
            setFont(listFont);
        }

        public PList(PopScreen screen, ListModel model){
            super(model);
            setFont(listFont);
        }
    }
}
