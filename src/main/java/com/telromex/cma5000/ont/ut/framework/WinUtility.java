/*
 * Wraps two native Windows libraries in package-private static methods for window handling,
 * printing, power management, launching processes, title-bar styling, language selection and
 * registry access. The static initializer first loads the utility library. Only when that load
 * succeeds does it cache whether the title bar is present and write the integer 1 to a
 * local-machine registry value. It loads the power-management library only when JackBoard reports
 * the jack as local, and it builds the language table last. Many wrappers test the matching load
 * flag and quietly do nothing, or return false, 0 or an empty string, when it is false.
 * Window-level calls turn a Component or a window title into an int handle and pass that handle to
 * the native function.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;

/**
 * Class exposes the native methods that give the JVM access to the Win API.
 */
class WinUtility
{
    //Class library load status
    private static boolean loaded = false;
    /**
     * Set only by the static initializer, like loaded above. When it is false, setPowerOptions,
     * setPowerSchemeAC and setBackLightOn do nothing.
     */
    private static boolean powerManagementLoaded = false;
    /**
     * Cached once during class load from a single native query, so isWinTitleBarPresent() never
     * asks the native side again. It stays false if the library did not load or the query threw.
     */
    private static boolean isTitleBarPresent = false;

    //Dynamic link library name
    private static final String UTILITY_LIBRARY = "ont.ut.WinUtility";
    /**
     * Both names go to System.loadLibrary, which maps each one to a platform file name on
     * java.library.path. If the file is not found, the load throws UnsatisfiedLinkError, which is
     * caught in the static initializer.
     */
    private static final String POWER_MANAGEMENT_LIBRARY = "ont.ut.PowerManagement";

    // Windows Registry Related
    static final int REG_HKEY_CLASSES_ROOT          = 0x80000000;
    /**
     * Root-key codes passed unchanged as the key argument of the registry wrappers at the end of
     * the class. The static initializer uses REG_HKEY_LOCAL_MACHINE.
     */
    static final int REG_HKEY_CURRENT_USER          = 0x80000001;
    static final int REG_HKEY_LOCAL_MACHINE         = 0x80000002;
    static final int REG_HKEY_USERS                 = 0x80000003;
    static final int REG_HKEY_PERFORMANCE_DATA      = 0x80000004;
    static final int REG_HKEY_PERFORMANCE_TEXT      = 0x80000050;
    static final int REG_HKEY_PERFORMANCE_NLSTEXT   = 0x80000060;
    static final int REG_HKEY_CURRENT_CONFIG        = 0x80000005;
    static final int REG_HKEY_DYN_DATA              = 0x80000006;

    /**
     * Subkey path and value name of the registry value that the static initializer sets to 1
     * through the int, DWORD-valued overload of setRegistryKey.
     */
    static final String KEYPATH_BACKLIGHTON = "SOFTWARE\\Anritsu\\WinUtility";
    static final String KEY_BACKLIGHTON     = "BackLightOn";

    /**
     * Setup language IDs are sent to the native SetLanguage. setLanguage checks them only against
     * the range 0 to LANGUAGEID_COUNT - 1, while getLanguage(int) maps them to positions in
     * languageOptions, which use a different numbering.
     */
    static final int SETUP_CHINESE_CN = 0;  //Chinese (PRC) [\uFEFF\u6C49\u8BED\u88AB\u7B80\u5316]
    static final int SETUP_CHINESE_TW = 1;  //Chinese (Taiwan) [\uFEFF\u4E2D\u570B\u50B3\u7D71]
    /**
     * Dutch, Hungarian, Portuguese, Russian and Swedish have IDs but no entry in languageOptions,
     * so getLanguage(int) returns English for them.
     */
    static final int SETUP_DUTCH      = 2;
    static final int SETUP_ENGLISH    = 3;
    static final int SETUP_FRENCH     = 4;
    static final int SETUP_GERMAN     = 5;
    static final int SETUP_HUNGARIAN  = 6;
    static final int SETUP_ITALIAN    = 7;
    static final int SETUP_JAPANESE   = 8;  //Japanese [\uFEFF\u65E5\u672C\u8A9E]
    static final int SETUP_KOREAN     = 9;  //Korean [\uFEFF\uD55C\uAD6D]
    static final int SETUP_PORTUGUESE = 10;
    static final int SETUP_RUSSIAN    = 11;
    static final int SETUP_SPANISH    = 12; //Spanish [Espa\u00f1ol]
    static final int SETUP_SWEDISH    = 13;

