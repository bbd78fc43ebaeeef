package com.telromex.cma5000.ont.ut.framework;

/**
 * Wraps the calls to desktop specific operations.
 */
class Desktop
{
    /** Constant indicating application should close. */
    static final int EXITCODE_CLOSEAPP = 100;
    /** Constant indicating turning user off. */
    private static final int EXITCODE_LOGOFF = 200;
    /** Constant indicating application to power off/suspend. */
    private static final int EXITCODE_POWEROFF = 201;
    /** Constant indicating application to reboot computer. */
    private static final int EXITCODE_REBOOT = 202;
    /** Constant indicating multiple instance of app running. */
    static final int EXITCODE_MULTI_INSTANCE = 203;
    /** Constant indicating application should restart. */
    private static final int EXITCODE_RESTART = 204;

    /** Library for operations. */
    private static final String DESKTOP_LIBRARY = "ont.ut.PlatformInfo";
    /** Flag indicating whether the library was successfully loaded. */
    private static boolean loaded;

    /**
     * DO NOT ALLOW CONSTRUCTION.
     */
    private Desktop()
    {
        super();
    }

    /**
     * Close launch splash window.
     */
    private static native void CloseLaunchSplash();

    /**
     * Bootstrap library loading.
     * 
     */
    static
    {
        try
        {
            // System.loadLibrary maps the name to the platform's library file name. A missing
            // library raises UnsatisfiedLinkError, which is caught below so that loading this
            // class still succeeds.
            System.loadLibrary(Desktop.DESKTOP_LIBRARY);
            Desktop.loaded = true;
            SystemMonitor.normal("Loaded Desktop library ["
                    + DESKTOP_LIBRARY + "]");
        }
        catch (final UnsatisfiedLinkError noLibrary)
        {
            // With loaded left false, closeLaunchSplash does nothing instead of failing on the
            // native call.
            Desktop.loaded = false;
            SystemMonitor.throwable(noLibrary,
                    "Failed to load Desktop library ["
                            + DESKTOP_LIBRARY + "]");
        }
    }

    /**
     * Close the splashscreen displayed when starting the UT.
     */
    static void closeLaunchSplash()
    {
        // Calling the native method without the library would throw UnsatisfiedLinkError, so it is
        // only called once the library has loaded.
        if (Desktop.loaded)
        {
            Desktop.CloseLaunchSplash();
        }
    }

    /**
     * Shut down and exit as quickly as possible.
     */
    static void logOff()
    {
        // The requested action is passed on only as the process exit code, here 200.
        close(Desktop.EXITCODE_LOGOFF);
    }

    /**
     * Suspend.
     */
    static void powerOff()
    {
        close(Desktop.EXITCODE_POWEROFF);
    }

    /**
     * Shut down and reboot the system.
     */
    static void reboot()
    {
        close(Desktop.EXITCODE_REBOOT);
    }

    /**
     * Shut down and exit as quickly as possible.
     * 
     * @param exitCode
     *            Exit code.
     */
    static void close(final int exitCode)
    {
        // These clean-up calls must come before System.exit, because exit does not return and
        // nothing placed after it would run.
        Desktop.closeLaunchSplash();
        KeyboardPanel.resetStickyKeys();
        PdfWriter.bypassSaveAs(false);
        System.exit(exitCode);
    }
}
