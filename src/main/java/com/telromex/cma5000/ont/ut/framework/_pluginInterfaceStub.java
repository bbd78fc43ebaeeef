/*
 * Client-side proxy for the pluginInterface object, built on the CORBA portable stub API. Every
 * operation follows one pattern: while the reference is not colocated, it writes the operation
 * name and its arguments in a fixed order into a request, invokes it, reads any result from the
 * reply and releases the reply. When the reference is local, it instead gets the servant through
 * _servant_preinvoke, checked against _opsClass, and calls the same method directly. Application
 * exceptions from the remote side become a RuntimeException that carries only the exception's
 * repository id.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _pluginInterfaceStub extends ObjectImpl implements pluginInterface {
   /**
    * Returned by _ids(); the specific interface id comes before the generic CORBA base id.
    */
   private String[] ids = {
      /* Repository ID for the object interface: IDL + name + version number. */
      "IDL:com/telromex/cma5000/ont/ut/framework/pluginInterface:1.0",
      /* The object implements the CORBA base class. */
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Interface type that _servant_preinvoke checks the colocated servant against in every local
    * call. The conditional assigns the cache field when it is still null, so loadClass runs only
    * on that first evaluation during class initialization.
    */
   public static final java.lang.Class _opsClass =
      _pluginInterfaceStub.pluginInterfaceOperationsClass == null
         ? _pluginInterfaceStub.pluginInterfaceOperationsClass =
            _pluginInterfaceStub.loadClass(
               "com.telromex.cma5000.ont.ut.framework.pluginInterfaceOperations")
         : _pluginInterfaceStub.pluginInterfaceOperationsClass;

   /**
    * Cache for the loaded operations class; written only by the _opsClass initializer above.
    */
   static java.lang.Class pluginInterfaceOperationsClass;

   /**
    * Gives the ORB the repository ids above; the same array instance is returned, not a copy.
    */
   public String[] _ids() { return ids;
	}

 
 /**
  * Closes the client identified by clientID on the server side; there is no result, so success
  * means only that no exception was raised.
  */
 public void closeClient( int clientID) {
           // remote invocation is retried after a remarshal request
           while (!_is_local()) {
         // Declared outside the try so the finally block can release whatever reply was obtained;
         // it stays null if _request or _invoke throws, and _releaseReply is then called with
         // null.
         InputStream _is = null;

         try {
                    // The true flag requests a response, so _invoke waits for the reply instead of
                    // sending the call one-way.
                    OutputStream _os = _request("closeClient", true);
                    // The int travels as a 32-bit CORBA long; the server must read the arguments
                    // in exactly this order.
                    _os.write_long(clientID);
                    _is = _invoke(_os);
                    // Returning here still runs the finally block, so the reply is released before
                    // control leaves the method.
                    return;
                } catch (RemarshalException _rx) {
                } catch (ApplicationException _ax) {
                    // A RemarshalException lands in the empty catch above, so the loop repeats and
                    // the whole request is rebuilt. An ApplicationException means the server
                    // raised a user exception; this operation declares none, so only its
                    // repository id survives in the RuntimeException.
                    String _id = _ax.getId();
                    throw new RuntimeException("Unexpected exception " + _id);
                } finally {
                    // Runs after success, after a remarshal retry and after an exception, so each
                    // attempt frees its own reply.
                    _releaseReply(_is);
                }
      }
         // Reached only once _is_local() is true: the ORB hands over the colocated servant,
         // matched against _opsClass, and no network request is made.
         ServantObject _so = _servant_preinvoke("closeClient", _opsClass);

         // A null ServantObject means the ORB refuses the direct call; the stub then throws the
         // CORBA UNKNOWN system exception and does not retry the call remotely.
         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         // The cast depends on _servant_preinvoke having matched the servant against the
         // pluginInterfaceOperations class in _opsClass.
         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    // Exceptions thrown by the servant reach the caller unchanged here, unlike the
                    // remote path, which wraps application exceptions.
                    _localServant.closeClient(clientID);


                } finally {
                    // Each successful _servant_preinvoke must be paired with this call, so it sits
                    // in finally and runs even if the servant throws.
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Same remote/retry/local pattern as closeClient; clientID, sbdf and pluginId are marshalled in
  * that order, and nothing is read from the reply.
  */
 public void deallocate( int clientID,  int sbdf,  int pluginId) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("deallocate", true);
                    _os.write_long(clientID);
                    _os.write_long(sbdf);
                    _os.write_long(pluginId);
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
         ServantObject _so = _servant_preinvoke("deallocate", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    _localServant.deallocate(clientID,sbdf,pluginId);


                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Sends an operation with no arguments and no result; a normal return shows only that the
  * invocation, remote or local, raised nothing.
  */
 public void ping() {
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

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    _localServant.ping();


                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Passes a callback reference to the server and returns the int it sends back.
  */
 public int registerClient( pluginCallbackInterface cb) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("registerClient", true);
                    // Marshalling of the callback reference is delegated to the interface's helper
                    // and must match what the server expects as the only argument.
                    pluginCallbackInterfaceHelper.write(_os, cb);
                    _is = _invoke(_os);
                    // The result is read before the finally block releases the reply; moving the
                    // release earlier would lose it.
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
         ServantObject _so = _servant_preinvoke("registerClient", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    int _result = _localServant.registerClient(cb);
                    return _result;

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Sends clientID followed by the two path strings and returns the server's boolean; on the local
  * path, the servant's return value is passed straight through.
  */
 public boolean copyJackFile( int clientID, String sourceFile,  String destinationFile) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("copyJackFile", true);
                    _os.write_long(clientID);
                    _os.write_string(sourceFile);
					_os.write_string(destinationFile);
                    _is = _invoke(_os);
                    // The single boolean is the whole reply body for this operation.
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
         ServantObject _so = _servant_preinvoke("copyJackFile", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.copyJackFile(clientID,sourceFile,destinationFile);
                    return _result;

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Marshals the same three ints as deallocate and lock, in the same order, and returns the
  * server's boolean answer.
  */
 public boolean allocate( int clientID,  int sbdf,  int pluginId) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("allocate", true);
                    _os.write_long(clientID);
                    _os.write_long(sbdf);
                    _os.write_long(pluginId);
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
         ServantObject _so = _servant_preinvoke("allocate", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.allocate(clientID,sbdf,pluginId);
                    return _result;

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Sends clientID, startDir and cmdLine in that order and returns the int read from the reply.
  */
 public int createJackProcess( int clientID,  String startDir,  String cmdLine) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("createJackProcess", true);
                    _os.write_long(clientID);
					_os.write_string(startDir);
					_os.write_string(cmdLine);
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
         ServantObject _so = _servant_preinvoke("createJackProcess", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    int _result = _localServant.createJackProcess(clientID,startDir,cmdLine);
                    return _result;

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Same argument layout as allocate: three ints in order, with a boolean read back.
  */
 public boolean lock( int clientID,  int sbdf,  int pluginId) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("lock", true);
                    _os.write_long(clientID);
                    _os.write_long(sbdf);
                    _os.write_long(pluginId);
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
         ServantObject _so = _servant_preinvoke("lock", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    boolean _result = _localServant.lock(clientID,sbdf,pluginId);
                    return _result;

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Sends clientID and processId as two longs and reads nothing back.
  */
 public void closeJackProcess( int clientID,  int processId) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("closeJackProcess", true);
                    _os.write_long(clientID);
                    _os.write_long(processId);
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
         ServantObject _so = _servant_preinvoke("closeJackProcess", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    _localServant.closeJackProcess(clientID,processId);

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
 /**
  * Takes only clientID, while lock takes three ints, so the request body here is a single long.
  */
 public void unlock( int clientID) {
           while (!_is_local()) {
         InputStream _is = null;

         try {
                    OutputStream _os = _request("unlock", true);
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
         ServantObject _so = _servant_preinvoke("unlock", _opsClass);

         if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }

         pluginInterfaceOperations _localServant = (pluginInterfaceOperations)_so.servant;

         try {
                    _localServant.unlock(clientID);

                } finally {
                    _servant_postinvoke(_so);
                }
   }

 
   /**
    * Resolves a class by its fully qualified name. A ClassNotFoundException is rethrown as
    * NoClassDefFoundError carrying only the original message, so a missing operations interface
    * makes the stub's static initialization fail with an Error.
    */
   private static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
