/*
 * Builds and publishes one running search indexing service: it creates the implementation from the
 * info object, registers it with the superclass, activates a CORBA servant for it, then stores the
 * remote reference and a proxy built on that reference.
 */
package com.brinera.wsearch.indexing.service.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.utils.POAFactory;
import com.brinera.wsearch.indexing.service.idl.ISearchIndexingService;
import com.brinera.wsearch.indexing.service.impl.SearchIndexingServiceImpl;
import com.brinera.wsearch.indexing.service.info.SearchIndexingServiceInfo;
import com.brinera.wsearch.indexing.service.proxy.SearchIndexingServiceProxy;

/**
 * This represents an instance of a search indexing server
 */
public class SearchIndexingServiceInstance extends BusinessServiceInstance {

    /**
     * Order matters: the implementation is created and registered first, then the servant wrapping
     * it is activated and narrowed to a reference with _this(), and only then can the proxy be
     * built from that reference.
     */
    public SearchIndexingServiceInstance(SearchIndexingServiceInfo info)
            throws BaseException {

        // Create the service implementation object, passing
        // it to the superclass.
        SearchIndexingServiceImpl implementation = new SearchIndexingServiceImpl(info);
        setServiceImpl(implementation);

        // publish the object to the ORB
        ISearchIndexingService service = ISearchIndexingServiceImpl._create(
                POAFactory.getInstance(),
                implementation)._this();

        // set it as the service
        setIService(service);

        // create a proxy
        SearchIndexingServiceProxy proxy = new SearchIndexingServiceProxy(
                null,
                service);
        // register the proxy
        setServiceProxy(proxy);

    }
}
