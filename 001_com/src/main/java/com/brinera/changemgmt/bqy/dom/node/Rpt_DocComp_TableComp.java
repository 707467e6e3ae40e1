package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.Collection;
import java.util.Set;

/**
 * DOM node for a results section of a document. Each get_/set_ pair maps to one named stored
 * property. The property kind used (byte, DWord, string or double) must match how that property is
 * stored, because the getters read only through that kind.
 */
public class Rpt_DocComp_TableComp extends Rpt_DocComp {

  /**
   * Type label for this node. It reads "Results Section", while getSectionTypeString() returns
   * "Results".
   */
  private static final String NODE_TYPE = "Results Section";

  /**
   * Creates a new Rpt_DocComp_TableComp.
   */
  public Rpt_DocComp_TableComp( String id, BaseNode[] children, BaseProperty[] properties ) {
    // Children and properties are passed unchanged to the parent class. Property lookups by name
    // in this class depend on what was supplied here.
    super( id, children, properties );
  }

  /**
   * Factory used to create a node of this same class from a node name, children and properties. A
   * subclass that does not override it would get instances of this class back.
   */
  public BqyNode newInstance( String name, BaseNode[] children, BaseProperty[] properties ) { { { {
    return new Rpt_DocComp_TableComp( name, children, properties );
  }}}}

  /**
   * The key is the AnnotName property, the same value get_AnnotName() returns. Renaming the
   * section changes its key, and two sections with the same AnnotName share a key.
   */
  public String _keyForAssociativeArray() { { { {
    return getStringPropertyValue( "AnnotName" );
  }}}}

  /**
   * Gets the value of _AnnotName.
   * @return The value of _AnnotName.
   */
  public String get_AnnotName() { { { {
    return getStringPropertyValue( "AnnotName" );
  }}}}

  /**
   * Sets the value of _AnnotName.
   * @param value The value of _AnnotName.
   */
  public void set_AnnotName( String value ) { { { {
    setStringProperty( "AnnotName", value );
  }}}}

  /**
   * Gets the value of _BgFillStyleType.
   * @return The value of _BgFillStyleType.
   */
  public int get_BgFillStyleType() { { { {
    return getDWordPropertyValue( "BgFillStyleType" );
  }}}}

  /**
   * Sets the value of _BgFillStyleType.
   * @param value The value of _BgFillStyleType.
   */
  public void set_BgFillStyleType( int value ) { { { {
    setDWordProperty( "BgFillStyleType", value );
  }}}}

  /**
   * Gets the value of _BgWidth.
   * @return The value of _BgWidth.
   */
  public int get_BgWidth() { { { {
    return getDWordPropertyValue( "BgWidth" );
  }}}}

  /**
   * Sets the value of _BgWidth.
   * @param value The value of _BgWidth.
   */
  public void set_BgWidth( int value ) { { { {
    setDWordProperty( "BgWidth", value );
  }}}}

  /**
   * Gets the value of _BreakRowCollCount.
   * @return The value of _BreakRowCollCount.
   */
  public int get_BreakRowCollCount() { { { {
    return getDWordPropertyValue( "BreakRowCollCount" );
  }}}}

  /**
   * Sets the value of _BreakRowCollCount.
   * @param value The value of _BreakRowCollCount.
   */
  public void set_BreakRowCollCount( int value ) { { { {
    setDWordProperty( "BreakRowCollCount", value );
  }}}}

  /**
   * Gets the value of _BreakRowCount.
   * @return The value of _BreakRowCount.
   */
  public int get_BreakRowCount() { { { {
    return getDWordPropertyValue( "BreakRowCount" );
  }}}}

  /**
   * Sets the value of _BreakRowCount.
   * @param value The value of _BreakRowCount.
   */
  public void set_BreakRowCount( int value ) { { { {
    setDWordProperty( "BreakRowCount", value );
  }}}}

  /**
   * Gets the value of _ColCollCount.
   * @return The value of _ColCollCount.
   */
  public int get_ColCollCount() { { { {
    return getDWordPropertyValue( "ColCollCount" );
  }}}}

  /**
   * Sets the value of _ColCollCount.
   * @param value The value of _ColCollCount.
   */
  public void set_ColCollCount( int value ) { { { {
    setDWordProperty( "ColCollCount", value );
  }}}}

  /**
   * Gets the value of _ColDivStyleType.
   * @return The value of _ColDivStyleType.
   */
  public int get_ColDivStyleType() { { { {
    return getDWordPropertyValue( "ColDivStyleType" );
  }}}}

  /**
   * Sets the value of _ColDivStyleType.
   * @param value The value of _ColDivStyleType.
   */
  public void set_ColDivStyleType( int value ) { { { {
    setDWordProperty( "ColDivStyleType", value );
  }}}}

