/*
 * Marshals systemLogicalDisk values. The static TypeCode lists its four byte-sequence members, and
 * read and write stream them in one fixed order: driveName, description, totalSize, freeSpace.
 * insert and extract reuse read and write against an Any's streams. The stream carries no field
 * names, so the member order in the TypeCode, read and write must stay identical; swapping two
 * calls on one side makes the other side receive, for example, the description bytes as driveName.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
*
* A system Logical Disk entry
*/
public class systemLogicalDiskHelper {
    /**
     * All four members are aliased to UnboundedOctetSeq over a sequence with bound 0, meaning
     * unbounded. The member names given here are what a TypeCode reader sees.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),
            "systemLogicalDisk", new StructMember[] {
                new StructMember("driveName",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null),
                new StructMember("description",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null),
                new StructMember("totalSize",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null),
                new StructMember("freeSpace",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null)
            });

    public static void insert(Any any, systemLogicalDisk s) {
        // The type is set before the value is streamed, so the Any reports systemLogicalDisk.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static systemLogicalDisk extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return 
            "IDL:com/telromex/cma5000/ont/ut/framework/systemLogicalDisk:1.0";
    }

    public static systemLogicalDisk read(InputStream in) {
        // Each field is read by a separate sequence call, in the same order write emits them; the
        // first sequence on the stream always becomes driveName.
        systemLogicalDisk result = new systemLogicalDisk();
        result.driveName = UnboundedOctetSeqHelper.read(in);
        result.description = UnboundedOctetSeqHelper.read(in);
        result.totalSize = UnboundedOctetSeqHelper.read(in);
        result.freeSpace = UnboundedOctetSeqHelper.read(in);

        return result;
    }

    public static void write(OutputStream out, systemLogicalDisk s) {
        // Passing a null s throws NullPointerException on the first field access.
        UnboundedOctetSeqHelper.write(out, s.driveName);
        UnboundedOctetSeqHelper.write(out, s.description);
        UnboundedOctetSeqHelper.write(out, s.totalSize);
        UnboundedOctetSeqHelper.write(out, s.freeSpace);
    }
}
