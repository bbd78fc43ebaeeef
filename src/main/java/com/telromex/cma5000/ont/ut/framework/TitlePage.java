/*
 * Holds the content of a title page: a page title, an instrument-information flag, two titled
 * sections of MAX_ENTRIES header and response pairs, instrument details and comments. load and
 * save map the title, flag, sections and comments to fixed Properties keys, so a page that is
 * saved and loaded again gets the same values back. The instrument details are kept only through
 * their setters.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Properties;

public class TitlePage
{
	/**
	 * Not final, but clear, load and save loop up to it over arrays built with four slots, so it
	 * must stay at four or below.
	 */
	public static int MAX_ENTRIES = 4;
	
	private String mPageTitle;
	private boolean mIncludeInstrumentInfo;
	
	private String mSectionOneTitle;
	private String mSectionTwoTitle;
	
	private String[] mSectionOneHeader;
	private String[] mSectionOneResponse;
	
	private String[] mSectionTwoHeader;
	private String[] mSectionTwoResponse;

	private String mModelNumber;
	private String mSerialNumber;
	private String mCalibrationDate;
	private String mSoftwareVersion;
	private String mPartNumber;
	private String mApplicationsBuild;
	
	private String mComments;

	/**
	 * Every field starts as an empty string or false, so the getters return no null until a setter
	 * stores one.
	 */
	public TitlePage()
	{
		mPageTitle = "";
		mIncludeInstrumentInfo = false;

		mSectionOneTitle = "";
		mSectionTwoTitle = "";

		mSectionOneHeader = new String[]{"", "", "", ""};
		mSectionOneResponse = new String[]{"", "", "", ""};

		mSectionTwoHeader = new String[]{"", "", "", ""};
		mSectionTwoResponse = new String[]{"", "", "", ""};

		mModelNumber = "";
		mSerialNumber = "";
		mCalibrationDate = "";
		mSoftwareVersion = "";
		mPartNumber = "";
		mApplicationsBuild = "";

		mComments = "";
	}

	/**
	 * Resets the title, flag, section titles, all section entries and comments. Model number,
	 * serial number, calibration date, software version, part number and applications build keep
	 * their values.
	 */
	public void clear()
	{
		mPageTitle = "";
		mIncludeInstrumentInfo = false;

		mSectionOneTitle = "";
		mSectionTwoTitle = "";

		for (int i=0; i<MAX_ENTRIES; i++)
		{
			mSectionOneHeader[i] = "";
			mSectionOneHeader[i] = "";
			mSectionOneHeader[i] = "";
			mSectionOneHeader[i] = "";

			mSectionOneResponse[i] = "";
			mSectionOneResponse[i] = "";
			mSectionOneResponse[i] = "";
			mSectionOneResponse[i] = "";

			mSectionTwoHeader[i] = "";
			mSectionTwoHeader[i] = "";
			mSectionTwoHeader[i] = "";
			mSectionTwoHeader[i] = "";

			mSectionTwoResponse[i] = "";
			mSectionTwoResponse[i] = "";
			mSectionTwoResponse[i] = "";
			mSectionTwoResponse[i] = "";
		}

		mComments = "";
	}

	public void load(Properties props)
	{
		// Load elements
		mPageTitle = props.getProperty("Title", "");
		// Boolean.valueOf gives true only for true in any letter case, so a stored value such as
		// yes or 1 reads as false.
		mIncludeInstrumentInfo = Boolean.valueOf(props.getProperty("IncludeInstrumentInformation", "false")).booleanValue();

		mSectionOneTitle = props.getProperty("Section_One_Title", "");
		// Keys are numbered from zero, so the four entries read Section_One_Header_0 to
		// Section_One_Header_3 and the matching Response keys; a missing key becomes an empty
		// string.
		for (int i=0; i<MAX_ENTRIES; i++)
		{
			mSectionOneHeader[i] = props.getProperty("Section_One_Header_" + i, "");
			mSectionOneResponse[i] = props.getProperty("Section_One_Response_" + i, "");
		}
		
		mSectionTwoTitle = props.getProperty("Section_Two_Title", "");
		for (int i=0; i<MAX_ENTRIES; i++)
		{
			mSectionTwoHeader[i] = props.getProperty("Section_Two_Header_" + i, "");
			mSectionTwoResponse[i] = props.getProperty("Section_Two_Response_" + i, "");
		}
		
		mComments = props.getProperty("Comments", "");
	}

	/**
	 * Properties rejects null values, so every saved field must be non-null, which holds unless a
	 * setter was given null. Keys already present are overwritten and other keys are left alone.
	 */
	public void save(Properties props)
	{
		// Save elements
		props.setProperty("Title", mPageTitle);
		props.setProperty("IncludeInstrumentInformation", String.valueOf(mIncludeInstrumentInfo));
		
		props.setProperty("Section_One_Title", mSectionOneTitle);
		for (int i=0; i<MAX_ENTRIES; i++)
		{
			props.setProperty("Section_One_Header_" + i, mSectionOneHeader[i]);
			props.setProperty("Section_One_Response_" + i, mSectionOneResponse[i]);
		}
		
		props.setProperty("Section_Two_Title", mSectionTwoTitle);
		for (int i=0; i<MAX_ENTRIES; i++)
		{
			props.setProperty("Section_Two_Header_" + i, mSectionTwoHeader[i]);
			props.setProperty("Section_Two_Response_" + i, mSectionTwoResponse[i]);
		}
		
		props.setProperty("Comments", mComments);
	}
	
	/**
	 * Returns the parsed value, or 0 when the text is not a valid int; for example, 12 gives 12
	 * while 12.5 or abc give 0.
	 */
	private int getInt(String value)
	{
		int result = 0;
		
		try 
		{
			result = Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{		
		}

		return result;
	}

	public String getPageTitle()
	{
		return mPageTitle;
	}
	
	public boolean isIncludeInstrumentInfo()
	{
		return mIncludeInstrumentInfo;
	}
	
	public String getSectionOneTitle()
	{
		return mSectionOneTitle;
	}
	
	public String getSectionTwoTitle()
	{
		return mSectionTwoTitle;
	}
	
	/**
	 * row must be 0 to 3, the array size, or the array access throws
	 * ArrayIndexOutOfBoundsException; the same holds for the other row getters and setters.
	 */
	public String getSectionOneHeader(int row)
	{
		return mSectionOneHeader[row];
	}
	
	public String getSectionOneResponse(int row)
	{
		return mSectionOneResponse[row];
	}
	
	public String getSectionTwoHeader(int row)
	{
		return mSectionTwoHeader[row];
	}
	
	public String getSectionTwoResponse(int row)
	{
		return mSectionTwoResponse[row];
	}
	
	public String getModelNumber()
	{
		return mModelNumber;
	}
	
	public String getSerialNumber()
	{
		return mSerialNumber;
	}
	
	public String getCalibrationDate()
	{
		return mCalibrationDate;
	}
	
	public String getSoftwareVersion()
	{
		return mSoftwareVersion;
	}
	
	public String getPartNumber()
	{
		return mPartNumber;
	}
	
	public String getApplicationsBuild()
	{
		return mApplicationsBuild;
	}
	
	public String getComments()
	{
		return mComments;
	}
	
	public void setPageTitle(String value)
	{
		mPageTitle = value;
	}
	
	public void setIncludeInstrumentInfo(boolean value)
	{
		mIncludeInstrumentInfo = value;
	}
	
	public void setSectionOneTitle(String value)
	{
		mSectionOneTitle = value;
	}
	
	public void setSectionTwoTitle(String value)
	{
		mSectionTwoTitle = value;
	}
	
	public void setSectionOneHeader(int row, String value)
	{
		mSectionOneHeader[row] = value;
	}
	
	public void setSectionOneResponse(int row, String value)
	{
		mSectionOneResponse[row] = value;
	}
	
	public void setSectionTwoHeader(int row, String value)
	{
		mSectionTwoHeader[row] = value;
	}
	
	public void setSectionTwoResponse(int row, String value)
	{
		mSectionTwoResponse[row] = value;
	}
	
	public void setModelNumber(String value)
	{
		mModelNumber = value;
	}
	
	public void setSerialNumber(String value)
	{
		mSerialNumber = value;
	}
	
	public void setCalibrationDate(String value)
	{
		mCalibrationDate = value;
	}
	
	public void setSoftwareVersion(String value)
	{
		mSoftwareVersion = value;
	}
	
	public void setPartNumber(String value)
	{
		mPartNumber = value;
	}
	
	public void setApplicationsBuild(String value)
	{
		mApplicationsBuild = value;
	}
	
	public void setComments(String value)
	{
		mComments = value;
	}
}
