package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * Told when the module changed a laser's test settings by itself (range, resolution, pulse width,
 * averaging), e.g. in auto mode; the laser already holds the new settings.
 */
public interface ParameterListener
{
  public void parameterChange(int laserIndex);
}
