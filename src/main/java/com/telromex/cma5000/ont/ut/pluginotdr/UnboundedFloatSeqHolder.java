/*
 * A Streamable holder for a float array used as an out or inout UnboundedFloatSeq argument. _read
 * replaces value with the array it reads, _write sends value, and all three members go to
 * UnboundedFloatSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Holder class for : UnboundedFloatSeq 
*/  
public final class UnboundedFloatSeqHolder implements org.omg.CORBA.portable.Streamable {   public float[] value;   public UnboundedFloatSeqHolder () {}
  public UnboundedFloatSeqHolder (float[] initial) {     value = initial;   }   public org.omg.CORBA.TypeCode _type () {     return com.telromex.cma5000.ont.ut.pluginotdr.UnboundedFloatSeqHelper.type ();   }   public void _read (org.omg.CORBA.portable.InputStream in) {     value = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedFloatSeqHelper.read (in);   }   public void _write (org.omg.CORBA.portable.OutputStream out) {     com.telromex.cma5000.ont.ut.pluginotdr.UnboundedFloatSeqHelper.write (out, value);   } }
