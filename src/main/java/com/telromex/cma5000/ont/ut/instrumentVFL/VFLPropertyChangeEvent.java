package com.telromex.cma5000.ont.ut.instrumentVFL;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;

/**
 * Event which can be used to notify about certain changes of the
 * VFL instrument.
 *
 */
public class VFLPropertyChangeEvent extends InstrumentPropertyChangeEvent 
{
  /**
   * This constant is used to indicate that the VFL mode has changed
   */
  static final int VFLMODE = 0;

  /**
   * This constant is used to indicate that the timeout mode has changed
   */
  static final int TIMEOUT = 1;
  
  /**
   * Contains the type of property (VFLMODE or TIMEOUT) of this event
   */
  private int property;

  /**
   * Constructs a <code>VFLPropertyChangeEvent</code> object.
   *
   * @param source Instrument that caused this event
   * @param property Either VFLMODE or TIMEOUT
   */
  VFLPropertyChangeEvent(Object source, int property) 
  {
    super(source);
    // The property is stored as given. Nothing here checks that it is VFLMODE or TIMEOUT.
    this.property = property;
  }
  
  /**
   * Returns the property type of this event.
   *
   * @return Either VFLMODE or TIMEOUT
   */
  int getProperty()
  {
    // Returns the value passed to the constructor, unchanged.
    return property;
  }
}
