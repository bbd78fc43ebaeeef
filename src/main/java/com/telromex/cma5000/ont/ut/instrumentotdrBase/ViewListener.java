package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * OTDRView listener interface.
 */
public interface ViewListener {
  /**
	 * View changed event.
	 * This event is fired if the view changes in any way.
	 */
  void viewChanged(ViewChangedEvent e);
}
