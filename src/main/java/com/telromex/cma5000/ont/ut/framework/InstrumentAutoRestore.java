package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Class used to restore instruments running when the previous instance of
 * CMA5000 exited. This is a package-wide class used to reload instruments
 * loaded when the application was last run.<br>
 */
class InstrumentAutoRestore
implements Serializable, Runnable
{
   /**
    * Name of the instrument class.
    */
	private String className;

   /**
    * Name of Test Plan file associated with the instrument.
    */
	private String testPlanFilename;

   /**
    * Base name of auto restore files.
    */
	private static String RESTORE_BASE_NAME = "ont.ut.autoRestore";

   /**
    * Autorestore Template.
    */
	private static String RESTORE_FILE =
      Installation.getUserTempFolder() + File.separator + RESTORE_BASE_NAME;

   /**
    * Unique file extension.
    */
	private int index;

   /**
    * class variable to count active instruments.
    */
	private static int count = 0;

   /**
    * Constructor providing a valid instrument and having no
    * associated test plan.
    * @param instrument A valid instrument active within the system.
    */
	InstrumentAutoRestore(Instrument instrument)
	{
		// Delegates with no test plan, so the restore record stores a null test plan name and
		// run() skips the test plan check.
		this (instrument, null);
	}

   /**
    * Full constructor.
    * @param instrument A valid instrument active within the system.
    * @param testPlan Valid test plan that was running when the instrument
    * active within the system.
    */
	InstrumentAutoRestore(Instrument instrument, OTPTestPlan testPlan)
	{

      // Defaults stay in the record when an argument is null: an empty class name and a null test
      // plan name.
      className = "";
      testPlanFilename = null;
      index = 0;

		// test for valid arguments
		if (testPlan != null)
		   testPlanFilename = testPlan.getName();
		if (instrument != null)
         className = instrument.getClass().getName();

		// count is static, so it is not written with the record; index keeps this construction's
		// sequence number, e.g. the third record made in this run stores index 3.
		count++;
		index = count;

		// The file name is the base path plus class name and hash code, so a second record for the
		// same instrument overwrites the first. reset() must build exactly the same name to delete
		// it.
		final File file = new File(new StringBuffer(RESTORE_FILE).append(".")
         .append(className).append(".").append(instrument.hashCode()).toString());
      try
      {
         // The record is written as soon as it is constructed, so creating an
         // InstrumentAutoRestore is what saves the restore state.
         final FileOutputStream fileOutputStream = new FileOutputStream(file);
         try
         {
			final ObjectOutputStream output = new ObjectOutputStream(fileOutputStream);
			output.writeObject(this);
			output.flush();
			// Syncs the file descriptor so the record reaches the disk before the stream is
			// closed.
			fileOutputStream.getFD().sync();
			output.close();
         }
         finally
         {
            fileOutputStream.close();
         }
		}
		catch (Exception exception)
		{
			// Write failures are only reported, and the constructor still completes.
			SystemMonitor.throwable(exception);
		}
	}

   /**
    * Class Name getter.
    * @return Returns name of stored instrument class.
    */
	String getClassName()
	{
		return this.className;
	}

   /**
    * Test Plan Name getter.
    * @return Returns name of stored test plan file.
    */
	String getTestPlanFileName()
	{
	   return this.testPlanFilename;
	}

   /**
    * Index getter.
    * @return Returns unique index value.
    */
	int getIndex()
	{
	   return this.index;
	}

   /**
    * <p> Removes the temporary auto-restore file for the specified instrument.</p>
    * @param  instrument      The associated instrument.
    */
	static void reset(Instrument instrument)
	{
	   (new File(new StringBuffer(RESTORE_FILE).append(".")
         .append(instrument.getClass().getName()).append(".")
	      .append(instrument.hashCode()).toString())).delete();
	}

   /**
    * <p> Retrieves all auto-restore templates in the user temp directory.
    * Deletes and creates a collection of the auto-restore objects.</p>
    * @return Vector Returns collection of valid auto-restore objects.
    */
	static Vector get()
	{
		// Returns an empty Vector, never null, when the temp folder does not exist.
		Vector autos = new Vector();
      InstrumentAutoRestore ar;
      File[] files;
      File folder = new File(Installation.getUserTempFolder());

		if (!folder.exists())
		   return autos;

		files = folder.listFiles();
		for (int i = 0; i < files.length; i++)
		{
			// Only names beginning with the base name are read; other temp files are left alone.
			if (files[i].getName().startsWith(RESTORE_BASE_NAME))
			{
				try
				{
               final FileInputStream fileInputStream = new FileInputStream(files[i]);
               try
               {
					final ObjectInputStream input = new ObjectInputStream(fileInputStream);
               ar = (InstrumentAutoRestore)input.readObject();
               autos.addElement(ar);
					input.close();
               }
               finally
               {
                  fileInputStream.close();
               }
				}
				catch (FileNotFoundException exception)
				{
					SystemMonitor.normal(exception.getMessage());
               continue;
				}
				catch (Exception exception)
				{
					// A file that cannot be read or deserialized is reported, skipped and left on
					// disk.
					SystemMonitor.throwable(exception);
               continue;
				}

				// A file is deleted only after its record was read, so each record is restored at
				// most once.
				files[i].delete();
			}
		}

		return autos;
	}

	/**
    * Activates the target instrument.
    */
	public void run()
	{
	   OTPTestPlan testPlan;

      try
      {
         // A load failure is treated the same as a null result.
         testPlan = OTPTestPlan.load(testPlanFilename);
      }
      catch (Exception exception)
      {
         testPlan = null;
      }

      // A record without a test plan name goes on to launch the instrument. A named plan that
      // fails to load stops the whole restore.
      if ((testPlanFilename != null) && (testPlan == null))
      {
         SystemMonitor.normal(new StringBuffer()
              .append("Auto Restore unable to restore original test plan: ")
              .append(testPlanFilename).toString());
         return;
      }

		InstrumentFactory instrumentFactory;
      // The instrument is looked up by the stored class name; no instrument is created when no
      // factory is registered for it. A loaded test plan is launched as the test plan list does.
      if ((instrumentFactory = Instruments.getInstrumentFactory(className)) != null)
      {
         if (testPlan != null)
            testPlan.setMode(OTPTestPlan.LAUNCH);
			CMA5000.getMainFrame().launchInstrument(instrumentFactory, (testPlan == null)
            ? InstrumentActivationEvent.LAUNCH_STANDARD : InstrumentActivationEvent.LAUNCH_TESTPLAN, testPlan);
      }
		else
			SystemMonitor.normal(new StringBuffer()
         .append("Auto Restore unable to find instrument: ").append(className).toString());

	} // end run method

} // end class
