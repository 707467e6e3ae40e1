/*
 * Represents a fixed set of code page choices as objects, each holding an int ordinal from 0 to 16
 * in declaration order. A separate sentinel, IT_ENUM_MAX, holds Integer.MAX_VALUE and stands for
 * any value that matches no choice. The constructor is private, so outside code gets instances
 * only from the static fields or from from_int. ICodePageEnumHelper writes value() as an unsigned
 * long and maps what it reads back through from_int, so the ordinals must stay in step with the
 * name list in the helper's type code.
 */
package com.prilenor.one.services.analyticbridge.idl;

public class ICodePageEnum 
        implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * These int constants are the wire ordinals and the switch labels in from_int; they run 0 to 16
   * with no gaps.
   */
  public static final int _CODEPAGE_874_DOSThai = 0;
  public static final int _CODEPAGE_932_ShiftJIS = 1;
  public static final int _CODEPAGE_936_GBK = 2;
  public static final int _CODEPAGE_949_UnifiedHangul = 3;
  public static final int _CODEPAGE_950_Big5 = 4;
  public static final int _CODEPAGE_1250_WinLatin2 = 5;
  public static final int _CODEPAGE_1251_WinCyrillic = 6;
  public static final int _CODEPAGE_1252_WinLatin1 = 7;
  public static final int _CODEPAGE_1253_WinGreek = 8;
  public static final int _CODEPAGE_1254_WinTurkish = 9;
  public static final int _CODEPAGE_1255_WinHebrew = 10;
  public static final int _CODEPAGE_1256_WinArabic = 11;
  public static final int _CODEPAGE_1257_WinBaltic = 12;
  public static final int _CODEPAGE_1258_WinVietnamese = 13;
  public static final int _CODEPAGE_US_ASCII = 14;
  public static final int _CODEPAGE_UTF_8 = 15;
  public static final int _CODEPAGE_UTF_16 = 16;
  /**
   * One shared instance per ordinal, so from_int and clone hand back these same objects.
   */
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_874_DOSThai = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_874_DOSThai);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_932_ShiftJIS = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_932_ShiftJIS);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_936_GBK = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_936_GBK);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_949_UnifiedHangul = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_949_UnifiedHangul);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_950_Big5 = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_950_Big5);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1250_WinLatin2 = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1250_WinLatin2);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1251_WinCyrillic = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1251_WinCyrillic);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1252_WinLatin1 = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1252_WinLatin1);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1253_WinGreek = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1253_WinGreek);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1254_WinTurkish = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1254_WinTurkish);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1255_WinHebrew = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1255_WinHebrew);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1256_WinArabic = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1256_WinArabic);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1257_WinBaltic = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1257_WinBaltic);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_1258_WinVietnamese = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_1258_WinVietnamese);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_US_ASCII = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_US_ASCII);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_UTF_8 = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_UTF_8);
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum CODEPAGE_UTF_16 = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (_CODEPAGE_UTF_16);
  /**
   * The sentinel is not a listed choice; from_int returns it for any unknown ordinal, and its
   * value is Integer.MAX_VALUE.
   */
  public static final com.prilenor.one.services.analyticbridge.idl.ICodePageEnum IT_ENUM_MAX = new com.prilenor.one.services.analyticbridge.idl.ICodePageEnum (Integer.MAX_VALUE);


  /**
   * Returns the ordinal, for example 15 for CODEPAGE_UTF_8, which is the number the helper writes
   * on the wire.
   */
  public int value ()
  {
    return this.___value;
  }

  /**
   * Maps an ordinal to its shared instance; for example, from_int(14) returns CODEPAGE_US_ASCII.
   */
  public static com.prilenor.one.services.analyticbridge.idl.ICodePageEnum from_int (int value)
  {
    switch (value)
    {
      case _CODEPAGE_874_DOSThai:
        return CODEPAGE_874_DOSThai;
      case _CODEPAGE_932_ShiftJIS:
        return CODEPAGE_932_ShiftJIS;
      case _CODEPAGE_936_GBK:
        return CODEPAGE_936_GBK;
      case _CODEPAGE_949_UnifiedHangul:
        return CODEPAGE_949_UnifiedHangul;
      case _CODEPAGE_950_Big5:
        return CODEPAGE_950_Big5;
      case _CODEPAGE_1250_WinLatin2:
        return CODEPAGE_1250_WinLatin2;
      case _CODEPAGE_1251_WinCyrillic:
        return CODEPAGE_1251_WinCyrillic;
      case _CODEPAGE_1252_WinLatin1:
        return CODEPAGE_1252_WinLatin1;
      case _CODEPAGE_1253_WinGreek:
        return CODEPAGE_1253_WinGreek;
      case _CODEPAGE_1254_WinTurkish:
        return CODEPAGE_1254_WinTurkish;
      case _CODEPAGE_1255_WinHebrew:
        return CODEPAGE_1255_WinHebrew;
      case _CODEPAGE_1256_WinArabic:
        return CODEPAGE_1256_WinArabic;
      case _CODEPAGE_1257_WinBaltic:
        return CODEPAGE_1257_WinBaltic;
      case _CODEPAGE_1258_WinVietnamese:
        return CODEPAGE_1258_WinVietnamese;
      case _CODEPAGE_US_ASCII:
        return CODEPAGE_US_ASCII;
      case _CODEPAGE_UTF_8:
        return CODEPAGE_UTF_8;
      case _CODEPAGE_UTF_16:
        return CODEPAGE_UTF_16;
      // Any value outside 0 to 16, such as -1 or 17, yields IT_ENUM_MAX instead of an exception,
      // so callers see unknown input as that sentinel.
      default:
        return IT_ENUM_MAX;
    }
  }

  /**
   * The constructor always overwrites this default of 0.
   */
  private int ___value = 0;
  private ICodePageEnum (int value)
  {
    this.___value = value;
  }
  /**
   * Returns the shared instance instead of a copy; for IT_ENUM_MAX, from_int(Integer.MAX_VALUE)
   * falls to the default branch and returns IT_ENUM_MAX itself.
   */
  public Object clone ()
  {
    return from_int(___value);
  }
} // class ICodePageEnum
