/*
 * Opens the system date and time control panel and waits for it to close. Then it stores the
 * resulting time zone, refreshes the setup format display, restarts the main clock and unlocks the
 * main frame and setup.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

class RegionalSettingsThread
     extends Thread {
     public void run() {
          String dir = WinUtility.ExpandPath("%SystemRoot%") + File.
               separator + "System32";
          WinUtility.
               InvokeAndWait(
                    "rundll32.exe shell32.dll,Control_RunDLL timedate.cpl",
                    dir);
          CMA5000PropertySettings.setTimeZone(WinUtility.GetTimeZone());
          Setup.frame1Panel.updateFormatDisplay();
          MainFrame mainFrame = CMA5000.getMainFrame();
          mainFrame.clockTimer.restart();
          mainFrame.setLocked(false, false);
          Setup.setLocked(false);
     }
}
