/*
 * Bundles the parts that make up one business service: its IDL object, its implementation, its
 * proxy, and its configuration and registration records. Every field starts null and is filled
 * only through setters, and each getter returns whatever was last set, so a caller must set a
 * field before relying on it. The setters for the IDL object and the proxy are protected, so only
 * this package or subclasses can attach them.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

public class BusinessServiceInstance
{
  private IBusinessService iService;
  private BusinessServiceImpl serviceImpl;
  private BusinessServiceProxy serviceProxy;
  private ServiceInfo sInfo;
  private ServerConfig serverConfig;
  private ServiceRegInfo serviceRegInfo;
  private BusinessServiceInfo mBusinessServiceInfo;

  public BusinessServiceInstance()
  {
    iService=null;
    serviceImpl=null;
    serviceProxy=null;
    sInfo=null;
    serverConfig=null;
    serviceRegInfo=null;
    mBusinessServiceInfo=null;
   
  }
  /**
   * Always false here; subclasses can override it to mark a session-manager instance.
   */
  public boolean isSessionManager()
  {
    return false;
  }
  public ServiceInfo getServiceInfo()
  {
    return sInfo;
  }
  public ServerConfig getServerConfig()
  {
    return serverConfig;

  }
  public ServiceRegInfo getServiceRegInfo()
  {
    return serviceRegInfo;

  }
  public void setServiceInfo(ServiceInfo info)
  {
    sInfo=info;
  }
  public void setServerConfig(ServerConfig info)
  {
    serverConfig=info;
  }
  public void setServiceRegInfo(ServiceRegInfo info)
  {
    serviceRegInfo=info;
  }

   protected void setIService(IBusinessService iservice) {
    iService = iservice;
  }
  public IBusinessService getIService()
  {
    return iService;
  }
  

  public void setServiceImpl(BusinessServiceImpl businessserviceimpl) {
    serviceImpl = businessserviceimpl;
  }
  public BusinessServiceImpl getServiceImpl()
  {
    return serviceImpl;

  }
  protected void setServiceProxy(BusinessServiceProxy serviceproxy)
  {
    serviceProxy=serviceproxy;

  }
  public BusinessServiceProxy getServiceProxy()
  {
    return serviceProxy;
  }
  public void setBusinessServiceInfo(BusinessServiceInfo info)
  {
    mBusinessServiceInfo=info;
  }
  public BusinessServiceInfo getBusinessServiceInfo()
  {
    return mBusinessServiceInfo;
  }
  /**
   * setServiceImpl must run first, because serviceImpl is null until then and this call
   * dereferences it; BaseException from the implementation passes straight through.
   */
  public void setClient(ServerClient serverclient)  throws BaseException{
    serviceImpl.setClient(serverclient);
  }

}
