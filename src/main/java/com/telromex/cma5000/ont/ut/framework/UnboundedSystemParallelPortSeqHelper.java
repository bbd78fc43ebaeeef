package com.telromex.cma5000.ont.ut.framework;

/**
 * Marshals systemParallelPort arrays as an element count followed by each element. Also holds the
 * TypeCode that describes the sequence.
 */
public class UnboundedSystemParallelPortSeqHelper
 {

    //
    // the local reference for the static Type Code
    //
    private static org.omg.CORBA.TypeCode _tc = null;
    //
    // this method inserts a copy of "that" into the Any
    //
    public static void insert(org.omg.CORBA.Any any, systemParallelPort[] that)
     {
        // The type is set before the value is written, so the Any's type and contents match.
        any.type(type());
        write(any.create_output_stream(), that);
    }

    //
    // this method extracts a copy of the actual value from the Any
    //
    public static systemParallelPort[] extract(org.omg.CORBA.Any any)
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
            // An alias TypeCode over an unbounded sequence (bound 0) of the systemParallelPort
            // struct. Both members, name and type, use the UnboundedOctetSeq alias, which is built
            // separately for each member.
            _t0 = org.omg.CORBA.ORB.init().create_alias_tc(id(),"UnboundedSystemParallelPortSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().create_struct_tc(systemParallelPortHelper.id(),"systemParallelPort",new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("name",org.omg.CORBA.ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),"UnboundedOctetSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),null),new org.omg.CORBA.StructMember("type",org.omg.CORBA.ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(),"UnboundedOctetSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),null)})));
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
    private static final String _id = "IDL:com/telromex/cma5000/ont/ut/framework/UnboundedSystemParallelPortSeq:1.0";


    //
    // reads a value from an InputStream and returns the value that was read
    //
    public static systemParallelPort[] read(org.omg.CORBA.portable.InputStream in) {

        // The count comes before the elements. A count of zero gives an empty array.
        int length = in.read_long();
        systemParallelPort result[] = new systemParallelPort[length];
        for(int i = 0;i < result.length; ++i)
        {
            // Each element is read by systemParallelPortHelper in turn, so the stream must hold
            // exactly length elements.
            result[i] = systemParallelPortHelper.read(in);
        }
        return result;

    }

    //
    // writes a value into the OutputStream
    //
    public static void write(org.omg.CORBA.portable.OutputStream out, systemParallelPort[] that) {

        // A null array fails here, before anything is written.
        out.write_long(that.length);
        for(int i = 0;i < that.length; ++i)
        {
            systemParallelPortHelper.write(out,that[i]);
        }

    }

}// class UnboundedSystemParallelPortSeqHelper
