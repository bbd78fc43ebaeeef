/*
 * Loads, validates and saves the settings of a power meter and light source: selected wavelengths,
 * meter speed, per-wavelength reference, offset and threshold, a header grid and several display
 * and navigation options. The constructor reads a Java properties file through loadProps(),
 * falling back from a slot-specific file to a user file and then a shared default file. It checks
 * each value against the allowed set or range. Any missing or invalid value is replaced with a
 * default and sets a flag, which makes the constructor call save() once at the end. save()
 * rewrites the whole file from the current fields, so later setter calls are only persisted when
 * save() is called again.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

class LTSProps
{
	// Constants
	private static String     baseName         = "ont.ut.instrumentLTS";
	/**
	 * Shared fallback file in the CMA5000 properties directory; it is only read, as the last step
	 * of the load chain in loadProps().
	 */
	protected static String     defaultPropFileName =
		LTS.getCMA5000PropertiesDir_() + File.separator + baseName + ".properties";
	/**
	 * Per-user file; it is read and saved when no plugin is given, and it is the second fallback
	 * when the slot-specific file cannot be loaded.
	 */
	protected static String     userPropFileName =
		LTS.getPropertiesDir_() + File.separator + baseName + ".properties";

	// Variables
	private String            propertyFileName = null;

	// Keywords used in the properties file
	private static final String   TAG_PM_WL = "pmWavelength";
	private static final String   TAG_LS_WL = "lsWavelength";
	private static final String   TAG_PM_SPEED = "pmSpeed";
	/**
	 * The pmReference, offset and threshold tags are key prefixes; the wavelength is appended,
	 * giving keys such as "offset1310".
	 */
	private static final String   TAG_PM_REF = "pmReference";
	private static final String   TAG_HEADER = "header";
	private static final String   TAG_PASS_FAIL = "isPassFail";
	private static final String   TAG_FOLLOWS_METER = "isSourceFollowsMeter";
	private static final String   TAG_FRAC_DIG = "fractionDigitCount";
	private static final String   TAG_TEST_AUTO_ADV = "testAutoAdvance";
	private static final String   TAG_AUTO_NAVIG = "autoNavigation";
	private static final String   TAG_SEARCH_NEXT_EMPTY = "isSearchingForNextEmptyCell";
	private static final String   TAG_OUT_FILE_TYPE = "outputFileType";
	private static final String   TAG_OFFSET = "offset";
	private static final String   TAG_THRESHOLD = "threshold";
	
	private static final String   PM_SPEED_FAST = "FAST";
	private static final String   PM_SPEED_SLOW = "SLOW";

	/**
	 * Applied whenever pmSpeed is missing or is neither FAST nor SLOW in any letter case.
	 */
	private static final String   PM_SPEED_DEFAULT = PM_SPEED_FAST;
	
	// properties of power meter 
	private int[]               pmWL = new int[0];
	/**
	 * pmWL and lsWL hold the caller's arrays as passed, not copies, and define the valid
	 * wavelength choices.
	 */
	private int[]               lsWL = new int[0];
	/**
	 * Selected wavelengths kept as text; the constructor only sets them to a value whose decimal
	 * text matches an entry of pmWL or lsWL.
	 */
	private String              m_pmwl;
	private String              m_lswl;
	private boolean             currentHighPmSpeed;
	/**
	 * Indexed in step with pmWL: element i belongs to wavelength pmWL[i], as do m_offsets[i] and
	 * m_thresholds[i].
	 */
	private double[]            m_pmReferences;

	/**
	 * Row 0 and column 0 are never loaded or saved; only cells with both indices at least 1 are
	 * used, so those edge cells stay null here.
	 */
	private String[][]          m_header;
	private boolean             m_isPassFail;
	private boolean             m_isSourceFollowsMeter;
	private int                 m_fractionDigitCount;
	private int                 m_testAutoAdvance;
	private int                 m_autoNavigation;
	private boolean             m_isSearchingForNextEmptyCell;
	private int                 m_outputFileType;
	private double[]            m_offsets;
	private double[]            m_thresholds;

	/**
	 * Builds every setting from the properties file, accepting a stored value only when it passes
	 * its check and otherwise falling back to a default. isSave records whether any default was
	 * used, and save() then runs once at the end. An empty pmwls or lswls array skips the matching
	 * wavelength and all per-wavelength steps.
	 */
	public LTSProps(int [] pmwls, int[] lswls, otdr plugin)
	{
		String str;
		boolean found = false, isSave = false;
		pmWL = pmwls;
		lsWL = lswls;
		m_pmReferences = new double[pmWL.length];
		m_header = new String[P6.HEADER_ROWS][P6.HEADER_COLS];
		m_offsets = new double[pmWL.length];
		m_thresholds = new double[pmWL.length];

		Properties props = new Properties();
		// The returned name is the file to save to, which may differ from the file actually read
		// when a fallback was used.
		propertyFileName = loadProps(props, plugin);

		// initializing pm wavelength
		if (pmWL.length > 0)
		{
			str = props.getProperty(TAG_PM_WL);
			if (str != null)
			{
				found = false;
				for (int i = 0; i < pmWL.length; i++)
				{
					// Matching compares the decimal text of each entry; with pmWL {1310, 1550}, a
					// stored "1550" is kept, while "1625" matches nothing and falls back to
					// "1310", the first entry.
					if ((pmWL[i] + "").equalsIgnoreCase(str))   //lint !e514
					{
						found = true;
						setPMWL(str);
						break;
					}
				}
				if (!found)
				{
					props.setProperty(TAG_PM_WL, pmWL[0]+"");   //lint !e514
					setPMWL (pmWL[0]+"");
					isSave = true;
				}
			}
			else
			{
				props.setProperty(TAG_PM_WL, pmWL[0]+"");       //lint !e514
				setPMWL (pmWL[0] +"");
				isSave = true;
			}
		}

		// initializing ls wavelength
		if (lsWL.length > 0)
		{
			str = props.getProperty(TAG_LS_WL);
			if (str != null)
			{
				found = false;
				for (int i = 0; i < lsWL.length; i++)
				{
					if ((lsWL[i] + "").equalsIgnoreCase(str))//lint !e514
					{
						found = true;
						setLSWL(str);
						break;
					}
				}
				if (!found)
				{
					props.setProperty(TAG_LS_WL, lsWL[0]+"");   //lint !e514
					setLSWL (lsWL[0] + "");
					isSave = true;
				}
			}
			else
			{
				props.setProperty(TAG_LS_WL, lsWL[0] + "");     //lint !e514
				setLSWL (lsWL[0] + "");
				isSave = true;
			}
		}
		
		// initializing PM speed
		str = props.getProperty(TAG_PM_SPEED);
		if (str != null)
		{
			// Both spellings are accepted in any case; "slow" gives a low speed and "Fast" a high
			// speed, and any other text resets to FAST.
			if (!PM_SPEED_FAST.equalsIgnoreCase(str) && !PM_SPEED_SLOW.equalsIgnoreCase(str))
			{
				props.setProperty (TAG_PM_SPEED, PM_SPEED_DEFAULT);
				setHighPmSpeed(PM_SPEED_FAST.equalsIgnoreCase(PM_SPEED_DEFAULT));
				isSave = true;
			}
			else
			{
				setHighPmSpeed(PM_SPEED_FAST.equalsIgnoreCase(str));
			}
		}
		else
		{
			props.setProperty (TAG_PM_SPEED, PM_SPEED_DEFAULT);
			setHighPmSpeed(PM_SPEED_FAST.equalsIgnoreCase(PM_SPEED_DEFAULT));
			isSave = true;
		}

		// initializing PM ref
		if (pmWL.length > 0)
		{
			for (int i=0; i<pmWL.length; i++)
			{
				// The key is the tag followed by the wavelength, e.g. "pmReference1310". A missing
				// or non-numeric key defaults to 0.0.
				str = props.getProperty(TAG_PM_REF + pmWL[i]);
				if (str != null)
				{
					try
					{
						setPmReference (i, Double.parseDouble (str));
					}
					catch (NumberFormatException nfe)
					{
						str = null;
					}
				}
				if (str == null)
				{
					props.setProperty(TAG_PM_REF + pmWL[i], "0.0");  //lint !e514
					setPmReference (i, 0.0);
					isSave = true;
				}
			}
		}

		// initializing Header table
		for(int i=0; i<P6.HEADER_ROWS; i++)
		{
			for(int j=0; j<P6.HEADER_COLS; j++)
			{
				// Skips row 0 and column 0, matching the cells that save() writes.
				if(j > 0 && i > 0)
				{
					str = props.getProperty(TAG_HEADER +"["+i+"]"+"["+j+"]");
					if(str != null)
					{
						m_header[i][j] = str;
					}
					else
					{
						// Default header: cell [1][1] is "A", cell [1][2] is "B", and every other
						// used cell is empty.
						if(i == 1 && j == 1)
						{
							m_header[i][j] = "A";
						}
						else if(i == 1 && j == 2)
						{
							m_header[i][j] = "B";
						}
						else
						{
							m_header[i][j] = "";
						}
						// The default is not put into props, but save() writes from m_header, so
						// setting isSave is enough to store it.
						isSave = true;
					}
				}
			}
		}
		
		// initializing isPassFail
		str = props.getProperty(TAG_PASS_FAIL);
		if (str != null)
		{
			// Boolean.valueOf gives true only for "true" in any case, so any other text, such as
			// "yes", reads as false without being reset.
			setPassFail (Boolean.valueOf(str).booleanValue());//lint !e514
		}
		else
		{
			props.setProperty(TAG_PASS_FAIL, String.valueOf(true));
			setPassFail(true);
			isSave = true;
		}
		
		// initializing isSourceFollowsMeter
		str = props.getProperty(TAG_FOLLOWS_METER);
		if (str != null)
		{
			setSourceFollowsMeter (Boolean.valueOf(str).booleanValue());    //lint !e514
		}
		else
		{
			props.setProperty(TAG_FOLLOWS_METER, String.valueOf(true));
			setSourceFollowsMeter(true);
			isSave = true;
		}
		
		// initializing fractionDigitCount
		str = props.getProperty(TAG_FRAC_DIG);
		try
		{
			// Only 2 or 3 is accepted; other numbers, non-numeric text or a missing key all give
			// 3.
			if ((str != null) && 
				((Integer.parseInt(str) == 2) || (Integer.parseInt(str) == 3)))   //lint !e514
			{
				setFractionDigitCount (Integer.parseInt(str));  //lint !e514
				found = true;
			}
			else
			{
				found = false;
			}
		}
		catch (NumberFormatException nfe)
		{
			found = false;
		}
		if (!found)
		{
			props.setProperty(TAG_FRAC_DIG, Integer.toString(3));
			setFractionDigitCount(3);
			isSave = true;
		}
		
		// initializing testAutoAdvance
		str = props.getProperty(TAG_TEST_AUTO_ADV);
		try
		{
			// Accepts 0 to 4 inclusive; anything else becomes 2.
			if ((str != null) && 
				((Integer.parseInt(str) == 0) || (Integer.parseInt(str) == 1) || (Integer.parseInt(str) == 2) || (Integer.parseInt(str) == 3) || (Integer.parseInt(str) == 4)))   //lint !e514
			{
				setTestAutoAdvance(Integer.parseInt(str));      //lint !e514
				found = true;
			}
			else
			{
				found = false;
			}
		}
		catch (NumberFormatException nfe)
		{
			found = false;
		}
		if (!found)
		{
			props.setProperty(TAG_TEST_AUTO_ADV, Integer.toString(2));
			setTestAutoAdvance(2);
			isSave = true;
		}
		
		// initializing autoNavigation
		str = props.getProperty(TAG_AUTO_NAVIG);
		try
		{
			// Accepts 0 or 1; anything else becomes 0.
			if ((str != null) && 
				((Integer.parseInt(str) == 0) || (Integer.parseInt(str) == 1)))   //lint !e514
			{
				setAutoNavigation (Integer.parseInt(str));      //lint !e514
				found = true;
			}
			else
			{
				found = false;
			}
		}
		catch (NumberFormatException nfe)
		{
			found = false;
		}
		if (!found)
		{
			props.setProperty(TAG_AUTO_NAVIG, Integer.toString(0));
			setAutoNavigation(0);
			isSave = true;
		}
		
		// initializing isSearchingForNextEmptyCell
		str = props.getProperty(TAG_SEARCH_NEXT_EMPTY);
		if (str != null)
		{
			setSearchingForNextEmptyCell (Boolean.valueOf(str).booleanValue());     //lint !e514
		}
		else
		{
			props.setProperty (TAG_SEARCH_NEXT_EMPTY, String.valueOf(false));
			setSearchingForNextEmptyCell(false);
			isSave = true;
		}
		
		// initializing outputFileType
		str = props.getProperty(TAG_OUT_FILE_TYPE);
		try
		{
			// Accepts 0, 1 or 2; anything else becomes 0.
			if ((str != null) && 
				((Integer.parseInt(str) == 0) || (Integer.parseInt(str) == 1) || (Integer.parseInt(str) == 2)))   //lint !e514
			{
				setOutputFileType (Integer.parseInt(str));      //lint !e514
				found = true;
			}
			else
			{
				found = false;
			}
		}
		catch (NumberFormatException nfe)
		{
			found = false;
		}
		if (!found)
		{
			props.setProperty(TAG_OUT_FILE_TYPE, Integer.toString(0));
			setOutputFileType(0);
			isSave = true;
		}

		// initializing outputFileType
		if (str != null)
		{
			// str still holds the raw outputFileType text read above, and the result is the same:
			// 0, 1 or 2 is kept, anything else gives 0.
			try
			{
				int type = Integer.parseInt (str);              //lint !e514
				if (type != 0 && type != 1 && type != 2)
				{
					props.setProperty(TAG_OUT_FILE_TYPE, Integer.toString(0));
					setOutputFileType(0);
					isSave = true;
				}
				else
				{
					setOutputFileType (type);
				}
			}
			catch (NumberFormatException nfe)
			{
				props.setProperty(TAG_OUT_FILE_TYPE, Integer.toString(0));
				setOutputFileType(0);
				isSave = true;
			}
		}
		else
		{
			props.setProperty(TAG_OUT_FILE_TYPE, Integer.toString(0));
			setOutputFileType(0);
			isSave = true;
		}
		
		// initializing offsets
		if (pmWL.length > 0)
		{
			for (int i=0; i<pmWL.length; i++)
			{
				str = props.getProperty(TAG_OFFSET + pmWL[i]);      //lint !e514
				if (str != null)
				{
					try
					{
						setOffset (i, Double.parseDouble (str));
					}
					catch (NumberFormatException nfe)
					{
						str = null;
					}
				}
				if (str == null)
				{
					props.setProperty(TAG_OFFSET + pmWL[i], "0.0");  //lint !e514
					setOffset (i, 0.0);
					isSave = true;
				}
			}
		}
		
		// initializing thresholds
		if (pmWL.length > 0)
		{
			for (int i = 0; i < pmWL.length; i++)
			{
				str = props.getProperty(TAG_THRESHOLD + pmWL[i]);   //lint !e514
				if (str != null)
				{
					try
					{
						setThreshold (i, Double.parseDouble (str));
					}
					catch (NumberFormatException nfe)
					{
						str = null;
					}
				}   //lint !e514
				if (str == null)
				{
					// A missing or non-numeric threshold defaults to -60.0, while missing
					// references and offsets default to 0.0.
					props.setProperty(TAG_THRESHOLD+pmWL[i], "-60.0");
					setThreshold (i, -60.0);
					isSave = true;
				}
			}
		}
		
		// save if any property had to be defaulted
		if (isSave)
		{
			// A single save rewrites every setting, including the values that were valid.
			save();    //lint !e534
		}
	}//lint !e1541
	
	/**
	 * Builds the slot-specific file name when a plugin is given, then tries that file, the user
	 * file and the default file in turn, stopping at the first one that loads. If all three fail,
	 * only the last error is logged and props stays empty, so the constructor defaults every
	 * value.
	 */
	protected String loadProps(Properties props, otdr plugin)
	{
		String fileName = null;
		String hexSBDF = "";
		if (plugin != null)
		{
			// The slot number is written in lowercase hex; slot 10 gives
			// "ont.ut.instrumentLTS.a.properties".
			fileName = LTS.getPropertiesDir_() + File.separator + baseName + "." + Long.toHexString(plugin.getSlot()) + ".properties";

		}
		else
		{
			fileName = userPropFileName;
		}

		try
		{
			loadFile (props, fileName);
		}
		catch(Exception e)
		{
			try
			{
				loadFile (props, userPropFileName);
			}
			catch(Exception e2)
			{
				try
				{
					loadFile (props, defaultPropFileName);
				}
				catch(Exception e1)
				{
					Log.log(e1);
				}
			}
		}
		
		// Returns the first-choice name even when a fallback was read, so the first save() creates
		// the slot-specific or user file.
		return fileName;
	}//lint !e1541

	/**
	 * The finally block closes the stream even when props.load throws, and the exception still
	 * reaches the caller's fallback chain.
	 */
	private static void loadFile(Properties props, String name) throws IOException
	{
		FileInputStream in = new FileInputStream(name);
		try
		{
			props.load(in);
		}
		finally
		{
			in.close();
		}
	}

	private static String escapeValue(String s)
	{
		StringBuffer sb = new StringBuffer();
		for (int k = 0; k < s.length(); k++)
		{
			char c = s.charAt(k);
			if (c == '\\')
			{
				sb.append("\\\\");
			}
			else if (c < 0x20 || c > 0x7e)
			{
				String h = Integer.toHexString(c);
				sb.append("\\u");
				for (int p = h.length(); p < 4; p++)
				{
					sb.append('0');
				}
				sb.append(h);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}


	/////////// getter and setter methods for accessing properties

	String
	getPMWL() {
		return m_pmwl;
	}
	
	int
	getPMWLIndex()
	{
		int i=0;
		// Linear search that returns the position of m_pmwl in pmWL, or pmWL.length if there is no
		// match. With an empty pmWL it returns 0 without reading m_pmwl; otherwise m_pmwl must be
		// set, which the constructor ensures.
		for (i=0; i<pmWL.length && !m_pmwl.equalsIgnoreCase(pmWL[i]+""); i++); //lint !e514
		return i;
	}
	
	void
	setPMWL(String val) {
		m_pmwl = val;
	}
	
	String
	getLSWL() {
		return m_lswl;
	}
	
	int
	getLSWLIndex()
	{
		int i=0;
		// Same search over lsWL; with lsWL {1310, 1550} and m_lswl "1310" it returns 0.
		for (i=0; i<lsWL.length && !m_lswl.equalsIgnoreCase(lsWL[i]+""); i++); //lint !e514
		return i;
	}
	
	void
	setLSWL(String val) {
		m_lswl = val;
	}
	
	boolean
	isHighPmSpeed()
	{
		return currentHighPmSpeed;
	}
	
	void
	setHighPmSpeed (boolean val)
	{
		currentHighPmSpeed = val;
	}
	
	double
	getPmReference (int index)
	{
		// index follows pmWL order; an index outside 0 to pmWL.length-1 throws
		// ArrayIndexOutOfBoundsException.
		return m_pmReferences[index];
	}
	
	void
	setPmReference (int index, double val)
	{
		m_pmReferences[index] = val;
	}
	
	String [][]
	getHeader()
	{
		// Returns the live array, so a caller's changes to it are written out by the next save().
		return m_header;
	}
	
	void
	setHeader(String[][] header)
	{
		m_header = header;
	}
	
	boolean
	isPassFail ()
	{
		return m_isPassFail;
	}
	
	void
	setPassFail (boolean val)
	{
		m_isPassFail = val;
	}
	
	boolean
	isSourceFollowsMeter ()
	{
		return m_isSourceFollowsMeter;
	}
	
	void
	setSourceFollowsMeter (boolean val)
	{
		m_isSourceFollowsMeter = val;
	}
	
	int
	getFractionDigitCount ()
	{
		return m_fractionDigitCount;
	}
	
	void
	setFractionDigitCount (int val)
	{
		m_fractionDigitCount = val;
	}
	
	int
	getTestAutoAdvance ()
	{
		return m_testAutoAdvance;
	}
	
	void
	setTestAutoAdvance (int val)
	{
		m_testAutoAdvance = val;
	}
	
	int
	getAutoNavigation ()
	{
		return m_autoNavigation;
	}
	
	void
	setAutoNavigation (int val)
	{
		m_autoNavigation = val;
	}
	
	boolean
	isSearchingForNextEmptyCell ()
	{
		return m_isSearchingForNextEmptyCell;
	}
	
	void
	setSearchingForNextEmptyCell (boolean val)
	{
		m_isSearchingForNextEmptyCell = val;
	}
	
	int
	getOutputFileType ()
	{
		return m_outputFileType;
	}
	
	void
	setOutputFileType (int val)
	{
		m_outputFileType = val;
	}
	
	double
	getOffset (int index)
	{
		return m_offsets[index];
	}
	
	void
	setOffset (int index, double val)
	{
		m_offsets[index] = val;
	}
	
	double
	getThreshold (int index)
	{
		return m_thresholds[index];
	}
	
	void
	setThreshold (int index, double val)
	{
		m_thresholds[index] = val;
	}
	
	
	void 
	save() 
	{
		// Without a file name there is nothing to write, so the call does nothing.
		if (propertyFileName == null)
		{
			return;
		}
		
		File propFile = new File (propertyFileName);
		File bakFile = new File (propertyFileName + ".bak");
		String separator = "\r\n";

		FileWriter out = null;

		try
		{
			// The old file is kept as .bak while writing. On a write error the partial file is
			// deleted and the .bak file, if present, is renamed into its place.
			bakFile.delete();
			// Any earlier .bak is removed first so the rename into it can take place; the backup
			// stays only until the write completes.
			propFile.renameTo(bakFile);
			out = new FileWriter (propFile);
			Date date = new Date();
		
			out.write("#" + separator);
			out.write("# LTS Properties, " + date + separator);
			out.write("#" + separator);
			out.write(separator);
		
			out.write("#" + separator);
			out.write("# Power Meter Wavelength" + separator);
			out.write("#" + separator);
			out.write(TAG_PM_WL + "=" + getPMWL() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# Light Source Wavelength" + separator);
			out.write("#" + separator);
			out.write(TAG_LS_WL + "=" + getLSWL() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# Power Meter Speed" + separator);
			out.write("#" + separator);
			// The speed is always written as upper-case FAST or SLOW, whatever case was read.
			out.write(TAG_PM_SPEED + "=" + (isHighPmSpeed()? PM_SPEED_FAST: PM_SPEED_SLOW) + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# Power Meter Reference" + separator);
			out.write("#" + separator);
			for (int i=0; i<pmWL.length; i++)
			{
				out.write(TAG_PM_REF + pmWL[i] + "=" + getPmReference (i) + separator);
			}
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# Power Meter Header" + separator);
			out.write("#" + separator);
			for(int i=0; i<P6.HEADER_ROWS; i++)
			{
				for(int j=0; j<P6.HEADER_COLS; j++)
				{
					if(j > 0 && i > 0)
					{
						// String.valueOf turns a null cell into the text "null", and escapeValue
						// keeps non-ASCII header text intact through a reload.
						out.write(TAG_HEADER + "["+i+"]"+"["+j+"]"+"="+escapeValue(String.valueOf(m_header[i][j]))+separator);
					}
				}
			}
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# isPassFail" + separator);
			out.write("#" + separator);
			out.write(TAG_PASS_FAIL + "=" + isPassFail() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# isSourceFollowsMeter" + separator);
			out.write("#" + separator);
			out.write(TAG_FOLLOWS_METER + "=" + isSourceFollowsMeter() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# fractionDigitCount" + separator);
			out.write("#" + separator);
			out.write(TAG_FRAC_DIG + "=" + getFractionDigitCount() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# testAutoAdvance" + separator);
			out.write("#" + separator);
			out.write(TAG_TEST_AUTO_ADV + "=" + getTestAutoAdvance() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# autoNavigation" + separator);
			out.write("#" + separator);
			out.write(TAG_AUTO_NAVIG + "=" + getAutoNavigation() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# isSearchingForNextEmptyCell" + separator);
			out.write("#" + separator);
			out.write(TAG_SEARCH_NEXT_EMPTY + "=" + isSearchingForNextEmptyCell() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# outputFileType" + separator);
			out.write("#" + separator);
			out.write(TAG_OUT_FILE_TYPE + "=" + getOutputFileType() + separator);
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# offset" + separator);
			out.write("#" + separator);
			for (int i=0; i<pmWL.length; i++)
			{
				out.write(TAG_OFFSET + pmWL[i] + "=" + getOffset (i) + separator);
			}
			out.write(separator);
			
			out.write("#" + separator);
			out.write("# threshold" + separator);
			out.write("#" + separator);
			for (int i=0; i<pmWL.length; i++)
			{
				out.write(TAG_THRESHOLD + pmWL[i] + "=" + getThreshold (i) + separator);
			}
			out.write(separator);
			
			out.close();
			// The backup is dropped only after close() succeeds, so a failure while flushing still
			// takes the restore path.
			bakFile.delete();
		}
		catch (IOException ioe)
		{
			try
			{
				if (out != null)
				{
					out.close();
				}
			}
			catch(Exception exp){} //lint !e1775 !e1788
			// Removes the partly written file and puts the previous content back from .bak; if no
			// backup existed, the file is simply absent afterwards.
			propFile.delete();
			bakFile.renameTo(propFile);
		}
	}//lint !e1764 !e1055 !e1012 !e1055 !e1042 !e534 !e1768
}
