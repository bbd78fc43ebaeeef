/*
 * Holds the four native integers a launched program is known by: process handle, process id,
 * window handle and window-position handle. NativeProcess passes it to WinUtility.invoke and reads
 * the handles back through the getters.
 */
package com.telromex.cma5000.ont.ut.framework;

//------------------------------------------------------------------------------
// File: NativeProcessInfo.java
//
// Class: NativeProcessInfo
//------------------------------------------------------------------------------
class NativeProcessInfo {

    /**
     * Each value stays 0 until setNativeInfo is called.
     */
    private int hProcess = 0;
    private int processId = 0;
    private int hwnd = 0;
    private int hWinPos = 0;

    void setNativeInfo(int hProcess, int processId, int hwnd, int hWinPos) {
        this.hProcess = hProcess;
        this.processId = processId;
        this.hwnd = hwnd;
        this.hWinPos = hWinPos;
    }

    int getProcessHandle() {
        return hProcess;
    }
    int getProcessId() {
        return processId;
    }
    int getWindowHandle() {
        return hwnd;
    }
    int getWinPosHandle() {
        return hWinPos;
    }

    public String toString() {
        String line = "Process Handle ["+hProcess+"]\n";
        line += "    Process Id ["+processId+"]\n";
        line += "Windows Handle ["+hwnd+"]\n";
        line += "Win Pos Handle ["+hWinPos+"]\n";
        return line;
    }
}
