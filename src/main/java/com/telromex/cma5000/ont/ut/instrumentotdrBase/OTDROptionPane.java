package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Static methods for showing JOptionPane dialogs; JOptionPane's shared root Frame is used as
 * owner when none is given.
 *
 */
public class OTDROptionPane
{
	public static void showMessageDialog(Frame owner, Object message)
	{
		JOptionPane.showMessageDialog(getParent(owner), message);
	}

	public static int showConfirmDialog(Frame owner, Object message, String title, int optionType, int messageType)
	{
		return JOptionPane.showConfirmDialog(getParent(owner), message, title, optionType, messageType);
	}

	private static Component getParent(Frame owner)
	{
		Frame frame = owner;
		
		if (frame == null)
		{
			// Without an owner, the shared root Frame of JOptionPane is used. That Frame is never
			// shown and only parents the dialog.
			frame = JOptionPane.getRootFrame();
		}
		
		return frame;
	}
}
