/*
 * Represents a chart section node in the document tree. Its typed getters and setters read and
 * write named properties through the base-class byte, DWord and string accessors. Titles and fact
 * names come from looking up fixed path patterns under the PvChart.MyPvChart child. Pivot labels
 * are split into X and Z lists by their numeric type code. toSectionAttributes combines stored
 * values with fixed defaults into a SectionAttributes record describing the chart.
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
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableStringProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Chart flavour of Rpt_DocComp: it adds chart-specific properties, label and title lookups, and
 * fixed answers to the section-type queries.
 */
public class Rpt_DocComp_ChartComp extends Rpt_DocComp
{
    /**
     * getXValues and getZValues compare label types against the literals 4 and 8 rather than these
     * constants, so editing a constant alone does not change which labels those methods return.
     */
    public static final int X_TYPE = 4;
    public static final int Z_TYPE = 8;

    public Rpt_DocComp_ChartComp(String name, BaseNode[] nodeChildren, BaseProperty[] properties)
    {
        super(name, nodeChildren, properties);
    }

    /**
     * Factory that keeps the concrete class, so a node built through newInstance on a chart stays
     * a Rpt_DocComp_ChartComp with all its chart accessors.
     */
    public BqyNode newInstance(String name, BaseNode[] nodeChildren, BaseProperty[] properties)
    {
        return new Rpt_DocComp_ChartComp(name, nodeChildren, properties);
    }

    /**
     * The associative-array key is the AnnotName property, the same value get_AnnotName returns,
     * so renaming the section also changes its key.
     */
    public String _keyForAssociativeArray()
    {
        return getStringPropertyValue("AnnotName");
    }

    public String get_AnnotName()
    {
        return getStringPropertyValue("AnnotName");
    }

    public void set_AnnotName(String value)
    {
        setStringProperty("AnnotName", value);
    }

    /**
     * DWord-typed properties are exchanged as Java int through getDWordPropertyValue and
     * setDWordProperty.
     */
    public int get_BreakRowCount()
    {
        return getDWordPropertyValue("BreakRowCount");
    }

    public void set_BreakRowCount(int value)
    {
        setDWordProperty("BreakRowCount", value);
    }

    /**
     * Byte-typed properties are also exchanged as int; any range limit on the stored byte is left
     * to setByteProperty.
     */
    public int get_CSSReportExport()
    {
        return getBytePropertyValue("CSSReportExport");
    }

    public void set_CSSReportExport(int value)
    {
        setByteProperty("CSSReportExport", value);
    }

    public int get_DependCount()
    {
        return getDWordPropertyValue("DependCount");
    }

    public void set_DependCount(int value)
    {
        setDWordProperty("DependCount", value);
    }

    public int get_DirtyQ()
    {
        return getBytePropertyValue("DirtyQ");
    }

    public void set_DirtyQ(int value)
    {
        setByteProperty("DirtyQ", value);
    }

    public int get_Dup()
    {
        return getBytePropertyValue("Dup");
    }

    public void set_Dup(int value)
    {
        setByteProperty("Dup", value);
    }

    public int get_DynamicVerticalBreak()
    {
        return getDWordPropertyValue("DynamicVerticalBreak");
    }

    public void set_DynamicVerticalBreak(int value)
    {
        setDWordProperty("DynamicVerticalBreak", value);
    }

    /**
     * The four ExportBoundRect edges are stored independently here, and no setter checks that
     * bottom is below top or right is beyond left.
     */
    public int get_ExportBoundRectBottom()
    {
        return getDWordPropertyValue("ExportBoundRectBottom");
    }

    public void set_ExportBoundRectBottom(int value)
    {
        setDWordProperty("ExportBoundRectBottom", value);
    }

    public int get_ExportBoundRectLeft()
    {
        return getDWordPropertyValue("ExportBoundRectLeft");
    }

    public void set_ExportBoundRectLeft(int value)
    {
        setDWordProperty("ExportBoundRectLeft", value);
    }

    public int get_ExportBoundRectRight()
    {
        return getDWordPropertyValue("ExportBoundRectRight");
    }

    public void set_ExportBoundRectRight(int value)
    {
        setDWordProperty("ExportBoundRectRight", value);
    }

