package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.idl.IFullAuthorizationService;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.authorization.info.AuthorizationServiceInfo;
import com.prilenor.one.services.authorization.proxy.AuthorizationServiceProxy;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.utils.POAFactory;

/**
 * Authorization Service Instance
 */
public class AuthorizationServiceInstance extends BusinessServiceInstance
{
    /**
     * Authorization Service Instance
     */
    public AuthorizationServiceInstance(AuthorizationServiceInfo authorizationServiceInfo)
        throws BaseException
    {
        // service implementation
        AuthorizationServiceImpl authorizationServiceImpl =
            new AuthorizationServiceImpl(authorizationServiceInfo);

        // Set it up
        setServiceImpl(authorizationServiceImpl);

        // Create the CORBA server
        IFullAuthorizationService fullAuthorizationService =
            IFullAuthorizationServiceImpl._create(POAFactory.getInstance(), authorizationServiceImpl)._this();

        // Set it up
        setIService(fullAuthorizationService);

        // proxy
        AuthorizationServiceProxy authorizationServiceProxy =
            new AuthorizationServiceProxy(null, fullAuthorizationService);

        // set it up
        setServiceProxy(authorizationServiceProxy);
    }
}
