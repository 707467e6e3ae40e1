package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.info.PublisherRatingInfo;

/**
 * Publisher interface for Rating.
 *
 */
public class PublisherRatingProxy
   extends PortalEntityProxy
   implements PublisherRating
{

  /**
   * Constructor for PublisherRating.
   * @param service  the associated PublisherService
   * @param info  the associated Info object
   */
  public PublisherRatingProxy(PublisherServiceProxy service,
                        PublisherRatingInfo info)
  {
    super(service, info);
  }

    /**
   * Gets the Info object for this PublisherRating.
   *
   * @return the PublisherRatingInfo object
   */
  public PublisherRatingInfo getPublisherRatingInfo()
  {
    // The constructor accepts only a PublisherRatingInfo, which this cast relies on.
    return (PublisherRatingInfo)getInfo();
  }

  /**
   * Gets the value of this rating.
   *
   * @return the value
   */
  public int getValue()
  {
    return getPublisherRatingInfo().getValue();
  }

  /**
   * @return the icon associated with this object
   * @exception BaseException if a service exception occurs
   */
  public Uuid getIcon()
    throws BaseException
  {
    return getPublisherRatingInfo().getIcon();
  }

  /**
   * @param icon the icon uuid (null to remove previous icon)
   * @exception BaseException if a service exception occurs
   */
  public void setIcon(Uuid icon)
    throws BaseException
  {
    PublisherRatingInfo info = getPublisherRatingInfo();
    // Null is stored as NULL_UUID, so once an icon is removed, getIcon returns NULL_UUID rather
    // than null.
    info.setIcon(icon != null ? icon : PublisherConst.NULL_UUID);

    // Flagged only after the info has been modified, so a failing setIcon leaves no change mark.
    setPropertiesChanged();
  }
}
