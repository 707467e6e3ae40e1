package com.prilenor.one.services.analyticbridge.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeService;
import com.prilenor.one.services.analyticbridge.impl.AnalyticBridgeServiceImpl;
import com.prilenor.one.services.analyticbridge.proxy.AnalyticBridgeServiceProxy;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.utils.POAFactory;

/**
 * This is the corba interface wrapper for AnalyticBridgeService (IAnalyticBridgeService).
 * It is used to instantiate an AnalyticBridgeServiceImpl and activate its corba servant.
 * 
 */
public class AnalyticBridgeServiceInstance extends BusinessServiceInstance {

	/**
	 * Constructor.
	 * 
	 * @param info
	 * @throws BaseException
	 */
	public AnalyticBridgeServiceInstance(BusinessServiceInfo info)
			throws BaseException {
		// Create AnalyticBridgeServiceImpl object
		AnalyticBridgeServiceImpl analyticBridgeServiceImpl = new AnalyticBridgeServiceImpl(
				info);
		// Set impl in Instance
		this.setServiceImpl(analyticBridgeServiceImpl);
		// Create its side of CORBA relationship
        IAnalyticBridgeService analyticBridgeService = IAnalyticBridgeServiceImpl
				._create(POAFactory.getInstance(), analyticBridgeServiceImpl)._this();
		// Save it in Instance
		this.setIService(analyticBridgeService);
		// Create AnalyticBridgeServiceProxy
		AnalyticBridgeServiceProxy analyticBridgeServiceProxy = new AnalyticBridgeServiceProxy(
				null, analyticBridgeService);
		// Save it in Instance
		this.setServiceProxy(analyticBridgeServiceProxy);
	}
}
