/*
 * Configuration descriptor for the logging business service that names ODLServiceProxy as the
 * class used to reach it.
 */
package com.prilenor.one.services.mgmt.logging.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.mgmt.logging.proxy.ODLServiceProxy;

public class ODLServiceInfo extends BusinessServiceInfo
{
  public ODLServiceInfo()
  {
    super();
    // Each constructor passes its argument to the base class and then calls initialize, so the
    // proxy class is set however the object is built.
    initialize();
  }

  public ODLServiceInfo(Uuid uuid)
  {
    super(uuid);
    initialize();
  }

  public ODLServiceInfo(FederatedName name)
  {
    super(name);
    initialize();
  }

  public ODLServiceInfo(FederatedName name, String description)
  {
    super(name, description);
    initialize();
  }

  public ODLServiceInfo(ServiceInfo info)
  {
    super(info);
    initialize();
  }

  private void initialize()
  {
    setProxyClass(ODLServiceProxy.class);
  }
}
