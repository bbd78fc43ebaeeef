package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 *	Frame request listener.
 */
public interface frameListener extends EventListener {
	/**
	 *	This interface is invoked whenever a frame request occurs.
	 *	
	 *	@param evt
	 *	Frame event object.
	 */
	void request(frameEvent evt);
}
