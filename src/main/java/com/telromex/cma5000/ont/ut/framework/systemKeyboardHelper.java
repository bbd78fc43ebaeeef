/*
 * Static marshalling support for systemKeyboard. It builds the struct's TypeCode once, streams the
 * single name field as an UnboundedOctetSeq, and copies values into and out of an Any. insert and
 * extract go through write and read, so the wire layout is defined in one place.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class systemKeyboardHelper {
    /**
     * Struct TypeCode with one member, name, aliased to UnboundedOctetSeq over a sequence with
     * bound 0, which CORBA treats as unbounded; it is built at class load.
     */
    private static TypeCode _type = ORB.init().create_struct_tc(id(),
            "systemKeyboard", new StructMember[] {
                new StructMember("name",
                    ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),
                        "UnboundedOctetSeq",
                        ORB.init()
                                .create_sequence_tc(0,
                            ORB.init().get_primitive_tc(TCKind.from_int(10)))),
                    null)
            });

    public static void insert(Any any, systemKeyboard s) {
        // Setting the Any's type first makes it carry the systemKeyboard TypeCode alongside the
        // streamed bytes.
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static systemKeyboard extract(Any any) {
        return read(any.create_input_stream());
    }

    public static TypeCode type() {
        return _type;
    }

    public static String id() {
        return
            "IDL:com/telromex/cma5000/ont/ut/framework/systemKeyboard:1.0";
    }

    public static systemKeyboard read(InputStream in) {
        systemKeyboard result = new systemKeyboard();
        result.name = UnboundedOctetSeqHelper.read(in);

        return result;
    }

    public static void write(OutputStream out, systemKeyboard s) {
        // A null struct makes this field access throw NullPointerException before anything is
        // written.
        UnboundedOctetSeqHelper.write(out, s.name);
    }
}
