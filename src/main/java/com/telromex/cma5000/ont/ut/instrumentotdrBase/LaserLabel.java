package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import javax.swing.JLabel;

/**
  * LaserLabel is a blinking label that indicates when the laser
  * is on and off.
  */
public class LaserLabel extends BlinkingLabel{
	/**
	 * Both texts are read once, when the class loads.
	 */
	private static final String laserOn = otdrBaseRes.getStringResource("LS0");
	private static final String laserOff = otdrBaseRes.getStringResource("LS1");

	public LaserLabel(){
		super(laserOn, laserOff);
	
		// The throwaway JLabel only supplies the default label font, which is then scaled to 18
		// points.
		JLabel temp = new JLabel();
		setFont(temp.getFont().deriveFont(18f));
		// These are fixed absolute bounds.
		setBounds(440,15,150,50);
	}
}