  /**
   * Gets the value of _ColDivWidth.
   * @return The value of _ColDivWidth.
   */
  public int get_ColDivWidth() { { { {
    return getDWordPropertyValue( "ColDivWidth" );
  }}}}

  /**
   * Sets the value of _ColDivWidth.
   * @param value The value of _ColDivWidth.
   */
  public void set_ColDivWidth( int value ) { { { {
    setDWordProperty( "ColDivWidth", value );
  }}}}

  /**
   * Gets the value of _ColTitleType.
   * @return The value of _ColTitleType.
   */
  public int get_ColTitleType() { { { {
    return getDWordPropertyValue( "ColTitleType" );
  }}}}

  /**
   * Sets the value of _ColTitleType.
   * @param value The value of _ColTitleType.
   */
  public void set_ColTitleType( int value ) { { { {
    setDWordProperty( "ColTitleType", value );
  }}}}

  /**
   * Gets the value of _CSSReportExport.
   * @return The value of _CSSReportExport.
   */
  public int get_CSSReportExport() { { { {
    // Stored as a byte property but exposed as int, like all the flag-style accessors in this
    // class. The setter must keep using the byte accessor so the stored kind does not change.
    return getBytePropertyValue( "CSSReportExport" );
  }}}}

  /**
   * Sets the value of _CSSReportExport.
   * @param value The value of _CSSReportExport.
   */
  public void set_CSSReportExport( int value ) { { { {
    setByteProperty( "CSSReportExport", value );
  }}}}

  /**
   * Gets the value of _DependCount.
   * @return The value of _DependCount.
   */
  public int get_DependCount() { { { {
    return getDWordPropertyValue( "DependCount" );
  }}}}

  /**
   * Sets the value of _DependCount.
   * @param value The value of _DependCount.
   */
  public void set_DependCount( int value ) { { { {
    setDWordProperty( "DependCount", value );
  }}}}

  /**
   * Gets the value of _DirtyQ.
   * @return The value of _DirtyQ.
   */
  public int get_DirtyQ() { { { {
    return getBytePropertyValue( "DirtyQ" );
  }}}}

  /**
   * Sets the value of _DirtyQ.
   * @param value The value of _DirtyQ.
   */
  public void set_DirtyQ( int value ) { { { {
    setByteProperty( "DirtyQ", value );
  }}}}

  /**
   * Gets the value of _Dup.
   * @return The value of _Dup.
   */
  public int get_Dup() { { { {
    return getBytePropertyValue( "Dup" );
  }}}}

  /**
   * Sets the value of _Dup.
   * @param value The value of _Dup.
   */
  public void set_Dup( int value ) { { { {
    setByteProperty( "Dup", value );
  }}}}

  /**
   * Gets the value of _DynamicVerticalBreak.
   * @return The value of _DynamicVerticalBreak.
   */
  public int get_DynamicVerticalBreak() { { { {
    return getDWordPropertyValue( "DynamicVerticalBreak" );
  }}}}

  /**
   * Sets the value of _DynamicVerticalBreak.
   * @param value The value of _DynamicVerticalBreak.
   */
  public void set_DynamicVerticalBreak( int value ) { { { {
    setDWordProperty( "DynamicVerticalBreak", value );
  }}}}

  /**
   * Gets the value of _ExportBoundRectBottom.
   * @return The value of _ExportBoundRectBottom.
   */
  public int get_ExportBoundRectBottom() { { { {
    // The bottom value is read in toSectionAttributes, where the top value is subtracted from it
    // to give the bounding height.
    return getDWordPropertyValue( "ExportBoundRectBottom" );
  }}}}

  /**
   * Sets the value of _ExportBoundRectBottom.
   * @param value The value of _ExportBoundRectBottom.
   */
  public void set_ExportBoundRectBottom( int value ) { { { {
    setDWordProperty( "ExportBoundRectBottom", value );
  }}}}

  /**
   * Gets the value of _ExportBoundRectLeft.
   * @return The value of _ExportBoundRectLeft.
   */
  public int get_ExportBoundRectLeft() { { { {
    return getDWordPropertyValue( "ExportBoundRectLeft" );
  }}}}

  /**
   * Sets the value of _ExportBoundRectLeft.
   * @param value The value of _ExportBoundRectLeft.
   */
  public void set_ExportBoundRectLeft( int value ) { { { {
    setDWordProperty( "ExportBoundRectLeft", value );
  }}}}

  /**
   * Gets the value of _ExportBoundRectRight.
   * @return The value of _ExportBoundRectRight.
   */
  public int get_ExportBoundRectRight() { { { {
    return getDWordPropertyValue( "ExportBoundRectRight" );
  }}}}

  /**
   * Sets the value of _ExportBoundRectRight.
   * @param value The value of _ExportBoundRectRight.
   */
  public void set_ExportBoundRectRight( int value ) { { { {
    setDWordProperty( "ExportBoundRectRight", value );
  }}}}

