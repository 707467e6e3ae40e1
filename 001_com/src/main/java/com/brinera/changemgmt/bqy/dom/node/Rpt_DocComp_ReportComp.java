/*
 * Wraps a report section node and exposes its stored layout, export and break properties through
 * typed accessors. The collection methods run patterns rooted at Report.TheReport and copy the
 * matched nodes, uncast, into new lists. toSectionAttributes turns the node into a
 * SectionAttributes record with fixed report defaults: exportable, never processable, no OCE, no
 * master data model, and row units for the bounding rectangle. The section type hooks all identify
 * the node as a report.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.info.BoundingUnitEnum;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * Node type for report sections that provides methods to
 * get property values.
 */
public class Rpt_DocComp_ReportComp extends Rpt_DocComp {

    public Rpt_DocComp_ReportComp(String name, BaseNode[] children, BaseProperty[] props) {
        super(name, children, props);
    }
    
    /**
     * Creates a node of this same report type, so nodes built through newInstance keep the
     * report-specific methods.
     */
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
        return new Rpt_DocComp_ReportComp(name, children, props);
    }

    /**
     * Keys the section by its AnnotName property, as the query section does, so both section types
     * share one key scheme.
     */
    public String _keyForAssociativeArray() {
        return getStringPropertyValue("AnnotName");
    }
    
    /*
	 * Getters/Setters for the properties.
	 */
    
	public String get_AnnotName() {return getStringPropertyValue("AnnotName");}
	/**
	 * Each getter and setter pair below is bound to one property name and one storage type:
	 * string, DWord or byte. Byte and DWord values both pass through int.
	 */
	public void set_AnnotName(String value) {setStringProperty("AnnotName", value);}
	public int get_BreakRowCount() {return getDWordPropertyValue("BreakRowCount");}
	public void set_BreakRowCount(int value) {setDWordProperty("BreakRowCount", value);}
	public int get_CSSReportExport() {return getBytePropertyValue("CSSReportExport");}
	public void set_CSSReportExport(int value) {setByteProperty("CSSReportExport", value);}
	/**
	 * DependCount is only a stored value; isProcessable returns false without reading it.
	 */
	public int get_DependCount() {return getDWordPropertyValue("DependCount");}
	public void set_DependCount(int value) {setDWordProperty("DependCount", value);}
	public int get_DirtyQ() {return getBytePropertyValue("DirtyQ");}
	public void set_DirtyQ(int value) {setByteProperty("DirtyQ", value);}
	public int get_Dup() {return getBytePropertyValue("Dup");}
	public void set_Dup(int value) {setByteProperty("Dup", value);}
	public int get_DynamicVerticalBreak() {return getDWordPropertyValue("DynamicVerticalBreak");}
	public void set_DynamicVerticalBreak(int value) {setDWordProperty("DynamicVerticalBreak", value);}
	/**
	 * The four ExportBoundRect values are stored separately. toSectionAttributes does not read
	 * them and sets the bounding rectangle width and height to zero.
	 */
	public int get_ExportBoundRectBottom() {return getDWordPropertyValue("ExportBoundRectBottom");}
	public void set_ExportBoundRectBottom(int value) {setDWordProperty("ExportBoundRectBottom", value);}
	public int get_ExportBoundRectLeft() {return getDWordPropertyValue("ExportBoundRectLeft");}
	public void set_ExportBoundRectLeft(int value) {setDWordProperty("ExportBoundRectLeft", value);}
	public int get_ExportBoundRectRight() {return getDWordPropertyValue("ExportBoundRectRight");}
	public void set_ExportBoundRectRight(int value) {setDWordProperty("ExportBoundRectRight", value);}
	public int get_ExportBoundRectTop() {return getDWordPropertyValue("ExportBoundRectTop");}
	public void set_ExportBoundRectTop(int value) {setDWordProperty("ExportBoundRectTop", value);}
	public int get_ExportExcelFormulas() {return getBytePropertyValue("ExportExcelFormulas");}
	public void set_ExportExcelFormulas(int value) {setByteProperty("ExportExcelFormulas", value);}
	public int get_ExportWithoutQuotes() {return getBytePropertyValue("ExportWithoutQuotes");}
	public void set_ExportWithoutQuotes(int value) {setByteProperty("ExportWithoutQuotes", value);}
	/**
	 * toSectionAttributes reads the page count through getGenPageRange, not through this accessor.
	 */
	public int get_GenPageRange() {return getDWordPropertyValue("GenPageRange");}
	public void set_GenPageRange(int value) {setDWordProperty("GenPageRange", value);}
	public int get_GenViewRange() {return getDWordPropertyValue("GenViewRange");}
	public void set_GenViewRange(int value) {setDWordProperty("GenViewRange", value);}
	public int get_HorizontalBreak() {return getDWordPropertyValue("HorizontalBreak");}
	public void set_HorizontalBreak(int value) {setDWordProperty("HorizontalBreak", value);}
	public int get_IsBoundaries() {return getBytePropertyValue("IsBoundaries");}
	public void set_IsBoundaries(int value) {setByteProperty("IsBoundaries", value);}
	public int get_IsChartSyncChecked() {return getBytePropertyValue("IsChartSyncChecked");}
	public void set_IsChartSyncChecked(int value) {setByteProperty("IsChartSyncChecked", value);}
	public int get_IsDownLoaded() {return getBytePropertyValue("IsDownLoaded");}
	public void set_IsDownLoaded(int value) {setByteProperty("IsDownLoaded", value);}
	public int get_IsDynamicVerticalBreakInPixels() {return getBytePropertyValue("IsDynamicVerticalBreakInPixels");}
	public void set_IsDynamicVerticalBreakInPixels(int value) {setByteProperty("IsDynamicVerticalBreakInPixels", value);}
	public int get_IsGenAllPages() {return getBytePropertyValue("IsGenAllPages");}
	public void set_IsGenAllPages(int value) {setByteProperty("IsGenAllPages", value);}
	public int get_IsGenAllViews() {return getBytePropertyValue("IsGenAllViews");}
	public void set_IsGenAllViews(int value) {setByteProperty("IsGenAllViews", value);}
	public int get_IsHidden() {return getBytePropertyValue("IsHidden");}
	public void set_IsHidden(int value) {setByteProperty("IsHidden", value);}
	/**
	 * The stored break and axis checkbox values are not copied into SectionAttributes.
	 * toSectionAttributes sets every break and axis check to false and every related size or count
	 * to zero.
	 */
	public int get_IsHorizontalBreakChecked() {return getBytePropertyValue("IsHorizontalBreakChecked");}
	public void set_IsHorizontalBreakChecked(int value) {setByteProperty("IsHorizontalBreakChecked", value);}
	public int get_IsHorizontalBreakInPixels() {return getBytePropertyValue("IsHorizontalBreakInPixels");}
	public void set_IsHorizontalBreakInPixels(int value) {setByteProperty("IsHorizontalBreakInPixels", value);}
	public int get_IsMaxXAxisChecked() {return getBytePropertyValue("IsMaxXAxisChecked");}
	public void set_IsMaxXAxisChecked(int value) {setByteProperty("IsMaxXAxisChecked", value);}
	public int get_IsMaxZAxisChecked() {return getBytePropertyValue("IsMaxZAxisChecked");}
	public void set_IsMaxZAxisChecked(int value) {setByteProperty("IsMaxZAxisChecked", value);}
	public int get_IsStaticNoPageBreak() {return getBytePropertyValue("IsStaticNoPageBreak");}
	public void set_IsStaticNoPageBreak(int value) {setByteProperty("IsStaticNoPageBreak", value);}
	public int get_IsStaticVerticalBreakInPixels() {return getBytePropertyValue("IsStaticVerticalBreakInPixels");}
	public void set_IsStaticVerticalBreakInPixels(int value) {setByteProperty("IsStaticVerticalBreakInPixels", value);}
	public int get_IsVerticalBreakChecked() {return getBytePropertyValue("IsVerticalBreakChecked");}
	public void set_IsVerticalBreakChecked(int value) {setByteProperty("IsVerticalBreakChecked", value);}
	public int get_IsVerticalBreakInPixels() {return getBytePropertyValue("IsVerticalBreakInPixels");}
	public void set_IsVerticalBreakInPixels(int value) {setByteProperty("IsVerticalBreakInPixels", value);}
	public int get_MaxXAxisBarsDisplayed() {return getDWordPropertyValue("MaxXAxisBarsDisplayed");}
	public void set_MaxXAxisBarsDisplayed(int value) {setDWordProperty("MaxXAxisBarsDisplayed", value);}
	public int get_MaxZAxisBarsDisplayed() {return getDWordPropertyValue("MaxZAxisBarsDisplayed");}
	public void set_MaxZAxisBarsDisplayed(int value) {setDWordProperty("MaxZAxisBarsDisplayed", value);}
	public int get_RefreshOption() {return getDWordPropertyValue("RefreshOption");}
	public void set_RefreshOption(int value) {setDWordProperty("RefreshOption", value);}
	public int get_RptLock() {return getBytePropertyValue("RptLock");}
	public void set_RptLock(int value) {setByteProperty("RptLock", value);}
	public String get_RptName() {return getStringPropertyValue("RptName");}
	public void set_RptName(String value) {setStringProperty("RptName", value);}
	public String get_RuntimeClassName() {return getStringPropertyValue("RuntimeClassName");}
	public void set_RuntimeClassName(String value) {setStringProperty("RuntimeClassName", value);}
	public int get_VerticalBreak() {return getDWordPropertyValue("VerticalBreak");}
	public void set_VerticalBreak(int value) {setDWordProperty("VerticalBreak", value);}

    /**
     * Copies every node matched by Report.TheReport//ColColl.Item into a new list without casting,
     * so callers receive plain BqyNode objects. No match gives an empty list.
     */
    public Collection getColumns() throws DomException {
        Collection result = new ArrayList();
        BqyNode[] colNodes = findNodesByPattern("Report.TheReport//ColColl.Item");
        for (int i = 0; i < colNodes.length; i++) {
            BqyNode groupDefinition = colNodes[i];
            result.add(groupDefinition);
        }
        return result;
    }

    /**
     * Collects the Box.Item nodes matched below Report.TheReport whose RuntimeClassName passes the
     * filter 'ChartField|PivotField'. That filter goes to the pattern matcher exactly as written.
     * Matches are added uncast, in the order the matcher returns them.
     */
    public Collection getEmbeddedSections() throws DomException {
        Collection result = new ArrayList();
        BqyNode[] embeddedNodes = findNodesByPattern("Report.TheReport//Box.Item[RuntimeClassName='ChartField|PivotField']");
        for (int i = 0; i < embeddedNodes.length; i++) {
            BqyNode embeddedSection = embeddedNodes[i];
            result.add(embeddedSection);
        }
        return result;
    }

    /**
     * A report's limits are the Label.MyLabel nodes under BaseLabelCollection.REGroups, returned
     * as plain nodes. Unlike the query section's getLimits, there is no cast to
     * NewLimitExp_LimitExpToken.
     */
    public Collection getLimits() throws DomException {
        Collection result = new ArrayList();
        BqyNode[] labelNodes = findNodesByPattern("Report.TheReport//BaseLabelCollection.REGroups/Label.MyLabel");
        for (int i = 0; i < labelNodes.length; i++) {
            BqyNode label = labelNodes[i];
            result.add(label);
        }
        return result;
    }


    /**
     * Fills a new SectionAttributes with fixed report values. The master data model name is always
     * empty, and OCE is always disabled with the null UUID, whatever availableSectionNames holds.
     * The hidden state sets hidden and, inverted, TC enabled, so a hidden report gets hidden true
     * and TC false. Processable comes from isProcessable, so it is false.
     */
    public SectionAttributes toSectionAttributes(Set availableSectionNames) throws DomException {
        SectionAttributes sectionAttr = new SectionAttributes();
        sectionAttr.setSectionName(getAnnotName());
        sectionAttr.setSectionType(getSectionTypeEnum());
        sectionAttr.setHidden(isHidden());
        sectionAttr.setExportable(true);
        sectionAttr.setProcessable(isProcessable());
        sectionAttr.setTCEnabled(!isHidden());
        sectionAttr.SetBoundaries(false);
        sectionAttr.setPreGeneratePageCount(getGenPageRange());
        sectionAttr.setGenerateAllPages(isGenAllPages());
        sectionAttr.setIncludedInProcessAll(includeInProcessAll());
        sectionAttr.setOCEEnabled(false);
        sectionAttr.setOCEUuid(Uuid.NULL_UUID.getValue());
        sectionAttr.setMasterDMSectionName("");

        // Cascading limits are off here, the opposite of the query section. Both bounding units
        // are fixed at UNITS_ROWS rather than taken from getBoundingUnitEnum.
        sectionAttr.setUseCascadingLimits(false);
        sectionAttr.SetHorizontalBreakChecked(false);
        sectionAttr.setBoundingRectWidth(0);
        sectionAttr.setHorizontalPageBreak(0);
        sectionAttr.SetHorizontalBoundingRectUnits(BoundingUnitEnum.UNITS_ROWS);
        sectionAttr.SetVerticalBreakChecked(false);
        sectionAttr.setBoundingRectHeight(0);
        sectionAttr.setVerticalPageBreak(0);
        sectionAttr.setBoundingRectUnits(BoundingUnitEnum.UNITS_ROWS);
        sectionAttr.SetMaxXAxisChecked(false);
        sectionAttr.SetMaxXAxisBarsDisplayed(0);
        sectionAttr.SetMaxZAxisChecked(false);
        sectionAttr.SetMaxZAxisBarsDisplayed(0);
        return sectionAttr;
    }

    public SectionTypeEnum getSectionTypeEnum() {
        return SectionTypeEnum.SEC_REPORT;
    }

    /**
     * Casts the publisher's report enum constant to SectionTypeEnumInfo. If that constant is not
     * of that type, the cast fails at run time with ClassCastException.
     */
    public SectionTypeEnumInfo getSectionTypeEnumInfo() {
        return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_REPORT_ENUM;
    }

    public String getSectionTypeString() {
        return "Report";
    }

    /**
     * Returning false here makes toSectionAttributes mark every report section unprocessable,
     * however many dependencies it has. This differs from the query section's rule of exactly one
     * dependency.
     */
    public boolean isProcessable() {
        /*
         * Report sections are not processable.
         */
        return false;
    }
    
    public boolean isReportSection() {
        return true;
    }

}
