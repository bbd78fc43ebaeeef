/*
 * Marshals arrays of GSCalcLossData as the CORBA alias UnboundedGSCalcLossDataSeq. The stream form
 * is a CORBA long count followed by each element, encoded in index order by GSCalcLossDataHelper.
 * insert and extract carry the same form inside an Any, typed with a TypeCode built once when the
 * class loads.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Helper class for : UnboundedGSCalcLossDataSeq 
*/  
public class UnboundedGSCalcLossDataSeqHelper 
{ 
  
  /**
   * The element struct is described here in full. Its first member is loss, typed as the
   * UnboundedOctetSeq alias, an unbounded octet sequence whose id comes from
   * UnboundedOctetSeqHelper. Six doubles follow in the order listed. A change to
   * GSCalcLossDataHelper's member order or types needs the same change here, or this TypeCode no
   * longer matches the bytes that helper writes.
   */
  private static org.omg.CORBA.TypeCode _type = 
    org.omg.CORBA.ORB.init().create_alias_tc(com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCalcLossDataSeqHelper.id() ,"UnboundedGSCalcLossDataSeq", org.omg.CORBA.ORB.init().create_sequence_tc( 0,org.omg.CORBA.ORB.init().create_struct_tc(com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossDataHelper.id(),"GSCalcLossData",new org.omg.CORBA.StructMember[]{ new org.omg.CORBA.StructMember( "loss", org.omg.CORBA.ORB.init().create_alias_tc(com.telromex.cma5000.ont.ut.pluginotdr.UnboundedOctetSeqHelper.id() ,"UnboundedOctetSeq", org.omg.CORBA.ORB.init().create_sequence_tc( 0,org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_octet)))),null), new org.omg.CORBA.StructMember( "dACursorDB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_double)),null), new org.omg.CORBA.StructMember( "dLSALftLftOffDB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_double)),null), new org.omg.CORBA.StructMember( "dLSALftRgtOffDB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_double)),null), new org.omg.CORBA.StructMember( "dBCursorDB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_double)),null), new org.omg.CORBA.StructMember( "dLSARgtLftOffDB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_double)),null), new org.omg.CORBA.StructMember( "dLSARgtRgtOffDB", org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(org.omg.CORBA.TCKind._tk_double)),null), }))) ;
  
  public static void insert (org.omg.CORBA.Any any, GSCalcLossData[] s) {
    any.type (type ());
    write (any.create_output_stream (), s);
  } 
  
  public static GSCalcLossData[] extract (org.omg.CORBA.Any any) {
    return read (any.create_input_stream ());
  } 
  
  
  public static org.omg.CORBA.TypeCode type () {
    return _type;
  } 
  
  public static String id () {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/UnboundedGSCalcLossDataSeq:1.0";
  } 
  
  
  public static GSCalcLossData[] read (org.omg.CORBA.portable.InputStream in) {
    GSCalcLossData[] _result; 
    // The count read first sizes the array before any element is decoded; a negative count throws
    // NegativeArraySizeException, and 0 gives an empty array.
    int _l_result172 = in.read_long ();
    _result = new GSCalcLossData[_l_result172];
    for (int i = 0; i < _result.length; i++) {
      _result[i] = com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossDataHelper.read (in);
    } 
    return _result;
  } 
  
  public static void write (org.omg.CORBA.portable.OutputStream out, GSCalcLossData[] s) {
    // A null array throws NullPointerException before the count is written; the count always
    // equals s.length, so read allocates exactly the number of elements that follow.
    out.write_long (s.length);
    for (int i = 0; i < s.length; i++) {
      com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossDataHelper.write (out, s[i]);
    } 
  } 
  
}
