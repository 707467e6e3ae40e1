/*
 * Client-side proxy for a business object: each operation either marshals a request to the remote
 * object or, when _is_local reports the target as local, calls the servant directly. Remote calls
 * all follow the same path: _request opens the call with a reply expected, the arguments are
 * written, _invoke sends it, the result is read with the matching helper, and _releaseReply frees
 * the reply. Local calls wrap the servant call in _servant_preinvoke and _servant_postinvoke,
 * passing _opsClass as the expected operations type. _ids returns the repository ids listed in
 * _interfaces.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Client stub for IBusinessObject.
 */
public class _IBusinessObjectStub
        extends ObjectImpl
        implements IBusinessObject, IResource {
    /**
     * Loads the operations interface during class initialization. businessObjectOperationsClass is
     * still null at that point, so loadClass runs and its result is stored in both fields. If the
     * class is missing, initialization fails with NoClassDefFoundError.
     */
    public static final Class _opsClass = _IBusinessObjectStub.businessObjectOperationsClass == null ? (_IBusinessObjectStub.businessObjectOperationsClass = loadClass("com.prilenor.one.services.idl.IBusinessObjectOperations")) : _IBusinessObjectStub.businessObjectOperationsClass;
    /**
     * Repository ids that _ids returns as the interfaces this reference supports.
     */
    public static final String[] _interfaces =
            {
                    "IDL:com/prilenor/one/services/idl/IResource:1.0",
                    "IDL:com/prilenor/one/services/idl/IBusinessObject:1.0",
                    "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
            };

    /**
     * Holds the loaded operations class; it has no initializer, so it stays null until the
     * initializer of _opsClass fills it.
     */
    static Class businessObjectOperationsClass;

    /**
     * Reads the reply as a 64-bit CORBA long long. A RemarshalException restarts the call from the
     * top, which re-checks _is_local. No user exception is declared, so any user exception's
     * repository id is wrapped in an UNKNOWN system exception.
     */
    public long ping() {
        if (!_is_local()) {
            // Declared outside the try so that finally can release whatever reply was obtained, or
            // null if _invoke never returned.
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // The second argument, true, asks for a two-way call, so _invoke waits for and
                // returns the reply stream.
                org.omg.CORBA.portable.OutputStream _out = _request("ping", true);
                _in = _invoke(_out);
                long _result = _in.read_longlong();
                return _result;
            } catch (RemarshalException _exception) {
                return ping();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);
            // A null ServantObject means the direct path can't be used now, so the call restarts
            // and _is_local decides again.
            if (_so == null) return ping();
            // The _opsClass passed to _servant_preinvoke names the type the servant must have for
            // this cast.
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                return _self.ping();
            } finally {
                // Runs even when the servant throws, so each successful preinvoke is paired with a
                // postinvoke.
                _servant_postinvoke(_so);
            }
        }
    }

    public String getUuid() {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getUuid", true);
                _in = _invoke(_out);
                // Uses the common Uuid helper; the services-package alias delegates to it, so the
                // bytes are the same either way.
                String _result = com.prilenor.one.common.idl.IUuidHelper.read(_in);
                return _result;
            } catch (RemarshalException _exception) {
                return getUuid();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            // The local path skips marshaling entirely, so the servant receives and returns the
            // same String objects the caller holds.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUuid", _opsClass);
            if (_so == null) return getUuid();
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                return _self.getUuid();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public void setUuid(String _newValue) {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setUuid", true);
                // The argument is marshaled after _request and before _invoke. The reply carries
                // no result but is still kept in _in so that finally can release it.
                com.prilenor.one.common.idl.IUuidHelper.write(_out, _newValue);
                _in = _invoke(_out);
            } catch (RemarshalException _exception) {
                // After a remarshal, the whole call is repeated with the same argument; the
                // finally block of this attempt still runs afterward.
                setUuid(_newValue);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUuid", _opsClass);
            // Without the return, control would fall through to the cast of _so.servant on a null
            // _so.
            if (_so == null) {
                setUuid(_newValue);
                return;
            }
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                _self.setUuid(_newValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * The federated name is decoded with the common IFederatedNameHelper; no user exception is
     * declared, so any user exception id becomes UNKNOWN.
     */
    public IFederatedName getFederatedName() {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getFederatedName", true);
                _in = _invoke(_out);
                IFederatedName _result = com.prilenor.one.common.idl.IFederatedNameHelper.read(_in);
                return _result;
            } catch (RemarshalException _exception) {
                return getFederatedName();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFederatedName", _opsClass);
            if (_so == null) return getFederatedName();
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                return _self.getFederatedName();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Only IBaseException is declared. When the reply's repository id matches
     * IBaseExceptionHelper.id(), the exception is unmarshaled from the reply stream and rethrown
     * to the caller; any other id becomes UNKNOWN.
     */
    public void setFederatedName(IFederatedName _newValue)
            throws IBaseException {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("setFederatedName", true);
                com.prilenor.one.common.idl.IFederatedNameHelper.write(_out, _newValue);
                _in = _invoke(_out);
            } catch (RemarshalException _exception) {
                setFederatedName(_newValue);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals(IBaseExceptionHelper.id())) {
                    // Throws the decoded exception itself rather than wrapping it, so callers can
                    // catch IBaseException directly.
                    throw IBaseExceptionHelper.read(_exception.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            // On the local path, an IBaseException thrown by the servant passes straight to the
            // caller, since only the finally block intervenes.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setFederatedName", _opsClass);
            if (_so == null) {
                setFederatedName(_newValue);
                return;
            }
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                _self.setFederatedName(_newValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public String getDescription()
            throws IBaseException {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getDescription", true);
                _in = _invoke(_out);
                // Read with the common string helper; a reply carrying IBaseException is turned
                // back into that exception below.
                String _result = com.prilenor.one.common.idl.IStringHelper.read(_in);
                return _result;
            } catch (RemarshalException _exception) {
                return getDescription();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_exception.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDescription", _opsClass);
            if (_so == null) return getDescription();
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                return _self.getDescription();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public void setDescription(String _newValue)
            throws IBaseException {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // The write happens before _invoke, and an IBaseException from the server reaches
                // the caller the same way as in setFederatedName.
                org.omg.CORBA.portable.OutputStream _out = _request("setDescription", true);
                com.prilenor.one.common.idl.IStringHelper.write(_out, _newValue);
                _in = _invoke(_out);
            } catch (RemarshalException _exception) {
                setDescription(_newValue);
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                if (_exception_id.equals(IBaseExceptionHelper.id())) {
                    throw IBaseExceptionHelper.read(_exception.getInputStream());
                } else {
                    throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
                }
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDescription", _opsClass);
            // When no servant object is available, the call is redone and then returns, since the
            // void method has nothing left to do.
            if (_so == null) {
                setDescription(_newValue);
                return;
            }
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                _self.setDescription(_newValue);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public IMethod[] getMethods() {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getMethods", true);
                _in = _invoke(_out);
                // The method list is decoded by IMethodListHelper and returned as is; the stub
                // adds no copying or checks.
                IMethod[] _result = IMethodListHelper.read(_in);
                return _result;
            } catch (RemarshalException _exception) {
                return getMethods();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMethods", _opsClass);
            if (_so == null) return getMethods();
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                // Returns the servant's array directly, so caller and servant share it on the
                // local path.
                return _self.getMethods();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public IObjectPermission getObjectPermissions() {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getObjectPermissions", true);
                _in = _invoke(_out);
                // Decoded with IObjectPermissionHelper; no user exception is declared, so only
                // system exceptions, including UNKNOWN, can leave this call.
                IObjectPermission _result = IObjectPermissionHelper.read(_in);
                return _result;
            } catch (RemarshalException _exception) {
                return getObjectPermissions();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getObjectPermissions", _opsClass);
            if (_so == null) return getObjectPermissions();
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                return _self.getObjectPermissions();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public IResourceType getResourceType() {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getResourceType", true);
                _in = _invoke(_out);
                IResourceType _result = IResourceTypeHelper.read(_in);
                return _result;
            } catch (RemarshalException _exception) {
                return getResourceType();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            // The operation name given to _servant_preinvoke matches the one sent by _request on
            // the remote path.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceType", _opsClass);
            if (_so == null) return getResourceType();
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                return _self.getResourceType();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    public IBusinessObjectInfo getInfo() {
        if (!_is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("getInfo", true);
                _in = _invoke(_out);
                // Decoded by IBusinessObjectInfoHelper; as in the other getters, a remarshal
                // repeats the request and a failed local preinvoke restarts the call.
                IBusinessObjectInfo _result = IBusinessObjectInfoHelper.read(_in);
                return _result;
            } catch (RemarshalException _exception) {
                return getInfo();
            } catch (ApplicationException _exception) {
                String _exception_id = _exception.getId();
                throw new UNKNOWN("Unexpected User Exception;" + _exception_id);
            } finally {
                _releaseReply(_in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getInfo", _opsClass);
            if (_so == null) return getInfo();
            IBusinessObjectOperations _self = (IBusinessObjectOperations) _so.servant;
            try {
                return _self.getInfo();
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Hands out the shared static array itself, not a copy.
     */
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, which lets the static initializer of _opsClass call it.
     */
    static Class loadClass(String _className) {
        try {
            return Class.forName(_className);
        } catch (ClassNotFoundException _exception) {
            throw new NoClassDefFoundError(_exception.getMessage());
        }
    }

}
