/*
 * Client-side proxy for the IFileReceiver interface. Each operation either marshals its argument
 * into a request, invokes it and decodes the reply, or, when the target is in the same process,
 * calls IFileReceiverOperations on the servant directly. All three methods share one pattern: a
 * while (true) loop that retries after a RemarshalException or when no local servant is returned,
 * and a finally block that releases the reply stream or the servant. transmitFile returns an int,
 * requestFile returns an IFileTransportInfoDataHolder union and getLocation returns a string.
 */
package com.prilenor.one.component.transport.idl;

import org.omg.CORBA.portable.ObjectImpl;

public class _IFileReceiverStub extends  ObjectImpl  implements com.prilenor.one.component.transport.idl.IFileReceiver {
    public int transmitFile (com.prilenor.one.component.transport.idl.IFileTransportInfo fileInfo) throws com.prilenor.one.common.idl.IBaseException {
        while (true) {
            // _is_local is checked on every pass of the loop, so a retry can switch between the
            // remote path and the local path.
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream)_request("transmitFile",true);
                    com.prilenor.one.component.transport.idl.IFileTransportInfoHelper.write(_os,fileInfo);
                    // _invoke can throw RemarshalException, which is caught with an empty handler,
                    // so the loop sends the whole request again.
                    _is = _invoke(_os);
                    return _is.read_long();                
                } catch(org.omg.CORBA.portable.RemarshalException _rm) {
                }catch(org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // IBaseException is the only declared user exception, so its repository id is
                    // matched and the exception is decoded from the reply; any other id becomes
                    // CORBA UNKNOWN carrying that id.
                    if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                        throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_ax.getInputStream());

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    // _is is still null if _invoke threw, so on those paths _releaseReply receives
                    // null.
                    _releaseReply(_is);
                }
            } else {
                // _opsClass gives the expected servant type; a null result sends control back to
                // the top of the loop for another attempt.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("transmitFile", _opsClass);
                if (_so == null)
                    continue;
                com.prilenor.one.component.transport.idl.IFileReceiverOperations _self = (com.prilenor.one.component.transport.idl.IFileReceiverOperations) _so.servant;
                try {
                    return _self.transmitFile(fileInfo);
                } finally {
                    // Runs even when the servant throws, closing the local call that
                    // _servant_preinvoke opened.
                    _servant_postinvoke(_so);
                }

            }
        }
    }


    public com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder requestFile (com.prilenor.one.component.transport.idl.IFileRequestInfo fileInfo) throws com.prilenor.one.common.idl.IBaseException {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream)_request("requestFile",true);
                    com.prilenor.one.component.transport.idl.IFileRequestInfoHelper.write(_os,fileInfo);
                    _is = _invoke(_os);
                    // The reply is decoded as a union: a short discriminator, then a boolean for 0
                    // or an IFileTransportInfo for any other value.
                    return com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolderHelper.read(_is);                
                } catch(org.omg.CORBA.portable.RemarshalException _rm) {
                }catch(org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                        throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(_ax.getInputStream());

                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("requestFile", _opsClass);
                if (_so == null)
                    continue;
                com.prilenor.one.component.transport.idl.IFileReceiverOperations _self = (com.prilenor.one.component.transport.idl.IFileReceiverOperations) _so.servant;
                try {
                    return _self.requestFile(fileInfo);
                } finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }


    public java.lang.String getLocation () {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = (org.omg.CORBA.portable.OutputStream)_request("getLocation",true);
                    _is = _invoke(_os);
                    return com.prilenor.one.common.idl.IStringHelper.read(_is);
                } catch(org.omg.CORBA.portable.RemarshalException _rm) {
                }catch(org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // getLocation declares no user exceptions, so every ApplicationException is
                    // turned into UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLocation", _opsClass);
                if (_so == null)
                    continue;
                com.prilenor.one.component.transport.idl.IFileReceiverOperations _self = (com.prilenor.one.component.transport.idl.IFileReceiverOperations) _so.servant;
                try {
                    return _self.getLocation();
                } finally {
                    _servant_postinvoke(_so);
                }

            }
        }
    }


    public static final Class _opsClass = com.prilenor.one.component.transport.idl.IFileReceiverOperations.class;
    /**
     * Repository ids returned by _ids; they name the remote interface that this stub implements.
     */
    public static final String[] _interfaces = new String[] {
        "IDL:com/prilenor/one/component/transport/idl/IFileReceiver:1.0"
    };

    public String[] _ids () { 
        return _interfaces;
    }
}
