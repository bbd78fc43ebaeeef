/*
 * Client-side proxy for the systemInterface object, using the same remote-or-local pattern as the
 * plugin stub. Each call builds a request, invokes it and reads the result, retrying after a
 * remarshal, or calls the colocated servant obtained through _servant_preinvoke. Unlike the plugin
 * stub, getSystemInfo maps one known repository id back to its checked getSystemInfoException,
 * decoded from the reply by its helper. Any other application exception becomes a
 * RuntimeException.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _systemInterfaceStub extends ObjectImpl implements systemInterface {
   private String[] ids = {
      /* Repository ID for the object interface: IDL + name + version number. */
      "IDL:com/telromex/cma5000/ont/ut/framework/systemInterface:1.0",

      /* The object implements the CORBA base class. */
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Interface type the local servant is checked against; loaded through loadClass only while the
    * cache field below is still null.
    */
   public static final java.lang.Class _opsClass =
      _systemInterfaceStub.systemInterfaceOperationsClass == null
         ? _systemInterfaceStub.systemInterfaceOperationsClass =
            _systemInterfaceStub.loadClass(
               "com.telromex.cma5000.ont.ut.framework.systemInterfaceOperations")
         : _systemInterfaceStub.systemInterfaceOperationsClass;

   static java.lang.Class systemInterfaceOperationsClass;

   public String[] _ids() { return ids;
}

 
 /**
  * Takes no arguments and reads a systemInfo struct from the reply through systemInfoHelper, which
  * must unmarshal the fields in the order the server wrote them.
  */
 public systemInfo getSystemInfo() throws  getSystemInfoException {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getSystemInfo", true);
                    _is = _invoke(_os);
                    systemInfo _result = systemInfoHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();

                    // Compares the full repository id. A match is rebuilt from the exception's own
                    // input stream and thrown as the declared checked exception, so callers can
                    // catch it by type.
                    if (_id.equals("IDL:com/telromex/cma5000/ont/ut/framework/getSystemInfoException:1.0"))
                    {
                        throw getSystemInfoExceptionHelper.read(_ax.getInputStream());
                    }

                    // Any other id is undeclared for this operation and surfaces only as its id
                    // inside a RuntimeException.
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getSystemInfo", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         // On this local path, servant exceptions, including getSystemInfoException, reach the
         // caller directly.
         systemInterfaceOperations _localServant = (systemInterfaceOperations)_so.servant;

         try {
                    systemInfo _result = _localServant.getSystemInfo();
                    return _result;

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * No arguments and no result; a normal return shows only that the call raised nothing.
  */
 public void updateSystemInfo() {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("updateSystemInfo", true);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("updateSystemInfo", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         systemInterfaceOperations _localServant = (systemInterfaceOperations)_so.servant;

         try {
                    _localServant.updateSystemInfo();


                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Sends no arguments and returns the single boolean from the reply, or the servant's value when
  * local.
  */
 public boolean getStatus() {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getStatus", true);
                    _is = _invoke(_os);
                    boolean _result = _is.read_boolean();
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getStatus", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         systemInterfaceOperations _localServant = (systemInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.getStatus();
                    return _result;

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
   /**
    * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing operations class fails
    * static initialization with an Error.
    */
   private static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
