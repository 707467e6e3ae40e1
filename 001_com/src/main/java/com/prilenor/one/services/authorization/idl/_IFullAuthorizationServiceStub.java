/*
 * Acts as the client-side proxy for the authorization service: each public method turns one
 * operation into either a remote CORBA request or a direct call on a servant in the same ORB.
 * Every operation runs the same retry loop. When the target is remote, the method marshals the
 * arguments into a request stream in declared order, invokes it, unmarshals the result and
 * releases the reply. When it is local, the method obtains the servant through the shared
 * _opsClass, calls the matching operations method and hands the servant back. A RemarshalException
 * or an unavailable servant restarts the loop, and user exceptions in a reply become
 * IBaseException or CORBA UNKNOWN.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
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
 * All per-call state lives in each method's locals and the only fields are static, so instances
 * differ only in the delegate that ObjectImpl carries. That delegate decides whether the target is
 * local and where remote requests are sent.
 */
public class _IFullAuthorizationServiceStub extends ObjectImpl implements IFullAuthorizationService, IAuthorizationService, IResourceCreator {
    /**
     * Holds the eight repository ids that _ids() reports for this object. They cover the full
     * authorization service and every interface the stub answers for, including resource creation,
     * role player management and the generic business service. Entries are compared as plain
     * strings, so a changed spelling or version suffix changes which types the object claims to
     * support.
     */
    public static final String[] _interfaces = {"IDL:com/prilenor/one/services/authorization/idl/IAuthorizationService:1.0", "IDL:com/prilenor/one/services/authorization/idl/IFullAuthorizationService:1.0", "IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/authorization/idl/IResourceCreator:1.0", "IDL:com/prilenor/one/services/authorization/idl/IRolePlayerManager:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"};

