/*
 * Wraps an external program as an instrument that the framework can activate like its other
 * instruments. The constructor builds a log named after the file and an AppRunner from the quoted
 * command line. Activation with a standard launch disables the main frame's components and starts
 * the program on a background thread. When the program ends, the runner requests deactivation, and
 * the false branch of setActive enables the components again. File launch, remote control, test
 * plans and the softkey layer are switched off, and the setup hooks do nothing.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Image;

import javax.help.HelpSet;
import javax.swing.ImageIcon;

//------------------------------------------------------------------------------
// File: NativeApp.java
//
// Class: NativeApp
//------------------------------------------------------------------------------
class NativeApp extends Instrument {

    private String  title       = null;
    private String  longDescription   = null;
    private String  appIcon     = null;
    private Log     log         = null;
    private AppRunner app       = null;

    //------------------------------------------------------------------------------
    // Class: AppRunner
    //
    //------------------------------------------------------------------------------
    static class AppRunner extends NativeCommand {

        /**
         * Owning instrument: its log receives the runner's messages, and its deactivation is
         * requested when the program completes.
         */
        private final NativeApp app;

        AppRunner(NativeApp nativeApp, String command) {
            this(nativeApp, command, null);
        }
        /**
         * Passes true as the full-size flag, so each wrapped program is started full size unless
         * silent mode is set on the command. The constructor writes the command's description to
         * the owner's log, so that log must exist before any runner is built.
         */
        AppRunner(NativeApp nativeApp, String command, String workingDir) {
            super(command, workingDir, true);
            app = nativeApp;
            app.log.log(toString());
        }

        /**
         * Runs on the Swing event thread, because NativeCommand posts it with invokeLater after
         * the program call returns.
         */
        public void onCompletion() {
            app.log.log("app has completed.");
            app.requestDeActivation();
        }
    }

    /**
     * Loads the icon at the given path and scales it to 47 by 35 pixels for the startup display.
     * Returns null for a null path, a null image, a null scaled image, or any exception while
     * loading or scaling.
     */
    static ImageIcon getNativeAppStartupIcon(String appIcon) {
        if (appIcon == null)
            return null;

        try {
            Image appImage = (new ImageIcon(appIcon)).getImage();
            if (appImage == null)
                return null;

            Image smallappImage = appImage.getScaledInstance(47, 35, Image.SCALE_FAST);
            return smallappImage == null ? null : new ImageIcon(smallappImage);

        } catch (Exception ex) {
            return null;
        }
    }

    //------------------------------------------------------------------------------
    // Constructor
    //
    //------------------------------------------------------------------------------
    NativeApp(InstrumentRequirements reqt) {
        this(reqt.getAppTitle(),
             reqt.getAppDescription(),
             reqt.getFileName(),
             reqt.getAppCmdLine(),
             reqt.getAppWorkingDir(),
             reqt.getAppIcon());
    }
    NativeApp(String title,
              String longDescription,
              String filename,
              String commandLine,
              String workingDir,
              String appIcon) {

        this.title = title;
        this.longDescription  = longDescription;
        this.appIcon = appIcon;

        // The log must be created before the AppRunner below, because the runner's constructor
        // writes to it.
        log = new Log(filename + ".log");
        setFileLaunchSupported(false);
        setRemoteControlEnabled(false);
        setTestPlanSupported(false);
        // The whole command line is wrapped in double quotes, so app.exe is handed on as
        // "app.exe".
        commandLine = "\"" + commandLine + "\"";
        // An empty working directory is treated like a missing one, and the runner is then built
        // without it.
        if ((workingDir == null) || (workingDir.length() == 0))
            app = new AppRunner(this, commandLine);
        else
            app = new AppRunner(this, commandLine, workingDir);

        setSoftkeyLayerVisible(false);
    }

    protected String getExtension() { return ""; }
    public  void requestResponse(remoteControlEvent event) {}

    protected void setup(Setup setup) { }
    protected void setupOk() {  }
    protected void setupCancel() {  }
    protected void setupRestoreFactoryDefaults() { }

    /**
     * Unlike getNativeAppStartupIcon, returns the image at its own size; null when no icon path
     * was given or loading throws.
     */
    protected ImageIcon getIcon() {
        if (appIcon == null)
            return null;
        try {
            return new ImageIcon(appIcon);
        } catch (Exception ex) {
            return null;
        }
    }
    protected HelpSet getHelpSet() { return null; }
    protected String getTitle() { return title; }

    protected String getLongDescription() {  return longDescription; }
    /**
     * Always returns true. An unsupported launch type is only logged, which leaves the UI unlocked
     * and the program unstarted.
     */
    protected boolean setActive(boolean activate, InstrumentActivationEvent event) {
        log.log("setActive(" + activate + ")");
        if (activate) {
            int launchType = event.getLaunchType();
            if (launchType == InstrumentActivationEvent.LAUNCH_STANDARD) {

                log.log("Locking UI...");
                CMA5000.getMainFrame().setComponentsDisabled(true);
                log.log("\t...complete.");
                log.log("Invoking the app...");
                // invoke returns at once because the program runs on its own thread; the UI stays
                // disabled until deactivation.
                app.invoke();
                log.log("\t...complete.");
            } else {
                log.log("Invalid Launch Type [" + launchType + "]");
            }
        } else {
            log.log("Unlocking UI...");
            CMA5000.getMainFrame().setComponentsDisabled(false);
            log.log("\t...complete.");
        }

        return true;
    }
}
