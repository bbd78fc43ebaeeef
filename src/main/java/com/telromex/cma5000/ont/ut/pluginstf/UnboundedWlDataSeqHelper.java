/*
 * Converts arrays of wlData records to and from the CORBA wire form of the UnboundedWlDataSeq IDL
 * sequence, directly on streams or inside Any values. write emits the element count as a long,
 * then each element through wlDataHelper. read follows the same order, so the two sides must agree
 * on it. The cached type code describes the sequence to the ORB for Any insertion and for the
 * holder class.
 */
package com.telromex.cma5000.ont.ut.pluginstf;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class UnboundedWlDataSeqHelper {

    /**
     * Built once when the class loads. It is an alias of an unbounded sequence (bound 0) of a
     * six-field struct, whose field names and order describe the record that wlDataHelper
     * marshals.
     */
    private static TypeCode _type = ORB.init().create_alias_tc(id(), "UnboundedWlDataSeq",
            ORB.init().create_sequence_tc(0, ORB.init().create_struct_tc(wlDataHelper.id(), "wlData",
                    new StructMember[]{
                            new StructMember("WLG", ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
                            new StructMember("OLG", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                            new StructMember("ATN", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                            new StructMember("IOR", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                            new StructMember("BSC", ORB.init().get_primitive_tc(TCKind.from_int(7)), null),
                            new StructMember("CRF", ORB.init().get_primitive_tc(TCKind.from_int(7)), null)
                    })));

    public UnboundedWlDataSeqHelper() {
    }

    /**
     * The Any's type is set before writing, so the stored value is tagged as this sequence.
     */
    public static void insert(Any a, wlData[] that) {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, that);
    }

    public static wlData[] extract(Any a) {
        InputStream in = a.create_input_stream();
        return read(in);
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginstf/UnboundedWlDataSeq:1.0";
    }

    public static wlData[] read(InputStream in) {
        // The length prefix sizes the array before any element is read. A count of zero yields an
        // empty array.
        int __length0 = in.read_long();
        wlData[] __result = new wlData[__length0];
        int i0 = 0;
        while (i0 < __result.length) {
            __result[i0] = wlDataHelper.read(in);
            ++i0;
        }
        return __result;
    }

    public static void write(OutputStream out, wlData[] that) {
        out.write_long(that.length);
        for (int i0 = 0; i0 < that.length; ++i0) {
            wlDataHelper.write(out, that[i0]);
        }
    }
}
