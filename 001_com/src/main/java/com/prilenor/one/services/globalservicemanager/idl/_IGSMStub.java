/*
 * Acts as the client-side CORBA proxy for the IGSM remote object, so callers can use one Java
 * object whether the servant runs in another process or in this ORB. Each operation runs the same
 * loop. If the object is remote, it writes the operation name and arguments into a request,
 * invokes it, decodes the reply with the matching helper, and maps any user exception. If a
 * servant is collocated, it borrows it through _servant_preinvoke, calls it directly and releases
 * it through _servant_postinvoke. A call is retried when the ORB asks for remarshalling or when no
 * local servant can be lent. The only shared state is the two static fields: the repository IDs
 * and the operations class.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdmin;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IResourceTypeHelper;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.idl.IServiceStatusHelper;

/**
 * The class declares no instance fields, so all per-object state, such as the target reference and
 * the local or remote decision, lives in the delegate that the ORB installs in ObjectImpl. This
 * stub is usable only after that delegate is set.
 */
public class _IGSMStub extends org.omg.CORBA.portable.ObjectImpl
    implements IGSM, IBusinessService, IEventQueueAdmin
{
    /**
     * Type checks made on this reference consult this list of repository IDs. Narrowing to any of
     * the five listed interfaces can therefore succeed without a remote call. An interface added
     * to the implements clause but missing here would not be recognised for this object.
     */
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0",
        "IDL:com/prilenor/one/services/idl/IResource:1.0",
        "IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
        "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
        "IDL:com/prilenor/one/services/globalservicemanager/idl/IGSM:1.0"
    };

    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into it
     * changes the answer for every instance of this class.
     */
    public String[] _ids()
    { return _interfaces; }


    // Type-specific operations

    public long ping()
    {
        // The loop exists only to retry. An empty RemarshalException handler, or a null result
        // from _servant_preinvoke, falls through to the next pass, and every other path returns or
        // throws. The stub itself sets no limit on how many passes it makes.
        while(true)
        {
            // The locality test is repeated on every pass. A call that could not get a local
            // servant may therefore go out over the remote path on its next pass.
            if(!_is_local())
            {
                // The reply stream starts as null so that the finally block can still call
                // _releaseReply when _request or _invoke throws before any reply exists.
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    // The true flag asks for a reply, so _invoke blocks until the server answers.
                    // The operation string must match the name the server dispatches on exactly.
                    _os = _request("ping", true);
                    // _invoke sends the request and returns the reply stream. It signals a retry
                    // with RemarshalException and a declared user exception with
                    // ApplicationException, and CORBA system exceptions pass straight out to the
                    // caller.
                    _is = _invoke(_os);
                    // read_longlong reads a 64-bit IDL long long, which matches Java long. Reading
                    // a different width would leave the caller with a wrong value.
                    long _result = _is.read_longlong();
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    // The ID is the repository ID of the exception the server raised. ping
                    // declares no user exceptions, so every one becomes UNKNOWN, with a message of
                    // "Unexpected User Exception;" followed by that ID.
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    // Runs on every exit from the try: after a normal return, after an exception,
                    // and before the loop retries after a remarshal. This means each reply stream
                    // is released once.
                    _releaseReply(_is);
                }
            }
            else
            {
                // _opsClass tells the ORB which type the lent servant must have. The returned
                // ServantObject has to be handed back through _servant_postinvoke.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);
                // null means local dispatch is not possible right now. continue goes back to the
                // locality test, so the call may then go remote.
                if(_so == null)
                    continue;
                // The cast relies on the ORB having lent a servant of the _opsClass type.
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    // Local calls run on the caller's thread with no marshalling. Any exception
                    // the servant throws reaches the caller as is, without the UNKNOWN mapping
                    // used on the remote path.
                    long _result = in.ping();
                    return _result;
                }
                finally
                {
                    // Every non-null _servant_preinvoke must be paired with this call, which is
                    // why it sits in finally and runs even when the servant throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The identifier comes back typed as the IUuid alias and is read through its helper from
     * common.idl. Like ping, it declares no user exceptions, so any exception the server raises
     * surfaces as UNKNOWN.
     */
    public String getUuid()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getUuid", true);
                    _is = _invoke(_os);
                    // The helper must be the one matching the type the server wrote. Otherwise the
                    // string is decoded from the wrong layout.
                    String _result = com.prilenor.one.common.idl.IUuidHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUuid", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    String _result = in.getUuid();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Arguments can only be written between _request and _invoke. That is the window in which the
     * request stream is open. The call still asks for a reply although it returns nothing, so the
     * caller waits until the server has handled the new value.
     */
    public void setUuid(String p)
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("setUuid", true);
                    // Uses the same IUuid helper as getUuid, so a value set here travels in the
                    // same wire form as one read back.
                    com.prilenor.one.common.idl.IUuidHelper.write(_os, p);
                    // The reply stream is kept only so that finally can release it. There is no
                    // result to read.
                    _is = _invoke(_os);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUuid", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    // On the local path the argument goes to the servant as the same Java
                    // reference the caller passed in.
                    in.setUuid(p);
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
     * The reply is decoded by IFederatedNameHelper from common.idl. No user exceptions are
     * declared, so any that arrives becomes UNKNOWN.
     */
    public IFederatedName getFederatedName()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getFederatedName", true);
                    _is = _invoke(_os);
                    // The name is read as one structured value. The helper reads it as a single
                    // unit from the reply stream, and the caller gets one object back.
                    IFederatedName _result = com.prilenor.one.common.idl.IFederatedNameHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFederatedName", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IFederatedName _result = in.getFederatedName();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The first operation here that declares IBaseException. Its remote path turns that exception
     * back into its typed form instead of wrapping it.
     */
    public void setFederatedName(IFederatedName p) throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("setFederatedName", true);
                    // The name is written with the same helper that getFederatedName reads with,
                    // so set and get agree on the wire form.
                    com.prilenor.one.common.idl.IFederatedNameHelper.write(_os, p);
                    _is = _invoke(_os);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    // Only a repository ID equal to IBaseExceptionHelper.id() is decoded. For
                    // example, an ID naming some other exception type skips this branch and
                    // becomes UNKNOWN.
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        // The exception's fields are read from the stream carried by the
                        // ApplicationException. The rebuilt IBaseException is thrown to the caller
                        // as a checked exception.
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setFederatedName", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    // Locally, an IBaseException from the servant reaches the caller directly, so
                    // both paths give the caller the same checked type.
                    in.setFederatedName(p);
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
     * The description travels as com.prilenor.one.common.idl IString. IBaseException replies are
     * rethrown typed.
     */
    public String getDescription() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getDescription", true);
                    _is = _invoke(_os);
                    String _result = com.prilenor.one.common.idl.IStringHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDescription", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    // On the local path the string comes straight from the servant without passing
                    // through IStringHelper.
                    String _result = in.getDescription();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The text is written with the common.idl IStringHelper, the same one getDescription reads
     * with. A value set here therefore reads back in the same form. A server-side IBaseException
     * is rethrown typed, and any other user exception becomes UNKNOWN.
     */
    public void setDescription(String p) throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("setDescription", true);
                    com.prilenor.one.common.idl.IStringHelper.write(_os, p);
                    _is = _invoke(_os);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDescription", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    in.setDescription(p);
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
     * The reply is decoded by IMethodListHelper, which builds the returned array from the sequence
     * in the reply. No user exceptions are declared, so a server-side failure of that kind reaches
     * the caller as UNKNOWN.
     */
    public IMethod[] getMethods()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getMethods", true);
                    _is = _invoke(_os);
                    // The helper reads the whole sequence from the reply before returning. The
                    // array is therefore complete when the reply stream is released in finally.
                    IMethod _result[] = IMethodListHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMethods", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IMethod _result[] = in.getMethods();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The reply is decoded by IObjectPermissionHelper from com.prilenor.one.services.idl. No user
     * exceptions are declared, so any user exception becomes UNKNOWN.
     */
    public IObjectPermission getObjectPermissions()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getObjectPermissions", true);
                    _is = _invoke(_os);
                    IObjectPermission _result = IObjectPermissionHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getObjectPermissions", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    // Locally, the servant's own result object is returned. Nothing is decoded
                    // from a stream.
                    IObjectPermission _result = in.getObjectPermissions();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The resource type is read by IResourceTypeHelper from services.idl. The operation declares
     * no user exceptions.
     */
    public IResourceType getResourceType()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getResourceType", true);
                    _is = _invoke(_os);
                    IResourceType _result = IResourceTypeHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceType", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IResourceType _result = in.getResourceType();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The reply is decoded by IFileReceiverHelper from the transport idl package. This operation
     * declares no user exceptions, so anything the server raises of that kind comes back as
     * UNKNOWN.
     */
    public IFileReceiver getFileReceiver()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getFileReceiver", true);
                    _is = _invoke(_os);
                    IFileReceiver _result = IFileReceiverHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFileReceiver", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IFileReceiver _result = in.getFileReceiver();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The service info value is decoded by IBusinessServiceInfoHelper from services.idl. User
     * exceptions are not declared and map to UNKNOWN.
     */
    public IBusinessServiceInfo getInfo()
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getInfo", true);
                    _is = _invoke(_os);
                    IBusinessServiceInfo _result = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getInfo", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IBusinessServiceInfo _result = in.getInfo();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Takes two strings and returns a string. On the remote path they are marshalled with the
     * services.idl helpers. On the local path both pass to the servant unchanged. An
     * IBaseException from the server is rethrown typed.
     */
    public String generateEncryptionKey(String p0, String p1) throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("generateEncryptionKey", true);
                    // p0 must be written before p1. The server reads arguments by position, not by
                    // name. The helpers come from com.prilenor.one.services.idl, and they fix the wire
                    // form the server reads.
                    com.prilenor.one.services.idl.IStringHelper.write(_os, p0);
                    com.prilenor.one.services.idl.IUuidHelper.write(_os, p1);
                    _is = _invoke(_os);
                    // The result is read with the same services.idl string helper that wrote p0,
                    // so it is expected in that form.
                    String _result = com.prilenor.one.services.idl.IStringHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("generateEncryptionKey", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    // Locally, the arguments reach the servant in the same order, p0 then p1, as
                    // in the remote request.
                    String _result = in.generateEncryptionKey(p0, p1);
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The status is decoded by IServiceStatusHelper. This is one of the operations that rethrow
     * IBaseException typed instead of wrapping it in UNKNOWN.
     */
    public IServiceStatus getServiceStatus() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getServiceStatus", true);
                    _is = _invoke(_os);
                    IServiceStatus _result = IServiceStatusHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getServiceStatus", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IServiceStatus _result = in.getServiceStatus();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Declares no exceptions. Its remote request asks for no reply, unlike every other operation
     * in this class.
     */
    public void releaseService(IRequestContext p)
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    // The false flag means no reply is expected, so the caller does not wait for
                    // the server's result. A failure inside the server's handler is not reported
                    // back on this path. The local path instead runs the servant synchronously,
                    // and its exceptions do reach the caller.
                    _os = _request("releaseService", false);
                    // The context is written with the IRequestContextHelper from services.idl.
                    // That helper fixes the form the server reads for this operation.
                    com.prilenor.one.services.idl.IRequestContextHelper.write(_os, p);
                    _is = _invoke(_os);
                    return;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("releaseService", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    in.releaseService(p);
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
     * The queue is decoded by IEventQueueHelper from the event idl package. This stub takes
     * getEventQueue from IEventQueueAdmin while dispatching it through IGSMOperations locally.
     */
    public IEventQueue getEventQueue() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getEventQueue", true);
                    _is = _invoke(_os);
                    IEventQueue _result = IEventQueueHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEventQueue", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IEventQueue _result = in.getEventQueue();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The result is decoded by ILSMHelper from this stub's own package. An IBaseException from the
     * server is rethrown typed.
     */
    public ILSM acquireLSM() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("acquireLSM", true);
                    _is = _invoke(_os);
                    ILSM _result = ILSMHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("acquireLSM", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    ILSM _result = in.acquireLSM();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The reply is decoded by IGlobalServiceManagerInfoHelper in this package. An IBaseException
     * is rethrown typed, and other user exceptions become UNKNOWN.
     */
    public IGlobalServiceManagerInfo getGSMInfo() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getGSMInfo", true);
                    _is = _invoke(_os);
                    IGlobalServiceManagerInfo _result = IGlobalServiceManagerInfoHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGSMInfo", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IGlobalServiceManagerInfo _result = in.getGSMInfo();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The only operation here with a numeric argument. It is sent as a 64-bit IDL long long, and
     * the reply is decoded by ILSMContentUpdateHelper.
     */
    public ILSMContentUpdate getGSMUpdate(long p) throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getGSMUpdate", true);
                    // The argument is written as eight bytes, matching Java long. For example,
                    // passing 42 sends the full 64-bit value, with no narrowing to 32 bits.
                    _os.write_longlong(p);
                    _is = _invoke(_os);
                    ILSMContentUpdate _result = ILSMContentUpdateHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGSMUpdate", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    // Locally, the same long value is passed straight to the servant.
                    ILSMContentUpdate _result = in.getGSMUpdate(p);
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The properties come back as a sequence read by IPropertyValueListHelper in this package.
     * IBaseException is rethrown typed.
     */
    public IPropertyValue[] getGlobalProperties() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getGlobalProperties", true);
                    _is = _invoke(_os);
                    // The helper builds the returned array from the sequence in the reply before
                    // the reply stream is released.
                    IPropertyValue _result[] = IPropertyValueListHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getGlobalProperties", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IPropertyValue _result[] = in.getGlobalProperties();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The result is decoded by IDeployHelper in this package. An IBaseException is rethrown typed.
     */
    public IDeploy getDeployInterface() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getDeployInterface", true);
                    _is = _invoke(_os);
                    IDeploy _result = IDeployHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDeployInterface", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IDeploy _result = in.getDeployInterface();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The result is decoded by ILocatorHelper in this package. An IBaseException is rethrown
     * typed, and other user exceptions become UNKNOWN.
     */
    public ILocator getLocatorInterface() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getLocatorInterface", true);
                    _is = _invoke(_os);
                    ILocator _result = ILocatorHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLocatorInterface", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    ILocator _result = in.getLocatorInterface();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The result is decoded by IPropertyLocatorHelper in this package. This follows the same
     * typed-exception handling as the other accessors.
     */
    public IPropertyLocator getPropertyLocatorInterface() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getPropertyLocatorInterface", true);
                    _is = _invoke(_os);
                    IPropertyLocator _result = IPropertyLocatorHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPropertyLocatorInterface", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IPropertyLocator _result = in.getPropertyLocatorInterface();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends the caller's request context and gets back a single IPropertyValue, not a list. The
     * context is written with the IRequestContextHelper visible from this stub's own package.
     */
    public IPropertyValue getRLSProperties(IRequestContext p) throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getRLSProperties", true);
                    // The context must be written after _request and before _invoke, because that
                    // is the only time the request stream accepts arguments.
                    IRequestContextHelper.write(_os, p);
                    _is = _invoke(_os);
                    IPropertyValue _result = IPropertyValueHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getRLSProperties", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IPropertyValue _result = in.getRLSProperties(p);
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The reply type matches getRLSProperties, but this operation takes an IServiceRequestContext
     * and travels under its own operation name. The server tells the two apart by that name.
     */
    public IPropertyValue secureGetRLSProperties(IServiceRequestContext p) throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("secureGetRLSProperties", true);
                    // The context is written with IServiceRequestContextHelper. Its wire form must
                    // match what the server expects for secureGetRLSProperties.
                    IServiceRequestContextHelper.write(_os, p);
                    _is = _invoke(_os);
                    IPropertyValue _result = IPropertyValueHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("secureGetRLSProperties", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    IPropertyValue _result = in.secureGetRLSProperties(p);
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * The result is decoded by ILicenseManagerHelper in this package. An IBaseException is
     * rethrown typed, and other user exceptions become UNKNOWN.
     */
    public ILicenseManager getLicenseManager() throws IBaseException
    {
        while(true)
        {
            if(!_is_local())
            {
                org.omg.CORBA.portable.InputStream _is = null;
                try
                {
                    org.omg.CORBA.portable.OutputStream _os = null;
                    _os = _request("getLicenseManager", true);
                    _is = _invoke(_os);
                    ILicenseManager _result = ILicenseManagerHelper.read(_is);
                    return _result;
                }
                catch(org.omg.CORBA.portable.RemarshalException _eprem)
                {
                }
                catch(org.omg.CORBA.portable.ApplicationException _eax)
                {
                    String _eid = _eax.getId();
                    if(_eid.equals(IBaseExceptionHelper.id()))
                    {
                        throw IBaseExceptionHelper.read(_eax.getInputStream());
                    }
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _eid);
                }
                finally
                {
                    _releaseReply(_is);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLicenseManager", _opsClass);
                if(_so == null)
                    continue;
                IGSMOperations in = (IGSMOperations) _so.servant;
                try
                {
                    ILicenseManager _result = in.getLicenseManager();
                    return _result;
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Every local path passes this class to _servant_preinvoke and then casts the lent servant to
     * it. The servant must therefore implement IGSMOperations for local dispatch to work.
     */
    public static final Class _opsClass = IGSMOperations.class;
}
