/*
 * Gives clients a typed proxy for the ILog4jService remote object, and sends every operation down
 * one of two paths. When the target lives in another ORB, the call is marshaled with _request and
 * sent with _invoke, and a type-specific helper decodes the reply. When the target is colocated,
 * _servant_preinvoke hands back the local servant, which is called directly and then released with
 * _servant_postinvoke. Each operation loops until one path completes, so a remarshal request or a
 * missing local servant sends control round to re-check locality. The static _opsClass and
 * _interfaces fields are shared by all stub instances: the first guards the local path and the
 * second answers repository id queries.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IUuidHelper;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IBusinessServiceInfoHelper;
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
import com.prilenor.one.services.idl.IRequestContextHelper;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IResourceTypeHelper;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.idl.IServiceStatusHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl so that the ORB-supplied delegate provides _is_local, _request, _invoke,
 * _releaseReply and the servant hooks used below. It implements IBusinessService as well as
 * ILog4jService, so the same stub can be handed to code that only knows the generic business
 * service interface.
 */
public class _ILog4jServiceStub extends ObjectImpl
        implements ILog4jService, IBusinessService {

    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it changes
     * the ids seen through every stub. The ORB compares these repository ids when checking whether
     * this reference supports a requested interface.
     */
    @Override
    public String[] _ids() {
        return _interfaces;
    }


    // Operations --------------------------------------------------------------

    @Override
    public long ping() {
        // The loop exits only by a return or a thrown exception. A RemarshalException on the
        // remote path and a null servant on the local path both fall through to the next pass,
        // which tries again from the top.
        while (true) {
            // Locality is asked again on every pass, so a retry never reuses the decision made by
            // the attempt that failed.
            if (!_is_local()) {
                // Declared outside the try so the finally block can reach it; it stays null if
                // _request or _invoke throws before the assignment.
                InputStream _in = null;
                try {
                    // The true argument asks for a reply. Ping sends no arguments, so the fresh
                    // request stream goes straight to _invoke.
                    OutputStream _out = _request("ping", true);
                    _in = _invoke(_out);
                    // The long long is copied into a local before the finally block releases the
                    // reply stream, so the returned value no longer depends on that stream.
                    long _result = _in.read_longlong();
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    // A user exception arrives as an ApplicationException carrying its repository
                    // id. Ping declares none, so any id is wrapped in a CORBA UNKNOWN system
                    // exception whose message is the fixed text followed by that id.
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    // Runs after success, remarshal and failure alike, handing the reply stream
                    // back to the ORB before the method returns or loops.
                    _releaseReply(_in);
                }
            } else {
                // Passing _opsClass lets the ORB match the servant against
                // ILog4jServiceOperations. A null result means the local call cannot go ahead on
                // this pass, and the loop tries again.
                ServantObject servantobject =
                        _servant_preinvoke("ping", _opsClass);
                if (null != servantobject) {
                    // The cast depends on _servant_preinvoke having matched the servant against
                    // _opsClass, which is why the same class object is passed on every local call.
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        // The colocated call passes no data through any stream. Whatever the
                        // servant returns, or throws, reaches the caller directly.
                        return servant.ping();
                    } finally {
                        // Every non-null preinvoke must be paired with this postinvoke, even when
                        // the servant throws, so the ORB can close the local invocation it opened.
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public String getUuid() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getUuid", true);
                    _in = _invoke(_out);
                    // Decoded with the IUuidHelper from com.prilenor.one.common.idl, the same
                    // helper setUuid below uses to write its argument.
                    String _result = IUuidHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getUuid", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        // On this path IUuidHelper is not involved at all; the servant's string is
                        // returned as it is.
                        return servant.getUuid();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public void setUuid(String uuid) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("setUuid", true);
                    // The argument must be written after _request creates the stream and before
                    // _invoke sends it, because the request body is built in sequence on that
                    // stream.
                    IUuidHelper.write(_out, uuid);
                    _in = _invoke(_out);
                    // Nothing is read back, but the request was created with true, so _invoke
                    // still waits for the reply, and errors raised on the far side still reach the
                    // caller.
                    return;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("setUuid", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        servant.setUuid(uuid);
                        return;
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public IFederatedName getFederatedName() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getFederatedName", true);
                    _in = _invoke(_out);
                    // IFederatedNameHelper decodes the structure; setFederatedName writes it with
                    // the same helper, so both directions use one encoding.
                    IFederatedName _result = IFederatedNameHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getFederatedName", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getFederatedName();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public void setFederatedName(IFederatedName federatedname)
            throws IBaseException {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("setFederatedName", true);
                    IFederatedNameHelper.write(_out, federatedname);
                    _in = _invoke(_out);
                    return;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    // This is the one user exception the operation declares. If the id matches
                    // IBaseExceptionHelper's id, the exception body is decoded from the
                    // ApplicationException's stream and rethrown as a typed IBaseException; any
                    // other id still ends as UNKNOWN.
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ex.getInputStream());
                    }
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject = _servant_preinvoke(
                        "setFederatedName", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        // Locally, an IBaseException from the servant propagates unchanged, and
                        // the finally block still runs postinvoke.
                        servant.setFederatedName(federatedname);
                        return;
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public String getDescription() throws IBaseException {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getDescription", true);
                    _in = _invoke(_out);
                    // Uses the IStringHelper from com.prilenor.one.common.idl, named in full
                    // because neither package's IStringHelper is imported; setDescription writes
                    // with the same helper.
                    String _result = com.prilenor.one.common.idl.IStringHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    // getDescription declares IBaseException, so a matching id is decoded and
                    // rethrown here, unlike in the read-only operations above it such as getUuid.
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ex.getInputStream());
                    }
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getDescription", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getDescription();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public void setDescription(String description) throws IBaseException {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("setDescription", true);
                    // The description string is the only argument, written with the common
                    // IStringHelper before the request is sent.
                    com.prilenor.one.common.idl.IStringHelper.write(_out, description);
                    _in = _invoke(_out);
                    return;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ex.getInputStream());
                    }
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("setDescription", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        servant.setDescription(description);
                        return;
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public IMethod[] getMethods() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getMethods", true);
                    _in = _invoke(_out);
                    // IMethodListHelper decodes the whole sequence into an IMethod array in a
                    // single read.
                    IMethod _result[] = IMethodListHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getMethods", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getMethods();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public IObjectPermission getObjectPermissions() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getObjectPermissions", true);
                    _in = _invoke(_out);
                    // IObjectPermissionHelper decodes the permission value; like getMethods, this
                    // operation declares no user exception, so any ApplicationException becomes
                    // UNKNOWN.
                    IObjectPermission _result = IObjectPermissionHelper.read(
                            _in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getObjectPermissions", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getObjectPermissions();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public IResourceType getResourceType() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getResourceType", true);
                    _in = _invoke(_out);
                    // IResourceTypeHelper decodes the reply into the IResourceType that is
                    // returned.
                    IResourceType _result = IResourceTypeHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getResourceType", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getResourceType();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public IFileReceiver getFileReceiver() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getFileReceiver", true);
                    _in = _invoke(_out);
                    // The reply is decoded by IFileReceiverHelper into the IFileReceiver handed
                    // back to the caller.
                    IFileReceiver _result = IFileReceiverHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getFileReceiver", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getFileReceiver();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public IBusinessServiceInfo getInfo() {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getInfo", true);
                    _in = _invoke(_out);
                    // IBusinessServiceInfoHelper decodes the service info; no user exception is
                    // declared for getInfo.
                    IBusinessServiceInfo _result = IBusinessServiceInfoHelper.read(
                            _in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getInfo", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getInfo();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public String generateEncryptionKey(String clientVersion,
            String organizationUuid) throws IBaseException {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    // Unlike the other operations in this stub, this one marshals with
                    // IStringHelper and IUuidHelper from com.prilenor.one.services.idl. It writes
                    // clientVersion first and organizationUuid second, and the receiving side must
                    // read them in that order.
                    OutputStream _out = _request("generateEncryptionKey", true);
                    com.prilenor.one.services.idl.IStringHelper.write(_out, clientVersion);
                    com.prilenor.one.services.idl.IUuidHelper.write(_out, organizationUuid);
                    _in = _invoke(_out);
                    // The result is read with the same services.idl IStringHelper that wrote
                    // clientVersion.
                    String _result = com.prilenor.one.services.idl.IStringHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    // generateEncryptionKey declares IBaseException, so that id is decoded and
                    // rethrown; every other id becomes UNKNOWN.
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ex.getInputStream());
                    }
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject = _servant_preinvoke(
                        "generateEncryptionKey", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        // Both arguments go to the servant in the same order they are marshaled on
                        // the remote path.
                        return servant.generateEncryptionKey(
                                clientVersion, organizationUuid);
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public IServiceStatus getServiceStatus() throws IBaseException {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    OutputStream _out = _request("getServiceStatus", true);
                    _in = _invoke(_out);
                    // IServiceStatusHelper decodes the status. A matching IBaseException id is
                    // rethrown typed, as in setFederatedName.
                    IServiceStatus _result = IServiceStatusHelper.read(_in);
                    return _result;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ex.getInputStream());
                    }
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("getServiceStatus", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        return servant.getServiceStatus();
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public void releaseService(IRequestContext requestContext) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    // The false argument marks the request as needing no reply, so nothing is read
                    // from _in afterwards and a failure on the far side cannot be reported back
                    // through it.
                    OutputStream _out = _request("releaseService", false);
                    // The request context is the only argument, written with the
                    // IRequestContextHelper from com.prilenor.one.services.idl.
                    IRequestContextHelper.write(_out, requestContext);
                    _in = _invoke(_out);
                    return;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("releaseService", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        // On the local path, by contrast, the servant runs inside this call, so
                        // its runtime exceptions do reach the caller.
                        servant.releaseService(requestContext);
                        return;
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public void log(ILoggingEvent idlLoggingEvent) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    // Like releaseService, this request is created without a reply, so the caller
                    // is not told whether the far side accepted the event.
                    OutputStream _out = _request("log", false);
                    // ILoggingEventHelper is neither qualified nor imported, so it resolves to
                    // this package.
                    ILoggingEventHelper.write(_out, idlLoggingEvent);
                    _in = _invoke(_out);
                    return;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("log", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        // The same ILoggingEvent object reaches the servant that the caller passed
                        // in, because no marshaling happens here.
                        servant.log(idlLoggingEvent);
                        return;
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    @Override
    public void logList(String idlLoggingEvents[]) {
        while (true) {
            if (!_is_local()) {
                InputStream _in = null;
                try {
                    // This is also sent without a reply, and the whole batch goes in a single
                    // request.
                    OutputStream _out = _request("logList", false);
                    // The events travel as a string sequence via this package's IStringListHelper,
                    // not as ILoggingEvent structures, so each element is whatever text the caller
                    // put in the array.
                    IStringListHelper.write(_out, idlLoggingEvents);
                    _in = _invoke(_out);
                    return;
                } catch (RemarshalException remarshalexception) {
                } catch (ApplicationException _ex) {
                    String _id = _ex.getId();
                    throw new UNKNOWN(
                            "Unexpected User Exception;" + _id);
                } finally {
                    _releaseReply(_in);
                }
            } else {
                ServantObject servantobject =
                        _servant_preinvoke("logList", _opsClass);
                if (null != servantobject) {
                    ILog4jServiceOperations servant =
                            (ILog4jServiceOperations)servantobject.servant;
                    try {
                        servant.logList(idlLoggingEvents);
                        return;
                    } finally {
                        _servant_postinvoke(servantobject);
                    }
                }
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps only the
     * message. That lets it be called from the static field initializer below, where a checked
     * exception cannot escape.
     */
    static Class classForName(String s) {
        try {
            // The one-argument Class.forName loads through the class loader that defined this stub
            // class.
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * The fully qualified name of the operations interface, resolved by name through classForName
     * when this class is initialized.
     */
    private static final String _d_class = "com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations";
    // Loads the operations class once and keeps it cached
    public static final Class _opsClass = _ILog4jServiceStub.cachedOpsClass == null
                ? (_ILog4jServiceStub.cachedOpsClass = classForName(_d_class)) : _ILog4jServiceStub.cachedOpsClass;
    /**
     * Declared after _opsClass and given no initializer of its own. While _opsClass is being
     * initialized this field still holds its default null, so the ternary takes the loading branch
     * and stores the loaded class here. Nothing later in the initialization order resets it.
     */
    static Class cachedOpsClass;

    /**
     * Repository ids in the order _ids reports them. ILog4jService is listed together with
     * IBusinessService, IResource and IIdentity, so a check for any of these four ids can succeed
     * against this stub.
     */
    public static final String[] _interfaces = {
            "IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
            "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILog4jService:1.0",
            "IDL:com/prilenor/one/services/idl/IResource:1.0",
            "IDL:com/prilenor/one/common/idl/IIdentity:1.0"};
}
