/*
 * Server-side skeleton for the discovery interface. The ORB calls _invoke with an operation name,
 * and a static table maps that name to a case. Each case reads the request's arguments, calls the
 * matching discoveryOperations method that a subclass implements, and writes the result into a
 * reply. Only getPluginData can answer with a user exception. The _this methods narrow the
 * servant's object reference to discovery.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class discoveryPOA
    extends Servant
    implements InvokeHandler, discoveryOperations
{
    /**
     * Repository ids returned by _all_interfaces: the discovery interface first, then the base
     * CORBA Object.
     */
    private String[] ids = {"IDL:com/telromex/cma5000/ont/ut/framework/discovery:1.0", "IDL:omg.org/CORBA/Object:1.0"};
    public discovery _this()
    {
        return discoveryHelper.narrow(_this_object());
    }

    public discovery _this(org.omg.CORBA.ORB orb)
    {
        return discoveryHelper.narrow(_this_object(orb));
    }

    /**
     * Maps each operation name, exactly as it arrives in a request, to its case number in _invoke;
     * a new operation needs both an entry here and a matching case.
     */
    private static final Hashtable m_opsHash = new Hashtable();

    static
    {
        m_opsHash.put ( "getPluginData", new Integer(0));
        m_opsHash.put ( "getBayAdapterData", new Integer(1));
        m_opsHash.put ( "getMainBoardData", new Integer(2));
        m_opsHash.put ( "getCount", new Integer(3));
        m_opsHash.put ( "readPowerSupplyData", new Integer(4));
        m_opsHash.put ( "restartGroupServer", new Integer(5));
        m_opsHash.put ( "getPowerSupplyData", new Integer(6));
        m_opsHash.put ( "getFileVersionInfo", new Integer(7));
        m_opsHash.put ( "readBayAdapterData", new Integer(8));
        m_opsHash.put ( "isComplete", new Integer(9));
        m_opsHash.put ( "getIDLRevision", new Integer(10));
        m_opsHash.put ( "readMainBoardData", new Integer(11));
    }

    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
        throws SystemException
    {
        OutputStream _out = null;
        Integer opsIndex = (Integer)m_opsHash.get ( method );
        // Names missing from the table are refused with BAD_OPERATION before anything is read from
        // the input.
        if ( null == opsIndex )
            throw new BAD_OPERATION(method + " not found");

        switch ( opsIndex.intValue() )
        {
            case 0: // getPluginData
            {
                try
                {
                    // The argument is read before the reply is created; read_long yields a 32-bit
                    // int, which matches serverID.
                    int _arg0=_input.read_long();
                    _out = handler.createReply();
                    pluginDataHelper.write(_out,getPluginData(_arg0));
                }
                catch (discoveryException _ex0)
                {
                    // A discoveryException from getPluginData becomes an exception reply that
                    // carries its repository id and reason in place of a normal result.
                    _out = handler.createExceptionReply();
                    discoveryExceptionHelper.write(_out,_ex0);
                }
                break;
            }

            case 1: // getBayAdapterData
            {
                _out = handler.createReply();
                bayAdapterDataHelper.write(_out,getBayAdapterData());
                break;
            }

            case 2: // getMainBoardData
            {
                _out = handler.createReply();
                MainBoardDataHelper.write(_out,getMainBoardData());
                break;
            }

            case 3: // getCount
            {
                _out = handler.createReply();
                _out.write_long(getCount());
                break;
            }

            case 4: // readPowerSupplyData
            {
                _out = handler.createReply();
                // Byte arrays are written as an unbounded sequence; the same helper serves all
                // three raw data reads.
                UnboundedByteSeqHelper.write(_out,readPowerSupplyData());
                break;
            }

            case 5: // restartGroupServer
            {
                // Same read-then-reply order as getPluginData, but nothing is caught here, so any
                // exception from restartGroupServer propagates out of _invoke.
                int _arg0=_input.read_long();
                _out = handler.createReply();
                UnboundedLongSeqHelper.write(_out,restartGroupServer(_arg0));
                break;
            }

            case 6: // getPowerSupplyData
            {
                _out = handler.createReply();
                PowerSupplyDataHelper.write(_out,getPowerSupplyData());
                break;
            }

            case 7: // getFileVersionInfo
            {
                String _arg0=_input.read_string();
                _out = handler.createReply();
                VersionInfoHelper.write(_out,getFileVersionInfo(_arg0));
                break;
            }

            case 8: // readBayAdapterData
            {
                _out = handler.createReply();
                UnboundedByteSeqHelper.write(_out,readBayAdapterData());
                break;
            }

            case 9: // isComplete
            {
                _out = handler.createReply();
                PluginDiscoveryHelper.write(_out,isComplete());
                break;
            }

            case 10: // getIDLRevision
            {
                _out = handler.createReply();
                _out.write_long(getIDLRevision());
                break;
            }

            case 11: // readMainBoardData
            {
                _out = handler.createReply();
                UnboundedByteSeqHelper.write(_out,readMainBoardData());
                break;
            }
        }

        // Every name in the table has a case, so a name that passed the lookup always leaves _out
        // set.
        return _out;
    }

    public String[] _all_interfaces(POA poa, byte[] obj_id)
    {
        return ids;
    }
}
