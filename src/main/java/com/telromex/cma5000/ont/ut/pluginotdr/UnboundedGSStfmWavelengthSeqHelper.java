/*
 * Marshals GSStfmWavelength arrays as an unbounded CORBA sequence. write sends the element count
 * as a long, then each element through GSStfmWavelengthHelper in index order. read allocates the
 * array from that count and decodes the elements in the same order. insert and extract reuse this
 * layout for an Any, and type() returns a TypeCode built once at class initialization.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * 无界序列的工作方法类，是CORBA无界序列的标准使用方法。
 */
public class UnboundedGSStfmWavelengthSeqHelper {

    /**
     * Aliases a sequence with bound 0, meaning unbounded, whose element is the GSStfmWavelength
     * struct. That struct's six members are listed in the order their values appear on the wire,
     * so the list must stay aligned with how GSStfmWavelengthHelper reads and writes fields.
     */
    private static TypeCode typeCode = ORB.init()
                    .create_alias_tc(id(), "UnboundedGSStfmWavelengthSeq", ORB.init()
                                    .create_sequence_tc(0, ORB.init()
                                                    .create_struct_tc(GSStfmWavelengthHelper.id(), "GSStfmWavelength", new StructMember[] { new StructMember("wavelength", ORB.init()
                                                                                    .get_primitive_tc(TCKind.from_int(3)), null),
                                                                    new StructMember("lengthKM", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                                                                    new StructMember("attenuation", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                                                                    new StructMember("ior", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                                                                    new StructMember("bsc", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                                                                    new StructMember("connectorReflDB", ORB.init().get_primitive_tc(TCKind.from_int(7)), null) })));


    public UnboundedGSStfmWavelengthSeqHelper() {
    }


    /**
     * Sets the Any's TypeCode first, then writes the array to an output stream obtained from the
     * Any. A null array throws NullPointerException in write after the type has been set.
     */
    public static void insert(Any a, GSStfmWavelength[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }


    public static GSStfmWavelength[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static TypeCode type() {
        return typeCode;
    }


    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedGSStfmWavelengthSeq:1.0";
    }


    /**
     * Example: a stream holding 1 followed by one encoded struct returns an array of length 1. A
     * count of 0 returns an empty array, and a negative count throws NegativeArraySizeException.
     */
    public static GSStfmWavelength[] read(InputStream istream) {
        GSStfmWavelength[] value = null;
        int _len0 = istream.read_long();
        value = new GSStfmWavelength[_len0];
        for (int _o1 = 0; _o1 < value.length; _o1++)
            value[_o1] = GSStfmWavelengthHelper.read(istream);

        return value;
    }


    /**
     * An empty array writes only the count 0; a null array throws NullPointerException before
     * anything is written.
     */
    public static void write(OutputStream ostream, GSStfmWavelength[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; _i0++)
            GSStfmWavelengthHelper.write(ostream, value[_i0]);

    }
}
