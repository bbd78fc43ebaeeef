/*
 * Gives fixed requirement answers for the status instrument: a supported, viewer-capable built-in
 * that is not a wizard, plug-in or hosted application, so its application strings are empty and it
 * has no plugin candidates.
 */
package com.telromex.cma5000.ont.ut.framework;

class StatusInstrumentRequirements extends InstrumentRequirements {

    public StatusInstrumentRequirements() throws MalformedPluginRequirementException {
        super("");
    }
    protected boolean isWizard() { return false; }
    protected boolean isViewerSupported() { return true; }
    protected boolean isPlugInSupported() { return false; }
    protected boolean isAppHost(){return false;}
    protected String getAppCmdLine(){return "";}
    protected String getAppWorkingDir(){return "";}
    protected String getAppTitle(){return "";}
    protected String getAppDescription(){return "";}
    protected String getAppIcon(){return null;}
    protected int[][] getPluginCandidates(){return null;}
    protected boolean isSupported() { return true; }

    protected Technology getTechnology() { return new Technology(); }
    protected int getSequence() {
        return -1;
    }
    protected String getFileName() { return "StatusInstrument"; }
    /**
     * Fully qualified name of StatusInstrument in this package; it must change if that class is
     * renamed or moved.
     */
    protected String getClassName() {
        return "com.telromex.cma5000.ont.ut.framework.StatusInstrument";
    }
    protected String getVersionMinor() { return "0"; }
    protected String getVersionMajor() { return "1"; }
    protected String getTechnologyName(){
      return "";
    }
}
