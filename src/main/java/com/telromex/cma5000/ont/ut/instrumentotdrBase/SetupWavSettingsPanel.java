package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;

import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class creates a panel with a single two-lined check box to use the
 * same settings for all wavelengths.
 */

public class SetupWavSettingsPanel extends SetupPropertiesPanel {

    protected JCheckBox chkSameForAll;

    /**
     * A check box whose text is two stacked labels laid out inside the box, in place of
     * JCheckBox's single-line text.
     */
    static class TwoLinedCheckBox extends JCheckBox {

        private final static int CHKBOX_TEXT_GAP = 20;
        private JLabel label1, label2;

        final private SetupWavSettingsPanel wavPanel;

        TwoLinedCheckBox(final SetupWavSettingsPanel panel,
            String line1, String line2, boolean isSelected) {

            super();

            wavPanel = panel;

            label1 = new SComponentLabel(panel,line1);
            label2 = new SComponentLabel(panel,line2);

            JPanel lblPanel = new JPanel();
            lblPanel.setLayout(new BoxLayout(lblPanel, BoxLayout.Y_AXIS));
            lblPanel.add(label1);
            lblPanel.add(label2);

            // BoxLayout starts at the left edge, so the strut keeps the labels clear of the check
            // mark the look-and-feel paints there.
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));   // Left justified.
            add(Box.createHorizontalStrut(CHKBOX_TEXT_GAP));
            add(lblPanel);

            // The initial state comes from the caller, not from a settings object.
            setSelected(isSelected);
        }

        /**
         * JCheckBox.setEnabled does not reach child components, so both labels are greyed here to
         * match the box.
         */
        public void setEnabled(boolean isEnabled) {
            super.setEnabled(isEnabled);
            label1.setEnabled(isEnabled);
            label2.setEnabled(isEnabled);
        }
    }

    /**
     * Instantiate the setup window panel that allows the user to select
     * between enabling or disabling the "Use these settings for all lambdas"
     * feature.
     *
     */
    public SetupWavSettingsPanel(OTDRProperties properties) {
        super(properties);

        // Create the check boxes
        chkSameForAll = new TwoLinedCheckBox(this,
            otdrBaseRes.getStringResource("SU1"),
            otdrBaseRes.getStringResource("SU2"),
            properties.isWavelengthUseSameSettings());

        // Set the layout manager for this panel
        setLayout(new GridLayout(1,1));

        add(chkSameForAll);
    }

    /////////////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the title of the setup panel.
     */
    public String getTitle() {
        return otdrBaseRes.getStringResource("SUTTL3");
    }

    public void refresh() {
        refresh(properties.getUserSettings());
    }

    public void restoreFactoryDefaults() {
        refresh(properties.getDefaultSettings());
    }

    /**
     * Used by refresh and restoreFactoryDefaults; neither writes to properties.
     */
    private void refresh(OTDRPropertySettings propertySettings) {
        // Display the property's same for all wavelength setting in the check box
        setSameForAllON(propertySettings.isWavelengthUseSameSettings());
    }

    public void updateProperties() {
        // This is the only method that stores the check box state back into properties.
        properties.setWavelengthUseSameSettings(isSameForAllON());
    }

    public void validateSettings() throws SetupConfirmationException {
        // Do nothing
    }

    /**
     * Enables or disables the "Use these settings for all lambdas" check box.
     *
     * @param enable   Enables the check box if <CODE>true,</CODE>
     *                 disables it if <CODE>false.</CODE>
     */
    public void enable(boolean enable) {
        chkSameForAll.setEnabled(enable);
    }

    /**
     * Sets the "Use these settings for all lambdas" check box.
     *
     * @param isON     If <CODE>true,</CODE> the "Use these settings for all
     *                 lambdas" feature is enabled in the UI, otherwise
     *                 the "Use these settings for all lambdas" feature is
     *                 disabled in the UI.
     *
     * @see #isSameForAllON
     */
    public void setSameForAllON(boolean isON) {
        chkSameForAll.setSelected(isON);
    }

    /**
     * Returns the current "Use these settings for all lambdas" feature.
     *
     * @return <CODE>true</CODE> if the "Use these settings for all lambdas"
     *         feature is enabled in the UI, otherwise <CODE>false.</CODE>
     *
     * @see #setSameForAllON
     */
    public boolean isSameForAllON() {
        return chkSameForAll.isSelected();
    }
}
