package com.telromex.cma5000.ont.ut.framework;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * This is the InstrumentFactory. Its purpose is to translate the Instrument
 * Requirements into a specific Instrument Instance.
 * <p>
 * Objects of this class are created and managed by the class Instruments.
 */
final class InstrumentFactory
implements PropertyChangeListener
{
   /**
    * Requirements used to describe the instrument.
    */
   private final InstrumentRequirements requirements;
	/**
	 * Native apps are built as NativeApp from the requirements; all others go through the
	 * reflected constructor.
	 */
	private final boolean isNativeApp;
   /**
    * Both pools hold SoftReferences, so pooled instruments may be collected and their references
    * may return null.
    */
   private final ArrayList freePool = new ArrayList(1);
   private final ArrayList allocatedPool = new ArrayList(0);
   private final Constructor constructor;

   private int softkeyOrientation;

   private final ImageIcon icon;
   private final ImageIcon startupIcon;
   private final String title;
   private final String longDescription;
   private final boolean isInstrumentEnabled;
   private final HelpSet helpSet;
   private boolean remoteControlEnabled;
   private boolean remoteControlScpi;
   private boolean fileLaunchSupported;
   private boolean testPlanSupported;
   private String extension;
   private String technologyAppLabel;
   private String safeExtension;

   /**
	 * Constructor for normal OTP instruments
	 */
	InstrumentFactory(InstrumentRequirements requirements)
	throws Exception
	{
		// stop compiler complaint about uninitialized final icon object
      ImageIcon _startupIcon = null;
      ImageIcon _icon = null;

      this.requirements = requirements;

		this.isNativeApp = requirements.isAppHost();

      if (!isNativeApp)
		{
			final String className = requirements.getClassName();
         Class requestedClass;
         try
         {
            // A missing class is logged and rethrown, so no factory is built for it.
            requestedClass = Class.forName(className);
         }
         catch (java.lang.ClassNotFoundException exception)
			{
            SystemMonitor.normal("Instrument class not found [" + className + "]");
	         SystemMonitor.throwable(exception);
				throw exception;
			}

			// getConstructors() returns only public constructors, so the instrument class needs a
			// public no-argument constructor.
			final Constructor[] constructors = requestedClass.getConstructors();
			int ndx = -1;
			for (int i = 0; i < constructors.length; i++)
			{
				if (constructors[i].getParameterTypes().length == 0)
				{
					ndx = i;
					break;
				}
			}

			if (ndx == -1)
            throw new Exception("Default constructor not found [" + className + "]");

			constructor = constructors[ndx];

			try
			{
            // getStartupIcon is called as a static method; the target argument is ignored. Any
            // failure leaves the startup icon null.
            _startupIcon = (ImageIcon)
				requestedClass.getDeclaredMethod("getStartupIcon").invoke(requestedClass);
			}
			catch (Throwable throwable)
			{
            SystemMonitor.throwable(throwable, "Failure accessing DeclaredMethod "+
				requirements.getClassName() + " \"getStartupIcon()\"");
				_startupIcon = null; // Instrument Plugin getStartupIcon() failed.
			}

		}
		else
		{
			// The final field must still be assigned on this path; createInstance never uses it
			// for native apps.
			constructor = null;
         _startupIcon = NativeApp.getNativeAppStartupIcon(requirements.getAppIcon());
		}

		// load base application icon
      if (requirements.getAppIcon() != null)
         _icon = new ImageIcon(requirements.getAppIcon());
		else
         _icon = null;

		// Registers for UIManager changes so a look-and-feel switch refreshes the panels in both
		// pools.
		UIManager.addPropertyChangeListener(this);

      title                = requirements.getAppTitle();
      startupIcon          = _startupIcon;
      icon                 = _icon;
      longDescription      = requirements.getAppDescription();
      isInstrumentEnabled  = Instrument.isInstrumentEnabled(requirements);
      helpSet              = null;   // helpSet not supported
      remoteControlEnabled = requirements.isRemoteControlled();
      remoteControlScpi    = requirements.isRemoteControlScpi();
      fileLaunchSupported  = requirements.isFileLaunchSupported();
      testPlanSupported    = requirements.isTestPlanSupported();
      extension            = requirements.getExtension();
      technologyAppLabel   = requirements.getTechnology().getLabel() + " - " + getSafeTitle();
      safeExtension        = requirements.getSafeExtension();

      // Starting value for new instruments; setSoftkeyOrientation() changes it later.
      softkeyOrientation   = CMA5000Properties.getSoftkeyOrientation();
	}

   /**
    * Class Name getter.
    * @return Returns the Class Name.
    */
	String getClassName()
	{
      return requirements.getClassName();
	} // end getClassName

   /**
    * ScpiId getter.
    * @return Returns the ScpiId
    */
	String getScpiId()
	{
      return requirements.getScpiId();
	} // end getScpiID

   /**
    * Scpi Subsystems getter.
    * @return Returns the SCPI Subsystems
    */
	Vector getScpiSubsystems()
	{
      return requirements.getScpiSubsystems();
	} // end getScpiSubsystems

   /**
    * Is the instrument running as a Wizard?
    * @return Returns whether this instrument is running as a wizard.
    */
	boolean isWizard()
	{
      return requirements.isWizard();
	}

   /**
    * Does the instrument supports plug-ins?
    * @return Returns whether this instrument supports extensions / plug-ins.
    */
	boolean isPluginSupported()
	{
      return requirements.isPlugInSupported();
	}

   /**
    * Does the instrument support viewers?
    * @return Returns whether this instrument supports views.
    */
	boolean isViewerSupported()
	{
      return requirements.isViewerSupported();
	}

	/**
	 * Is supported.
    * @return Returns whether this instrument supports plug-ins or views.
    */
	boolean isSupported()
	{
      return requirements.isPlugInSupported() || requirements.isViewerSupported();
	}
   /**
    * Menu sequence getter.
    * @return Returns the menu sequence ID.
    */
	int getSequence()
	{
      return requirements.getSequence();
	} // end getSequence()


   /**
    * Recommended Technology getter.
    * @return Returns the Technology Object from the assigned InstrumentRequirements.
    */
	Technology getTechnology()
	{
      return requirements.getTechnology();
	} // end getTechnology

	String getTechnologyName()
	{
      return getTechnology().getName();
	}

	/**
	 * Does instrument have an associated technology?
    * @return Returns whether this instrument requires a specific technology.
    */
	boolean hasTechnology()
   {
      return getTechnology().hasTechnology();
   }

   /**
    * Is the instrument hosted as a native application?
    * @return Returns whether this instrument is a native application.
    */
	boolean isNativeApp()
	{
		return isNativeApp;
	}

   /**
    * Returns the version information of an InstrumentFactory, formatted for display.
    *
    * @return String   The formatted version of an InstrumentFactory.
    */
	String getVersion()
	{
      return new StringBuffer("v").append(requirements.getVersionMajor())
         .append(".").append(requirements.getVersionMinor()).toString();
	}

   /**
    * Returns a copy of the plugin candidates 2 dimensional array for
    * this Instrument.<br>
    * This method will catch any Exceptions, and return null if anything should
    * happen.
    * @return final    2 Dimensional Integer Array.
    */
	final int[][] getPluginCandidates()
	{
      try
      {
         // clone() copies only the outer array, so its rows are still shared with the
         // requirements. Any exception, including a null array, gives null.
         return requirements.getPluginCandidates().clone();
      }
      catch (Exception exception)
      {
         return null;
      }
	}

   /**
    * Returns a copy of the pluginOptions Array for
    * this Instrument.
    * @return final     1 Dimensional Integer Array.
    */
	final int[] getPluginOptions()
	{
      try
      {
         return requirements.getPluginOptions().clone();
      }
      catch (Exception exception)
      {
         return null;
      }
	}

   /**
    * Softkey orientation setter.
    * @param orientation The orientation.
    */
   void setSoftkeyOrientation(int orientation)
   {

      softkeyOrientation = orientation;

	   // Only allocated instruments are updated here. Free ones get the new orientation when
	   // getInstrumentInstance hands them out.
	   ListIterator it = allocatedPool.listIterator();
	   SoftReference reference = null;
		while (it.hasNext())
		{
         reference = (SoftReference)it.next();
         Instrument instrument = (Instrument)reference.get();
         if (instrument != null)
            instrument.setSoftkeyOrientation(orientation);
		}
   } // end setSoftkeyOrientation()

	protected String getTitle()
	{
		return title;
	}

	ImageIcon getIcon()
	{
		return icon;
	}

	String getLongDescription()
	{
		return longDescription;
	}

	boolean isInstrumentEnabled()
	{
		return isInstrumentEnabled;
	}

	HelpSet getHelpSet()
	{
		return helpSet;
	}

    boolean isRemoteControlEnabled()
    {
        return remoteControlEnabled;
    }

    boolean isRemoteControlScpi() 
    {
    	return remoteControlScpi;
    }
    
    boolean isFileLaunchSupported()
    {
        return fileLaunchSupported;
    }

    boolean isTestPlanSupported()
    {
        return testPlanSupported;
    }

    String getExtension()
    {
        return extension;
    }

    String getTechnologyAppLabel()
    {
       return technologyAppLabel;
    }

    String getSafeExtension()
    {
        return safeExtension;
    }

	final String getSafeTitle()
	{
		if (title == null)
			return "";

		return title;
	}

   final ImageIcon getStartupIcon()
   {
      return startupIcon;
   }

   /**
    * <p>Returns an Iterator of all Instruments actively instantiated.</p>
    * @return final  Iterator of all allocated Instruments.
    */
   final Iterator getAllocatedInstences()
   {
      return allocatedPool.iterator();
   }

	/**
	 * Returns an instance of an allocated Instrument (or one that will be
    * allocated) based on the passed-in <code>InstrumentActivationEvent</code> object.
    * @param  activationEvent    Contains a collection of the plug-ins candidates.
    * @throws  Exception Instantiation errors.
	 * @return The Instrument instance, or null if the plug-in selection was cancelled.
	 */
   final Instrument getInstrumentInstance(InstrumentActivationEvent activationEvent)
	throws Exception
	{
      // take an instance from the free pool, or create one, and add it to the Allocated Pool
      Instrument instance = null;
      SoftReference reference = null;
		ListIterator it = freePool.listIterator();

      // -100 means the plug-in selection dialog has not been shown during this call; the dialog
      // returns -1 on cancel.
      int id = -100, candidates[][] = null;
      BayAdapterDlg dlg;
      int[][] candidates_;

      if ((activationEvent != null) &&
         (activationEvent.getPlugInSupported()))
      {
			candidates = activationEvent.getPlugInCandidates();  // Contains Slot/Plgn Class ID Pair/s.
		}

		while (it.hasNext())
		{
         reference = (SoftReference)it.next();
         instance = (Instrument)reference.get();

         // If no candidates passed in, take whatever is free.
			if (candidates != null && instance != null)
			{

            // do we care what kind/class of instruments this is?
            int preferredPlugInID = instance.getPreferredPlugInID();

            if (preferredPlugInID != -1)
            {
               // Several candidates mean the plug-in is ambiguous. The user is asked at most once
               // per call, and the choice is reused for every free instrument.
               if (candidates[0].length > 1)
               {

                  // have we navigated the Plug-In Selection Dialog for PlugIn Ambiguity?
                  if (id == -100)
                  {
                     dlg = new BayAdapterDlg(candidates[0]);
                     dlg.show();
                     id = dlg.getSelectedPlugIn();
         			   if (id == -1)
                        return null;
                     // update slot/class pair to contain the single slot/pluginClass Id pair,
                     // so whatever happens next, will get the same results.
                     candidates_ = new int[1][1];
                     candidates_[0][0] = id;
                     // Narrows the event to the one chosen plug-in, so later handling of this
                     // event sees a single candidate.
                     activationEvent.updatePlugInCandidates(candidates_);
         			}

                  // is this a preferred PlugIn for the free Instrument?
                  if (preferredPlugInID != id)
			         {
                     // A free instrument that prefers another plug-in stays in the free pool.
                     instance = null;
                     continue;
                  }

				      // if yes, fall-through and pull from the free pool
               }
               else
               {
                  // Candidates are defined. Does this preferred PlugIn agree with
                  // the only candidate?
                  if (preferredPlugInID != candidates[0][0])
                  {
                     instance = null;
                     continue;
				      }

				      // if yes, fall-through and pull from the free pool
				   }
            }
			}

			// The entry leaves the free pool: either it is the reused instrument, or it is a
			// cleared reference being dropped.
			it.remove();
			if (instance != null)
			   break;
		}

		if (instance != null)
		{
         allocatedPool.add(reference);
		}
		else
		{
         // Used when no usable free instrument exists. Only new instances get the requirements;
         // reused ones keep theirs.
         instance = createInstance();
         reference = new SoftReference(instance);
         allocatedPool.add(reference);
         instance.setRequirements(requirements);
		}

      // set the Instrument to the appropriate SoftKey orientation
      instance.setSoftkeyOrientation(softkeyOrientation);

		return instance;
	}

	/**
	 * Releases the Instrument back into a free-to-use pool.
	 * @param instance	An Instance of an Allocated Instrument
	 */
	final void releaseInstrumentInstance(Instrument instance)
	{
		if (instance == null)
			return;

		// Matches by identity. An instance that is not in the allocated pool is ignored.
		ListIterator it = allocatedPool.listIterator();
      SoftReference reference;
		while (it.hasNext())
		{
         reference = (SoftReference)it.next();
			if ((Instrument)reference.get() == instance)
			{
				it.remove();
            freePool.add(reference);
				break;
			}
		}
	}

	/**
	 * Removes all references to an instance of an allocated Instrument.
	 * @param instance	An Instance of an Allocated Instrument
	 */
	final void destroyInstrumentInstance(Instrument instance)
	{
		if (instance == null)
			return;

		// While searching, this also drops cleared references that come before the match.
		ListIterator it = allocatedPool.listIterator();
      SoftReference reference;
      Instrument referent;
		while (it.hasNext())
		{
         reference = (SoftReference)it.next();
         referent = (Instrument)reference.get();
			if (referent == instance)
			{
				it.remove();
				break;
			}
			else if (referent == null)
			{
				it.remove();
			}
		}
	}

    /**
    * createInstance allocates a new Instance of the Instrument, and returns it.
    * @returns An Instance of the Allocated Instrument
    */
	private Instrument createInstance()
	throws Exception
	{
		// A null result is returned without setting the factory.
		final Instrument inst = (isNativeApp
                              ? new NativeApp(requirements)
                              : (Instrument) constructor.newInstance());
		if (inst != null)
			inst.setInstrumentFactory(this);

		return inst;
	} // createInstance()

	public void propertyChange(PropertyChangeEvent event)
	{
		// Only look-and-feel changes matter here; other UIManager properties are ignored.
		if (event.getPropertyName().equals("lookAndFeel"))
		{
			int numFree = freePool.size();
			Instrument instrument;

			for (int i = 0; i < numFree; i++)
			{
				if ((instrument = (Instrument)((SoftReference)freePool.get(i)).get()) != null)
               new UISwitchListener.UIUpdate(instrument.getPanel());

			}

			int numAllocated = allocatedPool.size();
			for (int i = 0; i < numAllocated; i++)
			{

				if ((instrument = (Instrument)((SoftReference)allocatedPool.get(i)).get()) != null)
               new UISwitchListener.UIUpdate(instrument.getPanel());

			}
		}
	}

} // end InstrumentFactory
