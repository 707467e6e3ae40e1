package com.brinera.changemgmt.harvester.service.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.utils.POAFactory;
import com.brinera.changemgmt.harvester.service.idl.IHarvesterService;
import com.brinera.changemgmt.harvester.service.idl.IHarvesterServicePOATie;
import com.brinera.changemgmt.harvester.service.impl.HarvesterServiceImpl;
import com.brinera.changemgmt.harvester.service.info.HarvesterServiceInfo;
import com.brinera.changemgmt.harvester.service.proxy.HarvesterServiceProxy;

/**
 * This class contains the "factory" method for the harvester service.
 */
public class HarvesterServiceInstance extends BusinessServiceInstance {
  /**
   * Constructor.
   * @param info the service info object for this service
   */
  public HarvesterServiceInstance(HarvesterServiceInfo info) throws BaseException {
      // create the service implementation
    HarvesterServiceImpl service = new HarvesterServiceImpl(info);
    // The implementation is registered first; the tie and the service object below both wrap this
    // same instance.
    setServiceImpl(service);
    
    // create the BusinessService implementation
    IHarvesterServicePOATie serviceImpl = IHarvesterServiceImpl._create(POAFactory.getInstance(), service);
   
    // create and activate the service object
    IHarvesterService iservice = serviceImpl._this();
    // The same IDL reference is stored here and handed to the proxy below, so both address one
    // activated object.
    setIService(iservice);
    
    // create the proxy for this service
    setServiceProxy(new HarvesterServiceProxy(null, iservice));
  }
}
