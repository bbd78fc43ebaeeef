/*
 * Presents the OTDR alarm settings: a length alarm with a unit and a tolerance percent, an
 * end-to-end loss threshold per laser wavelength with its own percent, and maximum event-loss and
 * reflectance limits. The constructor loads every control from OTDRProperties. refresh and
 * restoreFactoryDefaults reload the controls from the user or default settings, and
 * updateProperties writes them back. validateSettings runs the range-checking getters, so an
 * out-of-range length or loss throws SetupConfirmationException. Lengths are stored in kilometres
 * and shown in the selected unit, so the unit must be set before the length.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigComboBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigNumericDoubleTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * @ClassName: SetupAlarmPanel
 * @Description: 设置参数面板(警报设置)
 */

public class SetupAlarmPanel extends SetupPropertiesPanel {
    /**
     * Laser wavelengths in nm; textEndLoss[i] belongs to wavelengths[i], and refresh,
     * updateProperties, validateSettings and enable all walk this array by index.
     */
    private int[] wavelengths;
    /**
     * Fixes event-loss values to two decimals; the same formatter builds the spin list entries,
     * formats the value to select and parses the selection back, so the strings line up.
     */
    private CMA5000DecimalFormat formatMaxLoss;

    // This panel has the following fields:
    // chkLength, textLength, cmbUnits, spinPercLength
    // chkEndLoss, textEndLoss, spinPercLoss
    // chkMaxEvtLoss, spinMaxLoss, chkMaxRefl, spinMaxRefl
    protected JCheckBox chkLength;
    protected JCheckBox chkEndLoss;
    protected JCheckBox chkMaxEvtLoss;
    protected JCheckBox chkMaxRefl;
    protected BigNumericDoubleTextField textLength;
    protected BigNumericDoubleTextField[] textEndLoss;
    protected JComboBox cmbUnits;
    protected CMA5000JSpinList spinPercLength;
    protected CMA5000JSpinList spinMaxLoss;
    protected CMA5000JSpinList spinMaxRefl;
    protected CMA5000JSpinList spinPercLoss;

    public SetupAlarmPanel(OTDRProperties props, int[] lasers) {
        super(props);
        // Fill the lasers member initially
        wavelengths = lasers;
        // A null array becomes empty so every per-wavelength loop simply does nothing; the
        // right-hand panel test further down still uses lasers, not this field.
        if (wavelengths == null) wavelengths = new int[0];

        // Alarm Tab
        // Deal with the Length Alarm group first
        chkLength = new BigCheckBox(otdrBaseRes.getStringResource("SUC1"), properties.isAlarmLengthEnabled());
        textLength = new BigNumericDoubleTextField(true);

        // Set up the Combobox for measurement units
        cmbUnits = new BigComboBox(properties.getShortDistanceUnits());
        cmbUnits.setSelectedIndex(properties.getAlarmLengthUnits());
        setLength_km(properties.getAlarmLengthKM());     // uses cmbUnits, so do this afterwards

        BigLabel lblPlusMinusLength = new BigLabel("+/-", SwingConstants.RIGHT);
        BigLabel lblPercLength = new BigLabel("%");

        final int size_PercLength = 21;
        Vector vec_PercLength = new Vector(size_PercLength);
        // Adds each integer percent from the maximum down to the minimum, so the spin list runs in
        // descending order; the loss percent list below is built the same way.
        for (int i = OTDRProperties.ALARM_LENGTH_PERCENT_MAX; i >= OTDRProperties.ALARM_LENGTH_PERCENT_MIN; --i)
            vec_PercLength.add(new Integer(i));
        spinPercLength = new SSpinControl(this, vec_PercLength, new Integer(properties.getAlarmLengthPercent()));

        // Deal with the End to End Alarm group
        BigLabel lblPlusMinusLoss = new BigLabel("+/-", SwingConstants.RIGHT);
        BigLabel lblPercLoss = new BigLabel("%");

        final int size_PercLoss = 21;
        Vector vec_PercLoss = new Vector(size_PercLoss);
        for (int i = OTDRProperties.ALARM_LOSS_PERCENT_MAX; i >= OTDRProperties.ALARM_LOSS_PERCENT_MIN; --i)
            vec_PercLoss.add(new Integer(i));

        spinPercLoss = new SSpinControl(this, vec_PercLoss, new Integer(properties.getAlarmLossPercent()));

        // Layout length alarm
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 3, 5, 3);//default (0, 0, 0, 0), sets border padding

