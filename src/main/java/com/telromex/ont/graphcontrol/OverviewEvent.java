/*
 * Carries an overview notification: a kind id and, for VIEWBOXCHANGED, the view box's logical x
 * and y ranges. The short constructor leaves all four at 0.0.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventObject;

public class OverviewEvent extends EventObject 
{
  protected int id;
  protected double dX;
  protected double dY;
  protected double dX2;
  protected double dY2;

  public static final int  VIEWBOXCHANGED = 1;
  public static final int  PREPAINT = 2;
  public static final int  POSTPAINT = 3;

  public OverviewEvent(Object source, int id)
  {
    super(source);
    this.id = id;
  }

  /**
   * The parameters come as x start, x stop, y start, y stop, but are stored as dX, dX2, dY, dY2.
   */
  public OverviewEvent(Object source, int id, 
                       double xstart,
                       double xstop,
                       double ystart,
                       double ystop)
  {
    super(source);
    this.id = id;
    dX = xstart;;
    dY = ystart;;
    dX2 = xstop;
    dY2 = ystop;
  }

  
  public int getID() {return id;}
  public double getXStart() {return dX;}
  public double getYStart() {return dY;}
  public double getXStop() {return dX2;}
  public double getYStop() {return dY2;}
}
