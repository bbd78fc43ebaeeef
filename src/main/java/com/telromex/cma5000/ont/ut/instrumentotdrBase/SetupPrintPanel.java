/*
 * Setup panel for print settings: three header lines, a colour flag and top and left margins. The
 * constructor lays the controls out in a three-column grid and then fills them from the user
 * settings. refresh and restoreFactoryDefaults reload the controls from user or default settings,
 * and updateProperties reads them back through the package-private getters, turning margin text
 * into doubles.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigNumericDoubleTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 *  A panel for setup Print properties
 *
 * <P>Handles the following properties:
 * <LI>
 * <UL> HeaderLine1
 * <UL> HeaderLine2
 * <UL> HeaderLine3
 * <UL> ColorChk
 * <UL> MarginTop
 * <UL> MarginLeft
 * </LI>
 * <P>
 */

class SetupPrintPanel extends SetupPropertiesPanel{

    protected BigFixedLengthTextField txtHeader1, txtHeader2, txtHeader3;
    protected BigCheckBox chkColor;
    protected BigNumericDoubleTextField txtTopMargin, txtLeftMargin;

    SetupPrintPanel(OTDRProperties properties){
        super(properties);
        final BigLabel lblHeader = new BigLabel(otdrBaseRes.getStringResource("PRT1"));
        txtHeader1 = new BigFixedLengthTextField(80,10);
        txtHeader2 = new BigFixedLengthTextField(80,10);
        txtHeader3 = new BigFixedLengthTextField(80,10);
        chkColor  = new BigCheckBox(otdrBaseRes.getStringResource("PRT2"));
        final BigLabel lblTopMargin = new BigLabel(otdrBaseRes.getStringResource("PRT3"), SwingConstants.RIGHT);
        txtTopMargin = new BigNumericDoubleTextField("", 4, true);
        final BigLabel lblTopInches = new BigLabel(otdrBaseRes.getStringResource("PRT5"));
        final BigLabel lblLeftMargin = new BigLabel(otdrBaseRes.getStringResource("PRT4"), SwingConstants.RIGHT);
        txtLeftMargin = new BigNumericDoubleTextField("", 4, true);
        final BigLabel lblLeftInches = new BigLabel(otdrBaseRes.getStringResource("PRT5"));

        // Grid layout: rows 0 to 4 (header label, the three header fields, the colour box) span
        // all three columns; rows 5 and 6 each hold a right-aligned label in column 0, the margin
        // field in column 1 and the unit label in column 2. Every cell fills its space with
        // 5-pixel insets.
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 5, 5, 5);
        this.setLayout(gbLayout);
        this.addGridBag(this, lblHeader, 0, 0, 3, 1);
        this.addGridBag(this, txtHeader1, 1, 0, 3, 1);
        this.addGridBag(this, txtHeader2, 2, 0, 3, 1);
        this.addGridBag(this, txtHeader3, 3, 0, 3, 1);
        this.addGridBag(this, chkColor, 4, 0, 3, 1);
        this.addGridBag(this, lblTopMargin, 5, 0, 1, 1);
        this.addGridBag(this, txtTopMargin, 5, 1, 1, 1);
        this.addGridBag(this, lblTopInches, 5, 2, 1, 1);
        this.addGridBag(this, lblLeftMargin, 6, 0, 1, 1);
        this.addGridBag(this, txtLeftMargin, 6, 1, 1, 1);
        this.addGridBag(this, lblLeftInches, 6, 2, 1, 1);
        // Must come after the fields above are created, because refresh writes into all six of
        // them.
        this.refresh();
    }

    /**
     * An empty title leaves SetupPanel's bevel border without caption, since SetupPropertiesPanel
     * only replaces the border for a non-empty title.
     */
    public String getTitle(){
        return "";
    }

    public void refresh(){
        this.refresh(properties.getUserSettings());
    }

    public void restoreFactoryDefaults(){
        this.refresh(properties.getDefaultSettings());
    }

    private void refresh(OTDRPropertySettings propertySettings){
        txtHeader1.setText(propertySettings.getPrintHeader1());
        txtHeader2.setText(propertySettings.getPrintHeader2());
        txtHeader3.setText(propertySettings.getPrintHeader3());
        chkColor.setSelected(propertySettings.isPrintColor());
        // Margins are shown via String.valueOf, so 0.25 appears as "0.25" and a stored 1 appears
        // as "1.0".
        txtLeftMargin.setText(String.valueOf(propertySettings.getPrintLeftMargin()));
        txtTopMargin.setText(String.valueOf(propertySettings.getPrintTopMargin()));
    }

    public void updateProperties(){
        properties.setPrintHeader1(this.getHeader1());
        properties.setPrintHeader2(this.getHeader2());
        properties.setPrintHeader3(this.getHeader3());
        properties.setPrintColor(this.isColor());
        // Margins pass through getLeftMargin and getTopMargin, so text that cannot be parsed is
        // saved as 0.0.
        properties.setPrintLeftMargin(this.getLeftMargin());
        properties.setPrintTopMargin(this.getTopMargin());
    }

    public void validateSettings() throws SetupConfirmationException{
        // no special validation required
    }

    public void enable(boolean enable){
        // not required
    }

    /**
     * Returns with PrintJobHeader1
     */
    String getHeader1(){
        return this.txtHeader1.getText();
    }

    /**
     * Returns with PrintJobHeader2
     */
    String getHeader2(){
        return this.txtHeader2.getText();
    }

    /**
     * Returns with PrintJobHeader3
     */
    String getHeader3(){
        return this.txtHeader3.getText();
    }

    /**
     * @return true if print color choiced else false if print black & white is choiced
     */
    boolean isColor(){
        return this.chkColor.isSelected();
    }

    /**
     * Returns with Print/LeftMargin (e.g. 1.0123) (in inch), or 0.0 if the field is not a number
     */
    double getLeftMargin(){
        // When getDoubleValue throws NumberFormatException the margin falls back to 0.0 rather
        // than propagating the error to updateProperties.
        try{
            return this.txtLeftMargin.getDoubleValue();
        } catch(NumberFormatException e){
            return 0.0;
        }
    }

    /**
     * Returns with Print/TopMargin (e.g. 0.25) (in inch), or 0.0 if the field is not a number
     */
    double getTopMargin(){
        try{
            return this.txtTopMargin.getDoubleValue();
        } catch(NumberFormatException e){
            return 0.0;
        }
    }
}
