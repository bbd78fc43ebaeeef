/*
 * Implements the SCPI INSTrument command group: it lists, selects, launches and shuts down
 * instruments by their SCPI names or numbers. The constructor registers the command table, and
 * handleCommand switches on each command's id. As an instrument manager listener, stateChanged
 * builds the catalog of SCPI-capable instruments when the status instrument is created. It also
 * binds live Instrument objects to catalog entries on creation and unbinds them on destruction.
 * Selecting an entry swaps which per-instrument subsystems are registered with the remote control.
 * Catalog and selection commands rely on that first creation event having built the list and set
 * the initial selection.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

public class ScpiInstrumentSubsystem extends ScpiBaseSubsystem
        implements InstrumentManagerListener {

    /**
     * These ids tie each registered ScpiCommand to its case in handleCommand; the constructor
     * registers commands for ten of them.
     */
    static final int INSTrument_CATalog_q = 0;
    static final int INSTrument_CATalog_FULL_q = 1;
    static final int INSTrument_COUPle = 2;
    static final int INSTrument_DEFine_GROup_c = 3;
    static final int INSTrument_DEFine_GROup_q = 4;
    static final int INSTrument_DEFine_NAME_c = 5;
    static final int INSTrument_DEFine_NAME_q = 6;
    static final int INSTrument_DELete_ALL = 7;
    static final int INSTrument_DELete_NAME = 8;
    static final int INSTrument_NSELect_c = 9;
    static final int INSTrument_NSELect_q = 10;
    static final int INSTrument_c = 11;
    static final int INSTrument_SELect_c = 12;
    static final int INSTrument_q = 13;
    static final int INSTrument_SELect_q = 14;
    static final int INSTrument_STATe_c = 15;
    static final int INSTrument_STATe_q = 16;
    private static final String DATASEP = ",";
    /**
     * Filled once in the constructor and handed out by getCommands; the initial capacity of 1
     * simply grows as commands are added.
     */
    Vector<ScpiCommand> scpiCommands = new Vector(1);
    /**
     * Set to catalog entry 1 (STATUS1) when the status instrument is created, and replaced only by
     * selectScpiInstrument with a non-null, different entry.
     */
    private ScpiInstrument selectedScpiInstrument = null;
    /**
     * Null until the first status-instrument creation event, then built once and never rebuilt;
     * positions in it follow SCPI ids 1, 2, 3 and so on.
     */
    private Vector<ScpiInstrument> availableScpiInstruments = null;

    private MainFrame mainFrame;

    public ScpiInstrumentSubsystem(ScpiRemoteControl remoteControl) {
        super(remoteControl);
        mainFrame = remoteControl.mainFrame;
        System.out.println("ScpiInstrumentSubsystem()...");
        ScpiCommand.ParameterReq parameterReq[] = null;
        ScpiCommand.ParameterType parameterType[] = null;
        ScpiCommand.ParameterUnit parameterUnit[] = null;
        // Null parameter arrays mark a command that takes no parameters, as every query here does.
        scpiCommands.add(new ScpiCommand(this, INSTrument_CATalog_q, "INSTrument:CATalog?", parameterReq, parameterType, parameterUnit));
        // The arrays are reset before each query so it does not inherit the parameter description
        // of the command registered before it.
        parameterReq = null;
        parameterType = null;
        parameterUnit = null;
        scpiCommands.add(new ScpiCommand(this, INSTrument_CATalog_FULL_q, "INSTrument:CATalog:FULL?", parameterReq, parameterType, parameterUnit));
        // One required numeric parameter, which handleCommand reads as a Number and truncates with
        // intValue.
        parameterReq = (new ScpiCommand.ParameterReq[]{
                ScpiCommand.ParameterReq.PARAM_REQ});
        parameterType = (new ScpiCommand.ParameterType[]{
                ScpiCommand.ParameterType.NUM_DATA});
        parameterUnit = (new ScpiCommand.ParameterUnit[]{
                ScpiCommand.ParameterUnit.UNIT_NONE});
        scpiCommands.add(new ScpiCommand(this, INSTrument_NSELect_c, "INSTrument:NSELect", parameterReq, parameterType, parameterUnit));
        parameterReq = null;
        parameterType = null;
        parameterUnit = null;
        scpiCommands.add(new ScpiCommand(this, INSTrument_NSELect_q, "INSTrument:NSELect?", parameterReq, parameterType, parameterUnit));
        // One required character parameter, which handleCommand turns into a name with toString
        // and matches against catalog names ignoring case.
        parameterReq = (new ScpiCommand.ParameterReq[]{
                ScpiCommand.ParameterReq.PARAM_REQ});
        parameterType = (new ScpiCommand.ParameterType[]{
                ScpiCommand.ParameterType.CHAR_DATA});
        parameterUnit = (new ScpiCommand.ParameterUnit[]{
                ScpiCommand.ParameterUnit.UNIT_NONE});
        scpiCommands.add(new ScpiCommand(this, INSTrument_c, "INSTrument", parameterReq, parameterType, parameterUnit));
        parameterReq = null;
        parameterType = null;
        parameterUnit = null;
        scpiCommands.add(new ScpiCommand(this, INSTrument_q, "INSTrument?", parameterReq, parameterType, parameterUnit));
        parameterReq = (new ScpiCommand.ParameterReq[]{
                ScpiCommand.ParameterReq.PARAM_REQ});
        parameterType = (new ScpiCommand.ParameterType[]{
                ScpiCommand.ParameterType.CHAR_DATA});
        parameterUnit = (new ScpiCommand.ParameterUnit[]{
                ScpiCommand.ParameterUnit.UNIT_NONE});
        // The optional SELect node is registered as its own pattern, and handleCommand treats it
        // exactly like the bare INSTrument form.
        scpiCommands.add(new ScpiCommand(this, INSTrument_SELect_c, "INSTrument[:SELect]", parameterReq, parameterType, parameterUnit));
        parameterReq = null;
        parameterType = null;
        parameterUnit = null;
        scpiCommands.add(new ScpiCommand(this, INSTrument_SELect_q, "INSTrument[:SELect]?", parameterReq, parameterType, parameterUnit));
        // One required boolean parameter: true launches the selected instrument and false shuts it
        // down.
        parameterReq = (new ScpiCommand.ParameterReq[]{
                ScpiCommand.ParameterReq.PARAM_REQ});
        parameterType = (new ScpiCommand.ParameterType[]{
                ScpiCommand.ParameterType.BOOL_DATA});
        parameterUnit = (new ScpiCommand.ParameterUnit[]{
                ScpiCommand.ParameterUnit.UNIT_NONE});
        scpiCommands.add(new ScpiCommand(this, INSTrument_STATe_c, "INSTrument:STATe", parameterReq, parameterType, parameterUnit));
        parameterReq = null;
        parameterType = null;
        parameterUnit = null;
        scpiCommands.add(new ScpiCommand(this, INSTrument_STATe_q, "INSTrument:STATe?", parameterReq, parameterType, parameterUnit));

    }

    public void stateChanged(InstrumentManagerEvent event) {
        // Main-menu events return before getInstrument is read, so they never touch the catalog.
        if (event.getState() == InstrumentManagerEvent.STATE_MAINMENU) {
            return;
        }
        Instrument instrument = event.getInstrument();
        InstrumentFactory instrumentFactory = instrument.getInstrumentFactory();
        // The plugin id is compared with an entry's first plugin id, so the catalog entry is told
        // apart by plugin as well as by class.
        int pId = PlugIns.getPluginId(instrument);

        if (event.getState() == InstrumentManagerEvent.STATE_CREATED) {
            // The status instrument is the trigger that builds the catalog, which is why it must
            // be created before any other instrument can be matched.
            if (instrumentFactory.getClassName().equals("com.telromex.cma5000.ont.ut.framework.StatusInstrument")) {
                getAvailableScpiInstruments();
                // Entry 1 is always STATUS1, so this also makes the status instrument the initial
                // selection.
                selectedScpiInstrument = getScpiInstrument(1);
                selectedScpiInstrument.setInstrument(instrument);
            } else {
                // Matched by class name, ignoring case, and by first plugin id, since one factory
                // can appear once per plugin candidate. Instruments without SCPI have no entry.
                ScpiInstrument scpiInstrument = getScpiInstrument(instrumentFactory.getClassName(), pId);
                if (scpiInstrument != null)
                    scpiInstrument.setInstrument(instrument);
            }
        }
        if (event.getState() == InstrumentManagerEvent.STATE_FOREGROUND) {
        }
        if (event.getState() == InstrumentManagerEvent.STATE_BACKGROUND) {
        }
        // The status entry keeps its instrument after destruction, so STATe? on entry 1 keeps
        // answering "1".
        if (event.getState() == InstrumentManagerEvent.STATE_DESTROYED) {
            ScpiInstrument scpiInstrument = getScpiInstrument(instrument);
            if (scpiInstrument != null && !instrumentFactory.getClassName().equals("com.telromex.cma5000.ont.ut.framework.StatusInstrument")) {
                scpiInstrument.setInstrument(null);
            }
        }

    }

    public Vector<ScpiCommand> getCommands() {
        return scpiCommands;
    }

    public void handleCommand(ScpiCommand scpiCommand) {
        int err = 0;
        System.out.println((new StringBuilder()).
                append("*** ScpiInstrumentSubsystem() handled command -> ").
                append(scpiCommand.toString()).toString());
        // Errors go to the error queue with code -200, and replies go to the output queue.
        switch (scpiCommand.getCommandId()) {
            default:
                break;

            case INSTrument_q:
            case INSTrument_SELect_q:
                remoteControl.addMessageToOutputQueue(selectedScpiInstrument.iScpiName);
                break;

            case INSTrument_c:
            case INSTrument_SELect_c:
                selectScpiInstrument(scpiCommand.getParameterValue(0).toString());
                break;

            case INSTrument_DEFine_NAME_q:
                remoteControl.addMessageToOutputQueue(scpiCommand.toString());
                break;

            // DEFine and DELete cases only echo the command's own text back as output.
            case INSTrument_DEFine_NAME_c:
                remoteControl.addMessageToOutputQueue(scpiCommand.toString());
                break;

            case INSTrument_DELete_ALL:
                remoteControl.addMessageToOutputQueue(scpiCommand.toString());
                break;

            case INSTrument_DELete_NAME:
                remoteControl.addMessageToOutputQueue(scpiCommand.toString());
                break;

            // In startup mode an error is queued, but the catalog is still sent after it.
            case INSTrument_CATalog_q:
                if (mainFrame.getFrameMode() == MainFrame.STARTUP_MODE)
                    remoteControl.addMessageToErrorQueue(-200, "Error INITIALIZING");
                // False gives names only, for example "STATUS1,ABC1"; the FULL form below gives
                // name and number pairs.
                remoteControl.addMessageToOutputQueue(getScpiInstrumentsList(false));
                break;

            case INSTrument_CATalog_FULL_q:
                if (mainFrame.getFrameMode() == MainFrame.STARTUP_MODE)
                    remoteControl.addMessageToErrorQueue(-200, "Error INITIALIZING");
                remoteControl.addMessageToOutputQueue(getScpiInstrumentsList(true));
                break;

            case INSTrument_NSELect_c:
                // A number with no catalog entry yields null, which selectScpiInstrument ignores,
                // so the selection stays as it was.
                selectScpiInstrument(((Number) scpiCommand.getParameterValue(0)).intValue());
                break;

            case INSTrument_NSELect_q:
                remoteControl.addMessageToOutputQueue((new StringBuilder()).
                        append("").append(selectedScpiInstrument.iScpiId).toString());
                break;

            case INSTrument_STATe_c:
                setScpiInstrumentState(((Boolean) scpiCommand.getParameterValue(0)).booleanValue());
                break;

            case INSTrument_STATe_q:
                remoteControl.addMessageToOutputQueue(getScpiInstrumentState());
                break;
        }
    }

    /**
     * A reset leaves the catalog, the current selection and the bindings unchanged.
     */
    public void handleRST() {
    }

    private void setScpiInstrumentState(boolean flag) {
        // Shutting down happens in any frame mode: the selected instrument is brought to the
        // foreground first so that deActivateInstrument acts on it; the status entry is never shut
        // down.
        if (!flag) {
            if (selectedScpiInstrument != null && !selectedScpiInstrument.iClassName.equals("com.telromex.cma5000.ont.ut.framework.StatusInstrument")) {
                mainFrame.setForegroundInstrument(selectedScpiInstrument.iInstrument);
                mainFrame.deActivateInstrument(true);
            }
            return;
        }
        int mode = mainFrame.getFrameMode();
        String err = "";
        // Launching is allowed only in selection or instrument mode; otherwise the queued text is
        // "Error=NOT_READY_MODE".
        if (mode == MainFrame.SELECTION_MODE || mode == MainFrame.INSTRUMENT_MODE) {
            if (selectedScpiInstrument == null) {
                err += "=NO_SELECTED_INSTRUMENT";
            } else if (selectedScpiInstrument.iScpiId == 1) {
                err += "=STATUS_INSTRUMENT_RUNNING";
            }else if (selectedScpiInstrument.iInstrument != null) {
                err += "=INSTRUMENT_ALREADY_RUNNING";
            } else {
                // Each plugin id becomes a one-element row, for example pIds {5} becomes {{5}},
                // and iId picks the factory by its index in Instruments.
                int inum = selectedScpiInstrument.pIds.length;
                int pluginNr[][] = new int[inum][];
                for (int counterA = 0; counterA < inum; counterA++) {
                    pluginNr[counterA] = new int[1];
                    pluginNr[counterA][0] = selectedScpiInstrument.pIds[counterA];
                }

                mainFrame.launchInstrument(Instruments.getInstrumentFactory(selectedScpiInstrument.iId),
                        pluginNr, true);
            }
        } else {
            err += "=NOT_READY_MODE";
        }
        // Each branch appends at most one reason, so the message reads, for example,
        // "Error=INSTRUMENT_ALREADY_RUNNING".
        if (err.length() > 0)
            remoteControl.addMessageToErrorQueue(-200, "Error" + err);

    }

    /**
     * Returns "x" with no selection, "0" when the selected entry has no live Instrument bound, and
     * "1" when it has one.
     */
    private String getScpiInstrumentState() {
        if (selectedScpiInstrument == null)
            return "x";
        if (selectedScpiInstrument.iInstrument == null) {
            return "0";
        } else {
            return "1";
        }
    }

    private void getAvailableScpiInstruments() {
        if (availableScpiInstruments == null) {

            // SCPI numbers start at 1 and increase by one per entry, in factory order and then
            // plugin-candidate order.
            int iScpiIdInd = 1, inum, rindex;
            availableScpiInstruments = new Vector(1);

            /*
             * 1. STATUS1
             */

            int[] pIds = new int[1];
            String[] pNames = new String[1];
            InstrumentFactory instrumentFactory = Instruments.getStatusInstrumentFactory();
            // The status entry gets plugin id -1 and factory index 0, and it has no per-instrument
            // subsystems.
            pIds[0] = -1;
            pNames[0] = null;
            ScpiInstrument scpiInstrument = new ScpiInstrument(iScpiIdInd++, "STATUS1", 0,
                    instrumentFactory.getTechnologyName(), instrumentFactory.getClassName(),
                    pIds, pNames);
            availableScpiInstruments.add(scpiInstrument);

            int plugIn;
            for (int instrumentAllNum = 0; instrumentAllNum < Instruments.getNumInstruments(); instrumentAllNum++) {
                instrumentFactory = Instruments.getInstrumentFactory(instrumentAllNum);
                // Only factories that support plugins, enable SCPI remote control and have a
                // technology get entries, and those without plugin candidates are skipped.
                if (instrumentFactory.isPluginSupported() &&
                        instrumentFactory.isRemoteControlEnabled() &&
                        instrumentFactory.isRemoteControlScpi() &&
                        instrumentFactory.hasTechnology()) {
                    int pluginNr[][] = instrumentFactory.getPluginCandidates();
                    if (pluginNr == null) {
                        continue;
                    }
                    inum = pluginNr.length;
                    // pIds and pNames are shared work arrays for one factory; each entry clones
                    // them at construction, so it keeps the values written so far.
                    pIds = new int[inum];
                    pNames = new String[inum];
                    for (int counterA = 0; counterA < inum; counterA++) {
                        for (rindex = 0; rindex < pluginNr[counterA].length; rindex++) {
                            PlugIn pluginInstance = PlugIns.getPlugIn(
                                    plugIn = pluginNr[counterA][rindex]);
                            pIds[counterA] = plugIn;
                            pNames[counterA] = pluginInstance.getTechnology();
                            // One entry is made per plugin candidate, named by the factory's SCPI
                            // id plus the candidate's position in its row. For a single row {3,4},
                            // that gives names ending in 1 and 2, with first plugin ids 3 and 4.
                            scpiInstrument = new ScpiInstrument(iScpiIdInd++,
                                    instrumentFactory.getScpiId() + (rindex + 1), instrumentAllNum,
                                    instrumentFactory.getTechnologyName(), instrumentFactory.getClassName(),
                                    pIds, pNames);
                            // Each entry gets its own subsystem instances, so selecting a
                            // different plugin of the same factory registers different objects.
                            scpiInstrument.addScpiSubsystems(remoteControl, instrumentFactory.getScpiSubsystems());
                            availableScpiInstruments.add(scpiInstrument);
                        }
                    }
                }
            }
        }
    }

    private void selectScpiInstrument(Instrument instrument) {
        selectScpiInstrument(getScpiInstrument(instrument));
    }

    private void selectScpiInstrument(String sScpiId) {
        selectScpiInstrument(getScpiInstrument(sScpiId));
    }

    private void selectScpiInstrument(int iScpiId) {
        selectScpiInstrument(getScpiInstrument(iScpiId));
    }

    /**
     * This relies on a current selection already existing, because equals is called on it; an
     * unknown (null) target changes nothing.
     */
    private void selectScpiInstrument(ScpiInstrument scpiInstrument) {
        if (selectedScpiInstrument.equals(scpiInstrument)) {
            return;
        }
        if (scpiInstrument != null) {
            // The old subsystems are unregistered before the reference is replaced, since
            // afterwards they could no longer be reached.
            if (selectedScpiInstrument.scpiSubsystems != null) {
                for (int counterA = 0; counterA < selectedScpiInstrument.scpiSubsystems.size(); counterA++) {
                    remoteControl.unregisterScpiSubsystem(selectedScpiInstrument.scpiSubsystems.get(counterA));
                }
            }
            selectedScpiInstrument = scpiInstrument;
            if (selectedScpiInstrument.scpiSubsystems != null) {
                for (int counterA = 0; counterA < selectedScpiInstrument.scpiSubsystems.size(); counterA++) {
                    remoteControl.registerScpiSubsystem(selectedScpiInstrument.scpiSubsystems.get(counterA));
                }
            }
            // A bound entry is brought to the front; an entry that is not running sends the frame
            // back to the main menu.
            if (scpiInstrument.iInstrument != null) {
                mainFrame.setForegroundInstrument(scpiInstrument.iInstrument);
            } else {
                mainFrame.SetMainMenu();
            }
        }

    }

    /**
     * All the lookups scan the catalog in order and return the first match, or null when nothing
     * matches.
     */
    private ScpiInstrument getScpiInstrument(Instrument instrument) {
        ScpiInstrument scpiInstrument = null;
        boolean bFound = false;
        for (int counterA = 0; counterA < availableScpiInstruments.size(); counterA++) {
            scpiInstrument = availableScpiInstruments.get(counterA);
            if (scpiInstrument.iInstrument != null &&
                    scpiInstrument.iInstrument.equals(instrument)) {
                bFound = true;
                break;
            }
        }

        return bFound ? scpiInstrument : null;
    }

    private ScpiInstrument getScpiInstrument(String sName, int pId) {
        ScpiInstrument scpiInstrument = null;
        boolean bFound = false;
        for (int counterA = 0; counterA < availableScpiInstruments.size(); counterA++) {
            scpiInstrument = availableScpiInstruments.get(counterA);
            // The class name is compared ignoring case and the plugin id is checked only against
            // the first element of pIds.
            if (scpiInstrument.iClassName.equalsIgnoreCase(sName) &&
                    scpiInstrument.pIds[0] == pId) {
                bFound = true;
                break;
            }
        }

        return bFound ? scpiInstrument : null;
    }

    private ScpiInstrument getScpiInstrument(String sName) {
        ScpiInstrument scpiInstrument = null;
        boolean bFound = false;
        for (int counterA = 0; counterA < availableScpiInstruments.size(); counterA++) {
            scpiInstrument = availableScpiInstruments.get(counterA);
            // Names match ignoring case, so "status1" selects STATUS1.
            if (scpiInstrument.iScpiName.equalsIgnoreCase(sName)) {
                bFound = true;
                break;
            }
        }

        return bFound ? scpiInstrument : null;
    }

    private ScpiInstrument getScpiInstrument(int iScpiId) {
        ScpiInstrument scpiInstrument = null;
        boolean bFound = false;
        for (int counterA = 0; counterA < availableScpiInstruments.size(); counterA++) {
            scpiInstrument = availableScpiInstruments.get(counterA);
            if (scpiInstrument.iScpiId == iScpiId) {
                bFound = true;
                break;
            }
        }

        return bFound ? scpiInstrument : null;
    }

    /**
     * With STATUS1 as id 1 and ABC1 as id 2, the full format gives "STATUS1,1,ABC1,2", while the
     * short one gives "STATUS1,ABC1". An empty catalog gives "".
     */
    private String getScpiInstrumentsList(boolean allFormat) {
        String dispInst = "";
        for (int scpiNum = 0; scpiNum < availableScpiInstruments.size(); scpiNum++) {
            dispInst += availableScpiInstruments.get(scpiNum).iScpiName;
            if (allFormat) {
                dispInst += ("," + availableScpiInstruments.get(scpiNum).iScpiId);
            }
            if (scpiNum < availableScpiInstruments.size() - 1)
                dispInst += ",";
        }

        return dispInst;

    }

    /**
     * A catalog entry holds the SCPI number and name, the factory index, the plugin ids and names,
     * the bound live Instrument, and its own SCPI subsystems.
     */
    private class ScpiInstrument {

        int iId;
        int iScpiId;
        int pIds[];
        String iName;
        String iClassName;
        String iScpiName;
        String pNames[];

        /**
         * Each listed class name is loaded by reflection and built with the remote control as its
         * only argument, then tagged with this entry's SCPI number. getConstructors returns public
         * constructors in no specified order, so each listed class needs a single public
         * constructor of that shape. A failure is printed and that subsystem is left out.
         */
        public void addScpiSubsystems(ScpiRemoteControl pRemoteControl, Vector vScpiSubsystems) {
            if (vScpiSubsystems != null) {
                scpiSubsystems = new Vector(vScpiSubsystems.size());
                for (int counterA = 0; counterA < vScpiSubsystems.size(); counterA++) {

                    try {
                        Class requested_class;
                        ScpiBaseSubsystem instance;
                        Object object[] = {
                                pRemoteControl
                        };
                        requested_class = Class.forName(vScpiSubsystems.get(counterA).toString());
                        instance = (ScpiBaseSubsystem) requested_class.getConstructors()[0].newInstance(object);
                        instance.setInstrumentScpiId(iScpiId);
                        scpiSubsystems.add(instance);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                }

            }
        }

        /**
         * Passing null unbinds the instrument; either way every subsystem of the entry is updated
         * so that its commands act on the current instrument.
         */
        void setInstrument(Instrument instrument) {
            iInstrument = instrument;
            if (scpiSubsystems != null) {
                for (int counterA = 0; counterA < scpiSubsystems.size(); counterA++) {
                    ((ScpiBaseSubsystem) scpiSubsystems.get(counterA)).setInstrument(iInstrument);
                }

            }
        }

        /**
         * Only the first plugin id and name are shown.
         */
        public String toString() {
            return (new StringBuilder()).append("ScpiInstrument iScpiId=").
                    append(iScpiId).append(" iScpiName=").append(iScpiName).
                    append(" pId=").append(pIds[0]).append(" pName=").
                    append(pNames[0]).toString();
        }

        private Instrument iInstrument;
        private Vector<ScpiSubsystem> scpiSubsystems;

        /**
         * The plugin arrays are cloned so that later writes to the caller's shared work arrays do
         * not alter this entry.
         */
        public ScpiInstrument(int iScpiId, String iScpiName, int iId,
                              String iName, String iClassName, int pId[], String pName[]) {
            this.iId = iId;
            this.iScpiId = iScpiId;
            this.iName = iName;
            this.iClassName = iClassName;
            this.iScpiName = iScpiName;
            pIds = pId.clone();
            pNames = pName.clone();
            iInstrument = null;
            scpiSubsystems = null;
        }
    }


}
