/*
 * Runs an external command on a new background thread and reports its end through onCompletion,
 * which subclasses implement and which is always posted to the Swing event thread. Each call to
 * invoke starts another thread running the same Runnable.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.SwingUtilities;

//------------------------------------------------------------------------------
// File: NativeCommand.java
//
// Class: NativeCommand
//------------------------------------------------------------------------------

public abstract class NativeCommand {

    private String command = null;
    private String workingDir = null;
    private Runnable runnable;
    private boolean boFullSize = false;
    private boolean silent = false;

    public NativeCommand(String cmd) {
        this(cmd, null);
    }

    public NativeCommand(String cmd, String dir) {
        this(cmd, dir, false);
    }

    public NativeCommand(String cmd, String dir, boolean bFullSize) {
        command = cmd;
        workingDir = dir;
        boFullSize = bFullSize;
        // The silent flag is read when the thread runs, not here, so setSilent affects any later
        // invoke. Silent mode ignores the full-size flag.
        runnable = new Runnable() {
            public void run() {
                if (!silent)
                    WinUtility.InvokeAndWait(command, workingDir, boFullSize);
                else
                    WinUtility.InvokeAndWaitSilent(command, workingDir);
                // Posted only after the WinUtility call has returned, so onCompletion follows the
                // command rather than its launch.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        NativeCommand.this.onCompletion();
                    }
                });
            }
        };
    }

    public void invoke() {
        new Thread(runnable).start();
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public abstract void onCompletion();

    public String toString() {
        return    "Command ["
                + (command == null ? "<null>" : command)
                + ", workingDir ["
                + (workingDir == null ? "<null>" : workingDir)
                + "]"
                + "Full Size Application ["
                + boFullSize
                + "]";
    }
}
