/*
 * Single-field struct holding a name as raw bytes, marshalled by systemKeyboardHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public final class systemKeyboard implements IDLEntity {
    public byte[] name;

    public systemKeyboard() {
    }

    public systemKeyboard(byte[] name) {
        this.name = name;
    }
}
