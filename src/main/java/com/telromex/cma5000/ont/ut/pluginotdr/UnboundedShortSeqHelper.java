/*
 * Marshals short arrays as an unbounded sequence of CORBA short. write sends the length as a long,
 * then every element with one write_short_array call. read sizes the array from the count and
 * fills it with read_short_array. type() returns the alias TypeCode created once at class
 * initialization.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * 无界序列的工作方法类，是CORBA无界序列的标准使用方法。
 */
public class UnboundedShortSeqHelper {

    private static TypeCode typeCode = ORB.init()
                    .create_alias_tc(id(), "UnboundedShortSeq", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(2))));


    public UnboundedShortSeqHelper() {
    }


    public static void insert(Any a, short[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }


    public static short[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static TypeCode type() {
        return typeCode;
    }


    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedShortSeq:1.0";
    }


    /**
     * Example: a stream holding 2, then 5 and 7, returns {5, 7}. A count of 0 returns an empty
     * array, and a negative count throws NegativeArraySizeException at allocation.
     */
    public static short[] read(InputStream istream) {
        short[] value = null;
        int _len0 = istream.read_long();
        value = new short[_len0];
        istream.read_short_array(value, 0, value.length);
        return value;
    }


    /**
     * The count is written as a 32-bit long even though the elements are shorts. A null array
     * throws NullPointerException before the count is written.
     */
    public static void write(OutputStream ostream, short[] value) {
        ostream.write_long(value.length);
        ostream.write_short_array(value, 0, value.length);
    }
}
