/*
 * Streamable out/inout wrapper for ISubjectGroupHolder. _read replaces value with a newly decoded
 * union, _write streams the current value, and _type reports the union TypeCode, all through
 * ISubjectGroupHolderHelper.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class ISubjectGroupHolderHolder
  implements Streamable
{
  public ISubjectGroupHolder value;

  public ISubjectGroupHolderHolder()
  {
  }

  public ISubjectGroupHolderHolder(ISubjectGroupHolder initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    value = ISubjectGroupHolderHelper.read(in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    ISubjectGroupHolderHelper.write(out,value);
  }

  public TypeCode _type()
  {
    return ISubjectGroupHolderHelper.type();
  }
}