    /**
     * Upper bound for setLanguage. With 14, IDs 0 through 13 pass the check, while 14 or any
     * negative ID returns false without a native call.
     */
    private static final int LANGUAGEID_COUNT = 14; //Last valid index plus one

    /**
     * The same object sits at index 2 of languageOptions, so getLanguage returns this instance
     * both for SETUP_ENGLISH and for every unmapped ID.
     */
    static Language defaultLanguage;
    /**
     * Nine entries in display order. The positions are hard-coded in getLanguage(int), so
     * reordering or inserting entries here requires updating that switch.
     */
    private static Language [] languageOptions;

    static
    {
        //Load native DLL
        try
        {
            // Runs once, when the class is first initialized. The title-bar query and the registry
            // write below call native methods that exist only after this load succeeds, which is
            // why they come after it and are gated by loaded.
            System.loadLibrary(UTILITY_LIBRARY);
            loaded = true;
            SystemMonitor.normal("Loaded WinUtilty library [" + UTILITY_LIBRARY + "]");
        }
        catch (UnsatisfiedLinkError e)
        {
            // A failed load is logged, not rethrown, so the class still initializes. The loaded
            // checks then turn the guarded wrappers into no-ops or neutral returns.
            loaded = false;
            SystemMonitor.throwable(e,"Failed to load WinUtilty library [" + UTILITY_LIBRARY + "]");
        }

        //If loaded check the title bar values and save the result
        if(loaded)
        {
            try
            {
                // The field and the native method share a name, which Java allows because fields
                // and methods live in separate namespaces. The native answer is stored in the
                // static field, and on an exception the field keeps false.
                isTitleBarPresent = isTitleBarPresent();
            }
            catch (Exception ignore)
            {
                SystemMonitor.throwable(ignore);
            }
        }


        if(loaded)
        {
            try
            {
                // The int argument selects the DWORD overload. Its boolean result is discarded, so
                // only thrown exceptions reach the log.
                setRegistryKey(REG_HKEY_LOCAL_MACHINE, KEYPATH_BACKLIGHTON, KEY_BACKLIGHTON, 1);
            }
            catch (Exception ignore)
            {
                SystemMonitor.throwable(ignore);
            }
        }


        // When the jack is not local, no load is attempted, powerManagementLoaded stays false, and
        // the power and backlight wrappers do nothing.
        if (JackBoard.isJackLocal())
        {
            try
            {
                System.loadLibrary(POWER_MANAGEMENT_LIBRARY);
                powerManagementLoaded = true;
                SystemMonitor.normal("Loaded PowerManagement library [" + POWER_MANAGEMENT_LIBRARY + "]");
            }
            catch (UnsatisfiedLinkError e)
            {
                powerManagementLoaded = false;
                SystemMonitor.throwable(e,"Failed to load PowerManagement library [" + POWER_MANAGEMENT_LIBRARY + "]");
            }
        }

        //Register the language options
        defaultLanguage = new Language(SETUP_ENGLISH, "English");
        // Built independently of both library loads, so the language list exists even when both
        // loads failed.
        languageOptions = new Language[]{
                new Language(SETUP_CHINESE_CN, "Chinese (PRC) [\uFEFF\u6C49\u8BED\u88AB\u7B80\u5316]"),
                new Language(SETUP_CHINESE_TW, "Chinese (Taiwan) [\uFEFF\u4E2D\u570B\u50B3\u7D71]"),
                defaultLanguage,
                new Language(SETUP_FRENCH, "French [Fran\u00e7ais]"),
                new Language(SETUP_GERMAN, "German [Deutsch]"),
                new Language(SETUP_ITALIAN, "Italian [Italiano]"),
                new Language(SETUP_JAPANESE, "Japanese [\uFEFF\u65E5\u672C\u8A9E]"),
                new Language(SETUP_KOREAN, "Korean [\uFEFF\uD55C\uAD6D]"),
                new Language(SETUP_SPANISH, "Spanish [Espa\u00f1ol]")
        };
    }

