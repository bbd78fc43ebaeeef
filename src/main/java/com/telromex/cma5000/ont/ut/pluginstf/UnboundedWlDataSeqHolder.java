/*
 * Wraps a wlData array so it can be passed as a CORBA out or inout parameter. The ORB calls _read
 * and _write, which delegate to UnboundedWlDataSeqHelper and replace or emit the whole value.
 */
package com.telromex.cma5000.ont.ut.pluginstf;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnboundedWlDataSeqHolder implements Streamable {
    public wlData[] value;

    public UnboundedWlDataSeqHolder() {
    }

    public UnboundedWlDataSeqHolder(wlData[] it) {
        this.value = it;
    }

    @Override
    public TypeCode _type() {
        return UnboundedWlDataSeqHelper.type();
    }

    public void _read(InputStream in) {
        this.value = UnboundedWlDataSeqHelper.read(in);
    }

    public void _write(OutputStream out) {
        UnboundedWlDataSeqHelper.write(out, this.value);
    }
}
