/*
 * Closes the owning PopAvgMode dialog when a mouse release maps to row 0, 1 or 2 of its listModes;
 * a negative index or row 3 and above leaves it open.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopAvgModeMouseAdapter
    extends MouseAdapter
{
  private final PopAvgMode owner;

  PopAvgModeMouseAdapter(final PopAvgMode owner)
  {
    this.owner = owner;
  }

  public void mouseReleased(final MouseEvent e)
  {
    int index = owner.listModes.locationToIndex(e.getPoint());
    if (index >= 0 && index < 3)
    {
      owner.dispose();
    }
  }
}
