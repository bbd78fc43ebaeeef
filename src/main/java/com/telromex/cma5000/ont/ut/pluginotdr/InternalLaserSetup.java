/*
 * Mutable set of laser setup flags plus a float multiplier. Every field starts at false or 0.0 and
 * changes only through its own setter. The class enforces no relation between flags and no range
 * on the multiplier, and it has no synchronization. Each getter returns exactly what the matching
 * setter last stored.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * <p>Holds the internal laser setup flags and multiplier.</p>
 */
public class InternalLaserSetup
{
  // instance variables

  private boolean  L0           = false;
  /**
   * Each flag is an independent boolean; nothing here keeps any of them mutually exclusive, so any
   * rule linking them has to live in callers.
   */
  private boolean  M1           = false;
  private boolean  M2           = false;
  private boolean  M3           = false;
  private boolean  HI           = false;
  private boolean  processLSR   = false;
  private boolean  allPW        = false;
  private boolean  autoCorrect  = false;
  private boolean  currentPW    = false;
  private boolean  copyPW       = false;
  /**
   * Zero until set; setMultiplier accepts any float, including negative values and NaN.
   */
  private float    multiplier   = 0.0f;

  public InternalLaserSetup()
  {
  }

  //
  // sets

  public void setL0(boolean value) {
    L0 = value;
  }

  public void setM1(boolean value) {
    M1 = value;
  }

  public void setM2(boolean value) {
    M2 = value;
  }

  public void setM3(boolean value) {
    M3 = value;
  }

  public void setHI(boolean value) {
    HI = value;
  }

  public void setProcessLSR(boolean value) {
    processLSR = value;
  }

  public void setAllPW(boolean value) {
    allPW = value;
  }

  public void setAutoCorrect(boolean value) {
    autoCorrect = value;
  }

  public void setCurrentPW(boolean value) {
    currentPW = value;
  }

  public void setCopyPW(boolean value) {
    copyPW = value;
  }

  /**
   * The value is stored with no validation or clamping, so getMultiplier later returns it
   * unchanged.
   */
  public void setMultiplier(float value) {
    multiplier = value;
  }

  //
  // gets

  public boolean getL0() {
    return (L0);
  }

  public boolean getM1() {
    return (M1);
  }

  public boolean getM2() {
    return (M2);
  }

  public boolean getM3() {
    return (M3);
  }

  public boolean getHI() {
    return (HI);
  }

  public boolean getProcessLSR() {
    return (processLSR);
  }

  public boolean getAllPW() {
    return (allPW);
  }

  public boolean getAutoCorrect() {
    return (autoCorrect);
  }

  public boolean getCurrentPW() {
    return (currentPW);
  }

  public boolean getCopyPW() {
    return (copyPW);
  }

  public float getMultiplier() {
    return (multiplier);
  }
}
