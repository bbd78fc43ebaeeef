/*
 * IDL struct pairing a file size with a crc16 value; VersionInfoHelper marshals both fields as
 * 32-bit longs.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public final class VersionInfo implements IDLEntity
{
    public int filesize;
    public int crc16;
    public VersionInfo () {}
    public VersionInfo (
            int _filesize, 
            int _crc16) {
        filesize = _filesize;
        crc16 = _crc16;
    }
}
