package com.prilenor.one.services.info;

import com.prilenor.one.client.Client;
import com.prilenor.one.services.sessionmanager.RequestContext;

/**
 * Pairs a client with a request context. Either one may be null and can be replaced independently
 * through its setter.
 */
public class CachedClientObject {

    Client mClient = null;

    RequestContext mRequestContext = null;

    /**
     *
     * @param req the request context
     * @param client the client
     */
    public CachedClientObject(RequestContext req, Client client) {
        mClient = client;
        mRequestContext = req;
    }

    /**
     *
     * @param client the client
     */
    public void setClient(Client client) {
        mClient = client;
    }

    /**
     *
     * @param req the request context
     */
    public void setRequestContext(RequestContext req) {
        mRequestContext = req;
    }

    public Client getClient() {
        return mClient;
    }

    public RequestContext getRequestContext() {
        return mRequestContext;
    }
}