    /**
     * Sends no arguments and reads back a single 64-bit signed value. ping declares no user
     * exceptions, so any user exception in the reply is reported as UNKNOWN.
     */
    public long ping() {
        long _result;

        // The operation name is the text the server dispatches on. It is also the key passed to
        // _servant_preinvoke, so it must match the IDL operation name exactly, including case.
        final String _opName = "ping";
        // Declared outside the try so the finally block can release whatever reply stream exists.
        // It stays null if _request or _invoke throws before a reply is obtained.
        InputStream _is = null;
        // The loop ends only by return or by a thrown exception. Both retry causes, a remarshal
        // request and an unavailable local servant, use continue to start over with fresh streams.
        while (true) {
            // Locality is checked again on every pass, so a retry that follows a remarshal or a
            // null servant may take the other branch.
            if(!_is_local()) {
                try {
                    // The second argument true asks for a reply, so the call blocks until the
                    // server answers. Arguments must be written to this stream after it is created
                    // and before _invoke, in the order the server reads them.
                    OutputStream _os = _request(_opName, true);
                    // _invoke sends the request and waits. A normal reply returns a stream
                    // positioned at the return value, and a user exception reply raises
                    // ApplicationException. CORBA system exceptions are unchecked and leave the
                    // loop uncaught.
                    _is = _invoke(_os);
                    // read_longlong consumes one 8-byte CDR long long and yields a Java long, so
                    // the full signed 64-bit range passes through unchanged.
                    _result = _is.read_longlong();
                    return _result;
                } catch (RemarshalException _exception) {
                    // The ORB raises RemarshalException when the request has to be built and sent
                    // again, for example after a location forward. Continuing creates a new output
                    // stream rather than reusing the old one.
                    continue;
                } catch (ApplicationException _exception) {
                    // Even an id equal to IBaseExceptionHelper.id() ends up here, because this
                    // operation has no branch that unmarshals a typed exception.
                    String _exception_id = _exception.getId();
                    // The resulting message is the fixed prefix, a semicolon and the repository id
                    // from the reply. The id is the only detail of the original user exception
                    // that the caller sees.
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    // Runs on return, continue and throw alike, so every reply stream obtained on
                    // a pass goes back to the ORB before the method exits or retries.
                    _releaseReply(_is);
                }
            } else {
                // Passing _opsClass lets the ORB confirm the servant implements the operations
                // interface. A null result means the servant cannot be used locally right now, and
                // the loop retries, possibly through the remote branch.
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    // No reply stream exists on this path, so retrying needs no cleanup.
                    continue;
                }
                // The cast holds because _servant_preinvoke was given the operations class; a
                // servant of another type would not be returned here.
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    // The local call skips marshalling entirely. Exceptions thrown by the servant
                    // propagate unchanged instead of being converted as in the remote branch.
                    _result = _localServant.ping();
                    return _result;
                } finally {
                    // Each successful _servant_preinvoke must be paired with exactly one
                    // _servant_postinvoke. The finally block keeps that pairing even when the
                    // servant throws.
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Returns the object's uuid as a Java String decoded by the uuid helper in common.idl. No
     * arguments are sent and no user exceptions are declared.
     */
    public java.lang.String getUuid() {
        java.lang.String _result;

        final String _opName = "getUuid";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    // The string's wire form is set by IUuidHelper.read, so it must match the
                    // encoding the server writes for this operation.
                    _result = com.prilenor.one.common.idl.IUuidHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getUuid();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Although nothing is returned, a reply is still requested, so the caller waits until the
     * server has handled the new uuid. Any user exception the server raises surfaces as UNKNOWN.
     */
    public void setUuid(java.lang.String uuid) {

        final String _opName = "setUuid";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    // Writing the argument after _invoke would leave it out of the request, so
                    // this line must stay between _request and _invoke.
                    com.prilenor.one.common.idl.IUuidHelper.write(_os, uuid);
                    _is = _invoke(_os);
                    // No reply body is read. The stream is kept in _is only so the finally block
                    // releases it.
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.setUuid(uuid);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Reads one IFederatedName value from the reply through its common.idl helper. No arguments
     * are sent and there is no user exception branch.
     */
    public com.prilenor.one.common.idl.IFederatedName getFederatedName() {
        com.prilenor.one.common.idl.IFederatedName _result;

        final String _opName = "getFederatedName";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    _result = com.prilenor.one.common.idl.IFederatedNameHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getFederatedName();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * The first operation here that declares IBaseException, so its exception branch distinguishes
     * that id from all others. It expects a reply even though it returns nothing.
     */
    public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "setFederatedName";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    // The federated name is marshalled with the same helper that getFederatedName
                    // reads with, so a value fetched there can be sent back in the same encoding.
                    com.prilenor.one.common.idl.IFederatedNameHelper.write(_os, federatedName);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    // Only a reply whose id equals IBaseExceptionHelper.id() is rebuilt as a typed
                    // exception. Any other id still falls through to UNKNOWN.
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        // The exception's input stream is positioned at the exception body. The
                        // helper decodes it, and the rebuilt IBaseException is thrown as the
                        // checked type the caller declared.
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    // An IBaseException thrown by a local servant reaches the caller directly,
                    // which matches what the remote branch reconstructs from the reply.
                    _localServant.setFederatedName(federatedName);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Reads a single string using the common.idl string helper and maps IBaseException from the
     * reply to its typed form.
     */
    public java.lang.String getDescription() throws com.prilenor.one.common.idl.IBaseException {
        java.lang.String _result;

        final String _opName = "getDescription";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    // This read uses the common.idl IStringHelper, while generateEncryptionKey
                    // uses the one in services.idl. The helper must match the server's encoding
                    // for this specific operation.
                    _result = com.prilenor.one.common.idl.IStringHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getDescription();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends the description string and waits for the reply. No value comes back, but an
     * IBaseException raised by the server is rethrown as such.
     */
    public void setDescription(java.lang.String description) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "setDescription";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    // Uses the same helper that getDescription reads with, so text read from one
                    // can be written back unchanged in encoding.
                    com.prilenor.one.common.idl.IStringHelper.write(_os, description);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.setDescription(description);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Returns the method list as an IMethod array decoded by IMethodListHelper. The helper decides
     * the array length from the reply, and no user exceptions are declared.
     */
    public IMethod[] getMethods() {
        IMethod[] _result;

        final String _opName = "getMethods";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    _result = com.prilenor.one.services.idl.IMethodListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getMethods();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Decodes one IObjectPermission describing this object. No arguments are sent, and any user
     * exception is mapped to UNKNOWN.
     */
    public IObjectPermission getObjectPermissions() {
        IObjectPermission _result;

        final String _opName = "getObjectPermissions";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    _result = com.prilenor.one.services.idl.IObjectPermissionHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getObjectPermissions();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Reads the resource type through the services.idl helper. Unlike the role-related operations
     * below, it takes no request context.
     */
    public com.prilenor.one.services.idl.IResourceType getResourceType() {
        com.prilenor.one.services.idl.IResourceType _result;

        final String _opName = "getResourceType";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    _result = com.prilenor.one.services.idl.IResourceTypeHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getResourceType();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * The value read is an IFileReceiver reference produced by IFileReceiverHelper.read from the
     * reply. Calls made on it later go to wherever that reference points, not through this stub.
     */
    public IFileReceiver getFileReceiver() {
        IFileReceiver _result;

        final String _opName = "getFileReceiver";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    _result = IFileReceiverHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getFileReceiver();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Returns the business service info struct decoded by its services.idl helper. No arguments
     * are sent and there is no user exception branch.
     */
    public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo() {
        com.prilenor.one.services.idl.IBusinessServiceInfo _result;

        final String _opName = "getInfo";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    _result = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getInfo();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends two strings in a fixed order, id first and uuidSalt second, and reads one string back.
     * The two parameters share a Java type, so swapping them at a call site compiles but fills the
     * wrong wire slots.
     */
    public java.lang.String generateEncryptionKey(java.lang.String id, java.lang.String uuidSalt) throws com.prilenor.one.common.idl.IBaseException {
        java.lang.String _result;

        final String _opName = "generateEncryptionKey";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    // These string and uuid helpers come from com.prilenor.one.services.idl, not from
                    // com.prilenor.one.common.idl as in the other operations. The encodings must match
                    // what the server expects for this operation.
                    com.prilenor.one.services.idl.IStringHelper.write(_os, id);
                    // Although both parameters are Java Strings, the salt goes through the uuid
                    // helper rather than the string helper, so each follows its own encoding.
                    com.prilenor.one.services.idl.IUuidHelper.write(_os, uuidSalt);
                    _is = _invoke(_os);
                    // The result is read with the same services.idl string helper used for id, not
                    // the common.idl one used by getDescription.
                    _result = com.prilenor.one.services.idl.IStringHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    // The local branch passes both strings straight to the servant without any
                    // encoding step.
                    _result = _localServant.generateEncryptionKey(id, uuidSalt);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Decodes the status through IServiceStatusHelper, which is imported, and rethrows a reported
     * IBaseException in typed form.
     */
    public IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException {
        IServiceStatus _result;

        final String _opName = "getServiceStatus";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    _is = _invoke(_os);
                    _result = IServiceStatusHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getServiceStatus();
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Unlike every other operation here, this one creates its request with response expected set
     * to false. The call therefore returns once the request is sent, and server-side failures are
     * not reported back on the remote path.
     */
    public void releaseService(com.prilenor.one.common.idl.IRequestContext context) {

        final String _opName = "releaseService";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    // With no reply expected, the ApplicationException branch has nothing to catch
                    // in normal use. Only errors raised while sending, or a remarshal request,
                    // affect this call.
                    OutputStream _os = _request(_opName, false);
                    // This line names the fully qualified services.idl IRequestContextHelper. The
                    // later operations use the unqualified IRequestContextHelper, which resolves
                    // within this package, and each must encode the context the way the server
                    // reads it for that operation.
                    com.prilenor.one.services.idl.IRequestContextHelper.write(_os, context);
                    // _invoke is still needed to transmit the request. Any stream it returns is
                    // only handed to _releaseReply.
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    // The local branch is an ordinary synchronous call, so the servant finishes
                    // its work before this method returns, unlike the remote send.
                    _localServant.releaseService(context);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends the request context and a user id, then reads back a list of named role infos. A
     * reported IBaseException is rethrown in typed form.
     */
    public com.prilenor.one.services.authorization.idl.INamedRoleInfo[] getUserRoles(com.prilenor.one.common.idl.IRequestContext context, java.lang.String userId) throws com.prilenor.one.common.idl.IBaseException {
        com.prilenor.one.services.authorization.idl.INamedRoleInfo[] _result;

        final String _opName = "getUserRoles";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    // The context is always marshalled first in the operations that take one,
                    // because the server reads the arguments in declared order.
                    IRequestContextHelper.write(_os, context);
                    // Although userId is a Java String, it is encoded with the uuid helper from
                    // this package.
                    IUuidHelper.write(_os, userId);
                    _is = _invoke(_os);
                    _result = com.prilenor.one.services.authorization.idl.INamedRoleInfoListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getUserRoles(context, userId);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Marshals four values in order: the context, the user id, the role id list and a 16-bit flags
     * value. The reply carries one boolean whose meaning is defined by the servant.
     */
    public boolean setUserRoles(com.prilenor.one.common.idl.IRequestContext context, java.lang.String userId, java.lang.String[] roleIds, short roleFlags) throws com.prilenor.one.common.idl.IBaseException {
        boolean _result;

        final String _opName = "setUserRoles";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IUuidHelper.write(_os, userId);
                    // For example, three role ids with roleFlags 2 give a request holding the
                    // context, one uuid, a three-element list and then a short 2. That order is
                    // the only thing that tells the server which value is which.
                    IUuidListHelper.write(_os, roleIds);
                    // write_short carries all 16 bits, so negative flag values pass through
                    // unchanged.
                    _os.write_short(roleFlags);
                    _is = _invoke(_os);
                    // read_boolean consumes a single octet from the reply.
                    _result = _is.read_boolean();
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.setUserRoles(context, userId, roleIds, roleFlags);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends the context, a uuid list and a flag, then reads back a uuid list. This one helper
     * serves as both the argument and the result type.
     */
    public java.lang.String[] getUserRoleIds(com.prilenor.one.common.idl.IRequestContext context, java.lang.String[] ids, boolean includeRecursive) throws com.prilenor.one.common.idl.IBaseException {
        java.lang.String[] _result;

        final String _opName = "getUserRoleIds";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IUuidListHelper.write(_os, ids);
                    // The flag is written after the list, so moving this line would shift every
                    // value the server reads after the id list.
                    _os.write_boolean(includeRecursive);
                    _is = _invoke(_os);
                    // Decoding with the same IUuidListHelper used on the write side gives the ids
                    // in both directions one common encoding.
                    _result = IUuidListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getUserRoleIds(context, ids, includeRecursive);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Reads one role mask info struct for the given user id. The same helper encodes it in
     * setRoleMask and addResourceByContext.
     */
    public com.prilenor.one.services.authorization.idl.IRoleMaskInfo getRoleMask(com.prilenor.one.common.idl.IRequestContext context, java.lang.String userId) throws com.prilenor.one.common.idl.IBaseException {
        com.prilenor.one.services.authorization.idl.IRoleMaskInfo _result;

        final String _opName = "getRoleMask";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IUuidHelper.write(_os, userId);
                    _is = _invoke(_os);
                    _result = com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getRoleMask(context, userId);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Removes the mask identified by deputyId and waits for the reply. Nothing is returned, but an
     * IBaseException from the server is rethrown in typed form.
     */
    public void deleteRoleMask(com.prilenor.one.common.idl.IRequestContext context, java.lang.String deputyId) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "deleteRoleMask";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    // The deputy id is encoded as a uuid, the same way userId is in getRoleMask.
                    IUuidHelper.write(_os, deputyId);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.deleteRoleMask(context, deputyId);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends a role mask info struct after the context. It is encoded with the helper getRoleMask
     * reads with, so a mask fetched there can be modified and sent back.
     */
    public void setRoleMask(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.authorization.idl.IRoleMaskInfo mask) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "setRoleMask";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.write(_os, mask);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.setRoleMask(context, mask);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Returns raw bytes decoded by IByteStreamHelper. This stub does not interpret their layout.
     */
    public byte[] getPermMaskRoles(com.prilenor.one.common.idl.IRequestContext context, java.lang.String[] ids) throws com.prilenor.one.common.idl.IBaseException {
        byte[] _result;

        final String _opName = "getPermMaskRoles";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IUuidListHelper.write(_os, ids);
                    _is = _invoke(_os);
                    // Byte content is passed through as-is; any structure inside it is defined by
                    // the server and the caller.
                    _result = IByteStreamHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getPermMaskRoles(context, ids);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends a list of uuids and reads back a permission array. The reply is a separate list, and
     * this code does not pair its entries with the ids sent.
     */
    public IObjectPermission[] getPermissions(com.prilenor.one.common.idl.IRequestContext context, java.lang.String[] ids) throws com.prilenor.one.common.idl.IBaseException {
        IObjectPermission[] _result;

        final String _opName = "getPermissions";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IUuidListHelper.write(_os, ids);
                    _is = _invoke(_os);
                    // Uses the same list helper that changePermissions writes with.
                    _result = IObjectPermissionListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getPermissions(context, ids);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Takes only the request context and reads back a permission list, using the same helper as
     * getPermissions.
     */
    public IObjectPermission[] getAllTypePermissions(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
        IObjectPermission[] _result;

        final String _opName = "getAllTypePermissions";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    _is = _invoke(_os);
                    _result = IObjectPermissionListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getAllTypePermissions(context);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Writes the permission array with IObjectPermissionListHelper after the context and waits for
     * the reply. The server's checks on the array are not visible here, but a reported
     * IBaseException is rethrown.
     */
    public void changePermissions(com.prilenor.one.common.idl.IRequestContext context, IObjectPermission[] permissions) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "changePermissions";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IObjectPermissionListHelper.write(_os, permissions);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.changePermissions(context, permissions);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Looks up accessor infos for one uuid. The uuid goes through IUuidHelper and the result
     * through IAccessorInfoListHelper, both resolved in this package.
     */
    public com.prilenor.one.services.authorization.idl.IAccessorInfo[] getAdminResourcesAccess(com.prilenor.one.common.idl.IRequestContext context, java.lang.String uuid) throws com.prilenor.one.common.idl.IBaseException {
        com.prilenor.one.services.authorization.idl.IAccessorInfo[] _result;

        final String _opName = "getAdminResourcesAccess";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IUuidHelper.write(_os, uuid);
                    _is = _invoke(_os);
                    _result = IAccessorInfoListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getAdminResourcesAccess(context, uuid);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Returns an opaque byte array, read with the same IByteStreamHelper as getPermMaskRoles, for
     * the given context.
     */
    public byte[] getSystemRolesParents(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
        byte[] _result;

        final String _opName = "getSystemRolesParents";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    _is = _invoke(_os);
                    _result = IByteStreamHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getSystemRolesParents(context);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Reads the authorization service info struct using the helper from this package. Only the
     * context is sent.
     */
    public com.prilenor.one.services.authorization.idl.IAuthorizationServiceInfo getAuthorizationServiceInfo(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
        com.prilenor.one.services.authorization.idl.IAuthorizationServiceInfo _result;

        final String _opName = "getAuthorizationServiceInfo";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    _is = _invoke(_os);
                    _result = IAuthorizationServiceInfoHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getAuthorizationServiceInfo(context);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Returns an IRoleLocator reference read from the reply. Later calls on that reference do not
     * pass through this stub.
     */
    public IRoleLocator getRoleLocator(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
        IRoleLocator _result;

        final String _opName = "getRoleLocator";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    _is = _invoke(_os);
                    _result = IRoleLocatorHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getRoleLocator(context);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Like getRoleLocator, this sends only the context and decodes an object reference, here
     * through IRoleFactoryHelper.
     */
    public IRoleFactory getRoleFactory(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
        IRoleFactory _result;

        final String _opName = "getRoleFactory";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    _is = _invoke(_os);
                    _result = IRoleFactoryHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getRoleFactory(context);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Returns an IRoleManager reference for the given context; a reported IBaseException is
     * rethrown in typed form.
     */
    public IRoleManager getRoleManager(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
        IRoleManager _result;

        final String _opName = "getRoleManager";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    _is = _invoke(_os);
                    _result = IRoleManagerHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getRoleManager(context);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Decodes an IResourceTypeManager reference. Any other user exception id in the reply becomes
     * UNKNOWN.
     */
    public IResourceTypeManager getResourceTypeManager(com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException {
        IResourceTypeManager _result;

        final String _opName = "getResourceTypeManager";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    _is = _invoke(_os);
                    _result = IResourceTypeManagerHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getResourceTypeManager(context);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends a uuid list and reads back federated names using the list helper from this package,
     * which is separate from the single-value helper in common.idl.
     */
    public com.prilenor.one.common.idl.IFederatedName[] getFederatedNames(com.prilenor.one.common.idl.IRequestContext context, java.lang.String[] ids) throws com.prilenor.one.common.idl.IBaseException {
        com.prilenor.one.common.idl.IFederatedName[] _result;

        final String _opName = "getFederatedNames";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IUuidListHelper.write(_os, ids);
                    _is = _invoke(_os);
                    _result = IFederatedNameListHelper.read(_is);
                    return _result;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _result = _localServant.getFederatedNames(context, ids);
                    return _result;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Both context parameters share one type and one helper, so the compiler cannot catch a
     * swapped call. The caller context must come first and the member context second.
     */
    public void addResourceById(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IRequestContext memberContext, com.prilenor.one.common.idl.IIdentifier resourceType) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "addResourceById";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IRequestContextHelper.write(_os, memberContext);
                    // The resource type is encoded as an IIdentifier, not a uuid string, unlike
                    // the id arguments of the role operations.
                    IIdentifierHelper.write(_os, resourceType);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.addResourceById(context, memberContext, resourceType);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Extends addResourceById's argument list with a role mask info written last. The mask uses
     * the same helper as setRoleMask.
     */
    public void addResourceByContext(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IRequestContext memberContext, com.prilenor.one.common.idl.IIdentifier resourceType, com.prilenor.one.services.authorization.idl.IRoleMaskInfo maskInfo) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "addResourceByContext";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IRequestContextHelper.write(_os, memberContext);
                    IIdentifierHelper.write(_os, resourceType);
                    // Written after the identifier, so the server reads the mask only once all the
                    // earlier fields have been consumed.
                    com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.write(_os, maskInfo);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.addResourceByContext(context, memberContext, resourceType, maskInfo);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * resourceType and ownerType are both IIdentifier values written back to back. Swapping them
     * at a call site compiles but exchanges their meaning on the server.
     */
    public void addResourceByOwner(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IIdentifier resourceType, com.prilenor.one.common.idl.IIdentifier ownerType, com.prilenor.one.services.authorization.idl.IRoleMaskInfo maskInfo) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "addResourceByOwner";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IIdentifierHelper.write(_os, resourceType);
                    IIdentifierHelper.write(_os, ownerType);
                    // The mask goes last, as in addResourceByContext.
                    com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.write(_os, maskInfo);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.addResourceByOwner(context, resourceType, ownerType, maskInfo);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * In this operation chmodRef is a String encoded with the uuid helper, whereas changeOwner
     * takes chmodRef as an IIdentifier. The two are not interchangeable on the wire.
     */
    public void addResourceByMaskOwnerId(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IIdentifier resourceType, com.prilenor.one.common.idl.IIdentifier ownerType, java.lang.String chmodRef) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "addResourceByMaskOwnerId";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IIdentifierHelper.write(_os, resourceType);
                    IIdentifierHelper.write(_os, ownerType);
                    IUuidHelper.write(_os, chmodRef);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.addResourceByMaskOwnerId(context, resourceType, ownerType, chmodRef);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Sends two contexts followed by a uuid list of members. Nothing is returned, and the call
     * waits for the server's reply.
     */
    public void removeResource(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IRequestContext memberContext, java.lang.String[] memberIds) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "removeResource";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IRequestContextHelper.write(_os, memberContext);
                    // The member ids use the same uuid list helper as the other id-list
                    // operations, so the order within the list is preserved as given.
                    IUuidListHelper.write(_os, memberIds);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.removeResource(context, memberContext, memberIds);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }

    /**
     * Marshals the caller context, the resource context, the list of new owner uuids and the chmod
     * identifier, in that order.
     */
    public void changeOwner(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IRequestContext resourceContext, java.lang.String[] newOwners, com.prilenor.one.common.idl.IIdentifier chmodRef) throws com.prilenor.one.common.idl.IBaseException {

        final String _opName = "changeOwner";
        InputStream _is = null;
        while (true) {
            if(!_is_local()) {
                try {
                    OutputStream _os = _request(_opName, true);
                    IRequestContextHelper.write(_os, context);
                    IRequestContextHelper.write(_os, resourceContext);
                    IUuidListHelper.write(_os, newOwners);
                    // Written last, so the server reads the reference only after the whole owner
                    // list has been decoded.
                    IIdentifierHelper.write(_os, chmodRef);
                    _is = _invoke(_os);
                    return;
                } catch (RemarshalException _exception) {
                    continue;
                } catch (ApplicationException _exception) {
                    String _exception_id = _exception.getId();
                    if(_exception_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_exception.getInputStream());
                    } else {
                        throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                    }
                } finally {
                    _releaseReply(_is);
                }
            } else {
                ServantObject _so = _servant_preinvoke(_opName, _opsClass);
                if(_so == null) {
                    continue;
                }
                IFullAuthorizationServiceOperations _localServant = (IFullAuthorizationServiceOperations)_so.servant;
                try {
                    _localServant.changeOwner(context, resourceContext, newOwners, chmodRef);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }

    }



    /**
     * ObjectImpl requires every stub to supply its type ids. This one returns the shared static
     * array, so every instance reports the same list.
     */
    @Override
    public String[] _ids() {
        return this._interfaces;
    }

    /**
     * Because opsClassHolder is declared later and has no initializer, it is still null when this
     * runs. The operations class is therefore looked up by name and cached in the holder, and
     * local dispatch uses that class for every servant check.
     */
    public static final Class _opsClass = _IFullAuthorizationServiceStub.opsClassHolder == null ? (_IFullAuthorizationServiceStub.opsClassHolder = classForName("com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations")) : _IFullAuthorizationServiceStub.opsClassHolder;

    /**
     * Turns the checked ClassNotFoundException into an Error. Since it runs during static
     * initialization, a missing operations class makes the whole stub class fail to initialize.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Keeps the original message but does not attach the caught exception as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Written only during the _opsClass initializer, which stores the looked-up class here.
     */
    static Class opsClassHolder;

}
