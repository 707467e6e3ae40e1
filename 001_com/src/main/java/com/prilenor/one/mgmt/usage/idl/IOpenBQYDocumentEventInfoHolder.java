/*
 * Streamable holder that carries an IOpenBQYDocumentEventInfo as an out or inout argument;
 * reading, writing and type lookup are all forwarded to the helper.
 */
package com.prilenor.one.mgmt.usage.idl;

public final class IOpenBQYDocumentEventInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public IOpenBQYDocumentEventInfo value = null;

  public IOpenBQYDocumentEventInfoHolder ()
  {
  }

  public IOpenBQYDocumentEventInfoHolder (IOpenBQYDocumentEventInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IOpenBQYDocumentEventInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value starts null, and writing before it is set hands null to the helper, which throws
    // NullPointerException when it reads the field.
    IOpenBQYDocumentEventInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IOpenBQYDocumentEventInfoHelper.type ();
  }

}
