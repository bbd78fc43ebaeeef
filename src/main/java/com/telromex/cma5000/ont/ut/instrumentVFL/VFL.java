/*
 * Drives the OTDR module's visual fault locator laser through the plugin and mirrors its state on
 * a VFLPanel. The constructor builds the display lists, panel, softkey layer and remote control.
 * setActive takes the first plugin candidate and starts the VFL on activation, and stops and
 * releases it on de-activation. setOutputMode and setTimeoutMode push the mode and timeout to the
 * module. Module events come back through parameterChange. The shared fields outputMode,
 * timeoutMode and timeoutValue are what updateGUI reads to redraw the panel.
 */
package com.telromex.cma5000.ont.ut.instrumentVFL;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent;
import com.telromex.cma5000.ont.ut.framework.Setup;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.VFLEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.VFLListener;
import com.telromex.cma5000.ont.ut.pluginotdr.VFLParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * The visual fault locator: turns the red laser of the OTDR module on, off or blinking, with an
 * optional timeout after which the module turns it off.
 */
public class VFL extends Instrument implements VFLListener
{
	/** Timeout modes, in the order of getTimeoutModeItems(). */
	static final int TIMEOUT_OFF = 0;
	static final int TIMEOUT_ON = 1;

	/**
	 * Stays null while the instrument is inactive, so setOutputMode and setTimeoutMode then only
	 * update the panel.
	 */
	private otdr plugin = null;
	private int plugInId = -1;
	private VFLPanel vflPanel;
	private int softkeyLayer0ID;
	private RemoteControlMode remoteControl;

	/** Output modes in VFLParameters order: off, on (CW), blink (modulated). */
	private Vector outputModeItems = new Vector();
	private Vector timeoutModeItems = new Vector();
	/**
	 * Used as an index into outputModeItems by updateGUI, so it must stay within the three items
	 * added in the constructor.
	 */
	private int outputMode = VFLParameters.VFL_OFF;
	private int timeoutMode = TIMEOUT_OFF;
	/** Timeout in seconds. */
	private int timeoutValue = 300;

	public VFL()
	{
		// The order of these additions fixes each item's index: the output list follows the
		// VFLParameters modes, and the timeout list follows TIMEOUT_OFF and TIMEOUT_ON.
		outputModeItems.addElement(Res.getStringResource(ResKeys.MODE_OFF));
		outputModeItems.addElement(Res.getStringResource(ResKeys.MODE_ON));
		outputModeItems.addElement(Res.getStringResource(ResKeys.MODE_MODULATE));
		timeoutModeItems.addElement(Res.getStringResource(ResKeys.MODE_OFF));
		timeoutModeItems.addElement(Res.getStringResource(ResKeys.MODE_ON));

		vflPanel = new VFLPanel(this);
		getInstrumentPanel().setLayout(new BorderLayout());
		getInstrumentPanel().add(vflPanel, BorderLayout.CENTER);
		// The panel starts from the field defaults: laser off, timeout mode off and 300 seconds.
		// The value field stays disabled because the timeout mode is off.
		vflPanel.setGUIOutputMode(outputMode, outputModeItems.elementAt(outputMode).toString());
		vflPanel.setGUITimeoutMode(timeoutModeItems.elementAt(timeoutMode).toString());
		vflPanel.setGUITimeoutValue(timeoutValue);
		vflPanel.setGUICurrentTimeout(timeoutValue);
		vflPanel.enableTimeoutValueChange(false);

		softkeyLayer0ID = addSoftkeyLayer(new VFLSoftkeyLayer0(this));
		remoteControl = new RemoteControlMode(this);
		setRemoteControlEnabled(true);
	}

	public static ImageIcon getStartupIcon()
	{
		return null;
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
		return "";
	}

	protected HelpSet getHelpSet()
	{
		return null;
	}

	protected void setup(Setup setup)
	{
	}

	protected void setupOk() throws SetupConfirmationException
	{
	}

	protected void setupCancel()
	{
	}

	protected void setupRestoreFactoryDefaults()
	{
	}

