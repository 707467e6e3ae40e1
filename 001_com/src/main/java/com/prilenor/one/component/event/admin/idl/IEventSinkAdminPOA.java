/*
 * Serves remote getEventSink calls. _invoke looks the operation name up in a static table built
 * once at class load and calls the static handler by reflection with the request stream, the reply
 * handler and this servant. The handler asks the servant, from a subclass or the tie, for the
 * event sink and writes that reference or an IBaseException into the reply.
 */
package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.component.event.idl.IEventSink;

import java.lang.reflect.Method;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

/**
 * Master POA Servant. Defines infrastructure to support remote invocations from corba clients. 
 * Implementation delegates to user provided servant implementation
 */
public abstract class IEventSinkAdminPOA
	extends Servant
	implements InvokeHandler, IEventSinkAdminOperations
{

	/**
	 * Shared by every instance; the static block is its only writer.
	 */
	static private java.util.HashMap _IEventSinkAdmin_hashtable = null;



	static
	{
		try
		{
			_IEventSinkAdmin_hashtable = new java.util.HashMap();
			// If this throws an Exception it is only printed, which leaves the table without
			// getEventSink, so each later request gets BAD_OPERATION.
			_IEventSinkAdmin_init_hash(_IEventSinkAdmin_hashtable);
		}
		catch(java.lang.Exception ire)
		{
			ire.printStackTrace();
		}
	}

	/**
	 * Cast servant to the appropriate stub or tie
	 */
	public IEventSinkAdmin _this()
	{
		return IEventSinkAdminHelper.narrow(_this_object());
	}

	public IEventSinkAdmin _this(org.omg.CORBA.ORB orb)
	{
		return IEventSinkAdminHelper.narrow(_this_object(orb));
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

		// The three entries line up with the handler's parameters; passing this works because the
		// servant implements the operations interface.
		Object[] dispatchArgs = { input, handler, this };
		Method dispatchMethod = (Method)_IEventSinkAdmin_hashtable.get(method);

		if (dispatchMethod == null)
		{
			throw new BAD_OPERATION();
		}

		org.omg.CORBA.portable.OutputStream	output;

		try
		{
			// Since the handler is static, the first invoke argument is ignored.
			output = (org.omg.CORBA.portable.OutputStream)dispatchMethod.invoke(this, dispatchArgs);
		}
		catch(java.lang.reflect.InvocationTargetException x)
		{
			// Unwraps the handler's exception so runtime exceptions, such as CORBA system
			// exceptions, reach the ORB as themselves; the handler already turns IBaseException
			// into an exception reply.
			throw (RuntimeException) x.getTargetException();
		}
		catch(IllegalAccessException x)
		{
			throw new BAD_OPERATION();
		}

		return output;
	}

	/**
	 * Unmarshals and dispatches getEventSink
	 * <pre>
	 * // idl declaration
	 * IEventSink getEventSink() raises(IBaseException);
	 * </pre>
	 */
	public static org.omg.CORBA.portable.OutputStream _getEventSink_static(
		org.omg.CORBA.portable.InputStream input, 
		org.omg.CORBA.portable.ResponseHandler handler, 
		IEventSinkAdminOperations servant)
	{

		IEventSink result = null;
		try
		{
			// call target object method
			result = servant.getEventSink();

			// marshall return value etc...
			org.omg.CORBA.portable.OutputStream output;
			output = handler.createReply();
			// Writes the returned sink as an object reference into the normal reply.
			com.prilenor.one.component.event.idl.IEventSinkHelper.write(output, result);
			return output;
		}
		catch(com.prilenor.one.common.idl.IBaseException x)
		{
			// marshal  exception back to client
			org.omg.CORBA.portable.OutputStream output;
			output = handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(output, x);
			return output;
		}
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return new String[] { "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0" };
	}

	/** 
	 * store each of the operations reachable from this interface in the hash table 
	 */
	public static void _IEventSinkAdmin_init_hash(java.util.HashMap _IEventSinkAdmin_hashtable)
	{
		// Built in the order input stream, reply handler, operations, matching dispatchArgs; each
		// Class is resolved once and then reused from the static fields.
		Class[] dispatchPrimeTypes = {
			inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass,
			responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass,
			operationsClass == null ? operationsClass = classForName("com.prilenor.one.component.event.admin.idl.IEventSinkAdminOperations") : operationsClass
		};

		try
		{
			_IEventSinkAdmin_hashtable.put("getEventSink", 
				(poaClass == null ? poaClass = classForName("com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA") : poaClass).
					getDeclaredMethod("_getEventSink_static", dispatchPrimeTypes));
		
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
			// Being an Error, this is not caught by the static block, so a missing class makes
			// initialisation of this servant class fail.
			throw new java.lang.NoClassDefFoundError(ire.getMessage());
		}
	} 
}
