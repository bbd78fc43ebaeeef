/*
 * French texts for the three ResKeys entries, picked for French locales by the _fr name suffix.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

//法语 
public class OTDRClassicPonResources_fr extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Every value is a String, so getString works on each key without a cast failure.
	 */
	private static final Object[][] contents = new String[][] { { ResKeys.INSTRUMENT_TITLE, "PON Standard" },
			{ ResKeys.INSTRUMENT_LONG_DESCRIPTION, "Classic PON Testing" },
			{ ResKeys.INSTRUMENT_MESSAGE1, "Le Mode PON ne fonctionne pas avec les modules réflectomètres Multimodes" } };
}
