/*
 * Forwards five void notifications to a gpioCallbackInterface object, two of which carry a
 * boolean. Each operation method loops while _is_local() is false: it writes the operation name
 * and any argument into a request that expects a reply, invokes it and releases the reply, and
 * starts over after a RemarshalException. Once the target is collocated, it gets the servant with
 * _servant_preinvoke, calls the matching gpioCallbackInterfaceOperations method directly and
 * releases the servant with _servant_postinvoke. The methods share the ids array and the
 * operations class loaded during static initialization.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client proxy for the gpio callbacks, used by the platform to call the program back.
 */
public class _gpioCallbackInterfaceStub extends ObjectImpl implements gpioCallbackInterface {
   /**
    * The interface id comes first and the CORBA Object id second. _ids() returns this array
    * itself, so a caller that edits an entry changes the ids this stub reports.
    */
   private String[] ids = {
      /* Repository ID for the object interface: IDL + name + version number. */
      "IDL:com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface:1.0",

      /* The object implements the CORBA base class. */
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Loaded once at class initialization; a missing gpioCallbackInterfaceOperations fails loading of
    * this stub.
    */
   public static final java.lang.Class _opsClass =
      _gpioCallbackInterfaceStub.gpioCallbackInterfaceOperationsClass == null
         ? _gpioCallbackInterfaceStub.gpioCallbackInterfaceOperationsClass =
            _gpioCallbackInterfaceStub.loadClass(
               "com.telromex.cma5000.ont.ut.framework.gpioCallbackInterfaceOperations")
         : _gpioCallbackInterfaceStub.gpioCallbackInterfaceOperationsClass;

   /**
    * Only the _opsClass initializer writes this cache. Static initializers run in text order, so
    * an explicit initializer added here would run after _opsClass and overwrite the class it
    * stored.
    */
   static java.lang.Class gpioCallbackInterfaceOperationsClass;

   public String[] _ids() { return ids;
}

 public void lowPower() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         // Stays null until _invoke returns, so the finally block can release whatever reply
         // exists, or none.
         InputStream _is = null;

         try {
                    // Passing true asks for a response, so the caller blocks until the target has
                    // handled the notification.
                    OutputStream _os = _request("lowPower", true);
                    // After a RemarshalException the empty catch lets the while loop check
                    // _is_local() again and build a new request. A target that has become
                    // collocated is then served by the direct path below.
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    // The operation declares no user exception, so an ApplicationException is
                    // reported only through its repository id inside an unchecked
                    // RuntimeException.
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         // This point is reached only after _is_local() returns true. _opsClass tells the ORB
         // which operations type the collocated servant must implement.
         ServantObject _so = _servant_preinvoke("lowPower", _opsClass);

         // When the ORB declines direct dispatch, the call fails with a CORBA system exception
         // instead of trying remote marshalling again.
         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioCallbackInterfaceOperations _localServant = (gpioCallbackInterfaceOperations)_so.servant;

         try {
                    _localServant.lowPower();
                    return;
                } finally {
                    // Every successful _servant_preinvoke needs this matching call, including when
                    // the servant throws, which is why it sits in finally.
                    _servant_postinvoke(_so);
                }
   }

 public void batteryStateChange() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("batteryStateChange", true);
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
         ServantObject _so = _servant_preinvoke("batteryStateChange", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioCallbackInterfaceOperations _localServant = (gpioCallbackInterfaceOperations)_so.servant;

         try {
                    _localServant.batteryStateChange();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void keyboardStatus(boolean bPresent) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("keyboardStatus", true);
                    // The boolean is written after the request header and before _invoke. On the
                    // local path the same value goes straight to the servant.
                    _os.write_boolean(bPresent);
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
         ServantObject _so = _servant_preinvoke("keyboardStatus", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioCallbackInterfaceOperations _localServant = (gpioCallbackInterfaceOperations)_so.servant;

         try {
                    _localServant.keyboardStatus(bPresent);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void externalPowerStateChange() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("externalPowerStateChange", true);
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
         ServantObject _so = _servant_preinvoke("externalPowerStateChange", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioCallbackInterfaceOperations _localServant = (gpioCallbackInterfaceOperations)_so.servant;

         try {
                    _localServant.externalPowerStateChange();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void powerDown(boolean bPowerKey) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("powerDown", true);
                    // The argument order in the request body must match the order in which the
                    // receiving skeleton reads it.
                    _os.write_boolean(bPowerKey);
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
         ServantObject _so = _servant_preinvoke("powerDown", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioCallbackInterfaceOperations _localServant = (gpioCallbackInterfaceOperations)_so.servant;

         try {
                    _localServant.powerDown(bPowerKey);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

   /**
    * Turns the checked ClassNotFoundException into an Error so it can leave the static field
    * initializer. Being an Error, it is thrown as is rather than wrapped in
    * ExceptionInInitializerError, and the stub class then fails to initialize.
    */
   private static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
