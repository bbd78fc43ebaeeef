package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * otdr plugin auto mode: the module chooses the test settings for the fiber before it acquires. When
 * autoModeComplete is called the active laser already holds the chosen settings.
 */
public interface AutoModeListener
{
  public void autoModeStart();

  public void autoModeComplete();
}