    //**** Native methods implemented ***
    private static native boolean CreateDatabaseFile(String pathAndName);
    /**
     * Each native is linked by name to a function exported by a loaded library. Calling one whose
     * library did not load throws UnsatisfiedLinkError, and the loaded and powerManagementLoaded
     * tests in the wrappers prevent that.
     */
    private static native boolean DeleteDatabaseFile(String pathAndName);
    private static native boolean CreateDataSource(String DSN, String pathAndName);
    private static native boolean DeleteDataSource(String DSN, String pathAndName);
    /**
     * Window handles travel as Java ints throughout. The wrappers use 0 to mean that no handle was
     * obtained.
     */
    private static native int  getWindowHandle(String title);
    private static native int  getComponentHandle(Component component);
    private static native void SetWindowAlwaysOnTop(int hwnd, boolean bFlag);
    private static native void setWindowCloseEnabled(int hwnd, boolean bFlag);
    private static native void setWindowMaximizeEnabled(int hwnd, boolean bFlag);
    private static native void setWindowMinimizeEnabled(int hwnd, boolean bFlag);
    private static native void SetWindowSizeEnabled(int hwnd, boolean bFlag);
    private static native void SetWindowMoveEnabled(int hwnd, boolean bFlag);
    private static native void setWindowRestoreEnabled(int hwnd, boolean bFlag);
    private static native void setWindowActive(int hwnd, boolean bFlag);
    private static native void RemoveTitleBar(int hwnd);
    private static native void RemoveSystemMenu(int hwnd);
    private static native int  sendWindowMsg(int hwnd);
    private static native int  disableRequestActive(int hwnd);
    private static native int  setMainFrameProc(int hwnd);
    private static native int  setForegroundWindow(int hwnd);
    private static native void getPrintersList(boolean includingNetworkPrinters);
    private static native void getPapersList(String printerName, String port);
    private static native void captureScreen();
    private static native void printScreen(String printerName, String port, int orientation, int paperType);
    private static native void releaseScreen();
    private static native void setDefaultPrinter(String printerName);
    private static native void setPrinterOnLine(String printerName);
    private static native void setCMA5000PwrScheme(int screenSaverSecs, int powerDownSecs);
    private static native void setCMA5000PwrSchemeAC(boolean bAC);
    private static native void SetBackLightOn(int hwnd, boolean bFlag);
    private static native void InvokeNative(String cmd, String workingDir, boolean visible, int x, int y, int width, int height, NativeProcessInfo processInfo);
    private static native void SetParent(int hChildHwnd, int hParentHwnd);
    private static native long GetWidthAndHeight(int hwnd);
    private static native void MoveWindow(int hwnd, int hWinPos, int x, int y, int width, int height);
    private static native void ResizableWindow(int hwnd, boolean bFlag);
    private static native void NoBorder(int hwnd);
    private static native void ShowWindow(int hwnd, boolean bFlag);
    private static native void KillProcess(int handle);
    private static native void WaitNative(int handle, int hwnd, int hWinPos);
    private static native void invokeAndWait(String cmd, String workingDir, boolean bFullSize);
    private static native void invokeAndWaitSilent(String cmd, String workingDir, boolean bFullSize);
    private static native String getTimeZone();
    private static native String expandPath(String path);
    private static native boolean isTitleBarPresent();
    private static native void setTitleBarTitleString(String title);
    private static native void setTitleBarInstrumentString(String instrument);
    private static native void setTitleBarBackground(int red, int green, int blue);
    private static native void setTitleBarForeground(int red, int green, int blue);
    private static native void setSystemColors(int [] controls, int [] colors);
    private static native boolean setRegistryKeyString(int key, String subKey, String name, String value);
    private static native String getRegistryKeyString(int key, String subKey, String name);
    private static native boolean setRegistryKeyDWORD(int key, String subKey, String name, int value);
    private static native int getRegistryKeyDWORD(int key, String subKey, String name);
    private static native boolean SetLanguage(int languageID, boolean bUseUsKeyboard, boolean bJackLocal, String languageFolder);
    private static native int GetLanguageID();
    private static native boolean IsKeyboardUS();
    //**** Native methods implemented ***

