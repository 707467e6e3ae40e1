/*
 * Mutable cell that carries an ILog4jService reference as an out or inout parameter; reads narrow
 * through ILog4jServiceHelper, writes send the reference, and value stays null until set.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public final class ILog4jServiceHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService value = null;

  public ILog4jServiceHolder ()
  {
  }

  public ILog4jServiceHolder (com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService initial)
  {
    value = initial;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ILog4jServiceHelper.read(i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ILog4jServiceHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ILog4jServiceHelper.type();
  }

}
