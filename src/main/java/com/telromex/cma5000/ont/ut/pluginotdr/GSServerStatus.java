/*
 * Plain struct of three public fields, complete, status and errCode, marshalled in that order by
 * GSServerStatusHelper. A default instance holds an empty status string, not null.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSServerStatus implements org.omg.CORBA.portable.IDLEntity
{
  public boolean complete = false;
  public String status = "";
  public int errCode = (int)0;

  public GSServerStatus ()
  {
  } // ctor

  public GSServerStatus (boolean _complete, String _status, int _errCode)
  {
    complete = _complete;
    status = _status;
    errCode = _errCode;
  } // ctor

} // class GSServerStatus
