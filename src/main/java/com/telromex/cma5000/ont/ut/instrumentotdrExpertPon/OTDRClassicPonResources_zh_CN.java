/*
 * Simplified Chinese texts, selected for the zh_CN locale; keys missing here fall back through
 * parent bundles.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

import java.util.ListResourceBundle;

public class OTDRClassicPonResources_zh_CN extends ListResourceBundle {
	
	 public Object[][] getContents() {
	        return contents;
	    }
	
	/**
	 * Three rows, one for each ResKeys constant.
	 */
	private static final Object[][] contents = new String[][] {
		{ ResKeys.INSTRUMENT_TITLE, "标准PON模式" },
		{ ResKeys.INSTRUMENT_LONG_DESCRIPTION,"传统PON测试" },
		{ ResKeys.INSTRUMENT_MESSAGE1,"PON模式不能用于多模OTDR模块"} };
}
