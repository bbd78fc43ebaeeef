package com.telromex.ont.graphcontrol;

/**
 * A rectangle in pixels given by its edges: left and top are inside the rectangle,
 * right and bottom are the first pixels past it.
 */

public class RECT
{
  public int left = 0;
  public int top = 0;
  public int right = 0;
  public int bottom = 0;

  public RECT()
  {
  }

  public RECT(RECT rc)
  {
    left = rc.left;
    top = rc.top;
    right = rc.right;
    bottom = rc.bottom;
  }

  public int getWidth()
  {
    return right - left;
  }

  public int getHeight()
  {
    return bottom - top;
  }
}
