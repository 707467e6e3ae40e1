/*
 * Gives interceptors a shared base: each starts enabled in CLIENT_SERVER mode, offers no actions
 * and reports a fixed ORB name, while subclasses supply the request hooks.
 */
package com.prilenor.one.utils.corba.interceptors;

import java.lang.reflect.Method;

import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.RequestInfo;

public abstract class BaseInterceptorImpl extends LocalObject
									implements BaseInterceptor
{
	private boolean			enabled			= true;
	private InterceptorMode	mode			= InterceptorMode.CLIENT_SERVER;


	/* Interceptor Methods */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * True only when enabled and either this mode is CLIENT_SERVER or equals the asked mode; a
	 * SERVER interceptor asked about CLIENT gives false.
	 */
	public boolean isEnabled(InterceptorMode mode)
	{
		// compare the mode to the mode for this interceptor
		if (enabled && (this.mode.equals(InterceptorMode.CLIENT_SERVER) ||
		                this.mode.equals(mode)))
			return true;
		else
			return false;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * A null mode is ignored, so getMode never returns null.
	 */
	public void setMode(InterceptorMode mode)
	{
		if (mode != null)
			this.mode = mode;
	}

	public InterceptorMode getMode()
	{
		return mode;
	}

	public Method[] getActions()
	{
		return null;
	}

	@Override
	public String name()
	{
		return "CSOS";
	}

	/**
	 * For operation ping, request id 7 and method send_request, returns "ping(7) - send_request".
	 */
	public String toString(RequestInfo ri, String methodName)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(ri.operation());
		sb.append("(");
		sb.append(ri.request_id());
		sb.append(") - ");
		sb.append(methodName);
		return sb.toString();
	}

} // end of class BaseInterceptorImpl
