/*
 * Wraps an SQREngineInfo as an SQREngine: the SQR version is read straight from the info, while
 * the database type comes back as a new proxy.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.publisher.Database;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;

/**
 * SQREngine object implementation
 *
 * @see com.prilenor.one.services.publisher.SQREngine
 */
public class SQREngineProxy extends PortalEntityProxy implements SQREngine
{
    public SQREngineProxy(PublisherServiceProxy psProxy, SQREngineInfo info)
    {
        super(psProxy, info);
    }

    public SQREngineInfo getSQREngineInfo()
    {
        return (SQREngineInfo)getInfo();
    }

    /**
     * Builds a fresh DatabaseProxy on each call, sharing this proxy's service proxy. The cast
     * requires the engine's database type to be a DatabaseInfo.
     */
    public Database getDBType()
    {
        return new DatabaseProxy(this.getPublisherServiceProxy(), (DatabaseInfo)getSQREngineInfo().getDBType());
    }

    public String getSQRVersion()
    {
        return getSQREngineInfo().getSQRVersion();
    }
}
