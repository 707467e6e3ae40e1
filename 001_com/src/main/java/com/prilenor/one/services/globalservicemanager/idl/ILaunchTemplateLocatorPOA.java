/*
 * Server-side dispatcher for ILaunchTemplateLocator. The operation name of an incoming request is
 * looked up in a static map of reflective Method objects. The matching static method reads the
 * arguments, calls the operation on the servant and writes the reply. The static initializer fills
 * the map once through _ILaunchTemplateLocator_init_hash, which resolves each dispatch method by
 * name and by a shared three-parameter signature and caches the Class objects in static fields. An
 * IBaseException from the operation becomes an exception reply, while other exceptions propagate
 * out of _invoke.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 *	Generated from IDL interface <i>ILaunchTemplateLocator</i>.
 */

public abstract class ILaunchTemplateLocatorPOA 
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, ILaunchTemplateLocatorOperations
{

/* operation name -> static dispatch method */
private static HashMap _ILaunchTemplateLocator_hashtable;
/**
 * Class objects filled on demand by _ILaunchTemplateLocator_init_hash through loadClass; each is
 * null until then.
 */
static java.lang.Class inputStreamClass;
static java.lang.Class responseHandlerClass;
static java.lang.Class operationsClass;
static java.lang.Class poaClass;

/** Default constructor. */
public ILaunchTemplateLocatorPOA ()
{
}

/**
 * narrow turns the object reference for this servant into a typed ILaunchTemplateLocator.
 */
public ILaunchTemplateLocator _this ()
{
	return ILaunchTemplateLocatorHelper.narrow (super._this_object ());
}
public ILaunchTemplateLocator _this (org.omg.CORBA.ORB orb)
{
	return ILaunchTemplateLocatorHelper.narrow (_this_object (orb));
}
static {
	// An Exception raised while building the map is printed and class initialization goes on. Any
	// operation left unregistered then fails in _invoke with BAD_OPERATION.
	try {
		_ILaunchTemplateLocator_hashtable = new HashMap ();
	    _ILaunchTemplateLocator_init_hash (_ILaunchTemplateLocator_hashtable);

	}
	catch (Exception err) {
		err.printStackTrace ();
	}

}

public OutputStream _invoke (String method,InputStream in,ResponseHandler handler)
{
	// The order must match the dispatch methods' parameters (InputStream, ResponseHandler,
	// operations target), and this servant is passed as the target.
	Object[] args = new Object[]{ in, handler, this };

	Method inVokeMethod;

	// An operation name that is not in the map, such as a misspelled one, ends in BAD_OPERATION.
	inVokeMethod = (Method) _ILaunchTemplateLocator_hashtable.get ( method );

	if	(inVokeMethod==null) {

		throw new BAD_OPERATION ();
	}

	Object retobject =null;
	try {
		// The dispatch methods are static, so invoke ignores the receiver, and the servant reaches
		// them through args instead.
		retobject = inVokeMethod.invoke ( this, args );
	} catch (InvocationTargetException ite) {
		// Unwraps the exception thrown inside the dispatch method so it is rethrown itself rather
		// than wrapped in InvocationTargetException.
		java.lang.Throwable t = ite.getTargetException ();

		throw (RuntimeException)t;
	} catch (IllegalAccessException e) {
		throw new BAD_OPERATION();
	}

	return (OutputStream)retobject;
}


/**
 * Reads the template name argument, calls getLaunchTemplateByName on target, and only then creates
 * a normal reply holding the result. If the call throws IBaseException, no normal reply is created
 * and the exception is written into an exception reply instead.
 */
public static OutputStream _getLaunchTemplateByName_static(InputStream input, ResponseHandler rh, ILaunchTemplateLocatorOperations target)

{
 	Object retobj = null;
		try {
			java.lang.String tmpTemplateName;
			tmpTemplateName= ILaunchTemplateNameHelper.read(input);

			ILaunchTemplateInfo resulting=target.getLaunchTemplateByName(tmpTemplateName);


			OutputStream res=rh.createReply();
			ILaunchTemplateInfoHelper.write(res,resulting);
			return res;

		} catch (com.prilenor.one.common.idl.IBaseException ex) {

			OutputStream res = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(res,ex);
			return res;

		}



}	


/**
 * There are no arguments to read. The string array result is written with
 * ILaunchTemplateNameListHelper, or an IBaseException is written into an exception reply.
 */
public static OutputStream _listLaunchTemplatesByName_static(InputStream input, ResponseHandler rh, ILaunchTemplateLocatorOperations target)

{
 	Object retobj = null;
		try {


			java.lang.String[] resulting=target.listLaunchTemplatesByName();


			OutputStream res=rh.createReply();
			ILaunchTemplateNameListHelper.write(res,resulting);
			return res;

		} catch (com.prilenor.one.common.idl.IBaseException ex) {

			OutputStream res = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(res,ex);
			return res;

		}



}	


/**
 * Reports the single repository ID this servant supports, whatever POA or object id is passed in.
 */
public java.lang.String[] _all_interfaces (org.omg.PortableServer.POA poa,byte[] objectId)
{

	return new String[]	{
		"IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0"
	};

}


/**
 * Maps each operation name to its static dispatch method, found by name with parameter types
 * InputStream, ResponseHandler and ILaunchTemplateLocatorOperations. A dispatch method that is
 * renamed or given another signature makes getDeclaredMethod throw NoSuchMethodException, which
 * becomes BAD_OPERATION.
 */
public static void _ILaunchTemplateLocator_init_hash (HashMap _hash)
{
	java.lang.Class[] inputTypes =
	{
		inputStreamClass == null ? ( inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream") ) : inputStreamClass,
		responseHandlerClass == null ? ( responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler") ) : responseHandlerClass,
		operationsClass == null ? ( operationsClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorOperations") ) : operationsClass,
	};

	try
	{
		_hash.put (
			"getLaunchTemplateByName",
			(poaClass == null ? ( poaClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorPOA" ) ) : poaClass)
		.getDeclaredMethod("_getLaunchTemplateByName_static", inputTypes)
		);
	}
	catch (NoSuchMethodException e)
	{
		throw new BAD_OPERATION ();
	}

	try
	{
		_hash.put (
			"listLaunchTemplatesByName",
			(poaClass == null ? ( poaClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorPOA" ) ) : poaClass)
		.getDeclaredMethod("_listLaunchTemplatesByName_static", inputTypes)
		);
	}
	catch (NoSuchMethodException e)
	{
		throw new BAD_OPERATION ();
	}

}

/**
 * A failed Class.forName becomes NoClassDefFoundError. That is an Error, so it escapes the catch
 * of Exception in the static initializer.
 */
static java.lang.Class loadClass(String className)
{
 try {
  return Class.forName(className);
 }
 catch(ClassNotFoundException e) {
  throw new NoClassDefFoundError(e.getMessage());
 }
 
}
}
