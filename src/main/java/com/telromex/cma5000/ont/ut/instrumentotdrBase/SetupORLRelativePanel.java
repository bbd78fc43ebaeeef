/*
 * Two radio buttons choose the ORL reference, stored as index 0 or 1. refresh and
 * restoreFactoryDefaults select a button from user or default settings, and updateProperties
 * writes the chosen index back.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class SetupORLRelativePanel extends SetupPropertiesPanel {

	private JRadioButton[] radRelative;

	public SetupORLRelativePanel ( OTDRProperties properties) {

		super ( properties );

		radRelative = new JRadioButton [2];
		radRelative[0] = new BigRadioButton (otdrBaseRes.getStringResource("SU55"));
		radRelative[1] = new BigRadioButton (otdrBaseRes.getStringResource("SU56"));

		ButtonGroup groupRelative = new ButtonGroup();
		// The constructor does not call refresh, so neither button is selected until a refresh.
		setLayout( new GridLayout(2, 1) );
		for ( int i=0 ; i<2 ; i++ ) {
			add ( radRelative[i] );
			groupRelative.add( radRelative[i] );
		}
	}

	/* (non-Javadoc)
	 * @see com.telromex.cma5000.ont.ut.framework.SetupPage#getTitle()
	 */
	public String getTitle()
	{
		return otdrBaseRes.getStringResource("SUTTL16");
	}

	public void refresh()
	{
		refresh( properties.getUserSettings() );
	}

	public void restoreFactoryDefaults()
	{
		refresh( properties.getDefaultSettings() );
	}

	private void refresh( OTDRPropertySettings propertySettings)
	{
		setRelativeTo( propertySettings.getORLRelative() );
	}

	public void updateProperties()
	{
		properties.setORLRelative( getRelativeTo() );
	}

	public void validateSettings() throws SetupConfirmationException {}

	/**
	 * Enables/Disables whole panel.
	 */
	public void enable(boolean enable) {
		// Every child is a radio button, so this toggles both choices.
		Component [] components = getComponents();
		for (int i=0; i< components.length; ++i)
			components[i].setEnabled(enable);
	}

	int getRelativeTo()
	{
		// Any state other than button 0 selected, including no selection, maps to 1.
		return radRelative[0].isSelected() ? 0 : 1;
	}

	void setRelativeTo( int RelativeTo )
	{
		// An index outside 0..1 is ignored, and the previous selection stays.
		try
		{
			radRelative[RelativeTo].setSelected(true);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			//Illegal value -> ignore
		}
	}
}
