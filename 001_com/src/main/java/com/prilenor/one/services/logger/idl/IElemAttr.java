package com.prilenor.one.services.logger.idl;

/**
 *
 * Name-Value represent the attributes of an element.
 *
 */
public final class IElemAttr implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both fields start null; each is written through IStringHelper in key, value order.
   */
  public String key;
  public String value;

  public IElemAttr()
  {
  } // ctor

  public IElemAttr (String _key, String _value)
  {
    key = _key;
    value = _value;
  } // ctor

} // class IElemAttr
