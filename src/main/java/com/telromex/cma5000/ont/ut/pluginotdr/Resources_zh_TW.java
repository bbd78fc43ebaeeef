/*
 * Supplies the Traditional Chinese (zh_TW) message text for this plug-in package as a
 * ListResourceBundle, using the same short codes as the other locale bundles.
 * ResourceBundle.getBundle picks this class by its locale suffix and calls getContents to build
 * its lookup table.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * This table has no "T9" entry, so a T9 lookup under this locale falls through to the parent
 * bundle chain. If no bundle in that chain has it, getString throws MissingResourceException.
 */
public class Resources_zh_TW extends ListResourceBundle {
    
    //The below is a simple 2D array of keys and values.
    //Keys are to the left, values to the right.
    static final Object[][] contents = new String[][] {

        {"A"  , "OTDR"},
        
        {"A1" , "未儲存"},
        {"A2" , "錯誤代碼"},
        {"A3" , "起始錯誤"},        
        {"A4" , "閒置不符"},
        {"A5" , "不正確插入"},                

        {"B"  , "型號："},
        {"B1" , "序號："},
        {"B4" , "調整日期："},
        {"B5" , "零件號/修訂："},
        {"B2" , "nm"},
        {"B3" , "分貝"},
        {"B6",  "SM/MM"},
        {"B7",  "單模式"},
        {"B8",  "多模式"},
        
        {"E1" , "例外："},
        
        {"P1" , "正在初始化 ..."},
        {"P2" , "初始化完成"},
        {"P3" , "初始化失敗"},
        {"S1" , "取出底板資訊"},
        {"P10"   , "無法尋找指定卡"},
        
        {"T1" , ""},
        {"T2" , "請求之平均數無效"},
        {"T3" , "不允許合併範圍和點距，超出了曲線的最大數據點數"},
        {"T4" , "參數選擇超出範圍"},
        {"T5" , "違反雷射安全規定，不允許合併脈衝寬度和範圍"},
        {"T6" , "一個測試正在執行"},
        {"T7" , "未知錯誤"},                 
        {"T8" , "模組超溫"},       

        {"M1" , "Plugin 忙：OTDR 模式作用中"},      
        {"M2" , "Plugin 忙：損耗測試設定模式作用中"},        
        {"M3" , "Plugin 忙：可視故障尋找器模式作用中"},              
        {"M4" , "Plugin 忙：未知模式作用中"},           
    };
    
    /**
     * Returns the shared static array rather than a copy; because its runtime type is String[][],
     * any non-String value stored into it would throw ArrayStoreException.
     */
    public Object[][] getContents() {
        return contents;
    }
}
