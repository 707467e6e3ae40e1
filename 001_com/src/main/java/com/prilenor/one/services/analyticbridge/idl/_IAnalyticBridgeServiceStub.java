/*
 * Client-side proxy for the analytic bridge service. Every operation loops until it finishes,
 * choosing each time between two paths. On the local path, _servant_preinvoke finds the in-process
 * servant, the call goes straight to it, and _servant_postinvoke releases it. On the remote path,
 * the arguments are written in a fixed order, the request is sent with _invoke, the reply is read
 * in order, and the reply stream is always released. A RemarshalException, or a null servant on
 * the local path, starts the loop again. Only IBaseException is passed through from the server;
 * any other user exception becomes CORBA UNKNOWN.
 */
package com.prilenor.one.services.analyticbridge.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

/**
 * Client-side stub for IAnalyticBridgeService. The inherited business-service operations are those of
 * _IBusinessServiceStub. Each operation below has two paths: a direct call when the servant lives
 * in this process, otherwise a request marshalled through the ORB in the order
 * IAnalyticBridgeServicePOA reads it. generateWidget and removeWidgets get no reply.
 */
public class _IAnalyticBridgeServiceStub extends com.prilenor.one.services.idl._IBusinessServiceStub implements com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeService {

  /**
   * Repository ids that _ids() reports for this object reference, the most derived interface first.
   */
  public static final String[] _interfaces = { "IDL:com/prilenor/one/services/analyticbridge/idl/IAnalyticBridgeService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"};

  public String processRequest(com.prilenor.one.common.idl.IRequestContext reqCtx, IAnalyticBridgeRequestParam requestParam) throws com.prilenor.one.common.idl.IBaseException {
    // The loop ends only through a return or a throw. Control goes back to the top when preinvoke
    // yields no servant or the ORB asks for remarshalling, and the next pass may take the other
    // path.
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        // _opsClass tells the ORB which operations type the servant must have. A null result means
        // no servant can be used for this pass.
        _so = _servant_preinvoke("processRequest", _opsClass);
        if (_so == null) {
          continue;
        }
        IAnalyticBridgeServiceOperations _self =
          (IAnalyticBridgeServiceOperations) _so.servant;
        try {
          return _self.processRequest(reqCtx, requestParam);
        } finally {
          // The release runs in finally, so the servant is given back even when the operation
          // throws.
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // true asks for a reply. The context and then the parameter must be written in this
          // order, because the server reads them in the same order.
          org.omg.CORBA.portable.OutputStream _output = _request("processRequest", true);
          IRequestContextHelper.write(_output, reqCtx);
          IAnalyticBridgeRequestParamHelper.write(_output, requestParam);
          _input = _invoke(_output);
          String _result = IStringHelper.read(_input);
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          // The reply carries an exception id. Only IBaseException is declared for this operation,
          // so only that id is read back and rethrown as the typed exception.
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          // Any other user exception id becomes UNKNOWN with the id in its message, so the caller
          // still sees which exception it was.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          // _input is still null if the request failed before a reply came back.
          _releaseReply(_input);
        }
      }
    }
  }

  public IResultStatusEnum getNextResult(com.prilenor.one.common.idl.IRequestContext reqCtx, String sessionID, ByteArrayHolder result) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getNextResult", _opsClass);
        if (_so == null) {
          continue;
        }
        IAnalyticBridgeServiceOperations _self =
          (IAnalyticBridgeServiceOperations) _so.servant;
        try {
          // On the local path the servant fills the caller's holder directly.
          return _self.getNextResult(reqCtx, sessionID, result);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getNextResult", true);
          IRequestContextHelper.write(_output, reqCtx);
          IStringHelper.write(_output, sessionID);
          _input = _invoke(_output);
          // The reply holds the status first and then the byte array. The reads must follow that
          // order.
          IResultStatusEnum _result = IResultStatusEnumHelper.read(_input);
          // Sets the value of the holder the caller passed in, so the holder itself must not be
          // null.
          result.value = ByteArrayHelper.read(_input);
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  public void generateWidget(String requestID, IWidgetData widgetData) {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("generateWidget", _opsClass);
        if (_so == null) {
          continue;
        }
        IAnalyticBridgeServiceOperations _self =
          (IAnalyticBridgeServiceOperations) _so.servant;
        try {
          _self.generateWidget(requestID, widgetData);
        } finally {
          _servant_postinvoke(_so);
        }
        // The void operation returns only after the finally has released the servant.
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // false makes this a oneway request. No reply is awaited, so the caller learns nothing
          // about success or server-side errors.
          org.omg.CORBA.portable.OutputStream _output = _request("generateWidget", false);
          // requestID is written with the IUuid helper even though it is typed as String here.
          IUuidHelper.write(_output, requestID);
          IWidgetDataHelper.write(_output, widgetData);
          _input = _invoke(_output);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          // No user exceptions are declared for this operation, so every application exception id
          // becomes UNKNOWN.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  public void exportWidget(IWidgetData widgetData, ByteArrayHolder result) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("exportWidget", _opsClass);
        if (_so == null) {
          continue;
        }
        IAnalyticBridgeServiceOperations _self =
          (IAnalyticBridgeServiceOperations) _so.servant;
        try {
          _self.exportWidget(widgetData, result);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // This call waits for a reply, even though the operation returns void, because the
          // output comes back in the holder.
          org.omg.CORBA.portable.OutputStream _output = _request("exportWidget", true);
          IWidgetDataHelper.write(_output, widgetData);
          _input = _invoke(_output);
          // The only value in the reply is the exported byte array, which is placed in the
          // caller's holder.
          result.value = ByteArrayHelper.read(_input);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  public void getWidget(String widgetID, String docType, ByteArrayHolder result) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getWidget", _opsClass);
        if (_so == null) {
          continue;
        }
        IAnalyticBridgeServiceOperations _self =
          (IAnalyticBridgeServiceOperations) _so.servant;
        try {
          _self.getWidget(widgetID, docType, result);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getWidget", true);
          // The widget id goes out as an IUuid, followed by the document type as a string.
          IUuidHelper.write(_output, widgetID);
          IStringHelper.write(_output, docType);
          _input = _invoke(_output);
          // The requested widget bytes are returned through the holder, not as a return value.
          result.value = ByteArrayHelper.read(_input);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  public void removeWidgets(String requestID) {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("removeWidgets", _opsClass);
        if (_so == null) {
          continue;
        }
        IAnalyticBridgeServiceOperations _self =
          (IAnalyticBridgeServiceOperations) _so.servant;
        try {
          _self.removeWidgets(requestID);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // A oneway request, like generateWidget: no reply is awaited and no server error comes
          // back to the caller.
          org.omg.CORBA.portable.OutputStream _output = _request("removeWidgets", false);
          IUuidHelper.write(_output, requestID);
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
  public static final java.lang.Class _opsClass = IAnalyticBridgeServiceOperations.class;

  /**
   * Returns the shared static array itself. A caller that changes it changes the ids for every
   * instance.
   */
  public String[] _ids() { return _interfaces; }

}
