/*
 * Holds one OTDR trace in memory as plain fields, an array of sample levels and an event list
 * whose entry at index 0 is treated as the launch, and converts it to and from file bytes. A trace
 * starts either from a file, where load reads the first bytes to choose between the binary
 * standard record and the properties text, or from live parameters followed by updateFromLiveData.
 * Event edits and changes to the IOR, the BSC or the header clear the saved flag and report to the
 * TraceManager through fire; a successful saveFile sets the flag again. Static state is shared by
 * all traces: the distance unit, the active header layout, the ID counter and the FAS template.
 * Changing the unit therefore changes the strings that every trace formats from then on.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * T6 - one OTDR trace: its acquisition parameters, data points, analysis events and header,
 * acquired live from the OTDR module or loaded from a trace file, and saved in each of the trace
 * file formats (see {@link #saveFile(String, int, UserSaveParams)}).
 * <p>
 * The static members hold what all traces share: the distance units and the current one, the
 * loss and view mode names, the event types, and the active trace header (standard, Bellcore or
 * custom) that new traces take.
 * <p>
 * Trace files: formats 0 (T6), 1 (T5) and 4 (Tek WFM) use one plain text layout, a
 * <code>java.util.Properties</code> file whose key <code>format</code> names the format;
 * formats 2 (GR-196, Bellcore version 1.00) and 3 (SR-4731, version 2.00) use the Bellcore
 * standard OTDR record: map, general, supplier and fixed parameters, key events, data points,
 * a proprietary block "T6Params" holding the text layout without the data points (the values
 * the standard blocks have no room for), and the checksum.
 */
public class T6 {

    // file formats, in the order of the file format setting
    static final int FORMAT_T6 = 0;
    /**
     * These values double as indexes into FORMAT_TAGS; the matching tag is what the text layout
     * stores under the key format and what load maps back to a number.
     */
    static final int FORMAT_T5 = 1;
    static final int FORMAT_GR196 = 2;
    static final int FORMAT_SR4731 = 3;
    static final int FORMAT_TEKWFM = 4;
    private static final String[] FORMAT_TAGS = {"T6", "T5", "GR196", "SR4731", "TEKWFM"};

    // distance units: miles, feet, kilofeet, meters, kilometers; conversions from km
    private static final String[] LONG_UNIT_TAGS = {"mi_long", "ft_long", "kft_long", "m_long", "km_long"};
    private static final String[] SHORT_UNIT_TAGS = {"mi_short", "ft_short", "kft_short", "m_short", "km_short"};
    /**
     * Multiplying a km value by an entry gives that unit: 1 km is about 0.6214 mi, 3280.84 ft,
     * 3.2808 kft and 1000 m. The tag, decimal and record-unit arrays are indexed in the same way,
     * so all five must keep this order.
     */
    private static final double[] UNIT_CONVERSIONS = {1.0 / 1.609344, 1.0 / 0.0003048, 1.0 / 0.3048, 1000.0, 1.0};
    /**
     * Decimals that getCurDistFromKM prints for each unit. For example, 1.5 km prints as 4921 in
     * feet and as 1500.00 in meters.
     */
    private static final int[] UNIT_DECIMALS = {4, 0, 3, 2, 4};
    /**
     * Two-letter codes written unterminated into the fixed-parameters block; loadSor skips that
     * spot as two bytes, so every code must stay exactly two characters.
     */
    private static final String[] SOR_UNITS = {"mi", "ft", "kf", "mt", "km"};
    private static final int UNIT_KM = 4;
    /**
     * Shared by all traces; setDistanceUnit ignores out-of-range indexes, so lookups in the unit
     * arrays stay in bounds.
     */
    private static int distanceUnit = UNIT_KM;

    /** Speed of light in vacuum in km/s; one-way times in the Bellcore record use it. */
    private static final double C_KM_PER_S = 299792.458;

    // header definitions
    private static final int HDR_MAX_PAGES = 20;
    /**
     * Limits that parseHeader enforces: the number of pages, lines per page (a page closes once it
     * holds 19 lines), columns per line and the total number of fields, labels included.
     */
    private static final int HDR_MAX_LINES = 19;
    private static final int HDR_LINE_COLUMNS = 50;
    private static final int HDR_MAX_FIELDS = 200;
    /**
     * Error codes that LoadException carries for headers; getHeaderLoadError turns them into
     * messages, and code 1 falls through to the generic message that shows the number.
     */
    private static final int HDR_ERR_LOAD = 1;
    private static final int HDR_ERR_LINE = 2;
    private static final int HDR_ERR_PAGES = 3;
    private static final int HDR_ERR_FIELDS = 4;
    private static final int HDR_ERR_NOFIELDS = 5;
    /**
     * toSor writes the first seven editable header values, in order, as the seven text fields of
     * the general-parameters block, and loadSor fills them back the same way.
     */
    private static final int BELLCORE_FIELDS = 7;
    /**
     * The layout text that new traces parse. If the resource is missing it stays empty,
     * parseHeader rejects it for having no editable field, and newHeader falls back to a header
     * with no pages.
     */
    private static String activeHeaderLayout = "";

    // event edit results (0 = accepted)
    private static final int EV_ERR_END_BEFORE_START = 1;
    /**
     * Codes 1 to 5 select the message keys PEE11 to PEE15 in getEvStartEndError.
     */
    private static final int EV_ERR_AT_LAUNCH = 2;
    private static final int EV_ERR_PAST_END = 3;
    private static final int EV_ERR_OVERLAP = 4;
    private static final int EV_ERR_INSERT = 5;
    /**
     * Reported to the edit screen through getFasEventMaxCommentLength; updateFasEvent stores a
     * comment exactly as it is given.
     */
    private static final int MAX_COMMENT_LENGTH = 40;

    /**
     * Both constructors take the current value and increment it, so IDs start at 1 and do not
     * repeat within a run.
     */
    private static int nextTraceID = 1;

    /** The events of the template trace, the launch left out; empty without a template. */
    private static ArrayList fasTemplate = new ArrayList();

    static {
        // This block comes after the static field initializers above and so runs after them; the
        // empty default of activeHeaderLayout is therefore replaced by the standard layout rather
        // than the other way round.
        T6SetStandardHdrActive();
    }

    // identity and state
    private TraceManager manager;
    private int traceID;
    private String filename = "";
    /**
     * Set by load and by a successful saveFile; the no-argument saveFile writes in this format
     * again.
     */
    private int fileFormat = FORMAT_T6;
    /**
     * True after a load or a successful saveFile; cleared by event edits, a change of IOR, a real
     * change of BSC, and header changes.
     */
    private boolean saved = false;
    private boolean recalled = false;
    private boolean orlModified = false;
    private boolean template = false;
    private boolean timedTest = false;
    private int secondsRemaining = 0;

    // acquisition parameters
    private String traceType = "ST";
    private int wavelength = 0;
    private String wavelengthNominal = "";
    private String pulsewidth = "";
    /**
     * Pulse width in nanoseconds; getSpanLoss derives the dead zone from it, and the record stores
     * it as 16 bits.
     */
    private int pwNS = 0;
    private String rangeNominal = "";
    private double rangeKM = 0;
    private String resoNominal = "";
    private double resoM = 0;
    private boolean hiRes = false;
    private int averages = 0;
    private int averageMode = 0;
    /**
     * Milliseconds since the epoch in GMT; tzMinutes keeps the module's offset from GMT in
     * minutes.
     */
    private long time = 0;
    private int tzMinutes = 0;
    private double dynamicRange = 0;
    private int fiberMode = 1;
    private String fiberType = "";
    /**
     * Group index; every km distance of the trace depends on it, which is why setIOR rescales
     * them.
     */
    private double ior = 1.4682;
    /**
     * Backscatter coefficient in dB, normally negative; the record stores it negated and in
     * tenths.
     */
    private double bsc = -79.0;
    private double horzShiftKM = 0;
    private double vertShiftDB = 0;
    /**
     * Analysis thresholds in dB; the record stores them in thousandths, with the reflectance
     * threshold negated.
     */
    private double lossThreshold = 0.05;
    private double reflThreshold = -60;
    private double fiberBreakThreshold = 3.0;
    private String productType = "";
    private String opticalModule = "";
    private String opticalModuleSN = "";
    private String properties = "";
    /**
     * Offsets in km that the event edit forms receive as -length, -interval, +interval and
     * +length.
     */
    private double lsaLengthKM = 0;
    private double lsaIntervalKM = 0;
    private double aCursorKM = 0;
    private double bCursorKM = 0;

    // data points (level in dB of each sample) and the distance between samples
    private double[] data = new double[0];
    /**
     * Stays at 0.001 km (1 m) until the live constructor, a live result or a file sets it; sample
     * i lies at i times this spacing.
     */
    private double spacingKM = 0.001;

    // analysis events; the first one is the launch
    private ArrayList events = new ArrayList();
    /**
     * Replaced as a whole by loading and by selectCustomHdr; it starts as an empty header of the
     * active layout.
     */
    private TraceHeader header;

    /**
     * One analysis event, with its values in km and dB.
     */
    private static class Event implements Cloneable {
        /**
         * A new event is non-reflective until a type is set.
         */
        int type = FasEvent.T6_EV_TYPE_NONREFL;
        double distKM;
        /**
         * Equal to distKM for point events; events that span a range end here, and spans and
         * overlaps are measured from this end.
         */
        double endKM;
        double loss;
        /**
         * A value of 0 means the event has no reflectance: getFasEvents leaves it blank, setBSC
         * does not shift it, and the record writes kind '0'.
         */
        double refl;
        boolean saturated;
        /**
         * When set, the loss is shown with a leading '>' (ends excepted).
         */
        boolean greaterThan;
        int lossMode;
        boolean userCreated;
        boolean userEdited;
        boolean outOfRange;
        boolean outOfDistance;
        String comment = "";

        /**
         * Event implements Cloneable, so clone succeeds. Its fields are primitives and an
         * immutable String, so the copy changes independently of the original.
         */
        Event copy() {
            try {
                return (Event) clone();
            } catch (CloneNotSupportedException e) {
                return this;
            }
        }
    }

    //--------------------------------------------------------------------------
    // constructors
    //--------------------------------------------------------------------------

