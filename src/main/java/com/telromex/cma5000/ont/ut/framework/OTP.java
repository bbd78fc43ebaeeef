package com.telromex.cma5000.ont.ut.framework;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Manages the OTP project.
 * <p>
 * @see		OTPProject
 * @see		OTPCable
 * @see		OTPNode
 */
public class OTP
{
	/**
	 * All state is static. Rule: active may only become true while currentProject is non-null,
	 * because setActive and the data accessors dereference it without a null check.
	 */
	private static boolean active = false;
	private static OTPProject currentProject = null;
	private static Vector listeners = new Vector(2);

	// Lengths of field columns in OTP database
	final static int MAX_LEN_WAVELEN = 7;
	final static int MAX_LEN_SEQUENCE = 8;
	final static int MAX_LEN_SITE = 32;
	final static int MAX_LEN_PREFIX = 32;
	final static int MAX_LEN_EXTENSION = 32;
	final static int MAX_LEN_NETWORK = 32;
	final static int MAX_LEN_SEGMENT = 32;
	final static int MAX_LEN_CABLEID = 32;
	final static int MAX_LEN_PROJECT = 32;

	/**
	 * Prevents instantiation of unit.
	 */
	private OTP()
	{
	} // OTP()

	/**
	 * Initializes the OTP test project.
	 * Reads the attributes of the default project from the properties file.
	 * If no default project exists or if OTP is disabled, this method
	 * will disable OTP.
	 */
	static void initialize()
	{
		// The project is set before activation so that setActive connects to this project rather
		// than the previous one.
		OTPProject proj = OTPProject.findProject(
			CMA5000Properties.getOTPProjectName());
		OTP.setProject(proj);

		// With no project, OTP is turned off. On a first call active is still false, so
		// setActive(false) returns early and never touches the null project.
		if (proj == null)
		{
			OTP.setActive(false);
		}
		else
		{
			// Attempt to activate OTP per CMA5000Properties.
			boolean active = CMA5000Properties.isOTPActive();
			OTP.setActive(active);
		}
	} // initialize()

	/**
	 * Disconnects the current project upon application shutdown.
	 */
	static void shutdown()
	{
		// Disconnects directly rather than through setActive(false). The active flag and the
		// stored active setting therefore stay on, so the next initialize reactivates, and
		// listeners are not notified.
		if (isActive())
		{
			currentProject.disConnect();
		}
	} // shutdown()

	/**
	 * Returns true if the OTP feature is enabled/installed for this system.
	 *
	 * @return		Returns true only if the OTP feature is enabled/installed.
	 */
	public static boolean isEnabled()
	{
		return JackBoard.isOTPOption();
	} // isEnabled()

	/**
	 * Returns the maximum length of a site node name.
	 *
	 * @return		Maximum length, in characters, of a site node name.
	 */
	public static int getMaxLenSite()
	{
		return MAX_LEN_SITE;
	} // getMaxLenSite()

	/**
	 * Returns the maximum length of a wavelength text specification.
	 *
	 * @return		Maximum length, in characters, of a wavelength text specification.
	 */
	public static int getMaxLenWavelength()
	{
		return MAX_LEN_WAVELEN;
	} // getMaxLenWavelength()

	/**
	 * Returns the maximum length of a sequence text label.
	 *
	 * @return		Maximum length, in characters, of a sequence text label.
	 */
	public static int getMaxLenSequence()
	{
		return MAX_LEN_SEQUENCE;
	} // getMaxLenSequence()

	/**
	 * Returns the maximum length of a prefix text specification.
	 *
	 * @return		Maximum length, in characters, of a prefix text specification.
	 */
	public static int getMaxLenPrefix()
	{
		return MAX_LEN_PREFIX;
	} // getMaxLenPrefix()

	/**
	 * Returns the maximum length of an extension text specification.
	 *
	 * @return		Maximum length, in characters, of an extension text specification.
	*/
	public static int getMaxLenExtension()
	{
		return MAX_LEN_EXTENSION;
	} // getMaxLenExtension()

