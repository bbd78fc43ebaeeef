/*
 * Forwards each callback operation either across the ORB or, when the target object lives in this
 * process, straight to a local servant. Every operation follows one pattern. While the object is
 * remote, it opens a request that expects a reply, marshals the arguments in parameter order,
 * invokes and returns. A remarshal request loops back for a fresh attempt, and a user exception
 * from the far side becomes a RuntimeException. If the object is or becomes local, the loop ends
 * and the call goes to the servant from _servant_preinvoke, closed by _servant_postinvoke.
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
 * Client proxy for otdrCallbackInterface, through which the OTDR module reports to a client.
 */
public class _otdrCallbackInterfaceStub extends ObjectImpl implements otdrCallbackInterface {
   /**
    * Repository ids this proxy answers to through _ids: the callback interface first, then the
    * base CORBA Object. _ids hands out this array itself, so a caller that changes it changes the
    * proxy's answer.
    */
   private String[] ids = {
      "IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrCallbackInterface:1.0",
      "IDL:omg.org/CORBA/Object:1.0"
   };

   /**
    * Resolved once during class initialisation by loadClass and passed to _servant_preinvoke as
    * the expected type of a local servant. The conditional also stores the class in the static
    * field declared below; that field has no initializer of its own, so the stored value is not
    * overwritten when initialisation reaches it.
    */
   public static final java.lang.Class _opsClass =
      _otdrCallbackInterfaceStub.otdrCallbackInterfaceOperationsClass == null
         ? _otdrCallbackInterfaceStub.otdrCallbackInterfaceOperationsClass =
            _otdrCallbackInterfaceStub.loadClass(
               "com.telromex.cma5000.ont.ut.pluginotdr.otdrCallbackInterfaceOperations")
         : _otdrCallbackInterfaceStub.otdrCallbackInterfaceOperationsClass;

   /**
    * Written and read only by the _opsClass initialiser in this class, and ends up holding the
    * same Class object.
    */
   static java.lang.Class otdrCallbackInterfaceOperationsClass;

   public String[] _ids() { return ids;
   }

