/*
 * Edits four analysis thresholds: end of fiber, loss, reflectance and pass/fail. Each is picked
 * from a spinner whose list the constructor builds by counting down from an OTDRProperties maximum
 * to its minimum. The end of fiber, loss and pass/fail spinners hold formatted strings, while the
 * reflectance spinner holds Integer objects, so the getters parse strings back to doubles but cast
 * the reflectance selection directly. refresh and restoreFactoryDefaults load user or default
 * settings through the setters, and updateProperties hands all four current values to properties
 * in one call.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinList;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SetupThresholdsPanel extends SetupPropertiesPanel {
	private CMA5000DecimalFormat formatLossExc = null;
	private CMA5000DecimalFormat formatEndOfFiber = null;
	private CMA5000DecimalFormat formatPassFail = null;

	protected CMA5000JSpinList spinEndOfFiber;    
	protected CMA5000JSpinList spinLossExceeds; 
	protected CMA5000JSpinList spinReflExceeds;
	protected CMA5000JSpinList spinPassFail;

	public SetupThresholdsPanel(OTDRProperties props) {
		super(props);
                
		BigLabel lblEndOfFiber =
			new BigLabel(otdrBaseRes.getStringResource("SU22") + ":");
		JLabel lblReport =
			new JLabel("   " + otdrBaseRes.getStringResource("SU23") + ":");
		BigLabel lblLossExceeds =
			new BigLabel(otdrBaseRes.getStringResource("SU24") + ":");
		JLabel lblOR =
			new JLabel("-" + otdrBaseRes.getStringResource("SU25") + "-", SwingConstants.CENTER);
		BigLabel lblReflExceeds =
			new BigLabel(otdrBaseRes.getStringResource("SU26") + ": ");
		JLabel lblSecondary =
			new JLabel(otdrBaseRes.getStringResource("SU27"), SwingConstants.CENTER);
		BigLabel lblPassFail = new BigLabel(otdrBaseRes.getStringResource("SU28") + ": ");
		// One unit label is made per spinner row, each with the same resource text, because a
		// Swing component can belong to only one parent.
		int cntDB = 4;
		JLabel[] lblDB = new JLabel[cntDB];
		for (int i=0; i<cntDB; i++)
			lblDB[i] = new BigLabel(otdrBaseRes.getStringResource("SUC2"));

		lblReport.setForeground(Color.red);
                
		formatEndOfFiber = new CMA5000DecimalFormat();
		formatEndOfFiber.setMaximumFractionDigits(1);
		formatEndOfFiber.setMinimumFractionDigits(1);
                
		int size_EndOfFiber = 149;
		Vector vec_EndOfFiber = new Vector(size_EndOfFiber);
		// Steps down from MAX to MIN and formats each value with one fraction digit, the form
		// setEndOfFiber looks up. The size above is an initial capacity only and does not limit
		// the count.
		for (double i=OTDRProperties.THRESHOLD_END_OF_FIBER_MAX; i>=OTDRProperties.THRESHOLD_END_OF_FIBER_MIN; i-=OTDRProperties.THRESHOLD_END_OF_FIBER_INC)
			vec_EndOfFiber.add(formatEndOfFiber.format(i));
                
		formatLossExc = new CMA5000DecimalFormat();
		formatLossExc.setMaximumFractionDigits(2);
		formatLossExc.setMinimumFractionDigits(2);
                
		int size_LossExc = 1001;
		Vector vec_LossExc = new Vector(size_LossExc);
		// Same descending walk with two fraction digits for the loss list.
		for (double i=OTDRProperties.THRESHOLD_LOSS_MAX; i>=OTDRProperties.THRESHOLD_LOSS_MIN; i-=OTDRProperties.THRESHOLD_LOSS_INC)
			vec_LossExc.add(formatLossExc.format(i));
                
		int size_ReflExc = 61;
		Vector vec_ReflExc = new Vector(size_ReflExc);
		// Reflectance uses an int counter stepping by one, so its list runs exactly from MAX down
		// to MIN inclusive and holds Integer objects rather than strings.
		for (int i=OTDRProperties.THRESHOLD_REFLECTANCE_MAX; i>=OTDRProperties.THRESHOLD_REFLECTANCE_MIN; i--)
			vec_ReflExc.add(new Integer(i));

		formatPassFail = new CMA5000DecimalFormat();
		formatPassFail.setMaximumFractionDigits(2);
		formatPassFail.setMinimumFractionDigits(2);
                
		int size_PassFail = 601;
		Vector vec_PassFail = new Vector(size_PassFail);
		// Pass/fail entries use two fraction digits, matching formatPassFail.
		for (double i=OTDRProperties.THRESHOLD_PASS_FAIL_MAX; i>=OTDRProperties.THRESHOLD_PASS_FAIL_MIN; i-=OTDRProperties.THRESHOLD_PASS_FAIL_INC)
			vec_PassFail.add(formatPassFail.format(i));

		spinEndOfFiber =
			new SSpinControl(this, vec_EndOfFiber,
							 formatEndOfFiber.format(properties.getThresholdEndOfFiber()));        
		spinLossExceeds =
			new SSpinControl(this, vec_LossExc,
							 formatLossExc.format(properties.getThresholdLoss()));
		// The initial selection is passed as an Integer, the same type as the list entries.
		spinReflExceeds =
			new SSpinControl(this, vec_ReflExc,
							 new Integer(properties.getThresholdReflectance()));
		// formatLossExc has the same two-digit settings as formatPassFail, so the initial string
		// has the pass/fail list's form.
		spinPassFail =
			new SSpinControl(this, vec_PassFail,
							 formatLossExc.format(properties.getThresholdPassFail()));

		gbLayout = new GridBagLayout ();
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(2, 2, 2, 2);
	    
		setLayout(gbLayout);
		addGridBag(this, lblEndOfFiber, 0, 0, 1, 1);
		addGridBag(this, spinEndOfFiber, 0, 1, 1, 1);
		addGridBag(this, lblDB[0], 0, 2, 1, 1);
		addGridBag(this, lblReport, 1, 0, 2, 1);
		addGridBag(this, lblLossExceeds, 2, 0, 1, 1);
		addGridBag(this, spinLossExceeds, 2, 1, 1, 1);
		addGridBag(this, lblDB[1], 2, 2, 1, 1);
		addGridBag(this, lblOR, 3, 0, 1, 1);
		addGridBag(this, lblReflExceeds, 4, 0, 1, 1);
		addGridBag(this, spinReflExceeds, 4, 1, 1, 1);
		addGridBag(this, lblDB[2], 4, 2, 1, 1);
		addGridBag(this, lblSecondary, 5, 0, 1, 1);
		addGridBag(this, lblPassFail, 6, 0, 1, 1);
		addGridBag(this, spinPassFail, 6, 1, 1, 1);
		addGridBag(this, lblDB[3], 6, 2, 1, 1);           
	}

	public String getTitle() {
		return otdrBaseRes.getStringResource("SUTTL9");
	}

	public void refresh() {
		refresh(properties.getUserSettings());
	}


	public void restoreFactoryDefaults() {
		refresh(properties.getDefaultSettings());
	}

    
	/**
	 * Goes through the public setters, so each value is formatted with its spinner's own format,
	 * or boxed for reflectance, before it is selected.
	 */
	private void refresh(OTDRPropertySettings settings) {
		setEndOfFiber(settings.getThresholdEndOfFiber());
		setLossExceeds(settings.getThresholdLoss());
		setReflExceeds(settings.getThresholdReflectance());
		setPassFail(settings.getThresholdPassFail());
	}

	/**
	 * Writes the thresholds selected in the panel to the properties
	 */
	public void updateProperties() {
		// All four values are read at once and passed in the order end of fiber, loss,
		// reflectance, pass/fail.
		properties.setFASParametersThresholds
			(getEndOfFiber(),
			 getLossExceeds(),
			 getReflExceeds(),
			 getPassFail());
    
	}

	public void validateSettings() throws SetupConfirmationException {
	}


	/**
	 * Only the spinners are enabled or disabled; the labels keep their state.
	 */
	public void enable(boolean enabled) {
		spinEndOfFiber.setEnabled (enabled);
		spinLossExceeds.setEnabled (enabled);
		spinReflExceeds.setEnabled (enabled);        
		spinPassFail.setEnabled (enabled);
	}


    
	public double getEndOfFiber() {
		// Starts at 0.00 and stays there if the cast or parse throws. Catching Throwable swallows
		// errors as well as exceptions.
		double endOfFiber = 0.00;
		try {
			endOfFiber = formatEndOfFiber.doubleValue((String)spinEndOfFiber.getSelectedValue());
		}
		catch (Throwable th) {
		}
		return endOfFiber;
	}
    
	public double getLossExceeds() {
		// Falls back to 0.00 on any Throwable, like getEndOfFiber.
		double d = 0.00;
		try {
			d = formatEndOfFiber.doubleValue((String)spinLossExceeds.getSelectedValue());
		}
		catch (Throwable th) {
		}
		return d;
	}
    
	public int getReflExceeds() {
		// Requires an Integer selection: the value is cast and unboxed with no fallback, so null
		// or a non-Integer throws here, unlike the other getters.
		return (Integer)spinReflExceeds.getSelectedValue();
	}


	/**
	 * Returns THRESHOLD_PASS_FAIL_DEFAULT when parsing fails.
	 */
	public double getPassFail() {
		double th = OTDRProperties.THRESHOLD_PASS_FAIL_DEFAULT;
		try {
			th = formatEndOfFiber.doubleValue((String)spinPassFail.getSelectedValue());
            
		}
		catch (Throwable tt) {
		}
		return th;
	}

    
	public void setEndOfFiber(double d) {
		spinEndOfFiber.setSelectedValue(formatEndOfFiber.format(d));
	}
    
	public void setLossExceeds(double d) {
		spinLossExceeds.setSelectedValue(formatLossExc.format(d));
	}
    
	public void setReflExceeds(int i) {
		// Boxes the value so that it is the same type as the list entries.
		spinReflExceeds.setSelectedValue(new Integer(i));
	}    
    
	public void setPassFail(double d) {
		// Formats with two fraction digits, the same form the pass/fail list was built with.
		spinPassFail.setSelectedValue(formatPassFail.format(d));
	}
}
