/*
 * Keeps two in-memory lookups of BusinessService objects, one keyed by Uuid and one keyed by a
 * type/version/domain string. Add, find and delete on either lookup ignore a null key, and add
 * also ignores a null service, so the Hashtable never gets a null. resetCache empties both lookups
 * at once.
 */
package com.prilenor.one.client.proxy;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;

import java.util.Hashtable;

/**
 * Basic cache functionality.
 */
public class ClientProxyCache {

    /**
     * Services by Uuid; the string-keyed services live separately in mTypeVersionDomainHash, so an
     * entry in one is not visible through the other.
     */
    private Hashtable mIDHash;
    private Hashtable mTypeVersionDomainHash;

    public ClientProxyCache() {
        mIDHash = new Hashtable();
        mTypeVersionDomainHash = new Hashtable();
    }

    public void resetCache() {
        mIDHash.clear();
        mTypeVersionDomainHash.clear();
    }

    public void addIDHash(Uuid id, BusinessService bs) {
        if (id != null && bs != null) {
            // A second add with an equal id replaces the earlier service.
            mIDHash.put(id, bs);
        }
        return;
    }

    public BusinessService findIDHash(Uuid id) {
        if (id != null) {
            // Returns null both for a null id and for an id with no entry, so callers cannot tell
            // the two apart.
            return (BusinessService) mIDHash.get(id);
        } else {
            return null;
        }
    }

    public void deleteIDHash(Uuid id) {
        if (id != null) {
            mIDHash.remove(id);
        }
        return;
    }

    public void addTypeVersionDomainHash(String typeVersionDomainStr, BusinessService bs) {
        if ((typeVersionDomainStr != null) && (bs != null)) {
            mTypeVersionDomainHash.put(typeVersionDomainStr, bs);
        }
        return;
    }

    public BusinessService findTypeVersionDomainHash(String tvdStr) {
        if (tvdStr != null) {
            return (BusinessService) mTypeVersionDomainHash.get(tvdStr);
        } else {
            return null;
        }
    }

    public void deleteTypeVersionDomainHash(String tvdStr) {
        if (tvdStr != null) {
            mTypeVersionDomainHash.remove(tvdStr);
        }
        return;
    }
}
