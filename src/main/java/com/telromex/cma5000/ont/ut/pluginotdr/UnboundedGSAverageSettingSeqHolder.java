/*
 * A Streamable holder for a GSAverageSetting array passed as an out or inout
 * UnboundedGSAverageSettingSeq argument. _read replaces value with a newly read array, _write
 * sends value, and both, like _type, go to UnboundedGSAverageSettingSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/** 
* Holder class for : UnboundedGSAverageSettingSeq 
*/  
public final class UnboundedGSAverageSettingSeqHolder implements org.omg.CORBA.portable.Streamable {   public GSAverageSetting[] value;   public UnboundedGSAverageSettingSeqHolder () {}
  public UnboundedGSAverageSettingSeqHolder (GSAverageSetting[] initial) {     value = initial;   }   public org.omg.CORBA.TypeCode _type () {     return com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSAverageSettingSeqHelper.type ();   }   public void _read (org.omg.CORBA.portable.InputStream in) {     value = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSAverageSettingSeqHelper.read (in);   }   public void _write (org.omg.CORBA.portable.OutputStream out) {     com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSAverageSettingSeqHelper.write (out, value);   } }
