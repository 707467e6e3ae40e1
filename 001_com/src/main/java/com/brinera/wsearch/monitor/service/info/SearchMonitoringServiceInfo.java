/*
 * Describes the search monitoring service configuration. Every constructor registers
 * SearchMonitoringServiceProxy as the proxy class, and two accessors read the monitor's poll
 * period and search configuration XML from the service properties.
 */
package com.brinera.wsearch.monitor.service.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.brinera.wsearch.monitor.service.proxy.SearchMonitoringServiceProxy;

public class SearchMonitoringServiceInfo extends BusinessServiceInfo {

    public SearchMonitoringServiceInfo() {
        super();
        initialize();
    }

    public SearchMonitoringServiceInfo(Uuid identifier) {
        super(identifier);
        initialize();
    }

    public SearchMonitoringServiceInfo(ServiceInfo serviceInfo) {
        super(serviceInfo);
        initialize();
    }

    public SearchMonitoringServiceInfo(FederatedName name) {
        super(name);
        initialize();
    }

    public SearchMonitoringServiceInfo(FederatedName name,
                                       String description) {
        super(name, description);
        initialize();
    }

    public SearchMonitoringServiceInfo(BusinessServiceInfo serviceInfo) {
        super(serviceInfo);
        initialize();
    }

    private void initialize() {
        super.setProxyClass(SearchMonitoringServiceProxy.class);
    }


    /**
     * Parses the pollPeriod property as an int in milliseconds. A non-numeric value throws
     * NumberFormatException and a non-scalar value throws ClassCastException; the service
     * constructor catches either and uses its minimum.
     */
    public int getPollPeriod() {
        Object pollPeriodValue =
            PropertyUtility.findPropertyValue(getProperties(),
                                              "com.brinera.wsearch.monitor.pollPeriod");
        return Integer.parseInt(((ScalarPropertyValue)pollPeriodValue).getValue());
    }

    /**
     * Returns the raw property string unparsed; the service hands it as-is to the monitoring
     * engine.
     */
    public String getSearchConfigXml() {
        return ((ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(),
                                                                       "com.brinera.wsearch.monitor.searchConfigXml")).getValue();
    }
}
