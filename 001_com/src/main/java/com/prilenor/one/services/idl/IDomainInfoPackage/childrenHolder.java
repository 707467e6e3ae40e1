/*
 * Wraps an IDomainInfo array so it can travel as a CORBA out or inout parameter, handing reading,
 * writing and the TypeCode to childrenHelper.
 */
package com.prilenor.one.services.idl.IDomainInfoPackage;

import com.prilenor.one.services.idl.IDomainInfo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class childrenHolder implements Streamable
{
  /**
   * Starts null and must be set before _write, because the helper reads its length.
   */
  public IDomainInfo value[] = null;

  public childrenHolder ()
  {
  }

  public childrenHolder (IDomainInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = childrenHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    childrenHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return childrenHelper.type ();
  }

}
