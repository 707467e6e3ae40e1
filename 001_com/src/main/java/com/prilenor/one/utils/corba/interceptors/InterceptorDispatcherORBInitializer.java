package com.prilenor.one.utils.corba.interceptors;

import org.omg.CORBA.LocalObject;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitializer;

/**
 * Registers the shared InterceptorDispatcher with the ORB; the ORB creates this class by name from
 * the property below.
 */
public class InterceptorDispatcherORBInitializer extends LocalObject
													implements ORBInitializer
	{
	/** The System Property key that needs to be set on both the server and client to enable this
		interceptor when using ORB Portable Interceptors. */
	public static final String INITIALIZATION_PROPERTY = "org.omg.PortableInterceptor.ORBInitializerClass." + InterceptorDispatcherORBInitializer.class.getName();


	/**
	 * A public no-argument constructor is required because the ORB instantiates initializers
	 * reflectively.
	 */
	public InterceptorDispatcherORBInitializer()
		{
		} // end of constructor


	//////////// Begin ORBInitializer Interface

	public void pre_init(ORBInitInfo ii)
		{
    // Interceptors must be added during pre_init.
    register(ii);
		} // end of pre_init


	public void post_init(ORBInitInfo ii)
		{
		} // end of post_init

	//////////// End ORBInitializer Interface


	private void register(ORBInitInfo ii)
		{
		try
			{
			InterceptorDispatcher clientServer = InterceptorDispatcher.getDispatcher();
			ii.add_client_request_interceptor(clientServer);
			ii.add_server_request_interceptor(clientServer);
      System.out.println("InterceptorDispatcher client registered");
			}
		catch (Throwable t)
			{
			// Registration failures are only printed; ORB initialization carries on without the
			// dispatcher.
			System.out.println(new StringBuffer().append("Exception registering InterceptorDispatcher").append(t.getClass().getName()).append(t.getMessage()).toString());
			}
		} // end of method register
	} // end of class InterceptorDispatcherORBInitializer
