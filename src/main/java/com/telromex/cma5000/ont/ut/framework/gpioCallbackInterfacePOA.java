/*
 * Server-side skeleton for gpioCallbackInterface: a subclass supplies the five operations, and
 * _invoke turns each incoming request name into a call on them. Names map to switch indices
 * through a static table filled once at class load. Arguments are unmarshalled from the request
 * stream before the reply stream is created, and since none of these operations returns a value,
 * every reply is empty.
 */
package com.telromex.cma5000.ont.ut.framework;

abstract public class gpioCallbackInterfacePOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, com.telromex.cma5000.ont.ut.framework.gpioCallbackInterfaceOperations
{
	/**
	 * Shared by all instances. Each key must match an operation name and its value the case number
	 * in _invoke, so adding an operation means updating both places.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static {
		m_opsHash.put ( "lowPower", new java.lang.Integer(0));
		m_opsHash.put ( "batteryStateChange", new java.lang.Integer(1));
		m_opsHash.put ( "keyboardStatus", new java.lang.Integer(2));
		m_opsHash.put ( "externalPowerStateChange", new java.lang.Integer(3));
		m_opsHash.put ( "powerDown", new java.lang.Integer(4));
	}
	private String[] ids = {"IDL:com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	public com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface _this()
	{
		return gpioCallbackInterfaceHelper.narrow(_this_object());
	}
	public com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface _this(org.omg.CORBA.ORB orb)
	{
		return gpioCallbackInterfaceHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// Look up the operation index for the method name
		Integer opsIndex = (Integer)m_opsHash.get ( method );
		// An operation name missing from the table fails with BAD_OPERATION before any argument is
		// read.
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		switch ( opsIndex.intValue() ) {

		case 0: // com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface/lowPower

		{
			_out = handler.createReply();
			lowPower();
			break;
		}

		case 1: // com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface/batteryStateChange

		{
			_out = handler.createReply();
			batteryStateChange();
			break;
		}

		case 2: // com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface/keyboardStatus

		{
			// keyboardStatus and powerDown each read one boolean from the request before the reply
			// exists; for example, a powerDown request carrying true calls powerDown(true).
			boolean _arg0=_input.read_boolean();
			_out = handler.createReply();
			keyboardStatus(_arg0);
			break;
		}

		case 3: // com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface/externalPowerStateChange

		{
			_out = handler.createReply();
			externalPowerStateChange();
			break;
		}

		case 4: // com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface/powerDown

		{
			boolean _arg0=_input.read_boolean();
			_out = handler.createReply();
			powerDown(_arg0);
			break;
		}

		default:
			break;
		}
		return _out;
	}
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return ids;
	}
}
