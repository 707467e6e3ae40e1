package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherServiceMethods;

/**
 * Proxy representaion of Base class for Publisher service objects
 *
 */
public abstract class PublisherBaseProxy
  extends BusinessObjectProxy
  implements PublisherServiceMethods, PublisherConst
{
  protected PublisherServiceProxy m_service;

  /**
   * Class constructor
   * @param service  the associated PublisherService
   * @param info  the associated Info object
   */
	public PublisherBaseProxy(PublisherServiceProxy service,
    BusinessObjectInfo info)
  {
    // A null service gives the superclass a null client and leaves m_service null, which
    // getPublisherServiceProxy then returns.
    super(service == null ? null : service.getClient(), info);
    m_service = service;
  }

  /**
   * {@inheritDoc}
   * @return  {@inheritDoc}
   */
  public PublisherServiceProxy getPublisherServiceProxy()
  {
    return m_service;
  }

  /**
   * {@inheritDoc}
   * @return  {@inheritDoc}
   */
  public BusinessObjectInfo getBusinessObjectInfo()
  {
    // Throws ClassCastException if the stored info is not a BusinessObjectInfo.
    return (BusinessObjectInfo)getInfo();
  }
}
