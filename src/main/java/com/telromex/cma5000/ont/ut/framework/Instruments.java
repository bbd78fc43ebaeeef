package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.File;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * CMA 5000 Framework.  Manages the application instruments loaded into the system.
 * At start up all instruments in the specified folder have their requirements files
 * read.  Instrument factories are created for instruments that are suported.
 *
 */
class Instruments {
	/**
	 * This vector is replaced as a whole, not edited in place: it is emptied when discovery starts
	 * and swapped for the sorted vector at the end. Indices passed to getInstrumentFactory(int)
	 * follow the sorted order.
	 */
	private static Vector  instrumentFactories  = new Vector(4);
    /**
     * This factory is kept apart from instrumentFactories, so getNumInstruments does not count it
     * and no index reaches it.
     */
    private static InstrumentFactory statusFactory;
    
	/**
	 * A list of instrument resource requirement properties.
	 */
	private static Vector requirements = null;
    
    /*
     * A list of the installed file viewer technologies.
     */
    private static Vector viewerTechnologies = new Vector();
    
	/**
	 * Main panel used when the application first starts up.
	 */
	private static InstrumentsStartupPanel startupPanel = null;
    
	/**
	 * Identifies the icon to be used on the startup panel.
     */
    private static final String STARTUP_ICON = (Installation.isMW90010A()) ?
                                    "Instrument_Discovery_mw90010a.gif" : ( (Installation.isCMA5000A() ) ? 
                                            "Instrument_Discovery_cma5000a.gif" : ((Installation.isMW90012A() ) ?
                                                "Discovery_mw90012a.gif" : "Instrument_Discovery.gif"));

    /**
     * The X coordinate when painting each instrument's icon in the startup panel.
     */
    private static final int APPLICATION_IMAGE_OFFSET_X = 51;
    
    /**
     * The Y coordinate when painting each instrument's icon in the startup panel.
     */
    private static final int APPLICATION_IMAGE_OFFSET_Y = 20;
    
    /**
     * The width of rectangle when painting each instrument's icon 
     * in the startup panel.
     */
    private static final int APPLICATION_IMAGE_WIDTH = 47;
    
    /**
     * The height of rectangle when painting each instrument's icon 
     * in the startup panel.
     */
    private static final int APPLICATION_IMAGE_HEIGHT = 35;
    
    /**
     * The state of the discovery process.
     */
    private static DiscoveryState state = null;
    
    /**
     * The startup icon of the client application.
     */
    private static ImageIcon appIcon = null;
    
	//
	// Keep this class' constructor private to prevent instantiation.
	//
	private Instruments() {}


	/**
	 * Get the viewer technologies installed.
     * 
     * @return
	 *  A Vector of installed Technology.
	 */
	static Vector getInstalledViewerTechnologies() {
		// This returns the live vector, not a copy. Discovery never clears it, so a repeated
		// discovery adds its viewers to the technologies already there.
		return viewerTechnologies;
	}


