/*
 * Wraps an IFederatedName array so it can travel as an out or inout parameter, with _read, _write
 * and _type all delegating to IRoleListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IFederatedName;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IRoleListHolder
  implements Streamable
{
  public IFederatedName[] value;

  public IRoleListHolder()
  {
  }

  public IRoleListHolder(IFederatedName[] initialValue)
  {
    value = initialValue;
  }

  public void _read(InputStream i)
  {
    // Replaces value with a freshly read array rather than filling the old one.
    value = IRoleListHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    IRoleListHelper.write(o, value);
  }

  public TypeCode _type()
  {
    return IRoleListHelper.type();
  }
}
