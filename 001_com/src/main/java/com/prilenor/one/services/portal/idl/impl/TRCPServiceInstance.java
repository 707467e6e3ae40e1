/*
 * Assembles one hosted TRCP service. It builds the TRCPServiceImpl from the info, activates it as
 * a CORBA servant, takes that servant's object reference and wraps the reference in a
 * TRCPServiceProxy, storing each piece on the base instance. The order is fixed because each step
 * consumes the previous step's result.
 */
package com.prilenor.one.services.portal.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.portal.idl.ITRCPService;
import com.prilenor.one.services.portal.idl.ITRCPServicePOATie;
import com.prilenor.one.services.portal.impl.TRCPServiceImpl;
import com.prilenor.one.services.portal.proxy.TRCPServiceProxy;
import com.prilenor.one.utils.POAFactory;

public class TRCPServiceInstance extends BusinessServiceInstance {

    public TRCPServiceInstance(BusinessServiceInfo info) throws BaseException {
        super();
        
        TRCPServiceImpl serviceImpl = new TRCPServiceImpl(info);
        setServiceImpl(serviceImpl);
        
        ITRCPServicePOATie itrcpServiceImpl = ITRCPServiceImpl._create(POAFactory.getInstance(), serviceImpl);
        
        ITRCPService iService = itrcpServiceImpl._this();
        setIService(iService);
        
        // The proxy gets no client, and its constructor immediately asks the remote service for
        // host and port and opens a ServiceBroker connection.
        TRCPServiceProxy serviceProxy = new TRCPServiceProxy(null, iService);
        setServiceProxy(serviceProxy);        
    }
}
