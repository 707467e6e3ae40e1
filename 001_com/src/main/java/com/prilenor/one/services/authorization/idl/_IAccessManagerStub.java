/*
 * Client-side proxy for the access-manager interface: each operation either sends a remote request
 * through the ORB or, when the target servant lives in the same process, calls it directly. Remote
 * calls write the arguments in a fixed order, invoke, read any result from the reply and release
 * the reply stream. User exceptions are turned back into IBaseException, and any other exception
 * id becomes UNKNOWN. Colocated calls bracket the servant call with preinvoke and postinvoke. Each
 * method loops so that a remarshal request or a missing local servant leads to a fresh attempt.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Every operation below follows the same shape, so a change to retry or error mapping has to be
 * made in each method to stay consistent.
 */
public class _IAccessManagerStub extends ObjectImpl implements IAccessManager {
	/**
	 * Sends the context, then the object UUID, and reads back one IRoleMaskInfo; the write order
	 * must match the order the server reads the arguments.
	 */
	public com.prilenor.one.services.authorization.idl.IRoleMaskInfo getRoleMask(
			com.prilenor.one.common.idl.IRequestContext context, String objectUUID)
			throws com.prilenor.one.common.idl.IBaseException {
		// The loop ends only by return or throw; a RemarshalException or a null servant sends
		// control back here for a new attempt.
		while (true) {
			// _is_local() is true when the servant is colocated with this ORB, which selects the
			// direct-call branch instead of marshalling.
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					// The true flag asks for a reply, so _invoke waits for the server's answer and
					// can report user exceptions.
					_out = _request("getRoleMask", true);
					IRequestContextHelper.write(_out, context);
					IUuidHelper.write(_out, objectUUID);
					// _invoke throws RemarshalException when the request must be rebuilt and
					// resent, and ApplicationException when the server raised a user exception.
					_in = _invoke(_out);
					IRoleMaskInfo _ret = IRoleMaskInfoHelper.read(_in);
					return _ret;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					// For example, an id equal to IBaseExceptionHelper.id() is read from the
					// exception's stream and rethrown as IBaseException, while an id such as
					// IDL:X:1.0 becomes UNKNOWN with the message "Unexpected User
					// Exception;IDL:X:1.0".
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					// Runs on success, retry and throw alike; when _invoke itself threw, _in is
					// still null at this point.
					_releaseReply(_in);
				}
			} else {
				// Returns null when the servant can no longer be used locally, in which case the
				// loop goes round again and re-checks _is_local().
				ServantObject _so = _servant_preinvoke("getRoleMask", _opsClass);
				if (_so == null)
					continue;
				// The cast relies on _opsClass naming the operations interface the local servant
				// implements.
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					return _self.getRoleMask(context, objectUUID);
				} finally {
					// Every successful preinvoke is paired with this postinvoke, even when the
					// servant call throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Nothing is read from the reply, but _invoke still waits for it so server-side exceptions
	 * reach the caller.
	 */
	public void deleteRoleMask(com.prilenor.one.common.idl.IRequestContext context,
			String objectUUID) throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("deleteRoleMask", true);
					IRequestContextHelper.write(_out, context);
					IUuidHelper.write(_out, objectUUID);
					_in = _invoke(_out);
					return;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("deleteRoleMask", _opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					_self.deleteRoleMask(context, objectUUID);
				} finally {
					_servant_postinvoke(_so);
				}
				// The return sits after the finally block, so postinvoke has already run when the
				// method exits.
				return;
			}
		}
	}

	/**
	 * Marshals the whole IRoleMaskInfo after the context; no result is returned.
	 */
	public void setRoleMask(com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.services.authorization.idl.IRoleMaskInfo roleMaskInfo)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("setRoleMask", true);
					IRequestContextHelper.write(_out, context);
					IRoleMaskInfoHelper.write(_out, roleMaskInfo);
					_in = _invoke(_out);
					return;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("setRoleMask", _opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					_self.setRoleMask(context, roleMaskInfo);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Sends the role mask UUIDs as one list and returns the reply as a raw byte array that this
	 * class does not interpret.
	 */
	public byte[] getPermMaskRoles(
			com.prilenor.one.common.idl.IRequestContext context,
			String[] roleMaskUUIDs) throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("getPermMaskRoles", true);
					IRequestContextHelper.write(_out, context);
					// The list helper writes the whole array as one argument, so the server
					// receives the UUIDs in the order given.
					IUuidListHelper.write(_out, roleMaskUUIDs);
					_in = _invoke(_out);
					byte[] _ret = IByteStreamHelper.read(_in);
					return _ret;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getPermMaskRoles", _opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					return _self.getPermMaskRoles(context, roleMaskUUIDs);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Returns one IObjectPermission array for the listed resource UUIDs, read with the list
	 * helper.
	 */
	public com.prilenor.one.services.authorization.idl.IObjectPermission[] getPermissions(
			com.prilenor.one.common.idl.IRequestContext context,
			String[] resourceUUIDs) throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("getPermissions", true);
					IRequestContextHelper.write(_out, context);
					IUuidListHelper.write(_out, resourceUUIDs);
					_in = _invoke(_out);
					IObjectPermission[] _ret = IObjectPermissionListHelper
							.read(_in);
					return _ret;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getPermissions", _opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					return _self.getPermissions(context, resourceUUIDs);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Takes only the context, so the request body holds that single argument.
	 */
	public com.prilenor.one.services.authorization.idl.IObjectPermission[] getAllTypePermissions(
			com.prilenor.one.common.idl.IRequestContext context)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("getAllTypePermissions", true);
					IRequestContextHelper.write(_out, context);
					_in = _invoke(_out);
					IObjectPermission[] _ret = IObjectPermissionListHelper
							.read(_in);
					return _ret;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getAllTypePermissions",
						_opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					return _self.getAllTypePermissions(context);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends the full permission array in one request; the local path passes the same array
	 * straight to the servant.
	 */
	public void changePermissions(
			com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.services.authorization.idl.IObjectPermission[] objectPermissions)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("changePermissions", true);
					IRequestContextHelper.write(_out, context);
					IObjectPermissionListHelper.write(_out, objectPermissions);
					_in = _invoke(_out);
					return;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("changePermissions", _opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					_self.changePermissions(context, objectPermissions);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Takes targetContext rather than a caller context, and returns an IAccessorInfo array.
	 */
	public com.prilenor.one.services.authorization.idl.IAccessorInfo[] getAdminResourcesAccess(
			com.prilenor.one.common.idl.IRequestContext targetContext,
			String expectedAccessorType)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("getAdminResourcesAccess", true);
					IRequestContextHelper.write(_out, targetContext);
					// expectedAccessorType is written with the UUID helper, so its wire form is
					// the same as that of the UUID arguments.
					IUuidHelper.write(_out, expectedAccessorType);
					_in = _invoke(_out);
					IAccessorInfo[] _ret = IAccessorInfoListHelper.read(_in);
					return _ret;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getAdminResourcesAccess",
						_opsClass);
				if (_so == null) {
					continue;
				}
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					return _self.getAdminResourcesAccess(targetContext,
							expectedAccessorType);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends only the context and returns the reply as a byte array read with IByteStreamHelper.
	 */
	public byte[] getSystemRolesParents(com.prilenor.one.common.idl.IRequestContext context)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("getSystemRolesParents", true);
					IRequestContextHelper.write(_out, context);
					_in = _invoke(_out);
					byte[] _ret = IByteStreamHelper.read(_in);
					return _ret;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					_releaseReply(_in);
				}
			} else {
				ServantObject _so = _servant_preinvoke("getSystemRolesParents",
						_opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IAccessManagerOperations _self = (com.prilenor.one.services.authorization.idl.IAccessManagerOperations) _so.servant;
				try {
					return _self.getSystemRolesParents(context);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Returns the repository id list; callers get the static array itself, not a copy.
	 */
	public String[] _ids() {
		return _interfaces;
	}

	/**
	 * Holds the loaded operations class during static initialisation; it is still null when
	 * _opsClass is first assigned.
	 */
	static Class iAccessManagerOperationsClass;
	/**
	 * Because the cache field is null when this runs, loadClass is always called once here, and
	 * the class is stored in both fields.
	 */
	public static final Class _opsClass = (iAccessManagerOperationsClass =
			iAccessManagerOperationsClass == null ? (iAccessManagerOperationsClass =
					_IAccessManagerStub
							.loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerOperations"))
					: iAccessManagerOperationsClass);
	/**
	 * The single repository id that this stub reports as the interface it implements.
	 */
	public static final String _interfaces[] = { "IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0" };

	/**
	 * Turns a ClassNotFoundException into NoClassDefFoundError, so a missing operations class
	 * makes class initialisation fail with an Error, not a checked exception.
	 */
	static Class loadClass(String cls) {
		try {
			return Class.forName(cls);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
