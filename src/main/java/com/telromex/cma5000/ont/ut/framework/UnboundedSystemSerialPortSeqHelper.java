/*
 * Marshals arrays of systemSerialPort as an unbounded CORBA sequence. write puts a 32-bit element
 * count and then each element through systemSerialPortHelper, and read takes them back in the same
 * order. read, write and the element helper must therefore change together. insert and extract
 * carry the same encoding inside an Any, and type() builds the matching TypeCode once and reuses
 * it.
 */
package com.telromex.cma5000.ont.ut.framework;

public class UnboundedSystemSerialPortSeqHelper {
    public UnboundedSystemSerialPortSeqHelper() {
    }

    public static void insert(org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.systemSerialPort[] that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Reads the Any's contents as this sequence; nothing here compares the Any's TypeCode with
     * type() first.
     */
    public static com.telromex.cma5000.ont.ut.framework.systemSerialPort[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    /**
     * Cached TypeCode, built on the first type() call; because type() is synchronized, concurrent
     * first calls cannot both build it.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] _members_aux = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members_aux;
                // Each of the two struct members is an alias named UnboundedOctetSeq over a
                // sequence with bound 0, which CORBA treats as unbounded.
                _tcOf_members_aux = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)));
                _tcOf_members_aux = orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", _tcOf_members_aux);
            _members_aux[0] = new org.omg.CORBA.StructMember("name", _tcOf_members_aux, null);
                _tcOf_members_aux = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)));
                _tcOf_members_aux = orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", _tcOf_members_aux);
            _members_aux[1] = new org.omg.CORBA.StructMember("type", _tcOf_members_aux, null);
            _tcOf_members_aux = orb.create_struct_tc(systemSerialPortHelper.id(), "systemSerialPort", _members_aux);
            // The struct TypeCode is wrapped in an unbounded sequence before being aliased under
            // this helper's repository id.
            _tcOf_members_aux = orb.create_sequence_tc(0, _tcOf_members_aux);
            _type = orb.create_alias_tc(id(), "UnboundedSystemSerialPortSeq", _tcOf_members_aux);
        }
        return _type;
    }

    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/UnboundedSystemSerialPortSeq:1.0";
    }

    public static com.telromex.cma5000.ont.ut.framework.systemSerialPort[] read(org.omg.CORBA.portable.InputStream istream) {
        com.telromex.cma5000.ont.ut.framework.systemSerialPort value[] = null;
        // A count of 0 gives an empty array, and a negative count makes the array allocation below
        // throw NegativeArraySizeException.
        int _len0 = istream.read_long();
        value = new com.telromex.cma5000.ont.ut.framework.systemSerialPort[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1) {
            value[_o1] = systemSerialPortHelper.read(istream);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.framework.systemSerialPort[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0) {
            systemSerialPortHelper.write(ostream, value[_i0]);
        }
    }
}
