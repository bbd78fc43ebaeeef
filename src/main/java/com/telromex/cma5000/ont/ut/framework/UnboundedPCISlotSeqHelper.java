package com.telromex.cma5000.ont.ut.framework;

/**
 * Marshals pciSlot arrays as an element count followed by each element. Also holds the TypeCode
 * that describes the sequence.
 */
public class UnboundedPCISlotSeqHelper
 {

    //
    // the local reference for the static Type Code
    //
    private static org.omg.CORBA.TypeCode _tc = null;
    //
    // this method inserts a copy of "that" into the Any
    //
    public static void insert(org.omg.CORBA.Any any, pciSlot[] that)
     {
        // The type is set before the value is written, so the Any's type and contents match.
        any.type(type());
        write(any.create_output_stream(), that);
    }

    //
    // this method extracts a copy of the actual value from the Any
    //
    public static pciSlot[] extract(org.omg.CORBA.Any any)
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
            // An alias TypeCode over an unbounded sequence (bound 0) of the pciSlot struct. Its
            // three members are slot, row and column.
            _t0 = org.omg.CORBA.ORB.init().create_alias_tc(id(),"UnboundedPCISlotSeq",org.omg.CORBA.ORB.init().create_sequence_tc(0,org.omg.CORBA.ORB.init().create_struct_tc(pciSlotHelper.id(),"pciSlot",new org.omg.CORBA.StructMember[] {new org.omg.CORBA.StructMember("slot",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),null),new org.omg.CORBA.StructMember("row",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),null),new org.omg.CORBA.StructMember("column",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),null)})));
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
    private static final String _id = "IDL:com/telromex/cma5000/ont/ut/framework/UnboundedPCISlotSeq:1.0";


    //
    // reads a value from an InputStream and returns the value that was read
    //
    public static pciSlot[] read(org.omg.CORBA.portable.InputStream in) {

        // The count comes before the elements. A count of zero gives an empty array.
        int length = in.read_long();
        pciSlot result[] = new pciSlot[length];
        for(int i = 0;i < result.length; ++i)
        {
            result[i] = pciSlotHelper.read(in);
        }
        return result;

    }

    //
    // writes a value into the OutputStream
    //
    public static void write(org.omg.CORBA.portable.OutputStream out, pciSlot[] that) {

        // A null array fails here, before anything is written.
        out.write_long(that.length);
        for(int i = 0;i < that.length; ++i)
        {
            pciSlotHelper.write(out,that[i]);
        }

    }

}// class UnboundedPCISlotSeqHelper
