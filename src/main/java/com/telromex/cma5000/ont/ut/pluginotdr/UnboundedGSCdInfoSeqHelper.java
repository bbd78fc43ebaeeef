/*
 * Marshals arrays of GSCdLaserInfo under the alias UnboundedGSCdInfoSeq; the alias name differs
 * from the element struct's name, so both appear in the TypeCode. The stream form is a CORBA long
 * length, then each element in index order through GSCdLaserInfoHelper. insert and extract wrap
 * that form in an Any.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Helper class for : UnboundedGSCdInfoSeq 
*/  
public class UnboundedGSCdInfoSeqHelper 
{ 
  
  /**
   * The element is described here as a struct of three CORBA longs, which map to Java int:
   * wavelength, temperature and refIndex, in that order, under GSCdLaserInfoHelper.id(). This
   * order must match what GSCdLaserInfoHelper writes.
   */
  private static org.omg.CORBA.TypeCode _type = 
    org.omg.CORBA.ORB.init().create_alias_tc(com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCdInfoSeqHelper.id() ,"UnboundedGSCdInfoSeq", org.omg.CORBA.ORB.init().create_sequence_tc( 0,org.omg.CORBA.ORB.init().create_struct_tc(com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfoHelper.id(),"GSCdLaserInfo",new org.omg.CORBA.StructMember[]{ new org.omg.CORBA.StructMember( "wavelength", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),null), new org.omg.CORBA.StructMember( "temperature", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),null), new org.omg.CORBA.StructMember( "refIndex", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_long)),null), }))) ;
  
  public static void insert (org.omg.CORBA.Any any, GSCdLaserInfo[] s) {
    any.type (type ());
    write (any.create_output_stream (), s);
  } 
  
  public static GSCdLaserInfo[] extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  } 
  
  
  public static org.omg.CORBA.TypeCode type () {
    return _type;
  } 
  
  public static String id () {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedGSCdInfoSeq:1.0";
  } 
  
  
  public static GSCdLaserInfo[] read (org.omg.CORBA.portable.InputStream in) {
    GSCdLaserInfo[] _result; 
    // The length prefix sizes the array before any element is read; a negative value throws
    // NegativeArraySizeException.
    int _l_result178 = in.read_long ();
    _result = new GSCdLaserInfo[_l_result178];
    for (int i = 0; i < _result.length; i++) {
      _result[i] = com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfoHelper.read (in);
    } 
    return _result;
  } 
  
  public static void write (org.omg.CORBA.portable.OutputStream out, GSCdLaserInfo[] s) {
    // A null array throws NullPointerException before the length is written.
    out.write_long (s.length);
    for (int i = 0; i < s.length; i++) {
      com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfoHelper.write (out, s[i]);
    } 
  } 
  
}
