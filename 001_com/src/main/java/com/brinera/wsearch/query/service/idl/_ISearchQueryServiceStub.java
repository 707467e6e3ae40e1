/*
 * methodHandler, the stub's one operation of its own, loops until either the local path or the
 * remote path completes. A servant that cannot be used now, or a request the ORB wants resent, is
 * tried again. The static _interfaces and _opsClass are shared by every instance of the stub.
 */
package com.brinera.wsearch.query.service.idl;

import com.brinera.wsearch.common.idl.ISearchCorbaExceptionHelper;

/**
 * Client-side stub for ISearchQueryService. The inherited business-service operations are those of
 * _IBusinessServiceExStub; methodHandler follows the same two paths: a direct call when the servant
 * lives in this process, otherwise a request marshalled through the ORB.
 */
public class _ISearchQueryServiceStub extends com.prilenor.one.services.idl._IBusinessServiceExStub implements com.brinera.wsearch.query.service.idl.ISearchQueryService {

  /**
   * Repository ids that _ids() reports for this object reference, the most derived interface first.
   */
  public static final String[] _interfaces = { "IDL:com/brinera/wsearch/query/service/idl/ISearchQueryService:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0"};

  /**
   * Writes the request context, the method id as an IDL long and the serialized arguments, in the
   * order the POA reads them. An ISearchCorbaException from the server is rethrown typed.
   */
  public byte[] methodHandler(com.prilenor.one.common.idl.IRequestContext context, int id, byte[] parameters) throws com.brinera.wsearch.common.idl.ISearchCorbaException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      // _is_local() is checked on each pass, so a retry can switch from the local path to the
      // remote one.
      if (_is_local()) {
        _so = _servant_preinvoke("methodHandler", _opsClass);
        // A null ServantObject means the local servant cannot take the call at the moment, so the
        // loop starts over.
        if (_so == null) {
          continue;
        }
        ISearchQueryServiceOperations _self =
          (ISearchQueryServiceOperations) _so.servant;
        try {
          return _self.methodHandler(context, id, parameters);
        } finally {
          // The postinvoke is always paired with the preinvoke above, even when the servant
          // throws.
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // true asks for a reply, so _invoke returns the reply stream that is read below.
          org.omg.CORBA.portable.OutputStream _output = _request("methodHandler", true);
          IRequestContextHelper.write(_output, context);
          _output.write_long(id);
          IByteArrayHelper.write(_output, parameters);
          _input = _invoke(_output);
          return IByteArrayHelper.read(_input);
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          // The ORB asked for the request to be sent again, so the call restarts from the top with
          // the same arguments.
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          if (_id.equals(ISearchCorbaExceptionHelper.id()))
            throw ISearchCorbaExceptionHelper.read(_exception.getInputStream());
          // A user exception with any other id cannot be read typed and becomes a CORBA UNKNOWN
          // naming that id.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          // Runs on every exit, including when _input is still null because _invoke never
          // returned.
          _releaseReply(_input);
        }
      }
    }
  }

  /**
   * Loaded when the class initialises; _servant_preinvoke uses it as the expected servant type of
   * methodHandler on the local path.
   */
  public static final java.lang.Class _opsClass = ISearchQueryServiceOperations.class;

  public String[] _ids() { return _interfaces; }

}
