/*
 * Carries an IUsageFilterCriteria through CORBA out and inout parameters, handing streaming and
 * its TypeCode to IUsageFilterCriteriaHelper.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public final class IUsageFilterCriteriaHolder 
  implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until the constructor or _read sets it; _write passes whatever it holds to the
   * helper.
   */
  public IUsageFilterCriteria value = null;
  public IUsageFilterCriteriaHolder()
  {
  }

  public IUsageFilterCriteriaHolder(IUsageFilterCriteria initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream input)
  {
    value = IUsageFilterCriteriaHelper.read(input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream output)
  {
    IUsageFilterCriteriaHelper.write(output, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IUsageFilterCriteriaHelper.type();
  }
}
