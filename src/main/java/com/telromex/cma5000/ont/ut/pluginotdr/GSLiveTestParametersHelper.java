/*
 * Converts GSLiveTestParameters values to and from CORBA streams and Any containers, and describes
 * them with a struct TypeCode built once when the class loads. read and write walk the same 36
 * members in the same order, and the TypeCode in the static block lists them in that order too.
 * CDR carries no member names, so position alone ties each value to its field. insert and extract
 * route an Any through write and read, and GSLiveTestParametersHolder delegates to the same pair,
 * so a new member must go in at the same position in all three places.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSLiveTestParametersHelper {
    /**
     * Assigned only in the static block, so type() returns the same TypeCode instance on every
     * call.
     */
    private static TypeCode _type;

    static {
        // The no-argument ORB.init() gives the singleton ORB, which serves here only as a TypeCode
        // factory.
        ORB orb = ORB.init();
        // Builds the 36-member struct TypeCode in wire order, with each kind matching the stream
        // call at the same position in read and write: 8 goes with the boolean calls, 3 with long
        // and 7 with double. Each of the six byte-sequence members gets its own alias TypeCode,
        // named UnboundedOctetSeq and carrying the UnboundedOctetSeqHelper id, over a sequence of
        // bound 0, which CORBA treats as unbounded; these match the UnboundedOctetSeqHelper calls
        // at the same positions.
        _type = orb.create_struct_tc(id(), "GSLiveTestParameters", new StructMember[]{new StructMember("bValid", orb.get_primitive_tc(TCKind.from_int(8)), null), new StructMember("opticalModuleSN", orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("timedTest", orb.get_primitive_tc(TCKind.from_int(8)), null), new StructMember("secondsRemaining", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("testAverages", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("year", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("month", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("date", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("hour", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("minute", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("second", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("minutesFromGMT", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("wavelengthNominal", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("wavelengthActual", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("wavelengthNominalString", orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("props", orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("reso", orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("pulsewidth", orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("dynamicRange", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("rangeKM", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("resoM", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("rangeMaxKM", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("pwNS", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("bHiRes", orb.get_primitive_tc(TCKind.from_int(8)), null), new StructMember("averageMode", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("fiberMode", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("fiberType", orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("ior", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("bsc", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("horzShiftKM", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("vertShift", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("lsaLengthKM", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("lsaIntervalKM", orb.get_primitive_tc(TCKind.from_int(7)), null), new StructMember("gainState", orb.get_primitive_tc(TCKind.from_int(3)), null), new StructMember("fiberFill", orb.get_primitive_tc(TCKind.from_int(8)), null), new StructMember("boxcarFilter", orb.get_primitive_tc(TCKind.from_int(8)), null)});
    }

    /**
     * Sets the Any's TypeCode first, then writes every member into the output stream the Any
     * creates. val must be non-null because write reads its fields directly.
     */
    public static void insert(Any any, GSLiveTestParameters val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    /**
     * The Any's TypeCode is not consulted, so the Any must already hold a GSLiveTestParameters
     * encoded in this member order; other data would be decoded positionally into the wrong
     * fields.
     */
    public static GSLiveTestParameters extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    /**
     * The static block stamps this repository id on the TypeCode, so id() and the id of type()
     * always agree.
     */
    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSLiveTestParameters:1.0";
    }

    /**
     * Fills a fresh GSLiveTestParameters by reading the members in exactly the order write emits
     * them. Each call consumes the next value from the stream, so dropping or reordering one line
     * shifts every later field. For example, without the secondsRemaining read, testAverages would
     * receive the secondsRemaining value, year would receive the testAverages value, and so on to
     * the end.
     */
    public static GSLiveTestParameters read(InputStream istream) {
        GSLiveTestParameters value = new GSLiveTestParameters();
        value.bValid = istream.read_boolean();
        // The octet-sequence members go through UnboundedOctetSeqHelper, so their length-prefixed
        // encoding matches the alias TypeCode and the write side.
        value.opticalModuleSN = UnboundedOctetSeqHelper.read(istream);
        value.timedTest = istream.read_boolean();
        // IDL long members arrive as 32-bit signed Java int.
        value.secondsRemaining = istream.read_long();
        value.testAverages = istream.read_long();
        value.year = istream.read_long();
        value.month = istream.read_long();
        value.date = istream.read_long();
        value.hour = istream.read_long();
        value.minute = istream.read_long();
        value.second = istream.read_long();
        value.minutesFromGMT = istream.read_long();
        value.wavelengthNominal = istream.read_long();
        value.wavelengthActual = istream.read_double();
        value.wavelengthNominalString = UnboundedOctetSeqHelper.read(istream);
        value.props = UnboundedOctetSeqHelper.read(istream);
        value.reso = UnboundedOctetSeqHelper.read(istream);
        value.pulsewidth = UnboundedOctetSeqHelper.read(istream);
        value.dynamicRange = istream.read_long();
        value.rangeKM = istream.read_double();
        value.resoM = istream.read_double();
        value.rangeMaxKM = istream.read_double();
        value.pwNS = istream.read_long();
        value.bHiRes = istream.read_boolean();
        value.averageMode = istream.read_long();
        value.fiberMode = istream.read_long();
        value.fiberType = UnboundedOctetSeqHelper.read(istream);
        value.ior = istream.read_double();
        value.bsc = istream.read_double();
        value.horzShiftKM = istream.read_double();
        value.vertShift = istream.read_double();
        value.lsaLengthKM = istream.read_double();
        value.lsaIntervalKM = istream.read_double();
        value.gainState = istream.read_long();
        value.fiberFill = istream.read_boolean();
        value.boxcarFilter = istream.read_boolean();
        return value;
    }

    /**
     * Emits the members in the same order as read and the TypeCode. The first field of value is
     * read before anything is written, so a null value throws NullPointerException with nothing
     * emitted.
     */
    public static void write(OutputStream ostream, GSLiveTestParameters value) {
        ostream.write_boolean(value.bValid);
        // Mirrors the read of opticalModuleSN, so the length and the bytes land where read expects
        // them.
        UnboundedOctetSeqHelper.write(ostream, value.opticalModuleSN);
        ostream.write_boolean(value.timedTest);
        ostream.write_long(value.secondsRemaining);
        ostream.write_long(value.testAverages);
        ostream.write_long(value.year);
        ostream.write_long(value.month);
        ostream.write_long(value.date);
        ostream.write_long(value.hour);
        ostream.write_long(value.minute);
        ostream.write_long(value.second);
        ostream.write_long(value.minutesFromGMT);
        ostream.write_long(value.wavelengthNominal);
        ostream.write_double(value.wavelengthActual);
        UnboundedOctetSeqHelper.write(ostream, value.wavelengthNominalString);
        UnboundedOctetSeqHelper.write(ostream, value.props);
        UnboundedOctetSeqHelper.write(ostream, value.reso);
        UnboundedOctetSeqHelper.write(ostream, value.pulsewidth);
        ostream.write_long(value.dynamicRange);
        ostream.write_double(value.rangeKM);
        ostream.write_double(value.resoM);
        ostream.write_double(value.rangeMaxKM);
        ostream.write_long(value.pwNS);
        ostream.write_boolean(value.bHiRes);
        ostream.write_long(value.averageMode);
        ostream.write_long(value.fiberMode);
        UnboundedOctetSeqHelper.write(ostream, value.fiberType);
        ostream.write_double(value.ior);
        ostream.write_double(value.bsc);
        ostream.write_double(value.horzShiftKM);
        ostream.write_double(value.vertShift);
        ostream.write_double(value.lsaLengthKM);
        ostream.write_double(value.lsaIntervalKM);
        ostream.write_long(value.gainState);
        ostream.write_boolean(value.fiberFill);
        ostream.write_boolean(value.boxcarFilter);
    }
}
