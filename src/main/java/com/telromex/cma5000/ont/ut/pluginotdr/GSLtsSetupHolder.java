/*
 * Streamable wrapper carrying a GSLtsSetup as an out or inout argument, with all three methods
 * delegating to GSLtsSetupHelper. _read replaces value with a newly built object, and _write needs
 * value set because the helper dereferences it.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GSLtsSetupHolder implements Streamable {
    public GSLtsSetup value;

    public GSLtsSetupHolder() {
    }

    public GSLtsSetupHolder(GSLtsSetup initialValue) {
        this.value = initialValue;
    }

    public TypeCode _type() {
        return GSLtsSetupHelper.type();
    }

    public void _read(InputStream istream) {
        this.value = GSLtsSetupHelper.read(istream);
    }

    public void _write(OutputStream ostream) {
        GSLtsSetupHelper.write(ostream, this.value);
    }
}
