/*
 * Client-side proxy for the resource-creator interface, with the same call pattern as the
 * access-manager stub: a remote request through the ORB, or a direct call on a colocated servant.
 * Remote calls marshal the arguments in declaration order, invoke and then release the reply,
 * mapping user exceptions to IBaseException or UNKNOWN. All six operations return void, so replies
 * are only awaited and never read. Each method loops until it succeeds or throws, retrying after a
 * remarshal or a null local servant.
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
 * Each operation below repeats the same retry loop, remote branch and local branch, so a change to
 * one usually belongs in all of them.
 */
public class _IResourceCreatorStub extends ObjectImpl implements
		IResourceCreator {
	/**
	 * Writes the caller context, then the target context, then the resource identifier; both
	 * contexts use the same helper, so swapping them would not be caught by type.
	 */
	public void addResourceById(com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.common.idl.IRequestContext targetContext,
			com.prilenor.one.common.idl.IIdentifier resourceId)
			throws com.prilenor.one.common.idl.IBaseException {
		// Control comes back here after a RemarshalException, which is caught and ignored, or when
		// no local servant is available.
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					// The true flag makes the ORB expect a reply even though the operation returns
					// nothing.
					_out = _request("addResourceById", true);
					IRequestContextHelper.write(_out, context);
					IRequestContextHelper.write(_out, targetContext);
					IIdentifierHelper.write(_out, resourceId);
					_in = _invoke(_out);
					return;
				} catch (RemarshalException _rm) {
				} catch (ApplicationException _ax) {
					// Only the IBaseException repository id is mapped to a typed exception; any
					// other id, such as IDL:X:1.0, is thrown as UNKNOWN with that id appended to
					// the message.
					String _ax_id = _ax.getId();
					if (_ax_id.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_ax.getInputStream());
					else
						throw new UNKNOWN("Unexpected User Exception;" + _ax_id);
				} finally {
					// Releases the reply on every exit path, including retries, where _in may
					// still be null.
					_releaseReply(_in);
				}
			} else {
				// A null result means no usable local servant, so the loop retries and may now
				// take the remote branch.
				ServantObject _so = _servant_preinvoke("addResourceById",
						_opsClass);
				if (_so == null) {
					continue;
				}
				com.prilenor.one.services.authorization.idl.IResourceCreatorOperations _self = (com.prilenor.one.services.authorization.idl.IResourceCreatorOperations) _so.servant;
				try {
					_self.addResourceById(context, targetContext, resourceId);
				} finally {
					// Pairs with the preinvoke above and runs even when the servant throws
					// IBaseException.
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Same order as addResourceById, plus a trailing IRoleMaskInfo written after the identifier.
	 */
	public void addResourceByContext(com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.common.idl.IRequestContext targetContext,
			com.prilenor.one.common.idl.IIdentifier resourceId,
			com.prilenor.one.services.authorization.idl.IRoleMaskInfo roleMaskInfo)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("addResourceByContext", true);
					IRequestContextHelper.write(_out, context);
					IRequestContextHelper.write(_out, targetContext);
					IIdentifierHelper.write(_out, resourceId);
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
				ServantObject _so = _servant_preinvoke("addResourceByContext",
						_opsClass);
				if (_so == null)
					continue;
				com.prilenor.one.services.authorization.idl.IResourceCreatorOperations _self = (com.prilenor.one.services.authorization.idl.IResourceCreatorOperations) _so.servant;
				try {
					_self.addResourceByContext(context, targetContext, resourceId,
							roleMaskInfo);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Has no target context; the resource identifier is written before the owner identifier, and
	 * since both are IIdentifier the order is the only thing that tells them apart on the wire.
	 */
	public void addResourceByOwner(com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.common.idl.IIdentifier resourceId,
			com.prilenor.one.common.idl.IIdentifier ownerId,
			com.prilenor.one.services.authorization.idl.IRoleMaskInfo roleMaskInfo)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("addResourceByOwner", true);
					IRequestContextHelper.write(_out, context);
					IIdentifierHelper.write(_out, resourceId);
					IIdentifierHelper.write(_out, ownerId);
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
				ServantObject _so = _servant_preinvoke("addResourceByOwner",
						_opsClass);
				if (_so == null) {
					continue;
				}
				com.prilenor.one.services.authorization.idl.IResourceCreatorOperations _self = (com.prilenor.one.services.authorization.idl.IResourceCreatorOperations) _so.servant;
				try {
					_self.addResourceByOwner(context, resourceId, ownerId,
							roleMaskInfo);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Like addResourceByOwner, but the last argument is a role mask UUID written with the UUID
	 * helper instead of a full IRoleMaskInfo.
	 */
	public void addResourceByMaskOwnerId(com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.common.idl.IIdentifier resourceId,
			com.prilenor.one.common.idl.IIdentifier ownerId, String roleMaskUUID)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("addResourceByMaskOwnerId", true);
					IRequestContextHelper.write(_out, context);
					IIdentifierHelper.write(_out, resourceId);
					IIdentifierHelper.write(_out, ownerId);
					IUuidHelper.write(_out, roleMaskUUID);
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
				ServantObject _so = _servant_preinvoke("addResourceByMaskOwnerId",
						_opsClass);
				if (_so == null) {
					continue;
				}
				com.prilenor.one.services.authorization.idl.IResourceCreatorOperations _self = (com.prilenor.one.services.authorization.idl.IResourceCreatorOperations) _so.servant;
				try {
					_self.addResourceByMaskOwnerId(context, resourceId, ownerId,
							roleMaskUUID);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Sends the caller context, the target context and then the resource UUIDs as a single list
	 * argument.
	 */
	public void removeResource(com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.common.idl.IRequestContext targetContext,
			String[] resourceUUIDs) throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("removeResource", true);
					IRequestContextHelper.write(_out, context);
					IRequestContextHelper.write(_out, targetContext);
					IUuidListHelper.write(_out, resourceUUIDs);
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
				ServantObject _so = _servant_preinvoke("removeResource", _opsClass);
				if (_so == null) {
					continue;
				}
				com.prilenor.one.services.authorization.idl.IResourceCreatorOperations _self = (com.prilenor.one.services.authorization.idl.IResourceCreatorOperations) _so.servant;
				try {
					_self
							.removeResource(context, targetContext,
									resourceUUIDs);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Sends the role mask UUIDs as one list, followed by the new owner identifier.
	 */
	public void changeOwner(com.prilenor.one.common.idl.IRequestContext context,
			com.prilenor.one.common.idl.IRequestContext targetContext,
			String[] roleMaskUUIDs,
			com.prilenor.one.common.idl.IIdentifier newOwnerId)
			throws com.prilenor.one.common.idl.IBaseException {
		while (true) {
			if (!_is_local()) {
				InputStream _in = null;
				OutputStream _out = null;
				try {
					_out = _request("changeOwner", true);
					IRequestContextHelper.write(_out, context);
					IRequestContextHelper.write(_out, targetContext);
					IUuidListHelper.write(_out, roleMaskUUIDs);
					IIdentifierHelper.write(_out, newOwnerId);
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
				ServantObject _so = _servant_preinvoke("changeOwner", _opsClass);
				if (_so == null) {
					continue;
				}
				com.prilenor.one.services.authorization.idl.IResourceCreatorOperations _self = (com.prilenor.one.services.authorization.idl.IResourceCreatorOperations) _so.servant;
				try {
					_self.changeOwner(context, targetContext, roleMaskUUIDs,
							newOwnerId);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Returns the shared static repository id array, not a copy.
	 */
	public String[] _ids() {
		return _interfaces;
	}

	/**
	 * Stays null until the _opsClass initialiser below runs and stores the loaded class.
	 */
	static Class iResourceCreatorOperationsClass;
	/**
	 * Calls loadClass directly and stores the result in both fields; a missing class raises
	 * NoClassDefFoundError while the class is being initialised.
	 */
	public static final Class _opsClass = (iResourceCreatorOperationsClass = iResourceCreatorOperationsClass == null ? loadClass("com.prilenor.one.services.authorization.idl.IResourceCreatorOperations")
			: iResourceCreatorOperationsClass);
	/**
	 * The repository id checked by _is_a and returned by _ids.
	 */
	public static final String _interfaces[] = { "IDL:com/prilenor/one/services/authorization/idl/IResourceCreator:1.0" };

	/**
	 * Converts a ClassNotFoundException into NoClassDefFoundError so the failure can escape the
	 * static initialiser.
	 */
	static Class loadClass(String cls) {
		try {
			return Class.forName(cls);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
