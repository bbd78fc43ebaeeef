/*
 * CORBA user exception carrying a reason string, whose repository id comes from
 * getSystemInfoExceptionHelper.id().
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.UserException;

public final class getSystemInfoException extends UserException {

/** constructor */
    public getSystemInfoException() {
        super(getSystemInfoExceptionHelper.id());
    }

   public String reason = "";

/** full constructor */
    public getSystemInfoException(java.lang.String _reason, java.lang.String reason) {
        // The message is the id with _reason appended, while the reason field holds the second
        // argument.
        super(getSystemInfoExceptionHelper.id() + "" +
                _reason);
        this.reason = reason;
    }

/** constructor */
    public getSystemInfoException(java.lang.String _reason) {
        super();
        reason = _reason;
    }

}
