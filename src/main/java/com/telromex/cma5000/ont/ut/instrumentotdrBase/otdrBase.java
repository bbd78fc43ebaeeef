package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent;
import com.telromex.cma5000.ont.ut.framework.Log;
import com.telromex.cma5000.ont.ut.framework.PlugIn;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.softkeyLayer;
import com.telromex.cma5000.ont.ut.pluginotdr.AutoModeListener;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_RealTimeMode;
import com.telromex.cma5000.ont.ut.pluginotdr.CdEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.CdListener;
import com.telromex.cma5000.ont.ut.pluginotdr.GSRendererSettings;
import com.telromex.cma5000.ont.ut.pluginotdr.GraphData;
import com.telromex.cma5000.ont.ut.pluginotdr.LaserStatusEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.LaserStatusListener;
import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.ParameterListener;
import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;
import com.telromex.cma5000.ont.ut.pluginotdr.RangeResoTable;
import com.telromex.cma5000.ont.ut.pluginotdr.RtAttenCompleteEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.RtAttenEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.RtAttenUpdateEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.RtAttenuationListener;
import com.telromex.cma5000.ont.ut.pluginotdr.ServerT6Strings;
import com.telromex.cma5000.ont.ut.pluginotdr.TestSetup;
import com.telromex.cma5000.ont.ut.pluginotdr.laser;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrListener;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrTestChangeEvent;
import com.telromex.cma5000.ont.ut.util.WideChar;
import com.telromex.ont.graphcontrol.ExtentsMap;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * The base of the OTDR instruments. It owns the instrument's OTDR properties, its trace manager
 * and view, and, while the instrument is active, the OTDR module it was given (through
 * <code>OTDRPlugin</code>). Its members give the instrument's screens, dialogs and remote
 * control what they read and set: the laser settings, the traces, the view and the files.
 * <p>
 * A subclass passes its instrument (properties) name to the constructor, lays out its screens
 * and implements the framework's setup, help and remote control members.
 */
