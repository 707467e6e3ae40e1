/*
 * Job model over JobProxy consisting only of constructors that may throw BaseException. Unlike
 * most sibling models, the one-argument form builds no default info and calls the proxy's own
 * one-argument constructor instead.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.info.JobInfo;
import com.prilenor.one.services.publisher.proxy.JobProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class JobModel extends JobProxy
	implements com.prilenor.one.services.publisher.JobModel
{

	public JobModel(PublisherServiceProxy publisherserviceproxy)
		throws BaseException
	{
		super(publisherserviceproxy);
	}

	public JobModel(PublisherServiceProxy publisherserviceproxy, JobInfo jobinfo)
		throws BaseException
	{
		super(publisherserviceproxy, jobinfo);
	}
}
