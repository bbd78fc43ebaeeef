/*
 * Struct holding two byte-array fields, name and type, for transfer as a CORBA IDL entity.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public final class systemParallelPort implements IDLEntity {
    public byte[] name;
    public byte[] type;

    public systemParallelPort() {
    }

    public systemParallelPort(byte[] name, byte[] type) {
        this.name = name;
        this.type = type;
    }
}
