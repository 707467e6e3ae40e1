/*
 * Creates the usage service's business object from its info and exports it through CORBA. It then
 * records the object, its remote reference and a proxy in the BusinessServiceInstance parent.
 */
package com.prilenor.one.services.mgmt.usage.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.mgmt.usage.idl.IUsageService;
import com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOATie;
import com.prilenor.one.services.mgmt.usage.impl.UsageServiceImpl;
import com.prilenor.one.services.mgmt.usage.info.UsageServiceInfo;
import com.prilenor.one.services.mgmt.usage.proxy.UsageServiceProxy;
import com.prilenor.one.utils.POAFactory;

public class UsageServiceInstance extends BusinessServiceInstance {

  public UsageServiceInstance(UsageServiceInfo serviceInfo) throws BaseException {

    UsageServiceImpl serviceImpl = new UsageServiceImpl(serviceInfo);
    setServiceImpl(serviceImpl);

    // _create has already activated the tie, so _this() on the next line returns a reference to an
    // active object.
    IUsageServicePOATie ilis = IUsageServiceImpl._create(POAFactory.getInstance(), serviceImpl);
    IUsageService iservice = ilis._this();
    setIService(iservice);
    // Set up the serviceProxy in parent class
    setServiceProxy(new UsageServiceProxy(null, iservice));
  }
}
