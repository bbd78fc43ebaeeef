package com.telromex.cma5000.ont.ut.framework;

/**
 * Marshals systemLogicalDisk arrays as an element count followed by each element. Also holds the
 * TypeCode that describes the sequence.
 */
public class UnboundedSystemLogicalDiskSeqHelper
 {

    //
    // the local reference for the static Type Code
    //
    private static org.omg.CORBA.TypeCode _tc = null;
    //
    // this method inserts a copy of "that" into the Any
    //
    public static void insert(org.omg.CORBA.Any any, systemLogicalDisk[] that)
     {
        // The type is set before the value is written, so the Any's type and contents match.
        any.type(type());
        write(any.create_output_stream(), that);
    }

    //
    // this method extracts a copy of the actual value from the Any
    //
    public static systemLogicalDisk[] extract(org.omg.CORBA.Any any)
     {
        return read(any.create_input_stream());
    }
    //
    // this method returns the TypeCode
    //
    public static org.omg.CORBA.TypeCode type()
     {
        return _tc;
    }

    //
    // this method returns the repository ID
    //
    public static String id()
     {
        return  _id;
    }
    private static org.omg.CORBA.TypeCode _t0;
    static  {
            // An alias TypeCode over an unbounded sequence (bound 0) of the systemLogicalDisk
            // struct. All four members use the UnboundedOctetSeq alias, so totalSize and freeSpace
            // are described as octet sequences, not as numbers. The nested alias is rebuilt for
            // each member instead of being shared.
            _t0 = org.omg.CORBA.ORB.init().create_alias_tc(id(),"UnboundedSystemLogicalDiskSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().create_struct_tc(systemLogicalDiskHelper.id(),"systemLogicalDisk",new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("driveName",org.omg.CORBA.ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),"UnboundedOctetSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),null),new org.omg.CORBA.StructMember("description",org.omg.CORBA.ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),"UnboundedOctetSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),null),new org.omg.CORBA.StructMember("totalSize",org.omg.CORBA.ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),"UnboundedOctetSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),null),new org.omg.CORBA.StructMember("freeSpace",org.omg.CORBA.ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),"UnboundedOctetSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),null)})));
        }
    //
    // 'ready' the type 
    //
    static  {
        // Static blocks run in textual order, so _tc is set once the class has initialised. id()
        // works above because _id is a constant String.
        _tc = _t0;
    }
    //
    // the repository ID (this is the initialized private member)
    //
    private static final String _id = "IDL:com/telromex/cma5000/ont/ut/framework/UnboundedSystemLogicalDiskSeq:1.0";


    //
    // reads a value from an InputStream and returns the value that was read
    //
    public static systemLogicalDisk[] read(org.omg.CORBA.portable.InputStream in) {

        // The count comes before the elements. A count of zero gives an empty array.
        int length = in.read_long();
        systemLogicalDisk result[] = new systemLogicalDisk[length];
        for(int i = 0;i < result.length; ++i)
        {
            // Each element is read by systemLogicalDiskHelper in turn, so the stream must hold
            // exactly length elements.
            result[i] = systemLogicalDiskHelper.read(in);
        }
        return result;

    }

    //
    // writes a value into the OutputStream
    //
    public static void write(org.omg.CORBA.portable.OutputStream out, systemLogicalDisk[] that) {

        // A null array fails here, before anything is written.
        out.write_long(that.length);
        for(int i = 0;i < that.length; ++i)
        {
            systemLogicalDiskHelper.write(out,that[i]);
        }

    }

}// class UnboundedSystemLogicalDiskSeqHelper
