/*
 * Maps the keys of the base Resources bundle to Spanish text, and is chosen by
 * ResourceBundle.getBundle for a Spanish locale because of its _es suffix. Accented letters and
 * the ordinal sign are written as backslash-u escapes, which keeps the values independent of the
 * encoding used to compile the file. PLUGIN_NOT_INITIALIZED has no entry here, so under the
 * standard parent chain it resolves to the English text in Resources. Long messages are joined
 * from several literals with +, which the compiler turns into one constant, so any space needed at
 * a join must sit inside one of the literals.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * <b>Description:</b> This class has all needed translations
 * in the spanish language.
 */
public class Resources_es extends ListResourceBundle
{
	/** Array of object strings */
	static final Object[][] contents = new String[][]
	{
		// Spanish 
		{ 	ResKeys.OTDR_TITLE, 		"OTDR" },
		{ 	ResKeys.OTDR_LIVE_FILENAME, 	"No guardado" },
		{ 	ResKeys.OTDR_ERROR_CODE, 	"C\u00F3digo de error" },
		{ 	ResKeys.OTDR_INIT_FAILURE, 	"Falla de Inicializaci\u00F3n" },
		{ 	ResKeys.OTDR_IDL_MISMATCH, 	"Desalineaci\u00F3n de IDL" },
		{ 	ResKeys.OTDR_INCORRECT_PLUGIN, 	"M\u00F3dulo Incorrecto" }, 

		{	ResKeys.OTDR_MODEL,		"Modelo:" },
		{ 	ResKeys.OTDR_SERIAL,		"SN:" },
		{	ResKeys.OTDR_CAL_DATE,		"Fecha de calibraci\u00F3n:" },
		{	ResKeys.OTDR_PART_REV,		"N.\u00BA pieza/Revisi\u00F3n:" },
		{ 	ResKeys.OTDR_NM,		"nm" },
		{ 	ResKeys.OTDR_DB,		"dB" },
		{ 	ResKeys.OTDR_QUAD_MODULE,	"SM/MM" },
		{ 	ResKeys.OTDR_SM_MODULE,		"Modo simple" },
		{ 	ResKeys.OTDR_MM_MODULE,		"Modo m\u00FAltiple" },

		{ 	ResKeys.EXCEPTION, 		"Excepci\u00F3n: " },

		{	ResKeys.PLUGIN_INIT,		"Iniciando..." },
		{	ResKeys.PLUGIN_INIT_COMPLETE,	"Inicio completo" },
		{	ResKeys.PLUGIN_INIT_FAILED,	"Fallo de inicio" },
		{	ResKeys.PLUGIN_BOARD_INFO,	"Recuperar informaci\u00F3n de tarjeta" },
		{	ResKeys.PLUGIN_MISSING,		"No se puede ubicar la tarjeta especificada" },

		{	ResKeys.PLUGIN_TEST,		"" },
		{	ResKeys.PLUGIN_TEST_AVGS,	"N\u00FAmero de promedios solicitado no v\u00E1lido" },
		{	ResKeys.PLUGIN_TEST_COMBO,	"Combinaci\u00F3n de espaciado de rango y punto no " +
										"v\u00E1lida, se ha superado el n\u00FAmero m\u00E1ximo " +
										"de puntos de datos para traza." },
		{	ResKeys.PLUGIN_TEST_DATA,	"Selecci\u00F3n de par\u00E1metro fuera de rango."},
		{	ResKeys.PLUGIN_TEST_SAFETY,	"Incumplimiento de seguridad l\u00E1ser, combinaci\u00F3n " +
										"de ancho de pulso y rango no permitida." },
		{	ResKeys.PLUGIN_TEST_TIP,	"Ya existe una prueba en curso." },
		{	ResKeys.PLUGIN_TEST_UNKOWN,	"Error desconocido" },
		{	ResKeys.PLUGIN_TEST_TEMPERATURE,"Exceso de temperatura de m\u00F3dulo" },
		{	ResKeys.PLUGIN_UNITS_DB,		"dB" },

		{	ResKeys.PLUGIN_MODE_OTDR,		"Plugin ocupado: Modo OTDR activo" },
		{	ResKeys.PLUGIN_MODE_LTS,		"Plugin ocupado: Modo de definici\u00F3n de prueba de p\u00E9rdida activo" },
		{	ResKeys.PLUGIN_MODE_VFL,		"Plugin ocupado: Modo de localizador de fallos visual activo" },
		{	ResKeys.PLUGIN_MODE_UNKNOWN,	"Plugin ocupado: Modo desconocido activo" },
	};

	/**
	 * Returns an array of object strings
	 *
	 * @return Object[][] - the object strings
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array rather than a copy; ListResourceBundle reads it once
		// when the bundle first builds its lookup map, and rejects a null key or value with
		// NullPointerException.
		return contents;
	}
}
