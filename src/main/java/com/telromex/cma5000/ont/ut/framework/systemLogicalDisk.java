package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

/**
*
* A system Logical Disk entry
*/
public final class systemLogicalDisk implements IDLEntity {
    /**
    * driveName The name of the Logical Disk entry
    */
    public byte[] driveName;

    /**
     * Like driveName, the other fields are raw byte sequences. totalSize and freeSpace are not
     * numeric types, so the reader must interpret them.
     */
    public byte[] description;

    public byte[] totalSize;

    public byte[] freeSpace;

    public systemLogicalDisk() {
    }

    public systemLogicalDisk(byte[] driveName, byte[] description,
        byte[] totalSize, byte[] freeSpace) {
        this.driveName = driveName;
        this.description = description;
        this.totalSize = totalSize;
        this.freeSpace = freeSpace;
    }
}
