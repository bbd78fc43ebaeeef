package com.telromex.cma5000.ont.ut.framework;

/**
 * Listener for battery info requests.
 * 
 * 
 */
interface BatteryInfoRequestListener extends java.util.EventListener 
{
    
    /**
     * Receives the power status whose battery details are being requested.
     */
    public void batteryInfoRequest(PowerStatus status);

}
