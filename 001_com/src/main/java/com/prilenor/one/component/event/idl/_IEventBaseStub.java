/*
 * Client-side proxy for IEventBase, whose one operation getId returns the UUID string decoded by
 * IUuidHelper. Each call loops until it completes. A remote call sends a request and reads the
 * reply, while a colocated call borrows the servant from the ORB and calls its operations
 * directly. The operations class used for that lookup is loaded once, when the stub class is
 * initialised.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IUuidHelper;

import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.ServantObject;

public class _IEventBaseStub extends ObjectImpl implements IEventBase {
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Invokes getId remotely, or directly on the servant when it is colocated.
     */
    public String getId()
        throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = _request("getId", true);
                    _is = this._invoke(_os);
                    String _result;
                    _result = IUuidHelper.read(_is);
                    return _result;
                }
                catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // The ORB asked for the request to be sent again, so the loop restarts at the
                    // local/remote check.
                    continue;
                }
                catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // IBaseException is the only user exception recognised here; any other
                    // repository id becomes CORBA UNKNOWN carrying that id.
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ax.getInputStream());
                    }
                    else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    // _is is still null if the call failed before a reply stream was obtained.
                    this._releaseReply(_is);
                }
            }
            else {
                ServantObject _so = _servant_preinvoke("getId", _opsClass);
                // A null ServantObject means the servant cannot be used locally now, so the loop
                // tries again and may take the remote path.
                if (_so == null) continue;
                try {
                    IEventBaseOperations _self =
                        (com.prilenor.one.component.event.idl.IEventBaseOperations) _so.servant;
                    return _self.getId();
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0"
    };

    /**
     * cachedOperationsClass has no initializer and is still null when this runs, so loadClass
     * resolves the class by name during initialisation.
     */
    public static final Class _opsClass = _IEventBaseStub.cachedOperationsClass == null
        ? (_IEventBaseStub.cachedOperationsClass = _IEventBaseStub.loadClass(
            "com.prilenor.one.component.event.idl.IEventBaseOperations"))
        : _IEventBaseStub.cachedOperationsClass;
    static Class cachedOperationsClass;

    /**
     * A missing class becomes NoClassDefFoundError, which fails initialisation of the stub class.
     */
    static Class loadClass(String _s) {
        {
            try {
                return Class.forName(_s);
            }
            catch (ClassNotFoundException _cnfe) {
                throw new NoClassDefFoundError(_cnfe.getMessage());
            }
        }
    }
}
