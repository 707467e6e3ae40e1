package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Typed view over a table-view report component. Every accessor reads or writes one named property
 * of the node, so a misspelt name string is not caught at compile time.
 */
public class Rpt_DocComp_TableViewComp extends Rpt_DocComp_TableComp 
{

	/**
	 * Class Constuctor.
	 * Creates a Rpt_DocComp_TableViewComp from the given arguments.
	 */
	public Rpt_DocComp_TableViewComp(String ClassName, BaseNode subNodes[], BaseProperty properties[])
	{
		// All state lives in the sub-nodes and properties passed in. This class adds no fields, so
		// nothing else needs initialising here.
		super (ClassName, subNodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode subNodes[], BaseProperty properties[])
	{
		  // Returns this subclass rather than the parent table type, so nodes built through the
		  // factory keep the accessors and section-type answers defined below.
		  return new Rpt_DocComp_TableViewComp(name, subNodes, properties);
	}


	/**
	 *	This method must return the propetry value that uniqly represents this Node. The implementation of this Method
	 *	depends on a way you are storing the Nodes.
	 */
	public String _keyForAssociativeArray()
	{
		// The key is the same AnnotName property that set_AnnotName writes. Renaming a node
		// therefore also changes the key it is stored under, and a lookup using the old key will
		// no longer match it.
		return getStringPropertyValue("AnnotName");
	}

	/**
	 * AnnotName property.
	 */
	public String get_AnnotName()
	{
		return getStringPropertyValue("AnnotName");
	}

	/**
	 *	Set AnnotName Property.
	 */
	public void set_AnnotName(String value)
	{
		// This also changes the associative-array key, since _keyForAssociativeArray reads this
		// same property.
		setStringProperty("AnnotName", value);
	}

	/**
	 * BgFillStyleType property.
	 */
	public int get_BgFillStyleType()
	{
		// Numeric properties come in two widths: DWord here, and byte for the flag-like ones
		// further down. Each name is always paired with one width, so a new accessor should use
		// the same width as its existing pair.
		return getDWordPropertyValue("BgFillStyleType");
	}

	/**
	 *	Set BgFillStyleType Property.
	 */
	public void set_BgFillStyleType(int value)
	{
		setDWordProperty("BgFillStyleType", value);
	}

	/**
	 * BgWidth property.
	 */
	public int get_BgWidth()
	{
		return getDWordPropertyValue("BgWidth");
	}

	/**
	 *	Set BgWidth Property.
	 */
	public void set_BgWidth(int value)
	{
		setDWordProperty("BgWidth", value);
	}

	/**
	 * BreakRowCollCount property.
	 */
	public int get_BreakRowCollCount()
	{
		// This is a stored count only. The setter adds or removes no child nodes, so keeping it
		// consistent with the actual entries is up to the caller.
		return getDWordPropertyValue("BreakRowCollCount");
	}

	/**
	 *	Set BreakRowCollCount Property.
	 */
	public void set_BreakRowCollCount(int value)
	{
		setDWordProperty("BreakRowCollCount", value);
	}

	/**
	 * BreakRowCount property.
	 */
	public int get_BreakRowCount()
	{
		return getDWordPropertyValue("BreakRowCount");
	}

	/**
	 *	Set BreakRowCount Property.
	 */
	public void set_BreakRowCount(int value)
	{
		setDWordProperty("BreakRowCount", value);
	}

	/**
	 * ColCollCount property.
	 */
	public int get_ColCollCount()
	{
		return getDWordPropertyValue("ColCollCount");
	}

	/**
	 *	Set ColCollCount Property.
	 */
	public void set_ColCollCount(int value)
	{
		setDWordProperty("ColCollCount", value);
	}

	/**
	 * ColDivStyleType property.
	 */
	public int get_ColDivStyleType()
	{
		return getDWordPropertyValue("ColDivStyleType");
	}

	/**
	 *	Set ColDivStyleType Property.
	 */
	public void set_ColDivStyleType(int value)
	{
		setDWordProperty("ColDivStyleType", value);
	}

	/**
	 * ColDivWidth property.
	 */
	public int get_ColDivWidth()
	{
		return getDWordPropertyValue("ColDivWidth");
	}

	/**
	 *	Set ColDivWidth Property.
	 */
	public void set_ColDivWidth(int value)
	{
		setDWordProperty("ColDivWidth", value);
	}

	/**
	 * ColTitleType property.
	 */
	public int get_ColTitleType()
	{
		return getDWordPropertyValue("ColTitleType");
	}

	/**
	 *	Set ColTitleType Property.
	 */
	public void set_ColTitleType(int value)
	{
		setDWordProperty("ColTitleType", value);
	}

	/**
	 * CSSReportExport property.
	 */
	public int get_CSSReportExport()
	{
		// This is a byte-width property exposed as int. The setter hands the value to
		// setByteProperty unchanged.
		return getBytePropertyValue("CSSReportExport");
	}

	/**
	 *	Set CSSReportExport Property.
	 */
	public void set_CSSReportExport(int value)
	{
		setByteProperty("CSSReportExport", value);
	}

	/**
	 * DependCount property.
	 */
	public int get_DependCount()
	{
		// This is a stored value only. Setting it creates or removes no dependent nodes.
		return getDWordPropertyValue("DependCount");
	}

	/**
	 *	Set DependCount Property.
	 */
	public void set_DependCount(int value)
	{
		setDWordProperty("DependCount", value);
	}

	/**
	 * DirtyQ property.
	 */
	public int get_DirtyQ()
	{
		return getBytePropertyValue("DirtyQ");
	}

	/**
	 *	Set DirtyQ Property.
	 */
	public void set_DirtyQ(int value)
	{
		setByteProperty("DirtyQ", value);
	}

	/**
	 * Dup property.
	 */
	public int get_Dup()
	{
		return getBytePropertyValue("Dup");
	}

	/**
	 *	Set Dup Property.
	 */
	public void set_Dup(int value)
	{
		setByteProperty("Dup", value);
	}

	/**
	 * DynamicVerticalBreak property.
	 */
	public int get_DynamicVerticalBreak()
	{
		return getDWordPropertyValue("DynamicVerticalBreak");
	}

	/**
	 *	Set DynamicVerticalBreak Property.
	 */
	public void set_DynamicVerticalBreak(int value)
	{
		setDWordProperty("DynamicVerticalBreak", value);
	}

	/**
	 * ExportBoundRectBottom property.
	 */
	public int get_ExportBoundRectBottom()
	{
		// The four ExportBoundRect edges are separate properties. Setting one never adjusts the
		// others, so moving the rectangle needs all four written.
		return getDWordPropertyValue("ExportBoundRectBottom");
	}

	/**
	 *	Set ExportBoundRectBottom Property.
	 */
	public void set_ExportBoundRectBottom(int value)
	{
		setDWordProperty("ExportBoundRectBottom", value);
	}

	/**
	 * ExportBoundRectLeft property.
	 */
	public int get_ExportBoundRectLeft()
	{
		return getDWordPropertyValue("ExportBoundRectLeft");
	}

	/**
	 *	Set ExportBoundRectLeft Property.
	 */
	public void set_ExportBoundRectLeft(int value)
	{
		setDWordProperty("ExportBoundRectLeft", value);
	}

	/**
	 * ExportBoundRectRight property.
	 */
	public int get_ExportBoundRectRight()
	{
		return getDWordPropertyValue("ExportBoundRectRight");
	}

	/**
	 *	Set ExportBoundRectRight Property.
	 */
	public void set_ExportBoundRectRight(int value)
	{
		setDWordProperty("ExportBoundRectRight", value);
	}

	/**
	 * ExportBoundRectTop property.
	 */
	public int get_ExportBoundRectTop()
	{
		return getDWordPropertyValue("ExportBoundRectTop");
	}

	/**
	 *	Set ExportBoundRectTop Property.
	 */
	public void set_ExportBoundRectTop(int value)
	{
		setDWordProperty("ExportBoundRectTop", value);
	}

	/**
	 * ExportExcelFormulas property.
	 */
	public int get_ExportExcelFormulas()
	{
		return getBytePropertyValue("ExportExcelFormulas");
	}

	/**
	 *	Set ExportExcelFormulas Property.
	 */
	public void set_ExportExcelFormulas(int value)
	{
		setByteProperty("ExportExcelFormulas", value);
	}

	/**
	 * ExportWithoutQuotes property.
	 */
	public int get_ExportWithoutQuotes()
	{
		return getBytePropertyValue("ExportWithoutQuotes");
	}

	/**
	 *	Set ExportWithoutQuotes Property.
	 */
	public void set_ExportWithoutQuotes(int value)
	{
		setByteProperty("ExportWithoutQuotes", value);
	}

	/**
	 * GenPageRange property.
	 */
	public int get_GenPageRange()
	{
		return getDWordPropertyValue("GenPageRange");
	}

	/**
	 *	Set GenPageRange Property.
	 */
	public void set_GenPageRange(int value)
	{
		setDWordProperty("GenPageRange", value);
	}

	/**
	 * GenViewRange property.
	 */
	public int get_GenViewRange()
	{
		return getDWordPropertyValue("GenViewRange");
	}

	/**
	 *	Set GenViewRange Property.
	 */
	public void set_GenViewRange(int value)
	{
		setDWordProperty("GenViewRange", value);
	}

	/**
	 * HorizontalBreak property.
	 */
	public int get_HorizontalBreak()
	{
		return getDWordPropertyValue("HorizontalBreak");
	}

	/**
	 *	Set HorizontalBreak Property.
	 */
	public void set_HorizontalBreak(int value)
	{
		setDWordProperty("HorizontalBreak", value);
	}

	/**
	 * IsBoundaries property.
	 */
	public int get_IsBoundaries()
	{
		return getBytePropertyValue("IsBoundaries");
	}

	/**
	 *	Set IsBoundaries Property.
	 */
	public void set_IsBoundaries(int value)
	{
		setByteProperty("IsBoundaries", value);
	}

	/**
	 * IsChartSyncChecked property.
	 */
	public int get_IsChartSyncChecked()
	{
		return getBytePropertyValue("IsChartSyncChecked");
	}

	/**
	 *	Set IsChartSyncChecked Property.
	 */
	public void set_IsChartSyncChecked(int value)
	{
		setByteProperty("IsChartSyncChecked", value);
	}

	/**
	 * IsDownLoaded property.
	 */
	public int get_IsDownLoaded()
	{
		return getBytePropertyValue("IsDownLoaded");
	}

	/**
	 *	Set IsDownLoaded Property.
	 */
	public void set_IsDownLoaded(int value)
	{
		setByteProperty("IsDownLoaded", value);
	}

	/**
	 * IsDynamicVerticalBreakInPixels property.
	 */
	public int get_IsDynamicVerticalBreakInPixels()
	{
		return getBytePropertyValue("IsDynamicVerticalBreakInPixels");
	}

	/**
	 *	Set IsDynamicVerticalBreakInPixels Property.
	 */
	public void set_IsDynamicVerticalBreakInPixels(int value)
	{
		setByteProperty("IsDynamicVerticalBreakInPixels", value);
	}

	/**
	 * IsGenAllPages property.
	 */
	public int get_IsGenAllPages()
	{
		return getBytePropertyValue("IsGenAllPages");
	}

	/**
	 *	Set IsGenAllPages Property.
	 */
	public void set_IsGenAllPages(int value)
	{
		setByteProperty("IsGenAllPages", value);
	}

	/**
	 * IsGenAllViews property.
	 */
	public int get_IsGenAllViews()
	{
		return getBytePropertyValue("IsGenAllViews");
	}

	/**
	 *	Set IsGenAllViews Property.
	 */
	public void set_IsGenAllViews(int value)
	{
		setByteProperty("IsGenAllViews", value);
	}

	/**
	 * IsHidden property.
	 */
	public int get_IsHidden()
	{
		return getBytePropertyValue("IsHidden");
	}

	/**
	 *	Set IsHidden Property.
	 */
	public void set_IsHidden(int value)
	{
		setByteProperty("IsHidden", value);
	}

	/**
	 * IsHorizontalBreakChecked property.
	 */
	public int get_IsHorizontalBreakChecked()
	{
		return getBytePropertyValue("IsHorizontalBreakChecked");
	}

	/**
	 *	Set IsHorizontalBreakChecked Property.
	 */
	public void set_IsHorizontalBreakChecked(int value)
	{
		setByteProperty("IsHorizontalBreakChecked", value);
	}

	/**
	 * IsHorizontalBreakInPixels property.
	 */
	public int get_IsHorizontalBreakInPixels()
	{
		return getBytePropertyValue("IsHorizontalBreakInPixels");
	}

	/**
	 *	Set IsHorizontalBreakInPixels Property.
	 */
	public void set_IsHorizontalBreakInPixels(int value)
	{
		setByteProperty("IsHorizontalBreakInPixels", value);
	}

	/**
	 * IsMaxXAxisChecked property.
	 */
	public int get_IsMaxXAxisChecked()
	{
		return getBytePropertyValue("IsMaxXAxisChecked");
	}

	/**
	 *	Set IsMaxXAxisChecked Property.
	 */
	public void set_IsMaxXAxisChecked(int value)
	{
		setByteProperty("IsMaxXAxisChecked", value);
	}

	/**
	 * IsMaxZAxisChecked property.
	 */
	public int get_IsMaxZAxisChecked()
	{
		return getBytePropertyValue("IsMaxZAxisChecked");
	}

	/**
	 *	Set IsMaxZAxisChecked Property.
	 */
	public void set_IsMaxZAxisChecked(int value)
	{
		setByteProperty("IsMaxZAxisChecked", value);
	}

	/**
	 * IsOwner property.
	 */
	public int get_IsOwner()
	{
		return getBytePropertyValue("IsOwner");
	}

	/**
	 *	Set IsOwner Property.
	 */
	public void set_IsOwner(int value)
	{
		setByteProperty("IsOwner", value);
	}

	/**
	 * IsStaticNoPageBreak property.
	 */
	public int get_IsStaticNoPageBreak()
	{
		return getBytePropertyValue("IsStaticNoPageBreak");
	}

	/**
	 *	Set IsStaticNoPageBreak Property.
	 */
	public void set_IsStaticNoPageBreak(int value)
	{
		setByteProperty("IsStaticNoPageBreak", value);
	}

	/**
	 * IsStaticVerticalBreakInPixels property.
	 */
	public int get_IsStaticVerticalBreakInPixels()
	{
		return getBytePropertyValue("IsStaticVerticalBreakInPixels");
	}

	/**
	 *	Set IsStaticVerticalBreakInPixels Property.
	 */
	public void set_IsStaticVerticalBreakInPixels(int value)
	{
		setByteProperty("IsStaticVerticalBreakInPixels", value);
	}

	/**
	 * IsVerticalBreakChecked property.
	 */
	public int get_IsVerticalBreakChecked()
	{
		return getBytePropertyValue("IsVerticalBreakChecked");
	}

	/**
	 *	Set IsVerticalBreakChecked Property.
	 */
	public void set_IsVerticalBreakChecked(int value)
	{
		setByteProperty("IsVerticalBreakChecked", value);
	}

	/**
	 * IsVerticalBreakInPixels property.
	 */
	public int get_IsVerticalBreakInPixels()
	{
		return getBytePropertyValue("IsVerticalBreakInPixels");
	}

	/**
	 *	Set IsVerticalBreakInPixels Property.
	 */
	public void set_IsVerticalBreakInPixels(int value)
	{
		setByteProperty("IsVerticalBreakInPixels", value);
	}

	/**
	 * MaxXAxisBarsDisplayed property.
	 */
	public int get_MaxXAxisBarsDisplayed()
	{
		return getDWordPropertyValue("MaxXAxisBarsDisplayed");
	}

	/**
	 *	Set MaxXAxisBarsDisplayed Property.
	 */
	public void set_MaxXAxisBarsDisplayed(int value)
	{
		setDWordProperty("MaxXAxisBarsDisplayed", value);
	}

	/**
	 * MaxZAxisBarsDisplayed property.
	 */
	public int get_MaxZAxisBarsDisplayed()
	{
		return getDWordPropertyValue("MaxZAxisBarsDisplayed");
	}

	/**
	 *	Set MaxZAxisBarsDisplayed Property.
	 */
	public void set_MaxZAxisBarsDisplayed(int value)
	{
		setDWordProperty("MaxZAxisBarsDisplayed", value);
	}

	/**
	 * NewTable property.
	 */
	public int get_NewTable()
	{
		return getBytePropertyValue("NewTable");
	}

	/**
	 *	Set NewTable Property.
	 */
	public void set_NewTable(int value)
	{
		setByteProperty("NewTable", value);
	}

	/**
	 * RefreshOption property.
	 */
	public int get_RefreshOption()
	{
		return getDWordPropertyValue("RefreshOption");
	}

	/**
	 *	Set RefreshOption Property.
	 */
	public void set_RefreshOption(int value)
	{
		setDWordProperty("RefreshOption", value);
	}

	/**
	 * RowDivStyleType property.
	 */
	public int get_RowDivStyleType()
	{
		return getDWordPropertyValue("RowDivStyleType");
	}

	/**
	 *	Set RowDivStyleType Property.
	 */
	public void set_RowDivStyleType(int value)
	{
		setDWordProperty("RowDivStyleType", value);
	}

	/**
	 * RowDivWidth property.
	 */
	public int get_RowDivWidth()
	{
		return getDWordPropertyValue("RowDivWidth");
	}

	/**
	 *	Set RowDivWidth Property.
	 */
	public void set_RowDivWidth(int value)
	{
		setDWordProperty("RowDivWidth", value);
	}

	/**
	 * RowHeight property.
	 */
	public double get_RowHeight()
	{
		// Double properties are read through the property object itself, not through a
		// get...PropertyValue helper as the int and string accessors are.
		return getDoubleProperty("RowHeight").getDoubleValue();
	}

	/**
	 *	Set RowHeight Property.
	 */
	public void set_RowHeight(double value)
	{
		// Writes into the property object returned by getDoubleProperty; no separate set helper is
		// involved.
		getDoubleProperty("RowHeight").setDoubleValue(value);
	}

	/**
	 * RptLock property.
	 */
	public int get_RptLock()
	{
		return getBytePropertyValue("RptLock");
	}

	/**
	 *	Set RptLock Property.
	 */
	public void set_RptLock(int value)
	{
		setByteProperty("RptLock", value);
	}

	/**
	 * RptName property.
	 */
	public String get_RptName()
	{
		return getStringPropertyValue("RptName");
	}

	/**
	 *	Set RptName Property.
	 */
	public void set_RptName(String value)
	{
		setStringProperty("RptName", value);
	}

	/**
	 * RuntimeClassName property.
	 */
	public String get_RuntimeClassName()
	{
		return getStringPropertyValue("RuntimeClassName");
	}

	/**
	 *	Set RuntimeClassName Property.
	 */
	public void set_RuntimeClassName(String value)
	{
		setStringProperty("RuntimeClassName", value);
	}

	/**
	 * SaveFlag property.
	 */
	public int get_SaveFlag()
	{
		return getBytePropertyValue("SaveFlag");
	}

	/**
	 *	Set SaveFlag Property.
	 */
	public void set_SaveFlag(int value)
	{
		setByteProperty("SaveFlag", value);
	}

	/**
	 * ShowRowNum property.
	 */
	public int get_ShowRowNum()
	{
		return getBytePropertyValue("ShowRowNum");
	}

	/**
	 *	Set ShowRowNum Property.
	 */
	public void set_ShowRowNum(int value)
	{
		setByteProperty("ShowRowNum", value);
	}

	/**
	 * TabBorderStyleType property.
	 */
	public int get_TabBorderStyleType()
	{
		return getDWordPropertyValue("TabBorderStyleType");
	}

	/**
	 *	Set TabBorderStyleType Property.
	 */
	public void set_TabBorderStyleType(int value)
	{
		setDWordProperty("TabBorderStyleType", value);
	}

	/**
	 * TabBorderWidth property.
	 */
	public int get_TabBorderWidth()
	{
		return getDWordPropertyValue("TabBorderWidth");
	}

	/**
	 *	Set TabBorderWidth Property.
	 */
	public void set_TabBorderWidth(int value)
	{
		setDWordProperty("TabBorderWidth", value);
	}

	/**
	 * TitleHeight property.
	 */
	public double get_TitleHeight()
	{
		return getDoubleProperty("TitleHeight").getDoubleValue();
	}

	/**
	 *	Set TitleHeight Property.
	 */
	public void set_TitleHeight(double value)
	{
		getDoubleProperty("TitleHeight").setDoubleValue(value);
	}

	/**
	 * TitleRowDivStyleType property.
	 */
	public int get_TitleRowDivStyleType()
	{
		return getDWordPropertyValue("TitleRowDivStyleType");
	}

	/**
	 *	Set TitleRowDivStyleType Property.
	 */
	public void set_TitleRowDivStyleType(int value)
	{
		setDWordProperty("TitleRowDivStyleType", value);
	}

	/**
	 * TitleRowDivWidth property.
	 */
	public int get_TitleRowDivWidth()
	{
		return getDWordPropertyValue("TitleRowDivWidth");
	}

	/**
	 *	Set TitleRowDivWidth Property.
	 */
	public void set_TitleRowDivWidth(int value)
	{
		setDWordProperty("TitleRowDivWidth", value);
	}

	/**
	 * TotalAbvData property.
	 */
	public int get_TotalAbvData()
	{
		return getBytePropertyValue("TotalAbvData");
	}

	/**
	 *	Set TotalAbvData Property.
	 */
	public void set_TotalAbvData(int value)
	{
		setByteProperty("TotalAbvData", value);
	}

	/**
	 * UseTableColPropForBackground property.
	 */
	public int get_UseTableColPropForBackground()
	{
		return getBytePropertyValue("UseTableColPropForBackground");
	}

	/**
	 *	Set UseTableColPropForBackground Property.
	 */
	public void set_UseTableColPropForBackground(int value)
	{
		setByteProperty("UseTableColPropForBackground", value);
	}

	/**
	 * VerticalBreak property.
	 */
	public int get_VerticalBreak()
	{
		return getDWordPropertyValue("VerticalBreak");
	}

	/**
	 *	Set VerticalBreak Property.
	 */
	public void set_VerticalBreak(int value)
	{
		setDWordProperty("VerticalBreak", value);
	}

	/**
	 * This method returns the collection of Computed Items.
	 */
	public Collection getComputedItems() throws DomException
	{
		// A new list is built on every call, so adding to or removing from it leaves the node's
		// children as they are. The node objects themselves are shared, not copied. An empty list
		// means no computed column labels matched.
		Collection collection = new ArrayList();
	
		// Only labels under MySource's WorkTableDef label collection whose Class is SrcComputedCol
		// are taken. The path is relative to this node.
		BqyNode nodes[] = this.findNodesByPattern("./Source.MySource/BaseLabelCollection.WorkTableDef/Label.MyLabel[Class='SrcComputedCol']");
		// Order follows the array returned by findNodesByPattern.
		for ( int i = 0 ; i < nodes.length ; i++)
		{
			collection.add(nodes[i]);
		}
		return collection;
	}

	public SectionTypeEnum getSectionTypeEnum()
	{
		// Reports this node as a table section on the bqservice side.
		return SectionTypeEnum.SEC_TABLE;
	}

	public SectionTypeEnumInfo getSectionTypeEnumInfo()
	{
		// Cast to the publisher info type. The constant used is the table entry, matching
		// SEC_TABLE above.
		return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_TABLE_ENUM;
	}
	
	public String getSectionTypeString()
	{
		// The label returned is "Results", while the flags below report a table section and not a
		// result section. The string alone does not tell the two kinds apart.
		return "Results";
	}

	public boolean isResultSection()
	{
		return false;
	}

	public boolean isTableSection()
	{
		return true;
	}

}
