/*
 * Converts arrays of GSLaserSetting to and from the CORBA layout of an unbounded sequence, and
 * describes that sequence with a TypeCode. write sends the element count as a long, then passes
 * each element to GSLaserSettingHelper.write in index order. read reverses this: it sizes a new
 * array from the count and fills it through GSLaserSettingHelper.read. insert and extract run an
 * Any through the same write and read. The only state shared by the static methods is the TypeCode
 * that type() returns, assigned once when the class is initialized.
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
 * Every ORB.init() call in the TypeCode uses the no-argument form, which returns the process-wide
 * singleton ORB meant for building TypeCodes, so no ORB has to be set up before first use. An
 * exception thrown while that TypeCode is built would surface as ExceptionInInitializerError on
 * the first use of any member. The pulsewidths and dynamicRanges aliases use the same id, name and
 * element kind as UnboundedLongSeqHelper.type(), and numGainSwitches matches
 * UnboundedShortSeqHelper.type() the same way.
 */
public class UnboundedGSLaserSettingSeqHelper {


    /**
     * Built once during class initialization and returned unchanged by type(). The outer alias
     * carries id() and the name UnboundedGSLaserSettingSeq around a sequence whose bound of 0
     * means unbounded. The element is the GSLaserSetting struct with 20 members, listed in wire
     * order. Nested member types are written out inline rather than taken from the other helpers.
     * rangeResoKM, rangeResoMi and rangeResoKft each rebuild the GSRangeReso sequence that
     * UnboundedGSRangeResoSeqHelper also creates, and countAvg and timedAvg each rebuild the
     * GSAverageSetting sequence. A change to either struct's members therefore has to be repeated
     * in every copy. Each StructMember passes null as its IDL type definition, so the TypeCode
     * alone describes the member.
     */
    private static TypeCode typeCode = ORB.init()
                    .create_alias_tc(id(), "UnboundedGSLaserSettingSeq", ORB.init()
                                    .create_sequence_tc(0, ORB.init()
                                                    .create_struct_tc(GSLaserSettingHelper.id(), "GSLaserSetting", new StructMember[] { new StructMember(
                                                                    "wavelength", ORB.init().get_primitive_tc(TCKind.from_int(6)), null), new StructMember(
                                                                    "portNumber", ORB.init().get_primitive_tc(TCKind.from_int(2)), null), new StructMember(
                                                                    "fiberMode", ORB.init().get_primitive_tc(TCKind.from_int(2)), null),

                                                    new StructMember("bPonCapable", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember(
                                                                    "maxDataPoints", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember(
                                                                    "defaultIOR", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember(
                                                                    "defaultBSC", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember(
                                                                    "resos", ORB.init().create_alias_tc(UnboundedFloatSeqHelper.id(), "UnboundedFloatSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(6)))), null),
                                                    new StructMember("rangeResoKM", ORB.init()
                                                                    .create_alias_tc(UnboundedGSRangeResoSeqHelper.id(), "UnboundedGSRangeResoSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().create_struct_tc(GSRangeResoHelper.id(), "GSRangeReso",
                                                                                                    new StructMember[] {
                                                                                                                    new StructMember("range", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(6)),
                                                                                                                                    null),
                                                                                                                    new StructMember("reso", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(6)),
                                                                                                                                    null),
                                                                                                                    new StructMember("resoTableIndex", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(4)),
                                                                                                                                    null) }))), null),
                                                    new StructMember("rangeResoMi", ORB.init()
                                                                    .create_alias_tc(UnboundedGSRangeResoSeqHelper.id(), "UnboundedGSRangeResoSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().create_struct_tc(GSRangeResoHelper.id(), "GSRangeReso",
                                                                                                    new StructMember[] {
                                                                                                                    new StructMember("range", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(6)),
                                                                                                                                    null),
                                                                                                                    new StructMember("reso", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(6)),
                                                                                                                                    null),
                                                                                                                    new StructMember("resoTableIndex", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(4)),
                                                                                                                                    null) }))), null),
                                                    new StructMember("rangeResoKft", ORB.init()
                                                                    .create_alias_tc(UnboundedGSRangeResoSeqHelper.id(), "UnboundedGSRangeResoSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().create_struct_tc(GSRangeResoHelper.id(), "GSRangeReso",
                                                                                                    new StructMember[] {
                                                                                                                    new StructMember("range", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(6)),
                                                                                                                                    null),
                                                                                                                    new StructMember("reso", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(6)),
                                                                                                                                    null),
                                                                                                                    new StructMember("resoTableIndex", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(4)),
                                                                                                                                    null) }))), null),

                                                    new StructMember("minPPW", ORB.init().get_primitive_tc(TCKind.from_int(2)), null), new StructMember("maxPPW", ORB.init()
                                                                    .get_primitive_tc(TCKind.from_int(2)), null),
                                                    new StructMember("pulsewidths", ORB.init()
                                                                    .create_alias_tc(UnboundedLongSeqHelper.id(), "UnboundedLongSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(3)))), null),
                                                    new StructMember("dynamicRanges", ORB.init()
                                                                    .create_alias_tc(UnboundedLongSeqHelper.id(), "UnboundedLongSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(3)))), null),

                                                    new StructMember("numGainSwitches", ORB.init()
                                                                    .create_alias_tc(UnboundedShortSeqHelper.id(), "UnboundedShortSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(2)))), null),
                                                    new StructMember("countAvg", ORB.init()
                                                                    .create_alias_tc(UnboundedGSAverageSettingSeqHelper.id(), "UnboundedGSAverageSettingSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().create_struct_tc(GSAverageSettingHelper.id(), "GSAverageSetting",
                                                                                                    new StructMember[] {
                                                                                                                    new StructMember("timeTest", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(8)),
                                                                                                                                    null),
                                                                                                                    new StructMember("count", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(3)),
                                                                                                                                    null) }))), null),
                                                    new StructMember("timedAvg", ORB.init()
                                                                    .create_alias_tc(UnboundedGSAverageSettingSeqHelper.id(), "UnboundedGSAverageSettingSeq", ORB.init()
                                                                                    .create_sequence_tc(0, ORB.init().create_struct_tc(GSAverageSettingHelper.id(), "GSAverageSetting",
                                                                                                    new StructMember[] {
                                                                                                                    new StructMember("timeTest", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(8)),
                                                                                                                                    null),
                                                                                                                    new StructMember("count", ORB.init()
                                                                                                                                    .get_primitive_tc(TCKind.from_int(3)),
                                                                                                                                    null) }))), null),

                                                    new StructMember("hiResTestIndex", ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
                                                    new StructMember("longHaulTestIndex", ORB.init().get_primitive_tc(TCKind.from_int(3)), null) })));


    /**
     * Carries no fields; all work happens in the static methods, which
     * UnboundedGSLaserSettingSeqHolder calls by class name.
     */
    public UnboundedGSLaserSettingSeqHelper() {
    }


    /**
     * The Any's TypeCode is set before the data is written, so the type describes what follows.
     * The array then goes to an output stream obtained from the Any, in the layout write produces.
     * A null array makes write throw NullPointerException after the TypeCode has already been
     * replaced.
     */
    public static void insert(Any a, GSLaserSetting[] that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }


    /**
     * Decodes from a new input stream of the Any using read, so the Any must hold a count followed
     * by that many GSLaserSetting values. The Any's TypeCode is not consulted on this path.
     */
    public static GSLaserSetting[] extract(Any a) {
        return read(a.create_input_stream());
    }


    /**
     * Returns the single instance built at class initialization, so every call yields the same
     * object.
     */
    public static TypeCode type() {
        return typeCode;
    }


    /**
     * The TypeCode initializer calls this method while the static field is still being assigned.
     * That works because the method returns a constant and reads no static state.
     */
    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedGSLaserSettingSeq:1.0";
    }


    /**
     * The first long read is the element count, and the array is allocated at that size before any
     * element is decoded. For example, a stream holding 2 followed by two encoded structs yields
     * an array of length 2, filled at index 0 and then index 1. A count of 0 yields an empty
     * array, not null. A negative count makes the allocation throw NegativeArraySizeException.
     */
    public static GSLaserSetting[] read(InputStream istream) {
        GSLaserSetting[] value = null;
        // read_long yields a 32-bit signed int, the same width write uses for the count.
        int _len0 = istream.read_long();
        value = new GSLaserSetting[_len0];
        // Each GSLaserSettingHelper.read call continues from where the previous one stopped, so
        // elements must be decoded strictly in the order write emitted them.
        for (int _o1 = 0; _o1 < value.length; _o1++)
            value[_o1] = GSLaserSettingHelper.read(istream);

        // Each call returns a freshly allocated array; nothing is cached between calls.
        return value;
    }


    /**
     * Produces exactly the layout read expects. For example, an array of three settings writes the
     * long 3, then the three structs at indexes 0, 1 and 2. An empty array writes only the count
     * 0. A null array throws NullPointerException before anything reaches the stream.
     */
    public static void write(OutputStream ostream, GSLaserSetting[] value) {
        ostream.write_long(value.length);
        // Index order here matches the fill order in read, which is what keeps each element at the
        // same position after a round trip.
        for (int _i0 = 0; _i0 < value.length; _i0++)
            GSLaserSettingHelper.write(ostream, value[_i0]);

    }
}
