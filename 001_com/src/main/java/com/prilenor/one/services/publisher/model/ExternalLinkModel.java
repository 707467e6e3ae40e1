/*
 * External link model over ExternalLinkProxy with two constructors and no other members. The
 * one-argument constructor supplies a new ExternalLinkInfo from PublisherConst.NULL_UUID and
 * "elinkmodel", so a caller can obtain a model before any link info exists. The other constructor
 * passes the given info on.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ExternalLinkInfo;
import com.prilenor.one.services.publisher.proxy.ExternalLinkProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class ExternalLinkModel extends ExternalLinkProxy
	implements com.prilenor.one.services.publisher.ExternalLinkModel
{

	public ExternalLinkModel(PublisherServiceProxy publisherserviceproxy)
		throws BaseException
	{
		super(publisherserviceproxy, new ExternalLinkInfo(PublisherConst.NULL_UUID, "elinkmodel"));
	}

	public ExternalLinkModel(PublisherServiceProxy publisherserviceproxy, ExternalLinkInfo elinkinfo)
		throws BaseException
	{
		super(publisherserviceproxy, elinkinfo);
	}
}
