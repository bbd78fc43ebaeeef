/*
 * Marshals systemOS values. The static TypeCode describes three byte-sequence members, and read
 * and write stream them in the fixed order version, servicePack, build. insert and extract reuse
 * those two methods against an Any's streams. Only position identifies a field on the stream, so
 * the three orderings must agree; if write sent build before servicePack, a reader would store the
 * build bytes in servicePack.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class systemOSHelper {
    /**
     * Three members, each aliased to UnboundedOctetSeq over a sequence with bound 0, meaning
     * unbounded. They are listed in the same order read and write use.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),
            "systemOS", new StructMember[] {
                new StructMember("version",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null),
                new StructMember("servicePack",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null),
                new StructMember("build",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null)
            });

    public static void insert(Any any, systemOS s) {
        // The Any's type must be set so that its contents are identified as systemOS.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static systemOS extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/systemOS:1.0";
    }

    public static systemOS read(InputStream in) {
        // Fields are taken in write's order, one sequence per field, starting with version.
        systemOS result = new systemOS();
        result.version = UnboundedOctetSeqHelper.read(in);
        result.servicePack = UnboundedOctetSeqHelper.read(in);
        result.build = UnboundedOctetSeqHelper.read(in);

        return result;
    }

    public static void write(OutputStream out, systemOS s) {
        // A null s throws NullPointerException at this first access, before any field is emitted.
        UnboundedOctetSeqHelper.write(out, s.version);
        UnboundedOctetSeqHelper.write(out, s.servicePack);
        UnboundedOctetSeqHelper.write(out, s.build);
    }
}
