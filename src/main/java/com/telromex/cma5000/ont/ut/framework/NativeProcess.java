/*
 * Starts an external program from the constructor on a background thread, shapes its window
 * according to a NativeProcessConfig, and then waits for it. The thread hands a NativeProcessInfo
 * to WinUtility.invoke, and the handles read back from it drive each later window and kill call.
 * The config object also serves as the lock guarding started and terminate. Window moves and kill
 * requests made before the program is up are therefore stored and applied once it starts. onStart
 * and onCompletion are posted to the Swing event thread, in that order.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;

import javax.swing.SwingUtilities;

//------------------------------------------------------------------------------
// File: NativeProcess.java
//
// Class: NativeProcess
//------------------------------------------------------------------------------
public abstract class NativeProcess {

    private String command = null;
    private String workingDir = null;
    private NativeProcessInfo processInfo = new NativeProcessInfo();
    private NativeProcessConfig config;
    private boolean visible = false;
    private boolean started = false;
    /**
     * Set by killProcess when it is called before the program has started; the worker thread
     * checks it right after startup and kills the program.
     */
    private boolean terminate = false;

    public NativeProcess(String command) {
        this(command, null, null);
    }

    public NativeProcess(String command, NativeProcessConfig config) {
        this(command, null, config);
    }

    public NativeProcess(String cmd, String wd, NativeProcessConfig cfg) {
        command = cmd;
        workingDir = wd;

        // A null config falls back to the defaults: visible, resizable, with no position or size
        // given.
        if (cfg != null)
            config = cfg;
        else
            config = new NativeProcessConfig();

        Runnable runnable = new Runnable() {
            public void run() {
                WinUtility.invoke(command,
                            workingDir,
                            config.isVisible(),
                            config.getX(),
                            config.getY(),
                            config.getWidth(),
                            config.getHeight(),
                            processInfo);
                // Setting started and applying the stored geometry under the same lock as the
                // public moveWindow makes each move count. A move requested during startup is
                // either stored before this point and applied here, or applied directly by that
                // method afterwards.
                synchronized (config) {
                    started = true;
                    moveWindow();
                }
                if (config.isRemoveSystemMenu())
                    WinUtility.removeSystemMenu(processInfo.getWindowHandle());
                if (config.isRemoveTitleBar())
                    WinUtility.removeTitleBar(processInfo.getWindowHandle());

                // A parent component takes precedence: always-on-top is applied only to a window
                // without a parent.
                Component parent = config.getParent();
                if (parent != null)
                    WinUtility.setParent(processInfo.getWindowHandle(), parent);
                else if (config.isAlwaysOnTop())
                    WinUtility.setWinAlwaysOnTop(processInfo.getWindowHandle(), true);

                // Borderless windows skip the resizable call; setNoBorder(true) also clears the
                // config's resizable flag.
                if (config.isNoBorder())
                    WinUtility.noBorder(processInfo.getWindowHandle());
                else
                    WinUtility.resizableWindow(processInfo.getWindowHandle(), config.isResizable());

                visible = config.isVisible();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        NativeProcess.this.onStart();
                    }
                });

                // Honours a killProcess call that arrived before started was set.
                if (terminate)
                    killProcess();

                // onCompletion is posted only after waitNative returns.
                WinUtility.waitNative(processInfo.getProcessHandle(), processInfo.getWindowHandle(), processInfo.getWinPosHandle());
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        NativeProcess.this.onCompletion();
                    }
                });
            }
        };
        new Thread(runnable).start();
    }

    public abstract void onStart();
    public abstract void onCompletion();

    public boolean isWindowVisible() {
        return visible;
    }

    public void setWindowPosition(int x, int y) {
        moveWindow(x, y, -1, -1);
    }

    public void setWindowSize(int width, int height) {
        moveWindow(-1, -1, width, height);
    }

    /**
     * A negative x or y leaves the stored position unchanged, and a width or height of zero or
     * less leaves the stored size unchanged. For example, setWindowSize(640, 480) passes -1, -1
     * for the position and changes only the size. Before startup the values are only stored.
     */
    public void moveWindow(int x, int y, int width, int height) {
        if (x>=0 && y>=0)
            config.setWindowPosition(x, y);
        if (width>0 && height>0)
            config.setWindowSize(width, height);

        synchronized (config) {
            if (started) {
                moveWindow();
            }
        }
    }
    private void moveWindow() {
        WinUtility.moveWindow(processInfo.getWindowHandle(),
                            processInfo.getWinPosHandle(),
                            config.getX(),
                            config.getY(),
                            config.getWidth(),
                            config.getHeight());
    }

    /**
     * Records the new visibility, which isWindowVisible then reports, and shows or hides the
     * window at once.
     */
    public void show(boolean bFlag) {
        visible = bFlag;
        WinUtility.showWindow(processInfo.getWindowHandle(), bFlag);
    }

    /**
     * Before startup only the terminate flag is set, and the worker thread acts on it.
     */
    public void killProcess() {
        synchronized (config) {
            if (started) {
                WinUtility.killProcess(processInfo.getProcessHandle());
            } else {
                terminate = true;
            }
        }
    }

    public long getWidthAndHeight() {
       return WinUtility.getWidthAndHeight(processInfo.getWindowHandle());
    }

    /**
     * Width is the value shifted right by 16 bits and height is its low 16 bits. For example,
     * 0x01E00140 gives width 0x01E0 = 480 and height 0x0140 = 320.
     */
    public int extractWidth(long widthAndHeight) {
        return (int)(widthAndHeight >> 16);
    }

    public int extractHeight(long widthAndHeight) {
        return (int)(widthAndHeight & 0x0000FFFF);
    }

}
