/*
 * A wizard page that collects the automatic file naming, the fiber range and the save and header
 * options for a test plan, and validates them. It lays three panels out in two rows. checkPage
 * first runs sanity checks on the filename settings. It then derives the largest testable fiber
 * count from the sequence digit count and the all/odd/even choice, and checks the fiber count and
 * first fiber against it. Last, it activates a standard or custom header through the instrument's
 * trace manager, but only when the header choice differs from the one last loaded, which the
 * fields isStandardHeader and customHeader remember. Most other methods pass straight through to
 * the panels.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.T6;

import java.awt.Rectangle;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

public class TPWizardPageFilename extends AMWTestPlanWizardPage {
    private SetupAutoFilenamePanel autoFilenamePanel;
    private SetupCableConfigPanel cableConfigPanel;
    private SetupSaveOptionsPanel saveOptionsPanel;
    private otdrAMWTestPlan testPlan;
    private otdrAMW instrument;
    private OTDRProperties properties;
    /**
     * Records the header type last activated by checkPage, not the current checkbox state, which
     * isStandardHeader() reads from the panel. It starts false, so the first checkPage with the
     * standard header selected loads it.
     */
    private boolean isStandardHeader = false;
    /**
     * Name of the custom header last activated; compared with the panel's value to detect a
     * changed custom header file.
     */
    private String customHeader = "";

    public TPWizardPageFilename(otdrAMWTestPlan testPlan,
                                SetupAutoFilenamePanel autoFilenamePanel,
                                otdrAMW instrument)
    {
        super("WP2");
        this.instrument = instrument;
        this.testPlan = testPlan;
        properties = instrument.getProperties();
        this.autoFilenamePanel = autoFilenamePanel;
        add(autoFilenamePanel);
        // The cable configuration panel is built with the filename panel it works with, so the
        // filename panel must be set before this line.
        add(cableConfigPanel = new SetupCableConfigPanel(autoFilenamePanel));
        add(saveOptionsPanel = new SetupSaveOptionsPanel());
    }

    public void doLayout() {
        int workingHeight = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
        int workingWidth = getWidth() - LEFT_BORDER - RIGHT_BORDER;
        
        // The filename panel takes the top 13/20 of the working height, and the other two panels
        // share the remaining 7/20 side by side, each half the width minus PANEL_SEP. For example,
        // a working height of 400 gives 260 and 140.
        int autoFilenameHeight = workingHeight * 13 / 20;
        autoFilenamePanel.setBounds(new Rectangle(LEFT_BORDER,
                                                  STEP_LABEL_Y_OFFSET,
                                                  workingWidth,
                                                  autoFilenameHeight));
        int secondRowHeight = workingHeight * 7 / 20;
        cableConfigPanel.setBounds(new Rectangle(LEFT_BORDER,
                                                 STEP_LABEL_Y_OFFSET + autoFilenameHeight,
                                                 workingWidth / 2 - PANEL_SEP,
                                                 secondRowHeight));
        saveOptionsPanel.setBounds(new Rectangle(LEFT_BORDER + workingWidth / 2 + PANEL_SEP,
                                                 STEP_LABEL_Y_OFFSET + autoFilenameHeight,
                                                 workingWidth / 2 - PANEL_SEP,
                                                 secondRowHeight));
    }

    /**
     * Check the page, inform the user about errors
     *
     * returns false if page information is not valid
     */
    public boolean checkPage() {
        // first do sanity tests
        if (autoFilenamePanel.isDOSFilenameEnabled() &&
            autoFilenamePanel.getBaseFileName().equals(""))
        {
            OTDROptionPane.showMessageDialog(null,
                                             Res.getStringResource("WP2-5"));
            return false;
        }
        // A DOS filename is also rejected while the instrument is in multi pulse-width mode; each
        // check shows its message and stops at the first failure.
        if (autoFilenamePanel.isDOSFilenameEnabled() && instrument.isMultiPwMode()) {
            OTDROptionPane.showMessageDialog(null,
                                             Res.getStringResource("FILENAME_NO_DUALPW"));
            return false;
        }
        if (autoFilenamePanel.isDOSFilenameEnabled() &&
            autoFilenamePanel.getSequenceDigits() == 0)
        {
            OTDROptionPane.showMessageDialog(null,
                                             Res.getStringResource("WP2-6"));
            return false;
        }

        // find biggest auto filename and determine maximum number of fibers available for tests
        int maxFibersAvailable = (int)Math.pow(10, autoFilenamePanel.getSequenceDigits()) - 1;
        // The sequence number has getSequenceDigits() digits, so 3 digits give 999 numbers.
        // Odd-only testing fits 999/2+1 = 500 fibers (1, 3, ..., 999) and even-only fits 999/2 =
        // 499. If both flags report true, the even result wins because it is assigned last.
        int maxFibersToTest = maxFibersAvailable;
        if (isOddSelected()) {
            maxFibersToTest = maxFibersAvailable / 2 + 1;
        }
        if (isEvenSelected()) {
            maxFibersToTest = maxFibersAvailable / 2;
        }

        // check number of fibers in range
        int numFibers;
        try {
            numFibers = getNumFibers();
        } catch (NumberFormatException e) {
            // An unparsable entry is mapped to one below the minimum, so the range check below
            // reports it with the same message as an out-of-range value.
            numFibers = cableConfigPanel.FIBERS_MIN - 1;
        }
        if (numFibers < cableConfigPanel.FIBERS_MIN ||
            numFibers > maxFibersToTest)
        {
            String message = Res.getStringResource("WP2-1");
            message = MessageFormat.format(message,
                                           new Object[] { new Integer(cableConfigPanel.FIBERS_MIN),
                                                          new Integer(maxFibersToTest) });
            OTDROptionPane.showMessageDialog(null, message);
            return false;
        }

        // check first fiber in range
        int firstFiber;
        try {
            firstFiber = getFirstFiber();
        } catch (NumberFormatException e) {
            // Same mapping as for the fiber count, so a bad first fiber entry fails the range
            // check.
            firstFiber = cableConfigPanel.FIBERS_MIN - 1;
        }
        int firstFiberMin = cableConfigPanel.FIBERS_MIN;
        // With even selected, the lowest allowed first fiber is one above FIBERS_MIN.
        if (isEvenSelected()) firstFiberMin++;
        int firstFiberMax;
        if (isAllSelected()) {
            // In all mode the fibers are consecutive, so first + numFibers - 1 must not pass the
            // limit. For example, a limit of 999 and 100 fibers give a maximum first fiber of 900.
            // In odd or even mode each spare slot moves the start by 2; a limit of 500 and 100
            // fibers give firstFiberMin + 800.
            firstFiberMax = maxFibersToTest - numFibers + 1;
        } else {
            firstFiberMax = firstFiberMin + (maxFibersToTest - numFibers) * 2;
        }
        if (firstFiber < firstFiberMin ||
            firstFiber > firstFiberMax)
        {
            String message = Res.getStringResource("WP2-2");
            message = MessageFormat.format(message,
                                           new Object[] { new Integer(firstFiberMin),
                                                          new Integer(firstFiberMax) });
            OTDROptionPane.showMessageDialog(null, message);
            return false;
        }
        
        // final check
        if (isOddSelected() && firstFiber % 2 == 0) {
            OTDROptionPane.showMessageDialog(null,
                                             Res.getStringResource("WP2-3"));
            return false;
        }
        if (isEvenSelected() && firstFiber % 2 != 0 ) {
            OTDROptionPane.showMessageDialog(null,
                                             Res.getStringResource("WP2-4"));
            return false;
        }
        
        // process header changes
        boolean currentIsStandardHeader = isStandardHeader();
        boolean currentIsCustomHeader = !currentIsStandardHeader;
        // Only one of the two "not loaded" flags can be true, because they compare the last loaded
        // type with the opposite current type. A changed name counts only when the last load was
        // custom.
        boolean standardHeaderNotLoaded = !isStandardHeader && currentIsStandardHeader;
        boolean customHeaderNotLoaded = isStandardHeader && currentIsCustomHeader;
        String currentCustomHeader = getCustomHeader();
        boolean customHeaderFilenameChanged = (!isStandardHeader && !(currentCustomHeader.equals(customHeader)));

        if (standardHeaderNotLoaded) {
            isStandardHeader = true;
            // set standard header now:
            instrument.getTraceManager().setStandardHdrActive(this, properties.getFileFormat());
            testPlan.refreshHeader();
        } else if (customHeaderNotLoaded || customHeaderFilenameChanged) {
            // set custom header now:
            int err = instrument.getTraceManager().setCustomHdrActive(this, getCustomHeader());
            // A nonzero code means the custom header failed to load. T6 turns the code into the
            // text shown to the user.
            if (err != 0) {
                String errStr = T6.getHeaderLoadError(err);
                String msg = errStr + "  " + Res.getStringResource("HDR1");
                String title = Res.getStringResource("HDR2");
                int returnVal = OTDROptionPane.showConfirmDialog(null, msg, title,
                                                                 JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
                // Answering NO leaves the page invalid. Any other result falls back to the
                // standard header.
                if (returnVal == JOptionPane.NO_OPTION) {
                    return false;
                } else {
                    // load standard header
                    setStandardHeader(true);
                    isStandardHeader = true;
                    setCustomHeader("");
                    customHeader = "";

                    instrument.getTraceManager().setStandardHdrActive(this, properties.getFileFormat());
                    testPlan.refreshHeader();
                }
            } else {
                // On success the loaded state is recorded, so an unchanged custom header is not
                // reloaded on the next check.
                testPlan.refreshHeader();
                isStandardHeader = false;
                customHeader = currentCustomHeader;
            }
        }


        return true;
    }

    void setDosFilenameEnabled(boolean filename) {
        autoFilenamePanel.setDOSFilenameEnabled(filename);
    }
    void setBaseFileName(String fname) {
        autoFilenamePanel.setBaseFileName(fname);
    }
    String getBaseFileName() {
        return autoFilenamePanel.getBaseFileName();
    }
    boolean isRapidSave() {
        return saveOptionsPanel.isRapidSaveSelected();
    }
    void setRapidSave(boolean b) {
        saveOptionsPanel.setRapidSaveSelected(b);
    }

    // standard header
    boolean isStandardHeader() {
        return saveOptionsPanel.isStandardHeaderSelected();
    }
    void setStandardHeader(boolean sh) {
        // Sets the tracking field and the panel together. A following checkPage then treats this
        // header type as already loaded and does not activate it.
        isStandardHeader = sh;
        saveOptionsPanel.setStandardHeaderSelected(sh);
    }

    // custom header
    String getCustomHeader() {
        return saveOptionsPanel.getCustomHeader();
    }
    void setCustomHeader(String ch) {
        // Like setStandardHeader, it updates the tracking field as well as the panel.
        customHeader = ch;
        saveOptionsPanel.setCustomHeader(ch);
    }

    public int getNumFibers() {
        return cableConfigPanel.getNumFibers();
    }
    public void setNumFibers(int numFibers) {
        cableConfigPanel.setNumFibers(numFibers);
    }
    public int getFirstFiber() {
        return cableConfigPanel.getFirstFiber();
    }
    public void setFirstFiber(int fiber) {
        cableConfigPanel.setFirstFiber(fiber);
    }
    public int getLastFiber() {
        // Odd or even mode spans twice the fiber count in sequence numbers. For example, with 3
        // digits and 100 fibers, all mode gives 999 - 100 = 899 and odd gives 999 - 200 = 799.
        // Even mode subtracts one more, giving 798.
        int numberOfTests = (isAllSelected() ? getNumFibers() : 2 * getNumFibers());
        int lastFiber = (int)Math.pow(10, autoFilenamePanel.getSequenceDigits()) - 1 - numberOfTests;
        if (isEvenSelected()) lastFiber -= 1;
        return lastFiber;
    }
    boolean isAllSelected() {
        return cableConfigPanel.isAllSelected();
    }
    void setAllSelected(boolean b) {
        cableConfigPanel.setAllSelected(b);
    }
    boolean isOddSelected() {
        return cableConfigPanel.isOddSelected();
    }
    void setOddSelected(boolean b) {
        cableConfigPanel.setOddSelected(b);
    }
    boolean isEvenSelected() {
        return cableConfigPanel.isEvenSelected();
    }
    void setEvenSelected(boolean b) {
        cableConfigPanel.setEvenSelected(b);
    }
}
