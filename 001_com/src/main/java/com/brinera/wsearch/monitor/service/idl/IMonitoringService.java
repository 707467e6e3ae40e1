package com.brinera.wsearch.monitor.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 * Class : IMonitoringService <BR>
 * extends IMonitoringServiceOperations, 
 * com.prilenor.one.services.idl.IBusinessServiceEx 
 */
public interface IMonitoringService 
   extends IMonitoringServiceOperations, 
           IBusinessServiceEx
{
} // interface IMonitoringService
