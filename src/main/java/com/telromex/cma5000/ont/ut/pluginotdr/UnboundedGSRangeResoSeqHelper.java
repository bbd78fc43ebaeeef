/*
 * Marshals GSRangeReso arrays as an unbounded CORBA sequence. write sends the element count as a
 * long, followed by each element through GSRangeResoHelper. read rebuilds the array from that
 * count, and insert and extract apply the same layout to an Any. type() returns the one TypeCode
 * built at class initialization.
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
public class UnboundedGSRangeResoSeqHelper {

    /**
     * Aliases a sequence with bound 0, meaning unbounded, of the three-member GSRangeReso struct
     * in wire order. The same struct is spelled out again in each rangeReso member of
     * UnboundedGSLaserSettingSeqHelper's TypeCode, so member changes must be mirrored there.
     */
    private static TypeCode typeCode = ORB.init()
                    .create_alias_tc(id(), "UnboundedGSRangeResoSeq", ORB.init()
                                    .create_sequence_tc(0, ORB.init()
                                                    .create_struct_tc(GSRangeResoHelper.id(), "GSRangeReso", new StructMember[] { new StructMember("range", ORB.init()
                                                                                    .get_primitive_tc(TCKind.from_int(6)), null),
                                                                    new StructMember("reso", ORB.init().get_primitive_tc(TCKind.from_int(6)), null),
                                                                    new StructMember("resoTableIndex", ORB.init().get_primitive_tc(TCKind.from_int(4)), null) })));


    public UnboundedGSRangeResoSeqHelper() {
    }


    public static void insert(Any a, GSRangeReso[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }


    public static GSRangeReso[] extract(Any a) {
        return read(a.create_input_stream());
    }


    public static TypeCode type() {
        return typeCode;
    }


    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedGSRangeResoSeq:1.0";
    }


    /**
     * A count of 0 gives an empty array, and a negative count throws NegativeArraySizeException at
     * allocation. Elements are decoded in index order.
     */
    public static GSRangeReso[] read(InputStream istream) {
        GSRangeReso[] value = null;
        int _len0 = istream.read_long();
        value = new GSRangeReso[_len0];
        for (int _o1 = 0; _o1 < value.length; _o1++)
            value[_o1] = GSRangeResoHelper.read(istream);

        return value;
    }


    /**
     * A null array throws NullPointerException before the count is written. Otherwise the count
     * comes first, then elements in index order to match read.
     */
    public static void write(OutputStream ostream, GSRangeReso[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; _i0++)
            GSRangeResoHelper.write(ostream, value[_i0]);

    }
}
