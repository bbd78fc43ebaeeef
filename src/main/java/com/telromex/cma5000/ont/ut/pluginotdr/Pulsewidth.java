package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * <b>Description:</b> This class holds information about one pulse width.
 */
public class Pulsewidth
{
	/** Pulsewidth, taken from the upper 16 bits of the type value */
	private int pulsewidth;
	/** Dynamic range */
	private int dynamicRange;
	/** Number of gain switches */
	private short numGainSwitches;
	/** Type of pulse (e.g. LongHaul|GainSplice) */
	private int type;
	/** Types */
	public static final int LONG_HAUL = 1;
	public static final int GAIN_SPLICE = 2;
	public static final int FILTER = 4;
	public static final int PON_CAPABLE = 0x10;
	/**
	 * Each type constant is a single bit, so the flags can be tested one at a time. Together they
	 * give 0x17, all within the low 16 bits of the type value.
	 */
	public static final int TYPE_MASK = 
		LONG_HAUL | GAIN_SPLICE | FILTER | PON_CAPABLE;
	/** Index of this pulse width */
	private short index;
	/** boolean value wether the pulse is high resolution */
	private boolean hiRes;
	/** boolean value wether the pulse is a long haul pulse */
	private boolean longHaul;
	/** boolean value wether the pulse is a gain splice pulse */
	private boolean gainSplice;
	/** boolean value wether the pulse is a filter pulse */
	private boolean filter;
	/** boolean value wether the pulse is a PON capable pulse */
	private boolean ponCapable;
	/** boolean value wether the pulse has been validated */
	private boolean bValid;

	/**
	 * Constructor for pulsewidth. Values get assigned.
	 *
	 * @param index - value for the index
	 * @param type - value for the type
	 * @param dr - value for the dynamic range
	 * @param numGainSwitches - value for the number of gain switches
	 */
	Pulsewidth(short index, int type, int dr, short numGainSwitches)
	{
		// index and numGainSwitches are stored exactly as passed. The constructor does no range
		// check on any argument.
		this.index = index;
		this.numGainSwitches = numGainSwitches;
		// Integer division by 0x10000 keeps the upper 16 bits of type as the pulse width. For
		// example, 0x00640011 gives 0x64 = 100. For a non-negative type this equals type >>> 16.
		this.pulsewidth = type / 0x10000;
		this.dynamicRange = dr;
		// Only the low 16 bits are kept, so getType() never returns the pulse width part.
		this.type = type & 0xFFFF;

		// The flags are read from the full type value. All flag bits lie in the low 16 bits, so
		// this gives the same result as reading the masked value.
		this.longHaul = ((type & LONG_HAUL) == LONG_HAUL);
		// hiRes is always the opposite of longHaul, since both come from the LONG_HAUL bit.
		this.hiRes = ((type & LONG_HAUL) != LONG_HAUL);
		this.gainSplice = ((type & GAIN_SPLICE) == GAIN_SPLICE);
		this.filter = ((type & FILTER) == FILTER);
		this.ponCapable = ((type & PON_CAPABLE) == PON_CAPABLE);

		// Every new pulse width starts out valid. Only setValid can clear the flag.
		bValid = true;
	}

	/**
	 * This is package-private, so only classes in this package can change the validity of a pulse
	 * width.
	 */
	void setValid(boolean newState) 
	{
		bValid = newState;
	}

	/**
	 * Returns the index of this pulse width.
	 *
	 * @return short - the index
	 */
	public short getIndex()
	{
		return index;
	}

	/**
	 * Returns the pulsewidth.
	 *
	 * @return int - the pulsewidth
	 */
	public int getPulsewidth()
	{
		return pulsewidth;
	}

	/**
	 * Returns the pulsewidth in [m].
	 *
	 * @return float - the pulsewidth in [m]
	 */
	public float getPulsewidthM()
	{
		// pulsewidth is divided by 10 before it is returned. For example, a stored 100 gives 10.0.
		return (((float)pulsewidth) / 10);
	}

	/**
	 * Returns the dynamic range.
	 *
	 * @return int - the dynamic range
	 */
	public int getDynamicRange()
	{
		return dynamicRange;
	}

	/**
	 * Returns the number of gain switches.
	 *
	 * @return short - the number of gain switches
	 */
	public short getNumGainSwitches()
	{
		return numGainSwitches;
	}

	/**
	 * Returns the type of the pulse.
	 *
	 * @return int - the type
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * Returns wether or not the pulse is a high resolution pulse.
	 *
	 * @return boolean - hi resolution
	 */	
	public boolean isHiRes()
	{
		return hiRes;
	}

	/**
	 * Returns wether or not the pulse is a long haul pulse.
	 *
	 * @return boolean - long haul
	 */
	public boolean isLongHaul()
	{
		return longHaul;
	}
	
	/**
	 * Returns wether or not the pulse is a gain splice pulse.
	 *
	 * @return boolean - gain splice pulse
	 */
	public boolean isGainSplice()
	{
		return this.gainSplice;
	}

	/**
	 * Returns wether or not the pulse is a filter pulse.
	 *
	 * @return boolean - filter pulse
	 */	
	public boolean isFilter()
	{
		return filter;
	}

	/**
	 * Returns wether or not the pulse is a ponCapable pulse.
	 *
	 * @return boolean - PON capable pulse
	 */	
	public boolean isPonCapable()
	{
		return ponCapable;
	}

	/**
	 * Returns wether or not the pulse has been validated.
	 *
	 * @return boolean - validated
	 */
	public boolean isValid()
	{
		return bValid;
	}

	/**
	 * Returns the pulsewidth as a string.
	 *
	 * @return String - the pulsewidth
	 */
	public String toString()
	{
		// This gives the raw pulsewidth value, not the value from getPulsewidthM().
		return 	"" + pulsewidth;
	}
}
