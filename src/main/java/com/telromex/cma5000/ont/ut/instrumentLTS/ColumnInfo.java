package com.telromex.cma5000.ont.ut.instrumentLTS;

/**
 * ColumnInfo contains all the necessary information about the columns which
 * make up the Result table in LTSGui. There is one ColumnInfo object
 * associated with each LTS object.
 */
class ColumnInfo {
	/**
	 * An array containing all the wavelengths for which there are columns.
	 * The size of this array represents the number of columns which will be
	 * represented (actually there will be one extra column for the number of
	 * measurements made per test-pair).
	 * The wavelengths of each column may be repeated. A wavelength cannot be
	 * repeated for the same direction.
	 */
	private int[] wavelengths;
	/**
	 * An array of directions per column. Values included have to be from the
	 * Meter.DIRECTION_* set of values. There cannot be a DIRECTION_BOTH value
	 * with another value. There has to be at least one column with the same
	 * direction as the instrument calibration direction. The calibration of
	 * all the columns represented will be performed in the direction
	 * specified.
	 */
	private int[] directions;

	/**
	 * Both arrays stay null until their setters run. The getters return the stored arrays
	 * themselves, so a caller that changes an element changes this object. The cell renderers
	 * index directions by model column, so it must hold an entry for every model column they draw.
	 */
	public ColumnInfo() {
	}

	/**
	 * Returns an array of wavelengths for each column represented in the UI.
	 * These columns will show the real wavelengths where the test took place.
	 * The length of this array has to be the same as that of the
	 * getDirections result.
	 */
	public int[] getWavelengths(){return wavelengths;}
	/**
	 * Sets an array of wavelengths for each column represented in the UI.
	 * @see getWavelengths()
	 */
	public void setWavelengths(int[] value){wavelengths = value;}
	/**
	 * Returns an array of directions for each column represented in the UI.
	 * @see LTS#getDirection()
	 * @see setDirections(int[])
	 */
	public int[] getDirections(){return directions;}
	/**
	 * Sets an array of directions for each column represented in the UI.
	 * There can only be one direction per column. LTS can only show columns of
	 * the testing direction. Columns of the other direction can only be
	 * displayed as a result of a file download. There cannot be two columns
	 * of the same wavelength but not both in the same direction.
	 * @see getDirections()
	 * @see LTS#getDirection()
	 */
	public void setDirections(int[] value){directions = value;}
}
