/*
 * Wraps each session manager operation in an IRequest whose originator type is always
 * SESSION_MANAGER; every constructor only forwards its arguments to an IRequest constructor,
 * adding that type and a null argument. ISessionManagerImpl builds one at the start of each
 * operation and passes it to IRequest.complete in a finally block.
 */
package com.prilenor.one.services.sessionmanager.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.sessionmanager.impl.SessionManagerImpl;

public class ISessionManagerRequest extends IRequest {
	
    /**
     * Most ISessionManagerImpl operations use this form; context may be null, as in createSession
     * and joinSession.
     */
    public ISessionManagerRequest(String operationName, IRequestContext context,
                                  SessionManagerImpl mgmtImpl, Log log) {
    	super(operationName, context, mgmtImpl, 
    		  OriginatorType.SESSION_MANAGER, null, log);
    }

    /**
     * The second context is passed to IRequest right after the caller's context.
     */
    public ISessionManagerRequest(String operationName,
                                  IRequestContext context, 
                                  IRequestContext serviceProxyContext,
                                  SessionManagerImpl mgmtImpl, 
                                  Log log) {
    	super(operationName, context, serviceProxyContext, mgmtImpl,
                OriginatorType.SESSION_MANAGER, null, log);
    }

    /**
     * secureGetSingleSignOnInformation must look up the encryption key before calling this
     * constructor, since the key is a required argument.
     */
    public ISessionManagerRequest(String operationName,
                                  IServiceRequestContext context,
                                  String encryptionKey, 
                                  SessionManagerImpl mgmtImpl, 
                                  Log log) {
        super(operationName, context, encryptionKey, mgmtImpl,
              OriginatorType.SESSION_MANAGER, null, log);
    }

    /**
     * customCounterInfo goes to IRequest after the null argument.
     */
    public ISessionManagerRequest(String operationName, IRequestContext context, 
                                  SessionManagerImpl mgmtImpl, String customCounterInfo, Log log) {
        super(operationName, context, mgmtImpl,
              OriginatorType.SESSION_MANAGER, null, customCounterInfo, log);
    }

    public ISessionManagerRequest(String operationName,
                                  IRequestContext context, 
                                  IRequestContext serviceProxyContext,
                                  SessionManagerImpl mgmtImpl, 
                                  String customCounterInfo, Log log) {
        super(operationName, context, serviceProxyContext, mgmtImpl,
                OriginatorType.SESSION_MANAGER, null, customCounterInfo, log);
    }
}
