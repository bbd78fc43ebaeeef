package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.framework.plugInListener;

/**
 * Follows the connection check that runs before a real time test.
 */
public interface connectionCheckListener extends plugInListener
{
  public void connectionCheckStart(connectionCheckEvent event);

  public void connectionCheckUpdate(connectionCheckEvent event);

  public void connectionCheckComplete();
}
