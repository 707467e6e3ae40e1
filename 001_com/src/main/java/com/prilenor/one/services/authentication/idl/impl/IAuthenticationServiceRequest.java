/*
 * Builds request records for authentication IDL calls from a manager instead of a service. Each
 * constructor takes the service and its database manager from baseManager.getService() and tags
 * the request with the authentication-service originator type. They differ in the kind of context
 * and in whether a proxy id is given.
 */
package com.prilenor.one.services.authentication.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.authentication.impl.BaseManagerImpl;
import com.prilenor.one.services.idl.impl.IRequest;

/**
 * Defines information about an Authentication IDL request. This class is a lightly
 * extended form of IRequest.
 * 
 */
public class IAuthenticationServiceRequest extends IRequest {

  public IAuthenticationServiceRequest(String requestName, IRequestContext context, BaseManagerImpl baseManager,
      Log log) {
    super(requestName, context, baseManager.getService(), OriginatorType.AUTHENTICATION_SERVICE, baseManager
        .getService().getDBManager(), log);
  }

  /**
   * For a service request context, where the proxy id is passed in explicitly before the manager.
   */
  public IAuthenticationServiceRequest(String requestName, IServiceRequestContext context, String proxyID,
      BaseManagerImpl baseManager, Log log) {
    super(requestName, context, proxyID, baseManager.getService(), OriginatorType.AUTHENTICATION_SERVICE, baseManager
        .getService().getDBManager(), log);
  }

  /**
   * Same as the first constructor but with an explicit proxy id, which reaches the superclass
   * after the database manager.
   */
  public IAuthenticationServiceRequest(String requestName, IRequestContext context, BaseManagerImpl baseManager,
      String proxyId, Log log) {
    super(requestName, context, baseManager.getService(), OriginatorType.AUTHENTICATION_SERVICE, baseManager
        .getService().getDBManager(), proxyId, log);
  }

}
