/*
 * Lets a client fetch product registration content as raw bytes. getProductRegFile sends a product
 * name and a file name, and getProductAggContentFile sends nothing. Both share one retry loop that
 * runs the whole call again when the local servant can't be used or the ORB asks for
 * remarshalling. On every exit, _releaseReply in finally hands the reply stream back.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

/**
 * Client-side stub for IProductRegInfo. Each operation has two paths: a direct call when the servant
 * lives in this process, otherwise a request marshalled through the ORB in the order
 * IProductRegInfoPOA reads it. An IBaseException from the server is rethrown typed.
 */
public class _IProductRegInfoStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.globalservicemanager.idl.IProductRegInfo {

  /**
   * Repository ids that _ids() reports for this object reference, the most derived interface first.
   */
  public static final String[] _interfaces = { "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductRegInfo:1.0"};

  public byte[] getProductRegFile(String sProductName, String sFileName) throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      // A null ServantObject means the in-process servant can't take this call now. continue
      // restarts the loop, so _is_local() is asked again and the call may go down the remote path
      // instead.
      if (_is_local()) {
        _so = _servant_preinvoke("getProductRegFile", _opsClass);
        if (_so == null) {
          continue;
        }
        IProductRegInfoOperations _self =
          (IProductRegInfoOperations) _so.servant;
        // postinvoke in finally pairs every successful preinvoke, also when the servant throws.
        // The servant receives the caller's own String objects, and its byte array is returned
        // without marshalling.
        try {
          return _self.getProductRegFile(sProductName, sFileName);
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // true asks for a reply. The arguments go out in this order and the server reads them in
          // the same order, so swapping the two writes would swap product name and file name on
          // the server.
          org.omg.CORBA.portable.OutputStream _output = _request("getProductRegFile", true);
          IStringHelper.write(_output, sProductName);
          IStringHelper.write(_output, sFileName);
          _input = _invoke(_output);
          byte[] _result = IByteArrayHelper.read(_input);
          return _result;
        } catch (org.omg.CORBA.portable.RemarshalException _exception) {
          continue;
        } catch (org.omg.CORBA.portable.ApplicationException _exception) {
          // IBaseException is the only user exception this operation declares. It is read from the
          // reply and thrown typed, and any other repository id becomes UNKNOWN carrying that id.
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

  public byte[] getProductAggContentFile() throws com.prilenor.one.common.idl.IBaseException {
    while (true) {
      org.omg.CORBA.portable.ServantObject _so = null;
      if (_is_local()) {
        _so = _servant_preinvoke("getProductAggContentFile", _opsClass);
        if (_so == null) {
          continue;
        }
        IProductRegInfoOperations _self =
          (IProductRegInfoOperations) _so.servant;
        try {
          return _self.getProductAggContentFile();
        } finally {
          _servant_postinvoke(_so);
        }
      } else {
        org.omg.CORBA.portable.InputStream _input = null;
        try {
          // Same layout as getProductRegFile but with no arguments, so the operation name alone
          // tells the server what to return.
          org.omg.CORBA.portable.OutputStream _output = _request("getProductAggContentFile", true);
          _input = _invoke(_output);
          byte[] _result = IByteArrayHelper.read(_input);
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
   * _servant_preinvoke uses it as the expected servant type of the operations above on the local
   * path.
   */
  public static final java.lang.Class _opsClass = IProductRegInfoOperations.class;

  public String[] _ids() { return _interfaces; }

}
