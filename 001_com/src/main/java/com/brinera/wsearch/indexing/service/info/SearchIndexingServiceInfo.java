/*
 * Describes the search indexing service to the platform. Every constructor sets
 * SearchIndexingServiceProxy as the proxy class, and the getters read tuning values and the data
 * directory from the service's named properties as strings. The integer getters parse those
 * strings and throw if a value is absent or not numeric, which the service constructor catches so
 * that it can use fallbacks.
 */
package com.brinera.wsearch.indexing.service.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.brinera.wsearch.indexing.service.proxy.SearchIndexingServiceProxy;

public class SearchIndexingServiceInfo extends BusinessServiceInfo {
	private static final long serialVersionUID = 8040875937316699460L;

	public SearchIndexingServiceInfo() {
        super();
        initialize();
    }

    public SearchIndexingServiceInfo(Uuid uuid) {
        super(uuid);
        initialize();
    }

    public SearchIndexingServiceInfo(FederatedName fedName) {
        super(fedName);
        initialize();
    }

    public SearchIndexingServiceInfo(FederatedName fedName, String description) {
        super(fedName, description);
        initialize();
    }

    public SearchIndexingServiceInfo(SearchIndexingServiceInfo other) {
        super(other);
        initialize();
    }

    public SearchIndexingServiceInfo(ServiceInfo other) {
        super(other);
        initialize();
    }

    /**
     * Every constructor calls this after its super call, so the proxy class is set however the
     * info is created or copied.
     */
    private void initialize() {
        setProxyClass(SearchIndexingServiceProxy.class);
    } // initialize


    /**
     * Assumes the property exists and is scalar; otherwise the cast or the getValue call fails and
     * the exception reaches the caller.
     */
    private String getStringProperty( String propertyName ) {
        ScalarPropertyValue property =
            (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), propertyName );
        return property.getValue();
    }

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric text such as "20ms".
     */
    private int getIntProperty( String propertyName ){
        return Integer.parseInt( getStringProperty( propertyName ) );
    }

    public int getMergeFactor() {
        return getIntProperty( "com.brinera.wsearch.indexing.mergeFactor" );
    }

    public int getMaxOptimizeTime() {
        return getIntProperty( "com.brinera.wsearch.indexing.maxOptimizeTime" );
    }

    public int getMaxBufferedDocs() {
        return getIntProperty( "com.brinera.wsearch.indexing.maxBufferedDocs" );
    }

    /**
     * This key spells MaxClauseCount with a capital M, unlike the other keys, and lookup uses the
     * name exactly as written here.
     */
    public int getMaxClauseCount() {
        return getIntProperty( "com.brinera.wsearch.indexing.MaxClauseCount" );
    }

    public String getDataFileLocation() {
        return getStringProperty( "com.brinera.wsearch.indexing.dataFileLocation" );
    }
}
