/*
 * A wizard page for choosing test wavelengths, automatic or manual parameter selection with multi
 * pulse width, connection check options and per-wavelength laser settings. doLayout places the
 * wavelength panel in the left third of the top row and stacks the selection and connection check
 * panels on the right, with the laser settings across the second row. checkPage only requires at
 * least one selected wavelength. Most methods delegate to the panels. refresh passes the current
 * wavelength selection and parameter mode to the laser settings, which show either a placeholder
 * text or the instrument's range, resolution, pulse width and averaging strings.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;

import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

public class TPWizardPageParameters extends AMWTestPlanWizardPage {
    private SetupTestWavelengthPanel wavelengthPanel;
    private SetupParameterSelectionPanel selectionPanel;
    private AMWSetupLaserSettings setupLaserSettings;
    private SetupConnectionCheckPanel connectionCheckPanel;

    private otdrAMW instrument;

    public TPWizardPageParameters(otdrAMW instrument) {
        super("WP1");
        this.instrument = instrument;
        add(wavelengthPanel = new SetupTestWavelengthPanel(this));
        add(selectionPanel = new SetupParameterSelectionPanel(this));
        add(connectionCheckPanel = new SetupConnectionCheckPanel());
        add(setupLaserSettings = new AMWSetupLaserSettings(this, instrument));
    }

    public void doLayout() {
        int workingHeight = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
        int workingWidth = getWidth() - LEFT_BORDER - RIGHT_BORDER;

        // The top row is 9/20 of the height and the laser settings get 11/20. On the right,
        // selection (3/20) plus connection check (6/20) fill the same 9/20. For a working height
        // of 400 this gives 180, 60 and 120, with 220 for the laser settings.
        int topRowHeight = workingHeight * 9 / 20;
        wavelengthPanel.setBounds(new Rectangle(LEFT_BORDER,
                                                STEP_LABEL_Y_OFFSET,
                                                workingWidth / 3,
                                                topRowHeight));
        int topRowRightPart = (workingHeight * 3 / 20);
        // The width is divided by 3 before doubling, so a working width of 601 gives a left part
        // of 200 and a right part of 400 - PANEL_SEP.
        selectionPanel.setBounds(new Rectangle(LEFT_BORDER + workingWidth / 3 + PANEL_SEP,
                                               STEP_LABEL_Y_OFFSET,
                                               workingWidth / 3 * 2 - PANEL_SEP,
                                               topRowRightPart));
        connectionCheckPanel.setBounds(new Rectangle(LEFT_BORDER + workingWidth / 3 + PANEL_SEP,
                                                     STEP_LABEL_Y_OFFSET + topRowRightPart,
                                                     workingWidth / 3 * 2 - PANEL_SEP,
                                                     workingHeight * 6 / 20));

        int secondRowHeight = workingHeight * 11 / 20;
        setupLaserSettings.setBounds(new Rectangle(LEFT_BORDER,
                                                   STEP_LABEL_Y_OFFSET + topRowHeight,
                                                   workingWidth,
                                                   secondRowHeight));
    }


    /**
     * Check the page, inform the user about errors
     *
     * returns false if page information is not valid
     */
    public boolean checkPage() {
        // The page is valid only if the wavelength panel reports at least one selected wavelength.
        boolean ok = wavelengthPanel.getNumSelected() > 0;
        if (!ok) {
            OTDROptionPane.showMessageDialog(null,
                                             Res.getStringResource("WP1-1"));
        }
        return ok;
    }

    void refresh() {
        // Uses the auto/manual choice currently shown in the selection panel.
        refresh(isParameterSelectionAuto());
    }
    void refresh(boolean automaticParameters) {
        setupLaserSettings.refresh(automaticParameters);
    }

    JRadioButton getAutoParameterBtn() {
        // Returns the selection panel's own button object, so any change made through it shows in
        // that panel.
        return selectionPanel.autoRadioBtn;
    }

    JRadioButton getManualParameterBtn() {
        return selectionPanel.manualRadioBtn;
    }

    JCheckBox getMultiPwCheckBox() {
        return selectionPanel.enabledCheckBox;
    }    

    boolean isParameterSelectionAuto() {
        return selectionPanel.isAutoParameterSelected();
    }
    void setParameterSelectionAuto(boolean b) {
        selectionPanel.setAutoParameterSelected(b);
    }
    boolean isMultiPwEnabled() {
        return selectionPanel.isMultiPwEnabled();
    }
    void setMultiPwEnabled(boolean b) {
        selectionPanel.setMultiPwEnabled(b);
    }
    boolean[] getSelectedWavelengths() {
        return wavelengthPanel.getSelectedWavelengths();
    }
    public void setWavelengthEnabled(int wl, boolean b) {
        wavelengthPanel.setWavelengthEnabled(wl, b);
    }
    public boolean isWavelengthSelected(int wl) {
        return wavelengthPanel.isWavelengthSelected(wl);
    }
    public void setWavelengthSelected(int wl, boolean b) {
        wavelengthPanel.setWavelengthSelected(wl, b);
    }
    public int[] getWavelengthOrdered() {
        return wavelengthPanel.getWavelengthOrdered();
    }
    public void setWavelengthOrdered(int[] wavelengthOrder) {
        wavelengthPanel.setWavelengthOrdered(wavelengthOrder);
    }
    public int[] getWavelengths() {
        return  wavelengthPanel.getWavelengths();
    }
    public boolean isAutoParameterSelected() {
        return selectionPanel.isAutoParameterSelected();
    }
    void setAutoParameterSelected(boolean b) {
        selectionPanel.setAutoParameterSelected(b);
    }
    public boolean isManualParameterSelected() {
        return selectionPanel.isManualParameterSelected();
    }
    void setManualParameterSelected(boolean b) {
        selectionPanel.setManualParameterSelected(b);
    }
    
    boolean isConnectionCheckEnabled() {
        return connectionCheckPanel.isConnectionCheckEnabled();
    }
    void setConnectionCheckEnabled(boolean b) {
        connectionCheckPanel.setConnectionCheckEnabled(b);
    }
    boolean isConnectionCheckAutoAdvance() {
        return connectionCheckPanel.isAutoAdvanceEnabled();
    }
    void setConnectionCheckAutoAdvance(boolean b) {
        connectionCheckPanel.setAutoAdvanceEnabled(b);
    }
    boolean isConnGaugeSelected() {
        return connectionCheckPanel.isConnGaugeSelected();
    }
    void setConnGaugeSelected(boolean b) {
        connectionCheckPanel.setConnGaugeSelected(b);
    }
    boolean isRealTimeSelected() {
        return connectionCheckPanel.isRealTimeSelected();
    }
    void setRealTimeSelected(boolean b) {
        connectionCheckPanel.setRealTimeSelected(b);
    }
    
    /**
     * update lengths to local units for display
     */
    void updateUnits(int units, String unitStr) {
        // Only the connection check panel receives the unit change.
        connectionCheckPanel.setUnits(units, unitStr);
    }


