/*
 * Converts GSLtsSetup values to and from CORBA streams and Any containers, with its struct
 * TypeCode built once in the static block. read, write and the TypeCode all walk the five members
 * in one order: the two booleans, then three int sequences handled by UnboundedLongSeqHelper.
 * insert and extract go through write and read, and GSLtsSetupHolder uses the same pair.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSLtsSetupHelper {
    private static TypeCode _type;

    static {
        ORB orb = ORB.init();
        // Each array member gets an alias TypeCode named UnboundedLongSeq over a sequence of bound
        // 0, which means unbounded. Its element kind is 3, the same kind the read_long members use
        // in the other helpers.
        _type = orb.create_struct_tc(id(), "GSLtsSetup", new StructMember[]{new StructMember("powerMeter", orb.get_primitive_tc(TCKind.from_int(8)), null), new StructMember("lightSource", orb.get_primitive_tc(TCKind.from_int(8)), null), new StructMember("pmWavelengths", orb.create_alias_tc(UnboundedLongSeqHelper.id(), "UnboundedLongSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(3)))), null), new StructMember("pmOffsets", orb.create_alias_tc(UnboundedLongSeqHelper.id(), "UnboundedLongSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(3)))), null), new StructMember("lsWavelengths", orb.create_alias_tc(UnboundedLongSeqHelper.id(), "UnboundedLongSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.from_int(3)))), null)});
    }

    public static void insert(Any any, GSLtsSetup val) {
        any.type(type());
        write(any.create_output_stream(), val);
    }

    /**
     * The Any's TypeCode is not checked, so the Any must hold a GSLtsSetup in this encoding.
     */
    public static GSLtsSetup extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSLtsSetup:1.0";
    }

    /**
     * powerMeter and lightSource come first; swapping them in only one of read or write would
     * silently exchange the two flags.
     */
    public static GSLtsSetup read(InputStream istream) {
        GSLtsSetup value = new GSLtsSetup();
        value.powerMeter = istream.read_boolean();
        value.lightSource = istream.read_boolean();
        value.pmWavelengths = UnboundedLongSeqHelper.read(istream);
        value.pmOffsets = UnboundedLongSeqHelper.read(istream);
        value.lsWavelengths = UnboundedLongSeqHelper.read(istream);
        return value;
    }

    /**
     * value must be non-null, because its boolean fields are read before anything is written.
     */
    public static void write(OutputStream ostream, GSLtsSetup value) {
        ostream.write_boolean(value.powerMeter);
        ostream.write_boolean(value.lightSource);
        UnboundedLongSeqHelper.write(ostream, value.pmWavelengths);
        UnboundedLongSeqHelper.write(ostream, value.pmOffsets);
        UnboundedLongSeqHelper.write(ostream, value.lsWavelengths);
    }
}
