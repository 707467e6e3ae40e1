/*
 * Holds an IUsageService reference for CORBA out and inout parameters. Reading, writing and the
 * TypeCode all go through IUsageServiceHelper, so _read leaves a narrowed reference in value.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public final class IUsageServiceHolder 
  implements org.omg.CORBA.portable.Streamable
{
  public IUsageService value = null;
  public IUsageServiceHolder()
  {
  }

  public IUsageServiceHolder(IUsageService initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = IUsageServiceHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    IUsageServiceHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IUsageServiceHelper.type();
  }
}
