package com.prilenor.one.services;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * <tt>Domain</tt> represent a logical grouping of
 * OneServer business objects.
 */
public interface Domain extends BusinessObject {
    /**
     * The <tt>Uuid</tt> that represents the root domain
     */
    public static final Uuid ROOT_DOMAIN = new Uuid("0ad72237-0069-0d59-000000e4d26d0a5e");
    /**
     * The <tt>Uuid</tt> that represents the <tt>Domain ResourceType</tt>.
     */
    public static final Uuid type = ResourceTypeUuidList.DOMAIN;

    /**
     * The <tt>Uuid</tt> that represents the default version of
     * the <tt>Domain ResourceType</tt>.
     */
    public static final Uuid default_version = ResourceTypeUuidList.DOMAIN_VERSION_1;

    /**
     * Returns the parent domain of this domain.
     *
     * @return        the parent domain (<tt>Domain</tt>) of this domain.
     *
     */
    public Domain getParentDomain();

    /**
     * Returns the immediate sub-domains of this domain.
     *
     * @return        the immediate sub-domains (<tt>Domain[]</tt>) of this domain.
     *
     */
    public Domain[] getSubDomains();
}
