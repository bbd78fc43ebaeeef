package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.UserException;

/// <summary>
/// Error class for discovery errors.
/// </summary>
public final class discoveryException
    extends UserException
{

    /// <summary>
    /// Constructor.
    /// </summary>
    public discoveryException()
    {
        // The message is just the repository id, and reason stays empty.
        super(discoveryExceptionHelper.id());
    }

    /// <summary>
    /// Reason of the error.
    /// </summary>
    public String reason = "";

    /// <summary>
    /// Constructor.
    /// </summary>
    /// <param name="_reason">Text appended to the exception message.</param>
    /// <param name="reason">Reason of the error.</param>
    public discoveryException(String _reason, String reason)
    {
        // The message is the repository id with _reason appended. The reason field is set
        // separately from the second argument.
        super(discoveryExceptionHelper.id() + _reason);
        this.reason = reason;
    }

    /// <summary>
    /// Constructor.
    /// </summary>
    /// <param name="reason">Reason of the error.</param>
    public discoveryException(String reason)
    {
        // No message is passed. Only the reason field is set.
        super();
        this.reason = reason;
    }
}
