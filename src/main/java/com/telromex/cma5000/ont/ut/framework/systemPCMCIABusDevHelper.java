/*
 * Marshals systemPCMCIABusDev. A two-member struct TypeCode is built once, read and write stream
 * name and then type as UnboundedOctetSeq values, and insert and extract copy through an Any by
 * calling read and write. The stream has no field tags, so the member order in all three places
 * must match, or name and type swap on the receiving side.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class systemPCMCIABusDevHelper {
    /**
     * Both members are aliased to UnboundedOctetSeq over a sequence with bound 0, meaning
     * unbounded, listed as name then type.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),
            "systemPCMCIABusDev", new StructMember[] {
                new StructMember("name",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null),
                new StructMember("type",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null)
            });

    public static void insert(Any any, systemPCMCIABusDev s) {
        // Typing the Any first lets the receiver identify the contents as systemPCMCIABusDev.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static systemPCMCIABusDev extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return 
            "IDL:com/telromex/cma5000/ont/ut/framework/systemPCMCIABusDev:1.0";
    }

    public static systemPCMCIABusDev read(InputStream in) {
        systemPCMCIABusDev result = new systemPCMCIABusDev();
        // name is read before type, matching write's order.
        result.name = UnboundedOctetSeqHelper.read(in);
        result.type = UnboundedOctetSeqHelper.read(in);

        return result;
    }

    public static void write(OutputStream out, systemPCMCIABusDev s) {
        // A null s throws NullPointerException here.
        UnboundedOctetSeqHelper.write(out, s.name);
        UnboundedOctetSeqHelper.write(out, s.type);
    }
}
