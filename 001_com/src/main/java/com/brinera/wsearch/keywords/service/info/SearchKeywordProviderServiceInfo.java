/*
 * Service configuration for the keyword provider. Every constructor first lets BusinessServiceInfo
 * set up the base state, whether new, by identifier, by name, or copied from another info. It then
 * binds SearchKeywordProviderServiceProxy as the proxy class. Two getters read the worker count
 * and the worker poll period from the service's properties as integers.
 */
package com.brinera.wsearch.keywords.service.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.brinera.wsearch.keywords.service.SearchKeywordProviderServiceConst;
import com.brinera.wsearch.keywords.service.proxy.SearchKeywordProviderServiceProxy;

/**
 * Configuration for the keyword provider service; every constructor binds
 * SearchKeywordProviderServiceProxy as the proxy class.
 */
public class SearchKeywordProviderServiceInfo extends BusinessServiceInfo {

    public SearchKeywordProviderServiceInfo() {
        super();
        initialize();
    }

    public SearchKeywordProviderServiceInfo(Uuid identifier) {
        super(identifier);
        initialize();
    }

    public SearchKeywordProviderServiceInfo(ServiceInfo serviceInfo) {
        super(serviceInfo);
        initialize();
    }

    public SearchKeywordProviderServiceInfo(FederatedName name) {
        super(name);
        initialize();
    }

    public SearchKeywordProviderServiceInfo(FederatedName name,
                                            String description) {
        super(name, description);
        initialize();
    }

    public SearchKeywordProviderServiceInfo(BusinessServiceInfo serviceInfo) {
        super(serviceInfo);
        initialize();
    }

    /**
     * Called last in every constructor, so this proxy class replaces any proxy class copied from
     * the ServiceInfo or BusinessServiceInfo passed in.
     */
    private void initialize() {
        super.setProxyClass(SearchKeywordProviderServiceProxy.class);
    }

    /**
     * Looks up the WORKER_COUNT property, casts its value to ScalarPropertyValue and parses the
     * string. For example, "4" gives 4, while a non-numeric string throws NumberFormatException.
     */
    public int getWorkerCount() {
        return Integer.parseInt(((ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(),
                                                                                        SearchKeywordProviderServiceConst.WORKER_COUNT)).getValue());
    }

    /**
     * Follows the same lookup, cast and parse as getWorkerCount, for POLL_PERIOD_WORKER. A value
     * that is not a ScalarPropertyValue makes the cast throw ClassCastException.
     */
    public int getPollPeriodWorker() {
        return Integer.parseInt(((ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(),
                                                                                        SearchKeywordProviderServiceConst.POLL_PERIOD_WORKER)).getValue());
    }
}