    // Returns the window handle using the window title
    private static int getNativeWindowHandle(String title)
    {
        // Returns 0 without entering native code when the utility library is not loaded.
        return (loaded ? getWindowHandle(title) : 0);
    }

    // Returns the window handle of the component, 0 if it is not displayable
    private static int getNativeWindowHandle(Component component)
    {
        // A component that is not displayable has no native window yet, so 0 is returned instead
        // of querying it. The component must not be null, and this overload leaves the loaded test
        // to its caller.
        return(component.isDisplayable() ? getComponentHandle(component) : 0);
    }

    /**
     * The four database and data-source wrappers return the native result when the library is
     * loaded and false otherwise. A false result therefore covers both a failed operation and an
     * absent library.
     */
    static boolean createDatabaseFile(String pathAndName)
    {
        return (loaded ? CreateDatabaseFile(pathAndName) : false);
    }

    static boolean deleteDatabaseFile(String pathAndName)
    {
        return (loaded ? DeleteDatabaseFile(pathAndName) : false);
    }

    static boolean createDataSource(String DSN, String pathAndName)
    {
        return (loaded ? CreateDataSource(DSN, pathAndName) : false);
    }

    static boolean deleteDataSource(String DSN, String pathAndName)
    {
        return (loaded ? DeleteDataSource(DSN, pathAndName) : false);
    }

    static void setWindowActive(Component component, boolean b)
    {
        if(loaded)
        {
            // If the component is not displayable, the handle is 0, and that 0 is still passed to
            // the native call.
            setWindowActive(getNativeWindowHandle(component), b);
        }
    }

    static void setWindowActive(String title, boolean b)
    {
        if(loaded)
        {
            // The window is found by its title, and whatever handle that lookup returns, including
            // 0, is passed on unchanged.
            setWindowActive(getNativeWindowHandle(title), b);
        }

    }

    //Disables the ability for the window to be brought to the foreground
    static void disableRequestActive(Component component)
    {
        if(loaded)
        {
            disableRequestActive(getNativeWindowHandle(component));
        }
    }

    //Disables the ability for the window to be brought to the foreground
    static void disableRequestActive(String title)
    {
        if(loaded)
        {
            disableRequestActive(getNativeWindowHandle(title));
        }

    }

    //Waits on a separate thread for the component's window handle, then sets its main frame procedure
    static void setMainFrameProc(final Component component)
    {

        // A newly shown frame may not have a native handle yet, so a background thread polls for
        // it. It sleeps 500 ms before each try and stops after 40 passes, about 20 seconds.
        // Example: if the component becomes displayable at 1.2 s, the third pass, at 1.5 s, gets a
        // nonzero handle and the loop ends.
        Runnable setMainFrameProc = new Runnable()
        {
            public void run()
            {
                int hwnd = 0;

                int nPass = 0;

                do
                {
                    try
                    {
                        // Sleeping before the lookup gives the window time to appear. An interrupt
                        // only shortens this pause, and the loop continues.
                        Thread.sleep(500);
                    }
                    catch (Exception e)
                    {
                        //Ignore
                    }

                    if(loaded)
                    {
                        hwnd = getNativeWindowHandle(component);
                    }

                    // Counting passes ends the do-while on the 40th attempt even if the handle
                    // stays 0. When the library is not loaded, all 40 passes still run before the
                    // thread exits.
                    nPass++;

                }while((hwnd == 0) && (nPass <40));

                // Also reached after a timeout, in which case hwnd is still 0 and 0 is what the
                // native call receives.
                if(loaded)
                {
                    setMainFrameProc(hwnd);
                }
            }
        };

        // The thread is neither kept nor joined, so this method returns at once and the native
        // call happens later on that thread.
        final Thread t = new Thread(setMainFrameProc);
        t.start();


    }

