/*
 * Carries one IResourceTypeManager reference for out and inout parameters. It reads and writes the
 * reference through IResourceTypeManagerHelper, so the holder and the helper agree on encoding and
 * type code.
 */
package com.prilenor.one.services.authorization.idl;

// Менеджер типов ресурсов
public final class IResourceTypeManagerHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and set directly by callers; _read replaces it with the decoded reference.
   */
  public com.prilenor.one.services.authorization.idl.IResourceTypeManager value = null;

  public IResourceTypeManagerHolder ()
  {
  }

  public IResourceTypeManagerHolder (com.prilenor.one.services.authorization.idl.IResourceTypeManager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.authorization.idl.IResourceTypeManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.authorization.idl.IResourceTypeManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.authorization.idl.IResourceTypeManagerHelper.type ();
  }

}
