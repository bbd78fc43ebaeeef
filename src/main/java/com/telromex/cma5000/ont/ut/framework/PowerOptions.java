/*
 * Two-field IDL struct for the DC screen-saver and power-down values, which PowerOptionsHelper
 * reads and writes in that order as two IDL longs.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

// DC power option settings

final public class PowerOptions implements IDLEntity
{
    public int screenSaverSecsDC;
    public int powerDownSecsDC;

    public PowerOptions()
    {
    }

    public PowerOptions(int screenSaverSecsDC, int powerDownSecsDC)
    {
    this.screenSaverSecsDC = screenSaverSecsDC;
    this.powerDownSecsDC = powerDownSecsDC;
    }
}
