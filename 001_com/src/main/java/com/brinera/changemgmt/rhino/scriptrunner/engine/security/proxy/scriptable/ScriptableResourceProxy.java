/*
 * Exposes a resource proxy's operations as js_ methods. Each one packs a target method name, its
 * arguments and their declared parameter types into a Request and hands it to the inherited
 * thread's executeRequest, instead of calling the wrapped object directly, then casts the reply to
 * the expected type. Arguments that arrive as plain Object are type-checked first. Anything else,
 * null included, is rejected with an ImpactManagerRuntimeException before any request is built.
 * Failures come back as Exception and are sorted per method: selected library exceptions propagate
 * under their own type and the rest are wrapped in ImpactManagerRuntimeException.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.proxy.ResourceProxy;
import com.brinera.changemgmt.exception.ImpactManagerRuntimeException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.Request;

public class ScriptableResourceProxy extends ScriptableIdentityProxy
{

	public ScriptableResourceProxy(ResourceProxy proxy, ExecutionThread thread)
	{
		super(proxy, thread);
	}

	/**
	 * Returns a fixed string equal to this class's simple name.
	 */
	public String getClassName()
	{
		return "ScriptableResourceProxy";
	}

	public ResourceType js_getResourceType() throws BaseException
	{
		try
		{
			// The empty parameter and type arrays describe the no-argument getResourceType; the
			// cast assumes the thread's reply is that method's result.
			return (ResourceType) thread.executeRequest(new Request(instance,
					"getResourceType", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			// BaseException keeps its checked type for the caller; any other failure, checked or
			// unchecked, becomes an ImpactManagerRuntimeException, so nothing beyond BaseException
			// needs declaring.
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public void js_setPermission(Object o) throws UnauthorizedException,
			BaseException
	{
		Object[] params = null;
		Class<?>[] types = null;

		// Only an ObjectPermission is accepted; null fails instanceof and lands in the else,
		// giving the message "Unknown Parameter Type: null".
		if (o instanceof ObjectPermission)
		{
			params = new Object[] { (ObjectPermission) o };
			// The type array names ObjectPermission.class itself rather than o.getClass(), so a
			// subclass instance is still described by the declared parameter type.
			types = new Class[] { ObjectPermission.class };
		}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + o));

		try
		{
			thread.executeRequest(new Request(instance, "setPermission", params,
					types));
		}
		catch (Exception e)
		{
			// UnauthorizedException is tested first so it surfaces under its own type; other
			// BaseExceptions follow, and everything else is wrapped.
			if (e instanceof UnauthorizedException)
				throw (UnauthorizedException) e;
			else if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}

	}

	public ObjectPermission js_getPermission() throws BaseException
	{
		try
		{
			return (ObjectPermission) thread.executeRequest(new Request(
					instance, "getPermission", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}
	}

	public Boolean js_checkSystemRole(Object o) throws UnauthorizedException,
			BaseException
	{
		Object[] params = null;
		Class<?>[] types = null;

		// Same guard as setPermission but requiring a Uuid; the Boolean result is the thread's
		// reply cast directly.
		if (o instanceof Uuid)
		{
			params = new Object[] { (Uuid) o };
			types = new Class[] { Uuid.class };
		}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + o));

		try
		{
			return (Boolean) thread.executeRequest(new Request(instance,
					"checkSystemRole", params, types));
		}
		catch (Exception e)
		{
			if (e instanceof UnauthorizedException)
				throw (UnauthorizedException) e;
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}

	}

	public Boolean js_checkPermission(Object o) throws UnauthorizedException,
			BaseException
	{
		Object[] params = null;
		Class<?>[] types = null;

		if (o instanceof Uuid)
		{
			params = new Object[] { (Uuid) o };
			types = new Class[] { Uuid.class };
		}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + o));

		try
		{
			return (Boolean) thread.executeRequest(new Request(instance,
					"checkPermission", params, types));
		}
		catch (Exception e)
		{
			if (e instanceof UnauthorizedException)
				throw (UnauthorizedException) e;
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}

	}

	public void js_checkPermissionEx(Object o) throws UnauthorizedException,
			BaseException
	{
		Object[] params = null;
		Class<?>[] types = null;

		if (o instanceof Uuid)
		{
			params = new Object[] { (Uuid) o };
			types = new Class[] { Uuid.class };
		}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + o));

		try
		{
			// No value comes back, so the caller sees only a normal return or an exception.
			thread.executeRequest(new Request(instance, "checkPermissionEx",
					params, types));
		}
		catch (Exception e)
		{
			if (e instanceof UnauthorizedException)
				throw (UnauthorizedException) e;
			if (e instanceof BaseException)
				throw (BaseException) e;
			else
				throw new ImpactManagerRuntimeException(e);
		}

	}

	public Client js_getClient()
	{
		try
		{
			return (Client) thread.executeRequest(new Request(instance,
					"getClient", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			// Every failure here, BaseException included, is wrapped, because the method declares
			// no checked exception.
			throw new ImpactManagerRuntimeException(e);
		}
	}

	public Session js_getSession() throws InvalidStateException
	{
		try
		{
			return (Session) thread.executeRequest(new Request(instance,
					"getSession", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			// Only InvalidStateException passes through as checked; other BaseExceptions are
			// wrapped like any other failure.
			if (e instanceof InvalidStateException)
				throw (InvalidStateException) e;
			
			throw new ImpactManagerRuntimeException(e);
		}
	}

	public IRequestContext js_getSafeIRequestContext()
	{
		try
		{
			return (IRequestContext) thread.executeRequest(new Request(instance,
					"getSafeIRequestContext", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			throw new ImpactManagerRuntimeException(e);
		}
	}

	public IRequestContext js_getIRequestContext()
	{
		try
		{
			Object o = thread.executeRequest(new Request(instance,
					"getIRequestContext", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
			return (IRequestContext)o;
		}
		catch (Exception e)
		{
			throw new ImpactManagerRuntimeException(e);
		}
	}

	public LogWriter js_getLogWriter()
	{
		try
		{
			return (LogWriter) thread.executeRequest(new Request(instance,
					"getLogWriter", ExecutionThread.EMPTY_PARAMS,
					ExecutionThread.EMPTY_PARAM_TYPES));
		}
		catch (Exception e)
		{
			throw new ImpactManagerRuntimeException(e);
		}

	}

	public void js_addResourceBundle(String bundleName)
	{
		try
		{		
			// The bundle name is forwarded as given, including null, with String declared as its
			// type.
			thread.executeRequest(new Request(instance,
					"addResourceBundle", new Object[]{bundleName}, new Class[]{String.class}));
		}
		catch (Exception e)
		{
			throw new ImpactManagerRuntimeException(e);
		}		
	}

	public void js_logAndThrow(Object o) throws BaseException
	{
		// Only an Exception argument is forwarded; whatever failure the thread reports for
		// logAndThrow comes back through the catch below, so a BaseException reaches the caller
		// unchanged.
		if (o instanceof Exception)
			try
			{
				thread.executeRequest(new Request(instance, "logAndThrow",
						new Object[] { (Exception) o },
						new Class[] { Exception.class }));
			}
			catch (Exception e)
			{
				if (e instanceof BaseException)
					throw (BaseException) e;
				else
					throw new ImpactManagerRuntimeException(e);

			}
		else
			throw new ImpactManagerRuntimeException(new Exception(
					"Unknown Parameter Type: " + o));
	}

}
