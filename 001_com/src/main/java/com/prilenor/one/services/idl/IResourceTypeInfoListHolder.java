/*
 * Carries an IResourceTypeInfo array as a mutable out or inout parameter, and delegates streaming
 * and its TypeCode to IResourceTypeInfoListHelper.
 */
package com.prilenor.one.services.idl;

public final class IResourceTypeInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; _read replaces it with a new array sized from the stream's count.
   */
  public com.prilenor.one.services.idl.IResourceTypeInfo value[] = null;

  public IResourceTypeInfoListHolder ()
  {
  }

  public IResourceTypeInfoListHolder (com.prilenor.one.services.idl.IResourceTypeInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.idl.IResourceTypeInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The array is handed on as it is, so it must be non-null before _write runs.
    com.prilenor.one.services.idl.IResourceTypeInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.idl.IResourceTypeInfoListHelper.type ();
  }

}
