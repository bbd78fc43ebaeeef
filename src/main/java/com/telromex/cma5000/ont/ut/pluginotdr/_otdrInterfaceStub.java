/*
 * Forwards each otdrInterface operation either to a remote object through the ORB or straight to a
 * servant in the same process. Each method loops while _is_local() is false. In that loop it opens
 * a request with _request, writes the arguments in declared order, sends the request with _invoke
 * and decodes the reply, and it starts over when the ORB throws RemarshalException. Once the
 * object counts as local, _servant_preinvoke supplies the servant, which is cast to
 * otdrInterfaceOperations and called, and _servant_postinvoke releases it afterwards. The only
 * state is the repository id array and the operations class, both fixed once initialization ends.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client proxy for otdrInterface, the OTDR module. Each method sends its arguments to the module, or calls the
 * servant directly when the ORB reports the object as collocated.
 */
public class _otdrInterfaceStub extends ObjectImpl implements otdrInterface {
   /**
    * Repository ids reported by _ids(), most derived first: the interface's own id, then the base
    * CORBA Object id that every object reference carries.
    */
   private String[] ids = {
      "IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrInterface:1.0",
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Runs during static initialization, before otdrInterfaceOperationsClass has been assigned, so
    * that field still holds null and the condition is true. loadClass therefore resolves the
    * operations interface once and stores it in both fields. Every local branch below passes this
    * class to _servant_preinvoke as the type it expects the servant to implement.
    */
   public static final java.lang.Class _opsClass =
      _otdrInterfaceStub.otdrInterfaceOperationsClass == null
         ? _otdrInterfaceStub.otdrInterfaceOperationsClass =
            _otdrInterfaceStub.loadClass(
               "com.telromex.cma5000.ont.ut.pluginotdr.otdrInterfaceOperations")
         : _otdrInterfaceStub.otdrInterfaceOperationsClass;

   /**
    * Holds the same class as _opsClass; it is read only in the condition of the _opsClass
    * initializer above.
    */
   static java.lang.Class otdrInterfaceOperationsClass;

   /**
    * Returns the instance's own array rather than a copy, so every caller sees the same two ids.
    */
   public String[] _ids() { return ids;
   }

 /**
  * Registers a callback reference with the module and returns the int from the reply. The remote
  * and local branches give the same result to the caller.
  */
 public int registerClient(otdrCallbackInterface cb) {
      // Stays on the remote path until the ORB reports the object as collocated. A remarshal
      // request brings control back here, so the locality test runs again before each new attempt.
      while (!_is_local()) {
         InputStream _is = null;
         try {
            // The true flag asks for a two-way call, so _invoke waits for a reply stream rather
            // than returning at once.
            OutputStream _os = _request("registerClient", true);
            // The helper marshals the callback as an object reference, letting the module call
            // back into the client that passed it.
            otdrCallbackInterfaceHelper.write(_os, cb);
            // A RemarshalException thrown here lands in the empty catch below, and the while loop
            // then builds a brand-new request from scratch.
            _is = _invoke(_os);
            // The reply body carries a single IDL long, which maps to a Java int.
            int _result = _is.read_long();
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            // The reply carried a user exception, and this stub has no handler for any id, so the
            // exception's repository id is surfaced in a RuntimeException.
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            // Runs on return, on remarshal and on throw, so each attempt's reply stream is
            // released before the method exits or the loop retries.
            _releaseReply(_is);
         }
      }
      // Collocated path: the ORB is asked for the servant that implements the operations class
      // held in _opsClass.
      ServantObject _so = _servant_preinvoke("registerClient", _opsClass);
      // A null ServantObject means the ORB will not allow a direct call, and that is reported as
      // the CORBA UNKNOWN system exception.
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The callback reference goes to the servant as it is, with no marshalling step.
         return _localServant.registerClient(cb);
      } finally {
         // Pairs with _servant_preinvoke whether the servant returns or throws, so the ORB can end
         // its bookkeeping for the call.
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends the client id as a single IDL long. Nothing is read from the reply, so the call completes
  * once the ORB hands back a reply stream.
  */
 public void closeClient(int clientID) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("closeClient", true);
            _os.write_long(clientID);
            _is = _invoke(_os);
            // A void operation returns as soon as _invoke succeeds, and the finally block still
            // releases the reply.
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
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The local call receives the same int that the remote branch would have written.
         _localServant.closeClient(clientID);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Takes no arguments, so the request body is empty, and GSPluginInfoHelper decodes the whole
  * reply into one struct.
  */
 public GSPluginInfo getPluginInfo() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getPluginInfo", true);
            _is = _invoke(_os);
            // The helper reads the struct's fields in the order the interface defines them. A
            // reply that ends early makes the ORB throw, and the finally block still releases the
            // stream.
            GSPluginInfo _result = GSPluginInfoHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getPluginInfo", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The servant's return value reaches the caller directly, with no copy made through a
         // stream.
         return _localServant.getPluginInfo();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Writes a single boolean flag and reads back a sequence of GSLaserSetting structs.
  */
 public GSLaserSetting[] getLaserSettings(boolean includeTunable) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getLaserSettings", true);
            _os.write_boolean(includeTunable);
            _is = _invoke(_os);
            // The sequence helper first reads a length prefix and then that many structs, so a
            // length of 0 yields an empty array rather than null.
            GSLaserSetting[] _result = UnboundedGSLaserSettingSeqHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getLaserSettings", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The flag reaches the servant unchanged, and the servant's array is returned as it is.
         return _localServant.getLaserSettings(includeTunable);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Argument-free query whose reply GSCdInfoHelper decodes as a single struct.
  */
 public GSCdInfo getCdInfo() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getCdInfo", true);
            _is = _invoke(_os);
            GSCdInfo _result = GSCdInfoHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getCdInfo", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // Same result type as the remote branch, returned straight from the servant.
         return _localServant.getCdInfo();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Marshals a ServerT6Strings value with its helper and expects no result.
  */
 public void setT6Strings(ServerT6Strings strings) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setT6Strings", true);
            // The helper writes every field of the struct, so the module receives the full value
            // in one request.
            ServerT6StringsHelper.write(_os, strings);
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
      ServantObject _so = _servant_preinvoke("setT6Strings", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // Locally, the servant gets the caller's own ServerT6Strings object.
         _localServant.setT6Strings(strings);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Returns a single string read from the reply.
  */
 public String getHeaderFields() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getHeaderFields", true);
            _is = _invoke(_os);
            // read_string decodes a length-prefixed CORBA string, so an empty string in the reply
            // arrives as an empty Java string.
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
      ServantObject _so = _servant_preinvoke("getHeaderFields", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.getHeaderFields();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends a single string and expects no result; it is the write counterpart of getHeaderFields as
  * far as the argument and result types go.
  */
 public void setHeaderFields(String fields) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setHeaderFields", true);
            // write_string marshals the argument as a CORBA string.
            _os.write_string(fields);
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
      ServantObject _so = _servant_preinvoke("setHeaderFields", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.setHeaderFields(fields);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Writes two IDL longs, clientID then mode. The server reads them in the same order, so swapping
  * these two writes would swap their meaning at the other end.
  */
 public GSStartResults start(int clientID, int mode) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("start", true);
            _os.write_long(clientID);
            _os.write_long(mode);
            _is = _invoke(_os);
            // The reply is decoded as one GSStartResults struct.
            GSStartResults _result = GSStartResultsHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("start", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The local branch passes the arguments in the same order as the remote writes.
         return _localServant.start(clientID, mode);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends only the client id. No result comes back, and any failure reaches the caller as an
  * exception from the ORB.
  */
 public void stop(int clientID) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("stop", true);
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
      ServantObject _so = _servant_preinvoke("stop", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The servant is called with the same id that the remote branch marshals.
         _localServant.stop(clientID);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Marshals the whole GSOtdrSettings struct through its helper before the request is sent.
  */
 public void startTest(GSOtdrSettings settings) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("startTest", true);
            GSOtdrSettingsHelper.write(_os, settings);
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
      ServantObject _so = _servant_preinvoke("startTest", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The settings object reaches the servant directly.
         _localServant.startTest(settings);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Argument-free, void call. On the remote path its only effect is the request itself.
  */
 public void stopTest() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("stopTest", true);
            _is = _invoke(_os);
            // Returns right after the reply arrives, since no data is expected in it.
            return;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("stopTest", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.stopTest();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Returns the reply as raw bytes, decoded as an unbounded octet sequence.
  */
 public byte[] getTestResults() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getTestResults", true);
            _is = _invoke(_os);
            // An octet sequence is a length prefix followed by that many bytes, so a length of 0
            // gives an empty array.
            byte[] _result = UnboundedOctetSeqHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getTestResults", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // Locally, the caller gets the servant's own byte array.
         return _localServant.getTestResults();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends GSRendererSettings and decodes a GSGraphData struct from the reply; the argument and the
  * result each use their own helper.
  */
 public GSGraphData getLiveData(GSRendererSettings settings) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getLiveData", true);
            // The settings have to be fully written before _invoke, because nothing can be added
            // to the request after it is sent.
            GSRendererSettingsHelper.write(_os, settings);
            _is = _invoke(_os);
            GSGraphData _result = GSGraphDataHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getLiveData", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.getLiveData(settings);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Argument-free call that returns an octet sequence, decoded the same way as in getTestResults.
  */
 public byte[] readModule() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("readModule", true);
            _is = _invoke(_os);
            byte[] _result = UnboundedOctetSeqHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("readModule", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.readModule();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends a single boolean and expects no result.
  */
 public void setConnCheckAutoAdvance(boolean autoAdvance) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setConnCheckAutoAdvance", true);
            // write_boolean marshals the flag as a single CDR octet.
            _os.write_boolean(autoAdvance);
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
      ServantObject _so = _servant_preinvoke("setConnCheckAutoAdvance", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.setConnCheckAutoAdvance(autoAdvance);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Reads back an unbounded sequence of IDL longs, which arrives as a Java int array.
  */
 public int[] getConnCheckLevels() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getConnCheckLevels", true);
            _is = _invoke(_os);
            // The length prefix sets the size of the array; for example, a prefix of 3 followed by
            // three longs yields an int[3].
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
      ServantObject _so = _servant_preinvoke("getConnCheckLevels", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.getConnCheckLevels();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Writes the CE_Attenuate value through its helper and then the distance as an IDL double, in
  * that order.
  */
 public void attenuate(CE_Attenuate mode, double km) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("attenuate", true);
            // CE_AttenuateHelper writes the value in its CDR form, an unsigned long holding the
            // enum member's position if CE_Attenuate is an IDL enum.
            CE_AttenuateHelper.write(_os, mode);
            _os.write_double(km);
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
      ServantObject _so = _servant_preinvoke("attenuate", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // Locally, both arguments reach the servant unchanged.
         _localServant.attenuate(mode, km);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Returns a single IDL double read from the reply.
  */
 public double getAttenuation() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getAttenuation", true);
            _is = _invoke(_os);
            double _result = _is.read_double();
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getAttenuation", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.getAttenuation();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Argument-free query that decodes a GSLtsSetup struct.
  */
 public GSLtsSetup getLtsSetup() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getLtsSetup", true);
            _is = _invoke(_os);
            GSLtsSetup _result = GSLtsSetupHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getLtsSetup", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.getLtsSetup();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends a single IDL long named wavelength and expects no result.
  */
 public void setPMWavelength(int wavelength) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setPMWavelength", true);
            _os.write_long(wavelength);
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
      ServantObject _so = _servant_preinvoke("setPMWavelength", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.setPMWavelength(wavelength);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Writes the wavelength as a long and then the reference as a double. The server reads the two in
  * that fixed order.
  */
 public void setPMReference(int wavelength, double reference) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setPMReference", true);
            _os.write_long(wavelength);
            _os.write_double(reference);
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
      ServantObject _so = _servant_preinvoke("setPMReference", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.setPMReference(wavelength, reference);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends a single IDL long named wavelength, the same shape as setPMWavelength but a different
  * operation name.
  */
 public void setLSWavelength(int wavelength) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setLSWavelength", true);
            _os.write_long(wavelength);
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
      ServantObject _so = _servant_preinvoke("setLSWavelength", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.setLSWavelength(wavelength);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Sends a single IDL long named mode and expects no result.
  */
 public void setLSMode(int mode) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setLSMode", true);
            _os.write_long(mode);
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
      ServantObject _so = _servant_preinvoke("setLSMode", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.setLSMode(mode);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Argument-free query that decodes a GSPMReading struct.
  */
 public GSPMReading getPMReading() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getPMReading", true);
            _is = _invoke(_os);
            GSPMReading _result = GSPMReadingHelper.read(_is);
            return _result;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("getPMReading", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.getPMReading();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Takes no arguments and returns the boolean read from the reply.
  */
 public boolean startPMAutoZero() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("startPMAutoZero", true);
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
      ServantObject _so = _servant_preinvoke("startPMAutoZero", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.startPMAutoZero();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Returns the IDL long from the reply as a Java int.
  */
 public int getPMAutoZeroStatus() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("getPMAutoZeroStatus", true);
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
      ServantObject _so = _servant_preinvoke("getPMAutoZeroStatus", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.getPMAutoZeroStatus();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Writes an IDL long then an IDL float and returns the boolean the reply carries.
  */
 public boolean setPMCalFactor(int wavelength, float factor) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setPMCalFactor", true);
            _os.write_long(wavelength);
            // write_float keeps the value at single precision, matching the float parameter type.
            _os.write_float(factor);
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
      ServantObject _so = _servant_preinvoke("setPMCalFactor", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         return _localServant.setPMCalFactor(wavelength, factor);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Writes three floats in the order mid, high, x32, then reads back a boolean.
  */
 public boolean setPMGainFactors(float mid, float high, float x32) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setPMGainFactors", true);
            _os.write_float(mid);
            _os.write_float(high);
            _os.write_float(x32);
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
      ServantObject _so = _servant_preinvoke("setPMGainFactors", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // The local call keeps the same argument order as the remote writes.
         return _localServant.setPMGainFactors(mid, high, x32);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Argument-free, void call with an empty request body.
  */
 public void writePMOptions() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("writePMOptions", true);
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
      ServantObject _so = _servant_preinvoke("writePMOptions", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         _localServant.writePMOptions();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 /**
  * Writes two IDL longs, mode and then timeoutSeconds, and expects no result.
  */
 public void setVFL(int mode, int timeoutSeconds) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("setVFL", true);
            _os.write_long(mode);
            _os.write_long(timeoutSeconds);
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
      ServantObject _so = _servant_preinvoke("setVFL", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrInterfaceOperations _localServant = (otdrInterfaceOperations)_so.servant;
      try {
         // Both ints are passed to the servant in the same order as they are marshalled.
         _localServant.setVFL(mode, timeoutSeconds);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Resolves a class by name and turns a missing class into NoClassDefFoundError, so a failure
    * during the static initializer of _opsClass surfaces as a linkage error.
    */
   private static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
