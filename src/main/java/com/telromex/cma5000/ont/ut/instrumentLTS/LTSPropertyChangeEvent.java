package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;

/**
 * LTSPropertyChangeEvent.
 * An event of this type has the capability of showing that one of a set of
 * possible settings has changed in LTS. These new values will have to be
 * queried from LTS.
 */
public class LTSPropertyChangeEvent extends InstrumentPropertyChangeEvent {
	/** Identifies the property source wavelength has been changed. */
	static final int SOURCE_WAVELENGTH = 0;
	/** Identifies the property source mode has been changed. */
	static final int SOURCE_MODE = 1;
	/** Identifies the property meter wavelength has been changed. */
	static final int METER_WAVELENGTH = 2;
	/** Identifies the property reference has been changed. */
	static final int PROP_REFERENCE = 3;
	/** Identifies the property threshold has been changed. */
	static final int PROP_THRESHOLD = 4;
	/** Identifies the property direction has been changed. */
	static final int PROP_DIRECTION = 5;
	/**
	 * This is expected to be one of the codes 0 to 5 above. The constructor does not check the
	 * range.
	 */
	private int property;

	/**
	 * The event carries only which property changed. Listeners read the new value from LTS. The
	 * constructor is package-private, so only this package creates these events.
	 */
	LTSPropertyChangeEvent(Object source, int property) {
		super(source);
		this.property = property;
	}

	/** Returns the property attribute. It has to be one of the static
	 * instances.
	 * @return The property attribute.
	 */
	int getProperty(){return property;}
}
