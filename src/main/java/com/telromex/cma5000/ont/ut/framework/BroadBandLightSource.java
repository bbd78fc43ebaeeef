/*
 * Detects an optional broadband light source through native calls and offers a task bar button
 * that switches it on and off. The static initializer loads the native library and logs a failure
 * instead of throwing it. Each native call is wrapped so that any Throwable is logged and turned
 * into false or an empty string. discoveryComplete is polled repeatedly and handles one
 * DiscoveryState step per call. Those steps fill the static presence flag and button that the
 * getters return. getStartupPanel builds the panel shown while discovery runs.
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

class BroadBandLightSource
{
	/**
	 * Shared static state, set while discovery is in the CONFIGURE step and read by the getters
	 * and by the button's listener.
	 */
	private static TaskBarButton broadBandLightSourceBtn = null;
	private static boolean broadBandLightSourceExists = false;

	private static final String BROADBANDLIGHTSOURCE_ICON = "BroadBandLightSource.gif";
	private static final String STARTUP_ICON = "BroadBandLightSource_Discovery.gif";
	private static final String BROADBANDLIGHTSOURCE_LIBRARY = "ont.ut.PlatformInfo";
	private static DiscoveryState state = null;

	private	BroadBandLightSource()
	{
	}

	private native static short isBBLSPresent();
	private native static boolean isBBLSEnabled();
	private native static boolean enableBBLS(boolean enable);
	private native static String getBBLSPartNoAndRev();
	private native static String getBBLSSerialNo();
	private native static String getBBLSCalibrationDate();
	private native static String getBBLSModelNameAndNo();

	static
	{
		try
		{
			// load the native library
			System.loadLibrary(BROADBANDLIGHTSOURCE_LIBRARY);
			SystemMonitor.normal("Loaded BroadBandLightSource library [" + BROADBANDLIGHTSOURCE_LIBRARY + "]");
		}
		catch(java.lang.UnsatisfiedLinkError e)
		{
			SystemMonitor.throwable(e,"Failed to load BroadBandLightSource library [" + BROADBANDLIGHTSOURCE_LIBRARY + "]");
		}
	}

	/**
	 * The native result counts as present when it is non-zero, and the jack must also be local. A
	 * failed call counts as absent.
	 */
	private static boolean IsBBLSPresent()
	{
		boolean b;
		try{
			b = (isBBLSPresent() != 0);
		}
		catch(Throwable t)
		{
			SystemMonitor.throwable(t);
			b = false;
		}
		return b && JackBoard.isJackLocal();
	}


	private static boolean IsBBLSEnabled()
	{
		boolean b;
		try{
			b = isBBLSEnabled();
		}
		catch(Throwable t)
		{
			SystemMonitor.throwable(t);
			b = false;
		}
		return b;
	}

	private static boolean EnableBBLS(boolean enable)
	{
		boolean b;
		try{
			b = enableBBLS(enable);
		}
		catch(Throwable t)
		{
			SystemMonitor.throwable(t);
			b = false;
		}
		return b;
	}

	static String getPartNoAndRev()
	{
		try
		{
			return getBBLSPartNoAndRev();
		}
		catch(Throwable t)
		{
			SystemMonitor.throwable(t);
			return "";
		}
	}

	static String getSerialNo()
	{
		try
		{
			return getBBLSSerialNo();
		}
		catch(Throwable t)
		{
			SystemMonitor.throwable(t);
			return "";
		}
	}

	private static String getCalibrationDate()
	{
		try
		{
			return getBBLSCalibrationDate();
		}
		catch(Throwable t)
		{
			SystemMonitor.throwable(t);
			return "";
		}
	}
	private static String getModelNameAndNo()
	{
		try
		{
			return getBBLSModelNameAndNo();
		}
		catch(Throwable t)
		{
			SystemMonitor.throwable(t);
			return "";
		}
	}

	/**
	 * If the startup image cannot be loaded, the icon is left null and the panel is still built.
	 */
	static hwStartupPanel getStartupPanel()
	{
		javax.swing.ImageIcon ico;
		Class c = BroadBandLightSource.class;
		try{
			ico = new javax.swing.ImageIcon(c.getResource(STARTUP_ICON));
		}
		catch(Exception e){
			ico = null;
			SystemMonitor.throwable(e);
		}
		return new broadBandLightSourceStartupPanel(
			Res.getStringResource("t1"),  //Line 1
			getModelNameAndNo(),    //Line 2
			Res.getStringResource("t2"), //Line 3
			ico);                   //Image
	}

	static boolean isBroadBandLightSource()
	{
		return broadBandLightSourceExists;
	}

	static JButton getbroadBandLightSourceBtn()
	{
		return broadBandLightSourceBtn;
	}

	/**
	 * Builds the single line logged during the LOG step, with each hardware field in brackets.
	 */
	private static String getFormattedInfo()
	{
		StringBuffer str = new StringBuffer();

		str.append("BroadBandLightSource discovered: [");
		str.append(isBroadBandLightSource());
		str.append("], Model [");
		str.append(getModelNameAndNo());
		str.append("], PartNo [");
		str.append(getPartNoAndRev());
		str.append("], SerialNo [");
		str.append(getSerialNo());
		str.append("], Cal Date [");
		str.append(getCalibrationDate());
		str.append("]");

		return str.toString();
	}

	/**
	 * Each call handles one state and then calls nextState. The call that finds COMPLETE clears
	 * the state and returns true, and every earlier call returns false. A call after that creates
	 * a new state machine.
	 */
	static boolean discoveryComplete()
	{
		if(state == null) state = new DiscoveryState();
		switch(state.getState()){
		case DiscoveryState.INIT:
			broadBandLightSourceExists = IsBBLSPresent();
			if(broadBandLightSourceExists){
				// The enable state that is currently read is passed back to enableBBLS, rather
				// than a fixed value.
				EnableBBLS(IsBBLSEnabled());
			}
			state.nextState();
			break;

		case DiscoveryState.CONFIGURE:
			//Configure the BBLS
		{
			javax.swing.ImageIcon broadBandLightSourceIcon =new javax.swing.ImageIcon(BroadBandLightSource.class.getResource(BROADBANDLIGHTSOURCE_ICON));

			// When the source is present, the button text reflects whether it is enabled (t3 for
			// enabled, t4 for disabled). Otherwise the button shows only the icon.
			if(broadBandLightSourceExists){
				String btnTxt = IsBBLSEnabled() ? "t3" : "t4" ;
				broadBandLightSourceBtn = new TaskBarButton(Res.getStringResource(btnTxt),broadBandLightSourceIcon);
			}
			else{
				broadBandLightSourceBtn = new TaskBarButton(broadBandLightSourceIcon);
			}
			broadBandLightSourceBtn.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae)
				{
					// Presence is checked again on every click, so a source that has disappeared
					// leads to a message and clears the button text instead of a toggle.
					broadBandLightSourceExists = IsBBLSPresent();
					if(broadBandLightSourceExists){
						EnableBBLS(!IsBBLSEnabled());
						configureEnable();
					}
					else{
						JOptionPane.showMessageDialog(CMA5000.getMainFrame(),"Broad Band Lightsource not present","Broad Band Lightsource",JOptionPane.INFORMATION_MESSAGE);
						broadBandLightSourceBtn.setText("");
					}
				}
			});
			state.nextState();
		}
		break;

		case DiscoveryState.LOG:
			//Log the results
			SystemMonitor.normal(getFormattedInfo());
			state.nextState();
			break;

		case DiscoveryState.COMPLETE:
			//Dereference the state machine
			state = null;
			break;

		default:
			//Can't happen
			state.nextState();
			break;
		}

		//Always return false until the discovery is finished.
		return state == null;
	}

	/**
	 * The text comes from reading the enable state again after the toggle, so the label shows the
	 * reported state and not the requested one.
	 */
	private static void configureEnable()
	{
		broadBandLightSourceBtn.setText( IsBBLSEnabled() ? Res.getStringResource("t3") : Res.getStringResource("t4"));
	}

	static class broadBandLightSourceStartupPanel extends hwStartupPanel
	{
		private int line1Y;
		private JLabel line1Label = new JLabel();
		private JLabel line2Label = new JLabel();
		private JLabel line3Label = new JLabel();
		broadBandLightSourceStartupPanel(String line1, String line2, String status, ImageIcon ico)
		{
			super(ico);
			line1Label.setFont(largeFont);
			line2Label.setFont(largeFont);
			line3Label.setFont(smallFont);
			// Empty texts are replaced by "X" while the preferred sizes are measured, because an
			// empty label would report no text height. The real texts are restored after layout.
			line1Label.setText(line1.length() == 0 ? "X" : line1);
			line2Label.setText(line2.length() == 0 ? "X" : line2);
			line3Label.setText(status.length() == 0 ? "X" : status);
			line1Label.setHorizontalAlignment(SwingConstants.CENTER);
			line2Label.setHorizontalAlignment(SwingConstants.CENTER);
			line3Label.setHorizontalAlignment(SwingConstants.CENTER);
			add(line3Label, null);
			add(line1Label, null);
			add(line2Label, null);
			Dimension line1Dim = line1Label.getPreferredSize();
			Dimension line2Dim = line2Label.getPreferredSize();
			Dimension line3Dim = line3Label.getPreferredSize();
			int line3Top = PANEL_PREFERRED_HEIGHT - (int)(1.5*line3Dim.height);
			line1Y = line3Top - 2*line1Dim.height - line2Dim.height;
			Rectangle r = new Rectangle(0,line1Y,PANEL_PREFERRED_WIDTH,line1Dim.height);
			line1Label.setBounds(r);
			r = new Rectangle(0,line3Top - 2*line1Dim.height,PANEL_PREFERRED_WIDTH,line2Dim.height);
			line2Label.setBounds(r);
			r = new Rectangle(0,line3Top,PANEL_PREFERRED_WIDTH,line3Dim.height);
			line3Label.setBounds(r);

			line1Label.setText(line1);
			line2Label.setText(line2);
			line3Label.setText(status);
		}
		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			// The icon is centred at x = 80 and vertically halfway between the top and line1Y, so
			// at y = 90 when line1Y is 180.
			icon.paintIcon(this,g,80 - icon.getIconWidth()/2,line1Y/2 - icon.getIconHeight()/2);
		}
 		/**
 		 * Each setter repaints its label at once with paintImmediately, instead of waiting for a
 		 * queued repaint.
 		 */
 		protected void setLine1(String s)
		{
			line1Label.setText(s);
			line1Label.paintImmediately(new Rectangle(0,0,line1Label.getWidth(),line1Label.getHeight()));
		}
		protected void setLine2(String s)
		{
			line2Label.setText(s);
			line2Label.paintImmediately(new Rectangle(0,0,line2Label.getWidth(),line2Label.getHeight()));
		}
		protected void setStatus(String s)
		{
			line3Label.setText(s);
			line3Label.paintImmediately(new Rectangle(0,0,line3Label.getWidth(),line3Label.getHeight()));
		}
	}

	static class DiscoveryState extends DiscoveryStateMachine
	{
		private static final int INIT = 0;
		private static final int CONFIGURE = 1;
		private static final int LOG = 2;
		private static final int COMPLETE = 3;
	}
}