	/**
	 * Returns the maximum length of a network name.
	 *
	 * @return		Maximum length, in characters of a network name.
	 */
	public static int getMaxLenNetwork()
	{
		return MAX_LEN_NETWORK;
	} // getMaxLenNetwork()

	/**
	 * Returns the maximum length of a segment name.
	 *
	 * @return		Maximum length, in characters of a segment name.
	 */
	public static int getMaxLenSegment()
	{
		return MAX_LEN_SEGMENT;
	} // getMaxLenSegment()

	/**
	 * Returns the maximum length of a cable identifier.
	 *
	 * @return		Maximum length, in characters of a cable identifier.
	 */
	public static int getMaxLenCableID()
	{
		return MAX_LEN_CABLEID;
	} // getMaxLenCableID()

	/**
	 * Returns the maximum length of a project name.
	 *
	 * @return		Maximum length, in characters, of a project name.
	 */
	public static int getMaxLenProject()
	{
		return MAX_LEN_PROJECT;
	} // getMaxLenProject()

	/**
	 * Returns true if OTP is active.
	 *
	 * @return		Returns true if OTP is active.
	 */
	public static boolean isActive()
	{
		// Distinct from isEnabled: this is the runtime state set by setActive, while isEnabled
		// reports the installed option.
		return active;
	} // isActive()

	/**
	 * Activates/deactivates the OTP test project.  On activation
	 * the current OTP test project is connected to; on deactivation
	 * it is disconnected from.
	 *
	 * @param nextActive	True to activate OTP; false to deactivate OTP.
	 */
	static void setActive(boolean nextActive)
	{
		// No-op when unchanged, so the connect or disconnect, the property write and the event
		// happen once per real transition.
		if (active == nextActive)
		{
			return;
		}
		// Listeners run only after the connection change, so they observe the new state already in
		// effect.
		active = nextActive;
		if (active)
		{
			currentProject.connect();
		}
		else if (currentProject != null)
		{
			currentProject.disConnect();
		}
		CMA5000Properties.setOTPActive(nextActive);
		fireActivationEvent();
	} // setActive(boolean)

	/**
	 * Returns the current OTP test project, or <tt>null</tt> if no project
	 * exists.
	 *
	 * @return		OTP test project object. Will return null if no project exists.
	 */
	static OTPProject getProject()
	{
		return currentProject;
	} // getProject()

	/**
	 * Updates the system with the OTP test project to connect to.
	 *
	 * @param nextProj		OTP test project object to set as the current OTP test
	 *					project.
	 */
	static void setProject(OTPProject nextProj)
	{
		// Identity comparison: a different object for the same project name still counts as a
		// change. Switching the project neither connects nor disconnects; that is left to
		// setActive.
		if (currentProject == nextProj)
		{
			return; // Project hasn't changed.
		}
		currentProject = nextProj;
		// A null project is persisted as an empty name.
		CMA5000Properties.setOTPTestProjectName(
			(currentProject == null) ? "" : currentProject.getProjectName());
		fireProjectChangeEvent();
	} // setProject(OTPProject)

	/**
	 * Returns a string containing the current OTP test network name.
	 *
	 * @return		The OTP network name.
	 * @see			OTPProject#getNetworkName()
	 * @exception	OTPNotActiveException Thrown if there is no currently 
	 *				active OTP project.
	 */
	public static String getNetwork()
		throws OTPNotActiveException
	{
		// All data accessors share this guard and rely on active implying a non-null
		// currentProject.
		if (isActive())
		{
			return currentProject.getNetworkName();
		}
		else
		{
			throw new OTPNotActiveException();
		}
	} // getNetwork()

