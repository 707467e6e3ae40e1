/*
 * Returns a domain's parent and subdomains straight from the DomainInfo given at construction,
 * kept in mDomainInfo besides being passed to the superclass.
 */
package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.info.DomainInfo;

public class DomainProxy extends BusinessObjectProxy implements Domain {
    public DomainInfo mDomainInfo;

    public DomainProxy(Client client, DomainInfo info) {
        super(client, info);
        mDomainInfo = info;
    }

    public Domain getParentDomain() {
        return mDomainInfo.mParent;
    }

    public Domain[] getSubDomains() {
        return mDomainInfo.mChildren;
    }
}
