/*
 * Struct of success, message and mode, sent by GSStartResultsHelper as a boolean, a string and a
 * 32-bit long. message starts empty, not null.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStartResults implements org.omg.CORBA.portable.IDLEntity
{
  public boolean success = false;
  public String message = "";
  public int mode = (int)0;

  public GSStartResults ()
  {
  } // ctor

  public GSStartResults (boolean _success, String _message, int _mode)
  {
    success = _success;
    message = _message;
    mode = _mode;
  } // ctor

} // class GSStartResults
