/*
 * Holds one view mode's display window as a start and an extent in km (horizontal) and in dB
 * (vertical), with plain setters and getters; View keeps one per view mode and hands out copies
 * made by the copy constructor.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * Contains view extents for a given view mode.
 */
class ViewExtents {
  private double dStartKM;
  private double dExtentKM;
  private double dStartDB;
  private double dExtentDB;
  
  ViewExtents(double startK, double extentKM, double startDB, double extentDB) {
    dStartKM = startK;
    dExtentKM = extentKM;
    dStartDB = startDB;
    dExtentDB = extentDB;
  }
  
  /**
   * Copies all four values, so later setter calls on either object leave the other unchanged; a
   * null argument throws NullPointerException.
   */
  ViewExtents(ViewExtents value) {
    dStartKM = value.getStartKM();
    dExtentKM = value.getExtentKM();
    dStartDB = value.getStartDB();
    dExtentDB = value.getExtentDB();
  }
  
  void setStartKM(double value) { dStartKM = value; }
  void setExtentKM(double value) { dExtentKM = value; }
  void setStartDB(double value) { dStartDB = value; }
  void setExtentDB(double value) { dExtentDB = value; }
  
  double getStartKM() { return dStartKM; }
  double getExtentKM() { return dExtentKM; }
  double getStartDB() { return dStartDB; }
  double getExtentDB() { return dExtentDB; }
  
  /**
   * Builds four tab-indented lines, each ending with the platform line separator.
   */
  public String toString() {
    String newLine = System.getProperty("line.separator");
    String myString = "";
    
    myString += "\t  Start KM : " + getStartKM() + newLine;
    myString += "\tExtent KM : " + getExtentKM() + newLine;
    myString += "\t Start dB : " + getStartDB() + newLine;
    myString += "\tExtent dB : " + getExtentDB() + newLine;
    
    return myString;
  }
}
