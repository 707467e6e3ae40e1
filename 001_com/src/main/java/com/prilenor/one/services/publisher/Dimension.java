/*
 * Holds a section's size in width, height and units, separate horizontal units, vertical and
 * horizontal page breaks, and x- and z-axis chart bar limits. Page breaks and bar limits each pair
 * an int value with its own enabled flag, and chart boundaries have a flag of their own.
 */
package com.prilenor.one.services.publisher;

/**
 * The Dimension interface holds the size, units, page breaks and chart bar limits of a section
 */
public interface Dimension
{
    /**
     * Sets width, height and unit in one call instead of three setter calls.
     */
    public void setBounds( int width, int height, DimensionUnitEnum dimensionUnit);
    public int getWidth();
    public void setWidth( int width);
    public int getHeight();
    public void setHeight( int height);
    public boolean isPixels();
    public boolean isRows();
    public void setDimensionUnits( DimensionUnitEnum dimensionUnit);
    public DimensionUnitEnum getDimensionUnits();
    public void setVerticalPageBreak( int pageBreak);
    public int getVerticalPageBreak();
    public void setVerticalPageBreakEnabled( boolean value);
    public boolean isVerticalPageBreakEnabled();
    public void  setHorizontalPageBreak( int pageBreak);
    public int  getHorizontalPageBreak();
    public void  setHorizontalPageBreakEnabled( boolean value);
    public boolean  isHorizontalPageBreakEnabled();
    public void setXAxisMaxBars( int value);
    public int getXAxisMaxBars();
    /**
     * Horizontal units carry their own count and DimensionUnitEnum, apart from the main unit set
     * by setDimensionUnits.
     */
    public void setHorizontalUnits( int value);
    public void setHorizontalDimensionUnits( DimensionUnitEnum dimensionUnit);
    public int getHorizontalUnits();
    public DimensionUnitEnum getHorizontalDimensionUnits();
    public void setXAxisMaxBarsEnabled( boolean value);
    public boolean isXAxisMaxBarsEnabled();
    public void setZAxisMaxBars( int value);
    public int getZAxisMaxBars();
    public void setZAxisMaxBarsEnabled( boolean value);
    public boolean isZAxisMaxBarsEnabled();
    public void setChartBoundariesEnabled( boolean value);
    public boolean isChartBoundariesEnabled();
}
