/*
 * Turns remote getEventSource requests into calls on a servant. _invoke finds the operation's
 * static handler in a table filled once at class load and runs it by reflection with the request
 * stream, the reply handler and this servant. The handler fetches the event source from the
 * servant and marshals the reference or an IBaseException back into the reply.
 */
package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.component.event.idl.IEventSource;

import java.lang.reflect.Method;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

/**
 * Master POA Servant. Defines infrastructure to support remote invocations from corba clients. 
 * Implementation delegates to user provided servant implementation
 */
public abstract class IEventSourceAdminPOA
	extends Servant
	implements InvokeHandler, IEventSourceAdminOperations
{

	/**
	 * Keyed by operation name; holds one entry, getEventSource, once initialisation succeeds.
	 */
	static private java.util.HashMap _IEventSourceAdmin_hashtable = null;



	static
	{
		try
		{
			_IEventSourceAdmin_hashtable = new java.util.HashMap();
			// Any Exception from filling the table is printed and swallowed, so a missing handler
			// shows up later as BAD_OPERATION from _invoke.
			_IEventSourceAdmin_init_hash(_IEventSourceAdmin_hashtable);
		}
		catch(java.lang.Exception ire)
		{
			ire.printStackTrace();
		}
	}

	/**
	 * Cast servant to the appropriate stub or tie
	 */
	public IEventSourceAdmin _this()
	{
		return IEventSourceAdminHelper.narrow(_this_object());
	}

	public IEventSourceAdmin _this(org.omg.CORBA.ORB orb)
	{
		return IEventSourceAdminHelper.narrow(_this_object(orb));
	}

	/**
	 * Dispatch method that delegates method invocation to appropriate handler functions
	 * defined in this class.  
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(
		String method, 
		org.omg.CORBA.portable.InputStream input, 
		org.omg.CORBA.portable.ResponseHandler handler)
	{

		Object[] dispatchArgs = { input, handler, this };
		// Example: "getEventSource" yields _getEventSource_static; any other name yields null.
		Method dispatchMethod = (Method)_IEventSourceAdmin_hashtable.get(method);

		if (dispatchMethod == null)
		{
			throw new BAD_OPERATION();
		}

		org.omg.CORBA.portable.OutputStream	output;

		try
		{
			// The handler is static, so the first argument is ignored and the servant arrives as
			// the third element of dispatchArgs.
			output = (org.omg.CORBA.portable.OutputStream)dispatchMethod.invoke(this, dispatchArgs);
		}
		catch(java.lang.reflect.InvocationTargetException x)
		{
			// Unwrapping lets runtime exceptions from the handler, such as CORBA system
			// exceptions, reach the ORB unchanged; the handler already answers IBaseException with
			// an exception reply.
			throw (RuntimeException) x.getTargetException();
		}
		catch(IllegalAccessException x)
		{
			throw new BAD_OPERATION();
		}

		return output;
	}

	/**
	 * Unmarshals and dispatches getEventSource
	 * <pre>
	 * // idl declaration
	 * IEventSource getEventSource() raises(IBaseException);
	 * </pre>
	 */
	public static org.omg.CORBA.portable.OutputStream _getEventSource_static(
		org.omg.CORBA.portable.InputStream input, 
		org.omg.CORBA.portable.ResponseHandler handler, 
		IEventSourceAdminOperations servant)
	{

		IEventSource result = null;
		try
		{
			// call target object method
			result = servant.getEventSource();

			// marshall return value etc...
			org.omg.CORBA.portable.OutputStream output;
			output = handler.createReply();
			com.prilenor.one.component.event.idl.IEventSourceHelper.write(output, result);
			return output;
		}
		catch(com.prilenor.one.common.idl.IBaseException x)
		{
			// marshal  exception back to client
			org.omg.CORBA.portable.OutputStream output;
			// Marks the reply as a user exception, so the client decodes IBaseException rather
			// than a result.
			output = handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(output, x);
			return output;
		}
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return new String[] { "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0" };
	}

	/** 
	 * store each of the operations reachable from this interface in the hash table 
	 */
	public static void _IEventSourceAdmin_init_hash(java.util.HashMap _IEventSourceAdmin_hashtable)
	{
		// Same order as dispatchArgs in _invoke; each Class is resolved the first time it is
		// needed and cached in the static fields.
		Class[] dispatchPrimeTypes = {
			inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass,
			responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass,
			operationsClass == null ? operationsClass = classForName("com.prilenor.one.component.event.admin.idl.IEventSourceAdminOperations") : operationsClass
		};

		try
		{
			// getDeclaredMethod needs an exact match of name and parameters, so changing the
			// handler's signature leaves the operation unmapped.
			_IEventSourceAdmin_hashtable.put("getEventSource", 
				(poaClass == null ? poaClass = classForName("com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA") : poaClass).
					getDeclaredMethod("_getEventSource_static", dispatchPrimeTypes));
		
		}
		catch(java.lang.NoSuchMethodException ire)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

	}

	static java.lang.Class inputStreamClass;
	static java. lang.Class responseHandlerClass;
	static java.lang.Class operationsClass;
	static java.lang.Class poaClass;

	static java.lang.Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException ire)
		{
			// This is not an Exception, so the static block does not catch it and class
			// initialisation fails.
			throw new java.lang.NoClassDefFoundError(ire.getMessage());
		}
	} 
}
