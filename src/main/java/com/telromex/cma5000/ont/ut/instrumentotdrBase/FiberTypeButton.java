/*
 * Shows the current fiber type with its IOR and BSC inside one button, and forwards a click to the
 * instrument along with a screen position near the button. The labels stay empty until an OTDR
 * property event of type FIBER_TYPE_CHANGE arrives. The values are then read for the instrument's
 * current wavelength, using the multimode or single-mode set as the plug-in reports. The two
 * number formats are shared by all instances, and other callers reach them through static getters.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;
import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public class FiberTypeButton extends CMA5000JNoFocusButton
				implements ActionListener, OTDRPropertyListener
{
	private otdrBase instrument;
	private SmallBoldRedLabel lblIOR, lblBSC, lblFiber;
	private SmallBoldThemeLabel lblIor, lblBsc;
	private static CMA5000DecimalFormat formatIOR, formatBSC;

	private static final int MAXWIDTH_FIBER = 125;
  
	static final int CANCELLED = -2;
	static final int OTHER = -1;
	private static final String LABEL_DB =
							otdrBaseRes.getStringResource("L14");
	private static final String LABEL_IOR =
							otdrBaseRes.getStringResource("L12");
	private static final String LABEL_BSC =
							otdrBaseRes.getStringResource("L13");

	/**
	 * Formats are built once per class: IOR always shows six decimals and BSC one, so 1.4682
	 * becomes 1.468200 and -80 becomes -80.0.
	 */
	static
	{
		formatIOR = new CMA5000DecimalFormat();
		formatIOR.setMaximumFractionDigits(6);
		formatIOR.setMinimumFractionDigits(6);

		formatBSC = new CMA5000DecimalFormat();
		formatBSC.setMaximumFractionDigits(1);
		formatBSC.setMinimumFractionDigits(1);
	}
  
	/**************************************************************************
	*  Constructor. Lay out graphical items.
	**************************************************************************/
	FiberTypeButton(otdrBase instr)
	{
		instrument = instr;

		// Labels for fiber type, IOR,  BSC
		lblIOR = new SmallBoldRedLabel();
		lblBSC = new SmallBoldRedLabel();
		lblFiber = new SmallBoldRedLabel();
		lblFiber.setHorizontalAlignment(SwingConstants.CENTER);
		// A fixed width and a one-line height keep the fiber label's preferred size from following
		// its text.
		lblFiber.setPreferredSize(
				new Dimension(MAXWIDTH_FIBER,
							lblFiber.getFontMetrics(lblFiber.getFont()).getHeight()));
		// set the constant labels IOR and BSC
		lblIor = new SmallBoldThemeLabel(LABEL_IOR + ": ", SwingUtilities.RIGHT);
		lblBsc = new SmallBoldThemeLabel(LABEL_BSC + ": ", SwingUtilities.RIGHT);

		// Construct layout
		GridBagLayout gbLayout = new GridBagLayout();
		setLayout(gbLayout);
		// Grid arguments are row, column, width, height: row 0 holds the fiber name across three
		// columns, and rows 1 and 2 hold a caption in column 0 with its value from column 1.
		addGridBag(gbLayout, lblFiber,        0,0,  3, 1);
		addGridBag(gbLayout, lblIor,          1,0,  1, 1);
		addGridBag(gbLayout, lblIOR,          1,1,  2, 1);
		addGridBag(gbLayout, lblBsc,          2,0,  1, 1);
		addGridBag(gbLayout, lblBSC,          2,1,  1, 1);
		setPreferredSize(new Dimension(MAXWIDTH_FIBER, 0));
		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
 
		addActionListener(this);
	}

	/**************************************************************************
	*  Overwrite default enabled state handling, to do little additional things.
	**************************************************************************/
	public void setEnabled(boolean isEnabled)
	{
		// In Swing, child labels keep their own enabled state, so each one is switched along with
		// the button.
		super.setEnabled(isEnabled);
		lblBSC.setEnabled(isEnabled);
		lblFiber.setEnabled(isEnabled);
		lblIOR.setEnabled(isEnabled);
		lblIor.setEnabled(isEnabled);
		lblBsc.setEnabled(isEnabled);
	}

	/**************************************************************************
	*  Callback method for Button pressed.
	*  Forward request by calling backward reference maintained by constructor.
	**************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		// The anchor is one button width left of the button and half its height above its top: a
		// 125x40 button at screen (400, 200) passes (275, 180).
		instrument.handleFiberType(getLocationOnScreen().x - this.getWidth(),
								   getLocationOnScreen().y - this.getHeight()/2,
								   false);
	}

	/**************************************************************************
	*  Update displayed fiber type, IOR and BSC for the current wavelength.
	**************************************************************************/
	public void otdrPropertyChange(OTDRPropertyEvent event)
	{
		// Only fiber type changes update the labels. All others are ignored.
		if (event.getType() == OTDRPropertyEvent.FIBER_TYPE_CHANGE)
		{
			OTDRProperties otdr = event.getOtdrProperties();
			int waveLength = (int)(instrument.getWavelength());

			if (instrument.getPlugIn().isMultiMode())
			{
				lblFiber.setText(otdr.getFiberTypeLabelMM());
				lblIOR.setText(formatIOR.format(
							otdr.getIORMM(waveLength)));
				lblBSC.setText(formatBSC.format(
							otdr.getBSCMM(waveLength)) + " " + LABEL_DB);
			}
			// The two checks are independent: if the plug-in reports both modes, the single-mode
			// values overwrite the multimode ones, and if it reports neither, the labels keep
			// their old text.
			if (instrument.getPlugIn().isSingleMode())
			{
				lblFiber.setText(otdr.getFiberTypeLabelSM());
				lblIOR.setText(formatIOR.format(
							otdr.getIORSM(waveLength)));
				lblBSC.setText(formatBSC.format(
							otdr.getBSCSM(waveLength)) + " " + LABEL_DB);
			}
		}
	}


	/**
	 * Returns the shared instance, so a setting changed on it changes what every button displays.
	 */
	public static CMA5000DecimalFormat getIORFormatter( )
	{
		 return (formatIOR);
	}
	
	public static CMA5000DecimalFormat getBSCFormatter( )
	{
		 return (formatBSC);
	}
	
	/**************************************************************************
	*  Add component to panel aligned by grid bag constraints.
	**************************************************************************/
	private void addGridBag(GridBagLayout layout, JComponent c,
							int row, int column, int width, int height)
	{
		// Fill BOTH stretches each label over its cell; grid x comes from the column argument and
		// grid y from the row.
		GridBagConstraints constr = new GridBagConstraints();
		constr.fill = GridBagConstraints.BOTH;
		constr.gridx = column;
		constr.gridy = row;
		constr.gridwidth = width;
		constr.gridheight = height;
		layout.setConstraints(c, constr);
		add(c);
	}
}
