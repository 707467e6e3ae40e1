/*
 * OCE document model over OCEDocumentProxy with constructors only. The one-argument constructor
 * chains through this(...) to the two-argument one, passing a new OCEDocumentInfo built from
 * PublisherConst.NULL_UUID and "OCEdocmodel", so every instance reaches the proxy through the same
 * constructor.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.OCEDocumentInfo;
import com.prilenor.one.services.publisher.proxy.OCEDocumentProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class OCEDocumentModel extends OCEDocumentProxy
	implements com.prilenor.one.services.publisher.OCEDocumentModel
{

	public OCEDocumentModel(PublisherServiceProxy publisherserviceproxy)
		throws BaseException
	{
		this(publisherserviceproxy, new OCEDocumentInfo(PublisherConst.NULL_UUID, "OCEdocmodel"));
	}

	public OCEDocumentModel(PublisherServiceProxy publisherserviceproxy, OCEDocumentInfo oceinfo)
		throws BaseException
	{
		super(publisherserviceproxy, oceinfo);
	}
}
