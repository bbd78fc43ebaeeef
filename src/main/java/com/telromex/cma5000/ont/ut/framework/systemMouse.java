package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Struct with one byte-array name field, marshalled by systemMouseHelper.
 */
public final class systemMouse implements IDLEntity {
    public byte[] name;

    public systemMouse() {
    }

    public systemMouse(byte[] name) {
        this.name = name;
    }
}
