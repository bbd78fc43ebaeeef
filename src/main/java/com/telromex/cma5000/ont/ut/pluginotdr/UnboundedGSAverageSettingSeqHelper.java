/*
 * Marshals arrays of GSAverageSetting as the CORBA alias UnboundedGSAverageSettingSeq. A CORBA
 * long length goes first, then GSAverageSettingHelper reads or writes each element in index order.
 * insert and extract wrap the same encoding in an Any, typed with a TypeCode built once at class
 * load.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Helper class for : UnboundedGSAverageSettingSeq 
*/  
public class UnboundedGSAverageSettingSeqHelper 
{ 
  
  /**
   * The element TypeCode is written out here as a struct of a boolean timeTest followed by a long
   * count, under GSAverageSettingHelper.id(). The member names, types and order here must match
   * what GSAverageSettingHelper writes, because this TypeCode describes that layout.
   */
  private static org.omg.CORBA.TypeCode _type = 
    org.omg.CORBA.ORB.init().create_alias_tc(com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSAverageSettingSeqHelper.id() ,"UnboundedGSAverageSettingSeq", org.omg.CORBA.ORB.init().create_sequence_tc( 0,org.omg.CORBA.ORB.init().create_struct_tc(com.telromex.cma5000.ont.ut.pluginotdr.GSAverageSettingHelper.id(),"GSAverageSetting",new org.omg.CORBA.StructMember[]{ new org.omg.CORBA.StructMember( "timeTest", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_boolean)),null), new org.omg.CORBA.StructMember( "count", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),null), }))) ;
  
  public static void insert (org.omg.CORBA.Any any, GSAverageSetting[] s) {
    any.type (type ());
    write (any.create_output_stream (), s);
  } 
  
  public static GSAverageSetting[] extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  } 
  
  
  public static org.omg.CORBA.TypeCode type () {
    return _type;
  } 
  
  public static String id () {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedGSAverageSettingSeq:1.0";
  } 
  
  
  public static GSAverageSetting[] read (org.omg.CORBA.portable.InputStream in) {
    GSAverageSetting[] _result; 
    // The length prefix sizes the array, and the slots are then filled from index 0 upward in the
    // order write sends them. A negative length throws NegativeArraySizeException.
    int _l_result167 = in.read_long ();
    _result = new GSAverageSetting[_l_result167];
    for (int i = 0; i < _result.length; i++) {
      _result[i] = com.telromex.cma5000.ont.ut.pluginotdr.GSAverageSettingHelper.read (in);
    } 
    return _result;
  } 
  
  public static void write (org.omg.CORBA.portable.OutputStream out, GSAverageSetting[] s) {
    // A null array throws NullPointerException on s.length before anything is written.
    out.write_long (s.length);
    for (int i = 0; i < s.length; i++) {
      com.telromex.cma5000.ont.ut.pluginotdr.GSAverageSettingHelper.write (out, s[i]);
    } 
  } 
  
}
