package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.Vector;

/**
 * Abstract class that is the base class for all fiber types.  Subclasses
 * implement the addSetting method, which is used to add the values for
 * each supported wavelength.
 * The getIOR and getBSC methods can be used to get the IOR and BSC values
 * at any wavelength that was set for this fiber type.  If the wavelength is
 * not specifically set, then the closest available wavelength value will be used
 * instead.
 */
abstract class FiberType {
    private String description;
    private int mode;
    /**
     * Holds FiberTypeSetting entries, which findClosest casts to. Anything else added here fails
     * at that cast.
     */
    protected Vector data = new Vector();

    abstract void addSetting( int wavelength, double ior, double bsc);

    FiberType( String description){
        this.description = description;
    } // end FiberType()

    /**
     * Returns the IOR value found at the wavelength requested.
     */
    double getIOR( int wavelength){
        // This default is returned only when the fiber has no settings.
        double ior = 1.4f;
        FiberTypeSetting entry;
        entry = findClosest( wavelength);
        if ( entry != null) {
            ior = entry.getIOR();
        } // end if
        return ior;
    } // end getIOR()

    /**
     * Returns the BSC value found at the wavelength requested.
     */
    double getBSC( int wavelength){
        // This default is returned only when the fiber has no settings.
        double bsc = -77;
        FiberTypeSetting entry;
        entry = findClosest( wavelength);
        if ( entry != null) {
            bsc = entry.getBSC();
        } // end if
        return bsc;
    } // end getBSC

    String getFiberType(){
        return description;
    } // end getFiberType()

    public String toString(){
        return description;
    } // end toString()

    /**
     * Find the setting for the wavelength closest to the one requested and
     * return it.
     */
    private FiberTypeSetting findClosest( int wavelength){
        // Returns null when the list is empty. The loop stops early on an exact match. On a tie
        // the earlier entry wins because the test is strict: with 1310 and 1550 stored, a request
        // for 1430 is 120 from both and returns 1310.
        FiberTypeSetting entry;
        entry = null;
        if ( data.size() != 0){
            // start off with the first entry as the closest
            entry = (FiberTypeSetting)data.elementAt( 0);
            int diff = Math.abs( entry.getWavelength() - wavelength);
            for ( int i = 1; i < data.size() && diff != 0; i++) {
                FiberTypeSetting temp =(FiberTypeSetting)data.elementAt( i);
                int newDiff = Math.abs( temp.getWavelength() - wavelength);
                if ( newDiff < diff){
                    diff = newDiff;
                    entry = temp;
                } // end if
            } // end for
        } // end if
        return entry;
    } // end findClosest()

}
