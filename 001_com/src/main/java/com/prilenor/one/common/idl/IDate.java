/*
 * Pairs a 64-bit date value with a flag that marks the date as absent.
 */
package com.prilenor.one.common.idl;

public final class IDate
  implements org.omg.CORBA.portable.IDLEntity{
  public boolean isNull;
  public long date;

  public IDate() {}

  public IDate(boolean _isNull,long _date) {
    isNull = _isNull;
    date = _date;
  } // ctor

} // class IDate
