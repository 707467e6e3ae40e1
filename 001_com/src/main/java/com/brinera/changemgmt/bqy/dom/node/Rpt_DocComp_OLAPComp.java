/*
 * Wraps one OLAP query-section node of a report document, built from a node name, child nodes and
 * property values that the constructor passes to Rpt_DocComp. Each getter/setter pair reads or
 * writes one named property through inherited byte, DWord or string helpers. toSectionAttributes
 * builds a SectionAttributes record in which only the name, type, visibility and processable flag
 * come from this node; page generation, process-all and every break or axis setting are fixed
 * values. The type methods return constants, so the class answers type checks without reading any
 * properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.Set;

/**
 * Node class for OLAP query sections; its accessors largely match the MDD query sibling, and it
 * adds AutoDownloadResults, OCEPathName and ShowAllInSourcePane.
 */
public class Rpt_DocComp_OLAPComp extends Rpt_DocComp
{
	/**
	 * Label returned by getSectionTypeString; changing it changes what callers see as this
	 * section's type string.
	 */
	private static final String NODE_TYPE = "OLAPQuery";

	public Rpt_DocComp_OLAPComp(final String nodeName, final BaseNode[] children, final BaseProperty[] valProps)
	{
		super(nodeName, children, valProps);
	}

	/**
	 * Factory hook that returns a new node of this class built from the given parts.
	 */
	public BqyNode newInstance(final String nodeName, final BaseNode[] children, final BaseProperty[] valProps)
	{
		return new Rpt_DocComp_OLAPComp(nodeName, children, valProps);
	}

	public String get_AnnotName()
	{
		return getStringPropertyValue("AnnotName");
	}

	public void set_AnnotName(final String aString)
	{
		setStringProperty("AnnotName", aString);
	}

	/**
	 * Flag-like values use the byte helper pair; the key string must match in getter and setter,
	 * or each reads or writes a different property.
	 */
	public int get_AutoDownloadResults()
	{
		return getBytePropertyValue("AutoDownloadResults");
	}

	public void set_AutoDownloadResults(final int aInt)
	{
		setByteProperty("AutoDownloadResults", aInt);
	}

	public int get_CSSReportExport()
	{
		return getBytePropertyValue("CSSReportExport");
	}

	public void set_CSSReportExport(final int aInt)
	{
		setByteProperty("CSSReportExport", aInt);
	}

	/**
	 * Counts and positions such as DependCount use the DWord helper pair.
	 */
	public int get_DependCount()
	{
		return getDWordPropertyValue("DependCount");
	}

	public void set_DependCount(final int aInt)
	{
		setDWordProperty("DependCount", aInt);
	}

	public int get_DirtyQ()
	{
		return getBytePropertyValue("DirtyQ");
	}

	public void set_DirtyQ(final int aInt)
	{
		setByteProperty("DirtyQ", aInt);
	}

	public int get_Dup()
	{
		return getBytePropertyValue("Dup");
	}

	public void set_Dup(final int aInt)
	{
		setByteProperty("Dup", aInt);
	}

	/**
	 * The export rectangle is kept as four separate DWord edges, with no check that they form a
	 * valid rectangle.
	 */
	public int get_ExportBoundRectBottom()
	{
		return getDWordPropertyValue("ExportBoundRectBottom");
	}

	public void set_ExportBoundRectBottom(final int aInt)
	{
		setDWordProperty("ExportBoundRectBottom", aInt);
	}

	public int get_ExportBoundRectLeft()
	{
		return getDWordPropertyValue("ExportBoundRectLeft");
	}

	public void set_ExportBoundRectLeft(final int aInt)
	{
		setDWordProperty("ExportBoundRectLeft", aInt);
	}

	public int get_ExportBoundRectRight()
	{
		return getDWordPropertyValue("ExportBoundRectRight");
	}

	public void set_ExportBoundRectRight(final int aInt)
	{
		setDWordProperty("ExportBoundRectRight", aInt);
	}

	public int get_ExportBoundRectTop()
	{
		return getDWordPropertyValue("ExportBoundRectTop");
	}

	public void set_ExportBoundRectTop(final int aInt)
	{
		setDWordProperty("ExportBoundRectTop", aInt);
	}

	public int get_ExportExcelFormulas()
	{
		return getBytePropertyValue("ExportExcelFormulas");
	}

	public void set_ExportExcelFormulas(final int aInt)
	{
		setByteProperty("ExportExcelFormulas", aInt);
	}

	public int get_ExportWithoutQuotes()
	{
		return getBytePropertyValue("ExportWithoutQuotes");
	}

	public void set_ExportWithoutQuotes(final int aInt)
	{
		setByteProperty("ExportWithoutQuotes", aInt);
	}

	/**
	 * Stored per node, yet toSectionAttributes ignores it and always sets a pre-generate page
	 * count of 5.
	 */
	public int get_GenPageRange()
	{
		return getDWordPropertyValue("GenPageRange");
	}

