/*
 * Streamable wrapper that lets one IPublisherRatingInfo travel as an out or inout argument; _read,
 * _write and _type delegate to IPublisherRatingInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Information about Rating Objects
//

public final class IPublisherRatingInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until assigned; _write with a null value fails with NullPointerException inside the
   * helper.
   */
  public com.prilenor.one.services.publisher.idl.IPublisherRatingInfo value = null;

  public IPublisherRatingInfoHolder ()
  {
  }

  public IPublisherRatingInfoHolder (com.prilenor.one.services.publisher.idl.IPublisherRatingInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.type ();
  }

}
