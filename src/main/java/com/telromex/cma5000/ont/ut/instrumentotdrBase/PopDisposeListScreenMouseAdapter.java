/*
 * Closes the owning PopDisposeListScreen on a mouse release that jList1 maps to an index of 0 or
 * more; unlike the PopAvgMode adapter, no upper bound applies.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopDisposeListScreenMouseAdapter extends MouseAdapter
{
  private final PopDisposeListScreen owner;

  PopDisposeListScreenMouseAdapter(final PopDisposeListScreen owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(final MouseEvent mouseEvent)
  {
    if (owner.jList1.locationToIndex(mouseEvent.getPoint()) >= 0)
    {
      owner.dispose();
    }
  }
}
