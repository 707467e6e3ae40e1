/*
 * Holds one IPortalDomainQuery reference in a public mutable field so it can be streamed as a
 * CORBA Streamable; reading, writing and the TypeCode all come from IPortalDomainQueryHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IPortalDomainQueryHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.publisher.idl.IPortalDomainQuery value = null;

  public IPortalDomainQueryHolder ()
  {
  }

  public IPortalDomainQueryHolder (com.prilenor.one.services.publisher.idl.IPortalDomainQuery initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with the narrowed reference read from the stream.
    value = com.prilenor.one.services.publisher.idl.IPortalDomainQueryHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IPortalDomainQueryHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IPortalDomainQueryHelper.type ();
  }

}
