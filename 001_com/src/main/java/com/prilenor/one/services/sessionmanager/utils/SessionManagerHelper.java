package com.prilenor.one.services.sessionmanager.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;

/**
 * Static helpers that look up single sign on information through the session manager of a
 * ClientProxy.
 */
public class SessionManagerHelper {

	/**
	   * Retrieve the single sign on credentials for the current request.
	   * @param requestContext Context information for the request.
	   * @return SSOInfo object if single sign on credentials are found,
	   *     otherwise null.
	   * @exception ConnectionException thrown if the connection to the server
	   *     is lost.
	   */
   public static SSOInfo getSingleSignOnInformation(Client requestContext)
                  throws ConnectionException, BaseException {
      // The request context must be a ClientProxy, or this cast throws ClassCastException.
      ClientProxy clientProxy = (ClientProxy)requestContext;
      return clientProxy.getSessionManager().getSingleSignOnInformation(requestContext);
   }

   /**
    * Retrieve the single sign on credentials for the current request.
    * @param clientId the clientId to which this request is associated
    * @return SSOInfo object if single sign on credentials are found,
    *     otherwise null.
    * @exception ConnectionException thrown if the connection to the server
    *     is lost.
    */
   public static SSOInfo getSingleSignOnInformation(Client clientId, String domainHierarchy)
                  throws ConnectionException, BaseException {
      // The client is used only to reach its session manager; the lookup itself is keyed by
      // domainHierarchy alone.
      ClientProxy clientProxy = (ClientProxy)clientId;
      return clientProxy.getSessionManager().getSingleSignOnInformation(domainHierarchy);
   }

   /**
    * Retrieve the single sign on credentials for the BusinessAgent.
    * @param businessService Business service requesting the sign on credentials.
    * @return SSOInfo object if single sign on credentials are found,
    *     otherwise null.
    * @exception ConnectionException thrown if the connection to the server
    *     is lost.
    */
   public static SSOInfo getSingleSignOnInformation(
                     Client requestContext,
                     BusinessServiceImpl businessService)
                  throws ConnectionException, BaseException {
      // Looks up by the service's own configured credential rather than by the caller's context.
      return getSingleSignOnInformation(
         requestContext,
         businessService.getBusinessServiceInfo().getServiceCredential());
   }

   /**
    * Retrieve the single sign on credentials for the specified requestContext.
    * @param requestContext      request context of the caller.
    * @param otherRequestContext specified request context.
    * @return SSOInfo object if single sign on credentials are found,
    *     otherwise null.
    * @exception ConnectionException thrown if the connection to the server
    *     is lost.
    */
   public static SSOInfo getSingleSignOnInformation(
                     Client requestContext,
                     Client otherRequestContext)
                  throws ConnectionException, BaseException {
      // The session manager comes from the other context's proxy, not the caller's, so
      // otherRequestContext must be a ClientProxy.
      ClientProxy clientProxy = (ClientProxy)otherRequestContext;
      return clientProxy.getSessionManager().getSingleSignOnInformation(
         requestContext.getRequestContext(),
         otherRequestContext);
   }

}
