/*
 * Models a closed set of string match modes as shared instances, each holding an int code from 0
 * to 3, plus IT_ENUM_MAX, whose code is Integer.MAX_VALUE. from_int turns a code back into its
 * instance, so values obtained from it or from the constants can be compared by identity.
 */
package com.prilenor.one.common.idl;

public class IStringSearchType implements org.omg.CORBA.portable.IDLEntity
{
  public static final int _EQUALS = 0;
  public static final com.prilenor.one.common.idl.IStringSearchType EQUALS = new com.prilenor.one.common.idl.IStringSearchType(_EQUALS);
  public static final int _CONTAINS = 1;
  public static final com.prilenor.one.common.idl.IStringSearchType CONTAINS = new com.prilenor.one.common.idl.IStringSearchType(_CONTAINS);
  public static final int _HAS_PREFIX = 2;
  public static final com.prilenor.one.common.idl.IStringSearchType HAS_PREFIX = new com.prilenor.one.common.idl.IStringSearchType(_HAS_PREFIX);
  public static final int _HAS_SUFFIX = 3;
  public static final com.prilenor.one.common.idl.IStringSearchType HAS_SUFFIX = new com.prilenor.one.common.idl.IStringSearchType(_HAS_SUFFIX);
  /**
   * Catch-all instance that from_int returns for any code outside 0 to 3.
   */
  public static final com.prilenor.one.common.idl.IStringSearchType IT_ENUM_MAX = new com.prilenor.one.common.idl.IStringSearchType(Integer.MAX_VALUE);
  private        int __value;

  // unknown values map to IT_ENUM_MAX
  public static com.prilenor.one.common.idl.IStringSearchType from_int (int value)
  {
    switch (value)
    {
      case _EQUALS:
        return EQUALS;
      case _CONTAINS:
        return CONTAINS;
      case _HAS_PREFIX:
        return HAS_PREFIX;
      case _HAS_SUFFIX:
        return HAS_SUFFIX;
      default:
        return IT_ENUM_MAX;
    }
  }

  public int value ()
  {
    return __value;
  }

  /**
   * Private, so the only instances are the five static constants.
   */
  private IStringSearchType (int value)
  {
    __value = value;
  }

  public Object clone ()
  {
    // Returns the shared constant rather than a new object, so EQUALS.clone() == EQUALS. For
    // example, from_int(7) and IT_ENUM_MAX.clone() both give IT_ENUM_MAX.
    return from_int (__value);
  }
} // class IStringSearchType
