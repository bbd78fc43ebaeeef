/*
 * Italian texts for the title, description and multimode warning, keyed by the package's ResKeys
 * codes.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

//意大利语
public class OTDRClassicPonResources_it extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Any key left out here is resolved from the base English bundle.
	 */
	private static final Object[][] contents = new String[][] { { ResKeys.INSTRUMENT_TITLE, "Standard PON" },
			{ ResKeys.INSTRUMENT_LONG_DESCRIPTION, "Test Classico Per PON" },
			{ ResKeys.INSTRUMENT_MESSAGE1, "La Modalità PON Non Può Essere Utilizzata con i Moduli MM OTDR" } };
}
