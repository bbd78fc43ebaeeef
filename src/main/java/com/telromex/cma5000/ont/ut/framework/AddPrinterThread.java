/*
 * Runs the rundll32 printui.dll command, reloads the printers, pushes the current printer into the
 * setup panel on the Swing thread, and then unlocks the main frame and setup.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.SwingUtilities;

class AddPrinterThread
    extends Thread
{
    public void run () {
        WinUtility.InvokeAndWait ("rundll32 printui.dll,PrintUIEntry /il");
        Printer.refresh ();
        Setup.currentPrinter = CMA5000Properties.refreshPrinter ();
        try {
            SwingUtilities.invokeAndWait (new Runnable () {
                public void run () {
                    Setup.frame1Panel.refreshPrinter ();
                    Setup.frame1Panel.setSelectedPrinter (Setup.currentPrinter);
                }
            });
        } catch (Exception ex) {
            SystemMonitor.throwable (ex);
        }
        // Reached even when the panel update fails, since that exception is only reported.
        CMA5000.getMainFrame ().setLocked (false, false);
        Setup.setLocked (false);
    }
}
