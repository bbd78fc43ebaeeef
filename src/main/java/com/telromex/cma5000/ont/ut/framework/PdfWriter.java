package com.telromex.cma5000.ont.ut.framework;

/**
 * This class provides the terminal manager with functionality to reroute a
 * PC port to the PDF writer.
 * 
 * The PDF writer settings are managed via the system registry under:
 * HKEY_CURRENT_USER\Software\PDF Writer
 *                    OutputFile                 Path/filename to write to
 *                    BypassSaveAs               1 - bypass the Save As dialog, 0 - show it
 *                    StartAt
 *                    
 * 
 */
public class PdfWriter
{
    /**
     * This path is relative to the hive that the callers pass to WinUtility.
     */
    private static final String KEYPATH = "Software\\PDF Writer";
    private static final String KEY_OUTPUT_FILE = "OutputFile";
    private static final String KEY_BYPASS_SAVEAS = "BypassSaveAs";
    private static final String KEY_START_AT = "StartAt";

    static final String PDF_PORT = "CPWPT065:";

    // suppress creation
    private PdfWriter()
    {
    }

    /**
     * Set the name of the file into which the PDF Writer will save a file.
     * 
     * @param fileName Path/filename to write
     */
    static void setFileNameToWriteTo(String fileName)
    {
        WinUtility.setRegistryKey(WinUtility.REG_HKEY_CURRENT_USER, KEYPATH, KEY_OUTPUT_FILE, fileName); 
    }
    
    /**
     * Set flag to tell PDF Writer to bypass the Save As dialog (true) or
     * display the dialog (false).
     * 
     * @param bypass bypass flag
     */
    static void bypassSaveAs(boolean bypass)
    {
        // The flag is written as the string "1" or "0".
        String byPassVal = bypass ? "1" : "0";
        // Uses the same hive and key path as setFileNameToWriteTo.
        WinUtility.setRegistryKey(WinUtility.REG_HKEY_CURRENT_USER, KEYPATH, KEY_BYPASS_SAVEAS, byPassVal);
    }
}