	/**
	 * Takes the OTDR module on activation and gives it back, with the laser off, on
	 * de-activation.
	 */
	protected boolean setActive(boolean active, InstrumentActivationEvent evt)
	{
		try
		{
			if (active)
			{
				// Always takes the first candidate. If there is none, the indexing throws and the
				// catch returns false.
				plugInId = evt.getPlugInCandidates()[0][0];
				plugin = (otdr)evt.getPlugIns().allocatePlugIn(this, plugInId);
				// When the VFL fails to start, the module is released at once so it is not left
				// allocated to this instrument.
				if (!plugin.startVFL().isSuccessful())
				{
					evt.getPlugIns().releasePlugIn(this, plugInId);
					plugin = null;
					return false;
				}
				// Resets only the local mode for display; no mode is sent to the module here.
				outputMode = VFLParameters.VFL_OFF;
				updateGUI();
				setSoftkeyLayer(softkeyLayer0ID);
			}
			else if (plugin != null)
			{
				// The laser is stopped before the module is disconnected and released.
				plugin.stopVFL();
				plugin.disconnectInstrument();
				evt.getPlugIns().releasePlugIn(this, plugInId);
				plugin = null;
			}
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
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
			// Keys that the current layer does not know are ignored.
			handleKey(evt.getKeyId());
		}
		catch (SoftkeyNotFoundException e)
		{
		}
	}

	Vector getOutputModeItems()
	{
		return outputModeItems;
	}

	int getOutputMode()
	{
		return outputMode;
	}

	/**
	 * Sends an output mode (a VFLParameters mode) to the module, with the timeout when the
	 * timeout mode is on.
	 */
	void setOutputMode(int mode)
	{
		outputMode = mode;
		if (plugin != null)
		{
			// A timeout of 0 is sent when the timeout mode is off; with the mode on and a value of
			// 300, 300 seconds is sent.
			plugin.setVFLMode(mode, timeoutMode == TIMEOUT_ON ? timeoutValue : 0);
		}
		updateGUI();
		firePropertyChange(new VFLPropertyChangeEvent(this, VFLPropertyChangeEvent.VFLMODE));
	}

	Vector getTimeoutModeItems()
	{
		return timeoutModeItems;
	}

	int getTimeoutMode()
	{
		return timeoutMode;
	}

	/**
	 * Sets the timeout mode; a laser that is on is sent its mode again with the new timeout.
	 */
	void setTimeoutMode(int mode)
	{
		timeoutMode = mode;
		// A laser that is off is not sent anything; the new timeout takes effect at the next
		// setOutputMode.
		if (plugin != null && outputMode != VFLParameters.VFL_OFF)
		{
			plugin.setVFLMode(outputMode, timeoutMode == TIMEOUT_ON ? timeoutValue : 0);
		}
		updateGUI();
		firePropertyChange(new VFLPropertyChangeEvent(this, VFLPropertyChangeEvent.TIMEOUT));
	}

	void setTimeoutValue(int seconds)
	{
		// Only stores the value. It reaches the module at the next setOutputMode, or at
		// setTimeoutMode while the laser is on, and the panel is not redrawn here.
		timeoutValue = seconds;
	}

	private void updateGUI()
	{
		vflPanel.setGUIOutputMode(outputMode, outputModeItems.elementAt(outputMode).toString());
		vflPanel.setGUITimeoutMode(timeoutModeItems.elementAt(timeoutMode).toString());
		vflPanel.enableTimeoutValueChange(timeoutMode == TIMEOUT_ON);
		// While the laser is off, the countdown shows the full timeout value instead of a
		// remaining time.
		if (outputMode == VFLParameters.VFL_OFF)
		{
			vflPanel.setGUICurrentTimeout(timeoutValue);
		}
	}

	/**
	 * Shows the state the module reports: its mode (it turns the laser off when the timeout runs
	 * out) and the seconds left.
	 */
	public void parameterChange(VFLEvent event)
	{
		final int mode = event.getVFLParameters().getMode();
		final int secondsRemaining = event.getVFLParameters().getSecondsRemaining();
		// The mode and seconds are captured as finals before the handoff. Fields and panel are
		// then touched only on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				// The change event fires only when the module's mode differs from the local one,
				// for example when the module turns the laser off at timeout.
				if (mode != outputMode)
				{
					outputMode = mode;
					updateGUI();
					firePropertyChange(new VFLPropertyChangeEvent(VFL.this, VFLPropertyChangeEvent.VFLMODE));
				}
				// A count of zero or less leaves the countdown as updateGUI last set it.
				if (secondsRemaining > 0)
				{
					vflPanel.setGUICurrentTimeout(secondsRemaining);
				}
			}
		});
	}

	public void dataReady(VFLEvent event)
	{
		// Data and completion events take the same path as a parameter change, so every module
		// report updates the display alike.
		parameterChange(event);
	}

	public void testComplete(VFLEvent event)
	{
		parameterChange(event);
	}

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
}
