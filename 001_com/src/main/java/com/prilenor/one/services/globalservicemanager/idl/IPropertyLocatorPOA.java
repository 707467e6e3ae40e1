package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.property.idl.IPropertyDefinition;
import com.prilenor.one.component.property.idl.IPropertyType;
import com.prilenor.one.component.property.idl.IPropertyValidator;
import com.prilenor.one.component.property.idl.IPropertyValue;

/**
 * Skeleton for IPropertyLocator. _invoke looks up the operation name in a static table and
 * reflectively calls the matching static _X_static method, passing the request stream, the
 * response handler and this servant as the target.
 */
public abstract class IPropertyLocatorPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IPropertyLocatorOperations
{

	public IPropertyLocator _this()
	{
		return IPropertyLocatorHelper.narrow(_this_object());
	}

	public IPropertyLocator _this(org.omg.CORBA.ORB orb)
	{
		return IPropertyLocatorHelper.narrow(_this_object(orb));
	}

	/**
	 * Maps each operation name to its static dispatch Method. It is filled once, during class
	 * initialization, and only read afterwards.
	 */
	private static java.util.HashMap _IPropertyLocator_hashtable;
	static
	{
		try
		{
			_IPropertyLocator_hashtable = new java.util.HashMap();
			_IPropertyLocator_init_hash(_IPropertyLocator_hashtable);
		}
		catch (Exception ex)
		{
			// A failure while filling is printed and not rethrown, so the table keeps only the
			// entries added before the failure. Dispatch to any missing name raises BAD_OPERATION.
			ex.printStackTrace();
		}
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String methodName,
		org.omg.CORBA.portable.InputStream inStream,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		// The order must match _parameterTypes in _IPropertyLocator_init_hash: input stream,
		// response handler, operations target.
		Object parameters[] = { inStream, handler, this };
		Object result = null;

		java.lang.reflect.Method method =
			(java.lang.reflect.Method) _IPropertyLocator_hashtable.get(methodName);

		// An operation name not in the table is answered with BAD_OPERATION.
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		try
		{
			// The dispatch methods are static, so the receiver is ignored. The servant reaches
			// them as the third parameter.
			result = method.invoke(this, parameters);
		}
		catch (java.lang.reflect.InvocationTargetException exception)
		{
			// Rethrows the exception raised inside the dispatch method, not the reflection wrapper
			// around it.
			throw (RuntimeException) exception.getTargetException();
		}
		catch (IllegalAccessException exception)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		return (org.omg.CORBA.portable.OutputStream) result;
	}

	public static org.omg.CORBA.portable.OutputStream _getProperties_static(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler,
		IPropertyLocatorOperations target)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try
		{
			// Arguments are read in their declared order before the target runs. The reply is
			// created only after the target returns, so a thrown IBaseException produces just an
			// exception reply.
			IGSMPropertyManagerInfo manager = IGSMPropertyManagerInfoHelper.read(in);
			IPropertyValue[] _result = target.getProperties(manager);
			out = handler.createReply();
			IPropertyValueListHelper.write(out, _result);
		}
		catch (IBaseException ex)
		{
			out = handler.createExceptionReply();
			IBaseExceptionHelper.write(out, ex);
		}

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream _secureGetProperties_static(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler,
		IPropertyLocatorOperations target)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try
		{
			// Wire order is context first, then manager. Reading them in a different order would
			// misparse the request.
			IServiceRequestContext context = IServiceRequestContextHelper.read(in);
			IGSMPropertyManagerInfo manager = IGSMPropertyManagerInfoHelper.read(in);
			IPropertyValue[] _result = target.secureGetProperties(context, manager);
			out = handler.createReply();
			IPropertyValueListHelper.write(out, _result);
		}
		catch (IBaseException ex)
		{
			out = handler.createExceptionReply();
			IBaseExceptionHelper.write(out, ex);
		}

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream _getPropertyValidators_static(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler,
		IPropertyLocatorOperations target)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try
		{
			// The operation takes no arguments, so nothing is read from the input stream.
			IPropertyValidator[] _result = target.getPropertyValidators();
			out = handler.createReply();
			IPropertyValidatorListHelper.write(out, _result);
		}
		catch (IBaseException ex)
		{
			out = handler.createExceptionReply();
			IBaseExceptionHelper.write(out, ex);
		}

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream _getPropertyDefinitions_static(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler,
		IPropertyLocatorOperations target)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try
		{
			IPropertyDefinition[] _result = target.getPropertyDefinitions();
			out = handler.createReply();
			IPropertyDefinitionListHelper.write(out, _result);
		}
		catch (IBaseException ex)
		{
			out = handler.createExceptionReply();
			IBaseExceptionHelper.write(out, ex);
		}

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream _getPropertyType_static(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler,
		IPropertyLocatorOperations target)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try
		{
			IPropertyType[] _result = target.getPropertyType();
			out = handler.createReply();
			IPropertyTypeListHelper.write(out, _result);
		}
		catch (IBaseException ex)
		{
			out = handler.createExceptionReply();
			IBaseExceptionHelper.write(out, ex);
		}

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream _updatePropertyValues_static(
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler,
		IPropertyLocatorOperations target)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		try
		{
			IRequestContext context = IRequestContextHelper.read(in);
			IGSMPropertyManagerInfo manager = IGSMPropertyManagerInfoHelper.read(in);
			// All three arguments must be read before the update is called.
			IPropertyValue[] properties = IPropertyValueListHelper.read(in);
			target.updatePropertyValues(context, manager, properties);
			// The operation returns nothing, so on success the reply carries no body.
			out = handler.createReply();
		}
		catch (IBaseException ex)
		{
			out = handler.createExceptionReply();
			IBaseExceptionHelper.write(out, ex);
		}

