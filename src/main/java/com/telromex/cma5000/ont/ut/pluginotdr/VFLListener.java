/*
 * Callback contract for VFL notifications, extending the framework plug-in listener; each of its
 * three methods receives a VFLEvent.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.framework.plugInListener;

public interface VFLListener extends plugInListener {
	public void parameterChange(VFLEvent event);
	public void dataReady(VFLEvent event);
	public void testComplete(VFLEvent event);
}
