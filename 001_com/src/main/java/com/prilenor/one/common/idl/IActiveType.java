/*
 * Models a closed set of three retrieval choices as shared singleton instances, each carrying the
 * int code sent on the wire. from_int maps a code back to its instance, so callers can compare
 * with == after a round trip.
 */
package com.prilenor.one.common.idl;

/**
 * The type of active information to be retrieved.
 */
public class IActiveType implements org.omg.CORBA.portable.IDLEntity{
  private        int __value;

  public static final int _ACTIVE_ONLY = 0;
  public static final IActiveType ACTIVE_ONLY = new IActiveType(_ACTIVE_ONLY);
  public static final int _INACTIVE_ONLY = 1;
  public static final IActiveType INACTIVE_ONLY = new IActiveType(_INACTIVE_ONLY);
  public static final int _BOTH_ACTIVE_AND_INACTIVE = 2;
  public static final IActiveType BOTH_ACTIVE_AND_INACTIVE = new IActiveType(_BOTH_ACTIVE_AND_INACTIVE);
  /**
   * Catch-all returned by from_int for any code outside 0..2; for example, from_int(7) yields this
   * instance, whose value is 2147483647.
   */
  public static final IActiveType IT_ENUM_MAX = new IActiveType(0x7FFFFFFF);

  public int value() {
    return __value;
  }

  public static IActiveType from_int(int value) {
    switch (value) {
    case _ACTIVE_ONLY:     return ACTIVE_ONLY;
    case _INACTIVE_ONLY:     return INACTIVE_ONLY;
    case _BOTH_ACTIVE_AND_INACTIVE:     return BOTH_ACTIVE_AND_INACTIVE;
    default:
      return IT_ENUM_MAX;
    }
  } // from_int

  private IActiveType(int value) {
    __value = value;
  }

  public Object clone () {
    return from_int (__value);
  }

} // class IActiveType
