/*
 * Plain CORBA IDL struct pairing a key with a text value. Both fields are public, mutable and null
 * until set.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

/**
 * This structure holds a generic key and textual value.
 */
public final class IKeyValue implements org.omg.CORBA.portable.IDLEntity
{
  public String key = null;
  public String value = null;

  public IKeyValue ()
  {
  } // ctor

  public IKeyValue (String _key, String _value)
  {
    key = _key;
    value = _value;
  } // ctor

} // class IKeyValue
