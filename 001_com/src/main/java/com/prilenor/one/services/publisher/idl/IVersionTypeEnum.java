/*
 * Models an enumeration of version kinds as a closed set of shared instances. Each instance pairs
 * a public int code, 0 through 8, with one constant object, and a sentinel IT_ENUM_MAX holds
 * 0x7FFFFFFF. The constructor is private, so only these constants exist, from_int always maps a
 * code back to the same object, and callers can compare with ==. IVersionTypeEnumHelper marshals
 * an instance as its int code.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionTypeEnum implements org.omg.CORBA.portable.IDLEntity
{
  public static final int _DOCUMENTVERSIONTYPE = 0;
  public static final IVersionTypeEnum DOCUMENTVERSIONTYPE = new IVersionTypeEnum(_DOCUMENTVERSIONTYPE);
  public static final int _PROGRAMVERSIONTYPE = 1;
  public static final IVersionTypeEnum PROGRAMVERSIONTYPE = new IVersionTypeEnum(_PROGRAMVERSIONTYPE);
  public static final int _COLLECTIONVERSIONTYPE = 2;
  public static final IVersionTypeEnum COLLECTIONVERSIONTYPE = new IVersionTypeEnum(_COLLECTIONVERSIONTYPE);
  public static final int _SPFCOLLECTIONVERSIONTYPE = 3;
  public static final IVersionTypeEnum SPFCOLLECTIONVERSIONTYPE = new IVersionTypeEnum(_SPFCOLLECTIONVERSIONTYPE);
  public static final int _BQYVERSIONTYPE = 4;
  public static final IVersionTypeEnum BQYVERSIONTYPE = new IVersionTypeEnum(_BQYVERSIONTYPE);
  public static final int _OCEVERSIONTYPE = 5;
  public static final IVersionTypeEnum OCEVERSIONTYPE = new IVersionTypeEnum(_OCEVERSIONTYPE);
  public static final int _JOBVERSIONTYPE = 6;
  public static final IVersionTypeEnum JOBVERSIONTYPE = new IVersionTypeEnum(_JOBVERSIONTYPE);
  public static final int _SQRVERSIONTYPE = 7;
  public static final IVersionTypeEnum SQRVERSIONTYPE = new IVersionTypeEnum(_SQRVERSIONTYPE);
  public static final int _BQYJOBVERSIONTYPE = 8;
  public static final IVersionTypeEnum BQYJOBVERSIONTYPE = new IVersionTypeEnum(_BQYJOBVERSIONTYPE);
  /**
   * Sentinel outside the 0..8 range; from_int also returns it for any unknown code, so an
   * unrecognized value maps here instead of throwing, e.g. from_int(9) yields IT_ENUM_MAX.
   */
  public static final IVersionTypeEnum IT_ENUM_MAX = new IVersionTypeEnum(0x7FFFFFFF);

  public int value ()
  {
    return ___value;
  }

  /**
   * Looks up the shared constant for a code with a switch; it never returns null and never creates
   * a new object.
   */
  public static IVersionTypeEnum from_int (int value)
  {
    switch (value)
    {
      case _DOCUMENTVERSIONTYPE:
        return DOCUMENTVERSIONTYPE;
      case _PROGRAMVERSIONTYPE:
        return PROGRAMVERSIONTYPE;
      case _COLLECTIONVERSIONTYPE:
        return COLLECTIONVERSIONTYPE;
      case _SPFCOLLECTIONVERSIONTYPE:
        return SPFCOLLECTIONVERSIONTYPE;
      case _BQYVERSIONTYPE:
        return BQYVERSIONTYPE;
      case _OCEVERSIONTYPE:
        return OCEVERSIONTYPE;
      case _JOBVERSIONTYPE:
        return JOBVERSIONTYPE;
      case _SQRVERSIONTYPE:
        return SQRVERSIONTYPE;
      case _BQYJOBVERSIONTYPE:
        return BQYJOBVERSIONTYPE;
      case 0x7FFFFFFF:
        return IT_ENUM_MAX;
      // Any code other than the nine listed values and the sentinel, negatives included, falls
      // back to the sentinel instead of failing.
      default:
        return IT_ENUM_MAX;
    }
  }

  /**
   * Set once in the constructor and never changed afterwards, so each constant keeps its code.
   */
  private int ___value;
  private IVersionTypeEnum (int value)
  {
    ___value = value;
  }

  /**
   * Returns the shared constant rather than a copy, so for every instance clone() returns the same
   * object it was called on.
   */
  public Object clone ()
  {
    return from_int(___value);
  }
} // class IVersionTypeEnum
