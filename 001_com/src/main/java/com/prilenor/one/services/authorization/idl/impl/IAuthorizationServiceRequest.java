package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;

/**
 * Corba request in the Authorization service.
 */
public class IAuthorizationServiceRequest
     extends IRequest {

    /**
     * Create an request
     *
     * @param operation   correba operation name
     * @param context     correba request context 
     * @param service     authorization service  
     */
    public IAuthorizationServiceRequest(String operation, IRequestContext context,
                                     AuthorizationServiceImpl service, 
                                     Log log) {
                                     
        // Every constructor fixes the originator to the authorization service and passes null in
        // the argument after it; only the operation name, contexts, log text and log vary.
        super (operation, context, service, OriginatorType.AUTHORIZATION_SERVICE, null, log);
    }

    /**
     * Create an request
     *
     * @param operation   correba operation name
     * @param user        correba request context
     * @param login       correba request context
     * @param service     authorization service
     */
    public IAuthorizationServiceRequest(String operation, IRequestContext user,
                                     IRequestContext login, AuthorizationServiceImpl service,
                                     Log log)                                  {
                      
        // The user and login contexts are passed on separately, user first, then login.
        super(operation, user, login, service, OriginatorType.AUTHORIZATION_SERVICE, null, log);
    }

    /**
     * Create an request
     *
     * @param operation   correba operation name
     * @param context     correba request context 
     * @param service     authorization service  
     * @param logInfo     corba get state -- log information
     */
    public IAuthorizationServiceRequest(String operation, IRequestContext context,
                                     AuthorizationServiceImpl service, String logInfo,
                                     Log log) {

        // logInfo is forwarded after the null argument as extra text for the log.
        super (operation, context, service, OriginatorType.AUTHORIZATION_SERVICE, 
               null, logInfo, log);
    }

    /**
     * Create an request
     *
     * @param operation   correba operation name
     * @param user        correba request context 
     * @param login       correba login request context 
     * @param service     authorization service  
     * @param logInfo     corba get state -- log information
     */
    public IAuthorizationServiceRequest(String operation, IRequestContext user,
                                     IRequestContext login, AuthorizationServiceImpl service,
                                     String logInfo,
                                     Log log) {

        // Combines the separate user and login contexts with the extra logInfo text.
        super(operation, user, login, service, OriginatorType.AUTHORIZATION_SERVICE, 
              null, logInfo, log);
    }

}
