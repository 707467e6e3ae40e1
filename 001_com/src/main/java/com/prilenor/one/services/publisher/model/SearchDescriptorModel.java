/*
 * Model for a search descriptor that adds only construction: it wraps either a given
 * SearchDescriptorInfo or a new empty one, and all behaviour comes from SearchDescriptorProxy.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.Model;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SearchDescriptorProxy;

public class SearchDescriptorModel extends SearchDescriptorProxy implements Model
{
	public SearchDescriptorModel(PublisherServiceProxy server)
	{
		super(server, new SearchDescriptorInfo());
	}
	
	public SearchDescriptorModel(PublisherServiceProxy server, SearchDescriptorInfo info)
	{
		super(server, info);
	}
}
