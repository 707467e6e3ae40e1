/*
 * Models an IDL enum of bounding units as fixed instances. The private constructor keeps these
 * four objects the only ones, so they can be compared by identity.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Bounding Units in the Request Data.
 */
public class IBoundingUnitEnum implements IDLEntity
{
  /**
   *  Units are in pixels.
   */
  public static final int _UNITS_PIXELS = 0;
  public static final IBoundingUnitEnum UNITS_PIXELS =  new IBoundingUnitEnum(_UNITS_PIXELS);

   /**
   *  Units are in rows.
   */
  public static final int _UNITS_ROWS   = 1;
  public static final IBoundingUnitEnum UNITS_ROWS   =  new IBoundingUnitEnum(_UNITS_ROWS);

   /**
   *  No units.
   */
  public static final int _UNITS_NONE   = 2;
  public static final IBoundingUnitEnum UNITS_NONE   =  new IBoundingUnitEnum(_UNITS_NONE);

  public static final IBoundingUnitEnum IT_ENUM_MAX = new IBoundingUnitEnum(Integer.MAX_VALUE);

  /**
   * Any int other than 0, 1 or 2 yields IT_ENUM_MAX, so from_int(7) returns the object whose
   * value() is Integer.MAX_VALUE.
   */
  public static IBoundingUnitEnum from_int(int i)
  {
    switch (i) {
      case _UNITS_PIXELS:
        return UNITS_PIXELS;
      case _UNITS_ROWS:
        return UNITS_ROWS;
      case _UNITS_NONE:
        return UNITS_NONE;
      default:
        return IT_ENUM_MAX;
    }
  }

  public int value()
  {
    return value;
  }

  /**
   * Returns the shared instance for this value rather than a new object.
   */
  @Override
public Object clone()
  {
    // immutable
    return from_int(value);
  }

  // --------------------------------------------------------------------
  private int value;

  private IBoundingUnitEnum(int i)
    {
      value = i;
    }
} // class IBoundingUnitEnum
