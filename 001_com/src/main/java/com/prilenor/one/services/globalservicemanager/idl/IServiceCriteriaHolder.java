/*
 * Carries an IServiceCriteria as an out or inout parameter; _read, _write and _type each delegate
 * to IServiceCriteriaHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IServiceCriteriaHolder
  implements Streamable
{
  public IServiceCriteria value;

  public IServiceCriteriaHolder()
  {
  }

  public IServiceCriteriaHolder(IServiceCriteria initialValue)
  {
    value = initialValue;
  }

  public void _read(InputStream i)
  {
    // Overwrites value with a newly built struct from the stream.
    value = IServiceCriteriaHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    IServiceCriteriaHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return IServiceCriteriaHelper.type();
  }
}