 public void testStart(GSLiveTestParameters params) {
      // The loop exists for retries. An invoke without exceptions returns, an ApplicationException
      // throws, and only a RemarshalException falls through to try again. If _is_local() turns
      // true, control leaves the loop and takes the in-process path below.
      while (!_is_local()) {
         InputStream _is = null;
         try {
            // The true argument asks for a reply, so _invoke waits for the receiving side to
            // finish before testStart returns.
            OutputStream _os = _request("testStart", true);
            GSLiveTestParametersHelper.write(_os, params);
            // The void operation reads nothing from the reply; the stream is kept only so the
            // finally block can release it.
            _is = _invoke(_os);
            return;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            // No user exception is mapped for this operation, so any ApplicationException becomes
            // an unchecked RuntimeException carrying only its repository id.
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            // Runs on every exit from the try, the remarshal retry included, so each attempt's
            // reply is released before the next request is opened.
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("testStart", _opsClass);
      // A null from _servant_preinvoke means the ORB offers no servant for an in-process call, and
      // the operation fails with the CORBA UNKNOWN system exception.
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         // The servant's method runs on the caller's thread and receives the same params
         // reference, with no marshalling.
         _localServant.testStart(params);
      } finally {
         // In finally so the local call is always closed, even when the servant throws.
         _servant_postinvoke(_so);
      }
   }

 public void testStartFail(int errorCode) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("testStartFail", true);
            // errorCode is marshalled as an IDL long, which is 32 bits like a Java int, so every
            // value passes unchanged.
            _os.write_long(errorCode);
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
      ServantObject _so = _servant_preinvoke("testStartFail", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.testStartFail(errorCode);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void dataReady(GSDataReady data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("dataReady", true);
            // GSDataReadyHelper fixes the wire layout of the whole struct; the receiving side must
            // read it with the same layout.
            GSDataReadyHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("dataReady", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.dataReady(data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void advanceToTest(GSAdvanceToTest data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("advanceToTest", true);
            // Same pattern as testStart, with the GSAdvanceToTest struct as the only argument.
            GSAdvanceToTestHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("advanceToTest", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.advanceToTest(data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void testEnd(GSTestStatus status, GSDataReady data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("testEnd", true);
            // status is written before data; the receiving side unmarshals in parameter order, so
            // swapping these two lines would misread both values.
            GSTestStatusHelper.write(_os, status);
            GSDataReadyHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("testEnd", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.testEnd(status, data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void connCheckStart(GSStartConnCheck data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("connCheckStart", true);
            // The GSStartConnCheck argument is written by its helper; nothing is read back from
            // the reply.
            GSStartConnCheckHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("connCheckStart", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.connCheckStart(data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void connCheckUpdate(int level, boolean renderRequired) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("connCheckUpdate", true);
            // level goes out as a 32-bit IDL long, then renderRequired as an IDL boolean, matching
            // the parameter order.
            _os.write_long(level);
            _os.write_boolean(renderRequired);
            _is = _invoke(_os);
            return;
         } catch (RemarshalException _rx) {
         } catch (ApplicationException _ax) {
            String _id = _ax.getId();
            // As in every operation here, the repository id is the only detail kept from the
            // ApplicationException; its input stream is not read.
            throw new RuntimeException("Unexpected exception " + _id);
         } finally {
            _releaseReply(_is);
         }
      }
      ServantObject _so = _servant_preinvoke("connCheckUpdate", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.connCheckUpdate(level, renderRequired);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void connCheckComplete() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            // No arguments are marshalled, so the request carries only the operation name. A reply
            // is still expected, so the call still blocks until the receiving side answers.
            OutputStream _os = _request("connCheckComplete", true);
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
      ServantObject _so = _servant_preinvoke("connCheckComplete", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.connCheckComplete();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void faultLocateFasStart() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            // Like connCheckComplete, this is a request without arguments that still waits for a
            // reply.
            OutputStream _os = _request("faultLocateFasStart", true);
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
      ServantObject _so = _servant_preinvoke("faultLocateFasStart", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.faultLocateFasStart();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void faultLocateFasComplete() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            // faultLocateFasStart and faultLocateFasComplete are the same pattern with no
            // arguments, differing only in the operation name.
            OutputStream _os = _request("faultLocateFasComplete", true);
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
      ServantObject _so = _servant_preinvoke("faultLocateFasComplete", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.faultLocateFasComplete();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void faultLocateSummary(GSFlSummaryData data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("faultLocateSummary", true);
            // GSFlSummaryData is marshalled whole by its helper as the only argument.
            GSFlSummaryDataHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("faultLocateSummary", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.faultLocateSummary(data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void autoModeComplete(GSAutoModeComplete data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("autoModeComplete", true);
            // GSAutoModeComplete is marshalled by its helper; as in every operation here, the call
            // returns only after the reply arrives.
            GSAutoModeCompleteHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("autoModeComplete", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.autoModeComplete(data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void laserStatus(boolean laserOn) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("laserStatus", true);
            // laserOn is sent as a single IDL boolean.
            _os.write_boolean(laserOn);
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
      // The operation name given to _servant_preinvoke matches the one given to _request, so the
      // remote and local paths name the same operation.
      ServantObject _so = _servant_preinvoke("laserStatus", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.laserStatus(laserOn);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void rtAttenStart() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            // Takes no arguments, like rtAttenCleared below; both still wait for a reply.
            OutputStream _os = _request("rtAttenStart", true);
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
      ServantObject _so = _servant_preinvoke("rtAttenStart", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.rtAttenStart();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void rtAttenUpdate(GSRtAttenUpdate data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("rtAttenUpdate", true);
            // GSRtAttenUpdate is marshalled by its helper, and the reply is awaited before
            // returning.
            GSRtAttenUpdateHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("rtAttenUpdate", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.rtAttenUpdate(data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void rtAttenComplete(GSRtAttenComplete data) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("rtAttenComplete", true);
            // rtAttenUpdate and rtAttenComplete differ only in the struct and helper used to
            // marshal the argument.
            GSRtAttenCompleteHelper.write(_os, data);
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
      ServantObject _so = _servant_preinvoke("rtAttenComplete", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.rtAttenComplete(data);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void rtAttenCleared() {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            // A two-way request with no arguments, like rtAttenStart.
            OutputStream _os = _request("rtAttenCleared", true);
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
      ServantObject _so = _servant_preinvoke("rtAttenCleared", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.rtAttenCleared();
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void ltsData(GSPMReading reading) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("ltsData", true);
            // The GSPMReading struct is written by its helper as the only argument.
            GSPMReadingHelper.write(_os, reading);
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
      // On the local path the GSPMReading object reaches the servant as the same reference,
      // without passing through GSPMReadingHelper.
      ServantObject _so = _servant_preinvoke("ltsData", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.ltsData(reading);
      } finally {
         _servant_postinvoke(_so);
      }
   }

 public void vflStatus(int mode, int secondsRemaining) {
      while (!_is_local()) {
         InputStream _is = null;
         try {
            OutputStream _os = _request("vflStatus", true);
            // mode and secondsRemaining both go out as 32-bit IDL longs, mode first, in parameter
            // order.
            _os.write_long(mode);
            _os.write_long(secondsRemaining);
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
      ServantObject _so = _servant_preinvoke("vflStatus", _opsClass);
      if (_so == null) { throw new UNKNOWN("local invocations not supported!"); }
      otdrCallbackInterfaceOperations _localServant = (otdrCallbackInterfaceOperations)_so.servant;
      try {
         _localServant.vflStatus(mode, secondsRemaining);
      } finally {
         _servant_postinvoke(_so);
      }
   }

   /**
    * Class.forName looks the class up through the class loader of this stub. A missing class
    * becomes NoClassDefFoundError, which is an Error, so it leaves the _opsClass initialiser as it
    * is rather than wrapped in ExceptionInInitializerError. The stub class cannot be used after
    * that.
    */
   private static java.lang.Class loadClass(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (java.lang.ClassNotFoundException exception) {
         throw new java.lang.NoClassDefFoundError(exception.getMessage());
      }
   }
}
