/*
 * Wraps a mutable IVersionTypeEnum reference so it can serve as an out or inout parameter, passing
 * _read, _write and _type on to IVersionTypeEnumHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionTypeEnumHolder implements org.omg.CORBA.portable.Streamable
{
  public IVersionTypeEnum value;

  public IVersionTypeEnumHolder ()
  {
  }

  public IVersionTypeEnumHolder (IVersionTypeEnum initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream _istream)
  {
    value = IVersionTypeEnumHelper.read(_istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream _ostream)
  {
    IVersionTypeEnumHelper.write(_ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IVersionTypeEnumHelper.type();
  }

}
