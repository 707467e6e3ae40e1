/*
 * Wraps an ISubjectGroupMemberFilter so it can be passed as an out or inout CORBA parameter.
 * Marshalling and the type code come from ISubjectGroupMemberFilterHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISubjectGroupMemberFilterHolder implements Streamable
{
  /**
   * Null until it is assigned or read from a stream. _write on a null value fails inside the
   * helper when it calls value().
   */
  public ISubjectGroupMemberFilter value;

  public ISubjectGroupMemberFilterHolder ()
  {
  }

  public ISubjectGroupMemberFilterHolder (ISubjectGroupMemberFilter initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = ISubjectGroupMemberFilterHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    ISubjectGroupMemberFilterHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return ISubjectGroupMemberFilterHelper.type ();
  }

}
