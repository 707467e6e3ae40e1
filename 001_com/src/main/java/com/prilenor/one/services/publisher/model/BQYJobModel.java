/*
 * Model for a BQY job that adds nothing to BQYJobProxy except its constructors, and the
 * single-argument form chains to the two-argument form.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.BQYJobInfo;
import com.prilenor.one.services.publisher.proxy.BQYJobProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class BQYJobModel
    extends BQYJobProxy
    implements com.prilenor.one.services.publisher.BQYJobModel
{

    public BQYJobModel(PublisherServiceProxy publisherserviceproxy)
        throws BaseException
    {
        // The default info is built from PublisherConst.NULL_UUID and the label "bqyjobmodel" and
        // is used when the caller supplies no job info.
        this(publisherserviceproxy, new BQYJobInfo(PublisherConst.NULL_UUID, "bqyjobmodel"));
    }

    public BQYJobModel(PublisherServiceProxy publisherserviceproxy, BQYJobInfo bqyjobinfo)
        throws BaseException
    {
        super(publisherserviceproxy, bqyjobinfo);
    }
}
