package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese texts, selected by the "_zh_CN" suffix. For keys absent here, lookup tries a
 * "_zh" bundle if one exists, then the base bundle.
 */
public class OTDRClassicResources_zh_CN extends ListResourceBundle {
	/**
	 * Pairs of {key, text}, with keys matching the other locales. The "\n" inside the PON message
	 * is part of the text and splits it into two lines.
	 */
	private static final Object[][] contents = new String[][] {  
	// main window text
	{"IN1", "专家模式"},
	{"IN2", "典型的 OTDR 测试"},


	// tabs
	{"T1", "曲线"},
	{"T2", "分析"},
	{"T3", "文件管理器"},   
	{"T4",	"帮助"},

	// tab tool tips
	{"TT1", "主图形"},
	{"TT2", "带有事件表的图形"},
	{"TT3",	"保存、隐藏、显示、放置、成为主曲线"},
	{"TT4",	"OTDR 帮助"},
 
	// main window  - soft buttons
	// Pressing button in idle mode starts an automatic test *with default parms*
	// Pressing Shift button in idle mode measures with current otdr parms setup (ones displayed in parm boxes)
	// Pressing button in running mode stops/aborts current test
	{"I1", "按"},
	{"I2", "进行自动测试"},
	{"I3", "以使用当前设置"},
	{"I4", "以停止"},

//	In Analysis Mode - line 1
	{"SL11", "移动"},
	{"SL21", "分析"},	
	{"SL22", "上一个"},
	{"SL23", "下一个"},
	{"SL24", "事件"},
	
	{"SL26-01", "摘要"},
	{"SL26-02", "改折射率"},
	{"SL26-03", "事件"},
	{"SL25", "轮换"},
	{"SL26", "主曲线"},
	{"SL26-04", "应用"},
	{"SL26-05", "Template"},

//	In Analysis Mode - line 2
	{"SL27", "上一个"},
	{"SL28", "下一个"},
	{"SL29", "退出"},
	{"SL30", "事件"},
	

	// soft buttons list menu items
	{"SLS1", "移动"},
	{"SLS2", "重置"},
	{"SLS3", "取消"},
	{"SLS4",	"退出"},	
	{"SLS5", "水平"},
	{"SLS6",	"垂直"},
	{"SLS7",	"两者"},
	
	// Evaluate Menu
	{"SLA1", "计算 ORL"},
	{"SLA2", "衰减"},
	{"SLA3", "在 A"},
	{"SLA4", "曲线"},
	{"SLA5", "清除衰减"},
	{"SLA6", "RT 增益"},
	{"SLA7", "高"},
	{"SLA8", "低"},
	
	// details (and soft button and list menu and trip buffalo)
	// more
	{"SL1", "更多..."},
	{"SL4", "返回..."},
	
	// temp on/off buttons
	{"SL2", "开"},
	{"SL3", "关"},
	
	// ---------------------------trace menu window
	{"MS3", "加载"},  		  	// load soft (file) button
	{"MS7", "从曲线"},  		// "menuMSLoadOverlays", - load a trace as an overlay
	{"MS8", "适配参数"},   			// "menuMSDiscardSetup", - disregard instrument setup associated with a trace
	{"MS4", "从曲线"},   	//sub button choice for overlay

	{"MS6", "自定义标题"},
	{"MS9", "主曲线"},
	{"MS10", "标准"},
	{"MS11", "标题"},

	{"MSM1", "请选择一条曲线"}, 							//msgTraceSelectTrace
	{"MSM2", "对不起！不能加载一个目录"}, 				//msgTraceCantLoadDir
	{"MSM3", "请只选择一条曲线作为主要曲线。可以加载多个覆盖。"}, //msgTraceSelectOnePrimary
	{"MSM4", "请选择一个需要加载的自定义标题"},//msgTraceSelectDefaultHeader
	{"MSM5", "请只选择一个自定义标题"},//msgTraceSelectOneDefaultHeader
	

	
	// -------------------------utilities (and setup)
	// main
	{"SU1", "首选项"},
	{"SU2", "自动功能"},
	{"SU3", "自动文件名"},
	
	// preferences
	{"SU4", "分析"},			//analysis
	{"SU5", "激光设置"},	//laser setup
	{"SU6", "配置"},   //setups

	//Messages
	{"M1", "错误"},
	{"M2", "不支持测试功能"},  //Selected test is not supported
	{"M3", "不支持预览"},   		//Save Preview and Report are not supported

	// Smart Test Fiber Module - STFM
	{"STFM1", "检测到适当的 STFM"},
	{"STFM2", "使用智能测试光纤模块"},
 	{"STFM3", "最佳 ORL 计算设置"},
 	{"STFM4", "推荐：5 微秒，高清晰度脉冲及全曲线衰减"},
 	
 	


 	// PON related messages
	{"PON_TEST_RUNNING_TITLE", "测试未完成"},
	{"PON_TEST_RUNNING_MSG", "警告！如果你中途停止测试，结果会丢失。\n你确定要停止测试吗（OK）或取消？"},	
 	
 

	
	};
	

	/**
	 * Returns the same static table on every call. ListResourceBundle builds its key map from it.
	 */
	public Object[][] getContents() {
	return contents;
	}
}
