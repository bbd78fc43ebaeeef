package com.telromex.cma5000.ont.ut.framework;

/**
*	IDL file revision.
*/
public interface IDL_REVISION {
	/**
	 * Revision number of the IDL files; change it together with them.
	 */
	public static final int value = 27;
}
