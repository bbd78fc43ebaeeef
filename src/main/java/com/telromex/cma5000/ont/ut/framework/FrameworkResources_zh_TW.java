/*
 * Supplies the Traditional Chinese (Taiwan) display strings for the framework's user interface as
 * a fixed table of key and text pairs. ResourceBundle.getBundle picks this class by its _zh_TW
 * name suffix when that locale is asked for. Callers then look up a key with getString. Java's
 * ListResourceBundle calls getContents once, on the first lookup, and copies the pairs into its
 * own lookup map. A key missing here is looked up in the parent bundle that getBundle links in. If
 * no bundle in the chain has it, the call throws MissingResourceException.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle provides all the lookup, key listing and parent fallback, so getContents is
 * the only method this class has to supply. The class must stay public with a no-argument
 * constructor, which here is the implicit default one. Without that, ResourceBundle.getBundle
 * cannot create it by reflection and would quietly skip to a less specific locale. Keys are exact,
 * case-sensitive strings, so "A" and "a", or "AP1" and "ap1", are different entries. Several keys
 * are the English text itself, such as "Fibre Channel Viewer", rather than a short code.
 */
public class FrameworkResources_zh_TW extends ListResourceBundle {

    private final static Object[][] contents = new String[][]
            { { "SBA", "SBA" }, { "MBA", "MBA" }, { "LBA", "LBA" }, { "TBA", "TBA" }, { "LIT", "LITE" },
              { "EMPTY", "EMPTY" }, { "OTDR", "OTDR" }, { "OSA", "OSA" }, { "OCA", "OCA" }, { "LTS", "LTS" },
              { "VFL", "VFL" }, { "CD", "CD" }, { "ETHERNET", "ETHERNET" }, {"ETHERNET_II","ETHERNET II"}, { "VIP", "VIP" },
              { "Video Inspection Probe", "\u8996\u8a0a\u6aa2\u67e5\u63a2\u91dd" },
              { "Connector Inspection Microscope", "\u9023\u63a5\u5668\u6aa2\u6e2c\u986f\u5fae\u93e1" },

              // The CMA5000 Application
              { "NETTEST_COMPANY", "Anritsu" },
              { "NETTEST_CMA5000_TITLE", "CMA5000 \u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },
              { "NETTEST_CMA4500_TITLE", "CMA4500 \u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },
              { "NETTEST_REFLECTOR_TITLE", "\u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },
              { "NETTEST_COPYRIGHT",
               "\u7248\u6b0a\u6240\u6709 2002-2009 Anritsu, Inc. \u4fdd\u7559\u6240\u6709\u6b0a\u5229\u3002" },

              // ANRITSU-brand CMA5000 Applications
              { "ANRITSU_COMPANY", "Anritsu" },
              { "ANRITSU_CMA5000_TITLE", "CMA5000 \u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },
              { "ANRITSU_CMA4500_TITLE", "CMA4500 \u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },
              { "ANRITSU_MT9000_TITLE", "MT9000 Field Master" },
              { "ANRITSU_CMA5000A_TITLE", "CMA5000a \u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },
              { "ANRITSU_REFLECTOR_TITLE", "\u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },
              { "ANRITSU_MW90010A_TITLE", "MW90010A" },
              { "ANRITSU_MW90012A_TITLE", "Cable Monitor" },
              { "ANRITSU_COPYRIGHT",
               "\u7248\u6b0a\u6240\u6709 2002-2009 Anritsu, Inc. \u4fdd\u7559\u6240\u6709\u6b0a\u5229\u3002" },

              // Corning-brand CMA5000 Applications
              { "CORNING_COMPANY ", "Corning" },
              { "CORNING_MT500_TITLE", "Corning Model 500 \u842c\u7528\u8868" },
              { "CORNING_MT450_TITLE", "MT450 \u901a\u8a0a\u5a92\u9ad4\u5206\u6790\u5100" },

              { "CORNING_COPYRIGHT",
               "\u7248\u6b0a\u6240\u6709 2002-2009 Corning, Inc. \u4fdd\u7559\u6240\u6709\u6b0a\u5229\u3002" },

              { "SHORT", "\u77ed" }, { "MEDIUM", "\u4e2d" }, { "LONG", "\u9577" }, { "FULL", "\u5168\u90e8" },
              { "EVEN", "\u5076\u6578" }, { "ODD", "\u5947\u6578" }, { "NONE", "\u7121" }, { "SPACE", "\u7a7a\u9593" },
              { "MARK", "\u6a19\u8a8c" }, { "FLOWCONTROL_NONE", "\u7121" },
              { "FLOWCONTROL_SOFTWARE", "\u8edf\u9ad4" }, { "FLOWCONTROL_HARDWARE", "\u786c\u9ad4" },
              { "ON", "\u958b" }, { "OFF", "\u95dc" },

              { "AAAA", "{0} \u5206\u9418" },
              { "BB1", "\u555f\u52d5" },
              { "BB2", "\u521d\u59cb\u5316\u5b8c\u6210" },

              { "A", "\u8aaa\u660e" },
              { "A1", "\u684c\u9762" },
              { "AQ",
               "\u6240\u6709\u6d3b\u52d5\u6e2c\u8a66\u5c07\u88ab\u7d42\u6b62.\n\u6240\u6709\u672a\u5b58\u5132\u7d50\u679c\u5c07\u4e1f\u5931.\n\n\u78ba\u5b9a\u55ce?" },
              { "AR", "\u9000\u51fa\u684c\u9762" },
              { "AS", "\u662f\u5426\u78ba\u5b9a\uff1f" },
              { "AT", "\u91cd\u65b0\u555f\u52d5" },
              { "AU", "\u662f\u5426\u78ba\u5b9a\uff1f" },
              { "AV", "\u95dc\u9589\u96fb\u6e90" },

              { "AVPRT1", "\u6c92\u6709\u5b89\u88dd\u5370\u8868\u6a5f" },
              { "AVPRT2", "\u5217\u5370\u5931\u6557" },
              { "AVPRT3", "\u5217\u5370\u87a2\u5e55\u5df2\u9078\u5b9a\u3002\u662f\u5426\u78ba\u5b9a\uff1f" },
              { "AVPRT4", "\u5217\u5370\u87a2\u5e55" },
              { "AVPRT5", "\u4e0d\u80fd\u958b\u59cb! \u4e0d\u80fd\u6709\u66f4\u591a" },
              { "AVPRT6", "\u5100\u5668\u80fd\u540c\u6642\u904b\u884c." },
              { "AVPRT7", "\u4e0d\u80fd\u958b\u59cb! \u6240\u6709\u7ce2\u584a\u88ab\u5176\u4ed6\u5100\u9336\u4f7f\u7528" },
              { "AVPRT8", "\u96e2\u958b" },
              { "AVPRT9", "\u8acb\u7b49\u5f85..." },
              { "AVPRT10", "\u8acb\u9078\u64c7\u6a21\u7d44" },
              { "AVPRT11", "\u8acb\u9078\u64c7\u700f\u89bd\u8005" },
              { "AVPRT12", "Cannot create viewer! Maximum number of viewers has been reached." },
              { "AVPRT13", "Cannot create viewer! Can only have one distinct viewer at any time." },

              { "AW", "\u4e3b\u529f\u80fd\u8868" },
              { "AX", "\u6b63\u5728\u521d\u59cb\u5316..." },
              { "AY", "\u66ab\u505c" },

              { "BAT1", "\u96fb\u6c60\u5145\u96fb\u91cf" },
              { "BAT2", "\u96fb\u6c60 1" },
              { "BAT4", "\u7a7a\u7f3a" },
              { "BAT5", "\u5b58\u5728" },
              { "BAT9", "\u6aa2\u67e5\u96fb\u6c60" },
              { "BAT3", "\u96fb\u6c60 2" },
              { "BAT6", "\u96fb\u6c60 {0}: \u5df2\u5728" },
              { "BAT7", "\u96fb\u6c60 {0}\uff1a\u7a7a\u7f3a" },
              { "BAT8", "\u96fb\u6c60 {0}\uff1a\u6aa2\u67e5\u96fb\u6c60" },
              { "BAT10", "\u96fb\u6c60" },
              { "BAT11", "fault" },
              { "BAT12", "Battery {0}: fault" },

              { "G", "\u78ba\u5b9a" },
              { "G1", "\u53d6\u6d88" },
              { "G2", "\u95dc\u65bc" },
              { "G3", "\u9810\u8a2d" },

              // Bay
              { "BAY1", "{0} Bay \u9069\u914d\u5668" },
              { "BAY2", "{0} W \u96fb\u6e90" },
              { "BAY3", "\u5b8c\u6210" },

              { "H", "\u8907\u88fd" },
              { "I", "\u526a\u5207" },
              { "J", "\u683c\u5f0f\u5316\u8edf\u789f" },
              { "K", "\u522a\u9664" },
              { "L", "\u591a\u91cd\u9078\u64c7" },
              { "M", "\u7c98\u8cbc" },
              { "N", "\u65b0\u5efa\u8cc7\u6599\u593e" },
              { "O", "\u91cd\u547d\u540d" },
              { "P", "\u5168\u9078" },
              { "Q", "\u9000\u51fa" },
              { "R", "{0} \u500b\u7269\u4ef6" },
              { "S", "{0} \u500b\u7269\u4ef6\uff08\u78c1\u7247\u53ef\u7528\u7a7a\u9593\uff1a{1}MB\uff09" },
              { "T", "{0} KB" },
              { "H2", "\u5fd9..." },
              { "EX1", "\u540d\u7a31" },
              { "EX2", "\u985e\u578b" },
              { "EX3", "\u5927\u5c0f" },
              { "EX4", "\u7e3d\u8a08\u5927\u5c0f" },
              { "EX5", "\u53ef\u7528\u7a7a\u9593" },
              { "EX6", "\u6e96\u5099\u5beb\u5165\u5149\u789f\u7684\u6a94\u6848" },
              { "EX7", "\u5149\u789f\u4e2d\u76ee\u524d\u5b58\u5728\u7684\u6a94\u6848" },
              { "EX8", "\u523b\u9304\u5149\u789f" },
              { "EX9", "\u5168\u90e8" },
              { "EX10", "\u7be9\u6aa2\u7a0b\u5f0f" },
              { "EX11", "\u767c\u5c04" },
              { "U", "ROOT" },
              { "V", "\u91cd\u547d\u540d \"{0}\"" },
              { "W", "\u65b0\u540d\u7a31\uff1a " },
              { "X",
               "\u8cc7\u6599\u593e {0} \u6c92\u6709\u91cd\u547d\u540d\u3002\u8acb\u9a57\u8b49\u65b0\u540d\u7a31\u662f\u5426\u6709\u6548\u3002" },
              { "Y",
               "\u6a94\u6848 {0} \u6c92\u6709\u91cd\u547d\u540d\u3002\u8acb\u9a57\u8b49\u65b0\u540d\u7a31\u662f\u5426\u6709\u6548\u3002" },
              { "Z", "\u932f\u8aa4" },

              { "a", "Talkset" },
              { "a1", "Talkset" },
              { "a2", "\u5b8c\u6210" },
              { "a3", "\u958b" },
              { "a4", "\u95dc" },
              { "a5", "\u547c\u53eb" },
              { "a6", "\u6700\u5c0f\u5316" },
              { "a7", "\u97f3\u91cf" },
              { "a8", "VOX" },

              { "t0", "\u5149\u6e90" },
              { "t1", "\u5149\u6e90" },
              { "t2", "\u5b8c\u6210" },
              { "t3", "\u958b" },
              { "t4", "\u95dc" },

              { "v", "\u5916\u8a2d" },

              { "w", "\u767c\u73fe" },

              { "b", "\u9023\u63a5" },
              { "c", "\u5b8c\u6210" },
              { "d", "\u8f2a\u8a62" },
              { "e", "\u50b3\u905e" },
              { "f", "\u6b63\u5728\u8a18\u9304" },
              { "g", "\u6b63\u5728\u6aa2\u6e2c\u786c\u789f\u9a45\u52d5\u5668" },
              { "h", "\u6b63\u5728\u6aa2\u6e2c\u8edf\u789f\u9a45\u52d5\u5668" },
              { "i", "\u6b63\u5728\u6aa2\u6e2c\u5149\u789f\u9a45\u52d5\u5668" },
              { "j", "\u6b63\u5728\u6aa2\u6e2c USB \u8a2d\u5099" },
              { "k", "\u6b63\u5728\u6aa2\u6e2c\u8a18\u61b6\u9ad4" },
              { "l", "USB" },
              { "m", " \u7e3d\u8a08 RAM" },
              { "n", "\u6b63\u5728\u6aa2\u6e2c PS2 \u6ed1\u9f20" },
              { "o", "\u6b63\u5728\u6aa2\u6e2c PS2 \u9375\u76e4" },
              { "p", "\u6b63\u5728\u6aa2\u6e2c\u5e8f\u5217\u9023\u63a5\u57e0" },
              { "q", "\u6b63\u5728\u6aa2\u6e2c\u5e73\u884c\u9023\u63a5\u57e0" },
              { "r", "\u6b63\u5728\u6aa2\u6e2c\u5361\u532f\u6d41\u6392" },
              { "q", "\u6b63\u5728\u6aa2\u6e2c\u5e73\u884c\u9023\u63a5\u57e0" },
              { "q", "\u6b63\u5728\u6aa2\u6e2c\u5e73\u884c\u9023\u63a5\u57e0" },
              { "s", "\u6ed1\u9f20" }, { "t", "\u9375\u76e4" }, { "u", "\u5361\u532f\u6d41\u6392" },

              // CMA 5000 Specific Messages
              { "AA", "\u5e38\u898f" },
              { "AA1", "\u6aa2\u8996\u5668" },
              { "AB", "\u5de5\u7a0b" },
              { "AB1", "\u95dc\u65bc" },

              { "CC1", "\u5132\u5b58" },
              { "CC2", "\u7248\u672c\u8cc7\u8a0a" },

              { "HW1", "\u786c\u4ef6\u4fe1\u606f" },
              { "HW2", "\u5e73\u81fa " },

              // ComputerPanel
              { "HW3", "MAC: " },
              { "HW4", "IP: " },
              { "HW5", "\u5e8f\u5217\u865f: " },
              { "HW6", "\u90e8\u4ef6\u865f: " },
              { "HW7", "\u7ce2\u584a: " },
              { "HW8", "\u5b89\u88dd\u7684\u5df2\u8cfc\u8cb7\u9078\u9805:" },
              { "HW9", "\u672a\u5b89\u88dd\u7684\u8cfc\u8cb7\u9078\u9805:" },
              { "HW10", "Triveni MPEG \u5206\u6790\u8edf\u4ef6" },
              { "HW11", " (\u7121\u509a\u9375)" },
              { "HW12", "\u7db2\u7dab\u5df2\u62d4\u6389." },

              { "AAG", "\u9375\u76e4" },
              // KeyPadBox
              { "KB1", "Bksp" },
              { "KB2", "Del" },

              { "AC", "Plugin" },
              { "AD", "\u767c\u73fe" },
              { "AE", "\u9023\u63a5" },
              { "AF", "\u8f2a\u8a62 [{0}]" },
              { "AG", "\u69cb\u9020" },
              { "AH", "\u521d\u59cb\u5316" },
              { "AI", "\u72c0\u614b" },
              { "AJ", "\u5b8c\u6210" },
              { "AM1", "\u521d\u59cb\u5316\u8d85\u6642" },
              { "AK", "\u6b63\u5728\u521d\u59cb\u5316" },
              { "AM4", "\u6b63\u5728\u9a57\u8b49\u7248\u672c" },
              { "AL", "\u521d\u59cb\u5316\u5931\u6557" },
              { "AM", "\u521d\u59cb\u5316\u5b8c\u6210" },
              { "AM2", "\u7248\u672c\u9a57\u8b49" },
              { "AM3", "\u5347\u7d1a\u72c0\u614b" },
              { "AM5", "\u5347\u7d1a\u5931\u6557" },
              { "AM6", "\u7248\u672c\u964d\u7d1a\u5931\u6557" },
              { "AM7", "\u7248\u672c\u964d\u7d1a\u72c0\u614b" },
              { "AN", "\u767c\u73fe Plugin" },
              { "AO", "\u5df2\u521d\u59cb\u5316" },
              { "AP", "\u5be6\u7528\u7a0b\u5f0f" },

              // New Demo Applications
              { "AP1", "OTP" },
              { "AP2", "\u8aaa\u660e" },
              { "AP3", "\u5c08\u6848" },
              { "AP4", "\u6e2c\u8a66\u8a08\u5283" },

              { "AAH", "\u9375\u76e4" },

              // KeyPadDecimalBox
              { "AAI", "\u5341\u9032\u4f4d\u8f38\u5165\u9375\u76e4" },

              // KeyPadHexBox
              { "AAJ", "\u5341\u516d\u9032\u4f4d\u8f38\u5165\u9375\u76e4" },

              // Key Panel Name must not have any leading or tailing white space
              // characters.
              { "AFN01", "\u526f\u6a94\u540d" },

              // Preferences
              { "AAAJ0", "\u7cfb\u7d71" },
              { "AAAJ1", "\u4f7f\u7528\u8005\u4ecb\u9762" },
              { "AAAJ2", "\u555f\u52d5\u9078\u9805" },
              { "AAAJ3", "\u7701\u96fb\u9078\u9805" },
              { "AAAJ4", "\u5e8f\u5217\u901a\u8a0a" },
              { "AAAJ5", "\u6642\u9593/\u65e5\u671f\u986f\u793a\u683c\u5f0f" },
              { "AAAJ6", "\u8edf\u9375\u4f4d\u7f6e" },
              { "AAAJ7", "\u984f\u8272\u65b9\u6848" },
              { "AAAJ8", "\u81ea\u52d5\u767c\u5c04" },

              { "AAAJ9", "\u96fb\u6e90\u6062\u5fa9\u5931\u6557" },
              { "AAAJ10", "\u81ea\u52d5\u95dc\u9589\u96fb\u6e90" },
              { "AAAJ11", "\u87a2\u5e55\u4fdd\u8b77\u7a0b\u5f0f" },
              { "AAAJ12", "\u9023\u63a5\u57e0\u53c3\u6578" },
              { "AAAJ13", "\u6d41\u91cf\u63a7\u5236" },
              { "AAAJ14", "\u5370\u8868\u6a5f\u914d\u7f6e" },
              { "AAAJ15", "\u5c6c\u6027" },
              { "AAAJ16", "\u5de6" },
              { "AAAJ17", "\u53f3" },
              { "AAAJ18", "\u555f\u7528" },
              { "AAAJ19", "\u5340\u57df" },
              { "AAAJ20", "\u9b91\uff1a " },
              { "AAAJ21", "\u540c\u4f4d\u6aa2\u67e5\uff1a " },
              { "AAAJ22", "\u505c\u6b62\u4f4d\u5143\uff1a " },
              { "AAAJ23", "\u8cc7\u6599\u4f4d\u5143\uff1a " },
              { "AAAJ25", "\u6a6b\u5411\uff1a " },
              { "AAAJ24", "\u7e31\u5411\uff1a " },
              { "AAAJ26", "\u7d19\u5f35\uff1a " },
              { "Letter", "\u4fe1\u7d19" },
              { "A4", "A4" },
              { "AAAJ30", "\u89f8\u63a7\u5f0f\u87a2\u5e55" },
              { "AAAJ27", "\u65b0\u589e\u5370\u8868\u6a5f" },
              { "AAAJ31", "IrDA \u96fb\u6e90" },
              { "AAAJ32", "\u5df2\u555f\u7528" },
              { "AAAJ33", "\u4f7f\u7528\u7f8e\u5f0f\u9375\u76e4\u6a21\u5f0f" },
              { "AAAJ48", "\u652f\u6301\u591a\u61c9\u7528" },
              { "AAAJ34", "\u4f7f\u7528\u8a9e\u8a00\u8a2d\u5b9a" },
              {
               "AAAJ35",
               "\u4f7f\u7528\u65b0\u8a9e\u8a00\u4e4b\u524d, \u60a8\u9700\u8981\u91cd\u65b0\u555f\u52d5\u7cfb\u7d71" },
              { "AAAJ36", "\u8acb\u554f\u60a8\u73fe\u5728\u8981\u91cd\u65b0\u555f\u52d5\u55ce?" },
              { "AAAJ37", "\u65e5\u671f\u53ca\u6642\u9593" },
              { "AAAJ40", "\u9060\u7aef\u63a7\u5236" },
              { "AAAJ41", "\u8aaa\u660e" },
              { "AAAJ42", "\u81ea\u52d5\u66ab\u505c" },
              { "AAAJ43", "\u9664\u932f" },

              { "AAAJ44", "\u986f\u793a\u73fe\u7528\u7684\u96fb\u6c60" },
              { "AAAJ45", "\u5e8f\u5217 Plugin \u521d\u59cb\u5316" },
              { "AAAJ46", "Windows \u684c\u9762" },
              { "AAAJ47", "OTP" },

              { "AAAJ49", "Brightness/Volume Control" }, // not translated
              { "AAAJ50", "Remote IP Address:" }, // not translated

              { "AAA", "\u61c9\u7528\u7a0b\u5f0f" },

              { "AAB", "\u767c\u73fe" },
              { "AAC", "\u767c\u73fe" },
              { "AAD", "\u69cb\u9020 {0}\uff0c\u5171 {1}" },
              { "AAE", "\u914d\u7f6e" },
              { "AAF", "\u5b8c\u6210" },

              // Screen wizard command buttons
              { "AAAF", "\u53d6\u6d88" },
              { "AAAG", "\u5b8c\u6210" },
              { "AAAH", "\u4e0b\u4e00\u6b65 >>" }, // Do not translate the
                                                  // arrows
              { "AAAI", "<< \u8fd4\u56de" }, // Do not translate the arrows

              { "AAAA1", "\u6b63\u5728\u521d\u59cb\u5316..." },

              { "AAAAx1", "\u6253\u958b" },
              { "AAAAx2", "\u5132\u5b58" },

              // Note: the keys of these Strings are the exact (case-sensitive)
              // names of each of the themes as used in CMA.
              { "Default.theme", "\u9810\u8a2d" },
              { "Green Apple.theme", "\u7da0\u860b\u679c\u8272" },
              { "Aqua.theme", "\u6dfa\u7da0\u8272" },
              { "Night.theme", "\u591c\u665a\u8272" },
              { "Midnight.theme", "\u5348\u591c\u8272" },
              { "Twilight.theme", "\u9ece\u660e\u8272" },
              { "Green in Blue.theme", "\u85cd\u7da0\u8272" },
              { "Ocean.theme", "\u6d77\u6d0b\u7da0\u8272" },
              { "Cobalt.theme", "\u6df1\u85cd\u8272" },
              { "Ultramarine.theme", "\u6975\u6df1\u85cd\u8272" },
              { "Emerald.theme", "\u7fe0\u7da0\u8272" },
              { "Orange Crush.theme", "\u6854\u8272" },
              { "Grape.theme", "\u6df1\u7d2b\u8272" },
              { "Scarlet.theme", "\u7329\u7d05\u8272" },
              { "Slate Blue.theme", "\u7070\u85cd\u8272" },

              {"CCP00","\u5149\u7e96\u6578\uff1a "},
              {"CCP01","\u9577\u5ea6\uff1a "},
              {"CCP02","\u63a5\u7e8c\u6578\uff1a "},
              {"CCP03","\u9810\u671f"},
              
              { "GEN1", "\u5168\u9078" },
              { "GEN2", "\u5168\u90e8\u6e05\u9664" },

              { "OTA", "OTA" },
              { "XTA", "XTA" },
              { "ORL", "ORL" },
              { "PMD", "PMD" },
              { "UTILITIES", "\u5be6\u7528\u7a0b\u5f0f" },
              { "10GIGE", "10GIGE" },
              { "FIBRECHANNEL", "FIBRECHANNEL" },

              { "CNTRL1", "\u5929" },

              { "AP5", "\u8a2d\u7f6e\u4e2d\u6c92\u6709\u555f\u7528\u4efb\u4f55\u6aa2\u8996\u5668\u3002" },
              { "AP6", "\u6c92\u6709\u767c\u73fe\u4efb\u4f55\u6a21\u7d44\u3002" },
              { "TSP1", "\u6aa2\u8996\u5668\u4e2d\u7684\u66f4\u6539\u53ea\u80fd\u5728\u4e0b\u6b21\u91cd\u65b0\u555f\u52d5\u6642\u751f\u6548" },

              { "AFN02", "\u958b\u59cb\uff1a" },
              { "AFN03", "\u53ef\u9078\uff1a" },
              { "AFN04", "\u64f4\u5c55\uff1a" },
              { "AFN05", "\u6578\u4f4d\uff1a" },
              { "AFN06", "\u91cd\u5fa9\uff1a" },
              { "AFN07", "\u57fa\u672c\u6a94\u6848\u540d\uff1a" },
              { "AFN08", "\u8def\u5f91\u548c\u6a94\u6848\u540d\uff1a" },
              { "AFN09", "\u9078\u64c7\u4e00\u500b\u8cc7\u6599\u593e\u4ee5\u4fbf\u5c07\u6a94\u6848\u5b58\u5132\u5230\u5176\u4e2d" },
              { "AFN10", "A->B" },
              { "AFN11", "B->A" },
              { "AFN12", "\u8a2d\u7f6e\u8def\u5f91" },
              { "AFN13", "\u8a2d\u7f6e\u73fe\u7528" },
              { "AFN14", "\u7ad9\u9ede A" },
              { "AFN15", "\u7ad9\u9ede B" },
              { "AFN16", "\u65b9\u5411" },
              { "AFN17", "DOS 8.3 \u683c\u5f0f" },
              { "AFN18", "\u5e8f\u5217\u9078\u9805" },
              { "AFN19", "\u53ef\u9078\u6b04\u4f4d" },
              { "AFN20", "\u5b89\u6392\u6b04\u4f4d\u4ee5\u683c\u5f0f\u5316\u6a94\u6848\u540d" },
              { "AFN21", "\u8def\u5f91" },
              { "AFN22", "\u8def\u5f91\u548c\u6a94\u6848\u540d" },
              { "AFN23", "\u57fa\u672c\u6a94\u6848\u540d\u6a23\u672c" },
              { "AFN24", "\u5f9e \u2013 \u5230" },
              { "AFN25", "\u6ce2\u9577" },
              { "AFN26", "\u5e8f\u5217" },

              { "E", "\u63a2\u6e2c\u5668" },
              { "CC3", "\u6a94\u6848\uff1a" },
              { "CC4", "\u672a\u5132\u5b58" },
              { "CC5", "\u932f\u8aa4" },

              { "CC6", "\u63a7\u5236\u5668" },
              { "CC7", "Bay \u914d\u63a5\u5361" },
              { "CC8", "\u96fb\u6e90" },
              { "CC9", "\u901a\u8a71\u6a5f" },

              { "CC10", "\u5e8f\u865f\uff1a" },
              { "CC11", "\u96f6\u4ef6\u865f\uff1a" },
              { "CC12", "\u578b\u865f\uff1a" },

              { "Adobe Acrobat Reader", "Adobe Acrobat Reader" },
              { "Adobe Acrobat PDF Reader", "Adobe Acrobat PDF Reader" },
              { "FibreChannelViewer", "FibreChannelViewer" },
              { "Fibre Channel Viewer", "\u5149\u7e96\u901a\u9053\u6aa2\u8996\u5668" },
              { "FibreChannelLinkTest", "FibreChannelLinkTest" },
              { "Fibre Channel Link Test", "\u5149\u7e96\u901a\u9053\u9023\u63a5\u6e2c\u8a66" },
              { "FibreChannelAnalyzer", "FibreChannelAnalyzer" },
              { "Fibre Channel Analyzer", "\u5149\u7e96\u901a\u9053\u5206\u6790\u5100" },
              { "NetWorks", "\u7db2\u8def" },
              { "Anritsu NetWorks", "Anritsu \u7db2\u8def" },
              { "SoftView", "SoftView" },
              { "Corning SoftView", "Corning SoftView" },
              { "Standard", "\u6a19\u6e96" },
              { "VFL", "VFL" },
              { "Fault Locate", "\u6545\u969c\u5b9a\u4f4d" },
              { "AMW", "AMW" },
              { "LTS", "LTS" },
              { "Transmitter Utility", "\u767c\u9001\u5668\u5be6\u7528\u7a0b\u5f0f" },
              { "Phase CD", "\u968e\u6bb5 CD" },
              { "ORL Application", "ORL \u61c9\u7528\u7a0b\u5f0f" },
              { "OTDR CD", "OTDR CD" },
              { "TGEN", "TGEN" },
              { "RFC2544", "RFC2544" },
              { "Ping", "Ping" },
              { "Reflector", "\u53cd\u5c04\u5668" },
              { "PMD 160", "PMD 160" },
              { "OSA", "OSA" },
              { "Ethernet Monitor", "Ethernet \u76e3\u8996\u5668" },

              { "TSP2", "\u5df2\u555f\u7528\u6aa2\u8996\u5668" },

              { "POPPDF0", "\u53e6\u5b58 PDF \u6a94\u6848" },
              { "POPPDF1", "\u5beb\u5165" },
              { "POPPDF2", "\u6a94\u6848\u540d\uff1a" },
              { "POPPDF3", "\u8acb\u9078\u53d6\u4e00\u500b\u8cc7\u6599\u593e" },
              { "POPPDF4", "\u8acb\u8f38\u5165\u4e00\u500b\u6a94\u6848\u540d" },
              { "POPPDF5", "\u6a94\u6848\u540d\u5df2\u5b58\u5728\u3002\u662f\u5426\u8986\u5beb\uff1f" },
              {
                "POPPDF6",
                "The combined file name and path length for the PDF file is \nlimited to 127 characters. Please change path and/or file name."
              },

              // Save As
              { "EX12", "\u65b0\u8cc7\u6599\u593e\u540d\uff1a" },
              { "EX13", "\u5b58\u5728\u4f4d\u7f6e" },
              { "EX14", "\u8acb\u8f38\u5165\u5176\u4ed6\u540d\u7a31" },
              { "EX15", "\u8cc7\u6599\u593e\u540d\u885d\u7a81" },

              { "MSG1", "\u91cd\u65b0\u5553\u52d5" },
              { "MSG2", "\u767c\u73fe\u65b0\u786c\u9ad4" },
              { "MSG3", "\u57f7\u884c\u672c\u8edf\u9ad4\u81f3\u5c11\u9700\u8981 1024*768 \u87a2\u5e55\u89e3\u6790\u5ea6" },
              { "MSG4", "\u8acb\u63d0\u9ad8\u89e3\u6790\u5ea6\u4e26\u91cd\u65b0\u5553\u52d5\u61c9\u7528\u7a0b\u5f0f" },
              { "MSG5", "\u87a2\u5e55\u89e3\u6790\u5ea6\u592a\u5c0f" },
              {
               "MSG6",
               "For optimum performance and proper screen refreshing, it may be necessary to set the Windows XP theme to Classic style." },
              { "MSG7", "Warning" },
              { "MSG8", "Do not show it again." },
              { "MSG9", "OK" },

              { "PRINT_OPT_1", "\u6253\u5370\u9078\u64c7" },
              { "PRINT_OPT_2", "\u5305\u542b\u984c\u982d" },
              { "PRINT_OPT_3", "\u5305\u542b\u6a19\u984c\u9801" },
              { "PRINT_OPT_4", "\u7de8\u8f2f" },
              { "PRINT_OPT_5", "\u984c\u982d\u6a19\u8b58\u6bb5" },
              { "PRINT_OPT_6", "\u7121" },
              // should be localized
              { "PRINT_OPT_7", "Corning" },
              // should be localized
              { "PRINT_OPT_8", "Anritsu" },
              { "PRINT_OPT_9", "\u81ea\u5b9a\u7fa9" },
              { "PRINT_OPT_10", "\u700f\u89bd" },
              { "PRINT_OPT_11", "\u984c\u982d\u6a19\u8b58\u9078\u64c7" },

              { "TITLE_PAGE_1", "\u6a19\u984c\u9801\u914d\u7f6e" },
              { "TITLE_PAGE_2", "\u9801\u6a19\u984c:" },
              { "TITLE_PAGE_3", "\u6a19\u984c" },
              { "TITLE_PAGE_4", "\u5305\u542b\u5100\u9336\u4fe1\u606f" },
              { "TITLE_PAGE_5", "\u5100\u9336\u4fe1\u606f" },
              { "TITLE_PAGE_6", "\u6bb51 \u6a19\u984c:" },
              { "TITLE_PAGE_7", "\u6bb51 \u689d\u76ee" },
              { "TITLE_PAGE_8", "\u6bb52 \u6a19\u984c:" },
              { "TITLE_PAGE_9", "\u6bb52 \u689d\u76ee" },
              { "TITLE_PAGE_10", "\u8a3b\u91cb" },
              { "TITLE_PAGE_11", "\u8f09\u5165" },
              { "TITLE_PAGE_12", "\u4fdd\u5b58" },
              { "TITLE_PAGE_13", "\u6e05\u9664\u6240\u6709" },

              // This otpBayDialogChooseModule contains a text String that
              // can be localized in Chinese
              { "BAY.DLG.CHOOSE.MODULE", "\u9078\u64c7\u6e2c\u8a66\u7ce2\u584a:" },
              // This otpBayPanel2Bays contains a text String that can be
              // localized in Chinese
              { "BAY.PANEL.IDLE", "\u7a7a\u9591" },
            };

    /**
     * Returns the shared static table itself, not a copy. The final modifier only stops the field
     * from being reassigned; the array's contents can still be changed. A caller who edits an
     * element would therefore change the pairs seen by any bundle loaded from this class
     * afterwards. ListResourceBundle calls this method lazily and caches the result in its own
     * map. An edit made after the first lookup does not show up in that already loaded instance.
     */
    public Object[][] getContents() {
        // The same table is handed out on every call, because the entries are fixed at class
        // initialisation and nothing here varies by caller or by time.
        return contents;
    }
}
