package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

/// <summary>
/// CORBA interface of the discovery server.
/// </summary>
public interface discovery
    extends discoveryOperations, org.omg.CORBA.Object, IDLEntity
{
}
