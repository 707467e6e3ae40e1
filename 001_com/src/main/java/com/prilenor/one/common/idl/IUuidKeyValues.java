package com.prilenor.one.common.idl;

//
// <h4>Class</h4>
// <b><i>IUuidKeyValues</i></b> is defined as container class that
// stores a key and a sequence of values.<p>
//
public final class IUuidKeyValues implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * key is an IUuid, and valueList is marshalled through IUuidListHelper. Both start null.
   */
  public String key = null;
  public String[] valueList = null;
  public IUuidKeyValues ()
  {
  } // ctor

  public IUuidKeyValues (String _key, String[] _valueList)
  {
    key = _key;
    valueList = _valueList;
  } // ctor

} // class IUuidKeyValues