  /**
   * Gets the value of _ExportBoundRectTop.
   * @return The value of _ExportBoundRectTop.
   */
  public int get_ExportBoundRectTop() { { { {
    return getDWordPropertyValue( "ExportBoundRectTop" );
  }}}}

  /**
   * Sets the value of _ExportBoundRectTop.
   * @param value The value of _ExportBoundRectTop.
   */
  public void set_ExportBoundRectTop( int value ) { { { {
    setDWordProperty( "ExportBoundRectTop", value );
  }}}}

  /**
   * Gets the value of _ExportExcelFormulas.
   * @return The value of _ExportExcelFormulas.
   */
  public int get_ExportExcelFormulas() { { { {
    return getBytePropertyValue( "ExportExcelFormulas" );
  }}}}

  /**
   * Sets the value of _ExportExcelFormulas.
   * @param value The value of _ExportExcelFormulas.
   */
  public void set_ExportExcelFormulas( int value ) { { { {
    setByteProperty( "ExportExcelFormulas", value );
  }}}}

  /**
   * Gets the value of _ExportWithoutQuotes.
   * @return The value of _ExportWithoutQuotes.
   */
  public int get_ExportWithoutQuotes() { { { {
    return getBytePropertyValue( "ExportWithoutQuotes" );
  }}}}

  /**
   * Sets the value of _ExportWithoutQuotes.
   * @param value The value of _ExportWithoutQuotes.
   */
  public void set_ExportWithoutQuotes( int value ) { { { {
    setByteProperty( "ExportWithoutQuotes", value );
  }}}}

  /**
   * Gets the value of _GenPageRange.
   * @return The value of _GenPageRange.
   */
  public int get_GenPageRange() { { { {
    // Also read by toSectionAttributes as the pre-generated page count.
    return getDWordPropertyValue( "GenPageRange" );
  }}}}

  /**
   * Sets the value of _GenPageRange.
   * @param value The value of _GenPageRange.
   */
  public void set_GenPageRange( int value ) { { { {
    setDWordProperty( "GenPageRange", value );
  }}}}

  /**
   * Gets the value of _GenViewRange.
   * @return The value of _GenViewRange.
   */
  public int get_GenViewRange() { { { {
    return getDWordPropertyValue( "GenViewRange" );
  }}}}

  /**
   * Sets the value of _GenViewRange.
   * @param value The value of _GenViewRange.
   */
  public void set_GenViewRange( int value ) { { { {
    setDWordProperty( "GenViewRange", value );
  }}}}

  /**
   * Gets the value of _HorizontalBreak.
   * @return The value of _HorizontalBreak.
   */
  public int get_HorizontalBreak() { { { {
    return getDWordPropertyValue( "HorizontalBreak" );
  }}}}

  /**
   * Sets the value of _HorizontalBreak.
   * @param value The value of _HorizontalBreak.
   */
  public void set_HorizontalBreak( int value ) { { { {
    setDWordProperty( "HorizontalBreak", value );
  }}}}

  /**
   * Gets the value of _IsBoundaries.
   * @return The value of _IsBoundaries.
   */
  public int get_IsBoundaries() { { { {
    return getBytePropertyValue( "IsBoundaries" );
  }}}}

  /**
   * Sets the value of _IsBoundaries.
   * @param value The value of _IsBoundaries.
   */
  public void set_IsBoundaries( int value ) { { { {
    setByteProperty( "IsBoundaries", value );
  }}}}

  /**
   * Gets the value of _IsChartSyncChecked.
   * @return The value of _IsChartSyncChecked.
   */
  public int get_IsChartSyncChecked() { { { {
    return getBytePropertyValue( "IsChartSyncChecked" );
  }}}}

  /**
   * Sets the value of _IsChartSyncChecked.
   * @param value The value of _IsChartSyncChecked.
   */
  public void set_IsChartSyncChecked( int value ) { { { {
    setByteProperty( "IsChartSyncChecked", value );
  }}}}

  /**
   * Gets the value of _IsDownLoaded.
   * @return The value of _IsDownLoaded.
   */
  public int get_IsDownLoaded() { { { {
    return getBytePropertyValue( "IsDownLoaded" );
  }}}}

  /**
   * Sets the value of _IsDownLoaded.
   * @param value The value of _IsDownLoaded.
   */
  public void set_IsDownLoaded( int value ) { { { {
    setByteProperty( "IsDownLoaded", value );
  }}}}

  /**
   * Gets the value of _IsDynamicVerticalBreakInPixels.
   * @return The value of _IsDynamicVerticalBreakInPixels.
   */
  public int get_IsDynamicVerticalBreakInPixels() { { { {
    return getBytePropertyValue( "IsDynamicVerticalBreakInPixels" );
  }}}}

