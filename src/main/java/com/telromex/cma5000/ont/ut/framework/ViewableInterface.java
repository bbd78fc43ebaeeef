package com.telromex.cma5000.ont.ut.framework;

interface ViewableInterface {
	// Have to create these definitions here so that any class using this interface
	// has access to them.
	int INTERFACE_STARTUP = 0;
	int INTERFACE_MAINMENU = 1;
    int INTERFACE_UPGRADE = 2;
    /**
     * Instrument interface IDs start at 50, above the framework values.
     */
    int INTERFACE_INSTRUMENT_START = 50;

	String getLayoutID();
}
