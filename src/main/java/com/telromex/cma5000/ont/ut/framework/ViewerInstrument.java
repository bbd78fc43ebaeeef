package com.telromex.cma5000.ont.ut.framework;

/**
 * Simple class to define an instrument to the GUI panels.
 */
 class ViewerInstrument {

    // private data members
    private String name;
    /**
     * Null when the one-argument constructor is used, so getLabel then returns null.
     */
    private	String	label;

/**
 * Creates a ViewerInstrument object.
 * @param nme Instrument name.
 */
	ViewerInstrument( String nme ) {
		name = nme;
	}

/**
 * Creates a ViewerInstrument object.
 * @param nme Instrument name.
 * @param lbl Instrument label.
 */
	ViewerInstrument( String nme, String lbl ) {
		name = nme;
		label = lbl;
	}

/**
 * Return the instrument name.
 * @return Instrument name.
 */
	String getName() { return name; }

/**
 * Return the instrument label.
 * @return Instrument label.
 */
	String getLabel() { return label; }
}
