package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import javax.swing.ImageIcon;

/**************************************************************************
 *  Instruction for start measurement, show text with icon.
**************************************************************************/
public class InstructionStartPanel extends InstructionPanel
{
	 /**
	  * Loaded once per class from the file next to this class. If it is missing, getResource gives
	  * null and the ImageIcon constructor fails during class initialisation.
	  */
	 private static final ImageIcon icon = new ImageIcon( InstructionStartPanel.class.getResource( "smallAutotest.gif" ) );
	
    /**************************************************************************
     *  Default constructor.
     *  Call parameterized constructor with default strings.
    **************************************************************************/
    public InstructionStartPanel()
    {
		// Default texts: I1 on the left, and I2 beside the autotest icon on the right.
		this(otdrBaseRes.getStringResource("I1"),
			 otdrBaseRes.getStringResource("I2"));
    }

    /**************************************************************************
    *  Parameterized constructor, as called with defined texts.
   **************************************************************************/
    public InstructionStartPanel(String strLeft, String strRight)
    {
    	super( strLeft, strRight, icon );
    }
}
