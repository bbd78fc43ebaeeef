/*
 * Callback interface whose single method, lossModeChanged, takes no arguments and returns nothing.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

public interface LossModeListener {
	public void lossModeChanged();
}
