/*
 * Three operations: boolean getStatus, getSystemInfo, which may throw getSystemInfoException, and
 * argument-less void updateSystemInfo.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface systemInterfaceOperations 
{
  boolean getStatus ();
  com.telromex.cma5000.ont.ut.framework.systemInfo getSystemInfo () throws com.telromex.cma5000.ont.ut.framework.getSystemInfoException;
  void updateSystemInfo ();
} // interface systemInterfaceOperations
