/*
 * Wraps one IBQYSectionType in a Streamable so the ORB can fill or send it in place, as with an
 * out or inout argument. _read replaces value with the singleton read from the stream, and _write
 * sends the current code.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYSectionTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public IBQYSectionType value = null;

  public IBQYSectionTypeHolder ()
  {
  }

  public IBQYSectionTypeHolder (IBQYSectionType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.prilenor.one.services.publisher.idl.IBQYSectionTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.prilenor.one.services.publisher.idl.IBQYSectionTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.prilenor.one.services.publisher.idl.IBQYSectionTypeHelper.type ();
  }

}
