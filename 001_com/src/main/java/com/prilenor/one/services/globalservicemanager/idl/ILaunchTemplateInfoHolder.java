/*
 * Streamable wrapper that lets an ILaunchTemplateInfo travel as an out or inout parameter. It
 * reads, writes and types its `value` through ILaunchTemplateInfoHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ILaunchTemplateInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo value = null;

  public ILaunchTemplateInfoHolder ()
  {
  }

  public ILaunchTemplateInfoHolder (com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces `value` with a newly built struct and does not fill the existing one.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ILaunchTemplateInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ILaunchTemplateInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ILaunchTemplateInfoHelper.type ();
  }

}
