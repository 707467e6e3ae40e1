/*
 * Carries an IServiceRegInfo array as an out or inout parameter, delegating _read, _write and
 * _type to IServiceRegInfoListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IServiceRegInfoListHolder
  implements Streamable
{
  public IServiceRegInfo[] value;

  public IServiceRegInfoListHolder()
  {
  }

  public IServiceRegInfoListHolder(IServiceRegInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read(InputStream i)
  {
    // Replaces value with the newly read array, whose length comes from the stream's count.
    value = IServiceRegInfoListHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    IServiceRegInfoListHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return IServiceRegInfoListHelper.type();
  }
}
