/*
 * Implements the harvester service on top of the portable stub API of Java's CORBA binding. Each
 * operation loops until it either completes or throws. On the local path it borrows the servant
 * with _servant_preinvoke, casts it to the operations interface and releases it in a finally
 * block. On the remote path it writes the arguments in parameter order, invokes, reads any result
 * and releases the reply stream in a finally block. _interfaces and _opsClass are shared by all
 * three operations.
 */
package com.brinera.changemgmt.harvester.service.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

/**
 * Client-side stub for IHarvesterService. The inherited business-service operations are those of
 * _IBusinessServiceExStub. Each operation below has two paths: a direct call when the servant lives
 * in this process, otherwise a request marshalled through the ORB in the order
 * IHarvesterServicePOA reads it. An IBaseException from the server is rethrown typed.
 */
public class _IHarvesterServiceStub extends com.prilenor.one.services.idl._IBusinessServiceExStub implements com.brinera.changemgmt.harvester.service.idl.IHarvesterService {

  /**
   * Repository ids that _ids() reports for this object reference, the most derived interface first.
   */
  public static final String[] _interfaces = { "IDL:com/brinera/changemgmt/harvester/service/idl/IHarvesterService:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0"};

  public long submitRequest(com.prilenor.one.common.idl.IRequestContext ctx, long requestor, String fullName, int command, IRequestAction[] files) throws com.prilenor.one.common.idl.IBaseException {
    // The loop exists only for retries. A null servant or a RemarshalException starts the
    // iteration over, and each iteration checks _is_local again to choose its path.
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("submitRequest", _opsClass);
        // A null result means the local servant cannot serve this call. continue goes back to
        // _is_local, so the call may go remote.
        if (_so == null) {
          continue;
        }
        IHarvesterServiceOperations _self =
          (IHarvesterServiceOperations) _so.servant;
        try {
          return _self.submitRequest(ctx, requestor, fullName, command, files);
        } finally {
          // Pairs with the successful preinvoke and runs even when the servant throws, so the
          // ORB's state for this call is always released.
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // The true flag makes this a two-way request, so _invoke waits for the reply.
          org.omg.CORBA.portable.OutputStream _output = _request("submitRequest", true);
          IRequestContextHelper.write(_output, ctx);
          // requestor goes out as a 64-bit CORBA long long and command as a 32-bit CORBA long. The
          // server reads them in this same order and width.
          _output.write_longlong(requestor);
          IStringHelper.write(_output, fullName);
          _output.write_long(command);
          IRequestActionListHelper.write(_output, files);
          _input = _invoke(_output);
          return _input.read_longlong();
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          // The ORB asks for the request to be sent again. continue rebuilds the whole request
          // from the start.
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          // The repository id of the user exception chooses the helper to read it with. Any other
          // id becomes CORBA UNKNOWN, with that id in its message.
          String _id = _exception.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          // _input is still null when a failure comes before _invoke returns, and it is handed
          // back in that case too.
          _releaseReply(_input);
        }
      }
    }
  }

  /**
   * Takes no arguments, so the remote request carries only the operation name and the reply holds
   * one boolean.
   */
  public boolean isEnabled() throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("isEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IHarvesterServiceOperations _self =
          (IHarvesterServiceOperations) _so.servant;
        try {
          return _self.isEnabled();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("isEnabled", true);
          _input = _invoke(_output);
          return _input.read_boolean();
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

  public void setEnabled(com.prilenor.one.common.idl.IRequestContext ctx, boolean enabled) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IHarvesterServiceOperations _self =
          (IHarvesterServiceOperations) _so.servant;
        try {
          _self.setEnabled(ctx, enabled);
        } finally {
          _servant_postinvoke(_so);
        }
        // The local path of a void operation returns here, after the finally block has released
        // the servant.
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setEnabled", true);
          IRequestContextHelper.write(_output, ctx);
          _output.write_boolean(enabled);
          _input = _invoke(_output);
          // No result is read, but the two-way call has already waited for the server's reply, and
          // the finally block releases that reply.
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
   * _servant_preinvoke uses it as the expected servant type of the operations above on the local
   * path.
   */
  public static final java.lang.Class _opsClass = IHarvesterServiceOperations.class;

  /**
   * Returns the shared static array itself, so changing the returned array changes what later
   * calls report.
   */
  public String[] _ids() { return _interfaces; }

}
