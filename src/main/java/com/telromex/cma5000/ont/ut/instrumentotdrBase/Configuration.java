package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.StringTokenizer;

/**
 * Simple class to contain configuration names and file names 
 */
class Configuration 
{

	//--------------------------------------------------------------------------
	//
	// Private variables
	//
	//--------------------------------------------------------------------------

	/**
	 * Configuration name
	 */
	private String sName = "";

	/**
	 * Configuration file name
	 */
	private String sFileName = "";

	//--------------------------------------------------------------------------
	//
	// Constructors
	//
	//--------------------------------------------------------------------------

	/**
	 * Constructor from saved data
	 */
	public Configuration(String data) 
	{
		try
		{
			// Expects "name;fileName", the format toString writes. Empty tokens are skipped, so
			// ";x" yields name "x" and no file token. A missing token or null data is caught and
			// printed, and unset fields stay "". Extra tokens are ignored.
			StringTokenizer wlTok = new StringTokenizer(data, ";");
			sName = wlTok.nextToken();
			sFileName = wlTok.nextToken();
		}
		catch(Exception exp)
		{
			exp.printStackTrace();
		}
	}
	
	/**
	 * Copy constructor
	 * @param opts Original options instance to create a copy of
	 */
	public Configuration(Configuration opts)
	{
		// A null source leaves both fields as "".
		if (opts != null)
		{
			sFileName = opts.getFileName();
			sName     = opts.getName();
		}
	}
	


	//--------------------------------------------------------------------------
	//
	// Public methods
	//
	//--------------------------------------------------------------------------

	/**
	 * Set options file name
	 */
	public void setFileName(String sVal)
	{
		sFileName = sVal;
	}
	
	/**
	 * Get options file name
	 */
	public String getFileName()
	{
		return sFileName;
	}

	/**
	 * Set options name
	 */
	public void setName(String sVal)
	{
		sName = sVal;
	}
	
	/**
	 * Get options name
	 */
	public String getName()
	{
		return sName;
	}

	/**
	 * Return a string for this instance: the name and the file name
	 * separated by a semicolon.
	 */
	public String toString()
	{
		// A name containing ';' would not read back the same through the String constructor.
		return sName + ";" + sFileName;
	}
}
