/*
 * Marshals systemMemory. The static TypeCode declares two primitive members, and read and write
 * stream them with read_ulong and write_ulong in the order total, then avalable. insert and
 * extract copy through an Any's streams by calling read and write.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class systemMemoryHelper {
    /**
     * Both members use the primitive TypeCode from TCKind.from_int(5); the member names must match
     * the struct's field order used below.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),
            "systemMemory", new StructMember[] {
                new StructMember("total",
                    ORB.init().get_primitive_tc(TCKind.from_int(5)), null),
                new StructMember("avalable",
                    ORB.init().get_primitive_tc(TCKind.from_int(5)), null)
            });

    public static void insert(Any any, systemMemory s) {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static systemMemory extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return
            "IDL:com/telromex/cma5000/ont/ut/framework/systemMemory:1.0";
    }

    public static systemMemory read(InputStream in) {
        systemMemory result = new systemMemory();
        // Order must match write. A wire value of 3000000000 does not fit a signed int, so it
        // reads back as 3000000000 - 4294967296 = -1294967296.
        result.total = in.read_ulong();
        result.avalable = in.read_ulong();

        return result;
    }

    public static void write(OutputStream out, systemMemory s) {
        // A negative int is written as its unsigned bit pattern, for example -1 goes out as
        // 4294967295.
        out.write_ulong(s.total);
        out.write_ulong(s.avalable);
    }
}
