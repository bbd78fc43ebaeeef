package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.framework.plugInListener;

/**
 * Follows the analysis that ends a fault locate test.
 */
public interface faultLocateListener extends plugInListener
{
  public void faultLocateFasStart();

  public void faultLocateFasComplete();

  public void faultLocateSummary(faultLocateEvent event);
}
