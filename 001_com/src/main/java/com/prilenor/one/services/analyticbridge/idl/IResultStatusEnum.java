/*
 * Represents the state of a result sequence: HAS_MORE_RESULTS is 0, COMPLETED is 1, and the
 * sentinel IT_ENUM_MAX holds Integer.MAX_VALUE for anything else. getNextResult in the tie returns
 * one of these, and IResultStatusEnumHelper carries value() on the wire.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IResultStatusEnum 
        implements org.omg.CORBA.portable.IDLEntity
{
  public static final int _HAS_MORE_RESULTS = 0;
  public static final int _COMPLETED = 1;
  public static final com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum HAS_MORE_RESULTS = new com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum (_HAS_MORE_RESULTS);
  public static final com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum COMPLETED = new com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum (_COMPLETED);
  public static final com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum IT_ENUM_MAX = new com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum (Integer.MAX_VALUE);


  public int value ()
  {
    return this.___value;
  }

  /**
   * For example, 0 returns HAS_MORE_RESULTS and 1 returns COMPLETED; any other number returns
   * IT_ENUM_MAX.
   */
  public static com.prilenor.one.services.analyticbridge.idl.IResultStatusEnum from_int (int value)
  {
    switch (value)
    {
      case _HAS_MORE_RESULTS:
        return HAS_MORE_RESULTS;
      case _COMPLETED:
        return COMPLETED;
      default:
        return IT_ENUM_MAX;
    }
  }

  private int ___value = 0;
  private IResultStatusEnum (int value)
  {
    this.___value = value;
  }
  /**
   * Returns the shared instance rather than a copy.
   */
  public Object clone ()
  {
    return from_int(___value);
  }
} // class IResultStatusEnum
