/*
 * Request tracker for analytic bridge operations. It only forwards the operation name, context,
 * impl and log to IRequest, tags the request with the ANALYTIC_BRIDGE_SERVICE originator, and
 * passes null for the remaining argument.
 */
package com.prilenor.one.services.analyticbridge.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.analyticbridge.impl.AnalyticBridgeServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;

/**
 * The IAnalyticBridgeServiceRequest class tracks and processes CORBA operation
 * calls on behalf of a AnalyticBridgeServiceImpl.
 * 
 */
public class IAnalyticBridgeServiceRequest extends IRequest {
	/**
	 * Constructor.
	 * 
	 * @param operation
	 * @param context
	 * @param analyticBridgeServiceImpl
	 * @param log
	 */
	public IAnalyticBridgeServiceRequest(String operation,
			IRequestContext context, AnalyticBridgeServiceImpl analyticBridgeServiceImpl,
			Log log) {
		super(operation, context, analyticBridgeServiceImpl,
				OriginatorType.ANALYTIC_BRIDGE_SERVICE, null, log);
	}

}
