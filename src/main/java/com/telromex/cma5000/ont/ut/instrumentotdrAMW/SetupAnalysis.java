/*
 * Builds the analysis setup page. Three property panels are built around the instrument's
 * OTDRProperties or the instrument itself, stored in the inherited panels array, and laid out with
 * two panels over one. An on-screen keypad is added below them only when no physical keyboard is
 * present, and getTitle supplies the page's localized title.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeypadDPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoAnalyzePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupForceEndPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupThresholdsPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

class SetupAnalysis extends SetupHostPanel
{
	private SetupAutoAnalyzePanel setupAutoAnalyzePanel;

	public SetupAnalysis(otdrAMW instrument, int[] wavelengths)
	{
	    OTDRProperties properties = instrument.getProperties();

	    // setupAutoAnalyzePanel is the same object placed at panels[2]. It is configured here
	    // before it joins the array.
	    setupAutoAnalyzePanel = new SetupAutoAnalyzePanel(properties);
	    setupAutoAnalyzePanel.enableAutoAnalyse(false);
	    setupAutoAnalyzePanel.addVisibleAutoSync();

		// The array order fixes the layout below: entries 0 and 1 fill the top row, and entry 2
		// fills the lower-right cell.
		panels = new SetupPropertiesPanel[]
		{
			new SetupThresholdsPanel(properties),
			new SetupForceEndPanel(instrument),
			setupAutoAnalyzePanel
		};

		JPanel upPanel = new JPanel(new GridLayout(1,2, 5, 0));
		upPanel.add(panels[0]);
		upPanel.add(panels[1]);
		
		JPanel lowPanel = new JPanel(new GridLayout(1,2, 5, 0));
		// An empty placeholder fills the lower-left cell, so panels[2] takes the right half and
		// lines up under panels[1].
		lowPanel.add(new JPanel());
		lowPanel.add(panels[2]);

		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(upPanel, BorderLayout.NORTH);
		mainPanel.add(lowPanel, BorderLayout.CENTER);

	    setLayout(new BorderLayout());
	    // Placed at NORTH, the form keeps its preferred height, and the keypad at CENTER gets the
	    // remaining space.
	    add(mainPanel, BorderLayout.NORTH);
	    if (!Keyboard.hasPhysicalKeyboard()) {
			KeypadDPanel keyPad = new KeypadDPanel();
			keyPad.setLayout(new BoxLayout(keyPad, BoxLayout.X_AXIS));
			keyPad.setBorder(BorderFactory.createEmptyBorder(30, 20, 30, 20));
	        add(keyPad, BorderLayout.CENTER);	    	
	    }
	}

    public String getTitle()
    {
	    return Res.getStringResource(ResKeys.SETUP_TITLE_ANALYSIS);
    }

}
