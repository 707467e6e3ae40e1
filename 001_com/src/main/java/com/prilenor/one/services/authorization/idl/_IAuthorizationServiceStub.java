/*
 * Client-side proxy for a remote authorization service that turns each interface call into either
 * a CORBA request or a direct call on a servant in the same process. Each operation method first
 * asks the ORB delegate, through _is_local, which path applies. On the remote path it opens a
 * request named after the operation, writes the arguments with matching helper classes in declared
 * order, invokes it, reads the reply with another helper and releases the reply stream in a
 * finally block. On the local path it brackets a direct call on the servant with
 * _servant_preinvoke and _servant_postinvoke, using the operations class held in _opsClass. Both
 * paths retry by calling themselves again, and remote user exceptions become IBaseException or
 * CORBA UNKNOWN.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IStringHelper;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IBusinessServiceInfoHelper;
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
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
 * The inherited ObjectImpl calls used below (_is_local, _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke) all forward to the delegate the ORB attaches to this
 * stub, so none of the operations can run until a delegate is set. Implementing all four
 * interfaces lets one reference serve callers that hold any of those types.
 */
public class _IAuthorizationServiceStub extends ObjectImpl
                                        implements IAuthorizationService,
                                                   IBusinessService,
                                                   IRolePlayerManager,
                                                   IAccessManager
{


    //
    // IDL operations
    //

    // Implementation of operation: ping
    public long ping() {

        // _is_local asks the delegate whether the target servant lives in this ORB's process. The
        // answer decides between marshalling a request and calling the servant directly. It is
        // evaluated again on every retry below, so a retried call may switch paths.
        if (!_is_local()) {

            // Declared outside the try so that the finally block can hand it to _releaseReply; it
            // is still null if _request or _invoke throws before a reply exists.
            InputStream _in = null;
            try {
                // Passing true tells the ORB that a reply is expected. The operation name is the
                // string the server side dispatches on, so it must match the server's operation
                // name exactly.
                OutputStream _out = _request("ping", true);
                // _invoke sends the request and blocks until the reply stream is available. It is
                // also the call that throws the RemarshalException and ApplicationException
                // handled below.
                _in = _invoke(_out);
                // The reply body is a single IDL long long, read as a Java long. Reading any other
                // type here would fall out of step with what the server writes.
                long _result = _in.read_longlong();
                return _result;
            } catch(RemarshalException _rm) {
                // RemarshalException means the ORB wants the request marshalled and sent again, so
                // the method starts over by calling itself. No retry counter is kept; each attempt
                // rebuilds the request and re-checks _is_local.
                return ping();
            } catch(ApplicationException _ex) {
                // An ApplicationException carries the repository id of a user exception raised by
                // the server. ping declares none, so any id is wrapped in UNKNOWN with the id
                // appended; for example, an id X gives the message "Unexpected User Exception;X".
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                // Runs after success, retry and error alike so that the ORB can reclaim the reply
                // stream. _in may still be null here, for example when _invoke itself threw.
                _releaseReply(_in);
            }
        } else {
            // For a collocated servant, _servant_preinvoke returns a holder whose servant field is
            // the implementation object, checked against _opsClass. The arguments then go straight
            // to that object, with no stream in between.
            ServantObject _so = _servant_preinvoke("ping", _opsClass);
            // A null holder means the servant cannot be used directly right now. The whole method
            // is called again, which re-evaluates _is_local and may fall back to the remote path.
            if (_so == null) return ping();         // try again
            // This cast relies on _opsClass naming IAuthorizationServiceOperations, the type that
            // _servant_preinvoke was asked to check the servant against.
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.ping();

            } finally {
                // Must pair with the successful preinvoke above even when the servant throws.
                // Skipping it would leave the ORB's bookkeeping for this collocated call open.
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getUuid
    public String getUuid() {

        // Same remote/local split as ping. The reply here is decoded with IUuidHelper from the
        // common IDL package, and any user exception id is reported as UNKNOWN because the
        // operation declares none.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getUuid", true);
                _in = _invoke(_out);
                // The value is decoded through IUuidHelper rather than a raw read_string, so its
                // wire format follows that helper; setUuid writes with the same helper.
                String _result = com.prilenor.one.common.idl.IUuidHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getUuid();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getUuid", _opsClass);
            // As in ping, the retry returns whatever the fresh attempt produces, whether it goes
            // through the local or the remote path.
            if (_so == null) return getUuid();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getUuid();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: setUuid
    public void setUuid(String uuid) {

        // A void operation. The remote branch writes the argument, invokes and returns without
        // reading a reply body. It still waits for the reply, because true is passed to _request.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setUuid", true);
                // Arguments must be written in the order the server's dispatcher reads them. Here
                // there is a single UUID value.
                com.prilenor.one.common.idl.IUuidHelper.write(_out, uuid);
                _in = _invoke(_out);
                return;
            } catch(RemarshalException _rm) {
                // The recursive retry returns nothing, so after it completes, control leaves the
                // catch, runs this frame's finally for its own _in, and the method ends normally.
                setUuid(uuid);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setUuid", _opsClass);
            // Unlike the value-returning methods, the retry here needs an explicit return after
            // it. Without that return, execution would go on to read _so.servant with _so null and
            // throw NullPointerException.
            if (_so == null) {   // try again
                setUuid(uuid);
                return;
            }

            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                _self.setUuid(uuid);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getFederatedName
    public IFederatedName getFederatedName() {

        // Reads one IFederatedName structure with IFederatedNameHelper. setFederatedName below
        // writes the same type with the same helper, so both directions share one encoding.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getFederatedName", true);
                _in = _invoke(_out);
                IFederatedName _result = IFederatedNameHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getFederatedName();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getFederatedName", _opsClass);
            if (_so == null) return getFederatedName();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getFederatedName();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: setFederatedName
    public void setFederatedName(
            IFederatedName federatedName
    ) throws IBaseException {

        // The first operation in this stub that declares IBaseException. On the remote path a
        // matching repository id is turned back into that Java exception. On the local path the
        // servant's own throw passes straight through the try/finally.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setFederatedName", true);
                IFederatedNameHelper.write(_out, federatedName);
                _in = _invoke(_out);
                return;
            } catch(RemarshalException _rm) {
                setFederatedName(federatedName);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                // The id check selects the single declared user exception, whose body is decoded
                // from the ApplicationException's stream by IBaseExceptionHelper.read and then
                // thrown. A user exception with any other id reaches the caller only as UNKNOWN.
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setFederatedName", _opsClass);
            if (_so == null) {   // try again
                // Retries and then returns, for the same reason as in setUuid: falling through
                // would dereference a null holder.
                setFederatedName(federatedName);
                return;
            }

            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                _self.setFederatedName(federatedName);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getDescription
    public String getDescription() throws IBaseException {

        // Reads the description as a string through IStringHelper from the common IDL package and
        // maps an IBaseException id back to IBaseException. Otherwise its flow is the same as
        // getUuid.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getDescription", true);
                _in = _invoke(_out);
                String _result = IStringHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getDescription();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getDescription", _opsClass);
            if (_so == null) return getDescription();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getDescription();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: setDescription
    public void setDescription(
            String description
    ) throws IBaseException {

        // Counterpart of getDescription. It writes the string with the same IStringHelper, so a
        // value set here uses the same encoding that getDescription reads.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setDescription", true);
                IStringHelper.write(_out, description);
                _in = _invoke(_out);
                return;
            } catch(RemarshalException _rm) {
                // The retry after a remarshal sends the same description again. If this attempt
                // obtained an _in, this frame's finally still releases it.
                setDescription(description);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setDescription", _opsClass);
            if (_so == null) {   // try again
                setDescription(description);
                return;
            }

            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                _self.setDescription(description);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getMethods
    public IMethod[] getMethods() {

        // Returns the method list as an IMethod array decoded by IMethodListHelper. The array
        // length is whatever that helper decodes from the reply; the stub does not check or trim
        // it.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getMethods", true);
                _in = _invoke(_out);
                IMethod[] _result = IMethodListHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getMethods();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getMethods", _opsClass);
            if (_so == null) return getMethods();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getMethods();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getObjectPermissions
    public IObjectPermission getObjectPermissions() {

        // Reads a single IObjectPermission. getPermissions and getAllTypePermissions further down
        // return arrays of the same type through IObjectPermissionListHelper.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getObjectPermissions", true);
                _in = _invoke(_out);
                IObjectPermission _result = IObjectPermissionHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getObjectPermissions();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getObjectPermissions", _opsClass);
            if (_so == null) return getObjectPermissions();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getObjectPermissions();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getResourceType
    public IResourceType getResourceType() {

        // Fetches this service's IResourceType with no arguments. No user exception is declared,
        // so every ApplicationException id turns into UNKNOWN here.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getResourceType", true);
                _in = _invoke(_out);
                IResourceType _result = IResourceTypeHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getResourceType();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getResourceType", _opsClass);
            if (_so == null) return getResourceType();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getResourceType();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getFileReceiver
    public IFileReceiver getFileReceiver() {

        // Like the other getters without arguments, nothing is written after _request, so the
        // request carries only the operation name. The result is decoded by IFileReceiverHelper
        // from the transport package.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getFileReceiver", true);
                _in = _invoke(_out);
                IFileReceiver _result = IFileReceiverHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getFileReceiver();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getFileReceiver", _opsClass);
            if (_so == null) return getFileReceiver();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getFileReceiver();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getInfo
    public IBusinessServiceInfo getInfo() {

        // Returns an IBusinessServiceInfo without taking a context. Compare
        // getAuthorizationServiceInfo further down, which writes a request context and can raise
        // IBaseException.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getInfo", true);
                _in = _invoke(_out);
                IBusinessServiceInfo _result = IBusinessServiceInfoHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getInfo();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getInfo", _opsClass);
            if (_so == null) return getInfo();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getInfo();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: generateEncryptionKey
    public String generateEncryptionKey(
            String encryptionKey, 
            String access
    ) throws IBaseException {

        // Two in-parameters are written in signature order, encryptionKey with IStringHelper and
        // access with IUuidHelper, both from the services IDL package. Then a string result is
        // read with that IStringHelper. The server must decode the two values in the same order
        // and format, or they would be misread.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("generateEncryptionKey", true);
                com.prilenor.one.services.idl.IStringHelper.write(_out, encryptionKey);
                com.prilenor.one.services.idl.IUuidHelper.write(_out, access);
                _in = _invoke(_out);
                String _result = com.prilenor.one.services.idl.IStringHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                // The retry passes both original arguments unchanged, so a remarshal repeats the
                // same request.
                return generateEncryptionKey(encryptionKey, access);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("generateEncryptionKey", _opsClass);
            // On the local path both strings go to the servant as the same references the caller
            // passed; nothing is marshalled.
            if (_so == null) return generateEncryptionKey(encryptionKey, access);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.generateEncryptionKey(encryptionKey, access);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getServiceStatus
    public IServiceStatus getServiceStatus() throws IBaseException {

        // Reads an IServiceStatus and maps IBaseException, so unlike getInfo this query can fail
        // with the declared exception.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getServiceStatus", true);
                _in = _invoke(_out);
                IServiceStatus _result = IServiceStatusHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getServiceStatus();
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getServiceStatus", _opsClass);
            if (_so == null) return getServiceStatus();         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getServiceStatus();

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: releaseService
    public void releaseService(
            IRequestContext reqCtx
    ) {

        // The only operation here that passes false to _request, so no reply is expected and
        // nothing is read after _invoke. On the remote path the caller therefore learns nothing of
        // the server's result, and the ApplicationException branch maps any id to UNKNOWN.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("releaseService", false);
                // Written with com.prilenor.one.services.idl.IRequestContextHelper. The
                // unqualified IRequestContextHelper used by later operations is not imported, so
                // Java resolves it to a class in this stub's own package.
                com.prilenor.one.services.idl.IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                return;
            } catch(RemarshalException _rm) {
                releaseService(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("releaseService", _opsClass);
            if (_so == null) {   // try again
                // A null servant holder leads to a full retry, which may end up sending the
                // request remotely after all.
                releaseService(reqCtx);
                return;
            }

            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                _self.releaseService(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getUserRoles
    public INamedRoleInfo[] getUserRoles(
            IRequestContext reqCtx, 
            String uuid
    ) throws IBaseException {

        // The first operation that takes a request context. The context is written first and the
        // UUID second, so the server's reader must consume them in that order.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getUserRoles", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidHelper.write(_out, uuid);
                _in = _invoke(_out);
                // The result is a sequence of INamedRoleInfo that INamedRoleInfoListHelper decodes
                // into a Java array.
                INamedRoleInfo[] _result = INamedRoleInfoListHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getUserRoles(reqCtx, uuid);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getUserRoles", _opsClass);
            if (_so == null) return getUserRoles(reqCtx, uuid);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getUserRoles(reqCtx, uuid);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: setUserRoles
    public boolean setUserRoles(
            IRequestContext reqCtx, 
            String uuid, 
            String[] roles, 
            short roleType
    ) throws IBaseException {

        // Four arguments are written in declared order: context, user UUID, the role list through
        // IUuidListHelper, and roleType as an IDL short. For example, roles {"a","b"} with
        // roleType 2 go out as context, uuid, a two-element sequence, then the short 2. One
        // boolean is read back.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setUserRoles", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidHelper.write(_out, uuid);
                IUuidListHelper.write(_out, roles);
                // roleType is written directly with write_short instead of through a helper. Any
                // short value, negative included, goes out unchanged, and its meaning is left to
                // the server.
                _out.write_short(roleType);
                _in = _invoke(_out);
                boolean _result = _in.read_boolean();
                return _result;
            } catch(RemarshalException _rm) {
                return setUserRoles(reqCtx, uuid, roles, roleType);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setUserRoles", _opsClass);
            if (_so == null) return setUserRoles(reqCtx, uuid, roles, roleType);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.setUserRoles(reqCtx, uuid, roles, roleType);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getUserRoleIds
    public String[] getUserRoleIds(
            IRequestContext reqCtx, 
            String[] roles, 
            boolean needUuids
    ) throws IBaseException {

        // Sends a role list followed by needUuids as an IDL boolean, and reads back a string list
        // with the same IUuidListHelper, so input and output share one sequence encoding. The stub
        // only sends the flag and never reads it.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getUserRoleIds", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidListHelper.write(_out, roles);
                _out.write_boolean(needUuids);
                _in = _invoke(_out);
                String[] _result = IUuidListHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getUserRoleIds(reqCtx, roles, needUuids);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getUserRoleIds", _opsClass);
            if (_so == null) return getUserRoleIds(reqCtx, roles, needUuids);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getUserRoleIds(reqCtx, roles, needUuids);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getRoleMask
    public IRoleMaskInfo getRoleMask(
            IRequestContext reqCtx, 
            String UUID
    ) throws IBaseException {

        // The parameter named UUID is written with IUuidHelper after the context. The
        // IRoleMaskInfo reply is decoded by the same helper that setRoleMask uses to send one, so
        // both directions share one structure encoding.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getRoleMask", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidHelper.write(_out, UUID);
                _in = _invoke(_out);
                IRoleMaskInfo _result = IRoleMaskInfoHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getRoleMask(reqCtx, UUID);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getRoleMask", _opsClass);
            if (_so == null) return getRoleMask(reqCtx, UUID);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getRoleMask(reqCtx, UUID);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: deleteRoleMask
    public void deleteRoleMask(
            IRequestContext reqCtx, 
            String uuid
    ) throws IBaseException {

        // A void operation addressed by UUID. Like setUuid, the remote branch returns after
        // _invoke without reading a body, and the local retry branch needs an explicit return.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("deleteRoleMask", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidHelper.write(_out, uuid);
                _in = _invoke(_out);
                return;
            } catch(RemarshalException _rm) {
                deleteRoleMask(reqCtx, uuid);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("deleteRoleMask", _opsClass);
            // Without the return below, code would go on to the cast with _so null.
            if (_so == null) {   // try again
                deleteRoleMask(reqCtx, uuid);
                return;
            }

            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                _self.deleteRoleMask(reqCtx, uuid);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: setRoleMask
    public void setRoleMask(
            IRequestContext reqCtx, 
            IRoleMaskInfo roleMaskInfo
    ) throws IBaseException {

        // Writes the whole IRoleMaskInfo after the context. A declared failure comes back as
        // IBaseException; any other user exception comes back as UNKNOWN.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("setRoleMask", true);
                IRequestContextHelper.write(_out, reqCtx);
                IRoleMaskInfoHelper.write(_out, roleMaskInfo);
                _in = _invoke(_out);
                return;
            } catch(RemarshalException _rm) {
                // The retry marshals roleMaskInfo again from the Java object, so a resend carries
                // that object's field values at the time of the retry.
                setRoleMask(reqCtx, roleMaskInfo);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("setRoleMask", _opsClass);
            if (_so == null) {   // try again
                setRoleMask(reqCtx, roleMaskInfo);
                return;
            }

            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                _self.setRoleMask(reqCtx, roleMaskInfo);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getPermMaskRoles
    public byte[] getPermMaskRoles(
            IRequestContext reqCtx, 
            String[] roles
    ) throws IBaseException {

        // Returns raw bytes decoded by IByteStreamHelper, which the stub passes through without
        // interpreting. getSystemRolesParents uses the same helper, so both replies arrive as
        // plain byte arrays.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPermMaskRoles", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidListHelper.write(_out, roles);
                _in = _invoke(_out);
                byte[] _result = IByteStreamHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getPermMaskRoles(reqCtx, roles);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPermMaskRoles", _opsClass);
            if (_so == null) return getPermMaskRoles(reqCtx, roles);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getPermMaskRoles(reqCtx, roles);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getPermissions
    public IObjectPermission[] getPermissions(
            IRequestContext reqCtx, 
            String[] principal
    ) throws IBaseException {

        // The principal array is sent as a UUID list, and the reply is a list of
        // IObjectPermission. The same IObjectPermissionListHelper encodes the argument of
        // changePermissions.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getPermissions", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidListHelper.write(_out, principal);
                _in = _invoke(_out);
                IObjectPermission[] _result = IObjectPermissionListHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getPermissions(reqCtx, principal);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getPermissions", _opsClass);
            if (_so == null) return getPermissions(reqCtx, principal);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getPermissions(reqCtx, principal);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getAllTypePermissions
    public IObjectPermission[] getAllTypePermissions(
            IRequestContext reqCtx
    ) throws IBaseException {

        // Only the context is written, so the request names no principal and returns the same list
        // type as getPermissions.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getAllTypePermissions", true);
                IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                IObjectPermission[] _result = IObjectPermissionListHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getAllTypePermissions(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAllTypePermissions", _opsClass);
            if (_so == null) return getAllTypePermissions(reqCtx);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getAllTypePermissions(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: changePermissions
    public void changePermissions(
            IRequestContext reqCtx, 
            IObjectPermission[] permissions
    ) throws IBaseException {

        // Sends a permission list and returns nothing. The write order is still context first,
        // then the list.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("changePermissions", true);
                IRequestContextHelper.write(_out, reqCtx);
                IObjectPermissionListHelper.write(_out, permissions);
                _in = _invoke(_out);
                return;
            } catch(RemarshalException _rm) {
                // After a remarshal the recursive call sends the whole list again. Once it
                // returns, this frame's finally releases its own reply stream.
                changePermissions(reqCtx, permissions);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("changePermissions", _opsClass);
            if (_so == null) {   // try again
                changePermissions(reqCtx, permissions);
                return;
            }

            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                _self.changePermissions(reqCtx, permissions);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getAdminResourcesAccess
    public IAccessorInfo[] getAdminResourcesAccess(
            IRequestContext reqCtx, 
            String resourceId
    ) throws IBaseException {

        // Sends resourceId through the UUID helper and reads an IAccessorInfo list. The stub does
        // not validate resourceId, so null or malformed values are passed to the helper as given.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getAdminResourcesAccess", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidHelper.write(_out, resourceId);
                _in = _invoke(_out);
                IAccessorInfo[] _result = IAccessorInfoListHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getAdminResourcesAccess(reqCtx, resourceId);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAdminResourcesAccess", _opsClass);
            if (_so == null) return getAdminResourcesAccess(reqCtx, resourceId);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getAdminResourcesAccess(reqCtx, resourceId);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getSystemRolesParents
    public byte[] getSystemRolesParents(
            IRequestContext reqCtx
    ) throws IBaseException {

        // A request carrying only the context, whose reply is a byte array from IByteStreamHelper.
        // The stub returns the bytes exactly as the helper produced them.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getSystemRolesParents", true);
                IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                byte[] _result = IByteStreamHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getSystemRolesParents(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getSystemRolesParents", _opsClass);
            if (_so == null) return getSystemRolesParents(reqCtx);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getSystemRolesParents(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getAuthorizationServiceInfo
    public IAuthorizationServiceInfo getAuthorizationServiceInfo(
            IRequestContext reqCtx
    ) throws IBaseException {

        // Reads an IAuthorizationServiceInfo for the given context. getInfo above returns a
        // different type and sends no context.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getAuthorizationServiceInfo", true);
                IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                IAuthorizationServiceInfo _result = IAuthorizationServiceInfoHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getAuthorizationServiceInfo(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getAuthorizationServiceInfo", _opsClass);
            if (_so == null) return getAuthorizationServiceInfo(reqCtx);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getAuthorizationServiceInfo(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getRoleLocator
    public IRoleLocator getRoleLocator(
            IRequestContext reqCtx
    ) throws IBaseException {

        // This operation and the next three share one shape: write the context, read back a single
        // value through a type-specific helper, and map IBaseException. Only the operation name
        // and the helper differ, so a change to the error mapping has to be repeated in each of
        // them.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getRoleLocator", true);
                IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                IRoleLocator _result = IRoleLocatorHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getRoleLocator(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getRoleLocator", _opsClass);
            if (_so == null) return getRoleLocator(reqCtx);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getRoleLocator(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getRoleFactory
    public IRoleFactory getRoleFactory(
            IRequestContext reqCtx
    ) throws IBaseException {

        // Same as getRoleLocator except for the operation name and IRoleFactoryHelper. The local
        // branch returns whatever the servant's own getRoleFactory produces.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getRoleFactory", true);
                IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                IRoleFactory _result = IRoleFactoryHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getRoleFactory(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getRoleFactory", _opsClass);
            if (_so == null) return getRoleFactory(reqCtx);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getRoleFactory(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getRoleManager
    public IRoleManager getRoleManager(
            IRequestContext reqCtx
    ) throws IBaseException {

        // Same shape as getRoleLocator, decoding an IRoleManager with IRoleManagerHelper.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getRoleManager", true);
                IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                IRoleManager _result = IRoleManagerHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getRoleManager(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getRoleManager", _opsClass);
            if (_so == null) return getRoleManager(reqCtx);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getRoleManager(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getResourceTypeManager
    public IResourceTypeManager getResourceTypeManager(
            IRequestContext reqCtx
    ) throws IBaseException {

        // Same shape as getRoleLocator, decoding an IResourceTypeManager with
        // IResourceTypeManagerHelper.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getResourceTypeManager", true);
                IRequestContextHelper.write(_out, reqCtx);
                _in = _invoke(_out);
                IResourceTypeManager _result = IResourceTypeManagerHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                return getResourceTypeManager(reqCtx);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getResourceTypeManager", _opsClass);
            if (_so == null) return getResourceTypeManager(reqCtx);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getResourceTypeManager(reqCtx);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Implementation of operation: getFederatedNames
    public IFederatedName[] getFederatedNames(
            IRequestContext reqCtx, 
            String[] uuids
    ) throws IBaseException {

        // Batch form of getFederatedName. It sends a UUID list and reads an IFederatedName list
        // through IFederatedNameListHelper, in one request rather than one request per UUID.
        if (!_is_local()) {
            InputStream _in = null;
            try {
                OutputStream _out = _request("getFederatedNames", true);
                IRequestContextHelper.write(_out, reqCtx);
                IUuidListHelper.write(_out, uuids);
                _in = _invoke(_out);
                IFederatedName[] _result = IFederatedNameListHelper.read(_in);
                return _result;
            } catch(RemarshalException _rm) {
                // The retry resends the same context and UUID array. As in the other operations,
                // there is no limit on repeated remarshals.
                return getFederatedNames(reqCtx, uuids);
            } catch(ApplicationException _ex) {
                String _id = _ex.getId();
                if (_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_ex.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("getFederatedNames", _opsClass);
            if (_so == null) return getFederatedNames(reqCtx, uuids);         // try again
            IAuthorizationServiceOperations _self = (IAuthorizationServiceOperations) _so.servant;
            try {
                return _self.getFederatedNames(reqCtx, uuids);

            } finally {
                _servant_postinvoke(_so);

            }
        }
    }

    // Type-specific CORBA::Object operations

    public static final String[] _interfaces =
    {
        "IDL:com/prilenor/one/services/authorization/idl/IAuthorizationService:1.0",
        "IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0",
        "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
        "IDL:com/prilenor/one/services/idl/IResource:1.0",
        "IDL:com/prilenor/one/services/authorization/idl/IRolePlayerManager:1.0",
        "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"
    };

    /**
     * Reports the repository ids listed in _interfaces, with the IAuthorizationService id first.
     * Each string must match the id the server uses for that interface.
     */
    public String[] _ids() { return _interfaces; }

    // Class variables
    public static final Class _opsClass =
             _IAuthorizationServiceStub.authorizationServiceOperationsClass == null
?               (_IAuthorizationServiceStub.authorizationServiceOperationsClass = _IAuthorizationServiceStub.classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations"))
:                _IAuthorizationServiceStub.authorizationServiceOperationsClass;

    /**
     * Caches the loaded operations class. It is declared after _opsClass, so during class
     * initialization it still holds its default null when the initializer of _opsClass runs. That
     * initializer then loads the class by name and stores it here.
     */
    static Class authorizationServiceOperationsClass;

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, an unchecked
     * Error, so it can be used from the static initializer of _opsClass. A failure there makes the
     * whole stub class fail to initialize.
     */
    static Class classForName(String className) {
        try{
            // Class.forName with one argument uses the class loader that defined this stub class.
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            // Only the message of the ClassNotFoundException is carried over; the original
            // exception is not attached as a cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
