/*
 * Wraps one query-section node of a report document, built from a node name, child nodes and
 * property values that the constructor passes to Rpt_DocComp. Each getter/setter pair reads or
 * writes one named property through inherited helpers: the byte helpers hold flag-like values and
 * the DWord helpers hold counts, positions and ranges. Named string arrays are found by scanning
 * the child nodes. toSectionAttributes then turns the stored name, visibility, page-range and
 * page-break values, plus fixed defaults, into a SectionAttributes record. The section-type
 * methods return constants, so the class answers type checks without reading any properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.Collection;
import java.util.Set;

/**
 * Node class for query sections of the MDD kind; it adds typed property access, child lookups and
 * the conversion to SectionAttributes on top of Rpt_DocComp.
 */
public class Rpt_DocComp_MDDQryComp extends Rpt_DocComp
{
	public Rpt_DocComp_MDDQryComp(final String nodeName, final BaseNode[] children, final BaseProperty[] valProps)
	{
		super(nodeName, children, valProps);
	}

	/**
	 * Factory hook that builds a new node of this same class from the given parts, so code holding
	 * only an instance can make more of its kind.
	 */
	public BqyNode newInstance(final String nodeName, final BaseNode[] children, final BaseProperty[] valProps)
	{
		return new Rpt_DocComp_MDDQryComp(nodeName, children, valProps);
	}

