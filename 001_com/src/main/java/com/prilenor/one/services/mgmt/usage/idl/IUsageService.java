package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService;

/**
	 *Interface for the Usage Tracking Service
	 */
public interface IUsageService extends IUsageServiceOperations, ILog4jService {
}
