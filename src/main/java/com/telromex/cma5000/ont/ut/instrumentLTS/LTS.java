/*
 * Runs a loss test set on an OTDR plug-in: activation allocates the module, reads its meter and
 * source wavelengths, loads the saved settings into LTSProps and pushes references, wavelength
 * indexes and source-off to the module. The current meter and source indexes, the source mode and
 * the references are read back from plugin.getLTSParameters(), so most methods need an active
 * module. props holds thresholds, offsets and options and is saved after each change. Test stores
 * a reading in the selected cell of the P6 table reached through ltsPanel.model. The plug-in's
 * callbacks are moved to the event thread with invokeLater, and changes are announced with
 * firePropertyChange or fireStateChange.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent;
import com.telromex.cma5000.ont.ut.framework.Setup;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.frameEvent;
import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.LTSEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.LTSListener;
import com.telromex.cma5000.ont.ut.pluginotdr.LTSParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.PMReading;
import com.telromex.cma5000.ont.ut.pluginotdr.StartPlugin;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.io.File;
import java.text.NumberFormat;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The loss test set: the power meter and light source of the OTDR module, and a table of loss
 * readings (one column per wavelength and direction) that is saved to and loaded from files.
 * The frame's Test button stores the present reading in the selected cell, its File button opens
 * the load/save dialog with the site header.
 */
public class LTS extends Instrument implements LTSListener
{
	/**
	 * Bold font that addSetupRow gives to every component of the setup tab.
	 */
	static Font COMMONFONT = new Font("Dialog", Font.BOLD, 14);
	static Font COMMON_MONO_FONT = new Font("Monospaced", Font.PLAIN, 14);
	/** Number format of readings, thresholds and references, with the loss display digits. */
	static NumberFormat fmt = NumberFormat.getNumberInstance();

	/**
	 * Grouping is off, so 1234.5 prints as 1234.50 with no thousands separator; two digits hold
	 * until the saved count is loaded.
	 */
	static
	{
		fmt.setGroupingUsed(false);
		setFractionDigits(2);
	}

	/** Light source modes in the order of getSourceModes(): off, CW, 1 kHz, 2 kHz. */
	private static final int[] SOURCE_MODES = {LTSParameters.LS_OFF, LTSParameters.LS_CW, 1000, 2000};

	/**
	 * The allocated module, null while inactive; request, dataReady and parameterChange test it to
	 * know whether the instrument is active.
	 */
	private otdr plugin = null;
	/**
	 * Id of the allocated module, used again to give it back.
	 */
	private int plugInId = -1;
	/**
	 * Null until the first activation; setup and isPassFailEnabled check for that.
	 */
	private LTSProps props = null;
	LTSPanel ltsPanel;
	private LTSSiteInfo siteInfoPanel = new LTSSiteInfo();
	private int softkeyLayer0ID;
	private RemoteControlMode remoteControl;
	private PopSave popSave = null;

	/**
	 * Wavelengths as Integers in the module's order, so an index from the module picks the value
	 * here.
	 */
	private Vector meterWavelengths = new Vector();
	private Vector sourceWavelengths = new Vector();
	/**
	 * Display names, index for index with SOURCE_MODES.
	 */
	private Vector sourceModes = new Vector();
	private int direction = 0;
	/**
	 * Last reading, from Test, dataReady or getPowerValue; while it is null updatePowerValue shows
	 * nothing.
	 */
	private PMReading powerValue = null;

	/**
	 * Kept for the other classes of this package, which read and set them through the accessors
	 * below; this class only stores them.
	 */
	private boolean suppressedUndo = false;
	private boolean suppressedDeletePowerValue = false;
	private boolean suppressedOverwriteReadOnly = false;
	private boolean suppressedTestUnsupportedWave = false;

	// configuration tab of the setup
	private JCheckBox passFailBox;
	/**
	 * The setup controls are created by setup; a non-null passFailBox marks an open setup, and
	 * setupOk and setupCancel set it back to null.
	 */
	private JCheckBox followsMeterBox;
	private JComboBox digitsBox;
	private JCheckBox searchEmptyBox;
	private JComboBox testAutoAdvanceBox;
	private JComboBox navigationBox;
	private JComboBox fileTypeBox;

	public LTS()
	{
		// Added in the order of SOURCE_MODES, which the index lookups rely on.
		sourceModes.addElement(Res.getStringResource(ResKeys.OFF));
		sourceModes.addElement(Res.getStringResource(ResKeys.OM_CW));
		sourceModes.addElement(Res.getStringResource(ResKeys.OM_1K_HZ));
		sourceModes.addElement(Res.getStringResource(ResKeys.OM_2K_HZ));

		ltsPanel = new LTSPanel(this);
		getInstrumentPanel().setLayout(new BorderLayout());
		getInstrumentPanel().add(ltsPanel, BorderLayout.CENTER);

		// The layer id is kept so activation can select this layer.
		softkeyLayer0ID = addSoftkeyLayer(new LTSSoftkeyLayer0(this));
		remoteControl = new RemoteControlMode(this);
		setRemoteControlEnabled(true);
		setFileLaunchSupported(true);
	}

