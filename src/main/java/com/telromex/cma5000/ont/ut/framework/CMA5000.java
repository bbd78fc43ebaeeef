package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000LookAndFeel;

import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;

import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The main class.  It interprets command line arguments, creates the main
 * frame and displays it.
 */

public class CMA5000
{
    /**
     * Set before startup() is called, so a second windowClosed on the splash cannot start the main
     * frame twice.
     */
    private static boolean      mainFrameStart=false;
    /**
     * Binding this port is the single-instance lock. A second process gets a BindException and
     * closes with Desktop.EXITCODE_MULTI_INSTANCE.
     */
    private static final int    LOCK_PORT = 11111;

    private static final String OPTION_SHELL      = "-shell";
    private static final String OPTION_LITE       = "-lite";
    private static final String OPTION_PC         = "-pc";
    private static final String OPTION_REFLECTOR  = "-reflector";

    private static MainFrame mainFrame = null;
    private static boolean   isShell      = false;
    private static boolean   isLite       = false;
    private static boolean   isPc         = false;
    private static boolean   isReflector  = false;
    /**
     * Stays true when entered through main(); run() clears it before start.
     */
    private static boolean   isDevelopment = true;
    
    private static ServerSocket listenerSocket;

	static MainFrame getMainFrame()
	{
		return mainFrame;
	}

    static boolean isShell()
    {
        return isShell;
    }

    static boolean isLite()
    {
        return isLite;
    }

    static boolean isPc()
    {
        return isPc;
    }

    static boolean isReflector()
    {
        return isReflector;
    }

