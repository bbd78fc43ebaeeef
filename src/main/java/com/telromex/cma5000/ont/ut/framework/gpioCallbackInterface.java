/*
 * CORBA object type combining gpioCallbackInterfaceOperations with IDL markers.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public interface gpioCallbackInterface
	extends
		gpioCallbackInterfaceOperations,
		org.omg.CORBA.Object,
		IDLEntity {
}
