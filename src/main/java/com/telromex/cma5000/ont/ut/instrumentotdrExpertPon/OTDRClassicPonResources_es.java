/*
 * Spanish texts for the three ResKeys entries, chosen by getBundle for Spanish locales through the
 * _es suffix.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

//西班牙语
public class OTDRClassicPonResources_es extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Row order does not matter, because lookups go by the first column.
	 */
	private static final Object[][] contents = new String[][] {
		{ ResKeys.INSTRUMENT_TITLE, "PON Estándar" },
		{ ResKeys.INSTRUMENT_LONG_DESCRIPTION, "Testeo PON clásico" },
		{ ResKeys.INSTRUMENT_MESSAGE1, "El modo PON no funciona en módulos MM" } };
		
}
