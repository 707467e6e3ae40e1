/*
 * Wraps an integer unit code as a DimensionUnitEnum and renders it as readable text, falling back
 * to the raw number for codes that match neither row nor pixel units.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.DimensionUnitEnum;

public class DimensionUnitEnumInfo extends ValueEnumerationInfo implements DimensionUnitEnum
{
  public static DimensionUnitEnum fromInt(int value)
  {
    // Returns a new instance on every call; nothing is cached.
    return new DimensionUnitEnumInfo(value);
  }

  public DimensionUnitEnumInfo(int value)
  {
    super(value);
  }

  public String toString()
  {
    String result = null;
    
    if(DimensionUnitEnum.ROW_UNITS.equals(this)) 
    {
      result = "Row Units";
    }
    else if(DimensionUnitEnum.PIXEL_UNITS.equals(this)) 
    {
      result = "Pixel Units";
    }
    else
    {
      result = String.valueOf(value());
    }      
    return result;
  }
}