    /**
     * Loads a trace from a file of any of the trace file formats.
     * @throws LoadException if the file cannot be read or is no trace file
     */
    T6(TraceManager manager, String fileName) throws LoadException {
        this.manager = manager;
        byte[] bytes;
        try {
            // readAll closes the stream even when the read fails.
            bytes = readAll(new FileInputStream(fileName));
        } catch (IOException e) {
            // Any read failure, including a missing file (FileNotFoundException is an
            // IOException), becomes load error 1 with the file name in the message.
            throw new LoadException(otdrBaseRes.getStringResource("TF3") + ": " + fileName, 1);
        }
        header = newHeader(activeHeaderLayout);
        // load replaces the fields with what the file holds and throws LoadException for files it
        // cannot take, so no trace object is built from a bad file.
        fileFormat = load(bytes);
        filename = fileName;
        saved = true;
        recalled = true;
        // The ID is taken only after load succeeds, so a failed load uses up no ID.
        traceID = nextTraceID++;
    }

    /**
     * Starts a trace for a live acquisition; its data comes with updateFromLiveData.
     */
    T6(TraceManager manager, LiveTestParameters params) {
        this.manager = manager;
        header = newHeader(activeHeaderLayout);
        filename = text(params.getFileName());
        timedTest = params.isTimedTest();
        secondsRemaining = params.getSecondsRemaing();
        opticalModuleSN = text(params.getOpticalModuleSN());
        wavelength = params.getWavelengthNominal();
        wavelengthNominal = text(params.getWavelengthNominalString());
        properties = text(params.getProperties());
        resoNominal = text(params.getReso());
        pulsewidth = text(params.getPulsewidth());
        dynamicRange = params.getDynamicRange();
        rangeKM = params.getRangeKM();
        // Formatted in the distance unit current when the trace is created; a later change of unit
        // does not rewrite it.
        rangeNominal = getNominalDistance(rangeKM);
        resoM = params.getResoM();
        // With a resolution of 2.5 m each sample is 0.0025 km apart; without a positive resolution
        // the 1 m default stays.
        spacingKM = (resoM > 0) ? resoM / 1000.0 : spacingKM;
        pwNS = params.getPwNS();
        hiRes = params.isHiRes();
        averageMode = params.getAverageMode();
        fiberMode = params.getFiberMode();
        fiberType = text(params.getFiberType());
        ior = params.getIOR();
        bsc = params.getBSC();
        horzShiftKM = params.getHorzShiftKM();
        vertShiftDB = params.getVertShift();
        lsaLengthKM = params.getLsaLengthKM();
        lsaIntervalKM = params.getLsaIntervalKM();
        // The module gives its local time and how far it is from GMT.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // clear zeroes every field, milliseconds included, so nothing of the current time is left
        // in the result.
        cal.clear();
        // Calendar months count from 0, so month 1 becomes 0.
        cal.set(params.getYear(), params.getMonth() - 1, params.getDate(),
                params.getHour(), params.getMinute(), params.getSecond());
        tzMinutes = params.getMinutesFromGMT();
        // The fields were set on a GMT calendar, so the local wall time is first read as if it
        // were GMT, and subtracting the offset gives the true instant. For example, 12:00 local at
        // +60 minutes becomes 11:00 GMT.
        time = cal.getTimeInMillis() - tzMinutes * 60000L;
        traceID = nextTraceID++;
    }

    //--------------------------------------------------------------------------
    // static: units, modes, event types, headers
    //--------------------------------------------------------------------------

    public static String[] getLongDistanceUnitTags() {
        // Callers get copies, so they cannot change the shared tables.
        return (String[]) LONG_UNIT_TAGS.clone();
    }

    public static String[] getShortDistanceUnitTags() {
        return (String[]) SHORT_UNIT_TAGS.clone();
    }

    public static double[] getDistanceUnitConversions() {
        return (double[]) UNIT_CONVERSIONS.clone();
    }

    /**
     * Sets the unit (index of the unit tags) in which distances are shown.
     */
    static void setDistanceUnit(int unit) {
        if ((unit >= 0) && (unit < UNIT_CONVERSIONS.length))
            distanceUnit = unit;
    }

    /**
     * A distance given in km, in the current distance unit.
     * @param km distance in kilometers
     * @param withUnit true to append the short unit name
     */
    public static String getCurDistFromKM(double km, boolean withUnit) {
        // Converts with the current unit's factor and decimals. For example, 10 km gives 6.2137 in
        // miles and 32.808 in kft; withUnit appends a space and the short unit name.
        String value = number(km * UNIT_CONVERSIONS[distanceUnit], UNIT_DECIMALS[distanceUnit]);
        return withUnit ? value + " " + otdrBaseRes.getStringResource(SHORT_UNIT_TAGS[distanceUnit]) : value;
    }

    /**
     * A distance given in km as a setting shows it: in the current unit, without trailing zeros.
     */
    private static String getNominalDistance(double km) {
        // The pattern 0.### drops trailing zeros: 20 km in meters gives 20000 and 1.25 km in km
        // gives 1.25. Locale.US keeps the decimal point a '.' whatever the default locale is.
        DecimalFormat format = new DecimalFormat("0.###", new DecimalFormatSymbols(Locale.US));
        return format.format(km * UNIT_CONVERSIONS[distanceUnit]) + " "
                + otdrBaseRes.getStringResource(SHORT_UNIT_TAGS[distanceUnit]);
    }

    public static String formatHorzShift(double km) {
        return getCurDistFromKM(km, true);
    }

    public static String formatVertShift(double dB) {
        // Always two decimals, so 0.5 gives 0.50 before the unit label.
        return number(dB, 2) + " " + otdrBaseRes.getStringResource("T609");
    }

    /**
     * The loss modes the trace analysis supports, in the order of the loss mode setting.
     */
    public static String[] getLossModes() {
        return translate(new String[] {"SL", "2PL", "2PLL", "dBkmL", "dBkmLL", "ORL", "2PAC"});
    }

    /**
     * The view modes: from the origin, from A, from B and anywhere.
     */
    public static String[] getViewModes() {
        return translate(new String[] {"DFOrigin", "DFA", "DFB", "DFAny"});
    }

    /**
     * The types a user may give an event that is not an end.
     */
    public static FasEventType[] getFasEventList() {
        // A new array is built on each call, so callers may keep or change it.
        return new FasEventType[] {
            new FasEventType(FasEvent.T6_EV_TYPE_REFL, otdrBaseRes.getStringResource("T638")),
            new FasEventType(FasEvent.T6_EV_TYPE_NONREFL, otdrBaseRes.getStringResource("T639")),
            new FasEventType(FasEvent.T6_EV_TYPE_GROUPED, otdrBaseRes.getStringResource("T640"))};
    }

    /**
     * The types a user may give an end event.
     */
    public static FasEventType[] getFasEventEndList() {
        return new FasEventType[] {
            new FasEventType(FasEvent.T6_EV_TYPE_END, otdrBaseRes.getStringResource("T641")),
            new FasEventType(FasEvent.T6_EV_TYPE_QT_END, otdrBaseRes.getStringResource("T642"))};
    }

    public static int getFasEventMaxCommentLength() {
        return MAX_COMMENT_LENGTH;
    }

    /**
     * The message for a result of validateFasEvent other than 0.
     */
    public static String getEvStartEndError(int errCode) {
        // Codes 1 to 5 select PEE11 to PEE15; any other code, 0 included, falls back to PEE15, the
        // same message as code 5.
        if ((errCode >= EV_ERR_END_BEFORE_START) && (errCode <= EV_ERR_INSERT))
            return otdrBaseRes.getStringResource("PEE" + (10 + errCode));
        return otdrBaseRes.getStringResource("PEE15");
    }

    public static int getMaxLenCableID() { return 20; }
    public static int getMaxLenCompany() { return 20; }
    public static int getMaxLenExtension() { return 8; }
    public static int getMaxLenNetwork() { return 20; }
    public static int getMaxLenProject() { return 20; }
    public static int getMaxLenSegment() { return 20; }
    public static int getMaxLenSite() { return 20; }

    /**
     * New traces take the standard header.
     */
    public static void T6SetStandardHdrActive() {
        // If the resource cannot be read, readResource gives an empty layout, and new traces then
        // get a header with no pages.
        activeHeaderLayout = readResource("StandardHeader.hdr");
    }

    /**
     * New traces take the Bellcore header (the fields of the Bellcore general parameters).
     */
    public static void T6SetBellcoreHdrActive() {
        activeHeaderLayout = readResource("BellcoreHeader.hdr");
    }

    /**
     * New traces take the header described by a custom header file.
     * @return 0, or an error code for getHeaderLoadError
     */
    public static int T6SetCustomHdrActive(String hdrFile) {
        try {
            String layout = readHeaderFile(hdrFile);
            // The layout is parsed only to validate it. On any LoadException the previously active
            // layout stays in place and the error code is returned.
            parseHeader(layout);
            activeHeaderLayout = layout;
            return 0;
        } catch (LoadException e) {
            return e.getError();
        }
    }

    /**
     * An empty header of the active layout.
     */
    public static TraceHeader getActiveHeaderData() {
        // Parses the layout on each call, so every caller gets its own header.
        return newHeader(activeHeaderLayout);
    }

    public static String getHeaderLoadError(int errCode) {
        switch (errCode) {
            case HDR_ERR_LINE:
                return otdrBaseRes.getStringResource("HDR2");
            case HDR_ERR_PAGES:
                return otdrBaseRes.getStringResource("HDR3");
            case HDR_ERR_FIELDS:
                return otdrBaseRes.getStringResource("HDR4");
            case HDR_ERR_NOFIELDS:
                return otdrBaseRes.getStringResource("HDR5");
            default:
                // Code 1 and unknown codes use the generic message with the number inserted.
                // Turning the code into a string first keeps MessageFormat from adding grouping
                // separators.
                return MessageFormat.format(otdrBaseRes.getStringResource("HDR1"), new Object[] {"" + errCode});
        }
    }

    //--------------------------------------------------------------------------
    // identity and state
    //--------------------------------------------------------------------------

    public int getTraceID() { return traceID; }
    public String getFilename() { return filename; }
    int getFileFormat() { return fileFormat; }
    public boolean isSaved() { return saved; }
    public boolean isRecalled() { return recalled; }
    public boolean isORLModified() { return orlModified; }
    public boolean isTraceTemplate() { return template; }
    void setTraceTemplate(boolean flag) { template = flag; }

    /**
     * The number of analysis events, the launch not counted.
     */
    public int getFasEventCount() {
        // The launch is not counted, and the max keeps an empty list from giving -1.
        return Math.max(0, events.size() - 1);
    }

    /**
     * The trace is held in this object alone; bringing it in step means working out again the
     * values the event table shows from the events and the data points.
     */
    void syncWithNativeT6() {
        // Only re-sorts; getFasEvents works out the table values each time it is called.
        sortEvents();
    }

