/*
 * Runs a peripheral discovery at startup as a state machine that advances one step per call to
 * discoveryComplete. Each step first shows a status text on a lazily built startup panel. The
 * steps bind CORBA stubs for a platform system service and a gpio service, poll readiness, fetch
 * one systemInfo snapshot, log it, and then add a labelled icon to the main frame for each
 * peripheral kind found. The shared static fields carry results between calls: info is filled once
 * and then read by every later step. A native library loaded when the class initialises supplies
 * the local RAM figure.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.util.WideChar;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class SystemPeripherals
{
	/**
	 * Startup panel with three centred text rows stacked near the bottom (two large lines, then a
	 * small status line) and the image drawn centred in the space above them.
	 */
	static class PeripheralsStartupPanel extends hwStartupPanel
	{
		private int line1Y;
		private JLabel line1Label = new JLabel();
		private JLabel line2Label = new JLabel();
		private JLabel line3Label = new JLabel();

		PeripheralsStartupPanel(String line1,String line2,String status,ImageIcon image)
		{
			super(image);

			line1Label.setFont(largeFont);
			line2Label.setFont(largeFont);
			line3Label.setFont(smallFont);

			// An empty JLabel measures almost no height, so a placeholder is set while preferred
			// sizes are read; the real, possibly empty, text is restored once the bounds are
			// fixed.
			line1Label.setText((line1.length()==0)?"X":line1);
			line2Label.setText((line2.length()==0)?"X":line2);
			line3Label.setText((status.length()==0)?"X":status);

			line1Label.setHorizontalAlignment(JLabel.CENTER);
			line2Label.setHorizontalAlignment(JLabel.CENTER);
			line3Label.setHorizontalAlignment(JLabel.CENTER);

			add(line3Label,null);
			add(line1Label,null);
			add(line2Label,null);

			Dimension d1 = line1Label.getPreferredSize();
			Dimension d2 = line2Label.getPreferredSize();
			Dimension d3 = line3Label.getPreferredSize();

			int Y = PANEL_PREFERRED_HEIGHT-(int)(d3.height * 1.5);
			line1Y = Y-(2*d1.height)-d2.height;

			Rectangle bounds = new Rectangle(0,line1Y,PANEL_PREFERRED_WIDTH,d1.height);
			line1Label.setBounds(bounds);
			bounds = new Rectangle(0,Y-(2*d1.height),PANEL_PREFERRED_WIDTH,d2.height);
			line2Label.setBounds(bounds);
			bounds = new Rectangle(0,Y,PANEL_PREFERRED_WIDTH,d3.height);
			line3Label.setBounds(bounds);

			line1Label.setText(line1);
			line2Label.setText(line2);
			line3Label.setText(status);
		}

		public void paintComponent(Graphics g)
		{
			super.paintComponent(g);

			// Centre the icon in the area above the first line
			int x = PANEL_PREFERRED_WIDTH/2 - (icon.getIconWidth()/2);
			// With line1Y = 162 and a 100-pixel-high icon, y = 81 - 50 = 31, so the icon is
			// centred vertically in rows 0..162.
			int y = (line1Y/2) - (icon.getIconHeight()/2);
				
			// Draw logo
			icon.paintIcon(this,g,x,y);
		}

		protected void setLine1(String line1)
		{
			line1Label.setText(line1);
			// Repaints the whole label synchronously rather than queuing a repaint, so the new
			// text shows even though the caller goes straight on to blocking discovery work on the
			// same thread.
			line1Label.paintImmediately(new Rectangle(0,0,line1Label.getWidth(),line1Label.getHeight()));
		}

		protected void setLine2(String line2)
		{
			line2Label.setText(line2);
			line2Label.paintImmediately(new Rectangle(0,0,line2Label.getWidth(),line2Label.getHeight()));
		}

		protected void setStatus(String status)
		{
			line3Label.setText(status);
			line3Label.paintImmediately(new Rectangle(0,0,line3Label.getWidth(),line3Label.getHeight()));
		}
	}

	/**
	 * Label that places its text centred below its icon, used for each discovered peripheral.
	 */
	static class startupLabel extends JLabel
	{
		startupLabel(String text,Icon image)
		{
			super(text, image, CENTER);

			setVerticalTextPosition(SwingConstants.BOTTOM);
			setHorizontalTextPosition(SwingConstants.CENTER);
		}
	}

	/**
	 * Step numbers for discoveryComplete's switch; a state value with no matching case is skipped
	 * by the switch's default branch.
	 */
	static class DiscoveryState extends DiscoveryStateMachine
	{
		private static final int ORB_CONNECT				= 0;
		private static final int QUERY_STATUS				= 1;
		private static final int DATA_RETRIEVAL				= 2;
		private static final int LOG						= 3;
		private static final int HARD_DRIVE_STATUS			= 4;
		private static final int FLOPPY_DRIVE_STATUS		= 5;
		private static final int CD_DRIVE_STATUS			= 6;
		private static final int RAM_STATUS					= 7;
		private static final int MOUSE_STATUS				= 8;
		private static final int KEYBOARD_STATUS			= 9;
		private static final int SERIAL_PORT_STATUS			= 10;
		private static final int PARALLEL_PORT_STATUS		= 11;
		private static final int USB_STATUS					= 12;
		private static final int CARD_BUS_STATUS			= 13;
		private static final int COMPLETE					= 14;
	};

	/**
	 * CORBA stub bound in ORB_CONNECT; it stays null if binding is skipped or fails, and COMPLETE
	 * clears it.
	 */
	private static systemInterface discovery	= null;
	private static final String SERVICE_FRAMEWORKSYSTEM = "ont-ut-frameworkSystem";
	private static final String SERVICE_FRAMEWORKGPIO = "ont-ut-frameworkgpio";
	private static final String NEWLINE			= "\r\n";

	/**
	 * Snapshot filled by DATA_RETRIEVAL and null until then; the private getters below turn a
	 * NullPointerException from a missing snapshot or field into null, an empty array or 0.
	 * COMPLETE does not reset it.
	 */
	private static systemInfo info				= null;

	private static PeripheralsStartupPanel startupPanel	= null;
	/**
	 * The first installation check that matches picks the image; otherwise the generic discovery
	 * image is used.
	 */
	private static final String STARTUP_ICON	= 	Installation.isMW90010A() ?	"Peripheral_Discovery_mw90010a.gif" :
													Installation.isCMA5000A() ?	"Peripheral_Discovery_cma5000a.gif" :
													Installation.isMW90012A() ?	"Discovery_mw90012a.gif" :
													"Peripheral_Discovery.gif";
																		
	private static final String HARDDRIVE_IMAGE = "Peripheral_HardDrive.gif";
	private static final String FLOPPYDRIVE_IMAGE = "Peripheral_FloppyDrive.gif";
	private static final String CDDRIVE_IMAGE	= "Peripheral_CDDrive.gif";
	private static final String RAM_IMAGE		= "Peripheral_RAM.gif";
	private static final String MOUSE_IMAGE		= "Peripheral_PS2Mouse.gif";
	private static final String KEYBOARD_IMAGE	= "Peripheral_PS2Keyboard.gif";
	private static final String SERIALPORT_IMAGE= "Peripheral_SerialPort.gif";
	private static final String PARALLELPORT_IMAGE="Peripheral_ParallelPort.gif";

	private static DiscoveryState state			= null;
	/**
	 * Defaults to true, and ORB_CONNECT sets it back to true if the gpio query fails, so a floppy
	 * is assumed present unless the gpio service says otherwise.
	 */
	private static boolean jackFloppyDrive		= true;
	/**
	 * Both revision strings stay empty when the gpio service is not reached.
	 */
	private static String jackXilinxRev			= "";
	private static String jackPicRev			= "";

	private static final String PERIPHERALS_LIBRARY	= "ont.ut.PlatformInfo"; 

	/**
	 * Stays 0 when the native library or its function is unavailable.
	 */
	private static long localRAM = 0;

	/**
	 * Nested tries keep a missing native function separate from a missing library: each failure is
	 * logged with its own message, and localRAM stays 0 in both cases.
	 */
	static
	{
		// Attempt to load local Peripherals library.
		try
		{
			System.loadLibrary(PERIPHERALS_LIBRARY);
			SystemMonitor.normal("Loaded Peripherals library [" + PERIPHERALS_LIBRARY + "]");
			
			// Attempt to retrieve local RAM
			try
			{
				localRAM = getAvailableRAM();
				SystemMonitor.normal("Local RAM [" + localRAM + "]");
			}
			catch (UnsatisfiedLinkError ule)
			{
				SystemMonitor.throwable(ule,"Failed to retrieve local RAM [" + PERIPHERALS_LIBRARY + "]");
			}
		}
		catch (UnsatisfiedLinkError ule)
		{
			SystemMonitor.throwable(ule,"Failed to load Peripherals library [" + PERIPHERALS_LIBRARY + "]");
		}
	}
	
	private static native long getAvailableRAM();
	
	/**
	 * Built on first use and cached until the COMPLETE step clears it; if the image resource fails
	 * to load, the exception is logged and the panel gets a null image.
	 */
	static hwStartupPanel getStartupPanel()
	{
		if (startupPanel == null)
		{
			ImageIcon imageIcon = null;
			
			try
			{
				imageIcon = new ImageIcon(SystemPeripherals.class.getResource(STARTUP_ICON));
			}
			catch (Exception e)
			{
				SystemMonitor.throwable(e);
			}
			
			startupPanel = new PeripheralsStartupPanel(Res.getStringResource("v"), Res.getStringResource("w"), "", imageIcon);
		}

		return startupPanel;
	}

	static boolean hasJackFloppyDrive()
	{
		return jackFloppyDrive;
	}

	static String getXilinxRev()
	{
		return jackXilinxRev;
	}

	static String getPicRev()
	{
		return jackPicRev;
	}

	/**
	 * Truncates bytes to whole MiB: 536,870,912 gives 512, and an unavailable native value gives
	 * 0.
	 */
	static int getLocalRamMBytes()
	{
		return (int)(getLocalMemory() / (1024 * 1024));
	}

	/**
	 * Gives "version servicePack (build)". It needs info set by DATA_RETRIEVAL, since unlike the
	 * private getters it does not catch a NullPointerException.
	 */
	static String getOsDescription()
	{
		return 	WideChar.byteSeqToString(info.sysOS.version)	+ " " +
						WideChar.byteSeqToString(info.sysOS.servicePack)+ " " +
						"(" + WideChar.byteSeqToString(info.sysOS.build)+ ")";
	}
	
	/**
	 * Gives "GEN<generation> [name description (clockSpeed)]", with the same need for a filled
	 * info as getOsDescription.
	 */
	static String getProcessorDescription()
	{
		return 	"GEN" + info.sysProcessor.generation +
								" [" + WideChar.byteSeqToString(info.sysProcessor.name) + " " +
								WideChar.byteSeqToString(info.sysProcessor.description) + " " +
								"(" + info.sysProcessor.clockSpeed + ")]";
	}
	
	/**
	 * Runs exactly one step per call and returns true only after the COMPLETE step has reset state
	 * to null, so the caller must keep calling until true. A later call then starts again at
	 * ORB_CONNECT with a new panel.
	 */
	static boolean discoveryComplete()
	{
		if (state==null)
		{
			state = new DiscoveryState();
		}

		switch (state.getState())
		{
		case DiscoveryState.ORB_CONNECT:
			SystemMonitor.debug("DiscoveryState: ORB_CONNECT...");

			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("b"));			
			// Without a local jack board or a remote name service nothing is bound, so discovery
			// stays null and the gpio values keep their defaults. The later steps then find no
			// data and add no peripherals.
			if (JackBoard.isJackLocal() || ORB.hasRemoteNameService()) {
				
				//Bind to system interface
				try {
					org.omg.CORBA.Object clientObj = ORB.getClient(SERVICE_FRAMEWORKSYSTEM, "PlatformService");
					discovery = systemInterfaceHelper.narrow(clientObj);
				}
				catch(Exception connectException)
				{
					SystemMonitor.throwable(connectException);
					discovery = null;
				}
				
				//Bind to gpio interface
				try {
					gpioInterface gpio = gpioInterfaceHelper.narrow(ORB.getClient(SERVICE_FRAMEWORKGPIO, "PlatformService"));
					jackFloppyDrive = gpio.hasJackFloppyDrive();
					jackXilinxRev = gpio.getXilinxRev();
					jackPicRev = gpio.getPicRev();
				}
				catch(Exception connectException)
				{
					SystemMonitor.throwable(connectException);
					// A failure partway through leaves any revision already read in place but
					// forces the floppy flag back to true.
					jackFloppyDrive = true;
				}
			}

			SystemMonitor.debug("DiscoveryState: ORB_CONNECT complete");
			state.nextState();
			break;
		
		case DiscoveryState.QUERY_STATUS:
			SystemMonitor.debug("DiscoveryState: QUERY_STATUS...");

			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("d"));			
			// A false result leaves the state unchanged, so the next call polls again; getStatus
			// reports true on any error so the loop cannot stall.
			if (getStatus())
			{
				SystemMonitor.debug("DiscoveryState: QUERY_STATUS complete");
				state.nextState();
			}
			break;

		case DiscoveryState.DATA_RETRIEVAL:
			SystemMonitor.debug("DiscoveryState: DATA_RETRIEVAL...");

			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("e"));
			
			// A null discovery raises a NullPointerException that is dropped without logging; info
			// then keeps whatever it held before, which is null on a first run.
			try
			{
				info = discovery.getSystemInfo();
			}
			
			// Handle containment
			catch(NullPointerException npe)
			{
			}
			catch(Exception getStatusException)
			{
				SystemMonitor.throwable(getStatusException);
			}

			SystemMonitor.debug("DiscoveryState: DATA_RETRIEVAL complete");
			state.nextState();
			break;

		case DiscoveryState.LOG:
			SystemMonitor.debug("DiscoveryState: LOG...");

			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("f"));
			SystemMonitor.normal(getFormattedSystemInfo());

			SystemMonitor.debug("DiscoveryState: LOG complete");
			state.nextState();
			break;

		case DiscoveryState.HARD_DRIVE_STATUS:
			// Declared here and reused by the next two cases, because the whole switch body is one
			// scope.
			String drive;
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("g"));
			if ((drive = getHardDrive())!=null)
			{
				addStartupPeripheral(drive,HARDDRIVE_IMAGE);
			}
			state.nextState();
			break;

		case DiscoveryState.FLOPPY_DRIVE_STATUS:
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("h"));
			if ((drive = getFloppyDrive())!=null)
			{
				addStartupPeripheral(drive,FLOPPYDRIVE_IMAGE);
			}
			state.nextState();
			break;

		case DiscoveryState.CD_DRIVE_STATUS:
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("i"));
			if ((drive = getCDDrive())!=null)
			{
				addStartupPeripheral(drive,CDDRIVE_IMAGE);
			}
			state.nextState();
			break;

		case DiscoveryState.RAM_STATUS:
			int ram;
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("k"));
			// The total is treated as bytes: 268,435,456 shows as "256 Mb". A 0 from getMemory
			// means no data and adds nothing.
			if ((ram = getMemory())!=0)
			{
				addStartupPeripheral((ram/(1024*1024))+" Mb",RAM_IMAGE);
			}
			state.nextState();
			break;

		case DiscoveryState.MOUSE_STATUS:
			String mouse;
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("n"));
			if ((mouse = getMouse())!=null)
			{
				addStartupPeripheral(mouse,MOUSE_IMAGE);
			}
			state.nextState();
			break;

		case DiscoveryState.KEYBOARD_STATUS:
			String keyBoard;
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("o"));
			if ((keyBoard = getKeyboard())!=null)
			{
				addStartupPeripheral(keyBoard,KEYBOARD_IMAGE);
			}
			state.nextState();
			break;

		case DiscoveryState.SERIAL_PORT_STATUS:
			String[] serialPorts;
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("p"));
			if ((serialPorts = getSerialPorts())!=null)
			{
				for (int i=0;i<serialPorts.length;i++)
				{
					addStartupPeripheral(serialPorts[i],SERIALPORT_IMAGE);
				}
			}
			state.nextState();
			break;

		case DiscoveryState.PARALLEL_PORT_STATUS:
			String[] parallelPorts;
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("q"));
			if ((parallelPorts = getParallelPorts())!=null)
			{
				for (int i=0;i<parallelPorts.length;i++)
				{
					addStartupPeripheral(parallelPorts[i],PARALLELPORT_IMAGE);
				}
			}
			state.nextState();
			break;

		case DiscoveryState.USB_STATUS:
			// Also reused by CARD_BUS_STATUS; getUSBDevices and getPCMCIABusDevices return an
			// empty array rather than null, so reading length directly is safe.
			String[] devices;

			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("j"));
			if ((devices = getUSBDevices()).length > 0)
			{
				addStartupPeripheral(Res.getStringResource("l"),new busIcon(devices,3));
			}
			state.nextState();
			break;

		case DiscoveryState.CARD_BUS_STATUS:
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("r"));
			if ((devices = getPCMCIABusDevices()).length > 0)
			{
				addStartupPeripheral(Res.getStringResource("u"),new busIcon(devices));
			}
			state.nextState();
			break;

		case DiscoveryState.COMPLETE:
			((PeripheralsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("c"));
			// Clearing state makes this call return true, and clearing the panel and stub means a
			// new run starts from scratch.
			state			= null;
			startupPanel	= null;
			discovery		= null;
			// Prevent fall-through
			break;

		// Skip to next state
		default:
			state.nextState();
			break;
		}

		return (state == null);
	}
	
	/**
	 * Builds a CRLF-separated, tab-indented report with one section per component, each ending in
	 * a blank line. Any missing snapshot or field replaces the whole report with a single failure
	 * line; only exceptions other than NullPointerException are logged.
	 */
	private static String getFormattedSystemInfo()
	{
		String infoStr;

		try
		{
			//System Operating System
			infoStr =	"\tOperating System:"	+ NEWLINE +
					    "\t\t     Version: "	+ WideChar.byteSeqToString(info.sysOS.version) + NEWLINE +
					    "\t\tService Pack: "	+ WideChar.byteSeqToString(info.sysOS.servicePack) + NEWLINE +
					    "\t\t       Build: "	+ WideChar.byteSeqToString(info.sysOS.build) + NEWLINE +
						""							+ NEWLINE;

			//System BIOS
			infoStr =	infoStr + 
						"\tSystem BIOS:"	+ NEWLINE +
						"\t\t     Version: "	+ WideChar.byteSeqToString(info.sysBIOS.version) + NEWLINE +
						"\t\t        Date: "	+ WideChar.byteSeqToString(info.sysBIOS.date) + NEWLINE +
						""						+ NEWLINE;

			//System Memory
			infoStr =	infoStr + 
						"\tSystem Memory:"	+ NEWLINE +
						"\t\t       Total: "	+ info.sysMemory.total + NEWLINE +
						"\t\t    Avalable: "	+ info.sysMemory.avalable + NEWLINE +
						""						+ NEWLINE;

			//System Processor
			infoStr =	infoStr + 
						"\tSystem Processor:"	+ NEWLINE +
						"\t\t        Name: "	+ WideChar.byteSeqToString(info.sysProcessor.name) + NEWLINE +
						"\t\t Description: "	+ WideChar.byteSeqToString(info.sysProcessor.description) + NEWLINE +
						"\t\t Clock Speed: "	+ info.sysProcessor.clockSpeed + NEWLINE +
						""							+ NEWLINE;

			//System Video Controller
			infoStr =	infoStr + 
						"\tSystem Video:"	+ NEWLINE +
						"\t\t            Name: "	+ WideChar.byteSeqToString(info.sysVideoController.name) + NEWLINE +
						"\t\tMode Description: "	+ WideChar.byteSeqToString(info.sysVideoController.modeDescription) + NEWLINE +
						""							+ NEWLINE;

			//System Keyboard
			infoStr =	infoStr + 
						"\tSystem Keyboard:"	+ NEWLINE +
						"\t\t            Name: "	+ WideChar.byteSeqToString(info.sysKeyboard.name) + NEWLINE +
						""							+ NEWLINE;

			//System Mouse
			infoStr =	infoStr + 
						"\tSystem Mouse:"	+ NEWLINE +
						"\t\t            Name: "	+ WideChar.byteSeqToString(info.sysMouse.name) + NEWLINE +
						""							+ NEWLINE;

			//Parallel Ports
			infoStr =	infoStr + 
						"\tParallel Ports:"	+ NEWLINE;
			// Each port adds two lines, its name and then its type, and the disk, USB and PC Card
			// loops below follow the same per-item pattern.
			for (int i=0;i<info.sysParallelPort.length;i++)
			{
				infoStr =	infoStr +
							"\t\t"	+ WideChar.byteSeqToString(info.sysParallelPort[i].name) + NEWLINE;
				infoStr =	infoStr +
							"\t\t"	+ WideChar.byteSeqToString(info.sysParallelPort[i].type) + NEWLINE;
			}
			infoStr =	infoStr +
						""							+ NEWLINE;

			//Serial Ports
			infoStr =	infoStr + 
						"\tSerial Ports:"	+ NEWLINE;
			for (int i=0;i<info.sysSerialPort.length;i++)
			{
				infoStr =	infoStr +
							"\t\t"	+ WideChar.byteSeqToString(info.sysSerialPort[i].name) + NEWLINE;
				infoStr =	infoStr +
							"\t\t"	+ WideChar.byteSeqToString(info.sysSerialPort[i].type) + NEWLINE;
			}
			infoStr =	infoStr +
						""							+ NEWLINE;

			//Logical Disks
			infoStr =	infoStr + 
						"\tLogical Disks:"	+ NEWLINE;
			for (int i=0;i<info.sysLogicalDisk.length;i++)
			{
				infoStr =	infoStr +
							"\t\t      Drive Name: "		+ WideChar.byteSeqToString(info.sysLogicalDisk[i].driveName) + NEWLINE;
				infoStr =	infoStr +
							"\t\t     Description: "		+ WideChar.byteSeqToString(info.sysLogicalDisk[i].description) + NEWLINE;
				infoStr =	infoStr +
							"\t\t      Total Size: "		+ WideChar.byteSeqToString(info.sysLogicalDisk[i].totalSize) + NEWLINE;
				infoStr =	infoStr +
							"\t\t      Free Space: "		+ WideChar.byteSeqToString(info.sysLogicalDisk[i].freeSpace) + NEWLINE;
			}
			infoStr =	infoStr +
						""							+ NEWLINE;
			
			//USB Devices
			infoStr =	infoStr + 
						"\tUSB Devices:"	+ NEWLINE;
			for (int i=0;i<info.sysUSBBusDev.length;i++)
			{
				infoStr =	infoStr +
							"\t\t            Name: "	+ WideChar.byteSeqToString(info.sysUSBBusDev[i].name) + NEWLINE;
				infoStr =	infoStr +
							"\t\t            Type: "	+ WideChar.byteSeqToString(info.sysUSBBusDev[i].type) + NEWLINE;
			}
			infoStr =	infoStr +
						""							+ NEWLINE;
			
			//PC Card (PCMCIA) Devices
			infoStr =	infoStr + 
						"\tPC Card(s):"	+ NEWLINE;
			for (int i=0;i<info.sysPCMCIABusDev.length;i++)
			{
				infoStr =	infoStr +
							"\t\t            Name: "	+ WideChar.byteSeqToString(info.sysPCMCIABusDev[i].name) + NEWLINE;
				infoStr =	infoStr +
							"\t\t            Type: "	+ WideChar.byteSeqToString(info.sysPCMCIABusDev[i].type) + NEWLINE;
			}
			infoStr =	infoStr +
						""							+ NEWLINE;

		}

		// Handle containment
		catch(NullPointerException npe)
		{
			infoStr = "Peripheral Discovery Failure.";
		}

		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
			infoStr = "Peripheral Discovery Failure.";
		}

		return infoStr;
	}

	private static String getMouse()
	{
		try
		{
			// A non-empty device name is enough to report a mouse; the shown text comes from a
			// resource, not from that name.
			return (WideChar.byteSeqToString(info.sysMouse.name).length()>0)?Res.getStringResource("s"):null;
		}
		// Handle containment
		catch(NullPointerException npe)
		{
			return null;
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
			return null;
		}
	}

	private static String getKeyboard()
	{
		try
		{
			// Same test as getMouse, applied to the keyboard name.
			return (WideChar.byteSeqToString(info.sysKeyboard.name).length()>0)?Res.getStringResource("t"):null;
		}
		// Handle containment
		catch(NullPointerException npe)
		{
			return null;
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
			return null;
		}
	}

	/**
	 * Reports only the first disk whose name is exactly "D:"; its totalSize is a decimal string in
	 * bytes, so "21474836480" becomes "D: (20480 Mb)". A non-numeric size is logged and gives
	 * null.
	 */
	private static String getHardDrive()
	{
		try
		{
			systemLogicalDisk disks [] = info.sysLogicalDisk;
			int len = disks.length;
			for (int i=0;i<len;i++)
			{
				if (WideChar.byteSeqToString(disks[i].driveName).equals("D:"))
				{
					return "D: (" + ((Long.parseLong(WideChar.byteSeqToString(disks[i].totalSize))/(1024*1024))) + " Mb)";
				}
			}
			
			return null;
		}
		// Handle containment
		catch(NullPointerException npe)
		{
			return null;
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
			return null;
		}
	}

	private static String getFloppyDrive()
	{
		try
		{
			systemLogicalDisk disks [] = info.sysLogicalDisk;
			int len = disks.length;
			for (int i=0;i<len;i++)
			{
				// An "A:" disk is reported only if the gpio service also says a floppy is fitted.
				if (WideChar.byteSeqToString(disks[i].driveName).equals("A:") && hasJackFloppyDrive())
				{
					return "A: (floppy)";
				}
			}
		}
		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
		}

		return null;
	}

	private static String getCDDrive()
	{
		try
		{
			systemLogicalDisk disks [] = info.sysLogicalDisk;
			int len = disks.length;
			for (int i=0;i<len;i++)
			{
				// Both the name "E:" and the exact description "CD-ROM Disc" must match for the
				// drive to be reported.
				if (WideChar.byteSeqToString(disks[i].driveName).equals("E:") && WideChar.byteSeqToString(disks[i].description).equals("CD-ROM Disc"))
				{
					return "E: (CD)";
				}
			}
		}
		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
		}

		return null;
	}

	/**
	 * Returns the device names in snapshot order, or an empty array on any failure, so the caller
	 * can test length without a null check.
	 */
	private static String[] getPCMCIABusDevices()
	{
		try
		{
			systemPCMCIABusDev devs [] = info.sysPCMCIABusDev;
			int numDevs = devs.length;
			String devNames[] = new String[numDevs];
			for (int i=0;i<numDevs;i++)
			{
				devNames[i] = WideChar.byteSeqToString(devs[i].name);
			}

			return devNames;
		}
		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
		}

		return new String[0];
	}

	private static String[] getUSBDevices()
	{
		try
		{
			systemUSBBusDev devs [] = info.sysUSBBusDev;
			int numDevs = devs.length;
			String devNames[] = new String[numDevs];
			for (int i=0;i<numDevs;i++)
			{
				devNames[i] = WideChar.byteSeqToString(devs[i].name);
			}

			return devNames;
		}
		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
		}

		return new String[0];
	}

	private static int getMemory()
	{
		try
		{
			// Returns the total memory as reported, or 0 when no snapshot exists.
			return info.sysMemory.total;
		}

		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
		}

		return 0;
	}
	
	private static long getLocalMemory()
	{
		return localRAM; 
	}

	/**
	 * Two passes first count and then fill an exactly sized array, leaving out any port whose type
	 * contains "COM2" in any letter case. Types COM1, COM2 and COM3 give count 2 and the array
	 * {COM1, COM3}. The port type, not its name, is returned.
	 */
	private static String[] getSerialPorts()
	{
		try
		{
			int count=0;
			for (int i=0;i<info.sysSerialPort.length;i++)
			{
				String type = WideChar.byteSeqToString(info.sysSerialPort[i].type);
				if (type.toUpperCase().indexOf("COM2") == -1)
				{
					count++;
				}
			}

			String serialPorts[] = new String[count];
			int j=0;
			for (int i=0;i<info.sysSerialPort.length;i++)
			{
				String type = WideChar.byteSeqToString(info.sysSerialPort[i].type);
				if (type.toUpperCase().indexOf("COM2") == -1)
				{
					serialPorts[j++] = WideChar.byteSeqToString(info.sysSerialPort[i].type);
				}
			}

			return serialPorts;
		}

		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
		}

		return null;
	}

	private static String[] getParallelPorts()
	{
		try
		{
			// Returns each port's type string, or null on failure; the PARALLEL_PORT_STATUS step
			// checks for null.
			String parallelPorts[] = new String[info.sysParallelPort.length];
			for (int i=0;i<parallelPorts.length;i++)
			{
				parallelPorts[i] = WideChar.byteSeqToString(info.sysParallelPort[i].type);
			}

			return parallelPorts;
		}

		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getInfoException)
		{
			SystemMonitor.throwable(getInfoException);
		}

		return null;
	}

	/**
	 * Reports true when the stub is null or the call fails, so QUERY_STATUS moves on instead of
	 * polling forever.
	 */
	private static boolean getStatus()
	{
		try
		{
			return discovery.getStatus();
		}

		// Handle containment
		catch(NullPointerException npe)
		{
		}
		catch(Exception getStatusException)
		{
			SystemMonitor.throwable(getStatusException);
		}

		return true;
	}

	private static void addStartupPeripheral(String peripheralStr,String imageName)
	{
		// Loads the named image from this class's resources and hands the main frame a label with
		// the text under the image.
		CMA5000.getMainFrame().addStartupPeripheral(new startupLabel(peripheralStr,new ImageIcon(SystemPeripherals.class.getResource(imageName))));
	}

	private static void addStartupPeripheral(String peripheralStr,busIcon icon)
	{
		// Same as above, but with a ready-made bus icon instead of an image resource.
		CMA5000.getMainFrame().addStartupPeripheral(new startupLabel(peripheralStr,icon));
	}
	
	static boolean hasKeyboard()
	{
		// A keyboard is assumed present when the jack board is not local; otherwise the answer
		// depends on the snapshot having a keyboard name.
		if (!JackBoard.isJackLocal()) {
			return true;
		}
		
		return (getKeyboard()!=null);
	}
}
