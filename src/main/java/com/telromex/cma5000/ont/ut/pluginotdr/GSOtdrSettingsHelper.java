/*
 * Converts GSOtdrSettings values to and from CORBA streams and Any containers, describing them
 * with a struct TypeCode that the static block builds once. In read and write, the four enum
 * members are delegated to their CE_ helpers, while the TypeCode builds their enum descriptions
 * inline from label lists. insert and extract pass an Any through write and read, and
 * GSOtdrSettingsHolder calls the same read and write, so a change to the member order changes the
 * encoding for every caller.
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
 * Reads and writes GSOtdrSettings as 24 members identified by position. The static TypeCode, read
 * and write must keep the same order and kinds: kind 8 with the boolean calls, 4 with ushort, 6
 * with float, 3 with long and 7 with double.
 */
public class GSOtdrSettingsHelper {
    /**
     * Assigned only by the static block, so type() hands out this one instance.
     */
    private static TypeCode _type;

    static {
        // The no-argument ORB.init() singleton serves only as a TypeCode factory here.
        ORB orb = ORB.init();
        // Each enum TypeCode takes its labels in order, so a label's position is its value on the
        // wire: PON_Mode_Calibrate is third, value 2, and RealTimeMode_GAIN_HI is sixth, value 5.
        // Inserting a label anywhere but at the end renumbers every label after it, and the CE_
        // helpers must agree with the new list.
        _type = orb.create_struct_tc(id(), "GSOtdrSettings", new StructMember[]{
                new StructMember("liveFiberTest", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("connectionCheckMode", orb.create_enum_tc(CE_ConnectionCheckHelper.id(), "CE_ConnectionCheck", new String[]{"ConnectionCheck_None", "ConnectionCheck_Normal"}), null),
                new StructMember("autoMode", orb.create_enum_tc(CE_AutoModeHelper.id(), "CE_AutoMode", new String[]{"AutoMode_None", "AutoMode_End"}), null),
                new StructMember("ponMode", orb.create_enum_tc(CE_PONModeHelper.id(), "CE_PONMode", new String[]{"PON_Mode_None", "PON_Mode_On", "PON_Mode_Calibrate"}), null),
                new StructMember("faultLocate", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("realTimeMode", orb.create_enum_tc(CE_RealTimeModeHelper.id(), "CE_RealTimeMode", new String[]{"RealTimeMode_None", "RealTimeMode_GAIN_LO", "RealTimeMode_GAIN_M1", "RealTimeMode_GAIN_M2", "RealTimeMode_GAIN_M3", "RealTimeMode_GAIN_HI"}), null),
                new StructMember("timedTest", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("continuousFire", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("cdTest", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("wavelengthIndex", orb.get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("range", orb.get_primitive_tc(TCKind.from_int(6)), null),
                new StructMember("reso", orb.get_primitive_tc(TCKind.from_int(6)), null),
                new StructMember("resoTableIndex", orb.get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("pulsewidthIndex", orb.get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("boxcarFilterFlag", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("gainSpliceFlag", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("digitalFilter", orb.get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("currentGainState", orb.get_primitive_tc(TCKind.from_int(8)), null),
                new StructMember("averageIndex", orb.get_primitive_tc(TCKind.from_int(4)), null),
                new StructMember("scans", orb.get_primitive_tc(TCKind.from_int(3)), null),
                new StructMember("seconds", orb.get_primitive_tc(TCKind.from_int(3)), null),
                new StructMember("lossThreshold", orb.get_primitive_tc(TCKind.from_int(7)), null),
                new StructMember("reflectanceThreshold", orb.get_primitive_tc(TCKind.from_int(7)), null),
                new StructMember("endOfFiberThreshold", orb.get_primitive_tc(TCKind.from_int(7)), null)
                });
    }

    /**
     * Sets the TypeCode on the Any, then writes that into the Any's output stream. that must be
     * non-null.
     */
    public static void insert(Any a, GSOtdrSettings that) {
        a.type(type());
        write(a.create_output_stream(), that);
    }

    /**
     * Decodes positionally from the Any's input stream without looking at its TypeCode, so the Any
     * must hold GSOtdrSettings data.
     */
    public static GSOtdrSettings extract(Any a) {
        return read(a.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    /**
     * Passed as the TypeCode's id in the static block, which keeps id() and type().id() equal.
     */
    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSOtdrSettings:1.0";
    }

    /**
     * Reads the 24 members in the order write emits them. Each read consumes the bytes of its own
     * kind, so a mismatched kind throws everything after it out of step. Reading range with
     * read_double instead of read_float, for example, would consume more bytes than were written
     * and misplace every later member.
     */
    public static GSOtdrSettings read(InputStream istream) {
        GSOtdrSettings value = new GSOtdrSettings();
        value.liveFiberTest = istream.read_boolean();
        value.connectionCheckMode = CE_ConnectionCheckHelper.read(istream);
        value.autoMode = CE_AutoModeHelper.read(istream);
        value.ponMode = CE_PONModeHelper.read(istream);
        value.faultLocate = istream.read_boolean();
        value.realTimeMode = CE_RealTimeModeHelper.read(istream);
        value.timedTest = istream.read_boolean();
        value.continuousFire = istream.read_boolean();
        value.cdTest = istream.read_boolean();
        // read_ushort returns a Java short, so values above 32767 arrive negative; resoTableIndex,
        // pulsewidthIndex, digitalFilter and averageIndex behave the same way.
        value.wavelengthIndex = istream.read_ushort();
        value.range = istream.read_float();
        value.reso = istream.read_float();
        value.resoTableIndex = istream.read_ushort();
        value.pulsewidthIndex = istream.read_ushort();
        value.boxcarFilterFlag = istream.read_boolean();
        value.gainSpliceFlag = istream.read_boolean();
        value.digitalFilter = istream.read_ushort();
        value.currentGainState = istream.read_boolean();
        value.averageIndex = istream.read_ushort();
        value.scans = istream.read_long();
        value.seconds = istream.read_long();
        // The three thresholds close the struct. Appending a new member after endOfFiberThreshold
        // in read, write and the TypeCode keeps every earlier member at its present position.
        value.lossThreshold = istream.read_double();
        value.reflectanceThreshold = istream.read_double();
        value.endOfFiberThreshold = istream.read_double();
        return value;
    }

    /**
     * Writes in the same order and with the same kinds as read. The first field of value is read
     * before anything is written, so a null value throws NullPointerException with nothing
     * emitted.
     */
    public static void write(OutputStream ostream, GSOtdrSettings value) {
        ostream.write_boolean(value.liveFiberTest);
        // Enum fields are encoded by their CE_ helpers, whose values must match the label lists in
        // the TypeCode.
        CE_ConnectionCheckHelper.write(ostream, value.connectionCheckMode);
        CE_AutoModeHelper.write(ostream, value.autoMode);
        CE_PONModeHelper.write(ostream, value.ponMode);
        ostream.write_boolean(value.faultLocate);
        CE_RealTimeModeHelper.write(ostream, value.realTimeMode);
        ostream.write_boolean(value.timedTest);
        ostream.write_boolean(value.continuousFire);
        ostream.write_boolean(value.cdTest);
        ostream.write_ushort(value.wavelengthIndex);
        ostream.write_float(value.range);
        ostream.write_float(value.reso);
        ostream.write_ushort(value.resoTableIndex);
        ostream.write_ushort(value.pulsewidthIndex);
        ostream.write_boolean(value.boxcarFilterFlag);
        ostream.write_boolean(value.gainSpliceFlag);
        ostream.write_ushort(value.digitalFilter);
        ostream.write_boolean(value.currentGainState);
        ostream.write_ushort(value.averageIndex);
        ostream.write_long(value.scans);
        ostream.write_long(value.seconds);
        ostream.write_double(value.lossThreshold);
        ostream.write_double(value.reflectanceThreshold);
        ostream.write_double(value.endOfFiberThreshold);
    }
}
