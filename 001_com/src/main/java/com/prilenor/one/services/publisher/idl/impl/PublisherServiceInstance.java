/*
 * Creates a publisher service and exposes it through CORBA. The implementation is built from its
 * info, and its tie is activated on the default POA under the service identifier. A typed
 * reference is then narrowed from that activation and stored, together with a proxy built around
 * it.
 */
package com.prilenor.one.services.publisher.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.publisher.idl.IPublisherService;
import com.prilenor.one.services.publisher.idl.IPublisherServiceHelper;
import com.prilenor.one.services.publisher.impl.PublisherServiceImpl;
import com.prilenor.one.services.publisher.info.PublisherServiceInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.utils.POAFactory;

public class PublisherServiceInstance extends BusinessServiceInstance {

	public PublisherServiceInstance(PublisherServiceInfo serviceInfo) throws BaseException
	{
		PublisherServiceImpl service = new PublisherServiceImpl(serviceInfo);
        // The implementation is set on the instance before activation, so it is recorded even if
        // activation later throws.
        setServiceImpl(service);

        byte[] id = POAFactory.activateObject(
                IPublisherServiceImpl._create(POAFactory.getInstance(), service),
                POAFactory.getDefaultPOA(),
                service.getIdentifier().toString());
        
        org.omg.CORBA.Object objRef = POAFactory.getReference(IPublisherServiceHelper.id(), id);
        IPublisherService iService = IPublisherServiceHelper.narrow(objRef);
        setIService(iService);       
        // The proxy receives null as its first argument and the narrowed service reference as its
        // second.
        setServiceProxy(new PublisherServiceProxy(null, iService));
	}
}
