package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.EventObject;

/**
 * An event object that describes changes in T6 data
 */
public final class T6Event extends EventObject {

    // type of event values
    public static final short FILENAME = 00;   // file saved
    /**
     * The leading zero makes these octal literals; 00 to 07 equal decimal 0 to 7, but a value
     * written as 08 would not compile.
     */
    public static final short ANALYSIS = 01;   // refresh analysis view
    public static final short PROPERTIES = 02; // properties change
    public static final short FIBER_TYPE = 03; // fiber type change
    public static final short AVERAGES = 04;   // number of averages or elapsed time
    public static final short LIVE_CONVERT = 05;   // live trace conversion
    public static final short SHIFT_CHANGE = 06;
    public static final short ACTIVE_HEADER = 07;

    private short type;       //! type of T6Event event
    private T6 t6;  //! T6 affected by event
    private UserSaveParams saveParams = null; //! user parameters that describe how to save results

    private int fasEventIndex;
    private String customHeaderFilename = "";
    private boolean standardHeader = false;

    T6Event(java.lang.Object source, T6 aT6, short type) {
        // Events built this way carry no save parameters; getUserSaveParams returns null.
        this(source, aT6, type, null);
    }

    T6Event(java.lang.Object source, T6 aT6, short type, UserSaveParams userParams) {
        super(source);
        this.type = type;
        t6 = aT6;
        saveParams = userParams;
    }

    /**
     * Stays 0 unless set.
     */
    void setFasEventIndex(int index) {
      fasEventIndex = index;
    }

    /**
     * Until this is called, useStandardHeader is false and the custom header filename is "".
     */
    void setHeader(boolean useStandardHeader, String customHeaderFile) {
      standardHeader = useStandardHeader;
      customHeaderFilename = customHeaderFile;
    }

    public T6 getT6() {
        return t6;
    }

    public short getType() {
        return type;
    }

    public int getFasEventIndex() {
        return fasEventIndex;
    }

    public boolean useStandardHeader() {
        return standardHeader;
    }

    public String getCustomHeaderFilename() {
        return customHeaderFilename;
    }

    public UserSaveParams getUserSaveParams() {
        return saveParams;
    }
}