	/**
	 * Returns the same AnnotName property that get_AnnotName reads, so calling set_AnnotName also
	 * changes the key this node is filed under.
	 */
	public String _keyForAssociativeArray()
	{
		return getStringPropertyValue("AnnotName");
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
	 * Flag-like values use the byte helper pair; the key string must be spelled the same in getter
	 * and setter, or the setter writes a property the getter never reads.
	 */
	public int get_CSSReportExport()
	{
		return getBytePropertyValue("CSSReportExport");
	}

	public void set_CSSReportExport(final int aInt)
	{
		setByteProperty("CSSReportExport", aInt);
	}

	/**
	 * Counts, positions and ranges such as DependCount use the DWord helper pair rather than the
	 * byte pair.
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

	public int get_DrillThroughDone()
	{
		return getBytePropertyValue("DrillThroughDone");
	}

	public void set_DrillThroughDone(final int aInt)
	{
		setByteProperty("DrillThroughDone", aInt);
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
	 * The export rectangle is kept as four separate DWord properties, and nothing here checks that
	 * top is above bottom or left is left of right.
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
	 * The page-range value is what toSectionAttributes passes to setPreGeneratePageCount, through
	 * getGenPageRange.
	 */
	public int get_GenPageRange()
	{
		return getDWordPropertyValue("GenPageRange");
	}

	public void set_GenPageRange(final int aInt)
	{
		setDWordProperty("GenPageRange", aInt);
	}

	public int get_GenViewRange()
	{
		return getDWordPropertyValue("GenViewRange");
	}

	public void set_GenViewRange(final int aInt)
	{
		setDWordProperty("GenViewRange", aInt);
	}

	/**
	 * Break position that toSectionAttributes copies into the horizontal page break through
	 * getHorizontalBreak.
	 */
	public int get_HorizontalBreak()
	{
		return getDWordPropertyValue("HorizontalBreak");
	}

	public void set_HorizontalBreak(final int aInt)
	{
		setDWordProperty("HorizontalBreak", aInt);
	}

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

	public int get_IsGenAllPages()
	{
		return getBytePropertyValue("IsGenAllPages");
	}

	public void set_IsGenAllPages(final int aInt)
	{
		setByteProperty("IsGenAllPages", aInt);
	}

	public int get_IsGenAllViews()
	{
		return getBytePropertyValue("IsGenAllViews");
	}

	public void set_IsGenAllViews(final int aInt)
	{
		setByteProperty("IsGenAllViews", aInt);
	}

	public int get_IsHidden()
	{
		return getBytePropertyValue("IsHidden");
	}

	public void set_IsHidden(final int aInt)
	{
		setByteProperty("IsHidden", aInt);
	}

	public int get_IsHorizontalBreakChecked()
	{
		return getBytePropertyValue("IsHorizontalBreakChecked");
	}

	public void set_IsHorizontalBreakChecked(final int aInt)
	{
		setByteProperty("IsHorizontalBreakChecked", aInt);
	}

	/**
	 * The pixel flag chooses the bounding-rectangle unit for the horizontal break in
	 * toSectionAttributes.
	 */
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

	/**
	 * Stored per node, but toSectionAttributes always writes false and 0 for both the X and Z axis
	 * limits and ignores these properties.
	 */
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

	public int get_NeedToUpdateSlicers()
	{
		return getBytePropertyValue("NeedToUpdateSlicers");
	}

	public void set_NeedToUpdateSlicers(final int aInt)
	{
		setByteProperty("NeedToUpdateSlicers", aInt);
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

	// Returns the child node with the given name as a string array, or null if there is none.
	public StringArray getStringArray(final String theInfoArrayKey)
			throws DomException
	{
		// Scans the children in order and returns a new StringArray wrapper over the first child
		// whose name matches exactly, with case counted. Later children with the same name are
		// never reached, and a node with no children returns null at once.
		final BaseNode[] theNodes = getChildren();

		for (int i = 0; i < theNodes.length; i++)
		{
			// Each child is cast to BqyNode, so a child of another kind stops the scan with a
			// ClassCastException.
			final BqyNode theChildNode = (BqyNode) theNodes[i];

			// The equals check is made on the child's name, so a null key never matches, while a
			// child with a null name would throw.
			if (theChildNode.getNodeName().equals(theInfoArrayKey))
			{
				return new StringArray(theChildNode);
			}
		}

		return null;
	}

	/**
	 * Both string-array accessors use keys with the "StrArr." prefix and return null when the
	 * child is absent, so callers must check the result.
	 */
	public StringArray get_StrArr_MappedDimensionsList()
			throws DomException
	{
		return getStringArray("StrArr.MappedDimensionsList");
	}

	public StringArray get_StrArr_MappedTopicsList()
			throws DomException
	{
		return getStringArray("StrArr.MappedTopicsList");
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
	 * Returns the children whose type key is "MDDQry.MyMDDQry" as a raw Collection, so callers
	 * must cast the elements.
	 */
	public Collection getMddQueries()
			throws DomException
	{
		return getChildrenOfType("MDDQry.MyMDDQry");
	}

	/**
	 * Mixes values taken from this node with fixed defaults. Name, hidden, processable, page
	 * count, generate-all-pages, process-all, break flags, break positions and units come from the
	 * node. Exportable, no boundaries, OCE enabled with the null UUID, an empty master section
	 * name, no cascading limits, zero bounding width and height, and the axis limits are fixed.
	 * For example, a hidden node with GenPageRange 3 yields hidden true, TC disabled and a page
	 * count of 3.
	 */
	public SectionAttributes toSectionAttributes(final Set masterDataModelNames)
			throws DomException
	{
		final SectionAttributes aAttr = new SectionAttributes();

		aAttr.setSectionName(getAnnotName());
		aAttr.setSectionType(getSectionTypeEnum());
		aAttr.setHidden(isHidden());
		aAttr.setExportable(true);
		aAttr.setProcessable(isProcessable());

		aAttr.setTCEnabled(!isHidden()); // only enable TC for non-hidden sections.

		aAttr.SetBoundaries(false);
		aAttr.setPreGeneratePageCount(getGenPageRange());
		aAttr.setGenerateAllPages(isGenAllPages());
		aAttr.setIncludedInProcessAll(includeInProcessAll());
		aAttr.setOCEEnabled(true);
		aAttr.setOCEUuid(Uuid.NULL_UUID.getValue());
		aAttr.setMasterDMSectionName("");
		aAttr.setUseCascadingLimits(false);
		aAttr.SetHorizontalBreakChecked(isHorizontalBreakChecked());
		aAttr.setBoundingRectWidth(0);
		aAttr.setHorizontalPageBreak(getHorizontalBreak());
		// The horizontal unit comes from the pixel flag through getBoundingUnitEnum; the vertical
		// unit below is derived the same way but goes to setBoundingRectUnits.
		aAttr.SetHorizontalBoundingRectUnits(getBoundingUnitEnum(isHorizontalBreakInPixels()));

		aAttr.SetVerticalBreakChecked(isVerticalBreakChecked());
		aAttr.setBoundingRectHeight(0);
		aAttr.setVerticalPageBreak(getVerticalBreak());
		aAttr.setBoundingRectUnits(getBoundingUnitEnum(isVerticalBreakInPixels()));

		aAttr.SetMaxXAxisChecked(false);
		aAttr.SetMaxXAxisBarsDisplayed(0);

		aAttr.SetMaxZAxisChecked(false);
		aAttr.SetMaxZAxisBarsDisplayed(0);

		return aAttr;
	}

	/**
	 * Reports SEC_OLAPQUERY here, while the OLAP sibling reports SEC_CUBEQUERY.
	 */
	public SectionTypeEnum getSectionTypeEnum()
	{
		return SectionTypeEnum.SEC_OLAPQUERY;
	}

	/**
	 * Returns the same publisher enum constant as the OLAP sibling, cast to SectionTypeEnumInfo,
	 * so publisher code cannot tell the two kinds apart through this value.
	 */
	public SectionTypeEnumInfo getSectionTypeEnumInfo()
	{
		return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_OLAP_QUERY_ENUM;
	}

	/**
	 * Literal type label for this section kind; the OLAP sibling keeps its label in a constant
	 * instead.
	 */
	public String getSectionTypeString()
	{
		return "MDDQuery";
	}

	/**
	 * Both spellings of this check return true, so callers get the same answer whichever name they
	 * use.
	 */
	public boolean isMDDQuerySection()
	{
		return true;
	}

	public boolean isMddQuerySection()
	{
		return true;
	}

	/**
	 * Constant true, which toSectionAttributes passes straight to setProcessable.
	 */
	public boolean isProcessable()
	{
		return true;
	}
}
