/*
 * Maps the keys of the base Resources bundle to German text; its _de suffix is what makes
 * ResourceBundle.getBundle choose it for a German locale. Non-ASCII letters are written as
 * backslash-u escapes, which the compiler converts before anything else, so the strings come out
 * the same whatever encoding the source file is read with. The table has no entry for
 * PLUGIN_NOT_INITIALIZED, so when the bundle is loaded through getBundle with its usual parent
 * chain, that key falls through to the English text in Resources. Entries may be listed in any
 * order, since lookup goes by key.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * <b>Description:</b> This class has all needed translations
 * in the german language.
 */
public class Resources_de extends ListResourceBundle
{
	/** Array of object strings */
	static final Object[][] contents = new String[][]
	{
		// German 
		{ 	ResKeys.OTDR_TITLE, 		"OTDR" },
		{ 	ResKeys.OTDR_LIVE_FILENAME, 	"nicht gespeichert" },
		{ 	ResKeys.OTDR_ERROR_CODE, 	"Fehler Code" },
		{ 	ResKeys.OTDR_INIT_FAILURE, 	"INIT Fehler" },
		{ 	ResKeys.OTDR_IDL_MISMATCH, 	"IDL Mismatch" },
		{ 	ResKeys.OTDR_INCORRECT_PLUGIN, 	"Falsche Plug-In\u00B4s" },

		{	ResKeys.OTDR_MODEL,		"Modell:" },
		{ 	ResKeys.OTDR_SERIAL,		"Serien-Nr:" },
		{	ResKeys.OTDR_CAL_DATE,		"Kalibrier-Datum:" },
		{	ResKeys.OTDR_PART_REV,		"Teile Nr./Revision:" },
		{ 	ResKeys.OTDR_NM,		"nm" },
		{ 	ResKeys.OTDR_DB,		"dB" },
		{ 	ResKeys.OTDR_QUAD_MODULE,	"SM/MM" },
		{ 	ResKeys.OTDR_SM_MODULE,		"Single-Mode" },
		{ 	ResKeys.OTDR_MM_MODULE,		"Multi-Mode" },

		{ 	ResKeys.EXCEPTION, 		"Ausnahme: " },

		{	ResKeys.PLUGIN_INIT,		"Initialisierung ..." },
		{	ResKeys.PLUGIN_INIT_COMPLETE,	"Initialisierung abgeschlossen" },
		{	ResKeys.PLUGIN_INIT_FAILED,	"Initialisierung fehlgeschlagen" },
		{	ResKeys.PLUGIN_BOARD_INFO,	"Board Informationen abfragen" },
		{	ResKeys.PLUGIN_MISSING,		"Spezifizierte Karte nicht gefunden" },

		{	ResKeys.PLUGIN_TEST,		"" },
		{	ResKeys.PLUGIN_TEST_AVGS,	"Ung\u00FCltige Anzahl von Mittelungen" },
		{	ResKeys.PLUGIN_TEST_COMBO,	"Kombination von Bereich und Me\u00dfpunkteabstand " +
										"nicht erlaubt, \u00FCberschreitet max. Anzahl von " +
										"Datenpunkten f\u00FCr die Messung" },
		{	ResKeys.PLUGIN_TEST_DATA,	"Parameterauswahl au\u00dferhalb des Bereichs" },
		{	ResKeys.PLUGIN_TEST_SAFETY,	"Verletzung der Lasersicherheit, Kombination von " +
										"Pulsbreite und Bereich nicht erlaubt"},
		{	ResKeys.PLUGIN_TEST_TIP,	"Test l\u00E4uft bereits" },
		{	ResKeys.PLUGIN_TEST_UNKOWN,	"Unbekannter Fehler" },
		{	ResKeys.PLUGIN_TEST_TEMPERATURE,"Modul \u00FCberschreitet zul\u00E4ssige Temperatur" },
		{	ResKeys.PLUGIN_UNITS_DB,		"dB" },

		{	ResKeys.PLUGIN_MODE_OTDR,		"Plugin busy: OTDR Modul ist aktiv" },
		{	ResKeys.PLUGIN_MODE_LTS,		"Plugin busy: Loss Test Set ist aktiv" },
		{	ResKeys.PLUGIN_MODE_VFL,		"Plugin busy: Visual Fault Locator ist aktiv" },
		{	ResKeys.PLUGIN_MODE_UNKNOWN,	"Plugin busy: Unbekannter Modus ist aktiv" },

	};

	/**
	 * Returns the shared static table, not a copy; ListResourceBundle loads it into its lookup map
	 * on first use, so changes made to the array after that do not reach an already loaded bundle.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
