/*
 * Proxies every ITransformerService operation for a client holding an object reference. Each
 * method is a self-contained retry loop that decides on every attempt between the co-located
 * servant and a remote request. Calls share nothing but the inherited delegate, the static
 * _opsClass used for the local check and the static _interfaces array, so they need no particular
 * order. On the remote path the IRequestContext is always marshalled first, then the other
 * arguments in declaration order, and the reply is decoded by the helper for the declared return
 * type.
 */
package com.brinera.changemgmt.transformer.service.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

/**
 * Client-side stub for ITransformerService. The inherited business-service operations are those of
 * _IBusinessServiceExStub. Each operation below has two paths: a direct call when the servant lives
 * in this process, otherwise a request marshalled through the ORB in the order
 * ITransformerServicePOA reads it. An IBaseException from the server is rethrown typed.
 */
public class _ITransformerServiceStub extends com.prilenor.one.services.idl._IBusinessServiceExStub implements com.brinera.changemgmt.transformer.service.idl.ITransformerService {

  /**
   * Repository ids that _ids() reports for this object reference, the most derived interface first.
   */
  public static final String[] _interfaces = { "IDL:com/brinera/changemgmt/transformer/service/idl/ITransformerService:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0"};

  /**
   * Sends the context and one longlong and returns the longlong in the reply. Every later
   * operation repeats this loop; only the operation name, the argument writes and the reply read
   * differ.
   */
  public long actionCountInUndoRequest(com.prilenor.one.common.idl.IRequestContext context, long value) throws com.prilenor.one.common.idl.IBaseException {
    // The loop ends only by returning or throwing; each continue starts a fresh attempt.
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      // Asked again on every attempt, so a reference can take a different path after a retry.
      if (_is_local()) {
        // The name must match the servant's operation exactly; a null result means the local call
        // cannot be made now, so the attempt restarts instead of using a null servant.
        _so = _servant_preinvoke("actionCountInUndoRequest", _opsClass);
        if (_so == null) {
          continue;
        }
        // The cast relies on preinvoke having matched the servant against _opsClass.
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          // Arguments go straight to the servant without marshalling, so an IBaseException thrown
          // there reaches the caller unchanged.
          return _self.actionCountInUndoRequest(context, value);
        } finally {
          // Runs even when the servant throws, so each successful preinvoke is paired with a
          // postinvoke.
          _servant_postinvoke(_so);
        }
      } else {
        // Declared outside the try so the finally can release it; it is still null when _request
        // or _invoke throws before a reply exists, and _releaseReply receives it anyway.
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // true asks the ORB to wait for a reply, which the return value needs.
          org.omg.CORBA.portable.OutputStream _output = _request("actionCountInUndoRequest", true);
          IRequestContextHelper.write(_output, context);
          // write_longlong sends the full 64-bit Java long; the order of writes is the wire
          // contract, so swapping two lines changes what the server decodes.
          _output.write_longlong(value);
          _input = _invoke(_output);
          // Reached only when _invoke returned normally, meaning the reply holds a result rather
          // than an exception.
          return _input.read_longlong();
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          // The ORB has asked for the request to be built again, so the loop marshals everything
          // from scratch on the next attempt.
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          // A user-exception reply carries its repository id, which picks how the body is decoded.
          String _id = _exception.getId();
          // Only the IBaseException id is decoded from the reply stream and rethrown as the
          // checked type.
          if (_id.equals(IBaseExceptionHelper.id()))
            throw IBaseExceptionHelper.read(_exception.getInputStream());
          // Any other id is undeclared for this operation and becomes the unchecked UNKNOWN; for
          // an id X the message reads "Unexpected User Exception;X".
          throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id );
        } finally {
          // Runs on every way out of the remote branch, including the continue and both throws, so
          // the reply stream is always handed back.
          _releaseReply(_input);
        }
      }
    }
  }

  /**
   * Wire order is the context, value and value2 as longlongs, value3 as a string, then dateFormat;
   * the reply is one longlong. value and value2 share a type, so swapping them would compile and
   * only the server's read order would show the mistake.
   */
  public long submitUndoRequest(com.prilenor.one.common.idl.IRequestContext context, long value, long value2, String value3, int dateFormat) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("submitUndoRequest", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.submitUndoRequest(context, value, value2, value3, dateFormat);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("submitUndoRequest", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(value);
          _output.write_longlong(value2);
          // Strings go through IStringHelper rather than write_string, so their encoding is
          // whatever that helper defines.
          IStringHelper.write(_output, value3);
          // write_long is the CORBA 32-bit long matching Java int; sending dateFormat with
          // write_longlong would shift every field after it.
          _output.write_long(dateFormat);
          _input = _invoke(_output);
          return _input.read_longlong();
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
   * Like submitUndoRequest but with one longlong, and the requestActionList goes last as a single
   * sequence; returns the server's longlong.
   */
  public long submitRequest(com.prilenor.one.common.idl.IRequestContext context, long value, String value3, int dateFormat, IRequestAction[] requestActionList) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("submitRequest", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.submitRequest(context, value, value3, dateFormat, requestActionList);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("submitRequest", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(value);
          IStringHelper.write(_output, value3);
          _output.write_long(dateFormat);
          // The whole IRequestAction array is written in one call after dateFormat, so the server
          // must read it last.
          IRequestActionListHelper.write(_output, requestActionList);
          _input = _invoke(_output);
          return _input.read_longlong();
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
   * Sends the context, the string value and dateFormat, and decodes a single boolean from the
   * reply.
   */
  public boolean isDocumentHarvested(com.prilenor.one.common.idl.IRequestContext context, String value, int dateFormat) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("isDocumentHarvested", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.isDocumentHarvested(context, value, dateFormat);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("isDocumentHarvested", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _output.write_long(dateFormat);
          _input = _invoke(_output);
          // A CDR boolean is one octet, so the server must write exactly a boolean here.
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

  /**
   * The request body is the context alone; the reply is a string sequence decoded by
   * IStringListHelper into a String array.
   */
  public String[] getScriptRepositoryFolderInfo(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getScriptRepositoryFolderInfo", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getScriptRepositoryFolderInfo(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getScriptRepositoryFolderInfo", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          // The list helper reads the sequence length before the elements, so this read consumes
          // the whole reply.
          return IStringListHelper.read(_input);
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
   * Request body is only the context; the reply is a sequence of IFileDescriptionView decoded into
   * an array by IFileDescriptionViewListHelper.
   */
  public IFileDescriptionView[] getScriptDescriptions(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getScriptDescriptions", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getScriptDescriptions(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getScriptDescriptions", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          return IFileDescriptionViewListHelper.read(_input);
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
   * Two strings follow the context, value before value3; both are String, so a swapped pair would
   * compile unnoticed. The reply is an IFileDescriptionView array.
   */
  public IFileDescriptionView[] getFileDescriptions(com.prilenor.one.common.idl.IRequestContext context, String value, String value3) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getFileDescriptions", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getFileDescriptions(context, value, value3);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getFileDescriptions", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          IStringHelper.write(_output, value3);
          _input = _invoke(_output);
          return IFileDescriptionViewListHelper.read(_input);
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
   * Single-item counterpart of getFileDescriptions: one string argument, and one
   * IFileDescriptionView decoded by IFileDescriptionViewHelper instead of the list helper.
   */
  public IFileDescriptionView getFileDescription(com.prilenor.one.common.idl.IRequestContext context, String value) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getFileDescription", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getFileDescription(context, value);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getFileDescription", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _input = _invoke(_output);
          // The list helper would misread this reply, since a sequence begins with a length that a
          // lone struct does not have.
          return IFileDescriptionViewHelper.read(_input);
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
   * Same reply type as getFileDescriptions but only one string argument; the operation name is
   * what lets the server tell the two apart.
   */
  public IFileDescriptionView[] getFileDescriptionsForPath(com.prilenor.one.common.idl.IRequestContext context, String value) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getFileDescriptionsForPath", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getFileDescriptionsForPath(context, value);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getFileDescriptionsForPath", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _input = _invoke(_output);
          return IFileDescriptionViewListHelper.read(_input);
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
   * Sends the context and one string; the reply is a sequence of IParameterDescription decoded by
   * IParameterDescriptionListHelper.
   */
  public IParameterDescription[] getParameterDescriptions(com.prilenor.one.common.idl.IRequestContext context, String value) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getParameterDescriptions", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getParameterDescriptions(context, value);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getParameterDescriptions", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _input = _invoke(_output);
          return IParameterDescriptionListHelper.read(_input);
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
   * Sends the context and one string and reads a single IScriptDescription through its helper, so
   * everything it holds is decoded in that one call.
   */
  public IScriptDescription getScriptAndParamDescriptions(com.prilenor.one.common.idl.IRequestContext context, String value) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getScriptAndParamDescriptions", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getScriptAndParamDescriptions(context, value);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getScriptAndParamDescriptions", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _input = _invoke(_output);
          return IScriptDescriptionHelper.read(_input);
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
   * Sends the longlong value after the context and reads the reply as one string through
   * IStringHelper, the same helper used to write strings.
   */
  public String getScriptLog(com.prilenor.one.common.idl.IRequestContext context, long value) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getScriptLog", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getScriptLog(context, value);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getScriptLog", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(value);
          _input = _invoke(_output);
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
   * la and lb go out as longlongs, then value3, then hi as a longlong and lo as a 32-bit long; the
   * reply is one IResultPage. la, lb and hi share a type, so the compiler cannot catch a swap
   * among them.
   */
  public IResultPage findTrRequestViews(com.prilenor.one.common.idl.IRequestContext context, long la, long lb, String value3, long hi, int lo) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findTrRequestViews", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findTrRequestViews(context, la, lb, value3, hi, lo);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findTrRequestViews", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(la);
          _output.write_longlong(lb);
          IStringHelper.write(_output, value3);
          _output.write_longlong(hi);
          // lo is an int written with write_long, so it takes four bytes where hi took eight.
          _output.write_long(lo);
          _input = _invoke(_output);
          return IResultPageHelper.read(_input);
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
   * Sends only the context and one longlong, yet returns the same IResultPage type as
   * findTrRequestViews, read by the same helper.
   */
  public IResultPage findTrRequestViewSingle(com.prilenor.one.common.idl.IRequestContext context, long value) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findTrRequestViewSingle", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findTrRequestViewSingle(context, value);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findTrRequestViewSingle", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(value);
          _input = _invoke(_output);
          return IResultPageHelper.read(_input);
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
   * Wire order is the context, value and hi as longlongs, then lo and topCount as 32-bit longs;
   * the reply is an IActionItemResultPage.
   */
  public IActionItemResultPage findActionsForRequest(com.prilenor.one.common.idl.IRequestContext context, long value, long hi, int lo, int topCount) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findActionsForRequest", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findActionsForRequest(context, value, hi, lo, topCount);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findActionsForRequest", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(value);
          _output.write_longlong(hi);
          _output.write_long(lo);
          _output.write_long(topCount);
          _input = _invoke(_output);
          return IActionItemResultPageHelper.read(_input);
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
   * Like findActionsForRequest without lo: value and hi as longlongs, topCount as a 32-bit long,
   * and the reply an IActionOperationResultPage.
   */
  public IActionOperationResultPage findOperationsForRequest(com.prilenor.one.common.idl.IRequestContext context, long value, long hi, int topCount) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findOperationsForRequest", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findOperationsForRequest(context, value, hi, topCount);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findOperationsForRequest", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(value);
          _output.write_longlong(hi);
          _output.write_long(topCount);
          _input = _invoke(_output);
          return IActionOperationResultPageHelper.read(_input);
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
   * Largest argument list in the stub: after the context come value and hi, value3, the
   * longlongList sequence, topCount and operationNameVersion as 32-bit longs, startOpNumber and
   * endOpNumber as longlongs, and resultAction last. The local path passes the same arguments
   * positionally, so both paths agree only while the signature and the writes stay in step.
   */
  public ITaskStatusResultView findRequests(com.prilenor.one.common.idl.IRequestContext context, long value, long hi, String value3, long[] longlongList, int topCount, int operationNameVersion, long startOpNumber, long endOpNumber, int resultAction) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findRequests", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findRequests(context, value, hi, value3, longlongList, topCount, operationNameVersion, startOpNumber, endOpNumber, resultAction);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findRequests", true);
          IRequestContextHelper.write(_output, context);
          _output.write_longlong(value);
          _output.write_longlong(hi);
          IStringHelper.write(_output, value3);
          // The whole long array is written as one sequence between value3 and topCount; its
          // position matters as much as that of the scalars around it.
          longlongListHelper.write(_output, longlongList);
          _output.write_long(topCount);
          _output.write_long(operationNameVersion);
          _output.write_longlong(startOpNumber);
          _output.write_longlong(endOpNumber);
          _output.write_long(resultAction);
          _input = _invoke(_output);
          // ITaskStatusResultViewHelper decodes the entire result view; nothing else is read from
          // the reply.
          return ITaskStatusResultViewHelper.read(_input);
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
   * Sends the context and one string and returns a two-level IParameter array, decoded by
   * IParameterListListHelper as a sequence of sequences.
   */
  public IParameter[][] getBatchUpdateDescriptor(com.prilenor.one.common.idl.IRequestContext context, String value) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getBatchUpdateDescriptor", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getBatchUpdateDescriptor(context, value);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getBatchUpdateDescriptor", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _input = _invoke(_output);
          return IParameterListListHelper.read(_input);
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
   * Sends the context, the string value and lo as a 32-bit long, and reads one IDmuBqyInfoView.
   */
  public IDmuBqyInfoView getBqyInfoForDmUpdateWizard(com.prilenor.one.common.idl.IRequestContext context, String value, int lo) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getBqyInfoForDmUpdateWizard", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.getBqyInfoForDmUpdateWizard(context, value, lo);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("getBqyInfoForDmUpdateWizard", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _output.write_long(lo);
          _input = _invoke(_output);
          return IDmuBqyInfoViewHelper.read(_input);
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
   * Strings and ints alternate: value, lo, value3, dateFormat, value4, value5. Any of the four
   * String arguments could be swapped without a compile error, so their positions must match the
   * server exactly; the reply is an IDocumentSection array.
   */
  public IDocumentSection[] findMatchingDataModels(com.prilenor.one.common.idl.IRequestContext context, String value, int lo, String value3, int dateFormat, String value4, String value5) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findMatchingDataModels", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findMatchingDataModels(context, value, lo, value3, dateFormat, value4, value5);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findMatchingDataModels", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _output.write_long(lo);
          IStringHelper.write(_output, value3);
          _output.write_long(dateFormat);
          IStringHelper.write(_output, value4);
          IStringHelper.write(_output, value5);
          _input = _invoke(_output);
          return IDocumentSectionListHelper.read(_input);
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
   * Sends value, lo and value3 after the context, the same leading three as
   * findMatchingDataModels, and returns a String array.
   */
  public String[] findDependentSections(com.prilenor.one.common.idl.IRequestContext context, String value, int lo, String value3) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findDependentSections", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findDependentSections(context, value, lo, value3);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findDependentSections", true);
          IRequestContextHelper.write(_output, context);
          IStringHelper.write(_output, value);
          _output.write_long(lo);
          IStringHelper.write(_output, value3);
          _input = _invoke(_output);
          return IStringListHelper.read(_input);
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
   * Marshals two whole IDocumentSection structs, document before section. On the local path the
   * same two objects go to the servant by reference, so any change the servant makes to them is
   * seen by the caller.
   */
  public String[] findMissingDisplayNames(com.prilenor.one.common.idl.IRequestContext context, IDocumentSection document, IDocumentSection section) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findMissingDisplayNames", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findMissingDisplayNames(context, document, section);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findMissingDisplayNames", true);
          IRequestContextHelper.write(_output, context);
          IDocumentSectionHelper.write(_output, document);
          IDocumentSectionHelper.write(_output, section);
          _input = _invoke(_output);
          return IStringListHelper.read(_input);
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
   * The request body is only the context, and the reply is a String array; apart from the
   * operation name it has the same shape as getScriptRepositoryFolderInfo.
   */
  public String[] findRequestsUsers(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("findRequestsUsers", _opsClass);
        if (_so == null) {
          continue;
        }
        ITransformerServiceOperations _self =
          (ITransformerServiceOperations) _so.servant;
        try {
          return _self.findRequestsUsers(context);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          org.omg.CORBA.portable.OutputStream _output = _request("findRequestsUsers", true);
          IRequestContextHelper.write(_output, context);
          _input = _invoke(_output);
          return IStringListHelper.read(_input);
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
  public static final java.lang.Class _opsClass = ITransformerServiceOperations.class;

  /**
   * Returns the shared static array itself rather than a copy, so every stub instance reports the
   * same ids in the order _interfaces lists them.
   */
  public String[] _ids() { return _interfaces; }

}
