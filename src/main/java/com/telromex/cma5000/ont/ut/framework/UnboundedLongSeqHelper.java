package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper of the unbounded long sequence of server ids returned by the discovery interface.
 */
public class UnboundedLongSeqHelper {

    /**
     * TCKind 3 is the CORBA 32-bit long, which maps to Java int. Bound 0 means unbounded.
     */
    private static TypeCode typeCode = ORB.init()
                    .create_alias_tc(id(), "UnboundedLongSeq", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(3))));


    public UnboundedLongSeqHelper() {
    }


    public static void insert(Any a, int[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }


    public static int[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static TypeCode type() {
        return typeCode;
    }


    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/UnboundedLongSeq:1.0";
    }


    /**
     * The count sizes the array, then read_long_array fills all of it.
     */
    public static int[] read(InputStream istream) {
        int[] value = null;
        int _len0 = istream.read_long();
        value = new int[_len0];
        istream.read_long_array(value, 0, value.length);
        return value;
    }


    public static void write(OutputStream ostream, int[] value) {
        ostream.write_long(value.length);
        ostream.write_long_array(value, 0, value.length);
    }
}
