package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.help.CSH;
import javax.help.HelpSet;

class Util {

    // height on screen of the task bar
    static final int TASKBAR_HEIGHT = WinUtility.isWinTitleBarPresent()? 27 : 0;

    /**
     * The x position that puts a 1024-wide window against the right screen edge. It is negative on
     * screens narrower than 1024.
     */
    static final int POSITION_X = Toolkit.getDefaultToolkit().getScreenSize().width - 1024;

    // base package name
    static final String PACKAGE_PREFIX = "com.telromex.cma5000";

    // DOS newline character
    static final String DOS_NEWLINE = "\r\n";
    // DOS tab character
    static final String DOS_TAB = "\t";

        // does not instantiate
    private Util() {
    }

    /**
     * Get the total wattage of all amperages specified.
     */
    static float getTotalWattage
            (
            int mAmps3_3Volts,
            int mAmps5_0Volts,
            int mAmpsPlus12Volts,
            int mAmpsNeg12Volts
            )
    {
        // mA × V / 1000 gives watts, and the -12 V rail counts by magnitude. For example, 500 mA
        // at 5 V plus 100 mA at 12 V gives 3.7 W.
        return ((3.3f * mAmps3_3Volts) +
                (5.0f * mAmps5_0Volts) +
                (12.0f * mAmpsPlus12Volts) +
                (12.0f * mAmpsNeg12Volts)) / 1000.0f;
    }

    /**
     * Extract slot from SBDF (maps SBDF to location PCIA space).
     */
    static int getSBDFSlot(int sbdf) {
        // Clears only the low byte, so 0x12345678 becomes 0x12345600.
        return (sbdf & 0xffffff00);
    }

    /**
     * Extract Bus/Device/Function information from PCIA IGNORING slot.
     */
    static int getBDF(int sbdf) {
        // Keeps only bits 8-23, so 0x12345678 becomes 0x00345600.
        return (sbdf & 0x00ffff00);
    }

    /**
     * Set component's help ID and parent help set.
     *
     * @param component component to set help for
     * @param componentID unique Java help component ID
     * @param helpSet parent java help set
     */
    static void setComponentHelp(Component component, String componentID, HelpSet helpSet) {
        // Does nothing if helpSet or component is null.
        if (helpSet != null) {
            if (component != null) {
                CSH.setHelpIDString(component, componentID);
                CSH.setHelpSet(component, helpSet);
            }
        }
    }

    /**
     * Get the correct size for the UT windows.
     *
     * @return window dimension for UT
     */
    static Dimension getScreenSize() {
        Toolkit.getDefaultToolkit().getScreenSize();

        // Returns a fixed size whatever the real screen is: 1024 × 741 when the title bar is
        // present, otherwise 1024 × 768.
        return new Dimension(1024, 768 - TASKBAR_HEIGHT);
    }

    /**
     * Replace all instances of backslash in old string with two backslashes.
     */
    static String replaceBackslash(String old) {
        StringBuffer newString = new StringBuffer(old);

        // Walks backwards so an inserted backslash is never visited again, and "a\b" becomes
        // "a\\b". A null old throws.
        for (int i = newString.length() - 1;i >= 0; i--) {
            if (newString.charAt(i) == '\\') {
                newString.insert(i, '\\');
            }
        }

        return newString.toString();
    }
}
