/*
 * Client-side proxy for the widget service: each public method forwards one named operation either
 * over the ORB or directly to a servant in the same process. Every method runs a retry loop that
 * re-tests _is_local() on each pass. The remote branch marshals arguments into a request stream
 * and decodes the reply with the matching helper; the local branch wraps a direct call on the
 * servant between _servant_preinvoke and _servant_postinvoke. Remote user exceptions become
 * IBaseException where the operation declares it and CORBA UNKNOWN otherwise, while the static
 * _opsClass and _interfaces supply the operations interface and repository IDs the ORB checks
 * against.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IFederatedNameHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IStringHelper;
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
import com.prilenor.one.services.idl.IMethodListHelper;
import com.prilenor.one.services.idl.IObjectPermissionHelper;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IResourceTypeHelper;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.idl.IServiceStatusHelper;

/**
 * Extending ObjectImpl gives the proxy an ORB delegate, which supplies _request, _invoke,
 * _releaseReply, _is_local and the servant hooks used by every method. Implementing both
 * IWidgetService and IBusinessServiceEx lets callers hold the proxy under either type.
 */
public class _IWidgetServiceStub extends org.omg.CORBA.portable.ObjectImpl
		implements IWidgetService,
			IBusinessServiceEx
{
	/**
	 * Resolved once, during class initialisation. Static initialisers run in textual order and
	 * widgetServiceOperationsClass has no initialiser, so it is still null here: classForName is
	 * called and both fields end up holding the same Class. Every local call passes this value to
	 * _servant_preinvoke.
	 */
	public static final java.lang.Class _opsClass
		= (_IWidgetServiceStub.widgetServiceOperationsClass == null) ?
			(_IWidgetServiceStub.widgetServiceOperationsClass
				= classForName("com.prilenor.one.services.widget.idl.IWidgetServiceOperations")) :
			_IWidgetServiceStub.widgetServiceOperationsClass;
	/**
	 * Repository IDs returned by _ids(). The ORB consults them when asked whether this reference
	 * supports a given interface, so each interface the proxy should answer to needs its ID in
	 * this list.
	 */
	public static final java.lang.String _interfaces[] = {
		"IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
		"IDL:com/prilenor/one/common/idl/IIdentity:1.0",
		"IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
		"IDL:com/prilenor/one/services/idl/IResource:1.0",
		"IDL:com/prilenor/one/services/widget/idl/IWidgetService:1.0",
		"IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0"
	};

	/**
	 * Returns the 64-bit value read with read_longlong. The loop ends only by returning or
	 * throwing, and because _is_local() is checked on every pass, a retry may switch between the
	 * remote and the local branch.
	 */
	public long ping()
	{
		while (true)
		{
			if (!_is_local())
			{
				// Declared outside the try and set to null so the finally block can refer to it
				// even when _request or _invoke throws before any reply stream exists.
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					// The true flag asks for a reply. The operation name must match the name the
					// server-side skeleton dispatches on.
					final org.omg.CORBA.portable.OutputStream _out
						= _request("ping", true);
					// Sends the request and waits for the reply stream. A user exception from the
					// server arrives as ApplicationException, and a request the ORB wants rebuilt
					// arrives as RemarshalException.
					_in = _invoke(_out);
					// Reading a longlong consumes exactly the 8 bytes the server wrote for the
					// result.
					return _in.read_longlong();
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					// ping declares no user exceptions, so any repository ID the server sends
					// becomes CORBA UNKNOWN, whose message is the fixed text followed by that ID.
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					// The ORB wants the request sent again, for instance after a location forward,
					// so continue builds the whole request anew on the next pass.
					continue;
				}
				finally
				{
					// Runs on every exit, including continue, so each reply stream is handed back
					// before the next attempt starts.
					_releaseReply(_in);
				}
			}
			else
			{
				// Local branch: asks the ORB for the co-located servant, checked against the
				// operations class in _opsClass.
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("ping", _opsClass);
				// A null ServantObject means the servant cannot be called directly right now, so
				// the loop starts over and re-tests _is_local().
				if (_so == null)
				{
					continue;
				}
				// The cast depends on _opsClass naming IWidgetServiceOperations; a servant that
				// did not implement it would fail here with ClassCastException.
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					// A plain Java call: no request stream is built on this branch, and any
					// exception from the servant leaves through the finally below.
					return _self.ping();
				}
				finally
				{
					// Pairs with the successful _servant_preinvoke above and runs even when the
					// servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Follows the same scheme as ping, but the reply is decoded by IUuidHelper, so the string
	 * takes whatever wire form that helper defines.
	 */
	public java.lang.String getUuid()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getUuid", true);
					_in = _invoke(_out);
					// Must be the helper that matches the server's encoding of the result; a
					// different helper would misread the reply.
					return com.prilenor.one.common.idl.IUuidHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getUuid", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getUuid();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Encodes uuid before sending and expects no result value, so success shows only as the
	 * absence of an exception.
	 */
	public void setUuid(java.lang.String uuid)
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("setUuid", true);
					// Arguments have to be written after _request and before _invoke; anything
					// written later would not be part of the sent request.
					com.prilenor.one.common.idl.IUuidHelper.write(_out, uuid);
					_in = _invoke(_out);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("setUuid", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					// Runs inside try so _servant_postinvoke still happens if the servant throws;
					// the void return comes only after the finally.
					_self.setUuid(uuid);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
				// Reached only after postinvoke has run, so a completed local void call leaves
				// here instead of looping again.
				return;
			}
		}
	}

	/**
	 * Decoded with IFederatedNameHelper, the same helper setFederatedName encodes with, so both
	 * directions share one wire layout.
	 */
	public IFederatedName getFederatedName()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getFederatedName", true);
					_in = _invoke(_out);
					return IFederatedNameHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getFederatedName", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getFederatedName();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Declares IBaseException, so the handler below tells that user exception apart from all
	 * others by repository ID.
	 */
	public void setFederatedName(IFederatedName name)
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("setFederatedName", true);
					IFederatedNameHelper.write(_out, name);
					_in = _invoke(_out);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					// Only an exact match with the ID reported by IBaseExceptionHelper is rebuilt
					// as IBaseException.
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						// The exception body is read from the exception's own input stream, not
						// from _in, which is still null when _invoke throws.
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						// Any other ID is reported as UNKNOWN, because the Java signature allows
						// only IBaseException as a checked exception.
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("setFederatedName", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					_self.setFederatedName(name);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Decodes the reply string with IStringHelper. An IBaseException raised by a remote servant is
	 * rebuilt below, while one raised by a local servant propagates unchanged from _self.
	 */
	public java.lang.String getDescription()
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getDescription", true);
					_in = _invoke(_out);
					return IStringHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getDescription", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getDescription();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Mirror of getDescription: encodes the string with IStringHelper, returns nothing and maps
	 * IBaseException the same way.
	 */
	public void setDescription(java.lang.String description)
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("setDescription", true);
					IStringHelper.write(_out, description);
					_in = _invoke(_out);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("setDescription", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					_self.setDescription(description);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Returns the array decoded by IMethodListHelper. No user exceptions are declared, so every
	 * remote user exception becomes UNKNOWN.
	 */
	public IMethod[] getMethods()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getMethods", true);
					_in = _invoke(_out);
					return IMethodListHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getMethods", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getMethods();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Decodes an IObjectPermission with the helper from the services.idl package; any user
	 * exception again becomes UNKNOWN.
	 */
	public IObjectPermission getObjectPermissions()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getObjectPermissions", true);
					_in = _invoke(_out);
					return IObjectPermissionHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getObjectPermissions", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getObjectPermissions();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Same pattern with IResourceTypeHelper decoding the result.
	 */
	public IResourceType getResourceType()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getResourceType", true);
					_in = _invoke(_out);
					return IResourceTypeHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getResourceType", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getResourceType();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The result is decoded by IFileReceiverHelper on the remote branch and returned as the
	 * servant gives it on the local branch.
	 */
	public IFileReceiver getFileReceiver()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getFileReceiver", true);
					_in = _invoke(_out);
					return IFileReceiverHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getFileReceiver", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getFileReceiver();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Uses the fully qualified IBusinessServiceInfoHelper for decoding; no user exceptions are
	 * declared.
	 */
	public IBusinessServiceInfo getInfo()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getInfo", true);
					_in = _invoke(_out);
					return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getInfo", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getInfo();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends two arguments in order: algorithm through IStringHelper, then machineId through
	 * IUuidHelper, both from services.idl. The result comes back through IStringHelper, and
	 * IBaseException is mapped as in the other methods that declare it.
	 */
	public java.lang.String generateEncryptionKey(
		java.lang.String algorithm,
		java.lang.String machineId
		)
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("generateEncryptionKey", true);
					com.prilenor.one.services.idl.IStringHelper.write(_out, algorithm);
					// Order matters: if the two writes were swapped, the server would read
					// machineId where it expects the algorithm.
					com.prilenor.one.services.idl.IUuidHelper.write(_out, machineId);
					_in = _invoke(_out);
					return com.prilenor.one.services.idl.IStringHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("generateEncryptionKey", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.generateEncryptionKey(algorithm, machineId);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * May raise IBaseException. The status is decoded by IServiceStatusHelper.
	 */
	public IServiceStatus getServiceStatus()
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getServiceStatus", true);
					_in = _invoke(_out);
					return IServiceStatusHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getServiceStatus", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getServiceStatus();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Uses responseExpected false, so the ORB sends it as a one-way request and the remote caller
	 * does not wait for the servant to finish.
	 */
	public void releaseService(IRequestContext context)
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					// With false, no result or user exception is read back after a successful
					// send; only the request context travels.
					final org.omg.CORBA.portable.OutputStream _out
						= _request("releaseService", false);
					com.prilenor.one.services.idl.IRequestContextHelper.write(_out, context);
					_in = _invoke(_out);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
						+ _id);
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("releaseService", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					// On the local branch the servant runs synchronously on the calling thread, so
					// here the caller does wait for it to finish.
					_self.releaseService(context);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Returns the event source decoded by IEventSourceHelper, with IBaseException mapped like the
	 * other methods that declare it.
	 */
	public IEventSource getEventSource()
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getEventSource", true);
					_in = _invoke(_out);
					return IEventSourceHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getEventSource", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getEventSource();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Counterpart of getEventSource for the sink side, decoded by IEventSinkHelper.
	 */
	public IEventSink getEventSink()
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					final org.omg.CORBA.portable.OutputStream _out
						= _request("getEventSink", true);
					_in = _invoke(_out);
					return IEventSinkHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getEventSink", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getEventSink();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes the request context with IRequestContextHelper and decodes the reply with
	 * IWidgetServiceInfoHelper.
	 */
	public IWidgetServiceInfo getWidgetServiceInfo(IRequestContext context)
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("getWidgetServiceInfo", true);
					IRequestContextHelper.write(_out, context);
					_in = _invoke(_out);
					return IWidgetServiceInfoHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getWidgetServiceInfo", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getWidgetServiceInfo(context);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Writes context first and then id, encoded as a UUID; the server must read them in that
	 * order. Returns the IWidgetInfo decoded from the reply.
	 */
	public IWidgetInfo getWidgetByValue(
		IRequestContext context,
		java.lang.String id
		)
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("getWidgetByValue", true);
					IRequestContextHelper.write(_out, context);
					IUuidHelper.write(_out, id);
					_in = _invoke(_out);
					return IWidgetInfoHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getWidgetByValue", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getWidgetByValue(context, id);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Takes the same arguments as getWidgetByValue but decodes with IWidgetHelper, so it returns
	 * an IWidget rather than an IWidgetInfo.
	 */
	public IWidget getWidgetByReference(
		IRequestContext context,
		java.lang.String id
		)
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("getWidgetByReference", true);
					IRequestContextHelper.write(_out, context);
					IUuidHelper.write(_out, id);
					_in = _invoke(_out);
					return IWidgetHelper.read(_in);
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("getWidgetByReference", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					return _self.getWidgetByReference(context, id);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends context and then the IWidgetInfo. Nothing is returned, so an update has succeeded when
	 * no exception is thrown.
	 */
	public void updateWidget(
		IRequestContext context,
		IWidgetInfo info
		)
		throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.InputStream _in = null;
				try
				{
					org.omg.CORBA.portable.OutputStream _out
						= _request("updateWidget", true);
					IRequestContextHelper.write(_out, context);
					// Encodes the whole info value; the server decodes it with the same helper
					// layout.
					IWidgetInfoHelper.write(_out, info);
					_in = _invoke(_out);
					return;
				}
				catch (org.omg.CORBA.portable.ApplicationException _ex)
				{
					final java.lang.String _id = _ex.getId();
					if (_id.equals(IBaseExceptionHelper.id()))
					{
						throw IBaseExceptionHelper.read(_ex.getInputStream());
					}
					else
					{
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;"
							+ _id);
					}
				}
				catch (org.omg.CORBA.portable.RemarshalException _rx)
				{
					continue;
				}
				finally
				{
					_releaseReply(_in);
				}
			}
			else
			{
				final org.omg.CORBA.portable.ServantObject _so
					= _servant_preinvoke("updateWidget", _opsClass);
				if (_so == null)
				{
					continue;
				}
				final IWidgetServiceOperations _self
					= (IWidgetServiceOperations) _so.servant;
				try
				{
					_self.updateWidget(context, info);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}

	/**
	 * Called through ObjectImpl to report supported repository IDs. It returns the static array
	 * itself on every call.
	 */
	public java.lang.String[] _ids()
	{
		return _interfaces;
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError. Since this runs while _opsClass is
	 * initialised, a missing operations class surfaces as an Error the first time the stub class
	 * is used.
	 */
	static java.lang.Class classForName(final java.lang.String name)
	{
		try
		{
			return java.lang.Class.forName(name);
		}
		catch (java.lang.ClassNotFoundException _cnf)
		{
			throw new java.lang.NoClassDefFoundError(_cnf.getMessage());
		}
	}

	/**
	 * Cache filled by the initialiser of _opsClass. It has no initialiser of its own, so it is
	 * null until that initialiser runs.
	 */
	static java.lang.Class widgetServiceOperationsClass;
}
