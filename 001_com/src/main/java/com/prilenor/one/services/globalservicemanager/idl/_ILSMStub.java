/*
 * Proxies calls on an ILSM object reference, sending each operation either to a remote server or
 * straight to a servant in the same process. Every ILSM operation here runs one loop: when
 * _is_local() is false it marshals arguments with a Helper, invokes, reads the reply and releases
 * it; otherwise it obtains the servant with _servant_preinvoke, checked against _opsClass, and
 * pairs that with _servant_postinvoke. A RemarshalException or a missing local servant restarts
 * the loop. Declared IBaseException replies are rebuilt for the caller, and other user exceptions
 * become UNKNOWN. _opsClass is set once, when the class initializes.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;

import org.omg.CORBA.UNKNOWN;

/**
 * The object reference lives in the delegate inherited from ObjectImpl. The operation string
 * passed to _request and _servant_preinvoke in each method is what the server side dispatches on,
 * so it must match the IDL operation name exactly.
 */
public class _ILSMStub extends org.omg.CORBA.portable.ObjectImpl implements com.prilenor.one.services.globalservicemanager.idl.ILSM, com.prilenor.one.services.idl.IBusinessService, com.prilenor.one.component.event.admin.idl.IEventAdmin
{

    /**
     * Returns the server's ping value as a Java long. Because the reply is read with
     * read_longlong, the CORBA long long type, the server must send a 64-bit integer; a 32-bit IDL
     * long in the reply would not match what this stub reads.
     */
    public long ping()
    {
        // The loop repeats only through continue: after a RemarshalException, or when the ORB
        // cannot hand over a local servant. Every other path returns or throws out of the method.
        while(true)
        {
            // _is_local() asks the delegate whether the target servant lives in this ORB. When it
            // does not, the call is marshalled and sent as a request.
            if(!_is_local())
            {
                // Declared outside the try so that the finally block can release it. It stays null
                // if _request or _invoke throws, and _releaseReply is then given that null.
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    // Passing true means a reply is expected, so _invoke waits until the server
                    // answers or the call fails.
                    org.omg.CORBA.portable.OutputStream _out = _request("ping", true);
                    // _invoke sends the marshalled request. A user exception in the reply surfaces
                    // as ApplicationException, a request to resend surfaces as RemarshalException,
                    // and system exceptions propagate unchanged.
                    _in_stub = _invoke(_out);
                    // The result must be read here, before the return lets the finally block hand
                    // the reply stream back to the ORB.
                    long _result = _in_stub.read_longlong();
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    // ping declares no user exceptions, so any exception id sent back by the
                    // server is unexpected here.
                    String _id = _exception.getId();
                    // Wraps the id in the UNKNOWN system exception. For an id of IDL:X:1.0 the
                    // message becomes "Unexpected User Exception;IDL:X:1.0", with no space after
                    // the semicolon.
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    // Runs on every exit, including the successful return and the UNKNOWN throw,
                    // so each reply buffer obtained from _invoke is given back.
                    _releaseReply(_in_stub);
                }
                // Reached only through the empty RemarshalException handler. The next pass builds
                // a fresh request, so every argument is marshalled again from the start.
                continue;
            }
            // Local path: the ORB returns a ServantObject only when the servant can be called
            // directly as an instance of _opsClass.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);
            // null means direct dispatch is not available. The loop restarts and asks _is_local()
            // again, which can route the call through the remote branch.
            if(_so == null)
                continue;
            // The cast relies on the ORB honouring _opsClass. No marshalling happens on this path,
            // so the servant receives the caller's own argument objects.
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            long result;
            try
            {
                // Anything the servant throws propagates unchanged, unlike the remote path, where
                // undeclared user exceptions are turned into UNKNOWN.
                result = _self.ping();
            }
            finally
            {
                // Must run even when the servant throws, so that each successful
                // _servant_preinvoke is matched by exactly one postinvoke.
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the object's identifier, decoded by common.idl IUuidHelper. setUuid writes with the
     * same helper, so both directions share one wire format.
     */
    public String getUuid()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getUuid", true);
                    _in_stub = _invoke(_out);
                    String _result = com.prilenor.one.common.idl.IUuidHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    // getUuid declares no user exceptions, so every exception id from the server
                    // ends up here as UNKNOWN.
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUuid", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            String result;
            try
            {
                // The local servant's getUuid result is returned as is, without the decoding step
                // the remote branch applies.
                result = _self.getUuid();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Sends the new identifier and waits for the reply, even though nothing is read from it.
     * Returning normally from _invoke means the server finished the call without raising an
     * exception.
     */
    public void setUuid(String uuid)
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("setUuid", true);
                    // Arguments must be written after _request and before _invoke, in the order
                    // the server reads them. setUuid has a single argument.
                    com.prilenor.one.common.idl.IUuidHelper.write(_out, uuid);
                    // The reply stream is kept only so that the finally block can release it; no
                    // result follows in it.
                    _in_stub = _invoke(_out);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUuid", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            try
            {
                // On the local path the servant's setUuid runs on the caller's thread before this
                // method returns.
                _self.setUuid(uuid);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    /**
     * Returns the federated name decoded by IFederatedNameHelper. The operation declares no user
     * exceptions, so a server-side user exception reaches the caller as UNKNOWN.
     */
    public com.prilenor.one.common.idl.IFederatedName getFederatedName()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getFederatedName", true);
                    _in_stub = _invoke(_out);
                    // The helper reads the whole name value from the reply, so it must match the
                    // layout the server writes for IFederatedName.
                    com.prilenor.one.common.idl.IFederatedName _result = com.prilenor.one.common.idl.IFederatedNameHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFederatedName", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.common.idl.IFederatedName result;
            try
            {
                result = _self.getFederatedName();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Sends a replacement federated name. Unlike the operations above, a failure reported by the
     * server as IBaseException is rebuilt and thrown to the caller.
     */
    public void setFederatedName(com.prilenor.one.common.idl.IFederatedName newOneFederatedName)
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("setFederatedName", true);
                    // The name is written with the same IFederatedNameHelper that getFederatedName
                    // reads with.
                    com.prilenor.one.common.idl.IFederatedNameHelper.write(_out, newOneFederatedName);
                    _in_stub = _invoke(_out);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    // The reply id is compared with IBaseExceptionHelper.id(), the repository id
                    // of IBaseException. On a match the helper reads the exception body from the
                    // stream carried by the ApplicationException; any other id falls through to
                    // UNKNOWN.
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setFederatedName", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            try
            {
                // A checked IBaseException thrown by a local servant passes straight to the
                // caller, with no id comparison.
                _self.setFederatedName(newOneFederatedName);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    /**
     * Reads the description with common.idl IStringHelper. As in setFederatedName, a reply
     * carrying IBaseException is turned back into that exception type.
     */
    public String getDescription()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getDescription", true);
                    _in_stub = _invoke(_out);
                    String _result = com.prilenor.one.common.idl.IStringHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    // Only IBaseException is recognised. Any other user exception id is reported
                    // as UNKNOWN, carrying the id in its message.
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDescription", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            String result;
            try
            {
                result = _self.getDescription();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Writes the text with common.idl IStringHelper, the helper getDescription reads with, and
     * waits for the reply so that an IBaseException can reach the caller.
     */
    public void setDescription(String description)
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("setDescription", true);
                    // The string is the only argument marshalled; the request body holds nothing
                    // else after the operation header.
                    com.prilenor.one.common.idl.IStringHelper.write(_out, description);
                    _in_stub = _invoke(_out);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDescription", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            try
            {
                // The local servant's IBaseException or runtime exception propagates directly;
                // _servant_postinvoke still runs first.
                _self.setDescription(description);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    /**
     * Returns the list of IMethod values as an array. The whole list travels as one value decoded
     * by IMethodListHelper, and no user exceptions are declared.
     */
    public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getMethods", true);
                    _in_stub = _invoke(_out);
                    // The helper comes from services.idl while the element type is in
                    // authorization.idl, so the helper's sequence layout must match what the
                    // server marshals.
                    com.prilenor.one.services.authorization.idl.IMethod _result[] = com.prilenor.one.services.idl.IMethodListHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMethods", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.authorization.idl.IMethod result[];
            try
            {
                result = _self.getMethods();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the permission value decoded by services.idl IObjectPermissionHelper. Undeclared
     * user exceptions become UNKNOWN.
     */
    public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getObjectPermissions", true);
                    _in_stub = _invoke(_out);
                    // The helper package differs from the package of the type it returns; both
                    // ends must use the same marshalled form.
                    com.prilenor.one.services.authorization.idl.IObjectPermission _result = com.prilenor.one.services.idl.IObjectPermissionHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getObjectPermissions", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.authorization.idl.IObjectPermission result;
            try
            {
                result = _self.getObjectPermissions();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the resource type decoded by IResourceTypeHelper. The operation declares no user
     * exceptions, so only system exceptions or UNKNOWN can leave the remote branch.
     */
    public com.prilenor.one.services.idl.IResourceType getResourceType()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getResourceType", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.idl.IResourceType _result = com.prilenor.one.services.idl.IResourceTypeHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceType", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.idl.IResourceType result;
            try
            {
                result = _self.getResourceType();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the file receiver decoded by IFileReceiverHelper. Any user exception id in the reply
     * becomes UNKNOWN, since the operation declares none.
     */
    public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getFileReceiver", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.component.transport.idl.IFileReceiver _result = com.prilenor.one.component.transport.idl.IFileReceiverHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFileReceiver", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.component.transport.idl.IFileReceiver result;
            try
            {
                // Locally the servant's own IFileReceiver value is returned, with no marshalling
                // or decoding.
                result = _self.getFileReceiver();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the business service info decoded by IBusinessServiceInfoHelper, with the same
     * remote-or-local loop and no declared user exceptions.
     */
    public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getInfo", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.idl.IBusinessServiceInfo _result = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getInfo", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.idl.IBusinessServiceInfo result;
            try
            {
                result = _self.getInfo();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * password and uuid are written in that order, and the server must read them in the same
     * order. The helpers here come from com.prilenor.one.services.idl, while setUuid and
     * setDescription use the com.prilenor.one.common.idl helpers. Each pairing must match what the
     * server reads.
     */
    public String generateEncryptionKey(String password, String uuid)
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    // The request is created before either argument is written; writing after
                    // _invoke would not reach the server.
                    org.omg.CORBA.portable.OutputStream _out = _request("generateEncryptionKey", true);
                    com.prilenor.one.services.idl.IStringHelper.write(_out, password);
                    com.prilenor.one.services.idl.IUuidHelper.write(_out, uuid);
                    _in_stub = _invoke(_out);
                    String _result = com.prilenor.one.services.idl.IStringHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    // An IBaseException raised by the server is rebuilt here and thrown from this
                    // method.
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("generateEncryptionKey", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            String result;
            try
            {
                // Both arguments are passed straight to the servant, in the same order in which
                // they are marshalled on the remote branch.
                result = _self.generateEncryptionKey(password, uuid);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the service status decoded by IServiceStatusHelper. A reply carrying IBaseException
     * is rethrown as that type.
     */
    public com.prilenor.one.services.idl.IServiceStatus getServiceStatus()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getServiceStatus", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.idl.IServiceStatus _result = com.prilenor.one.services.idl.IServiceStatusHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    // Any exception id other than IBaseException's becomes UNKNOWN, keeping the id
                    // in the message.
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getServiceStatus", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.idl.IServiceStatus result;
            try
            {
                result = _self.getServiceStatus();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Asks the server to release the service for the given request context. This is the only
     * operation here sent without expecting a reply.
     */
    public void releaseService(com.prilenor.one.common.idl.IRequestContext ctx)
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    // false tells the ORB that no reply is expected, so the remote branch does not
                    // wait for the server to finish releaseService.
                    org.omg.CORBA.portable.OutputStream _out = _request("releaseService", false);
                    // The context is written with services.idl IRequestContextHelper, even though
                    // the parameter type is in common.idl.
                    com.prilenor.one.services.idl.IRequestContextHelper.write(_out, ctx);
                    // _invoke is still needed to send the request; nothing is read from the
                    // returned stream before the method returns.
                    _in_stub = _invoke(_out);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("releaseService", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            try
            {
                // On the local path the call runs synchronously on the caller's thread, and any
                // runtime exception from the servant reaches the caller, unlike the remote branch,
                // which does not wait for completion.
                _self.releaseService(ctx);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return;
        }
    }

    /**
     * Returns the event queue decoded by IEventQueueHelper. A reply carrying IBaseException is
     * rethrown as that type.
     */
    public com.prilenor.one.component.event.idl.IEventQueue getEventQueue()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getEventQueue", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.component.event.idl.IEventQueue _result = com.prilenor.one.component.event.idl.IEventQueueHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventQueue", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.component.event.idl.IEventQueue result;
            try
            {
                result = _self.getEventQueue();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the event source decoded by IEventSourceHelper. It follows the same loop and
     * IBaseException mapping as getEventQueue.
     */
    public com.prilenor.one.component.event.idl.IEventSource getEventSource()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getEventSource", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.component.event.idl.IEventSource _result = com.prilenor.one.component.event.idl.IEventSourceHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventSource", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.component.event.idl.IEventSource result;
            try
            {
                result = _self.getEventSource();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the event sink decoded by IEventSinkHelper. Other user exception ids are reported as
     * UNKNOWN.
     */
    public com.prilenor.one.component.event.idl.IEventSink getEventSink()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getEventSink", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.component.event.idl.IEventSink _result = com.prilenor.one.component.event.idl.IEventSinkHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventSink", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.component.event.idl.IEventSink result;
            try
            {
                result = _self.getEventSink();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns an IBusinessService for the session manager. A server-side IBaseException is
     * rethrown to the caller.
     */
    public com.prilenor.one.services.idl.IBusinessService acquireSessionManager()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("acquireSessionManager", true);
                    _in_stub = _invoke(_out);
                    // The decoding helper lives in globalservicemanager.idl while the result type
                    // is in services.idl, so the helper's read must match the server's marshalling
                    // of IBusinessService.
                    com.prilenor.one.services.idl.IBusinessService _result = com.prilenor.one.services.globalservicemanager.idl.IBusinessServiceHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("acquireSessionManager", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.idl.IBusinessService result;
            try
            {
                result = _self.acquireSessionManager();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the local service manager info decoded by ILocalServiceManagerInfoHelper, mapping
     * IBaseException replies back to that type.
     */
    public com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo getLSMInfo()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getLSMInfo", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo _result = com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfoHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLSMInfo", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo result;
            try
            {
                result = _self.getLSMInfo();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the configure interface decoded by IConfigureHelper. IBaseException from the server
     * is rebuilt, and other ids become UNKNOWN.
     */
    public com.prilenor.one.services.globalservicemanager.idl.IConfigure getConfigureInterface()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getConfigureInterface", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.globalservicemanager.idl.IConfigure _result = com.prilenor.one.services.globalservicemanager.idl.IConfigureHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getConfigureInterface", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.globalservicemanager.idl.IConfigure result;
            try
            {
                result = _self.getConfigureInterface();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the deploy interface decoded by IDeployHelper, with the same IBaseException mapping
     * as the other interface getters.
     */
    public com.prilenor.one.services.globalservicemanager.idl.IDeploy getDeployInterface()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getDeployInterface", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.globalservicemanager.idl.IDeploy _result = com.prilenor.one.services.globalservicemanager.idl.IDeployHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDeployInterface", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.globalservicemanager.idl.IDeploy result;
            try
            {
                result = _self.getDeployInterface();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the locator interface decoded by ILocatorHelper. A declared IBaseException is
     * rethrown, and undeclared user exceptions become UNKNOWN.
     */
    public com.prilenor.one.services.globalservicemanager.idl.ILocator getLocatorInterface()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getLocatorInterface", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.globalservicemanager.idl.ILocator _result = com.prilenor.one.services.globalservicemanager.idl.ILocatorHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLocatorInterface", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.globalservicemanager.idl.ILocator result;
            try
            {
                result = _self.getLocatorInterface();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Returns the property locator interface decoded by IPropertyLocatorHelper, following the same
     * loop as the interface getters above.
     */
    public com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator getPropertyLocatorInterface()
        throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _in_stub = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _out = _request("getPropertyLocatorInterface", true);
                    _in_stub = _invoke(_out);
                    com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator _result = com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorHelper.read(_in_stub);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _exception) { }
                catch(org.omg.CORBA.portable.ApplicationException _exception)
                {
                    String _id = _exception.getId();
                    if(_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    throw new UNKNOWN((new StringBuffer()).append("Unexpected User Exception;").append(_id).toString());
                }
                finally
                {
                    _releaseReply(_in_stub);
                }
                continue;
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPropertyLocatorInterface", _opsClass);
            if(_so == null)
                continue;
            com.prilenor.one.services.globalservicemanager.idl.ILSMOperations _self = (com.prilenor.one.services.globalservicemanager.idl.ILSMOperations)_so.servant;
            com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator result;
            try
            {
                // As in every local branch, the servant's result is returned only after
                // _servant_postinvoke has run in the finally block.
                result = _self.getPropertyLocatorInterface();
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            return result;
        }
    }

    /**
     * Supplies the repository ids this ObjectImpl supports. It returns the shared static array
     * itself, so callers must not change its entries.
     */
    public String[] _ids()
    {
        return _interfaces;
    }

    /**
     * Loads a class by name for the static initializer.
     */
    static Class loadClass(String pClassName)
    {
        try
        {
            // Uses the class loader of _ILSMStub, which is how Class.forName with one argument
            // resolves names.
            return Class.forName(pClassName);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Converts the checked exception into an Error. Because NoClassDefFoundError is
            // already an Error, it leaves the static initializer unchanged and the stub class
            // fails to initialize.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * The stub holds no reference until a delegate is set through ObjectImpl. Until then, calls
     * such as _is_local cannot reach an ORB.
     */
    public _ILSMStub()
    {
    }

    /**
     * Nine repository ids, one per interface the stub claims, including the event admin interfaces
     * and ILSM itself. Each has the form IDL:path:1.0 and must match the ids the server side uses.
     */
    public static final String _interfaces[] = {
        "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/services/globalservicemanager/idl/ILSM:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0"
    }
;
    /**
     * The interface passed to every _servant_preinvoke call. The ORB returns a local servant only
     * if it can serve as an instance of this class.
     */
    public static final Class _opsClass;

    /**
     * Runs once, when the class is initialized, before any instance can call an operation.
     */
    static
    {
        // Loads ILSMOperations only if opsClassCache is still null, and stores it there as well.
        // For example, on the first initialization the cache is null, so loadClass runs and both
        // fields receive the same Class object.
        _opsClass = _ILSMStub.opsClassCache != null ? _ILSMStub.opsClassCache : (_ILSMStub.opsClassCache = loadClass("com.prilenor.one.services.globalservicemanager.idl.ILSMOperations"));
    }
    /**
     * Declared after the static block and without an initializer, so the value assigned in the
     * block is kept. Adding "= null" here would run later in textual order and clear the cache.
     */
    static Class opsClassCache;
}
