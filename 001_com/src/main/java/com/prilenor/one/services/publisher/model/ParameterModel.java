/*
 * Parameter model over ParameterProxy with constructors only. Unlike most sibling models, the
 * one-argument form passes null as the info rather than building a default one, so callers that
 * need an info must use the two-argument form.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.proxy.ParameterProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class ParameterModel extends ParameterProxy

    implements com.prilenor.one.services.publisher.ParameterModel
{

    public ParameterModel(PublisherServiceProxy publisherserviceproxy)
    {
        super(publisherserviceproxy, null);
    }

    public ParameterModel(PublisherServiceProxy publisherserviceproxy, ParameterInfo parameterinfo)
    {
        super(publisherserviceproxy, parameterinfo);
    }
}
