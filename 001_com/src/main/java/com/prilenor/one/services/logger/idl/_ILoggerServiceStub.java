/*
 * Forwards each operation of the logger interface either over the CORBA ORB or directly to a
 * servant in the same process. Remote calls create a request named after the operation, write the
 * arguments through helper classes in a fixed order, invoke it and decode the reply with the
 * matching helper. Local calls borrow the servant from the ORB with a preinvoke/postinvoke pair
 * and call it directly. Every method loops, so a remarshal request or a null servant from
 * preinvoke leads to another attempt instead of an error. The only shared state is two static
 * fields: the operations class used for local dispatch and the list of repository ids returned by
 * _ids.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IRequestContext;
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

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObject;

/**
 * Each public method implements one interface method for callers and encodes one IDL operation.
 * The class declares no instance fields, so per-call state lives in locals and everything else
 * comes from the delegate that ObjectImpl holds. Nothing is cached between calls: each call goes
 * to the ORB again, and each result is either decoded from the reply or is the servant's own
 * return value.
 */
public class _ILoggerServiceStub extends ObjectImpl implements ILoggerService, IBusinessService  {
    /**
     * Returns the 64-bit value the server sends for ping, read with read_longlong. The loop, the
     * local/remote split, the retry on RemarshalException and the release in finally form the
     * pattern every other method here repeats. The methods differ only in operation name, argument
     * marshalling, result type and which user exception ids are mapped.
     */
    public long ping() {
        while (true) {
            // _is_local is asked again on every pass of the loop, so a retried call can move
            // between the remote and the local path if the ORB's answer changes between attempts.
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    // The string is the operation name the server dispatches on and must match the
                    // IDL spelling exactly. true asks the ORB to wait for a reply, which carries
                    // the result. ping has no arguments, so the request goes straight to _invoke.
                    OutputStream out = this._request("ping", true);

                    in = this._invoke(out);
                    long __result = in.read_longlong();
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    // A user exception reply lands here, while a RemarshalException is caught with
                    // an empty body just above, so the while loop sends the request again. ping
                    // declares no user exceptions, so any repository id that arrives is reported
                    // as CORBA UNKNOWN with the id appended. For example, an id X gives the
                    // message "Unexpected User Exception;X".
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    // Runs on success, on a user exception and on remarshal alike, so each reply
                    // stream is handed back before the method returns or the loop tries again. in
                    // is still null when _request or _invoke threw before any reply existed.
                    this._releaseReply(in);
                }
            } else {
                // On the local path the ORB is asked for the co-located servant, given the
                // operation name and the expected operations class. A null result means the call
                // cannot be made locally at this moment, and continue restarts the loop, which
                // checks _is_local again.
                ServantObject so = this._servant_preinvoke("ping", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                // The cast relies on the servant being an ILoggerServiceOperations, the same type
                // passed as _opsClass to _servant_preinvoke.
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    // The servant's result is returned directly, with no marshalling step in this
                    // method.
                    return _que.ping();
                } finally {
                    // _servant_postinvoke must follow every _servant_preinvoke that returned a
                    // servant. The finally keeps that pairing even when the servant throws.
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Fetches the identifier string, decoded from the reply by the common-package IUuidHelper.
     * Like ping, it declares no user exception, so a remote one becomes UNKNOWN, while on the
     * local path whatever the servant throws passes straight through.
     */
    public String getUuid() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getUuid", true);

                    in = this._invoke(out);
                    String __result = com.prilenor.one.common.idl.IUuidHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getUuid", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getUuid();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends one UUID argument and expects an empty reply body. The method returns as soon as
     * _invoke completes without reading anything from in, which is still released in finally.
     */
    public void setUuid(String uuid) {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("setUuid", true);

                    // Written with the same common-package IUuidHelper that getUuid reads with, so
                    // the encoding is the same for both operations.
                    com.prilenor.one.common.idl.IUuidHelper.write(out, uuid);
                    in = this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("setUuid", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    // The local call has no result, so the return after it is what ends the loop;
                    // without it the while would call setUuid on the servant again.
                    _que.setUuid(uuid);
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the federated name decoded by IFederatedNameHelper. It takes no argument and
     * declares no user exception.
     */
    public IFederatedName getFederatedName() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getFederatedName", true);

                    in = this._invoke(out);
                    IFederatedName __result = IFederatedNameHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getFederatedName", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getFederatedName();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * The first operation here that declares IBaseException. The argument goes out through
     * IFederatedNameHelper, and a server-side IBaseException is rebuilt on the client and thrown
     * rather than reported as UNKNOWN.
     */
    public void setFederatedName(IFederatedName fname) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("setFederatedName", true);

                    IFederatedNameHelper.write(out, fname);
                    in = this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    // The repository id chooses the Java type. If it equals
                    // IBaseExceptionHelper.id(), the helper reads the exception back from the
                    // exception's own stream and throws it, so callers can catch IBaseException.
                    // Any other id falls to the UNKNOWN branch, whose if (true) guard always
                    // holds.
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("setFederatedName", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    // On the local path an IBaseException from the servant reaches the caller
                    // directly, after the finally has released the servant.
                    _que.setFederatedName(fname);
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Reads the description with the common-package IStringHelper. A server-side IBaseException is
     * mapped back exactly as in setFederatedName.
     */
    public String getDescription() throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getDescription", true);

                    in = this._invoke(out);
                    String __result = com.prilenor.one.common.idl.IStringHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getDescription", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getDescription();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Write-only counterpart of getDescription, marshalling the string with the same
     * common-package IStringHelper. The reply body is empty, and IBaseException is mapped back as
     * in setFederatedName.
     */
    public void setDescription(String description) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("setDescription", true);

                    com.prilenor.one.common.idl.IStringHelper.write(out, description);
                    in = this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("setDescription", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    _que.setDescription(description);
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the IMethod array that IMethodListHelper decodes from the reply, so its length is
     * whatever the server sent. No user exception is declared.
     */
    public IMethod[] getMethods() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getMethods", true);

                    in = this._invoke(out);
                    IMethod[] __result = IMethodListHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getMethods", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getMethods();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the single permission value decoded by the services-package IObjectPermissionHelper.
     * Remote user exceptions become UNKNOWN.
     */
    public IObjectPermission getObjectPermissions() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getObjectPermissions", true);

                    in = this._invoke(out);
                    IObjectPermission __result = IObjectPermissionHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getObjectPermissions", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getObjectPermissions();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the resource type decoded by IResourceTypeHelper. It takes no arguments and declares
     * no user exception.
     */
    public IResourceType getResourceType() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getResourceType", true);

                    in = this._invoke(out);
                    IResourceType __result = IResourceTypeHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getResourceType", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getResourceType();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the file receiver decoded by the transport-package IFileReceiverHelper. As with the
     * other getters without arguments, the request is sent with an empty body.
     */
    public IFileReceiver getFileReceiver() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getFileReceiver", true);

                    in = this._invoke(out);
                    IFileReceiver __result = IFileReceiverHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getFileReceiver", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getFileReceiver();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the business service info, read with the services-package
     * IBusinessServiceInfoHelper, which is named in full here rather than imported.
     */
    public IBusinessServiceInfo getInfo() {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getInfo", true);

                    in = this._invoke(out);
                    IBusinessServiceInfo __result = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getInfo", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getInfo();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends two arguments and returns one string. A server-side IBaseException is rebuilt and
     * thrown; any other user exception becomes UNKNOWN.
     */
    public String generateEncryptionKey(String key, String challenge) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("generateEncryptionKey", true);

                    // Order matters here. key is written first with the services-package
                    // IStringHelper and challenge second with the services-package IUuidHelper.
                    // The server reads them by position, so swapping the two writes would hand the
                    // key over as the challenge.
                    com.prilenor.one.services.idl.IStringHelper.write(out, key);
                    com.prilenor.one.services.idl.IUuidHelper.write(out, challenge);
                    in = this._invoke(out);
                    // The result is decoded with the same services-package IStringHelper used to
                    // write key.
                    String __result = com.prilenor.one.services.idl.IStringHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("generateEncryptionKey", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.generateEncryptionKey(key, challenge);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the service status decoded by IServiceStatusHelper. It takes no arguments, and
     * IBaseException is mapped back from the reply.
     */
    public IServiceStatus getServiceStatus() throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getServiceStatus", true);

                    in = this._invoke(out);
                    IServiceStatus __result = IServiceStatusHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getServiceStatus", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getServiceStatus();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Hands a request context to the server and returns nothing. Unlike every other operation
     * here, the remote path does not ask for a reply.
     */
    public void releaseService(IRequestContext requestContext) {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    // false tells the ORB that no response is expected. The call therefore does
                    // not wait for the server to act on the context, and the caller is not told
                    // what the server did with it.
                    OutputStream out = this._request("releaseService", false);

                    // The context is the only argument and is written with the services-package
                    // IRequestContextHelper.
                    com.prilenor.one.services.idl.IRequestContextHelper.write(out, requestContext);
                    in = this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("releaseService", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    // Locally the servant runs the release synchronously inside the
                    // preinvoke/postinvoke pair, whereas the remote path returns without waiting.
                    _que.releaseService(requestContext);
                    return;
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns the logger-specific info object decoded by ILoggerServiceInfoHelper from this
     * package. IBaseException is mapped back; other user exceptions become UNKNOWN.
     */
    public ILoggerServiceInfo getLoggerServiceInfo() throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getLoggerServiceInfo", true);

                    in = this._invoke(out);
                    ILoggerServiceInfo $result = ILoggerServiceInfoHelper.read(in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException _exception) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getLoggerServiceInfo", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getLoggerServiceInfo();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends five arguments in declaration order and returns the boolean read from the reply. A
     * server-side IBaseException is rebuilt and thrown.
     */
    public boolean init(String sessionId, String encryptionKey,
                        String encryptionData, String encryptionAlgorithm,
                        short dbType) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("init", true);
                    // IUuidHelper and IStringHelper are unqualified and not imported here, so they
                    // resolve to classes in this package, not to the common or services packages
                    // used by the methods above. sessionId and encryptionKey go out as UUID values
                    // and the next two arguments as strings.
                    IUuidHelper.write(out, sessionId);
                    IUuidHelper.write(out, encryptionKey);
                    IStringHelper.write(out, encryptionData);
                    IStringHelper.write(out, encryptionAlgorithm);
                    // dbType is written as a raw 16-bit short with no helper and no range check
                    // here, so any short value, negative ones included, reaches the server.
                    out.write_short(dbType);
                    in = this._invoke(out);
                    boolean __result = in.read_boolean();
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("init", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    // The local path passes the same five arguments to the servant, in the same
                    // order in which the remote path writes them.
                    return _que.init(sessionId, encryptionKey, encryptionData,
                                     encryptionAlgorithm, dbType);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Takes a file name, a parent folder id and a full path instead of the key material that init
     * takes, and returns the server's boolean result. Six arguments go out in declaration order.
     */
    public boolean init2(String sessionId, String fileName,
                         String parentFolderId, String realFileNameWithFullPath,
                         String encryptedData, short dbType) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("init2", true);

                    // Marshalling is positional. A call init2(s, f, p, r, e, 3) writes s as a
                    // UUID, f as a string, p as a UUID, r and e as strings, and then 3 as a short,
                    // and the server must read them in exactly that order.
                    IUuidHelper.write(out, sessionId);
                    IStringHelper.write(out, fileName);
                    IUuidHelper.write(out, parentFolderId);
                    IStringHelper.write(out, realFileNameWithFullPath);
                    IStringHelper.write(out, encryptedData);
                    out.write_short(dbType);
                    in = this._invoke(out);
                    boolean __result = in.read_boolean();
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("init2", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.init2(sessionId, fileName, parentFolderId,
                                      realFileNameWithFullPath, encryptedData, dbType);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends one message together with a session id and returns the server's boolean result.
     * IBaseException is mapped back from the reply.
     */
    public boolean logMessage(String sessionId, IMessage message)
            throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("logMessage", true);
                    // The session id goes first, then the message through IMessageHelper, which
                    // decides how the message's fields are laid out on the stream.
                    IUuidHelper.write(out, sessionId);
                    IMessageHelper.write(out, message);

                    in = this._invoke(out);
                    boolean __result = in.read_boolean();
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("logMessage", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.logMessage(sessionId, message);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends a session id, a folder id and a file name, and returns the reply decoded by
     * IByteArrHelper into a byte array whose size is whatever the server sent.
     */
    public byte[] getLogFileContent(String sessionId, String folderId,
                                    String fileName) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getLogFileContent", true);

                    // sessionId and folderId are both written as UUID values and fileName as a
                    // string, in that order.
                    IUuidHelper.write(out, sessionId);
                    IUuidHelper.write(out, folderId);
                    IStringHelper.write(out, fileName);
                    in = this._invoke(out);
                    byte[] __result = IByteArrHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getLogFileContent", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getLogFileContent(sessionId, folderId, fileName);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns an ITypeID array decoded by ITypeIDArrHelper. It takes no arguments, and
     * IBaseException is mapped back.
     */
    public ITypeID[] getTypeIDMap() throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getTypeIDMap", true);

                    in = this._invoke(out);
                    ITypeID[] __result = ITypeIDArrHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getTypeIDMap", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getTypeIDMap();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Returns a single ILogDirectory. getContents takes the same type as its first argument, so a
     * value obtained here can be passed on there.
     */
    public ILogDirectory getLogDirectories() throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getLogDirectories", true);

                    in = this._invoke(out);
                    ILogDirectory __result = ILogDirectoryHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getLogDirectories", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getLogDirectories();
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Writes the directory first, then fileExt and then pattern, and returns the IFileContent
     * array decoded by IFileContentArrHelper. A server-side IBaseException is rebuilt and thrown.
     */
    public IFileContent[] getContents(ILogDirectory directory, String fileExt,
                                      String pattern) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("getContents", true);

                    ILogDirectoryHelper.write(out, directory);
                    IStringHelper.write(out, fileExt);
                    IStringHelper.write(out, pattern);
                    in = this._invoke(out);
                    IFileContent[] __result = IFileContentArrHelper.read(in);
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("getContents", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.getContents(directory, fileExt, pattern);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Sends sessionId for the close operation and returns the server's boolean result. The id is
     * written with this package's IUuidHelper, as are the session ids in init, init2 and
     * logMessage.
     */
    public boolean close(String sessionId) throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                InputStream in = null;
                try {
                    OutputStream out = this._request("close", true);
                    IUuidHelper.write(out, sessionId);

                    in = this._invoke(out);
                    boolean __result = in.read_boolean();
                    return __result;
                } catch (org.omg.CORBA.portable.RemarshalException remarshal) {
                } catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id()))
                        throw IBaseExceptionHelper
                                .read(_ax.getInputStream());
                    else if (true)
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                } finally {
                    this._releaseReply(in);
                }
            } else {
                ServantObject so = this._servant_preinvoke("close", _ILoggerServiceStub._opsClass);
                if (so == null) {
                    continue;
                }
                ILoggerServiceOperations _que = (ILoggerServiceOperations) so.servant;
                try {
                    return _que.close(sessionId);
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Resolved by name once, when the stub class initializes, and passed to every
     * _servant_preinvoke call above. If ILoggerServiceOperations cannot be loaded, class$ turns
     * the failure into NoClassDefFoundError and the stub class fails to initialize, so no method
     * here can run.
     */
    public static final Class _opsClass = _ILoggerServiceStub.class$(
            "com.prilenor.one.services.logger.idl.ILoggerServiceOperations");
    /**
     * The four repository ids this reference claims to support, returned by _ids so the ORB can
     * tell which interfaces the reference implements. Each entry pairs an IDL path with a version
     * suffix.
     */
    public static final String[] _interfaces = { "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/logger/idl/ILoggerService:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0" };

    /**
     * Returns the shared static array itself, not a copy, so a caller that changes an element
     * changes it for every instance of this stub.
     */
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Converts a missing class into NoClassDefFoundError carrying the original message. Its only
     * caller here is the _opsClass initializer, so the error surfaces when the stub class is first
     * initialized.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnf) {
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

}