  /**
   * Sets the value of _IsDynamicVerticalBreakInPixels.
   * @param value The value of _IsDynamicVerticalBreakInPixels.
   */
  public void set_IsDynamicVerticalBreakInPixels( int value ) { { { {
    setByteProperty( "IsDynamicVerticalBreakInPixels", value );
  }}}}

  /**
   * Gets the value of _IsGenAllPages.
   * @return The value of _IsGenAllPages.
   */
  public int get_IsGenAllPages() { { { {
    return getBytePropertyValue( "IsGenAllPages" );
  }}}}

  /**
   * Sets the value of _IsGenAllPages.
   * @param value The value of _IsGenAllPages.
   */
  public void set_IsGenAllPages( int value ) { { { {
    setByteProperty( "IsGenAllPages", value );
  }}}}

  /**
   * Gets the value of _IsGenAllViews.
   * @return The value of _IsGenAllViews.
   */
  public int get_IsGenAllViews() { { { {
    return getBytePropertyValue( "IsGenAllViews" );
  }}}}

  /**
   * Sets the value of _IsGenAllViews.
   * @param value The value of _IsGenAllViews.
   */
  public void set_IsGenAllViews( int value ) { { { {
    setByteProperty( "IsGenAllViews", value );
  }}}}

  /**
   * Gets the value of _IsHidden.
   * @return The value of _IsHidden.
   */
  public int get_IsHidden() { { { {
    return getBytePropertyValue( "IsHidden" );
  }}}}

  /**
   * Sets the value of _IsHidden.
   * @param value The value of _IsHidden.
   */
  public void set_IsHidden( int value ) { { { {
    setByteProperty( "IsHidden", value );
  }}}}

  /**
   * Gets the value of _IsHorizontalBreakChecked.
   * @return The value of _IsHorizontalBreakChecked.
   */
  public int get_IsHorizontalBreakChecked() { { { {
    return getBytePropertyValue( "IsHorizontalBreakChecked" );
  }}}}

  /**
   * Sets the value of _IsHorizontalBreakChecked.
   * @param value The value of _IsHorizontalBreakChecked.
   */
  public void set_IsHorizontalBreakChecked( int value ) { { { {
    setByteProperty( "IsHorizontalBreakChecked", value );
  }}}}

  /**
   * Gets the value of _IsHorizontalBreakInPixels.
   * @return The value of _IsHorizontalBreakInPixels.
   */
  public int get_IsHorizontalBreakInPixels() { { { {
    return getBytePropertyValue( "IsHorizontalBreakInPixels" );
  }}}}

  /**
   * Sets the value of _IsHorizontalBreakInPixels.
   * @param value The value of _IsHorizontalBreakInPixels.
   */
  public void set_IsHorizontalBreakInPixels( int value ) { { { {
    setByteProperty( "IsHorizontalBreakInPixels", value );
  }}}}

  /**
   * Gets the value of _IsMaxXAxisChecked.
   * @return The value of _IsMaxXAxisChecked.
   */
  public int get_IsMaxXAxisChecked() { { { {
    return getBytePropertyValue( "IsMaxXAxisChecked" );
  }}}}

  /**
   * Sets the value of _IsMaxXAxisChecked.
   * @param value The value of _IsMaxXAxisChecked.
   */
  public void set_IsMaxXAxisChecked( int value ) { { { {
    setByteProperty( "IsMaxXAxisChecked", value );
  }}}}

  /**
   * Gets the value of _IsMaxZAxisChecked.
   * @return The value of _IsMaxZAxisChecked.
   */
  public int get_IsMaxZAxisChecked() { { { {
    return getBytePropertyValue( "IsMaxZAxisChecked" );
  }}}}

  /**
   * Sets the value of _IsMaxZAxisChecked.
   * @param value The value of _IsMaxZAxisChecked.
   */
  public void set_IsMaxZAxisChecked( int value ) { { { {
    setByteProperty( "IsMaxZAxisChecked", value );
  }}}}

  /**
   * Gets the value of _IsOwner.
   * @return The value of _IsOwner.
   */
  public int get_IsOwner() { { { {
    return getBytePropertyValue( "IsOwner" );
  }}}}

  /**
   * Sets the value of _IsOwner.
   * @param value The value of _IsOwner.
   */
  public void set_IsOwner( int value ) { { { {
    setByteProperty( "IsOwner", value );
  }}}}

  /**
   * Gets the value of _IsStaticNoPageBreak.
   * @return The value of _IsStaticNoPageBreak.
   */
  public int get_IsStaticNoPageBreak() { { { {
    return getBytePropertyValue( "IsStaticNoPageBreak" );
  }}}}

