/*
 * Streamable wrapper for an IPublisherRatingInfo array used as an out or inout argument; every
 * operation forwards to IPublisherRatingInfoArrayHelper, so its length-prefixed sequence format
 * applies.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Information about Rating Objects
//

public final class IPublisherRatingInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _read replaces it with a new array sized from the stream's count.
   */
  public com.prilenor.one.services.publisher.idl.IPublisherRatingInfo value[] = null;

  public IPublisherRatingInfoArrayHolder ()
  {
  }

  public IPublisherRatingInfoArrayHolder (com.prilenor.one.services.publisher.idl.IPublisherRatingInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IPublisherRatingInfoArrayHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IPublisherRatingInfoArrayHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IPublisherRatingInfoArrayHelper.type ();
  }

}
