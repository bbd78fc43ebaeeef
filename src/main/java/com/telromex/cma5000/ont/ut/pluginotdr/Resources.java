/*
 * Supplies the English fallback texts as a ListResourceBundle, with one entry for each key in
 * ResKeys. Because the class name has no locale suffix, ResourceBundle.getBundle treats it as the
 * base of the family, so a key missing from a language variant such as Resources_de resolves here.
 * The table is built as a String[][] and held in an Object[][] field, so writing a non-String
 * value into it would throw ArrayStoreException. Values split over several literals joined with +
 * are folded by the compiler into one constant. An empty value, as for PLUGIN_TEST, is an ordinary
 * entry and is returned as is.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * <b>Description:</b> This class has the default resources.
 */
public class Resources extends ListResourceBundle
{
	/** Array of object strings */
	static final Object[][] contents = new String[][]
	{
		// the following resources are the defaults
		{ 	ResKeys.OTDR_TITLE, 		"OTDR" },
		{ 	ResKeys.OTDR_LIVE_FILENAME, 	"Unsaved" },
		{ 	ResKeys.OTDR_ERROR_CODE, 	"Error Code" },
		{ 	ResKeys.OTDR_INIT_FAILURE, 	"INIT Failure" },
		{ 	ResKeys.OTDR_IDL_MISMATCH, 	"IDL Mismatch" },
		{ 	ResKeys.OTDR_INCORRECT_PLUGIN, 	"Incorrect Plugin" },

		{	ResKeys.OTDR_MODEL,		"Model:" },
		{ 	ResKeys.OTDR_SERIAL,		"SN:" },
		{	ResKeys.OTDR_CAL_DATE,		"Calibration Date:" },
		{	ResKeys.OTDR_PART_REV,		"Part No/Revision:" },
		{ 	ResKeys.OTDR_NM,		"nm" },
		{ 	ResKeys.OTDR_DB,		"dB" },
		{ 	ResKeys.OTDR_QUAD_MODULE,	"SM/MM" },
		{ 	ResKeys.OTDR_SM_MODULE,		"Singlemode" },
		{ 	ResKeys.OTDR_MM_MODULE,		"Multimode" },

		{ 	ResKeys.EXCEPTION, 		"Exception: " },

		{	ResKeys.PLUGIN_INIT,		"initializing ..." },
		{	ResKeys.PLUGIN_INIT_COMPLETE,	"Initialization complete" },
		{	ResKeys.PLUGIN_INIT_FAILED,	"Initialization failed" },
		{	ResKeys.PLUGIN_BOARD_INFO,	"retrieve board information" },
		{	ResKeys.PLUGIN_MISSING,		"Unable to locate specified card" },
		{	ResKeys.PLUGIN_NOT_INITIALIZED,	"Not initialized" },

		{	ResKeys.PLUGIN_TEST,		"" },
		{	ResKeys.PLUGIN_TEST_AVGS,	"Invalid number of averages requested" },
		{	ResKeys.PLUGIN_TEST_COMBO,	"Combination of range and point spacing not allowed, " +
										"exceeded max. number of data points for trace" },
		{	ResKeys.PLUGIN_TEST_DATA,	"Parameter Selection out of range" },
		{	ResKeys.PLUGIN_TEST_SAFETY,	"Violation of laser safety, combination of pulsewidth " +
										"and range not allowed" },
		{	ResKeys.PLUGIN_TEST_TIP,	"A test is already in progress" },
		{	ResKeys.PLUGIN_TEST_UNKOWN,	"Unknown error" },
		{	ResKeys.PLUGIN_TEST_TEMPERATURE,"Module over temperature" },
		{	ResKeys.PLUGIN_UNITS_DB,		"dB" },

		{	ResKeys.PLUGIN_MODE_OTDR,		"Plugin busy: OTDR mode active" },
		{	ResKeys.PLUGIN_MODE_LTS,		"Plugin busy: Loss Test Set mode active" },
		{	ResKeys.PLUGIN_MODE_VFL,		"Plugin busy: Visual Fault Locator mode active" },
		{	ResKeys.PLUGIN_MODE_UNKNOWN,	"Plugin busy: Unknown mode active" },

	};

	/**
	 * Returns an array of object strings
	 *
	 * @return Object[][] the array of object strings
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy; ListResourceBundle reads it
		// once into its own lookup map, and a null key or value would make that load throw
		// NullPointerException.
		return contents;
	}
}
