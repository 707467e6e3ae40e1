package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.publisher.QueryType;

/**
 * Proxy representation of QueryType
 *
 */
public class QueryTypeProxy
  extends BusinessObjectProxy
  implements QueryType
{
  /** Class constructor */
	public QueryTypeProxy(PublisherServiceProxy service,
      BusinessObjectInfo info)
  {
    // Unlike PublisherBaseProxy, a null service throws NullPointerException here.
    super(service.getClient(), info);
  }

  /**
   * Returns the value of this QueryType as an int.
   *
   * @exception RuntimeException not implemented
   */
  public int getValue()
  {
    throw new RuntimeException("not implemented");
  }
}
