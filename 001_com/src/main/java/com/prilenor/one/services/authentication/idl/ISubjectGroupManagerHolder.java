/*
 * Wraps an ISubjectGroupManager reference so it can travel as an out or inout argument, reading
 * and writing the value through the helper and reporting the helper's TypeCode.
 */
package com.prilenor.one.services.authentication.idl;

/**
* @ingroup ImpInterface
* @ingroup IIdlAuthentication
*/

public final class ISubjectGroupManagerHolder
       implements org.omg.CORBA.portable.Streamable
{
  /**
   * Overwritten by _read; the empty constructor leaves it null until it is set.
   */
  public com.prilenor.one.services.authentication.idl.ISubjectGroupManager value;
  public ISubjectGroupManagerHolder () {}
  public ISubjectGroupManagerHolder (com.prilenor.one.services.authentication.idl.ISubjectGroupManager initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = com.prilenor.one.services.authentication.idl.ISubjectGroupManagerHelper.read (in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    com.prilenor.one.services.authentication.idl.ISubjectGroupManagerHelper.write (out,value);
  }
  public org.omg.CORBA.TypeCode _type ()
  {
      return com.prilenor.one.services.authentication.idl.ISubjectGroupManagerHelper.type ();
  }
}
