/*
 * Base class for Java-side portal entity proxies. It keeps the mini info through its superclass
 * and holds a local changed flag. update and delete forward this object to the service proxy.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PortalEntity;
import com.prilenor.one.services.publisher.info.BaseObjectMiniInfo;

/**
 * Abstract class for implementation of the PortalEntity interface.
 * Defines common methods shared by PortalEntityProxy's.
 *
 * @see PortalEntity
 */  
public abstract class PortalEntityProxy 
     extends PublisherBaseProxy
  implements PortalEntity
{
  /**
   * Only ever set to true here. This class never clears it.
   */
  private boolean             m_updated = false;

  public PortalEntityProxy(PublisherServiceProxy proxy,
               BaseObjectMiniInfo info)
  {
    super(proxy,info);
  }

  public BaseObjectMiniInfo getBaseObjectMiniInfo()
  {
    // Casts the info stored by the superclass back to the type passed to the constructor.
    return (BaseObjectMiniInfo) getInfo();
  }

  public void setPropertiesChanged()
  {
    m_updated = true;
  }

  public boolean isPropertiesChanged()
  {
    return m_updated;
  }

  public void update()
    throws BaseException
  {
    getPublisherServiceProxy().update(this);
  }

  public void delete()
    throws BaseException
  {
    getPublisherServiceProxy().delete(this);
  }

}