	public static ImageIcon getStartupIcon()
	{
		return null;
	}

	static String getCMA5000PropertiesDir_()
	{
		return getCMA5000PropertiesDir();
	}

	static String getPropertiesDir_()
	{
		return getPropertiesDir();
	}

	static void setFractionDigits(int digits)
	{
		// Minimum and maximum are both set, so trailing zeros stay: with 3 digits 0.1 prints as
		// 0.100. The format is static, so all instances share the count.
		fmt.setMinimumFractionDigits(digits);
		fmt.setMaximumFractionDigits(digits);
	}

	/**
	 * Power in watts with the unit that fits: nW below 0.5 uW, uW below 0.5 mW, else mW.
	 */
	static String formatWatts(double watts)
	{
		// The bands are tested from the lowest up, and each branch scales the watts into its unit
		// before formatting.
		if (watts < LTSPanel.DISP_LO)
		{
			return fmt.format(watts * LTSPanel.DISD_NANO_WATT) + Res.getStringResource(ResKeys.UNIT_NW);
		}
		else if (watts < LTSPanel.DISP_HI)
		{
			return fmt.format(watts * LTSPanel.DISD_MICRO_WATT) + Res.getStringResource(ResKeys.UNIT_UW);
		}
		return fmt.format(watts * LTSPanel.DISD_MILI_WATT) + Res.getStringResource(ResKeys.UNIT_MW);
	}

	protected String getTitle()
	{
		return Res.getStringResource(ResKeys.INSTRUMENT_TITLE);
	}

	protected String getLongDescription()
	{
		return Res.getStringResource(ResKeys.LONG_DESCRIPTION);
	}

	protected String getExtension()
	{
		return "pmt";
	}

	protected HelpSet getHelpSet()
	{
		return null;
	}

	/**
	 * Takes the OTDR module on activation: reads its wavelengths, loads the settings of its slot
	 * and sends them to it, and opens a new table (or the launched file). De-activation saves the
	 * settings, turns the light source off and gives the module back.
	 */
	protected boolean setActive(boolean active, InstrumentActivationEvent evt)
	{
		try
		{
			if (active)
			{
				// Takes the first candidate of the first candidate row.
				plugInId = evt.getPlugInCandidates()[0][0];
				plugin = (otdr)evt.getPlugIns().allocatePlugIn(this, plugInId);
				StartPlugin results = plugin.startLTS();
				// A module that fails to start is given back at once and activation fails.
				if (!results.isSuccessful())
				{
					Log.log(results.getMessage());
					evt.getPlugIns().releasePlugIn(this, plugInId);
					plugin = null;
					return false;
				}

				LTSParameters params = plugin.getLTSParameters();
				int[] pmWavelengths = params.getPMWavelengths();
				int[] lsWavelengths = params.getLSWavelengths();
				// The lists are emptied first, so a second activation does not add the wavelengths
				// twice.
				meterWavelengths.removeAllElements();
				for (int i = 0; i < pmWavelengths.length; i++)
				{
					meterWavelengths.addElement(new Integer(pmWavelengths[i]));
				}
				sourceWavelengths.removeAllElements();
				for (int i = 0; i < lsWavelengths.length; i++)
				{
					sourceWavelengths.addElement(new Integer(lsWavelengths[i]));
				}

				props = new LTSProps(pmWavelengths, lsWavelengths, plugin);
				// The digit count is set before anything is formatted.
				setFractionDigits(props.getFractionDigitCount());
				// Saved references go to the module by their index in the meter list, so getRef
				// later reads back the saved values.
				for (int i = 0; i < pmWavelengths.length; i++)
				{
					plugin.setPMReference(pmWavelengths[i], props.getPmReference(i));
				}
				plugin.setPMWavelengthIndex(props.getPMWLIndex());
				plugin.setLSWavelengthIndex(props.getLSWLIndex());
				// The light source always starts off.
				plugin.setLSMode(LTSParameters.LS_OFF);

				// A new table comes first, then the saved site header, which clears its modified
				// flag; a launched data file then replaces that table.
				ltsPanel.openFile();
				setHeader(props.getHeader());
				File[] files = evt.getFiles();
				if (evt.getLaunchType() == InstrumentActivationEvent.LAUNCH_DATAFILE && files != null && files.length > 0)
				{
					ltsPanel.openFile(files[0].getAbsolutePath());
				}
				// The display reads the module, so it is updated only once plugin is set.
				updateGUI();
				setSoftkeyLayer(softkeyLayer0ID);
			}
			else if (plugin != null)
			{
				// De-activation saves the settings first, then turns the source off before
				// stopping the module and giving it back.
				props.save();
				plugin.setLSMode(LTSParameters.LS_OFF);
				plugin.stopLTS();
				plugin.disconnectInstrument();
				evt.getPlugIns().releasePlugIn(this, plugInId);
				plugin = null;
			}
			return true;
		}
		catch (Exception e)
		{
			Log.log(e);
			// On a failed activation the module is stopped and given back, each step in its own
			// try so one failure does not skip the other.
			if (active && plugin != null)
			{
				try
				{
					plugin.stopLTS();
					plugin.disconnectInstrument();
				}
				catch (Exception ex)
				{
					Log.log(ex);
				}
				try
				{
					evt.getPlugIns().releasePlugIn(this, plugInId);
				}
				catch (Exception ex)
				{
					Log.log(ex);
				}
				plugin = null;
			}
			return false;
		}
	}

