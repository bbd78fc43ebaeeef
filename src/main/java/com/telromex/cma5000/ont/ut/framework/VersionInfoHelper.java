/*
 * Marshals VersionInfo as a CORBA struct of two longs, filesize first and then crc16. read and
 * write use that same field order. insert and extract wrap the encoding in an Any typed with the
 * TypeCode that type() builds once and caches.
 */
package com.telromex.cma5000.ont.ut.framework;

public class VersionInfoHelper {
    public VersionInfoHelper() {
    }

    public static void insert(org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.VersionInfo that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    public static com.telromex.cma5000.ont.ut.framework.VersionInfo extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    /**
     * Built lazily on the first synchronized type() call and reused after that.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] _members_aux = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members_aux;
                _tcOf_members_aux = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(3));
            // The member order here must match read and write: filesize first, then crc16.
            _members_aux[0] = new org.omg.CORBA.StructMember("filesize", _tcOf_members_aux, null);
                _tcOf_members_aux = orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(3));
            _members_aux[1] = new org.omg.CORBA.StructMember("crc16", _tcOf_members_aux, null);
            _type = orb.create_struct_tc(id(), "VersionInfo", _members_aux);
        }
        return _type;
    }

    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/VersionInfo:1.0";
    }

    /**
     * Returns a new VersionInfo whose fields are filled in wire order.
     */
    public static com.telromex.cma5000.ont.ut.framework.VersionInfo read(org.omg.CORBA.portable.InputStream istream) {
        com.telromex.cma5000.ont.ut.framework.VersionInfo value = new com.telromex.cma5000.ont.ut.framework.VersionInfo();
        value.filesize = istream.read_long();
        value.crc16 = istream.read_long();
        return value;
    }

    /**
     * value must be non-null; its fields are written in the order that read expects.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.framework.VersionInfo value) {
        ostream.write_long(value.filesize);
        ostream.write_long(value.crc16);
    }
}
