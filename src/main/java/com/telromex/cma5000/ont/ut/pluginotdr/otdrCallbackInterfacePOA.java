/*
 * Dispatches the OTDR module's reports to a client. The client's callback object extends this
 * class and implements the operations, and the ORB hands each incoming request to _invoke by
 * operation name. _invoke finds the name's case number in m_opsHash, reads the arguments from the
 * request stream in their declared order, creates the reply and then calls the matching method.
 * _this gives the typed otdrCallbackInterface reference, which is the type registerClient takes.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * Server skeleton for otdrCallbackInterface: the client side that receives the OTDR module's reports.
 */
public abstract class otdrCallbackInterfacePOA extends org.omg.PortableServer.Servant
implements org.omg.CORBA.portable.InvokeHandler, otdrCallbackInterfaceOperations
{
	/**
	 * Shared by every instance, filled once when the class loads and only read afterwards. Each
	 * value must equal the case label of the same operation in _invoke, so a new operation needs
	 * both an entry here and a case there.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "testStart", new java.lang.Integer(0));
		m_opsHash.put ( "testStartFail", new java.lang.Integer(1));
		m_opsHash.put ( "dataReady", new java.lang.Integer(2));
		m_opsHash.put ( "advanceToTest", new java.lang.Integer(3));
		m_opsHash.put ( "testEnd", new java.lang.Integer(4));
		m_opsHash.put ( "connCheckStart", new java.lang.Integer(5));
		m_opsHash.put ( "connCheckUpdate", new java.lang.Integer(6));
		m_opsHash.put ( "connCheckComplete", new java.lang.Integer(7));
		m_opsHash.put ( "faultLocateFasStart", new java.lang.Integer(8));
		m_opsHash.put ( "faultLocateFasComplete", new java.lang.Integer(9));
		m_opsHash.put ( "faultLocateSummary", new java.lang.Integer(10));
		m_opsHash.put ( "autoModeComplete", new java.lang.Integer(11));
		m_opsHash.put ( "laserStatus", new java.lang.Integer(12));
		m_opsHash.put ( "rtAttenStart", new java.lang.Integer(13));
		m_opsHash.put ( "rtAttenUpdate", new java.lang.Integer(14));
		m_opsHash.put ( "rtAttenComplete", new java.lang.Integer(15));
		m_opsHash.put ( "rtAttenCleared", new java.lang.Integer(16));
		m_opsHash.put ( "ltsData", new java.lang.Integer(17));
		m_opsHash.put ( "vflStatus", new java.lang.Integer(18));
	}
	/**
	 * The most derived repository ID comes first; _all_interfaces returns this same array for
	 * every object.
	 */
	private String[] ids = {"IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrCallbackInterface:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	public otdrCallbackInterface _this()
	{
		// _this_object() needs the servant tied to an ORB; the overload below ties it to the given
		// ORB first, and narrow then yields the typed reference.
		return otdrCallbackInterfaceHelper.narrow(_this_object());
	}
	public otdrCallbackInterface _this(org.omg.CORBA.ORB orb)
	{
		return otdrCallbackInterfaceHelper.narrow(_this_object(orb));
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
		case 0: // testStart
		{
			// Arguments are read before the reply is created and in the order the caller wrote
			// them, since the stream is read sequentially; swapping two reads would misassign the
			// values.
			final GSLiveTestParameters _params = GSLiveTestParametersHelper.read(_input);
			// Every callback returns void, so the reply carries no data; an exception from the
			// method propagates out of _invoke.
			_out = handler.createReply();
			testStart(_params);
			break;
		}
		case 1: // testStartFail
		{
			// An IDL long is 32 bits and arrives as a Java int.
			final int _errorCode = _input.read_long();
			_out = handler.createReply();
			testStartFail(_errorCode);
			break;
		}
		case 2: // dataReady
		{
			final GSDataReady _data = GSDataReadyHelper.read(_input);
			_out = handler.createReply();
			dataReady(_data);
			break;
		}
		case 3: // advanceToTest
		{
			final GSAdvanceToTest _data = GSAdvanceToTestHelper.read(_input);
			_out = handler.createReply();
			advanceToTest(_data);
			break;
		}
		case 4: // testEnd
		{
			// The status structure precedes the data structure on the stream.
			final GSTestStatus _status = GSTestStatusHelper.read(_input);
			final GSDataReady _data = GSDataReadyHelper.read(_input);
			_out = handler.createReply();
			testEnd(_status, _data);
			break;
		}
		case 5: // connCheckStart
		{
			final GSStartConnCheck _data = GSStartConnCheckHelper.read(_input);
			_out = handler.createReply();
			connCheckStart(_data);
			break;
		}
		case 6: // connCheckUpdate
		{
			final int _level = _input.read_long();
			// The level is read before renderRequired, matching the caller's order.
			final boolean _renderRequired = _input.read_boolean();
			_out = handler.createReply();
			connCheckUpdate(_level, _renderRequired);
			break;
		}
		case 7: // connCheckComplete
		{
			// This operation has no arguments, so nothing is read from the stream.
			_out = handler.createReply();
			connCheckComplete();
			break;
		}
		case 8: // faultLocateFasStart
		{
			_out = handler.createReply();
			faultLocateFasStart();
			break;
		}
		case 9: // faultLocateFasComplete
		{
			_out = handler.createReply();
			faultLocateFasComplete();
			break;
		}
		case 10: // faultLocateSummary
		{
			final GSFlSummaryData _data = GSFlSummaryDataHelper.read(_input);
			_out = handler.createReply();
			faultLocateSummary(_data);
			break;
		}
		case 11: // autoModeComplete
		{
			final GSAutoModeComplete _data = GSAutoModeCompleteHelper.read(_input);
			_out = handler.createReply();
			autoModeComplete(_data);
			break;
		}
		case 12: // laserStatus
		{
			final boolean _laserOn = _input.read_boolean();
			_out = handler.createReply();
			laserStatus(_laserOn);
			break;
		}
		case 13: // rtAttenStart
		{
			_out = handler.createReply();
			rtAttenStart();
			break;
		}
		case 14: // rtAttenUpdate
		{
			final GSRtAttenUpdate _data = GSRtAttenUpdateHelper.read(_input);
			_out = handler.createReply();
			rtAttenUpdate(_data);
			break;
		}
		case 15: // rtAttenComplete
		{
			final GSRtAttenComplete _data = GSRtAttenCompleteHelper.read(_input);
			_out = handler.createReply();
			rtAttenComplete(_data);
			break;
		}
		case 16: // rtAttenCleared
		{
			_out = handler.createReply();
			rtAttenCleared();
			break;
		}
		case 17: // ltsData
		{
			final GSPMReading _reading = GSPMReadingHelper.read(_input);
			_out = handler.createReply();
			ltsData(_reading);
			break;
		}
		case 18: // vflStatus
		{
			// mode is read before secondsRemaining, so the two ints keep their meaning.
			final int _mode = _input.read_long();
			final int _secondsRemaining = _input.read_long();
			_out = handler.createReply();
			vflStatus(_mode, _secondsRemaining);
			break;
		}
		}
		// Never null here: every case assigns _out and an unknown name has already thrown.
		return _out;
	}

	/**
	 * poa and obj_id are ignored, so every object of this servant reports the same interfaces.
	 */
	public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] obj_id)
	{
		return ids;
	}
}