    public int get_ExportBoundRectTop()
    {
        return getDWordPropertyValue("ExportBoundRectTop");
    }

    public void set_ExportBoundRectTop(int value)
    {
        setDWordProperty("ExportBoundRectTop", value);
    }

    public int get_ExportExcelFormulas()
    {
        return getBytePropertyValue("ExportExcelFormulas");
    }

    public void set_ExportExcelFormulas(int value)
    {
        setByteProperty("ExportExcelFormulas", value);
    }

    public int get_ExportWithoutQuotes()
    {
        return getBytePropertyValue("ExportWithoutQuotes");
    }

    public void set_ExportWithoutQuotes(int value)
    {
        setByteProperty("ExportWithoutQuotes", value);
    }

    public int get_GenPageRange()
    {
        return getDWordPropertyValue("GenPageRange");
    }

    public void set_GenPageRange(int value)
    {
        setDWordProperty("GenPageRange", value);
    }

    public int get_GenViewRange()
    {
        return getDWordPropertyValue("GenViewRange");
    }

    public void set_GenViewRange(int value)
    {
        setDWordProperty("GenViewRange", value);
    }

    public int get_HorizontalBreak()
    {
        return getDWordPropertyValue("HorizontalBreak");
    }

    public void set_HorizontalBreak(int value)
    {
        setDWordProperty("HorizontalBreak", value);
    }

    public int get_IsBoundaries()
    {
        return getBytePropertyValue("IsBoundaries");
    }

    public void set_IsBoundaries(int value)
    {
        setByteProperty("IsBoundaries", value);
    }

    public int get_IsChartSyncChecked()
    {
        return getBytePropertyValue("IsChartSyncChecked");
    }

    public void set_IsChartSyncChecked(int value)
    {
        setByteProperty("IsChartSyncChecked", value);
    }

    public int get_IsDownLoaded()
    {
        return getBytePropertyValue("IsDownLoaded");
    }

    public void set_IsDownLoaded(int value)
    {
        setByteProperty("IsDownLoaded", value);
    }

    public int get_IsDynamicVerticalBreakInPixels()
    {
        return getBytePropertyValue("IsDynamicVerticalBreakInPixels");
    }

    public void set_IsDynamicVerticalBreakInPixels(int value)
    {
        setByteProperty("IsDynamicVerticalBreakInPixels", value);
    }

    public int get_IsGenAllPages()
    {
        return getBytePropertyValue("IsGenAllPages");
    }

    public void set_IsGenAllPages(int value)
    {
        setByteProperty("IsGenAllPages", value);
    }

    public int get_IsGenAllViews()
    {
        return getBytePropertyValue("IsGenAllViews");
    }

    public void set_IsGenAllViews(int value)
    {
        setByteProperty("IsGenAllViews", value);
    }

    public int get_IsHidden()
    {
        return getBytePropertyValue("IsHidden");
    }

    public void set_IsHidden(int value)
    {
        setByteProperty("IsHidden", value);
    }

    public int get_IsHorizontalBreakChecked()
    {
        return getBytePropertyValue("IsHorizontalBreakChecked");
    }

    public void set_IsHorizontalBreakChecked(int value)
    {
        setByteProperty("IsHorizontalBreakChecked", value);
    }

    public int get_IsHorizontalBreakInPixels()
    {
        return getBytePropertyValue("IsHorizontalBreakInPixels");
    }

    public void set_IsHorizontalBreakInPixels(int value)
    {
        setByteProperty("IsHorizontalBreakInPixels", value);
    }

    public int get_IsMaxXAxisChecked()
    {
        return getBytePropertyValue("IsMaxXAxisChecked");
    }

    public void set_IsMaxXAxisChecked(int value)
    {
        setByteProperty("IsMaxXAxisChecked", value);
    }

    public int get_IsMaxZAxisChecked()
    {
        return getBytePropertyValue("IsMaxZAxisChecked");
    }

    public void set_IsMaxZAxisChecked(int value)
    {
        setByteProperty("IsMaxZAxisChecked", value);
    }

