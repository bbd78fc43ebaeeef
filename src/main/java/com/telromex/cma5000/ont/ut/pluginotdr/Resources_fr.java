/*
 * Maps the keys of the base Resources bundle to French text, and is chosen by
 * ResourceBundle.getBundle for a French locale because of its _fr suffix. Unlike the German and
 * Spanish tables, accented letters and the degree-style sign are written directly rather than as
 * backslash-u escapes, so the compiler must read this file with the encoding it was saved in, or
 * those characters change in the stored strings. PLUGIN_NOT_INITIALIZED has no entry, so that key
 * falls through to the English text in Resources under the usual parent chain.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * <b>Description:</b> This class has all needed translations
 * in the french language.
 */
public class Resources_fr extends ListResourceBundle
{
	/** Array of object strings */
	static final Object[][] contents = new String[][]
	{
		// French 
		{ 	ResKeys.OTDR_TITLE, 		"OTDR" },
		{ 	ResKeys.OTDR_LIVE_FILENAME, 	"Pas sauvegardé" },
		{ 	ResKeys.OTDR_ERROR_CODE, 	"Code d'erreur" },
		{ 	ResKeys.OTDR_INIT_FAILURE, 	"INIT Failure" },
		{ 	ResKeys.OTDR_IDL_MISMATCH, 	"IDL Mismatch" },
		{ 	ResKeys.OTDR_INCORRECT_PLUGIN, 	"Branchement incorrect" },

		{	ResKeys.OTDR_MODEL,		"Modèle:" },
		{ 	ResKeys.OTDR_SERIAL,		"N/S:" },
		{	ResKeys.OTDR_CAL_DATE,		"Date de calibration:" },
		{	ResKeys.OTDR_PART_REV,		"N°/révision de pièce:" },
		{ 	ResKeys.OTDR_NM,		"nm" },
		{ 	ResKeys.OTDR_DB,		"dB" },
		{ 	ResKeys.OTDR_QUAD_MODULE,	"SM/MM" },
		{ 	ResKeys.OTDR_SM_MODULE,		"Monomode" },
		{ 	ResKeys.OTDR_MM_MODULE,		"Multimode" },

		{ 	ResKeys.EXCEPTION, 		"Exception: " },

		{	ResKeys.PLUGIN_INIT,		"initialisation en cours..." },
		{	ResKeys.PLUGIN_INIT_COMPLETE,	"Initialisation terminée" },
		{	ResKeys.PLUGIN_INIT_FAILED,	"L'initialisation a échoué" },
		{	ResKeys.PLUGIN_BOARD_INFO,	"retrieve board information" },
		{	ResKeys.PLUGIN_MISSING,		"Impossible de localiser la carte spécifiée" },

		{	ResKeys.PLUGIN_TEST,		"" },
		{	ResKeys.PLUGIN_TEST_AVGS,	"Nombre de balayages requis non valide" },
		{	ResKeys.PLUGIN_TEST_COMBO,	"Combinaison de calibre et espacement de points non autorisée, " +
										"nombre de points de données max. dépassé pour la trace" },
		{	ResKeys.PLUGIN_TEST_DATA,	"Sélection des paramètres hors plage"},
		{	ResKeys.PLUGIN_TEST_SAFETY,	"Violation de la sécurité laser, combinaison de largeur " +
										"d'impulsion et calibre non autorisée"},
		{	ResKeys.PLUGIN_TEST_TIP,	"Un test est déjà en cours" },
		{	ResKeys.PLUGIN_TEST_UNKOWN,	"Erreur inconnue" },
		{	ResKeys.PLUGIN_TEST_TEMPERATURE,	"Surchauffe du module" },
		{	ResKeys.PLUGIN_UNITS_DB,		"dB" },

		{	ResKeys.PLUGIN_MODE_OTDR,		"Plugin occupé: mode OTDR actif" },
		{	ResKeys.PLUGIN_MODE_LTS,		"Plugin occupé: mode Source et Récepteur actif" },
		{	ResKeys.PLUGIN_MODE_VFL,		"Plugin occupé: mode VFL actif" },
		{	ResKeys.PLUGIN_MODE_UNKNOWN,	"Plugin occupé: mode inconnu actif" },

	};

	/**
	 * Returns the shared static table, not a copy, for ListResourceBundle to load into its lookup
	 * map on first use.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
