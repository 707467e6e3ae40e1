/*
 * Wraps one IFavoriteInfo so it can travel as an out or inout argument; all streaming and type
 * queries delegate to IFavoriteInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IFavoriteInfoHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until the constructor or _read fills it.
   */
  public com.prilenor.one.services.publisher.idl.IFavoriteInfo value = null;

  public IFavoriteInfoHolder ()
  {
  }

  public IFavoriteInfoHolder (com.prilenor.one.services.publisher.idl.IFavoriteInfo initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IFavoriteInfoHelper.read(i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IFavoriteInfoHelper.write (o,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IFavoriteInfoHelper.type ();
  }
}
