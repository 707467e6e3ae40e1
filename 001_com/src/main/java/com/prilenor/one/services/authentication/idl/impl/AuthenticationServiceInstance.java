/*
 * Builds an authentication service and publishes it over CORBA, keeping the implementation, its
 * remote reference and a proxy for that reference in the base business service instance.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.idl.IAuthenticationService;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.authentication.info.AuthenticationServiceInfo;
import com.prilenor.one.services.authentication.proxy.AuthenticationServiceProxy;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.utils.POAFactory;

/**
 * BusinessServiceInstance which represents an Authentication Service.
 */
public class AuthenticationServiceInstance extends BusinessServiceInstance {

  /**
   * Creates the implementation first and stores it, then creates its servant from that same object
   * and wraps the resulting remote reference in a proxy whose first argument is null.
   */
  public AuthenticationServiceInstance(AuthenticationServiceInfo serviceInfo)  throws BaseException {

    AuthenticationServiceImpl _service = new AuthenticationServiceImpl(serviceInfo);
    setServiceImpl(_service);

    // _create activates the service servant and its seven component servants on the default POA;
    // _this() then gives the object reference that is stored and proxied below.
    IAuthenticationService _iService =
       com.prilenor.one.services.authentication.idl.impl.IAuthenticationServiceImpl._create(POAFactory.getInstance(),
                          _service)._this();
    setIService(_iService);
    setServiceProxy(new AuthenticationServiceProxy(null, _iService));
  }
}
