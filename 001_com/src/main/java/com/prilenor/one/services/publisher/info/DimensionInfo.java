/*
 * Wraps a mutable IDimensionInfo record and exposes its size, unit type, page-break, axis
 * bar-limit and chart-boundary settings through getters and setters that read and write the
 * record's fields in place. Constructors either wrap an existing record or build one through
 * createIDimensionInfo. The page-break setters also overwrite height or width, so call order
 * matters: a later setHeight replaces the height set by setVerticalPageBreak, and the reverse.
 * Unit enums are stored as their int value and are rebuilt as DimensionUnitEnum objects through
 * DimensionUnitEnumInfo.fromInt on read.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.Dimension;
import com.prilenor.one.services.publisher.DimensionUnitEnum;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IDimensionInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class DimensionInfo extends BusinessObjectInfo implements Dimension, PublisherConst
{
	/**
	 * Logger built once at class initialisation; the Class object comes from loadClass and is
	 * cached in dimensionInfoClass.
	 */
	private static Log log = Log.getLog(
			(DimensionInfo.dimensionInfoClass == null ? DimensionInfo.dimensionInfoClass = loadClass("com.prilenor.one.services.publisher.info.DimensionInfo") : DimensionInfo.dimensionInfoClass));

  /**
   * The wrapped record is held by reference, so every setter changes it in place and anyone else
   * holding the same record sees the change; if the record is null, every accessor throws
   * NullPointerException.
   */
  private IDimensionInfo m_dimension;

  public DimensionInfo() 
  {
    // The default area is 100 by 100, measured in row units.
    this(100, 100, DimensionUnitEnum.ROW_UNITS);
  }

  public DimensionInfo( int width, int height, DimensionUnitEnum dimensionUnit ) 
  {
    this(createIDimensionInfo(width, height, dimensionUnit));
  }

  public DimensionInfo(IDimensionInfo dimension) 
  {
    m_dimension = dimension;
  }
  
  /**
   * dimensionUnit must not be null here, because value() is called on it directly;
   * createIDimensionInfo, by contrast, stores 1 when it gets null.
   */
  public void setBounds(int width, int height, DimensionUnitEnum dimensionUnit) {
    m_dimension.width = width;
    m_dimension.height = height;
    m_dimension.units = dimensionUnit.value();
  }

  public int getWidth() {
    return m_dimension.width;
  }

  public void setWidth(int width) {
    m_dimension.width = width;
  }

  public int getHeight() {
    return m_dimension.height;
  }

  public void setHeight(int height) {
    m_dimension.height = height;
  }

  // 2 = pixel units
  public boolean isPixels() {
    return (m_dimension.units == 2);
  }

  // 1 = row units
  public boolean isRows() {
    // Both checks compare the raw stored int, so a units value other than 1 or 2 makes isPixels
    // and isRows both false.
    return (m_dimension.units == 1);
  }

  public void setDimensionUnits(DimensionUnitEnum dimensionUnit) {
    m_dimension.units = dimensionUnit.value();
  }

  public DimensionUnitEnum getDimensionUnits() {
    // Each call creates a new DimensionUnitEnumInfo, so the result is never the same object as a
    // constant, and comparing it with == gives false.
    return DimensionUnitEnumInfo.fromInt(m_dimension.units);
  }

  /**
   * Also sets height to the same value: for example, setVerticalPageBreak(50) leaves both
   * verticalPageBreak and height at 50. Enabling the break is a separate flag.
   */
  public void setVerticalPageBreak(int verticalPageBreak) {
    m_dimension.verticalPageBreak = verticalPageBreak;
    m_dimension.height = verticalPageBreak;
  }

  public int getVerticalPageBreak() {
    return m_dimension.verticalPageBreak;
  }

  public void setVerticalPageBreakEnabled(boolean isVerticalPageBreak) {
    m_dimension.isVerticalPageBreak = isVerticalPageBreak;
  }

  public boolean isVerticalPageBreakEnabled() {
    return m_dimension.isVerticalPageBreak;
  }

  /**
   * Also sets width to the same value, mirroring setVerticalPageBreak; enabling the break is set
   * separately by setHorizontalPageBreakEnabled.
   */
  public void setHorizontalPageBreak(int horizontalPageBreak) {
    m_dimension.horizontalPageBreak = horizontalPageBreak;
    m_dimension.width = horizontalPageBreak;
  }

  public int getHorizontalPageBreak() {
    return m_dimension.horizontalPageBreak;
  }

  public void setHorizontalPageBreakEnabled(boolean isHorizontalPageBreak) {
    m_dimension.isHorizontalPageBreak = isHorizontalPageBreak;
  }

  public boolean isHorizontalPageBreakEnabled() {
    return m_dimension.isHorizontalPageBreak;
  }

  public void setXAxisMaxBars(int xAxisMaxBars) {
    m_dimension.xAxisMaxBars = xAxisMaxBars;
  }

  public int getXAxisMaxBars() {
    return m_dimension.xAxisMaxBars;
  }

  /**
   * Stores any int without a check; getHorizontalDimensionUnits then wraps whatever number is
   * stored.
   */
  public void setHorizontalUnits(int horizontalUnits) {
    m_dimension.horizontalUnits = horizontalUnits;
  }

  public int getHorizontalUnits() {
    return m_dimension.horizontalUnits;
  }

  /**
   * Stores the enum's int code in the same field that setHorizontalUnits writes, so the two
   * setters overwrite each other.
   */
  public void setHorizontalDimensionUnits( DimensionUnitEnum dimensionUnit ) {
    m_dimension.horizontalUnits = dimensionUnit.value();
  }

  public DimensionUnitEnum getHorizontalDimensionUnits() {
    return DimensionUnitEnumInfo.fromInt(m_dimension.horizontalUnits);
  }

  /**
   * The vertical units have only the raw int accessors; there is no enum form like the horizontal
   * one.
   */
  public void setVerticalUnits(int verticalUnits) {
    m_dimension.verticalUnits = verticalUnits;
  }

  public int getVerticalUnits() {
    return m_dimension.verticalUnits;
  }

  public void setXAxisMaxBarsEnabled(boolean isXAxisMaxBarsEnabled) {
    m_dimension.isXAxisMaxBarsEnabled = isXAxisMaxBarsEnabled;
  }

  public boolean isXAxisMaxBarsEnabled() {
    return m_dimension.isXAxisMaxBarsEnabled;
  }

  public void setZAxisMaxBars(int zAxisMaxBars) {
    m_dimension.zAxisMaxBars = zAxisMaxBars;
  }

  public int getZAxisMaxBars() {
    return m_dimension.zAxisMaxBars;
  }

  public void setZAxisMaxBarsEnabled(boolean isZAxisMaxBarsEnabled) {
    m_dimension.isZAxisMaxBarsEnabled = isZAxisMaxBarsEnabled;
  }

  public boolean isZAxisMaxBarsEnabled() {
    return m_dimension.isZAxisMaxBarsEnabled;
  }

  public void setChartBoundariesEnabled(boolean isChartBoundariesEnabled) {
    m_dimension.isChartBoundariesEnabled = isChartBoundariesEnabled;
  }

  public boolean isChartBoundariesEnabled() {
    return m_dimension.isChartBoundariesEnabled;
  }

  public void print(StringBuffer writer, int indentLevel)
  {
    try
    {
      PrintUtility.addLine(writer, indentLevel, "height", getHeight()+"");
      PrintUtility.addLine(writer, indentLevel, "width", getWidth()+"");
      PrintUtility.addLine(writer, indentLevel, "units", getDimensionUnits());
    }
    catch (Throwable t)
    {
      // Any Throwable, including one from getDimensionUnits, is logged and swallowed, so the
      // buffer may keep only the lines written before the failure.
      log.error(t);
    }
  } 
  
  public static DimensionInfo convert(IDimensionInfo dimensionInfo) {
    // Delegates the record-to-wrapper conversion to PublisherIDLUtility.
    return PublisherIDLUtility.convert(dimensionInfo);
  }

  public static IDimensionInfo createIDimensionInfo(int width, int height, DimensionUnitEnum dimensionUnit) {
    // Builds a new record and sets only width, height and units; all other fields keep the values
    // given by the IDimensionInfo no-argument constructor.
    IDimensionInfo iDimension = new IDimensionInfo();
    iDimension.width = width;
    iDimension.height = height;
    // defaults to row units
    iDimension.units = (dimensionUnit != null) ? dimensionUnit.value() : 1;
    return iDimension;
  }
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the method can be used
   * inside the static logger initialiser.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Caches the Class object that loadClass looked up for the logger.
   */
  static Class dimensionInfoClass;
}
