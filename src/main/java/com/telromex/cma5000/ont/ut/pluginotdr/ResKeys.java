/*
 * Holds the lookup keys shared by Resources and its language variants, each of which maps these
 * same strings to display text; code fetches a message by passing one of these constants to a
 * bundle of that family. Every value must differ from all the others, because a ListResourceBundle
 * puts its entries into one map and a repeated key would keep only the entry listed last.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * <b>Description:</b> Static reference to message resources
 * that this class accesses.
 */
class ResKeys
{
	static final String OTDR_TITLE =		"A";
	static final String OTDR_LIVE_FILENAME =	"A1";
	static final String OTDR_ERROR_CODE =	"A2";
	static final String OTDR_INIT_FAILURE =	"A3";
	static final String OTDR_IDL_MISMATCH =	"A4";
	static final String OTDR_INCORRECT_PLUGIN = "A5";

	static final String OTDR_MODEL =		"B";
	static final String OTDR_SERIAL =		"B1";
	static final String OTDR_NM =			"B2";
	static final String OTDR_DB =			"B3";
	static final String OTDR_CAL_DATE =		"B4";
	static final String OTDR_PART_REV =		"B5";
	static final String OTDR_QUAD_MODULE =		"B6";
	static final String OTDR_SM_MODULE =		"B7";
	static final String OTDR_MM_MODULE =		"B8";

	static final String EXCEPTION =			"E1";

	static final String PLUGIN_INIT =		"P1";
	static final String PLUGIN_INIT_COMPLETE =	"P2";
	static final String PLUGIN_INIT_FAILED =	"P3";
	/**
	 * This key uses the S prefix while the rest of its group uses P, so any renumbering must still
	 * keep it distinct from every other value.
	 */
	static final String PLUGIN_BOARD_INFO =		"S1";
	static final String PLUGIN_MISSING =		"P10";
	static final String PLUGIN_NOT_INITIALIZED =		"P11";
 
	static final String PLUGIN_TEST =		"T1";
	static final String PLUGIN_TEST_AVGS =		"T2";
	static final String PLUGIN_TEST_COMBO =		"T3";
	static final String PLUGIN_TEST_DATA =		"T4";
	static final String PLUGIN_TEST_SAFETY =	"T5";
	static final String PLUGIN_TEST_TIP =		"T6";
	static final String PLUGIN_TEST_UNKOWN =	"T7";
	static final String PLUGIN_TEST_TEMPERATURE =	"T8";
	static final String PLUGIN_UNITS_DB =		"T9";

	static final String PLUGIN_MODE_OTDR =		"M1";
	static final String PLUGIN_MODE_LTS =		"M2";
	static final String PLUGIN_MODE_VFL =		"M3";
	static final String PLUGIN_MODE_UNKNOWN =	"M4";

	/**
	 * Private so the class, which only carries constants, cannot be instantiated.
	 */
	private ResKeys()
	{
	}
}
