/*
 * Marshals String arrays as an unbounded sequence of unbounded CORBA strings. write sends the
 * element count as a long, then each string in index order with write_string. read sizes the array
 * from the count and reads each string back with read_string. type() returns the alias TypeCode
 * built once at class initialization.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * 无界序列的工作方法类，是CORBA无界序列的标准使用方法。
 */
public class UnboundedStringSeqHelper {

    /**
     * Both bounds are 0: create_string_tc(0) makes the strings unbounded, and the sequence bound
     * of 0 makes the sequence unbounded.
     */
    private static TypeCode typeCode = ORB.init()
                    .create_alias_tc(id(), "UnboundedStringSeq", ORB.init().create_sequence_tc(0, ORB.init().create_string_tc(0)));


    public UnboundedStringSeqHelper() {
    }


    public static void insert(Any a, String[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }


    public static String[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static TypeCode type() {
        return typeCode;
    }


    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedStringSeq:1.0";
    }


    /**
     * Example: a stream holding 2, then the strings "a" and "bc", returns {"a", "bc"}. A count of
     * 0 returns an empty array, and a negative count throws NegativeArraySizeException.
     */
    public static String[] read(InputStream istream) {
        String[] value = null;
        int _len0 = istream.read_long();
        value = new String[_len0];
        for (int _o1 = 0; _o1 < value.length; _o1++)
            value[_o1] = istream.read_string();

        return value;
    }


    /**
     * A null array throws NullPointerException before the count is written. Strings are written
     * one at a time because there is no bulk string write.
     */
    public static void write(OutputStream ostream, String[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; _i0++)
            ostream.write_string(value[_i0]);

    }
}
