/*
 * Maps dial and arrow keys onto PopDialIOR: select or right and left move the edited digit among
 * the six decimals and refresh the selection, while turning the wheel left or right steps the IOR
 * down or up at that digit; each handled key is consumed.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PopDialIORKeyAdapter
    extends KeyAdapter
{
  private final PopDialIOR owner;

  PopDialIORKeyAdapter(final PopDialIOR owner)
  {
    this.owner = owner;
  }

  public void keyPressed(final KeyEvent e)
  {
    if (FrameControls.isControl(e, FrameControls.WHEEL_SELECT) || FrameControls.isControl(e, FrameControls.LRUD_RIGHT))
    {
      // Select and right move to the next digit, wrapping 5 to 0. Left moves back, wrapping
      // 0 to 5.
      owner.decimalPos = (owner.decimalPos + 1) % 6;
      owner.setCaretPosition();
      // Consuming stops the text field from also acting on the key.
      e.consume();
    }
    else if (FrameControls.isControl(e, FrameControls.LRUD_LEFT))
    {
      owner.decimalPos--;
      if (owner.decimalPos < 0)
      {
        owner.decimalPos = 5;
      }
      owner.setCaretPosition();
      e.consume();
    }
    else if (FrameControls.isWheelLeft(e))
    {
      owner.decrementIOR();
      e.consume();
    }
    else if (FrameControls.isWheelRight(e))
    {
      owner.incrementIOR();
      e.consume();
    }
  }
}