  /**
   * Sets the value of _IsStaticNoPageBreak.
   * @param value The value of _IsStaticNoPageBreak.
   */
  public void set_IsStaticNoPageBreak( int value ) { { { {
    setByteProperty( "IsStaticNoPageBreak", value );
  }}}}

  /**
   * Gets the value of _IsStaticVerticalBreakInPixels.
   * @return The value of _IsStaticVerticalBreakInPixels.
   */
  public int get_IsStaticVerticalBreakInPixels() { { { {
    return getBytePropertyValue( "IsStaticVerticalBreakInPixels" );
  }}}}

  /**
   * Sets the value of _IsStaticVerticalBreakInPixels.
   * @param value The value of _IsStaticVerticalBreakInPixels.
   */
  public void set_IsStaticVerticalBreakInPixels( int value ) { { { {
    setByteProperty( "IsStaticVerticalBreakInPixels", value );
  }}}}

  /**
   * Gets the value of _IsVerticalBreakChecked.
   * @return The value of _IsVerticalBreakChecked.
   */
  public int get_IsVerticalBreakChecked() { { { {
    return getBytePropertyValue( "IsVerticalBreakChecked" );
  }}}}

  /**
   * Sets the value of _IsVerticalBreakChecked.
   * @param value The value of _IsVerticalBreakChecked.
   */
  public void set_IsVerticalBreakChecked( int value ) { { { {
    setByteProperty( "IsVerticalBreakChecked", value );
  }}}}

  /**
   * Gets the value of _IsVerticalBreakInPixels.
   * @return The value of _IsVerticalBreakInPixels.
   */
  public int get_IsVerticalBreakInPixels() { { { {
    return getBytePropertyValue( "IsVerticalBreakInPixels" );
  }}}}

  /**
   * Sets the value of _IsVerticalBreakInPixels.
   * @param value The value of _IsVerticalBreakInPixels.
   */
  public void set_IsVerticalBreakInPixels( int value ) { { { {
    setByteProperty( "IsVerticalBreakInPixels", value );
  }}}}

  /**
   * Gets the value of _MaxXAxisBarsDisplayed.
   * @return The value of _MaxXAxisBarsDisplayed.
   */
  public int get_MaxXAxisBarsDisplayed() { { { {
    return getDWordPropertyValue( "MaxXAxisBarsDisplayed" );
  }}}}

  /**
   * Sets the value of _MaxXAxisBarsDisplayed.
   * @param value The value of _MaxXAxisBarsDisplayed.
   */
  public void set_MaxXAxisBarsDisplayed( int value ) { { { {
    setDWordProperty( "MaxXAxisBarsDisplayed", value );
  }}}}

  /**
   * Gets the value of _MaxZAxisBarsDisplayed.
   * @return The value of _MaxZAxisBarsDisplayed.
   */
  public int get_MaxZAxisBarsDisplayed() { { { {
    return getDWordPropertyValue( "MaxZAxisBarsDisplayed" );
  }}}}

  /**
   * Sets the value of _MaxZAxisBarsDisplayed.
   * @param value The value of _MaxZAxisBarsDisplayed.
   */
  public void set_MaxZAxisBarsDisplayed( int value ) { { { {
    setDWordProperty( "MaxZAxisBarsDisplayed", value );
  }}}}

  /**
   * Gets the value of _NewTable.
   * @return The value of _NewTable.
   */
  public int get_NewTable() { { { {
    return getBytePropertyValue( "NewTable" );
  }}}}

  /**
   * Sets the value of _NewTable.
   * @param value The value of _NewTable.
   */
  public void set_NewTable( int value ) { { { {
    setByteProperty( "NewTable", value );
  }}}}

  /**
   * Gets the value of _RefreshOption.
   * @return The value of _RefreshOption.
   */
  public int get_RefreshOption() { { { {
    return getDWordPropertyValue( "RefreshOption" );
  }}}}

  /**
   * Sets the value of _RefreshOption.
   * @param value The value of _RefreshOption.
   */
  public void set_RefreshOption( int value ) { { { {
    setDWordProperty( "RefreshOption", value );
  }}}}

  /**
   * Gets the value of _RowDivStyleType.
   * @return The value of _RowDivStyleType.
   */
  public int get_RowDivStyleType() { { { {
    return getDWordPropertyValue( "RowDivStyleType" );
  }}}}

  /**
   * Sets the value of _RowDivStyleType.
   * @param value The value of _RowDivStyleType.
   */
  public void set_RowDivStyleType( int value ) { { { {
    setDWordProperty( "RowDivStyleType", value );
  }}}}

  /**
   * Gets the value of _RowDivWidth.
   * @return The value of _RowDivWidth.
   */
  public int get_RowDivWidth() { { { {
    return getDWordPropertyValue( "RowDivWidth" );
  }}}}

