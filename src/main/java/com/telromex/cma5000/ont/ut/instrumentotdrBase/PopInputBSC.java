/*
 * Shows a dialog for entering one BSC value, prefilled with the current value, and adds an
 * on-screen keypad when there is no physical keyboard. OK parses the entry; if it falls outside
 * OTDRProperties.BSC_MIN to BSC_MAX, a message names the limits and the dialog stays open, and
 * otherwise the dialog closes. After that, getBSC and isCanceled report the outcome.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeypadDPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class PopInputBSC extends PopScreen implements ActionListener
{	
	private JButton btnOK;
	private PDoubleTextField textBSC;
	/**
	 * The value passed in; isCanceled compares the accepted value with it.
	 */
	private double lastBSC;
	private double newBSC;
	
	PopInputBSC( double bsc )
	{	super();
		lastBSC = bsc;

		JLabel labelBSC  = new PLabel(this, otdrBaseRes.getStringResource("L13"), SwingConstants.CENTER);
		textBSC = new PDoubleTextField(this, String.valueOf( bsc ), false );
		textBSC.setPreferredSize( new Dimension(50, 40) );

		btnOK  = new PButton(this, otdrBaseRes.getStringResource("L15"));
		
		JPanel mainPanel = new JPanel( new BorderLayout() );
		if (Keyboard.hasPhysicalKeyboard()) {
			mainPanel.add( textBSC, BorderLayout.CENTER );
		} else {
			JPanel midPanel = new JPanel( new BorderLayout() );
			midPanel.add( textBSC, BorderLayout.NORTH );
			midPanel.add( new KeypadDPanel(), BorderLayout.CENTER );
			mainPanel.add( midPanel, BorderLayout.CENTER );	
		}

		mainPanel.add( labelBSC, BorderLayout.NORTH );
		mainPanel.add( btnOK, BorderLayout.SOUTH );
		
		getContentPane().add(mainPanel);		
		mainPanel.setBorder(BorderFactory.createEtchedBorder());
		pack();
		// The size is set explicitly after pack, since the keypad layout needs the taller
		// 300-pixel height and the plain field only 100.
		setSize( new Dimension( 300, Keyboard.hasPhysicalKeyboard() ? 100 : 300) );
		center(CENTERED_SCREEN);
		btnOK.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		if ( e.getSource() == btnOK )
		{
			try {
				// Unparseable text becomes 0.0 and is then judged by the range check like any
				// other number.
				newBSC = textBSC.getDoubleValue();
			}
			catch( NumberFormatException ne )
			{ newBSC = 0.0; }

			// Written as a negated in-range test so that a NaN result also fails, since every
			// comparison with NaN is false.
			if ( !(newBSC >= OTDRProperties.BSC_MIN && newBSC <= OTDRProperties.BSC_MAX) )
			{	DecimalFormat decimalFormat = new DecimalFormat();
				decimalFormat.setMaximumFractionDigits( OTDRProperties.BSC_FRACTION_DIGITS );
				decimalFormat.setMinimumFractionDigits( OTDRProperties.BSC_FRACTION_DIGITS );
			
				// Both limits are formatted with BSC_FRACTION_DIGITS decimals and filled into the
				// message's two placeholders.
				OTDROptionPane.showMessageDialog(null, MessageFormat.format(otdrBaseRes.getStringResource( "BSC1" ), new String[] {decimalFormat.format( OTDRProperties.BSC_MIN ), decimalFormat.format( OTDRProperties.BSC_MAX )} ));
				textBSC.requestFocus();
			}
			else
				dispose();
				
		}
	}
	
	/**
	 * True when the accepted value equals the starting one, so confirming an unchanged value
	 * counts as cancelled.
	 */
	boolean isCanceled()
	{
		return( newBSC == lastBSC );
	}

	double getBSC()
	{
		return( newBSC );
	}
	      
}
