/*
 * Remote reference type combining gpioInterfaceOperations with CORBA Object and IDLEntity
 * behavior.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface gpioInterface
		extends gpioInterfaceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface gpioInterface
