/*
 * Joins the plugin operations with CORBA object identity for remote references.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface pluginInterface
extends pluginInterfaceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