  /**
   * Sets the value of _RowDivWidth.
   * @param value The value of _RowDivWidth.
   */
  public void set_RowDivWidth( int value ) { { { {
    setDWordProperty( "RowDivWidth", value );
  }}}}

  /**
   * Gets the value of _RowHeight.
   * @return The value of _RowHeight.
   */
  public double get_RowHeight() { { { {
    // Unlike the int accessors, this reads through the property object returned by
    // getDoubleProperty. It therefore depends on a RowHeight property being present on the node.
    return getDoubleProperty( "RowHeight" ).getDoubleValue();
  }}}}

  /**
   * Sets the value of _RowHeight.
   * @param value The value of _RowHeight.
   */
  public void set_RowHeight( double value ) { { { {
    // Writes into the existing RowHeight property object rather than through a set method taking
    // the name.
    getDoubleProperty( "RowHeight" ).setDoubleValue( value );
  }}}}

  /**
   * Gets the value of _RptLock.
   * @return The value of _RptLock.
   */
  public int get_RptLock() { { { {
    return getBytePropertyValue( "RptLock" );
  }}}}

  /**
   * Sets the value of _RptLock.
   * @param value The value of _RptLock.
   */
  public void set_RptLock( int value ) { { { {
    setByteProperty( "RptLock", value );
  }}}}

  /**
   * Gets the value of _RptName.
   * @return The value of _RptName.
   */
  public String get_RptName() { { { {
    return getStringPropertyValue( "RptName" );
  }}}}

  /**
   * Sets the value of _RptName.
   * @param value The value of _RptName.
   */
  public void set_RptName( String value ) { { { {
    setStringProperty( "RptName", value );
  }}}}

  /**
   * Gets the value of _RuntimeClassName.
   * @return The value of _RuntimeClassName.
   */
  public String get_RuntimeClassName() { { { {
    return getStringPropertyValue( "RuntimeClassName" );
  }}}}

  /**
   * Sets the value of _RuntimeClassName.
   * @param value The value of _RuntimeClassName.
   */
  public void set_RuntimeClassName( String value ) { { { {
    setStringProperty( "RuntimeClassName", value );
  }}}}

  /**
   * Gets the value of _SaveFlag.
   * @return The value of _SaveFlag.
   */
  public int get_SaveFlag() { { { {
    return getBytePropertyValue( "SaveFlag" );
  }}}}

  /**
   * Sets the value of _SaveFlag.
   * @param value The value of _SaveFlag.
   */
  public void set_SaveFlag( int value ) { { { {
    setByteProperty( "SaveFlag", value );
  }}}}

  /**
   * Gets the value of _ShowRowNum.
   * @return The value of _ShowRowNum.
   */
  public int get_ShowRowNum() { { { {
    return getBytePropertyValue( "ShowRowNum" );
  }}}}

  /**
   * Sets the value of _ShowRowNum.
   * @param value The value of _ShowRowNum.
   */
  public void set_ShowRowNum( int value ) { { { {
    setByteProperty( "ShowRowNum", value );
  }}}}

  /**
   * Gets the value of _TabBorderStyleType.
   * @return The value of _TabBorderStyleType.
   */
  public int get_TabBorderStyleType() { { { {
    return getDWordPropertyValue( "TabBorderStyleType" );
  }}}}

  /**
   * Sets the value of _TabBorderStyleType.
   * @param value The value of _TabBorderStyleType.
   */
  public void set_TabBorderStyleType( int value ) { { { {
    setDWordProperty( "TabBorderStyleType", value );
  }}}}

  /**
   * Gets the value of _TabBorderWidth.
   * @return The value of _TabBorderWidth.
   */
  public int get_TabBorderWidth() { { { {
    return getDWordPropertyValue( "TabBorderWidth" );
  }}}}

  /**
   * Sets the value of _TabBorderWidth.
   * @param value The value of _TabBorderWidth.
   */
  public void set_TabBorderWidth( int value ) { { { {
    setDWordProperty( "TabBorderWidth", value );
  }}}}

  /**
   * Gets the value of _TitleHeight.
   * @return The value of _TitleHeight.
   */
  public double get_TitleHeight() { { { {
    // Same pattern as RowHeight: it reads through the TitleHeight property object, so the property
    // must be present.
    return getDoubleProperty( "TitleHeight" ).getDoubleValue();
  }}}}

  /**
   * Sets the value of _TitleHeight.
   * @param value The value of _TitleHeight.
   */
  public void set_TitleHeight( double value ) { { { {
    getDoubleProperty( "TitleHeight" ).setDoubleValue( value );
  }}}}

  /**
   * Gets the value of _TitleRowDivStyleType.
   * @return The value of _TitleRowDivStyleType.
   */
  public int get_TitleRowDivStyleType() { { { {
    return getDWordPropertyValue( "TitleRowDivStyleType" );
  }}}}

