/*
 * Builds the server side of the logging service: a LoggingServiceImpl from the given info, a CORBA
 * tie for it activated in the default POA, and a proxy over the resulting remote reference, each
 * registered with the base instance in that order.
 */
package com.prilenor.one.services.mgmt.logging.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.mgmt.logging.idl.ILoggingService;
import com.prilenor.one.services.mgmt.logging.impl.LoggingServiceImpl;
import com.prilenor.one.services.mgmt.logging.info.LoggingServiceInfo;
import com.prilenor.one.services.mgmt.logging.proxy.LoggingServiceProxy;
import com.prilenor.one.utils.POAFactory;

public class LoggingServiceInstance extends BusinessServiceInstance {
	public LoggingServiceInstance(LoggingServiceInfo serviceInfo) throws BaseException {

		LoggingServiceImpl serviceImpl = new LoggingServiceImpl(serviceInfo);
		setServiceImpl(serviceImpl);

		// _this() turns the activated tie returned by _create into the ILoggingService reference
		// used for the proxy.
		ILoggingService iService = ILoggingServiceImpl._create(POAFactory.getInstance(), serviceImpl)._this();
		setIService(iService);

		LoggingServiceProxy serviceProxy = new LoggingServiceProxy(null, iService);
		setServiceProxy(serviceProxy);
	}
}
