/*
 * CORBA reference type joining pluginCallbackInterfaceOperations with CORBA Object and IDLEntity.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface pluginCallbackInterface
		extends pluginCallbackInterfaceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface pluginCallbackInterface
