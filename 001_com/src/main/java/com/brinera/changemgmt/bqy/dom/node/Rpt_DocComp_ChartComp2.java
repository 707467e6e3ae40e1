/*
 * Provides a typed view of one chart section node in a document tree and turns it into the section
 * description used by the section services. Each get_/set_ pair reads or writes one property by
 * its literal name through the inherited string, byte or DWord accessors, so that name string is
 * the only link between a method and its stored value. toSectionAttributes combines several of
 * these values and inherited helpers with fixed defaults in a new SectionAttributes object. The
 * small overrides at the end identify the node as a chart section that cannot be processed.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.Set;

/**
 * Declares no instance fields, so all state is whatever the base class keeps from the node and
 * property arrays given to the constructor.
 */
public class Rpt_DocComp_ChartComp2 extends Rpt_DocComp {

    /*
     * Axis types
     */
    public final static int                       X_TYPE                          = 4;
    public final static int                       Z_TYPE                          = 8;

    /**
     * Passes the name and both arrays straight to the base constructor without checks, so any
     * handling of null or empty arrays happens only there.
     */
    public Rpt_DocComp_ChartComp2(String name, BaseNode[] ndata, BaseProperty[] pdata){
        super(name, ndata, pdata);
    }

    /**
     * Factory override that builds a new node of this same class from the given parts, so generic
     * code can create chart nodes without naming the class.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new Rpt_DocComp_ChartComp2(name, nodes, properties);
    }

    // AnnotName
    public String get_AnnotName() {
        // The key must match the stored property name character for character, because the name is
        // the only lookup key.
        return getStringPropertyValue("AnnotName");
    }

    public void set_AnnotName(String value) {
        setStringProperty("AnnotName", value);
    }

    // Chart2_ChartType
    public String get_Chart2_ChartType() {
        return getStringPropertyValue("Chart2_ChartType");
    }

    public void set_Chart2_ChartType(String value) {
        setStringProperty("Chart2_ChartType", value);
    }

    // CSSReportExport
    public int get_CSSReportExport() {
        // Byte-typed properties are still exposed as int, and the value is handed over unchanged;
        // fitting it to the byte-typed slot is left to the base class accessors.
        return getBytePropertyValue("CSSReportExport");
    }

    public void set_CSSReportExport(int value) {
        setByteProperty("CSSReportExport", value);
    }

    // DependCount
    public int get_DependCount() {
        // DWord properties use the 32-bit int accessors, like the counts and export rectangle
        // coordinates below.
        return getDWordPropertyValue("DependCount");
    }

    public void set_DependCount(int value) {
        setDWordProperty("DependCount", value);
    }

    // DirtyQ
    public int get_DirtyQ() {
        return getBytePropertyValue("DirtyQ");
    }

    public void set_DirtyQ(int value) {
        setByteProperty("DirtyQ", value);
    }

    // Dup
    public int get_Dup() {
        return getBytePropertyValue("Dup");
    }

    public void set_Dup(int value) {
        setByteProperty("Dup", value);
    }

    // ExportBoundRectBottom
    public int get_ExportBoundRectBottom() {
        return getDWordPropertyValue("ExportBoundRectBottom");
    }

    public void set_ExportBoundRectBottom(int value) {
        setDWordProperty("ExportBoundRectBottom", value);
    }

    // ExportBoundRectLeft
    public int get_ExportBoundRectLeft() {
        return getDWordPropertyValue("ExportBoundRectLeft");
    }

    public void set_ExportBoundRectLeft(int value) {
        setDWordProperty("ExportBoundRectLeft", value);
    }

    // ExportBoundRectRight
    public int get_ExportBoundRectRight() {
        return getDWordPropertyValue("ExportBoundRectRight");
    }

    public void set_ExportBoundRectRight(int value) {
        setDWordProperty("ExportBoundRectRight", value);
    }

    // ExportBoundRectTop
    public int get_ExportBoundRectTop() {
        return getDWordPropertyValue("ExportBoundRectTop");
    }

    public void set_ExportBoundRectTop(int value) {
        setDWordProperty("ExportBoundRectTop", value);
    }

    // ExportExcelFormulas
    public int get_ExportExcelFormulas() {
        return getBytePropertyValue("ExportExcelFormulas");
    }

    public void set_ExportExcelFormulas(int value) {
        setByteProperty("ExportExcelFormulas", value);
    }

    // ExportWithoutQuotes
    public int get_ExportWithoutQuotes() {
        return getBytePropertyValue("ExportWithoutQuotes");
    }

    public void set_ExportWithoutQuotes(int value) {
        setByteProperty("ExportWithoutQuotes", value);
    }

    // GenPageRange
    public int get_GenPageRange() {
        return getDWordPropertyValue("GenPageRange");
    }

    public void set_GenPageRange(int value) {
        setDWordProperty("GenPageRange", value);
    }

    // HorizontalBreak
    public int get_HorizontalBreak() {
        // The stored break value is not carried into toSectionAttributes, which sends a horizontal
        // page break of 0 with its check turned off.
        return getDWordPropertyValue("HorizontalBreak");
    }

    public void set_HorizontalBreak(int value) {
        setDWordProperty("HorizontalBreak", value);
    }

    // IsBoundaries
    public int get_IsBoundaries() {
        return getBytePropertyValue("IsBoundaries");
    }

    public void set_IsBoundaries(int value) {
        setByteProperty("IsBoundaries", value);
    }

    // IsChartSyncChecked
    public int get_IsChartSyncChecked() {
        return getBytePropertyValue("IsChartSyncChecked");
    }

    public void set_IsChartSyncChecked(int value) {
        setByteProperty("IsChartSyncChecked", value);
    }

    // IsDownLoaded
    public int get_IsDownLoaded() {
        return getBytePropertyValue("IsDownLoaded");
    }

    public void set_IsDownLoaded(int value) {
        setByteProperty("IsDownLoaded", value);
    }

    // IsGenAllPages
    public int get_IsGenAllPages() {
        return getBytePropertyValue("IsGenAllPages");
    }

    public void set_IsGenAllPages(int value) {
        setByteProperty("IsGenAllPages", value);
    }

    // IsHidden
    public int get_IsHidden() {
        return getBytePropertyValue("IsHidden");
    }

    public void set_IsHidden(int value) {
        setByteProperty("IsHidden", value);
    }

    // IsHorizontalBreakChecked
    public int get_IsHorizontalBreakChecked() {
        return getBytePropertyValue("IsHorizontalBreakChecked");
    }

    public void set_IsHorizontalBreakChecked(int value) {
        setByteProperty("IsHorizontalBreakChecked", value);
    }

    // IsHorizontalBreakInPixels
    public int get_IsHorizontalBreakInPixels() {
        return getBytePropertyValue("IsHorizontalBreakInPixels");
    }

    public void set_IsHorizontalBreakInPixels(int value) {
        setByteProperty("IsHorizontalBreakInPixels", value);
    }

    // IsMaxXAxisChecked
    public int get_IsMaxXAxisChecked() {
        return getBytePropertyValue("IsMaxXAxisChecked");
    }

    public void set_IsMaxXAxisChecked(int value) {
        setByteProperty("IsMaxXAxisChecked", value);
    }

    // IsMaxZAxisChecked
    public int get_IsMaxZAxisChecked() {
        return getBytePropertyValue("IsMaxZAxisChecked");
    }

    public void set_IsMaxZAxisChecked(int value) {
        setByteProperty("IsMaxZAxisChecked", value);
    }

    // IsVerticalBreakChecked
    public int get_IsVerticalBreakChecked() {
        return getBytePropertyValue("IsVerticalBreakChecked");
    }

    public void set_IsVerticalBreakChecked(int value) {
        setByteProperty("IsVerticalBreakChecked", value);
    }

    // IsVerticalBreakInPixels
    public int get_IsVerticalBreakInPixels() {
        return getBytePropertyValue("IsVerticalBreakInPixels");
    }

    public void set_IsVerticalBreakInPixels(int value) {
        setByteProperty("IsVerticalBreakInPixels", value);
    }

    // MaxXAxisBarsDisplayed
    public int get_MaxXAxisBarsDisplayed() {
        return getDWordPropertyValue("MaxXAxisBarsDisplayed");
    }

    public void set_MaxXAxisBarsDisplayed(int value) {
        setDWordProperty("MaxXAxisBarsDisplayed", value);
    }

    // MaxZAxisBarsDisplayed
    public int get_MaxZAxisBarsDisplayed() {
        return getDWordPropertyValue("MaxZAxisBarsDisplayed");
    }

    public void set_MaxZAxisBarsDisplayed(int value) {
        setDWordProperty("MaxZAxisBarsDisplayed", value);
    }

    // RefreshOption
    public int get_RefreshOption() {
        return getDWordPropertyValue("RefreshOption");
    }

    public void set_RefreshOption(int value) {
        setDWordProperty("RefreshOption", value);
    }

    // RptLock
    public int get_RptLock() {
        return getBytePropertyValue("RptLock");
    }

    public void set_RptLock(int value) {
        setByteProperty("RptLock", value);
    }

    // RptName
    public String get_RptName() {
        return getStringPropertyValue("RptName");
    }

    public void set_RptName(String value) {
        setStringProperty("RptName", value);
    }

    // RuntimeClassName
    public String get_RuntimeClassName() {
        return getStringPropertyValue("RuntimeClassName");
    }

    public void set_RuntimeClassName(String value) {
        setStringProperty("RuntimeClassName", value);
    }

    // VerticalBreak
    public int get_VerticalBreak() {
        // Like HorizontalBreak, this value does not reach toSectionAttributes, which sends a
        // vertical page break of 0.
        return getDWordPropertyValue("VerticalBreak");
    }

    public void set_VerticalBreak(int value){
        setDWordProperty("VerticalBreak", value);
    }

    /**
     * Builds a fresh SectionAttributes on each call, so edits to the result do not write back to
     * this node. No exception is thrown directly here, so any DomException can only come from the
     * inherited calls.
     */
    public SectionAttributes toSectionAttributes (Set masterDataModelNames) throws DomException {
        SectionAttributes sa = new SectionAttributes();

        // populate generics
        sa.setSectionName(getAnnotName());
        // The section type comes from the override below, which gives SEC_CHART for this class.
        sa.setSectionType(getSectionTypeEnum());
        sa.setHidden(isHidden());
        sa.setExportable(true);
        // isProcessable is overridden below to return false, so this class always marks its
        // sections as not processable.
        sa.setProcessable(isProcessable());
        // Enabled is the inverse of hidden: a hidden chart gets false and a visible one gets true.
        sa.setTCEnabled(!isHidden());
        sa.SetBoundaries(isBoundaries());
        // The stored GenPageRange DWord becomes the pre-generated page count without any range
        // check.
        sa.setPreGeneratePageCount(getGenPageRange());
        sa.setGenerateAllPages(isGenAllPages());
        sa.setIncludedInProcessAll(includeInProcessAll());
        // OCE is switched off with the null UUID, and no master data model section is named; these
        // values are the same for every chart.
        sa.setOCEEnabled(false);
        sa.setOCEUuid(Uuid.NULL_UUID.getValue());
        sa.setMasterDMSectionName("");
        sa.setUseCascadingLimits(false);
        // Page breaks are forced off in both directions with a break value of 0, whatever the
        // stored break properties and their checked flags hold.
        sa.SetHorizontalBreakChecked(false);

        // Width is right minus left of the export bounding rectangle; for example, left 10 and
        // right 250 give 240, and if right is below left the result is negative.
        sa.setBoundingRectWidth(getExportBoundRectRight() - getExportBoundRectLeft());
        sa.setHorizontalPageBreak(0);
        // Horizontal and vertical units both come from getBoundingUnitEnum(false), so they always
        // match.
        sa.SetHorizontalBoundingRectUnits(getBoundingUnitEnum(false));
        sa.SetVerticalBreakChecked(false);
        // Height is bottom minus top; for example, top 20 and bottom 120 give 100, with the same
        // sign rule as the width.
        sa.setBoundingRectHeight(getExportBoundRectBottom() - getExportBoundRectTop());
        sa.setVerticalPageBreak(0);
        sa.setBoundingRectUnits(getBoundingUnitEnum(false));
        // Axis limits are copied straight from the stored flags and bar counts, and no check ties
        // a count to its flag.
        sa.SetMaxXAxisChecked(isMaxXAxisChecked());
        sa.SetMaxXAxisBarsDisplayed(getMaxXAxisBarsDisplayed());
        sa.SetMaxZAxisChecked(isMaxZAxisChecked());
        sa.SetMaxZAxisBarsDisplayed(getMaxZAxisBarsDisplayed());
        return sa;
    }

    /**
     * Returns a constant true, so callers holding the base type can pick out these nodes.
     */
    public boolean isChart2Section() {
        return true;
    }

    public SectionTypeEnum getSectionTypeEnum () {
        return SectionTypeEnum.SEC_CHART;
    }

    /**
     * Names the publisher service's SectionTypeEnum in full because the import already uses that
     * simple name for the bq service enum. The cast throws ClassCastException at run time if the
     * constant is not a SectionTypeEnumInfo.
     */
    public SectionTypeEnumInfo getSectionTypeEnumInfo () {
        return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_CHART_ENUM;
    }

    /**
     * Feeds setProcessable in toSectionAttributes, so exported chart sections are never marked as
     * processable.
     */
    public boolean isProcessable () {
        return false;
    }

    /**
     * A fixed label for this section kind, separate from the SEC_CHART enum value returned above.
     */
    public String getSectionTypeString () {
        return "Chart2";
    }
}
