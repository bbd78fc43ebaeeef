/*
 * A Streamable holder for a double array passed as an out or inout UnboundedDoubleSeq argument.
 * _read overwrites value with a newly read array, and _write sends value; _type, _read and _write
 * all go to UnboundedDoubleSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Holder class for : UnboundedDoubleSeq 
*/  
public final class UnboundedDoubleSeqHolder implements org.omg.CORBA.portable.Streamable {   public double[] value;   public UnboundedDoubleSeqHolder () {}
  public UnboundedDoubleSeqHolder (double[] initial) {     value = initial;   }   public org.omg.CORBA.TypeCode _type () {     return com.telromex.cma5000.ont.ut.pluginotdr.UnboundedDoubleSeqHelper.type ();   }   public void _read (org.omg.CORBA.portable.InputStream in) {     value = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedDoubleSeqHelper.read (in);   }   public void _write (org.omg.CORBA.portable.OutputStream out) {     com.telromex.cma5000.ont.ut.pluginotdr.UnboundedDoubleSeqHelper.write (out, value);   } }
