/*
 * Probes the local host once, when the class loads, for optional tools: an install folder matching
 * the TRIVENI_STREAMSCOPE prefix that has key files, two packet-capture programs, a video player
 * and the newest of three PDF reader paths. It also loads a native library. The static initializer
 * fills shared static fields, and the getters return those fields without checking again.
 * hasValidTriveniKeys is the exception and checks its file on every call. getInfo builds a
 * CRLF-separated text report with the date, host and board details, key status and each plug-in's
 * serial number and options, and it drops some sections for two installation types.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class PlatformInfo
{
	
	private static final String NEWLINE = "\r\n";
	private static final String SN_TAG = "SN:";
	
	private static final String TRIVENI_BASE = "C:\\Program Files\\Triveni Digital";
	private static final String TRIVENI_STREAMSCOPE = "StreamScope MT-";
	private static final String TRIVENI_KEY_OK = "KeyFileOK.txt";
	private static final String TRIVENI_KEY_FILE = "KeyFile";
	/**
	 * These stay empty unless a matching folder is scanned. If no matching folder has a server key
	 * file, HOME and SERVER_FILE keep the paths of the last matching folder scanned, and VALID and
	 * MANAGER stay empty.
	 */
	private static String TRIVENI_HOME = "";
	private static String TRIVENI_VALID_FILE = "";
	private static String TRIVENI_SERVER_FILE = "";
	private static String TRIVENI_MANAGER_FILE = "";
	
	private static final String PDF6_FILE 	= "C:\\Program Files\\Adobe\\Acrobat 6.0\\Reader\\AcroRd32.EXE";  
	private static final String PDF7_FILE 	= "C:\\Program Files\\Adobe\\Acrobat 7.0\\Reader\\AcroRd32.EXE";
	private static final String PDF8_FILE 	= "C:\\Program Files\\Adobe\\Reader 8.0\\Reader\\AcroRd32.EXE";
	
	private static final String WIRESHARK_EXE_FILE 	= "C:\\Program Files\\Wireshark\\wireshark.exe";
	private static final String ETHEREAL_EXE_FILE 	= "C:\\Program Files\\Ethereal\\ethereal.exe";
	/**
	 * Built when the class loads from the instrument install directory, not probed for existence
	 * like the other paths.
	 */
	private static final String TRIVENI_EXE_FILE 	= Instrument.getCMA5000InstallDir() 
			+ "\\bin\\ont.ut.triveni.exe";
	private static final String VLC_EXE_FILE 		= "C:\\Program Files\\VideoLAN\\VLC\\vlc.exe";
	
	private static boolean boTriveniInstalled = false;
	private static boolean boWireshark = false;
	private static boolean boEthereal = false;
	private static boolean boVLC = false;

	private static String pdfReader = "";

	private static final String PLATFORM_LIBRARY = "ont.ut.PlatformInfo";
	private static boolean					boLoaded 						= false;

	static
	{
		// On a non-local board nothing is probed, every flag stays false, the paths stay empty and
		// the library is not loaded.
		if ( JackBoard.isJackLocal() )
		{
			// Locate the first StreamScope installation that has a server key file
			File triveniDir = new File(TRIVENI_BASE);
			if ( triveniDir != null )
			{
				String[] triveniDirList = triveniDir.list();
				// list() returns null when the base folder is missing or unreadable, so the scan
				// is skipped.
				if ( triveniDirList != null )
				{
					for ( int i = 0 ; i < triveniDirList.length; i++ )
					{
						if ( triveniDirList[i].startsWith(TRIVENI_STREAMSCOPE) )
						{
							String sep = File.separator;
							String serverDir = "server";
							TRIVENI_HOME = TRIVENI_BASE + sep + triveniDirList[i];
							TRIVENI_SERVER_FILE = TRIVENI_HOME + sep + serverDir
							+ sep + TRIVENI_KEY_FILE;
							if ( (new File(TRIVENI_SERVER_FILE)).exists() )
							{
								// For a folder named by the prefix followed by 4.2, ver is "4.2"
								// and the valid-key file is server\MT4.2KeyFileOK.txt.
								String ver = triveniDirList[i].substring(TRIVENI_STREAMSCOPE.length(), triveniDirList[i].length());
								TRIVENI_VALID_FILE = TRIVENI_HOME + sep + serverDir
								+ sep + "MT" + ver + TRIVENI_KEY_OK;
								TRIVENI_MANAGER_FILE = TRIVENI_HOME + sep + "ServerManager"
								+ sep + TRIVENI_KEY_FILE;
								// The first qualifying folder in list() order wins, and File.list
								// gives no ordering guarantee.
								break;
							}
						}
					}
				}
			}
			// The install counts only if both the server and the manager key files exist.
			boTriveniInstalled = (new File(TRIVENI_SERVER_FILE)).exists() &&
			(new File(TRIVENI_MANAGER_FILE)).exists();
			
			boWireshark = (new File(WIRESHARK_EXE_FILE)).exists();
			boEthereal = (new File(ETHEREAL_EXE_FILE)).exists();
			boVLC = (new File(VLC_EXE_FILE)).exists();
			// Prefer the newest installed PDF reader
			if ((new File(PDF8_FILE)).exists())
				pdfReader = PDF8_FILE; 
			else if ((new File(PDF7_FILE)).exists())
				pdfReader = PDF7_FILE; 
			else if ((new File(PDF6_FILE)).exists())
				pdfReader = PDF6_FILE; 
			
			try
			{
				// Only UnsatisfiedLinkError is caught. boLoaded then gates the service start and
				// stop calls.
				System.loadLibrary(PLATFORM_LIBRARY);
				boLoaded = true;
				SystemMonitor.normal("Loaded Platform library [" + PLATFORM_LIBRARY + "]");
			}
			catch ( UnsatisfiedLinkError ex )
			{
				boLoaded = false;
				SystemMonitor.throwable(ex, "Failed to load Platform library [" + PLATFORM_LIBRARY + "]");
			}
		}
	}
	
	/**
	 * Calling any of these without the library loaded raises UnsatisfiedLinkError.
	 * setJavaProcessPriority has no boLoaded check in this class.
	 */
	private static native boolean StartTriveniService(String triveniHome);
	private static native boolean StopTriveniService(String triveniHome);
	public static native boolean setJavaProcessPriority( int priority );
	
	PlatformInfo()
	{
	}
	
	String getInfo()
	{

		// The report starts with the formatted current date and a blank line.
		String out = CMA5000Properties.getDateFormat().format(new Date()) + NEWLINE + NEWLINE;
		
		if ( JackBoard.isJack() )
		{
			String ipAddr = JackBoard.getIpAddress();
			// An unassigned address is shown as the HW12 resource text instead.
			if ( ipAddr.equals("0.0.0.0") )
				ipAddr = Res.getStringResource("HW12");
			out += SystemPeripherals.getOsDescription() + NEWLINE;
			out += SystemPeripherals.getProcessorDescription() + NEWLINE + NEWLINE;
			out += Res.getStringResource("HW2") + JackBoard.getHostName() + NEWLINE;
			out += "\t" + Res.getStringResource("HW3") + JackBoard.getMacAddress() + NEWLINE;
			out += "\t" + Res.getStringResource("HW4") + ipAddr + NEWLINE;
			// Serial, part, bay adapter and PIC lines are left out on MW90010A and MW90012A
			// installations.
			if (Installation.isMW90010A() == false && Installation.isMW90012A() == false )
			{
				out += "\t" + Res.getStringResource("HW5") + JackBoard.getSerialNumber() + NEWLINE;
				out += "\t" + Res.getStringResource("HW6") + JackBoard.getPartNumber() + NEWLINE;
				out += "\t" + Res.getStringResource("CC7") + ": " + BayAdapter.getDescription() + NEWLINE;
				
			    String picRev = SystemPeripherals.getPicRev();
				// The PIC line is omitted when the revision string is empty.
				if (picRev.length() > 0) 
				{
					out += "\tPIC: " + picRev + NEWLINE;
				}
			}
		}
		if ( JackBoard.isJackLocal() && boTriveniInstalled )
		{
			out += "\t" + Res.getStringResource("HW10");
			// HW11 is appended after HW10 only when the valid-key file is missing.
			if ( !hasValidTriveniKeys() )
				out += Res.getStringResource("HW11");
			out += NEWLINE;
		}
		
		if (Installation.isMW90010A() == false && Installation.isMW90012A() == false )
		{
			out += NEWLINE;
		}
		
		int numPlugins = PlugIns.getNumPlugIns();
		for ( int i = 0; i < numPlugins; i++ )
		{
			PlugIn p = PlugIns.getPlugIn(i);
			String sn = p.getSerialNo();
			// A serial such as "SN:12345" is shown as "12345".
			if ( sn.startsWith(SN_TAG) )
			{
				sn = sn.substring(SN_TAG.length());
			}
			if (Installation.isMW90010A() == false && Installation.isMW90012A() == false )
			{
				out += Res.getStringResource("HW7") + p.getTechnologyTab() + NEWLINE;
			}
			out += "\t" + Res.getStringResource("HW5") + sn + NEWLINE;
			Vector options = p.getSupportedOptions(true);
			int numOptions = 0;
			// A null or empty option list adds nothing. The assignment inside the condition stores
			// the size for the loop.
			if ( options != null && (numOptions = options.size()) > 0 )
			{
				if (Installation.isMW90010A() == false && Installation.isMW90012A() == false )
				{
					out += "\t" + Res.getStringResource("HW8") + NEWLINE;
				}
				for ( int j = 0; j < numOptions; j++ )
				{
					// Options indent one level deeper under the HW8 header, or one tab with no
					// header on the two special installations.
					out += (Installation.isMW90010A() == false && Installation.isMW90012A() == false?"\t\t":"\t") + (String)options.elementAt(j) + NEWLINE;
				}
			}
			
			// The second list always gets its HW9 header and double-tab indentation, whatever the
			// installation type.
			options = p.getSupportedOptions(false);
			if ( options != null && (numOptions = options.size()) > 0 )
			{
				out += "\t" + Res.getStringResource("HW9") + NEWLINE;
				for ( int k = 0; k < numOptions; k++ )
				{
					out += "\t\t" + (String)options.elementAt(k) + NEWLINE;
				}
			}
			// A blank line separates each plug-in's block.
			out += NEWLINE;
		}
		return out;
	}
	
	public static boolean isTriveniInstalled()
	{
		return boTriveniInstalled;
	}
	
	/**
	 * Unlike the cached flags, this checks the file on every call, so keys added after startup are
	 * seen.
	 */
	public static boolean hasValidTriveniKeys()
	{
		return (new File(TRIVENI_VALID_FILE)).exists();
	}
	
	public static boolean isWiresharkInstalled()
	{
		return boWireshark;
	}

	public static boolean isEtherealInstalled()
	{
		return boEthereal;
	}

	public static boolean isVlcInstalled()
	{
		return boVLC;
	}

	static void startTriveniService()
	{
		// This does nothing unless both the install was found and the library loaded. The native
		// result is ignored.
		if ( boTriveniInstalled && boLoaded )
		{
			StartTriveniService(TRIVENI_HOME);
		}
	}
	
	static void stopTriveniService()
	{
		if ( boTriveniInstalled && boLoaded )
		{
			StopTriveniService(TRIVENI_HOME);
		}
	}

	public static String getTriveniHome()
	{
		return TRIVENI_HOME;
	}
	
	public static String getWiresharkCmd()
	{
		return WIRESHARK_EXE_FILE;
	}
	
	public static String getEtherealCmd()
	{
		return ETHEREAL_EXE_FILE;
	}
	
	public static String getTriveniCmd()
	{
		return TRIVENI_EXE_FILE;
	}
	
	public static String getVlcCmd()
	{
		// This returns a full command line with an interface argument, not just the executable
		// path.
		return VLC_EXE_FILE + " --intf wxwin";
	}

	public static String getPdfReader()
	{
		// Empty when none of the three reader paths existed at load time or the board is not
		// local.
		return pdfReader; 
	}

}
