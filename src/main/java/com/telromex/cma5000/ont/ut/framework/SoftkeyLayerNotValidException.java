/*
 * Checked exception with an optional message; its constructors are package-private, so only this
 * package can create it.
 */
package com.telromex.cma5000.ont.ut.framework;

public class SoftkeyLayerNotValidException extends Exception
{
	SoftkeyLayerNotValidException()
	{
		super();
	}

	SoftkeyLayerNotValidException(String message)
	{
		super(message);
	}
}