    /**
     * Takes this trace's events as the analysis (FAS) template that later traces are compared
     * with.
     */
    void buildFASTemplate() {
        // Replaces the shared template for every trace. The copies keep later edits to this trace
        // from changing the template.
        fasTemplate = new ArrayList();
        for (int i = 1; i < events.size(); i++)
            fasTemplate.add(((Event) events.get(i)).copy());
    }

    //--------------------------------------------------------------------------
    // live acquisition
    //--------------------------------------------------------------------------

    void LiveUpdate(int averages, int secondsRemaining) {
        // Only updates progress and notifies listeners; the samples and events arrive later
        // through updateFromLiveData.
        this.averages = averages;
        this.secondsRemaining = secondsRemaining;
        fire(T6Event.AVERAGES, 0);
    }

    void setTimedTest(boolean timedTest) {
        this.timedTest = timedTest;
    }

    /**
     * Takes the trace the module acquired; the layout (1) is that of the module's
     * getTestResults: int layout, int wavelength (nm), int pulse width (ns), double range (km),
     * double resolution (m), double IOR, double BSC (dB), int averages, double dynamic range
     * (dB), int n, n floats (level of each sample in dB), int e, e events: int type, double
     * distance (km), double loss (dB), double reflectance (dB).
     * @param view the view the trace was acquired in; its cursors are kept with the trace
     */
    void updateFromLiveData(byte[] serverResults, View view) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(serverResults));
            // Consumes the layout word so that the reads below line up with the wavelength field.
            in.readInt();
            wavelength = in.readInt();
            pwNS = in.readInt();
            rangeKM = in.readDouble();
            resoM = in.readDouble();
            ior = in.readDouble();
            bsc = in.readDouble();
            averages = in.readInt();
            dynamicRange = in.readDouble();
            // The resolution is in meters, so 0.5 m gives a spacing of 0.0005 km.
            spacingKM = resoM / 1000.0;
            data = new double[in.readInt()];
            for (int i = 0; i < data.length; i++)
                data[i] = Math.round(in.readFloat() * 1000.0) / 1000.0;
            int count = in.readInt();
            events.clear();
            for (int i = 0; i < count; i++) {
                Event ev = new Event();
                ev.type = in.readInt();
                ev.distKM = in.readDouble();
                // The module reports point events, so each one starts and ends at the same
                // distance.
                ev.endKM = ev.distKM;
                ev.loss = in.readDouble();
                ev.refl = in.readDouble();
                events.add(ev);
            }
        } catch (IOException e) {
            // A short buffer keeps what was read.
        }
        // Ensures a launch sits at index 0 whether or not the module reported one, including after
        // a short buffer.
        if (events.isEmpty() || (((Event) events.get(0)).type != FasEvent.T6_EV_TYPE_LAUNCH))
            events.add(0, launchEvent());
        // Sorts the reported events by distance behind the launch.
        sortEvents();
        // Without a view, the cursors from before are kept.
        if (view != null) {
            aCursorKM = view.getACursorKM();
            bCursorKM = view.getBCursorKM();
        }
        fire(T6Event.LIVE_CONVERT, 0);
    }

    /**
     * Sets what the instrument knows of a new trace that the module does not report.
     */
    void setInstrumentInfo(String productType, String opticalModule, double lossThreshold,
            double reflThreshold, double fiberBreakThreshold) {
        this.productType = productType;
        this.opticalModule = opticalModule;
        this.lossThreshold = lossThreshold;
        this.reflThreshold = reflThreshold;
        this.fiberBreakThreshold = fiberBreakThreshold;
    }

    //--------------------------------------------------------------------------
    // acquisition parameters
    //--------------------------------------------------------------------------

    public int getWavelength() { return wavelength; }
    public String getWavelengthNominal() { return wavelengthNominal; }
    public String getPulsewidth() { return pulsewidth; }
    public int getPwNS() { return pwNS; }
    public String getRangeNominal() { return rangeNominal; }
    public double getRangeKM() { return rangeKM; }
    public String getResoNominal() { return resoNominal; }
    public double getResoM() { return resoM; }
    public boolean isHiRes() { return hiRes; }
    public String getAvgComplete() { return "" + averages; }
    public boolean isTimedTest() { return timedTest; }
    public int getSecondsRemaining() { return secondsRemaining; }
    public long getTime() { return time; }
    public int getTimeZoneMinutes() { return tzMinutes; }
    public double getDynamicRange() { return dynamicRange; }
    public int getFiberMode() { return fiberMode; }
    public String getFiberType() { return fiberType; }
    public String getProperties() { return properties; }
    public String getTraceType() { return traceType; }
    public String getProductType() { return productType; }
    public String getOpticalModule() { return opticalModule; }
    public String getOpticalModuleSN() { return opticalModuleSN; }
    public double getIOR() { return ior; }
    public double getBSC() { return bsc; }
    public double getHorzShiftKM() { return horzShiftKM; }
    public double getVertShiftDB() { return vertShiftDB; }
    public String getLossThreshold() { return number(lossThreshold, 3); }
    public String getReflectanceThreshold() { return number(reflThreshold, 1); }
    public String getFiberBreakThreshold() { return number(fiberBreakThreshold, 1); }
    double getDefaultLSACursorLengthKM() { return lsaLengthKM; }
    double getDefaultSpliceLossIntervalKM() { return lsaIntervalKM; }
    double getACursorKM() { return aCursorKM; }
    double getBCursorKM() { return bCursorKM; }

    /**
     * The levels of the samples in dB, sample i at i times the sample spacing.
     */
    double[] getData() { return data; }
    double getSampleSpacingKM() { return spacingKM; }

    /**
     * Changes the group index: distances follow the time of flight, so they scale by old / new.
     */
    public void setIOR(double newIOR) {
        // Ignores a non-positive or unchanged index, so the scale is never zero, negative or 1.
        // Going from 1.4682 to 1.5 moves a 10 km event to about 9.788 km, and the spacing, range,
        // starts and ends all scale the same way.
        if ((newIOR <= 0) || (newIOR == ior))
            return;
        double scale = ior / newIOR;
        spacingKM *= scale;
        rangeKM *= scale;
        for (int i = 0; i < events.size(); i++) {
            Event ev = (Event) events.get(i);
            ev.distKM *= scale;
            ev.endKM *= scale;
        }
        ior = newIOR;
        saved = false;
        fire(T6Event.FIBER_TYPE, 0);
    }

    /**
     * Changes the backscatter coefficient; reflectances move by the same amount.
     */
    public void setBSC(double newBSC) {
        // Events with a reflectance of 0 stay at 0 so that they do not gain one. Changing the BSC
        // from -79 to -81 moves a -45.00 dB reflectance to -47.00 dB.
        double delta = newBSC - bsc;
        for (int i = 0; i < events.size(); i++) {
            Event ev = (Event) events.get(i);
            if (ev.refl != 0)
                ev.refl += delta;
        }
        bsc = newBSC;
        // The saved flag is cleared only on a real change, but listeners are notified either way.
        if (delta != 0)
            saved = false;
        fire(T6Event.FIBER_TYPE, 0);
    }

    void setHorzShiftKM(double km) {
        // Shifts only affect how the trace is shown; unlike the IOR and BSC setters, they leave
        // the saved flag as it is.
        horzShiftKM = km;
        fire(T6Event.SHIFT_CHANGE, 0);
    }

    void setVertShiftDB(double dB) {
        vertShiftDB = dB;
        fire(T6Event.SHIFT_CHANGE, 0);
    }

    public long getDataPointFromKm(double km) {
        // Rounds to the nearest sample: 0.5 km at a spacing of 0.0025 km is sample 200.
        return Math.round(km / spacingKM);
    }

    public double getKmFromDataPoint(long dataPoint) {
        return dataPoint * spacingKM;
    }

    /**
     * The level in dB at a distance, between the two nearest samples.
     */
    double getLevelAtKm(double km) {
        // A trace without samples reads as 0 dB.
        if (data.length == 0)
            return 0;
        double x = km / spacingKM;
        int i = (int) Math.floor(x);
        // Distances before the first sample or past the last one take the level of that end
        // sample.
        if (i < 0)
            return data[0];
        if (i >= data.length - 1)
            return data[data.length - 1];
        // Linear interpolation between the two samples around the distance: x = 2.25 gives data[2]
        // + 0.25 × (data[3] − data[2]).
        return data[i] + (data[i + 1] - data[i]) * (x - i);
    }

    //--------------------------------------------------------------------------
    // events
    //--------------------------------------------------------------------------

    /**
     * The events with their values in the current distance unit; the first is the launch.
     */
    public FasEvent[] getFasEvents() {
        String unit = otdrBaseRes.getStringResource(SHORT_UNIT_TAGS[distanceUnit]);
        String dB = otdrBaseRes.getStringResource("T609");
        String dBkm = otdrBaseRes.getStringResource("T611");
        FasEvent[] result = new FasEvent[events.size()];
        // Running total: each row adds its span loss and then, unless the row is an end, its own
        // event loss. For example, spans of 0.35 and 0.20 dB around a 0.10 dB event give 0.450 and
        // then 0.650.
        double cumulative = 0;
        for (int i = 0; i < result.length; i++) {
            Event ev = (Event) events.get(i);
            FasEvent fe = new FasEvent();
            fe.setTraceID(traceID);
            fe.setIndex(i);
            // The third argument is true only for PON events.
            fe.setType(ev.type, getEventTypeName(ev.type), ev.type == FasEvent.T6_EV_TYPE_PON);
            fe.setDistanceKM(ev.distKM);
            fe.setDistance(getCurDistFromKM(ev.distKM, false), unit);
            fe.setEnd(getCurDistFromKM(ev.endKM, false), unit);
            fe.setOutOfRange(ev.outOfRange);
            fe.setOutOfDistance(ev.outOfDistance);
            // End events show a blank loss, and that blank also suppresses the '>' prefix.
            String loss = isEnd(ev) ? "" : number(ev.loss, 3);
            fe.setLoss(ev.loss, loss, dB);
            fe.setLossFlagged((ev.greaterThan && !isEnd(ev)) ? ">" + loss : loss, dB);
            // A reflectance of 0 shows as blank, and only a non-zero saturated value gets the '>'
            // prefix.
            String refl = (ev.refl != 0) ? number(ev.refl, 2) : "";
            fe.setReflectance(ev.refl, refl, dB);
            fe.setReflectanceFlagged(ev.saturated && (ev.refl != 0) ? ">" + refl : refl, dB);
            if (i > 0) {
                Event prev = (Event) events.get(i - 1);
                // The span runs from the previous event's end to this event's start.
                double spanKM = ev.distKM - prev.endKM;
                double span = getSpanLoss(prev, ev);
                cumulative += span;
                fe.setSpanLoss(number(span, 3), dB);
                // Loss per km needs a positive span: 0.35 dB over 1.75 km gives 0.200; touching or
                // overlapping events show a blank.
                fe.setLossPerKM(spanKM > 0 ? number(span / spanKM, 3) : "", dBkm);
                if (!isEnd(ev))
                    cumulative += ev.loss;
            } else {
                // The launch row has no span, so its span figures are blank and its cumulative
                // loss is 0.
                fe.setSpanLoss("", dB);
                fe.setLossPerKM("", dBkm);
            }
            fe.setCumulativeLoss(number(cumulative, 3), dB);
            fe.setComment(ev.comment);
            fe.setSaturated(ev.saturated);
            fe.setGreaterThan(ev.greaterThan);
            fe.setLossMode(ev.lossMode);
            fe.setUserCreated(ev.userCreated);
            fe.setUserEdited(ev.userEdited);
            result[i] = fe;
        }
        return result;
    }

    /**
     * The loss from the first event to the end (or the last event), spans and events.
     */
    public String getEndToEndLoss() {
        return number(getEndToEndLossDB(), 3) + " " + otdrBaseRes.getStringResource("T609");
    }

    double getEndToEndLossDB() {
        double total = 0;
        // Adds span and event losses from the launch onward and stops at the first end event: the
        // span into the end counts, but the end's own loss and anything past it do not.
        for (int i = 1; i < events.size(); i++) {
            Event ev = (Event) events.get(i);
            total += getSpanLoss((Event) events.get(i - 1), ev);
            if (isEnd(ev))
                break;
            total += ev.loss;
        }
        return total;
    }

    /**
     * The fiber loss between two events, read from the data points: the slope of the trace
     * between the ends of the two events' dead zones (one pulse long), over the whole span.
     */
    private double getSpanLoss(Event from, Event to) {
        double spanKM = to.distKM - from.endKM;
        // The dead zone is one pulse length in the fiber, and never less than two samples. A 1000
        // ns pulse at IOR 1.4682 gives 1e-6 × 299792.458 / 1.4682 ≈ 0.2042 km.
        double deadZoneKM = Math.max(2 * spacingKM, pwNS * 1e-9 * C_KM_PER_S / ior);
        // Traces without samples, and spans no longer than two dead zones, count as lossless.
        if ((data.length == 0) || (spanKM <= 2 * deadZoneKM))
            return 0;
        // The slope is measured one dead zone inside each end of the span and applied over the
        // whole span. With the previous end at 1.0 km, the start at 4.4 km, a 0.2 km dead zone and
        // levels of -10.0 and -10.6 dB, the slope is 0.6 / 3.0 = 0.2 dB/km, giving 0.68 dB. A
        // rising trace clamps to 0.
        double slope = (getLevelAtKm(from.endKM + deadZoneKM) - getLevelAtKm(to.distKM - deadZoneKM))
                / (spanKM - 2 * deadZoneKM);
        return Math.max(0, slope * spanKM);
    }

    /**
     * Builds the edit form of an event, for the event edit screen.
     */
    FasEditEvent getFasEditEvent(int index) {
        Event ev = (Event) events.get(index);
        FasEditEvent fee = new FasEditEvent();
        fee.setTraceID(traceID);
        fee.setIndex(index);
        fee.setType(ev.type);
        fee.setStartDistanceKM(ev.distKM);
        fee.setEndDistanceKM(ev.endKM);
        fee.setLoss(ev.loss);
        fee.setReflectance(ev.refl);
        fee.setComment(ev.comment);
        fee.setSaturated(ev.saturated);
        fee.setLossMode(ev.lossMode);
        fee.setUserCreated(ev.userCreated);
        fee.setUserEdited(ev.userEdited);
        // The analysis offsets are symmetric around the event: the length and the interval, each
        // taken before and after it.
        fee.setLSAOffsets(-lsaLengthKM, -lsaIntervalKM, lsaIntervalKM, lsaLengthKM);
        return fee;
    }

    /**
     * Builds the edit form of a new event between two distances; its loss is the level drop
     * between them.
     */
    FasEditEvent getNewFasEditEvent(double startKM, double endKM, int lossMode) {
        FasEditEvent fee = new FasEditEvent();
        fee.setTraceID(traceID);
        // Index -1 marks an event that does not exist yet; updateFasEvent appends it when it is
        // stored.
        fee.setIndex(-1);
        fee.setType(FasEvent.T6_EV_TYPE_NONREFL);
        fee.setStartDistanceKM(Math.min(startKM, endKM));
        fee.setEndDistanceKM(Math.max(startKM, endKM));
        // The endpoints are ordered first, so the loss is the level at the nearer point minus the
        // level at the farther one, rounded to 0.001 dB. Levels of -10.000 and -10.2504 give 0.25;
        // a rising trace gives a negative loss.
        fee.setLoss(Math.round((getLevelAtKm(Math.min(startKM, endKM)) - getLevelAtKm(Math.max(startKM, endKM))) * 1000) / 1000.0);
        fee.setLossMode(lossMode);
        fee.setUserCreated(true);
        fee.setLSAOffsets(-lsaLengthKM, -lsaIntervalKM, lsaIntervalKM, lsaLengthKM);
        return fee;
    }

    /**
     * Checks an edited or new event against the trace.
     * @return 0 when it may be stored, else a code for getEvStartEndError
     */
    public int validateFasEvent(FasEditEvent edit) {
        // The checks run in a fixed order and the first one to fail decides the code: insertion
        // rules, reversed range, launch, end of trace, then clashes with each other event.
        double start = edit.getStartDistanceKM();
        double end = edit.getEndDistanceKM();
        int index = edit.getIndex();
        boolean newEnd = (edit.getType() == FasEvent.T6_EV_TYPE_END) || (edit.getType() == FasEvent.T6_EV_TYPE_QT_END);
        // A new event may not be an end, and nothing can be inserted into a trace without samples;
        // edits of existing events, ends included, pass this check.
        if ((index < 0) && (newEnd || (data.length == 0)))
            return EV_ERR_INSERT;
        if (end < start)
            return EV_ERR_END_BEFORE_START;
        // The start must lie past the launch's end, which is 0 for a launch this class creates, so
        // a start of 0 km is refused.
        if (start <= ((Event) events.get(0)).endKM)
            return EV_ERR_AT_LAUNCH;
        // The last sample lies at (n − 1) × spacing: 5001 samples 0.001 km apart allow ends up to
        // about 5 km.
        if (end > (data.length - 1) * spacingKM)
            return EV_ERR_PAST_END;
        for (int i = 1; i < events.size(); i++) {
            Event ev = (Event) events.get(i);
            // The edited event is skipped so that it does not clash with its own old position.
            if (i == index)
                continue;
            // Nothing lies at or past an end; an end lies past everything else.
            if ((isEnd(ev) && !newEnd && (end >= ev.distKM)) || (!isEnd(ev) && newEnd && (start <= ev.endKM)))
                return EV_ERR_PAST_END;
            // The overlap test is inclusive, so an event whose start equals another's end counts
            // as overlapping.
            if (!isEnd(ev) && !newEnd && (start <= ev.endKM) && (end >= ev.distKM))
                return EV_ERR_OVERLAP;
        }
        return 0;
    }

    /**
     * Stores an edited event, or a new one when its index is -1.
     */
    public void updateFasEvent(FasEditEvent edit) {
        // Stores the values without checking them again; the placement rules live in
        // validateFasEvent.
        Event ev;
        if (edit.getIndex() < 0) {
            ev = new Event();
            ev.userCreated = true;
            // A new event is appended here, and sortEvents below moves it to its place by
            // distance.
            events.add(ev);
        } else {
            ev = (Event) events.get(edit.getIndex());
            // Only events the analysis found become user-edited; user-created events keep just
            // that flag.
            ev.userEdited = !ev.userCreated;
        }
        ev.type = edit.getType();
        ev.distKM = edit.getStartDistanceKM();
        ev.endKM = edit.getEndDistanceKM();
        ev.loss = edit.getLoss();
        // Non-reflective events drop their reflectance and saturation, which keeps the rule that a
        // reflectance of 0 means none.
        ev.refl = (ev.type == FasEvent.T6_EV_TYPE_NONREFL) ? 0 : edit.getReflectance();
        ev.saturated = edit.isSaturated() && (ev.type != FasEvent.T6_EV_TYPE_NONREFL);
        ev.lossMode = edit.getLossMode();
        ev.comment = (edit.getComment() == null) ? "" : edit.getComment();
        sortEvents();
        saved = false;
        // The notice carries the event's index after sorting; indexOf finds the same object, since
        // Event does not override equals.
        fire(T6Event.ANALYSIS, events.indexOf(ev));
    }

    /**
     * Removes an event; the launch stays.
     */
    public void deleteFasEvent(FasEvent event) {
        int index = event.getIndex();
        // The launch (index 0) and indexes outside the list are ignored.
        if ((index <= 0) || (index >= events.size()))
            return;
        events.remove(index);
        saved = false;
        // Reports the row that now sits at the deleted position, clamped to the last row: deleting
        // index 2 of three events reports 1.
        fire(T6Event.ANALYSIS, Math.min(index, events.size() - 1));
    }

    private void sortEvents() {
        // Takes the entry at index 0 out as the launch, whatever its type, so it never moves; an
        // empty list gets a new launch.
        Event launch = events.isEmpty() ? launchEvent() : (Event) events.remove(0);
        // Collections.sort is stable, so events at equal distances keep their order.
        Collections.sort(events, new Comparator() {
            public int compare(Object a, Object b) {
                return Double.compare(((Event) a).distKM, ((Event) b).distKM);
            }
        });
        events.add(0, launch);
    }

    private static Event launchEvent() {
        // A launch sits at 0 km with zero loss and reflectance.
        Event launch = new Event();
        launch.type = FasEvent.T6_EV_TYPE_LAUNCH;
        return launch;
    }

    private static boolean isEnd(Event ev) {
        return (ev.type == FasEvent.T6_EV_TYPE_END) || (ev.type == FasEvent.T6_EV_TYPE_QT_END);
    }

    private static String getEventTypeName(int type) {
        // Types not listed here get the generic name T636.
        switch (type) {
            case FasEvent.T6_EV_TYPE_LAUNCH: return otdrBaseRes.getStringResource("T637");
            case FasEvent.T6_EV_TYPE_REFL: return otdrBaseRes.getStringResource("T638");
            case FasEvent.T6_EV_TYPE_NONREFL: return otdrBaseRes.getStringResource("T639");
            case FasEvent.T6_EV_TYPE_GROUPED: return otdrBaseRes.getStringResource("T640");
            case FasEvent.T6_EV_TYPE_END: return otdrBaseRes.getStringResource("T641");
            case FasEvent.T6_EV_TYPE_QT_END: return otdrBaseRes.getStringResource("T642");
            case FasEvent.T6_EV_TYPE_PON: return otdrBaseRes.getStringResource("PON_PON");
            default: return otdrBaseRes.getStringResource("T636");
        }
    }

    //--------------------------------------------------------------------------
    // header
    //--------------------------------------------------------------------------

    public TraceHeader getHeader() {
        return header;
    }

    public void setHeader(TraceHeader header) {
        this.header = header;
        saved = false;
    }

    /**
     * Gives the trace the header of a custom header file; the data of its fields carries over
     * in order.
     * @return 0, or an error code for getHeaderLoadError
     */
    public int selectCustomHdr(String hdrFile) {
        try {
            // Values carry over by position among the editable fields: the first value fills the
            // first field. Surplus old values are dropped, and extra new fields stay empty.
            TraceHeader newHeader = parseHeader(readHeaderFile(hdrFile));
            setHeaderData(newHeader, getHeaderData(header));
            header = newHeader;
            saved = false;
            return 0;
        } catch (LoadException e) {
            return e.getError();
        }
    }

    private static String readHeaderFile(String hdrFile) throws LoadException {
        try {
            // ISO-8859-1 maps every byte to one character, so any file decodes without error.
            return new String(readAll(new FileInputStream(hdrFile)), "ISO-8859-1");
        } catch (IOException e) {
            throw new LoadException(hdrFile, HDR_ERR_LOAD);
        }
    }

    private static String readResource(String name) {
        try {
            // getResourceAsStream gives null for a missing resource; the exception that follows is
            // caught and the layout comes back empty.
            return new String(readAll(T6.class.getResourceAsStream(name)), "ISO-8859-1");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * All bytes of a stream, which is closed.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n = in.read(buffer); n != -1; n = in.read(buffer))
                bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    private static TraceHeader newHeader(String layout) {
        try {
            return parseHeader(layout);
        } catch (LoadException e) {
            // A layout that cannot be parsed gives a header with no pages instead of an error.
            return new TraceHeader(new int[0]);
        }
    }

    /**
     * Reads a header description: each line is one header line, in which "{n}" is a field of n
     * characters and any other text a label; a line "[PAGE]" starts a new page (a page holds
     * 19 lines); lines starting with ';' are comments.
     */
    static TraceHeader parseHeader(String layout) throws LoadException {
        ArrayList pages = new ArrayList();
        ArrayList page = new ArrayList();
        BufferedReader in = new BufferedReader(new StringReader(layout));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                // Comment lines are dropped and do not count towards the 19 lines of a page.
                if (line.startsWith(";"))
                    continue;
                // A page closes on a [PAGE] line or once it already holds 19 lines, so a 20th line
                // starts page 2 without a marker; the marker line itself is not stored. A layout
                // that begins with [PAGE] therefore has an empty first page.
                if (line.trim().equalsIgnoreCase("[PAGE]") || (page.size() == HDR_MAX_LINES)) {
                    pages.add(page);
                    page = new ArrayList();
                    if (line.trim().equalsIgnoreCase("[PAGE]"))
                        continue;
                }
                page.add(line);
            }
        } catch (IOException e) {
            throw new LoadException("", HDR_ERR_LOAD);
        }
        // The last page is kept only if it holds lines.
        if (!page.isEmpty())
            pages.add(page);
        if (pages.size() > HDR_MAX_PAGES)
            throw new LoadException("", HDR_ERR_PAGES);
        int[] lines = new int[pages.size()];
        for (int p = 0; p < lines.length; p++)
            lines[p] = ((ArrayList) pages.get(p)).size();
        TraceHeader th = new TraceHeader(lines);
        int fields = 0;
        int editable = 0;
        for (int p = 0; p < lines.length; p++) {
            for (int l = 0; l < lines[p]; l++) {
                String line = (String) ((ArrayList) pages.get(p)).get(l);
                int column = 0;
                int pos = 0;
                // Walks the line from left to right: text before each {n} becomes a label (type
                // 0), and the brace becomes an editable field (type 1) of n columns followed by
                // one gap column. For example, "Site:{10}" gives a label of length 5 at column 0
                // and a field at column 5, and the column count ends at 16.
                while (pos < line.length()) {
                    int open = line.indexOf('{', pos);
                    int close = (open < 0) ? -1 : line.indexOf('}', open);
                    int fieldLength = -1;
                    // Without a valid positive {n}, the rest of the line becomes one label and the
                    // loop stops, so {0}, {x} or a brace that is never closed stays literal text.
                    if (close > open) {
                        try {
                            fieldLength = Integer.parseInt(line.substring(open + 1, close).trim());
                        } catch (NumberFormatException e) {
                            fieldLength = -1;
                        }
                    }
                    String label = line.substring(pos, (fieldLength > 0) ? open : line.length());
                    // Labels of only spaces are not stored but still move the column, so the
                    // fields that follow keep their place.
                    if (label.trim().length() > 0) {
                        th.insertField(p, l, column, label.length(), 0, label);
                        fields++;
                    }
                    column += label.length();
                    if (fieldLength <= 0)
                        break;
                    th.insertField(p, l, column, fieldLength, 1, "");
                    fields++;
                    editable++;
                    column += fieldLength + 1;
                    pos = close + 1;
                }
                // Gap columns count towards the width: "Name:{44}" uses 5 + 45 = 50 columns and
                // passes, while {45} fails.
                if (column > HDR_LINE_COLUMNS)
                    throw new LoadException("", HDR_ERR_LINE);
            }
        }
        // Labels count as fields as well.
        if (fields > HDR_MAX_FIELDS)
            throw new LoadException("", HDR_ERR_FIELDS);
        // A header needs at least one editable field, which also rejects an empty layout.
        if (editable == 0)
            throw new LoadException("", HDR_ERR_NOFIELDS);
        return th;
    }

    /**
     * Writes a header back in the description form parseHeader reads.
     */
    static String getHeaderLayout(TraceHeader th) {
        StringBuffer text = new StringBuffer();
        for (int p = 0; p < th.getPageCount(); p++) {
            TraceHeaderPage page = th.getTraceHeaderPage(p);
            if (p > 0)
                text.append("[PAGE]\n");
            for (int l = 0; l < page.getLinesCount(); l++) {
                TraceHeaderLine line = page.getTraceHeaderLine(l);
                StringBuffer lineText = new StringBuffer();
                // a field "{n}" stands for n + 1 columns, as parseHeader counts them
                int column = 0;
                for (int f = 0; f < line.getFieldsCount(); f++) {
                    TraceHeaderField field = line.getTraceHeaderField(f);
                    // Pads with spaces up to each field's column, so parsing the text again puts
                    // every field back in the same place. Comment lines of the original layout are
                    // not reproduced.
                    for (; column < field.getColumn(); column++)
                        lineText.append(' ');
                    lineText.append((field.getType() == 0) ? field.getData() : "{" + field.getLength() + "}");
                    column += (field.getType() == 0) ? field.getData().length() : field.getLength() + 1;
                }
                text.append(lineText).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * The data of the editable fields, each followed by an apostrophe (as TraceHeaderPanel
     * keeps it).
     */
    public static String getHeaderData(TraceHeader th) {
        StringBuffer data = new StringBuffer();
        String[] values = getHeaderValues(th);
        // For example, the fields "A", "" and "C" give A''C' — every value is closed by an
        // apostrophe, even the last.
        for (int i = 0; i < values.length; i++)
            data.append(values[i]).append('\'');
        return data.toString();
    }

    private static String[] getHeaderValues(TraceHeader th) {
        ArrayList values = new ArrayList();
        for (int p = 0; p < th.getPageCount(); p++) {
            TraceHeaderPage page = th.getTraceHeaderPage(p);
            for (int l = 0; l < page.getLinesCount(); l++) {
                TraceHeaderLine line = page.getTraceHeaderLine(l);
                for (int f = 0; f < line.getFieldsCount(); f++) {
                    // Only type 1 (editable) fields carry data; labels are skipped.
                    if (line.getTraceHeaderField(f).getType() > 0)
                        values.add(line.getTraceHeaderField(f).getData());
                }
            }
        }
        return (String[]) values.toArray(new String[0]);
    }

    /**
     * Fills the editable fields in order from apostrophe-separated data.
     */
    static void setHeaderData(TraceHeader th, String data) {
        // The limit -1 keeps empty values, so "A''C'" splits into A, "", C and a trailing "".
        // Values beyond the fields are ignored, and fields beyond the values become empty.
        String[] values = (data == null) ? new String[0] : data.split("'", -1);
        int v = 0;
        for (int p = 0; p < th.getPageCount(); p++) {
            TraceHeaderPage page = th.getTraceHeaderPage(p);
            for (int l = 0; l < page.getLinesCount(); l++) {
                TraceHeaderLine line = page.getTraceHeaderLine(l);
                for (int f = 0; f < line.getFieldsCount(); f++) {
                    TraceHeaderField field = line.getTraceHeaderField(f);
                    if (field.getType() > 0)
                        field.setData((v < values.length) ? values[v++] : "");
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    // saving
    //--------------------------------------------------------------------------

    /**
     * Saves the trace again under its name and in its format.
     */
    public void saveFile() {
        // Listeners get null as the save parameters.
        saveFile(filename, fileFormat, null);
    }

    /**
     * Saves the trace.
     * @param path the file to write
     * @param fileFormat the trace file format (0 T6, 1 T5, 2 GR-196, 3 SR-4731, 4 Tek WFM)
     * @param params what the user asked of the save; listeners get it with the FILENAME event
     * @return 0 when saved, 1 when the file could not be written
     */
    public int saveFile(String path, int fileFormat, UserSaveParams params) {
        // The name, format and saved state change only after a successful write; a failed write
        // leaves them as they were and notifies nobody.
        if (writeFile(path, fileFormat) != 0)
            return 1;
        filename = path;
        this.fileFormat = fileFormat;
        saved = true;
        // A trace without a manager saves without telling anyone.
        if (manager != null) {
            T6Event te = new T6Event(this, this, T6Event.FILENAME, params);
            manager.fireT6Changed(te);
        }
        return 0;
    }

    /**
     * Writes the trace to a file in a trace file format; unlike saveFile, the trace keeps its
     * name, format and saved state.
     * @return 0 when written, 1 when the file could not be written
     */
    int writeFile(String path, int format) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                // The whole file is built in memory and then written in one call.
                out.write(toBytes(format));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return 1;
        }
        return 0;
    }

    /**
     * The trace in a trace file format.
     */
    byte[] toBytes(int format) {
        // Only the two record formats produce binary output; every other number gives the
        // properties text.
        if ((format == FORMAT_GR196) || (format == FORMAT_SR4731))
            return toSor(format == FORMAT_SR4731);
        return latin1(toText(format, true));
    }

    private String toText(int format, boolean withData) {
        Properties props = new Properties();
        // An unknown format number is stored with the T6 tag.
        props.setProperty("format", FORMAT_TAGS[(format >= 0 && format < FORMAT_TAGS.length) ? format : FORMAT_T6]);
        props.setProperty("traceType", traceType);
        props.setProperty("wavelength", "" + wavelength);
        props.setProperty("wavelengthNominal", wavelengthNominal);
        props.setProperty("pulsewidth", pulsewidth);
        props.setProperty("pwNS", "" + pwNS);
        props.setProperty("rangeNominal", rangeNominal);
        props.setProperty("rangeKM", "" + rangeKM);
        props.setProperty("resoNominal", resoNominal);
        props.setProperty("resoM", "" + resoM);
        props.setProperty("hiRes", "" + hiRes);
        props.setProperty("averages", "" + averages);
        props.setProperty("averageMode", "" + averageMode);
        props.setProperty("timedTest", "" + timedTest);
        props.setProperty("time", "" + time);
        props.setProperty("tzMinutes", "" + tzMinutes);
        props.setProperty("dynamicRange", "" + dynamicRange);
        props.setProperty("fiberMode", "" + fiberMode);
        props.setProperty("fiberType", fiberType);
        props.setProperty("ior", "" + ior);
        props.setProperty("bsc", "" + bsc);
        props.setProperty("horzShiftKM", "" + horzShiftKM);
        props.setProperty("vertShiftDB", "" + vertShiftDB);
        props.setProperty("lossThreshold", "" + lossThreshold);
        props.setProperty("reflThreshold", "" + reflThreshold);
        props.setProperty("fiberBreakThreshold", "" + fiberBreakThreshold);
        props.setProperty("productType", productType);
        props.setProperty("opticalModule", opticalModule);
        props.setProperty("opticalModuleSN", opticalModuleSN);
        props.setProperty("properties", properties);
        props.setProperty("template", "" + template);
        props.setProperty("lsaLengthKM", "" + lsaLengthKM);
        props.setProperty("lsaIntervalKM", "" + lsaIntervalKM);
        props.setProperty("aCursorKM", "" + aCursorKM);
        props.setProperty("bCursorKM", "" + bCursorKM);
        props.setProperty("spacingKM", "" + spacingKM);
        props.setProperty("header.layout", getHeaderLayout(header));
        props.setProperty("header.data", getHeaderData(header));
        // loadText reads the twelve values of an event by position, so their order here and there
        // must match. The comment goes under its own key, so a ';' inside it cannot break the
        // split.
        props.setProperty("events", "" + events.size());
        for (int i = 0; i < events.size(); i++) {
            Event ev = (Event) events.get(i);
            props.setProperty("event." + i, ev.type + ";" + ev.distKM + ";" + ev.endKM + ";" + ev.loss + ";"
                    + ev.refl + ";" + ev.saturated + ";" + ev.greaterThan + ";" + ev.lossMode + ";"
                    + ev.userCreated + ";" + ev.userEdited + ";" + ev.outOfRange + ";" + ev.outOfDistance);
            props.setProperty("event." + i + ".comment", ev.comment);
        }
        if (withData) {
            StringBuffer points = new StringBuffer();
            for (int i = 0; i < data.length; i++)
                points.append(i > 0 ? " " : "").append(Math.round(data[i] * 1000.0));
            props.setProperty("data", points.toString());
        }
        try {
            java.io.StringWriter out = new java.io.StringWriter();
            // Properties.store writes the comment and a date line and escapes special characters;
            // Properties.load reverses the escaping.
            props.store(out, "OTDR trace");
            return out.toString();
        } catch (IOException e) {
            return "";
        }
    }

    //--------------------------------------------------------------------------
    // loading
    //--------------------------------------------------------------------------

    /**
     * Reads a trace file of any format.
     * @return the format of the file
     */
    private int load(byte[] bytes) throws LoadException {
        // A version 2 record begins with the map's name "Map" and its terminating 0, because Sor
        // writes the name first. A version 1 record has no name, so it begins with the version 100
        // as a little-endian 16-bit number. Anything else is tried as properties text.
        if (startsWith(bytes, "Map\0"))
            return loadSor(bytes, true);
        if ((bytes.length > 8) && ((bytes[0] & 0xff) == 100) && (bytes[1] == 0))
            return loadSor(bytes, false);
        Properties props = new Properties();
        try {
            props.load(new StringReader(new String(bytes, "ISO-8859-1")));
        } catch (Exception e) {
            // Text that Properties cannot parse is treated as having no format, which gives load
            // error 2 below.
            props.clear();
        }
        int format = indexOf(FORMAT_TAGS, props.getProperty("format"));
        // Text tagged with a record format is refused: toSor writes those tags only into the
        // T6Params block inside a binary record.
        if ((format < 0) || (format == FORMAT_GR196) || (format == FORMAT_SR4731))
            throw new LoadException(otdrBaseRes.getStringResource("TF3"), 2);
        loadText(props, true);
        return format;
    }

    /**
     * Keys read without a default must be present and must parse; otherwise parsing throws and the
     * whole load fails with code 3. Boolean.valueOf returns false for a missing key.
     */
    private void loadText(Properties props, boolean withData) throws LoadException {
        try {
            // A missing traceType keeps the current value, ST for a new object.
            traceType = props.getProperty("traceType", traceType);
            wavelength = Integer.parseInt(props.getProperty("wavelength"));
            wavelengthNominal = props.getProperty("wavelengthNominal", "");
            pulsewidth = props.getProperty("pulsewidth", "");
            pwNS = Integer.parseInt(props.getProperty("pwNS"));
            rangeNominal = props.getProperty("rangeNominal", "");
            rangeKM = Double.parseDouble(props.getProperty("rangeKM"));
            resoNominal = props.getProperty("resoNominal", "");
            resoM = Double.parseDouble(props.getProperty("resoM"));
            hiRes = Boolean.valueOf(props.getProperty("hiRes")).booleanValue();
            averages = Integer.parseInt(props.getProperty("averages"));
            averageMode = Integer.parseInt(props.getProperty("averageMode"));
            timedTest = Boolean.valueOf(props.getProperty("timedTest")).booleanValue();
            time = Long.parseLong(props.getProperty("time"));
            tzMinutes = Integer.parseInt(props.getProperty("tzMinutes"));
            dynamicRange = Double.parseDouble(props.getProperty("dynamicRange"));
            fiberMode = Integer.parseInt(props.getProperty("fiberMode"));
            fiberType = props.getProperty("fiberType", "");
            ior = Double.parseDouble(props.getProperty("ior"));
            bsc = Double.parseDouble(props.getProperty("bsc"));
            horzShiftKM = Double.parseDouble(props.getProperty("horzShiftKM"));
            vertShiftDB = Double.parseDouble(props.getProperty("vertShiftDB"));
            lossThreshold = Double.parseDouble(props.getProperty("lossThreshold"));
            reflThreshold = Double.parseDouble(props.getProperty("reflThreshold"));
            fiberBreakThreshold = Double.parseDouble(props.getProperty("fiberBreakThreshold"));
            productType = props.getProperty("productType", "");
            opticalModule = props.getProperty("opticalModule", "");
            opticalModuleSN = props.getProperty("opticalModuleSN", "");
            properties = props.getProperty("properties", "");
            template = Boolean.valueOf(props.getProperty("template")).booleanValue();
            lsaLengthKM = Double.parseDouble(props.getProperty("lsaLengthKM"));
            lsaIntervalKM = Double.parseDouble(props.getProperty("lsaIntervalKM"));
            aCursorKM = Double.parseDouble(props.getProperty("aCursorKM"));
            bCursorKM = Double.parseDouble(props.getProperty("bCursorKM"));
            spacingKM = Double.parseDouble(props.getProperty("spacingKM"));
            // A missing layout parses as empty, and that LoadException is rethrown with the header
            // error code (no editable fields) rather than 3.
            header = parseHeader(props.getProperty("header.layout", ""));
            setHeaderData(header, props.getProperty("header.data", ""));
            int count = Integer.parseInt(props.getProperty("events"));
            events.clear();
            for (int i = 0; i < count; i++) {
                // An event line with fewer than twelve values throws on indexing, which fails the
                // load with code 3.
                String[] v = props.getProperty("event." + i).split(";");
                Event ev = new Event();
                ev.type = Integer.parseInt(v[0]);
                ev.distKM = Double.parseDouble(v[1]);
                ev.endKM = Double.parseDouble(v[2]);
                ev.loss = Double.parseDouble(v[3]);
                ev.refl = Double.parseDouble(v[4]);
                ev.saturated = Boolean.valueOf(v[5]).booleanValue();
                ev.greaterThan = Boolean.valueOf(v[6]).booleanValue();
                ev.lossMode = Integer.parseInt(v[7]);
                ev.userCreated = Boolean.valueOf(v[8]).booleanValue();
                ev.userEdited = Boolean.valueOf(v[9]).booleanValue();
                ev.outOfRange = Boolean.valueOf(v[10]).booleanValue();
                ev.outOfDistance = Boolean.valueOf(v[11]).booleanValue();
                ev.comment = props.getProperty("event." + i + ".comment", "");
                events.add(ev);
            }
            // Without data, the samples already set (those from the DataPts block) are kept.
            if (withData) {
                String points = props.getProperty("data", "").trim();
                // An empty data string gives zero samples rather than one entry that cannot be
                // parsed.
                String[] v = (points.length() == 0) ? new String[0] : points.split(" ");
                data = new double[v.length];
                for (int i = 0; i < v.length; i++)
                    data[i] = Integer.parseInt(v[i]) / 1000.0;
            }
        } catch (LoadException e) {
            throw e;
        } catch (Exception e) {
            throw new LoadException(otdrBaseRes.getStringResource("TF3"), 3);
        }
    }

    //--------------------------------------------------------------------------
    // Bellcore standard OTDR record (GR-196: version 1.00, SR-4731: version 2.00)
    //--------------------------------------------------------------------------

    private static final String[] SOR_BLOCKS = {"GenParams", "SupParams", "FxdParams", "KeyEvents", "DataPts", "T6Params", "Cksum"};

    private byte[] toSor(boolean version2) {
        // The version number goes into the map header and into every map entry.
        int version = version2 ? 200 : 100;
        byte[][] blocks = new byte[SOR_BLOCKS.length][];
        String[] hdr = getHeaderValues(header);
        String[] gen = new String[BELLCORE_FIELDS];
        // Header values missing from the current layout are written as empty strings.
        for (int i = 0; i < gen.length; i++)
            gen[i] = (i < hdr.length) ? hdr[i] : "";

        // general parameters: cable ID, fiber ID, (fiber type), wavelength, locations A and B,
        // cable code, build condition, user offset, (user offset distance), operator, comment
        Sor b = new Sor(version2, SOR_BLOCKS[0]);
        // The two-character code is written unterminated; loadSor skips it as two bytes.
        b.chars("EN").string(gen[0]).string(gen[1]);
        if (version2)
            b.u16(fiberMode == 1 ? 652 : 651);
        b.u16(wavelength).string(gen[2]).string(gen[3]).string(gen[4]).chars("BC");
        // The user offset goes in as a time of flight; version 2 also writes it in tenths of a
        // meter, so 0.5 km gives 5000.
        b.i32(toTime(horzShiftKM));
        if (version2)
            b.i32((int) Math.round(horzShiftKM * 1000 * 10));
        b.string(gen[5]).string(gen[6]);
        blocks[0] = b.bytes();

        // supplier parameters
        b = new Sor(version2, SOR_BLOCKS[1]);
        // Empty strings hold the places of the values this class does not keep; loadSor reads and
        // drops them at the same positions.
        b.string(getSupplier()).string(productType).string("")
                .string(opticalModule).string(opticalModuleSN).string("").string(properties);
        blocks[1] = b.bytes();

        // fixed parameters
        b = new Sor(version2, SOR_BLOCKS[2]);
        // The time is written in seconds and the wavelength in tenths: 1550 becomes 15500.
        b.u32(time / 1000).chars(SOR_UNITS[distanceUnit]).u16(wavelength * 10).i32(0);
        if (version2)
            b.i32(0);
        // The spacing goes in as the time for 10000 samples: 0.001 km at IOR 1.4682 is about
        // 489738 units. The IOR 1.4682 becomes 146820, and a BSC of -79.0 becomes 790.
        b.u16(1).u16(pwNS).u32(toTime(spacingKM * 10000)).u32(data.length)
                .u32(Math.round(ior * 100000)).u16((int) Math.round(-bsc * 10)).u32(averages);
        if (version2)
            b.u16(0);
        b.u32(toTime(rangeKM));
        if (version2)
            b.i32(0);
        // Thresholds are written in thousandths: 0.05 becomes 50 and a reflectance threshold of
        // -60 becomes 60000.
        b.i32(0).u16(0).i16(0).u16(0).u16((int) Math.round(lossThreshold * 1000))
                .u16((int) Math.round(-reflThreshold * 1000)).u16((int) Math.round(fiberBreakThreshold * 1000));
        if (version2)
            b.chars(traceType).i32(0).i32(0).i32(0).i32(0);
        blocks[2] = b.bytes();

        // key events, then the loss summary
        b = new Sor(version2, SOR_BLOCKS[3]);
        // The count includes the launch.
        b.u16(events.size());
        for (int i = 0; i < events.size(); i++) {
            Event ev = (Event) events.get(i);
            Event prev = (i > 0) ? (Event) events.get(i - 1) : ev;
            Event next = (i < events.size() - 1) ? (Event) events.get(i + 1) : ev;
            double spanKM = ev.distKM - prev.endKM;
            // Events are numbered from 1. Each entry holds the start as a time, the span loss per
            // km in 0.001 dB/km (0.68 dB over 3.4 km gives 200), and the loss and reflectance in
            // 0.001 dB.
            b.u16(i + 1).u32(toTime(ev.distKM))
                    .i16((spanKM > 0) ? (int) Math.round(getSpanLoss(prev, ev) / spanKM * 1000) : 0)
                    .i16((int) Math.round(ev.loss * 1000)).i32((int) Math.round(ev.refl * 1000));
            // An 8-character code: the kind (0 no reflectance, 1 reflective, 2 saturated), the
            // note (E end, A user-added, M edited, F otherwise), the constant 9999, then 2P for
            // two-point loss or LS otherwise. loadSor decodes the same positions.
            char kind = (ev.refl == 0) ? '0' : (ev.saturated ? '2' : '1');
            char note = isEnd(ev) ? 'E' : (ev.userCreated ? 'A' : (ev.userEdited ? 'M' : 'F'));
            b.chars("" + kind + note + "9999" + ((ev.lossMode == OTDRProperties.LOSSMODE_TWO_PT_LOSS) ? "2P" : "LS"));
            // Version 2 adds five times: the previous event's end, this event's start, its end,
            // the next event's start, and its start again. The first event uses itself as its
            // previous event and the last uses itself as its next; loadSor keeps only the third
            // time.
            if (version2)
                b.u32(toTime(prev.endKM)).u32(toTime(ev.distKM)).u32(toTime(ev.endKM))
                        .u32(toTime(next.distKM)).u32(toTime(ev.distKM));
            b.string(ev.comment);
        }
        Event last = (Event) events.get(events.size() - 1);
        // The summary holds the end-to-end loss in 0.001 dB and the last event's time twice.
        b.i32((int) Math.round(getEndToEndLossDB() * 1000)).i32(0).u32(toTime(last.distKM))
                .u16(0).i32(0).u32(toTime(last.distKM));
        blocks[3] = b.bytes();

        // data points: the level below the top of the trace, in 0.001 dB
        b = new Sor(version2, SOR_BLOCKS[4]);
        // Values are stored as positive thousandths of a dB below 0 dB with a scale of 1000,
        // clamped to 16 bits: -12.346 becomes 12346, levels above 0 become 0, and levels below
        // -65.535 become 65535.
        b.u32(data.length).u16(1).u32(data.length).u16(1000);
        for (int i = 0; i < data.length; i++)
            b.u16((int) Math.max(0, Math.min(65535, Math.round(-data[i] * 1000))));
        blocks[4] = b.bytes();

        // the values the standard blocks have no room for
        b = new Sor(version2, SOR_BLOCKS[5]);
        // Holds the full text layout without the samples, tagged with the record format, so that
        // loadSor can restore values at full precision.
        b.chars(toText(version2 ? FORMAT_SR4731 : FORMAT_GR196, false));
        blocks[5] = b.bytes();

        // map: name, version, size of each block, the map first
        Sor map = new Sor(version2, "Map");
        // The map size is its optional name ("Map" plus a 0, 4 bytes in version 2), then 8 bytes
        // of version, size and count, then for each block its name, a 0 and 6 bytes of version and
        // size; "Cksum" alone adds 12.
        int mapSize = (version2 ? 4 : 0) + 8;
        for (int i = 0; i < SOR_BLOCKS.length; i++)
            mapSize += SOR_BLOCKS[i].length() + 1 + 6;
        map.u16(version).u32(mapSize).u16(SOR_BLOCKS.length + 1);
        // The checksum block is the 2-byte CRC, preceded in version 2 by its 6-byte name.
        int cksumSize = (version2 ? 6 : 0) + 2;
        for (int i = 0; i < SOR_BLOCKS.length; i++)
            map.string(SOR_BLOCKS[i]).u16(version).u32((i < SOR_BLOCKS.length - 1) ? blocks[i].length : cksumSize);

        // The output is the map, then the first six blocks in map order, then the checksum block's
        // name, and the CRC over all of that is appended low byte first.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(map.bytes());
        for (int i = 0; i < SOR_BLOCKS.length - 1; i++)
            out.writeBytes(blocks[i]);
        Sor cksum = new Sor(version2, SOR_BLOCKS[6]);
        out.writeBytes(cksum.bytes());
        int crc = crc16(out.toByteArray());
        out.write(crc & 0xff);
        out.write((crc >> 8) & 0xff);
        return out.toByteArray();
    }

    private int loadSor(byte[] bytes, boolean version2) throws LoadException {
        try {
            ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            // Skips the "Map" name, which only version 2 has.
            if (version2)
                readString(in);
            in.getShort();
            in.getInt();
            int count = in.getShort() & 0xffff;
            // The count includes the map itself, which has no entry of its own.
            String[] names = new String[count - 1];
            int[] sizes = new int[count - 1];
            for (int i = 0; i < names.length; i++) {
                names[i] = readString(in);
                in.getShort();
                sizes[i] = in.getInt();
            }
            String[] gen = new String[BELLCORE_FIELDS];
            double userOffsetTime = 0;
            long dataSpacing = 0;
            long range = 0;
            int[] points = new int[0];
            Properties t6Params = null;
            ArrayList sorEvents = new ArrayList();
            for (int i = 0; i < names.length; i++) {
                int start = in.position();
                // Version 2 blocks begin with their name, which is skipped before the fields.
                if (version2 && !names[i].equals("Cksum"))
                    readString(in);
                if (names[i].equals("GenParams")) {
                    in.getShort();
                    gen[0] = readString(in);
                    gen[1] = readString(in);
                    if (version2)
                        fiberMode = ((in.getShort() & 0xffff) == 651) ? 0 : 1;
                    wavelength = in.getShort() & 0xffff;
                    gen[2] = readString(in);
                    gen[3] = readString(in);
                    gen[4] = readString(in);
                    in.getShort();
                    // Kept as a raw time until the IOR is known.
                    userOffsetTime = in.getInt();
                    if (version2)
                        in.getInt();
                    gen[5] = readString(in);
                    gen[6] = readString(in);
                } else if (names[i].equals("SupParams")) {
                    readString(in);
                    productType = readString(in);
                    readString(in);
                    opticalModule = readString(in);
                    opticalModuleSN = readString(in);
                    readString(in);
                    properties = readString(in);
                } else if (names[i].equals("FxdParams")) {
                    // Seconds become milliseconds, with the 32 bits read as unsigned.
                    time = (in.getInt() & 0xffffffffL) * 1000;
                    in.getShort();
                    // Tenths become whole units: 15500 gives 1550.
                    wavelength = (int) Math.round((in.getShort() & 0xffff) / 10.0);
                    in.getInt();
                    if (version2)
                        in.getInt();
                    in.getShort();
                    pwNS = in.getShort() & 0xffff;
                    dataSpacing = in.getInt() & 0xffffffffL;
                    in.getInt();
                    // 146820 gives an IOR of 1.4682, and 790 gives a BSC of -79.0.
                    ior = (in.getInt() & 0xffffffffL) / 100000.0;
                    bsc = -(in.getShort() & 0xffff) / 10.0;
                    averages = in.getInt();
                    if (version2)
                        in.getShort();
                    range = in.getInt() & 0xffffffffL;
                    if (version2)
                        in.getInt();
                    in.getInt();
                    in.getShort();
                    in.getShort();
                    in.getShort();
                    lossThreshold = (in.getShort() & 0xffff) / 1000.0;
                    reflThreshold = -(in.getShort() & 0xffff) / 1000.0;
                    fiberBreakThreshold = (in.getShort() & 0xffff) / 1000.0;
                    if (version2)
                        traceType = readChars(in, 2);
                } else if (names[i].equals("KeyEvents")) {
                    int n = in.getShort() & 0xffff;
                    for (int e = 0; e < n; e++) {
                        in.getShort();
                        Event ev = new Event();
                        // Holds the raw time for now; it is turned into km after every block has
                        // been read.
                        ev.distKM = in.getInt() & 0xffffffffL;
                        in.getShort();
                        ev.loss = in.getShort() / 1000.0;
                        ev.refl = in.getInt() / 1000.0;
                        String code = readChars(in, 8);
                        // Any end note becomes a plain end; otherwise kind 0 means non-reflective
                        // and any other kind reflective.
                        ev.type = (code.charAt(1) == 'E') ? FasEvent.T6_EV_TYPE_END
                                : ((code.charAt(0) == '0') ? FasEvent.T6_EV_TYPE_NONREFL : FasEvent.T6_EV_TYPE_REFL);
                        ev.saturated = code.charAt(0) == '2';
                        ev.userCreated = code.charAt(1) == 'A';
                        ev.userEdited = code.charAt(1) == 'M';
                        ev.lossMode = code.endsWith("2P") ? OTDRProperties.LOSSMODE_TWO_PT_LOSS : OTDRProperties.LOSSMODE_SPLICE_LOSS;
                        ev.endKM = ev.distKM;
                        if (version2) {
                            in.getInt();
                            in.getInt();
                            ev.endKM = in.getInt() & 0xffffffffL;
                            in.getInt();
                            in.getInt();
                        }
                        ev.comment = readString(in);
                        sorEvents.add(ev);
                    }
                } else if (names[i].equals("DataPts")) {
                    int n = in.getInt();
                    in.getShort();
                    in.getInt();
                    int scale = in.getShort() & 0xffff;
                    points = new int[n];
                    for (int p = 0; p < n; p++)
                        points[p] = (int) Math.round((in.getShort() & 0xffff) * scale / 1000.0);
                } else if (names[i].equals("T6Params")) {
                    // The text is whatever remains of the block after the name, which is the block
                    // size minus the bytes already read.
                    byte[] text = new byte[sizes[i] - (in.position() - start)];
                    in.get(text);
                    t6Params = new Properties();
                    t6Params.load(new StringReader(new String(text, "ISO-8859-1")));
                }
                // Jumping to the start plus the map's size skips unknown blocks and unread
                // trailing fields, so every block is read from its own offset.
                in.position(start + sizes[i]);
            }

            // one-way times in 100 ps become distances at the group index
            double kmPerTime = 1e-10 * C_KM_PER_S / ior;
            spacingKM = dataSpacing * kmPerTime / 10000.0;
            rangeKM = range * kmPerTime;
            horzShiftKM = userOffsetTime * kmPerTime;
            resoM = spacingKM * 1000.0;
            data = new double[points.length];
            for (int p = 0; p < points.length; p++)
                data[p] = -points[p] / 1000.0;
            events.clear();
            for (int e = 0; e < sorEvents.size(); e++) {
                Event ev = (Event) sorEvents.get(e);
                ev.distKM *= kmPerTime;
                ev.endKM *= kmPerTime;
                events.add(ev);
            }
            // If the first event lies more than one sample from 0, a launch is inserted before it;
            // otherwise the first event is relabelled as the launch.
            if (events.isEmpty() || (((Event) events.get(0)).distKM > spacingKM))
                events.add(0, launchEvent());
            else
                ((Event) events.get(0)).type = FasEvent.T6_EV_TYPE_LAUNCH;
            // The nominal strings are rebuilt from the numbers, since the standard blocks do not
            // carry them.
            wavelengthNominal = wavelength + " " + otdrBaseRes.getStringResource("T601");
            pulsewidth = pwNS + " " + otdrBaseRes.getStringResource("T603");
            rangeNominal = getNominalDistance(rangeKM);
            resoNominal = number(resoM, 2) + " " + otdrBaseRes.getStringResource("T607");
            // The header always uses the layout with the seven general fields, filled in their
            // order; T6Params below may replace it.
            header = newHeader(readResource("BellcoreHeader.hdr"));
            StringBuffer hdrData = new StringBuffer();
            for (int g = 0; g < gen.length; g++)
                hdrData.append(gen[g] == null ? "" : gen[g]).append('\'');
            setHeaderData(header, hdrData.toString());
            // When the record carries T6Params, its values replace those decoded from the standard
            // blocks, including the header, events, IOR and spacing. Only the samples still come
            // from DataPts.
            if (t6Params != null)
                loadText(t6Params, false);
        } catch (LoadException e) {
            throw e;
        } catch (Exception e) {
            // Reads past the end of the buffer and other malformed content give load error 4.
            throw new LoadException(otdrBaseRes.getStringResource("TF3"), 4);
        }
        return version2 ? FORMAT_SR4731 : FORMAT_GR196;
    }

    /**
     * A distance in km as the one-way time of flight in units of 100 ps.
     */
    private long toTime(double km) {
        // Gives the one-way time of flight in units of 100 ps at this trace's IOR: 1 km at 1.4682
        // gives about 48974.
        return Math.round(km * ior / C_KM_PER_S / 1e-10);
    }

    /**
     * The company of the installation, the supplier named in the Bellcore record.
     */
    private static String getSupplier() {
        // Catching Throwable leaves the supplier empty even on errors, not only exceptions.
        try {
            return com.telromex.cma5000.ont.ut.framework.Instrument.getCompany();
        } catch (Throwable t) {
            return "";
        }
    }

    private static String readString(ByteBuffer in) {
        StringBuffer s = new StringBuffer();
        // Reads up to the 0 terminator, taking each byte as one ISO-8859-1 character. A missing
        // terminator runs off the buffer, and loadSor reports that as error 4.
        for (byte c = in.get(); c != 0; c = in.get())
            s.append((char) (c & 0xff));
        return s.toString();
    }

    private static String readChars(ByteBuffer in, int n) throws IOException {
        byte[] chars = new byte[n];
        in.get(chars);
        return new String(chars, "ISO-8859-1");
    }

    /**
     * The bytes of a text in ISO-8859-1, which every Java runtime has.
     */
    private static byte[] latin1(String s) {
        try {
            return s.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }

    /**
     * CRC-16 (CCITT: polynomial 0x1021, start 0xFFFF), the checksum of the Bellcore record.
     */
    private static int crc16(byte[] bytes) {
        int crc = 0xffff;
        for (int i = 0; i < bytes.length; i++) {
            // The usual bitwise form: each byte is XORed into the high byte, followed by eight
            // shift steps, with no final XOR.
            crc ^= (bytes[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++)
                crc = ((crc & 0x8000) != 0) ? ((crc << 1) ^ 0x1021) : (crc << 1);
            crc &= 0xffff;
        }
        return crc;
    }

    /**
     * Writes one block of the Bellcore record, little-endian; version 2 blocks start with their
     * name.
     */
    private static class Sor {
        /**
         * Collects one block in memory; bytes() is called once the block is complete.
         */
        private ByteArrayOutputStream out = new ByteArrayOutputStream();

        Sor(boolean version2, String name) {
            if (version2)
                string(name);
        }

        Sor raw(byte[] b) { out.writeBytes(b); return this; }
        Sor chars(String s) { return raw(latin1(s)); }
        Sor string(String s) { chars(s == null ? "" : s); out.write(0); return this; }
        /**
         * Writes the low byte first. i16 and i32 reuse the unsigned writers, since truncating
         * gives the same bits: -1 becomes FF FF.
         */
        Sor u16(long v) { out.write((int) v & 0xff); out.write((int) (v >> 8) & 0xff); return this; }
        Sor i16(long v) { return u16(v); }
        /**
         * Writes the low half first, so 0x12345678 becomes 78 56 34 12.
         */
        Sor u32(long v) { u16(v & 0xffff); return u16((v >> 16) & 0xffff); }
        Sor i32(long v) { return u32(v); }
        byte[] bytes() { return out.toByteArray(); }
    }

    //--------------------------------------------------------------------------
    // helpers
    //--------------------------------------------------------------------------

    private void fire(short type, int fasEventIndex) {
        // A trace without a manager changes without notifying anyone.
        if (manager == null)
            return;
        T6Event te = new T6Event(this, this, type);
        te.setFasEventIndex(fasEventIndex);
        manager.fireT6Changed(te);
    }

    private static String text(String s) {
        return (s == null) ? "" : s;
    }

    private static String number(double value, int decimals) {
        // Locale.US keeps the '.' decimal point, and the fixed decimals pad with zeros:
        // number(0.5, 3) gives 0.500. DecimalFormat rounds half-even by default.
        DecimalFormat format = new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format.format(value);
    }

    private static String[] translate(String[] keys) {
        String[] names = new String[keys.length];
        for (int i = 0; i < keys.length; i++)
            names[i] = otdrBaseRes.getStringResource(keys[i]);
        return names;
    }

    /**
     * A null tag gives -1, since equals(null) is false.
     */
    private static int indexOf(String[] tags, String tag) {
        for (int i = 0; i < tags.length; i++) {
            if (tags[i].equals(tag))
                return i;
        }
        return -1;
    }

    private static boolean startsWith(byte[] bytes, String prefix) {
        // Compares bytes with characters one for one, which works for an ASCII prefix; "Map\0"
        // includes the name's terminating 0.
        if (bytes.length < prefix.length())
            return false;
        for (int i = 0; i < prefix.length(); i++) {
            if (bytes[i] != prefix.charAt(i))
                return false;
        }
        return true;
    }
}
