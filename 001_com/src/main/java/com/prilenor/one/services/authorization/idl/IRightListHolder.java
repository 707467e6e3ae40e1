/*
 * Holds one IRight array for out and inout parameters. It passes reads and writes to
 * IRightListHelper, so it uses the same count-then-elements encoding.
 */
package com.prilenor.one.services.authorization.idl;

// список записей о правах доступа
public final class IRightListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Public and null until set; _read replaces it with a newly allocated array.
   */
  public com.prilenor.one.services.authorization.idl.IRight[] value = null;

  public IRightListHolder ()
  {
  }

  public IRightListHolder (com.prilenor.one.services.authorization.idl.IRight[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.authorization.idl.IRightListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.authorization.idl.IRightListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.authorization.idl.IRightListHelper.type ();
  }

}
