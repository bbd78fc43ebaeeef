package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.util.NumericTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Presents a panel to edit OTP cable configuration
 * information, such as the number of optical fibers,
 * the number of splices, and the expected cable length.
 * <p>
 * The user enters the number of optical fibers, the expected length of 
 * the cable, and the number of splices on the cable under test.
 * <p>
 * @see		JLabel
 * @see		JTextField
 */
public class OTPCableConfigurationPanel
	extends JPanel
{
	/**
	 * The fiber count sits alone in the NORTH row, while expected length, units and splices share
	 * a titled grid below it.
	 */
	protected JLabel numFibersLabel = new JLabel();
	protected JLabel expectedLengthLabel = new JLabel();
	protected JLabel numSplicesLabel = new JLabel();
	protected NumericTextField numFibersText = new NumericTextField(10);
	protected JTextField expectedLengthText = new JTextField(10);
	protected NumericTextField numSplicesText = new NumericTextField(10);
	protected JLabel unitsLabel = new JLabel();	
	private GridBagLayout gbLayout = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();
	private JPanel panelExpected;
	
	public OTPCableConfigurationPanel()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	} // OTPCableConfigurationPanel()

	/**
	 * Customize the components on the panel.
	 */
	private void jbInit()
		throws Exception
	{
		numFibersLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		numFibersLabel.setText(Res.getStringResource("CCP00"));
		expectedLengthLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		expectedLengthLabel.setText(Res.getStringResource("CCP01"));
		numSplicesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		numSplicesLabel.setText(Res.getStringResource("CCP02"));

		numFibersText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 22));
		expectedLengthText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 22));
		numSplicesText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 22));

		// NOTE: Not for localization
		unitsLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 22));
		// Default unit shown until setUnits replaces it.
		unitsLabel.setText("km");

		JPanel panelFibers = new JPanel();
		panelFibers.add(numFibersLabel);
		panelFibers.add(numFibersText);

		panelExpected = new JPanel(gbLayout);
		// fill and insets are set once on the shared gbc and apply to every cell added through
		// addGridBag, including a field swapped in later.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		addGridBag(panelExpected, expectedLengthLabel, 0, 0, 1, 1);
		addGridBag(panelExpected, expectedLengthText, 0, 1, 1, 1);
		addGridBag(panelExpected, unitsLabel, 0, 2, 1, 1);
		addGridBag(panelExpected, numSplicesLabel, 1, 0, 1, 1);
		addGridBag(panelExpected, numSplicesText, 1, 1, 1, 1);
		
		panelExpected.setBorder(new TitledBorder(new EtchedBorder(
			EtchedBorder.RAISED), Res.getStringResource("CCP03")));

		setLayout(new BorderLayout());
		add(panelFibers, BorderLayout.NORTH);
		add(panelExpected);
	} // jbInit()

	/** Helper function for constructing the panel. */
	private void addGridBag(JPanel panel, Component component, int row, int col, int width, int height)
	{
		// GridBagLayout.setConstraints stores a copy, so reusing gbc for the next component leaves
		// earlier ones unchanged. Note the mapping: row becomes gridy and col becomes gridx.
		gbc.gridx = col;
		gbc.gridy = row;
		gbc.gridwidth = width;
		gbc.gridheight = height;
		gbLayout.setConstraints(component, gbc);
		panel.add(component);
	} // addGridBag()

	/**
	 * Sets units label for expected length field.
	 * <p>
	 * @param measureType		Symbolic type for measurement; not used.
	 * @param units				Text for units expected.
	 */
	public void setUnits(int measureType, String units)
	{
		// measureType is ignored; only the label text changes.
		unitsLabel.setText(units);
	} // setUnits()

	public int getNumFibers()
	{
		String txt = numFibersText.getText().trim();
		// A blank field reads as 0, and non-numeric text makes parseInt throw
		// NumberFormatException.
		return (txt.length() == 0) ? 0 : Integer.parseInt(txt);
	} // getNumFibers()

	public void setNumFibers(int numFibers)
	{
		numFibersText.setText(Integer.toString(numFibers));
	} // setNumFibers()

	/**
	 * Distinguishes a blank field from an explicit 0, which getNumSplices cannot do.
	 */
	public boolean isNumSplices()
	{
		return (numSplicesText.getText().trim().length() != 0);
	} // isNumSplices()

	public int getNumSplices()
	{
		String txt = numSplicesText.getText().trim();
		return (txt.length() == 0) ? 0 : Integer.parseInt(txt);
	} // getNumSplices()

	public void setNumSplices(int numSplices, boolean isNumSplices)
	{
		// Passing false blanks the field, which isNumSplices then reports as unset.
		numSplicesText.setText((isNumSplices) ? Integer.toString(numSplices) : "");
	} // setNumSplices()

	public boolean isExpectedLength()
	{
		return (expectedLengthText.getText().trim().length() != 0);
	} // isExpectedLength()

	public double getExpectedLength()
	{
		String txt = expectedLengthText.getText().trim();
		// This is a plain JTextField, so any typed text reaches parseDouble: "12.5" gives 12.5,
		// and "abc" throws NumberFormatException.
		return (txt.length() == 0) ? 0.0 : Double.parseDouble(txt);
	} // getExpectedLength()

	public void setExpectedLength(double expectedLength, boolean isExpectedLength)
	{
		// Double.toString yields text that parseDouble reads back, for example 2.5 becomes "2.5"
		// and 1.0E7 becomes "1.0E7".
		expectedLengthText.setText((isExpectedLength) ?
			Double.toString(expectedLength) : "");
	} // setExpectedLength()

	/**
	 * Initializes the expectedLengthText field with a custom text field entity.
	 * This is useful when wanting to support custom formatting capabilities on
	 * the text field.
	 *
	 * @param txtField The JTextField or subclass to use instead of the default.
	 */
	public void setExpectedLengthTextField(JTextField txtField)
	{
		// Match the font of the other fields on the panel.
		txtField.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 22));
		// Puts the replacement into the same cell (row 0, column 1) and reassigns the field, so
		// later getters read the new one. Requires jbInit to have built panelExpected.
		panelExpected.remove(this.expectedLengthText);
		addGridBag(panelExpected, this.expectedLengthText = txtField, 0, 1, 1, 1);
	} // setExpectedLengthTextField()

} // class OTPCableConfigurationPanel
