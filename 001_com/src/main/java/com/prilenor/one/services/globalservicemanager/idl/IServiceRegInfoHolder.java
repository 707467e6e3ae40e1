/*
 * Carries an IServiceRegInfo as an out or inout parameter; _read, _write and _type each delegate
 * to IServiceRegInfoHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IServiceRegInfoHolder
  implements Streamable
{
  public IServiceRegInfo value;

  public IServiceRegInfoHolder()
  {
  }

  public IServiceRegInfoHolder(IServiceRegInfo initialValue)
  {
    value = initialValue;
  }

  public void _read(InputStream i)
  {
    value = IServiceRegInfoHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    // Passes value straight to the helper, which dereferences its fields, so value must be set
    // before writing.
    IServiceRegInfoHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return IServiceRegInfoHelper.type();
  }
}
