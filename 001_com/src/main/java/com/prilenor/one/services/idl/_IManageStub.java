/*
 * Client-side proxy for a remote management object that offers a status check and a shutdown. Each
 * operation runs in a loop. Remotely, it marshals the request, invokes it and unmarshals the
 * reply, retrying on RemarshalException. Locally, it calls the co-located servant through the
 * operations interface, retrying when the ORB refuses local dispatch. Only IBaseException is
 * rebuilt from a user-exception reply, and other ids become UNKNOWN.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;

public class _IManageStub extends org.omg.CORBA.portable.ObjectImpl
                          implements IManage
{

  /**
   * Set while cachedOperationsClass is still null, because that field is declared later without an
   * initializer, so the operations interface is loaded once and then kept.
   */
  public static final Class _opsClass = _IManageStub.cachedOperationsClass == null ? (_IManageStub.cachedOperationsClass = class$("com.prilenor.one.services.idl.IManageOperations")) : _IManageStub.cachedOperationsClass;
	public static final String _interfaces[] = {
		"IDL:com/prilenor/one/services/idl/IManage:1.0"
	};

	/**
	 * The status is decoded by IManageStatusHelper. A matching IBaseException id from the server
	 * is rethrown as the typed exception.
	 */
	public IManageStatus checkManageStatus() throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("checkManageStatus", true);
					_input = _invoke(_output);
					return IManageStatusHelper.read(_input);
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
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("checkManageStatus", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IManageOperations _self = (IManageOperations)(_so.servant);
				try
				{
					return _self.checkManageStatus();
				}
				finally
				{
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public void shutDown(boolean crash) throws IBaseException
	{
		while (true)
		{
			if (!_is_local())
			{
				org.omg.CORBA.portable.OutputStream _output = null;
				org.omg.CORBA.portable.InputStream _input = null;
				try
				{
					_output = _request("shutDown", true);
					// The flag is the request's only argument. It is written as a CDR boolean
					// before _invoke sends the request.
					_output.write_boolean(crash);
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
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("shutDown", _opsClass);
				if (_so == null)
				{
					continue;
				}
				IManageOperations _self = (IManageOperations)(_so.servant);
				try
				{
					// On the local path, the servant's shutDown runs directly in the calling
					// thread, and _servant_postinvoke still runs if it throws.
					_self.shutDown(crash);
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
	 * Returns the shared static array, not a copy.
	 */
	public String[] _ids()
	{
		return _interfaces;
	}

	// Lazily resolved operations interface used for local servant dispatch.
	static Class cachedOperationsClass;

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
