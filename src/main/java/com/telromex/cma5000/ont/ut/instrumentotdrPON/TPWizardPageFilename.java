/*
 * Builds a wizard page that lays out an auto-filename panel, a cable-configuration panel and a
 * save-options panel, and checks them before the wizard moves on. checkPage validates the filename
 * first, then the fiber count and start fiber against the range the sequence digits allow. After
 * that it applies any header change through the instrument's trace manager and asks the test plan
 * to refresh its header. The isStandardHeader and customHeader fields remember the header last
 * applied, so checkPage reloads only when the save-options panel differs from them.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.T6;

import java.awt.Rectangle;

import javax.swing.JOptionPane;

public class TPWizardPageFilename extends PONTestPlanWizardPage
{
    private SetupAutoFilenamePanel autoFilenamePanel;
    private otdrPONTestPlan testPlan;
    private SetupCableConfigPanel cableConfigPanel;
    private SetupSaveOptionsPanel saveOptionsPanel;
    private otdrPON instrument;
    private OTDRProperties properties;
    /**
     * Last applied header choice. The setters below update these fields together with the panel,
     * so a value set through them is treated as already loaded.
     */
    private boolean isStandardHeader = false;
    private String customHeader = "";


    public TPWizardPageFilename(otdrPONTestPlan plan, SetupAutoFilenamePanel panel, otdrPON instr)
    {
        super("WP2");
        instrument = instr;
        testPlan = plan;
        properties = instrument.getProperties();
        autoFilenamePanel = panel;
        add(autoFilenamePanel);

        cableConfigPanel = new SetupCableConfigPanel(panel);
        add(cableConfigPanel);
    
        saveOptionsPanel = new SetupSaveOptionsPanel();
        add(saveOptionsPanel);
    }

    public void doLayout()
    {
        // Children are placed by hand. The auto-filename panel takes the top 13/20 of the working
        // height, and the other two panels split the bottom 7/20 side by side. With a working
        // height of 200, the top panel is 130 high and each bottom panel is 70 high, starting 130
        // below the selector area.
        final int marginWidth = LEFT_BORDER;
        final int selectorHeight = STEP_LABEL_Y_OFFSET;
        final int bottomMarginHeight = marginWidth;
        int workingHeight = getHeight() - selectorHeight - bottomMarginHeight;
        int workingWidth = getWidth() - marginWidth - marginWidth;
        autoFilenamePanel.setBounds(new Rectangle(
            marginWidth,
            selectorHeight,
            workingWidth,
            workingHeight * 13 / 20));
        cableConfigPanel.setBounds(new Rectangle(
            marginWidth,
            selectorHeight + (workingHeight * 13 / 20),
            workingWidth / 2 - marginWidth,
            workingHeight * 7 / 20));
        // The right panel starts one extra margin past the midpoint, which leaves a gap between
        // the two bottom panels.
        saveOptionsPanel.setBounds(new Rectangle(
            marginWidth + workingWidth / 2 + marginWidth,
            selectorHeight + (workingHeight * 13 / 20),
            workingWidth / 2 - marginWidth,
            workingHeight * 7 / 20));
    }

    public boolean checkPage()
    {
        // Validate Filename
        if (autoFilenamePanel.isDOSFilenameEnabled()
            && autoFilenamePanel.getBaseFileName().equals(""))
        {
            OTDROptionPane.showMessageDialog(null, Res.getStringResource("WP2-5"));
            return false;
        }
        else if (autoFilenamePanel.isDOSFilenameEnabled()
            && autoFilenamePanel.getSequenceDigits() == 0)
        {
            OTDROptionPane.showMessageDialog(null, Res.getStringResource("WP2-6"));
            return false;
        }

        // Validate Setup Cable Config.
        int maxSequence = (int)(Math.pow(10.0, autoFilenamePanel.getSequenceDigits()) - 1);
        // maxSequence is the largest number that fits the sequence digits, for example 999 for
        // three digits. Counting only odd numbers up to it allows 500 fibers, and counting only
        // even numbers allows 499.
        int maxFibersToTest = maxSequence;
        if (isOddSelected())
            maxFibersToTest = (maxSequence / 2) + 1;
        if (isEvenSelected())
            maxFibersToTest = maxSequence / 2;
        int numFibersToTest;
        try
        {
            numFibersToTest = getNumFibers();
        }
        catch (NumberFormatException nfe)
        {
            // An unparsable count is forced just below the minimum, so it fails the range check
            // and shows the same message.
            numFibersToTest = SetupCableConfigPanel.NUM_FIBERS_TO_TEST_MIN - 1;
        }
        if (numFibersToTest < SetupCableConfigPanel.NUM_FIBERS_TO_TEST_MIN || numFibersToTest > maxFibersToTest)
        {
            OTDROptionPane.showMessageDialog(null, java.text.MessageFormat.format(
                Res.getStringResource("WP2-1"),
                new Integer(SetupCableConfigPanel.NUM_FIBERS_TO_TEST_MIN),
                new Integer(maxFibersToTest)));
            return false;
        }
        int numStartFiber;
        try
        {
            numStartFiber = getFirstFiber();
        }
        catch (NumberFormatException nfe)
        {
            // As above, an unparsable start fiber is forced below the minimum so that the range
            // check rejects it.
            numStartFiber = SetupCableConfigPanel.NUM_FIRST_FIBER_MIN - 1;
        }
        // With odd or even only, the start range doubles. For 3 digits, odd, 10 fibers: max start
        // 2*(500-10)+1=981, and the last fiber is 981+18=999. For even: min 2, max 980, last 998.
        // For all: max 999-10+1=990, last 999.
        int minStartFiber = SetupCableConfigPanel.NUM_FIRST_FIBER_MIN;
        if (isEvenSelected())
            minStartFiber = SetupCableConfigPanel.NUM_FIRST_FIBER_MIN + 1;
        int maxStartFiber = maxFibersToTest - numFibersToTest;
        if (!isAllSelected())
            maxStartFiber = (2 * maxStartFiber) + minStartFiber;
        else
            maxStartFiber++;
        if (numStartFiber < minStartFiber || numStartFiber > maxStartFiber)
        {
            OTDROptionPane.showMessageDialog(null,java.text.MessageFormat.format(
                Res.getStringResource("WP2-2"),
                new Integer(minStartFiber), new Integer(maxStartFiber)));
            return false;
        }
        // The range check alone lets a start fiber of the wrong parity through. These two checks
        // reject an even start under odd-only and an odd start under even-only.
        if (isOddSelected() && (numStartFiber % 2 == 0))
        {
            OTDROptionPane.showMessageDialog(null, Res.getStringResource("WP2-3"));
            return false;
        }
        if (isEvenSelected() && (numStartFiber % 2 != 0))
        {
            OTDROptionPane.showMessageDialog(null, Res.getStringResource("WP2-4"));
            return false;
        }
        
        // Validate Save Options.
        boolean newIsStandardHeader = isStandardHeader();
        // Header work runs only after every filename and cable check has passed. A change is
        // detected by comparing the panel's radio buttons and path with the fields that hold the
        // last applied header.
        boolean newIsCustomHeader = !newIsStandardHeader;
        boolean changeToStandard = !isStandardHeader && newIsStandardHeader;
        boolean changeToCustom = isStandardHeader && newIsCustomHeader;
        String newCustomHeader = getCustomHeader();

        // Switching to standard reloads the standard header for the current file format. Its
        // outcome is not checked, and the page is accepted.
        if (changeToStandard)
        {
            // Load standard header.
            isStandardHeader = true;
            instrument.getTraceManager().setStandardHdrActive(this,
                    properties.getFileFormat());
            testPlan.refreshHeader();
            return true;
        }
        else if (changeToCustom
                || !isStandardHeader && !newCustomHeader.equals(customHeader))
        {
            // Load new custom header file.
            int ret = instrument.getTraceManager().setCustomHdrActive(this,
                    getCustomHeader());
            
            // Header loaded o.k.
            if (ret == 0)
            {
                // The fields are updated only after a successful load, so a failed load is tried
                // again on the next checkPage.
                testPlan.refreshHeader();
                isStandardHeader = false;
                customHeader = newCustomHeader;
                return true;
            }

            // Header failed to load. Notify user and offer to use the
            // standard header.
            String loadError = T6.getHeaderLoadError(ret);
            // Answering No keeps the user on this page with the custom header unchanged. Any other
            // answer, including closing the dialog, falls back to the standard header.
            int response = OTDROptionPane.showConfirmDialog(null, 
                    loadError + "  " + Res.getStringResource(("HDR1")),
                    Res.getStringResource("HDR2"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.ERROR_MESSAGE);
            if (response == JOptionPane.NO_OPTION)
            {
                // No button pushed.
                return false;
            }
            else
            {
                // Load standard header.
                setStandardHeader(true);
                // The custom path is cleared in both the panel and the field, so the fallback is
                // recorded as the applied state.
                isStandardHeader = true;
                setCustomHeader("");
                customHeader = "";
                instrument.getTraceManager().setStandardHdrActive(this,
                        properties.getFileFormat());
                testPlan.refreshHeader();
                return true;
            }
        }
        // Reached when the header choice and path are unchanged, so nothing is reloaded.
        return true;
    }
    
    void setBaseFileName(String baseFileName)
    {
        autoFilenamePanel.setBaseFileName(baseFileName);
    }
    
    String getBaseFileName()
    {
        return autoFilenamePanel.getBaseFileName();
    }

    boolean isRapidSave()
    {
        return saveOptionsPanel.isRapidSaveSelected();
    }

    void setRapidSave(boolean rapidSave)
    {
        saveOptionsPanel.setRapidSaveSelected(rapidSave);
    }

    boolean isStandardHeader()
    {
        return saveOptionsPanel.isStandardHeaderSelected();
    }

    void setStandardHeader(boolean isStandard)
    {
        isStandardHeader = isStandard;
        saveOptionsPanel.setStandardHeaderSelected(isStandard);
    }

    String getCustomHeader()
    {
        return saveOptionsPanel.getCustomHeader();
    }

    void setCustomHeader(String customHeaderPath)
    {
        customHeader = customHeaderPath;
        saveOptionsPanel.setCustomHeader(customHeaderPath);
    }
    
    public int getNumFibers()
    {
        return cableConfigPanel.getNumFibers();
    }
    
    public void setNumFibers(int numFibers)
    {
        cableConfigPanel.setNumFibers(numFibers);
    }
    
    public int getFirstFiber()
    {
        return cableConfigPanel.getFirstFiber();
    }
    
    public void setFirstFiber(int firstFiber)
    {
        cableConfigPanel.setFirstFiber(firstFiber);
    }
    
    public int getLastFiber()
    {
        // Each fiber counts once when all are selected and twice otherwise. The result is the
        // highest sequence number minus that total, and one less again for even-only. For three
        // digits and 10 fibers, all gives 999-10=989, odd gives 999-20=979, and even gives 978.
        int totalTests = isAllSelected() ? getNumFibers() : getNumFibers() * 2;
        int maxSequenceNumber = ((int)Math.pow(10.0, autoFilenamePanel.getSequenceDigits())
            - 1) - totalTests;
        return isEvenSelected() ? maxSequenceNumber - 1: maxSequenceNumber;
    }
    
    boolean isAllSelected()
    {
        return cableConfigPanel.isAllSelected();
    }

    void setAllSelected(boolean allSelected)
    {
        cableConfigPanel.setAllSelected(allSelected);
    }

    boolean isOddSelected()
    {
        return cableConfigPanel.isOddSelected();
    }

    void setOddSelected(boolean oddSelected)
    {
        cableConfigPanel.setOddSelected(oddSelected);
    }

    boolean isEvenSelected()
    {
        return cableConfigPanel.isEvenSelected();
    }

    void setEvenSelected(boolean evenSelected)
    {
        cableConfigPanel.setEvenSelected(evenSelected);
    }
    
}
