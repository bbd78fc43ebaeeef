/*
 * Marshalling companion for bayAdapterData: read and write move the seven fields across a CORBA
 * stream in declaration order, and pciSlots is delegated to UnboundedPCISlotSeqHelper. insert and
 * extract wrap those same calls around an Any. A static initializer builds the struct's TypeCode
 * once, including a nested alias-of-sequence-of-pciSlot description, and type() returns that
 * cached value. Field order must agree between read, write, the TypeCode and the peer process, or
 * values decode into the wrong fields.
 */
package com.telromex.cma5000.ont.ut.framework;

public class bayAdapterDataHelper {
    private static org.omg.CORBA.TypeCode _type;

    static {
        // One StructMember per field, in the same order read and write use.
        org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[7];
        // In CORBA, a bound of 0 on a string TypeCode means the string is unbounded.
        _members[0] = new org.omg.CORBA.StructMember("partNumber",
            org.omg.CORBA.ORB.init().create_string_tc(0),
            null);
        _members[1] = new org.omg.CORBA.StructMember("serialNumber",
            org.omg.CORBA.ORB.init().create_string_tc(0),
            null);
        _members[2] = new org.omg.CORBA.StructMember("type",
            org.omg.CORBA.ORB.init().create_string_tc(0),
            null);
        _members[3] = new org.omg.CORBA.StructMember("description",
            org.omg.CORBA.ORB.init().create_string_tc(0),
            null);
        // rows and columns use the same primitive kind as the slot, row and column members of
        // pciSlot below.
        _members[4] = new org.omg.CORBA.StructMember("rows",
            org.omg.CORBA.ORB.init()
                             .get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
            null);
        _members[5] = new org.omg.CORBA.StructMember("columns",
            org.omg.CORBA.ORB.init()
                             .get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
            null);
        // pciSlots is described as an alias named UnboundedPCISlotSeq for a sequence with bound 0,
        // that is unbounded, of pciSlot structs with slot, row and column members.
        _members[6] = new org.omg.CORBA.StructMember("pciSlots",
            org.omg.CORBA.ORB.init()
                             .create_alias_tc(UnboundedPCISlotSeqHelper.id(),
                "UnboundedPCISlotSeq",
                org.omg.CORBA.ORB.init()
                                 .create_sequence_tc(0,
                    org.omg.CORBA.ORB.init()
                                     .create_struct_tc(pciSlotHelper.id(),
                        "pciSlot",
                        new org.omg.CORBA.StructMember[] { new org.omg.CORBA.StructMember("slot",
                            org.omg.CORBA.ORB.init()
                                             .get_primitive_tc(org.omg.CORBA.TCKind.from_int(
                                    3)),
                            null),
                                new org.omg.CORBA.StructMember("row",
                                org.omg.CORBA.ORB.init()
                                                 .get_primitive_tc(org.omg.CORBA.TCKind.from_int(
                                        3)),
                                null),
                                new org.omg.CORBA.StructMember("column",
                                org.omg.CORBA.ORB.init()
                                                 .get_primitive_tc(org.omg.CORBA.TCKind.from_int(
                                        3)),
                                null) }))), null);

        // Built last so it can use the finished member array; registered under the repository id
        // returned by id().
        _type = org.omg.CORBA.ORB.init()
                                 .create_struct_tc(bayAdapterDataHelper.id(),
                "bayAdapterData", _members);
    }

    /**
     * Sets the Any's type first, then writes the struct into the Any's output stream.
     */
    public static void insert(org.omg.CORBA.Any any, bayAdapterData s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static bayAdapterData extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/bayAdapterData:1.0";
    }

    /**
     * Starts from a default instance and overwrites each field in declaration order, mirroring
     * write.
     */
    public static bayAdapterData read(org.omg.CORBA.portable.InputStream in) {
        bayAdapterData result = new bayAdapterData();
        result.partNumber = in.read_string();
        result.serialNumber = in.read_string();
        result.type = in.read_string();
        result.description = in.read_string();
        result.rows = in.read_long();
        result.columns = in.read_long();
        result.pciSlots = UnboundedPCISlotSeqHelper.read(in);

        return result;
    }

    /**
     * s is dereferenced for every field, so it must not be null; pciSlots goes to the stream
     * through the sequence helper.
     */
    public static void write(org.omg.CORBA.portable.OutputStream out,
        bayAdapterData s) {
        out.write_string(s.partNumber);
        out.write_string(s.serialNumber);
        out.write_string(s.type);
        out.write_string(s.description);
        out.write_long(s.rows);
        out.write_long(s.columns);
        UnboundedPCISlotSeqHelper.write(out, s.pciSlots);
    }
}