    public int get_IsStaticNoPageBreak()
    {
        return getBytePropertyValue("IsStaticNoPageBreak");
    }

    public void set_IsStaticNoPageBreak(int value)
    {
        setByteProperty("IsStaticNoPageBreak", value);
    }

    public int get_IsStaticVerticalBreakInPixels()
    {
        return getBytePropertyValue("IsStaticVerticalBreakInPixels");
    }

    public void set_IsStaticVerticalBreakInPixels(int value)
    {
        setByteProperty("IsStaticVerticalBreakInPixels", value);
    }

    public int get_IsVerticalBreakChecked()
    {
        return getBytePropertyValue("IsVerticalBreakChecked");
    }

    public void set_IsVerticalBreakChecked(int value)
    {
        setByteProperty("IsVerticalBreakChecked", value);
    }

    public int get_IsVerticalBreakInPixels()
    {
        return getBytePropertyValue("IsVerticalBreakInPixels");
    }

    public void set_IsVerticalBreakInPixels(int value)
    {
        setByteProperty("IsVerticalBreakInPixels", value);
    }

    public int get_MaxXAxisBarsDisplayed()
    {
        return getDWordPropertyValue("MaxXAxisBarsDisplayed");
    }

    public void set_MaxXAxisBarsDisplayed(int value)
    {
        setDWordProperty("MaxXAxisBarsDisplayed", value);
    }

    public int get_MaxZAxisBarsDisplayed()
    {
        return getDWordPropertyValue("MaxZAxisBarsDisplayed");
    }

    public void set_MaxZAxisBarsDisplayed(int value)
    {
        setDWordProperty("MaxZAxisBarsDisplayed", value);
    }

    public int get_RefreshOption()
    {
        return getDWordPropertyValue("RefreshOption");
    }

    public void set_RefreshOption(int value)
    {
        setDWordProperty("RefreshOption", value);
    }

    public int get_RptLock()
    {
        return getBytePropertyValue("RptLock");
    }

    public void set_RptLock(int value)
    {
        setByteProperty("RptLock", value);
    }

    public String get_RptName()
    {
        return getStringPropertyValue("RptName");
    }

    public void set_RptName(String value)
    {
        setStringProperty("RptName", value);
    }

    public String get_RuntimeClassName()
    {
        return getStringPropertyValue("RuntimeClassName");
    }

    public void set_RuntimeClassName(String value)
    {
        setStringProperty("RuntimeClassName", value);
    }

    public int get_VerticalBreak()
    {
        return getDWordPropertyValue("VerticalBreak");
    }

    public void set_VerticalBreak(int value)
    {
        setDWordProperty("VerticalBreak", value);
    }

    /**
     * Returns the pivot labels whose type is 4, in the order findNodesByPattern yields them; the
     * list is new on each call and empty when no label matches. With label types 4, 8, 4 the
     * result holds the first and third labels.
     */
    public List getXValues()
            throws DomException
    {
        List retval = new ArrayList();
        // The leading "./" anchors the search at this node, so only labels inside this chart's own
        // pivot table are collected.
        BqyNode[] labels = findNodesByPattern("./PvChart.MyPvChart/PvTbl.pvTblh/PvLabel.N");
        for (int i = 0; i < labels.length; i++)
        {
            // Every node the pattern matches must be a PvLabel_N; any other node class makes this
            // cast throw ClassCastException.
            PvLabel_N pvLabel_N = (PvLabel_N) labels[i];
            int type = pvLabel_N.get_Type();
            // Only type 4 is kept; a label of any type other than 4 or 8 appears in neither this
            // list nor getZValues.
            if (type == 4)
            {
                retval.add(pvLabel_N);
            }
        }

        return retval;
    }

    /**
     * Mirror of getXValues that keeps labels of type 8; with label types 4, 8, 4 it returns only
     * the second label.
     */
    public List getZValues()
            throws DomException
    {
        List retval = new ArrayList();
        BqyNode[] labels = findNodesByPattern("./PvChart.MyPvChart/PvTbl.pvTblh/PvLabel.N");
        for (int i = 0; i < labels.length; i++)
        {
            PvLabel_N pvLabel_N = (PvLabel_N) labels[i];
            int type = pvLabel_N.get_Type();
            if (type == 8)
            {
                retval.add(pvLabel_N);
            }
        }

        return retval;
    }

