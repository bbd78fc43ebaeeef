/*
 * A Streamable holder for a GSCalcLossData array used as an out or inout
 * UnboundedGSCalcLossDataSeq argument. _read replaces value with the array it reads, and _write
 * sends value; all three members go to UnboundedGSCalcLossDataSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Holder class for : UnboundedGSCalcLossDataSeq 
*/  
public final class UnboundedGSCalcLossDataSeqHolder implements org.omg.CORBA.portable.Streamable {   public GSCalcLossData[] value;   public UnboundedGSCalcLossDataSeqHolder () {}
  public UnboundedGSCalcLossDataSeqHolder (GSCalcLossData[] initial) {     value = initial;   }   public org.omg.CORBA.TypeCode _type () {     return com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCalcLossDataSeqHelper.type ();   }   public void _read (org.omg.CORBA.portable.InputStream in) {     value = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCalcLossDataSeqHelper.read (in);   }   public void _write (org.omg.CORBA.portable.OutputStream out) {     com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCalcLossDataSeqHelper.write (out, value);   } }
