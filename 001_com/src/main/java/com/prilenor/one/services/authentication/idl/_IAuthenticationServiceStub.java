/*
 * Client-side proxy for the authentication service's remote interface: each operation method
 * forwards one call either to a servant in the same process or across the ORB. Each operation
 * method runs the same retry loop. If the reference is local, it borrows the servant through
 * _servant_preinvoke with _opsClass as the required type, calls it directly and always hands it
 * back with _servant_postinvoke. Otherwise it marshals the arguments into a request stream,
 * invokes it, and unmarshals the reply with the matching helper. A remarshal signal or a null
 * servant restarts the loop, and server user exceptions surface as IBaseException where the method
 * declares it and as CORBA UNKNOWN otherwise.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSinkHelper;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.idl.IEventSourceHelper;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceEx;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IBusinessServiceInfoHelper;
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IResourceTypeHelper;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.idl.IServiceStatusHelper;

import org.omg.CORBA.portable.ServantObject;

/**
 * Reference type handed to callers of the authentication service; the delegate inherited from
 * ObjectImpl decides on each call whether the local or the marshalling branch runs. No instance
 * fields are declared here, and each call keeps its state in locals, so the methods do not depend
 * on one another or on the order in which they are called.
 */
public class _IAuthenticationServiceStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements IAuthenticationService, IBusinessServiceEx
{