    /**
     * get_X and get_Z simply delegate, so each call repeats the tree search and returns a fresh
     * list.
     */
    public List get_X()
            throws DomException
    {
        return getXValues();
    }

    public List get_Z()
            throws DomException
    {
        return getZValues();
    }

    /**
     * Wraps the title property found by getTitle in a ScriptableStringProperty; the other
     * get_*Title methods do the same for their axis titles.
     */
    public ScriptableStringProperty get_Title()
            throws DomException
    {
        return new ScriptableStringProperty(getTitle());
    }

    public ScriptableStringProperty get_XTitle()
            throws DomException
    {
        return new ScriptableStringProperty(getXTitle());
    }

    public ScriptableStringProperty get_Y1Title()
            throws DomException
    {
        return new ScriptableStringProperty(getY1Title());
    }

    public ScriptableStringProperty get_YTitle()
            throws DomException
    {
        return new ScriptableStringProperty(getYTitle());
    }

    public ScriptableStringProperty get_ZTitle()
            throws DomException
    {
        return new ScriptableStringProperty(getZTitle());
    }

    /**
     * Builds a new SectionAttributes for this chart on each call. Some fields copy values from
     * this node, such as name, hidden state and page range. Others are fixed whatever the stored
     * properties hold: exportable true, OCE disabled, breaks unchecked and page breaks 0.
     */
    public SectionAttributes toSectionAttributes(Set masterDataModelNames)
            throws DomException
    {
        SectionAttributes retval = new SectionAttributes();
        retval.setSectionName(getAnnotName());
        retval.setSectionType(getSectionTypeEnum());
        retval.setHidden(isHidden());
        retval.setExportable(true);
        // For this class isProcessable always answers false, so the attributes record the chart as
        // not processable.
        retval.setProcessable(isProcessable());
        // The TC flag is the inverse of the hidden flag, so a hidden chart reports TC as disabled
        // and a visible one as enabled.
        retval.setTCEnabled(!isHidden());
        retval.SetBoundaries(isBoundaries());
        retval.setPreGeneratePageCount(getGenPageRange());
        retval.setGenerateAllPages(isGenAllPages());
        retval.setIncludedInProcessAll(includeInProcessAll());
        retval.setOCEEnabled(false);
        // The OCE link is filled with the null UUID value, which matches OCE being switched off on
        // the line before.
        retval.setOCEUuid(Uuid.NULL_UUID.getValue());
        retval.setMasterDMSectionName("");
        retval.setUseCascadingLimits(false);
        // Both break checks are forced off and both page-break sizes set to 0, regardless of the
        // HorizontalBreak and VerticalBreak values stored on this node.
        retval.SetHorizontalBreakChecked(false);
        // Width is right minus left; with left 10 and right 250 the width is 240. A right edge
        // smaller than the left gives a negative width.
        retval.setBoundingRectWidth(getExportBoundRectRight() - getExportBoundRectLeft());
        retval.setHorizontalPageBreak(0);
        // Horizontal and vertical bounding units both come from getBoundingUnitEnum(false), so the
        // two directions always report the same unit.
        retval.SetHorizontalBoundingRectUnits(getBoundingUnitEnum(false));
        retval.SetVerticalBreakChecked(false);
        // Height is bottom minus top; with top 20 and bottom 180 the height is 160.
        retval.setBoundingRectHeight(getExportBoundRectBottom() - getExportBoundRectTop());
        retval.setVerticalPageBreak(0);
        retval.setBoundingRectUnits(getBoundingUnitEnum(false));
        retval.SetMaxXAxisChecked(isMaxXAxisChecked());
        retval.SetMaxXAxisBarsDisplayed(getMaxXAxisBarsDisplayed());
        retval.SetMaxZAxisChecked(isMaxZAxisChecked());
        retval.SetMaxZAxisBarsDisplayed(getMaxZAxisBarsDisplayed());

        return retval;
    }

