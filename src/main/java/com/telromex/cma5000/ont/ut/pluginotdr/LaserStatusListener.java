/*
 * Single-method listener that receives a LaserStatusEvent describing the plug-in's laser on or off
 * state.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * otdr laser status
 */
public interface LaserStatusListener
{
  void laserStatus(LaserStatusEvent laserStatusEvent);
}