    //Waits on a separate thread for the component's window handle, then brings the window to the foreground
    static void setForegroundWindow(final Component component)
    {

        // Same polling as setMainFrameProc: up to 40 passes of 500 ms, then setForegroundWindow
        // with the handle found, or with 0 after a timeout.
        Runnable bringToFront = new Runnable()
        {
            public void run()
            {
                int hwnd = 0;

                int nPass = 0;

                do
                {
                    try
                    {
                        Thread.sleep(500);
                    }
                    catch (Exception e)
                    {
                        //Ignore
                    }

                    if(loaded)
                    {
                        hwnd = getNativeWindowHandle(component);
                    }

                    nPass++;

                }while((hwnd == 0) && (nPass <40));

                if(loaded)
                {
                    setForegroundWindow(hwnd);
                }
            }
        };

        // Returns immediately, and the foreground change happens on the new thread once the loop
        // ends.
        final Thread t = new Thread(bringToFront);
        t.start();


    }

    // Removes the system menu
    static void removeSystemMenu(Component component)
    {
        if(loaded)
        {
            RemoveSystemMenu(getNativeWindowHandle(component));
        }
    }

    // Removes the system menu using the window caption
    static void removeSystemMenu(String title)
    {
        if(loaded)
        {
            RemoveSystemMenu(getNativeWindowHandle(title));
        }
    }

    // Removes the title bar
    static void removeTitleBar(Component component)
    {
        if(loaded)
        {
            RemoveTitleBar(getNativeWindowHandle(component));
        }
    }

    // Removes the title bar using the window caption
    static void removeTitleBar(String title)
    {
        if(loaded)
        {
            RemoveTitleBar(getNativeWindowHandle(title));
        }
    }

    //**********************Print methods

    //Get list of printers
    static void getPrinters(boolean includingNetworkPrinters)
    {
        if(loaded)
        {
            getPrintersList(includingNetworkPrinters);
        }
    }

    //Get list of paper types of the printer
    static void getPrinterPaperTypes(Printer printer)
    {
        if(loaded)
        {
            // The printer must not be null. Its name and port identify the device whose paper
            // types are queried.
            getPapersList(
                    printer.getName(),
                    printer.getPort());
        }
    }

    //Captures the current screen
    static void captureCurrentScreen()
    {
        // Capture, print and release are separate steps. printScreen prints the image held by an
        // earlier capture, and releaseCurrentScreen frees it.
        if(loaded)
        {
            captureScreen();
        }
    }

    // Prints the captured screen
    static void printScreen(Printer printer)
    {
        if(loaded)
        {
            // A null printer skips printing silently. Orientation and paper type are read from
            // CMA5000Properties at print time rather than from the Printer object.
            if(printer != null)
            {
                printScreen(
                        printer.getName(),
                        printer.getPort(),
                        CMA5000Properties.getPrinterOrientation(),
                        CMA5000Properties.getPrinterPaper().getPaperType());
            }
        }
    }

    // Frees the captured screen
    static void releaseCurrentScreen()
    {
        if(loaded)
        {
            releaseScreen();
        }
    }

    //**********************Print methods

    //**********************Windows default printer method

