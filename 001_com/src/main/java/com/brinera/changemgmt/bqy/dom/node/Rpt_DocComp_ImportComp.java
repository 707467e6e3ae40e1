package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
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
 * DOM node for an import section. Every property is read and written by its string name, so a
 * misspelt name in any accessor reaches a different property without a compile error. Each
 * property always goes through one accessor kind: byte, DWord, string or double. Its getter and
 * setter must use the same kind.
 */
public class Rpt_DocComp_ImportComp extends Rpt_DocComp_TableViewComp
{
    /**
     * Constructor of Rpt_DocComp_ImportComp.
     * 
     * @param name name of BqyNode
     * @param propertys array of BqyDomProperty objects
     */
    public Rpt_DocComp_ImportComp(String name,
                               BaseNode[] nodes,
                               BaseProperty[] propertys)
    {
        // All node and property setup is done by the superclass. This class adds only named
        // accessors and section metadata.
        super(name, nodes, propertys);
    }
    
    /**
     * Gets instance of Rpt_DocComp_ImportComp.
     */
    public BqyNode newInstance(String name,
                               BaseNode[] nodes,
                               BaseProperty[] propertys)
    {
        // Factory used when a node of this kind must be recreated. Returning this class rather
        // than the superclass keeps copies as import sections.
        return new Rpt_DocComp_ImportComp(name, nodes, propertys);
    }
    
    /**
     * Keyed by the same AnnotName property that get_AnnotName returns. Calling set_AnnotName
     * therefore also changes this node's key, and two sections with the same AnnotName produce the
     * same key.
     */
    public String _keyForAssociativeArray()
    {
        return getStringPropertyValue("AnnotName");
    } 
    
    // ------------------------------------------------------------------
    // Get and Set Methods of the BqyDomProperty -- AnnotName
    // ------------------------------------------------------------------
    public String get_AnnotName ()
    {
        return getStringPropertyValue("AnnotName");
    }
    
    public void   set_AnnotName (String value)
    {
        setStringProperty("AnnotName", value);
    }
    
    // ------------------------------------------------------------------
    // Get and Set Methods of the BqyDomProperty -- BgFillStyleType
    // ------------------------------------------------------------------
    public int get_BgFillStyleType ()
    {
        // Values in the DWord accessors are handled as Java int, so readers see them signed.
        return getDWordPropertyValue("BgFillStyleType");
    }
    
    public void  set_BgFillStyleType (int value)
    {
        setDWordProperty("BgFillStyleType", value);
    }
    
    
    // ------------------------------------------------------------------
    // Get and Set Methods of the BqyDomProperty -- BgWidth
    // ------------------------------------------------------------------
    public int get_BgWidth ()
    {
        return getDWordPropertyValue("BgWidth");
    }
    
    public void set_BgWidth (int value)
    {
        setDWordProperty("BgWidth", value);
    }
    
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - BreakRowCollCount
// ------------------------------------------------------------------
    public int get_BreakRowCollCount()
    {
        return getDWordPropertyValue("BreakRowCollCount");
    }
    
    public void set_BreakRowCollCount(int value)
    {
        setDWordProperty("BreakRowCollCount", value);
    }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - BreakRowCount
// ------------------------------------------------------------------
     public int get_BreakRowCount()
     {
         return getDWordPropertyValue("BreakRowCount");
     }
     
     public void set_BreakRowCount(int value)
     {
         setDWordProperty("BreakRowCount", value);
     }
        
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ColCollCount
// ------------------------------------------------------------------
    public int get_ColCollCount()
     {
         return getDWordPropertyValue("ColCollCount");
     }
     
