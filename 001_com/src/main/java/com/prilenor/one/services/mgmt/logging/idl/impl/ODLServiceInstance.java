/*
 * Builds the logging service's implementation and exports it as a CORBA object. It then records
 * the implementation, the resulting remote reference and a proxy around that reference in the base
 * instance.
 */
package com.prilenor.one.services.mgmt.logging.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.mgmt.logging.idl.IODLService;
import com.prilenor.one.services.mgmt.logging.impl.ODLServiceImpl;
import com.prilenor.one.services.mgmt.logging.info.ODLServiceInfo;
import com.prilenor.one.services.mgmt.logging.proxy.ODLServiceProxy;
import com.prilenor.one.utils.POAFactory;

public class ODLServiceInstance extends BusinessServiceInstance {

        public ODLServiceInstance(ODLServiceInfo info) 
            throws BaseException {
                
                ODLServiceImpl _tempService = new ODLServiceImpl(info);
                // The implementation is registered first because the servant created next wraps it
                // and takes its identifier from it.
                setServiceImpl(_tempService);
                
                // Activates a tie servant on the default POA and narrows it to a typed reference.
                IODLService _tempIService = ((IODLServiceImpl._create(
                        POAFactory.getInstance(),_tempService))._this());

                setIService(_tempIService);

                // The proxy is given null as its first argument and the reference as its second.
                setServiceProxy( new ODLServiceProxy(null,_tempIService) );
        }
}
