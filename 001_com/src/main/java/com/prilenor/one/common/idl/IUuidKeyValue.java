/*
 * A mutable pair of key and value strings, both null until assigned, that IUuidKeyValueHelper
 * marshals.
 */
package com.prilenor.one.common.idl;

public final class IUuidKeyValue implements org.omg.CORBA.portable.IDLEntity
{
  public String key = null;
  public String value = null;
  public IUuidKeyValue ()
  {
  } // ctor

  public IUuidKeyValue (String _key, String _value)
  {
    key = _key;
    value = _value;
  } // ctor

} // class IUuidKeyValue
