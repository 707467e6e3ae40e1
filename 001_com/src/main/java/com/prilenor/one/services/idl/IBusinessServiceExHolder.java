/*
 * Holds an IBusinessServiceEx reference for in/out parameters, passing stream reading, writing and
 * typing to IBusinessServiceExHelper.
 */
package com.prilenor.one.services.idl;

public final class IBusinessServiceExHolder
      implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public field; _read overwrites it with the decoded, narrowed reference.
   */
  public IBusinessServiceEx value;

  public IBusinessServiceExHolder()
  {
  }

  public IBusinessServiceExHolder (IBusinessServiceEx initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = IBusinessServiceExHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    IBusinessServiceExHelper.write (out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IBusinessServiceExHelper.type ();
  }

}
