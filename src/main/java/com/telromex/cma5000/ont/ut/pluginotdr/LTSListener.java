/*
 * Callback interface for LTSEvent notifications that extends the framework's plugInListener; each
 * method receives the event and reads its type and payload from it.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.framework.plugInListener;

public interface LTSListener extends plugInListener
{
  public void parameterChange(LTSEvent event);
  public void dataReady(LTSEvent event);
  public void testComplete(LTSEvent event);
}
