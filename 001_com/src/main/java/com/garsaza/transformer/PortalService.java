/*
 * Keeps the service and server configuration in static fields and starts a service class by
 * calling its public main method through reflection, after marking startup with a system property.
 * isPortalService reports whether a class implements PortalServiceImpl, loading that interface by
 * name once and caching the Class.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.config.impl.ServerConfig;

import java.lang.reflect.Method;

public class PortalService {

	private static ServiceInfo m_sinfo;
	/**
	 * Boolean.getBoolean reads the system property PortalService.debug once, when the class loads.
	 */
	private static boolean m_debug = Boolean.getBoolean("PortalService.debug");
	
	static ServiceInfo getServiceInfo() {
		return m_sinfo;
	}
	private static ServerConfig m_server_config;
	static ServerConfig	getServerConfig() {
		return m_server_config;
	}


	  /**
	   * initialize sets this system property to "true" before calling main.
	   */
	  static String m_StartServiceToken = "com.prilenor.one.StartServiceToken";

	/**
	 * Only records the configuration. Unlike initialize, it sets no property and starts nothing.
	 */
	public static void setupConfig(ServiceInfo sinfo, ServerConfig serverConfig)
		throws BaseException {

		m_sinfo = sinfo;
		m_server_config = serverConfig;
	}

	public static void initialize(Class serviceClass,
								  ServiceInfo sinfo,
								  ServerConfig serverConfig)
		throws BaseException {

		m_server_config = serverConfig;
		m_sinfo = sinfo;

		if (m_debug)
	            System.out.println("PortalService.initialize() called");

		System.setProperty(m_StartServiceToken, "true");

		// Invoke the main() method
		Method method = null;
		// getMethods lists public methods, including inherited ones. The first one named main is
		// taken, whatever its parameter list.
		Method[] methods = serviceClass.getMethods();
		for (int mth = 0; mth < methods.length; mth++) {
			Method m = methods[mth];
			if (m.getName().equals("main")) {
				method = m;
				break;
			}
		}
		if (method == null) {
				// No main() method defined for service
				System.out.println("Error: No main method in "+serviceClass.getName());
				return;
		}
		// main receives a one-element array holding an empty string. invoke is passed a null
		// target, so the found method must be static.
		String[] args = new String[1];
		args[0] = "";
		Object[] params = { args };
		try {
			if (m_debug)
				System.out.println("PortalService.initialize() calling main method");
			method.invoke(null, params);
		} catch (Throwable t) {
		    t.printStackTrace() ;
		    throw new BaseException(t.getMessage());
		}
	}
	
	// Testing for portal service type
	static Class	portalServiceImplClass;
	public static boolean isPortalService(Class serviceClass){
	    // Resolved on first use and kept in the static field for later calls.
	    if(portalServiceImplClass == null ) {
		    portalServiceImplClass = classForName( 
			    "com.garsaza.transformer.PortalServiceImpl");
	    }
	    return portalServiceImplClass.isAssignableFrom(serviceClass);
	}
	
	static Class classForName(String fullName)  {
	    try {
		    return Class.forName(fullName);
	    } catch (  ClassNotFoundException  e) {
		    // A missing class becomes an unchecked NoClassDefFoundError, so callers such as
		    // isPortalService need not declare it.
		    throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
