package com.prilenor.one.services.sessionmanager.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.sessionmanager.idl.ISessionManager;
import com.prilenor.one.services.sessionmanager.impl.SessionManagerImpl;
import com.prilenor.one.services.sessionmanager.info.SessionManagerInfo;
import com.prilenor.one.services.sessionmanager.proxy.SessionManagerProxy;
import com.prilenor.one.utils.POAFactory;

/**
 * Implements an instance of a session manager service, the IDL service interface and its proxy.
 * Once an instance of the service is created, it then continues to hold an instance
 * of IDL service implementation and proxy.
 * 
 */
public class SessionManagerInstance extends BusinessServiceInstance {
	/**
	 * The implementation is built first, because the IDL tie and the proxy both depend on it.
	 */
	public SessionManagerInstance(SessionManagerInfo sysInfo) throws BaseException {
	    SessionManagerImpl smImpl = new SessionManagerImpl(sysInfo);
	    setServiceImpl(smImpl);

	    // _create activates the tie, and _this() turns it into the object reference that is stored
	    // and handed to the proxy.
	    ISessionManager serviceIf = ISessionManagerImpl._create(POAFactory.getInstance(), smImpl)._this();
	    setIService(serviceIf);

	    // The proxy wraps the IDL reference, with null as its first argument.
	    SessionManagerProxy smProxy = new SessionManagerProxy(null, serviceIf);
	    setServiceProxy(smProxy);
	}
		
	/**
	 * Always true, marking this instance as the session manager service.
	 */
	public boolean isSessionManager(){
		return true;
	}	
}
