/*
 * Server-side skeleton for gpioInterface: a concrete subclass or the tie implements the nineteen
 * operations, and _invoke dispatches each incoming request to one of them. The request name is
 * looked up in a static table that gives the switch index, and arguments are read from the input
 * stream in declaration order. A reply stream is then obtained from the handler, and any return
 * value is marshalled into it after the call. Void operations return an empty reply, and
 * gpioCallbackInterfaceHelper, PowerOptionsHelper and the sequence helpers handle the
 * non-primitive values.
 */
package com.telromex.cma5000.ont.ut.framework;

abstract public class gpioInterfacePOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, com.telromex.cma5000.ont.ut.framework.gpioInterfaceOperations
{
	/**
	 * Indices 0 to 18 here must equal the case labels in _invoke. Their order differs from the
	 * declaration order in gpioInterfaceOperations, so match entries by name, not by position. The
	 * table is static and loaded once for all servants.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static {
		m_opsHash.put ( "getCurrentBrightness", new java.lang.Integer(0));
		m_opsHash.put ( "hasJackCdDrive", new java.lang.Integer(1));
		m_opsHash.put ( "isJackLocal", new java.lang.Integer(2));
		m_opsHash.put ( "getXilinxRev", new java.lang.Integer(3));
		m_opsHash.put ( "setBrightness", new java.lang.Integer(4));
		m_opsHash.put ( "hasJackFloppyDrive", new java.lang.Integer(5));
		m_opsHash.put ( "getCurrentVolume", new java.lang.Integer(6));
		m_opsHash.put ( "setIRDA", new java.lang.Integer(7));
		m_opsHash.put ( "setPowerOptions", new java.lang.Integer(8));
		m_opsHash.put ( "registerClient", new java.lang.Integer(9));
		m_opsHash.put ( "getBatteryData", new java.lang.Integer(10));
		m_opsHash.put ( "setVolume", new java.lang.Integer(11));
		m_opsHash.put ( "getBrightnessSettings", new java.lang.Integer(12));
		m_opsHash.put ( "getVolumeSettings", new java.lang.Integer(13));
		m_opsHash.put ( "isIRDA", new java.lang.Integer(14));
		m_opsHash.put ( "isExternalPower", new java.lang.Integer(15));
		m_opsHash.put ( "enablePowerKey", new java.lang.Integer(16));
		m_opsHash.put ( "closeClient", new java.lang.Integer(17));
		m_opsHash.put ( "getPicRev", new java.lang.Integer(18));
	}
	/**
	 * Repository ids reported by _all_interfaces, most derived first; the first entry matches
	 * gpioInterfaceHelper.id(), the id that narrow checks through _is_a.
	 */
	private String[] ids = {"IDL:com/telromex/cma5000/ont/ut/framework/gpioInterface:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	public com.telromex.cma5000.ont.ut.framework.gpioInterface _this()
	{
		return gpioInterfaceHelper.narrow(_this_object());
	}
	public com.telromex.cma5000.ont.ut.framework.gpioInterface _this(org.omg.CORBA.ORB orb)
	{
		return gpioInterfaceHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// Look up the operation index for the method name
		Integer opsIndex = (Integer)m_opsHash.get ( method );
		// A name absent from the table, for example a misspelled operation, raises BAD_OPERATION
		// before any argument is read or any reply is created.
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		switch ( opsIndex.intValue() ) {

		case 0: // com/telromex/cma5000/ont/ut/framework/gpioInterface/getCurrentBrightness

		{
			_out = handler.createReply();
			// Int results go out as CORBA long, a 32-bit value, matching the read_long calls on
			// the argument side for setBrightness, setVolume and closeClient.
			int $result = (int)0;
			$result = getCurrentBrightness();
			_out.write_long($result);
			break;
		}

		case 1: // com/telromex/cma5000/ont/ut/framework/gpioInterface/hasJackCdDrive

		{
			_out = handler.createReply();
			boolean $result = false;
			$result = hasJackCdDrive();
			_out.write_boolean($result);
			break;
		}

		case 2: // com/telromex/cma5000/ont/ut/framework/gpioInterface/isJackLocal

		{
			// Arguments are read before createReply, so the whole request body is consumed before
			// the reply stream exists; isJackLocal takes one string and answers with a boolean.
			String _arg0=_input.read_string();
			_out = handler.createReply();
			boolean $result = false;
			$result = isJackLocal(_arg0);
			_out.write_boolean($result);
			break;
		}

		case 3: // com/telromex/cma5000/ont/ut/framework/gpioInterface/getXilinxRev

		{
			_out = handler.createReply();
			String $result = null;
			$result = getXilinxRev();
			_out.write_string($result);
			break;
		}

		case 4: // com/telromex/cma5000/ont/ut/framework/gpioInterface/setBrightness

		{
			int _arg0=_input.read_long();
			_out = handler.createReply();
			setBrightness(_arg0);
			break;
		}

		case 5: // com/telromex/cma5000/ont/ut/framework/gpioInterface/hasJackFloppyDrive

		{
			_out = handler.createReply();
			boolean $result = false;
			$result = hasJackFloppyDrive();
			_out.write_boolean($result);
			break;
		}

		case 6: // com/telromex/cma5000/ont/ut/framework/gpioInterface/getCurrentVolume

		{
			_out = handler.createReply();
			int $result = (int)0;
			$result = getCurrentVolume();
			_out.write_long($result);
			break;
		}

		case 7: // com/telromex/cma5000/ont/ut/framework/gpioInterface/setIRDA

		{
			boolean _arg0=_input.read_boolean();
			_out = handler.createReply();
			setIRDA(_arg0);
			break;
		}

		case 8: // com/telromex/cma5000/ont/ut/framework/gpioInterface/setPowerOptions

		{
			// The PowerOptions argument is rebuilt from the stream by PowerOptionsHelper.read
			// before setPowerOptions runs.
			com.telromex.cma5000.ont.ut.framework.PowerOptions _arg0=com.telromex.cma5000.ont.ut.framework.PowerOptionsHelper.read(_input);
			_out = handler.createReply();
			setPowerOptions(_arg0);
			break;
		}

		case 9: // com/telromex/cma5000/ont/ut/framework/gpioInterface/registerClient

		{
			// The client's callback reference is read and narrowed by
			// gpioCallbackInterfaceHelper.read, so registerClient receives a typed reference, a
			// stub, or null. The int it returns is written to the reply.
			com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface _arg0=com.telromex.cma5000.ont.ut.framework.gpioCallbackInterfaceHelper.read(_input);
			_out = handler.createReply();
			int $result = (int)0;
			$result = registerClient(_arg0);
			_out.write_long($result);
			break;
		}

		case 10: // com/telromex/cma5000/ont/ut/framework/gpioInterface/getBatteryData

		{
			_out = handler.createReply();
			com.telromex.cma5000.ont.ut.framework.BatteryData $result[] = null;
			$result = getBatteryData();
			// The returned BatteryData array is marshalled as a sequence by
			// UnboundedBatteryDataSeqHelper.write.
			com.telromex.cma5000.ont.ut.framework.UnboundedBatteryDataSeqHelper.write(_out, $result);
			break;
		}

		case 11: // com/telromex/cma5000/ont/ut/framework/gpioInterface/setVolume

		{
			int _arg0=_input.read_long();
			_out = handler.createReply();
			setVolume(_arg0);
			break;
		}

		case 12: // com/telromex/cma5000/ont/ut/framework/gpioInterface/getBrightnessSettings

		{
			_out = handler.createReply();
			int $result[] = null;
			$result = getBrightnessSettings();
			// Brightness and volume settings share UnboundedLongArrayHelper, which writes the int
			// array as a sequence of CORBA longs.
			com.telromex.cma5000.ont.ut.framework.UnboundedLongArrayHelper.write(_out, $result);
			break;
		}

		case 13: // com/telromex/cma5000/ont/ut/framework/gpioInterface/getVolumeSettings

		{
			_out = handler.createReply();
			int $result[] = null;
			$result = getVolumeSettings();
			com.telromex.cma5000.ont.ut.framework.UnboundedLongArrayHelper.write(_out, $result);
			break;
		}

		case 14: // com/telromex/cma5000/ont/ut/framework/gpioInterface/isIRDA

		{
			_out = handler.createReply();
			boolean $result = false;
			$result = isIRDA();
			_out.write_boolean($result);
			break;
		}

		case 15: // com/telromex/cma5000/ont/ut/framework/gpioInterface/isExternalPower

		{
			_out = handler.createReply();
			boolean $result = false;
			$result = isExternalPower();
			_out.write_boolean($result);
			break;
		}

		case 16: // com/telromex/cma5000/ont/ut/framework/gpioInterface/enablePowerKey

		{
			// Boolean arguments for enablePowerKey and setIRDA are read with read_boolean and
			// passed on unchanged; for example, a request carrying true calls
			// enablePowerKey(true).
			boolean _arg0=_input.read_boolean();
			_out = handler.createReply();
			enablePowerKey(_arg0);
			break;
		}

		case 17: // com/telromex/cma5000/ont/ut/framework/gpioInterface/closeClient

		{
			int _arg0=_input.read_long();
			_out = handler.createReply();
			closeClient(_arg0);
			break;
		}

		case 18: // com/telromex/cma5000/ont/ut/framework/gpioInterface/getPicRev

		{
			_out = handler.createReply();
			String $result = null;
			$result = getPicRev();
			_out.write_string($result);
			break;
		}

		default:
			break;
		}
		// Null only when the switch falls to default; every matched case leaves the handler's
		// reply stream here, which is empty for void operations.
		return _out;
	}
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return ids;
	}
}
