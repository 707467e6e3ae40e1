package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.DimensionUnitEnumInfo;

/**
 * The DimensionUnitEnum interface maps readable keywords to constant values used to determine 
 * whether the size of a BQY block is specified in pixels or rows
 */
public interface DimensionUnitEnum extends ValueEnumeration
{
    /**
     * Fields without modifiers in an interface are still public, static and final. The values are
     * 1 and 2.
     */
    public int ROW_UNITS_VALUE   = 0x1;
    public int PIXEL_UNITS_VALUE = 0x2;
    
    /**
     * ROW_UNITS and ROW_UNITS_ENUM are separate instances built from the same value, so == between
     * them is false.
     */
    public DimensionUnitEnum ROW_UNITS   = new DimensionUnitEnumInfo( ROW_UNITS_VALUE);
    public DimensionUnitEnum PIXEL_UNITS = new DimensionUnitEnumInfo( PIXEL_UNITS_VALUE);
    
	public static final DimensionUnitEnum ROW_UNITS_ENUM   = new DimensionUnitEnumInfo( ROW_UNITS_VALUE);
	public static final DimensionUnitEnum PIXEL_UNITS_ENUM = new DimensionUnitEnumInfo( PIXEL_UNITS_VALUE);
}