  /**
   * Sets the value of _TitleRowDivStyleType.
   * @param value The value of _TitleRowDivStyleType.
   */
  public void set_TitleRowDivStyleType( int value ) { { { {
    setDWordProperty( "TitleRowDivStyleType", value );
  }}}}

  /**
   * Gets the value of _TitleRowDivWidth.
   * @return The value of _TitleRowDivWidth.
   */
  public int get_TitleRowDivWidth() { { { {
    return getDWordPropertyValue( "TitleRowDivWidth" );
  }}}}

  /**
   * Sets the value of _TitleRowDivWidth.
   * @param value The value of _TitleRowDivWidth.
   */
  public void set_TitleRowDivWidth( int value ) { { { {
    setDWordProperty( "TitleRowDivWidth", value );
  }}}}

  /**
   * Gets the value of _TotalAbvData.
   * @return The value of _TotalAbvData.
   */
  public int get_TotalAbvData() { { { {
    return getBytePropertyValue( "TotalAbvData" );
  }}}}

  /**
   * Sets the value of _TotalAbvData.
   * @param value The value of _TotalAbvData.
   */
  public void set_TotalAbvData( int value ) { { { {
    setByteProperty( "TotalAbvData", value );
  }}}}

  /**
   * Gets the value of _UseTableColPropForBackground.
   * @return The value of _UseTableColPropForBackground.
   */
  public int get_UseTableColPropForBackground() { { { {
    return getBytePropertyValue( "UseTableColPropForBackground" );
  }}}}

  /**
   * Sets the value of _UseTableColPropForBackground.
   * @param value The value of _UseTableColPropForBackground.
   */
  public void set_UseTableColPropForBackground( int value ) { { { {
    setByteProperty( "UseTableColPropForBackground", value );
  }}}}

  /**
   * Gets the value of _VerticalBreak.
   * @return The value of _VerticalBreak.
   */
  public int get_VerticalBreak() { { { {
    // This value is passed unchanged as the vertical page break in toSectionAttributes.
    return getDWordPropertyValue( "VerticalBreak" );
  }}}}

  /**
   * Sets the value of _VerticalBreak.
   * @param value The value of _VerticalBreak.
   */
  public void set_VerticalBreak( int value ) { { { {
    setDWordProperty( "VerticalBreak", value );
  }}}}

  /**
   * Returns the label nodes of the computed source columns of this Result Section.
   */
  public Collection getColumnNames() throws DomException { { { {
    // A new list is built on every call. Adding to or removing from it does not change the node
    // tree, although the node objects in it are the tree's own.
    Collection ret = new java.util.ArrayList();
    // The Class filter keeps only labels of class SrcComputedCol, so this is a subset of what
    // getLabels() returns. The declared return type is Collection, but the object built is an
    // ArrayList.
    BqyNode[] nodes = findNodesByPattern("./Source.MySource/BaseLabelCollection.WorkTableDef/Label.MyLabel[Class='SrcComputedCol']");
    for( int i = 0; i < nodes.length; i++ ) { { { {
      ret.add(nodes[i]);
    }}}}
    return ret;
  }}}}

  public java.util.List getLabels() throws DomException { { { {
    java.util.List ret = new java.util.ArrayList();
    // Same path as getColumnNames() without the Class filter, so every label under the work table
    // definition is returned in match order.
    BqyNode[] nodes = findNodesByPattern("./Source.MySource/BaseLabelCollection.WorkTableDef/Label.MyLabel");
    for( int i = 0; i < nodes.length; i++ ) { { { {
      ret.add(nodes[i]);
    }}}}
    return ret;
  }}}}

  public java.util.List getLimits() throws DomException { { { {
    java.util.List ret = new java.util.ArrayList();
    // Unlike the label patterns, this pattern starts with ".//" rather than "./". Keep that prefix
    // if the lookup is changed, since the two prefixes are distinct patterns.
    BqyNode[] nodes = findNodesByPattern(".//Source.MySource/SrcSieve.MySieve");
    for( int i = 0; i < nodes.length; i++ ) { { { {
      ret.add(nodes[i]);
    }}}}
    return ret;
  }}}}

  /**
   * Underscore-style alias of getLabels(). It matches the get_ naming used by the property
   * accessors of this class.
   */
  public java.util.List get_Labels() throws DomException { { { {
    return getLabels();
  }}}}

  /**
   * Underscore-style alias of getLimits(), with the same results.
   */
  public java.util.List get_Limits() throws DomException { { { {
    return getLimits();
  }}}}

