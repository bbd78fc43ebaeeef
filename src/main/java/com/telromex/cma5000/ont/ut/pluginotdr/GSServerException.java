/*
 * CORBA user exception carrying a reason string. The exception message is built from its helper's
 * repository id, and the two-argument form appends _why directly after that id with no separator.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSServerException extends org.omg.CORBA.UserException
{
	public GSServerException()
	{
		super(GSServerExceptionHelper.id());
	}
  public String reason = "";

  public GSServerException(String _why, String _reason)
  {
  super(GSServerExceptionHelper.id()+""+_why);
    reason = _reason;
  }

  public GSServerException(String _reason)
  {
    reason = _reason;
  }
}
