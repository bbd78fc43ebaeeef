package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 *  Color Dispersion Calibration dialog
 * <br><br>
 * This dialog displays calibration progress during color dispersion calibration.
 */
class CDCalibrationDlg extends CMA5000JDialog
{

	/** Progress indicator for color dispersion calibration time remaining */	
	private JProgressBar progressSeconds = new JProgressBar();
	
	private otdrBase         instrument;

	/**
	 * Stays 0 until setSecondsTotal is called; before that, setSecondsRemaining computes negative
	 * progress values.
	 */
	private int secondsTotal = 0;

  /**
   * Create the color dispersion calibration dialog
   */
	CDCalibrationDlg(otdrBase instrument) 
  {
		this.instrument = instrument;
    Container cp = getContentPane();
    
		cp.setLayout(new BorderLayout());
		JLabel   labelCalibration = new JLabel();
    labelCalibration.setFont(new Font("Dialog", Font.BOLD, 28));
    labelCalibration.setHorizontalAlignment(SwingConstants.CENTER);
    labelCalibration.setText(""); 

		JPanel   jPanel1 = new JPanel();
    jPanel1.setLayout(new BorderLayout());

    setResizable(false);
		setModal(true);
    progressSeconds.setFont(new Font("Dialog", Font.BOLD, 28));
		progressSeconds.setStringPainted(true);

    cp.add(jPanel1,BorderLayout.CENTER);
    jPanel1.add(labelCalibration,BorderLayout.NORTH);
    jPanel1.add(progressSeconds,BorderLayout.CENTER);

		labelCalibration.setText(otdrBaseRes.getStringResource("CAL1"));
    setSize(new Dimension(400,100));
    center(CENTERED_SCREEN);
		removeTitleBar();
	}
	
  /**
   * Set the time remaining (in seconds) before this calibration is complete
   * @param secondsRemaining Time remaining in calibration
   */
	void setSecondsRemaining(int secondsRemaining) 
  {
		// The bar shows elapsed time: a total of 60 with 45 remaining gives value 15 of 60, while
		// the text shows the remaining 45 in brackets.
		progressSeconds.setValue(secondsTotal - secondsRemaining);
		progressSeconds.setString(otdrBaseRes.getStringResource("CAL2") +  " [" + secondsRemaining + "]");
	}

	void setSecondsTotal(int secondsTotal) 
  {
		// Call this before any setSecondsRemaining so the range and the elapsed calculation use
		// the same total.
		this.secondsTotal = secondsTotal;
		progressSeconds.setMinimum(0);
		progressSeconds.setMaximum(secondsTotal);
    // Starts the bar empty, at value 0.
    setSecondsRemaining(secondsTotal);
	}

  /**
   * A stop request asks the instrument to stop the test rather than closing the dialog.
   */
  protected void handleStopRequest()
  {
    instrument.requestStopTest();  
  }
}
