/*
 * Mutable cell for an ILogLevel out or inout parameter; _read and _write go through
 * ILogLevelHelper, so a read yields one of the shared constants, and value stays null until set.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public final class ILogLevelHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel value = null;

  public ILogLevelHolder ()
  {
  }

  public ILogLevelHolder (com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ILogLevelHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ILogLevelHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ILogLevelHelper.type();
  }

}
