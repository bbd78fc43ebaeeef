package com.telromex.cma5000.ont.ut.instrumentLTS;

/**
 * Object used to store data representing the very internal information account
 * to a specific measured data item (Relative or Real, PASS/FAIL, NOT IN USE
 * or FILE ONLY.)
 * An element of this type represents an element in the data model which
 * controls the LTS GUI.
 */
class DataStringObject {
	/**
	 * Both values start empty, not null, so string concatenation in the renderers shows nothing
	 * here rather than "null".
	 */
	private String dbValue = "";
	private String dbRefValue = "";
	/**
	 * Used to distinguish the possible types of object.
	 */
	private int valueType;
	/**
	 * Used to flag the object so that the user can know it has been modified.
	 */
	private boolean modified;

	/**
	 * The type starts at 0, which LTSPowerValueCellRenderer draws as an empty cell.
	 */
	public DataStringObject() {
	}

	/**
	 * Returns the real measured db loss in this object.
	 */
	public String getDBValue(){return dbValue;}
	/**
	 * Sets the value of the real measured db loss in this object.
	 */
	public void setDBValue(String value){dbValue = value;}
	/**
	 * Returns the measured value relative to the reference value.
	 */
	public String getDBRefValue(){return dbRefValue;}
	/**
	 * Sets the measured value relative to the reference value.
	 */
	public void setDBRefValue(String value){dbRefValue = value;}
	/**
	 * Returns the type of the object.
	 */
	public int getType(){return valueType;}
	/**
	 * Sets the type of the object.
	 */
	public void setType(int value){valueType = value;}
	/**
	 * Returns TRUE if this object has been modified.
	 */
	public boolean isModified(){return modified;}
	/**
	 * Sets or clears the modified flag.
	 */
	public void setModified(boolean value){modified = value;}
}
