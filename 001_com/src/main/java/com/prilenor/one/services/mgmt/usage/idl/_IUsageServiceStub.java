/*
 * Gives a client the usage service's controls: the system, event-type and object-type enable
 * flags, the garbage-collection interval and expiration, and the database user name and password.
 * It also offers track to record one usage event. Every method except track sends the caller's
 * IRequestContext first and waits for a reply, while track sends only the event one-way. All
 * methods share one loop in which an unusable local servant or a RemarshalException starts the
 * call again. Each remote reply is released in finally.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

/**
 * Client-side stub for IUsageService. The inherited log4j and business-service operations are those
 * of _ILog4jServiceStub. Each operation below has two paths: a direct call when the servant lives in
 * this process, otherwise a request marshalled through the ORB in the order IUsageServicePOA reads
 * it. track is one-way. An IBaseException from the server is rethrown typed.
 */
public class _IUsageServiceStub extends com.prilenor.one.services.mgmt.log4jservice.idl._ILog4jServiceStub implements com.prilenor.one.services.mgmt.usage.idl.IUsageService {

  /**
   * Repository ids that _ids() reports for this object reference, the most derived interface first.
   */
  public static final String[] _interfaces = { "IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageService:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILog4jService:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0"};

  /**
   * On the local path the servant gets the caller's IRequestContext object itself. On the remote
   * path the context is copied onto the wire, and a new IUsageServiceInfo is built from the reply.
   */
  public IUsageServiceInfo getUsageServiceInfo(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    // The loop ends only by return or throw. Each pass either calls the servant directly or sends
    // exactly one request.
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getUsageServiceInfo", _opsClass);
        // Null means the in-process servant can't serve this call right now. continue restarts the
        // loop, so _is_local() is asked again and the call may go remote instead.
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        // postinvoke runs in finally so every successful preinvoke is paired with it, even when
        // the servant throws IBaseException.
        try {
          return _self.getUsageServiceInfo(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // true means a reply is expected. The context is the first argument written in this and
          // every two-way operation here, because the server reads it first.
          org.omg.CORBA.portable.OutputStream _output = _request("getUsageServiceInfo", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          // Read only after _invoke returned normally. A server-side exception arrives instead as
          // ApplicationException and skips this read.
          IUsageServiceInfo _result = IUsageServiceInfoHelper.read(_input);
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          // IBaseException is the one user exception declared, so it is read back from the
          // exception stream and thrown typed. Any other repository id becomes UNKNOWN, with that
          // id in its message.
          String _id = _exception.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          // Runs on return and on every exception, handing the reply stream back to the ORB.
          // _input is still null when the failure came before a reply.
          _releaseReply(_input);
        }
      }
    }
  }

