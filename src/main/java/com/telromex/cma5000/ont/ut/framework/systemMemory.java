/*
 * Two-int struct, total and avalable, carried over CORBA by systemMemoryHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public final class systemMemory implements IDLEntity {
    /**
     * On the wire this is an unsigned long held in a signed Java int, so values above 2147483647
     * appear negative here.
     */
    public int total;
    public int avalable;

    public systemMemory() {
    }

    public systemMemory(int total, int avalable) {
        this.total = total;
        this.avalable = avalable;
    }
}
