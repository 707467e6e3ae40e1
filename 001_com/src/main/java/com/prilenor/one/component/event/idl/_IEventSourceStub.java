/*
 * Client stub for the event source interface. Each operation first asks whether the target servant
 * is colocated. If it is not, the stub builds a request, marshals the arguments, invokes it and
 * decodes the reply; if it is, the stub calls the servant directly between _servant_preinvoke and
 * _servant_postinvoke. Both paths sit in an endless loop, so a remarshal request or a local
 * servant that is not available simply causes a retry. User exceptions are matched by repository
 * id against IBaseException, and any other id becomes UNKNOWN.
 */
package com.prilenor.one.component.event.idl;

public class _IEventSourceStub extends org.omg.CORBA.portable.ObjectImpl implements IEventSource, IEventPlayer {
	private static java.lang.Class operationsClassCache = null;

	public _IEventSourceStub() {
		super();
	}

	/**
	 * Loaded once when the class initialises; a missing operations class surfaces as
	 * NoClassDefFoundError from classForName.
	 */
	public static final java.lang.Class _opsClass = (operationsClassCache == null) ?
	        (operationsClassCache = classForName("com.prilenor.one.component.event.idl.IEventSourceOperations")) :
	        operationsClassCache;

	/**
	 * Repository ids returned by _ids, listing the base, source and player interfaces.
	 */
	public static final String[] _interfaces = { "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0",
	        "IDL:com/prilenor/one/component/event/idl/IEventSource:1.0",
	        "IDL:com/prilenor/one/component/event/idl/IEventPlayer:1.0" };

	public java.lang.String getId() throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (! _is_local()) {
				
				final String _opName = "getId";
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					// Passing true asks the ORB to expect a reply, which carries the returned id.
					_os = _request(_opName, true);
					_is = _invoke(_os);
					java.lang.String _result = com.prilenor.one.common.idl.IUuidHelper.read(_is);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					// retry
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					// The reply carried a declared user exception. Only IBaseException is known
					// here, so it is decoded from the reply stream and rethrown; any other id is
					// reported as UNKNOWN.
					java.lang.String _id = _ax.getId();
					if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
						throw (com.prilenor.one.common.idl.IBaseException) com.prilenor.one.common.idl.IBaseExceptionHelper
						        .read(_ax.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} finally {
					// Releases the reply even when _invoke threw and _is is still null.
					_releaseReply(_is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getId", _opsClass);
				// A null servant object means the local call cannot go ahead now, so the loop
				// restarts and checks locality again.
				if (_so == null)
					continue;
				IEventSourceOperations _self = (IEventSourceOperations) _so.servant;
				try {
					return _self.getId();
				} finally {
					// Always paired with the preinvoke above, even when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void disconnect(com.prilenor.one.component.event.idl.IEventQueue queue) throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (! _is_local()) {
				
				final String _opName = "disconnect";
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request(_opName, true);
					// The queue reference is the only argument and must be marshalled before
					// _invoke sends the request.
					com.prilenor.one.component.event.idl.IEventQueueHelper.write(_os, queue);
					_is = _invoke(_os);
					// Void operation: a normal reply ends the call without reading any result.
					return;
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					// retry
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					java.lang.String _id = _ax.getId();
					if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
						throw (com.prilenor.one.common.idl.IBaseException) com.prilenor.one.common.idl.IBaseExceptionHelper
						        .read(_ax.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} finally {
					_releaseReply(_is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("disconnect", _opsClass);
				if (_so == null)
					continue;
				IEventSourceOperations _self = (IEventSourceOperations) _so.servant;
				try {
					_self.disconnect(queue);
				} finally {
					_servant_postinvoke(_so);
				}
				// Leaves the retry loop after the direct call, because a void method has no return
				// statement to exit it.
				break;
			}
		}
	}

	public com.prilenor.one.component.event.idl.ICommonEvent tryPullEvent(com.prilenor.one.component.event.idl.IEventQueue queue) throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (! _is_local()) {
				
				final String _opName = "tryPullEvent";
				org.omg.CORBA.portable.InputStream _is = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request(_opName, true);
					com.prilenor.one.component.event.idl.IEventQueueHelper.write(_os, queue);
					_is = _invoke(_os);
					// The reply body is decoded as an ICommonEvent by its helper.
					com.prilenor.one.component.event.idl.ICommonEvent _result = com.prilenor.one.component.event.idl.ICommonEventHelper.read(_is);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					// retry
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					java.lang.String _id = _ax.getId();
					if (_id.equals(com.prilenor.one.common.idl.IBaseExceptionHelper.id()))
						throw (com.prilenor.one.common.idl.IBaseException) com.prilenor.one.common.idl.IBaseExceptionHelper
						        .read(_ax.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} finally {
					_releaseReply(_is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("tryPullEvent", _opsClass);
				if (_so == null)
					continue;
				IEventSourceOperations _self = (IEventSourceOperations) _so.servant;
				try {
					return _self.tryPullEvent(queue);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	// Type-specific CORBA::Object operations
	public String[] _ids() {
		return _interfaces;
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so that it can be thrown from a
	 * static initialiser.
	 */
	private static java.lang.Class classForName(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} // _IEventSourceStub
