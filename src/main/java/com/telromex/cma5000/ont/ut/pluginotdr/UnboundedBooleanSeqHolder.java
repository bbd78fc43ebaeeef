/*
 * A Streamable holder that carries a boolean array as an out or inout UnboundedBooleanSeq
 * argument. _read replaces value with a newly read array, and _write sends the current value;
 * both, like _type, hand off to UnboundedBooleanSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Holder class for : UnboundedBooleanSeq 
*/  
public final class UnboundedBooleanSeqHolder implements org.omg.CORBA.portable.Streamable {   public boolean[] value;   public UnboundedBooleanSeqHolder () {}
  public UnboundedBooleanSeqHolder (boolean[] initial) {     value = initial;   }   public org.omg.CORBA.TypeCode _type () {     return com.telromex.cma5000.ont.ut.pluginotdr.UnboundedBooleanSeqHelper.type ();   }   public void _read (org.omg.CORBA.portable.InputStream in) {     value = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedBooleanSeqHelper.read (in);   }   public void _write (org.omg.CORBA.portable.OutputStream out) {     com.telromex.cma5000.ont.ut.pluginotdr.UnboundedBooleanSeqHelper.write (out, value);   } }
