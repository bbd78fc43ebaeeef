package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigComboBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;
import com.telromex.cma5000.ont.ut.util.NumericDoubleTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Length test page: an expected length, plus an alarm tolerance given either as a percentage or as
 * a distance. The expected length is held in unit code currentUnitsLength. Code 4 is shown as km
 * and is also the fallback for unknown codes.
 */
public class SetupLengthPanel extends SetupPanel {

    private CMA5000JSpinList spinPercLength;
    private JCheckBox enabledCheckBox;
    private JTextField textLength;
    private BigLabel expectedLengthLabel = new BigLabel();
    private NumericDoubleTextField expectedLengthText =
        new NumericDoubleTextField(10);
    private BigLabel unitsLabel = new BigLabel();
    private BigRadioButton radLengthPerc, radLengthUnits;
    private JComboBox cmbUnits;

    //current units of the expected length and of the tolerance
    private int currentUnitsLength = 3;
    /**
     * Tolerance unit is only ever 3 (combo index 0) or 1 (combo index 1). setUnitsTolerance keeps
     * it in step with the combo.
     */
    private int currentUnitsTolerance = 3;

    //range of allowable length in km
    public static final double EXPECTED_LEN_MIN = 0;
    /**
     * checkPage compares against these in km, whatever unit the field currently shows.
     */
    public static final double EXPECTED_LEN_MAX = 300;

    //used for formatting expected length
    private CMA5000DecimalFormat formatExpectedLength =
        new CMA5000DecimalFormat();

