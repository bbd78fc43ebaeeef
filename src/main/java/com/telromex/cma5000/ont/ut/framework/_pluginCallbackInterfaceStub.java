package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client proxy for the plugin callback, used by the platform to check that the program is alive.
 */
public class _pluginCallbackInterfaceStub extends ObjectImpl implements pluginCallbackInterface {
   private String[] ids = {
      /* Repository ID for the object interface: IDL + name + version number. */
      "IDL:com/telromex/cma5000/ont/ut/framework/pluginCallbackInterface:1.0",

      /* The object implements the CORBA base class. */
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Loaded once at class initialization; a missing pluginCallbackInterfaceOperations fails loading of
    * this stub.
    */
   public static final java.lang.Class _opsClass =
      _pluginCallbackInterfaceStub.pluginCallbackInterfaceOperationsClass == null
         ? _pluginCallbackInterfaceStub.pluginCallbackInterfaceOperationsClass =
            _pluginCallbackInterfaceStub.loadClass(
               "com.telromex.cma5000.ont.ut.framework.pluginCallbackInterfaceOperations")
         : _pluginCallbackInterfaceStub.pluginCallbackInterfaceOperationsClass;

   static java.lang.Class pluginCallbackInterfaceOperationsClass;

   public String[] _ids() { return ids;
}

 public void ping() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("ping", true);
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
         ServantObject _so = _servant_preinvoke("ping", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginCallbackInterfaceOperations _localServant = (pluginCallbackInterfaceOperations)_so.servant;

         try {
                    _localServant.ping();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

   private static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