        JPanel SetupAlarmPanelLeft = new JPanel(gbLayout);
        addGridBag(SetupAlarmPanelLeft, chkLength, 0, 0, 1, 1);
        addGridBag(SetupAlarmPanelLeft, textLength, 0, 1, 1, 1);
        addGridBag(SetupAlarmPanelLeft, cmbUnits, 0, 2, 1, 1);
        addGridBag(SetupAlarmPanelLeft, lblPlusMinusLength, 1, 0, 1, 1);
        addGridBag(SetupAlarmPanelLeft, spinPercLength, 1, 1, 1, 1);
        addGridBag(SetupAlarmPanelLeft, lblPercLength, 1, 2, 1, 1);


        // Layout loss alarm
        chkEndLoss = new BigCheckBox(otdrBaseRes.getStringResource("SUC1"), properties.isAlarmEndToEndEnable());

        BigLabel lblEndLoss = new BigLabel(otdrBaseRes.getStringResource("SU31-1"), SwingConstants.CENTER);
        // Three separate unit labels because a Swing component can sit in only one container: one
        // goes to the loss header, one to the event-loss row and one to the reflectance row.
        JLabel[] lblDB = new JLabel[3];
        for (int i = 0; i < 3; ++i)
            lblDB[i] = new BigLabel(otdrBaseRes.getStringResource("SUC2"));

        BigLabel[] lblLaser = new BigLabel[wavelengths.length];
        for (int i = 0; i < wavelengths.length; ++i)
            lblLaser[i] = new BigLabel(wavelengths[i] + " nm: ", SwingConstants.RIGHT);

        textEndLoss = new BigNumericDoubleTextField[wavelengths.length];
        for (int i = 0; i < wavelengths.length; ++i) {
            // Each field starts from the stored threshold for its own wavelength, written as plain
            // String.valueOf text.
            textEndLoss[i] = new BigNumericDoubleTextField(String.valueOf(properties.getAlarmEndToEnd(wavelengths[i])), true);
            textEndLoss[i].setColumns(6);
        }


        JPanel alarmLaserLossPanel = new JPanel(gbLayout);

        addGridBag(alarmLaserLossPanel, lblPlusMinusLoss, 0, 0, 1, 1);
        addGridBag(alarmLaserLossPanel, spinPercLoss, 0, 1, 1, 1);
        addGridBag(alarmLaserLossPanel, lblPercLoss, 0, 2, 1, 1);
        addGridBag(alarmLaserLossPanel, lblEndLoss, 1, 0, 1, 1);
        addGridBag(alarmLaserLossPanel, lblDB[0], 1, 1, 1, 1);

        for (int i = 0; i < wavelengths.length; ++i) {
            addGridBag(alarmLaserLossPanel, lblLaser[i], i + 2, 0, 1, 1);
            addGridBag(alarmLaserLossPanel, textEndLoss[i], i + 2, 1, 1, 1);
        }

        JPanel SetupAlarmPanelRight = new JPanel(new BorderLayout());
        SetupAlarmPanelRight.add(chkEndLoss, BorderLayout.NORTH);
        SetupAlarmPanelRight.add(alarmLaserLossPanel);

        // Deal with the Trace Analysis Alarm group
        formatMaxLoss = new CMA5000DecimalFormat();
        formatMaxLoss.setMaximumFractionDigits(2);
        formatMaxLoss.setMinimumFractionDigits(2);

