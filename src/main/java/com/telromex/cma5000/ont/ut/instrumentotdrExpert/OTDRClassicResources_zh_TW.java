/*
 * Supplies the Traditional Chinese strings for the OTDR classic screens as a ListResourceBundle. A
 * static initializer builds one table of {key, value} rows when the class loads, and getContents
 * hands that table to the ResourceBundle lookup, which finds a value by its key. Some values keep
 * English terms such as "OTDR", "ORL", "STFM" or "Template" inside the translated text. A key
 * missing from this table is looked up in the parent bundle chain, and ResourceBundle throws
 * MissingResourceException if no bundle has it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/**
 * <p>Description: OTDR Classic Resource / String Bundle for Traditional Chinese.</p>
 */
public class OTDRClassicResources_zh_TW extends ListResourceBundle {

   /**
    * Declared Object[][] but filled with a String[][]. Array covariance allows this, but storing a
    * non-String element into it would throw ArrayStoreException.
    */
   private static final Object[][] contents;

   /**
    * No setup is needed here, because the table is already built by the static initializer before
    * any instance exists.
    */
   public OTDRClassicResources_zh_TW() {
   }

   /**
    * Returns the shared static array itself rather than a copy, so every instance of this bundle
    * exposes the same rows.
    */
   public Object[][] getContents() {
      return contents;
   }

