/*
 * Carries a marker notification: a kind code in id, the marker's object id, and optionally device,
 * logical and relative coordinates. The fields are set only in the constructors and read back
 * through the getters.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventObject;

public class MarkerEvent extends EventObject 
{
  protected int id;
  protected int objId;
  protected int newX;
  protected int newY;
  protected int relX;
  protected int relY;
  protected double logX;
  protected double logY;

  /**
   * Values for id, one per MarkerListener method, matched by name.
   */
  public static final int  MARKERCHANGED = 1;
  public static final int  MARKERPREPAINT = 2;
  public static final int  MARKERPOSTPAINT = 3;
  public static final int  MARKERSELECTED = 4;
  public static final int MARKERMOVED = 5;
  public static final int MARKERMOVEDTO = 6; 
  public static final int MARKERACTIVATED = 7; 
  
  /**
   * The short form leaves every coordinate at its default, so the int getters return 0 and the
   * logical getters 0.0.
   */
  public MarkerEvent(Object source, int id, int objId)
  {
    super(source);
    this.id = id;
    this.objId = objId;
  }

  /**
   * The argument order differs from the field order: the two logical doubles come between the
   * device ints and the relative ints.
   */
  public MarkerEvent(Object source, 
                         int id,
                         int objId,
                         int ix,
                         int iy,
                         double dx,
                         double dy,
                         int rx,
                         int ry)
  {
    super(source);
    this.id = id;
    this.objId = objId;
    newX = ix;
    newY = iy;
    logX = dx;;
    logY = dy;
    relX = rx;
    relY = ry;
  }

  
  public int getID() {return id;}
  public int getObjID() { return objId;}
  public int getX() {return newX;}
  public int getY() {return newY;}
  
  public int  getRelativeX()  {return relX;}
  
  public int  getRelativeY()  {return relY;}

  public double getLogicalX()  {return logX;}
  public double getLogicalY()  {return logY;}


}