	public void set_GenPageRange(final int aInt)
	{
		setDWordProperty("GenPageRange", aInt);
	}

	/**
	 * Stored per node, but toSectionAttributes writes a horizontal page break of 0 whatever this
	 * holds.
	 */
	public int get_HorizontalBreak()
	{
		return getDWordPropertyValue("HorizontalBreak");
	}

	public void set_HorizontalBreak(final int aInt)
	{
		setDWordProperty("HorizontalBreak", aInt);
	}

	/**
	 * toSectionAttributes always marks the section as included in process-all and does not read
	 * this flag.
	 */
	public int get_IncludeInProcessAll()
	{
		return getBytePropertyValue("IncludeInProcessAll");
	}

	public void set_IncludeInProcessAll(final int aInt)
	{
		setByteProperty("IncludeInProcessAll", aInt);
	}

	public int get_IsBoundaries()
	{
		return getBytePropertyValue("IsBoundaries");
	}

	public void set_IsBoundaries(final int aInt)
	{
		setByteProperty("IsBoundaries", aInt);
	}

	public int get_IsChartSyncChecked()
	{
		return getBytePropertyValue("IsChartSyncChecked");
	}

	public void set_IsChartSyncChecked(final int aInt)
	{
		setByteProperty("IsChartSyncChecked", aInt);
	}

	public int get_IsDownLoaded()
	{
		return getBytePropertyValue("IsDownLoaded");
	}

	public void set_IsDownLoaded(final int aInt)
	{
		setByteProperty("IsDownLoaded", aInt);
	}

	/**
	 * The attributes always say not to generate all pages, whatever this flag holds.
	 */
	public int get_IsGenAllPages()
	{
		return getBytePropertyValue("IsGenAllPages");
	}

	public void set_IsGenAllPages(final int aInt)
	{
		setByteProperty("IsGenAllPages", aInt);
	}

	public int get_IsHidden()
	{
		return getBytePropertyValue("IsHidden");
	}

	public void set_IsHidden(final int aInt)
	{
		setByteProperty("IsHidden", aInt);
	}

	/**
	 * The break-checked and break-in-pixels flags are kept only as properties; toSectionAttributes
	 * turns both breaks off and uses the non-pixel unit.
	 */
	public int get_IsHorizontalBreakChecked()
	{
		return getBytePropertyValue("IsHorizontalBreakChecked");
	}

	public void set_IsHorizontalBreakChecked(final int aInt)
	{
		setByteProperty("IsHorizontalBreakChecked", aInt);
	}

	public int get_IsHorizontalBreakInPixels()
	{
		return getBytePropertyValue("IsHorizontalBreakInPixels");
	}

	public void set_IsHorizontalBreakInPixels(final int aInt)
	{
		setByteProperty("IsHorizontalBreakInPixels", aInt);
	}

	public int get_IsMaxXAxisChecked()
	{
		return getBytePropertyValue("IsMaxXAxisChecked");
	}

	public void set_IsMaxXAxisChecked(final int aInt)
	{
		setByteProperty("IsMaxXAxisChecked", aInt);
	}

	public int get_IsMaxZAxisChecked()
	{
		return getBytePropertyValue("IsMaxZAxisChecked");
	}

	public void set_IsMaxZAxisChecked(final int aInt)
	{
		setByteProperty("IsMaxZAxisChecked", aInt);
	}

	public int get_IsVerticalBreakChecked()
	{
		return getBytePropertyValue("IsVerticalBreakChecked");
	}

	public void set_IsVerticalBreakChecked(final int aInt)
	{
		setByteProperty("IsVerticalBreakChecked", aInt);
	}

	public int get_IsVerticalBreakInPixels()
	{
		return getBytePropertyValue("IsVerticalBreakInPixels");
	}

	public void set_IsVerticalBreakInPixels(final int aInt)
	{
		setByteProperty("IsVerticalBreakInPixels", aInt);
	}

	public int get_MaxXAxisBarsDisplayed()
	{
		return getDWordPropertyValue("MaxXAxisBarsDisplayed");
	}

	public void set_MaxXAxisBarsDisplayed(final int aInt)
	{
		setDWordProperty("MaxXAxisBarsDisplayed", aInt);
	}

	public int get_MaxZAxisBarsDisplayed()
	{
		return getDWordPropertyValue("MaxZAxisBarsDisplayed");
	}

	public void set_MaxZAxisBarsDisplayed(final int aInt)
	{
		setDWordProperty("MaxZAxisBarsDisplayed", aInt);
	}

	/**
	 * Path property kept per node; toSectionAttributes does not use it and enables OCE with the
	 * null UUID instead.
	 */
	public String get_OCEPathName()
	{
		return getStringPropertyValue("OCEPathName");
	}

	public void set_OCEPathName(final String aString)
	{
		setStringProperty("OCEPathName", aString);
	}

