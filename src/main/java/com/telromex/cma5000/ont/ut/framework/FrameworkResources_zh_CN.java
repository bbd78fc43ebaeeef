/*
 * Supplies simplified-Chinese (zh_CN) user-interface text for the framework as a
 * ListResourceBundle: a fixed table of key/value string pairs that ResourceBundle.getBundle picks
 * up by the locale suffix of the class name. Callers look each string up by key. The keys are
 * short codes or English phrases, grouped by comments into modules, menus, dialogs, settings,
 * themes and viewer names. Some values are left in English, and some repeat their key text
 * unchanged. Values containing {0} or {1} are patterns whose numbered slots the caller fills, for
 * instance through java.text.MessageFormat. The only code is getContents, which hands the table to
 * the base class; the base class builds its lookup map from it on first use.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, which works because the class is
 * public and has the implicit public no-argument constructor. A lookup for a key that is not in
 * this table moves on to any parent bundles for less specific locales (the plain zh bundle, then
 * the base name). If none of them has the key, the lookup throws MissingResourceException.
 */
public class FrameworkResources_zh_CN extends ListResourceBundle {
	/**
	 * Each row is a {key, value} pair, and keys are compared exactly and case-sensitively, so "a"
	 * under Talkset and "A" under the main menu are separate entries. The array's runtime type is
	 * String[][], so by array covariance storing a non-String element into it throws
	 * ArrayStoreException, and the String cast done by getString succeeds for every value. A null
	 * key or value makes the base class throw NullPointerException while it builds its map. When a
	 * key occurs in more than one row, as "q", "VFL", "LTS" and "OSA" do here, only the last row's
	 * value is kept.
	 */
	private static final Object[][] contents = new String[][]{
	// 4 CHARACTER MODULE DESCRIPTIONS

		{"SBA", "SBA"},
		{"MBA", "MBA"},
		{"LBA", "LBA"},
		{"TBA", "TBA"},
		{"LIT", "LITE"},
		{"EMPTY", "EMPTY"},
		{"OTDR", "OTDR"},
		{"OSA", "OSA"},
		{"OCA", "OCA"},
		{"LTS", "LTS"},
		{"VFL", "VFL"},
		{"CD", "CD"},
		{"ETHERNET", "ETHERNET"},
		{"ETHERNET_II", "ETHERNET II"},
		{"VIP", "VIP"},
		{"Video Inspection Probe", "\u89c6\u9891\u68c0\u67e5\u63a2\u9488"},
		{"Connector Inspection Microscope", "\u63a5\u5934\u68c0\u6d4b\u663e\u5fae\u955c"},
	// Nettest reflector constants:
		{"NETTEST_COMPANY", "Anritsu"},
		{"NETTEST_CMA5000_TITLE", "CMA5000 \u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"NETTEST_CMA4500_TITLE", "CMA4500 \u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"NETTEST_REFLECTOR_TITLE", "\u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"NETTEST_COPYRIGHT", "\u7248\u6743\u6240\u6709 2002-2009 Anritsu, Inc. \u4fdd\u7559\u6240\u6709\u6743\u5229\u3002"},
	// Anritusu reflector constants:
		{"ANRITSU_COMPANY", "Anritsu"},
		{"ANRITSU_CMA5000_TITLE", "CMA5000 \u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"ANRITSU_CMA4500_TITLE", "CMA4500 \u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"ANRITSU_MT9000_TITLE", "MT9000 Field Master"},
		{"ANRITSU_CMA5000A_TITLE", "CMA5000a \u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"ANRITSU_REFLECTOR_TITLE", "\u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"ANRITSU_MW90010A_TITLE", "MW90010A"},
		{"ANRITSU_MW90012A_TITLE", "Cable Monitor"},
		{"ANRITSU_COPYRIGHT", "\u7248\u6743\u6240\u6709 2002-2009 Anritsu, Inc. \u4fdd\u7559\u6240\u6709\u6743\u5229\u3002"},
	// Corning reflector constants:
		{"CORNING_COMPANY ", "Corning"},
		{"CORNING_MT500_TITLE", "Corning Model 500 \u4e07\u7528\u8868"},
		{"CORNING_MT450_TITLE", "MT450 \u901a\u8baf\u5a92\u8d28\u5206\u6790\u4eea"},
		{"CORNING_COPYRIGHT", "\u7248\u6743\u6240\u6709 2002-2009 Corning, Inc. \u4fdd\u7559\u6240\u6709\u6743\u5229\u3002"},

	// Corning Campaign Manager Prefix
		{"SHORT", "\u77ed"},
		{"MEDIUM", "\u4e2d"},
		{"LONG", "\u957f"},
		{"FULL", "\u5168\u90e8"},

	// Menus and Dialogs
	// Serial Port Menu
		{"EVEN", "\u5076\u6570"},
		{"ODD", "\u5947\u6570"},
		{"NONE", "\u65e0"},
		{"SPACE", "\u7a7a\u95f4"},
		{"MARK", "\u6807\u5fd7"},
		{"FLOWCONTROL_NONE", "\u65e0"},
		{"FLOWCONTROL_SOFTWARE", "\u8f6f\u4ef6"},
		{"FLOWCONTROL_HARDWARE", "\u786c\u4ef6"},

	// others
		{"ON", "\u5f00"},
		{"OFF", "\u5173"},
		{"AAAA", "{0} \u5206\u949f"},

	// Boot and Shutdown Dialogs
		{"BB1", "\u542f\u52a8"},
		{"BB2", "\u521d\u59cb\u5316\u5b8c\u6210"},

	// Menu: Main
		{"A", "\u5e2e\u52a9"},
		{"A1", "\u684c\u9762"},
		{"AQ", "\u6240\u6709\u6d3b\u52a8\u6d4b\u8bd5\u5c06\u88ab\u7ec8\u6b62.\n\u6240\u6709\u672a\u4fdd\u5b58\u7ed3\u679c\u4f1a\u4e22\u5931.\n\n\u786e\u5b9a\u5417?"},
		{"AR", "\u9000\u51fa\u684c\u9762"},
		{"AS", "\u662f\u5426\u786e\u5b9a\uff1f"},
		{"AT", "\u91cd\u65b0\u542f\u52a8"},
		{"AU", "\u662f\u5426\u786e\u5b9a\uff1f"},
		{"AV", "\u5173\u95ed\u7535\u6e90"},
		{"AVPRT1", "\u6ca1\u6709\u5b89\u88c5\u6253\u5370\u673a"},
		{"AVPRT2", "\u6253\u5370\u5931\u8d25"},
		{"AVPRT3", "\u6253\u5370\u5c4f\u5e55\u5df2\u9009\u5b9a\u3002\u662f\u5426\u786e\u5b9a\uff1f"},
		{"AVPRT4", "\u6253\u5370\u5c4f\u5e55"},
		{"AW", "\u4e3b\u83dc\u5355"},
		{"AX", "\u6b63\u5728\u521d\u59cb\u5316..."},
		{"AY", "\u6682\u505c"},
		{"AVPRT5", "\u4e0d\u80fd\u5f00\u59cb! \u4e0d\u80fd\u6709\u66f4\u591a"},
		{"AVPRT6", "\u4eea\u8868\u80fd\u540c\u65f6\u8fd0\u884c."},
		{"AVPRT7", "\u4e0d\u80fd\u5f00\u59cb! \u6240\u6709\u6a21\u5757\u88ab\u5176\u4ed6\u4eea\u8868\u4f7f\u7528"},
		{"AVPRT8", "\u9000\u51fa\u201d"},
		{"AVPRT9", "\u8bf7\u7b49\u5f85...."},
		{"AVPRT10", "\u9009\u62e9\u6a21\u5757"},
		{"AVPRT11", "\u9009\u62e9\u9605\u8bfb\u5668"},
		{"AVPRT12", "Cannot create viewer! Maximum number of viewers has been reached."},
		{"AVPRT13", "Cannot create viewer! Can only have one distinct viewer at any time."},

	// Menu: Power
		{"BAT1", "\u7535\u6c60\u5145\u7535\u91cf"},
		{"BAT2", "\u7535\u6c60 1"},
		{"BAT4", "\u7a7a\u7f3a"},
		{"BAT5", "\u5b58\u5728"},
		{"BAT9", "\u68c0\u67e5\u7535\u6c60"},
		{"BAT3", "\u7535\u6c60 2"},
		{"BAT6", "\u7535\u6c60 {0}: \u5b58\u5728"},
		{"BAT7", "\u7535\u6c60 {0}\uff1a\u7a7a\u7f3a"},
		{"BAT8", "\u7535\u6c60 {0}\uff1a\u68c0\u67e5\u7535\u6c60"},
		{"BAT10", "\u7535\u6c60"},
		{"BAT11", "fault"},
		{"BAT12", "Battery {0}: fault"},

	// Dialog: Confirmation
		{"G", "\u786e\u5b9a"},
		{"G1", "\u53d6\u6d88"},
		{"G2", "\u5173\u4e8e"},
		{"G3", "\u9ed8\u8ba4"},

	// Dialog: Bay Adapter

		{"BAY1", "{0} Bay \u9002\u914d\u5668"},
		{"BAY2", "{0} W \u7535\u6e90"},
		{"BAY3", "\u5b8c\u6210"},

	// Dialog: Browser context menu

		{"H", "\u590d\u5236"},
		{"I", "\u526a\u5207"},
		{"J", "\u683c\u5f0f\u5316\u8f6f\u76d8"},
		{"K", "\u5220\u9664"},
		{"L", "\u591a\u91cd\u9009\u62e9"},
		{"M", "\u7c98\u8d34"},
		{"N", "\u65b0\u5efa\u6587\u4ef6\u5939"},
		{"O", "\u91cd\u547d\u540d"},
		{"P", "\u5168\u9009"},
		{"Q", "\u9000\u51fa"},

	// Dialogs: Options Browser

		{"R", "{0} \u4e2a\u5bf9\u8c61"},
		{"S", "{0} \u4e2a\u5bf9\u8c61\uff08\u78c1\u76d8\u53ef\u7528\u7a7a\u95f4\uff1a{1}MB\uff09"},
		{"T", "{0} KB"},
		{"H2", "\u5fd9..."},
		{"EX1", "\u540d\u79f0"},
		{"EX2", "\u7c7b\u578b"},
		{"EX3", "\u5927\u5c0f"},
		{"EX4", "\u603b\u8ba1\u5927\u5c0f"},
		{"EX5", "\u53ef\u7528\u7a7a\u95f4"},
		{"EX6", "\u51c6\u5907\u5199\u5165\u5149\u76d8\u7684\u6587\u4ef6"},
		{"EX7", "\u5149\u76d8\u4e2d\u5f53\u524d\u5b58\u5728\u7684\u6587\u4ef6"},
		{"EX8", "\u523b\u5f55\u5149\u76d8"},
		{"EX9", "\u5168\u90e8"},
		{"EX10", "\u8fc7\u6ee4\u5668"},
		{"EX11", "\u53d1\u5c04"},
		{"U", "ROOT"},
		{"V", "\u91cd\u547d\u540d \"{0}\""},
		{"W", "\u65b0\u540d\u79f0\uff1a "},
		{"X", "\u6587\u4ef6\u5939 {0} \u6ca1\u6709\u91cd\u547d\u540d\u3002\u8bf7\u9a8c\u8bc1\u65b0\u540d\u79f0\u662f\u5426\u6709\u6548\u3002"},
		{"Y", "\u6587\u4ef6 {0} \u6ca1\u6709\u91cd\u547d\u540d\u3002\u8bf7\u9a8c\u8bc1\u65b0\u540d\u79f0\u662f\u5426\u6709\u6548\u3002"},
		{"Z", "\u9519\u8bef"},

	// Dialog: Talkset

		{"a", "Talkset"},
		{"a1", "Talkset"},
		{"a2", "\u5b8c\u6210"},
		{"a3", "\u5f00"},
		{"a4", "\u5173"},
		{"a5", "\u547c\u53eb"},
		{"a6", "\u6700\u5c0f\u5316"},
		{"a7", "\u97f3\u91cf"},
		{"a8", "VOX"},

	// Dialog: OTDR Fibre

		{"t0", "\u5149\u6e90"},
		{"t1", "\u5149\u6e90"},
		{"t2", "\u5b8c\u6210"},
		{"t3", "\u5f00"},
		{"t4", "\u5173"},

	// General Module Messages
		{"v", "\u5916\u8bbe"},
		{"w", "\u53d1\u73b0"},

	// Plug and Play
		{"b", "\u8fde\u63a5"},
		{"c", "\u5b8c\u6210"},
		{"d", "\u8f6e\u8be2"},
		{"e", "\u4f20\u9012"},
		{"f", "\u6b63\u5728\u8bb0\u5f55"},
		{"g", "\u6b63\u5728\u68c0\u6d4b\u786c\u76d8\u9a71\u52a8\u5668"},
		{"h", "\u6b63\u5728\u68c0\u6d4b\u8f6f\u76d8\u9a71\u52a8\u5668"},
		{"i", "\u6b63\u5728\u68c0\u6d4b\u5149\u76d8\u9a71\u52a8\u5668"},
		{"j", "\u6b63\u5728\u68c0\u6d4b USB \u8bbe\u5907"},
		{"k", "\u6b63\u5728\u68c0\u6d4b\u5185\u5b58"},
		{"l", "USB"},
		{"m", " \u603b\u8ba1 RAM"},
		{"n", "\u6b63\u5728\u68c0\u6d4b PS2 \u9f20\u6807"},
		{"o", "\u6b63\u5728\u68c0\u6d4b PS2 \u952e\u76d8"},
		{"p", "\u6b63\u5728\u68c0\u6d4b\u4e32\u53e3"},
		{"q", "\u6b63\u5728\u68c0\u6d4b\u5e76\u53e3"},
		{"r", "\u6b63\u5728\u68c0\u6d4b\u5361\u603b\u7ebf"},
		{"q", "\u6b63\u5728\u68c0\u6d4b\u5e76\u53e3"},
		{"q", "\u6b63\u5728\u68c0\u6d4b\u5e76\u53e3"},
		{"s", "\u9f20\u6807"},
		{"t", "\u952e\u76d8"},
		{"u", "\u5361\u603b\u7ebf"},

	// About Form
		{"AA", "\u5e38\u89c4"},
		{"AA1", "\u67e5\u770b\u5668"},
		{"AB", "\u5de5\u7a0b"},
		{"AB1", "\u5173\u4e8e"},

	// Dialog: Save changes message box
		{"CC1", "\u4fdd\u5b58"},


	// Dialog: System Info

		{"CC2", "\u7248\u672c\u4fe1\u606f"},
		{"HW1", "\u786c\u4ef6\u4fe1\u606f"},
		{"HW2", "\u4e3b\u673a\u4fe1\u606f "},

		{"HW3", "MAC: "},
		{"HW4", "IP: "},
		{"HW5", "\u5e8f\u5217\u53f7: "},
		{"HW6", "\u90e8\u4ef6\u53f7: "},
		{"HW7", "\u6a21\u5757: "},
		{"HW8", "\u5df2\u5b89\u88c5\u7684\u8d2d\u4e70\u9009\u9879:"},
		{"HW9", "\u672a\u5b89\u88c5\u7684\u8d2d\u4e70\u9009\u9879:"},
		{"HW10", "Triveni MPEG \u5206\u6790\u8f6f\u4ef6"},
		{"HW11", " (\u65e0\u6548\u6309\u952e)"},
		{"HW12", "\u7f51\u7ebf\u5df2\u62d4\u6389."},

	// Dialog: Keyboard

		{"AAG", "\u952e\u76d8"},
		{"KB1", "Bksp"},
		{"KB2", "Del"},

	// Start Up Dialog

		{"AC", "\u63d2\u4ef6"},
		{"AD", "\u53d1\u73b0"},
		{"AE", "\u8fde\u63a5"},
		{"AF", "\u8f6e\u8be2 [{0}]"},
		{"AG", "\u6784\u9020"},
		{"AH", "\u521d\u59cb\u5316"},
		{"AI", "\u72b6\u6001"},
		{"AJ", "\u5b8c\u6210"},
		{"AM1", "\u521d\u59cb\u5316\u8d85\u65f6"},
		{"AK", "\u6b63\u5728\u521d\u59cb\u5316"},
		{"AM4", "\u6b63\u5728\u9a8c\u8bc1\u7248\u672c"},
		{"AL", "\u521d\u59cb\u5316\u5931\u8d25"},
		{"AM", "\u521d\u59cb\u5316\u5b8c\u6210"},
		{"AM2", "\u7248\u672c\u9a8c\u8bc1"},
		{"AM3", "\u5347\u7ea7\u72b6\u6001"},
		{"AM5", "\u5347\u7ea7\u5931\u8d25"},
		{"AM6", "\u7248\u672c\u964d\u7ea7\u5931\u8d25"},
		{"AM7", "\u7248\u672c\u964d\u7ea7\u72b6\u6001"},
		{"AN", "\u53d1\u73b0\u63d2\u4ef6"},
		{"AO", "\u5df2\u521d\u59cb\u5316"},

	// Applications Dialog

		{"AP", "\u5b9e\u7528\u7a0b\u5e8f"},
		{"AP1", "OTP"},
		{"AP2", "\u5e2e\u52a9"},
		{"AP3", "\u9879\u76ee"},
		{"AP4", "\u6d4b\u8bd5\u8ba1\u5212"},

	// OnScreen Keyboard

		{"AAH", "\u952e\u76d8"},
		{"AAI", "\u5341\u8fdb\u5236\u8f93\u5165\u952e\u76d8"},
		{"AAJ", "\u5341\u516d\u8fdb\u5236\u8f93\u5165\u952e\u76d8"},

	// File Naming Dialog
		{"AFN01", "\u6269\u5c55\u540d"},
	// Settings
		{"AAAJ0", "\u7cfb\u7edf"},
		{"AAAJ1", "\u7528\u6237\u754c\u9762"},
		{"AAAJ2", "\u542f\u52a8\u9009\u9879"},
		{"AAAJ3", "\u7701\u7535\u9009\u9879"},
		{"AAAJ4", "\u4e32\u884c\u901a\u8baf"},
		{"AAAJ5", "\u65f6\u95f4/\u65e5\u671f\u663e\u793a\u683c\u5f0f"},
		{"AAAJ6", "\u8f6f\u952e\u4f4d\u7f6e"},
		{"AAAJ7", "\u989c\u8272\u65b9\u6848"},
		{"AAAJ8", "\u81ea\u52a8\u53d1\u5c04"},
		{"AAAJ9", "\u7535\u6e90\u6062\u590d\u5931\u8d25"},
		{"AAAJ10", "\u81ea\u52a8\u5173\u95ed\u7535\u6e90"},
		{"AAAJ11", "\u5c4f\u5e55\u4fdd\u62a4\u7a0b\u5e8f"},
		{"AAAJ12", "\u7aef\u53e3\u53c2\u6570"},
		{"AAAJ13", "\u6d41\u91cf\u63a7\u5236"},
		{"AAAJ14", "\u6253\u5370\u673a\u914d\u7f6e"},
		{"AAAJ15", "\u5c5e\u6027"},
		{"AAAJ16", "\u5de6"},
		{"AAAJ17", "\u53f3"},
		{"AAAJ18", "\u542f\u7528"},
		{"AAAJ19", "\u533a\u57df"},
		{"AAAJ20", "\u6ce2\u7279\uff1a "},
		{"AAAJ21", "\u5947\u5076\u6821\u9a8c\uff1a "},
		{"AAAJ22", "\u505c\u6b62\u4f4d\uff1a "},
		{"AAAJ23", "\u6570\u636e\u4f4d\uff1a "},
		{"AAAJ25", "\u6a2a\u5411\uff1a "},
		{"AAAJ24", "\u7eb5\u5411\uff1a "},
		{"AAAJ26", "\u7eb8\u5f20\uff1a "},
		{"Letter", "\u4fe1\u7eb8"},
		{"A4", "A4"},
		{"AAAJ30", "\u89e6\u6478\u5c4f"},
		{"AAAJ27", "\u6dfb\u52a0\u6253\u5370\u673a"},
		{"AAAJ31", "IrDA \u7535\u6e90"},
		{"AAAJ32", "\u9009\u7528"},
		{"AAAJ33", "\u4f7f\u7528\u7f8e\u56fd\u952e\u76d8\u5e03\u5c40"},
		{"AAAJ48", "\u652f\u6301\u591a\u5e94\u7528"},
		{"AAAJ34", "\u5e94\u7528\u8bed\u8a00\u8bbe\u7f6e"},
		{"AAAJ35", "\u4e3a\u4e86\u4f7f\u7528\u65b0\u8bed\u8a00\u8bbe\u7f6e\u9700\u8981\u91cd\u65b0\u542f\u52a8"},
		{"AAAJ36", "\u60f3\u73b0\u5728\u91cd\u542f\u5417?"},
		{"AAAJ37", "\u65e5\u671f\u548c\u65f6\u95f4"},
		{"AAAJ40", "\u8fdc\u7a0b\u63a7\u5236"},
		{"AAAJ41", "\u5e2e\u52a9"},
		{"AAAJ42", "\u81ea\u52a8\u6682\u505c"},
		{"AAAJ43", "\u9664\u9519"},
		{"AAAJ44", "\u663e\u793a\u6d3b\u52a8\u7535\u6c60"},
		{"AAAJ45", "\u4e32\u53e3\u63d2\u4ef6\u521d\u59cb\u5316"},
		{"AAAJ46", "Windows \u684c\u9762"},
		{"AAAJ47", "OTP"},
		{"AAAJ49", "Brightness/Volume Control"},
		{"AAAJ50", "Remote IP Address:"},
	// Scan for available plugins
		{"AAA", "\u5e94\u7528\u7a0b\u5e8f"},
		{"AAB", "\u53d1\u73b0"},
		{"AAC", "\u53d1\u73b0"},
		{"AAD", "\u6784\u9020 {0}\uff0c\u5171 {1}"},
		{"AAE", "\u914d\u7f6e"},
		{"AAF", "\u5b8c\u6210"},
		{"AAAF", "\u53d6\u6d88"},
		{"AAAG", "\u5b8c\u6210"},
		{"AAAH", "\u4e0b\u4e00\u6b65 >>"},
		{"AAAI", "<< \u8fd4\u56de"},
		{"AAAA1", "\u6b63\u5728\u521d\u59cb\u5316..."},
		{"AAAAx1", "\u6253\u5f00"},
		{"AAAAx2", "\u4fdd\u5b58"},
	// Theme Names
		{"Default.theme", "\u9ed8\u8ba4"},
		{"Green Apple.theme", "\u7eff\u82f9\u679c\u8272"},
		{"Aqua.theme", "\u6d45\u7eff\u8272"},
		{"Night.theme", "\u591c\u665a\u8272"},
		{"Midnight.theme", "\u5348\u591c\u8272"},
		{"Twilight.theme", "\u9ece\u660e\u8272"},
		{"Green in Blue.theme", "\u84dd\u7eff\u8272"},
		{"Ocean.theme", "\u6d77\u6d0b\u7eff\u8272"},
		{"Cobalt.theme", "\u6df1\u84dd\u8272"},
		{"Ultramarine.theme", "\u6781\u6df1\u84dd\u8272"},
		{"Emerald.theme", "\u7fe0\u7eff\u8272"},
		{"Orange Crush.theme", "\u6854\u8272"},
		{"Grape.theme", "\u6df1\u7d2b\u8272"},
		{"Scarlet.theme", "\u7329\u7ea2\u8272"},
		{"Slate Blue.theme", "\u7070\u84dd\u8272"},
	// Module - Campaign
		{"CCP00", "\u5149\u7ea4\u6570\uff1a "},
		{"CCP01", "\u957f\u5ea6\uff1a "},
		{"CCP02", "\u7c98\u63a5\u6570\uff1a "},
		{"CCP03", "\u9884\u671f"},
	// Module - Basic
		{"GEN1", "\u5168\u9009"},
		{"GEN2", "\u5168\u90e8\u6e05\u9664"},
	// Testcard descriptions
		{"OTA","OTA"},
		{"XTA","XTA"},
		{"ORL","ORL"},
		{"PMD","PMD"},
		{"UTILITIES","\u5b9e\u7528\u7a0b\u5e8f"},
		{"10GIGE","10GIGE"},
		{"FIBRECHANNEL","FIBRECHANNEL"},
		{"CNTRL1", "\u5929"},
		{"AP5","\u8bbe\u7f6e\u4e2d\u6ca1\u6709\u542f\u7528\u4efb\u4f55\u67e5\u770b\u5668\u3002"},
		{"AP6","\u6ca1\u6709\u53d1\u73b0\u4efb\u4f55\u6a21\u5757\u3002"},
		{"TSP1","\u67e5\u770b\u5668\u4e2d\u7684\u66f4\u6539\u53ea\u80fd\u5728\u4e0b\u6b21\u91cd\u65b0\u542f\u52a8\u65f6\u751f\u6548"},

		{"AFN02", "\u5f00\u59cb\uff1a"},
		{"AFN03", "\u53ef\u9009\uff1a"},
		{"AFN04", "\u6269\u5c55\uff1a"},
		{"AFN05", "\u6570\u5b57\uff1a"},
		{"AFN06", "\u91cd\u590d\uff1a"},
		{"AFN07", "\u57fa\u672c\u6587\u4ef6\u540d\uff1a"},
		{"AFN08", "\u8def\u5f84\u548c\u6587\u4ef6\u540d\uff1a"},
		{"AFN09", "\u9009\u62e9\u4e00\u4e2a\u6587\u4ef6\u5939\u4ee5\u4fbf\u5c06\u6587\u4ef6\u5b58\u50a8\u5230\u5176\u4e2d"},
		{"AFN10", "A->B"},
		{"AFN11", "B->A"},
		{"AFN12", "\u8bbe\u7f6e\u8def\u5f84"},
		{"AFN13", "\u8bbe\u7f6e\u6d3b\u52a8"},
		{"AFN14", "\u7ad9\u70b9 A"},
		{"AFN15", "\u7ad9\u70b9 B"},
		{"AFN16", "\u65b9\u5411"},
		{"AFN17", "DOS 8.3 \u683c\u5f0f"},
		{"AFN18", "\u5e8f\u5217\u9009\u9879"},
		{"AFN19", "\u53ef\u9009\u5b57\u6bb5"},
		{"AFN20", "\u5b89\u6392\u5b57\u6bb5\u4ee5\u683c\u5f0f\u5316\u6587\u4ef6\u540d"},
		{"AFN21", "\u8def\u5f84"},
		{"AFN22", "\u8def\u5f84\u548c\u6587\u4ef6\u540d"},
		{"AFN23", "\u57fa\u672c\u6587\u4ef6\u540d\u6a21\u677f"},
		{"AFN24", "\u4ece \ufffd \u5230"},
		{"AFN25", "\u6ce2\u957f"},
		{"AFN26", "\u5e8f\u5217"},

		{"E", "\u63a2\u6d4b\u5668"},

	// Dialog: Save changes
		{"CC3", "\u6587\u4ef6\uff1a"},
		{"CC4", "\u672a\u4fdd\u5b58"},
		{"CC5", "\u9519\u8bef"},
		{"CC6", "\u63a7\u5236\u5668"},
		{"CC7", "\u63d2\u67b6\u9002\u914d\u5668"},
		{"CC8", "\u7535\u6e90"},
		{"CC9", "\u901a\u8bdd\u673a"},
		{"CC10", "\u5e8f\u5217\u53f7\uff1a"},
		{"CC11", "\u90e8\u4ef6\u53f7\uff1a"},
		{"CC12", "\u578b\u53f7\uff1a"},

	// Viewer Names
		{"Adobe Acrobat Reader","Adobe Acrobat Reader"},
		{"Adobe Acrobat PDF Reader","Adobe Acrobat PDF Reader"},

		{"FibreChannelViewer", "FibreChannelViewer"},
		{"Fibre Channel Viewer", "\u5149\u7ea4\u901a\u9053\u67e5\u770b\u5668"},

		{"FibreChannelLinkTest", "FibreChannelLinkTest"},
		{"Fibre Channel Link Test", "\u5149\u7ea4\u901a\u9053\u8fde\u7ebf\u6d4b\u8bd5"},

		{"FibreChannelAnalyzer", "FibreChannelAnalyzer"},
		{"Fibre Channel Analyzer", "\u5149\u7ea4\u901a\u9053\u5206\u6790\u4eea"},

		{"NetWorks", "\u7f51\u7edc"},

		{"Anritsu NetWorks", "Anritsu \u7f51\u7edc"},

		{"SoftView", "SoftView"},
		{"Corning SoftView", "Corning SoftView"},
		{"Standard", "\u6807\u51c6"},
		{"VFL", "VFL"},
		{"Fault Locate", "\u6545\u969c\u5b9a\u4f4d"},
		{"AMW", "AMW"},
		{"LTS", "LTS"},
		{"Transmitter Utility", "\u53d1\u9001\u5668\u5b9e\u7528\u7a0b\u5e8f"},
		{"Phase CD", "\u76f8\u4f4d CD"},
		{"ORL Application", "ORL \u5e94\u7528"},
		{"OTDR CD", "OTDR CD"},
		{"TGEN", "TGEN"},
		{"RFC2544", "RFC2544"},
		{"Ping", "Ping"},
		{"Reflector", "\u53cd\u5c04\u5668"},
		{"PMD 160", "PMD 160"},
		{"OSA", "OSA"},
		{"Ethernet Monitor", "\u4ee5\u592a\u7f51\u76d1\u89c6\u5668"},
		{"TSP2","\u542f\u7528\u7684\u67e5\u770b\u5668"},
		{"POPPDF0","\u53e6\u5b58 PDF \u6587\u4ef6"},
		{"POPPDF1","\u5199\u5165"},
		{"POPPDF2","\u6587\u4ef6\u540d\uff1a"},
		{"POPPDF3","\u8bf7\u9009\u62e9\u4e00\u4e2a\u6587\u4ef6\u5939"},
		{"POPPDF4","\u8bf7\u8f93\u5165\u4e00\u4e2a\u6587\u4ef6\u540d"},
		{"POPPDF5","\u6587\u4ef6\u540d\u5df2\u5b58\u5728\u3002\u662f\u5426\u8986\u76d6\uff1f"},

		{"POPPDF6","The combined file name and path length for the PDF file is \nlimited to 127 characters. Please change path and/or file name."},

		{"EX12","\u65b0\u6587\u4ef6\u5939\u540d\uff1a"},
		{"EX13","\u5b58\u5728\u4f4d\u7f6e"},
		{"EX14","\u8bf7\u8f93\u5165\u5176\u4ed6\u540d\u79f0"},
		{"EX15","\u6587\u4ef6\u5939\u540d\u51b2\u7a81"},
		{"MSG1","\u91cd\u65b0\u542f\u52a8"},
		{"MSG2","\u53d1\u73b0\u65b0\u786c\u4ef6"},
		{"MSG3","\u8fd0\u884c\u672c\u8f6f\u4ef6\u81f3\u5c11\u9700\u8981 1024*768 \u5c4f\u5e55\u5206\u8fa8\u7387"},
		{"MSG4","\u8bf7\u63d0\u9ad8\u5206\u8fa8\u7387\u5e76\u91cd\u65b0\u542f\u52a8\u5e94\u7528\u7a0b\u5e8f"},
		{"MSG5","\u5c4f\u5e55\u5206\u8fa8\u7387\u592a\u5c0f"},
    {"MSG6", "For optimum performance and proper screen refreshing, it may be necessary to set the Windows XP theme to Classic style."},
		{"MSG7", "Warning"},
		{"MSG8", "Do not show it again."},
		{"MSG9", "OK"},

		{"PRINT_OPT_1","\u6253\u5370\u9009\u62e9"},
		{"PRINT_OPT_2","\u5305\u542b\u9898\u5934"},
		{"PRINT_OPT_3","\u5305\u542b\u6807\u9898\u9875"},
		{"PRINT_OPT_4","\u7f16\u8f91"},
		{"PRINT_OPT_5","\u9898\u5934\u6807\u8bc6\u6bb5"},
		{"PRINT_OPT_6","\u65e0"},
		{"PRINT_OPT_7","Corning"},
		{"PRINT_OPT_8","Anritsu"},
		{"PRINT_OPT_9","\u81ea\u5b9a\u4e49"},
		{"PRINT_OPT_10","\u6d4f\u89c8"},
		{"PRINT_OPT_11","\u9898\u5934\u6807\u8bc6\u9009\u62e9"},
		{"TITLE_PAGE_1","\u6807\u9898\u9875\u914d\u7f6e"},
		{"TITLE_PAGE_2","\u9875\u6807\u9898:"},
		{"TITLE_PAGE_3","\u6807\u9898"},
		{"TITLE_PAGE_4","\u5305\u542b\u4eea\u8868\u4fe1\u606f"},
		{"TITLE_PAGE_5","\u4eea\u8868\u4fe1\u606f"},
		{"TITLE_PAGE_6","\u7b2c1\u8282 \u6807\u9898:"},
		{"TITLE_PAGE_7","\u7b2c1\u8282 \u6761\u76ee"},
		{"TITLE_PAGE_8","\u7b2c2\u8282 \u6807\u9898:"},
		{"TITLE_PAGE_9","\u7b2c2\u8282 \u6761\u76ee"},
		{"TITLE_PAGE_10","\u6ce8\u91ca"},
		{"TITLE_PAGE_11","\u52a0\u8f7d"},
		{"TITLE_PAGE_12","\u4fdd\u5b58"},
		{"TITLE_PAGE_13","\u6e05\u9664\u6240\u6709"},

	//Bay
		{"BAY.DLG.CHOOSE.MODULE", "\u9009\u62e9\u6d4b\u8bd5\u6a21\u5757:"},
		{"BAY.PANEL.IDLE", "\u7a7a\u95f2"}
		};
	/**
	 * Widens the protected abstract method of ListResourceBundle to public, which Java allows for
	 * an override. It returns the shared static array itself, not a copy. The base class reads it
	 * once per bundle instance, when the first lookup builds its internal key map, and every later
	 * lookup uses that map. If a value is formatted with MessageFormat, a pattern such as BAT6's
	 * given the argument 2 yields the text with 2 in place of {0}. A literal apostrophe added to
	 * such a pattern must be written as two apostrophes, or MessageFormat treats it as a quote.
	 */
	public	Object[][] getContents() {
		return contents;

    }
};
