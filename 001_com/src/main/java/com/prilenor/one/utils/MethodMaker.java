package com.prilenor.one.utils;

import com.prilenor.one.common.BaseException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class MethodMaker
{
	private Map methodTable;
	static Class methodMakerClass;
	static Class arrayListClass;
	static Class hashtableClass;
	
	public MethodMaker()
	{
		super();
		this.methodTable = new HashMap();
	}
	
	public MethodMaker(Map table)
	{
		this.methodTable = table;
	}
	
	/**
	 * The cache key is the method name alone; clazz and parms are used only when the name is not
	 * in the table yet.
	 */
	public Method createMethod(String methodName, Class clazz, Class parms[]) throws NoSuchMethodException
	{
		// lookup method in the table using the method name
		Method method = (Method) methodTable.get(methodName); 

		if (method == null)
		{
			// Class.getMethod finds only public methods, inherited ones included, and throws
			// NoSuchMethodException rather than returning null.
			method = clazz.getMethod(methodName, parms);
			if (method != null)
			{
				methodTable.put(methodName, method);
			}
		}
		return method;
	}
	
	public Method getMethod(String methodName)
	{
		return (Method) methodTable.get(methodName);
	}
	
	
	/**
	 * Helper method to setup an array of three elements to pass in when creating
	 * a dynamic method.
	 * 
	 * @param arg1 -- first object
	 * @param arg2 -- second object
	 * @param arg3 -- third object
	 * @return object[] -- array of three objects to pass to the method
	 */
	public static Object[] createObjectArray(Object arg1, Object arg2, Object arg3) {
		Object[] objectArray = new Object[3];
		
		objectArray[0] = arg1;
		objectArray[1] = arg2;
		objectArray[2] = arg3;
		
		return objectArray;
	}
	
	/**
	 * Log an error
	 * 
	 * @param message
	 */
	public static void logError(String message)
	{
	  System.err.println(message);
	}

	/**
	 * Used to call the method in a generic fashion.  The targets may have arguments passed to it but there is no way to
	 * pass back a value.
	 * 
	 * @param method
	 *
	 * @param targetObject
	 *
	 * @param args
	 *
	 * @throws BaseException
	 */
	public static void callMethod(Method method, Object targetObject, Object[] args) throws BaseException
	{
	  try
	  {
	    // A null method is skipped silently, with no call and no error.
	    if (method != null)
	      method.invoke(targetObject, args);
	  } catch (IllegalAccessException iae)
	  {
	    logError("Dynamic Database Method Initialization Failure");
	    iae.printStackTrace();
	    throw new BaseException(iae);

	  } catch (IllegalArgumentException iae)
	  {
	    logError("Dynamic Database Method Initialization Failure");
	    iae.printStackTrace();
	    throw new BaseException(iae);

	  } catch (InvocationTargetException ite)
	  {
	    Throwable invoked = ite.getTargetException();
	    // A BaseException from the target is rethrown as it is; any other failure is wrapped using
	    // only its message.
	    if (invoked instanceof BaseException)
	    {
	      throw (BaseException)invoked;
	    }
	    else
	    {
	      logError(invoked.toString());
	      throw new BaseException(invoked.getMessage());
	    }
	  }
	}
		
	public static void main(String[] args) 
	{
		MethodMaker maker = new MethodMaker();
		try
		{
			// Each Class is looked up once and kept in its static field for later calls.
			Method method = maker.createMethod("testMethod", methodMakerClass == null ? (methodMakerClass = classForName("com.prilenor.one.utils.MethodMaker")) : methodMakerClass, new Class[] {arrayListClass == null ? (arrayListClass = classForName("java.util.ArrayList")) : arrayListClass, hashtableClass == null ? (hashtableClass = classForName("java.util.Hashtable")) : hashtableClass});
			
			Hashtable table = new Hashtable();
			ArrayList map = new ArrayList();
			callMethod(method, maker, new Object[] {map, table});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void testMethod(ArrayList map, Hashtable table)
	{
		System.out.println("Success");
	}
	
	/*
	 * Return the Class for the given name (via a system lookup operation).
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe)
		{
			// Turns the checked lookup failure into an Error, so callers need no throws clause.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
