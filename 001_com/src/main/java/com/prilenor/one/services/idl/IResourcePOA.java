/*
 * Abstract server skeleton that turns incoming IResource requests into calls on the
 * IResourceOperations methods a subclass provides. At class load, a static map links each
 * operation name to a static handler found by reflection, for the three IResource operations and,
 * through IIdentityPOA, the inherited identity ones. _invoke looks up the requested name and calls
 * the handler with the request stream, the response handler and this servant; the handler runs the
 * operation and returns a reply stream holding its result.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.OutputStream;

public abstract class IResourcePOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IResourceOperations, com.prilenor.one.common.idl.IIdentityOperations
{
	public IResource _this()
	{
		return IResourceHelper.narrow(_this_object());
	}
	public IResource _this(org.omg.CORBA.ORB orb)
	{
		return IResourceHelper.narrow(_this_object(orb));
	}
	/**
	 * Shared by all servants of this class: maps an operation name to the Method of a static
	 * handler taking an input stream, a response handler and the target operations object.
	 */
	private static HashMap _IResource_hashtable;
	static
	{
		try
		{
			_IResource_hashtable = new HashMap();
			// IResource handlers go in first and the inherited IIdentity ones after, so
			// HashMap.put would let an identity entry replace an IResource entry of the same name.
			_IResource_init_hash(_IResource_hashtable);
			com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IResource_hashtable);
		}
		catch (Exception ex)
		{
			// A failure here is only printed; entries already added stay, and any operation left
			// out later fails with BAD_OPERATION in _invoke.
			ex.printStackTrace();
		}
	}
	static Class inputStreamClass;
	static Class responseHandlerClass;
	static Class resourceOperationsClass;
	static Class resourcePOAClass;

	public org.omg.CORBA.portable.OutputStream _invoke(
		String opName, 
		org.omg.CORBA.portable.InputStream _input, 
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		// The handlers are static, so the target passed to invoke is ignored; this servant goes in
		// as the third argument, the IResourceOperations parameter.
		Object[] _parameters = {_input, _handler, this};
		Object _result = null; // result of request
		Method _method = (Method)_IResource_hashtable.get(opName);
		if (_method == null)
			throw new BAD_OPERATION();
		try
		{
			// An exception from the handler arrives wrapped in InvocationTargetException and is
			// rethrown unwrapped, so CORBA system exceptions reach the ORB as thrown.
			_result = _method.invoke(this, _parameters);
		}
		catch (InvocationTargetException _ite)
		{
			// Problem with target invocation of method execution.
			throw (RuntimeException) _ite.getTargetException();
		}
		catch (IllegalAccessException _ille)
		{
			throw new BAD_OPERATION();
		}
		return (org.omg.CORBA.portable.OutputStream) _result;
	}
	/**
	 * getMethods takes no arguments, so the input stream is not read; the result array goes
	 * through IMethodListHelper into a reply created by the response handler.
	 */
	public static OutputStream _getMethods_static(org.omg.CORBA.portable.InputStream _input,
			  org.omg.CORBA.portable.ResponseHandler _handler,
			  IResourceOperations this_object)
	{
		OutputStream _out = null;
		OutputStream                   _reply   = null;
		IMethod[] getMethods_result = null;
		// process request
		getMethods_result = this_object.getMethods();
		// write the reply
		_reply = _handler.createReply();
		IMethodListHelper.write(_reply, getMethods_result);
		return _reply;
	}
	public static OutputStream _getObjectPermissions_static(org.omg.CORBA.portable.InputStream _input,
			  org.omg.CORBA.portable.ResponseHandler _handler,
			  IResourceOperations this_object)
	{
		OutputStream _out = null;
		OutputStream                   _reply   = null;
		IObjectPermission getObjectPermissions_result = null;
		// process request
		getObjectPermissions_result = this_object.getObjectPermissions();
		// write the reply
		_reply = _handler.createReply();
		IObjectPermissionHelper.write(_reply, getObjectPermissions_result);
		return _reply;
	}
	public static OutputStream _getResourceType_static(org.omg.CORBA.portable.InputStream _input,
			  org.omg.CORBA.portable.ResponseHandler _handler,
			  IResourceOperations this_object)
	{
		OutputStream _out = null;
		OutputStream                   _reply   = null;
		IResourceType getResourceType_result = null;
		// process request
		getResourceType_result = this_object.getResourceType();
		// write the reply
		_reply = _handler.createReply();
		IResourceTypeHelper.write(_reply, getResourceType_result);
		return _reply;
	}
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return (String[])__ids.clone();
	}
	private static String[] __ids = {
		"IDL:com/prilenor/one/services/idl/IResource:1.0", 
		"IDL:com/prilenor/one/common/idl/IIdentity:1.0"};

	/**
	 * Looks up each handler on IResourcePOA by name and the shared three-class signature; a
	 * mismatch makes getDeclaredMethod fail, which becomes BAD_OPERATION.
	 */
	public static void _IResource_init_hash(java.util.HashMap map)
	{
		Class[] parametersClassArray = new Class[3];
		parametersClassArray[0] = 
					inputStreamClass == null ?
					(inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : 
					inputStreamClass;
		parametersClassArray[1] = 
					responseHandlerClass == null ?
					(responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : 
					responseHandlerClass;
		parametersClassArray[2] = 
					resourceOperationsClass == null ?
					(resourceOperationsClass = classForName("com.prilenor.one.services.idl.IResourceOperations")) : 
					resourceOperationsClass;
		try
		{
			map.put("getMethods", 
				(resourcePOAClass == null ?
				 (resourcePOAClass = classForName("com.prilenor.one.services.idl.IResourcePOA")) : 
				 resourcePOAClass).getDeclaredMethod("_getMethods_static", parametersClassArray));
		}
		catch (NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try
		{
			map.put("getObjectPermissions", 
				(resourcePOAClass == null ?
				 (resourcePOAClass = classForName("com.prilenor.one.services.idl.IResourcePOA")) : 
				 resourcePOAClass).getDeclaredMethod("_getObjectPermissions_static", parametersClassArray));
		}
		catch (NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
		try
		{
			map.put("getResourceType", 
				(resourcePOAClass == null ?
				 (resourcePOAClass = classForName("com.prilenor.one.services.idl.IResourcePOA")) : 
				 resourcePOAClass).getDeclaredMethod("_getResourceType_static", parametersClassArray));
		}
		catch (NoSuchMethodException e)
		{
			throw new BAD_OPERATION();
		}
	}
	/**
	 * A missing class becomes NoClassDefFoundError, an Error that the static initializer's catch
	 * of Exception does not stop, so loading IResourcePOA fails.
	 */
	static Class classForName(String className)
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
