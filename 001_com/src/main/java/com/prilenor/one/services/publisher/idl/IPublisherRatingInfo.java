/*
 * Data struct for a rating object: its mini info record, a 16-bit rating value and an icon id; the
 * fields stay null and 0 until they are set or filled by IPublisherRatingInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Information about Rating Objects
//

public final class IPublisherRatingInfo implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo miniInfo = null;
  public short value = (short)0;
  public String icon = null;

  public IPublisherRatingInfo ()
  {
  } // ctor

  public IPublisherRatingInfo (com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo _miniInfo, short _value, String _icon)
  {
    miniInfo = _miniInfo;
    value = _value;
    icon = _icon;
  } // ctor

} // class IPublisherRatingInfo