        final int size_MaxEvtLoss = 501;
        Vector vec_MaxEvtLoss = new Vector(size_MaxEvtLoss);
        // Steps down from the maximum by the increment as a double and formats each value to two
        // decimals, e.g. 1.5 becomes "1.50", so this list holds strings rather than numbers.
        for (double i = OTDRProperties.ALARM_EVENT_LOSS_MAX; i >= OTDRProperties.ALARM_EVENT_LOSS_MIN; i -= OTDRProperties.ALARM_EVENT_LOSS_INC)
            vec_MaxEvtLoss.add(formatMaxLoss.format(i));

        final int size_MaxRefl = 61;
        Vector vec_MaxRefl = new Vector(size_MaxRefl);
        for (int i = OTDRProperties.ALARM_REFLECTANCE_MAX; i >= OTDRProperties.ALARM_REFLECTANCE_MIN; --i)
            vec_MaxRefl.add(new Integer(i));

        // Both trace-analysis checkboxes start ticked here whatever the settings say; only refresh
        // sets them from the stored enable flags.
        chkMaxEvtLoss = new BigCheckBox(otdrBaseRes.getStringResource("SU29") + ": ", true);
        // The initial value is formatted with the same two-decimal formatter so it has the same
        // text as a list entry.
        spinMaxLoss = new SSpinControl(this, vec_MaxEvtLoss, formatMaxLoss.format(properties.getAlarmEventLoss()));
        chkMaxRefl = new BigCheckBox(otdrBaseRes.getStringResource("SU30") + ":", true);
        spinMaxRefl = new SSpinControl(this, vec_MaxRefl, new Integer(properties.getAlarmReflectance()));

        // Layout trace analysis alarm
        JPanel SetupAlarmPanelSouth = new JPanel(gbLayout);
        addGridBag(SetupAlarmPanelSouth, chkMaxEvtLoss, 0, 0, 1, 1);
        addGridBag(SetupAlarmPanelSouth, spinMaxLoss, 0, 1, 1, 1);
        addGridBag(SetupAlarmPanelSouth, lblDB[1], 0, 2, 1, 1);
        addGridBag(SetupAlarmPanelSouth, chkMaxRefl, 1, 0, 1, 1);
        addGridBag(SetupAlarmPanelSouth, spinMaxRefl, 1, 1, 1, 1);
        addGridBag(SetupAlarmPanelSouth, lblDB[2], 1, 2, 1, 1);

        // Set up Border for Alarm Panels
        SetupAlarmPanelLeft.setBorder(new SInnerTitleBorder(this, otdrBaseRes.getStringResource("SU27A")));
        SetupAlarmPanelSouth.setBorder(new SInnerTitleBorder(this, otdrBaseRes.getStringResource("SU31")));
        SetupAlarmPanelRight.setBorder(new SInnerTitleBorder(this, otdrBaseRes.getStringResource("SU28A")));

        JPanel leftAlarmPanel = new JPanel(new GridLayout(2, 1));
        leftAlarmPanel.add(SetupAlarmPanelLeft);
        leftAlarmPanel.add(SetupAlarmPanelSouth);

