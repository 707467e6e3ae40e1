/*
 * Server-side base for IRoleManager servants. The ORB calls _invoke with an operation name, which
 * is looked up in a shared static map of reflective Method objects and run against this servant.
 * The map is filled once, when the class initializes, with this class's four operations plus those
 * registered by IRoleLocatorPOA and IRoleFactoryPOA, so one servant answers all three interfaces.
 * Each static handler reads its arguments from the request stream in order, calls the matching
 * operation on the target, and writes either a normal reply or an IBaseException reply. Subclasses
 * supply the operation bodies.
 */
package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL interface "IRoleManager"
 */

public abstract class IRoleManagerPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IRoleManagerOperations
{
	/**
	 * Maps each operation name to the Method that handles it. The map is shared by all servants of
	 * this class and written only during class initialization.
	 */
	static private final java.util.HashMap _IRoleManager_hashtable=new java.util.HashMap();
	static {
		// Registration order matters only for duplicate names, where a later put replaces the
		// earlier entry. Exceptions thrown while filling the map are printed and swallowed, so the
		// affected names stay absent and _invoke answers them with BAD_OPERATION. An Error, such
		// as the NoClassDefFoundError from loadClass, is not caught here.
		try {
			_IRoleManager_init_hash(_IRoleManager_hashtable);
			IRoleLocatorPOA._IRoleLocator_init_hash(_IRoleManager_hashtable);
			IRoleFactoryPOA._IRoleFactory_init_hash(_IRoleManager_hashtable);
		}
		catch( Exception ex )
		{	ex.printStackTrace();	}
	}

