/*
 * Turns Java calls on the session manager, its admin interface and the business-service interface
 * into CORBA invocations on one target object. Each interface operation loops until it returns or
 * throws. When _is_local reports a collocated target, it borrows the servant with
 * _servant_preinvoke, casts it to the operations interface held in _opsClass, calls it and hands
 * it back with _servant_postinvoke. Otherwise it writes the operation name and arguments into a
 * request, invokes it, decodes the reply with IDL helpers and releases the reply. Declared
 * IBaseException replies are rebuilt, other user exceptions become UNKNOWN, and a
 * RemarshalException restarts the attempt.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.authentication.idl.ISubject;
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

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * CORBA client stub for the SessionManager.
 */
public class _ISessionManagerStub extends ObjectImpl implements ISessionManager, IBusinessService, ISessionManagerAdmin
{
    /**
     * Fetches a 64-bit value from the target and takes no arguments. It declares no user
     * exception, so any user exception the server reports reaches the caller as a CORBA UNKNOWN
     * system exception. The local path returns the servant's value directly.
     */
    public  long ping()
    {
        // The loop is the retry mechanism: its only exits are a return or a thrown exception. A
        // null servant or a RemarshalException therefore sends control back here to choose between
        // the local and remote paths again.
        for (;;)
        {
            try
            {
                // Collocation is checked on every pass rather than once per stub, so a retried
                // call re-evaluates whether the servant lives in this process before choosing a
                // path.
                if (_is_local() == true)
                {
                    // Requests the in-process servant for the "ping" operation, checked against
                    // _opsClass. A non-null result must be paired with one _servant_postinvoke,
                    // which the finally below provides even when the servant throws.
                    ServantObject so = _servant_preinvoke("ping", _opsClass);
                    // A null servant means the ORB declined the local call for now, so nothing was
                    // borrowed and no postinvoke is owed. Continuing re-enters the loop, which may
                    // then take the remote path.
                    if (so == null)
                    {
                        continue;
                    }

                    // The cast succeeds only if the servant implements ISessionManagerOperations,
                    // the interface loaded into _opsClass when this class is initialized.
                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        // The servant runs on the caller's thread, so its runtime exceptions
                        // propagate to the caller after the finally block has released the
                        // servant.
                        return servant.ping();
                    }
                    finally
                    {
                        // Skipping this after the servant returned or threw would leave the ORB's
                        // preinvoke state for this servant unreleased.
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    // Declared outside the try so the finally can see them; _is stays null if
                    // _request or _invoke throws before assigning it.
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        // The second argument true asks for a reply. The name string must equal
                        // the IDL operation name, since the server dispatches on it.
                        _os = _request("ping", true);
                        // Sends the request and waits for the reply stream. A server-side user
                        // exception arrives as ApplicationException, and a request to resend
                        // arrives as RemarshalException.
                        _is = _invoke(_os);
                        // The IDL long long is read as a Java long; the reply must be read here,
                        // before the finally releases it.
                        return _is.read_longlong();
                    }
                    catch (ApplicationException exc)
                    {
                        // getId returns the repository id of the user exception carried in the
                        // reply, and that id decides how the exception is reported.
                        String _id = exc.getId();

                        // With no declared user exceptions, every id ends here. The message is the
                        // fixed prefix with the id appended directly after the semicolon.
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        // Runs on return and on every exception from the remote branch, handing
                        // the reply stream back to the ORB once the result or exception has been
                        // read.
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the target's identifier string and declares no user exception. The remote path
     * decodes it with the common IUuidHelper, so its wire layout is defined by that helper even
     * though the Java type is a plain String.
     */
    public  String getUuid()
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    // The operation name passed to preinvoke matches the one used in the remote
                    // request below, so both paths identify the same operation to the ORB.
                    ServantObject so = _servant_preinvoke("getUuid", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getUuid();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getUuid", true);
                        _is = _invoke(_os);
                        // The result is the only value in this reply, so the helper reads it from
                        // the start of the reply body.
                        return com.prilenor.one.common.idl.IUuidHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Sends a new identifier to the target and returns nothing. The remote request still expects a
     * reply, so the call waits until the server has processed it before returning.
     */
    public  void setUuid(String value)
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("setUuid", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        // The value reaches the servant without any marshalling, so the local path
                        // never goes through IUuidHelper.
                        servant.setUuid(value);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    // An explicit return is required after the finally because the enclosing for
                    // loop would otherwise run again and call setUuid on the servant a second
                    // time.
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("setUuid", true);
                        // The argument is written between _request and _invoke. It must use the
                        // same encoding the server reads, or the server will misparse the request.
                        com.prilenor.one.common.idl.IUuidHelper.write(_os, value);
                        _is = _invoke(_os);
                        // _is is kept only so the finally can release the empty reply; nothing is
                        // read from it.
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Reads the target's federated name. No user exception is declared here, so unlike
     * setFederatedName, an IBaseException reported by the server reaches the caller as UNKNOWN.
     */
    public  IFederatedName getFederatedName()
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getFederatedName", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getFederatedName();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getFederatedName", true);
                        _is = _invoke(_os);
                        return com.prilenor.one.common.idl.IFederatedNameHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Stores a federated name on the target and may throw IBaseException. On the local path the
     * servant's IBaseException propagates directly; on the remote path it is rebuilt from the
     * reply below, so callers handle the same checked exception either way.
     */
    public  void setFederatedName(IFederatedName value) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("setFederatedName", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        // The servant call has no catch around it, so its IBaseException leaves
                        // through the finally and out of the loop without any retry.
                        servant.setFederatedName(value);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("setFederatedName", true);
                        // Written with IFederatedNameHelper, the counterpart of the read that
                        // getFederatedName performs.
                        com.prilenor.one.common.idl.IFederatedNameHelper.write(_os, value);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        // The match is an exact comparison of repository id strings against the
                        // helper's id. Any other user exception id falls through to the UNKNOWN
                        // below.
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            // The exception is read from the ApplicationException's own stream,
                            // not from _is, which is still null here because _invoke threw before
                            // assigning it.
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Reads a description string, decoded with the common IStringHelper. Declares IBaseException,
     * which is rebuilt from the reply on the remote path.
     */
    public  String getDescription() throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getDescription", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getDescription();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getDescription", true);
                        _is = _invoke(_os);
                        return com.prilenor.one.common.idl.IStringHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Writes a description string with IStringHelper and expects an empty reply. An IBaseException
     * from the server is rethrown as that checked exception, and other user exceptions as UNKNOWN.
     */
    public  void setDescription(String value) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("setDescription", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        servant.setDescription(value);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    // As with the other void operations, returning here stops the loop from
                    // invoking setDescription a second time.
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("setDescription", true);
                        com.prilenor.one.common.idl.IStringHelper.write(_os, value);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the list of methods the target reports and declares no user exception. The remote
     * path decodes the sequence with IMethodListHelper, so the array length comes from the reply.
     */
    public  IMethod[] getMethods()
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getMethods", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getMethods();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getMethods", true);
                        _is = _invoke(_os);
                        return IMethodListHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the target's object permission value, decoded by IObjectPermissionHelper. It
     * declares no user exception, so any server user exception surfaces as UNKNOWN.
     */
    public  IObjectPermission getObjectPermissions()
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getObjectPermissions", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getObjectPermissions();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getObjectPermissions", true);
                        _is = _invoke(_os);
                        return IObjectPermissionHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the target's resource type, decoded by IResourceTypeHelper. Like the other
     * attribute-style getters above, it takes no arguments and declares no user exception.
     */
    public  IResourceType getResourceType()
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getResourceType", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getResourceType();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getResourceType", true);
                        _is = _invoke(_os);
                        return IResourceTypeHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns an IFileReceiver object reference. On the remote path, IFileReceiverHelper reads the
     * reference from the reply, and later calls on it go through that reference rather than
     * through this stub.
     */
    public  IFileReceiver getFileReceiver()
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getFileReceiver", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getFileReceiver();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getFileReceiver", true);
                        _is = _invoke(_os);
                        return IFileReceiverHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the business-service info structure, decoded with the IBusinessServiceInfoHelper
     * from the services package; no user exception is declared.
     */
    public  IBusinessServiceInfo getInfo()
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getInfo", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getInfo();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getInfo", true);
                        _is = _invoke(_os);
                        return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Sends an algorithm name and a token and returns a key string; it may throw IBaseException.
     * The remote path writes and reads with helpers from the services.idl package, named by their
     * fully qualified names.
     */
    public  String generateEncryptionKey(String algorithm, String token) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("generateEncryptionKey", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        // The arguments are passed to the servant in the same order as they are
                        // written to the wire below.
                        return servant.generateEncryptionKey(algorithm,token);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("generateEncryptionKey", true);
                        // algorithm is written first and token second. The server reads
                        // positionally, so swapping these lines would hand each value to the wrong
                        // parameter without any error at this end.
                        com.prilenor.one.services.idl.IStringHelper.write(_os, algorithm);
                        com.prilenor.one.services.idl.IUuidHelper.write(_os, token);
                        _is = _invoke(_os);
                        // The result string is decoded with the same services IStringHelper that
                        // wrote the first argument.
                        return com.prilenor.one.services.idl.IStringHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
                        {
                            throw com.prilenor.one.common.idl.IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the service status decoded by IServiceStatusHelper. It may throw IBaseException,
     * which the remote path rebuilds from the reply.
     */
    public  IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getServiceStatus", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getServiceStatus();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getServiceStatus", true);
                        _is = _invoke(_os);
                        return IServiceStatusHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Releases the service for the given request context. This is the only operation here whose
     * request is created without expecting a reply, so on the remote path the caller does not wait
     * for the server to finish, while the local path runs the servant synchronously before
     * returning.
     */
    public  void releaseService(com.prilenor.one.common.idl.IRequestContext context)
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("releaseService", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        // Runs to completion before postinvoke, so the no-reply behaviour of the
                        // remote path does not apply on this path.
                        servant.releaseService(context);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;

                    try
                    {
                        // false marks a request with no response expected, so the ORB sends it
                        // without waiting for a result.
                        _os = _request("releaseService", false);
                        // The request context is written with the IRequestContextHelper from the
                        // services package.
                        com.prilenor.one.services.idl.IRequestContextHelper.write(_os, context);
                        _is = _invoke(_os);
                        // Returning here ends the remote attempt; no result is read for a request
                        // sent without expecting a reply.
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Creates a session for a subject from a request context, login info and a session identifier,
     * and returns the client session context info. Declares IBaseException.
     */
    public  IClientSessionContextInfo createSubjectSession(IRequestContext rc, ISessionLoginInfo login, IIdentifier sessionId) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("createSubjectSession", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.createSubjectSession(rc,login,sessionId);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("createSubjectSession", true);
                        // The argument order rc, login, sessionId matches the parameter list and
                        // must match the order in which the server reads them.
                        IRequestContextHelper.write(_os, rc);
                        ISessionLoginInfoHelper.write(_os, login);
                        // sessionId is written last with IIdentifierHelper, because its Java type
                        // is IIdentifier rather than the String identifiers written with
                        // IUuidHelper elsewhere.
                        IIdentifierHelper.write(_os, sessionId);
                        _is = _invoke(_os);
                        // The reply holds a single IClientSessionContextInfo, the same result type
                        // that createSession and joinSession return.
                        return IClientSessionContextInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Updates the information stored under the given uuid with an array of property values. It
     * returns nothing and may throw IBaseException.
     */
    public  void updateSessionInfo(IRequestContext rc, String uuid, IPropertyValue[] info) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("updateSessionInfo", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        servant.updateSessionInfo(rc,uuid,info);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("updateSessionInfo", true);
                        IRequestContextHelper.write(_os, rc);
                        // uuid goes through IUuidHelper, the same encoding the other identifier
                        // arguments in this stub use.
                        IUuidHelper.write(_os, uuid);
                        // The whole property array is written as one sequence by
                        // IPropertyValueListHelper.
                        IPropertyValueListHelper.write(_os, info);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Has the same wire layout as updateSessionInfo (context, uuid, property sequence). Only the
     * operation name differs, so the server tells the two apart by name alone.
     */
    public  void updateClientInfo(IRequestContext rc, String uuid, IPropertyValue[] info) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("updateClientInfo", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        servant.updateClientInfo(rc,uuid,info);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("updateClientInfo", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, uuid);
                        IPropertyValueListHelper.write(_os, info);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns a session count as a 64-bit long and takes only the request context. Its
     * IBaseException is rebuilt on the remote path.
     */
    public  long getNumberSessions(IRequestContext rc) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getNumberSessions", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getNumberSessions(rc);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getNumberSessions", true);
                        IRequestContextHelper.write(_os, rc);
                        _is = _invoke(_os);
                        // read_longlong matches the IDL long long result; reading a 32-bit value
                        // here would fall out of step with the reply.
                        return _is.read_longlong();
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns an array of session context info entries, decoded by ISessionContextInfoListHelper.
     * The request carries only the caller's context.
     */
    public  ISessionContextInfo[] getServerSessionsTable(IRequestContext rc) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getServerSessionsTable", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getServerSessionsTable(rc);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getServerSessionsTable", true);
                        IRequestContextHelper.write(_os, rc);
                        _is = _invoke(_os);
                        // The list helper decodes the whole table from the reply stream in one
                        // call.
                        return ISessionContextInfoListHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Sets a maximum idle time for the entry named by uuid. The time is passed as a String and
     * written with IStringHelper; this stub neither parses nor checks it.
     */
    public  void setMaxIdleTime(IRequestContext rc, String uuid, String maxIdleTime) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("setMaxIdleTime", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        servant.setMaxIdleTime(rc,uuid,maxIdleTime);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("setMaxIdleTime", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, uuid);
                        // Written third on the wire, after the context and uuid, matching the
                        // parameter order.
                        IStringHelper.write(_os, maxIdleTime);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns a client count as a Java int, decoded with read_long because the IDL long is 32
     * bits, unlike the 64-bit count from getNumberSessions.
     */
    public  int getNumberClients(IRequestContext rc, String session) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getNumberClients", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getNumberClients(rc,session);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getNumberClients", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, session);
                        _is = _invoke(_os);
                        // read_long yields a 32-bit int; a mismatch with the server's result type
                        // would corrupt the read.
                        return _is.read_long();
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the subject associated with the given client identifier. The context and then the
     * identifier go on the wire, and the subject is decoded with ISubjectHelper.
     */
    public  ISubject getClientSubject(IRequestContext rc, String client) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getClientSubject", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getClientSubject(rc,client);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getClientSubject", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, client);
                        _is = _invoke(_os);
                        // ISubjectHelper is the same helper that updateSubject uses to write a
                        // subject.
                        return ISubjectHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Uses the same request and reply layout as getClientSubject, with the second argument named
     * session. The server distinguishes the two only by operation name.
     */
    public  ISubject getSubject(IRequestContext rc, String session) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getSubject", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getSubject(rc,session);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getSubject", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, session);
                        _is = _invoke(_os);
                        return ISubjectHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Replaces a subject using two request contexts and the subject itself. It returns nothing and
     * may throw IBaseException.
     */
    public  void updateSubject(IRequestContext sessionRC, IRequestContext subjectRC, ISubject subject) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("updateSubject", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        servant.updateSubject(sessionRC,subjectRC,subject);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("updateSubject", true);
                        // Both contexts share one type and helper, so swapping sessionRC and
                        // subjectRC would still marshal cleanly; only the order of these two
                        // writes tells the server which is which.
                        IRequestContextHelper.write(_os, sessionRC);
                        IRequestContextHelper.write(_os, subjectRC);
                        // The subject goes last, after both contexts.
                        ISubjectHelper.write(_os, subject);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Looks up a request context by session identifier. The only argument is the uuid, with no
     * caller context, and the reply is decoded with IRequestContextHelper.
     */
    public  IRequestContext getRequestContext(String session) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getRequestContext", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getRequestContext(session);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getRequestContext", true);
                        // Written with IUuidHelper as the sole argument of this request.
                        IUuidHelper.write(_os, session);
                        _is = _invoke(_os);
                        return IRequestContextHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the session manager info structure, takes no arguments, and decodes the reply with
     * ISessionManagerInfoHelper. IBaseException is rebuilt on the remote path.
     */
    public  ISessionManagerInfo getSessionManagerInfo() throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getSessionManagerInfo", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getSessionManagerInfo();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getSessionManagerInfo", true);
                        _is = _invoke(_os);
                        return ISessionManagerInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Creates a session from an object identifier and login info, and returns the client session
     * context info. objectId is written with IUuidHelper ahead of the login structure.
     */
    public  IClientSessionContextInfo createSession(String objectId, ISessionLoginInfo login) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("createSession", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.createSession(objectId,login);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("createSession", true);
                        IUuidHelper.write(_os, objectId);
                        // The login info follows objectId; createSubjectSession writes the same
                        // kind of login data, but after a request context.
                        ISessionLoginInfoHelper.write(_os, login);
                        _is = _invoke(_os);
                        return IClientSessionContextInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns info for one session, identified by the uuid written after the request context, and
     * decodes it with ISessionContextInfoHelper.
     */
    public  ISessionContextInfo getSessionInfo(IRequestContext rc, String session) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getSessionInfo", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getSessionInfo(rc,session);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getSessionInfo", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, session);
                        _is = _invoke(_os);
                        return ISessionContextInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns info for one client, identified by the uuid written after the request context, and
     * decodes it with IClientContextInfoHelper.
     */
    public  IClientContextInfo getClientInfo(IRequestContext rc, String client) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getClientInfo", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getClientInfo(rc,client);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getClientInfo", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, client);
                        _is = _invoke(_os);
                        return IClientContextInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the client session context info for a client identifier. The reply type matches the
     * one that createSession and joinSession produce.
     */
    public  IClientSessionContextInfo getClientSessionContext(IRequestContext rc, String clientId) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getClientSessionContext", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getClientSessionContext(rc,clientId);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getClientSessionContext", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, clientId);
                        _is = _invoke(_os);
                        return IClientSessionContextInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Joins a session using an object identifier, a session token and client login info, and
     * returns the client session context info; it may throw IBaseException.
     */
    public  IClientSessionContextInfo joinSession(String objectId, ISessionToken token, IClientLoginInfo login) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("joinSession", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.joinSession(objectId,token,login);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("joinSession", true);
                        IUuidHelper.write(_os, objectId);
                        // The token is written between the object identifier and the login info,
                        // matching the parameter order the server reads.
                        ISessionTokenHelper.write(_os, token);
                        IClientLoginInfoHelper.write(_os, login);
                        _is = _invoke(_os);
                        // Decoded the same way as createSession's result, so callers get the same
                        // structure whether they create or join a session.
                        return IClientSessionContextInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Releases one client. Unlike releaseService, the request expects a reply, so the caller waits
     * and a server IBaseException is rethrown here.
     */
    public  void releaseClient(IRequestContext rc, String client) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("releaseClient", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        servant.releaseClient(rc,client);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    // Without this return, the loop would call releaseClient on the servant again.
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("releaseClient", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, client);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Releases one session, using the same wire layout as releaseClient; the server tells the two
     * apart only by operation name.
     */
    public  void releaseSession(IRequestContext rc, String session) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("releaseSession", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        servant.releaseSession(rc,session);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                    return ;
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("releaseSession", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, session);
                        _is = _invoke(_os);
                        return ;
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Answers whether a client identifier is valid for the given context; the boolean result is
     * decoded with read_boolean.
     */
    public  boolean isValidClient(IRequestContext rc, String clientId) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("isValidClient", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.isValidClient(rc,clientId);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("isValidClient", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, clientId);
                        _is = _invoke(_os);
                        // The reply body is a single boolean value.
                        return _is.read_boolean();
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Uses the same layout as isValidClient, applied to the identifier passed as sessionId.
     */
    public  boolean isValidSession(IRequestContext rc, String sessionId) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("isValidSession", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.isValidSession(rc,sessionId);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("isValidSession", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, sessionId);
                        _is = _invoke(_os);
                        return _is.read_boolean();
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns the authentication systems as an array decoded by IAuthenticationSystemListHelper.
     */
    public  IAuthenticationSystem[] getAuthenticationSystems() throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getAuthenticationSystems", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getAuthenticationSystems();
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getAuthenticationSystems", true);
                        _is = _invoke(_os);
                        // No arguments are written between _request and _invoke, so the request
                        // carries none.
                        return IAuthenticationSystemListHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns single sign-on info for a client identifier under a request context, decoded with
     * ISSOInfoHelper.
     */
    public  ISSOInfo getSingleSignOnInformation(IRequestContext rc, String client) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getSingleSignOnInformation", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getSingleSignOnInformation(rc,client);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getSingleSignOnInformation", true);
                        IRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, client);
                        _is = _invoke(_os);
                        return ISSOInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Returns an encrypted-text value for the given request context, decoded with
     * IEncryptedTextHelper.
     */
    public  IEncryptedText getCSSToken(IRequestContext rc) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("getCSSToken", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.getCSSToken(rc);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("getCSSToken", true);
                        IRequestContextHelper.write(_os, rc);
                        _is = _invoke(_os);
                        return IEncryptedTextHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Checks an encrypted-text token against the given context and returns a boolean.
     */
    public  boolean isSameSubject(IRequestContext rc, IEncryptedText token) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("isSameSubject", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.isSameSubject(rc,token);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("isSameSubject", true);
                        IRequestContextHelper.write(_os, rc);
                        // The token is written after the context, so the server reads the context
                        // first.
                        IEncryptedTextHelper.write(_os, token);
                        _is = _invoke(_os);
                        return _is.read_boolean();
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /**
     * Mirrors getSingleSignOnInformation but takes an IServiceRequestContext and uses its own
     * operation name, so the server dispatches it separately.
     */
    public  ISSOInfo secureGetSingleSignOnInformation(IServiceRequestContext rc, String client) throws com.prilenor.one.common.idl.IBaseException
    {
        for (;;)
        {
            try
            {
                if (_is_local() == true)
                {
                    ServantObject so = _servant_preinvoke("secureGetSingleSignOnInformation", _opsClass);
                    if (so == null)
                    {
                        continue;
                    }

                    ISessionManagerOperations servant = (ISessionManagerOperations) so.servant;

                    try
                    {
                        return servant.secureGetSingleSignOnInformation(rc,client);
                    }
                    finally
                    {
                        _servant_postinvoke(so);
                    }
                }
                else
                {
                    OutputStream _os = null;
                    InputStream _is = null;
                    try
                    {
                        _os = _request("secureGetSingleSignOnInformation", true);
                        // Uses IServiceRequestContextHelper to match the parameter's type; this is
                        // the only operation here that sends that type.
                        IServiceRequestContextHelper.write(_os, rc);
                        IUuidHelper.write(_os, client);
                        _is = _invoke(_os);
                        return ISSOInfoHelper.read(_is);
                    }
                    catch (ApplicationException exc)
                    {
                        String _id = exc.getId();
                        if (_id.equals(IBaseExceptionHelper.id()))
                        {
                            throw IBaseExceptionHelper.read(exc.getInputStream());
                        }

                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                    }
                    finally
                    {
                        _releaseReply(_is);
                    }
                }
            }
            catch (RemarshalException exc)
            {
                // the request has to be sent again
            }
        }
    }

    /** The Java class which implements the operations for this interface */
    public static final Class _opsClass = _ISessionManagerStub.opsInterfaceClass == null ? (_ISessionManagerStub.opsInterfaceClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerOperations")) : _ISessionManagerStub.opsInterfaceClass;
    /**
     * Repository ids of the five IDL interfaces this stub supports. _ids hands this array to the
     * ORB whenever it needs the stub's type ids.
     */
    public static final String[] _interfaces =
    {
            "IDL:com/prilenor/one/common/idl/IIdentity:1.0","IDL:com/prilenor/one/services/idl/IResource:1.0","IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManager:1.0","IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManagerAdmin:1.0","IDL:com/prilenor/one/services/idl/IBusinessService:1.0"
    };
    /**
     * Returns the shared static array itself rather than a copy, so callers must treat it as
     * read-only.
     */
    @Override
	public String[] _ids()
    {
        return _interfaces;
    }

    /**
     * Holds the loaded operations interface. It has no initializer and is declared after
     * _opsClass, so it is still null when _opsClass is computed; that initializer therefore calls
     * classForName and stores the result both here and in _opsClass.
     */
    static Class opsInterfaceClass;
    /**
     * Loads a class by name and turns ClassNotFoundException, a checked exception, into
     * NoClassDefFoundError, an Error, so it can be called from a static field initializer. If the
     * operations interface cannot be loaded, initializing this stub fails.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // Only the exception message is carried over; the original exception is not attached
            // as a cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
