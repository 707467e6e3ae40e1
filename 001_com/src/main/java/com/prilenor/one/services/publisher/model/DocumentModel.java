/*
 * Document model over DocumentProxy that contributes only constructors, both of which may throw
 * BaseException from the superclass. Without an info argument it passes a new DocumentInfo built
 * from PublisherConst.NULL_UUID and the label "docmodel". Otherwise the given info goes through
 * untouched.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.DocumentInfo;
import com.prilenor.one.services.publisher.proxy.DocumentProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class DocumentModel extends DocumentProxy
	implements com.prilenor.one.services.publisher.DocumentModel
{

	public DocumentModel(PublisherServiceProxy proxy)
		throws BaseException
	{
		super(proxy, new DocumentInfo(PublisherConst.NULL_UUID, "docmodel"));
	}

	public DocumentModel(PublisherServiceProxy publisherservicerproxy, DocumentInfo docinfo)
		throws BaseException
	{
		super(publisherservicerproxy, docinfo);
	}
}
