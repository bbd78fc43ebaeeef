/*
 * German variant that ResourceBundle.getBundle picks for German locales by its _de suffix, with
 * the same three ResKeys entries.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

public class OTDRClassicPonResources_de extends ListResourceBundle {

	/**
	 * Returns the shared static table itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}

	private static final Object[][] contents = new String[][] {
		{ ResKeys.INSTRUMENT_TITLE, "Standard PON" },
		{ ResKeys.INSTRUMENT_LONG_DESCRIPTION, "Klassisches PON Testen" },
		{ ResKeys.INSTRUMENT_MESSAGE1, "PON Modus funktioniert nicht mit MM OTDR Modulen" }
	  };
}
