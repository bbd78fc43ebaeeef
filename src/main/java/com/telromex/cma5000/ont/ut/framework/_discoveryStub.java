/*
 * Calls the operations of a discovery object either over the ORB or directly on an in-process
 * servant. While _is_local() is false, each method builds a request, writes its arguments in
 * declaration order, invokes it and decodes the reply with the matching helper, and loops again
 * when the ORB asks for a remarshal. When the object is local the loop is skipped and the call
 * goes to the servant returned by _servant_preinvoke for the shared _opsClass; each non-null
 * lookup is closed by _servant_postinvoke in a finally block. Sequence results come from
 * UnboundedLongSeqHelper and UnboundedByteSeqHelper, which read a count and then that many
 * elements.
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
 * Client proxy for the discovery interface of the platform, with the same remote/local dispatch as the plugin stub.
 */
public class _discoveryStub extends ObjectImpl implements discovery {
   /**
    * Repository ids this proxy reports through _ids(), most specific first: the discovery
    * interface, then the base CORBA Object.
    */
   private String[] ids = {
      /* Repository ID for the object interface: IDL + name + version number. */
      "IDL:com/telromex/cma5000/ont/ut/framework/discovery:1.0",

      /* The object implements the CORBA base class. */
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Loaded once at class initialization; a missing discoveryOperations fails loading of
    * this stub.
    */
   public static final java.lang.Class _opsClass =
      _discoveryStub.discoveryOperationsClass == null
         ? _discoveryStub.discoveryOperationsClass =
            _discoveryStub.loadClass(
               "com.telromex.cma5000.ont.ut.framework.discoveryOperations")
         : _discoveryStub.discoveryOperationsClass;

   /**
    * In this class it is read and written only by the _opsClass initializer. It has no initializer
    * of its own, so it is still null when that initializer runs, and loadClass is called during
    * class initialization.
    */
   static java.lang.Class discoveryOperationsClass;

   /**
    * Hands out the field itself, so a caller that writes into the returned array changes the ids
    * that every later call reports.
    */
   public String[] _ids() { return ids;
}

 /**
  * Takes no arguments, so the request carries only the operation name and the reply is a single
  * CORBA long read as an int.
  */
 public int getIDLRevision() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    // The second argument asks for a reply; arguments, if any, are written into
                    // the returned stream before _invoke sends it.
                    OutputStream _os = _request("getIDLRevision", true);
                    // _invoke waits for the reply. A declared user exception arrives as
                    // ApplicationException and a request to resend arrives as RemarshalException,
                    // whose empty catch starts another pass of the loop.
                    _is = _invoke(_os);
                    int _result = _is.read_long();
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    // This operation declares no exceptions, so any application exception id
                    // becomes an unchecked RuntimeException naming that id.
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    // Runs on return, on throw and on the remarshal path, so each attempt gives
                    // its reply stream back before the next attempt or before leaving the method.
                    // _is is still null if the failure came before _invoke returned.
                    _releaseReply(_is);
                }
      }
         // Reached only when _is_local() is true; _servant_preinvoke looks up the in-process
         // servant for the expected type _opsClass and returns null when it cannot be used for
         // this call.
         ServantObject _so = _servant_preinvoke("getIDLRevision", _opsClass);

         // A null lookup leaves no servant to call, so the call fails with the system exception
         // UNKNOWN instead of falling back to the remote path.
         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         // The cast relies on the lookup having been made with _opsClass, the discoveryOperations
         // class.
         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    int _result = _localServant.getIDLRevision();
                    return _result;
                } finally {
                    // Pairs with the successful preinvoke above and runs even if the servant
                    // throws, so every successful preinvoke is matched by exactly one postinvoke.
                    _servant_postinvoke(_so);
                }
   }

 public PluginDiscovery isComplete() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("isComplete", true);
                    _is = _invoke(_os);
                    PluginDiscovery _result = PluginDiscoveryHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("isComplete", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    PluginDiscovery _result = _localServant.isComplete();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 /**
  * Takes no arguments; as in getIDLRevision, the reply is one long read as an int.
  */
 public int getCount() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getCount", true);
                    _is = _invoke(_os);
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
         ServantObject _so = _servant_preinvoke("getCount", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    int _result = _localServant.getCount();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 /**
  * The only operation here with a declared user exception, so it is the only one whose
  * ApplicationException handler can rethrow a checked exception.
  */
 public pluginData getPluginData(int serverID) throws discoveryException {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getPluginData", true);
                    // The server id is the only argument. It must be written after _request and
                    // before _invoke, as a 32-bit long.
                    _os.write_long(serverID);
                    _is = _invoke(_os);
                    pluginData _result = pluginDataHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();

                    // The repository id from the reply decides the case. Only the
                    // discoveryException id is decoded, and the string must match the id the
                    // server sends exactly.
                    if (_id.equals("IDL:com/telromex/cma5000/ont/ut/framework/discoveryException:1.0"))
                    {
                        // Decodes the exception from the reply stream carried by the
                        // ApplicationException and throws it as the checked discoveryException the
                        // method declares; the finally block still releases the reply.
                        throw discoveryExceptionHelper.read(_ax.getInputStream());
                    }
                    // Any other id falls through to an unchecked RuntimeException naming it.
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getPluginData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    // On the local path nothing is caught, so a discoveryException thrown by the
                    // servant reaches the caller unchanged, as on the remote path.
                    pluginData _result = _localServant.getPluginData(serverID);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public int[] restartGroupServer(int SBDF) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("restartGroupServer", true);
                    // SBDF goes on the wire as a 32-bit long, so the full int range passes
                    // unchanged.
                    _os.write_long(SBDF);
                    _is = _invoke(_os);
                    // UnboundedLongSeqHelper reads a count and then that many longs. A reply count
                    // of 3 gives an int[3]; a count of 0 gives an empty array, not null.
                    int[] _result = UnboundedLongSeqHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("restartGroupServer", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    // The servant's array is handed back directly, without the count-and-elements
                    // encoding of the remote path.
                    int[] _result = _localServant.restartGroupServer(SBDF);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public bayAdapterData getBayAdapterData() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getBayAdapterData", true);
                    _is = _invoke(_os);
                    bayAdapterData _result = bayAdapterDataHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getBayAdapterData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    bayAdapterData _result = _localServant.getBayAdapterData();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public MainBoardData getMainBoardData() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getMainBoardData", true);
                    _is = _invoke(_os);
                    MainBoardData _result = MainBoardDataHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getMainBoardData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    MainBoardData _result = _localServant.getMainBoardData();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public PowerSupplyData getPowerSupplyData() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getPowerSupplyData", true);
                    _is = _invoke(_os);
                    PowerSupplyData _result = PowerSupplyDataHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getPowerSupplyData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    PowerSupplyData _result = _localServant.getPowerSupplyData();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public byte[] readBayAdapterData() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("readBayAdapterData", true);
                    _is = _invoke(_os);
                    // The byte sequence is read as a count followed by octets; for example, a
                    // count of 256 yields a byte[256] filled by one read_octet_array call.
                    byte[] _result = UnboundedByteSeqHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("readBayAdapterData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    byte[] _result = _localServant.readBayAdapterData();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public byte[] readMainBoardData() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("readMainBoardData", true);
                    _is = _invoke(_os);
                    // Same decoding as readBayAdapterData; only the operation name sent in the
                    // request differs.
                    byte[] _result = UnboundedByteSeqHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("readMainBoardData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    byte[] _result = _localServant.readMainBoardData();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public byte[] readPowerSupplyData() {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("readPowerSupplyData", true);
                    _is = _invoke(_os);
                    byte[] _result = UnboundedByteSeqHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("readPowerSupplyData", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    byte[] _result = _localServant.readPowerSupplyData();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

 public VersionInfo getFileVersionInfo(String filename) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("getFileVersionInfo", true);
                    // The file name is written as a CORBA string and is the only argument of this
                    // operation.
                    _os.write_string(filename);
                    _is = _invoke(_os);
                    // VersionInfoHelper decodes the reply body from the same stream into a
                    // VersionInfo.
                    VersionInfo _result = VersionInfoHelper.read(_is);
                    return _result;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    _releaseReply(_is);
                }
      }
         ServantObject _so = _servant_preinvoke("getFileVersionInfo", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         discoveryOperations _localServant = (discoveryOperations)_so.servant;

         try {
                    VersionInfo _result = _localServant.getFileVersionInfo(filename);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
   }

   /**
    * Used from a static field initializer, which cannot throw a checked exception, so
    * ClassNotFoundException becomes the unchecked NoClassDefFoundError carrying the same message,
    * and initialization of this stub then fails.
    */
   private static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
