/*
 * Wraps an IUsageServiceInfo for CORBA out and inout parameters, sending streaming and TypeCode
 * requests to IUsageServiceInfoHelper.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public final class IUsageServiceInfoHolder 
  implements org.omg.CORBA.portable.Streamable
{
  public IUsageServiceInfo value = null;
  public IUsageServiceInfoHolder()
  {
  }

  public IUsageServiceInfoHolder(IUsageServiceInfo initialValue)
  {
    value = initialValue;
  }

  /**
   * Replaces value with a new struct decoded from the stream rather than filling in the old one.
   */
  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = IUsageServiceInfoHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    IUsageServiceInfoHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IUsageServiceInfoHelper.type();
  }
}
