/*
 * Integer status code plus error text, carried over CORBA by GSTestStatusHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSTestStatus implements org.omg.CORBA.portable.IDLEntity {
	public int status;
	public GSTestStatus() {
	}
	/**
	 * This initializer runs in both constructors, so a no-arg instance has a non-null message; the
	 * two-arg constructor then overwrites it.
	 */
	public java.lang.String errorMsg = "";
	public GSTestStatus(int status, java.lang.String errorMsg) {
		this.status = status;
		this.errorMsg = errorMsg;
	}
}
