/*
 * Server-side base for callback objects. The ORB hands each incoming request to _invoke, which
 * maps the operation name through a static table to a switch case, opens the reply and calls the
 * abstract ping supplied by a subclass or by the tie.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class pluginCallbackInterfacePOA extends Servant
implements InvokeHandler, pluginCallbackInterfaceOperations
{
	/**
	 * Filled once in the static block and shared by every instance; the Integer value only selects
	 * a case in _invoke, so the table and the switch must change together.
	 */
	private static final Hashtable m_opsHash = new Hashtable();
	
	static
	{
		m_opsHash.put ( "ping", new Integer(0));
	}
	
	private String[] ids = {"IDL:com/telromex/cma5000/ont/ut/framework/pluginCallbackInterface:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	
	public pluginCallbackInterface _this()
	{
		return pluginCallbackInterfaceHelper.narrow(_this_object());
	}
	
	public pluginCallbackInterface _this(org.omg.CORBA.ORB orb)
	{
		return pluginCallbackInterfaceHelper.narrow(_this_object(orb));
	}
	
	public OutputStream _invoke ( final String method, final InputStream _input, final ResponseHandler handler )
	throws SystemException
	{
		OutputStream _out = null;
		
		final java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
		// Any name missing from the table ends the request with BAD_OPERATION before anything is
		// read.
		if ( null == opsIndex )
		{
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		}
		
		switch ( opsIndex.intValue() )
		{
		case 0:
		{
			
			// ping takes no arguments and returns nothing, so the reply is created and left empty.
			_out = handler.createReply();
			
			ping();
			break;
		}
		}
		
		return _out;
	};
	
	public String[] _all_interfaces(final POA poa, final byte[] obj_id)
	{
		return ids;
	}
}
