package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper of the unbounded octet sequence that carries the raw data roms of the discovery interface.
 */
public class UnboundedByteSeqHelper {

    /**
     * TCKind 10 is the CORBA octet, which maps to Java byte. Bound 0 means unbounded.
     */
    private static TypeCode typeCode = ORB.init()
                    .create_alias_tc(id(), "UnboundedByteSeq", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(10))));


    public UnboundedByteSeqHelper() {
    }


    public static void insert(Any a, byte[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }


    public static byte[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static TypeCode type() {
        return typeCode;
    }


    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/UnboundedByteSeq:1.0";
    }


    /**
     * The count sizes the array, then read_octet_array fills all of it.
     */
    public static byte[] read(InputStream istream) {
        byte[] value = null;
        int _len0 = istream.read_long();
        value = new byte[_len0];
        istream.read_octet_array(value, 0, value.length);
        return value;
    }


    public static void write(OutputStream ostream, byte[] value) {
        ostream.write_long(value.length);
        ostream.write_octet_array(value, 0, value.length);
    }
}