	/**
	 * Returns the 64-bit value the service answers with. On the wire it is an IDL long long, hence
	 * read_longlong; read_long would consume only 4 bytes and misread the reply.
	 */
	public long ping() { 
		// Loops until a branch returns or throws. Each continue restarts the whole dispatch,
		// including the local-or-remote test, so a reference that stops being local between
		// attempts is then sent over the wire.
		while (true) {
			// _is_local asks the delegate whether the servant lives in this process; only then can
			// the operation be called as a plain Java method.
			if (_is_local()) { 
				// Borrows the servant for the named operation and requires it to be an instance of
				// _opsClass, which is what makes the cast below valid.
				ServantObject _so = _servant_preinvoke("ping", _opsClass);
				// A null result means the servant could not be used locally after all, so the loop
				// starts over and _is_local is checked again.
				if (_so == null) { 
					continue; 
				}
				// Direct call on the servant; no stream is built and nothing is marshalled on this
				// branch.
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.ping();
				} finally {
					// Runs on normal return and on any exception, so each successful preinvoke is
					// matched by exactly one postinvoke as the ORB's local-call protocol expects.
					_servant_postinvoke(_so);
				}
			} else {
				// The reply stream is declared outside the try so the finally block can release
				// it. It stays null if _request or _invoke throws, and null is what gets released
				// then.
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					// Creates the request for operation "ping", which has no arguments; true means
					// a reply is expected, so _invoke waits for it.
					_os = _request("ping", true);
					// Sends the request. A normal reply comes back as a stream positioned at the
					// result; a server user exception arrives as ApplicationException, and a
					// request that must be resent arrives as RemarshalException.
					_is = _invoke(_os);
					return _is.read_longlong();
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					// ping declares no user exceptions, so any id the server reports is wrapped as
					// UNKNOWN. For example, an id of IDL:x/Y:1.0 yields the message "Unexpected
					// User Exception;IDL:x/Y:1.0".
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					// RemarshalException asks for the request to be rebuilt and sent again, so the
					// loop restarts from the top instead of failing.
					continue;
				} finally {
					// Runs after the return expression has been evaluated, so the result is fully
					// unmarshalled before the reply stream goes back to the ORB.
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Fetches the identifier as a String. The reply is decoded with the common package's
	 * IUuidHelper, and that wire type has to agree with what the server writes.
	 */
	public String getUuid() { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getUuid", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getUuid();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getUuid", true);
					_is = _invoke(_os);
					return com.prilenor.one.common.idl.IUuidHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Void operation. There is no return inside the loop, so a successful call on either branch
	 * falls through to the break below.
	 */
	public void setUuid(String id) { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("setUuid", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					// Local path: the new id goes straight to the servant, with no helper
					// encoding.
					_self.setUuid(id);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("setUuid", true);
					// Arguments go into the stream after _request and before _invoke; their order
					// and helper types must follow the operation's parameter list exactly.
					com.prilenor.one.common.idl.IUuidHelper.write(_os, id);
					// The reply stream is kept only so the finally block can release it; there is
					// no result to read.
					_is = _invoke(_os);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
			// Reached only after the call has gone through; the retry paths skip it by using
			// continue.
			break;
		}
		// Plain exit once the loop has broken out.
		return;
	}

	public IFederatedName getFederatedName() { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getFederatedName", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getFederatedName();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getFederatedName", true);
					_is = _invoke(_os);
					return IFederatedNameHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Sends the federated name to the service. Unlike setUuid, it can report an IBaseException
	 * raised by the server.
	 */
	public void setFederatedName(IFederatedName fedName)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("setFederatedName", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					// On the local path an IBaseException thrown by the servant propagates
					// unchanged; only the remote path has to match exception ids.
					_self.setFederatedName(fedName);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("setFederatedName", true);
					// The name is encoded with IFederatedNameHelper, the same helper
					// getFederatedName uses to decode it.
					IFederatedNameHelper.write(_os, fedName);
					_is = _invoke(_os);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					// The reported repository id is compared with IBaseExceptionHelper.id(). On a
					// match, the exception body is unmarshalled from the exception's own stream
					// and rethrown with its server-side content; any other id still becomes
					// UNKNOWN.
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
			break;
		}
		return;
	}

	/**
	 * Reads the description with the common IStringHelper. An IBaseException from the service
	 * reaches the caller on both branches.
	 */
	public String getDescription()
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getDescription", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getDescription();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getDescription", true);
					_is = _invoke(_os);
					return com.prilenor.one.common.idl.IStringHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Writes the description with the same string helper getDescription reads with, then waits for
	 * the reply so that a server IBaseException can be reported.
	 */
	public void setDescription(String description)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("setDescription", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					_self.setDescription(description);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("setDescription", true);
					com.prilenor.one.common.idl.IStringHelper.write(_os, description);
					_is = _invoke(_os);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
			// Success on either branch ends the loop; failures either rethrow or continue.
			break;
		}
		return;
	}

	/**
	 * Returns the service's method descriptors as an array decoded by IMethodListHelper. No user
	 * exception is declared, so any exception that arrives is reported as UNKNOWN.
	 */
	public IMethod[] getMethods() { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getMethods", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getMethods();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getMethods", true);
					_is = _invoke(_os);
					return IMethodListHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns the permission descriptor decoded by IObjectPermissionHelper. Server user exceptions
	 * are not mapped and become UNKNOWN.
	 */
	public IObjectPermission getObjectPermissions() { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getObjectPermissions", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getObjectPermissions();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getObjectPermissions", true);
					_is = _invoke(_os);
					return IObjectPermissionHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns the service's resource type via IResourceTypeHelper. Any server user exception is
	 * reported only as UNKNOWN carrying its id.
	 */
	public IResourceType getResourceType() { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getResourceType", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getResourceType();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getResourceType", true);
					_is = _invoke(_os);
					return IResourceTypeHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * The reply holds a file receiver reference, which IFileReceiverHelper decodes. The local
	 * branch returns whatever object the servant supplies.
	 */
	public IFileReceiver getFileReceiver() { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getFileReceiver", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getFileReceiver();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getFileReceiver", true);
					_is = _invoke(_os);
					return IFileReceiverHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns the service info record decoded by IBusinessServiceInfoHelper, with no declared user
	 * exceptions.
	 */
	public IBusinessServiceInfo getInfo() { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getInfo", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getInfo();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getInfo", true);
					_is = _invoke(_os);
					return IBusinessServiceInfoHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Takes two strings that travel with different wire types: the system id as a string and the
	 * subject id as a uuid, written in that order, and the reply is a string. If the two writes
	 * were swapped, the server would decode each argument with the other's type.
	 */
	public String generateEncryptionKey(String authenticationSystemId, String subjectId)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("generateEncryptionKey", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.generateEncryptionKey(authenticationSystemId, subjectId);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("generateEncryptionKey", true);
					// These helpers come from the services package, not the common one used by
					// getUuid and getDescription; the wire form has to match the server's
					// definition of this operation.
					com.prilenor.one.services.idl.IStringHelper.write(_os, authenticationSystemId);
					com.prilenor.one.services.idl.IUuidHelper.write(_os, subjectId);
					_is = _invoke(_os);
					// The key comes back as a string, read from the reply only after both
					// arguments have been sent.
					return com.prilenor.one.services.idl.IStringHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns the current status via IServiceStatusHelper. Of the inherited service accessors,
	 * this one and the description and event accessors map IBaseException.
	 */
	public IServiceStatus getServiceStatus()
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getServiceStatus", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getServiceStatus();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getServiceStatus", true);
					_is = _invoke(_os);
					return IServiceStatusHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Hands the request context back to the service. It is the only operation whose request is
	 * created with responseExpected false.
	 */
	public void releaseService(IRequestContext context) { 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("releaseService", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					_self.releaseService(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					// false tells the ORB not to wait for a reply, so no result or server
					// exception is read from it; the request context is still written as the sole
					// argument.
					_os = _request("releaseService", false);
					com.prilenor.one.services.idl.IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
			// Leaves the loop after one successful send; RemarshalException still makes the loop
			// resend.
			break;
		}
		return;
	}

	/**
	 * Returns the event source reference decoded by IEventSourceHelper. A server IBaseException is
	 * rethrown as such.
	 */
	public IEventSource getEventSource()
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getEventSource", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getEventSource();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getEventSource", true);
					_is = _invoke(_os);
					return IEventSourceHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Counterpart of getEventSource for the sink side, decoded with IEventSinkHelper and with the
	 * same exception mapping.
	 */
	public IEventSink getEventSink()
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getEventSink", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getEventSink();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getEventSink", true);
					_is = _invoke(_os);
					return IEventSinkHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * First of the accessors that take a request context. The context is marshalled before the
	 * call and the reply holds a subject locator reference.
	 */
	public ISubjectLocator getSubjectLocator(IRequestContext context)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getSubjectLocator", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getSubjectLocator(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getSubjectLocator", true);
					// The context is the only argument, so it is the whole request body.
					IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
					return ISubjectLocatorHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Same flow as getSubjectLocator, but the reply is decoded as a subject manager reference.
	 */
	public ISubjectManager getSubjectManager(IRequestContext context)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getSubjectManager", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getSubjectManager(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getSubjectManager", true);
					IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
					return ISubjectManagerHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Context-scoped accessor for the group locator; IBaseException from the server is rebuilt
	 * from the exception stream.
	 */
	public ISubjectGroupLocator getSubjectGroupLocator(IRequestContext context)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getSubjectGroupLocator", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getSubjectGroupLocator(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getSubjectGroupLocator", true);
					IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
					return ISubjectGroupLocatorHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns the group manager for the given context, decoded with ISubjectGroupManagerHelper.
	 */
	public ISubjectGroupManager getSubjectGroupManager(IRequestContext context)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getSubjectGroupManager", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getSubjectGroupManager(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getSubjectGroupManager", true);
					IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
					return ISubjectGroupManagerHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns the authentication manager reference for the given context. Only IBaseException is
	 * mapped; any other user exception becomes UNKNOWN.
	 */
	public IAuthenticationManager getAuthenticationManager(IRequestContext context)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getAuthenticationManager", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getAuthenticationManager(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getAuthenticationManager", true);
					IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
					return IAuthenticationManagerHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns the manager for authentication systems, again scoped by the marshalled request
	 * context.
	 */
	public IAuthenticationSystemManager getAuthenticationSystemManager(IRequestContext context)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getAuthenticationSystemManager", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getAuthenticationSystemManager(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getAuthenticationSystemManager", true);
					IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
					return IAuthenticationSystemManagerHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Last of the context-scoped accessors; the reply is decoded as a property locator reference.
	 */
	public IPropertyLocator getPropertyLocator(IRequestContext context)
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getPropertyLocator", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getPropertyLocator(context);
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getPropertyLocator", true);
					IRequestContextHelper.write(_os, context);
					_is = _invoke(_os);
					return IPropertyLocatorHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Returns an identifier decoded with IUuidHelper, the wire type generateEncryptionKey uses for
	 * its subject id, even though the Java type is String.
	 */
	public String getManagedAuthenticationSystemId()
		throws IBaseException
	{ 
		while (true) {
			if (_is_local()) { 
				ServantObject _so = _servant_preinvoke("getManagedAuthenticationSystemId", _opsClass);
				if (_so == null) { 
					continue; 
				}
				IAuthenticationServiceOperations _self = (IAuthenticationServiceOperations) _so.servant;
				try {
					return _self.getManagedAuthenticationSystemId();
				} finally {
					_servant_postinvoke(_so);
				}
			} else {
				org.omg.CORBA.portable.InputStream _is = null;
				Object _rh = null;
				org.omg.CORBA.portable.OutputStream _os = null;
				try {
					_os = _request("getManagedAuthenticationSystemId", true);
					_is = _invoke(_os);
					// The result is read from the reply without arguments having been sent, like
					// getUuid.
					return IUuidHelper.read(_is);
				} catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals((IBaseExceptionHelper.id())))
						throw (IBaseException) IBaseExceptionHelper.read(_ax.getInputStream());
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _id);
				} catch (org.omg.CORBA.portable.RemarshalException _rx) {
					continue;
				} finally {
					_releaseReply(_is);
				}
			}
		}
	}

	/**
	 * Repository ids of the eight IDL interfaces this reference answers to, each in the
	 * IDL:path/Name:version form the ORB compares in type checks. Adding an operation from another
	 * interface requires its id here too.
	 */
	public static final String[] _interfaces =
	{	"IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", 
		"IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0",
		"IDL:com/prilenor/one/services/authentication/idl/IAuthenticationService:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
		"IDL:com/prilenor/one/services/idl/IResource:1.0",
		"IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
		"IDL:com/prilenor/one/common/idl/IIdentity:1.0"};

	/**
	 * ObjectImpl requires this method; it returns the repository id list above.
	 */
	public String[] _ids()
	{
		return _interfaces;
	}

    // Operations interface used to check local servants, resolved by name once.
    static Class iAuthenticationServiceOperationsClass;
    /**
     * Evaluated once during class initialization. The cache field is still null at that point, so
     * the class is looked up by name, stored in the cache field and assigned here. Every
     * _servant_preinvoke call above passes this value as the required servant type.
     */
    public static final Class _opsClass=(iAuthenticationServiceOperationsClass==null)?
        (iAuthenticationServiceOperationsClass=classForName("com.prilenor.one.services.authentication.idl.IAuthenticationServiceOperations")):iAuthenticationServiceOperationsClass;
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lookup can run
     * inside a static field initializer. If the operations class is absent, the error propagates
     * out of this stub's class initialization and the stub cannot be used.
     */
    static Class classForName(String s){
        try{
            return Class.forName(s);
        }catch(ClassNotFoundException cnf){
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }

}
