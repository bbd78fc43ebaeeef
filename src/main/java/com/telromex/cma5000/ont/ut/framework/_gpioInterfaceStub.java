/*
 * Client-side proxy for a gpioInterface object: it registers and closes a callback client, answers
 * hardware and power queries, and gets and sets brightness and volume. Each operation method loops
 * while _is_local() is false, writing the operation name and arguments into a request that expects
 * a reply, invoking it, reading any result and releasing the reply, and rebuilding the request
 * after a RemarshalException. For a collocated target it calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke. registerClient returns an int, and closeClient later
 * takes an int client id.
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
 * Client proxy for the gpio interface of the platform (battery, power, brightness and volume).
 */
public class _gpioInterfaceStub extends ObjectImpl implements gpioInterface {
   /**
    * The array order puts the gpioInterface id ahead of the CORBA Object id. _ids() hands out this
    * array itself rather than a copy.
    */
   private String[] ids = {
      /* Repository ID for the object interface: IDL + name + version number. */
      "IDL:com/telromex/cma5000/ont/ut/framework/gpioInterface:1.0",

      /* The object implements the CORBA base class. */
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Loaded once at class initialization; a missing gpioInterfaceOperations fails loading of
    * this stub.
    */
   public static final java.lang.Class _opsClass =
      _gpioInterfaceStub.gpioInterfaceOperationsClass == null
         ? _gpioInterfaceStub.gpioInterfaceOperationsClass =
            _gpioInterfaceStub.loadClass(
               "com.telromex.cma5000.ont.ut.framework.gpioInterfaceOperations")
         : _gpioInterfaceStub.gpioInterfaceOperationsClass;

   /**
    * Holds the value set as a side effect of the _opsClass initializer. It must keep no
    * initializer of its own, or text-order static initialization would overwrite the loaded class.
    */
   static java.lang.Class gpioInterfaceOperationsClass;

   public String[] _ids() { return ids;
}

 /**
  * Sends a callback object reference and returns the int from the reply. The stub keeps nothing
  * about the registration, so the caller must hold that int for any later closeClient.
  */
 public int registerClient(gpioCallbackInterface cb) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         // Stays null if _invoke throws, and _releaseReply in finally then gets null.
         InputStream _is = null;

         try {
                    OutputStream _os = _request("registerClient", true);
                    // On the remote path, gpioCallbackInterfaceHelper marshals cb as an object
                    // reference the receiver can call back through. The local path below passes
                    // the same Java object unchanged.
                    gpioCallbackInterfaceHelper.write(_os, cb);
                    // All arguments must be written before this call, because _invoke sends the
                    // request as it stands and returns the reply stream positioned at the result.
                    _is = _invoke(_os);
                    // A CORBA long is 32 bits and maps to Java int. It is read inside try because
                    // the finally block releases the reply, and the stream is not to be read after
                    // that.
                    int _result = _is.read_long();
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    // No user exceptions are declared for this operation, so the repository id is
                    // the only detail kept in the RuntimeException.
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         // Reached once _is_local() is true. The ORB uses _opsClass to check that the collocated
         // servant implements gpioInterfaceOperations.
         ServantObject _so = _servant_preinvoke("registerClient", _opsClass);

         // UNKNOWN is an unchecked CORBA system exception, so callers receive it without any
         // throws clause.
         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    // Local dispatch does no marshalling: cb goes to the servant as the same
                    // object, and the servant's int comes back unchanged.
                    int _result = _localServant.registerClient(cb);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void closeClient(int clientID) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("closeClient", true);
                    // clientID goes out as a 32-bit CORBA long. For example, 7 is written as the
                    // long 7 and read back as int 7 on the receiving side.
                    _os.write_long(clientID);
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
         ServantObject _so = _servant_preinvoke("closeClient", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    _localServant.closeClient(clientID);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public boolean isJackLocal(String hostname) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("isJackLocal", true);
                    // hostname is marshalled as a CORBA string, and the reply carries a single
                    // boolean.
                    _os.write_string(hostname);
                    _is = _invoke(_os);
                    // Decoding happens before the finally block runs, so the reply is released
                    // after the result is read, even if decoding throws.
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
         ServantObject _so = _servant_preinvoke("isJackLocal", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.isJackLocal(hostname);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 /**
  * A query without arguments: the request holds only the operation header, and the reply holds one
  * boolean.
  */
 public boolean hasJackFloppyDrive() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    // The operation name must match the server's name exactly, because the ORB
                    // dispatches on this string.
                    OutputStream _os = _request("hasJackFloppyDrive", true);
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
         ServantObject _so = _servant_preinvoke("hasJackFloppyDrive", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.hasJackFloppyDrive();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public boolean hasJackCdDrive() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("hasJackCdDrive", true);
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
         ServantObject _so = _servant_preinvoke("hasJackCdDrive", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.hasJackCdDrive();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public String getXilinxRev() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getXilinxRev", true);
                    _is = _invoke(_os);
                    // read_string decodes the CORBA string from the reply into a new Java String
                    // before the reply is released.
                    String _result = _is.read_string();
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getXilinxRev", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    // On the local path the servant's String object is returned directly.
                    String _result = _localServant.getXilinxRev();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public String getPicRev() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getPicRev", true);
                    _is = _invoke(_os);
                    String _result = _is.read_string();
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getPicRev", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    String _result = _localServant.getPicRev();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 /**
  * No value is cached here, so each call makes one round trip or one servant call.
  */
 public boolean isExternalPower() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("isExternalPower", true);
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
         ServantObject _so = _servant_preinvoke("isExternalPower", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.isExternalPower();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public BatteryData[] getBatteryData() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getBatteryData", true);
                    _is = _invoke(_os);
                    // UnboundedBatteryDataSeqHelper must read exactly the layout the server's
                    // helper writes. Client and server therefore need the same BatteryData
                    // definition.
                    BatteryData[] _result = UnboundedBatteryDataSeqHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getBatteryData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    // Locally this is the servant's own array, so a caller that changes its
                    // elements reaches data the servant still refers to. Remotely the array is
                    // built from the reply.
                    BatteryData[] _result = _localServant.getBatteryData();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void setPowerOptions(PowerOptions options) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("setPowerOptions", true);
                    // PowerOptionsHelper writes the whole options value before _invoke. On the
                    // local path the servant receives the caller's object itself.
                    PowerOptionsHelper.write(_os, options);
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
         ServantObject _so = _servant_preinvoke("setPowerOptions", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    _localServant.setPowerOptions(options);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void enablePowerKey(boolean enable) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("enablePowerKey", true);
                    // CDR encodes a boolean as one octet, 1 for true and 0 for false.
                    _os.write_boolean(enable);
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
         ServantObject _so = _servant_preinvoke("enablePowerKey", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    _localServant.enablePowerKey(enable);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 /**
  * isIRDA and setIRDA are separate round trips, and the stub keeps no copy of the flag. A read
  * after a set asks the target again.
  */
 public boolean isIRDA() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("isIRDA", true);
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
         ServantObject _so = _servant_preinvoke("isIRDA", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.isIRDA();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void setIRDA(boolean bFlag) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("setIRDA", true);
                    // bFlag is sent as one boolean, and there is no result to read.
                    _os.write_boolean(bFlag);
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
         ServantObject _so = _servant_preinvoke("setIRDA", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    _localServant.setIRDA(bFlag);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public int[] getBrightnessSettings() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getBrightnessSettings", true);
                    _is = _invoke(_os);
                    // UnboundedLongArrayHelper decodes a sequence of CORBA longs into int[].
                    // getVolumeSettings uses the same helper and so the same wire form.
                    int[] _result = UnboundedLongArrayHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getBrightnessSettings", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    int[] _result = _localServant.getBrightnessSettings();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public int getCurrentBrightness() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getCurrentBrightness", true);
                    _is = _invoke(_os);
                    // The level comes back as a raw 32-bit value with no range check in the stub.
                    int _result = _is.read_long();
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getCurrentBrightness", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    int _result = _localServant.getCurrentBrightness();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void setBrightness(int value) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("setBrightness", true);
                    // value is written unchecked: negative numbers or numbers outside the list
                    // from getBrightnessSettings are sent as they are, and range handling is left
                    // to the receiving side.
                    _os.write_long(value);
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
         ServantObject _so = _servant_preinvoke("setBrightness", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    _localServant.setBrightness(value);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public int[] getVolumeSettings() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getVolumeSettings", true);
                    _is = _invoke(_os);
                    // Same decoding as getBrightnessSettings: a sequence of longs becomes an
                    // int[].
                    int[] _result = UnboundedLongArrayHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getVolumeSettings", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    int[] _result = _localServant.getVolumeSettings();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public int getCurrentVolume() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getCurrentVolume", true);
                    _is = _invoke(_os);
                    // As in getCurrentBrightness, the reply's single long becomes the return value
                    // unchanged.
                    int _result = _is.read_long();
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getCurrentVolume", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    int _result = _localServant.getCurrentVolume();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public void setVolume(int value) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("setVolume", true);
                    // Mirrors setBrightness. For example, setVolume(5) writes the long 5 remotely,
                    // or calls the servant with 5 locally.
                    _os.write_long(value);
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
         ServantObject _so = _servant_preinvoke("setVolume", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         gpioInterfaceOperations _localServant = (gpioInterfaceOperations)_so.servant;

         try {
                    _localServant.setVolume(value);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

   private static java.lang.Class loadClass(String className) {
      try {
         // Class.forName(String) resolves the name through the class loader that defined this
         // stub. The operations class must therefore be visible to that loader, or static
         // initialization fails with NoClassDefFoundError.
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
