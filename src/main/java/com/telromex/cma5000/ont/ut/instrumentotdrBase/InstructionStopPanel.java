/*
 * Instruction panel that pairs a left and a right text with a stop icon; the default constructor
 * takes both texts from the resource table.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import javax.swing.ImageIcon;

/**************************************************************************
 *  Instruction for stop measurement, show text with icon.
**************************************************************************/
public class InstructionStopPanel extends InstructionPanel
{
	 /**
	  * Loaded once when the class initialises, from an image beside this class, and shared by
	  * every instance.
	  */
	 private static final ImageIcon icon = new ImageIcon( InstructionStopPanel.class.getResource( "smallStop.gif" ) );
	
    /**************************************************************************
     *  Default constructor, using default strings.
    **************************************************************************/
    public InstructionStopPanel()
    {
		super(otdrBaseRes.getStringResource("I1"),
			  otdrBaseRes.getStringResource("I4"), icon);
    }

    /**************************************************************************
    *  Parameterized constructor, as called with defined texts.
   **************************************************************************/
    public InstructionStopPanel(String strLeft, String strRight)
    {
    	// Custom texts keep the same stop icon.
    	super( strLeft, strRight, icon );
    }
}
