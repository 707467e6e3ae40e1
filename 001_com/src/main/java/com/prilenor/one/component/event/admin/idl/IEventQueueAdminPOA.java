/*
 * Dispatches incoming CORBA requests for this admin interface. The ORB calls _invoke with an
 * operation name, and _invoke picks a static handler from a table built once when the class loads.
 * It calls that handler by reflection with the request stream, the reply handler and this servant.
 * The handler calls getEventQueue on the servant, which a subclass or the tie supplies, and
 * marshals either the result or an IBaseException into the reply.
 */
package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.component.event.idl.IEventQueue;

import java.lang.reflect.Method;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

/**
 * Master POA Servant. Defines infrastructure to support remote invocations from corba clients. 
 * Implementation delegates to user provided servant implementation
 */
public abstract class IEventQueueAdminPOA
	extends Servant
	implements InvokeHandler, IEventQueueAdminOperations
{

	/**
	 * Maps each operation name to its static handler Method and is shared by all instances; only
	 * the static block writes it.
	 */
	static private java.util.HashMap _IEventQueueAdmin_hashtable = null;



	static
	{
		try
		{
			_IEventQueueAdmin_hashtable = new java.util.HashMap();
			// Any Exception here is printed, not rethrown, so the class still loads; without the
			// entry every request then fails with BAD_OPERATION in _invoke.
			_IEventQueueAdmin_init_hash(_IEventQueueAdmin_hashtable);
		}
		catch(java.lang.Exception ire)
		{
			ire.printStackTrace();
		}
	}

	/**
	 * Cast servant to the appropriate stub or tie
	 */
	public IEventQueueAdmin _this()
	{
		return IEventQueueAdminHelper.narrow(_this_object());
	}

	public IEventQueueAdmin _this(org.omg.CORBA.ORB orb)
	{
		return IEventQueueAdminHelper.narrow(_this_object(orb));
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

		// The order must match the handler's parameter list; this servant fills the third slot
		// because it implements the operations interface.
		Object[] dispatchArgs = { input, handler, this };
		Method dispatchMethod = (Method)_IEventQueueAdmin_hashtable.get(method);

		if (dispatchMethod == null)
		{
			throw new BAD_OPERATION();
		}

		org.omg.CORBA.portable.OutputStream	output;

		try
		{
			// The handler is static, so invoke ignores the target argument and the servant travels
			// in dispatchArgs instead.
			output = (org.omg.CORBA.portable.OutputStream)dispatchMethod.invoke(this, dispatchArgs);
		}
		catch(java.lang.reflect.InvocationTargetException x)
		{
			// Rethrows the handler's own exception, such as a CORBA system exception, so the ORB
			// sees it instead of the reflection wrapper; IBaseException never gets here because
			// the handler answers it with an exception reply.
			throw (RuntimeException) x.getTargetException();
		}
		catch(IllegalAccessException x)
		{
			throw new BAD_OPERATION();
		}

		return output;
	}

	/**
	 * Unmarshals and dispatches getEventQueue
	 * <pre>
	 * // idl declaration
	 * IEventQueue getEventQueue() raises(IBaseException);
	 * </pre>
	 */
	public static org.omg.CORBA.portable.OutputStream _getEventQueue_static(
		org.omg.CORBA.portable.InputStream input, 
		org.omg.CORBA.portable.ResponseHandler handler, 
		IEventQueueAdminOperations servant)
	{

		IEventQueue result = null;
		try
		{
			// call target object method
			result = servant.getEventQueue();

			// marshall return value etc...
			org.omg.CORBA.portable.OutputStream output;
			output = handler.createReply();
			com.prilenor.one.component.event.idl.IEventQueueHelper.write(output, result);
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
		return new String[] { "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0" };
	}

	/** 
	 * store each of the operations reachable from this interface in the hash table 
	 */
	public static void _IEventQueueAdmin_init_hash(java.util.HashMap _IEventQueueAdmin_hashtable)
	{
		// Parameter types in the same order as dispatchArgs; each Class is looked up once and
		// cached in the static fields below.
		Class[] dispatchPrimeTypes = {
			inputStreamClass == null ? inputStreamClass = classForName("org.omg.CORBA.portable.InputStream") : inputStreamClass,
			responseHandlerClass == null ? responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass,
			operationsClass == null ? operationsClass = classForName("com.prilenor.one.component.event.admin.idl.IEventQueueAdminOperations") : operationsClass
		};

		try
		{
			// Example: the name getEventQueue maps to _getEventQueue_static; getDeclaredMethod
			// needs the name and all three types to match exactly.
			_IEventQueueAdmin_hashtable.put("getEventQueue", 
				(poaClass == null ? poaClass = classForName("com.prilenor.one.component.event.admin.idl.IEventQueueAdminPOA") : poaClass).
					getDeclaredMethod("_getEventQueue_static", dispatchPrimeTypes));
		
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
			// Being an Error, this passes through the static block's catch of Exception, so the
			// class fails to initialise.
			throw new java.lang.NoClassDefFoundError(ire.getMessage());
		}
	} 
}