	/**
	 * Returns a string containing the current OTP test segment name.
	 *
	 * @return		The OTP segment name.
	 * @see			OTPProject#getSegmentName()
	 * @exception	OTPNotActiveException Thrown if there is no currently 
	 *				active OTP project.
	 */
	public static String getSegment()
		throws OTPNotActiveException
	{
		if (isActive())
		{
			return currentProject.getSegmentName();
		}
		else
		{
			throw new OTPNotActiveException();
		}
	} // getSegment()

	/**
	 * Returns a String array containing cable IDs for the segment set in 
	 * the current OTP test project.
	 *
	 * @return		Cable IDs.
	 * @see			OTPProject#getCableNames()
	 * @exception	OTPNotActiveException Thrown if there is no currently 
	 *				active OTP project.
	 */
	public static String[] getCables()
		throws OTPNotActiveException
	{
		if (isActive())
		{
			// Elements of the returned Vector must be Strings; anything else fails the cast with
			// ClassCastException. An empty Vector yields an empty array.
			Vector cablesVector = currentProject.getCableNames(); 
			int numCables = cablesVector.size();
			String[] cables = new String[numCables];
			for (int i = 0; i < numCables; i++)
			{
				cables[i] = (String) cablesVector.get(i);
			}
			return cables;
		}
		else
		{
			throw new OTPNotActiveException();
		}
	} // getCables()

	/**
	 * Returns an OTPCable instance containing information about the cable 
	 * identified by cableID.
	 *
	 * @param cableID	Cable identifier.
	 * @see			OTPProject#getCableConfig(String)
	 * @exception	OTPNotActiveException Thrown if there is no currently 
	 *				active OTP project.
	 */
	public static OTPCable getCableConfiguration(String cableID)
		throws OTPNotActiveException
	{
		if (isActive())
		{
			return currentProject.getCableConfig(cableID);
		}
		else
		{
			throw new OTPNotActiveException();
		}
	} // getCableConfiguration()

