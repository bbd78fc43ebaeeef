/*
 * Server-side skeleton that takes CORBA requests by operation name and hands them to the abstract
 * systemInterfaceOperations methods that a subclass or tie supplies. A request enters through
 * _invoke. It looks the name up in the shared static operation table, calls the matching method,
 * and marshals the result, or the declared exception, into a stream that the ResponseHandler
 * creates. _all_interfaces and _this bind a servant to the systemInterface repository ID.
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

public abstract class systemInterfacePOA extends Servant
    implements InvokeHandler, systemInterfaceOperations {
    /**
     * Maps each operation name to a case label in _invoke's switch, so keys and labels must change
     * together. It is shared by all servants and filled once when the class loads.
     */
    private static final Hashtable m_opsHash = new Hashtable();

    static {
        m_opsHash.put("getSystemInfo", new Integer(0));
        m_opsHash.put("updateSystemInfo", new Integer(1));
        m_opsHash.put("getStatus", new Integer(2));
    }

    /**
     * Repository IDs reported by _all_interfaces, with the interface's own ID before the base
     * Object ID.
     */
    private String[] ids = {
        "IDL:com/telromex/cma5000/ont/ut/framework/systemInterface:1.0",
        "IDL:omg.org/CORBA/Object:1.0"
    };

    public systemInterface _this() {
        return systemInterfaceHelper.narrow(_this_object());
    }

    public systemInterface _this(org.omg.CORBA.ORB orb) {
        return systemInterfaceHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream _input,
        ResponseHandler handler) throws SystemException {
        OutputStream _out = null;

        // An unknown or misspelled operation name returns null here and is rejected before the
        // switch, so the switch only ever sees 0, 1 or 2.
        Integer opsIndex = (Integer) m_opsHash.get(method);

        if (null == opsIndex) {
            throw new BAD_OPERATION(method + " not found");
        }

        switch (opsIndex.intValue()) {
        case 0: // getSystemInfo
            try {
                // The normal reply is created before the call. If getSystemInfoException is
                // thrown, that stream is dropped and an exception reply is written instead.
                _out = handler.createReply();
                systemInfoHelper.write(_out, getSystemInfo());
            } catch (getSystemInfoException _ex0) {
                _out = handler.createExceptionReply();
                getSystemInfoExceptionHelper.write(_out, _ex0);
            }

            break;

        case 1: // updateSystemInfo
            // updateSystemInfo returns nothing, so the reply stream carries no body.
            _out = handler.createReply();
            updateSystemInfo();

            break;

        case 2: // getStatus
            _out = handler.createReply();
            _out.write_boolean(getStatus());

            break;

        }

        return _out;
    }

    public String[] _all_interfaces(POA poa, byte[] obj_id) {
        return ids;
    }
}
