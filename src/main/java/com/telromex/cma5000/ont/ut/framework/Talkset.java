/*
 * Drives a talkset through a native library loaded when the class is first used. Every native call
 * goes through a wrapper that logs any Throwable and falls back to a default. discoveryComplete is
 * called repeatedly during startup and runs one step per call: probe the device, build the dialog
 * and task bar button with their listeners, log the device details, then report completion.
 * configureEnable keeps the dialog controls and the task bar button in line with the device's
 * enabled state. A nested panel shows the talkset's startup screen with an icon above three
 * centred text lines.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

class Talkset
{

private static TalksetDlg dlg = null;
static class DiscoveryState extends DiscoveryStateMachine
{
      private static final int INIT= 0;
      private static final int CONFIGURE= 1;
      private static final int LOG= 2;
      private static final int COMPLETE= 3;
}
private static TaskBarButton talksetBtn = null;
private static boolean talksetExists = false;

private static final String TALKSET_ICON="Talkset.gif";
private static final String STARTUP_ICON="Talkset_Discovery.gif";
private static final String TALKSET_LIBRARY="ont.ut.PlatformInfo";

private static boolean loaded;
private static DiscoveryState state=null;

/**
 * If loading fails, the error is logged and the native calls later fail with UnsatisfiedLinkError,
 * which the wrappers catch.
 */
static
{
	try
	{
		System.loadLibrary(TALKSET_LIBRARY);
		loaded = true;
		SystemMonitor.normal("Loaded Talkset library ["+TALKSET_LIBRARY+"]");
	}
	catch(UnsatisfiedLinkError error)
	{
		loaded = false;
		SystemMonitor.throwable(error, "Failed to load Talkset library ["+TALKSET_LIBRARY+"]");
	}
}

private Talkset()
{
}


private static native short talkSetVolUp(short volumeIncrement);
/**
 * Each wrapper in this group calls its native method and logs any Throwable, then falls back to 0,
 * false or an empty string. No native failure reaches the caller.
 */
