/*
 * Specializes the proxy client by turning service validation off at construction, reading the
 * authentication systems from the authentication service, and forcing every session it creates
 * onto the system authentication system before handing off to the inherited session creation.
 */
package com.prilenor.one.client.app;

import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.logging.LogWriter;

/**
 * Client methods which are safe on server-side.
 * 
 */
public class AppClient extends ClientProxy {

    public AppClient(GlobalServiceManager gsm, LogWriter logWriter) {
        super(gsm, logWriter);
        init();
    }

    private void init() {
        validateService = false;
    }

    public AuthenticationSystem[] getAuthenticationSystems()
            throws BaseException {
        BusinessService service = null;
        AuthenticationSystem[] systems = null;
        // When no service is acquired, the null check skips the lookup and the method returns null
        // to the caller.
        service = acquireService(AuthenticationService.type);
        if (service != null) {

            systems = ((AuthenticationService) service).getAuthenticationSystemManager()
                    .getAuthenticationSystems();
        }
        return systems;
    }

    public void createSession(LoginInfo login) throws BaseException {
        // This overwrites whatever system the caller chose on the passed LoginInfo itself, so the
        // caller's object carries SYSTEM_UUID afterwards.
        login.setAuthenticationSystemId(AuthenticationSystem.SYSTEM_UUID);

        super.createSession(login);
    }

}