		return out;
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// The only repository ID this servant reports.
		return new String[] { "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyLocator:1.0" };
	}

	// maps each operation name to its static dispatch method
	public static void _IPropertyLocator_init_hash(java.util.HashMap hashtable)
	{
		// Each Class is loaded on its first use and cached in its static field. A missing class
		// becomes NoClassDefFoundError.
		final Class _servantClass = servantClass != null ? servantClass : (servantClass = loadClass(servantClassName));
		final Class _operationsClass = 
			operationsClass != null ? operationsClass : (operationsClass = loadClass(operationsClassName));
		final Class _inputStreamClass =
			inputStreamClass != null ? inputStreamClass : (inputStreamClass = loadClass(inputStreamClassName));
		final Class _responseHandlerClass =
			responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = loadClass(responseHandlerClassName));

		// Every dispatch method must declare exactly these three parameter types, in this order.
		// Otherwise getDeclaredMethod throws NoSuchMethodException.
		final Class _parameterTypes[] = {_inputStreamClass, _responseHandlerClass, _operationsClass };

		try
		{
			hashtable.put("getProperties", _servantClass.getDeclaredMethod("_getProperties_static", _parameterTypes));
		}
		catch (NoSuchMethodException ex)
		{
			// Stops filling the table at this entry, so the remaining operation names stay
			// unmapped.
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			hashtable.put("secureGetProperties", _servantClass.getDeclaredMethod("_secureGetProperties_static", _parameterTypes));
		}
		catch (NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			hashtable.put("getPropertyValidators", _servantClass.getDeclaredMethod("_getPropertyValidators_static", _parameterTypes));
		}
		catch (NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			hashtable.put("getPropertyDefinitions", _servantClass.getDeclaredMethod("_getPropertyDefinitions_static", _parameterTypes));
		}
		catch (NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			hashtable.put("getPropertyType", _servantClass.getDeclaredMethod("_getPropertyType_static", _parameterTypes));
		}
		catch (NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			hashtable.put("updatePropertyValues", _servantClass.getDeclaredMethod("_updatePropertyValues_static", _parameterTypes));
		}
		catch (NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	// class names for loadClass()
	private final static String servantClassName = "com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorPOA";
	/**
	 * These names must match the real classes, or loadClass fails.
	 */
	private final static String operationsClassName = "com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorOperations";
	private final static String inputStreamClassName = "org.omg.CORBA.portable.InputStream";
	private final static String responseHandlerClassName = "org.omg.CORBA.portable.ResponseHandler";

	// lazily loaded classes
	private static Class servantClass = null;
	private static Class operationsClass = null;
	private static Class inputStreamClass = null;
	private static Class responseHandlerClass = null;

	// loads a class by name
	static Class loadClass(String name)
	{
		try
		{
			// Class.forName resolves the name with the class loader of this class.
			return Class.forName(name);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
