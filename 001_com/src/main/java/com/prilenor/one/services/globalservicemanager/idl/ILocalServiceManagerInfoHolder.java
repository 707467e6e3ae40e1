/*
 * Streamable wrapper that carries an ILocalServiceManagerInfo through out and inout parameters.
 * All stream and type operations delegate to ILocalServiceManagerInfoHelper, and _read replaces
 * whatever value was held.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ILocalServiceManagerInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo value = null;

  public ILocalServiceManagerInfoHolder ()
  {
  }

  public ILocalServiceManagerInfoHolder (com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfoHelper.read (i);
  }

  /**
   * Writes the current value, which stays null unless set; the helper's write needs it non-null.
   */
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfoHelper.type ();
  }

}
