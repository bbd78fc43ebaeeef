/*
 * Base for instrument setup panels: each subclass supplies its title, refresh, validation and
 * enable logic, and this class frames it in a raised-bevel titled border. A static initializer
 * builds one shared set of enlarged fonts by resizing the default fonts of fresh Swing components.
 * The nested component classes apply those fonts, and shared renderers for spin lists, as they are
 * built, so controls look alike on every panel. Subclasses that lay out with addGridBag must first
 * assign gbLayout and gbc and install gbLayout as the panel's layout.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinControl;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.CenteredListCellRenderer;
import com.telromex.cma5000.ont.ut.util.FilenameTextField;
import com.telromex.cma5000.ont.ut.util.NumericTextField;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.border.TitledBorder;

public abstract class SetupPanel extends JPanel {

    private static final float LBL_FONT_SIZE = 18;
    private static final float THMLBL_FONT_SIZE = 18;
    private static final float COMPLBL_FONT_SIZE = 22;
    private static final float RAD_FONT_SIZE = 22;
    private static final float LIST_FONT_SIZE = 22;
    private static final float CHK_FONT_SIZE = 22;
    private static final float BTN_FONT_SIZE = 22;
    private static final float TEXT_FONT_SIZE = 22;
    private static final float COMBO_FONT_SIZE = 22;

    /**
     * One renderer instance of each kind is shared by every SSpinControl and by every caller of
     * the getters below, so any state held by a renderer is common to all of them.
     */
    private static final ListCellRenderer spinRenderer = new CenteredListCellRenderer();
    private static final ListCellRenderer comboRenderer = new CenteredListCellRenderer();

    /**
     * Filled once by the static block below; the getters hand the same Font objects to every
     * caller, and since Font is immutable no caller can change them for the others.
     */
    private static Font lblFont;
    private static Font thmLblFont;
    private static Font compLblFont;
    private static Font radFont;
    private static Font chkFont;
    private static Font btnFont;
    private static Font listFont;
    private static Font textFont;
    private static Font comboFont;    

    static{
        // Each base font is read from a newly created component, so it reflects the look and feel
        // in effect when SetupPanel is first loaded. deriveFont(float) keeps family and style and
        // changes only the point size; for example a 12pt label font becomes 18pt for lblFont and
        // 22pt for compLblFont.
        Font labelBaseFont = new JLabel().getFont();
        lblFont = labelBaseFont.deriveFont(LBL_FONT_SIZE);
        thmLblFont = labelBaseFont.deriveFont(THMLBL_FONT_SIZE);
        compLblFont = labelBaseFont.deriveFont(COMPLBL_FONT_SIZE);
        Font radioBaseFont = new JRadioButton().getFont();
        radFont = radioBaseFont.deriveFont(RAD_FONT_SIZE);
        Font checkBaseFont = new JCheckBox().getFont();
        chkFont = checkBaseFont.deriveFont(CHK_FONT_SIZE);
        Font buttonBaseFont = new JButton().getFont();
        btnFont = buttonBaseFont.deriveFont(BTN_FONT_SIZE);
        Font listBaseFont = new JList().getFont();
        listFont = listBaseFont.deriveFont(LIST_FONT_SIZE);
        Font textBaseFont = new JTextField().getFont();
        textFont = textBaseFont.deriveFont(TEXT_FONT_SIZE);
        Font comboBaseFont = new JComboBox().getFont();
        comboFont = comboBaseFont.deriveFont(COMBO_FONT_SIZE);        
    }

    /**Every instrument panel must identify itself through a display title,
    * which is shown in the panel's titled border.
    */
    public abstract String getTitle();
    /**
     * The subclasses here implement this by copying the stored user settings back into their
     * controls, which discards any unsaved edits.
     */
    public abstract void refresh();
    /**
     * Meant to throw SetupConfirmationException when entered values should not be accepted; every
     * subclass in this package leaves the body empty, so it never throws.
     */
    public abstract void validateSettings() throws SetupConfirmationException;

    /**Enables and disables panel controls.
    */
    public abstract void enable(boolean enable);

    /**
     * Calls the abstract getTitle() inside the superclass constructor, before any subclass field
     * initializers run, so getTitle implementations must produce their text without reading
     * instance fields. An empty title still yields the bevel border, only without caption text.
     */
    public SetupPanel(){
        super();
        setBorder(new TitledBorder(otdrBorders.bevelRaised,
                                   this.getTitle()));
    }

    /**
     * Uses the given text for the border, so the subclass's getTitle is not consulted here.
     */
    public SetupPanel(String title){
        super();
        setBorder(new TitledBorder(otdrBorders.bevelRaised, title));
    }

    /**
     * Both stay null until a subclass assigns them, and addGridBag dereferences them, so they must
     * be set before its first call, with gbLayout installed through setLayout, as SetupPrintPanel
     * does.
     */
    protected GridBagLayout gbLayout;
    protected GridBagConstraints gbc;

    /**
     * Places c at cell (column, row), spanning width by height cells, by overwriting four fields
     * of the shared gbc; fill, insets and other fields set earlier carry over to every later call.
     * GridBagLayout.setConstraints stores a copy, so reusing gbc does not move components already
     * added. Note that row comes before column: addGridBag(p, label, 5, 0, 1, 1) puts label in
     * column 0 of row 5.
     */
    protected void addGridBag(JPanel panel, Component c, int row, int column,
                              int width, int height) {
        gbc.gridx = column;
        gbc.gridy = row;
        gbc.gridwidth = width;
        gbc.gridheight = height;
        gbLayout.setConstraints(c, gbc);
        panel.add(c);
    }
    
    public static Font getCheckBoxDefaultFont(){
        return chkFont;
    }
    
    public static Font getRadioButtonDefaultFont(){
        return radFont;
    }
    
    public static Font getButtonDefaultFont(){
        return btnFont;
    }
    
    public static Font getLabelDefaultFont(){
        return lblFont;
    }
    
    public static Font getComboBoxDefaultFont(){
        return comboFont;
    }

    public static Font getTextFieldDefaultFont(){
        return textFont;
    }
    
    public static ListCellRenderer getComboDefaultRenderer(){
        return comboRenderer;
    }

    public static ListCellRenderer getSpinDefaultRenderer(){
        return spinRenderer;
    }
    
    /**
     * Border for sub-panels inside a setup panel, drawn etched instead of with the outer bevel.
     */
    public static class SInnerTitleBorder extends TitledBorder {
        private final SetupPanel outerPanel;
        
        public SInnerTitleBorder(SetupPanel panel, String title){
            super(otdrBorders.etchRaised, title);
            outerPanel = panel;
        }
    }

    /**
     * When setups access components defined here, their outerclass is THIS setups panel
     */
    public static class SComponentLabel extends ThemeLabel{
        private final SetupPanel outerPanel;        
        
        public SComponentLabel(SetupPanel panel){
            super();
            outerPanel = panel;
            // Component labels get the 22pt compLblFont, not the 18pt lblFont.
            this.setFont(compLblFont);
        }
        
        public SComponentLabel(SetupPanel panel, String text){
            super(text);
            outerPanel = panel;
            this.setFont(compLblFont);
        }
        
        public SComponentLabel(SetupPanel panel, String text, int align){
            super(text,align);
            outerPanel = panel;
            this.setFont(compLblFont);
        }
    }

    /**
     * When setups access components defined here, their outerclass is THIS setups panel
     */
    public static class SSpinner extends CMA5000JSpinControl{
        private final SetupPanel outerPanel;
        
        public SSpinner(SetupPanel panel, int numIntDigits,
                           int numFracDigits,final double value,final double minValue,final double maxValue){
            super(numIntDigits,numFracDigits, value,minValue,maxValue);
            outerPanel = panel;
            // Only the text font is set here; digit counts and bounds go unchanged to the base
            // control.
            this.setTextFont(textFont);
        }
    }

    /**
     * When setups access components defined here, their outerclass is THIS setups panel
     */
    public static class SDistanceSpinner extends DistanceSpinControl{
        private final SetupPanel outerPanel;
        
        public SDistanceSpinner(SetupPanel panel, final double valueKM, final double minValueKM, final double maxValueKM){
            super(valueKM, minValueKM, maxValueKM);
            outerPanel = panel;
            this.setTextFont(textFont);
        }
    }
    
    /**
     * When setups access components defined here, their outerclass is THIS setups panel
     */
    public static class SSpinControl extends CMA5000JSpinList{
        private static final int LIST_HEIGHT = 50;
        private final SetupPanel outerPanel;
        
        /**
         * The default value is selected after the base list is built from data, and then the
         * shared spin renderer replaces the default one; every instance passes the same
         * LIST_HEIGHT of 50.
         */
        public SSpinControl(SetupPanel panel, Vector data, Object defValue){
            super(data, true, listFont, LIST_HEIGHT);
            outerPanel = panel;
            this.setSelectedValue(defValue);
            this.setCellRenderer(spinRenderer);
        }
        
        public SSpinControl(SetupPanel panel, Vector data, Object defValue, int cellWidth){
            super(data, true, listFont, LIST_HEIGHT, cellWidth);
            outerPanel = panel;
            this.setSelectedValue(defValue);
            this.setCellRenderer(spinRenderer);
        }
    }
    
    /**
     * When setups access components defined here, their outerclass is THIS setups panel
     */
    public static class SIntegerTextField extends NumericTextField{
        private final SetupPanel outerPanel;

        public SIntegerTextField(SetupPanel panel){
            super();
            outerPanel = panel;
            init();
        }

        public SIntegerTextField(SetupPanel panel, boolean isPositive){
            super(isPositive);
            outerPanel = panel;
            init();
        }

        public SIntegerTextField(SetupPanel panel, String text){
            super(text);
            outerPanel = panel;
            init();
        }

        public SIntegerTextField(SetupPanel panel, String text, boolean isPositive){
            super(text, isPositive);
            outerPanel = panel;
            init();
        }

        public SIntegerTextField(SetupPanel panel, String text, int column){
            super(text, column);
            outerPanel = panel;
            init();
        }

        public SIntegerTextField(SetupPanel panel, String text, int column, boolean isPositive){
            super(text, column, isPositive);
            outerPanel = panel;
            init();
        }
        
        /**
         * Each constructor calls this after super(...), so the 22pt text font replaces whatever
         * font the base field chose.
         */
        private void init(){
            this.setFont(textFont);
        }

    }
    
    /**
     * When setups access components defined here, their outerclass is THIS setups panel
     */
    public static class SFileNameTextField extends FilenameTextField{
        private final SetupPanel outerPanel;
        
        public SFileNameTextField(SetupPanel panel){
            super();
            outerPanel = panel;
            init();
        }
        
        public SFileNameTextField(SetupPanel panel, String text){
            super(text);
            outerPanel = panel;
            init();
        }
        
        public SFileNameTextField(SetupPanel panel, int column){
            super(column);
            outerPanel = panel;
            init();
        }
        
        public SFileNameTextField(SetupPanel panel, String text, int column){
            super(text,column);
            outerPanel = panel;
            init();
        }
        
        /**
         * Same ordering as in SIntegerTextField: the font is set after the base constructor.
         */
        private void init(){
            this.setFont(textFont);
        }
    }
}
