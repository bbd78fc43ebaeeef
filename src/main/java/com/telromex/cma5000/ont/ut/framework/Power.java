/*
 * Power connects to a remote platform service over CORBA and exposes battery, external power,
 * IRDA, brightness, volume and power-key controls to the rest of the framework. Each call to
 * discoveryComplete runs one startup step: connect and register a callback servant, log the
 * battery configuration, apply DC power options, then apply the IRDA setting. It returns true once
 * the COMPLETE step clears the state. Battery readings live in one shared static array that
 * refreshBatteryData replaces. The getters read that cache and fall back to 0, false or null when
 * the service, the cache or a slot is missing. Service notifications are handed to the Swing event
 * thread. During startup a BatteryStartupPanel draws one or two batteries from the cache; it is
 * refreshed on battery changes until StartupComplete drops it.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.omg.PortableServer.POA;

public class Power {
    /**
     * Name passed to ORB.getClient to look up the service; it is also echoed in every notification
     * log message.
     */
    private static final String SERVICE_OBJECT_NAME = "ont-ut-frameworkgpio";

    /**
     * Set by getBatteryStartupPanel and cleared by StartupComplete; batteryStateChange only
     * refreshes the panel while this is non-null.
     */
    private static BatteryStartupPanel startupPanel = null;

    /**
     * CORBA proxy set in the ORB_CONNECT step; while it is null every accessor below skips the
     * remote call and returns its default.
     */
    private static gpioInterface power  = null;
    /**
     * One element per battery slot. The whole array is replaced on each refresh, and it is null
     * when there is no service or the last remote call failed.
     */
    private static BatteryData[] batteryData = null;

	private static int id; 	// returned by registerClient call

    // Battery Icon strings
    private static final String BATTERY = Res.getStringResource("BAT10"); 
    private static final String BATTERY1 = Res.getStringResource("BAT2"); 
    private static final String BATTERY2 = Res.getStringResource("BAT3"); 
    private static final String ABSENT = Res.getStringResource("BAT4"); 
    private static final String PRESENT = Res.getStringResource("BAT5");
    private static final String FAULT = Res.getStringResource("BAT11");
    private static final String CHECK_BATTERY = Res.getStringResource("BAT9");
    private static final String STARTUP_ICON = "Battery_Discovery.gif";
    private static final String FAULT_ICON = "Battery_Discovery_Fault.gif";

    // Discovery
    private static DiscoveryState state = null;

    private Power() {
        // Prevent instances
    }

    // service object is available
    private static boolean isPower() {
        return power != null;
    }

    
    /**
     * The field is reassigned rather than updated in place, so anyone still holding the old array
     * sees stale values. A remote exception is logged and clears the cache, so the slot getters
     * then report no slots and no batteries.
     */
    private static void refreshBatteryData() {
        try {
            batteryData = isPower() ? power.getBatteryData() : null;
        } 
		catch (Exception e) {
            SystemMonitor.throwable(e);
            batteryData = null;
        }
    }

	// 获取电池信息的
    private static String getFormattedInfo() {
        // Force a data refresh
        refreshBatteryData();

        // Passing false reuses the snapshot fetched just above, so every slot figure in the line
        // comes from a single reading; external power, by contrast, is queried live.
        int batNumberSlots = getNumBatterySlots(false);
        int batInstalled = getNumInstalledBatteries(false);
       	String info = "External power: [" + isExternalPower() + "], " + "Number of battery slots: [" + batNumberSlots + "], " + "Number of installed batteries: [" + batInstalled + "]";

        // The per-slot lists are added only when at least one battery is present. Each value is
        // followed by a comma, so two slots with only the first present give "percentFull:
        // [80,0,]" and "discharging: [true,false,]".
        if (batInstalled > 0) {
			info += ", percentFull: [";
			for (int i=0; i<batNumberSlots; i++) {
				info += getPercentFull(i, false) + ",";
			}
			info += "], discharging: [";
			for (int i=0; i<batNumberSlots; i++) {
				info += isDischarging(i, false) + ",";
			}
			info += "]";
        }
        return info;
    }


    // *****************************************************************************************
    // Methods for retrieving battery information
    private static int getPercentFull(int id, boolean refresh) {
        if (refresh) {
            refreshBatteryData();
        }
        // A missing cache, an out-of-range id, and an absent or faulted slot all return 0, so an
        // empty battery cannot be told apart from a missing one here.
        if (batteryData == null || id < 0 || id >= batteryData.length || !batteryData[id].bPresent || batteryData[id].bFault) {
            return 0;
        }
        return batteryData[id].percentFull;
    }

    private static boolean isDischarging(int id, boolean refresh) {
        if (refresh) {
            refreshBatteryData();
        }
        if (batteryData == null || id < 0 || id >= batteryData.length || !batteryData[id].bPresent || batteryData[id].bFault) {
            return false;
        }
        // Returns false for the same missing, out-of-range, absent or faulted cases as
        // getPercentFull.
        return batteryData[id].bDischarge;
    }

    static boolean isDCCapable() {
        // Reads the cached slot count without refreshing, so this is false until the cache has
        // been filled at least once.
        return getNumBatterySlots(false) > 0;
    }

    private static int getNumBatterySlots(boolean refresh) {
        if (refresh) {
            refreshBatteryData();
        }
        if (batteryData == null) {
            return 0;
        }
        return batteryData.length;
    }

    private static int getNumInstalledBatteries(boolean refresh) {
        int numBatteriesPresent = 0;

        if (refresh) refreshBatteryData();
        
        if (batteryData != null) {
            int len = batteryData.length;
            for (int i=0; i<len; i++) {
                // Counts present slots even when they are faulted, whereas getPercentFull and
                // isDischarging hide faulted slots.
                if (batteryData[i].bPresent) {
                    numBatteriesPresent++;
                }
            }
        }
        return numBatteriesPresent;
    }

    public static boolean isExternalPower() {
        try {
            // With no service, or on a remote failure, the device is treated as running on
            // external power, and refreshPowerSchemeAC then selects the AC scheme.
            return isPower() ? power.isExternalPower() : true;
        } 
		catch (Exception e) {
            SystemMonitor.throwable(e);
            return true;                // Assume we are on external power
        }
    }


    // *****************************************************************************************
    // Methods invoked by callback tasks that process Framework Events

    static void lowPower() {
        // The dialog is queued with invokeLater, so this returns without waiting for the user to
        // dismiss it.
        SystemMonitor.normal("Lower Power condition received from service [" + SERVICE_OBJECT_NAME + "]");
		try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JOptionPane.showMessageDialog(CMA5000.getMainFrame(), "Low Power", "Low Power", JOptionPane.INFORMATION_MESSAGE);
                }
            }); 
        } 
		catch (Exception exc) {
            SystemMonitor.throwable(exc);
        }
    }

    static void powerDown(boolean bPowerKey) {

        // Handle unexpected shutdown notices
        SystemMonitor.normal("Power Down request received from service [" + SERVICE_OBJECT_NAME + "]");
        SystemMonitor.normal("\t    Power Key [" + bPowerKey + "]");

		SystemMonitor.normal("\t Auto Restore [" + CMA5000Properties.isAutoRestoreEnabled() + "]");
        
		// Requests not caused by the power key are ignored while auto restore is enabled
		if (!bPowerKey && CMA5000Properties.isAutoRestoreEnabled()) {
            SystemMonitor.normal("\t Power Down request .... ignored (Auto restore enabled)");
        }
		else {
			SystemMonitor.normal("\t Power Down request ... honored");
			try {
            	// invokeAndWait blocks the calling thread until the main frame has handled the
            	// power-down request on the event thread; a failure is logged and the request is
            	// dropped.
            	SwingUtilities.invokeAndWait(new Runnable() {
                	public void run() {
                 		CMA5000.getMainFrame().powerdownRequest(false, false);
                	}
           		});
			}
			catch (Exception exc) {
				SystemMonitor.throwable(exc);
			}
        }
    }

    // updates the battery status and the startup panel
    static void batteryStateChange() {
        SystemMonitor.normal("Battery State Change received from service [" + SERVICE_OBJECT_NAME + "]");
		try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // Refreshing the cache on the event thread keeps the array swap and the panel
                    // code that reads it on the same thread.
                    Power.refreshBatteryData(); 						// Update battery
                    PowerStatus.refresh(true);
                    
                    // The panel's refresh reads element 0 unconditionally, so a null or empty
                    // array is skipped here.
                    if (startupPanel != null && batteryData != null && batteryData.length > 0) {
                        startupPanel.refresh(batteryData,true);
                    }
                }
            }); 
        }
		catch (Exception exc) {
            SystemMonitor.throwable(exc);
        }
    }



    // Handles transitions between external power and battery
    static void externalPowerStateChange() {
        SystemMonitor.normal("External Power State Change received from service [" + SERVICE_OBJECT_NAME + "]");
        try {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // The status refresh and the frame notification run first; the AC scheme is
                    // then re-applied from a live isExternalPower query.
                    PowerStatus.refresh(true);
                    CMA5000.getMainFrame().powerSourceChanged();
                    refreshPowerSchemeAC();
                }
            }); 
        } 
		catch (Exception exc) {
            SystemMonitor.throwable(exc);
        }
    }
    
    static BatteryData[] getBatteryData() {
        return batteryData;
    }

    // *****************************************************************************************
    // Methods for setting/getting power and LCD options

    static void setDCPowerOptions() {
        // The properties hold minutes and are converted to seconds; for example, a delay of 5
        // becomes 300.
        int screenSaverSecs = CMA5000Properties.getScreenSaverDelay() * 60;
        int powerDownSecs = CMA5000Properties.getAutoPowerDown() * 60;

        try {
            WinUtility.setPowerOptions(screenSaverSecs, powerDownSecs);
            SystemMonitor.normal("Set DC Power save options: " + "screenSaverSecs [" + screenSaverSecs + "], " + "powerDownSecs [" + powerDownSecs + "]");
        } catch ( Exception e ) {
            SystemMonitor.throwable(e);
        }
    }

    static void refreshPowerSchemeAC() {
        WinUtility.setPowerSchemeAC(isExternalPower());
    }

	// IRDA is only handled on CMA5000 and CMA4500 jacks
    static boolean isIRDAEnabled() {
        try {
            // Returns false without calling the service when it is not connected or the jack is
            // neither type; a remote failure also reads as false.
            return !isPower() || (!JackBoard.isJackCMA5000() && !JackBoard.isJackCMA4500()) ? 
            						false : power.isIRDA();
        } catch (Exception e) {
            SystemMonitor.throwable(e);
            return false;
        }
    }

    static void setIRDAEnabled( boolean enable ) {
        // Uses the same guards as isIRDAEnabled, so on unsupported jacks or without a service the
        // request is silently dropped.
        if (!isPower() || (!JackBoard.isJackCMA5000() && !JackBoard.isJackCMA4500())) {
            return;
        }
        try {
            power.setIRDA(enable );
        } catch (Exception e) {
            SystemMonitor.throwable(e);
        }
	}

    /**
     * The brightness and volume accessors share one pattern: with no service, or on a remote
     * exception, the settings arrays come back null, the current values come back 0, and the
     * setters do nothing. Callers must therefore handle null arrays.
     */
    static int[] getBrightnessSettings() {
        if (!isPower()) {
            return null;
        }
        try {
            return power.getBrightnessSettings();
        } catch (Exception e) {
            SystemMonitor.throwable(e);
            return null;
        }
    }

    static int getCurrentBrightness() {
        if (!isPower()) {
            return 0;
        }
        try {
            return power.getCurrentBrightness();
        } catch (Exception e) {
            SystemMonitor.throwable(e);
            return 0;
        }
    }

    static void setBrightness( int value ) {
        if (!isPower()) {
            return;
        }
        try {
            power.setBrightness( value );
        } catch (Exception e) {
            SystemMonitor.throwable(e);
        }
    }
    
    static int[] getVolumeSettings() {
        if (!isPower()) {
            return null;
        }
        try {
            return power.getVolumeSettings();
        } catch (Exception e) {
            SystemMonitor.throwable(e);
            return null;
        }
    }

    static int getCurrentVolume() {
        if (!isPower()) {
            return 0;
        }
        try {
            return power.getCurrentVolume();
        } catch (Exception e) {
            SystemMonitor.throwable(e);
            return 0;
        }
    }

    static void setVolume( int value ) {
        if (!isPower()) {
            return;
        }
        try {
            power.setVolume( value );
        } catch (Exception e) {
            SystemMonitor.throwable(e);
        }
    }

    static void enablePowerKey( boolean enable ) {
        if (!isPower()) {
            return;
        }
        try {
            power.enablePowerKey( enable );
        } catch (Exception e) {
            SystemMonitor.throwable(e);
        }
    }


    // *****************************************************************************************
    // Methods for initializing framework
    // Used by main splash window to show battery icons
    static hwStartupPanel getBatteryStartupPanel() {
        // Always force a refresh of battery data
        refreshBatteryData();

        // An icon stays null when its resource cannot be loaded, and the panel is still built with
        // it.
        ImageIcon startupIcon = null;
        ImageIcon faultIcon = null;
        try {
        	// The relative icon name resolves against this class's package. A failure is logged
        	// and leaves the icon null.
        	startupIcon = new ImageIcon(
            	Power.class.getResource(STARTUP_ICON));
    	}
    	catch (Exception e) {
        	SystemMonitor.throwable(e);
       	}

        try {
			faultIcon = new ImageIcon(
            	Power.class.getResource(FAULT_ICON));
        }
    	catch (Exception e) {
        	SystemMonitor.throwable(e);
        }   

		// The panel is built only for one or two slots. Otherwise this returns whatever panel is
		// already stored, which may be null or a panel from an earlier call that StartupComplete
		// has not yet cleared.
		if (batteryData != null && batteryData.length > 0 && batteryData.length <= 2) { // supports up to 2 battery slots
			startupPanel = new BatteryStartupPanel(batteryData, startupIcon, faultIcon);
		}
        return startupPanel;
    }

    static void StartupComplete() {
        // Once the reference is cleared, later battery notifications no longer refresh or repaint
        // the startup panel.
        startupPanel = null;
    }


	// battery startup panel
	static class BatteryStartupPanel extends hwStartupPanel {
	
	    /**
	     * Left and right margin in pixels for both progress bars.
	     */
	    private static final int PROGRESS_INSETS = 10;
    	
    	/**
    	 * Y position of the first progress bar; paintComponent centres the battery icons
    	 * vertically in the space above it.
    	 */
    	private int line1Y;

        private   BatteryData[] bData;
        /**
         * Both bars use a 0..100 range, matching the percentFull readings.
         */
        private   JProgressBar battery1Progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
        private   JProgressBar battery2Progress = new JProgressBar(JProgressBar.HORIZONTAL, 0, 100);
        private   JLabel       line3Label       = new JLabel();
        private   ImageIcon    batteryIcon;
        private   ImageIcon    faultIcon;
        
        BatteryStartupPanel(BatteryData[] bData, ImageIcon icon, ImageIcon faulticon) {
			super(icon);
            batteryIcon = icon;
            faultIcon = faulticon;
			
			this.bData = bData;

            this.line3Label.setHorizontalAlignment(JLabel.CENTER);
            this.add(line3Label);
            
            this.add(this.battery1Progress);
            // The second bar is added only for two slots, but below it is still sized and
            // positioned in every case.
            if(bData.length == 2)
            	this.add(this.battery2Progress);

            this.battery1Progress.setStringPainted(true);
            this.battery1Progress.setFont(smallFont);
            if (bData.length == 2) {
	            this.battery2Progress.setStringPainted(true);
   		        this.battery2Progress.setFont(smallFont);
   		    }	
   		    	 
  		    // Passing false sets the initial values without requesting a repaint from inside the
  		    // constructor.
  		    refresh(this.bData, false); // set the initial charge levels
            this.line3Label.setFont(smallFont);
            this.line3Label.setText(Res.getStringResource("BAT1"));
  
            // Set the vertical placement of the line3Label.
            Dimension battery1ProgressSize = new Dimension(PANEL_PREFERRED_WIDTH, battery1Progress.getPreferredSize().height);
            Dimension battery2ProgressSize = new Dimension(PANEL_PREFERRED_WIDTH, battery2Progress.getPreferredSize().height);
            Dimension statusLabelSize = this.line3Label.getPreferredSize();
            // The layout is stacked upward from the bottom. For example, with a panel height of
            // 200, a label height of 16 and a bar height of 20: statusY = 200 - 24 = 176, bar 2
            // starts at 176 - 30 = 146, and line1Y = 176 - 30 - 20 - 5 = 121.
            int statusY = PANEL_PREFERRED_HEIGHT - (int) (1.5 * statusLabelSize.height);
            line1Y = statusY - (int) (1.5 * battery1ProgressSize.height) - battery2ProgressSize.height - 5;
			
            Rectangle rect = new Rectangle(PROGRESS_INSETS, line1Y, PANEL_PREFERRED_WIDTH - (2 * PROGRESS_INSETS), battery1ProgressSize.height);
            battery1Progress.setBounds(rect);
            rect = new Rectangle(PROGRESS_INSETS, statusY - (int) (1.5 * battery1ProgressSize.height), PANEL_PREFERRED_WIDTH - (2 * PROGRESS_INSETS), battery2ProgressSize.height);
            battery2Progress.setBounds(rect);
            rect = new Rectangle(0, statusY, PANEL_PREFERRED_WIDTH, statusLabelSize.height);
            line3Label.setBounds(rect);
        }

		// shows the battery percent full
		// invoked on construction and when a battery state notification is received
        void refresh(BatteryData[] bData, boolean  bRepaint) {
			this.bData = bData;
        	// An absent or faulted slot is passed as 0, and setBattery1ChargeLevel then picks the
        	// text that matches the slot's state.
        	setBattery1ChargeLevel(this.bData[0].bPresent && !this.bData[0].bFault ? this.bData[0].percentFull : 0); 
        	if (bData.length == 2) {
        		setBattery2ChargeLevel(this.bData[1].bPresent && !this.bData[1].bFault ? this.bData[1].percentFull : 0);
			}	
			if (bRepaint)
				repaint();
		}

        public void paintComponent(Graphics g) 
        {
        	super.paintComponent(g);

			// Sizes are taken from whichever icon is current before the swaps below. For example,
			// with a width of 240 and an icon 60 wide: batteryCenter = 90, diffWidth = 180,
			// battery1Start = 120 - 30 - 60 = 30, battery2Start = 150.
			int batteryWidth = icon.getIconWidth();
            int batteryHeight = icon.getIconHeight();
            
            int iconFullWidth = PANEL_PREFERRED_WIDTH;
            int iconCenter = iconFullWidth / 2;
            
            int diffWidth = iconFullWidth - batteryWidth;
            int batteryCenter = iconCenter - batteryWidth / 2;
            
            int battery1Start= iconCenter - diffWidth / 6 - batteryWidth;
            int battery2Start = iconCenter + diffWidth / 6;
            int startY = line1Y / 2 - batteryHeight / 2;

        	// The single shared icon is swapped before each paint, using the fault image for a
        	// faulted slot and the normal image otherwise.
        	if (bData.length == 1) {
        		if(bData[0].bFault) {
        			setIcon(faultIcon);
        		}
        		else { 
        			setIcon(batteryIcon);
        		}	
                icon.paintIcon(this, g, batteryCenter, startY);
        	} else if (bData.length == 2) {

        		if(bData[0].bFault) {
        			setIcon(faultIcon);
        		}
        		else { 
        			setIcon(batteryIcon);
        		}	
        		 icon.paintIcon(this, g, battery1Start, startY);

        		if(bData[1].bFault) {
        			setIcon(faultIcon);
        		}
        		else { 
        			setIcon(batteryIcon);
        		}	
                 icon.paintIcon(this, g, battery2Start,  startY);
			}
		
			// cross out absent batteries
			if(bData.length == 1) {
				// Only absent slots that are not faulted are crossed out, because a faulted slot
				// already shows the fault icon.
				if (!(bData[0].bPresent) && !(bData[0].bFault))
					drawXOut(g, batteryCenter, startY, batteryWidth, batteryHeight);
			}
			else if(bData.length == 2) {
				if (!(bData[0].bPresent) && !(bData[0].bFault)) {
                    drawXOut(g, battery1Start, startY, batteryWidth, batteryHeight);
                }
                 if (!(bData[1].bPresent) && !(bData[1].bFault))
                    drawXOut(g, battery2Start,  startY, batteryWidth, batteryHeight);
			}					 	
        }
        
        // draws a red cross over a battery icon
        private void drawXOut(Graphics g, int offset, int startY, int width, int height) 
        {
			// Each diagonal is drawn as three parallel lines one pixel apart, which gives a stroke
			// three pixels thick.
			g.setColor(Color.red);
          	g.drawLine(offset, startY, offset + width, startY + height);					// \
           	g.drawLine(offset, startY - 1, offset + width, startY + height - 1);
            g.drawLine(offset, startY + 1, offset + width, startY + height + 1);
            g.drawLine(offset, startY + height, offset + width, startY);					// /
           	g.drawLine(offset, startY + height - 1, offset + width, startY - 1);
            g.drawLine(offset, startY + height + 1, offset + width, startY + 1);
		}

        private void setBattery1ChargeLevel(int charge) {
        	// A charge above 100 shows an empty bar with the CHECK_BATTERY text. The text order
        	// is: fault first, then present (or check battery), else absent.
        	boolean overcharge = charge > 100;
            battery1Progress.setValue(bData[0].bPresent && !bData[0].bFault ? (overcharge ? 0 : charge) :  0);
        	// The prefix comes from the outer static cache, not bData: BATTERY when that cache has
        	// one slot, BATTERY1 otherwise.
        	battery1Progress.setString(
        		new StringBuffer().append(batteryData.length == 1 ? BATTERY : BATTERY1).append(": ").append(bData[0].bFault ? FAULT   : bData[0].bPresent ?  (overcharge ? CHECK_BATTERY : PRESENT) : ABSENT).toString());
        }

        private void setBattery2ChargeLevel(int charge) {
            boolean overcharge = charge > 100;
			battery2Progress.setValue(bData[1].bPresent && !bData[1].bFault ? (overcharge ? 0 : charge) :  0);
           	battery2Progress.setString(
               	new StringBuffer().append(BATTERY2).append(": ").append(bData[1].bFault ? FAULT   : bData[1].bPresent ?  (overcharge ? CHECK_BATTERY : PRESENT) : ABSENT).toString());
        }
    }

    /**
     * Step codes compared with getState in discoveryComplete; each case there calls nextState
     * after doing its work.
     */
    static class DiscoveryState extends DiscoveryStateMachine {
        private static final int
        		ORB_CONNECT                   	=  0,		// wait for orb + naming service to be established
	            LOG                   			=  1,		// dump log info
	            DC_POWER_SETTINGS             	=  2,		// set initial dc power settings
                IRDA_POWER_SETTINGS             =  3,		// set initial IRDA power settings
                COMPLETE						=  4;		
    }

	
	/**
	 * The state machine is created lazily and each call runs exactly one case. The COMPLETE case
	 * nulls the state, so that call returns true, and a later call starts over with a new state
	 * machine.
	 */
	static boolean discoveryComplete() {
        if (state == null) {
            state = new DiscoveryState();
        }
      	switch (state.getState()) {
            case DiscoveryState.ORB_CONNECT:
            	// The service is looked up only for a local jack or when a remote naming service
            	// exists. Otherwise power keeps its current value, and discovery continues without
            	// a service if it is still null.
            	if (JackBoard.isJackLocal() || ORB.hasRemoteNameService()) {
                	try {                         
                    	power = gpioInterfaceHelper.narrow(ORB.getClient(SERVICE_OBJECT_NAME,"PlatformService")); 
                	}
					catch(Exception e) {
                    	SystemMonitor.throwable(e); 
                    	power = null;
                	}
            	}
            	// Register this client with the service
               	if (power != null) {
                    try {
                    	//Activate our Callback object
                   		POA childPOA = ORB.createPOA("ont-ut-frameworkgpio-cb"); 
                    	GpioCallbacks callbacks = new GpioCallbacks();
                   		childPOA.activate_object(callbacks);
                    	ORB.getPOAManager().activate(); 
                    	gpioCallbackInterface client = callbacks._this(ORB.getOrb());  // object reference for our callback servant
                   		id = power.registerClient(client);
            		}
            		catch (Exception e) {
                		SystemMonitor.throwable(e);
                	}
            	}
    	        // The state advances whether or not the connection succeeded.
    	        state.nextState();  
            	break;
        
            case DiscoveryState.LOG:
            	// Report configuration
            	SystemMonitor.normal(getFormattedInfo());
            	// DONE
            	state.nextState();
            	break;
            	
			case DiscoveryState.DC_POWER_SETTINGS:
            	// The DC power options and the AC scheme are applied only after the configuration
            	// has been logged in the previous step.
            	setDCPowerOptions();
            	refreshPowerSchemeAC(); 
				state.nextState();
				break;
            	
			case DiscoveryState.IRDA_POWER_SETTINGS:
                setIRDAEnabled( CMA5000Properties.isIRDAEnabled() );
                state.nextState();
                break;

			case DiscoveryState.COMPLETE:
            	state = null;
            	break;
            	
			default:
            	// An unrecognised state is advanced without doing any work.
            	state.nextState();
	    }
        return state == null;
    }
}