	/**
	 * Asks before an unsaved table is dropped.
	 */
	protected boolean queryDeActivation()
	{
		// Dropping an edited table needs OK; an unedited table is dropped without a question.
		if (getP6().isModified())
		{
			return JOptionPane.showConfirmDialog(null, Res.getStringResource(ResKeys.MESSAGE_NOT_SAVED_DISMISS),
				Res.getStringResource(ResKeys.MESSAGE_TITLE), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
		}
		return true;
	}

	public void requestResponse(remoteControlEvent evt)
	{
		remoteControl.handleRemoteEvent(evt);
	}

	/**
	 * A softkey press goes to the current softkey layer.
	 */
	public void keyClicked(softkeyEvent evt)
	{
		try
		{
			// A key the layers do not know is ignored.
			handleKey(evt.getKeyId());
		}
		catch (SoftkeyNotFoundException e)
		{
		}
	}

	/**
	 * Test stores the present reading in the selected cell; File opens the load/save dialog;
	 * Print prints the screen.
	 */
	public void request(frameEvent event)
	{
		// Before activation every frame request is dropped, including those the superclass would
		// handle.
		if (plugin == null)
		{
			return;
		}
		if (event.isTestRequest())
		{
			test();
		}
		else if (event.isFileRequest())
		{
			loadSave();
		}
		else
		{
			super.request(event);
		}
	}

	private void test()
	{
		P6 p6 = getP6();
		// A table with no columns has nowhere to put a reading, so the user is warned.
		if (p6.getColumnCount() == 0)
		{
			JOptionPane.showMessageDialog(null, Res.getStringResource(ResKeys.MESSAGE_NO_WLEN_WARNING));
			return;
		}
		int row = ltsPanel.jTableLTS.getSelectedRow();
		// The view column is converted to the model; with no column selected both the row and the
		// column are -1.
		int col = ltsPanel.jTableLTS.convertColumnIndexToModel(ltsPanel.jTableLTS.getSelectedColumn());
		if (row == -1 || col == -1)
		{
			return;
		}
		// The cell's column must be at the meter's wavelength, e.g. a 1550 column with the meter
		// at 1310 is refused.
		if (ltsPanel.getColumnWavelength(col) != getMeterWavelengthValue())
		{
			JOptionPane.showMessageDialog(null, Res.getStringResource(ResKeys.MESSAGE_WLEN_NOT_IN_TABLE));
			return;
		}
		PMReading reading = plugin.getPMReading();
		powerValue = reading;
		// The cell gets the reading's dB value relative to the reference, together with the meter
		// wavelength's reference, and is marked modified.
		DataObject data = new DataObject();
		data.setType(1);
		data.setDBValue(reading.getDBR());
		data.setDBRefValue(getRef(getMeterWavelength()));
		data.setModified(true);
		ltsPanel.storePowerValue(data);

		// once the reading is in, move on to the next cell the way the arrow keys do
		int advMode = props.getTestAutoAdvance();
		// The identity check passes only when storePowerValue put this very object into the cell
		// for the meter wavelength and the column's direction, so a store that did not happen
		// leaves the highlight in place.
		if (advMode != 0 && p6.getValueAt(getMeterWavelengthValue(), ltsPanel.getColumnDirection(col), row) == data)
		{
			// Navigation 0 moves to the next cell; any other value uses the next-available
			// variants; each searches for an empty cell instead when search is on.
			if (getAutoAdvanceModeIndex() == 0)
			{
				ltsPanel.highlightCell(isFindNextEmptyCell() ? ltsPanel.findNextEmptyCell(row, col, advMode)
					: ltsPanel.findNextCell(row, col, advMode));
			}
			else
			{
				ltsPanel.highlightCell(isFindNextEmptyCell() ? ltsPanel.findNextAvailableEmptyCell(row, col, advMode)
					: ltsPanel.findNextAvailableCell(row, col, advMode));
			}
		}
	}

	private void loadSave()
	{
		if (popSave == null)
		{
			// The dialog is made once and reused; each time it is given the current table.
			popSave = new PopSave(Res.getStringResource(ResKeys.LOAD_SAVE), this);
		}
		P6 p6 = getP6();
		popSave.setP6(p6);
		popSave.show();
		switch (popSave.getStatus())
		{
			case PopSave.LOAD:
				// Loading over an edited table needs OK; on cancel nothing is opened, but the
				// header is still copied and saved below.
				if (p6.isModified() && JOptionPane.showConfirmDialog(null, Res.getStringResource(ResKeys.MESSAGE_UNSAVED_FILE_WARNING),
						Res.getStringResource(ResKeys.MESSAGE_TITLE), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
				{
					break;
				}
				ltsPanel.openFile(popSave.getFilespec());
				break;
			case PopSave.SAVE:
				// The file is written in the type chosen in the setup.
				ltsPanel.saveFile(popSave.getFilespec(), props.getOutputFileType());
				break;
			default:
				break;
		}
		// the header of the table is the site information of the next one
		String[][] header = props.getHeader();
		// Rows and columns start at 1, so row 0 and column 0 are never copied; the values go into
		// the array that props.getHeader returns, which props.save then stores.
		for (int row = 1; row < P6.HEADER_ROWS; row++)
		{
			for (int col = 1; col < P6.HEADER_COLS; col++)
			{
				header[row][col] = getP6().getHeaderValueAt(row, col);
			}
		}
		props.save();
		// Runs after every outcome of the dialog, including cancel.
		updateGUI();
		fireStateChange(new LTSStateChangeEvent(this));
	}

	private void setHeader(String[][] header)
	{
		P6 p6 = getP6();
		// Same ranges as in loadSave, so row 0 and column 0 of the table are left alone.
		for (int row = 1; row < P6.HEADER_ROWS; row++)
		{
			for (int col = 1; col < P6.HEADER_COLS; col++)
			{
				p6.setHeaderValueAt(row, col, header[row][col]);
			}
		}
		// Clears the modified flag, so a header filled in by the program is not taken for an
		// unsaved edit.
		p6.setModified(false);
	}

	/**
	 * Shows the settings and the present reading.
	 */
	private void updateGUI()
	{
		String nm = Res.getStringResource(ResKeys.UNIT_NM);
		String db = Res.getStringResource(ResKeys.UNIT_DB);
		// Index of the meter wavelength; the reference and offset are looked up by it.
		int meter = getMeterWavelength();
		ltsPanel.setGUIMeterWavelength(getMeterWavelengthValue() + nm);
		ltsPanel.setGUIReference(fmt.format(getRef(meter)) + Res.getStringResource(ResKeys.UNIT_DBM));
		ltsPanel.setGUIOffset(fmt.format(props.getOffset(meter)) + db);
		ltsPanel.setGUISourceWavelength(getSourceWavelengths().elementAt(getSourceWavelength()) + nm);
		int mode = plugin.getLTSParameters().getLSMode();
		// A mode that is in SOURCE_MODES shows its name; any other mode falls back to index 0,
		// does not match, and is shown as the number with the Hz unit, unless it equals the off
		// mode.
		int modeIndex = getSourceModeIndex();
		ltsPanel.setGUISourceMode(SOURCE_MODES[modeIndex] == mode ? getSourceModes().elementAt(modeIndex).toString()
			: mode + Res.getStringResource(ResKeys.UNIT_HZ));
		ltsPanel.setGUIThreshold(fmt.format(getThreshold()) + db);
		// Locations 1 and 2 of the table are the A and B ends.
		ltsPanel.setGUILocA(Res.getStringResource(ResKeys.LOCATION_A_LABEL) + ": " + getP6().getLocName(1));
		ltsPanel.setGUILocB(Res.getStringResource(ResKeys.LOCATION_B_LABEL) + ": " + getP6().getLocName(2));
		// The reading is shown again too, since the reference, offset and threshold it depends on
		// may have changed.
		updatePowerValue();
		ltsPanel.repaint();
	}

	/**
	 * Shows the present reading: the loss in dB once a reference is set, else the power in dBm,
	 * and whether it passes the threshold.
	 */
	private void updatePowerValue()
	{
		if (powerValue == null)
		{
			return;
		}
		int meter = getMeterWavelength();
		String value;
		// A reference of exactly 0.0 means none is set (clearRef sets it), so the absolute power
		// plus the wavelength's offset is shown instead, e.g. -10.0 dBm with offset 0.5 and two
		// digits shows -9.50.
		if (getRef(meter) != 0.0)
		{
			value = fmt.format(powerValue.getDBR()) + Res.getStringResource(ResKeys.UNIT_DB);
		}
		else
		{
			value = fmt.format(powerValue.getDB() + props.getOffset(meter)) + Res.getStringResource(ResKeys.UNIT_DBM);
		}
		ltsPanel.setGUIPowerValue(value, formatWatts(powerValue.getWatts()));
		if (isPassFailEnabled())
		{
			// Pass or fail compares the dB value relative to the reference with the meter
			// wavelength's threshold.
			ltsPanel.setGUIPassFail(Res.getStringResource(P6.isPass(powerValue.getDBR(), getThreshold()) ? ResKeys.PASS : ResKeys.FAIL));
		}
		else
		{
			ltsPanel.setGUIPassFail(Res.getStringResource(ResKeys.NA));
		}
	}

	public void dataReady(final LTSEvent event)
	{
		// Events without a reading are dropped before anything is posted.
		if (event.getPMReading() == null)
		{
			return;
		}
		// The display is touched only on the event thread; plugin is checked there because
		// de-activation may have run between the post and the run.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				powerValue = event.getPMReading();
				if (plugin != null)
				{
					updatePowerValue();
				}
			}
		});
	}

