/*
 * Maps the keys of the base Resources bundle to Italian text, and is chosen by
 * ResourceBundle.getBundle for an Italian locale because of its _it suffix. Accented letters such
 * as the one in the test-in-progress message are written directly rather than escaped, so the
 * compiler's source encoding must match the file's for these values to come out as intended.
 * PLUGIN_NOT_INITIALIZED has no entry, so a lookup of it resolves to the English text in Resources
 * through the standard parent chain. Messages built from several literals with + are folded into
 * one constant at compile time.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * <b>Description:</b> This class has all needed translations
 * in the italian language.
 */
public class Resources_it extends ListResourceBundle
{
	/** Array of object strings */
	static final Object[][] contents = new String[][]
	{
		// Italian 
		{ 	ResKeys.OTDR_TITLE, 		"OTDR" },
		{ 	ResKeys.OTDR_LIVE_FILENAME, 	"Non salvato" },
		{ 	ResKeys.OTDR_ERROR_CODE, 	"Codice errore" },
		{ 	ResKeys.OTDR_INIT_FAILURE, 	"Errore INIT" },
		{ 	ResKeys.OTDR_IDL_MISMATCH, 	"Disaccordo IDL" },
		{ 	ResKeys.OTDR_INCORRECT_PLUGIN, 	"Modulo incorretto" },

		{	ResKeys.OTDR_MODEL,		"Modello:" },
		{ 	ResKeys.OTDR_SERIAL,		"SN:" },
		{	ResKeys.OTDR_CAL_DATE,		"Data calibrazione:" },
		{	ResKeys.OTDR_PART_REV,		"Part n./Revisione:" },
		{ 	ResKeys.OTDR_NM,		"nm" },
		{ 	ResKeys.OTDR_DB,		"dB" },
		{ 	ResKeys.OTDR_QUAD_MODULE,	"SM/MM" },
		{ 	ResKeys.OTDR_SM_MODULE,		"Monomodale" },
		{ 	ResKeys.OTDR_MM_MODULE,		"Multimodale" },

		{ 	ResKeys.EXCEPTION, 		"Eccezione: " },

		{	ResKeys.PLUGIN_INIT,		"inizializzazione in corso ..." },
		{	ResKeys.PLUGIN_INIT_COMPLETE,	"Inizializzazione completata" },
		{	ResKeys.PLUGIN_INIT_FAILED,	"Inizializzazione fallita" },
		{	ResKeys.PLUGIN_BOARD_INFO,	"recuperare informazioni scheda" },
		{	ResKeys.PLUGIN_MISSING,		"Impossibile localizzare la scheda specificata" },
											
		{	ResKeys.PLUGIN_TEST,		"" },
		{	ResKeys.PLUGIN_TEST_AVGS,	"Numero di medie richiesto non valido" },
		{	ResKeys.PLUGIN_TEST_COMBO,	"Combinazione di range e distanza punti non " +
										"consentita, superamento limite consentito di " +
										"punti dei dati per traccia" },
		{	ResKeys.PLUGIN_TEST_DATA,	"Selezione parametro fuori range"},
		{	ResKeys.PLUGIN_TEST_SAFETY,	"Violazione sicurezza laser, combinazione di ampiezza " +
										"impulso e range non consentita" },
		{	ResKeys.PLUGIN_TEST_TIP,	"Test già in corso" },
		{	ResKeys.PLUGIN_TEST_UNKOWN,	"Errore sconosciuto" },
		{	ResKeys.PLUGIN_TEST_TEMPERATURE, "Sovratemperatura modulo" },
		{	ResKeys.PLUGIN_UNITS_DB,		"dB" },

		{	ResKeys.PLUGIN_MODE_OTDR,		"Il plugin non risponde: modalità OTDR attiva" },
		{	ResKeys.PLUGIN_MODE_LTS,		"Il plugin non risponde: Attivazione modo impostazione test perdita" },
		{	ResKeys.PLUGIN_MODE_VFL,		"Il plugin non risponde: Attivazione localizzazione guasti visiva" },
		{	ResKeys.PLUGIN_MODE_UNKNOWN,	"Il plugin non risponde: Modalità sconosciuta attiva" },
	};

	/**
	 * Returns the shared static array itself; ListResourceBundle copies its pairs into a map once,
	 * and a null key or value would make that step throw NullPointerException.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
