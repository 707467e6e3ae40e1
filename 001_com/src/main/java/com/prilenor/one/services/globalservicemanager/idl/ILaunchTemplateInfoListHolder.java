/*
 * Streamable wrapper that lets an ILaunchTemplateInfo array travel as an out or inout parameter.
 * It delegates reading, writing and typing to ILaunchTemplateInfoListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ILaunchTemplateInfoListHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[] value = null;

  public ILaunchTemplateInfoListHolder ()
  {
  }

  public ILaunchTemplateInfoListHolder (com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces `value` with a new array sized by the count on the stream.
    value = ILaunchTemplateInfoListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ILaunchTemplateInfoListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ILaunchTemplateInfoListHelper.type ();
  }

}
