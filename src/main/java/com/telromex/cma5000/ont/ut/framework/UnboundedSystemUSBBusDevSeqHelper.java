/*
 * Marshals arrays of systemUSBBusDev as an unbounded CORBA sequence. write emits a 32-bit count
 * followed by each element through systemUSBBusDevHelper, and read consumes them in that same
 * order. The two methods and the element helper must stay in step. insert and extract wrap this
 * encoding in an Any, and type() lazily builds and caches the matching TypeCode.
 */
package com.telromex.cma5000.ont.ut.framework;

public class UnboundedSystemUSBBusDevSeqHelper {
    public UnboundedSystemUSBBusDevSeqHelper() {
    }

    public static void insert(org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[] that) {
        any.type(type());
        write(any.create_output_stream(), that);
    }

    /**
     * Decodes the Any's stream as this sequence; no TypeCode comparison is made here before
     * reading.
     */
    public static com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[] extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    /**
     * Cached TypeCode built on the first type() call; synchronized access prevents two threads
     * from building it at once.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] _members_aux = new org.omg.CORBA.StructMember[2];
            org.omg.CORBA.TypeCode _tcOf_members_aux;
                // Both struct members, name and type, are aliases named UnboundedOctetSeq over a
                // bound-0, which in CORBA means unbounded, sequence.
                _tcOf_members_aux = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)));
                _tcOf_members_aux = orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", _tcOf_members_aux);
            _members_aux[0] = new org.omg.CORBA.StructMember("name", _tcOf_members_aux, null);
                _tcOf_members_aux = orb.create_sequence_tc(0, orb.get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)));
                _tcOf_members_aux = orb.create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", _tcOf_members_aux);
            _members_aux[1] = new org.omg.CORBA.StructMember("type", _tcOf_members_aux, null);
            _tcOf_members_aux = orb.create_struct_tc(systemUSBBusDevHelper.id(), "systemUSBBusDev", _members_aux);
            // The struct TypeCode is wrapped in an unbounded sequence before being aliased under
            // this helper's repository id.
            _tcOf_members_aux = orb.create_sequence_tc(0, _tcOf_members_aux);
            _type = orb.create_alias_tc(id(), "UnboundedSystemUSBBusDevSeq", _tcOf_members_aux);
        }
        return _type;
    }

    public static String id() {
        return "IDL:com/telromex/cma5000/ont/ut/framework/UnboundedSystemUSBBusDevSeq:1.0";
    }

    public static com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[] read(org.omg.CORBA.portable.InputStream istream) {
        com.telromex.cma5000.ont.ut.framework.systemUSBBusDev value[] = null;
        // A count of 0 yields an empty array, while a negative count makes the allocation below
        // throw NegativeArraySizeException.
        int _len0 = istream.read_long();
        value = new com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[_len0];
        for (int _o1 = 0;_o1 < value.length; ++_o1) {
            value[_o1] = systemUSBBusDevHelper.read(istream);
        }
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[] value) {
        ostream.write_long(value.length);
        for (int _i0 = 0;_i0 < value.length; ++_i0) {
            systemUSBBusDevHelper.write(ostream, value[_i0]);
        }
    }
}
