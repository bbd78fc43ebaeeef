/*
 * Serves the OTDR module's operations to remote clients. The module's implementation extends this
 * class, and the ORB passes each request to _invoke by operation name. _invoke looks the name up
 * in m_opsHash, reads the arguments in their declared order, creates the reply and calls the
 * operation. For an operation with a result, it writes that result into the reply through the
 * matching helper or stream method. The ID that registerClient returns is what start, stop and
 * closeClient read back.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * Server skeleton for otdrInterface: reads each request's arguments, calls the module's operation and writes
 * its result into the reply.
 */
public abstract class otdrInterfacePOA extends org.omg.PortableServer.Servant
implements org.omg.CORBA.portable.InvokeHandler, otdrInterfaceOperations
{
	/**
	 * Shared by every instance, filled once when the class loads and only read afterwards. Each
	 * value must equal the case label of the same operation in _invoke, so a new operation needs
	 * both an entry here and a case there.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "registerClient", new java.lang.Integer(0));
		m_opsHash.put ( "closeClient", new java.lang.Integer(1));
		m_opsHash.put ( "getPluginInfo", new java.lang.Integer(2));
		m_opsHash.put ( "getLaserSettings", new java.lang.Integer(3));
		m_opsHash.put ( "getCdInfo", new java.lang.Integer(4));
		m_opsHash.put ( "setT6Strings", new java.lang.Integer(5));
		m_opsHash.put ( "getHeaderFields", new java.lang.Integer(6));
		m_opsHash.put ( "setHeaderFields", new java.lang.Integer(7));
		m_opsHash.put ( "start", new java.lang.Integer(8));
		m_opsHash.put ( "stop", new java.lang.Integer(9));
		m_opsHash.put ( "startTest", new java.lang.Integer(10));
		m_opsHash.put ( "stopTest", new java.lang.Integer(11));
		m_opsHash.put ( "getTestResults", new java.lang.Integer(12));
		m_opsHash.put ( "getLiveData", new java.lang.Integer(13));
		m_opsHash.put ( "readModule", new java.lang.Integer(14));
		m_opsHash.put ( "setConnCheckAutoAdvance", new java.lang.Integer(15));
		m_opsHash.put ( "getConnCheckLevels", new java.lang.Integer(16));
		m_opsHash.put ( "attenuate", new java.lang.Integer(17));
		m_opsHash.put ( "getAttenuation", new java.lang.Integer(18));
		m_opsHash.put ( "getLtsSetup", new java.lang.Integer(19));
		m_opsHash.put ( "setPMWavelength", new java.lang.Integer(20));
		m_opsHash.put ( "setPMReference", new java.lang.Integer(21));
		m_opsHash.put ( "setLSWavelength", new java.lang.Integer(22));
		m_opsHash.put ( "setLSMode", new java.lang.Integer(23));
		m_opsHash.put ( "getPMReading", new java.lang.Integer(24));
		m_opsHash.put ( "startPMAutoZero", new java.lang.Integer(25));
		m_opsHash.put ( "getPMAutoZeroStatus", new java.lang.Integer(26));
		m_opsHash.put ( "setPMCalFactor", new java.lang.Integer(27));
		m_opsHash.put ( "setPMGainFactors", new java.lang.Integer(28));
		m_opsHash.put ( "writePMOptions", new java.lang.Integer(29));
		m_opsHash.put ( "setVFL", new java.lang.Integer(30));
	}
	/**
	 * The most derived repository ID comes first; _all_interfaces returns this same array for
	 * every object.
	 */
	private String[] ids = {"IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrInterface:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	public otdrInterface _this()
	{
		// _this_object() needs the servant tied to an ORB; the overload below ties it to the given
		// ORB first, and narrow then yields the typed reference.
		return otdrInterfaceHelper.narrow(_this_object());
	}
	public otdrInterface _this(org.omg.CORBA.ORB orb)
	{
		return otdrInterfaceHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke ( final String method, final org.omg.CORBA.portable.InputStream _input,
			final org.omg.CORBA.portable.ResponseHandler handler )
	throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// quick lookup of operation
		final java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
		// A name not in the table fails the request with BAD_OPERATION carrying that name.
		if ( null == opsIndex )
		{
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		}
		switch ( opsIndex.intValue() )
		{
		case 0: // registerClient
		{
			// The callback reference is narrowed through otdrCallbackInterfaceHelper, so a
			// reference of another type fails with BAD_PARAM before registerClient runs.
			final otdrCallbackInterface _cb = otdrCallbackInterfaceHelper.read(_input);
			_out = handler.createReply();
			// The new client ID goes back as a 32-bit long; the client sends it as clientID in
			// later requests.
			_out.write_long(registerClient(_cb));
			break;
		}
		case 1: // closeClient
		{
			final int _clientID = _input.read_long();
			_out = handler.createReply();
			closeClient(_clientID);
			break;
		}
		case 2: // getPluginInfo
		{
			_out = handler.createReply();
			// For an operation with a result, the reply is created first and the operation's
			// return value is then written into it.
			GSPluginInfoHelper.write(_out, getPluginInfo());
			break;
		}
		case 3: // getLaserSettings
		{
			final boolean _includeTunable = _input.read_boolean();
			_out = handler.createReply();
			// The laser table goes back as an unbounded sequence of GSLaserSetting structures.
			UnboundedGSLaserSettingSeqHelper.write(_out, getLaserSettings(_includeTunable));
			break;
		}
		case 4: // getCdInfo
		{
			_out = handler.createReply();
			GSCdInfoHelper.write(_out, getCdInfo());
			break;
		}
		case 5: // setT6Strings
		{
			final ServerT6Strings _strings = ServerT6StringsHelper.read(_input);
			_out = handler.createReply();
			setT6Strings(_strings);
			break;
		}
		case 6: // getHeaderFields
		{
			_out = handler.createReply();
			_out.write_string(getHeaderFields());
			break;
		}
		case 7: // setHeaderFields
		{
			final String _fields = _input.read_string();
			_out = handler.createReply();
			setHeaderFields(_fields);
			break;
		}
		case 8: // start
		{
			// clientID precedes mode on the stream.
			final int _clientID = _input.read_long();
			final int _mode = _input.read_long();
			_out = handler.createReply();
			GSStartResultsHelper.write(_out, start(_clientID, _mode));
			break;
		}
		case 9: // stop
		{
			final int _clientID = _input.read_long();
			_out = handler.createReply();
			stop(_clientID);
			break;
		}
		case 10: // startTest
		{
			final GSOtdrSettings _settings = GSOtdrSettingsHelper.read(_input);
			_out = handler.createReply();
			startTest(_settings);
			break;
		}
		case 11: // stopTest
		{
			_out = handler.createReply();
			stopTest();
			break;
		}
		case 12: // getTestResults
		{
			_out = handler.createReply();
			// The trace goes back as an opaque octet sequence, so its layout is decoded by the
			// client, not here.
			UnboundedOctetSeqHelper.write(_out, getTestResults());
			break;
		}
		case 13: // getLiveData
		{
			final GSRendererSettings _settings = GSRendererSettingsHelper.read(_input);
			_out = handler.createReply();
			GSGraphDataHelper.write(_out, getLiveData(_settings));
			break;
		}
		case 14: // readModule
		{
			_out = handler.createReply();
			UnboundedOctetSeqHelper.write(_out, readModule());
			break;
		}
		case 15: // setConnCheckAutoAdvance
		{
			final boolean _autoAdvance = _input.read_boolean();
			_out = handler.createReply();
			setConnCheckAutoAdvance(_autoAdvance);
			break;
		}
		case 16: // getConnCheckLevels
		{
			_out = handler.createReply();
			// The levels array is sent as a sequence of IDL longs whose length travels with it.
			UnboundedLongSeqHelper.write(_out, getConnCheckLevels());
			break;
		}
		case 17: // attenuate
		{
			// The enum is read before the distance in km, matching the argument order of
			// attenuate.
			final CE_Attenuate _mode = CE_AttenuateHelper.read(_input);
			final double _km = _input.read_double();
			_out = handler.createReply();
			attenuate(_mode, _km);
			break;
		}
		case 18: // getAttenuation
		{
			_out = handler.createReply();
			_out.write_double(getAttenuation());
			break;
		}
		case 19: // getLtsSetup
		{
			_out = handler.createReply();
			GSLtsSetupHelper.write(_out, getLtsSetup());
			break;
		}
		case 20: // setPMWavelength
		{
			final int _wavelength = _input.read_long();
			_out = handler.createReply();
			setPMWavelength(_wavelength);
			break;
		}
		case 21: // setPMReference
		{
			final int _wavelength = _input.read_long();
			// The wavelength comes as a 32-bit long and the reference as a double, in that order.
			final double _reference = _input.read_double();
			_out = handler.createReply();
			setPMReference(_wavelength, _reference);
			break;
		}
		case 22: // setLSWavelength
		{
			final int _wavelength = _input.read_long();
			_out = handler.createReply();
			setLSWavelength(_wavelength);
			break;
		}
		case 23: // setLSMode
		{
			final int _mode = _input.read_long();
			_out = handler.createReply();
			setLSMode(_mode);
			break;
		}
		case 24: // getPMReading
		{
			_out = handler.createReply();
			GSPMReadingHelper.write(_out, getPMReading());
			break;
		}
		case 25: // startPMAutoZero
		{
			_out = handler.createReply();
			// The boolean tells the client whether auto zero started; its progress is then read
			// through getPMAutoZeroStatus.
			_out.write_boolean(startPMAutoZero());
			break;
		}
		case 26: // getPMAutoZeroStatus
		{
			_out = handler.createReply();
			_out.write_long(getPMAutoZeroStatus());
			break;
		}
		case 27: // setPMCalFactor
		{
			final int _wavelength = _input.read_long();
			// The factor is a 32-bit float, read after the wavelength.
			final float _factor = _input.read_float();
			_out = handler.createReply();
			_out.write_boolean(setPMCalFactor(_wavelength, _factor));
			break;
		}
		case 28: // setPMGainFactors
		{
			// The three gain factors arrive in the order mid, high, x32; reordering the reads
			// would swap the stages.
			final float _mid = _input.read_float();
			final float _high = _input.read_float();
			final float _x32 = _input.read_float();
			_out = handler.createReply();
			_out.write_boolean(setPMGainFactors(_mid, _high, _x32));
			break;
		}
		case 29: // writePMOptions
		{
			_out = handler.createReply();
			writePMOptions();
			break;
		}
		case 30: // setVFL
		{
			// mode is read before timeoutSeconds.
			final int _mode = _input.read_long();
			final int _timeoutSeconds = _input.read_long();
			_out = handler.createReply();
			setVFL(_mode, _timeoutSeconds);
			break;
		}
		}
		// Never null here: every case assigns _out and an unknown name has already thrown.
		return _out;
	}

	/**
	 * poa and obj_id are ignored, so every object reports the same interfaces.
	 */
	public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] obj_id)
	{
		return ids;
	}
}
