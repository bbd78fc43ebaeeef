package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

/**
 *
 * The life cycle event of the execution of the attenuating test or event.
 * <p>This event is supported for both attenuate_trace and attenuate_at</p>
 * <p><b>Description:</b><br>
 *      <code>RtAttenUpdateEvent</code> instances indicate that
 *      an <code>attenuate_trace</code> or <code>attenuate_at</code>
 *      has sent a status update during an event's execution.
 * </p>
 *
 * 
 */
public final class RtAttenUpdateEvent extends EventObject {

    /**
     * Bit mask tested against data.flags. Other bits in flags are ignored by this event.
     */
    private static int RT_ATTN_SATURATED = 1;

    /* Stores the associative otdr plug-in that generated this event. */
    private otdr plugIn = null;

    private int apd = 0;

    private int laserPower = 0;

    private int initialLaserPower = 0;

    private double percentLP = 0.00;

    private int maxDV = 0;

    private int satLevel = 0;

    private boolean saturated = false;

    /**
     *  Create an instance of the {@code RtAttenUpdateEvent} class. 
     */
    RtAttenUpdateEvent (otdr plugIn, GSRtAttenUpdate data) {

        // EventObject rejects a null source, so plugIn must not be null.
        super(plugIn);
        this.plugIn = plugIn;

        // Get the data from the CORBA object and populate locals.
        this.apd = data.apd;
        this.laserPower = data.laserPower;
        // A zero initial power is replaced by 1 to avoid dividing by zero below.
        this.initialLaserPower = (data.initialLaserPower != 0) ?
                                  data.initialLaserPower : 1;

        // Integer arithmetic truncates the result to tenths of a percent before the division by
        // 10.0. For example, laserPower 37 and initial 120 give 37000 / 120 = 308, which becomes
        // 30.8. When the initial power was 0 the divisor is 1, so laserPower 5 gives 500.0. The
        // product laserPower * 1000 overflows int above 2147483.
        this.percentLP = (this.laserPower * 1000 / initialLaserPower) / 10.0;

        this.maxDV = data.maxDV;

        this.satLevel = data.satLevel;

        /* Signal returned that saturation level has been achieved. */
        this.saturated = (data.flags & this.RT_ATTN_SATURATED) ==
                         this.RT_ATTN_SATURATED;
    }

    /**
     *   Gets the otdr plug-in instance that generated this event.
     *   @return The otdr plug-in that generated this event.
     */
    public otdr getPlugin () {

        return this.plugIn;
    }

    /**
    * Gets the response reference value of the attenuated APD.
     * @return int The response reference value.
     */
    public int getAPD () {

        return this.apd;
    }

    /**
     * Gets the initial laser power.
     * @return int The initial laser power.
     */
    public int getInitialLaserPower () {

        // Returns 1 rather than 0 when the reported initial power was 0, because of the
        // substitution in the constructor.
        return this.initialLaserPower;
    }

    /**
     * Gets the ensuing laser power attenuated value.
     * @return int The laser power that is attenuated.
     */
    public int getLaserPower () {

        return this.laserPower;
    }

    /**
     * Gets the repetitive laser power remaining as a percentage of the
     * initial power.
     * @return double Value of the repetitive attenuation of the laser power.
     */
    public double getLaserPercentage () {

        return this.percentLP;
    }

    /**
     * Gets the maximum data point (DV) that is being scaled.
     * @return int Data point (DV) that is being scaled.
     */
    public int getMaxDataValue () {

        return this.maxDV;
    }

    /**
     * Gets the saturated level for the maximum data point (DV)
     *   that is being attenuated .
     * @return int The saturation level
     */
    public int getSaturationLevel () {

        return this.satLevel;
    }

    /**
     * Gets whether the attenuation test has achieved the saturation level.
     * @return boolean Value of level achieved
     */
    public boolean isSaturated () {

        return this.saturated;
    }

    /**
     *   Gets a string representation of this object.
     */
    public String toString () {

        String msg = "RtAttenUpdateEvent\n";

        msg = msg + "\t              apd [";
        msg = msg + this.apd + "] laser Power [" + this.laserPower + "]\n";
        msg = msg + "\tinitialLaserPower [" + this.initialLaserPower + "] ";
        msg = msg + "[" + this.percentLP + "%]\n";
        msg = msg + "\t            maxDV [" + this.maxDV + "] ";
        msg = msg + "saturation level [" + this.satLevel + "] ";
        msg = msg + "saturated [" + this.saturated + "]\n";

        return msg;
    }
}
