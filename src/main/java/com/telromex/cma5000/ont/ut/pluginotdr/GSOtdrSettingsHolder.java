/*
 * Streamable wrapper that lets a GSOtdrSettings pass as an out or inout argument, with _type,
 * _read and _write delegating to GSOtdrSettingsHelper. value is null after the no-argument
 * constructor, and _write needs it set because the helper reads its fields at once.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GSOtdrSettingsHolder implements Streamable {
    public GSOtdrSettings value;

    public GSOtdrSettingsHolder() {}

    public GSOtdrSettingsHolder(GSOtdrSettings initialValue) {
        this.value = initialValue;
    }

    public TypeCode _type() {
        return GSOtdrSettingsHelper.type();
    }

    public void _read(InputStream istream) {
        this.value = GSOtdrSettingsHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        GSOtdrSettingsHelper.write(ostream, this.value);
    }
}
