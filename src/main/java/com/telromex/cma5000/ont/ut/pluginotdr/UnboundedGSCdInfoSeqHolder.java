/*
 * A Streamable holder for a GSCdLaserInfo array passed as an out or inout UnboundedGSCdInfoSeq
 * argument. _read overwrites value with a newly read array, _write sends value, and all three
 * members go to UnboundedGSCdInfoSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Holder class for : UnboundedGSCdInfoSeq 
*/  
public final class UnboundedGSCdInfoSeqHolder implements org.omg.CORBA.portable.Streamable {   public GSCdLaserInfo[] value;   public UnboundedGSCdInfoSeqHolder () {}
  public UnboundedGSCdInfoSeqHolder (GSCdLaserInfo[] initial) {     value = initial;   }   public org.omg.CORBA.TypeCode _type () {     return com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCdInfoSeqHelper.type ();   }   public void _read (org.omg.CORBA.portable.InputStream in) {     value = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCdInfoSeqHelper.read (in);   }   public void _write (org.omg.CORBA.portable.OutputStream out) {     com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSCdInfoSeqHelper.write (out, value);   } }
