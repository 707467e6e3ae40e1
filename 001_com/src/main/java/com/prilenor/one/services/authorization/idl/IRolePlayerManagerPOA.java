/*
 * Server-side skeleton that turns incoming requests into calls on IRolePlayerManagerOperations.
 * While the class loads, the static initializer fills a map from operation name to one of three
 * static methods. _invoke looks the name up and calls the matching method reflectively with the
 * input stream, the response handler and this servant. Each static method unmarshals its arguments
 * in wire order and calls the servant. It then writes either a normal reply or an IBaseException
 * reply. Subclasses supply the operations themselves.
 */
package com.prilenor.one.services.authorization.idl;

public abstract class IRolePlayerManagerPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,IRolePlayerManagerOperations
{
	/**
	 * Keys are IDL operation names, values are reflective Method objects with the signature
	 * (InputStream, ResponseHandler, IRolePlayerManagerOperations).
	 */
	private static java.util.HashMap _IRolePlayerManager_hashtable;
	static
	{
		try
		{
			_IRolePlayerManager_hashtable = new java.util.HashMap();
			_IRolePlayerManager_init_hash(_IRolePlayerManager_hashtable);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Gets the reference for this servant from the POA machinery and narrows it to the typed
	 * interface.
	 */
	public IRolePlayerManager _this()
	{
		return IRolePlayerManagerHelper.narrow(_this_object());
	}

	public IRolePlayerManager _this(org.omg.CORBA.ORB orb)
	{
		return IRolePlayerManagerHelper.narrow(_this_object(orb));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opname,
																		org.omg.CORBA.portable.InputStream in,
																		org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// The argument order must match argTypes in _IRolePlayerManager_init_hash: input stream,
		// then response handler, then servant.
		java.lang.Object[] args = new java.lang.Object[3];
		java.lang.Object _ob_rslt = null;
		args[0] = in;
		args[1] = rh;
		args[2] = this;
		java.lang.reflect.Method _m = (java.lang.reflect.Method)_IRolePlayerManager_hashtable.get(opname);
		// An operation name missing from the table, such as a misspelled one, is rejected with
		// BAD_OPERATION.
		if (_m == null)
				throw new org.omg.CORBA.BAD_OPERATION();
		try
		{
			// The target methods are static, so reflection ignores the receiver, and the servant
			// reaches them through args[2].
			_ob_rslt = _m.invoke(this,args);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			// Whatever the static method threw is rethrown. Only IBaseException is turned into a
			// reply inside those methods, so anything rethrown here is an unchecked exception.
			throw (java.lang.RuntimeException) e.getTargetException();
		}
		catch (java.lang.IllegalAccessException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		out = (org.omg.CORBA.portable.OutputStream) _ob_rslt;
		return out;
	}

	/**
	 * The arguments are read in the order the client wrote them: request context, then user id. If
	 * that order changes on either side, the stream decodes garbage.
	 */
	public static org.omg.CORBA.portable.OutputStream _getUserRoles_static(org.omg.CORBA.portable.InputStream in,
																								org.omg.CORBA.portable.ResponseHandler rh,
																								IRolePlayerManagerOperations servant)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			com.prilenor.one.common.idl.IRequestContext ctx = 
				IRequestContextHelper.read(in);
			String userIdentifier = IUuidHelper.read(in);
			INamedRoleInfo[] __result = null;
			__result = servant.getUserRoles(ctx,userIdentifier);
			// The reply stream is created only after the servant returns. A failed call therefore
			// never leaves half a normal reply behind.
			out = rh.createReply();
			INamedRoleInfoListHelper.write(out, __result);
		}
		catch (com.prilenor.one.common.idl.IBaseException ne)
		{
			// A declared IBaseException goes back to the caller as a user exception reply, not as
			// a system exception.
			out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,ne);
		}

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream _setUserRoles_static(org.omg.CORBA.portable.InputStream in,
																								org.omg.CORBA.portable.ResponseHandler rh,
																								IRolePlayerManagerOperations servant)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			com.prilenor.one.common.idl.IRequestContext ctx = IRequestContextHelper.read(in);
			java.lang.String userIdentifier = IUuidHelper.read(in);
			java.lang.String[] roleIds = IUuidListHelper.read(in);
			// The role type comes last, as a 16-bit short, after the context, the user id and the
			// role id list.
			short roleType = in.read_short();			
			boolean __result = servant.setUserRoles(ctx, userIdentifier, roleIds, roleType);
			
			out = rh.createReply();
			out.write_boolean(__result);
		}
		catch (com.prilenor.one.common.idl.IBaseException ne)
		{
			out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,ne);
		}

		return out;
	}

	public static org.omg.CORBA.portable.OutputStream _getUserRoleIds_static(org.omg.CORBA.portable.InputStream in,
																								  org.omg.CORBA.portable.ResponseHandler rh,
																								  IRolePlayerManagerOperations servant)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		
		try
		{
			com.prilenor.one.common.idl.IRequestContext ctx = IRequestContextHelper.read(in);
			java.lang.String[] identifiers = IUuidListHelper.read(in);
			// The boolean follows the id list, just as in the getUserRoleIds parameter order.
			boolean groupIdsIncluded = in.read_boolean();
			String[] __result = servant.getUserRoleIds(ctx, identifiers, groupIdsIncluded);
			
			out = rh.createReply();
			IUuidListHelper.write(out, __result);
		}
		catch (com.prilenor.one.common.idl.IBaseException ne)
		{
			out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out,ne);
		}

		return out;
	}
	/**
	 * The single repository id is the same string IRolePlayerManagerHelper.id() returns. The
	 * narrow and _is_a checks depend on the two matching.
	 */
	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa,byte[] objid)
	{
		return new java.lang.String[] {"IDL:com/prilenor/one/services/authorization/idl/IRolePlayerManager:1.0"};

	}

	/**
	 * The Class objects are resolved lazily and cached, so each class name is looked up only once
	 * across the three table entries.
	 */
	static Class inputStreamClass;
	static Class responseHandlerClass;
	static Class operationsClass;
	static Class poaClass;
	/**
	 * Registers the three operations. All three static methods share one parameter list, so a
	 * single argTypes array serves every getDeclaredMethod lookup.
	 */
	public static void _IRolePlayerManager_init_hash(java.util.HashMap ht)
	{
		Class[] argTypes = new Class[]
		{
			(inputStreamClass == null ?
				inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")
				: inputStreamClass),
			(responseHandlerClass == null ?
				responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")
				: responseHandlerClass),
			(operationsClass == null ?
				operationsClass = classForName("com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations")
				: operationsClass)
		};
		try
		{
			ht.put("getUserRoles",
					(poaClass != null? poaClass :
						(poaClass= classForName("com.prilenor.one.services.authorization.idl.IRolePlayerManagerPOA")))
																		.getDeclaredMethod("_getUserRoles_static", argTypes));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION(); /* impossible */
		}
		try
		{
			ht.put("setUserRoles",
					(poaClass != null? poaClass :
						(poaClass= classForName("com.prilenor.one.services.authorization.idl.IRolePlayerManagerPOA")))
																		.getDeclaredMethod("_setUserRoles_static", argTypes));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION(); /* impossible */
		}
		
		try
		{
			ht.put("getUserRoleIds",
					(poaClass != null? poaClass :
						(poaClass= classForName("com.prilenor.one.services.authorization.idl.IRolePlayerManagerPOA")))
																		.getDeclaredMethod("_getUserRoleIds_static", argTypes));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * A missing class is turned into NoClassDefFoundError, an Error rather than a checked
	 * exception, so the callers need no catch for it.
	 */
	static Class classForName(String fully_qualified_class_name)
	{
		try
		{
			return Class.forName(fully_qualified_class_name); 
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
