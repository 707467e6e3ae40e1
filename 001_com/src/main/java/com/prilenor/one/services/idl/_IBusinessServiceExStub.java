/*
 * Client-side proxy for a business-service object reached through a CORBA ORB. Each operation
 * either calls a servant in the same process directly or marshals a request, sends it through the
 * ORB and unmarshals the reply. All methods share one retry loop that picks the path with
 * _is_local() and starts over when no usable local servant is obtained or the ORB asks for the
 * request to be built again. Arguments and results go through Helper classes, whose write order
 * must match the order the server reads in. The static _interfaces and _opsClass are the only
 * state the methods share.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IStringHelper;
import com.prilenor.one.component.event.idl.IEventSinkHelper;
import com.prilenor.one.component.event.idl.IEventSourceHelper;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;

/**
 * Proxy implementing the service interfaces on top of ObjectImpl, whose delegate supplies
 * _is_local, _servant_preinvoke, _request, _invoke and _releaseReply. The proxy keeps no per-call
 * state, so each call is independent of earlier ones.
 */
public class _IBusinessServiceExStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.idl.IBusinessServiceEx, com.prilenor.one.services.idl.IBusinessService, com.prilenor.one.component.event.admin.idl.IEventClientAdmin {

  /**
   * Repository ids returned by _ids(); the ORB compares them when checking or narrowing this
   * reference's type. Seven ids are listed, and an interface whose id is missing here is not
   * recognised for this stub.
   */
  public static final String[] _interfaces = { "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0"};

