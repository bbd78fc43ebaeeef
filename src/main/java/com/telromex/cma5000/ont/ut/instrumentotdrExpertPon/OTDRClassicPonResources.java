/*
 * Default bundle holding the instrument title, description and multimode-module warning, keyed by
 * ResKeys codes.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

public class OTDRClassicPonResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Locale variants fall back to these rows for any key they lack.
	 */
	private static final Object[][] contents = new String[][] { { ResKeys.INSTRUMENT_TITLE, "Standard PON" },
			{ ResKeys.INSTRUMENT_LONG_DESCRIPTION, "Classic PON Testing" },
			{ ResKeys.INSTRUMENT_MESSAGE1, "PON Mode does not run with MM OTDR Modules" }		
		   };
}
