/*
 * Traditional Chinese texts for the three ResKeys entries, chosen for the zh_TW locale by
 * class-name suffix.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

//zh-tw
public class OTDRClassicPonResources_zh_TW extends ListResourceBundle {
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Column one is the lookup code and column two the displayed text.
	 */
	private static final Object[][] contents = new String[][] {
		{ ResKeys.INSTRUMENT_TITLE, "標準PON" },
		{ ResKeys.INSTRUMENT_LONG_DESCRIPTION, "標準PON測試" },
		{ ResKeys.INSTRUMENT_MESSAGE1, "PON模式無法執行在OTDR多模態模組" } };
	  }
