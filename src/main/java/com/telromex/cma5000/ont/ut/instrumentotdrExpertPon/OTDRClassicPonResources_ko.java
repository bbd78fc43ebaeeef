/*
 * Korean texts for the three ResKeys entries, loaded by getBundle for Korean locales.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

//韩语
public class OTDRClassicPonResources_ko extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * getContents returns this array unchanged, so edits here change every lookup.
	 */
	private static final Object[][] contents = new String[][] {
		{ ResKeys.INSTRUMENT_TITLE, "PON 모드" },
		{ ResKeys.INSTRUMENT_LONG_DESCRIPTION, "기본 FTTX 측정" },
		{ ResKeys.INSTRUMENT_MESSAGE1, "PON모드는 MM OTDR모듈에서는 작동하지 않습니다" } };

}
