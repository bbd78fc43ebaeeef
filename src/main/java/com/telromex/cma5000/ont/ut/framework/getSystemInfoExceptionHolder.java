/*
 * Streamable holder for a getSystemInfoException that passes reading, writing and its TypeCode on
 * to getSystemInfoExceptionHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class getSystemInfoExceptionHolder
	implements Streamable {
	
	public getSystemInfoException value;

	public getSystemInfoExceptionHolder() {
	}

	public getSystemInfoExceptionHolder(getSystemInfoException the_value) {
		value = the_value;
	}
	
	public TypeCode _type() {
		return getSystemInfoExceptionHelper.type();
	}
	
	public void _read(InputStream _in) {
		// Replaces value with a freshly read instance, and throws MARSHAL when the stream's id
		// does not match.
		value = getSystemInfoExceptionHelper.read(_in);
	}
	
	public void _write(OutputStream _out) {
		getSystemInfoExceptionHelper.write(_out, value);
	}
}
