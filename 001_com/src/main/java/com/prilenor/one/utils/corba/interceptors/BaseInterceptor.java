/*
 * Combines the CORBA client and server request interceptor contracts with an on/off switch and a
 * mode, so one object can be filtered by which side of a call it serves, and can expose extra
 * operations as reflective Method handles.
 */
package com.prilenor.one.utils.corba.interceptors;

import java.lang.reflect.Method;

import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

public interface BaseInterceptor extends ClientRequestInterceptor,
									ServerRequestInterceptor
{
	public boolean isEnabled();

	public boolean isEnabled(InterceptorMode mode);

	public void setEnabled(boolean enabled);

	public void setMode(InterceptorMode mode);

	public InterceptorMode getMode();

	/* Get the actions supported by this interceptor */
	public Method[] getActions();
} // end of interface BaseInterceptor
