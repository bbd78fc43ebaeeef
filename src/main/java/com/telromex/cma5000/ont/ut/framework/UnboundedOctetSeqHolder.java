package com.telromex.cma5000.ont.ut.framework;

/**
 * Carries a byte[] through a Streamable. Reading, writing and the type all go through
 * UnboundedOctetSeqHelper, so they share one format.
 */
public final class UnboundedOctetSeqHolder
            implements org.omg.CORBA.portable.Streamable  {
    //
    // Instance of the Java class being held
    //
    public byte[] value;
    //
    // Default constructor
    //
    public UnboundedOctetSeqHolder() { }
    //
    // Constructs holder with "initial" value
    //
    public UnboundedOctetSeqHolder(byte[] initial)
             {
         value = initial;
    }

    //
    // Returns typecode as defined in the IDL file
    //
    public org.omg.CORBA.TypeCode _type()
     {

        return UnboundedOctetSeqHelper.type();

    }

    //
    // Unmarshals and assigns to "value" a new object read from the stream
    //
    public void _read(org.omg.CORBA.portable.InputStream in)
     {

        // Replaces value with whatever the helper returns. The previous array is not reused.
        value = UnboundedOctetSeqHelper.read(in);

    }

    //
    // Marshals the "value" object to the stream
    //
    public void _write(org.omg.CORBA.portable.OutputStream out)
     {

        // Writes the current value as it stands, including a value still unset after the default
        // constructor.
        UnboundedOctetSeqHelper.write(out,value);

    }


}//class UnboundedOctetSeqHolder