// =================== class for the laser settings panel ====================
    static class AMWSetupLaserSettings extends SetupHostPanel {
        private TPWizardPageParameters wizardPage;
        private otdrAMW instrument;

        AMWSetupLaserSettings(TPWizardPageParameters wizardPage, otdrAMW instrument) {
            this.wizardPage = wizardPage;
            this.instrument = instrument;
            OTDRProperties properties = instrument.getProperties();
            int[] wavelengths = instrument.getWavelengths();
            // One settings panel per instrument wavelength, placed in a single row with a 5-pixel
            // gap. Panel i belongs to wavelengths[i] and to instrument index i, which refresh
            // relies on.
            panels = new SetupPropertiesPanel[wavelengths.length];
            setLayout(new GridLayout(1, wavelengths.length, 5, 0));
            for (int i = 0; i < wavelengths.length; i++) {
                AMWSetupLaserSettingsPanel lsPanel = new AMWSetupLaserSettingsPanel(properties, wavelengths[i]);
                add(panels[i] = lsPanel);
            }
        }
        
        public String getTitle() {
            return Res.getStringResource("S3");
        }


        public void refresh(boolean automaticParameters) {
            super.refresh();
            int[] wavelengths = instrument.getWavelengths();
            // The loop walks the panels and indexes a freshly fetched wavelength list by the same
            // position, so it expects the same list as at construction.
            for (int i = 0; i < panels.length; i++) {
                AMWSetupLaserSettingsPanel lsPanel = (AMWSetupLaserSettingsPanel)panels[i];
                // A panel is marked in use exactly when its wavelength is selected on this page.
                if (wizardPage.isWavelengthSelected(wavelengths[i])) {
                    lsPanel.setInUse(true);
                } else {
                    lsPanel.setInUse(false);
                }

                if (automaticParameters) {
                    // In automatic mode, all four fields show the same resource text instead of
                    // instrument values.
                    String s = Res.getStringResource("LS");
                    lsPanel.setParameters(s, s, s, s);
                } else {
                    if (instrument.isMultiPwMode()) {
                        String[] pwStr = instrument.getTestPlanPulsewidthsStr(i);
                        // With one pulse width the four-value form is used. Otherwise the first
                        // two entries go to the five-value form and any further entries are not
                        // shown.
                        if (pwStr.length == 1) {
                            lsPanel.setParameters(instrument.getRange_St(i),
                                                  instrument.getReso_St(i),
                                                  pwStr[0],
                                                  instrument.getAvgMode_St(i));
                        } else {
                            lsPanel.setParameters(instrument.getRange_St(i),
                                                  instrument.getReso_St(i),
                                                  pwStr[0],
                                                  pwStr[1],
                                                  instrument.getAvgMode_St(i));
                        }
                    } else {
                        // Outside multi pulse-width mode, the single pulse width string for
                        // wavelength index i is shown.
                        lsPanel.setParameters(instrument.getRange_St(i),
                                              instrument.getReso_St(i),
                                              instrument.getPulsewidth_St(i),
                                              instrument.getAvgMode_St(i));
                    }
                }
            }
        }
    }
}
