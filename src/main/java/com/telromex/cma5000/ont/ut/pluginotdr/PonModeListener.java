package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * otdr plugin PON mode start and completion listener
 */
public interface PonModeListener
{
  /**
   * Called when PON mode starts; PonModeComplete follows when it completes.
   */
  public void PonModeStart();

  public void PonModeComplete();
}