	public IRoleManager _this()
	{
		return IRoleManagerHelper.narrow(_this_object());
	}
	public IRoleManager _this(org.omg.CORBA.ORB orb)
	{
		return IRoleManagerHelper.narrow(_this_object(orb));
	}
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh)
	{
		// The array matches the handler signature (InputStream, ResponseHandler, operations
		// target), with this servant as the target that does the work.
		Object[] _args=new Object[] { _is,rh,this };
		java.lang.reflect.Method mh=(java.lang.reflect.Method)( _IRoleManager_hashtable.get(method) );
		if(mh==null)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		Object _out=null;

		try
		{
			// The handlers are static, so the receiver argument is ignored and the servant is
			// reached through the third argument.
			_out=mh.invoke(this,_args);
		}
		catch(java.lang.reflect.InvocationTargetException ite)
		{
			// Unwraps the handler's exception, so CORBA system exceptions and other runtime
			// exceptions from the implementation reach the ORB as themselves.
			throw(RuntimeException)ite.getTargetException();
		}
		catch(java.lang.IllegalAccessException iae)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return (org.omg.CORBA.portable.OutputStream)_out;
	}
	/**
	 * Reads the context and then the role id, which must match the order the client writes them.
	 * An IBaseException becomes an exception reply, while any other exception propagates out of
	 * _invoke.
	 */
	public static org.omg.CORBA.portable.OutputStream _deleteRole_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.authorization.idl.IRoleManagerOperations _target)
	{
		org.omg.CORBA.portable.OutputStream _out=null;
		// read arguments
		com.prilenor.one.common.idl.IRequestContext context = null;
		context=IRequestContextHelper.read( _is );
		java.lang.String roleId = null;
		roleId=IUuidHelper.read( _is );
		// end read arguments
		try 
		{
			// call the method
			_target.deleteRole( context,roleId );
			// The normal reply is created only after the operation returns, so a failing call
			// never starts one before the exception reply.
			_out=rh.createReply();
			// void return value
			// end call the method
		}
		// write exception
		catch(com.prilenor.one.common.idl.IBaseException brioex)
		{
			_out=rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write( _out,brioex );
		}
		// end write exception
		return _out;
	}
	public static org.omg.CORBA.portable.OutputStream _deleteRoles_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.authorization.idl.IRoleManagerOperations _target)
	{
		org.omg.CORBA.portable.OutputStream _out=null;
		// read arguments
		com.prilenor.one.common.idl.IRequestContext context = null;
		context=IRequestContextHelper.read( _is );
		java.lang.String[] roleId = null;
		roleId=IUuidListHelper.read( _is );
		// end read arguments
		try 
		{
			// call the method
			_target.deleteRoles( context,roleId );
			_out=rh.createReply();
			// void return value
			// end call the method
		}
		// write exception
		catch(com.prilenor.one.common.idl.IBaseException brioex)
		{
			_out=rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write( _out,brioex );
		}
		// end write exception
		return _out;
	}
	public static org.omg.CORBA.portable.OutputStream _updateRole_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.authorization.idl.IRoleManagerOperations _target)
	{
		org.omg.CORBA.portable.OutputStream _out=null;
		// read arguments
		com.prilenor.one.common.idl.IRequestContext context = null;
		context=IRequestContextHelper.read( _is );
		com.prilenor.one.services.authorization.idl.IRoleHolder role = null;
		role=com.prilenor.one.services.authorization.idl.IRoleHolderHelper.read( _is );
		// end read arguments
		try 
		{
			// call the method
			_target.updateRole( context,role );
			_out=rh.createReply();
			// void return value
			// end call the method
		}
		// write exception
		catch(com.prilenor.one.common.idl.IBaseException brioex)
		{
			_out=rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write( _out,brioex );
		}
		// end write exception
		return _out;
	}
	/**
	 * Reads three arguments in this order: context, the activate flag as a boolean, then the role
	 * id list.
	 */
	public static org.omg.CORBA.portable.OutputStream _changeActivation_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.authorization.idl.IRoleManagerOperations _target)
	{
		org.omg.CORBA.portable.OutputStream _out=null;
		// read arguments
		com.prilenor.one.common.idl.IRequestContext context = null;
		context=IRequestContextHelper.read( _is );
		boolean activate = _is.read_boolean();
		java.lang.String[] roleId = null;
		roleId=IUuidListHelper.read( _is );
		// end read arguments
		try 
		{
			// call the method
			_target.changeActivation( context,activate,roleId );
			_out=rh.createReply();
			// void return value
			// end call the method
		}
		// write exception
		catch(com.prilenor.one.common.idl.IBaseException brioex)
		{
			_out=rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write( _out,brioex );
		}
		// end write exception
		return _out;
	}
	
	/**
	 * Lists the repository ids this servant supports, most derived first. The ORB uses them to
	 * answer _is_a for references to this servant.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] object_id )
	{
		return new String[] { "IDL:com/prilenor/one/services/authorization/idl/IRoleManager:1.0","IDL:com/prilenor/one/services/authorization/idl/IRoleLocator:1.0","IDL:com/prilenor/one/services/authorization/idl/IRoleFactory:1.0" };
	}
	
	/**
	 * Adds this interface's four operations to hash, resolving each handler with getDeclaredMethod
	 * against a signature that must match the handler parameters exactly. A mismatch raises
	 * NoSuchMethodException, which is turned into BAD_OPERATION.
	 */
	public static void _IRoleManager_init_hash( java.util.HashMap hash )
	{
		// arguments type
		java.lang.Class[] _signature =	
		{
			(inputStreamClass==null?(inputStreamClass=loadClass("org.omg.CORBA.portable.InputStream")):inputStreamClass) ,
			(responseHandlerClass==null?(responseHandlerClass=loadClass("org.omg.CORBA.portable.ResponseHandler")):responseHandlerClass) ,
			(operationsClass==null?(operationsClass=loadClass("com.prilenor.one.services.authorization.idl.IRoleManagerOperations")):operationsClass)
		};
		// end arguments type
		try { hash.put("deleteRole",(poaClass==null?(poaClass=loadClass("com.prilenor.one.services.authorization.idl.IRoleManagerPOA")):poaClass).getDeclaredMethod("_deleteRole_static",_signature)); } catch(NoSuchMethodException ex) { throw new org.omg.CORBA.BAD_OPERATION(); }
		try { hash.put("deleteRoles",(poaClass==null?(poaClass=loadClass("com.prilenor.one.services.authorization.idl.IRoleManagerPOA")):poaClass).getDeclaredMethod("_deleteRoles_static",_signature)); } catch(NoSuchMethodException ex) { throw new org.omg.CORBA.BAD_OPERATION(); }
		try { hash.put("updateRole",(poaClass==null?(poaClass=loadClass("com.prilenor.one.services.authorization.idl.IRoleManagerPOA")):poaClass).getDeclaredMethod("_updateRole_static",_signature)); } catch(NoSuchMethodException ex) { throw new org.omg.CORBA.BAD_OPERATION(); }
		try { hash.put("changeActivation",(poaClass==null?(poaClass=loadClass("com.prilenor.one.services.authorization.idl.IRoleManagerPOA")):poaClass).getDeclaredMethod("_changeActivation_static",_signature)); } catch(NoSuchMethodException ex) { throw new org.omg.CORBA.BAD_OPERATION(); }
	}

	/**
	 * Class caches for loadClass. These initializers come after the static block in text order, so
	 * they run after it and reset the caches to null; a later call to _IRoleManager_init_hash
	 * loads the classes again.
	 */
	static java.lang.Class inputStreamClass=null;
	static java.lang.Class responseHandlerClass=null;
	static java.lang.Class operationsClass=null;
	static java.lang.Class poaClass=null;

	/**
	 * Converts a missing class into NoClassDefFoundError, which is an Error rather than an
	 * Exception.
	 */
	static java.lang.Class loadClass( java.lang.String className )
	{
		try {
			return java.lang.Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException cnfe) {
			throw new java.lang.NoClassDefFoundError(cnfe.getMessage());	
		}
	}
}
