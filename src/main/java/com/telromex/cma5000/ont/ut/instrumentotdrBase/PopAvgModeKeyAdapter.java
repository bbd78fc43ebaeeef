/*
 * Closes the owning PopAvgMode dialog when a key event matches either the wheel-select or the
 * directional-select control; every other key is ignored and left unconsumed.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PopAvgModeKeyAdapter
    extends KeyAdapter
{
  private final PopAvgMode owner;

  PopAvgModeKeyAdapter(final PopAvgMode owner)
  {
    this.owner = owner;
  }

  public void keyPressed(final KeyEvent e)
  {
    if (FrameControls.isControl(e, FrameControls.WHEEL_SELECT) || FrameControls.isControl(e, FrameControls.LRUD_SELECT))
    {
      owner.dispose();
    }
  }
}
