package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
*	Interface for fiber type change.
*/
public interface FiberTypeListener
{
	/**********************************************************************************************
	*   Fiber type has changed (old state no more current).
	*   No parameter is given here on how to re-read the current data;
	*   listeners must read the data themselves.
	**********************************************************************************************/
	public void fiberTypeChanged();
}