   static {
      // Each inner pair is {key, value}, and rows may appear in any order because lookups go by
      // key. The PON_TEST_RUNNING_MSG value contains an embedded \n, so it is shown on two lines.
      contents = new String[][]{{"IN1", "\u6a19\u6e96"},
            {"IN2", "\u5178\u578b\u7684 OTDR \u6e2c\u8a66"}, {"T1", "\u66f2\u7dda"}, {"T2", "\u5206\u6790"},
            {"T3", "\u6a94\u6848\u7e3d\u7ba1"}, {"T4", "\u8aaa\u660e"}, {"TT1", "\u4e3b\u5716\u5f62"},
            {"TT2", "\u5e36\u6709\u4e8b\u4ef6\u8868\u7684\u5716\u5f62"},
            {"TT3",
            "\u5132\u5b58\u3001\u96b1\u85cf\u3001\u986f\u793a\u3001\u653e\u7f6e\u3001\u6210\u70ba\u4e3b\u66f2\u7dda"},
            {"TT4", "OTDR \u8aaa\u660e"}, {"I1", "\u6309"}, {"I2", "\u9032\u884c\u81ea\u52d5\u6e2c\u8a66"},
            {"I3", "\u4ee5\u4f7f\u7528\u76ee\u524d\u8a2d\u7f6e"}, {"I4", "\u4ee5\u505c\u6b62"},
            {"SL11", "\u79fb\u52d5"}, {"SL21", "\u5206\u6790"}, {"SL22", "\u4e0a\u4e00\u500b"},
            {"SL23", "\u4e0b\u4e00\u500b"}, {"SL24", "\u4e8b\u4ef6"}, {"SL26-01", "\u6458\u8981"},
            {"SL26-02", "\u6539\u6298\u5c04\u7387"}, {"SL26-03", "\u4e8b\u4ef6"}, {"SL25", "\u8f2a\u63db"},
            {"SL26", "\u4e3b\u9eaf\u7dab"}, {"SL26-04", "\u7533\u8acb"}, {"SL26-05", "Template"},
            {"SL27", "\u4e0a\u4e00\u500b"}, {"SL28", "\u4e0b\u4e00\u500b"}, {"SL29", "\u9000\u51fa"},
            {"SL30", "\u4e8b\u4ef6"}, {"SLS1", "\u79fb\u52d5"}, {"SLS2", "\u91cd\u7f6e"}, {"SLS3", "\u53d6\u6d88"},
            {"SLS4", "\u9000\u51fa"}, {"SLS5", "\u6c34\u5e73"}, {"SLS6", "\u5782\u76f4"}, {"SLS7", "\u5169\u8005"},
            {"SLA1", "\u8a08\u7b97 ORL"}, {"SLA2", "\u8870\u6e1b"}, {"SLA3", "\u65bc A"}, {"SLA4", "\u66f2\u7dda"},
            {"SLA5", "\u6e05\u9664\u8870\u6e1b"}, {"SLA6", "RT \u589e\u76ca"}, {"SLA7", "\u9ad8"}, {"SLA8", "\u4f4e"},
            {"SL1", "\u66f4\u591a..."}, {"SL4", "\u8fd4\u56de..."}, {"SL2", "\u958b"}, {"SL3", "\u95dc"},
            {"MS3", "\u8f09\u5165"}, {"MS7", "\u8f14\u9eaf\u7dab"}, {"MS8", "\u9069\u914d\u53c3\u6578"},
            {"MS4", "\u8f14\u9eaf\u7dab"}, {"MS6", "\u81ea\u8a02\u6a19\u982d"}, {"MS9", "\u4e3b\u8981"},
            {"MS10", "\u6a19\u6e96"}, {"MS11", "\u6a19\u982d"}, {"MSM1", "\u8acb\u9078\u64c7\u4e00\u689d\u66f2\u7dda"},
            {"MSM2", "\u5c0d\u4e0d\u8d77\uff01\u4e0d\u80fd\u8f09\u5165\u4e00\u500b\u76ee\u9304"},
            {"MSM3",
            "\u8acb\u53ea\u9078\u64c7\u4e00\u689d\u66f2\u7dda\u4f5c\u70ba\u4e3b\u8981\u66f2\u7dda\u3002\u53ef\u4ee5\u8f09\u5165\u591a\u500b\u8986\u758a\u3002"},
            {"MSM4", "\u8acb\u9078\u64c7\u4e00\u500b\u9700\u8981\u8f09\u5165\u7684\u81ea\u8a02\u6a19\u982d"},
            {"MSM5", "\u8acb\u53ea\u9078\u64c7\u4e00\u500b\u81ea\u8a02\u6a19\u982d"},
            {"SU1", "\u559c\u597d\u8a2d\u5b9a"}, {"SU2", "\u81ea\u52d5\u529f\u80fd"},
            {"SU3", "\u81ea\u52d5\u6a94\u6848\u540d"}, {"SU4", "\u5206\u6790"}, {"SU5", "\u9433\u5c04\u8a2d\u7f6e"},
            {"SU6", "\u914d\u7f6e"}, {"M1", "\u932f\u8aa4"}, {"M2", "\u4e0d\u652f\u63f4\u6e2c\u8a66\u529f\u80fd"},
            {"M3", "\u4e0d\u652f\u63f4\u9810\u89bd"}, {"STFM1", "\u6aa2\u6e2c\u5230\u9069\u7576\u7684 STFM"},
            {"STFM2", "\u4f7f\u7528\u667a\u6167\u6e2c\u8a66\u5149\u7e96\u6a21\u7d44"},
            {"STFM3", "\u6700\u4f73 ORL \u8a08\u7b97\u8a2d\u7f6e"},
            {"STFM4",
            "\u63a8\u85a6\uff1a5 \u5fae\u79d2\uff0c\u9ad8\u89e3\u6790\u5ea6\u8108\u885d\u53ca\u5168\u66f2\u7dda\u8870\u6e1b"},
            {"PON_TEST_RUNNING_TITLE", "\u6e2c\u8a66\u5c1a\u672a\u5b8c\u6210"},
            {"PON_TEST_RUNNING_MSG",
            "\u8b66\u544a! \u5982\u679c\u4e2d\u65b7\u9032\u884c\u4e2d\u7684\u6e2c\u8a66\uff0c\u6e2c\u8a66\u7d50\u679c\u5c07\u6703\u907a\u5931\n\u78ba\u5b9a\u8981\u505c\u6b62\u6e2c\u8a66(OK)\u6216\u53d6\u6d88(Cancel)"}};
   }
}