     public void set_ColCollCount(int value)
     {
         setDWordProperty("ColCollCount", value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ColDivStyleType
// ------------------------------------------------------------------
    public int get_ColDivStyleType()
     {
         return getDWordPropertyValue("ColDivStyleType");
     }
     
     public void set_ColDivStyleType(int value)
     {
         setDWordProperty("ColDivStyleType", value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ColDivWidth
// ------------------------------------------------------------------
    public int get_ColDivWidth()
     {
         return getDWordPropertyValue("ColDivWidth");
     }
     
     public void set_ColDivWidth(int value)
     {
         setDWordProperty("ColDivWidth", value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ColTitleType
// ------------------------------------------------------------------
    public int get_ColTitleType()
    {
        return getDWordPropertyValue("ColTitleType");
    }
    
    public void set_ColTitleType(int value)
    {
        setDWordProperty("ColTitleType",  value);
    }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - CSSReportExport
// ------------------------------------------------------------------
    public int get_CSSReportExport()
     {
         // Flag-like properties use the byte accessors even though the Java type is int.
         return getBytePropertyValue("CSSReportExport");
     }
     
     public void set_CSSReportExport(int value)
     {
         setByteProperty("CSSReportExport",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - DependCount
// ------------------------------------------------------------------
    public int get_DependCount()
     {
         return getDWordPropertyValue("DependCount");
     }
     
     public void set_DependCount(int value)
     {
         setDWordProperty("DependCount",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - DirtyQ
// ------------------------------------------------------------------
    public int get_DirtyQ()
     {
         return getBytePropertyValue("DirtyQ");
     }
     
     public void set_DirtyQ(int value)
     {
         setByteProperty("DirtyQ",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - Dup
// ------------------------------------------------------------------
    public int get_Dup()
     {
         return getBytePropertyValue("Dup");
     }
     
     public void set_Dup(int value)
     {
         setByteProperty("Dup",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - DynamicVerticalBreak
// ------------------------------------------------------------------
    public int get_DynamicVerticalBreak()
     {
         return getDWordPropertyValue("DynamicVerticalBreak");
     }
     
     public void set_DynamicVerticalBreak(int value)
     {
         setDWordProperty("DynamicVerticalBreak",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ExportBoundRectBottom
// ------------------------------------------------------------------
    public int get_ExportBoundRectBottom()
     {
         // The four ExportBoundRect values together form the export rectangle. toSectionAttributes
         // reads only Top and Bottom, to get the bounding height.
         return getDWordPropertyValue("ExportBoundRectBottom");
     }
     
     public void set_ExportBoundRectBottom(int value)
     {
         setDWordProperty("ExportBoundRectBottom",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ExportBoundRectLeft
// ------------------------------------------------------------------
    public int get_ExportBoundRectLeft()
     {
         return getDWordPropertyValue("ExportBoundRectLeft");
     }
     
     public void set_ExportBoundRectLeft(int value)
     {
         setDWordProperty("ExportBoundRectLeft",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ExportBoundRectRight
// ------------------------------------------------------------------
    public int get_ExportBoundRectRight()
     {
         return getDWordPropertyValue("ExportBoundRectRight");
     }
     
     public void set_ExportBoundRectRight(int value)
     {
         setDWordProperty("ExportBoundRectRight",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ExportBoundRectTop
// ------------------------------------------------------------------
    public int get_ExportBoundRectTop()
     {
         return getDWordPropertyValue("ExportBoundRectTop");
     }
     
     public void set_ExportBoundRectTop(int value)
     {
         setDWordProperty("ExportBoundRectTop",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ExportExcelFormulas
// ------------------------------------------------------------------
    public int get_ExportExcelFormulas()
     {
         return getBytePropertyValue("ExportExcelFormulas");
     }
     
     public void set_ExportExcelFormulas(int value)
     {
         setByteProperty("ExportExcelFormulas",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ExportWithoutQuotes
// ------------------------------------------------------------------
    public int get_ExportWithoutQuotes()
     {
         return getBytePropertyValue("ExportWithoutQuotes");
     }
     
     public void set_ExportWithoutQuotes(int value)
     {
         setByteProperty("ExportWithoutQuotes",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - GenPageRange
// ------------------------------------------------------------------
    public int get_GenPageRange()
     {
         // toSectionAttributes passes this value on as the pre-generate page count.
         return getDWordPropertyValue("GenPageRange");
     }
     
     public void set_GenPageRange(int value)
     {
         setDWordProperty("GenPageRange",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - HasResults
// ------------------------------------------------------------------
    public int get_HasResults()
     {
         return getBytePropertyValue("HasResults");
     }
     
     public void set_HasResults(int value)
     {
         setByteProperty("HasResults",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - HorizontalBreak
// ------------------------------------------------------------------
    public int get_HorizontalBreak()
     {
         // Only the vertical break reaches toSectionAttributes. The horizontal break stored here
         // is not passed on there.
         return getDWordPropertyValue("HorizontalBreak");
     }
     
     public void set_HorizontalBreak(int value)
     {
         setDWordProperty("HorizontalBreak",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty -- ImportedDocumentEncodingId
// ------------------------------------------------------------------
    public String get_ImportedDocumentEncodingId ()
    {
        return getStringPropertyValue("ImportedDocumentEncodingId");
    }
    
    public void   set_ImportedDocumentEncodingId (String value)
    {
        setStringProperty("ImportedDocumentEncodingId", value);
    }
    
    // ------------------------------------------------------------------
    // Get and Set Methods of the BqyDomProperty -- ImportFileName
    // ------------------------------------------------------------------
    public String get_ImportFileName ()
    {
        return getStringPropertyValue("ImportFileName");
    }
    
    public void   set_ImportFileName (String value)
    {
        setStringProperty("ImportFileName", value);
    }
    
    // ------------------------------------------------------------------
    // Get and Set Methods of the BqyDomProperty -- ImportType
    // ------------------------------------------------------------------
    public int get_ImportType ()
    {
        return getDWordPropertyValue("ImportType");
    }
    
    public void set_ImportType (int value)
    {
        setDWordProperty("ImportType", value);
    }
    
    // ------------------------------------------------------------------
    // Get and Set Methods of the BqyDomProperty -- IncludeInProcessAll
    // ------------------------------------------------------------------
    public int get_IncludeInProcessAll ()
    {
        // Independent of toSectionAttributes, which always reports this section as not included in
        // process all.
        return getBytePropertyValue("IncludeInProcessAll");
    }
    
    public void set_IncludeInProcessAll (int value)
    {
        setByteProperty("IncludeInProcessAll", value);
    }

// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsBoundaries
// ------------------------------------------------------------------
    public int get_IsBoundaries()
     {
         return getBytePropertyValue("IsBoundaries");
     }
     
     public void set_IsBoundaries(int value)
     {
         setByteProperty("IsBoundaries",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsChartSyncChecked
// ------------------------------------------------------------------
    public int get_IsChartSyncChecked()
     {
         return getBytePropertyValue("IsChartSyncChecked");
     }
     
     public void set_IsChartSyncChecked(int value)
     {
         setByteProperty("IsChartSyncChecked",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsDownLoaded
// ------------------------------------------------------------------
    public int get_IsDownLoaded()
     {
         return getBytePropertyValue("IsDownLoaded");
     }
     
     public void set_IsDownLoaded(int value)
     {
         setByteProperty("IsDownLoaded",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsDynamicVerticalBreakInPixels
// ------------------------------------------------------------------
    public int get_IsDynamicVerticalBreakInPixels()
     {
         return getBytePropertyValue("IsDynamicVerticalBreakInPixels");
     }
     
     public void set_IsDynamicVerticalBreakInPixels(int value)
     {
         setByteProperty("IsDynamicVerticalBreakInPixels",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsGenAllPages
// ------------------------------------------------------------------
    public int get_IsGenAllPages()
     {
         return getBytePropertyValue("IsGenAllPages");
     }
     
     public void set_IsGenAllPages(int value)
     {
         setByteProperty("IsGenAllPages",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsHidden
// ------------------------------------------------------------------
    public int get_IsHidden()
     {
         // toSectionAttributes uses the hidden state, through isHidden, for both the hidden and
         // TC-enabled attributes.
         return getBytePropertyValue("IsHidden");
     }
     
     public void set_IsHidden(int value)
     {
         setByteProperty("IsHidden",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsHorizontalBreakChecked
// ------------------------------------------------------------------
    public int get_IsHorizontalBreakChecked()
     {
         return getBytePropertyValue("IsHorizontalBreakChecked");
     }
     
     public void set_IsHorizontalBreakChecked(int value)
     {
         setByteProperty("IsHorizontalBreakChecked",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsHorizontalBreakInPixels
// ------------------------------------------------------------------
    public int get_IsHorizontalBreakInPixels()
     {
         return getBytePropertyValue("IsHorizontalBreakInPixels");
     }
     
     public void set_IsHorizontalBreakInPixels(int value)
     {
         setByteProperty("IsHorizontalBreakInPixels",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsMaxXAxisChecked
// ------------------------------------------------------------------
    public int get_IsMaxXAxisChecked()
     {
         return getBytePropertyValue("IsMaxXAxisChecked");
     }
     
     public void set_IsMaxXAxisChecked(int value)
     {
         setByteProperty("IsMaxXAxisChecked",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsMaxZAxisChecked
// ------------------------------------------------------------------
    public int get_IsMaxZAxisChecked()
     {
         return getBytePropertyValue("IsMaxZAxisChecked");
     }
     
     public void set_IsMaxZAxisChecked(int value)
     {
         setByteProperty("IsMaxZAxisChecked",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsOwner
// ------------------------------------------------------------------
    public int get_IsOwner()
     {
         return getBytePropertyValue("IsOwner");
     }
     
     public void set_IsOwner(int value)
     {
         setByteProperty("IsOwner",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsStaticNoPageBreak
// ------------------------------------------------------------------
    public int get_IsStaticNoPageBreak()
     {
         return getBytePropertyValue("IsStaticNoPageBreak");
     }
     
     public void set_IsStaticNoPageBreak(int value)
     {
         setByteProperty("IsStaticNoPageBreak",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsStaticVerticalBreakInPixels
// ------------------------------------------------------------------
    public int get_IsStaticVerticalBreakInPixels()
     {
         return getBytePropertyValue("IsStaticVerticalBreakInPixels");
     }
     
     public void set_IsStaticVerticalBreakInPixels(int value)
     {
         setByteProperty("IsStaticVerticalBreakInPixels",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsVerticalBreakChecked
// ------------------------------------------------------------------
    public int get_IsVerticalBreakChecked()
     {
         return getBytePropertyValue("IsVerticalBreakChecked");
     }
     
     public void set_IsVerticalBreakChecked(int value)
     {
         setByteProperty("IsVerticalBreakChecked",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - IsVerticalBreakInPixels
// ------------------------------------------------------------------
    public int get_IsVerticalBreakInPixels()
     {
         // Selects the units of VerticalBreak when the attributes are built. Set it together with
         // VerticalBreak so the value and its unit stay consistent.
         return getBytePropertyValue("IsVerticalBreakInPixels");
     }
     
     public void set_IsVerticalBreakInPixels(int value)
     {
         setByteProperty("IsVerticalBreakInPixels",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - MaxXAxisBarsDisplayed
// ------------------------------------------------------------------
    public int get_MaxXAxisBarsDisplayed()
     {
         return getDWordPropertyValue("MaxXAxisBarsDisplayed");
     }
     
     public void set_MaxXAxisBarsDisplayed(int value)
     {
         setDWordProperty("MaxXAxisBarsDisplayed",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - MaxZAxisBarsDisplayed
// ------------------------------------------------------------------
    public int get_MaxZAxisBarsDisplayed()
     {
         return getDWordPropertyValue("MaxZAxisBarsDisplayed");
     }
     
     public void set_MaxZAxisBarsDisplayed(int value)
     {
         setDWordProperty("MaxZAxisBarsDisplayed",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - NewTable
// ------------------------------------------------------------------
    public int get_NewTable()
     {
         return getBytePropertyValue("NewTable");
     }
     
     public void set_NewTable(int value)
     {
         setByteProperty("NewTable",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty -- ProcessSequenceNum
// ------------------------------------------------------------------
    public int get_ProcessSequenceNum ()
    {
        return getDWordPropertyValue("ProcessSequenceNum");
    }
    
    public void set_ProcessSequenceNum (int value)
    {
        setDWordProperty("ProcessSequenceNum", value);
    }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - RefreshOption
// ------------------------------------------------------------------
    public int get_RefreshOption()
     {
         return getDWordPropertyValue("RefreshOption");
     }
     
     public void set_RefreshOption(int value)
     {
         setDWordProperty("RefreshOption",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - RowDivStyleType
// ------------------------------------------------------------------
    public int get_RowDivStyleType()
     {
         return getDWordPropertyValue("RowDivStyleType");
     }
     
     public void set_RowDivStyleType(int value)
     {
         setDWordProperty("RowDivStyleType",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - RowDivWidth
// ------------------------------------------------------------------
    public int get_RowDivWidth()
     {
         return getDWordPropertyValue("RowDivWidth");
     }
     
     public void set_RowDivWidth(int value)
     {
         setDWordProperty("RowDivWidth",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - RowHeight
// ------------------------------------------------------------------
    public double get_RowHeight()
     {
         // Double properties are fetched as property objects and read directly, unlike the int and
         // string ones, which go through value helpers.
         return getDoubleProperty("RowHeight").getDoubleValue();
     }
     
     public void set_RowHeight(double value)
     {
         // Writes into the property object returned by getDoubleProperty rather than through a
         // setter helper on the node.
         getDoubleProperty("RowHeight").setDoubleValue(value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - RptLock
// ------------------------------------------------------------------
    public int get_RptLock()
     {
         return getBytePropertyValue("RptLock");
     }
     
     public void set_RptLock(int value)
     {
         setByteProperty("RptLock",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - RptName
// ------------------------------------------------------------------
    public String get_RptName()
     {
         return getStringPropertyValue("RptName");
     }
     
     public void set_RptName(String value)
     {
         setStringProperty("RptName",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - RuntimeClassName
// ------------------------------------------------------------------
    public String get_RuntimeClassName()
     {
         return getStringPropertyValue("RuntimeClassName");
     }
     
     public void set_RuntimeClassName(String value)
     {
         setStringProperty("RuntimeClassName",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty -- SaveFlag
// ------------------------------------------------------------------
    public int get_SaveFlag ()
    {
        return getBytePropertyValue("SaveFlag");
    }
    
    public void set_SaveFlag (int value)
    {
        setByteProperty("SaveFlag", value);
    }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - ShowRowNum
// ------------------------------------------------------------------
    public int get_ShowRowNum()
     {
         return getBytePropertyValue("ShowRowNum");
     }
     
     public void set_ShowRowNum(int value)
     {
         setByteProperty("ShowRowNum",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - TabBorderStyleType
// ------------------------------------------------------------------
    public int get_TabBorderStyleType()
     {
         return getDWordPropertyValue("TabBorderStyleType");
     }
     
     public void set_TabBorderStyleType(int value)
     {
         setDWordProperty("TabBorderStyleType",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - TabBorderWidth
// ------------------------------------------------------------------
    public int get_TabBorderWidth()
     {
         return getDWordPropertyValue("TabBorderWidth");
     }
     
     public void set_TabBorderWidth(int value)
     {
         setDWordProperty("TabBorderWidth",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - TitleHeight
// ------------------------------------------------------------------
    public double get_TitleHeight()
     {
         return getDoubleProperty("TitleHeight").getDoubleValue();
     }
     
     public void set_TitleHeight(double value)
     {
         // Same double-property pattern as RowHeight. The property object is fetched and then
         // written.
         getDoubleProperty("TitleHeight").setDoubleValue(value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - TitleRowDivStyleType
// ------------------------------------------------------------------
    public int get_TitleRowDivStyleType()
     {
         return getDWordPropertyValue("TitleRowDivStyleType");
     }
     
     public void set_TitleRowDivStyleType(int value)
     {
         setDWordProperty("TitleRowDivStyleType",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - TitleRowDivWidth
// ------------------------------------------------------------------
    public int get_TitleRowDivWidth()
     {
         return getDWordPropertyValue("TitleRowDivWidth");
     }
     
     public void set_TitleRowDivWidth(int value)
     {
         setDWordProperty("TitleRowDivWidth",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - TotalAbvData
// ------------------------------------------------------------------
    public int get_TotalAbvData()
     {
         return getBytePropertyValue("TotalAbvData");
     }
     
     public void set_TotalAbvData(int value)
     {
         setByteProperty("TotalAbvData",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - UseTableColPropForBackground
// ------------------------------------------------------------------
    public int get_UseTableColPropForBackground()
     {
         return getBytePropertyValue("UseTableColPropForBackground");
     }
     
     public void set_UseTableColPropForBackground(int value)
     {
         setByteProperty("UseTableColPropForBackground",  value);
     }
    
// ------------------------------------------------------------------
// Get and Set Methods of the BqyDomProperty - VerticalBreak
// ------------------------------------------------------------------
    public int get_VerticalBreak()
     {
         // Passed on unchanged as the vertical page break in toSectionAttributes. Its unit depends
         // on IsVerticalBreakInPixels.
         return getDWordPropertyValue("VerticalBreak");
     }
     
     public void set_VerticalBreak(int value)
     {
         setDWordProperty("VerticalBreak",  value);
     }
    
     
    /**
     * Get the collection of table's columns
     * 
     * @return collection of columns
     * @throws DomException 
     */
    public Collection getColumns() throws DomException
    {
        Collection columns = new ArrayList();
        // The leading ".//" makes the search relative to this node, so columns of other sections
        // are not picked up.
        String pattern = ".//ColColl.Item";    
        BqyNode[] nodes = findNodesByPattern(pattern);
        // Entries are copied in the order the pattern search returned them. That order is the
        // column order callers see.
        for(int j=0; j<nodes.length; j++)
        {
            columns.add(nodes[j]);
        }
        return columns;
    }

    /**
     * Builds the publishing attributes for this import section. The masterDataModelNames argument is not read
     * here. Only the section name, hidden flag, processable flag, page generation settings and
     * vertical break settings come from this node. All horizontal break, bounding-width, axis and
     * OCE fields are written as fixed values for every import section. A new SectionAttributes
     * object is created on each call.
     */
    public SectionAttributes toSectionAttributes(Set masterDataModelNames)
    {
        SectionAttributes attributes = new SectionAttributes();
        attributes.setSectionName(this.getAnnotName());
        attributes.setSectionType(this.getSectionTypeEnum());
        attributes.setHidden(this.isHidden());
        attributes.setExportable(true);
        attributes.setProcessable(this.isProcessable());
        // TC enablement is always the inverse of the hidden flag, so a hidden import section is
        // never TC-enabled.
        attributes.setTCEnabled(!this.isHidden());
        attributes.SetBoundaries(false);
        // The stored GenPageRange value is passed through unchanged as the pre-generate page
        // count.
        attributes.setPreGeneratePageCount(this.getGenPageRange());
        attributes.setGenerateAllPages(this.isGenAllPages());
        // Reported as false whatever the stored IncludeInProcessAll property holds, so changing
        // that property does not reach these attributes.
        attributes.setIncludedInProcessAll(false);
        attributes.setOCEEnabled(false);
        // A section with OCE disabled still gets a UUID value, the NULL_UUID constant, rather than
        // being left unset.
        attributes.setOCEUuid(Uuid.NULL_UUID.getValue());
        attributes.setMasterDMSectionName("");
        attributes.setUseCascadingLimits(false);
        attributes.SetHorizontalBreakChecked(false);
        attributes.setBoundingRectWidth(0); 
        attributes.setHorizontalPageBreak(0);
        // Horizontal units are always asked for with false. The vertical units below depend on the
        // IsVerticalBreakInPixels flag, so the two unit fields can differ.
        attributes.SetHorizontalBoundingRectUnits(this.getBoundingUnitEnum(false));
        attributes.SetVerticalBreakChecked(this.isVerticalBreakChecked());
        // Height is bottom minus top of the export bounding rectangle, with no check on order. For
        // example, top 40 and bottom 520 give 480. If bottom is smaller than top, the height comes
        // out negative.
        attributes.setBoundingRectHeight(this.getExportBoundRectBottom() - this.getExportBoundRectTop());
        attributes.setVerticalPageBreak(this.getVerticalBreak());
        // The units must follow the same pixel flag the vertical break value was stored with.
        // Otherwise the page break and the height are read in the wrong unit.
        attributes.setBoundingRectUnits(this.getBoundingUnitEnum(this.isVerticalBreakInPixels()));
        attributes.SetMaxXAxisChecked(false);
        attributes.SetMaxXAxisBarsDisplayed(0);
        attributes.SetMaxZAxisChecked(false);
        attributes.SetMaxZAxisBarsDisplayed(0);
        return attributes;
    }

    /**
     * The type enum alone does not mark this node as an import section: it reports SEC_TABLE.
     * Callers that must tell import sections apart should use isImportSection.
     */
    public SectionTypeEnum getSectionTypeEnum()
    {
        return SectionTypeEnum.SEC_TABLE;
    }

    /**
     * The publisher SectionTypeEnum is written fully qualified because the bqservice
     * SectionTypeEnum of the same simple name is imported. The cast throws ClassCastException if
     * the constant is not a SectionTypeEnumInfo.
     */
    public SectionTypeEnumInfo getSectionTypeEnumInfo()
    {
        return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_TABLE_ENUM;
    }

    /**
     * The type string is "Results", yet isResultSection below returns false. Code that branches on
     * this string and code that branches on the predicates can therefore treat this node
     * differently.
     */
    public String getSectionTypeString()
    {
        return "Results";
    }

    /**
     * These three predicates are fixed for the class. Exactly one of import, result and table is
     * true, and it is import.
     */
    public boolean isImportSection()
    {
        return true;
    }

    public boolean isResultSection()
    {
        return false;
    }

    public boolean isTableSection()
    {
        return false;
    }
}
