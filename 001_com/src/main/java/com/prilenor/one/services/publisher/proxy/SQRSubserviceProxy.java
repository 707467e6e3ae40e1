/*
 * Wraps an SQRSubserviceInfo as an SQRSubservice. The data source is returned as the info holds
 * it, while the engine is wrapped in a new SQREngineProxy bound to the same publisher service
 * proxy.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.SQRSubservice;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;

/**
 * SQRSubservice object implementation
 *
 * @see com.prilenor.one.services.publisher.SQRSubservice
 */
public class SQRSubserviceProxy extends PortalEntityProxy implements SQRSubservice
{
    public SQRSubserviceProxy(PublisherServiceProxy psProxy, SQRSubserviceInfo info)
    {
        super(psProxy, info);
    }

    public SQRSubserviceInfo getSQRSubserviceInfo()
    {
        return (SQRSubserviceInfo) getInfo();
    }

    /**
     * Requires the info's engine to be an SQREngineInfo. A new proxy is built per call, so two
     * calls never return the same object.
     */
    public SQREngine getEngine()
    {
        return new SQREngineProxy(this.getPublisherServiceProxy(), (SQREngineInfo)getSQRSubserviceInfo().getEngine());
    }

    public DataSource getDataSource() throws BaseException
    {
        return getSQRSubserviceInfo().getDataSource();
    }
}
