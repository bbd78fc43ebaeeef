package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;

/**
 * Event to indicate a change of OTDR property.
 * <p> 
 * Besides the type, this class keeps a flag telling whether the change
 * was the result of a synchronisation.
 * <p> 
 * We keep a common "event type" repository of constants.
 */
public class OTDRInstrumentPropertyChangeEvent extends InstrumentPropertyChangeEvent
{
    /**
     * Type codes returned by getType. Each one must be distinct, because listeners tell properties
     * apart by value.
     */
    public static final short RANGERESOL = 1;
    public static final short PULSEWIDTH = 2;
    public static final short MULTI_PW = 3;
    public static final short WAVELENGTH = 4;
    public static final short AVGMODE = 5;
    public static final short SHIFT_MODE = 6;
    // Currently selected fas event
    public static final short CURRENT_FAS_EVENT = 7;
	public static final short LASER_SYNC = 8;
	public static final short LSA_ON = 9;
	public static final short ATTENUATED = 10;
        
        // The attenuation value has changed
        
        public static final short ATTENUATION = 11;
        public static final short FLIP_TRACES = 12;
        public static final short STACK_TRACES = 13;
        public static final short ALIGN_TRACES = 14;  
        public static final short RT_GAIN_MODE = 15;

	/**
	 * Protected so that subclasses can add their own codes from this value upward. The built-in
	 * codes must stay below 100.
	 */
	protected static final short USER_PROPERTIES = 100;

    private short type;
	// Was event result of sync
	private boolean isSync = false;

    /**
     * Events made with this constructor report isSync as false.
     */
    public OTDRInstrumentPropertyChangeEvent(Object source, short type)
    {
        super(source);

        this.type = type;
    }

	public OTDRInstrumentPropertyChangeEvent(Object source, short type, boolean isSync)
	{
		super(source);
		
		this.type = type;
		this.isSync = isSync;
	}

    /**
     * Get the property change type.
     * <p> 
     * @return enumeration of property that changed.
     */
    public short getType()
    {
        return type;
    }
    
    public boolean isSync()
    {
    	return isSync;
    }
}