    /**
     * Add a Test Instrument to the application without doing a 
     * complete directory scan.  Note that the InstrumentFactory
     * will be added at the end of the list.
     * 
     * @param className
     *  The name of the @see MainFrame plug-in.
     * @param requirementsInfo
     *  The @see InstrumentRequirements properties as a string.
     * @return
     *  True if the instrument was added.
     * @throws MalformedPluginRequirementException 
     *  If the instrument being added is not valid.
     */
	static boolean addTestInstrument(String className, String requirementsInfo) 
        throws MalformedPluginRequirementException {
        // Add the file name to the requirements data.
        requirementsInfo = requirementsInfo + 
            "FILENAME=" + 
            className + "\n";
        
        InstrumentFactory factory;
        // This loads className and shows its startup icon before building the factory. Any load or
        // build failure yields null, and the method returns false.
        if ((factory = createInstrumentFactory(className, new InstrumentRequirements(requirementsInfo))) != null) {
            // Register a UISwitchListener to follow global Look-and-Feel changes.    
            if (factory != null) {
                try {
                    // Create an instrument, then set listener, then release instrument.
                    Instrument instrument = factory.getInstrumentInstance(null);
                    UIManager.addPropertyChangeListener(new UISwitchListener(instrument.getPanel()));
                    factory.releaseInstrumentInstance(instrument);
                } catch (Exception e) {
                    // Can't listen to Look-and-Feel changes... 
                    return false;
                }
            }
            
            // The factory is appended after discovery's sort, so it is not grouped with others of
            // its technology.
            instrumentFactories.add(factory);
            return true;
        }
        else {
            return false;
        }
    }

    
    /**
     * A method to manage the Instruments startup discovery process.
     * 
     * @return
     *  True when the discovery process is complete.
     */
    static boolean discoveryComplete() {
        // A null state both marks discovery as finished and restarts it: the next call after
        // completion builds a fresh DiscoveryState. Each call runs one step and then breaks, so
        // the caller must keep calling until this returns true.
        if (state == null)
            state = new DiscoveryState();
        
        switch (state.getState()) {   
        case DiscoveryState.BUILD_REQUIREMENTS:
            {
                /*                 
                Do an InstrumentRequirements check on the contents of the instrument 
				directory. If intrument directory doesn't exist don't instantiate any
                instruments.
                */
                SystemMonitor.debug("INSTRUMENT DiscoveryState: BUILD_REQUIREMENTS...");
                
                // Start with an empty vector of factories.
                instrumentFactories = new Vector(4);
                
                // Update status.
                ((InstrumentsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("AAC"));
                
                // Don't instantiate any instruments if the instrument folder is missing.
                File file = new File(Installation.getInstrumentsFolder());
                if (! file.isDirectory()) {
                    SystemMonitor.normal("Instrument folder [" + file.getAbsolutePath() + "] " +
                                         "is not a valid directory.");
                    // A missing folder ends discovery at once. The caller sees true and no
                    // factories are listed. The COMPLETE step is skipped, so its status text is
                    // not shown and requirements and startupPanel are not cleared.
                    state = null;    // Move to complete state for next transaction...
                    break;
                }
                
                // Get list of files in this folder.
                File files[] = file.listFiles();
                int filelistLen = files.length;
                requirements = new Vector(filelistLen);
                InstrumentRequirements instrumentRequirements;
                
                // Go through entire list and build instrument requirements for valid entries.
                for (int i = 0; i < filelistLen; i++) {                    
                    try {               
                        instrumentRequirements = new InstrumentRequirements(files[i]);
                        
                        // Debug
                        if (instrumentRequirements.isAppHost()) 
                            SystemMonitor.normal("=== NATIVE APP === " + instrumentRequirements.getAppTitle() + ", " + instrumentRequirements.getAppCmdLine());
                        
                        // Instruments are always added to the list; application
                        // items only when running in shell mode.
                        if (!instrumentRequirements.isAppHost() ||
                           (instrumentRequirements.isAppHost() && (CMA5000.isShell()))           
                            )
                        {
                            // Native application entries are kept only in shell mode; all other
                            // entries are always kept.
                            requirements.add(instrumentRequirements);
                        }

						/*
							If the requirements support both plugin and viewer, make a copy of 
							the requirements so the file can be created with both plugin 
							and viewing abilities.
						*/
						if (instrumentRequirements.isPlugInSupported() && instrumentRequirements.isViewerSupported()) {
                            if (!instrumentRequirements.isAppHost() ||
                               (instrumentRequirements.isAppHost() && (CMA5000.isShell()))           
                                )
                            {
                                // This adds a second, separate entry built from the first. Such a
                                // file therefore appears twice in requirements and goes through
                                // the factory pass twice, under the same shell-mode rule as above.
                                instrumentRequirements = new InstrumentRequirements(instrumentRequirements);                       
                                requirements.add(instrumentRequirements);
                            }
						}
						
                    } catch (MalformedPluginRequirementException e) {
                        // These entries will be skipped.
                        SystemMonitor.throwable(e);
                    } catch (Exception e) {
                        // Any failure drops only this file, and the scan continues with the next
                        // one.
                        SystemMonitor.throwable(e);
                    }
                }
                
                state.nextState();
                SystemMonitor.debug("INSTRUMENT DiscoveryState: BUILD_REQUIREMENTS complete");
                break;
            }
            
        
        case DiscoveryState.BUILD_INSTRUMENT_FACTORIES:
            {
                SystemMonitor.debug("INSTRUMENT DiscoveryState: BUILD_INSTRUMENT_FACTORIES...");
                InstrumentRequirements reqt;

                // Update status.
                Integer numInstruments = new Integer(requirements.size());
                int i;
                String formatString = Res.getStringResource("AAD");
                // Progress counter; keeps counting when entries are removed.
                int count = 1;
                
                // Go through requirements to validate support and create
                // the associated InstrumentFactory.
                for (i = 0; i < requirements.size(); i++) {
                    Object[] args = {new Integer(count++), numInstruments};
                    ((InstrumentsStartupPanel)getStartupPanel()).setStatus
                                                (MessageFormat.format(formatString, args));
                    
                    reqt = (InstrumentRequirements) requirements.get(i);                   
                    
                    // Check to see if this instrument is a supported file viewer.
                    // The class being checked is the viewer to create, not the Instrument
                    // that generated the file.
                    if (reqt.isViewerSupported()) {
                        try {
                            // Set up a Technology. 
                            Technology newTech = new Technology(reqt.getTechnologyName());
                            
                            // Set up the ViewerInstrument.
                            ViewerInstrument viewer = 
                                new ViewerInstrument(reqt.getFileName(), reqt.getAppTitle());                          
                            
                            // Add the ViewerInstrument to this technology.  If
                            // the technology already exists add the viewer to it.
                            int which = -1;
                            if (! viewerTechnologies.isEmpty()) {
                                for (int j = viewerTechnologies.size() - 1; j >= 0; j--) {
                                    // Names are compared case-insensitively, so viewers whose
                                    // technology names differ only in case share the first
                                    // Technology registered. The search runs from the end and
                                    // stops at the first match.
                                    if (((Technology)viewerTechnologies.get(j)).getName().equalsIgnoreCase(newTech.getName())) {
                                        which = j;
                                        break;
                                    }
                                }                                
                            }
                            
                            if (which >= 0) {
                                ((Technology)viewerTechnologies.get(which)).addViewerInstrument(viewer);
                            }
                            else {
                                newTech.addViewerInstrument(viewer);
                                viewerTechnologies.add(newTech);
                            }                      
                            
                            
                        } catch (Exception e) {
                            // A viewer failure is only printed; the plug-in checks below still run
                            // for this entry.
                            e.printStackTrace();
                        }
                        
                    }
                    
                    // For plug-ins the InstrumentFactory must be created and 
                    // added to the list of installed instruments.
                    
                    // Check to see if this technology/instrument is enabled
                    // for file viewing.
                    boolean viewerEnabled = 
                        CMA5000Properties.isViewerEnabled(reqt.getTechnologyName(), reqt.getFileName());
                    
                    // Assume everything is enabled unless the matching jack is present.
                    if (Installation.isMW90010A() || Installation.isMW90012A() ) {
                        // MW90010A is the instruments host for MW90010A jack
                        // MW90012A is the instruments host for MW90012A jack  
                        if (!(JackBoard.isJackMW90010A() || JackBoard.isJackMW90012A())) {
                            // On these installations, with neither jack fitted, viewing counts as
                            // enabled whatever the properties say.
                            viewerEnabled = true;
                        }
                    }
                    
                    // Instrument is supported. Whether or not it is a plug-in depends on the value of isPluginSupported.
                    boolean enableInstrument = reqt.isSupported();
                    
                    // If the instrument is not a plug-in...
                    if (enableInstrument && !(reqt.isPlugInSupported())) {
                        // ...only enable it if file viewing is enabled.  
                        enableInstrument = viewerEnabled;
                    }
                    
                    if (enableInstrument) {
                        InstrumentFactory factory;
                        if ((factory = createInstrumentFactory(reqt)) != null)
                            instrumentFactories.add(factory);
                        else
                            enableInstrument = false;
                    }
                    
                    // Remove or leave the entry.
                    if (! enableInstrument) {
                        requirements.remove(reqt);
                        // Removing shifts later entries down by one, so the index steps back to
                        // visit the element that moved into slot i. count is not stepped back, so
                        // the progress text still runs from 1 to N, where N is the size taken
                        // before the loop.
                        i--;
                    }
                }

                /*
                * Create a new instance of StatusInstrument here.  This Instrument
                * does not require parsing instrument requirements files, so no
                * verification is done here: just create an instance 
                * of StatusInstruemnt.
                */        
                try {
                    // createInstrumentFactory catches every Throwable itself and returns null, so
                    // statusFactory can end up null without reaching these handlers. They only see
                    // failures from the StatusInstrumentRequirements constructor, and then
                    // statusFactory keeps its earlier value. The status factory is never put into
                    // instrumentFactories.
                    statusFactory = 
                        createInstrumentFactory(new StatusInstrumentRequirements());
                    SystemMonitor.normal("Status instrument has been created ... " +
                                        statusFactory );
                }
                catch (MalformedPluginRequirementException e) {
                    SystemMonitor.throwable(e, "Instruemnts - cannot create " +
                                            "StatusInstruemnt (invalid requirements)");
                }
                catch (Exception e) {
                    SystemMonitor.throwable(e, "Cannot create status instruemnt!!!");
                }
                
                state.nextState();
                SystemMonitor.debug("INSTRUMENT DiscoveryState: BUILD_INSTRUMENT_FACTORIES complete");
                break;
            }            
            
            
        case DiscoveryState.SORT_INSTRUMENT_FACTORIES:
            {
                SystemMonitor.debug("INSTRUMENT DiscoveryState: SORT_INSTRUMENT_FACTORIES...");
                
                // Update status.
                ((InstrumentsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("AAE"));
    
                // Sort the factories based on technology.
                int numInstruments = getNumInstruments();
                // The result lists plug-in factories grouped by technology name, with groups in
                // order of each technology's first appearance, followed by all utility and
                // non-plug-in factories. For example, [A1, U, B1, A2] becomes A1, A2, then B1,
                // then U, each group in the order SortedTechnologyFactories hands back. With zero
                // or one factory the list is left as it is.
                if (numInstruments > 1) {
                    // Used to support the vector of instrument factories for sorting.
                    Vector done = new Vector(numInstruments);
                    
                    // A set of utility factories: those with null technologies or without plugin support.
                    SortedTechnologyFactories utilityFactories = 
                        new SortedTechnologyFactories(numInstruments);
                    
                    // Initialize loop.

                    // Dup the instrument factory vector for 'checked off' factories.
                    Vector left = (Vector) instrumentFactories.clone();
                    InstrumentFactory factory;
                    // The loop works on a shallow copy, so instrumentFactories stays intact until
                    // the finished vector replaces it.
                    while (left.size() > 0) {
                        // Take first factory in list.
                        factory = (InstrumentFactory) left.remove(0);
                        
                        // Skip utility factories AND non-plugin instruments 
                        // (which are sorted with utilities.)
                        if (! factory.hasTechnology()
                            || ! factory.isPluginSupported()) {
                            
                            // Add utility factory to utility list.
                            utilityFactories.add(factory);
                            
                            // Skip over rest of loop.
                            continue;
                        }
                        
                        // If here, factory is a plug-in of a supported technology.
                        SortedTechnologyFactories doneByThisTech = 
                            new SortedTechnologyFactories(numInstruments);
                        
                        // Get technology name and remove it from the list.
                        doneByThisTech.add(factory);
                        String techName = factory.getTechnologyName();
                        
                        // Check rest of list for this technology.
                        int ii;
                        for (ii = 0; ii < left.size(); ii++) {
                            factory = (InstrumentFactory) left.get(ii);
                            // Names must match exactly, case included, unlike the case-insensitive
                            // grouping of viewer technologies in the previous step.
                            if (techName.equals(factory.getTechnologyName())) {
                                // Match found: remove factory.
                                left.remove(ii--);
                                doneByThisTech.add(factory);
                            }
                        }
                        
                        // Add this list to the total list.
                        int listLen = doneByThisTech.size();
                        for (ii = 0; ii < listLen; ii++) {
                            done.add(doneByThisTech.get(ii));
                        }
                       
                    } // while...
                    
                    // Add the utility factories to list.
                    int listLen = utilityFactories.size();
                    for (int jj = 0; jj < listLen; jj++) {
                        done.add(utilityFactories.get(jj));
                    }
                    
                    // Done sorting: replace factories.
                    instrumentFactories = done;
                }
                
                state.nextState();
                SystemMonitor.debug("INSTRUMENT DiscoveryState: SORT_INSTRUMENT_FACTORIES complete");
                break;
            }            
            
            
        case DiscoveryState.COMPLETE:
            // Update status.
            ((InstrumentsStartupPanel)getStartupPanel()).setStatus(Res.getStringResource("AAF"));
            
            // The method returns true because state is now null. A later getStartupPanel() builds
            // a new panel.
            state = null;
            requirements = null;
            startupPanel = null;

            break;
        }
        
        // state == null when this process is complete so return true/false.
        //
        return (state == null);
	}


	/** Set the orientation of all the file types.
	 */
	static void setSoftkeyOrientation() {
		int softkeyOrientation = CMA5000Properties.getSoftkeyOrientation();

		int numInstruments = getNumInstruments();
		for (int i = 0; i < numInstruments; i++) {
			try {
				// A factory that throws is skipped, and the remaining factories still get the
				// orientation.
				getInstrumentFactory(i).setSoftkeyOrientation(softkeyOrientation);
			}
			catch (Exception ex) {
				// It's OK, this instrument won't worry about orientation.
			}
		}
	}

	/**
	 * Get the current orientation
     * 
     * @return
	 *  The softkey orientation.
	 */
	static int getSoftkeyOrientation() {
		return CMA5000Properties.getSoftkeyOrientation();
	}

    
	/**
	 * Get the number of supported instruments on the system.
     * 
     * @return
	 *  The number of supported instruments.
	 */
	static int getNumInstruments() {
		return instrumentFactories.size();
	}

	/**
	 * Get the InstrumentFactory based on its relative position in the
	 * table of supported instruments.
     * 
     * @param id
     *  The identification number of the instrument.
     * 
     * @return
	 *  The InstrumentFactory.
	 */
	static InstrumentFactory getInstrumentFactory(int id) {
		try {
			// An index out of range gives null instead of an exception.
			return (InstrumentFactory)instrumentFactories.get(id);
		} catch (Exception e) {
			return null;
		}
	}

    /**
     * Because StatusInstruemnt is created internally there is no
     * disconverable way to register this factory in the list of all
     * factories.  This method let's one get a reference to a status 
     * instruemnt factory to create a status instruemnt if necessary.
     * 
     * @return
     *   Reference to the internal implementation of a 
     *   status instruemnt factory.
     */
    static InstrumentFactory getStatusInstrumentFactory()
    {
        return statusFactory;
    }
    
	/**
	 * Return an InstrumentFactory with the given name.
     * 
     * @param className
     *  The name of the class.
     * 
     * @return
	 *  The InstrumentFactory for className.
	 */
	static InstrumentFactory getInstrumentFactory(String className) {
		return getInstrumentFactory(className, null);
	}


	/**
	 * Return an InstrumentFactory with the given name.
	 * If uniqueTitle is non-null then both must match.
     * 
     * @param className
     *  The name of the class.
     * @param uniqueTitle
     *  The unique title.
     * 
     * @return
	 *  The InstrumentFactory
     * 
	 * @see #getInstrumentFactory(String)
	 */
	static InstrumentFactory getInstrumentFactory(String className, String uniqueTitle) {
		if (className == null)
			return null;

		int numInstruments = getNumInstruments();
		for (int i = 0; i < numInstruments; i++) {
			InstrumentFactory factory;
			try {
				factory = (InstrumentFactory)instrumentFactories.get(i);
			} catch (Exception e) {
				return null;
			}
			// The first match in list order wins. When uniqueTitle is given, both the class name
			// and the title must be equal.
			if (factory.getClassName().equals(className)) {
				if (uniqueTitle == null)
					return factory;
				if (factory.getTitle().equals(uniqueTitle))
					return factory;
			}
		}

		return null;
	}


	/**
	 * Get the help set file associated with the specified instrument.
     * 
     * @param instrumentNum
     *  The identification number of the instrument.
     * 
     * @return
	 *  The HelpSet file associated with this instrument.
	 */
	static HelpSet getInstrumentHelpSet(int instrumentNum) {
		HelpSet helpSet = null;
		// Any Throwable, including one from a bad index, is logged and yields null.
		try {
			helpSet = ((InstrumentFactory)instrumentFactories.get(instrumentNum)).getHelpSet();
		} catch (Throwable ex) {
			SystemMonitor.throwable(ex);
			helpSet = null;
		}

		return helpSet;
	}


	/**
	 * Return the hwStartupPanel object for this object.
     * 
     * @return
	 *  The hwStartupPanel object for this instrument.
	 */
	static hwStartupPanel getStartupPanel() {
		// The panel is built lazily. COMPLETE drops it, so the first call after discovery builds a
		// fresh one.
		if (startupPanel == null) {
			startupPanel = new InstrumentsStartupPanel(Res.getStringResource("AAA"), Res.getStringResource("AAB"));
		}

		return startupPanel;
	}

	/**
	 * Return a vector of InstrumentFactories that support file launching.
     * 
     * @return
	 *  A vector of supported instruments.
	 */
	static Vector getFileLaunchSupported() {
		int max = getNumInstruments();
		Vector fileLaunchFactories = new Vector(max);

		for (int i = 0; i < max; i++) {
			try {
				InstrumentFactory factory = getInstrumentFactory(i);
				if (factory.isFileLaunchSupported()) {
					// Make sure we have a safe extension.
					String extension = factory.getSafeExtension();
					// Factories with an empty safe extension are left out, and any exception skips
					// only that factory.
					if (extension.length() > 0) {
						fileLaunchFactories.add(factory);
					}
				}
			} catch (Exception e) {
				continue;
			}
		}

		return fileLaunchFactories;
	}


	/**
	 * Return a file launch supported InstrumentFactory for the supported file type.
     * 
     * @param file
     *  The File to check against File extensions.
     * 
     * @return
	 *  The InstrumentFactory found or null if none found.
	 */
	static InstrumentFactory getFileLaunchSupported(File file) {
		InstrumentFactory fileLaunchFactory = null;

		Vector launchSupportedInstruments = getFileLaunchSupported();
		if (launchSupportedInstruments != null) {
			int max = launchSupportedInstruments.size();
			for (int i = 0; i < max; i++) {
				InstrumentFactory factory = (InstrumentFactory)launchSupportedInstruments.get(i);

				// Get the list of file extensions supported
				// and see if one matches this file's extension.
                // The extensions are delimited by ";".
				StringTokenizer st = new StringTokenizer(factory.getExtension().toUpperCase(), ";");
				while (st.hasMoreTokens()) {
					// The break leaves only the token loop and the outer loop keeps going, so when
					// several factories claim an extension, the last one in list order wins.
					// Matching is a case-insensitive suffix check after a dot: "trace.sor" matches
					// the extension list "SOR;SOT" through the token "SOR".
					if (file.getName().toUpperCase().endsWith("." + st.nextToken())) {
						fileLaunchFactory = factory;
						break;
					}
				}
			}
		}

		return fileLaunchFactory;
	}

    /**
     * Get the icon of the startup application.
     * 
     * @return
     *  The icon of the startup application.
     */
    private static ImageIcon getAppIcon()
    {
        return appIcon;
    }
    
    /**
     * Set the icon of the startup application
     * 
     * @param panel
     *  The instance of the startup panel.
     * @param icon
     *  The ImageIcon of the startup application.
     */
    private static void setAppIcon(InstrumentsStartupPanel panel, ImageIcon icon)
    {
        appIcon = icon;
        // paintImmediately redraws just the 47x35 box at (51,20) right away, so each factory's
        // icon appears while discovery is still running.
        panel.paintImmediately(APPLICATION_IMAGE_OFFSET_X, 
                               APPLICATION_IMAGE_OFFSET_Y,
                               APPLICATION_IMAGE_WIDTH,
                               APPLICATION_IMAGE_HEIGHT);
    }
    
    
	//
	//                          Private methods
	//
    
    /**
     * Return an instrument factory with the given InstrumentRequirements.
     * 
     * @param requirements
     *  The InstrumentFactory requirements.
     * 
     * @return
     *  InstrumentFactory the associated InstrumentFactory for requirements.
     */
    private static InstrumentFactory createInstrumentFactory(InstrumentRequirements requirements) {
        ImageIcon icon;
        
        InstrumentFactory factory;
        try {
            SystemMonitor.debug("INSTRUMENT DiscoveryState: creating new InstrumentFactory() for insrument [" + requirements.appTitle + "]");
                        
            factory = new InstrumentFactory(requirements);
            
            // Set the icon on the startup panel.
            icon = factory.getStartupIcon(); 
            // A failure while getting or showing the icon falls into the catch below and drops the
            // whole factory, not just the icon.
            setAppIcon((InstrumentsStartupPanel)getStartupPanel(), icon);
            
            SystemMonitor.debug("INSTRUMENT DiscoveryState:    ...returned.");
        } catch (Throwable ex) {
            SystemMonitor.normal("Failure creating instrument instance for class ["+requirements.getClassName()+"]");
            SystemMonitor.throwable(ex);

            // Set the icon on the startup panel.
            setAppIcon((InstrumentsStartupPanel)getStartupPanel(), null);
            
            factory = null;
        }
        
        return factory;
    }

    /**
     * Return an instrument factory with the given class name and 
     * InstrumentRequirements.
     * 
     * @param className
     *  The name of the class that will be used to create the 
     *  Instrument.
     * @param requirements
     *  The InstrumentFactory requirements.
     * 
     * @return
     *  InstrumentFactory the associated InstrumentFactory for requirements.
     */
    private static InstrumentFactory createInstrumentFactory(String className, InstrumentRequirements requirements) {
        ImageIcon icon;
        
        Object[] argArray = { requirements };
        
        InstrumentFactory factory;
        try {
            Class clazz = Class.forName(className);
            
            // Display the startup icon on the CMA5000 Applications panel.
            // Some Instruments may not implement this method.  In this case, 
            // no icon is shown.
            try {
                Method getStartupIcon = clazz.getDeclaredMethod("getStartupIcon", 
                                                                new Class[0]);
            
                // getDeclaredMethod finds only a method declared by this class itself, not an
                // inherited one. Passing the class as the invoke target works because a static
                // method ignores it. If the method is absent or throws, no icon is shown.
                icon = (ImageIcon) getStartupIcon.invoke(clazz, new Object[0]);
            } catch (Throwable ex) {
                // Clear return icon in case getStartupIcon() was found.
                // but threw an exception
                icon = null;
            }

            // Show the icon on the startup panel, or clear it if there is none.
            setAppIcon((InstrumentsStartupPanel)getStartupPanel(), icon);
            
            SystemMonitor.debug("INSTRUMENT DiscoveryState: calling newInstance() for class [" + clazz + "]");
                        
            // The factory is built from requirements alone, and the loaded class only supplies the
            // icon. Loading the class first still makes a missing class fail here with null.
            factory = new InstrumentFactory(requirements);
            SystemMonitor.debug("INSTRUMENT DiscoveryState:    ...returned.");
        } catch (Throwable ex) {
            SystemMonitor.normal("Failure creating instrument instance for class ["+className+"]");
            SystemMonitor.throwable(ex);

            // Clear the icon on the startup panel.
            setAppIcon((InstrumentsStartupPanel)getStartupPanel(), null);
            
            factory = null;
        }
        
        return factory;
    }

 
	/**
	 * The Startup panel class with default instrument functionality.
	 */
	static class InstrumentsStartupPanel extends hwStartupPanel {
		private JLabel line1Label;
		private JLabel line2Label;
		private JLabel line3Label;
        /**
         * This is kept for paintComponent, which centres the core icon in the space above line 1.
         */
        private int line1Y;
        
		InstrumentsStartupPanel(String title, String applicationsMessage) {
			this(title, applicationsMessage, "", null);
		}


		private InstrumentsStartupPanel(String line1, String line2, String line3, ImageIcon icon) {
			super(icon);

			line1Label = new JLabel();
			line2Label = new JLabel();
			line3Label = new JLabel();
            
            // Load the default startup icon if none was given.
            if (icon == null) {
                try {                    
                    // The default icon is looked up next to this class. Any failure here is only
                    // logged.
                    setIcon(new ImageIcon(Instruments.class.getResource(STARTUP_ICON)));
                } catch (Exception ex) {
                    SystemMonitor.throwable(ex);
                }
            }
            
			// Set the fonts to use.
			line1Label.setFont(largeFont);
			line2Label.setFont(largeFont);
			line3Label.setFont(smallFont);

			// Set the values to display on the panel.
			// Empty strings are replaced by a placeholder while the sizes are measured.
			line1Label.setText(line1.length() == 0 ? "X" : line1);
			line2Label.setText(line2.length() == 0 ? "X" : line2);
			line3Label.setText(line3.length() == 0 ? "X" : line3);

			// Set the alignment for the strings.
			line1Label.setHorizontalAlignment(SwingConstants.CENTER);
			line2Label.setHorizontalAlignment(SwingConstants.CENTER);
			line3Label.setHorizontalAlignment(SwingConstants.CENTER);

			// Add the lines to the screen.
			add(line3Label, null);
			add(line1Label, null);
			add(line2Label, null);

			// Get the height requirements of the fields.
			Dimension line1LabelSize = line1Label.getPreferredSize();
			Dimension line2LabelSize = line2Label.getPreferredSize();
			Dimension line3LabelSize = line3Label.getPreferredSize();

			//
			// Layout controls 'appropriately'.
			//

			// Compute common values (ex. page spacing)
			int line3Y = PANEL_PREFERRED_HEIGHT - (int)(1.5 * line3LabelSize.height);
            // With line heights of 20, 20 and 12 for lines 1 to 3, line3Y = 160 - 18 = 142, line 2
            // starts at 142 - 40 = 102 and line1Y = 102 - 20 = 82. Line 2 sits two line-1 heights
            // above the status line, and line 1 sits directly above line 2.
            line1Y = line3Y - 2*line1LabelSize.height - line2LabelSize.height;
			Rectangle bounds;

			// Line 1 (title).
			bounds = new Rectangle(0, line1Y, PANEL_PREFERRED_WIDTH, line1LabelSize.height);
			line1Label.setBounds(bounds);

			// Line 2 (instructions).
			bounds = new Rectangle(0, line3Y - 2*line1LabelSize.height, PANEL_PREFERRED_WIDTH, line2LabelSize.height);
			line2Label.setBounds(bounds);

			// Line 3 (status).
			bounds = new Rectangle(0, line3Y, PANEL_PREFERRED_WIDTH, line3LabelSize.height);
			line3Label.setBounds(bounds);

			//
			// Final setup: set panel description strings.
			//

			// Set lines 1, 2 and 3 as passed.
			line1Label.setText(line1);
			// Only now are the real texts set, which may be empty. The bounds measured with the
			// "X" placeholders stay in place, so an empty line keeps its space.
			line2Label.setText(line2);
			line3Label.setText(line3);
		}

		public void paintComponent(Graphics g) {
			super.paintComponent(g);
            
            // Paint the core icon
            int imageWidth  = icon.getIconWidth();
			int imageHeight = icon.getIconHeight();
			// This centres the core icon on x = 80, the middle of the 160-pixel-wide layout, and
			// vertically in the space above line 1. With line1Y at 82 and an icon 40 high, it is
			// drawn at y = 21.
			icon.paintIcon( this, g, 80 - imageWidth/2, line1Y/2 - imageHeight/2);  
            
            // Paint the application icon
            ImageIcon appIcon = Instruments.getAppIcon();
            if (appIcon != null) {
                Shape clip = g.getClip();
                g.setClip(APPLICATION_IMAGE_OFFSET_X, 
                          APPLICATION_IMAGE_OFFSET_Y, 
                          APPLICATION_IMAGE_WIDTH, 
                          APPLICATION_IMAGE_HEIGHT);
                
                Color color = g.getColor();
                g.setColor(Color.white);
                // The fill uses the core icon's size, but the clip limits it to the 47x35 box.
                // This clears the box to white before the application icon is drawn over it.
                g.fillRect(APPLICATION_IMAGE_OFFSET_X, 
                           APPLICATION_IMAGE_OFFSET_Y, 
                           imageWidth, 
                           imageHeight);
                
                g.setColor(color); 
                appIcon.paintIcon( this, g, APPLICATION_IMAGE_OFFSET_X, 
                                            APPLICATION_IMAGE_OFFSET_Y);  
                // Restoring the caller's clip keeps later painting from being limited to the icon
                // box.
                g.setClip(clip); 
            }
		}
        
		/**
		 * Set the label in the first line of the display.
         * 
         * @param line1Text
         *  The text for the first line.
		 */
		protected void setLine1(String line1Text) {
			line1Label.setText(line1Text);
            line1Label.paintImmediately(new Rectangle(0,0,line1Label.getWidth(),line1Label.getHeight()));
		}

		/**
		 * Set the label in the second line of the display.
         * 
         * @param line2Text
         *  The text for the second line.
		 */
		protected void setLine2(String line2Text) {
			line2Label.setText(line2Text);
            line2Label.paintImmediately(new Rectangle(0,0,line2Label.getWidth(),line2Label.getHeight()));
		}          

		/**
		 * Set the label on the status line of the display.
         * 
         * @param statusText
         *  The text for the status label.
		 */
		protected void setStatus(String statusText) {
			line3Label.setText(statusText);
            // paintImmediately repaints the label at once, so status changes show during a long
            // discovery step instead of waiting for a later repaint.
            line3Label.paintImmediately(new Rectangle(0,0,line3Label.getWidth(),line3Label.getHeight()));
		}
	}

	/**
	 * A nested class specific to the start up conditions and transitions 
	 * of the Instruments class.  This class manages its own state
	 * transition and 'close down'.
	 * Steps are distinguished by an int and have no other significance.
     * 
     */
	static class DiscoveryState extends DiscoveryStateMachine {
		/** The first step of InstrumentDiscovery.  */
		private static final int BUILD_REQUIREMENTS          = 0;
		/** Second step of InstrumentDiscovery.       */
		private static final int BUILD_INSTRUMENT_FACTORIES  = 1;
		/** Third step in InstrumentDiscovery.      */
		private static final int SORT_INSTRUMENT_FACTORIES   = 2;
        /** Final step: updates the status and ends discovery.  */
		private static final int COMPLETE                    = 3;
	}
}
