/*
 * Represents three document type choices as objects holding ordinals 0, 1 and 2, plus the sentinel
 * IT_ENUM_MAX with Integer.MAX_VALUE for unknown input. The private constructor limits instances
 * to the static fields, and from_int maps an ordinal back to one of them. IDocTypeEnumHelper
 * marshals value() on the wire.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class IDocTypeEnum 
        implements org.omg.CORBA.portable.IDLEntity
{
  public static final int _DOCTYPE_Analyzer = 0;
  public static final int _DOCTYPE_SQR = 1;
  public static final int _DOCTYPE_Reports = 2;
  public static final com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum DOCTYPE_Analyzer = new com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum (_DOCTYPE_Analyzer);
  public static final com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum DOCTYPE_SQR = new com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum (_DOCTYPE_SQR);
  public static final com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum DOCTYPE_Reports = new com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum (_DOCTYPE_Reports);
  public static final com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum IT_ENUM_MAX = new com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum (Integer.MAX_VALUE);


  public int value ()
  {
    return this.___value;
  }

  /**
   * For example, 1 returns DOCTYPE_SQR, while 3 or -1 falls to the default branch and returns
   * IT_ENUM_MAX.
   */
  public static com.prilenor.one.services.analyticbridge.idl.IDocTypeEnum from_int (int value)
  {
    switch (value)
    {
      case _DOCTYPE_Analyzer:
        return DOCTYPE_Analyzer;
      case _DOCTYPE_SQR:
        return DOCTYPE_SQR;
      case _DOCTYPE_Reports:
        return DOCTYPE_Reports;
      default:
        return IT_ENUM_MAX;
    }
  }

  private int ___value = 0;
  private IDocTypeEnum (int value)
  {
    this.___value = value;
  }
  /**
   * Returns the shared instance for the ordinal instead of a new object.
   */
  public Object clone ()
  {
    return from_int(___value);
  }
} // class IDocTypeEnum