public abstract class otdrBase extends Instrument implements otdrListener, LaserStatusListener,
        RtAttenuationListener, CdListener, ParameterListener, AutoModeListener, EventTableListener {

    /** No test runs. */
    public static final int STATE_IDLE = 0;
    /** A test was asked of the module and has not started yet. */
    public static final int STATE_STARTING = 1;
    /** A test runs. */
    public static final int STATE_TESTING = 2;

    /** Resolutions per range in the range/resolution tables. */
    private static final int NUM_RESOLS = 3;

    private static String instrumentFileName = "";

    private OTDRProperties properties;
    private TraceManager traceManager;
    private OTDRPlugin activePlugin = null;
    private otdr plugIn = null;
    private int plugInID = -1;
    private OTDRView otdrView = new OTDRView();
    private Vector viewListeners = new Vector(1);
    private Log log;

    private FasEvent currentFasEvent = null;
    private int state = STATE_IDLE;
    private boolean realTimeTest = false;
    private boolean contLsrFire = false;
    private boolean lsaOn = false;
    private boolean stacked = false;
    private boolean aligned = false;
    private boolean flipped = false;
    private boolean laserOn = false;
    private boolean attenuated = false;
    private double attenuation = 0;
    private boolean filterOn = false;
    private String templateName = "";
    private AttenuationStatusDlg attenuationDlg = null;
    private CDCalibrationDlg cdDlg = null;
    private SetupAutoFilenamePanel autoFilenamePanel = null;

    /**
     * @param instrumentName the name of the instrument's property files
     * @param secondaryColors colors of the overlay traces; one trace slot per color (null: one
     * slot, no overlays)
     */
    protected otdrBase(String instrumentName, Vector secondaryColors) {
        instrumentFileName = instrumentName;
        log = new Log(instrumentName + ".log");
        properties = new OTDRProperties(this, instrumentName);
        traceManager = (secondaryColors == null) ? new TraceManager(this)
                : new TraceManager(this, Color.red, secondaryColors);
        T6.setDistanceUnit(properties.getDistanceUnit());
        // The header new traces take is kept in the properties.
        traceManager.addT6Listener(new T6Listener() {
            public void T6Changed(T6Event event) {
                if (event.getType() != T6Event.ACTIVE_HEADER)
                    return;
                if (event.useStandardHeader())
                    properties.useStandardHeader();
                else
                    properties.useCustomHeader(event.getCustomHeaderFilename());
            }
        });
        if (properties.isStandardHeader()
                || (traceManager.setCustomHdrActive(this, properties.getCustomHeaderFilename()) != 0))
            traceManager.setStandardHdrActive(this, properties.getFileFormat());
        // The standard header follows the file format (Bellcore for the Bellcore formats).
        properties.addOtdrPropertyListener(new OTDRPropertyListener() {
            public void otdrPropertyChange(OTDRPropertyEvent event) {
                if ((event.getType() == OTDRPropertyEvent.FILE_FORMAT_CHANGE) && properties.isStandardHeader())
                    traceManager.setStandardHdrActive(otdrBase.this, properties.getFileFormat());
            }
        });
        filterOn = properties.isFilterOn();
    }

    //--------------------------------------------------------------------------
    // framework.Instrument members reached from this package
    //--------------------------------------------------------------------------

    public static String getPropertiesDir() { return Instrument.getPropertiesDir(); }
    public static String getDataFileDir() { return Instrument.getDataFileDir(); }
    public static String getTempDir() { return Instrument.getTempDir(); }

    /**
     * The name of the instrument's property and configuration files.
     */
    public static String getInstrumentFileName() { return instrumentFileName; }

    public int getSoftkeyOrientation() { return super.getSoftkeyOrientation(); }
    public int getNumSoftkeys() { return super.getNumSoftkeys(); }
    public boolean isCurrentSoftkeyLayer(softkeyLayer layer) { return super.isCurrentSoftkeyLayer(layer); }

    public void setSoftkeyLabel(int id, String label) {
        try {
            super.setSoftkeyLabel(id, label);
        } catch (SoftkeyNotFoundException e) {
            logString("no softkey " + id);
        }
    }

    public void setSoftkeyLabel(int id, String line1, String line2, boolean highLight) {
        try {
            super.setSoftkeyLabel(id, line1, line2, highLight);
        } catch (SoftkeyNotFoundException e) {
            logString("no softkey " + id);
        }
    }

    public void setSoftkeyLabel(int id, String line1, ImageIcon icon, boolean highlight) {
        try {
            super.setSoftkeyLabel(id, line1, icon, highlight);
        } catch (SoftkeyNotFoundException e) {
            logString("no softkey " + id);
        }
    }

    public void setSoftkeyEnabled(int id, boolean enabled) {
        try {
            super.setSoftkeyEnabled(id, enabled);
        } catch (SoftkeyNotFoundException e) {
            logString("no softkey " + id);
        }
    }

    public void setSoftkeyHelp(int id, String helpID, HelpSet helpSet) {
        try {
            super.setSoftkeyHelp(id, helpID, helpSet);
        } catch (SoftkeyNotFoundException e) {
            logString("no softkey " + id);
        }
    }

    public abstract HelpSet getHelpSet();

    /**
     * The extension of the trace files of the file format set.
     */
    public String getExtension() {
        return getExtension(properties.getFileFormat());
    }

    /**
     * The extension (upper case) of a trace file format: 0 T6, 1 T5, 2 GR-196, 3 SR-4731,
     * 4 Tek WFM.
     */
    public String getExtension(int fileFormat) {
        switch (fileFormat) {
            case T6.FORMAT_T5: return "TR5";
            case T6.FORMAT_GR196:
            case T6.FORMAT_SR4731: return "SOR";
            case T6.FORMAT_TEKWFM: return "WFM";
            default: return "TR6";
        }
    }

    public String getExtensionSetup() { return "SET"; }
    public String getExtensionTemplate() { return "TPT"; }
    public String getExtensionHeader() { return "HDR"; }

    //--------------------------------------------------------------------------
    // activation: the instrument takes the OTDR module of its launch
    //--------------------------------------------------------------------------

    protected boolean setActive(boolean active, InstrumentActivationEvent event) {
        if (active) {
            int[][] candidates = event.getPlugInCandidates();
            if ((candidates.length == 0) || (candidates[0].length == 0))
                return false;
            plugInID = candidates[0][0];
            try {
                PlugIn allocated = event.getPlugIns().allocatePlugIn(this, plugInID);
                if (!(allocated instanceof otdr))
                    return false;
                plugIn = (otdr) allocated;
                // allocatePlugIn made the instrument a listener of the module; activatePlugIn does
                // it once more, so each module event would come twice
                plugIn.removeplugInListener(this);
            } catch (Exception e) {
                logString("module " + plugInID + " not allocated: " + e);
                return false;
            }
            if (!activatePlugIn(plugIn, plugInID)) {
                releasePlugIn(event);
                return false;
            }
            if (event.getLaunchType() == InstrumentActivationEvent.LAUNCH_DATAFILE)
                loadTraces(event.getFiles(), true, true, false);
            return true;
        }
        if (activePlugin != null)
            releasePlugIn(event);
        traceManager.reset();
        properties.save();
        return true;
    }

    /**
     * Takes an OTDR module: the properties of its slot, the settings kept for its lasers, and
     * its test events.
     * @return false when the module does not start
     */
    protected boolean activatePlugIn(otdr plugIn, int plugInID) {
        this.plugIn = plugIn;
        this.plugInID = plugInID;
        properties.updateProperties(plugIn);
        T6.setDistanceUnit(properties.getDistanceUnit());
        activePlugin = new OTDRPlugin(this, properties, plugIn, plugInID);
        if (!activePlugin.activate(getServerT6Strings()))
            return false;
        plugIn.addplugInListener(this);
        return true;
    }

    /**
     * Gives the module back: a running test stops, the module's events end.
     */
    protected void deactivatePlugIn() {
        if (state != STATE_IDLE)
            plugIn.stopTest();
        plugIn.removeplugInListener(this);
        activePlugin.deactivate();
        state = STATE_IDLE;
        realTimeTest = false;
        contLsrFire = false;
    }

    private void releasePlugIn(InstrumentActivationEvent event) {
        deactivatePlugIn();
        try {
            event.getPlugIns().releasePlugIn(this, plugInID);
        } catch (Exception e) {
            logString("module " + plugInID + " not released: " + e);
        }
        activePlugin = null;
        plugIn = null;
    }

    /**
     * The texts the module writes into its traces (units, flags and event names), in the order
     * of the module's T6 strings.
     */
    private static ServerT6Strings getServerT6Strings() {
        byte[][] s = new byte[45][];
        for (int i = 0; i < s.length; i++)
            s[i] = WideChar.stringToByteSeq(otdrBaseRes.getStringResource("T6" + (i < 9 ? "0" : "") + (i + 1)));
        return new ServerT6Strings(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11],
                s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24],
                s[25], s[26], s[27], s[28], s[29], s[30], s[31], s[32], s[33], s[34], s[35], s[36], s[37],
                s[38], s[39], s[40], s[41], s[42], s[43], s[44]);
    }

    //--------------------------------------------------------------------------
    // module and laser settings
    //--------------------------------------------------------------------------

    public OTDRProperties getProperties() { return properties; }
    public TraceManager getTraceManager() { return traceManager; }
    public OTDRPlugin getActivePlugin() { return activePlugin; }
    public otdr getPlugIn() { return plugIn; }

    /**
     * Whether the tunable lasers of a chromatic dispersion module are used; off unless a
     * subclass tests chromatic dispersion.
     */
    public boolean isTunableLasersEnabled() { return false; }

    public boolean isInternal() { return (plugIn != null) && plugIn.isInternal(); }

    /**
     * Whether the instrument tests through a PON coupler; off unless a subclass tests PON.
     */
    public boolean isPonMode() { return false; }

    public int getNumLasers() { return activePlugin.getLaserTable().length; }
    public int getActiveLaserIndex() { return activePlugin.getActiveLaserIndex(); }
    public float getWavelength() { return activePlugin.getWavelength(); }
    public float getWavelength(int laserIndex) { return activePlugin.getWavelength(laserIndex); }
    public int[] getWavelengths() { return activePlugin.getWavelengths(); }
    public String getWavelength_St() { return activePlugin.getWavelength_St(); }
    public String[] getWavelengths_St() { return activePlugin.getWavelengths_St(); }

    /**
     * One label per laser, e.g. "1310 nm" (with its port on multi-port modules).
     */
    public String[] buildWavelengths_St() {
        laser[] lasers = activePlugin.getLaserTable();
        String[] names = new String[lasers.length];
        for (int i = 0; i < lasers.length; i++)
            names[i] = (int) lasers[i].getWavelength() + " " + otdrBaseRes.getStringResource("P15");
        return names;
    }

    /**
     * Makes a laser the active one; its wavelength becomes the test wavelength.
     */
    public void setWavelength(int laserIndex) {
        if ((laserIndex < 0) || (laserIndex >= getNumLasers()))
            return;
        plugIn.setActiveLaserIndex(laserIndex);
        activePlugin.setActiveLaserIndex(laserIndex);
        storeTestSettings(OTDRInstrumentPropertyChangeEvent.WAVELENGTH);
    }

    public float getRange() { return activePlugin.getRange(); }
    public double getRangeKM() { return activePlugin.getRangeKM(); }
    public float getReso() { return activePlugin.getReso(); }
    public int getRangeResoIndex() { return activePlugin.getRangeResoIndex(); }
    public int getActRangeIndex() { return activePlugin.getRangeResoIndex(); }
    public Vector getRangeReso() { return activePlugin.getRangeReso(); }
    public RangeResoTable getRangeResoTableKm(int laserIndex) { return activePlugin.getRangeResoTableKm(laserIndex); }

    /**
     * The choices of a range/resolution table: with internal modules one "range/resolution" per
     * entry, else one range per group of resolutions; in the unit of the table.
     */
    public Vector rangeResoToString(RangeResoTable table, boolean internal) {
        Vector list = new Vector(table.getLength());
        for (int i = 0; i < table.getLength(); i += internal ? 1 : NUM_RESOLS)
            list.add(internal ? formatRangeReso(table.getRange(i), table.getReso(i))
                    : number(table.getRange(i)) + " " + getRangeUnit());
        return list;
    }

    private String formatRangeReso(float range, float reso) {
        return number(range) + " " + getRangeUnit() + "/" + number(reso) + " " + getResoUnit();
    }

    /**
     * The units of the range/resolution tables of the distance unit set (as the module gives
     * them): miles and feet, kilofeet and feet, or kilometers and meters.
     */
    private String getRangeUnit() {
        int unit = properties.getDistanceUnit();
        return otdrBaseRes.getStringResource((unit == 0) ? "mi_short" : ((unit == 1) || (unit == 2)) ? "kft_short" : "km_short");
    }

    private String getResoUnit() {
        int unit = properties.getDistanceUnit();
        return otdrBaseRes.getStringResource((unit <= 2) ? "ft_short" : "m_short");
    }

    /**
     * Reads "range unit/resolution unit" (as the range/resolution choices show them, in the
     * units of the distance unit set) into the range in km and the resolution in m.
     * @return {range, resolution}; zeros for text without two numbers
     */
    public float[] parseRangeResol(String text) {
        float[] values = new float[2];
        StringTokenizer tokens = new StringTokenizer(text == null ? "" : text, " /=,");
        int found = 0;
        while (tokens.hasMoreTokens() && (found < 2)) {
            try {
                values[found] = Float.parseFloat(tokens.nextToken());
                found++;
            } catch (NumberFormatException e) {
                // a unit
            }
        }
        if (found < 2)
            return new float[2];
        int unit = properties.getDistanceUnit();
        if (unit == 0)
            values[0] *= 1.609344f;
        else if ((unit == 1) || (unit == 2))
            values[0] *= 0.3048f;
        if (unit <= 2)
            values[1] *= 0.3048f;
        return values;
    }

    /**
     * Sets the active laser's range (km) and resolution (m) to the entry of its table nearest
     * them (within 5 %).
     * @return false when the table has no such entry
     */
    public boolean setRangeResol(float[] rangeResol) {
        if ((rangeResol == null) || (rangeResol.length < 2) || (rangeResol[0] <= 0) || (rangeResol[1] <= 0))
            return false;
        RangeResoTable table = activePlugin.getRangeResoTableKm(getActiveLaserIndex());
        int best = -1;
        double bestDiff = 0.05;
        for (int i = 0; i < table.getLength(); i++) {
            double diff = Math.abs(table.getRange(i) - rangeResol[0]) / table.getRange(i)
                    + Math.abs(table.getReso(i) - rangeResol[1]) / table.getReso(i);
            if (diff <= bestDiff) {
                best = i;
                bestDiff = diff;
            }
        }
        if (best < 0)
            return false;
        setRange(best);
        return true;
    }

    /**
     * Sets the active laser's range and resolution to an entry of its table.
     */
    public void setRange(int rangeResoIndex) {
        RangeResoTable table = activePlugin.getRangeResoTableKm(getActiveLaserIndex());
        if ((rangeResoIndex < 0) || (rangeResoIndex >= table.getLength()))
            return;
        plugIn.initTestSettings(getActiveLaserIndex(), table.getRange(rangeResoIndex), rangeResoIndex % NUM_RESOLS,
                getPulsewidth(), isLaserHiRes(), getAverageMode(), getAverageTime());
        storeTestSettings(OTDRInstrumentPropertyChangeEvent.RANGERESOL);
    }

    public String getRangeReso_St() {
        return formatRangeReso(getRange_Unit(getActiveLaserIndex()), getReso_Unit(getActiveLaserIndex()));
    }

    /**
     * Range (km) and resolution (m) as remote control reports them.
     */
    public String getRangeReso_St_Scpi() {
        return getRange() + "," + getReso();
    }

    public String getRange_St(int laserIndex) {
        return number(getRange_Unit(laserIndex)) + " " + getRangeUnit();
    }

    public String getReso_St(int laserIndex) {
        return number(getReso_Unit(laserIndex)) + " " + getResoUnit();
    }

    /**
     * The kind of resolution of a laser's setting: fine, medium or coarse.
     */
    public String getResoType_St(int laserIndex) {
        laser l = activePlugin.getLaserTable(laserIndex);
        return otdrBaseRes.getStringResource("P" + (9 + l.getRangeResoIndex() % NUM_RESOLS));
    }

    private float getRange_Unit(int laserIndex) {
        laser l = activePlugin.getLaserTable(laserIndex);
        return l.getRangeResoTable((short) properties.getDistanceUnit()).getRange(l.getRangeResoIndex());
    }

    private float getReso_Unit(int laserIndex) {
        laser l = activePlugin.getLaserTable(laserIndex);
        return l.getRangeResoTable((short) properties.getDistanceUnit()).getReso(l.getRangeResoIndex());
    }

    public Pulsewidth[] getPulsewidthTable() { return activePlugin.getPulsewidthTable(); }
    public int getPulsewidthIndex() { return activePlugin.getPulsewidthIndex(); }
    public int getPulsewidth() { return activePlugin.getPulsewidth(); }
    public boolean isLaserHiRes() { return activePlugin.isLaserHiRes(); }
    public boolean isLaserBoxcarFilter() { return activePlugin.isLaserBoxcarFilter(); }
    public boolean isLaserGainSplice() { return activePlugin.isLaserGainSplice(); }

    /**
     * Sets the active laser's pulse width to an entry of its pulse width table.
     */
    public void setPulsewidth(int index) {
        Pulsewidth[] table = getPulsewidthTable();
        if ((index < 0) || (index >= table.length))
            return;
        plugIn.initTestSettings(getActiveLaserIndex(), getRangeKM(), getRangeResoIndex() % NUM_RESOLS,
                table[index].getPulsewidth(), table[index].isHiRes(), getAverageMode(), getAverageTime());
        storeTestSettings(OTDRInstrumentPropertyChangeEvent.PULSEWIDTH);
    }

    /**
     * Sets the pulse width with its boxcar filter and gain splice (internal modules).
     */
    public void setPulsewidth(int index, boolean filter, boolean gainSplice) {
        Pulsewidth[] table = getPulsewidthTable();
        if ((index < 0) || (index >= table.length))
            return;
        setPulsewidth(index);
        plugIn.setFilterFlags(getActiveLaserIndex(), filter, gainSplice);
        storeTestSettings(OTDRInstrumentPropertyChangeEvent.PULSEWIDTH);
    }

    /**
     * Sets the pulse width given in ns, of the high resolution (type 0) or long haul (type 1)
     * kind.
     * @return false when the active laser has no such pulse width
     */
    public boolean setPulsewidth(int pulsewidthNS, int type) {
        int index = activePlugin.getPulsewidthIndex(pulsewidthNS, type == 1 ? Pulsewidth.LONG_HAUL : 0);
        if (index < 0)
            return false;
        setPulsewidth(index);
        return true;
    }

    public String getPulsewidth_St() { return activePlugin.getPulsewidth_St(); }
    public String getPulsewidth_St(int laserIndex) { return activePlugin.getPulsewidth_St(laserIndex); }
    public String getPulsewidthType_St(int laserIndex) { return activePlugin.getPulsewidthType_St(laserIndex); }

    /**
     * The pulse width with its kind ("HR" or "LH") and, for internal modules, its filter and
     * gain splice.
     */
    public String getPulsewidth_Attr() {
        String attr = getPulsewidth_St() + " " + activePlugin.getPulsewidthType_St();
        if (isLaserBoxcarFilter())
            attr += " " + otdrBaseRes.getStringResource("P18");
        if (isLaserGainSplice())
            attr += " " + otdrBaseRes.getStringResource("P19");
        return attr;
    }

    /**
     * Pulse width (ns) and kind (0 high resolution, 1 long haul) as remote control reports them.
     */
    public String getPulsewidth_Attr_Scpi() {
        return getPulsewidth() + "," + (isLaserHiRes() ? 0 : 1);
    }

    public int getAverageMode() { return activePlugin.getAverageMode(); }
    public int getAverageTime() { return activePlugin.getAverageTime(); }

    /**
     * The names of the averaging modes: fast, medium, slow and timed.
     */
    public static String[] getAvgModeStrings() {
        return new String[] {otdrBaseRes.getStringResource("T628"), otdrBaseRes.getStringResource("T629"),
                otdrBaseRes.getStringResource("T630"), otdrBaseRes.getStringResource("T631")};
    }

    /**
     * A duration, e.g. "2 min 30 sec".
     */
    public static String formatAvgModeTime(int seconds) {
        String min = otdrBaseRes.getStringResource("min_short");
        String sec = otdrBaseRes.getStringResource("sec_short");
        if (seconds < 60)
            return seconds + " " + sec;
        return (seconds / 60) + " " + min + ((seconds % 60 != 0) ? " " + (seconds % 60) + " " + sec : "");
    }

    public String getAvgMode_St(int laserIndex) {
        laser l = activePlugin.getLaserTable(laserIndex);
        int mode = Math.min(l.getAverageModeIndex(), 3);
        return (mode == 3) ? formatAvgModeTime(l.getTimedTestLength()) : getAvgModeStrings()[mode];
    }

    public String getCurAvgMode_St() {
        return getAvgMode_St(getActiveLaserIndex());
    }

    /**
     * Sets the averaging mode (0 fast .. 3 timed) and the length of a timed test.
     */
    public void setAvgMode(int mode, int seconds) {
        plugIn.initTestSettings(getActiveLaserIndex(), getRangeKM(), getRangeResoIndex() % NUM_RESOLS,
                getPulsewidth(), isLaserHiRes(), mode, (mode == 3) ? seconds : getAverageTime());
        storeTestSettings(OTDRInstrumentPropertyChangeEvent.AVGMODE);
    }

    /**
     * Keeps the active laser's settings in the properties (for all lasers when they share
     * them) and tells the listeners what changed.
     */
    private void storeTestSettings(short changeType) {
        properties.setTestSettings(new OTDRTestSettings(this));
        if (properties.isWavelengthUseSameSettings())
            activePlugin.updateTestSettings();
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, changeType));
    }

    public String getModuleInfo() { return activePlugin.getModuleInfo(); }

    public void setAttenuated(boolean attenuated) {
        this.attenuated = attenuated;
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.ATTENUATED));
    }

    public void setAttenuation(double attenuation) {
        this.attenuation = attenuation;
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.ATTENUATION));
    }

    public boolean isAttenuated() { return attenuated; }
    public double getAttenuation() { return attenuation; }

    /**
     * Ends the module's attenuation (the attenuation dialog's stop).
     */
    public void stopAttenuate() {
        plugIn.clearAttenuation();
    }

    public boolean isLaserOn() { return laserOn; }

    /**
     * The running trace drawn by the module into the pixels of a graph.
     */
    public static GraphData getLiveData(otdr plugIn, ExtentsMap extents) {
        GSRendererSettings settings = new GSRendererSettings(extents.m_Horizontal.m_iPixelStart,
                extents.m_Vertical.m_iPixelStart, extents.m_Horizontal.m_iPixelStop, extents.m_Vertical.m_iPixelStop,
                extents.m_Horizontal.m_lfLogicalStart, extents.m_Vertical.m_lfLogicalStart,
                extents.m_Horizontal.m_lfLogicalStop, extents.m_Vertical.m_lfLogicalStop);
        return plugIn.getLiveData(settings);
    }

    //--------------------------------------------------------------------------
    // fiber type
    //--------------------------------------------------------------------------

    /**
     * Lets the user choose the fiber type (IOR and BSC of new traces); "Other" asks for the IOR
     * and BSC at the active wavelength.
     */
    public void handleFiberType(int x, int y, boolean fromSoftkey) {
        boolean mm = plugIn.isMultiMode();
        Vector types = new Vector(mm ? OTDRProperties.getFiberTypesMM() : OTDRProperties.getFiberTypesSM());
        int current = mm ? properties.getFiberTypeIDMM() : properties.getFiberTypeIDSM();
        types.add(mm ? properties.getOtherFiberTypeMM() : properties.getOtherFiberTypeSM());
        int other = types.size() - 1;
        PopFiberType dlg = new PopFiberType(types, (current == OTDRProperties.FIBER_TYPE_OTHER) ? other : current);
        if (fromSoftkey)
            dlg.centerOnY(x, y, getSoftkeyOrientation() == SOFTKEY_LEFT);
        dlg.show();
        int selected = dlg.getSelectedFiberIndex();
        if (selected == PopFiberType.CANCELLED)
            return;
        int wavelength = (int) getWavelength();
        if (selected == other) {
            // the "other" IOR and BSC are set through the selected fiber type
            selected = OTDRProperties.FIBER_TYPE_OTHER;
            if (mm)
                properties.setFiberTypeIDMM(selected);
            else
                properties.setFiberTypeIDSM(selected);
            PopInputIOR inputIOR = new PopInputIOR(properties.getIOR(wavelength));
            inputIOR.show();
            if (!inputIOR.isCanceled())
                properties.setIOROther(wavelength, inputIOR.getIOR());
            PopInputBSC inputBSC = new PopInputBSC(properties.getBSC(wavelength));
            inputBSC.show();
            if (!inputBSC.isCanceled())
                properties.setBSCOther(wavelength, inputBSC.getBSC());
        }
        if (mm)
            properties.setFiberTypeIDMM(selected);
        else
            properties.setFiberTypeIDSM(selected);
    }

    /**
     * Takes an IOR as the "other" fiber type's at a wavelength, and selects that fiber type.
     * @param fiberMode 1 single mode, else multimode
     */
    public void setOtherIOR(double ior, int wavelength, int fiberMode) {
        if (fiberMode == 1) {
            properties.setIOROtherSM(wavelength, ior);
            properties.setFiberTypeIDSM(OTDRProperties.FIBER_TYPE_OTHER);
        } else {
            properties.setIOROtherMM(wavelength, ior);
            properties.setFiberTypeIDMM(OTDRProperties.FIBER_TYPE_OTHER);
        }
    }

    //--------------------------------------------------------------------------
    // acquisition
    //--------------------------------------------------------------------------

    /**
     * 0 idle, 1 starting, 2 testing.
     */
    public int getState() { return state; }

    public boolean hasPrimaryTrace() { return traceManager.hasPrimaryTrace(); }

    /**
     * Starts an averaged test with the active laser's settings.
     */
    public void startTest(CE_AutoMode autoMode) {
        TestSetup setup = new TestSetup(plugIn);
        setup.setAutoMode(autoMode);
        startTest(setup);
    }

    /**
     * Starts a test of a number of averages, or of a number of seconds.
     */
    public void startAvgORTimedTest(short count, boolean timed) {
        TestSetup setup = new TestSetup(plugIn);
        if (timed)
            setup.setTime(count);
        else
            setup.setAverages(count);
        startTest(setup);
    }

    /**
     * Starts a real time test, or stops the running test.
     */
    public void changeRealState() {
        if (state != STATE_IDLE) {
            stopTest(true);
            return;
        }
        TestSetup setup = new TestSetup(plugIn);
        setup.setRealTimeMode(CE_RealTimeMode.RealTimeMode_GAIN_LO);
        realTimeTest = true;
        startTest(setup);
    }

    public boolean getContLsrFireState() { return contLsrFire; }

    /**
     * Starts or stops firing the laser continuously.
     */
    public void changeContLsrFireState(boolean fire) {
        if (fire == contLsrFire)
            return;
        if (fire) {
            if (state != STATE_IDLE)
                return;
            TestSetup setup = new TestSetup(plugIn);
            setup.setContinuousFire(true);
            contLsrFire = true;
            startTest(setup);
        } else
            stopTest(true);
    }

    /**
     * Starts the module's test; the trace arrives through the module's events.
     */
    protected void startTest(TestSetup setup) {
        if (state != STATE_IDLE)
            return;
        state = STATE_STARTING;
        setup.setThresholds(properties.getThresholdLoss(), properties.getThresholdReflectance(),
                properties.getThresholdEndOfFiber());
        plugIn.startTest(setup);
    }

    /**
     * Ends the running test; the trace keeps the averages made so far.
     */
    public void stopTest(boolean userRequest) {
        if (state != STATE_IDLE)
            plugIn.stopTest();
    }

    public void requestStopTest() {
        stopTest(true);
    }

    /**
     * The trace of the last acquisition as the module gives it.
     */
    public byte[] getTestResults() { return plugIn.getTestResults(); }

    public byte[] readPlugInModule() { return plugIn.readPlugInModule(); }

    public void testStart(LiveTestParameters params) {
        state = STATE_TESTING;
        int id = traceManager.newLiveTrace(params);
        if (id == 0)
            return;
        T6 t6 = traceManager.getT6(id);
        t6.setInstrumentInfo(Instrument.getSystem(), getModuleInfo(), properties.getThresholdLoss(),
                properties.getThresholdReflectance(), properties.getThresholdEndOfFiber());
        T6.setHeaderData(t6.getHeader(), properties.getCustomHeaderData());
        traceManager.setPrimary(id);
    }

    public void testStartFail(String errMsg) {
        state = STATE_IDLE;
        realTimeTest = false;
        contLsrFire = false;
        logString(errMsg);
    }

    public void testStatusChange(otdrTestChangeEvent event) {
    }

    public void dataReady(otdrEvent event) {
    }

    /**
     * The module's trace has come (the trace manager took it first): its distances and
     * reflectances follow the fiber type set; Setup's Auto Save keeps it and Auto Print prints it.
     */
    public void testComplete(otdrEvent event) {
        state = STATE_IDLE;
        realTimeTest = false;
        contLsrFire = false;
        T6 t6 = traceManager.getPrimaryT6();
        if ((t6 != null) && event.getTraceDataAvailable() && !t6.isRecalled()) {
            t6.setIOR(properties.getIOR(t6.getWavelength()));
            t6.setBSC(properties.getBSC(t6.getWavelength()));
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (properties.isAutoSave())
                        autoSave(t6);
                    // printed once the screen shows the new trace
                    if (properties.isAutoPrint())
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() { printScreen(); }
                        });
                }
            });
        }
    }

    /**
     * Keeps a new trace under the next automatic file name (Setup's Auto Save).
     */
    private void autoSave(T6 t6) {
        File file = new File(getAutoFileName(t6));
        file.getParentFile().mkdirs();
        if (t6.saveFile(file.getPath(), properties.getFileFormat(), null) != 0)
            OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("TF1"));
        else
            getSetupAutoFilenamePanel().incrementSequence();
    }

    /**
     * Checks the setup pages before their values are taken; a value a page refuses opens that page
     * (its panels do not know their tab).
     */
    protected static void validateSetupPages(SetupHostPanel[] pages) throws SetupConfirmationException {
        for (int i = 0; i < pages.length; i++) {
            try {
                pages[i].validateSettings();
            } catch (SetupConfirmationException e) {
                e.setTab(i);
                throw e;
            }
        }
    }

    /**
     * The automatic file names of the instrument's traces, as its Auto Filename setup makes them.
     */
    public SetupAutoFilenamePanel getSetupAutoFilenamePanel() {
        if (autoFilenamePanel == null)
            autoFilenamePanel = new SetupAutoFilenamePanel(this, (int) getWavelength(), true, true);
        return autoFilenamePanel;
    }

    /**
     * The next automatic file name (folder and name) of a trace.
     */
    String getAutoFileName(T6 t6) {
        SetupAutoFilenamePanel panel = getSetupAutoFilenamePanel();
        panel.refresh();
        panel.setWavelength(t6.getWavelength());
        return properties.getAutoFilenamePath() + File.separator + panel.getFilename();
    }

    public void testFail(otdrEvent event) {
        testComplete(event);
    }

    public void testWarning(otdrEvent event) {
    }

    public void laserStatus(LaserStatusEvent event) {
        laserOn = event.isLaserOn();
    }

    public void rtAttenuationStart(RtAttenEvent event) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (attenuationDlg != null)
                    return;
                attenuationDlg = new AttenuationStatusDlg(otdrBase.this);
                attenuationDlg.dismissBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        attenuationDlg.dispose();
                        attenuationDlg = null;
                    }
                });
                attenuationDlg.show();
            }
        });
    }

    public void rtAttenuationUpdate(RtAttenUpdateEvent event) {
    }

    public void rtAttenuationComplete(final RtAttenCompleteEvent event) {
        setAttenuated(event.isSuccess());
        setAttenuation(plugIn.getAttenuation());
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (attenuationDlg == null)
                    return;
                if (event.isSuccess()) {
                    attenuationDlg.dispose();
                    attenuationDlg = null;
                    return;
                }
                attenuationDlg.setErrorMsg(otdrBaseRes.getStringResource(event.isTraceNotSaturated()
                        ? (event.isAttenuateAt() ? "ATT2" : "ATT1") : "ATT3"));
                attenuationDlg.enableDismiss(true);
            }
        });
    }

    public void rtAttenuationCleared(RtAttenEvent event) {
        setAttenuated(false);
        setAttenuation(0);
    }

    public void cdStart(final CdEvent event) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (cdDlg == null) {
                    cdDlg = new CDCalibrationDlg(otdrBase.this);
                    cdDlg.setSecondsTotal(event.getSecondsRemaining());
                    cdDlg.setModal(false);
                    cdDlg.show();
                }
            }
        });
    }

    public void cdUpdate(final CdEvent event) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (cdDlg != null)
                    cdDlg.setSecondsRemaining(event.getSecondsRemaining());
            }
        });
    }

    public void cdComplete(CdEvent event) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (cdDlg != null)
                    cdDlg.dispose();
                cdDlg = null;
            }
        });
    }

    /**
     * The module changed a laser's settings by itself: keep them as the user's.
     */
    public void parameterChange(int laserIndex) {
        if (laserIndex == getActiveLaserIndex())
            storeTestSettings(OTDRInstrumentPropertyChangeEvent.LASER_SYNC);
    }

    public void autoModeStart() {
    }

    public void autoModeComplete() {
        storeTestSettings(OTDRInstrumentPropertyChangeEvent.LASER_SYNC);
    }

    //--------------------------------------------------------------------------
    // traces
    //--------------------------------------------------------------------------

    public void addT6Listener(T6Listener l) { traceManager.addT6Listener(l); }
    public void removeT6Listener(T6Listener l) { traceManager.removeT6Listener(l); }

    public void setPrimary(int traceID) { traceManager.setPrimary(traceID); }

    /**
     * Makes the next visible trace the primary one.
     * @return false when there is no other visible trace
     */
    public boolean cyclePrimary() {
        int next = traceManager.getNextPrimaryTraceId(true);
        if (next < 0)
            return false;
        traceManager.setPrimary(next);
        return true;
    }

    /**
     * Shows the view of the primary trace: its range, from the origin.
     */
    public void usePrimaryView() {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 == null)
            return;
        otdrView.setViewMode(View.VIEW_FROM_ORIGIN);
        setViewLimits(t6.getRangeKM(), t6.getDynamicRange());
    }

    /**
     * Loads trace files. The first becomes the primary trace when asked; the others are overlays.
     * @param primary load the (first) trace as the primary trace
     * @param paramView show the trace's parameters
     * @param loadSettings take the instrument settings saved with the trace
     * @return true when a trace was loaded
     */
    public boolean loadTraces(File[] files, boolean primary, boolean paramView, boolean loadSettings) {
        boolean loaded = false;
        if (files == null)
            return false;
        for (int i = 0; i < files.length; i++) {
            int id = traceManager.loadTrace(files[i].getAbsolutePath());
            if (id == 0) {
                OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("TF3") + ": " + files[i].getName());
                continue;
            }
            if ((primary && !loaded) || !traceManager.hasPrimaryTrace())
                traceManager.setPrimary(id);
            if (loadSettings) {
                T6 t6 = traceManager.getT6(id);
                T6.setDistanceUnit(properties.getDistanceUnit());
                int laserIndex = activePlugin.getLaserIndex(t6.getWavelength());
                if (laserIndex >= 0) {
                    setWavelength(laserIndex);
                    setRangeResol(new float[] {(float) t6.getRangeKM(), (float) t6.getResoM()});
                    setPulsewidth(t6.getPwNS(), t6.isHiRes() ? 0 : 1);
                }
            }
            loaded = true;
        }
        if (loaded && paramView)
            usePrimaryView();
        return loaded;
    }

    /**
     * Lets the user choose trace files to load.
     */
    public void load() {
        PopSaveTrace dlg = new PopSaveTrace(this);
        dlg.setTrace(null);
        dlg.setSaveEnabled(false);
        dlg.setLoadEnabled(true);
        dlg.show();
    }

    /**
     * Saves a trace, asking the user for its name and folder.
     */
    public void saveTrace(int traceID) {
        saveTrace(traceID, false);
    }

    /**
     * @param headerTab the dialog opens on the header tab (the file manager's Edit Header)
     */
    public void saveTrace(int traceID, boolean headerTab) {
        T6 t6 = traceManager.getT6(traceID);
        if (t6 == null)
            return;
        PopSaveTrace dlg = new PopSaveTrace(this);
        dlg.setTrace(t6);
        dlg.setHeaderTabActive(headerTab);
        dlg.setSaveEnabled(true);
        // with automatic file names the next one is proposed, and taking it advances the sequence
        boolean autoName = properties.isAutoFilenameEnabled();
        dlg.setPath(autoName ? properties.getAutoFilenamePath() : properties.getSaveTracePath());
        dlg.setFilenameString(new File(autoName ? getAutoFileName(t6) : t6.getFilename()).getName());
        String proposed = dlg.getFileNameString();
        dlg.show();
        String fileName = dlg.getFileName();
        if (fileName == null)
            return;
        int format = properties.getFileFormat();
        if (t6.saveFile(fileName, format, null) != 0)
            OTDROptionPane.showMessageDialog(null, otdrBaseRes.getStringResource("TF1"));
        else {
            properties.setSaveTracePath(dlg.getPath());
            if (autoName && new File(fileName).getName().equals(proposed))
                getSetupAutoFilenamePanel().incrementSequence();
        }
    }

    public void savePrimaryTrace() {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 != null)
            saveTrace(t6.getTraceID());
    }

    /**
     * Keeps the instrument settings in a file.
     */
    public void saveSettings(String fileName) {
        properties.savePropertiesAs(fileName, true);
    }

    /**
     * Takes the instrument settings of a file and gives them to the module.
     */
    public void loadSettings(String fileName) {
        properties.loadPropertiesAs(fileName);
        if (activePlugin != null)
            activePlugin.updateTestSettings();
        T6.setDistanceUnit(properties.getDistanceUnit());
        filterOn = properties.isFilterOn();
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.LASER_SYNC));
    }

    public boolean isLoadSupportedOnSave() { return true; }
    public boolean isHeaderSupportedOnSave() { return true; }
    public boolean isSetupSupportedOnSave() { return true; }
    public boolean isFilterOn() { return filterOn; }

    public void setFilterOn(boolean on) {
        filterOn = on;
        properties.setFilterOn(on);
    }

    public String getTemplateName() { return templateName; }

    /**
     * Lets the user load a template trace (a trace file of the template extension).
     */
    public void loadTemplateDlg() {
        PopSaveTrace dlg = new PopSaveTrace(this);
        dlg.setLoadTemplateOnly();
        dlg.show();
        int id = traceManager.getTemplateID();
        T6 template = (id < 0) ? null : traceManager.getT6(id);
        templateName = (template == null) ? "" : new File(template.getFilename()).getName();
    }

    public void dropTemplate() {
        int id = traceManager.getTemplateID();
        if (id >= 0)
            traceManager.dropTrace(id);
        templateName = "";
    }

    /**
     * The primary trace's group index, and its change.
     */
    public double getIOR() {
        T6 t6 = traceManager.getPrimaryT6();
        return (t6 == null) ? properties.getIOR((int) getWavelength()) : t6.getIOR();
    }

    public void setIOR(double ior) {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 != null)
            t6.setIOR(ior);
    }

    public double getBSC() {
        T6 t6 = traceManager.getPrimaryT6();
        return (t6 == null) ? properties.getBSC((int) getWavelength()) : t6.getBSC();
    }

    public void setBSC(double bsc) {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 != null)
            t6.setBSC(bsc);
    }

    public byte[] getPrimaryT5Buffer() { return getPrimaryBuffer(T6.FORMAT_T5); }
    public byte[] getPrimaryT6Buffer() { return getPrimaryBuffer(T6.FORMAT_T6); }
    public byte[] getPrimarySORBuffer() { return getPrimaryBuffer(T6.FORMAT_SR4731); }

    private byte[] getPrimaryBuffer(int format) {
        T6 t6 = traceManager.getPrimaryT6();
        return (t6 == null) ? new byte[0] : t6.toBytes(format);
    }

    /**
     * Writes the primary trace in the (text) T6 layout to a file.
     * @return 0 when written
     */
    public int getPrimaryT6Text(String fileName) {
        T6 t6 = traceManager.getPrimaryT6();
        return (t6 == null) ? 1 : t6.writeFile(fileName, T6.FORMAT_T6);
    }

    //--------------------------------------------------------------------------
    // events of the primary trace
    //--------------------------------------------------------------------------

    public FasEvent getCurrentFASEvent() { return currentFasEvent; }

    public void eventSelected(EventTableEvent evt) {
        currentFasEvent = evt.getFasEvent();
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.CURRENT_FAS_EVENT));
    }

    public void eventTableUpdated(EventTableEvent evt) {
        if (evt.getNumberofEvents() == 0)
            currentFasEvent = null;
    }

    /**
     * Lets the user add an event to the primary trace between the A and B cursors.
     */
    public void newFasEvent(Point pt) {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 == null)
            return;
        View view = getDefaultView();
        showEventEditor(pt, t6.getNewFasEditEvent(view.getACursorKM(), view.getBCursorKM(), properties.getLossMode()));
    }

    /**
     * Lets the user edit the current event.
     */
    public void editFasEvent(Point pt) {
        if (currentFasEvent == null)
            return;
        T6 t6 = traceManager.getT6(currentFasEvent.getTraceID());
        if (t6 != null)
            showEventEditor(pt, t6.getFasEditEvent(currentFasEvent.getIndex()));
    }

    private void showEventEditor(Point pt, FasEditEvent edit) {
        PopEditEvent dlg = new PopEditEvent(this, edit, null);
        if (pt != null)
            dlg.centerOnY(pt.x, pt.y, getSoftkeyOrientation() == SOFTKEY_LEFT);
        dlg.show();
    }

    /**
     * Shows the summary of the primary trace's events: where the fiber ends (or the fault is),
     * the event before it, the distance between them and the end-to-end loss.
     */
    public void showSummary() {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 == null)
            return;
        FasEvent[] events = t6.getFasEvents();
        FasSummaryDlg dlg = new FasSummaryDlg();
        if (events.length > 0) {
            FasEvent end = events[events.length - 1];
            double priorKM = (events.length > 1) ? events[events.length - 2].getDistanceKM() : 0;
            dlg.setEndFault(getCurDistFromKM(end.getDistanceKM(), true));
            dlg.setPriorEvent(getCurDistFromKM(priorKM, true));
            dlg.setPriorToEnd(getCurDistFromKM(end.getDistanceKM() - priorKM, true));
            if (end.isOutOfRange())
                dlg.setOutOfRange();
            else if (end.isOutOfDistance())
                dlg.setOutOfDistance();
        }
        dlg.setEndToEndLoss(t6.getEndToEndLoss());
        dlg.show();
    }

    /**
     * The trace panel the IOR dial moves the A cursor of; none unless a subclass has one.
     */
    public TracePanel getDialIORTracePanel() { return null; }

    //--------------------------------------------------------------------------
    // view
    //--------------------------------------------------------------------------

    public View getDefaultView() { return otdrView.getView(); }

    public void addViewListener(ViewListener l) { viewListeners.add(l); }
    public void removeViewListener(ViewListener l) { viewListeners.remove(l); }

    private void fireViewChanged(int type) {
        ViewChangedEvent e = new ViewChangedEvent(this, type, otdrView);
        Object[] l = viewListeners.toArray();
        for (int i = 0; i < l.length; i++)
            ((ViewListener) l[i]).viewChanged(e);
    }

    /**
     * The range and dynamic range the view shows.
     */
    public void setViewLimits(double rangeKm, double dynRange) {
        otdrView.setRangeKM(rangeKm);
        otdrView.setDynamicRangeDB(dynRange);
        // the cursors and LSA markers come inside the new range
        getDefaultView().validate(rangeKm, dynRange);
        fireViewChanged(ViewChangedEvent.LIMITS);
    }

    public String getViewModeDescription() { return T6.getViewModes()[otdrView.getViewMode()]; }

    /**
     * Goes to the next view mode.
     */
    public void setViewMode() {
        otdrView.setViewMode((otdrView.getViewMode() + 1) % View.VIEW_MODES);
        fireViewChanged(ViewChangedEvent.VIEW_MODE);
    }

    public boolean getViewCursorsLocked() { return otdrView.isABLocked(); }

    public void setViewCursorsLocked() {
        otdrView.toggleABLocked();
        fireViewChanged(ViewChangedEvent.CURSOR_LOCKED);
    }

    public double getMarkerA() { return getDefaultView().getACursorKM(); }
    public double getMarkerB() { return getDefaultView().getBCursorKM(); }

    /**
     * Moves cursor A; cursors locked to each other (View.isABLocked) move B by the same distance,
     * only as far as both stay within the range.
     */
    public void setMarkerA(double km) {
        View view = getDefaultView();
        if (view.isABLocked()) {
            double offset = view.getBCursorKM() - view.getACursorKM();
            km = Math.max(Math.max(0, -offset), Math.min(km, otdrView.getRangeKM() - Math.max(0, offset)));
            view.setBCursorKM(km + offset);
        }
        view.setACursorKM(km);
        fireViewChanged(ViewChangedEvent.VIEW);
    }

    public void setMarkerB(double km) {
        View view = getDefaultView();
        if (view.isABLocked()) {
            double offset = view.getACursorKM() - view.getBCursorKM();
            km = Math.max(Math.max(0, -offset), Math.min(km, otdrView.getRangeKM() - Math.max(0, offset)));
            view.setACursorKM(km + offset);
        }
        view.setBCursorKM(km);
        fireViewChanged(ViewChangedEvent.VIEW);
    }

    public int getLossMode() { return properties.getLossMode(); }
    public void setLossMode(int lossMode) { properties.setLossMode(lossMode); }

    /**
     * The loss the A and B cursors measure on the primary trace in the loss mode set (see
     * OTDRProperties.LOSSMODE_*): splice loss at A, two point loss (A to B, or of the LSA line
     * between them), dB/km (two point or LSA), ORL of the section A..B, two point loss less the
     * fiber's attenuation; the combined modes give both of their values.
     * @return the loss in dB (dB/km), "N/A" without a primary trace
     */
    public String getLossValue() {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 == null)
            return "N/A";
        double a = getMarkerA();
        double b = getMarkerB();
        switch (getLossMode()) {
            case OTDRProperties.LOSSMODE_TWOPTANDDBPERKM:
                return lossValue(t6, OTDRProperties.LOSSMODE_TWO_PT_LOSS, a, b) + ","
                        + lossValue(t6, OTDRProperties.LOSSMODE_DB_KM_LOSS, a, b);
            case OTDRProperties.LOSSMODE_TWOPTANDDBPERKMLSA:
                return lossValue(t6, OTDRProperties.LOSSMODE_TWO_PT_LOSS_LSA, a, b) + ","
                        + lossValue(t6, OTDRProperties.LOSSMODE_DB_KM_LOSS_LSA, a, b);
            case OTDRProperties.LOSSMODE_DUALSPLICE:
                return lossValue(t6, OTDRProperties.LOSSMODE_SPLICE_LOSS, a, b) + ","
                        + lossValue(t6, OTDRProperties.LOSSMODE_SPLICE_LOSS, b, a);
            default:
                return lossValue(t6, getLossMode(), a, b);
        }
    }

    private static String lossValue(T6 t6, int lossMode, double a, double b) {
        double from = Math.min(a, b);
        double to = Math.max(a, b);
        double span = to - from;
        double loss;
        switch (lossMode) {
            case OTDRProperties.LOSSMODE_SPLICE_LOSS: {
                // the LSA lines of the fiber before and after A, met at A
                double length = (t6.getDefaultLSACursorLengthKM() > 0) ? t6.getDefaultLSACursorLengthKM() : 0.5;
                double gap = t6.getDefaultSpliceLossIntervalKM() / 2;
                double[] left = lsaLine(t6, a - gap - length, a - gap);
                double[] right = lsaLine(t6, a + gap, a + gap + length);
                loss = (left[0] + left[1] * a) - (right[0] + right[1] * a);
                break;
            }
            case OTDRProperties.LOSSMODE_TWO_PT_LOSS_LSA:
                loss = -lsaLine(t6, from, to)[1] * span;
                break;
            case OTDRProperties.LOSSMODE_DB_KM_LOSS:
                loss = (span > 0) ? (t6.getLevelAtKm(from) - t6.getLevelAtKm(to)) / span : 0;
                break;
            case OTDRProperties.LOSSMODE_DB_KM_LOSS_LSA:
                loss = -lsaLine(t6, from, to)[1];
                break;
            case OTDRProperties.LOSSMODE_ORL_LOSS: {
                // the backscatter of the section (BSC for a 1 ns pulse, 0.1 m of fiber each way)
                // back at A, two-way attenuated: ORL = -10 log10 of its sum
                int n = Math.max(1, (int) Math.round(span / 0.001));
                double step = span / n;
                double perStep = step * 1000 / (0.2998 / (2 * t6.getIOR()));
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    double km = from + (i + 0.5) * step;
                    sum += Math.pow(10, (t6.getBSC() - 2 * (t6.getLevelAtKm(from) - t6.getLevelAtKm(km))) / 10) * perStep;
                }
                loss = (sum > 0) ? -10 * Math.log10(sum) : 0;
                break;
            }
            case OTDRProperties.LOSSMODE_TWO_PT_ATN_COR:
                loss = (t6.getLevelAtKm(from) - t6.getLevelAtKm(to)) + lsaLine(t6, from, to)[1] * span;
                break;
            default:
                loss = t6.getLevelAtKm(from) - t6.getLevelAtKm(to);
                break;
        }
        return String.valueOf(Math.round(loss * 1000) / 1000.0);
    }

    /**
     * The least squares line (level = [0] + [1] * km) of a trace between two distances.
     */
    static double[] lsaLine(T6 t6, double fromKM, double toKM) {
        int n = 100;
        double sx = 0, sy = 0, sxx = 0, sxy = 0;
        for (int i = 0; i <= n; i++) {
            double x = fromKM + (toKM - fromKM) * i / n;
            double y = t6.getLevelAtKm(x);
            sx += x;
            sy += y;
            sxx += x * x;
            sxy += x * y;
        }
        double d = (n + 1) * sxx - sx * sx;
        double slope = (d == 0) ? 0 : ((n + 1) * sxy - sx * sy) / d;
        return new double[] {(sy - slope * sx) / (n + 1), slope};
    }

    public boolean isLSAOn() { return lsaOn; }

    public void setLSAOn() {
        lsaOn = !lsaOn;
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.LSA_ON));
    }

    /**
     * Puts the LSA markers back where the primary trace's defaults put them.
     */
    public void setLSADefaults() {
        T6 t6 = traceManager.getPrimaryT6();
        if ((t6 != null) && otdrView.initLSAMarkers(t6.getDefaultLSACursorLengthKM(), t6.getDefaultSpliceLossIntervalKM()))
            fireViewChanged(ViewChangedEvent.LSA_MARKERS_INIT);
    }

    public boolean isStacked() { return stacked; }
    public boolean isAligned() { return aligned; }
    public boolean isFlipped() { return flipped; }
    public boolean isStackActive() { return stacked && traceManager.hasVisibleOverlayTrace(); }
    public boolean isAlignActive() { return aligned && traceManager.hasVisibleOverlayTrace(); }
    public boolean isFlipActive() { return flipped && traceManager.hasVisibleOverlayTrace(); }

    public void setStacked() {
        stacked = !stacked;
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.STACK_TRACES));
    }

    public void setAligned() {
        aligned = !aligned;
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.ALIGN_TRACES));
    }

    public void setFlipped() {
        flipped = !flipped;
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.FLIP_TRACES));
    }

    //--------------------------------------------------------------------------
    // properties changed (called by OTDRProperties)
    //--------------------------------------------------------------------------

    void setDistanceUnit(int unit) {
        T6.setDistanceUnit(unit);
        if (activePlugin != null)
            activePlugin.setRangeReso();
    }

    void setHorizontalShift(double km) {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 != null)
            t6.setHorzShiftKM(km);
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.SHIFT_MODE));
    }

    void setVerticalShift(double dB) {
        T6 t6 = traceManager.getPrimaryT6();
        if (t6 != null)
            t6.setVertShiftDB(dB);
        firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.SHIFT_MODE));
    }

    /**
     * The analysis settings the next traces are taken with changed; the traces keep the
     * events they have.
     */
    void setFASParameters() {
        traceManager.nativeSync();
    }

    void setEndEndLoss() {
        traceManager.nativeSync();
    }

    void setORLCalculationParams() {
        traceManager.nativeSync();
    }

    void setTwoPointAttenuation() {
        traceManager.nativeSync();
    }

    /**
     * The settings were saved under another name: the file format may have changed the header.
     */
    void updatePropertiesOnSaveAs() {
        if (properties.isStandardHeader())
            traceManager.setStandardHdrActive(this, properties.getFileFormat());
    }

    //--------------------------------------------------------------------------
    // units, time and log
    //--------------------------------------------------------------------------

    public static String getCurDistFromKM(double km, boolean withUnit) {
        return T6.getCurDistFromKM(km, withUnit);
    }

    /**
     * A trace's time stamp in the date format of the platform, at the trace's GMT offset.
     */
    public static String getTimeStamp(long time, int tzMinutes) {
        DateFormat format = getCurrentDateFormat();
        TimeZone zone = TimeZone.getTimeZone("GMT");
        zone.setRawOffset(tzMinutes * 60000);
        format.setTimeZone(zone);
        return format.format(new Date(time));
    }

    public void logString(String message) {
        log.log(message);
    }

    public void log(String message) {
        log.log(message);
    }

    private static String number(float value) {
        return (value == Math.round(value)) ? "" + Math.round(value) : "" + value;
    }
}