    /**
     * The three section-type methods identify this node as a chart in three forms: the bqservice
     * enum, the publisher enum and the plain string "Chart".
     */
    public SectionTypeEnum getSectionTypeEnum()
    {
        return SectionTypeEnum.SEC_CHART;
    }

    public SectionTypeEnumInfo getSectionTypeEnumInfo()
    {
        // The publisher enum constant is cast to SectionTypeEnumInfo; if that constant is not of
        // that type, the cast throws ClassCastException.
        return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_CHART_ENUM;
    }

    public String getSectionTypeString()
    {
        return "Chart";
    }

    /**
     * Returns the "text" property of the chart's title settings. Unlike getFactNames, it does no
     * null check, so whatever getProperty returns is handed on as-is.
     */
    public StringProperty getTitle()
            throws DomException
    {
        BqyNode node = findNodeByPattern("PvChart.MyPvChart/Chart.charth/TitleProps.titleProps");
        StringProperty param = (StringProperty) node.getProperty("text");
        return param;
    }

    /**
     * The axis-title getters differ only in which AxisProps child they read. Y1 and Y are separate
     * nodes, y1AxisProps and yAxisProps, so each has its own title.
     */
    public StringProperty getXTitle()
            throws DomException
    {
        BqyNode node = findNodeByPattern("PvChart.MyPvChart/Chart.charth/AxisProps.xAxisProps");
        StringProperty param = (StringProperty) node.getProperty("title");
        return param;
    }

    public StringProperty getY1Title()
            throws DomException
    {
        BqyNode node = findNodeByPattern("PvChart.MyPvChart/Chart.charth/AxisProps.y1AxisProps");
        StringProperty param = (StringProperty) node.getProperty("title");
        return param;
    }

    public StringProperty getYTitle()
            throws DomException
    {
        BqyNode node = findNodeByPattern("PvChart.MyPvChart/Chart.charth/AxisProps.yAxisProps");
        StringProperty param = (StringProperty) node.getProperty("title");
        return param;
    }

    public StringProperty getZTitle()
            throws DomException
    {
        BqyNode node = findNodeByPattern("PvChart.MyPvChart/Chart.charth/AxisProps.zAxisProps");
        StringProperty param = (StringProperty) node.getProperty("title");
        return param;
    }

    /**
     * Reads the "V" property of the FactNames string-array node and returns its values. A missing
     * property yields an empty array, so callers never receive null from this method.
     */
    public String[] getFactNames()
            throws DomException
    {
        StringProperty param = (StringProperty) findNodeByPattern("./PvChart.MyPvChart/PvTbl.pvTblh/StrArr.FactNames").getProperty("V");
        String[] values = null;
        if (param == null)
        {
            values = new String[0];
        } else
        {
            values = param.getValues();
        }
        return values;
    }

    /**
     * Same lookup as getFactNames but on the FactUserNames node, so the two arrays come from
     * separate nodes.
     */
    public String[] getFactUserNames()
            throws DomException
    {
        StringProperty param = (StringProperty) findNodeByPattern("./PvChart.MyPvChart/PvTbl.pvTblh/StrArr.FactUserNames").getProperty("V");
        String[] values = null;
        if (param == null)
        {
            values = new String[0];
        } else
        {
            values = param.getValues();
        }
        return values;
    }

    /**
     * Wraps the FactNames node itself in a StringArray instead of copying its "V" values, unlike
     * getFactNames.
     */
    public StringArray get_Facts()
            throws DomException
    {
        BqyNode csnStrArr = findNodeByPattern("./PvChart.MyPvChart/PvTbl.pvTblh/StrArr.FactNames");
        return new StringArray(csnStrArr);
    }

    /**
     * Counterpart of get_Facts for the FactUserNames node.
     */
    public StringArray get_UserFacts()
            throws DomException
    {
        BqyNode csnStrArr = findNodeByPattern("./PvChart.MyPvChart/PvTbl.pvTblh/StrArr.FactUserNames");
        return new StringArray(csnStrArr);
    }

    /**
     * Always true for this class, marking the node as a chart section.
     */
    public boolean isChartSection()
    {
        return true;
    }

    /**
     * Always false here; toSectionAttributes passes this value to setProcessable.
     */
    public boolean isProcessable()
    {
        return false;
    }
}
