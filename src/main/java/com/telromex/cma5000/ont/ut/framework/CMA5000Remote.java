package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.util.Properties;

/**
 *
 * CMA5000Remote initializes an instrument running on a machine other than a CMA5000 and 
 * connects that instrument to a socket server for remote control by a user interface.
 *
 * main() creates one remote instrument for every file in the remote folder.  Each file
 * is a properties file naming the instrument class (INSTRUMENT), the PlugIn class (PLUGIN),
 * the port number (PORT) and the PlugIn data values.
 * 
 * Alternatively the port number can be given as a command line argument of the form:
 * 
 * PORT=54321
 * 
 * 
 * The default port number (2277) applies if the port is omitted.
 * 
 */
 
public class CMA5000Remote {
private static final String PORT_COMMAND = "PORT=";  
private static final int DEFAULT_PORT = 2277;

// Default values for PlugIn data

private static final int DEFAULT_PLUGIN_SBDF = 0x03040F00;
private static final String DEFAULT_PLUGIN_CLASS = "";
private static final String DEFAULT_PLUGIN_BU = "";
private static final String DEFAULT_PLUGIN_SITE = "";
private static final String DEFAULT_PLUGIN_TECHNOLOGY = "";
private static final String DEFAULT_PLUGIN_FAMILY = "";
private static final String DEFAULT_PLUGIN_MODEL = "";
private static final String DEFAULT_PLUGIN_GUID = "";
private static final int DEFAULT_PLUGIN_MAMPS3_3VOLTS = 0;
private static final int DEFAULT_PLUGIN_MAMPS5_0VOLTS = 0;
private static final int DEFAULT_PLUGIN_MAMPSPLUS12VOLTS = 0;
private static final int DEFAULT_PLUGIN_MAMPSNEG12VOLTS = 0;
private static final int DEFAULT_PLUGIN_STABILITY12VOLTS = 0;
private static final int DEFAULT_PLUGIN_LEFT = 0;
private static final int DEFAULT_PLUGIN_RIGHT = 0;
private static final int DEFAULT_PLUGIN_FRONT = 0;
private static final int DEFAULT_PLUGIN_BACK = 0;

public static void main(String[] args)
{
		String folderName = Installation.getRemoteFolder();
		File folder = new File(folderName);

		// File.list returns null when the folder cannot be read. An empty folder gives an empty
		// array, and the loop creates nothing.
		if (folder.exists() && folder.isDirectory())
		{
			String[] files = folder.list();
	
            if (files != null)
            {               
               for (int i = 0; i < files.length; i++)
               {                  
                  // list() gives bare names, so the folder path is prefixed. Subfolders are passed
                  // on too; the constructor ignores anything that is not a regular file.
                  String filename = new StringBuffer(folderName).append(File.separator).append(files[i]).toString(); 
                  SystemMonitor.normal(new StringBuffer("Attempting creation of CMA5000Remote from file [").append(filename).append("]").toString());                 
                  // The instance is not kept, because construction does all the work, including
                  // opening the remote control port in init. Every file calls init, and each
                  // handler is bound to instrument factory 0.
                  new CMA5000Remote(filename);
               }   
            } 
            else
            {
                SystemMonitor.normal(new StringBuffer("Empty remote folder [").append(folder).append("]").toString());                   
            }
		}
        else
        {
           SystemMonitor.normal(new StringBuffer("Invalid remote folder [").append(folder).append("]").toString()); 
        }
}

CMA5000Remote(String filename)
{
	// used to create a single instrument
	// Default values
	
	String instrument_Class = "";
	// There is one plugin per file; its name and its data share index 0 so createSimulatedPlugins
	// can pair them.
	String[] instrument_PlugIn = new String[1];
	pluginData[] instrument_pData = new pluginData[1];
	int port = DEFAULT_PORT;
	
	// get values for this instrument from the provided file 
	
	int plugin_SBDF = DEFAULT_PLUGIN_SBDF;	
	// These three values are fixed and never read from the file.
	int plugin_Intf_Code = 1;
	int plugin_Res_Shrt_Wire_Map = 0;
   boolean plugin_Res_Shrt_Wire = false;
	String plugin_Class = "";  
	String plugin_Bu = "";  
	String plugin_Site = ""; 
	String plugin_Technology = "";
	String plugin_Family = ""; 
	String plugin_Model = ""; 
   String plugin_GUID = ""; 
	int plugin_mAmps3_3Volts = 0; 
	int plugin_mAmps5_0Volts = 0; 
	int plugin_mAmpsPlus12Volts = 0; 
	int plugin_mAmpsNeg12Volts = 0;
	int plugin_stability12Volts = 0;
	int plugin_pluginLeft = 0;
	int plugin_pluginRight = 0; 
	int plugin_pluginFront = 0; 
	int plugin_pluginBack = 0; 
	
	File file = new File(filename);
	
	// A missing file or a directory creates nothing and init is never called; the same holds when
	// loading fails below.
	if (file.exists() && file.isFile())
	{
		// try to open corresponding properties file
		Properties props = new Properties();
		FileInputStream in = null;
		
		try
		{
			in = new FileInputStream(file);
			props.load(in);
		}
		catch (Exception e)
		{
			SystemMonitor.throwable(e);
			
			// if we cannot open the file, we cannot continue
			return;
		}
		finally
		{
			try
			{
				if (in != null)
					in.close();
			}
			catch (Exception e)
			{
				SystemMonitor.throwable(e);
			}
		}
		
		
		// if we get to here, we should have a properties file loaded
	
	 
		try
		{
			instrument_Class = props.getProperty("INSTRUMENT");
		}
		catch (Exception e)
		{
			SystemMonitor.throwable(e);
			
			// we have to have a test class
			return;
		}
		
		try
		{
			instrument_PlugIn[0] = props.getProperty("PLUGIN");
		}
		catch (Exception e)
		{
			SystemMonitor.throwable(e);
			
			// we have to have a PlugIn class
			return;
		}
		
		port = getIntProperty(props, "PORT", DEFAULT_PORT);
      // This value is parsed as hexadecimal without a 0x prefix, so "3040F00" gives 0x03040F00.
      // "0x3040F00", or anything above 7FFFFFFF such as "FFFFFFFF", fails parseInt and falls back
      // to the default.
      plugin_SBDF = getIntProperty(props, "PLUGIN_SBDF", DEFAULT_PLUGIN_SBDF, 16);
      plugin_Class = getStringProperty(props, "PLUGIN_CLASS", DEFAULT_PLUGIN_CLASS);
      plugin_Bu = getStringProperty(props, "PLUGIN_BU", DEFAULT_PLUGIN_BU);
      plugin_Site = getStringProperty(props, "PLUGIN_SITE", DEFAULT_PLUGIN_SITE);
      plugin_Technology = getStringProperty(props, "PLUGIN_TECHNOLOGY", DEFAULT_PLUGIN_TECHNOLOGY);
      plugin_Family = getStringProperty(props, "PLUGIN_FAMILY", DEFAULT_PLUGIN_FAMILY);
      plugin_Model = getStringProperty(props, "PLUGIN_MODEL", DEFAULT_PLUGIN_MODEL);
      plugin_GUID = getStringProperty(props, "PLUGIN_GUID", DEFAULT_PLUGIN_GUID);
      plugin_mAmps3_3Volts = getIntProperty(props, "PLUGIN_MAMPS3_3VOLTS", DEFAULT_PLUGIN_MAMPS3_3VOLTS);
      plugin_mAmps5_0Volts = getIntProperty(props, "PLUGIN_MAMPS5_0VOLTS", DEFAULT_PLUGIN_MAMPS5_0VOLTS);
      plugin_mAmpsPlus12Volts = getIntProperty(props, "PLUGIN_MAMPSPLUS12VOLTS", DEFAULT_PLUGIN_MAMPSPLUS12VOLTS);
      plugin_mAmpsNeg12Volts = getIntProperty(props, "PLUGIN_MAMPSNEG12VOLTS", DEFAULT_PLUGIN_MAMPSNEG12VOLTS);
      plugin_stability12Volts = getIntProperty(props, "PLUGIN_STABILITY12VOLTS", DEFAULT_PLUGIN_STABILITY12VOLTS);
      plugin_pluginLeft = getIntProperty(props, "PLUGIN_LEFT", DEFAULT_PLUGIN_LEFT);
      plugin_pluginRight = getIntProperty(props, "PLUGIN_RIGHT", DEFAULT_PLUGIN_RIGHT);
      plugin_pluginFront = getIntProperty(props, "PLUGIN_FRONT", DEFAULT_PLUGIN_FRONT);
      plugin_pluginBack = getIntProperty(props, "PLUGIN_BACK", DEFAULT_PLUGIN_BACK);
      
		// create the PlugIn data object
		instrument_pData[0] =
			new pluginData(plugin_SBDF, plugin_Intf_Code, plugin_Res_Shrt_Wire_Map, plugin_Res_Shrt_Wire, plugin_Class, plugin_Bu, plugin_Site, plugin_Technology, plugin_Family, plugin_Model, 
         plugin_GUID, plugin_mAmps3_3Volts, plugin_mAmps5_0Volts, plugin_mAmpsPlus12Volts, plugin_mAmpsNeg12Volts, plugin_stability12Volts, plugin_pluginLeft, plugin_pluginRight,
         plugin_pluginFront, plugin_pluginBack);
      
		init(port, instrument_Class, instrument_PlugIn, instrument_pData);
	}
} // constructor(String)

CMA5000Remote(int port, String instrumentClass, String[] plugInNames, pluginData[] pluginDataObjects)
{
	init(port, instrumentClass, plugInNames, pluginDataObjects);
}

CMA5000Remote(String[] args, String instrumentClass, String[] plugInNames, pluginData[] pluginDataObjects)
{
	int port = DEFAULT_PORT;
	
	if (args != null)
	{
		int portCommandLen = PORT_COMMAND.length();	
		int numArgs = args.length;

		for (int i=0; i<numArgs; i++)
		{
			String arg = null;
			int commandlen = ((arg = args[i]) == null) ? 0 : arg.length();

			// An argument must be longer than "PORT=", so a bare "PORT=" is skipped; null entries
			// give length 0 and are skipped too.
			if (commandlen > portCommandLen)
			{
				// The prefix match ignores case, so "port=54321" selects 54321.
				if (arg.toUpperCase().startsWith(PORT_COMMAND))
				{
					try
					{
						port = Integer.parseInt(arg.substring(portCommandLen, arg.length()));
					}
					catch (Exception e)
					{
						SystemMonitor.throwable(e);
						
						// Exception 
						port = DEFAULT_PORT;						
					}	
					
					// The first PORT= argument ends the scan, even when its number was invalid and
					// the default was restored.
					break;
				}
			}
		}
	} 
	
	init(port, instrumentClass, plugInNames, pluginDataObjects);
}

private void init(int port, String instrumentClass, String[] plugInNames, pluginData[] pluginDataObjects) 
{		
	ORB.init();
	
	// The steps are chained: the instrument is created only if every plugin initialized, and the
	// remote control only if the instrument was created.
	boolean instantiatedPlugins = createSimulatedPlugins(plugInNames, pluginDataObjects);
	
	if (instantiatedPlugins)
	{
		SystemMonitor.normal(new StringBuffer("Created plugin instances for ").append(plugInNames.length).append(" plugins.").toString()); 
		for (int i=0; i<plugInNames.length; i++)
			SystemMonitor.normal(new StringBuffer("\t...[").append(plugInNames[i]).append("]").toString());
		
		
		boolean instantiatedInstrument = createTestInstrumentFactory(instrumentClass, plugInNames);
		
		if (instantiatedInstrument)
		{
			SystemMonitor.normal(new StringBuffer("Created instrument instance for instrument class [")
				.append(instrumentClass)
				.append("], title [")
            .append(Instruments.getInstrumentFactory(0).getTitle())
				.append("]").toString());
			
			try
			{
				RemoteControl remoteControl = new RemoteControl(port);				
				CMA5000RemoteControlHandler remoteControlHandler = new CMA5000RemoteControlHandler(Instruments.getInstrumentFactory(0));
				remoteControl.addRemoteControlListener(remoteControlHandler);
	
			}
			catch (Throwable t)
			{
				SystemMonitor.throwable(t);
				SystemMonitor.normal("CMA5000Remote contruction failed.");
			}
		}
		else
			SystemMonitor.normal("CMA5000Remote contruction failed.");	
	}
	else
		SystemMonitor.normal("CMA5000Remote contruction failed.");
	
} // init()


private boolean createSimulatedPlugins(String[] plugInNames, pluginData[] pluginDataObjects)
{
	boolean failed = false;
	
	try
	{		
		for (int i=0; i<plugInNames.length; i++)
		{
			boolean initSuccess = true; // assume success until proven otherwise

			// get the PlugIn constructor
		
			Constructor[] constructors = 
				Class.forName(plugInNames[i]).getConstructors();			
			// getConstructors returns no particular order, so a plugin class should declare
			// exactly one public constructor, taking a single pluginData. pluginDataObjects must
			// be at least as long as plugInNames.
			Constructor constructor = constructors[0];
		
			PlugIn newPlugIn = 
				(PlugIn)(constructor.newInstance(new Object[] {pluginDataObjects[i]}));
		
			// upgrade if necessary

			int upgradeStatus;
		
			// AbstractMethodError means the plugin lacks the upgrade methods; that case is logged
			// and initialization still runs. Its catch must stay before the Throwable catch.
			try
			{
				upgradeStatus = newPlugIn.isUpgradeRequired();
			
				// This polls once per second, with no time limit, until the plugin reports
				// completion.
				if (upgradeStatus > 0)
				{
					newPlugIn.upgrade();
			
					while (!newPlugIn.isUpgradeComplete())
					{
						newPlugIn.upgradeCompletion();
						Thread.sleep(1000);
					}
			
				} // upgrade required
			} 
			catch (AbstractMethodError e)  
			{
				// the PlugIn does not implement the upgrade methods
				SystemMonitor.throwable(e);
			} 
			catch (Throwable e)  
			{
				SystemMonitor.throwable(e);
				initSuccess = false;
			} 
		
			// initialize
		
			if (initSuccess)
			{
				try
				{
					newPlugIn.initialize();
				
					while (!newPlugIn.isInitialized())
					{
						newPlugIn.getStatus();
						Thread.sleep(1000);
					}
				
					// The plugin's own verdict decides success; reaching isInitialized is not
					// enough on its own.
					initSuccess = newPlugIn.getInitSuccess();
				} 
				catch (Throwable e)  
				{
					SystemMonitor.throwable(e);
					initSuccess = false;
				}
			} // if successfully upgraded
		
			// add the PlugIn to the PlugIns list or report the failure
		
			if (initSuccess)
			{					
				PlugIns.addPlugIn(newPlugIn);					
			}
			else
			{
				SystemMonitor.normal(new StringBuffer("PlugIn initialization failure [")
					.append(plugInNames[i])
					.append("]")
					.toString());
				// A failed plugin does not stop the loop. Later plugins are still tried, those
				// already added stay in PlugIns, and the method returns false.
				failed = true;	
			}
			
			
		}
	}
	
	catch (Exception e)
	{
		// A class lookup or constructor error aborts the whole loop, so plugins not yet tried are
		// skipped.
		SystemMonitor.throwable(e, "Unexpected exception");
		return false;
	}
	
	return !failed;
} // createSimulatedPlugins()

private boolean createTestInstrumentFactory(String instrumentClassname, String[] plugInNames)
{	
	// "com.telromex.cma5000" is 19 characters, and the dot makes 20. The prefix itself is not
	// checked: the first 20 characters of any name are dropped, and a shorter name gives an empty
	// requirement.
	int prefixLen = "com.telromex.cma5000".length() + 1;
	boolean success = false;
	
	try
	{
		String requirementsStr = "";
		
		for (int i=0; i<plugInNames.length; i++)
		{
			String subStr;
			
			try
			{
				subStr = plugInNames[i].substring(prefixLen);
			} 
			catch (Exception e)
			{
				subStr = "";
			}
			
			// Each plugin adds one line, so "com.telromex.cma5000.a.B" and
			// "com.telromex.cma5000.c.D" give "INeed=a.B\nINeed=c.D\n".
			requirementsStr = new StringBuffer(requirementsStr).append("INeed=").append(subStr).append("\n").toString();
		}
		
		success = Instruments.addTestInstrument(instrumentClassname, requirementsStr);
	}
	
	catch (Exception e)
	{
		SystemMonitor.throwable(e, "Unexpected exception");
		success = false;
	}
	
	return success;
} // createTestInstrumentFactory()


private int getIntProperty(Properties props, String key, int defaultValue)
{
	return getIntProperty(props, key, defaultValue, 10);
}


private int getIntProperty(Properties props, String key, int defaultValue, int radix)
{
	int value;
	
	// Properties keeps trailing spaces in values, so "PORT=2277 " fails to parse and the default
	// is used.
	try
	{
		// the default is written in the same radix it is parsed with
		value = Integer.parseInt(props.getProperty(key, Integer.toString(defaultValue, radix)), radix);
	} 
	catch (Exception e)
	{
		SystemMonitor.throwable(e);
		
		// value property string is invalid
		value = defaultValue;						
	} 

	return value;
} // getIntProperty()


private String getStringProperty(Properties props, String key, String defaultValue)
{
	String value;
	
	try
	{
		// A missing key yields defaultValue, which for every plugin string here is empty.
		value = props.getProperty(key, defaultValue);
	} 
	catch (Exception e)
	{
		SystemMonitor.throwable(e);
		
		value = defaultValue;						
	} 

	return value;
} // getStringProperty()

} // CMA5000Remote
