/*
 * Client-side proxy for IEventPlayer, which also carries IEventBase, offering getId and
 * disconnect. Both calls use the same retry loop. Remotely they marshal the arguments into a
 * request, invoke it, and map a returned IBaseException by its repository id. For a colocated
 * target they run the operation on the servant obtained from the ORB and release it in a finally
 * block. _ids lists both interface ids, so _is_a checks for either interface match this stub.
 */
package com.prilenor.one.component.event.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IUuidHelper;

import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.ServantObject;

public class _IEventPlayerStub extends ObjectImpl implements IEventPlayer, IEventBase {
    public String[] _ids() {
        return _interfaces;
    }

    /**
     * Invokes getId remotely, or directly on the servant when it is colocated.
     */
    public String getId()
        throws IBaseException {
        // RemarshalException and a null ServantObject both send control back to the top of this
        // loop.
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = _request("getId", true);
                    _is = this._invoke(_os);
                    String _result;
                    // The reply body is the UUID string only.
                    _result = IUuidHelper.read(_is);
                    return _result;
                }
                catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    continue;
                }
                catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    // Any user exception other than IBaseException is reported as CORBA UNKNOWN
                    // with its id.
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ax.getInputStream());
                    }
                    else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    // Runs on return and on every exception path; _is stays null when no reply
                    // stream was obtained.
                    this._releaseReply(_is);
                }
            }
            else {
                // The servant is looked up against IEventPlayerOperations, the class held in
                // _opsClass.
                ServantObject _so = _servant_preinvoke("getId", _opsClass);
                if (_so == null) continue;
                try {
                    IEventPlayerOperations _self =
                        (com.prilenor.one.component.event.idl.IEventPlayerOperations) _so.servant;
                    return _self.getId();
                }
                finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Invokes disconnect remotely, or directly on the servant when it is colocated.
     */
    public void disconnect(IEventQueue queue)
        throws IBaseException {
        while (true) {
            if (!this._is_local()) {
                org.omg.CORBA.portable.InputStream _is = null;
                try {
                    org.omg.CORBA.portable.OutputStream _os = _request("disconnect", true);
                    // The queue is the operation's only argument and must be written before
                    // _invoke sends the request.
                    IEventQueueHelper.write(_os, queue);
                    _is = this._invoke(_os);
                    // disconnect has no result, so a reply without an exception ends the call.
                    return;
                }
                catch (org.omg.CORBA.portable.RemarshalException _rx) {
                    // A remarshal request restarts the whole call, writing the queue argument
                    // again.
                    continue;
                }
                catch (org.omg.CORBA.portable.ApplicationException _ax) {
                    String _id = _ax.getId();
                    if (_id.equals(IBaseExceptionHelper.id())) {
                        throw IBaseExceptionHelper.read(_ax.getInputStream());
                    }
                    else throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
                }
                finally {
                    this._releaseReply(_is);
                }
            }
            else {
                ServantObject _so = _servant_preinvoke("disconnect", _opsClass);
                // With no local servant available, the loop retries, possibly over the remote
                // path.
                if (_so == null) continue;
                try {
                    IEventPlayerOperations _self =
                        (com.prilenor.one.component.event.idl.IEventPlayerOperations) _so.servant;
                    // The same queue reference goes straight to the colocated servant, with no
                    // marshalling.
                    _self.disconnect(queue);
                    return;
                }
                finally {
                    // The servant is released whether or not disconnect throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // Type-specific CORBA::Object operations
    public static final String[] _interfaces = {
        "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0",
        "IDL:com/prilenor/one/component/event/idl/IEventPlayer:1.0"
    };

    /**
     * Initialised when the class loads, while cachedOperationsClass is still null, so
     * IEventPlayerOperations is loaded by name here.
     */
    public static final Class _opsClass = _IEventPlayerStub.cachedOperationsClass == null
        ? (_IEventPlayerStub.cachedOperationsClass = _IEventPlayerStub.loadClass(
            "com.prilenor.one.component.event.idl.IEventPlayerOperations"))
        : _IEventPlayerStub.cachedOperationsClass;
    static Class cachedOperationsClass;

    /**
     * A missing operations class becomes NoClassDefFoundError and fails initialisation of this
     * stub class.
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