    static void setDefaultPrinter(Printer printer)
    {
        // A null printer and a printer with a null name are treated the same way: nothing is
        // changed.
        String printerName = (printer == null) ? null : printer.getName();

        // Besides needing the library, the Windows default printer is changed only when the jack
        // is local.
        if(loaded && (printerName != null) && JackBoard.isJackLocal())
        {
            try
            {
                setDefaultPrinter(printerName);
                SystemMonitor.normal("Set default printer [" + printerName + "]");
            }
            catch(Throwable t)
            {
                // Any Throwable from the native call is logged instead of propagated, so the
                // caller cannot tell whether the change took effect.
                SystemMonitor.throwable(t);
            }
        }
    }

    //**********************Windows default printer method

    //**********************Windows set Online/Offline printer method

    static void setPrinterOnLine(Printer printer)
    {

        String printerName = (printer == null) ? null : printer.getName();

        // Unlike setDefaultPrinter, this does not depend on whether the jack is local.
        if(loaded && (printerName != null))
        {
            try
            {
                setPrinterOnLine(printerName);
                SystemMonitor.normal("Set printer online [" + printerName + "]");

            }
            catch(Throwable t)
            {
                SystemMonitor.throwable(t);
            }
        }
    }

    //**********************Windows set Online/Offline printer method

    //**********************Power Management

    static void setPowerOptions(int screenSaverSecs, int powerDownSecs)
    {
        // Both durations are passed in seconds, as the parameter names say. The call is ignored
        // when the power-management library is absent.
        if(powerManagementLoaded)
        {
            setCMA5000PwrScheme(screenSaverSecs, powerDownSecs);
        }
    }

    static void setPowerSchemeAC(boolean bAC)
    {
        if(powerManagementLoaded)
        {
            setCMA5000PwrSchemeAC(bAC);
        }
    }

    static void setBackLightOn(Component component, boolean val)
    {
        int hwnd = 0;

        // Both flags must be set: the handle lookup needs the utility library, and the backlight
        // call is gated by powerManagementLoaded.
        if(powerManagementLoaded && loaded)
        {
            hwnd = getNativeWindowHandle(component);
        }

        // Tested with the same condition as above, so hwnd is only used after the lookup has
        // assigned it.
        if(powerManagementLoaded && loaded)
        {
            SetBackLightOn(hwnd, val);
        }
    }

    //**********************Power Management

    //**********************Invoke methods

    static void invoke(String cmd, String workingDir, boolean visible, int x, int y, int width, int height, NativeProcessInfo processInfo)
    {
        // Calls straight through without the loaded test, so the utility library must be linked
        // for this to succeed.
        InvokeNative(cmd, workingDir, visible, x, y, width, height, processInfo);
    }

    static void setParent(int hChildHwnd, Component parent)
    {
        // A null parent leaves the child as it is. A parent that is not displayable yields handle
        // 0, and that 0 is passed.
        if(parent != null)
             SetParent(hChildHwnd, getNativeWindowHandle(parent));
    }

    static long getWidthAndHeight(int hwnd)
    {
        // Width and height come back together in one long, and splitting it is left to the caller.
        // There is no loaded test here.
        return GetWidthAndHeight(hwnd);
    }

    /**
     * The handle-based window wrappers that follow take a raw hwnd and do nothing when the utility
     * library is not loaded.
     */
    static void moveWindow(int hwnd, int hWinPos, int x, int y, int width, int height)
    {
        if(loaded)
        {
            MoveWindow(hwnd, hWinPos, x, y, width, height);
        }
    }

    static void resizableWindow(int hwnd, boolean bFlag)
    {
        if(loaded)
        {
            ResizableWindow(hwnd, bFlag);
        }
    }

    static void noBorder(int hwnd)
    {
        if(loaded)
        {
            NoBorder(hwnd);
        }
    }

    static void showWindow(int hwnd, boolean bFlag)
    {
        if(loaded)
        {
            ShowWindow(hwnd, bFlag);
        }
    }

    static void setWinAlwaysOnTop(int hwnd, boolean bFlag)
    {
        if(loaded)
        {
            SetWindowAlwaysOnTop(hwnd, bFlag);
        }
    }

