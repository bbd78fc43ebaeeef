/*
 * Streamable wrapper that lets a GSLiveTestParameters travel as an out or inout argument, with
 * _type, _read and _write delegating to GSLiveTestParametersHelper. value is null after the
 * no-argument constructor and must be set before _write.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GSLiveTestParametersHolder implements Streamable {
    public GSLiveTestParameters value;

    public GSLiveTestParametersHolder() {
    }

    public GSLiveTestParametersHolder(GSLiveTestParameters initialValue) {
        this.value = initialValue;
    }

    public TypeCode _type() {
        return GSLiveTestParametersHelper.type();
    }

    public void _read(InputStream stream) {
        this.value = GSLiveTestParametersHelper.read(stream);
    }

    public void _write(OutputStream stream) {
        GSLiveTestParametersHelper.write(stream, this.value);
    }
}