	public void parameterChange(LTSEvent event)
	{
		// Posted like dataReady; the whole display is redrawn and listeners get a state change.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (plugin != null)
				{
					updateGUI();
					fireStateChange(new LTSStateChangeEvent(LTS.this));
				}
			}
		});
	}

	public void testComplete(LTSEvent event)
	{
	}

	// the setup's configuration tab

	protected void setup(Setup setup)
	{
		// Before the first activation there are no settings, so no tab is added.
		if (props == null)
		{
			return;
		}
		JPanel panel = new JPanel(new GridBagLayout());
		passFailBox = new JCheckBox(Res.getStringResource(ResKeys.ENABLE_PASS_FAIL_LABEL));
		followsMeterBox = new JCheckBox(Res.getStringResource(ResKeys.SOURCE_FOLLOWS_METER_LABEL));
		searchEmptyBox = new JCheckBox(Res.getStringResource(ResKeys.ENABLE_SEARCH_LABEL));
		// Entry 0 means two digits and entry 1 means three.
		digitsBox = new JComboBox(new Object[] {Res.getStringResource(ResKeys.TWO_DIGIT_LABEL),
			Res.getStringResource(ResKeys.THREE_DIGIT_LABEL)});
		// The selected index is stored as the advance mode: off is 0, then left, right, up and
		// down.
		testAutoAdvanceBox = new JComboBox(new Object[] {Res.getStringResource(ResKeys.AM_OFF),
			Res.getStringResource(ResKeys.AM_LEFT), Res.getStringResource(ResKeys.AM_RIGHT),
			Res.getStringResource(ResKeys.AM_UP), Res.getStringResource(ResKeys.AM_DOWN)});
		navigationBox = new JComboBox(new Object[] {Res.getStringResource(ResKeys.AM_NEXT),
			Res.getStringResource(ResKeys.AM_NEXT_AVAILABLE)});
		// The selected index is stored as the output file type that saveFile receives.
		fileTypeBox = new JComboBox(new Object[] {Res.getStringResource(ResKeys.ORIG),
			Res.getStringResource(ResKeys.FT_CMA5000), Res.getStringResource(ResKeys.FT_CMA4000)});
		addSetupRow(panel, 0, passFailBox, null);
		addSetupRow(panel, 1, followsMeterBox, null);
		addSetupRow(panel, 2, searchEmptyBox, null);
		addSetupRow(panel, 3, new JLabel(Res.getStringResource(ResKeys.LOSS_DISPLAY_LABEL)), digitsBox);
		addSetupRow(panel, 4, new JLabel(Res.getStringResource(ResKeys.TEST_AUTO_ADVANCE_LABEL)), testAutoAdvanceBox);
		addSetupRow(panel, 5, new JLabel(Res.getStringResource(ResKeys.AUTO_NAVIGATION_LABEL)), navigationBox);
		addSetupRow(panel, 6, new JLabel(Res.getStringResource(ResKeys.FILE_SAVE_LABEL)), fileTypeBox);
		showSettings(props);
		setup.addInstrumentTab(panel, Res.getStringResource(ResKeys.CONFIGURATION_TAB));
	}

	private void addSetupRow(JPanel panel, int row, java.awt.Component first, java.awt.Component second)
	{
		first.setFont(COMMONFONT);
		// A row with one component spans both grid columns.
		panel.add(first, new GridBagConstraints(0, row, second == null ? 2 : 1, 1, 0.0, 0.0,
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
		if (second != null)
		{
			second.setFont(COMMONFONT);
			panel.add(second, new GridBagConstraints(1, row, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
		}
	}

	private void showSettings(LTSProps settings)
	{
		passFailBox.setSelected(settings.isPassFail());
		followsMeterBox.setSelected(settings.isSourceFollowsMeter());
		searchEmptyBox.setSelected(settings.isSearchingForNextEmptyCell());
		// A count of 3 selects the second entry; any other count shows the first.
		digitsBox.setSelectedIndex(settings.getFractionDigitCount() == 3 ? 1 : 0);
		testAutoAdvanceBox.setSelectedIndex(settings.getTestAutoAdvance());
		navigationBox.setSelectedIndex(settings.getAutoNavigation());
		fileTypeBox.setSelectedIndex(settings.getOutputFileType());
	}

	protected void setupOk() throws SetupConfirmationException
	{
		// Nothing to apply when no setup is open.
		if (passFailBox == null)
		{
			return;
		}
		props.setPassFail(passFailBox.isSelected());
		props.setSourceFollowsMeter(followsMeterBox.isSelected());
		props.setSearchingForNextEmptyCell(searchEmptyBox.isSelected());
		props.setFractionDigitCount(digitsBox.getSelectedIndex() == 1 ? 3 : 2);
		props.setTestAutoAdvance(testAutoAdvanceBox.getSelectedIndex());
		props.setAutoNavigation(navigationBox.getSelectedIndex());
		props.setOutputFileType(fileTypeBox.getSelectedIndex());
		props.save();
		// The format follows the new digit count before the display is redrawn.
		setFractionDigits(props.getFractionDigitCount());
		// Marks the setup as closed, so a later setupOk or restore does nothing.
		passFailBox = null;
		updateGUI();
		fireStateChange(new LTSStateChangeEvent(this));
	}

	protected void setupCancel()
	{
		passFailBox = null;
	}

	protected void setupRestoreFactoryDefaults()
	{
		if (passFailBox != null)
		{
			// Defaults only fill the boxes; nothing is saved until OK.
			showSettings(new LTSDefaultProps(getIntArray(meterWavelengths), getIntArray(sourceWavelengths)));
		}
	}

	private static int[] getIntArray(Vector integers)
	{
		int[] values = new int[integers.size()];
		for (int i = 0; i < values.length; i++)
		{
			values[i] = ((Integer)integers.elementAt(i)).intValue();
		}
		return values;
	}

	// members of the panels, softkey layers and remote control

	LTSSiteInfo getLTSSiteInfoPanel()
	{
		return siteInfoPanel;
	}

	LTSPanel getGui()
	{
		return ltsPanel;
	}

	LTSTableModel getModel()
	{
		return ltsPanel.model;
	}

	P6 getP6()
	{
		return ltsPanel.model.p6;
	}

	otdr getPlugIn()
	{
		return plugin;
	}

	int getFractionDigitCount()
	{
		// Reads props, so it needs an activation first.
		return props.getFractionDigitCount();
	}

	boolean isPassFailEnabled()
	{
		// False before the first activation, while props is still null.
		return props != null && props.isPassFail();
	}

	int getAutoAdvanceModeIndex()
	{
		return props.getAutoNavigation();
	}

	boolean isFindNextEmptyCell()
	{
		return props.isSearchingForNextEmptyCell();
	}

	boolean isSuppressedUndo()
	{
		return suppressedUndo;
	}

	void setSuppressedUndo(boolean suppressed)
	{
		suppressedUndo = suppressed;
	}

	boolean isSuppressedDeletePowerValue()
	{
		return suppressedDeletePowerValue;
	}

	void setSuppressedDeletePowerValue(boolean suppressed)
	{
		suppressedDeletePowerValue = suppressed;
	}

	boolean isSuppressedOverwriteReadOnly()
	{
		return suppressedOverwriteReadOnly;
	}

	void setSuppressedOverwriteReadOnly(boolean suppressed)
	{
		suppressedOverwriteReadOnly = suppressed;
	}

	boolean isSuppressedTestUnsupportedWave()
	{
		return suppressedTestUnsupportedWave;
	}

	void setSuppressedTestUnsupportedWave(boolean suppressed)
	{
		suppressedTestUnsupportedWave = suppressed;
	}

	/**
	 * @return 0 for A->B, 1 for B->A
	 */
	int getDirection()
	{
		return direction;
	}

	void setDirection(int direction)
	{
		this.direction = direction;
		// The table is repainted so it follows the new direction, then listeners are told.
		ltsPanel.repaint();
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.PROP_DIRECTION));
	}

	Vector getMeterWavelengths()
	{
		return meterWavelengths;
	}

	/**
	 * @return the index of the meter wavelength in getMeterWavelengths()
	 */
	int getMeterWavelength()
	{
		// Read from the module each time, so it needs an active module.
		return plugin.getLTSParameters().getPMWavelengthIndex();
	}

	private int getMeterWavelengthValue()
	{
		// Maps the module's index to a wavelength, e.g. with meter wavelengths 1310 and 1550,
		// index 1 gives 1550.
		return ((Integer)meterWavelengths.elementAt(getMeterWavelength())).intValue();
	}

	/**
	 * Sets the meter wavelength and selects the cell of that wavelength in the selected row.
	 */
	void setMeterWavelength(int index)
	{
		setMeterWavelengthNoHighlight(index);
		int row = ltsPanel.jTableLTS.getSelectedRow();
		int[] wavelengths = getP6().getColumnsInfo().getWavelengths();
		int[] directions = getP6().getColumnsInfo().getDirections();
		// With no selected row the loop does not run; otherwise the first column at the meter
		// wavelength and the current direction is highlighted.
		for (int col = 0; row != -1 && col < wavelengths.length; col++)
		{
			if (wavelengths[col] == getMeterWavelengthValue() && directions[col] == direction)
			{
				ltsPanel.highlightCell(row, col, false);
				break;
			}
		}
	}

	/**
	 * Sets the meter wavelength, and the source wavelength with it when the source follows the
	 * meter.
	 */
	void setMeterWavelengthNoHighlight(int index)
	{
		plugin.setPMWavelengthIndex(index);
		// The wavelength value, not the index, is saved as a string.
		props.setPMWL(meterWavelengths.elementAt(index).toString());
		props.save();
		if (props.isSourceFollowsMeter())
		{
			// The lookup compares Integer values, e.g. meter 1550 with sources 1310 and 1550 gives
			// source index 1; a wavelength the source lacks leaves the source unchanged.
			int source = sourceWavelengths.indexOf(meterWavelengths.elementAt(index));
			if (source != -1)
			{
				setSourceWavelength(source);
			}
		}
		updateGUI();
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.METER_WAVELENGTH));
		// Reference and threshold belong to the meter wavelength, so listeners hear that both
		// changed with it.
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.PROP_REFERENCE));
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.PROP_THRESHOLD));
	}

	Vector getSourceWavelengths()
	{
		return sourceWavelengths;
	}

	/**
	 * @return the index of the source wavelength in getSourceWavelengths()
	 */
	int getSourceWavelength()
	{
		return plugin.getLTSParameters().getLSWavelengthIndex();
	}

	void setSourceWavelength(int index)
	{
		plugin.setLSWavelengthIndex(index);
		// The wavelength value, not the index, is saved as a string.
		props.setLSWL(sourceWavelengths.elementAt(index).toString());
		props.save();
		updateGUI();
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.SOURCE_WAVELENGTH));
	}

	Vector getSourceModes()
	{
		return sourceModes;
	}

	int getSourceModeIndex()
	{
		// A mode not in SOURCE_MODES gives index 0.
		int mode = plugin.getLTSParameters().getLSMode();
		for (int i = 0; i < SOURCE_MODES.length; i++)
		{
			if (SOURCE_MODES[i] == mode)
			{
				return i;
			}
		}
		return 0;
	}

	/**
	 * Sets the light source mode.
	 * @param modeIndex index in getSourceModes(), used when not remote
	 * @param frequency -1 (off), 0 (CW) or a modulation in Hz, used when remote
	 * @param remote true if the mode comes from the remote control
	 * @return true if the module took the mode
	 */
	boolean setSourceMode(int modeIndex, int frequency, boolean remote)
	{
		// The remote path sends the frequency as given; the local path maps the index through
		// SOURCE_MODES. The result is true whatever the module does with the mode.
		plugin.setLSMode(remote ? frequency : SOURCE_MODES[modeIndex]);
		updateGUI();
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.SOURCE_MODE));
		return true;
	}

	/**
	 * @return the last reading of the power meter
	 */
	PMReading getPowerValue()
	{
		if (powerValue == null)
		{
			// The first call without a reading asks the module for one and keeps it.
			powerValue = plugin.getPMReading();
		}
		return powerValue;
	}

	/**
	 * @return the reference in dBm of a meter wavelength, by index
	 */
	double getRef(int meterIndex)
	{
		return plugin.getLTSParameters().getPMReference(meterIndex);
	}

	double getWavelengthRef(Integer wavelength)
	{
		return plugin.getLTSParameters().getPMWavelengthReference(wavelength.intValue());
	}

	/**
	 * Takes the present power as the reference of the meter wavelength.
	 */
	boolean lockRef()
	{
		// The module takes its present power as the reference, and props stores the value read
		// back from the module under the meter index.
		plugin.setPMReference();
		props.setPmReference(getMeterWavelength(), getRef(getMeterWavelength()));
		props.save();
		updateGUI();
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.PROP_REFERENCE));
		return true;
	}

	/**
	 * Sets the reference of a meter wavelength.
	 */
	boolean lockRef(int wavelength, double reference)
	{
		// The wavelength is given by value and looked up by index; the setting is saved only when
		// the module accepts it and the wavelength is in the meter list, but the display and the
		// event follow in every case.
		boolean done = plugin.setPMReference(wavelength, reference);
		int index = meterWavelengths.indexOf(new Integer(wavelength));
		if (done && index != -1)
		{
			props.setPmReference(index, reference);
			props.save();
		}
		updateGUI();
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.PROP_REFERENCE));
		return done;
	}

	void clearRef()
	{
		// A reference of 0.0 switches the reading display back to absolute power.
		lockRef(getMeterWavelengthValue(), 0.0);
	}

	/**
	 * @return the threshold of the meter wavelength
	 */
	double getThreshold()
	{
		return props.getThreshold(getMeterWavelength());
	}

	/**
	 * Sets the threshold of the meter wavelength, and of its table columns.
	 */
	void setThreshold(double threshold)
	{
		props.setThreshold(getMeterWavelength(), threshold);
		int[] wavelengths = getP6().getColumnsInfo().getWavelengths();
		int[] directions = getP6().getColumnsInfo().getDirections();
		// Every column at the meter wavelength gets the threshold, in both directions, e.g. 1550
		// A->B and 1550 B->A.
		for (int col = 0; col < wavelengths.length; col++)
		{
			if (wavelengths[col] == getMeterWavelengthValue())
			{
				getP6().setThreshold(wavelengths[col], directions[col], threshold);
			}
		}
		thresholdChanged();
	}

	/**
	 * Sets the threshold of every wavelength and table column.
	 */
	void setAllThreshold(double threshold)
	{
		for (int i = 0; i < meterWavelengths.size(); i++)
		{
			// Every meter wavelength index gets the threshold, then every column of the table.
			props.setThreshold(i, threshold);
		}
		int[] wavelengths = getP6().getColumnsInfo().getWavelengths();
		int[] directions = getP6().getColumnsInfo().getDirections();
		for (int col = 0; col < wavelengths.length; col++)
		{
			getP6().setThreshold(wavelengths[col], directions[col], threshold);
		}
		thresholdChanged();
	}

	private void thresholdChanged()
	{
		// Saves, redraws the display and the table header, and tells listeners the threshold
		// changed.
		props.save();
		updateGUI();
		ltsPanel.jTableLTS.getTableHeader().repaint();
		firePropertyChange(new LTSPropertyChangeEvent(this, LTSPropertyChangeEvent.PROP_THRESHOLD));
	}

	void addTableWavelength()
	{
		ltsPanel.addTableWavelength();
	}

	// remote service commands of the power meter

	void writeOpt()
	{
		plugin.writePMOptions();
	}

	boolean setCalFactor(int wavelength, float calFactor)
	{
		return plugin.setPMCalFactor(wavelength, calFactor);
	}

	boolean startAZ()
	{
		return plugin.startPMAutoZero();
	}

	int getAZStatus()
	{
		return plugin.getPMAutoZeroStatus();
	}

	boolean setGainFactors(float midGainFactor, float highGainFactor, float x32GainStageFactor)
	{
		return plugin.setPMGainFactors(midGainFactor, highGainFactor, x32GainStageFactor);
	}

	// protected Instrument members called by the panels and softkey layers

	protected void setSoftkeyLabel(int id, String label) throws SoftkeyNotFoundException
	{
		super.setSoftkeyLabel(id, label);
	}

	protected void setSoftkeyLabel(int id, String line1, String line2, boolean highLight) throws SoftkeyNotFoundException
	{
		super.setSoftkeyLabel(id, line1, line2, highLight);
	}

	protected void setSoftkeyEnabled(int id, boolean enabled) throws SoftkeyNotFoundException
	{
		super.setSoftkeyEnabled(id, enabled);
	}

	protected void setSoftkeyHelp(int id, String helpID, HelpSet helpSet) throws SoftkeyNotFoundException
	{
		super.setSoftkeyHelp(id, helpID, helpSet);
	}

	protected Point getSoftkeyHotSpot(int id) throws SoftkeyNotFoundException
	{
		return super.getSoftkeyHotSpot(id);
	}

	protected int getSoftkeyOrientation()
	{
		return super.getSoftkeyOrientation();
	}
}