  public boolean isSystemEnabled(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("isSystemEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          // The value is returned through the finally block, so postinvoke runs after the servant
          // has answered.
          return _self.isSystemEnabled(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("isSystemEnabled", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          // The reply body is a single CDR boolean, written by the server after a normal return.
          boolean _result = _input.read_boolean();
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

  /**
   * A void operation that still waits for a reply, so an IBaseException raised by the server
   * reaches the caller.
   */
  public void setSystemEnabled(com.prilenor.one.common.idl.IRequestContext context, boolean enabled) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setSystemEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          _self.setSystemEnabled(context, enabled);
        } finally {
          _servant_postinvoke(_so);
        }
        // The local path returns here, after postinvoke, since a void call has nothing to return
        // from inside the try.
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setSystemEnabled", true);
          IRequestContextHelper.write(_output, context);
          // enabled follows the context. The server reads the two values in this order, so the
          // writes must not be swapped.
          _output.write_boolean(enabled);
          // _input is kept only for the release in finally; a normal reply here carries no value
          // to read.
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
   * Returns the server's boolean for one IUsageEventTypeInfo. The arguments go out as context,
   * then eventType.
   */
  public boolean isEventEnabled(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo eventType) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("isEventEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          return _self.isEventEnabled(context, eventType);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("isEventEnabled", true);
          IRequestContextHelper.write(_output, context);
          IUsageEventTypeInfoHelper.write(_output, eventType);
          _input = _invoke(_output);
          boolean _result = _input.read_boolean();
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

  public void setEventEnabled(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo eventType, boolean enabled) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      // No marshalling happens on this path, so the servant sees the caller's eventType instance
      // itself. The remote path sends a copy instead.
      if (_is_local()) {
        _so = _servant_preinvoke("setEventEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          _self.setEventEnabled(context, eventType, enabled);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setEventEnabled", true);
          IRequestContextHelper.write(_output, context);
          IUsageEventTypeInfoHelper.write(_output, eventType);
          // Written last: context, event type, then the flag, matching the order in which the
          // server reads them.
          _output.write_boolean(enabled);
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
   * Same shape as isEventEnabled, with an IUsageFilterCriteria written as a third struct after the
   * event type.
   */
  public boolean isObjectTypeEnabled(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo eventType, IUsageFilterCriteria criteria) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("isObjectTypeEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          return _self.isObjectTypeEnabled(context, eventType, criteria);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("isObjectTypeEnabled", true);
          IRequestContextHelper.write(_output, context);
          IUsageEventTypeInfoHelper.write(_output, eventType);
          IUsageFilterCriteriaHelper.write(_output, criteria);
          _input = _invoke(_output);
          boolean _result = _input.read_boolean();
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

  public void setObjectTypeEnabled(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo eventType, IUsageFilterCriteria criteria, boolean isEnabled) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setObjectTypeEnabled", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          _self.setObjectTypeEnabled(context, eventType, criteria, isEnabled);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setObjectTypeEnabled", true);
          IRequestContextHelper.write(_output, context);
          IUsageEventTypeInfoHelper.write(_output, eventType);
          IUsageFilterCriteriaHelper.write(_output, criteria);
          // isEnabled goes last, after the three structs. Together with the operation name, this
          // fixes the request layout the server expects.
          _output.write_boolean(isEnabled);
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
   * The only operation here with neither an IRequestContext nor IBaseException: it takes just the
   * event and is one-way.
   */
  public void track(com.prilenor.one.mgmt.usage.idl.IUsageEvent event) {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("track", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          // Locally the servant runs to the end in the caller's thread, and any runtime exception
          // it throws reaches the caller. Remotely the caller gets no such signal.
          _self.track(event);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // false sends the request one-way, so _invoke does not wait for the server to process
          // the event.
          org.omg.CORBA.portable.OutputStream _output = _request("track", false);
          IUsageEventHelper.write(_output, event);
          _input = _invoke(_output);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          // With no declared user exceptions, any application exception id becomes UNKNOWN.
          String _id = _exception.getId();
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  public long getGarbageCollectionInterval(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getGarbageCollectionInterval", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          return _self.getGarbageCollectionInterval(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getGarbageCollectionInterval", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          // IDL long long maps to Java long, so the reply is read with read_longlong. read_long
          // would take only 32 bits and yield a wrong value.
          long _result = _input.read_longlong();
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

  public void setGarbageCollectionInterval(com.prilenor.one.common.idl.IRequestContext context, long gcInterval) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setGarbageCollectionInterval", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          _self.setGarbageCollectionInterval(context, gcInterval);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setGarbageCollectionInterval", true);
          IRequestContextHelper.write(_output, context);
          // Written as a 64-bit long long to match the server's read, so values outside the 32-bit
          // range pass unchanged.
          _output.write_longlong(gcInterval);
          _input = _invoke(_output);
          // A normal reply for this void operation has no body, so nothing is read before
          // returning.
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

  public long getGarbageCollectionExpiration(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getGarbageCollectionExpiration", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          return _self.getGarbageCollectionExpiration(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // Same request layout as getGarbageCollectionInterval; only the operation name differs,
          // and that name alone tells the server which value to return.
          org.omg.CORBA.portable.OutputStream _output = _request("getGarbageCollectionExpiration", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          long _result = _input.read_longlong();
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          String _id = _exception.getId();
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          // An unexpected server exception is reported only by its repository id, and its body
          // stays unread.
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          _releaseReply(_input);
        }
      }
    }
  }

  public void setGarbageCollectionExpiration(com.prilenor.one.common.idl.IRequestContext context, long expiration) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setGarbageCollectionExpiration", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          _self.setGarbageCollectionExpiration(context, expiration);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setGarbageCollectionExpiration", true);
          IRequestContextHelper.write(_output, context);
          // expiration goes out as a 64-bit long long, after the context.
          _output.write_longlong(expiration);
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

  public void setDBUsername(com.prilenor.one.common.idl.IRequestContext context, String username) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setDBUsername", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          _self.setDBUsername(context, username);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setDBUsername", true);
          IRequestContextHelper.write(_output, context);
          // The user name is marshalled with IStringHelper, the same helper getDBUsername uses to
          // read its result, so both directions use one string encoding.
          IStringHelper.write(_output, username);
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

  public String getDBUsername(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getDBUsername", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          return _self.getDBUsername(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getDBUsername", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          // The name arrives as a string read with IStringHelper, whereas the local path returns
          // the servant's own String object.
          String _result = IStringHelper.read(_input);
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

  /**
   * The password travels as an IEncryptedText struct. This stub neither encrypts nor decrypts it,
   * and the local path hands the caller's object straight to the servant.
   */
  public void setDBPassword(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IEncryptedText password) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("setDBPassword", _opsClass);
        if (_so == null) {
          continue;
        }
        IUsageServiceOperations _self =
          (IUsageServiceOperations) _so.servant;
        try {
          _self.setDBPassword(context, password);
        } finally {
          _servant_postinvoke(_so);
        }
        return;
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("setDBPassword", true);
          IRequestContextHelper.write(_output, context);
          // Written after the context through its own helper, in the order the server reads the
          // two values.
          IEncryptedTextHelper.write(_output, password);
          _input = _invoke(_output);
          return;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          // A retry writes the context and the password again from the same argument objects.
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
  public static final java.lang.Class _opsClass = IUsageServiceOperations.class;

  /**
   * The list puts IUsageService first and then the interfaces it inherits, so a type check on this
   * reference against any of them can succeed.
   */
  public String[] _ids() { return _interfaces; }

}
