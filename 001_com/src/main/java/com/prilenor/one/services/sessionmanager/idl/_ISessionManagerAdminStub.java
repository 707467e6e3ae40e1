/*
 * Client-side proxy for the session manager admin interface, built on the standard CORBA portable
 * stub API. Every method runs the same retry loop. When the target object is remote, it writes the
 * arguments in declared order to a request named after the operation, sends it through the ORB and
 * reads the typed result from the reply. When the target is in the same process, it obtains the
 * servant through _servant_preinvoke and calls it directly through the operations interface. The
 * only shared state is the two static fields, which are used for local dispatch and for type
 * identification.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.authentication.idl.ISubject;

import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * The ORB delegate held by ObjectImpl supplies _request, _invoke, _is_local and the servant hooks
 * used by every method below, so an instance is usable only once the ORB has attached a delegate
 * to it.
 */
public class _ISessionManagerAdminStub extends ObjectImpl implements com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdmin
{
  /**
   * Passed to _servant_preinvoke so the ORB can confirm that a colocated servant implements these
   * operations before the cast to ISessionManagerAdminOperations is made.
   */
  public static final java.lang.Class _opsClass = ISessionManagerAdminOperations.class;

  /**
   * Returns the client session context info that the server builds from the caller's request
   * context, the login info and the identifier.
   */
  public IClientSessionContextInfo createSubjectSession(IRequestContext context, ISessionLoginInfo info, IIdentifier identifier) throws IBaseException
  {
    // Retries on remarshal, or when the local servant is not available
    while (true) {
      // This is checked again on each pass of the loop, so a retry after a remarshal or a null
      // servant can switch between the remote and local paths.
      if( !this._is_local() )
      {
        // This starts as null so that the finally block can release it even when the failure
        // happens before any reply exists.
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        // A RemarshalException is caught and ignored below, so control falls out of the try,
        // leaves the if, and the loop rebuilds and resends the whole request from scratch.
        try
        {
          // The second argument true means a reply is expected. The operation string must match
          // the name the server dispatches on.
          $out = _request("createSubjectSession", true);
          // The arguments are written in the exact order the server reads them: request context,
          // then login info, then identifier. Reordering these writes would corrupt the decoding
          // on the server side.
          IRequestContextHelper.write($out, context);
          ISessionLoginInfoHelper.write($out, info);
          IIdentifierHelper.write($out, identifier);
          // This blocks until the reply arrives. A declared user exception comes back as
          // ApplicationException, and a request to resend comes back as RemarshalException.
          $in = _invoke($out);
          // The result is read before the finally block runs, so the reply stream is released only
          // after it has been fully consumed.
          return IClientSessionContextInfoHelper.read($in);
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          // The repository id names the exception carried in the reply body and is the only way to
          // tell which user exception the server raised.
          String _id = _ax.getId();
          // IBaseException is the only user exception these operations declare. Its fields are
          // read from the exception's own stream and rethrown as the typed exception.
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          // Any other id means the server raised a user exception this interface does not declare.
          // It surfaces as the system exception UNKNOWN, with the id appended to the message.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          // This runs on every exit from the try: a normal return, a remarshal or a thrown
          // exception. It hands the reply stream back to the ORB.
          _releaseReply( $in );
        }
      }
      else {
        // This returns null when the ORB will not allow local dispatch for this call. The continue
        // then re-evaluates _is_local and may fall back to the remote path.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createSubjectSession", _opsClass);
        if( _so == null)
          continue;
        // The cast holds because the ORB checked the servant against _opsClass in the preinvoke
        // call.
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          // The arguments go straight to the servant with no marshalling, and any IBaseException
          // the servant throws propagates to the caller unchanged.
          return _self.createSubjectSession(context, info, identifier);
        }
        finally
        {
          // Each successful _servant_preinvoke must be matched by exactly one postinvoke. The
          // finally block keeps that pairing even when the servant throws.
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Sends a list of property values to apply to the session identified by uuid. No value comes
   * back, so success is only the absence of an exception.
   */
  public void updateSessionInfo(IRequestContext context, String uuid, IPropertyValue[] values) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("updateSessionInfo", true);
          IRequestContextHelper.write($out, context);
          // The uuid travels through the helper of an IDL alias type, which is why a plain String
          // is accepted here.
          IUuidHelper.write($out, uuid);
          // The array is written as an IDL sequence: its length followed by each element in order.
          IPropertyValueListHelper.write($out, values);
          // The reply carries no body, but it is still assigned so that the finally block releases
          // it.
          $in = _invoke($out);
          return;
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateSessionInfo", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          _self.updateSessionInfo(context, uuid, values);
          return;
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * This has the same wire shape as updateSessionInfo: context, uuid, then a property list. Only
   * the operation name differs, and that name alone decides which server method runs.
   */
  public void updateClientInfo(IRequestContext context, String uuid, IPropertyValue[] values) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("updateClientInfo", true);
          IRequestContextHelper.write($out, context);
          IUuidHelper.write($out, uuid);
          IPropertyValueListHelper.write($out, values);
          $in = _invoke($out);
          return;
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateClientInfo", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          _self.updateClientInfo(context, uuid, values);
          return;
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Returns the session count as a 64-bit value, with no argument beyond the request context.
   */
  public long getNumberSessions(IRequestContext context) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("getNumberSessions", true);
          IRequestContextHelper.write($out, context);
          $in = _invoke($out);
          // An IDL long long is 64 bits and maps to a Java long, matching this method's return
          // type.
          return $in.read_longlong();
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getNumberSessions", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          return _self.getNumberSessions(context);
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Returns the server's session entries as an array decoded from an IDL sequence.
   */
  public ISessionContextInfo[] getServerSessionsTable(IRequestContext context) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("getServerSessionsTable", true);
          IRequestContextHelper.write($out, context);
          $in = _invoke($out);
          // The sequence helper reads the length first and then that many elements. A length of
          // zero yields an empty array rather than null.
          return ISessionContextInfoListHelper.read($in);
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getServerSessionsTable", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          return _self.getServerSessionsTable(context);
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * The idle time is sent as a string. The stub neither parses nor checks it, so any validation
   * happens wherever the servant or server handles it.
   */
  public void setMaxIdleTime(IRequestContext context, String uuid, String idleTime) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("setMaxIdleTime", true);
          IRequestContextHelper.write($out, context);
          IUuidHelper.write($out, uuid);
          // The idle time uses the string alias helper, whereas the uuid above uses the uuid alias
          // helper. Both encode a Java String.
          IStringHelper.write($out, idleTime);
          $in = _invoke($out);
          return;
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setMaxIdleTime", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          _self.setMaxIdleTime(context, uuid, idleTime);
          return;
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Returns the client count for the session named by uuid as a 32-bit int.
   */
  public int getNumberClients(IRequestContext context, String uuid) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("getNumberClients", true);
          IRequestContextHelper.write($out, context);
          IUuidHelper.write($out, uuid);
          $in = _invoke($out);
          // An IDL long is 32 bits and maps to a Java int. The 64-bit read in getNumberSessions is
          // a different call and is not interchangeable with this one.
          return $in.read_long();
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getNumberClients", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          return _self.getNumberClients(context, uuid);
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * This has the same arguments and reply type as getSubject. The operation name is the only thing
   * that selects the server behaviour.
   */
  public ISubject getClientSubject(IRequestContext context, String uuid) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("getClientSubject", true);
          IRequestContextHelper.write($out, context);
          IUuidHelper.write($out, uuid);
          $in = _invoke($out);
          // The subject is decoded with the same helper that updateSubject uses to write one, so
          // both directions share one encoding.
          return ISubjectHelper.read($in);
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getClientSubject", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          return _self.getClientSubject(context, uuid);
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Returns a subject for the given uuid. On the wire it differs from getClientSubject only in the
   * operation string.
   */
  public ISubject getSubject(IRequestContext context, String uuid) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("getSubject", true);
          IRequestContextHelper.write($out, context);
          IUuidHelper.write($out, uuid);
          $in = _invoke($out);
          return ISubjectHelper.read($in);
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getSubject", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          return _self.getSubject(context, uuid);
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * This takes two request contexts. The first is the caller's, and the second identifies the
   * context whose subject is replaced.
   */
  public void updateSubject(IRequestContext context, IRequestContext targetContext, ISubject subject) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("updateSubject", true);
          IRequestContextHelper.write($out, context);
          // Both contexts are written with the same helper, so the server can tell them apart only
          // by their position. Swapping these two writes would silently swap their roles.
          IRequestContextHelper.write($out, targetContext);
          ISubjectHelper.write($out, subject);
          $in = _invoke($out);
          return;
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("updateSubject", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          _self.updateSubject(context, targetContext, subject);
          return;
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * This is the only operation sent without a request context. The uuid alone identifies which
   * context to return.
   */
  public IRequestContext getRequestContext(String uuid) throws IBaseException
  {
    while (true) {
      if( !this._is_local() )
      {
        org.omg.CORBA.portable.InputStream $in = null;
        org.omg.CORBA.portable.OutputStream $out;
        try
        {
          $out = _request("getRequestContext", true);
          IUuidHelper.write($out, uuid);
          $in = _invoke($out);
          // The reply is decoded with the same helper that writes the context argument in every
          // other method.
          return IRequestContextHelper.read($in);
        }
        catch( RemarshalException re)
        {
        }
        catch( org.omg.CORBA.portable.ApplicationException _ax )
        {
          String _id = _ax.getId();
          if (_id.equals(IBaseExceptionHelper.id())) {
            throw IBaseExceptionHelper.read(_ax.getInputStream());
          }
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
        }
        finally
        {
          _releaseReply( $in );
        }
      }
      else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRequestContext", _opsClass);
        if( _so == null)
          continue;
        ISessionManagerAdminOperations _self = (ISessionManagerAdminOperations)_so.servant;
        try
        {
          return _self.getRequestContext(uuid);
        }
        finally
        {
          _servant_postinvoke(_so);
        }
      }
    }
  }

  // Type-specific CORBA::Object operations
  public static final String[] _interfaces = { "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManagerAdmin:1.0"};

  /**
   * Returns the repository ids the ORB uses to identify this object's type. The shared static
   * array is returned itself rather than a copy, so a change made through the result is seen by
   * every stub.
   */
  public String[] _ids()
  { return _interfaces; }

}
