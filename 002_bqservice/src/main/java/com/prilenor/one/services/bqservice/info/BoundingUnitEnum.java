/*
 * Models a dimension unit as one of three shared instances keyed by fixed codes; from_int turns a
 * code into its instance and convert maps an instance to the matching IBoundingUnitEnum constant.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IBoundingUnitEnum;

/**
 *
 *  The list of units to use in specifying dimensions.
 */
public class BoundingUnitEnum
{
  private int mValue;
  private static final int _UNITS_PIXELS      = 0;
  private static final int _UNITS_ROWS        = 1;
  private static final int _UNITS_NONE        = 2;

  public static final BoundingUnitEnum UNITS_PIXELS   = new BoundingUnitEnum( _UNITS_PIXELS );
  public static final BoundingUnitEnum UNITS_ROWS     = new BoundingUnitEnum( _UNITS_ROWS );
  public static final BoundingUnitEnum UNITS_NONE     = new BoundingUnitEnum( _UNITS_NONE );

  private BoundingUnitEnum( int value )
  {
    mValue = value;
  }

  /**
   * Only 0 and 1 are matched; 2 and any other code, such as -1, fall to UNITS_NONE.
   */
  public static BoundingUnitEnum from_int( int value )
  {
    switch( value )
    {
      case _UNITS_PIXELS:
      {
        return UNITS_PIXELS;
      }

      case _UNITS_ROWS:
      {
        return UNITS_ROWS;
      }

      default :
      {
        return UNITS_NONE;
      }
    }
  }

  public int value()
  {
    return ( mValue );
  }

  /**
   * Unmatched codes map to IBoundingUnitEnum.UNITS_NONE, as in from_int; a null argument throws
   * NullPointerException from bue.value().
   */
  public static IBoundingUnitEnum convert( BoundingUnitEnum bue )
  {
    switch( bue.value() )
    {
      case _UNITS_PIXELS:
      {
        return IBoundingUnitEnum.UNITS_PIXELS;
      }
      case _UNITS_ROWS:
      {
        return IBoundingUnitEnum.UNITS_ROWS;
      }
      default :
      {
        return IBoundingUnitEnum.UNITS_NONE;
      }
    }
  }
}
