/*
 * Marshals Java float arrays as the CORBA alias UnboundedFloatSeq. The TypeCode is created once
 * when the class loads, insert and extract wrap the stream form in an Any, and that form is a
 * CORBA long length followed by the floats.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Helper class for : UnboundedFloatSeq 
*/  
public class UnboundedFloatSeqHelper 
{ 
  
  /**
   * A bound of 0 makes the sequence unbounded, and the alias id must equal id() for the TypeCode
   * to describe this type.
   */
  private static org.omg.CORBA.TypeCode _type = 
    org.omg.CORBA.ORB.init().create_alias_tc(com.telromex.cma5000.ont.ut.pluginotdr.UnboundedFloatSeqHelper.id() ,"UnboundedFloatSeq", org.omg.CORBA.ORB.init().create_sequence_tc( 0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_float)))) ;
  
  public static void insert (org.omg.CORBA.Any any, float[] s) {
    any.type (type ());
    write (any.create_output_stream (), s);
  } 
  
  public static float[] extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  } 
  
  
  public static org.omg.CORBA.TypeCode type () {
    return _type;
  } 
  
  public static String id () {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedFloatSeq:1.0";
  } 
  
  
  public static float[] read (org.omg.CORBA.portable.InputStream in) {
    float[] _result; 
    // The length prefix sizes the array first; 0 gives an empty array, and a negative value throws
    // NegativeArraySizeException.
    int _l_result42 = in.read_long ();
    _result = new float[_l_result42];
    in.read_float_array(_result, 0, _l_result42);
    return _result;
  } 
  
  public static void write (org.omg.CORBA.portable.OutputStream out, float[] s) {
    // A null array throws NullPointerException before anything reaches the stream.
    out.write_long (s.length);
    out.write_float_array (s, 0, s.length);
  } 
  
}
