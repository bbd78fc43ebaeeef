/*
 * Plain data record holding five short unit codes and a list of conversion factors, which
 * GST6ConstantsHelper moves over CORBA; all fields are public and are read or written directly
 * with no checks.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GST6Constants implements org.omg.CORBA.portable.IDLEntity {
	public short unitMiles;
	public short unitFeet;
	public short unitKfeet;
	public short unitMeters;
	public short unitKilometers;
	public double[] conversionFactors;
	/**
	 * Leaves every short at zero and conversionFactors null; GST6ConstantsHelper.read starts from
	 * this and then assigns every field in turn.
	 */
	public GST6Constants() {
	}
	public GST6Constants(short unitMiles, short unitFeet, short unitKfeet, short unitMeters, short unitKilometers, double[] conversionFactors) {
		this.unitMiles = unitMiles;
		this.unitFeet = unitFeet;
		this.unitKfeet = unitKfeet;
		this.unitMeters = unitMeters;
		this.unitKilometers = unitKilometers;
		this.conversionFactors = conversionFactors;
	}
}
