/*
 * Plain data struct of nine int settings followed by five boolean flags, an order that
 * IDimensionInfoHelper repeats on the wire.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDimensionInfo implements org.omg.CORBA.portable.IDLEntity
{
   /**
    * Each int is marshaled as a 32-bit IDL long, so the full Java int range passes unchanged.
    */
   public int width;
   public int height;
   public int units;
   public int verticalPageBreak;
   public int horizontalPageBreak;
   public int xAxisMaxBars;
   public int zAxisMaxBars;
   public int horizontalUnits;
   public int verticalUnits;
   /**
    * The flags travel as IDL booleans after all nine ints.
    */
   public boolean isVerticalPageBreak;
   public boolean isHorizontalPageBreak;
   public boolean isXAxisMaxBarsEnabled;
   public boolean isZAxisMaxBarsEnabled;
   public boolean isChartBoundariesEnabled;

   /**
    * Leaves every int at 0 and every flag false until IDimensionInfoHelper.read fills them.
    */
   public IDimensionInfo() {}

   public IDimensionInfo(
      int width,
      int height,
      int units,
      int verticalPageBreak,
      int horizontalPageBreak,
      int xAxisMaxBars,
      int zAxisMaxBars,
      int horizontalUnits,
      int verticalUnits,
      boolean isVerticalPageBreak,
      boolean isHorizontalPageBreak,
      boolean isXAxisMaxBarsEnabled,
      boolean isZAxisMaxBarsEnabled,
      boolean isChartBoundariesEnabled)
   {
      this.width = width;
      this.height = height;
      this.units = units;
      this.verticalPageBreak = verticalPageBreak;
      this.horizontalPageBreak = horizontalPageBreak;
      this.xAxisMaxBars = xAxisMaxBars;
      this.zAxisMaxBars = zAxisMaxBars;
      this.horizontalUnits = horizontalUnits;
      this.verticalUnits = verticalUnits;
      this.isVerticalPageBreak = isVerticalPageBreak;
      this.isHorizontalPageBreak = isHorizontalPageBreak;
      this.isXAxisMaxBarsEnabled = isXAxisMaxBarsEnabled;
      this.isZAxisMaxBarsEnabled = isZAxisMaxBarsEnabled;
      this.isChartBoundariesEnabled = isChartBoundariesEnabled;
   }

}
