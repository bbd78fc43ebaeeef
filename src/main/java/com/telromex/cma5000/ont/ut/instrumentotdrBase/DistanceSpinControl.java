/*
 * Numeric spin control for a distance whose bounds are stored in kilometers and whose shown value
 * is in the current unit. The constructor starts in unit 4 with the kilometer digit widths.
 * setUnits converts the shown value and the stored kilometer bounds into the new unit and
 * reconfigures the digits. getDistanceKM and setDistanceKM convert through the same OTDRProperties
 * factor.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinControl;

public class DistanceSpinControl extends CMA5000JSpinControl
{
    private double minDistanceKM;
    private double maxDistanceKM;

    /**
     * Starts at 4 so it matches the kilometer widths the constructor passes to super; any units
     * value indexes the digit tables, so it must lie in 0 to 4.
     */
    private int units = 4;

    private static final int NUM_INT_DIGITS[] = new int[5];
    private static final int NUM_FRAC_DIGITS[] = new int[5];

    // Number of integer and fraction digits per distance unit, derived from the kilometer settings (index 4)
    static {
        // The resulting (integer, fraction) widths are: unit 0 (3, 2), unit 1 (7, 0), unit 2 (4,
        // 2), unit 3 (6, 0) and unit 4 (3, 2).
        NUM_INT_DIGITS[4] = 3;
        NUM_INT_DIGITS[0] = NUM_INT_DIGITS[4];
        NUM_INT_DIGITS[2] = NUM_INT_DIGITS[4] + 1;
        NUM_INT_DIGITS[3] = NUM_INT_DIGITS[4] + 3;
        NUM_INT_DIGITS[1] = NUM_INT_DIGITS[3] + 1;

        NUM_FRAC_DIGITS[4] = 2;
        NUM_FRAC_DIGITS[0] = NUM_FRAC_DIGITS[4];
        NUM_FRAC_DIGITS[2] = NUM_FRAC_DIGITS[4];
        NUM_FRAC_DIGITS[3] = Math.max(NUM_FRAC_DIGITS[4]-2,0);
        NUM_FRAC_DIGITS[1] = 0;
    }

    public DistanceSpinControl(double initDistanceKM,
                               double minDistanceKM,
                               double maxDistanceKM)
    {
        super(NUM_INT_DIGITS[4], NUM_FRAC_DIGITS[4],
              initDistanceKM, minDistanceKM, maxDistanceKM);

        this.minDistanceKM = minDistanceKM;
        this.maxDistanceKM = maxDistanceKM;
    }

    public void setUnits(int newUnits)
    {
        // The current number is read before configure, and units is updated only afterwards, so
        // the old factor is applied to the old number; multiplying by a factor goes from
        // kilometers to that unit and dividing goes back.
        double oldUnitsToKM = OTDRProperties.getConversionFactor(units);
        double newUnitsToKM = OTDRProperties.getConversionFactor(newUnits);
        // Example: with an old factor of 1 and a new one of 1000, a shown 2.5 becomes 2500; min
        // and max come from the stored kilometer bounds, not the previous unit's bounds.
        double curr = (getNumber()/oldUnitsToKM*newUnitsToKM);
        double min = minDistanceKM*newUnitsToKM;
        double max = maxDistanceKM*newUnitsToKM;
        int intDigits = NUM_INT_DIGITS[newUnits];
        int fracDigits = NUM_FRAC_DIGITS[newUnits];
        configure(intDigits, fracDigits, curr, min, max);
        units = newUnits;
    }

    public double getDistance()
    {
        return getNumber();
    }

    public double getDistanceKM()
    {
        // Divides by the current unit's factor, the inverse of setDistanceKM.
        return getNumber() / OTDRProperties.getConversionFactor(units);
    }

    public void setDistanceKM(double distKM)
    {
        setNumber(distKM*OTDRProperties.getConversionFactor(units));
    }

}