    static void setWindowSizeEnabled(int hwnd, boolean bFlag)
    {
        if(loaded)
        {
            SetWindowSizeEnabled(hwnd, bFlag);
        }
    }

    static void setWindowMoveEnabled(int hwnd, boolean bFlag)
    {
        if(loaded)
        {
            SetWindowMoveEnabled(hwnd, bFlag);
        }
    }

    /**
     * Handle-based overloads of removeSystemMenu and removeTitleBar, for callers that already hold
     * a handle.
     */
    static void removeSystemMenu(int hwnd)
    {
        if(loaded)
        {
            RemoveSystemMenu(hwnd);
        }
    }

    static void removeTitleBar(int hwnd)
    {
        if(loaded)
        {
            RemoveTitleBar(hwnd);
        }
    }

    static void killProcess(int handle)
    {
        // Like waitNative, this calls through without the loaded test.
        KillProcess(handle);
    }

    static void waitNative(int handle, int hwnd, int hWinPos)
    {
        WaitNative(handle, hwnd, hWinPos);
    }

    static void InvokeAndWait(String cmd)
    {
        // Both shorter overloads pass bFullSize false, and this one also passes a null working
        // directory, to the three-argument version.
        InvokeAndWait(cmd, null, false) ;
    }

    static void InvokeAndWait(String cmd, String workingDir)
    {
        InvokeAndWait(cmd, workingDir, false) ;
    }

    static void InvokeAndWaitSilent(String cmd, String workingDir)
    {
        // Same pattern as InvokeAndWait, but through the silent native function and always with
        // bFullSize false. Failures are logged and swallowed.
        if(loaded)
        {
            try
            {
                invokeAndWaitSilent(cmd, workingDir, false);
            }
            catch(Throwable t)
            {
                SystemMonitor.throwable(t);
            }
        }
    }

    static void InvokeAndWait(String cmd, String workingDir, boolean bFullSize )
    {
        if(loaded)
        {
            // Catching Throwable keeps native failures from reaching the caller, so the caller
            // cannot tell whether the command ran.
            try
            {
                invokeAndWait(cmd, workingDir, bFullSize);
            }
            catch(Throwable t)
            {
                SystemMonitor.throwable(t);
            }

        }
    }

    //Return the time zone, empty if the library is not loaded
    static String GetTimeZone()
    {
        // Callers can treat an empty string as meaning that the library is absent.
        return (loaded ? getTimeZone() : "");
    }


    //Fully expand path name (including system environment variables).
    static String ExpandPath(String path)
    {
        // Unlike GetTimeZone, this has no loaded test.
        return expandPath(path);
    }

    //********************* Windows title bar replacement

    //Returns true if the title bar (caption) is present
    static boolean isWinTitleBarPresent()
    {
        return isTitleBarPresent;
    }

    //Sets the title bar title text
    static void setTitleBarTitle(String title)
    {
        // The title-bar setters and setSysColors call their natives directly, without the loaded
        // test.
        setTitleBarTitleString(title);
    }
    //Sets the title bar instrument text
    static void setTitleBarInstrument(String instrument)
    {
        setTitleBarInstrumentString(instrument);
    }

    //Sets the title bar background
    static void setTitleBarBkground(int red,int green, int blue)
    {

        setTitleBarBackground(red,green,blue);

    }

    //Sets the title bar foreground
    static void setTitleBarFrground(int red,int green, int blue)
    {
        setTitleBarForeground(red,green,blue);
    }

    static void setSysColors(int [] controls, int [] colors)
    {
        // Both arrays are passed unchanged to one native call.
        setSystemColors(controls,colors);
    }

    //********************* Windows title bar replacement

    //************************ BEGIN LANGUAGE METHODS ***************************

    static class Language
    {
        /**
         * Holds the SETUP_ ID, not the entry's position in languageOptions.
         */
        private int index;
        private String text;
        Language(int index, String text)
        {
            this.index = index;
            this.text = text;
        }

