/*
 * Joins systemInterfaceOperations with CORBA object-reference and IDL-entity behavior.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface systemInterface extends systemInterfaceOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface systemInterface
