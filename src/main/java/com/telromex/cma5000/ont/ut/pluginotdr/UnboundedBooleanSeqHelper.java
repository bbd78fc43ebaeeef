/*
 * Marshals Java boolean arrays as the CORBA alias UnboundedBooleanSeq. type() returns a TypeCode
 * built once when the class loads. insert and extract move an array into and out of an Any, and
 * read and write put it on a stream as a CORBA long length followed by the elements.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Helper class for : UnboundedBooleanSeq 
*/  
public class UnboundedBooleanSeqHelper 
{ 
  
  /**
   * A sequence bound of 0 makes the sequence unbounded; the alias id comes from id(), so the two
   * stay in agreement.
   */
  private static org.omg.CORBA.TypeCode _type = 
    org.omg.CORBA.ORB.init().create_alias_tc(com.telromex.cma5000.ont.ut.pluginotdr.UnboundedBooleanSeqHelper.id() ,"UnboundedBooleanSeq", org.omg.CORBA.ORB.init().create_sequence_tc( 0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)))) ;
  
  public static void insert (org.omg.CORBA.Any any, boolean[] s) {
    any.type (type ());
    write (any.create_output_stream (), s);
  } 
  
  public static boolean[] extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  } 
  
  
  public static org.omg.CORBA.TypeCode type () {
    return _type;
  } 
  
  public static String id () {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedBooleanSeq:1.0";
  } 
  
  
  public static boolean[] read (org.omg.CORBA.portable.InputStream in) {
    boolean[] _result; 
    // A length of 0 gives an empty array; a negative length makes the allocation throw
    // NegativeArraySizeException.
    int _l_result213 = in.read_long ();
    _result = new boolean[_l_result213];
    in.read_boolean_array(_result, 0, _l_result213);
    return _result;
  } 
  
  public static void write (org.omg.CORBA.portable.OutputStream out, boolean[] s) {
    // A null array throws NullPointerException here, before anything is written.
    out.write_long (s.length);
    out.write_boolean_array (s, 0, s.length);
  } 
  
}