    public SetupLengthPanel() {
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(2,5,2,5);

        //expected length number of decimal places
        formatExpectedLength.setMaximumFractionDigits(4);
        // With grouping off the formatted text has no separators, so Double.parseDouble can read
        // it back in setUnitsLength and getExpectedLengthKM.
        formatExpectedLength.setGroupingUsed(false);

        enabledCheckBox = new BigCheckBox(Res.getStringResource("SAL5"),true);
        enabledCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        enabledCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
            }//end of itemStateChanged()
        });

        //use the Length, Expected units
        expectedLengthLabel.setText(Res.getStringResource("WZ27"));

        // Tolerance options are enabled only while the expected length field has text.
        // Programmatic setText fires this too, so clearing the field disables them.
        expectedLengthText.getDocument().addDocumentListener(
            new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                enableLengthOptions((e.getDocument().getLength() > 0));
            }
            public void insertUpdate(DocumentEvent e) {
                enableLengthOptions((e.getDocument().getLength() > 0));
            }
            public void removeUpdate(DocumentEvent e) {
                enableLengthOptions((e.getDocument().getLength() > 0));
            }
        });

        textLength =  new SIntegerTextField(this, "",6,true);

        cmbUnits = new BigComboBox(
            new String[] {Res.getStringResource("WZ28"),
                          Res.getStringResource("WZ29")});

        // Both the deselect and the select event call this with the new index. The second call
        // returns early because the unit already matches.
        cmbUnits.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setUnitsTolerance(cmbUnits.getSelectedIndex() == 0 ? 3 : 1);
            }
        });

        //percentage spin list
        int size_PercLength = 10;
        Vector vec_PercLength= new Vector(size_PercLength);
        // Percent choices run from 10 down to 1.
        for (int i=10;i>=1;i--)
           vec_PercLength.add(new Integer(i));
        spinPercLength= new SSpinControl(this, vec_PercLength , new Integer(1));

        //radio buttons
        radLengthPerc = new BigRadioButton("      ");
        radLengthUnits = new BigRadioButton("      ");

        radLengthPerc.setHorizontalTextPosition(SwingConstants.CENTER);
        radLengthUnits.setHorizontalTextPosition(SwingConstants.CENTER);

        ButtonGroup btnGroup = new ButtonGroup();
        btnGroup.add(radLengthPerc);
        btnGroup.add(radLengthUnits);

        //% label
        JLabel lblPercAlarm = new BigLabel("%");

        //build up GUI------------------------------------------------------
        //panel for the top half of all widgets
        JPanel northPanel = new JPanel(gbLayout);
        gbc.insets = new Insets(2,5,2,5);
        addGridBag(northPanel, expectedLengthLabel, 0,0,1,1);
        addGridBag(northPanel, expectedLengthText, 0,1,1,1);
        addGridBag(northPanel, unitsLabel , 0,2,1,1);

        //selection options (units and alarm tolerance)
        JPanel tolerancePanel = new JPanel (gbLayout);
        tolerancePanel.setBorder(new SInnerTitleBorder(this, Res.getStringResource("SELECT_TOLERANCE")));
        addGridBag(tolerancePanel, radLengthPerc, 0,0,1,1);
        addGridBag(tolerancePanel, spinPercLength, 0,1,1,1);
        addGridBag(tolerancePanel, lblPercAlarm,0,2,1,1);

        addGridBag(tolerancePanel, radLengthUnits, 1,0,1,1);
        addGridBag(tolerancePanel, textLength, 1,1,1,1);
        addGridBag(tolerancePanel, cmbUnits,1,2,1,1);

        //----finish up-------------
        this.setLayout(new BorderLayout());
        this.add(enabledCheckBox,BorderLayout.NORTH);
        this.add(northPanel, BorderLayout.CENTER);
        this.add(tolerancePanel, BorderLayout.SOUTH);

    }//end of constructor


    public String getTitle() {
        return Res.getStringResource("SAL7");
    }

    public void validateSettings() throws SetupConfirmationException {
    }

    /**
     * The options are enabled only with flag and an expected length, as the document listener
     * enables them.
     */
    public void enable(boolean flag) {
        enabledCheckBox.setEnabled(flag);

        expectedLengthText.setEnabled(flag);
        enableLengthOptions(flag && isExpectedLength());
    }

    public void refresh() {
    }

    /**
     * Checks only when expected length has text and the length alarm is enabled. The km range and
     * the distance tolerance (1 to 9999 m, only when chosen) are checked.
     * Returns false after the first message.
     */
    public boolean checkPage() {
        if (isExpectedLength() && isLengthAlarmEnableSelected()) {
           double expectedLenKM;
           try {
               expectedLenKM = getExpectedLengthKM();
           }
           catch (ParseException exception) {
               // -1 is below EXPECTED_LEN_MIN, so an unparsable value gets the range message.
               expectedLenKM = -1;
           }
           catch (NumberFormatException exception) {
               expectedLenKM = -1;
           }
           //if a valid field, but not within range, then display message dialog
           //with units converted to current
           if (expectedLenKM < EXPECTED_LEN_MIN || expectedLenKM > EXPECTED_LEN_MAX) {
             //show min/max in units the user had set
             double lenMin = EXPECTED_LEN_MIN;
             double lenMax = EXPECTED_LEN_MAX;
             String units = OTDRProperties.getDistanceLongUnit(4);
             if (currentUnitsLength != 4) {
                 // The factor converts km to the current unit, so the message shows the limits in
                 // the unit the user sees.
                 lenMin *= OTDRProperties.getConversionFactor(currentUnitsLength);
                 lenMax *= OTDRProperties.getConversionFactor(currentUnitsLength);
                 units = OTDRProperties.getDistanceLongUnit(currentUnitsLength);
             }
             OTDROptionPane.showMessageDialog(null,
                 MessageFormat.format(Res.getStringResource("WP4-2"),
                                      new Object[]
                                      {
                                          new Double(lenMin),
                                          new Double(lenMax),
                                          units
                                      }));
             return false;
          }
          int alarmLengthLimit;
          try {
              alarmLengthLimit = SetupLengthPanel.this.getAlarmLengthMeters();
          }
          catch (NumberFormatException exception) {
              // An empty or non-integer tolerance becomes 0 and fails the 1 to 9999 check.
              alarmLengthLimit = 0;
          }
          //if a valid field, but not within range, then display message dialog
          //with units converted to current
          if (isLengthDistanceSelected() && (alarmLengthLimit < 1 ||
              alarmLengthLimit > 9999)) {
            //show min/max in units the user had set
            int lenMin = 1;
            int lenMax = 9999;
            String units = OTDRProperties.getDistanceLongUnit(3);
            if (currentUnitsTolerance != 3) {
                // Meters go to km (/1000), then to the tolerance unit, rounded to whole units.
                // With factor f the limits become rint(f/1000) and rint(9999*f/1000), so any f up
                // to 500 shows a minimum of 0.
                lenMin = (int)Math.rint(lenMin * OTDRProperties.getConversionFactor(currentUnitsTolerance) / 1000.0);
                lenMax = (int)Math.rint(lenMax * OTDRProperties.getConversionFactor(currentUnitsTolerance) / 1000.0);
                units = OTDRProperties.getDistanceLongUnit(currentUnitsTolerance);
            }
            OTDROptionPane.showMessageDialog(null,
                MessageFormat.format(Res.getStringResource("WP4-1"),
                                     new Object[]
                                     {
                                         new Integer(lenMin),
                                         new Integer(lenMax),
                                         units
                                     }));
            return false;
          }
        }
        return true;
    }

    //----individual setup values (get/set)
    boolean isLengthAlarmEnableSelected() {
        return enabledCheckBox.isSelected();
    }

    boolean isLengthDistanceSelected() {
        return radLengthUnits.isSelected();
    }

    boolean isExpectedLength() {
        // Whitespace-only text counts as no expected length.
        return expectedLengthText.getText().trim().length() != 0;
    }

    /**
    Method that enables or disables all the length tolerance options
    */
    public void enableLengthOptions(boolean enable) {
        radLengthPerc.setEnabled(enable);
        radLengthUnits.setEnabled(enable);
        spinPercLength.setEnabled(enable);
        textLength.setEnabled(enable);
        cmbUnits.setEnabled(enable);
    }

    private int getAlarmLength() {
        // Throws NumberFormatException on empty or non-integer text.
        return Integer.parseInt(textLength.getText().trim());
    }

    /**
     * Returns the tolerance in meters. With combo index 1 the value is converted from unit 1 to
     * unit 3 through km and rounded to the nearest integer. Parse failures propagate as in
     * getAlarmLength.
     */
    int getAlarmLengthMeters() {
        int length = getAlarmLength();
         if( cmbUnits.getSelectedIndex() == 1){
             double conversionFactorToKM   = OTDRProperties.getConversionFactor( 1 );
             double conversionFactorFromKM = OTDRProperties.getConversionFactor( 3 );
             double distance   = ((double)(length)/conversionFactorToKM) * conversionFactorFromKM;
             length = (int)Math.rint(distance);
         }
        return length;
    }

    int getAlarmLengthPercent() {
        return ((Integer)spinPercLength.getSelectedValue()).intValue();
    }

    //high level get routines
    double getExpectedLengthKM() throws ParseException{
        // An empty field gives 0. Dividing by the km-to-unit factor of the current unit turns the
        // field value into km.
        String text = expectedLengthText.getText().trim();
        double length = (text.length() == 0) ? 0 : Double.parseDouble(text);
        double conversionFactorToKM = 1;
        switch (currentUnitsLength) {
        case 0:
            conversionFactorToKM = OTDRProperties.getConversionFactor(0);
            break;
        case 1:
            conversionFactorToKM = OTDRProperties.getConversionFactor(1);
            break;
        case 2:
            conversionFactorToKM = OTDRProperties.getConversionFactor(2);
            break;
        case 3:
            conversionFactorToKM = OTDRProperties.getConversionFactor(3);
            break;
        case 4:
            conversionFactorToKM = OTDRProperties.getConversionFactor(4);
            break;
        default:
            //out of range, so just set to km
            conversionFactorToKM = OTDRProperties.getConversionFactor(4);
        }
        length /= conversionFactorToKM;
        return length;
    }

    //high level set routines
    void setLengthAlarmEnableSelected(boolean flag) {
        enabledCheckBox.setSelected(flag);
    }

    void enableLengthTestCheckBox(boolean flag) {
        enabledCheckBox.setEnabled(flag);
    }

    private void setAlarmLength(int alarmLength) {
        textLength.setText(Integer.toString(alarmLength));
    }

    /**
     * Inverse of getAlarmLengthMeters: with combo index 1, meters are converted to unit 1 through
     * km and rounded to a whole number.
     */
    void setAlarmLengthMeters(int alarmLength) {
        if( cmbUnits.getSelectedIndex() == 1){
             double conversionFactorToKM   = OTDRProperties.getConversionFactor( 3 );
             double conversionFactorFromKM = OTDRProperties.getConversionFactor( 1 );
             double distance   = ((double)(alarmLength)/conversionFactorToKM) * conversionFactorFromKM;
             alarmLength = (int)Math.rint(distance);
         }
         textLength.setText(Integer.toString(alarmLength));
     }

     void setAlarmLengthPercent(int percent) {
         spinPercLength.setSelectedValue(new Integer(percent));
     }

     void setLengthDistanceSelected(boolean flag) {
         radLengthUnits.setSelected(flag);
     }

     void setLengthPercentSelected(boolean flag) {
         radLengthPerc.setSelected(flag);
     }


     //expected length always passed into this function in km
     void setExpectedLengthKM(double length, boolean isExpectedLength) {

         // Converts km to the current unit and writes at most four decimals. When isExpectedLength
         // is false the field is cleared, which also disables the tolerance options through the
         // document listener.
         double conversionFactorFromKM = 1;
         switch (currentUnitsLength) {
         case 0:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(0);
             break;
         case 1:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(1);
             break;
         case 2:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(2);
             break;
         case 3:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(3);
             break;
         case 4:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(4);
             break;
         default:
             //out of range, so just set to km
             conversionFactorFromKM = OTDRProperties.getConversionFactor(4);
         }

         //convert from km to current units and write to text field
         length = length * conversionFactorFromKM;

         //use the formatter to limit the decimal places
         expectedLengthText.setText(isExpectedLength ? formatExpectedLength.format(length) : "");

     }


     //---------special lower level get/set------
     void setUnitsLength(int units) {

         // Re-expresses the field text in the new unit through km. currentUnitsLength changes only
         // after the text parsed, so on failure the field and the unit still match.
         double conversionFactorToKM =0;
         double conversionFactorFromKM = 0;

         //no need to do anything if same units
         if (units == currentUnitsLength) return;

         //determine the conversion factor to get to km and from to get to the selected units
         switch (currentUnitsLength) {
         case 0:
             conversionFactorToKM = OTDRProperties.getConversionFactor(0);
             break;
         case 1:
             conversionFactorToKM = OTDRProperties.getConversionFactor(1);
             break;
         case 2:
             conversionFactorToKM = OTDRProperties.getConversionFactor(2);
             break;
         case 3:
             conversionFactorToKM = OTDRProperties.getConversionFactor(3);
             break;
         case 4:
             conversionFactorToKM = OTDRProperties.getConversionFactor(4);
             break;
         default:
             //out of range, so just set to km
             conversionFactorToKM = OTDRProperties.getConversionFactor(4);
         }

         switch (units) {
         case 0:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(0);
             break;
         case 1:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(1);
             break;
         case 2:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(2);
             break;
         case 3:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(3);
             break;
         case 4:
             conversionFactorFromKM = OTDRProperties.getConversionFactor(4);
             break;
         default:
             //out of range, so just set to km
             conversionFactorFromKM = OTDRProperties.getConversionFactor(4);
         }

         //convert to units and stuff back into text field
         try {
             String text = expectedLengthText.getText().trim();
             double length = (text.length() == 0) ? 0 : Double.parseDouble(text);
             // A value v becomes v / f(old) * f(new), where f converts km to a unit.
             length = length / conversionFactorToKM * conversionFactorFromKM;
             // An empty field stays empty rather than becoming 0.
             expectedLengthText.setText(isExpectedLength() ? formatExpectedLength.format(length) : "");
             //update the units now since the value was successfully converted
             currentUnitsLength = units;
         }
         catch (NumberFormatException exception) {
             exception.printStackTrace();
         }
     }

     /**
      * Maps any unit code to a tolerance unit: codes 0 to 2 give unit 1 (combo index 1), all
      * others give unit 3 (combo index 0). The whole-number field is converted only when switching
      * between these two.
      */
     void setUnitsTolerance(int units) {

         boolean convert = false;
         int index = 0;
         double conversionFactorToKM = 0;
         double conversionFactorFromKM = 0;

         //no need to do anything if same units
         if (units == currentUnitsTolerance) return;

         //determine the conversion factor to get to km and from to get to the selected units
         switch (units) {
         case 0:
         case 1:
         case 2:
             //tolerance is shown in feet, convert only if it is currently metric
             index = 1;
             if (currentUnitsTolerance == 3 || currentUnitsTolerance == 4) {
                 convert = true;
                 // currentUnitsTolerance is set before the combo changes. The combo listener's
                 // call back into this method then returns early instead of converting a second
                 // time.
                 currentUnitsTolerance = 1;
                 conversionFactorToKM = OTDRProperties.getConversionFactor(3);
                 conversionFactorFromKM = OTDRProperties.getConversionFactor(1);
             }
             break;
         default:
             //tolerance is shown in meters, convert only if it is currently imperial
             index = 0;
             if (currentUnitsTolerance == 1
                 || currentUnitsTolerance == 2
                 || currentUnitsTolerance == 0) {
                 convert = true;
                 currentUnitsTolerance = 3;
                 conversionFactorToKM = OTDRProperties.getConversionFactor(1);
                 conversionFactorFromKM = OTDRProperties.getConversionFactor(3);
             }
             break;

         }

         if (!convert) {
             // No conversion is needed, so the listener call this triggers finds the unit
             // unchanged and returns.
             cmbUnits.setSelectedIndex(index);
             return;
         }

         //convert to units and stuff back into text field
         //no need for formatter, since we're converting to whole number
         try {
             // v / f(from) * f(to), rounded to a whole number. If the field does not parse, the
             // unit has already switched but the text keeps its old number.
             double distance   = ((double)(getAlarmLength())/conversionFactorToKM) * conversionFactorFromKM;
             textLength.setText(Integer.toString( (int)Math.rint(distance)));
         }
         catch (NumberFormatException exception) {
             exception.printStackTrace();
         }
         // The listener fired here calls back with the unit already stored above, so it returns
         // without converting again.
         cmbUnits.setSelectedIndex(index);
     }

    /**
     * Length is converted first, then tolerance. Both receive the same code, and the tolerance
     * reduces it to 1 or 3.
     */
    void setUnits(int units, String unitsLbl) {
        //set the current units
        setUnitsLength(units);
        //set the displayed units string only if the length is now in those units
        if (currentUnitsLength == units) unitsLabel.setText(unitsLbl);
        setUnitsTolerance(units);
    }




}//end of class
