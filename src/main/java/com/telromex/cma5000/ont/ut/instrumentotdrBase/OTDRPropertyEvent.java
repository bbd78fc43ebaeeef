/*
 * Pairs an OTDRProperties object with an integer code naming which kind of property change
 * occurred, so listeners can read both the changed settings and the change kind.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

public class OTDRPropertyEvent {
	/**
	 * Event type codes run from 100 to 116, and 102 is not assigned.
	 */
	public static final int LOSS_MODE_CHANGE = 100;
	public static final int FIBER_TYPE_CHANGE = 101;
	public static final int DISTANCE_UNITS_CHANGE = 103;
	public static final int USE_SAME_SETTINGS_CHANGE = 104;
	public static final int OVER_VIEW_CHANGE = 105;
	public static final int REFLECTANCE_CALC_CHANGE = 106;
	public static final int VERTICAL_SHIFT_CHANGE = 107;
	public static final int HORIZONTAL_SHIFT_CHANGE = 108;
	public static final int LSA_ACTIVE_CHANGE = 109;
	public static final int FILE_FORMAT_CHANGE = 110;
	public static final int FORCE_FILE_EXT_CHANGE = 111;
	public static final int CONN_CHECK_AUTO_ADVANCE = 112;
	public static final int PROPERTIES_FILE_RELOADED = 113;
	public static final int PROPERTIES_FILE_UPDATED = 114;
	public static final int PROPERTIES_LOCK_SOFTKEYS = 115;
	public static final int PROPERTIES_PON_ARCHITECTURE = 116;

	private OTDRProperties	props = null;
	private int type;

	/**
	 * Package-private, so only code in this package can create events; the type is stored as
	 * given, without checking it against the constants above.
	 */
	OTDRPropertyEvent (OTDRProperties props, int type) {
		this.props = props;
		this.type = type;
	}

	public OTDRProperties getOtdrProperties () { return props; }

	public int getType () { return type; }
}
