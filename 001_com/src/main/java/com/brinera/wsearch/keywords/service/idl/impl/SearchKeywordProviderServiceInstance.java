/*
 * Wires one keyword provider service together at startup: builds the implementation from its info
 * object and registers it, then creates and activates its CORBA servant to obtain a remote
 * reference. That reference is stored both as the service interface and inside a proxy. The
 * implementation must exist first because the servant and the proxy are both built from it.
 */
package com.brinera.wsearch.keywords.service.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.utils.POAFactory;
import com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderService;
import com.brinera.wsearch.keywords.service.impl.SearchKeywordProviderServiceImpl;
import com.brinera.wsearch.keywords.service.info.SearchKeywordProviderServiceInfo;
import com.brinera.wsearch.keywords.service.proxy.SearchKeywordProviderServiceProxy;

public class SearchKeywordProviderServiceInstance extends BusinessServiceInstance {

    /**
     * Constructor.
     * Creates the service implementation, its CORBA interface and its proxy.
     */
    public SearchKeywordProviderServiceInstance(final SearchKeywordProviderServiceInfo info) throws BaseException {
        SearchKeywordProviderServiceImpl impl = new SearchKeywordProviderServiceImpl(info);
        setServiceImpl(impl);
                
        // CORBA interface of the service implementation
        ISearchKeywordProviderService mcIService = ISearchKeywordProviderServiceImpl._create(POAFactory.getInstance(), impl)._this();
        setIService(mcIService);

        // set service proxy
        setServiceProxy(new SearchKeywordProviderServiceProxy(null, mcIService));
    }
}
