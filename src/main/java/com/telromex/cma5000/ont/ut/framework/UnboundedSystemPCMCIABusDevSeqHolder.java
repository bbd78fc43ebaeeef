package com.telromex.cma5000.ont.ut.framework;

/**
 * Carries a systemPCMCIABusDev[] through a Streamable. Reading, writing and the type all go
 * through UnboundedSystemPCMCIABusDevSeqHelper, so they share one format.
 */
public final class UnboundedSystemPCMCIABusDevSeqHolder
            implements org.omg.CORBA.portable.Streamable  {
    //
    // Instance of the Java class being held
    //
    public systemPCMCIABusDev[] value;
    //
    // Default constructor
    //
    public UnboundedSystemPCMCIABusDevSeqHolder() { }
    //
    // Constructs holder with "initial" value
    //
    public UnboundedSystemPCMCIABusDevSeqHolder(systemPCMCIABusDev[] initial)
             {
         value = initial;
    }

    //
    // Returns typecode as defined in the IDL file
    //
    public org.omg.CORBA.TypeCode _type()
     {

        return UnboundedSystemPCMCIABusDevSeqHelper.type();

    }

    //
    // Unmarshals and assigns to "value" a new object read from the stream
    //
    public void _read(org.omg.CORBA.portable.InputStream in)
     {

        // Replaces value with a newly read array instead of filling the old one.
        value = UnboundedSystemPCMCIABusDevSeqHelper.read(in);

    }

    //
    // Marshals the "value" object to the stream
    //
    public void _write(org.omg.CORBA.portable.OutputStream out)
     {

        // value must be non-null here, because the helper reads its length.
        UnboundedSystemPCMCIABusDevSeqHelper.write(out,value);

    }


}//class UnboundedSystemPCMCIABusDevSeqHolder
