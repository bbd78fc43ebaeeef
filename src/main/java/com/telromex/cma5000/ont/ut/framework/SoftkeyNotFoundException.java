/*
 * Checked exception, optionally with a message, that only this package can construct.
 */
package com.telromex.cma5000.ont.ut.framework;

public class SoftkeyNotFoundException extends Exception
{
	SoftkeyNotFoundException()
	{
		super();
	}

	SoftkeyNotFoundException(String message)
	{
		super(message);
	}
}
