/*
 * Client-side reference type joining the bridge operations with the base business service.
 */
package com.prilenor.one.services.analyticbridge.idl;

import com.prilenor.one.services.idl.IBusinessService;

public interface IAnalyticBridgeService extends IAnalyticBridgeServiceOperations, IBusinessService
{
} // interface IAnalyticBridgeService
