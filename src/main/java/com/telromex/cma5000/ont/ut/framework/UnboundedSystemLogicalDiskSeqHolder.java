package com.telromex.cma5000.ont.ut.framework;

/**
 * Carries a systemLogicalDisk[] through a Streamable. Reading, writing and the type all go through
 * UnboundedSystemLogicalDiskSeqHelper, so they share one format.
 */
public final class UnboundedSystemLogicalDiskSeqHolder
            implements org.omg.CORBA.portable.Streamable  {
    //
    // Instance of the Java class being held
    //
    public systemLogicalDisk[] value;
    //
    // Default constructor
    //
    public UnboundedSystemLogicalDiskSeqHolder() { }
    //
    // Constructs holder with "initial" value
    //
    public UnboundedSystemLogicalDiskSeqHolder(systemLogicalDisk[] initial)
             {
         value = initial;
    }

    //
    // Returns typecode as defined in the IDL file
    //
    public org.omg.CORBA.TypeCode _type()
     {

        return UnboundedSystemLogicalDiskSeqHelper.type();

    }

    //
    // Unmarshals and assigns to "value" a new object read from the stream
    //
    public void _read(org.omg.CORBA.portable.InputStream in)
     {

        // Replaces value with a newly read array instead of filling the old one.
        value = UnboundedSystemLogicalDiskSeqHelper.read(in);

    }

    //
    // Marshals the "value" object to the stream
    //
    public void _write(org.omg.CORBA.portable.OutputStream out)
     {

        // value must be non-null here, because the helper reads its length.
        UnboundedSystemLogicalDiskSeqHelper.write(out,value);

    }


}//class UnboundedSystemLogicalDiskSeqHolder
