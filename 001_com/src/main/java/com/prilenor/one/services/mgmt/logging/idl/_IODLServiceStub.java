/*
 * Sends log records to the logging service: one record through log, or an array through logList.
 * Each method loops until it either calls a usable local servant directly or hands a one-way
 * request to the ORB. On the remote path the caller therefore never learns how the server handled
 * the record.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

/**
 * Client-side stub for IODLService. The inherited business-service operations are those of
 * _IBusinessServiceStub. log and logList are one-way: the request is marshalled in the order
 * IODLServicePOA reads it and no reply is awaited.
 */
public class _IODLServiceStub extends com.prilenor.one.services.idl._IBusinessServiceStub implements com.prilenor.one.services.mgmt.logging.idl.IODLService {

  /**
   * Repository ids that _ids() reports for this object reference, the most derived interface first.
   */
  public static final String[] _interfaces = { "IDL:com/prilenor/one/services/mgmt/logging/idl/IODLService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"};

  public void log(IODLLogRecord that) {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      // On the local path the servant runs in the caller's thread before log returns, and a
      // runtime exception from it reaches the caller. The remote one-way path never reports such
      // an exception.
      if (_is_local()) {
        _so = _servant_preinvoke("log", _opsClass);
        if (_so == null) {
          continue;
        }
        IODLServiceOperations _self =
          (IODLServiceOperations) _so.servant;
        try {
          _self.log(that);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // false marks the request one-way. _input is kept only so the finally block can release
          // whatever the ORB hands back.
          org.omg.CORBA.portable.OutputStream _output = _request("log", false);
          IODLLogRecordHelper.write(_output, that);
          _input = _invoke(_output);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  public void logList(IODLLogRecord[] theList) {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("logList", _opsClass);
        if (_so == null) {
          continue;
        }
        IODLServiceOperations _self =
          (IODLServiceOperations) _so.servant;
        try {
          _self.logList(theList);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // The whole array is marshalled by one helper call into a single request; an empty array
          // still sends a request.
          org.omg.CORBA.portable.OutputStream _output = _request("logList", false);
          IODLLogRecordListHelper.write(_output, theList);
          _input = _invoke(_output);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  /**
   * _servant_preinvoke uses it as the expected servant type of the operations above on the local
   * path.
   */
  public static final java.lang.Class _opsClass = IODLServiceOperations.class;

  public String[] _ids() { return _interfaces; }

}
