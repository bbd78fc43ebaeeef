/*
 * Supplies the Traditional Chinese (zh_TW) text for the same keys as the zh_CN table, and
 * ResourceBundle.getBundle picks it by the locale suffix on the class name.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources_zh_TW extends ListResourceBundle {

    /**
     * Each key in the zh_CN table has a row here as well, so switching between the two locales
     * changes only the wording. A constant added to ResKeys needs a row in both tables, or lookups
     * fall back to the parent bundle. The embedded \n in M4 splits the poor-connection message
     * over two lines.
     */
    static final Object[][] contents = new String[][]{
        {"A", "故障定位"}, // FL_TITLE
        {"A1", "單按鈕自動測試"}, // FL_LONG_DESCRIPTION
        {"A2", "常規"}, // FL_GENERAL_TAB
        {"A3", "常規標籤工具提示"}, // FL_GENERAL_TOOLTIP
        {"A4", "曲線"}, // FL_GRAPH_TAB
        {"A5", "曲線標籤工具提示"}, // FL_GRAPH_TOOLTIP
        {"A6", "說明"}, // FL_HELP_TAB
        {"A7", "說明標籤工具提示"}, // FL_HELP_TOOLTIP
        {"C", "正在設置參數"}, // AUTO_MODE_PARAMETERS
        {"D", "正在搜尋故障 ... "}, // TEST_SEARCHING_FAULT
        {"D2", "摘要"}, // TEST_SUMMARY
        {"D3", "正在終止測試 ... "}, // TEST_TERMINATING
        {"D4", "正在重新啟動測試 ..."}, // TEST_RESTARTING
        {"D11", "測試正在進行"}, // TEST_IN_PROGRESS
        {"D12", "測試完成"}, // TEST_COMPLETE
        {"D13", "測試已終止"}, // TEST_TERMINATED
        {"D5", "發現故障位於："}, // TEST_FAULT_FOUND
        {"D6", "超出了動態範圍"}, // TEST_DR_FAULT_ERROR
        {"D7", "超出了距離範圍"}, // TEST_DIST_FAULT_ERROR
        {"D8", "端到端損耗："}, // TEST_END_TO_END
        {"D9", "預先距離："}, // TEST_PRIOR_DISTANCE
        {"D10", "正在分析 ..."}, // TEST_FAS
        {"E", "繼續"}, // SOFTKEY_CONTINUE
        {"E1", "取消"}, // SOFTKEY_CANCEL
        {"E2", "檢視"}, // SOFTKEY_VIEW
        {"E3", "曲線"}, // SOFTKEY_TRACE
        {"E4", "摘要"}, // SOFTKEY_SUMMARY
        {"E5", "改折射率"}, // SOFTKEY_DIALIOR
        {"S1", "分析"}, // SETUP_ANALYSIS_TITLE
        {"S2", "喜好設定"}, // SETUP_PREFERENCES_TITLE
        {"M3", "連接檢查"}, // MSG_POOR_CONNECTION_TITLE
        {"M4", "光纖連接品質差，可能造成不正確的量測結果 \n請清潔及重新連結光纖"}, // MSG_POOR_CONNECTION_MESSAGE
    };

    /**
     * Returns the shared static table as it is, and ListResourceBundle builds its lookup map from
     * it on first use.
     */
    public Object[][] getContents() {
        return contents;
    }
}