    /**
     * The dialog runs on the event thread. On YES the current frame is disposed and a relogin
     * start follows with no arguments, which skips ORB init and the port lock.
     */
    public static void restart(final String model)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                int result = JOptionPane.showConfirmDialog(
                    mainFrame, Res.getStringResource("MSG1"),
                    Res.getStringResource("MSG2")+" - "+model,
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                if(result==JOptionPane.YES_OPTION)
                {
                    // start a new frame
                    mainFrame.dispose();
                    // Cleared before restart() so the old frame is not reused; initPhaseI assigns
                    // the new one.
                    mainFrame = null;
                    restart();

                }
            }
        });
    }

    private static void start(String[] argv, boolean isRelogin)
    {
        // Options only ever set flags to true. A relogin with empty arguments keeps every flag
        // from the first start.
        parseCmdLine(argv);

        // The ORB is initialized once per process; a relogin reuses it.
        if(!isRelogin)
            ORB.init();

        initPhaseI(argv, isRelogin);
    }

    private static void restart()
    {
        mainFrameStart = false;
        start(new String[0], true);
    }

    public static void run(String[] argv)
    {
        isDevelopment = false;
        start(argv, false);
    }

    public static void main(String[] argv)
    {
        start(argv, false);
    }

    private static void initPhaseI(String[] argv, boolean isRelogin)
    {
        // Screens narrower than 1024 pixels are refused. The launch splash is closed first, then
        // the error dialog, then Desktop.close(Desktop.EXITCODE_CLOSEAPP).
        if(Toolkit.getDefaultToolkit().getScreenSize().width<1024)
        {
            Desktop.closeLaunchSplash();

            JOptionPane.showMessageDialog(null, Res.getStringResource("MSG3") +
                                          "\n" + Res.getStringResource("MSG4"),
                                          Res.getStringResource("MSG5"),
                                          javax.swing.JOptionPane.ERROR_MESSAGE);

            Desktop.close(Desktop.EXITCODE_CLOSEAPP);
        }

        if (JackBoard.isJackLocal())
        {
            MainFrame.setSystemColors();
            PlatformInfo.startTriveniService();
        }


        PdfWriter.bypassSaveAs(true);

        splashScreen splash = new splashScreen();
        // The close handler dereferences mainFrame, which is assigned only just before
        // splash.destroy(), so that order must hold.
        splash.addWindowListener(new WindowAdapter()
        {
            public void windowClosed(WindowEvent e)
            {
                if(!mainFrameStart)
                {
                    mainFrameStart = true;
                    mainFrame.startup();
                }
            }
        });


        // A look-and-feel or theme failure is logged and startup continues.
        try
        {
        	LookAndFeel lookAndFeel = new CMA5000LookAndFeel();
        	UIManager.LookAndFeelInfo plaf = new UIManager.LookAndFeelInfo (lookAndFeel.getName(), lookAndFeel.getClass().getName());
        	UIManager.installLookAndFeel(plaf);
        	UIManager.setLookAndFeel(lookAndFeel);
        	
            Themes.setCurrentTheme(CMA5000Properties.getTheme());
        }
        catch(Exception e)
        {
            SystemMonitor.throwable(e);
        }

        // the listening socket enforces a single running instance
        if(!isRelogin)
        {
            try
            {
                // Held in a static field so the port stays bound for as long as this instance
                // runs.
                listenerSocket = new ServerSocket(LOCK_PORT);
            }
            catch(BindException be)
            {
                SystemMonitor.normal("Existing instance detected!");
                Desktop.close(Desktop.EXITCODE_MULTI_INSTANCE);
            }
            catch(IOException ie)
            {
                // Any other socket error is logged and startup continues without the lock.
                SystemMonitor.normal("General failure enforcing single instance!");
            }
        }


        mainFrame = new MainFrame(isShell,isDevelopment);
        // Every dialog parent now points at the new frame; this is reassigned on each relogin.
        CMA5000JDialog.parent = mainFrame;

        splash.destroy();
    }

    private static void initPhaseII(String[] argv)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mainFrame.startup();
            }
        });
    }

    /**
     * This is used when testing just an instrument.  It sets up the main
     * frame, background, command line options then launches the instrument
     * provided by the caller.
     * Useful during the development of modules to give them the ability
     * to code and test the instrument quickly instead of having the whole
     * application running just to be in control of their instrument.
     * Parameters
     * @param args
     *        These are the command line args that would normally be passed
     * @param instrumentClassname
     *        The name of the instrument class to run
     * @param requiredPlugins
     *        The names of plugins that need to be simulated for the tested
     *        instrument
     * Throws
     * @throws Exception
     *         
     */
    public static void testInstrument(String[] args, String instrumentClassname, String[] requiredPlugins) throws Exception
    {
    	// The cast picks the single-Integer overload; a bare null would be ambiguous with the
    	// Integer[] overload.
    	testInstrument(args, instrumentClassname, requiredPlugins, (Integer)null);
    }
    
    /**
     * A non-null requiredPlugins needs at least one entry, or the write to arySBDF[0] throws.
     * Only the first plugin gets this slot; the rest take the next free number.
     */
    public static void testInstrument(String[] args, String instrumentClassname, String[] requiredPlugins, Integer SBDF) throws Exception
    {
    	int numPlugins = (requiredPlugins == null) ? 1 : requiredPlugins.length;
    	Integer [] arySBDF = new Integer[numPlugins];
    	
    	arySBDF[0] = SBDF;
    	for (int i=1; i<numPlugins; i++)
    		arySBDF[i] = null;
    	
    	testInstrument(args, instrumentClassname, requiredPlugins, arySBDF);
    }

    public static void testInstrument(String[] args, String instrumentClassname, String[] requiredPlugins, Integer[]SBDF) throws Exception
    {
        // Unlike start(), this always initializes the ORB and never takes the single-instance
        // port.
        ORB.init();
        try
        {
            LookAndFeel lookAndFeel = new CMA5000LookAndFeel();
            UIManager.LookAndFeelInfo plaf = new UIManager.LookAndFeelInfo (lookAndFeel.getName(),
							    lookAndFeel.getClass().getName());
            UIManager.installLookAndFeel(plaf);
            UIManager.setLookAndFeel(lookAndFeel);
            
            Themes.setCurrentTheme(CMA5000Properties.getTheme());

        }
        catch(Exception e)
        {
            SystemMonitor.throwable(e);
        }

        // parse options and commands
        parseCmdLine(args);
        
        PdfWriter.bypassSaveAs(true);

        // create the main frame
        mainFrame = new MainFrame(isShell,isDevelopment);

        // isDevelopment is true here unless run() was called earlier in the same process.
        if (isDevelopment)
            mainFrame.discoverBayAdapter();

        // create the required drivers
        createSimulatedPlugins(requiredPlugins, SBDF);
	
        // add the tested instrument
        createTestInstrument(instrumentClassname, requiredPlugins);

        mainFrame.initHelp();

        // launch the tested instrument on the event thread
        javax.swing.SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mainFrame.showTestInstrument();
            }
        });
    }

    /**
     * For each of the requiredPlugins, create a simulator object for that
     * object.
     * <p>
     * @param requiredPlugins
     *        An array of classnames
     * @param SBDF
     *        The slot information per plugin; a null entry gets the next
     *        free slot number
     * <p>
     * @throws Exception
     *         If any error occurs while creating or initializing a plugin.
     */
    private static void createSimulatedPlugins(String[] requiredPlugins, Integer[]SBDF) throws Exception
    {
        // return without doing anything there are no simulated objects
        if (requiredPlugins == null)
            return;

        // create the array of plugins - they will be added in the order
        // they are specified in the array
        int portNumber=0;
        PlugIn plugin;
        Object[] args = new Object[1];

        // With equal lengths, plugin i pairs only with SBDF[i]. With different lengths, every
        // plugin is created once per SBDF entry. For example, 2 plugins and 3 entries give 6
        // plugin instances. A null SBDF with plugins present throws here.
        for (int i=0; i<requiredPlugins.length; i++)
        {
            for (int j=0; j<SBDF.length; j++) {
                if ((requiredPlugins.length != SBDF.length) || (i==j)) {
                    if (SBDF[j] == null)
                    {
                        // Null entries number plugins 0, 1, 2... in creation order, counting only
                        // null-slot plugins.
                        args[0] = new pluginData(portNumber++,
                                     1,
                                     0,
                                     false,
                                     "class", "BU", "Site", "Tech", "Family",
                                     "Model", "ModuleID",
                                     0, 0, 0, 0, 0, 0, 0, 0, 0);
                    }
                    else 
                    {
                            args[0] = new pluginData(SBDF[j], //contains SBDF info
                                                     1,
                                                     0,
                                                     false,
                                                     "class", "BU", "Site", "Tech", "Family",
                                                     "Model", "ModuleID",
                                                     0, 0, 0, 0, 0, 0, 0, 0, 0);
                    }


                    Class cl;
                    cl = Class.forName(requiredPlugins[i]);

                    // Add this plugin to the PlugIns object so that it can be used.
                    plugin = (PlugIn)cl.getConstructors()[0].newInstance(args);
                    PlugIns.addPlugIn(plugin);
		    
                    System.out.println("testInstrument(...) - Adding plugin ["+plugin.getClass().getName()+"]");
		    
                    // upgrade plugins
                    //
                    // We call the isUpgradeRequired() method thru a try/catch
                    // block so that, if a plugin doesn't have the method yet,
                    // the AbstractMethodError exception is thrown and the plugin
                    // is initialized normally INSTEAD of checking if a upgrade is
                    // required and then doing the upgrade.
                    try
                    {
                        int upgradeRequired = plugin.isUpgradeRequired();
			
                        if (upgradeRequired > 0)
                        {
                            System.out.println("testInstrument(...) - started upgrade of plugin.");
                            plugin.upgrade();
			    
                            // Polls once a second with no timeout; the calling thread blocks until
                            // the upgrade reports complete.
                            while(!plugin.isUpgradeComplete())
                            {
                                plugin.upgradeCompletion();
                                Thread.sleep(1000);
                            }
			    
                            System.out.println("testInstrument(...) - upgrade of plugin complete.");
                        }
                    }
                    catch (AbstractMethodError e)
                    {
                        e.printStackTrace();
                    }
		    
                    // initialize the plugin
                    plugin.initialize();
                    // Same unbounded one-second poll until the plugin reports initialized.
                    while(!plugin.isInitialized())
                    {
                        plugin.getStatus();
                        Thread.sleep(1000);
                    }
		    
                    // The result is not checked; a failed init does not stop the instrument from
                    // being added.
                    plugin.getInitSuccess();
                }
            }
        }
    }

    private static void createTestInstrument(String instrumentClassname, String[] requiredPlugins) throws Exception
    {
        // java package prefix
        String flexPackagePrefix = "com.telromex.cma5000";
        // package prefix remove count
        int packagePrefixRemoveCount = flexPackagePrefix.length() + 1;
      
        // Create the list of requirements for this instrument
        String requirements = "";
        if (requiredPlugins == null)
        {
            // For "Tests Everything" an ineed with a preposterous value is needed to allow
            // all cards to show therefore allowing the user to select cards otherwise if
            // requirements is empty any module slot requirement passes
            requirements += ("ineed=????\n");
            requirements += ("viewersupported=true\n");

        }
        else
        {
            for (int i=0; i<requiredPlugins.length; i++)
            {
                // remove the heading
                String pluginName = "";
                try
                {
                    // Strips "com.telromex.cma5000." (20 characters), so "com.telromex.cma5000.x.Y"
                    // becomes "x.Y". A shorter name throws, leaving an empty "INeed=" entry.
                    pluginName = requiredPlugins[i].substring(packagePrefixRemoveCount);  
                }
                catch(Exception innEx){}
                
               requirements += ("INeed="+pluginName+"\n"); 
            } 
        }

        System.out.println("Adding instrument ["+instrumentClassname+"]");
        Instruments.addTestInstrument(instrumentClassname, requirements);
    }

    /**
     * Parse the command line.
     */
    private static void parseCmdLine(String[] args)
    {
        // Matching ignores case. Unknown arguments are ignored. A null array throws.
        int num_args = args.length;
        for(int x=0; x<num_args; x++)
        {
            if(args[x].equalsIgnoreCase(OPTION_SHELL))
                isShell = true;
            else if(args[x].equalsIgnoreCase(OPTION_LITE))
                isLite = true;
            else if(args[x].equalsIgnoreCase(OPTION_PC))
                isPc = true;
            else if(args[x].equalsIgnoreCase(OPTION_REFLECTOR))
                isReflector = true;     
        }
    }
}
