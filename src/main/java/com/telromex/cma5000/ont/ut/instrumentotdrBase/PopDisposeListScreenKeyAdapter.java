/*
 * Closes the owning PopDisposeListScreen when a key event matches the wheel-select or
 * directional-select control; other keys pass through unconsumed, so other listeners still receive
 * them.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PopDisposeListScreenKeyAdapter extends KeyAdapter
{
  private final PopDisposeListScreen owner;

  PopDisposeListScreenKeyAdapter(final PopDisposeListScreen owner)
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
