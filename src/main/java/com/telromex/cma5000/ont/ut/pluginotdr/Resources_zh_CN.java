/*
 * Supplies the Simplified Chinese (zh_CN) message text for this plug-in package as a
 * ListResourceBundle, mapping short codes such as "A1" or "T4" to display strings.
 * ResourceBundle.getBundle picks this class by its locale suffix when that locale is requested,
 * then calls getContents to build its lookup table.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * Keys are matched as exact strings. A key absent here is sought in the parent bundle chain, and
 * getString throws MissingResourceException if no bundle has it.
 */
public class Resources_zh_CN extends ListResourceBundle {
    
    //The below is a simple 2D array of keys and values.
    //Keys are to the left, values to the right.
    static final Object[][] contents = new String[][] {

        {"A"  , "OTDR"},
        
        {"A1" , "未保存"},
        {"A2" , "错误代码"},
        {"A3" , "初始化失败"},        
        {"A4" , "接口定义语言失配"},
        {"A5" , "错误的插件"},                

        {"B"  , "型号："},
        {"B1" , "序列号："},
        {"B4" , "标定日期："},
        {"B5" , "部件号/修订："},
        {"B2" , "nm"},
        {"B3" , "dB"},
        {"B6",  "SM/MM"},
        {"B7",  "单模式"},
        {"B8",  "多模式"},
        
        {"E1" , "例外："},
        
        {"P1" , "正在初始化 ..."},
        {"P2" , "初始化完成"},
        {"P3" , "初始化失败"},
        {"S1" , "检索底板信息"},
        {"P10"   , "无法定位指定的卡"},
        
        {"T1" , ""},
        {"T2" , "请求的平均数无效"},
        {"T3" , "不允许合并范围和点距，超出了曲线的最大数据点数"},
        {"T4" , "参数选择超出范围"},
        {"T5" , "违反激光安全，不允许合并脉冲宽度和范围"},
        {"T6" , "一个测试正在进行中"},
        {"T7" , "未知错误"},                 
        {"T8" , "模块温度超出"},       
        {"T9" , "dB"},        

        {"M1" , "插件忙：OTDR 模式活动"},      
        {"M2" , "插件忙：损耗测试设置模式活动"},        
        {"M3" , "插件忙：可视故障定位器模式活动"},              
        {"M4" , "插件忙：未知模式活动"},           
    };
    
    /**
     * Returns the shared static array itself rather than a copy, and ListResourceBundle reads it
     * on first lookup; since its runtime type is String[][], storing a non-String value into it
     * would throw ArrayStoreException.
     */
    public Object[][] getContents() {
        return contents;
    }
}