private static short TalkSetVolUp(short volumeIncrement)
{
	short ret = 0;
    try
    {
        ret = talkSetVolUp(volumeIncrement);
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
	return ret;
}

private static native short talkSetVoxUp(short voxIncrement);
private static short TalkSetVoxUp(short voxIncrement)
{
	short ret = 0;
    try
    {
        ret = talkSetVoxUp(voxIncrement);
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
	return ret;
}

private static native short talkSetVolDown(short volumeIncrement);
private static short TalkSetVolDown(short volumeIncrement)
{
	short ret = 0;
    try
    {
        ret = talkSetVolDown(volumeIncrement);
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
	return ret;
}

private static native short talkSetVoxDown(short voxDecrement);
private static short TalkSetVoxDown(short voxDecrement)
{
	short ret = 0;
    try
    {
        ret = talkSetVoxDown(voxDecrement);
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
	return ret;
}

private static native short isTalkSetPresent();
private static boolean IsTalkSetPresent()
{
	boolean ret = false;
    try
    {
        ret = isTalkSetPresent()!=0;
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
	// Presence also requires JackBoard.isJackLocal(). Because of short-circuiting, that check runs
	// only when the native probe returns non-zero.
	return ret && JackBoard.isJackLocal();
}

// Is talkset enabled
private static native boolean isTalkSetEnabled();
private static boolean IsTalkSetEnabled()
{
	boolean ret = false;
    try
    {
        ret = isTalkSetEnabled();
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
	return ret;
}

private static native boolean enableTalkset(boolean enable);
private static boolean EnableTalkset(boolean enable)
{
	boolean ret = false;
    try
    {
        ret = enableTalkset(enable);
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
	return ret;
}

private static native short talkSetInitiateCall(); 
private static void TalkSetInitiateCall()
{
    try
    {
        talkSetInitiateCall();
    }
    catch(Throwable throwable)
    {
		SystemMonitor.throwable(throwable);
    }
}

private static native String getTalksetPartNoAndRev();
static String getPartNoAndRev()
{
	try
	{
		return getTalksetPartNoAndRev();
	}
	catch(Throwable throwable)
	{
		SystemMonitor.throwable(throwable);
		return "";
	}
}

private static native String getTalksetSerialNo();
static String getSerialNo()
{
	try
	{
		return getTalksetSerialNo();
	}
	catch(Throwable throwable)
	{
		SystemMonitor.throwable(throwable);
		return "";
	}
}

private static native String getTalksetCalibrationDate();
private static String getCalibrationDate()
{
	try
	{
		return getTalksetCalibrationDate();
	}
	catch(Throwable throwable)
	{
		SystemMonitor.throwable(throwable);
		return "";
	}
}

private static native String getTalksetModelNameAndNo();
private static String getModelNameAndNo()
{
	try
	{
		return getTalksetModelNameAndNo();
	}
	catch(Throwable throwable)
	{
		SystemMonitor.throwable(throwable);
		return "";
	}
}

static hwStartupPanel getStartupPanel()
{
	ImageIcon imageIcon = null;
	try
	{
		imageIcon = new ImageIcon(Talkset.class.getResource(STARTUP_ICON));
	}
	catch (Exception exception)
	{
		SystemMonitor.throwable(exception);
		// eat image icon problems -- there will still be text in the panel
	}
	return new talksetStartupPanel(Res.getStringResource("a1"), Talkset.getModelNameAndNo(), Res.getStringResource("a2"), imageIcon);
}

static JButton getTalksetBtn()
{
	return talksetBtn;
}

static boolean isTalkset()
{
	return talksetExists;
}

private static String getFormattedInfo()
{
	return new StringBuffer()
	.append("Talkset discovered: [")
	.append(isTalkset())
	.append("], Model [")
	.append(getModelNameAndNo())
	.append("], PartNo [")
	.append(getPartNoAndRev())
	.append("], SerialNo [")
	.append(getSerialNo())
	.append("], Cal Date [")
	.append(getCalibrationDate())
	.append("]").toString();
}

static boolean discoveryComplete()
{
	// One step runs per call, selected by state.getState(), and is followed by nextState. Only the
	// COMPLETE step clears state, making this return true. A call after that creates a fresh
	// DiscoveryState.
	if(state == null) { state = new DiscoveryState(); }
	switch(state.getState())
	{
		case DiscoveryState.INIT:
			talksetExists = IsTalkSetPresent();
			if (talksetExists)
				EnableTalkset(IsTalkSetEnabled());
			state.nextState();
			break;
			
		case DiscoveryState.CONFIGURE:
			// dlg and talksetBtn stay null until this step runs. getTalksetBtn returns null before
			// it, and configureEnable is only reached from listeners added here.
			dlg = new TalksetDlg();
			dlg.dismissBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					dlg.hide();
				}
			});
			
			// One handler is shared by all four arrow buttons. It picks the native call by event
			// source, moves one unit per click and ignores the returned value.
			ActionListener incDecHandler = new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					Object source = ev.getSource();
					if(source==dlg.volumeIncBtn)
					{
						TalkSetVolUp((short)1);
					}
					else if(source==dlg.voxIncBtn)
					{
						TalkSetVoxUp((short)1);
					}
					else if(source==dlg.volumeDecBtn)
					{
						TalkSetVolDown((short)1);
					}
					else if(source==dlg.voxDecBtn)
					{
						TalkSetVoxDown((short)1);
					}
				}
			};
			dlg.voxIncBtn.addActionListener(incDecHandler);
			dlg.voxDecBtn.addActionListener(incDecHandler);
			dlg.volumeIncBtn.addActionListener(incDecHandler);
			dlg.volumeDecBtn.addActionListener(incDecHandler);
			dlg.enableBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					EnableTalkset(dlg.enableBtn.isSelected());
					configureEnable();
				}
			});
			dlg.callBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					Talkset.TalkSetInitiateCall();
				}
			});
			ImageIcon talksetIcon = new ImageIcon(Talkset.class.getResource(TALKSET_ICON));
			if (talksetExists)
			{
				// A present talkset gets a labelled button (a3 if enabled, a4 if not); otherwise
				// the button shows only the icon.
				String key = IsTalkSetEnabled() ? "a3" : "a4";
				talksetBtn = new TaskBarButton(Res.getStringResource(key), talksetIcon);
			}
			else
			{
				talksetBtn = new TaskBarButton(talksetIcon);
			}
			talksetBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					// This assigns as well as tests: every click re-probes presence and updates
					// talksetExists. When the talkset is absent, a message is shown and the
					// button's text is cleared.
					if(talksetExists = IsTalkSetPresent())
					{
						configureEnable();
						dlg.show();
					}
					else
					{
						JOptionPane.showMessageDialog(CMA5000.getMainFrame(),"Talkset not present","Talkset", JOptionPane.INFORMATION_MESSAGE);
						talksetBtn.setText("");
					}
				}
			});
			state.nextState();
			break;

		// Native getters are queried again here, so the logged values come from the device at this
		// moment.
		case DiscoveryState.LOG:
			SystemMonitor.normal(getFormattedInfo());
			state.nextState();
			break;

		case DiscoveryState.COMPLETE:
			state = null;
			break;
		default:
			state.nextState();
	}
	return (state==null);

}

