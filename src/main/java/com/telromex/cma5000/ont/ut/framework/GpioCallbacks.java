package com.telromex.cma5000.ont.ut.framework;

/**
 * Receives GPIO event callbacks and forwards them to Power.
 *
 */

class GpioCallbacks extends gpioCallbackInterfacePOA
{
    // These methods pass GPIO events on to the Power class

    public void
    powerDown(boolean bPowerKey)
    {
        // Each callback runs the Power handler synchronously on the calling thread and returns
        // only after it finishes.
        Power.powerDown(bPowerKey);
    }

    public void
    lowPower()
    {
        Power.lowPower();
    }

    public void
    batteryStateChange()
    {
        Power.batteryStateChange();
    }

    public void
    externalPowerStateChange()
    {
        Power.externalPowerStateChange();
    }

    // Keyboard presence changes are ignored
    public void keyboardStatus(boolean bPresent)
    {
    }
}
