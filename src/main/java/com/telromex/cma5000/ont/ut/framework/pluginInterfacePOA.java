/*
 * Server-side base for the plugin service. The ORB passes each request's operation name and
 * argument stream to _invoke. _invoke finds a case index in a static table, unmarshals the
 * arguments in wire order, opens the reply, calls the matching abstract operation and writes any
 * result into the reply. Concrete behaviour comes from a subclass or from pluginInterfacePOATie,
 * while _this and _all_interfaces give the ORB the object reference and the repository IDs.
 */
package com.telromex.cma5000.ont.ut.framework;

public abstract class pluginInterfacePOA extends org.omg.PortableServer.Servant
implements org.omg.CORBA.portable.InvokeHandler, pluginInterfaceOperations
{
	/**
	 * Holds ten name-to-index entries, filled once at class load and shared by all servants; an
	 * index only picks a case in _invoke's switch, so adding an operation needs both a new entry
	 * and a new case.
	 */
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "closeClient", new java.lang.Integer(0));
		m_opsHash.put ( "deallocate", new java.lang.Integer(1));
		m_opsHash.put ( "ping", new java.lang.Integer(2));
		m_opsHash.put ( "registerClient", new java.lang.Integer(3));
		m_opsHash.put ( "copyJackFile", new java.lang.Integer(4));
		m_opsHash.put ( "allocate", new java.lang.Integer(5));
		m_opsHash.put ( "createJackProcess", new java.lang.Integer(6));
		m_opsHash.put ( "lock", new java.lang.Integer(7));
		m_opsHash.put ( "closeJackProcess", new java.lang.Integer(8));
		m_opsHash.put ( "unlock", new java.lang.Integer(9));
	}
	/**
	 * Returned by _all_interfaces whatever POA or object ID is passed; the first entry is the ID
	 * that narrow checks.
	 */
	private String[] ids = {"IDL:com/telromex/cma5000/ont/ut/framework/pluginInterface:1.0", "IDL:omg.org/CORBA/Object:1.0"};
	/**
	 * Obtains this servant's reference through _this_object and narrows it to pluginInterface; the
	 * ORB-taking form does the same through the given ORB.
	 */
	public pluginInterface _this()
	{
		return pluginInterfaceHelper.narrow(_this_object());
	}
	public pluginInterface _this(org.omg.CORBA.ORB orb)
	{
		return pluginInterfaceHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke ( final String method, final org.omg.CORBA.portable.InputStream _input,
			final org.omg.CORBA.portable.ResponseHandler handler )
	throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// quick lookup of operation
		final java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
		// An unknown operation name raises BAD_OPERATION before any argument is read.
		if ( null == opsIndex )
		{
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		}
								
		switch ( opsIndex.intValue() )
		{
		case 0: // closeClient
		{
			// Arguments must be read in the order the request carries them, because the stream is
			// positional and a different order would hand wrong values to the operation.
			final int clientID = _input.read_long();
			
			_out = handler.createReply();
			
			closeClient(clientID);
			break;
		}
		
		case 1: // deallocate
		{
			final int _clientID = _input.read_long();
			// The second int is passed as the bus parameter of deallocate; lock and allocate read
			// the same three ints in the same order.
			final int _sbdf = _input.read_long();
			final int _pluginId = _input.read_long();
			
			// Void operations write nothing after creating the reply, so the caller receives an
			// empty reply.
			_out = handler.createReply();
			
			deallocate(_clientID, _sbdf, _pluginId);
			break;
		}
		
		case 2: // ping
		{
			
			_out = handler.createReply();
			
			ping();
			break;
		}
		
		case 3: // registerClient
		{
			// The callback reference is unmarshalled and narrowed by
			// pluginCallbackInterfaceHelper.read, so it arrives as null, a local object or a stub.
			final pluginCallbackInterface _cb = pluginCallbackInterfaceHelper.read ( _input);
			
			_out = handler.createReply();
			// The int returned by registerClient becomes the whole reply body.
			_out.write_long(registerClient(_cb));
			break;
		}
		
		case 4: // copyJackFile
		{
			final int clientID = _input.read_long();
			// The two strings follow the client ID in order: source first, then destination.
			final java.lang.String source = _input.read_string();
			final java.lang.String destination = _input.read_string();
			
			_out = handler.createReply();
			_out.write_boolean(copyJackFile(clientID, source, destination));
			break;
		}
		
		case 5: // allocate
		{
			final int _clientID = _input.read_long();
			final int _sbdf = _input.read_long();
			final int _pluginId = _input.read_long();
			
			_out = handler.createReply();
			// The reply carries only the boolean that allocate returns.
			_out.write_boolean(allocate(_clientID, _sbdf, _pluginId));
			break;
		}
		
		case 6: // createJackProcess
		{
			final int clientID = _input.read_long();
			final java.lang.String pathHelloWorld = _input.read_string();
			final java.lang.String parameter = _input.read_string();
			
			_out = handler.createReply();
			// The int returned by createJackProcess becomes the reply body.
			_out.write_long(createJackProcess(clientID, pathHelloWorld, parameter));
			break;
		}
		
		case 7: // lock
		{
			final int _clientID = _input.read_long();
			final int _sbdf = _input.read_long();
			final int _pluginId = _input.read_long();
			
			_out = handler.createReply();
			_out.write_boolean(lock(_clientID, _sbdf, _pluginId));
			break;
		}
		
		case 8: // closeJackProcess
		{
			// The client ID comes before the process ID on the wire.
			final int clientID = _input.read_long();
			final int processId = _input.read_long();
			
			_out = handler.createReply();
			
			closeJackProcess(clientID, processId);
			break;
		}
		
		case 9: // unlock
		{
			// unlock reads only a client ID, unlike lock, which also reads bus and plugin ID.
			final int _clientID = _input.read_long();
			
			_out = handler.createReply();
			
			unlock(_clientID);
			break;
		}
		
				}
		
		// Every table index has a case that assigns _out from handler.createReply(), and an
		// unmatched name has already thrown.
		return _out;
	}
	
	public String[] _all_interfaces(final org.omg.PortableServer.POA poa, final byte[] obj_id)
	{
		return ids;
	}
}
