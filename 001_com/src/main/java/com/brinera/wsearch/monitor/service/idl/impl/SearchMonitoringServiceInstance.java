/*
 * Builds a running monitoring service from its configuration: it creates the business
 * implementation, registers it as this instance's implementation, activates its CORBA tie, and
 * publishes both the remote reference and a proxy that wraps it.
 */
package com.brinera.wsearch.monitor.service.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.utils.POAFactory;
import com.brinera.wsearch.monitor.service.idl.IMonitoringService;
import com.brinera.wsearch.monitor.service.idl.IMonitoringServicePOATie;
import com.brinera.wsearch.monitor.service.impl.SearchMonitoringServiceImpl;
import com.brinera.wsearch.monitor.service.info.SearchMonitoringServiceInfo;
import com.brinera.wsearch.monitor.service.proxy.SearchMonitoringServiceProxy;

public class SearchMonitoringServiceInstance extends BusinessServiceInstance
{
  /**
   * SearchMonitoringServiceInstance constructor.
   *
   * @param serviceInfo    the service info instance
   */
  public SearchMonitoringServiceInstance(SearchMonitoringServiceInfo serviceInfo) throws BaseException
  {
    SearchMonitoringServiceImpl serviceImpl = new SearchMonitoringServiceImpl(serviceInfo);
    setServiceImpl(serviceImpl);

    IMonitoringServicePOATie monitoringServiceTieI =
              ISearchMonitoringServiceImpl._create(POAFactory.getInstance(),
                                                      serviceImpl);

    // The reference from _this() is shared by setIService and the proxy, so both address the same
    // activated servant.
    IMonitoringService iSearchMonitoringService = monitoringServiceTieI._this();
    setIService(iSearchMonitoringService);
    setServiceProxy(new SearchMonitoringServiceProxy(null, iSearchMonitoringService));
  }
}
