package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Three byte-array fields, version, servicePack and build, forming the struct that systemOSHelper
 * marshals.
 */
public final class systemOS implements IDLEntity {
    public byte[] version;
    public byte[] servicePack;
    public byte[] build;

    public systemOS() {
    }

    public systemOS(byte[] version, byte[] servicePack, byte[] build) {
        this.version = version;
        this.servicePack = servicePack;
        this.build = build;
    }
}
