/*
 * Model for a versioned collection that adds only constructors over VersionedCollectionProxy. It
 * wraps either a supplied VersionedCollectionInfo or a new empty one, and all reading and writing
 * is inherited.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.info.VersionedCollectionInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.VersionedCollectionProxy;

public class VersionedCollectionModel extends VersionedCollectionProxy 
	implements com.prilenor.one.services.publisher.VersionedCollectionModel
{


	public VersionedCollectionModel(PublisherServiceProxy proxy) throws BaseException
	{
		super(proxy, new VersionedCollectionInfo());
	}

	public VersionedCollectionModel(PublisherServiceProxy proxy, VersionedCollectionInfo info) throws BaseException
	{
		super(proxy, info);
	}
	
}