/**
 * Reads the device's enabled state and applies it to every control. The toggle and the task bar
 * button get opposite strings: when enabled, the toggle shows a4 and the button a3, and the
 * reverse when disabled. The arrow and call buttons are usable only while enabled.
 */
private static void configureEnable()
{
	boolean talkSetEnabled = Talkset.IsTalkSetEnabled();
	String on = Res.getStringResource("a3");
	String off = Res.getStringResource("a4");
	dlg.enableBtn.setText(talkSetEnabled ? off : on);
	dlg.enableBtn.setSelected(talkSetEnabled);
	dlg.volumeDecBtn.setEnabled(talkSetEnabled);
	dlg.volumeIncBtn.setEnabled(talkSetEnabled);
	dlg.voxDecBtn.setEnabled(talkSetEnabled);
	dlg.voxIncBtn.setEnabled(talkSetEnabled);
	dlg.callBtn.setEnabled(talkSetEnabled);
	talksetBtn.setText(talkSetEnabled ? on : off);
}

static class talksetStartupPanel extends hwStartupPanel
{
	private int line1Y;
	private JLabel line1Label = new JLabel();
	private JLabel line2Label = new JLabel();
	private JLabel line3Label = new JLabel();

	talksetStartupPanel(String line1, String line2, String status, ImageIcon icon)
	{
		super(icon);
		line1Label.setFont(largeFont);
		line2Label.setFont(largeFont);
		line3Label.setFont(smallFont);
		// Empty text is replaced by X only while sizes are measured, so that an empty line still
		// yields a text height. The real text is restored below.
		line1Label.setText(line1.length() == 0 ? "X" : line1);
		line2Label.setText(line2.length() == 0 ? "X" : line2);
		line3Label.setText(status.length() == 0 ? "X" : status);
		line1Label.setHorizontalAlignment(SwingConstants.CENTER);
		line2Label.setHorizontalAlignment(SwingConstants.CENTER);
		line3Label.setHorizontalAlignment(SwingConstants.CENTER);
		add(line3Label, null);
		add(line1Label, null);
		add(line2Label, null);

		Dimension preferredSize1 = line1Label.getPreferredSize();
		Dimension preferredSize2 = line2Label.getPreferredSize();
		Dimension preferredSize3 = line3Label.getPreferredSize();
		int statusY = PANEL_PREFERRED_HEIGHT - (int) (1.5 * preferredSize3.height);
		line1Y = statusY - 2 * preferredSize1.height - preferredSize2.height;
		Rectangle bounds = new Rectangle(0, line1Y, PANEL_PREFERRED_WIDTH, preferredSize1.height);
		line1Label.setBounds(bounds);
		bounds = new Rectangle(0, statusY - 2 * preferredSize1.height, PANEL_PREFERRED_WIDTH, preferredSize2.height);
		line2Label.setBounds(bounds);
		bounds = new Rectangle(0, statusY, PANEL_PREFERRED_WIDTH, preferredSize3.height);
		line3Label.setBounds(bounds);

		line1Label.setText(line1);
		line2Label.setText(line2);
		line3Label.setText(status);
	}

    public void paintComponent(Graphics g)
    {
    	super.paintComponent(g);
    	icon.paintIcon(this, g, PANEL_PREFERRED_WIDTH / 2 - icon.getIconWidth() / 2, (line1Y / 2) - icon.getIconHeight() / 2);
    }

	protected void setLine1(String line)
	{
		line1Label.setText(line);
		// paintImmediately shows the new text at once instead of waiting for a queued repaint.
		line1Label.paintImmediately(new Rectangle(0, 0, line1Label.getWidth(), line1Label.getHeight()));
	}

	protected void setLine2(String line)
	{
		line2Label.setText(line);
		line2Label.paintImmediately(new Rectangle(0, 0, line2Label.getWidth(), line2Label.getHeight()));
	}

	protected void setStatus(String status)
	{
		line3Label.setText(status);
		line3Label.paintImmediately(new Rectangle(0, 0, line3Label.getWidth(), line3Label.getHeight()));
	}
}
}
