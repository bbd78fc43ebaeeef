/*
 * Marker listener type with no methods, usable wherever a java.util.EventListener is expected.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

	public interface plugInListener extends EventListener
	{
}
