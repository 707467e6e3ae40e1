/*
 * Holds one IRight for out and inout parameters, decoding and encoding it through IRightHelper.
 * _read replaces the whole value object rather than updating its fields.
 */
package com.prilenor.one.services.authorization.idl;

// структура записи о праве доступа
public final class IRightHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and null until a constructor or _read sets it.
   */
  public com.prilenor.one.services.authorization.idl.IRight value = null;

  public IRightHolder ()
  {
  }

  public IRightHolder (com.prilenor.one.services.authorization.idl.IRight initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.authorization.idl.IRightHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.authorization.idl.IRightHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.authorization.idl.IRightHelper.type ();
  }

}
