/*
 * Client-side proxy for a remote business service object. Each public operation either marshals
 * its arguments into a request, sends it through the object reference and unmarshals the reply,
 * or, when the servant lives in the same process, calls it directly through the operations
 * interface. Every operation runs in a loop that starts over when the ORB asks for the request to
 * be remarshalled or refuses local dispatch. Declared IBaseException replies are rebuilt from the
 * reply stream, and any other user exception becomes a CORBA UNKNOWN system exception. The only
 * shared state is the static operations class and the repository id list.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.idl.IFileReceiverHelper;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;

public class _IBusinessServiceStub extends org.omg.CORBA.portable.ObjectImpl
                                   implements IBusinessService, IResource
{

  /**
   * Set during class initialization. At that point cachedOperationsClass is still null, because it
   * is declared further down and has no initializer, so class$ loads the operations interface and
   * stores it in both fields. Since the later field has no initializer, the stored value is not
   * reset afterwards. If the interface cannot be loaded, class initialization fails with
   * NoClassDefFoundError.
   */
  public static final Class _opsClass = _IBusinessServiceStub.cachedOperationsClass == null ? (_IBusinessServiceStub.cachedOperationsClass = class$("com.prilenor.one.services.idl.IBusinessServiceOperations")) : _IBusinessServiceStub.cachedOperationsClass;
	/**
	 * Repository ids reported by _ids. The stub's own interface comes first, followed by the
	 * interfaces it also implements.
	 */
	public static final String _interfaces[] = {
		"IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
		"IDL:com/prilenor/one/services/idl/IResource:1.0",
		"IDL:com/prilenor/one/common/idl/IIdentity:1.0"
	};

	/**
	 * Every operation below follows the same pattern: the loop repeats until a reply is returned
	 * or an exception leaves the method. The reply holds a CORBA long long, which is read as a
	 * 64-bit Java long.
	 */
	public long ping()
	{
		while (true)
		{
			// _is_local is checked again on each pass, so a retry can switch between the remote
			// path and the local path.
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					// Passing true makes the ORB wait for a reply. Any arguments are written into
					// the returned stream before it is handed to _invoke.
					_output = _request("ping", true);
					_input = _invoke(_output);
					return _input.read_longlong();
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					// The RemarshalException caught just above is swallowed on purpose, so the
					// while loop builds and sends the request again. ping declares no user
					// exceptions, so any application exception id is reported as UNKNOWN, with the
					// id appended to the message.
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					// Runs on every exit from the remote path, including retries and thrown
					// exceptions. _input is still null when _request or _invoke failed before any
					// reply was read.
					_releaseReply(_input);
				}
			}
			else
			{
				// Asks the ORB for the co-located servant, checked against the operations
				// interface, so the call skips marshalling entirely.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ping", _opsClass);
				if (_so == null)
				{
					// A null result means local dispatch is not possible right now. Looping again
					// re-checks _is_local and may take the remote path instead.
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
				try
				{
					return _self.ping();
				}
				finally
				{
					// Must be paired with every non-null _servant_preinvoke result, which is why
					// it sits in finally and still runs when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The reply is unmarshalled with IUuidHelper, so the Uuid type arrives as a Java String.
	 */
	public String getUuid()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getUuid", true);
					_input = _invoke(_output);
					return com.prilenor.one.common.idl.IUuidHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getUuid", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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

	public void setUuid(String value)
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("setUuid", true);
					// Arguments are written after _request and before _invoke, in the order the
					// server reads them.
					com.prilenor.one.common.idl.IUuidHelper.write(_output, value);
					_input = _invoke(_output);
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setUuid", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
				try
				{
					_self.setUuid(value);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The reply is decoded by IFederatedNameHelper into an IFederatedName value.
	 */
	public IFederatedName getFederatedName()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getFederatedName", true);
					_input = _invoke(_output);
					return com.prilenor.one.common.idl.IFederatedNameHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFederatedName", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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
	 * Unlike the operations above, this one declares IBaseException, so its error path can rethrow
	 * a typed exception.
	 */
	public void setFederatedName(IFederatedName value) throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("setFederatedName", true);
					com.prilenor.one.common.idl.IFederatedNameHelper.write(_output, value);
					_input = _invoke(_output);
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					// A repository id equal to IBaseExceptionHelper.id() is unmarshalled from the
					// exception's own stream and thrown as IBaseException. Any other id still
					// falls back to UNKNOWN.
					if (_applicationExceptionId.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_applicationException.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setFederatedName", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
				try
				{
					_self.setFederatedName(value);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The reply string is read with IStringHelper. Server errors follow the same IBaseException
	 * mapping as setFederatedName.
	 */
	public String getDescription() throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getDescription", true);
					_input = _invoke(_output);
					return com.prilenor.one.common.idl.IStringHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					if (_applicationExceptionId.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_applicationException.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDescription", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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
	 * In the local path, the value is passed to the servant as is, with no marshalling. In the
	 * remote path, it is written with IStringHelper.
	 */
	public void setDescription(String value) throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("setDescription", true);
					com.prilenor.one.common.idl.IStringHelper.write(_output, value);
					_input = _invoke(_output);
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					if (_applicationExceptionId.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_applicationException.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDescription", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
				try
				{
					_self.setDescription(value);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The method list comes back as a sequence decoded by IMethodListHelper into an IMethod array.
	 * Only UNKNOWN is thrown for user exceptions.
	 */
	public IMethod[] getMethods()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getMethods", true);
					_input = _invoke(_output);
					return IMethodListHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getMethods", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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
	 * The permission value is decoded by IObjectPermissionHelper. No user exception is declared,
	 * so any such reply becomes UNKNOWN.
	 */
	public IObjectPermission getObjectPermissions()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getObjectPermissions", true);
					_input = _invoke(_output);
					return IObjectPermissionHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getObjectPermissions", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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
	 * The resource type is decoded from the reply by IResourceTypeHelper.
	 */
	public IResourceType getResourceType()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getResourceType", true);
					_input = _invoke(_output);
					return IResourceTypeHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getResourceType", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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
	 * Returns an object reference decoded by IFileReceiverHelper. Calls made on it go to whichever
	 * object the server referenced, not to this service.
	 */
	public IFileReceiver getFileReceiver()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getFileReceiver", true);
					_input = _invoke(_output);
					return IFileReceiverHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getFileReceiver", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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
	 * The info value is decoded by IBusinessServiceInfoHelper. No user exception is declared for
	 * this operation.
	 */
	public IBusinessServiceInfo getInfo()
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getInfo", true);
					_input = _invoke(_output);
					return IBusinessServiceInfoHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getInfo", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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
	 * Both arguments travel in one request and the resulting key comes back as a string.
	 * Server-side IBaseException replies are rethrown typed, as in setFederatedName.
	 */
	public String generateEncryptionKey(String password, String objectUuid) throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("generateEncryptionKey", true);
					// password is written first and objectUuid second. The server must read them
					// in the same order, and swapping these lines would mismatch the arguments.
					com.prilenor.one.common.idl.IStringHelper.write(_output, password);
					com.prilenor.one.common.idl.IUuidHelper.write(_output, objectUuid);
					_input = _invoke(_output);
					return com.prilenor.one.common.idl.IStringHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					if (_applicationExceptionId.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_applicationException.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("generateEncryptionKey", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
				try
				{
					return _self.generateEncryptionKey(password, objectUuid);
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * The status is decoded by IServiceStatusHelper. An IBaseException from the server is rethrown
	 * as the typed exception.
	 */
	public IServiceStatus getServiceStatus() throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("getServiceStatus", true);
					_input = _invoke(_output);
					return IServiceStatusHelper.read(_input);
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					if (_applicationExceptionId.equals(IBaseExceptionHelper.id()))
						throw IBaseExceptionHelper.read(_applicationException.getInputStream());
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getServiceStatus", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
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

	public void releaseService(IRequestContext requestContext)
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					// Passing false makes this a oneway request. The ORB does not wait for a
					// reply, so the remote path returns once the request is sent and no
					// server-side failure reaches the caller. On the local path, by contrast, the
					// servant runs synchronously and its exceptions do propagate.
					_output = _request("releaseService", false);
					com.prilenor.one.common.idl.IRequestContextHelper.write(_output, requestContext);
					_input = _invoke(_output);
					return;
				}
				catch (org.omg.CORBA.portable.RemarshalException _remarshalException) {}
				catch (org.omg.CORBA.portable.ApplicationException _applicationException)
				{
					String _applicationExceptionId = _applicationException.getId();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception;" + _applicationExceptionId);
				}
				finally
				{
					_releaseReply(_input);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("releaseService", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IBusinessServiceOperations _self = (IBusinessServiceOperations)(_so.servant);
				try
				{
					_self.releaseService(requestContext);
					return;
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Returns the shared static array itself, so changing one of its elements changes it for every
	 * instance of this stub.
	 */
	public String[] _ids()
	{
		return _interfaces;
	}

	// Lazily resolved operations interface used for local servant dispatch.
	static Class cachedOperationsClass;

	/**
	 * Wraps Class.forName so that a missing class becomes NoClassDefFoundError. Because that is an
	 * unchecked Error, it can be thrown from the static field initializer above.
	 */
	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);

		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
