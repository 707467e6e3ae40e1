/*
 * Model for a BQY job output that wraps BQYJobOutputProxy and exposes two setters. Both setters
 * write into the info object held by the proxy, reached through getBQYJobOutputInfo(). That object
 * is the one supplied at construction, or the empty BQYJobOutputInfo that the one-argument
 * constructor creates.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.info.BQYJobOutputInfo;
import com.prilenor.one.services.publisher.proxy.BQYJobOutputProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class BQYJobOutputModel
    extends BQYJobOutputProxy
    implements com.prilenor.one.services.publisher.BQYJobOutputModel
{

    public BQYJobOutputModel(PublisherServiceProxy publisherserviceproxy)
        throws BaseException
    {
        this(publisherserviceproxy, new BQYJobOutputInfo());
    }

    public BQYJobOutputModel(PublisherServiceProxy publisherserviceproxy, BQYJobOutputInfo bqyjoboutputinfo)
        throws BaseException
    {
        super(publisherserviceproxy, bqyjoboutputinfo);
    }

    public void setBQY(Uuid uuid)
        throws BaseException
    {
        getBQYJobOutputInfo().setBQY(uuid);
    }

    public void setHTMLFrame(Uuid uuid)
        throws BaseException
    {
        getBQYJobOutputInfo().setHTMLFrame(uuid);
    }
}
