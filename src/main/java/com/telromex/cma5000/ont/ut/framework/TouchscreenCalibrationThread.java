/*
 * Runs the touchscreen calibration program on its own thread, choosing the program and folder by
 * board type. It then unlocks the main frame and the setup once the launch call returns. Other
 * boards use Hwincal.exe from the tsharc folder, or System32 under SystemRoot when that file is
 * missing.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

class TouchscreenCalibrationThread extends Thread {
    public TouchscreenCalibrationThread() {
    }

    public void run() {
        String app;
        String dir;
        // these boards use the UPDD calibration tool
        if (JackBoard.isJackMW90010A() || JackBoard.isJackMW90012A()) {
            dir = "C:\\Program Files\\UPDD";
            app = dir + File.separator + "TBCALIB.EXE";
        }
        else {
            app = "Hwincal.exe";
            dir = "C:\\Program Files\\tsharc";
            String defaultDir =
                WinUtility.ExpandPath("%SystemRoot%") +
                File.separator + "System32";
            File dirFile = new File(dir + File.separator + app);
            if(!dirFile.exists())
            {
                dir = defaultDir;
            }
        }
        // The unlock below happens only after this call returns.
        WinUtility.InvokeAndWait(app, dir);
        // unlock the main frame and the setup
        CMA5000.getMainFrame().setLocked(false, false);
        Setup.setLocked(false);
    }
}
