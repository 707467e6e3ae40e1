/*
 * Streamable wrapper carrying one IPartialSubject array in value; _read replaces the array with
 * one decoded by IPartialSubjectListHelper, and _write and _type delegate to that same helper.
 */
package com.prilenor.one.services.authentication.idl;

final public class IPartialSubjectListHolder implements org.omg.CORBA.portable.Streamable
{
  public IPartialSubject value[] = null;

  public IPartialSubjectListHolder()
  {
  }

  public IPartialSubjectListHolder(IPartialSubject[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = IPartialSubjectListHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    IPartialSubjectListHelper.write(out,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IPartialSubjectListHelper.type();
  }

}
