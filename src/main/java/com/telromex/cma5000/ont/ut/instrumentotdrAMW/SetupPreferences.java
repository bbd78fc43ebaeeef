/*
 * Gathers five property panels, all built from the same OTDRProperties object, into one host panel
 * laid out on a three-row, two-column grid. The accessors reach into fixed array slots: 0 for
 * units and 2 for file format. Reordering the array would break the casts in getFileFormat and
 * isFileExtensionForced.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupFileFormatPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPreTestLiveFiberPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupReflCalculationPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupUnitPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupWavSettingsPanel;

import java.awt.GridLayout;

class SetupPreferences extends SetupHostPanel
{
	//------
	// ctors
	//------
	public SetupPreferences(OTDRProperties aInstrumentProperties)
	{
		// panels is inherited from SetupHostPanel; its length of 5 must match the loop bound
		// below.
		this.panels = new SetupPropertiesPanel[5];

		panels[0]	= new SetupUnitPanel( aInstrumentProperties );
		panels[1]	= new SetupWavSettingsPanel( aInstrumentProperties );
		panels[2]	= new SetupFileFormatPanel( aInstrumentProperties );
		panels[3]	= new SetupReflCalculationPanel( aInstrumentProperties );		
		panels[4]	= new SetupPreTestLiveFiberPanel( aInstrumentProperties );

		// A 3 by 2 grid has six cells, so with five panels the last cell stays empty.
		setLayout( new GridLayout(3, 2) );
		for(int i=0; i<5; i++)
		{
			add(panels[i]);
		}
	}

	
	void disableUnitSelection()
	{
		// Slot 0 holds the SetupUnitPanel, so this greys out only unit selection.
		panels[0].enable( false );
	}
	
	int getFileFormat()
	{
		return ((SetupFileFormatPanel)panels[2]).getFileFormat();
	}


	boolean isFileExtensionForced()
	{
		return ((SetupFileFormatPanel)panels[2]).isForceFileExtension();
	}
	

	//--------------------
	// overriden functions
	//--------------------
	public String getTitle()
	{
		return Res.getStringResource("S1");
	}
}