        // Complete the layout
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(leftAlarmPanel);
        // Tests lasers, not wavelengths: a null array leaves out the end-to-end loss panel, while
        // an empty array still adds it with only its header rows.
        if (lasers != null)
            add(SetupAlarmPanelRight);
        // Disables the controls once construction is done; the override below keeps them disabled
        // on every later call too.
        enable(false);
    }

    public String getTitle() {
        return otdrBaseRes.getStringResource("SUTTL10");
    }

    public void refresh() {
        refresh(properties.getUserSettings());
    }

    /**
     * Only reloads the controls from the default settings; the stored properties change only if
     * updateProperties runs afterwards.
     */
    public void restoreFactoryDefaults() {
        refresh(properties.getDefaultSettings());
    }

    private void refresh(OTDRPropertySettings propertySettings) {
        // Alarm Tab
        setLengthON(propertySettings.isAlarmLengthEnabled());
        setEndEndLossON(propertySettings.isAlarmEndToEndEnable());
        setMaxEventLossON(propertySettings.isAlarmEventLossEnable());
        setMaxReflectanceON(propertySettings.isAlarmReflectanceEnable());
        // The unit is set before the length because setLength_km scales by the selected unit
        // index; in the other order the text would use the previous unit.
        setUnit(propertySettings.getAlarmLengthUnits());
        setLength_km(propertySettings.getAlarmLengthKM());
        for (int i = 0; i < wavelengths.length; i++)
            setEndEndLoss(i, propertySettings.getAlarmEndToEnd(wavelengths[i]));
        setLengthPerc(propertySettings.getAlarmLengthPercent());
        setLossPerc(propertySettings.getAlarmLossPercent());
        setMaxEvtLoss(propertySettings.getAlarmEventLoss());
        setMaxReflectance(propertySettings.getAlarmReflectance());
    }

    public void updateProperties() {
        // Alarm Tab
        properties.setAlarmLengthEnabled(isLengthON());
        properties.setAlarmEndToEndEnable(isEndEndLossON());
        properties.setAlarmEventLossEnable(isMaxEventLossON());
        properties.setAlarmReflectanceEnable(isMaxReflectanceON());
        // An out-of-range length skips the length write and every end-to-end loss write, and a bad
        // loss skips that wavelength and all later ones. The unit, percent, event-loss and
        // reflectance settings after the catch are stored in every case.
        try {
            properties.setAlarmLengthKM(getLength_km());
            for (int i = 0; i < wavelengths.length; i++)
                properties.setAlarmEndToEnd(wavelengths[i], getEndEndLoss(i));
        } catch (SetupConfirmationException ex) {
            // The value must have been out of range.
        }
        properties.setAlarmLengthUnits(getUnit());
        properties.setAlarmLengthPercent(getLengthPerc());
        properties.setAlarmLossPercent(getLossPerc());
        properties.setAlarmEventLoss(getMaxEvtLoss());
        properties.setAlarmReflectance(getMaxReflectance());
    }

    public void validateSettings() throws SetupConfirmationException {
        // Called only for the exception it may throw; the returned values are discarded.
        getLength_km();
        for (int i = 0; i < wavelengths.length; i++)
            getEndEndLoss(i);
    }

    // The controls are always disabled, whatever is passed in
    public void enable(boolean enable) {
        enable = false;
        chkLength.setEnabled(enable);
        chkEndLoss.setEnabled(enable);
        chkMaxEvtLoss.setEnabled(enable);
        chkMaxRefl.setEnabled(enable);

        cmbUnits.setEnabled(enable);
        textLength.setEnabled(enable);
        for (int i = 0; i < wavelengths.length; i++) {
            textEndLoss[i].setEnabled(enable);
        }

        spinPercLength.setEnabled(enable);
        spinPercLoss.setEnabled(enable);
        spinMaxLoss.setEnabled(enable);
        spinMaxRefl.setEnabled(enable);
    }

    public boolean isLengthON() {
        return chkLength.isSelected();
    }

    public boolean isEndEndLossON() {
        return chkEndLoss.isSelected();
    }

    public boolean isMaxEventLossON() {
        return chkMaxEvtLoss.isSelected();
    }

    public boolean isMaxReflectanceON() {
        return chkMaxRefl.isSelected();
    }

    public double getLength_km() throws SetupConfirmationException {
        double len = -1;

        try {
            // Converts the entered value to kilometres by dividing by the factor for the selected
            // unit; text that does not parse leaves len at -1, which then goes through the range
            // check.
            len = textLength.getDoubleValue() / properties.getConversionFactor(getUnit());
        } catch (NumberFormatException e) {
        }

        if ((len < OTDRProperties.ALARM_LENGTH_KM_MIN) || (len > OTDRProperties.ALARM_LENGTH_KM_MAX)) {
            // The message reports the maximum in the selected unit, scaled with the same per-unit
            // table setLength_km uses, together with the unit name shown in the combo box.
            Object[] args = {new Double(OTDRProperties.ALARM_LENGTH_KM_MAX * T6.getDistanceUnitConversions()[getUnit()]), (String) cmbUnits.getSelectedItem()};
            throw new SetupConfirmationException(java.text.MessageFormat.format(otdrBaseRes.getStringResource("SUM1"), args), 0, textLength);
        }
        return len;
    }

    public double getEndEndLoss(int wavelengthIndex) throws SetupConfirmationException {
        // Same scheme as getLength_km without a unit conversion: unparsable text keeps -1.0 for
        // the range check, and the exception carries the offending field.
        double loss = -1.0;

        try {
            loss = textEndLoss[wavelengthIndex].getDoubleValue();
        } catch (NumberFormatException e) {
        }

        if ((loss < OTDRProperties.ALARM_END_TO_END_LOSS_MIN) || (loss > OTDRProperties.ALARM_END_TO_END_LOSS_MAX)) {
            Object[] args = {new Double(OTDRProperties.ALARM_END_TO_END_LOSS_MAX)};
            throw new SetupConfirmationException(java.text.MessageFormat.format(otdrBaseRes.getStringResource("SUM2"), args), 0, textEndLoss[wavelengthIndex]);
        }
        return loss;
    }

    public int getUnit() {
        return cmbUnits.getSelectedIndex();
    }

    public int getLengthPerc() {
        // The percent lists were filled with Integer entries, so the selected value is cast back
        // to Integer; the same holds for the reflectance list.
        return ((Integer) spinPercLength.getSelectedValue()).intValue();
    }

    public int getLossPerc() {
        return ((Integer) spinPercLoss.getSelectedValue()).intValue();
    }

    public double getMaxEvtLoss() {
        double maxLoss = 0.0;

        try {
            // Any failure while reading or parsing the selected string, including a bad cast or a
            // null selection, yields 0.0 instead of throwing.
            maxLoss = formatMaxLoss.doubleValue((String) spinMaxLoss.getSelectedValue());
        } catch (Throwable t) {
        }

        return maxLoss;
    }

    public int getMaxReflectance() {
        return ((Integer) spinMaxRefl.getSelectedValue()).intValue();
    }

    public void setLengthON(boolean isON) {
        chkLength.setSelected(isON);
    }

    public void setEndEndLossON(boolean isON) {
        chkEndLoss.setSelected(isON);
    }

    public void setMaxEventLossON(boolean isON) {
        chkMaxEvtLoss.setSelected(isON);
    }

    public void setMaxReflectanceON(boolean isON) {
        chkMaxRefl.setSelected(isON);
    }

    public void setLength_km(double lengthKM) {
        // Multiplies kilometres by the table entry for the selected unit index, e.g. 2.5 km with a
        // factor of 1000 is shown as "2500.0".
        double length = lengthKM * T6.getDistanceUnitConversions()[getUnit()];
        textLength.setText(String.valueOf(length));
    }

    public void setEndEndLoss(int wavelengthIndex, double loss) {
        textEndLoss[wavelengthIndex].setText(String.valueOf(loss));
    }

    public void setUnit(int i) {
        cmbUnits.setSelectedIndex(i);
    }

    public void setLengthPerc(int lengthPerc) {
        spinPercLength.setSelectedValue(new Integer(lengthPerc));
    }

    public void setLossPerc(int lossPerc) {
        spinPercLoss.setSelectedValue(new Integer(lossPerc));
    }

    public void setMaxEvtLoss(double maxEvtLoss) {
        // Formatting to two decimals gives the same text form as the list entries, which are
        // strings.
        spinMaxLoss.setSelectedValue(formatMaxLoss.format(maxEvtLoss));
    }

    public void setMaxReflectance(int maxRefl) {
        spinMaxRefl.setSelectedValue(new Integer(maxRefl));
    }

}