        int getIndex()
        {
            return index;
        }

        String getText()
        {
            return text;
        }

        /**
         * getText, getPropertyString and toString all return the same text, so a Language shows
         * its label when rendered as a plain object.
         */
        String getPropertyString()
        {
            return text;
        }

        public String toString()
        {
            return text;
        }
    }

    static Object []getLanguageOptions()
    {
        // Returns the shared array itself, typed as Object[]. getLanguage(int) depends on its
        // order.
        return languageOptions;
    }

    static Language getLanguage(int index)
    {
        // Maps a SETUP_ ID to its array slot. For example, SETUP_JAPANESE (8) returns
        // languageOptions[6]. IDs with no listed language, such as SETUP_RUSSIAN (11) or 99, reach
        // default and get English.
        switch(index)
        {
            case SETUP_CHINESE_CN:
                return languageOptions[0];
            case SETUP_CHINESE_TW:
                return languageOptions[1];
            case SETUP_ENGLISH:
                return languageOptions[2];
            case SETUP_FRENCH:
                return languageOptions[3];
            case SETUP_GERMAN:
                return languageOptions[4];
            case SETUP_ITALIAN:
                return languageOptions[5];
            case SETUP_JAPANESE:
                return languageOptions[6];
            case SETUP_KOREAN:
                return languageOptions[7];
            case SETUP_SPANISH:
                return languageOptions[8];
            default:
                return languageOptions[2]; //English
        }
    }

    static Language getLanguage()
    {
        // Reads the current ID from native code and maps it, so an ID without an entry shows up as
        // English.
        int index = getLanguageID();
        return getLanguage(index);
    }

    static boolean setLanguage(int languageID,boolean bUseUsKeyboard)
    {
        boolean bResult = false;

        // Out-of-range IDs skip the native call and return false. IDs in range but missing from
        // languageOptions are still sent.
        if((languageID >= 0) && (languageID < LANGUAGEID_COUNT))
        {
            //Only if English, use English keyboard layout
            if(languageID == SETUP_ENGLISH)
            {
                // Overrides the caller's argument so English always uses the US keyboard, while
                // other languages keep the requested setting. Example: setLanguage(SETUP_ENGLISH,
                // false) sends true.
                bUseUsKeyboard = true;
            }

            // Set the language
            bResult = SetLanguage(languageID, bUseUsKeyboard, JackBoard.isJackLocal(), Installation.getLanguageFolder());

        }
        // False when the range check fails, otherwise the native result.
        return bResult;
    }

    static int getLanguageID()
    {
        // Not gated by loaded, and getLanguage() calls it, so both require the utility library.
        return GetLanguageID();
    }

    static boolean isKeyboardUS()
    {
        return IsKeyboardUS();
    }

    //************************ END LANGUAGE METHODS ***************************

    /**
     *
     * static methods to manipulate Windows Registry keys
     */

    // Set the requested Registry key.
    // RETURN: true=success
    static  boolean setRegistryKey(int key, String subKey, String name, String value)
    {
        // The overload is chosen by the value type: a String goes to the string-valued native and
        // an int to the DWORD native. Each setter returns true on success.
        return setRegistryKeyString(key, subKey, name, value);
    }

    // Get the requested Registry String Value.
    static  String getRegistryKeyStr(int key, String subKey, String name)
    {
        return getRegistryKeyString(key, subKey, name);
    }


    // Set the requested Registry key.
    // RETURN: true=success
    static  boolean setRegistryKey(int key, String subKey, String name, int value)
    {
        return setRegistryKeyDWORD(key, subKey, name, value);
    }

    // Get the requested Registry Integer Value.
    static  int getRegistryKeyInt(int key, String subKey, String name)
    {
        // None of the registry wrappers test loaded. The static initializer calls setRegistryKey
        // only after a successful load.
        return getRegistryKeyDWORD(key, subKey, name);
    }

}