	public int get_ProcessSequenceNum()
	{
		return getDWordPropertyValue("ProcessSequenceNum");
	}

	public void set_ProcessSequenceNum(final int aInt)
	{
		setDWordProperty("ProcessSequenceNum", aInt);
	}

	public int get_RefreshOption()
	{
		return getDWordPropertyValue("RefreshOption");
	}

	public void set_RefreshOption(final int aInt)
	{
		setDWordProperty("RefreshOption", aInt);
	}

	public int get_RptLock()
	{
		return getBytePropertyValue("RptLock");
	}

	public void set_RptLock(final int aInt)
	{
		setByteProperty("RptLock", aInt);
	}

	public String get_RptName()
	{
		return getStringPropertyValue("RptName");
	}

	public void set_RptName(final String aString)
	{
		setStringProperty("RptName", aString);
	}

	public String get_RuntimeClassName()
	{
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(final String aString)
	{
		setStringProperty("RuntimeClassName", aString);
	}

	/**
	 * Byte flag that appears only on this section kind, not on the MDD query sibling.
	 */
	public int get_ShowAllInSourcePane()
	{
		return getBytePropertyValue("ShowAllInSourcePane");
	}

	public void set_ShowAllInSourcePane(final int aInt)
	{
		setByteProperty("ShowAllInSourcePane", aInt);
	}

	public int get_VerticalBreak()
	{
		return getDWordPropertyValue("VerticalBreak");
	}

	public void set_VerticalBreak(final int aInt)
	{
		setDWordProperty("VerticalBreak", aInt);
	}

	/**
	 * Unlike the MDD sibling, this does not throw DomException and reads almost nothing from the
	 * node; masterDataModelNames is not consulted. For example, a node with GenPageRange 20,
	 * IsGenAllPages 1 and HorizontalBreak 300 still yields a page count of 5, generate-all false
	 * and a horizontal break of 0.
	 */
	public SectionAttributes toSectionAttributes(final Set masterDataModelNames)
	{
		final SectionAttributes theAttributes = new SectionAttributes();
		theAttributes.setSectionName(getAnnotName());
		theAttributes.setSectionType(getSectionTypeEnum());
		theAttributes.setHidden(isHidden());
		theAttributes.setExportable(true);
		theAttributes.setProcessable(isProcessable());
		theAttributes.setTCEnabled(!isHidden()); // only enable TC for non-hidden
		theAttributes.SetBoundaries(false);
		// Fixed page count of 5 for every OLAP section.
		theAttributes.setPreGeneratePageCount(5);
		theAttributes.setGenerateAllPages(false);
		theAttributes.setIncludedInProcessAll(true);
		theAttributes.setOCEEnabled(true);
		theAttributes.setOCEUuid(Uuid.NULL_UUID.getValue());
		theAttributes.setMasterDMSectionName("");
		theAttributes.setUseCascadingLimits(false);

		// Both breaks are forced off with zero positions and sizes, and false chooses the
		// non-pixel bounding unit from getBoundingUnitEnum.
		theAttributes.SetHorizontalBreakChecked(false);
		theAttributes.setBoundingRectWidth(0);
		theAttributes.setHorizontalPageBreak(0);
		theAttributes.SetHorizontalBoundingRectUnits(getBoundingUnitEnum(false));

		theAttributes.SetVerticalBreakChecked(false);
		theAttributes.setBoundingRectHeight(0);
		theAttributes.setVerticalPageBreak(0);
		theAttributes.setBoundingRectUnits(getBoundingUnitEnum(false));

		// Axis bar limits are turned off with zero counts, matching what the MDD sibling writes.
		theAttributes.SetMaxXAxisChecked(false);
		theAttributes.SetMaxXAxisBarsDisplayed(0);

		theAttributes.SetMaxZAxisChecked(false);
		theAttributes.SetMaxZAxisBarsDisplayed(0);
		return theAttributes;
	}

	/**
	 * Reports SEC_CUBEQUERY, which separates this kind from the MDD query sibling in the bqservice
	 * type.
	 */
	public SectionTypeEnum getSectionTypeEnum()
	{
		return SectionTypeEnum.SEC_CUBEQUERY;
	}

	/**
	 * Returns the same publisher constant as the MDD sibling, so at the publisher level both kinds
	 * share one type.
	 */
	public SectionTypeEnumInfo getSectionTypeEnumInfo()
	{
		return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_OLAP_QUERY_ENUM;
	}

	public String getSectionTypeString()
	{
		return NODE_TYPE;
	}

	/**
	 * Constant true; this is the type check that marks this node as an OLAP query section.
	 */
	public boolean isOLAPQuerySection()
	{
		return true;
	}

	/**
	 * Constant true, which toSectionAttributes passes to setProcessable.
	 */
	public boolean isProcessable()
	{
		return true;
	}
}
