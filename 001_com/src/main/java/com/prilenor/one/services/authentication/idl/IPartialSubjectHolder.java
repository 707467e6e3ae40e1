/*
 * Streamable wrapper that carries one IPartialSubject in its public value field; _read replaces
 * value with a newly decoded struct, while _write and _type delegate to IPartialSubjectHelper.
 */
package com.prilenor.one.services.authentication.idl;

final public class IPartialSubjectHolder implements org.omg.CORBA.portable.Streamable
{
  public IPartialSubject value = null;

  public IPartialSubjectHolder()
  {
  }

  public IPartialSubjectHolder(IPartialSubject initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = IPartialSubjectHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    IPartialSubjectHelper.write(out,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IPartialSubjectHelper.type();
  }

}
