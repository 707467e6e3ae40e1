/*
 * Query type model that implements QueryType directly over QueryTypeProxy, and its single
 * constructor passes a null info to the superclass.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.services.publisher.QueryType;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.QueryTypeProxy;

public class QueryTypeModel extends QueryTypeProxy
	implements QueryType
{
	/**
	 * Constructor
	 */
	 public QueryTypeModel(PublisherServiceProxy publisherserviceproxy)
	 {
	 	super(publisherserviceproxy, null);
	 }
	
}
