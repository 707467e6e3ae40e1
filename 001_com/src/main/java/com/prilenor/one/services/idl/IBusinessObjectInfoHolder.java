/*
 * Carries an IBusinessObjectInfo struct as an in/out parameter value, with all encoding and typing
 * done by IBusinessObjectInfoHelper.
 */
package com.prilenor.one.services.idl;

public final class IBusinessObjectInfoHolder
      implements org.omg.CORBA.portable.Streamable
{
  public IBusinessObjectInfo value;

  public IBusinessObjectInfoHolder()
  {
  }

  public IBusinessObjectInfoHolder (IBusinessObjectInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    // Replaces the held value with a newly built struct rather than filling in the old one.
    value = IBusinessObjectInfoHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    IBusinessObjectInfoHelper.write (out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IBusinessObjectInfoHelper.type ();
  }

}
