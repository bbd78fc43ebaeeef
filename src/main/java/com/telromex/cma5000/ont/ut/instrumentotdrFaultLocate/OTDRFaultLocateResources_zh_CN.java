/*
 * Supplies the Simplified Chinese (zh_CN) text for the fault-locate screens as a
 * ListResourceBundle, which ResourceBundle.getBundle picks by the locale suffix on the class name.
 * Each row pairs a short key with its translation, and the trailing comment names the matching
 * ResKeys constant.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources_zh_CN extends ListResourceBundle {

    /**
     * Lookups go by key, so row order does not matter, and D11 to D13 can sit before D5. A key
     * missing here falls back to the parent bundle.
     */
    static final Object[][] contents = new String[][]{
        {"A", "故障定位"}, // FL_TITLE
        {"A1", "单按钮自动测试"}, // FL_LONG_DESCRIPTION
        {"A2", "常规"}, // FL_GENERAL_TAB
        {"A3", "常规选项卡工具提示"}, // FL_GENERAL_TOOLTIP
        {"A4", "曲线"}, // FL_GRAPH_TAB
        {"A5", "曲线选项卡工具提示"}, // FL_GRAPH_TOOLTIP
        {"A6", "帮助"}, // FL_HELP_TAB
        {"A7", "帮助选项卡工具提示"}, // FL_HELP_TOOLTIP
        {"C", "正在设置参数"}, // AUTO_MODE_PARAMETERS
        {"D", "正在搜索故障 ... "}, // TEST_SEARCHING_FAULT
        {"D2", "摘要"}, // TEST_SUMMARY
        {"D3", "正在终止测试 ... "}, // TEST_TERMINATING
        {"D4", "正在重新启动测试 ..."}, // TEST_RESTARTING
        {"D11", "测试正在进行"}, // TEST_IN_PROGRESS
        {"D12", "测试完成"}, // TEST_COMPLETE
        {"D13", "测试已终止"}, // TEST_TERMINATED
        {"D5", "发现故障位于："}, // TEST_FAULT_FOUND
        {"D6", "超出了动态范围"}, // TEST_DR_FAULT_ERROR
        {"D7", "超出了距离范围"}, // TEST_DIST_FAULT_ERROR
        {"D8", "端到端损耗："}, // TEST_END_TO_END
        {"D9", "预先距离："}, // TEST_PRIOR_DISTANCE
        {"D10", "正在分析 ..."}, // TEST_FAS
        {"E", "继续"}, // SOFTKEY_CONTINUE
        {"E1", "取消"}, // SOFTKEY_CANCEL
        {"E2", "查看"}, // SOFTKEY_VIEW
        {"E3", "曲线"}, // SOFTKEY_TRACE
        {"E4", "摘要"}, // SOFTKEY_SUMMARY
        {"E5", "改折射率"}, // SOFTKEY_DIALIOR
        {"S1", "分析"}, // SETUP_ANALYSIS_TITLE
        {"S2", "首选项"}, // SETUP_PREFERENCES_TITLE
        {"M3", "连接检查"}, // MSG_POOR_CONNECTION_TITLE
        {"M4", "连接不好可能导致无效的结果，\n 清洁并重连"}, // MSG_POOR_CONNECTION_MESSAGE
    };

    /**
     * ListResourceBundle calls this on the first lookup and builds its key map from these rows.
     */
    public Object[][] getContents() {
        return contents;
    }
}
