/*
 * An event whose source is the otdr instance passed in; the same instance is also kept in the
 * private plugIn field.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

public final class AttenuationEvent
  extends EventObject
{
  private otdr plugIn = null;
  
  public AttenuationEvent(otdr event)
  {
    // EventObject rejects a null source with IllegalArgumentException, so an otdr instance is
    // required.
    super(event);
    plugIn = event;
  }
}
