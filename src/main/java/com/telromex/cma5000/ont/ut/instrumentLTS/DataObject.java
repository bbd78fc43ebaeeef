package com.telromex.cma5000.ont.ut.instrumentLTS;

/**
 * Object used to store data representing the very internal information account
 * to a specific measured data item (Relative or Real, PASS/FAIL, NOT IN USE
 * or FILE ONLY.)
 * An element of this type represents an element in the data model which
 * controls the LTS GUI.
 */
class DataObject {
	/**
	 * The real measured value. The same if it is a PASS/FAIL value.
	 */
	private double dbValue;
	/**
	 * The measured value relative to the reference value.
	 */
	private double dbRefValue;
	/**
	 * Used to distinguish the possible types of object.
	 */
	private int valueType;
	/**
	 * Used to flag the object so that the user can know it has been modified.
	 */
	private boolean modified;

	/**
	 * A new object starts with both values at 0.0, type 0 and not modified. No setter checks its
	 * argument, so any int is accepted as a type.
	 */
	public DataObject() {
	}

	/**
	 * Returns the real measured db loss in this object.
	 */
	public double getDBValue(){return dbValue;}
	/**
	 * Sets the value of the real measured db loss in this object.
	 */
	public void setDBValue(double value){dbValue = value;}
	/**
	 * Returns the measured value relative to the reference value.
	 */
	public double getDBRefValue(){return dbRefValue;}
	/**
	 * Sets the measured value relative to the reference value.
	 */
	public void setDBRefValue(double value){dbRefValue = value;}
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