	/**
	 * Return true if a table for the instrument's specified test technology 
	 * exists.  Return false otherwise.
	 * <p>
	 * A project must be currently active.
	 *
	 * @param instrument	Instrument object with a test technology name.
	 * @return		Returns true if a table for the instrument exists.  Returns false otherwise.
	 * @exception	OTPNotActiveException Thrown if there is no currently 
	 *				active OTP project.
	 * @exception	OTPUnspecifiedTechnologyException Thrown if the Instrument
	 *				has no associated technology object.
	 * @exception	SQLException Thrown if a database access error occurs.
	 */
	public static boolean technologyTableExists(Instrument instrument)
		throws OTPNotActiveException,
			OTPUnspecifiedTechnologyException,
			SQLException
	{
		// Each failure is logged through SystemMonitor before being thrown, so a caller that
		// swallows the exception still leaves a trace.
		if (!isActive())
		{
			OTPNotActiveException ex = new OTPNotActiveException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		if (!(instrument.hasTechnology()))
		{
			OTPUnspecifiedTechnologyException	ex=
				new OTPUnspecifiedTechnologyException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		DatabaseMetaData dbmd = currentProject.getConnection().getMetaData();
		ResultSet tableResults = dbmd.getTables(null, null, "%", null);
		try
		{
			String techName = instrument.getTechnology().getName();
			while (tableResults.next() )
			{
				String name = tableResults.getString(3);

				// Exact, case-sensitive comparison with the technology name; the first match ends the
				// scan.
				if (name.equals(techName)) 
				{
					return true;
				}
			}
			return false;
		}
		finally
		{
			tableResults.close();
		}
	} // technologyTableExists(Instrument)

	/**
	 * Create a table for the inst's specified test technology.
	 * <p>
	 * This method assumes that currentProject has been set to a valid 
	 * OTPProject object.
	 *
	 * @param instrument	Instrument object with a test technology name.
	 * @param tableCols		Table header columns, each appropriately formatted for
	 *				the CREATE statement.
	 * @see			OTPProject#createTable(String, String)
	 * @exception	OTPNotActiveException Thrown if there is no currently 
	 *				active OTP project.
	 * @exception	OTPUnspecifiedTechnologyException Thrown if the Instrument
	 *				has no associated technology object.
	 * @exception	SQLException Thrown if a database access error occurs.
	 */
	public static void createTechnologyTable(Instrument instrument,
		String tableCols)
		throws OTPNotActiveException,
			OTPUnspecifiedTechnologyException,
			SQLException
	{
		if (!isActive())
		{
			OTPNotActiveException ex = new OTPNotActiveException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		if (!(instrument.hasTechnology()))
		{
			OTPUnspecifiedTechnologyException	ex=
				new OTPUnspecifiedTechnologyException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		currentProject.createTable(instrument.getTechnology().getName(), tableCols);
	} // createTechnologyTable(Instrument, String)

	/**
	 * Add a record to the table for the inst's specified test technology.
	 * <p>
	 * This method uses a parameterized SQL statement to add a record
	 * to the database.
	 * <p>
	 * This method assumes that currentProject has been set to a valid 
	 * OTPProject object.
	 *
	 * @param instrument	Instrument that defines the test technology of the database table.
	 * @param values		Values of the record, in column order.
	 * @see			#addRecord(Instrument, String)
	 * @exception	OTPNotActiveException Thrown if there is no currently
	 *				active OTP project.
	 * @exception	OTPUnspecifiedTechnologyException Thrown if the Instrument
	 *				has no associated technology object.
	 * @exception	SQLException Thrown if a database access error occurs.
	 */
	public static void addRecord(Instrument instrument, Object[] values)
		throws OTPNotActiveException,
			OTPUnspecifiedTechnologyException,
			SQLException
	{
		SystemMonitor.normal("Entered addRecord()...");

		if (!isActive())
		{
			OTPNotActiveException ex = new OTPNotActiveException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		if (!(instrument.hasTechnology()))
		{
			OTPUnspecifiedTechnologyException	ex=
				new OTPUnspecifiedTechnologyException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		/*
		 * Construct the parameterized SQL string.
		 */
		int numValues = values.length;
		// Table names cannot be bound as JDBC parameters, so the technology name is concatenated
		// and only the values are bound. Example: three values give "INSERT INTO <tech> VALUES (?,
		// ?, ?)", and zero values give "VALUES ()".
		String sqlString = "INSERT INTO " + instrument.getTechnology().getName()
			+ " VALUES (";
		if (numValues > 0)
		{
			sqlString += "?";
		}
		for (int i = 1; i < numValues; ++i)
		{
			sqlString += ", ?";
		}
		sqlString += ")";

		/*
		 * Prepare the SQL statement.
		 */
		PreparedStatement pstmt =
			currentProject.getConnection().prepareStatement(sqlString);
		try
		{

		/*
		 * Add the record values to the JDBC dynamic query parameters.
		 */
		for (int i = 0; i < numValues; ++i)
		{
			// JDBC parameter indexes are 1-based, hence i + 1. Elements must be non-null, since a
			// null matches no instanceof test and reaches toString(). Any other type is sent as
			// its toString() text.
			if (values[i] instanceof String)
			{
				pstmt.setString(i + 1, (String) values[i]);
			}
			else if (values[i] instanceof Integer)
			{
				pstmt.setInt(i + 1, ((Integer) values[i]).intValue());
			}
			else if (values[i] instanceof Double)
			{
				pstmt.setDouble(i + 1, ((Double) values[i]).doubleValue());
			}
			else if (values[i] instanceof Boolean)
			{
				pstmt.setBoolean(i + 1, ((Boolean) values[i]).booleanValue());
			}
			else
			{
				pstmt.setString(i + 1, values[i].toString());
			} 
		}

		/*
		 * Insert the record into the database.
		 */
		pstmt.executeUpdate();
		}
		finally
		{
			pstmt.close();
		}

		SystemMonitor.normal("Exiting addRecord()...");
	} // addRecord(Instrument, Object[])

	/**
	 * Add a record to the table for the inst's specified test technology.
	 * <p>
	 * This method does not use a parameterized SQL statement to update
	 * the database.
	 * <p>
	 * This method assumes that currentProject has been set to a valid 
	 * OTPProject object.
	 *
	 * @param instrument	Instrument that defines the test technology of the database table.
	 * @param values		Values, each appropriately formatted for the INSERT statement.
	 * @see			OTPProject#insertRow(String, String)
	 * @exception	OTPNotActiveException Thrown if there is no currently 
	 *				active OTP project.
	 * @exception	OTPUnspecifiedTechnologyException Thrown if the Instrument
	 *				has no associated technology object.
	 * @exception	SQLException Thrown if a database access error occurs.
	 */
	public static void addRecord(Instrument instrument, String values)
		throws OTPNotActiveException,
			OTPUnspecifiedTechnologyException,
			SQLException
	{
		if (!isActive())
		{
			OTPNotActiveException ex = new OTPNotActiveException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		if (!(instrument.hasTechnology()))
		{
			OTPUnspecifiedTechnologyException	ex=
				new OTPUnspecifiedTechnologyException();
			SystemMonitor.throwable(ex);
			throw ex;
		}

		// insertRow receives values as SQL text, so each value must already be quoted and
		// formatted for the INSERT.
		currentProject.insertRow(instrument.getTechnology().getName(), values);
	} // addRecord(Instrument, String)

	/**
	 * Add a listener to a list of objects who want to be notified
	 * of OTP events.
	 *
	 * @param listener		OTP listener.
	 * @see 		#removeOTPListener(OTPListener)
	 */
	static void addOTPListener(OTPListener listener)
	{
		// Vector keeps duplicates: a listener added twice is notified twice per event, and
		// removeOTPListener drops one copy per call.
		listeners.addElement(listener);
	} // addOTPListener(OTPListener)

	/**
	 * Remove a listener to a list of objects who want to be notified
	 * of OTP events.
	 *
	 * @param listener		OTP listener.
	 * @see 		#addOTPListener(OTPListener)
	 */
	static void removeOTPListener(OTPListener listener)
	{
		listeners.removeElement(listener);
	} // removeOTPListener(OTPListener)

	/**
	 * Notify all of the objects who are listening to this event that the
	 * activation status of the OTP Project has changed.
	 *
	 * @see 		#fireProjectChangeEvent()
	 */
	private static void fireActivationEvent()
	{
	    Vector targets = null;

		// Work on a copy so listeners may register/unregister while notified.
		targets = (Vector) listeners.clone();

		/*
		 * Inform listeners...
		 */
		int size = targets.size();
		OTPListener client = null;
		for (int i = 0; i < size; ++i)
		{
			client = (OTPListener) targets.elementAt(i);
			// addOTPListener accepts null, so null entries are skipped here.
			if (client != null)
			{
				// A throwing listener is logged and skipped so that the remaining listeners are
				// still notified.
				try
				{
					client.activation();
				}
				catch (Throwable t)
				{
					SystemMonitor.throwable(t);
				}
			}
		}
	} // fireActivationEvent()

	/**
	 * Notify all of the objects who are listening to this event that there
	 * is a new current OTP project, <tt>null</tt> if the current project 
	 * has been deleted.
	 *
	 * @see 		#fireActivationEvent()
	 */
	private static void fireProjectChangeEvent()
	{
	    Vector targets = null;

		// Work on a copy so listeners may register/unregister while notified.
		targets = (Vector) listeners.clone();

		/*
		 * Inform listeners...
		 */
		int size = targets.size();
		OTPListener client = null;
		for (int i = 0; i < size; ++i)
		{
			client = (OTPListener) targets.elementAt(i);
			if (client != null)
			{
				// A throwing listener is logged and skipped so that the remaining listeners are
				// still notified.
				try
				{
					client.projectChanged();
				}
				catch (Throwable t)
				{
					SystemMonitor.throwable(t);
				}
			}
		}
	} // fireProjectChangeEvent()

} // class OTP
