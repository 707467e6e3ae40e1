/*
 * Job output model over JobOutputProxy that adds one setter. The one-argument constructor chains
 * to the two-argument one with an empty JobOutputInfo, and setCompletionStatus writes into
 * whatever info the proxy holds.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.info.JobOutputInfo;
import com.prilenor.one.services.publisher.proxy.JobOutputProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class JobOutputModel extends JobOutputProxy
	implements com.prilenor.one.services.publisher.JobOutputModel
{

	public JobOutputModel(PublisherServiceProxy publisherserviceproxy)
		throws BaseException
	{
		this(publisherserviceproxy, new JobOutputInfo());
	}

	public JobOutputModel(PublisherServiceProxy publisherserviceproxy, JobOutputInfo joboutputinfo)
		throws BaseException
	{
		super(publisherserviceproxy, joboutputinfo);
	}

	/**
	 * Stores the status exactly as given, with no range check.
	 */
	public void setCompletionStatus(int completionStatus) {
		getJobOutputInfo().setCompletionStatus(completionStatus);
	}
}
