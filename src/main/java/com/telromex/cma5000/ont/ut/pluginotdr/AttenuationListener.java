/*
 * Callback pair that receives an AttenuationEvent when an attenuation starts and when it
 * completes.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public abstract interface AttenuationListener
{
  public abstract void attenuationStart(AttenuationEvent event);
  
  public abstract void attenuationComplete(AttenuationEvent event);
}
