/*
 * Builds a grid of check boxes, one per supported test wavelength, and reports which wavelengths
 * are enabled and selected. Wavelength values map to box indexes by binary search over the sorted
 * wavelengths array. So each per-wavelength method ignores, or reports false for, a value not in
 * the list. Boxes join the panel only when setWavelengthEnabled enables them, so the order of
 * those calls sets their grid positions. Every click calls refresh on the owning wizard page.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.SwingConstants;

/**
 * This panel is used in the OTDRWizard to setup test wavelengths
 */
class SetupTestWavelengthPanel extends SetupPanel
{
    /**
     * Slots in the array returned by getSelectedWavelengths, in the same order as the wavelengths
     * array.
     */
    private static final int LASER_850 = 0;
    private static final int LASER_1244 = 1;
    private static final int LASER_1300 = 2;
    private static final int LASER_1310 = 3;
    private static final int LASER_1380 = 4;
    private static final int LASER_1383 = 5;
    private static final int LASER_1410 = 6;
    private static final int LASER_1490 = 7;
    private static final int LASER_1550 = 8;
    private static final int LASER_1625 = 9;
    private int[] wavelengths;
    private BigCheckBox[] waveLenCheckBox;
	private TPWizardPageParameters wizardPage;
    private int numLasers;

    SetupTestWavelengthPanel(TPWizardPageParameters page)
    {
	wizardPage = page;
        // Must stay in ascending order, because Arrays.binarySearch gives unspecified results on
        // an unsorted array.
        wavelengths = new int[]{850, 1244, 1300, 1310, 1380, 1383, 1410, 1490, 1550, 1625};
        numLasers = wavelengths.length;
        waveLenCheckBox = new BigCheckBox[numLasers];
        for (int i = 0; i < numLasers; i++)
        {
            waveLenCheckBox[i] = new BigCheckBox(String.valueOf(wavelengths[i]));
       }

        // The row count is fixed and GridLayout adds columns as needed, so ten added boxes lay out
        // as four rows of three columns.
        setLayout(new GridLayout(4, 2));


        waveLenCheckBox[0] = new BigCheckBox(String.valueOf(wavelengths[0])+" ");
        waveLenCheckBox[1] = new BigCheckBox(String.valueOf(wavelengths[1]));
        waveLenCheckBox[2] = new BigCheckBox(String.valueOf(wavelengths[2]));
        waveLenCheckBox[3] = new BigCheckBox(String.valueOf(wavelengths[3]));
        waveLenCheckBox[4] = new BigCheckBox(String.valueOf(wavelengths[4]));
        waveLenCheckBox[5] = new BigCheckBox(String.valueOf(wavelengths[5]));
        waveLenCheckBox[6] = new BigCheckBox(String.valueOf(wavelengths[6]));
        waveLenCheckBox[7] = new BigCheckBox(String.valueOf(wavelengths[7]));
        waveLenCheckBox[8] = new BigCheckBox(String.valueOf(wavelengths[8]));
        waveLenCheckBox[9] = new BigCheckBox(String.valueOf(wavelengths[9]));

	  // A single listener is shared by all boxes, so every click calls the wizard page's refresh
	  // and the page sees the new selection at once.
	  ActionListener actList = new ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		    wizardPage.refresh();
		}
	    };
	for (int i = 0; i < numLasers; i++)
        {
            waveLenCheckBox[i].setHorizontalAlignment(SwingConstants.CENTER);
	       waveLenCheckBox[i].addActionListener(actList);
        }
    }

    public String getTitle()
    {
        return Res.getStringResource("WZ0");
    }

    public void validateSettings() throws SetupConfirmationException
    {
    }

    public void enable(boolean enable)
    {
        for (int i = 0; i < numLasers; i++)
        {
        waveLenCheckBox[i].setEnabled(enable);
       }
    }

    public void refresh()
    {
    }

    /**
     * Enables or disables a wavelength option.
     */
    void setWavelengthEnabled(int wavelength, boolean enable)
    {
        // A negative result means the wavelength is not in the list, and then the call does
        // nothing. Enabling also adds the box to the panel, and adding a box already present moves
        // it to the end of the grid. Disabling never removes a box.
        int wavIndex = Arrays.binarySearch(wavelengths, wavelength);
	if (wavIndex >= 0)
        {
            waveLenCheckBox[wavIndex].setEnabled(enable);
            if (enable)
                add(waveLenCheckBox[wavIndex]);
	}
    }

    /**
     * Returns true if the wavelength option is enabled.
     */
    boolean getWavelengthEnabled(int wavelength)
    {
        int wavIndex = Arrays.binarySearch(wavelengths, wavelength);
	if (wavIndex < 0)
	    return false;
	else
	    return waveLenCheckBox[wavIndex].isEnabled();
    }
	
    /**
     * Selects or deselects a wavelength.
     */
    void setWavelengthSelected(int wavelength, boolean select)
    {
        int wavIndex = Arrays.binarySearch(wavelengths, wavelength);
	if (wavIndex >= 0)
	    waveLenCheckBox[wavIndex].setSelected(select);
    }

    /**
     * Returns true if the wavelength is selected.
     */
    boolean getWavelengthSelected(int wavelength)
    {
        int wavIndex = Arrays.binarySearch(wavelengths, wavelength);
	if (wavIndex < 0)
            return false;
	else
            return waveLenCheckBox[wavIndex].isSelected();
    }

    /**
     * Returns the number of wavelengths enabled and selected.
     */
    int getNumSelected()
    {
        // A box counts only when it is both checked and enabled, so a checked box that was later
        // disabled is ignored. getWavelengthSelected, by contrast, does not look at the enabled
        // state.
        int numSelected = 0;
        for (int i = 0; i < numLasers; i++)
        {
            if (waveLenCheckBox[i].isSelected() && waveLenCheckBox[i].isEnabled())
	            numSelected++;
	}
	return numSelected;
    }

    /**
     * Retrieve a list of selected Wavelengths.
     */
    boolean[] getSelectedWavelengths()
    {
        // Slot i holds whether the wavelength the test plan reports for laser index i is checked,
        // and a wavelength outside the list yields false. Unlike getNumSelected, the enabled state
        // is not considered here.
        boolean[] selected = new boolean[10];
        selected[LASER_850] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_850));
        selected[LASER_1244] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1244));
        selected[LASER_1300] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1300));
        selected[LASER_1310] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1310));
        selected[LASER_1380] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1380));
        selected[LASER_1383] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1383));
        selected[LASER_1410] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1410));
        selected[LASER_1490] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1490));
	    selected[LASER_1550] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1550));
        selected[LASER_1625] = getWavelengthSelected(otdrPONTestPlan.getWavelength(LASER_1625));
        return selected;
    }
}