  /**
   * Builds the publishing attributes for this results section. Some fields are read from the
   * stored properties. Others are fixed here whatever the document holds: boundaries, the
   * horizontal break, the chart axis limits and the OCE settings. The masterDataModelNames argument is not
   * read in this method.
   */
  public SectionAttributes toSectionAttributes( Set masterDataModelNames ) throws DomException { { { {
    SectionAttributes attrs = new SectionAttributes();
    attrs.setSectionName( getAnnotName() );
    attrs.setSectionType( getSectionTypeEnum() );
    attrs.setHidden( isHidden() );
    attrs.setExportable( true );
    // isProcessable() in this class always returns false, so results sections are reported as not
    // processable unless a subclass overrides it.
    attrs.setProcessable( isProcessable() );
    // The TC flag is always the inverse of the hidden flag, so a hidden section is never TC
    // enabled.
    attrs.setTCEnabled( !isHidden() );
    // Fixed to false. The stored IsBoundaries property is not consulted here.
    attrs.SetBoundaries( false );
    // The page count comes from the GenPageRange property and the all-pages flag from
    // IsGenAllPages.
    attrs.setPreGeneratePageCount( getGenPageRange() );
    attrs.setGenerateAllPages( isGenAllPages() );
    attrs.setIncludedInProcessAll( includeInProcessAll() );
    attrs.setOCEEnabled( false );
    // OCE is disabled and paired with the null UUID, so no OCE reference is carried for this
    // section.
    attrs.setOCEUuid( Uuid.NULL_UUID.getValue() );
    attrs.setMasterDMSectionName( "" );
    attrs.setUseCascadingLimits( false );
    // The horizontal break is always reported as off, with a zero width and zero page break. The
    // stored HorizontalBreak and IsHorizontalBreakChecked values do not reach the attributes.
    attrs.SetHorizontalBreakChecked( false );
    attrs.setBoundingRectWidth( 0 );
    attrs.setHorizontalPageBreak( 0 );
    // Horizontal units are always computed with false, so they never follow any stored pixel flag
    // for the horizontal direction.
    attrs.SetHorizontalBoundingRectUnits( getBoundingUnitEnum( false ) );
    // The vertical break settings, unlike the horizontal ones, come from the stored properties.
    // That covers the checked flag, the break value and the unit choice.
    attrs.SetVerticalBreakChecked( isVerticalBreakChecked() );
    // Height is bottom minus top of the stored export rectangle, for example top 120 and bottom
    // 660 give 540. There is no clamp, so a bottom smaller than the top yields a negative height.
    attrs.setBoundingRectHeight( getExportBoundRectBottom() - getExportBoundRectTop() );
    attrs.setVerticalPageBreak( getVerticalBreak() );
    // Units follow IsVerticalBreakInPixels, so the height at the step above and this unit setting
    // must stay in agreement.
    attrs.setBoundingRectUnits( getBoundingUnitEnum( isVerticalBreakInPixels() ) );
    // Both chart axis limits are always off with zero bars. The stored IsMaxXAxisChecked,
    // IsMaxZAxisChecked and bar counts are not used.
    attrs.SetMaxXAxisChecked( false );
    attrs.SetMaxXAxisBarsDisplayed( 0 );
    attrs.SetMaxZAxisChecked( false );
    attrs.SetMaxZAxisBarsDisplayed( 0 );
    return attrs;
  }}}}

  public SectionTypeEnum getSectionTypeEnum() { { { {
    // Constant for this class. It identifies every instance as a results section to the bqservice
    // layer.
    return SectionTypeEnum.SEC_RESULTS;
  }}}}

  public SectionTypeEnumInfo getSectionTypeEnumInfo() { { { {
    // This uses the publisher's SectionTypeEnum, a different type from the imported bqservice
    // SectionTypeEnum returned by getSectionTypeEnum(). It is written fully qualified because the
    // simple name is already taken by the import. The result is cast to SectionTypeEnumInfo.
    return (SectionTypeEnumInfo)com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_RESULTS_ENUM;
  }}}}

  public String getSectionTypeString( ) { { { {
    // Constant display string for this section type.
    return "Results";
  }}}}

  public String[] getSortColumnNames() throws DomException { { { {
    // Looks up the sort column array under the source node. Its "V" property holds the column
    // names.
    BqyNode sortCols = findNodeByPattern( ".//Source.MySource/StrArr.SortSortColumns", true );
    BaseProperty prop = sortCols.getProperty( "V" );
    // A missing "V" property gives an empty array rather than null. Callers can therefore iterate
    // the result without a null check.
    if( prop != null ) { { { {
      return prop.getValuesAsString();
    }}}}
    return new String[0];
  }}}}

  public boolean isProcessable() { { { {
    // Feeds setProcessable in toSectionAttributes, so changing it changes the published attributes
    // of every results section.
    return false;
  }}}}

  /**
   * Always true for this class, so callers can distinguish results sections without checking the
   * type.
   */
  public boolean isResultSection() { { { {
    return true;
  }}}}
}