  /**
   * Returns a 64-bit value from the service. This method's loop is the pattern every other
   * operation in the class repeats, so the comments here explain it once.
   */
  public long ping() {
    // The loop is left only by a return or a thrown exception; each continue restarts from the
    // locality check.
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      // True when the target servant lives in this ORB, which allows a direct Java call instead of
      // marshalling.
      if (_is_local()) {
        // _opsClass is passed so the servant handed back can be cast to
        // IBusinessServiceExOperations below.
        _so = _servant_preinvoke("ping", _opsClass);
        // Null means no local servant could be used for this call; continuing re-tests
        // _is_local(), which may now send the call down the remote branch.
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        // The try/finally keeps every successful preinvoke paired with a postinvoke, even when the
        // servant throws.
        try {
          return _self.ping();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // The second argument true asks for a reply; ping marshals no arguments, so the stream
          // holds only the request header.
          org.omg.CORBA.portable.OutputStream _output = _request("ping", true);
          // _invoke sends the request and returns a stream positioned at the results.
          _input = _invoke(_output);
          // A CORBA long long maps to a Java long, read straight from the reply.
          return _input.read_longlong();
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          // RemarshalException means the ORB wants the request built and sent again, so the loop
          // starts over from the locality check.
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          // ping declares no user exceptions, so any application exception becomes a CORBA UNKNOWN
          // whose message ends with the repository id; an id X gives "Unexpected User
          // Exception;X".
          String _id = _exception.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          // Runs on every exit from the remote branch, including when _invoke threw before _input
          // was set.
          _releaseReply(_input);
        }
      }
    }
  }

  /**
   * Fetches the identifier. The wire value is read with IUuidHelper, yet the method returns a
   * String.
   */
  public String getUuid() {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getUuid", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getUuid();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getUuid", true);
          _input = _invoke(_output);
          // IUuidHelper must read what the server wrote for its uuid type, or the returned string
          // is wrong.
          return com.prilenor.one.common.idl.IUuidHelper.read(_input);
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
   * Sends a new identifier. The only result is success, an exception, or a retry.
   */
  public void setUuid(String value) {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setUuid", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          _self.setUuid(value);
        } finally {
          _servant_postinvoke(_so);
        }
        // The local branch needs an explicit return; otherwise the while loop would run the call
        // again.
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setUuid", true);
          // The argument is written after _request and before _invoke; writing it after sending
          // would leave the request without its argument.
          com.prilenor.one.common.idl.IUuidHelper.write(_output, value);
          // The reply carries no value, but the stream is still kept so the finally block can
          // release it.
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
   * Reads the federated name through its Helper; the method declares no user exceptions, so
   * application errors become UNKNOWN.
   */
  public com.prilenor.one.common.idl.IFederatedName getFederatedName() {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getFederatedName", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getFederatedName();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getFederatedName", true);
          _input = _invoke(_output);
          return com.prilenor.one.common.idl.IFederatedNameHelper.read(_input);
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
   * Sets the federated name. This is the first operation here that declares IBaseException, which
   * changes how application exceptions are handled.
   */
  public void setFederatedName(com.prilenor.one.common.idl.IFederatedName value) throws com.prilenor.one.common.idl.IBaseException{
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setFederatedName", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          _self.setFederatedName(value);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setFederatedName", true);
          com.prilenor.one.common.idl.IFederatedNameHelper.write(_output, value);
          _input = _invoke(_output);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          // The reply's repository id is compared with IBaseException's id; only an exact match is
          // turned back into the typed exception.
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          // Reached only when the id differs from IBaseException's id, so undeclared server
          // exceptions still become UNKNOWN.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  /**
   * Reads a string attribute through IStringHelper. An IBaseException reply is rethrown with its
   * type kept, in the same way as in setFederatedName.
   */
  public String getDescription() throws com.prilenor.one.common.idl.IBaseException{
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getDescription", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getDescription();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getDescription", true);
          _input = _invoke(_output);
          return com.prilenor.one.common.idl.IStringHelper.read(_input);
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

  /**
   * Writes the description with IStringHelper before sending. Typed IBaseException replies are
   * rebuilt as in the other setters.
   */
  public void setDescription(String value) throws com.prilenor.one.common.idl.IBaseException{
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setDescription", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          _self.setDescription(value);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setDescription", true);
          com.prilenor.one.common.idl.IStringHelper.write(_output, value);
          _input = _invoke(_output);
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

  /**
   * Returns an array of IMethod values, unmarshalled as a whole with IMethodListHelper. The local
   * branch returns the servant's array as is.
   */
  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods() {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getMethods", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getMethods();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getMethods", true);
          _input = _invoke(_output);
          // The list Helper reads the sequence length and then each element, so the array size
          // comes from the reply.
          return IMethodListHelper.read(_input);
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
   * Reads the object's permission value through IObjectPermissionHelper; no user exceptions are
   * declared.
   */
  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions() {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getObjectPermissions", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getObjectPermissions();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getObjectPermissions", true);
          _input = _invoke(_output);
          return IObjectPermissionHelper.read(_input);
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
   * Reads the resource type through IResourceTypeHelper; any application exception becomes
   * UNKNOWN.
   */
  public IResourceType getResourceType() {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getResourceType", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getResourceType();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getResourceType", true);
          _input = _invoke(_output);
          return IResourceTypeHelper.read(_input);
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
   * Returns a reference to a file-receiving object. IFileReceiverHelper.read builds the reference
   * from the reply, and calls on it go through that object's own proxy.
   */
  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver() {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getFileReceiver", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getFileReceiver();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getFileReceiver", true);
          _input = _invoke(_output);
          return IFileReceiverHelper.read(_input);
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
   * Reads the service's info through IBusinessServiceInfoHelper; no user exceptions are declared.
   */
  public IBusinessServiceInfo getInfo() {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getInfo", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getInfo();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getInfo", true);
          _input = _invoke(_output);
          return IBusinessServiceInfoHelper.read(_input);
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
   * Sends two strings and returns the string result. The argument order must match the server's
   * parameter order on the wire.
   */
  public String generateEncryptionKey(String psswrd, String pUuid) throws com.prilenor.one.common.idl.IBaseException{
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("generateEncryptionKey", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.generateEncryptionKey(psswrd, pUuid);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("generateEncryptionKey", true);
          // psswrd is written first as a plain string, then pUuid through IUuidHelper; swapping
          // these writes would make the server read each value with the wrong type and position.
          com.prilenor.one.common.idl.IStringHelper.write(_output, psswrd);
          com.prilenor.one.common.idl.IUuidHelper.write(_output, pUuid);
          _input = _invoke(_output);
          // The result is read with the imported IStringHelper, the same type used to write
          // psswrd.
          return IStringHelper.read(_input);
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

  /**
   * Reads the status through IServiceStatusHelper. An IBaseException reply is rethrown with its
   * type kept.
   */
  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException{
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getServiceStatus", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getServiceStatus();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getServiceStatus", true);
          _input = _invoke(_output);
          return IServiceStatusHelper.read(_input);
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

  /**
   * Sends the caller's request context so the service can release it. This is the only operation
   * sent without asking for a reply.
   */
  public void releaseService(com.prilenor.one.common.idl.IRequestContext pClientContext) {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("releaseService", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          // In the local case the servant runs on the caller's thread, so its exceptions reach the
          // caller directly, unlike a remote call, which awaits no reply.
          _self.releaseService(pClientContext);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // false means no reply is expected, so no result or server-side user exception is ever
          // read back for this call.
          org.omg.CORBA.portable.OutputStream _output = _request("releaseService", false);
          // The context is marshalled with IRequestContextHelper before sending; null handling is
          // left to that Helper.
          com.prilenor.one.common.idl.IRequestContextHelper.write(_output, pClientContext);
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
   * Returns an event source reference, built from the reply by IEventSourceHelper. An
   * IBaseException reply is rethrown with its type kept.
   */
  public com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException{
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getEventSource", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getEventSource();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getEventSource", true);
          _input = _invoke(_output);
          return IEventSourceHelper.read(_input);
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

  /**
   * Returns an event sink reference, built from the reply by IEventSinkHelper, with the same
   * exception mapping as getEventSource.
   */
  public com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException{
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getEventSink", _opsClass);
        if (_so == null) {
          continue;
        }
        IBusinessServiceExOperations _self =
          (IBusinessServiceExOperations) _so.servant;
        try {
          return _self.getEventSink();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getEventSink", true);
          _input = _invoke(_output);
          return IEventSinkHelper.read(_input);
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

  /**
   * Loaded once when the class initialises; every local call passes it to _servant_preinvoke as
   * the type the servant must have.
   */
  public static final java.lang.Class _opsClass = classForName("com.prilenor.one.services.idl.IBusinessServiceExOperations");
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the static initialiser
   * needs no throws clause and the stub class fails to load.
   */
  static java.lang.Class classForName(String className) {
    try { return java.lang.Class.forName(className); }
    catch(java.lang.ClassNotFoundException e) { throw new java.lang.NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * Returns the shared static array itself, not a copy, so the ORB and callers all see the same
   * seven ids.
   */
  public String[] _ids() { return _interfaces; }

}
