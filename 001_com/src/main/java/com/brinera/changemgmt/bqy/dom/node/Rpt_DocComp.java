/*
 * Base for document-section nodes that reads their section-level properties and turns a section
 * into publisher and Im models. Subclasses report their kind through the boolean predicates, which
 * all default to false here, and through the abstract type, processability and attribute methods.
 * toSectionOCEPairInfo builds on the subclass's toSectionAttributes, and toImSection picks an Im
 * class from the first predicate that answers true. setName keeps AnnotName, RptName and the
 * DocCompName of matching Depend and shape nodes in step by searching with the old name before the
 * new one is written.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.info.BoundingUnitEnum;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.Dimension;
import com.prilenor.one.services.publisher.DimensionUnitEnum;
import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;
import com.prilenor.one.services.publisher.info.DimensionInfo;
import com.prilenor.one.services.publisher.info.DimensionUnitEnumInfo;
import com.prilenor.one.services.publisher.info.SectionOCEPairInfo;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.harvester.im.ImBoxSection;
import com.brinera.changemgmt.harvester.im.ImChartSection;
import com.brinera.changemgmt.harvester.im.ImDataModelSection;
import com.brinera.changemgmt.harvester.im.ImImportSection;
import com.brinera.changemgmt.harvester.im.ImMddQuerySection;
import com.brinera.changemgmt.harvester.im.ImOLAPSection;
import com.brinera.changemgmt.harvester.im.ImPivotSection;
import com.brinera.changemgmt.harvester.im.ImQuery;
import com.brinera.changemgmt.harvester.im.ImQuerySection;
import com.brinera.changemgmt.harvester.im.ImReportSection;
import com.brinera.changemgmt.harvester.im.ImResultSection;
import com.brinera.changemgmt.harvester.im.ImSection;
import com.brinera.changemgmt.harvester.im.ImTableSection;
import com.brinera.changemgmt.harvester.im.ImUnknownSection;
import com.brinera.changemgmt.rhino.scriptrunner.engine.TypeNumber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class Rpt_DocComp extends BqyNode {
	
    public Rpt_DocComp(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    public String getAnnotName() {
        return getStringPropertyValue("AnnotName");
    }

    public String getRuntimeClassName() {
        return getStringPropertyValue("RuntimeClassName");
    }

    public String getRptName() {
        return getStringPropertyValue("RptName");
    }

    /**
     * Byte flags count as true only when the stored byte is exactly 1, so 0 or any other value
     * reads as false.
     */
    public boolean isBoundaries() {
        return getBytePropertyValue("IsBoundaries") == 1;
    }

    public boolean isHorizontalBreakChecked() {
        return getBytePropertyValue("IsHorizontalBreakChecked") == 1;
    }

    public boolean isVerticalBreakChecked() {
        return getBytePropertyValue("IsVerticalBreakChecked") == 1;
    }

    public int getMaxZAxisBarsDisplayed() {
        return getDWordPropertyValue("MaxZAxisBarsDisplayed");
    }

    public boolean isMaxZAxisChecked() {
        return getBytePropertyValue("IsMaxZAxisChecked") == 1;
    }

    public int getMaxXAxisBarsDisplayed() {
        return getDWordPropertyValue("MaxXAxisBarsDisplayed");
    }

    public boolean isMaxXAxisChecked() {
        return getBytePropertyValue("IsMaxXAxisChecked") == 1;
    }

    /**
     * The processability check comes first and short-circuits, so a section that is not
     * processable reports false without the IncludeInProcessAll byte being read.
     */
    public boolean includeInProcessAll() throws DomException {
        return isProcessable() && getBytePropertyValue("IncludeInProcessAll") == 1;
    }

    public boolean isHidden() {
        return getBytePropertyValue("IsHidden") == 1;
    }

    public boolean isVerticalBreakInPixels() {
        return getBytePropertyValue("IsVerticalBreakInPixels") == 1;
    }

    public boolean isHorizontalBreakInPixels() {
        return getBytePropertyValue("IsHorizontalBreakInPixels") == 1;
    }

    public int getVerticalBreak() {
        return getDWordPropertyValue("VerticalBreak");
    }

    public int getExportBoundRectTop() {
        return getDWordPropertyValue("ExportBoundRectTop");
    }

    public int getExportBoundRectBottom() {
        return getDWordPropertyValue("ExportBoundRectBottom");
    }

    public int getExportBoundRectLeft() {
        return getDWordPropertyValue("ExportBoundRectLeft");
    }

    public int getExportBoundRectRight() {
        return getDWordPropertyValue("ExportBoundRectRight");
    }

    public int getHorizontalBreak() {
        return getDWordPropertyValue("HorizontalBreak");
    }

    public boolean isGenAllPages() {
        return getBytePropertyValue("IsGenAllPages") == 1;
    }

    public int getGenPageRange() {
        return getDWordPropertyValue("GenPageRange");
    }

    /**
     * Each subclass overrides the predicates for its own kind, and toImSection tests them in a
     * fixed order. isMDDQuerySection and isMddQuerySection are separate methods, and only
     * isMddQuerySection is consulted there.
     */
    public boolean isDataModelSection() {
        return false;
    }

    public boolean isQuerySection() {
        return false;
    }

    public boolean isResultSection() {
        return false;
    }

    public boolean isTableSection() {
        return false;
    }

    public boolean isMDDQuerySection() {
        return false;
    }

    public boolean isOLAPQuerySection() {
        return false;
    }

    public boolean isDashboardSection() {
        return false;
    }

    public boolean isChartSection() {
        return false;
    }

    public boolean isChart2Section() {
        return false;
    }

    public boolean isPivotSection() {
        return false;
    }

    public boolean isReportSection() {
        return false;
    }

    public boolean isImportSection() {
        return false;
    }

    public boolean isBoxSection() {
        return false;
    }

    public boolean isMddQuerySection() {
        return false;
    }

    @Override
    public String _keyForAssociativeArray() {
        return getAnnotName();
    }

    /**
     * Only direct children that are DocCompMoniker_Depend nodes are collected, in child order, and
     * deeper descendants are not searched. The result is an empty ArrayList when there are none.
     */
    public Collection getDocCompMonikerDepends() throws DomException {
        Collection monikers = new ArrayList();
        BaseNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            BaseNode child = children[i];
            if (child instanceof DocCompMoniker_Depend) {
                monikers.add((DocCompMoniker_Depend) child);
            }
        }
        return monikers;
    }

    public BaseNode[] getShapes() throws DomException {
        // The pattern is relative to this node, so only Box.Item nodes under this section's own
        // Box.MyEIS child are found.
        BaseNode[] shapes = findNodesByPattern("./Box.MyEIS/Box.Item");
        return shapes;
    }

    public abstract boolean isProcessable() throws DomException;

    public abstract SectionTypeEnum getSectionTypeEnum();

    public abstract SectionTypeEnumInfo getSectionTypeEnumInfo();

    public abstract String getSectionTypeString();

    /**
     * toSectionOCEPairInfo copies almost every field of its result from the attributes this method
     * returns.
     */
    public abstract SectionAttributes toSectionAttributes(Set oceBqyNames) throws DomException;

    /**
     * Returns a {@link SectionOCEPairInfo} representing this {@link Rpt_DocComp}.
     * 
     * @param virtualFolderId
     *            the Uuid set as the virtual folder id of the created section.
     * @param oceBqyNames
     *            the names passed on to {@link #toSectionAttributes(Set)}.
     * @throws DomException
     *             if there is a problem reading the bqy section properties.
     */
    public SectionOCEPairInfo toSectionOCEPairInfo(Uuid virtualFolderId, Set oceBqyNames) throws DomException {
        // The attributes are computed once, and every value below is copied from them, so all of
        // these settings come from the subclass's toSectionAttributes.
        SectionAttributes attribs = this.toSectionAttributes(oceBqyNames);
    
        String name = attribs.getSectionName();
        // The empty master data model name passed to the constructor is replaced further down by
        // the name taken from the attributes.
        String masterDataModelName = "";
        SectionOCEPairInfo info =
            new SectionOCEPairInfo(name, masterDataModelName, "", Uuid.NULL_UUID,
                                   UserPromptForPasswordEnum.DEFAULT_INFO, this.getSectionTypeEnumInfo());
        
        // The vertical units come from getBoundingRectUnits and the horizontal units from
        // GetHorizontalBoundingRectUnits, and each is mapped by getDimensionUnitEnumInfo. For
        // example, UNITS_ROWS becomes ROW_UNITS_ENUM.
        Dimension dimension = new DimensionInfo();
        dimension.setDimensionUnits(getDimensionUnitEnumInfo(attribs.getBoundingRectUnits()));
        dimension.setHeight(attribs.getBoundingRectHeight());
        dimension.setHorizontalDimensionUnits(getDimensionUnitEnumInfo(attribs.GetHorizontalBoundingRectUnits()));
        dimension.setHorizontalPageBreak(attribs.getHorizontalPageBreak());
        dimension.setVerticalPageBreak(attribs.getVerticalPageBreak());
        dimension.setWidth(attribs.getBoundingRectWidth());
        dimension.setXAxisMaxBars(attribs.GetMaxXAxisBarsDisplayed());
        dimension.setZAxisMaxBars(attribs.GetMaxZAxisBarsDisplayed());
        dimension.setChartBoundariesEnabled(attribs.IsBoundaries());
        dimension.setHorizontalPageBreakEnabled(attribs.IsHorizontalBreakChecked());
        dimension.setVerticalPageBreakEnabled(attribs.IsVerticalBreakChecked());
        dimension.setXAxisMaxBarsEnabled(attribs.IsMaxXAxisChecked());
        dimension.setZAxisMaxBarsEnabled(attribs.IsMaxZAxisChecked());
        info.setDimension(dimension);
    
        info.setExportable(attribs.isExportable());
        info.setForPregeneration(attribs.getGenerateAllPages());
        info.setPregeneratePageCount(attribs.getPreGeneratePageCount());
        info.setIncludedInProcessAll(attribs.includedInProcessAll());
        info.setIsCascadingLimit(attribs.useCascadingLimits());
        info.setIsHidden(attribs.isHidden());
        // Both the set-to-process flag and the processable flag take the same attribute value.
        info.setIsSetToProcess(attribs.isProcessable());
        info.setProcessable(attribs.isProcessable());
        info.setMasterDataModelName(attribs.getMasterDMSectionName());
        info.setOCEEnabled(attribs.isOCEEnabled());
        info.setThinClientEnabled(attribs.isTCEnabled());
    
        info.setVirtualFolderId(virtualFolderId);
    
        return info;
    }

    /**
     * Helper method to return {@link BoundingUnitEnum} corresponding to the pixel attribute. The
     * {@link BoundingUnitEnum} is defined in bqservice.
     * 
     * @param isByPixels
     *            true for the "pixel" version of the {@link BoundingUnitEnum}; false for the
     *            "rows" version.
     */
    protected BoundingUnitEnum getBoundingUnitEnum(boolean isByPixels) {
        // Maps a pixels flag to a bounding unit: true gives UNITS_PIXELS and false gives
        // UNITS_ROWS.
        if( isByPixels )
            return BoundingUnitEnum.UNITS_PIXELS;
        return BoundingUnitEnum.UNITS_ROWS;
    }

    /**
     * Helper method to return the {@link DimensionUnitEnumInfo} corresponding to the
     * {@link BoundingUnitEnum}. This method is used by {@link #toSectionOCEPairInfo}.
     * 
     * @param byPixelUnit
     *            a non-null {@link BoundingUnitEnum} value.
     */
    protected DimensionUnitEnumInfo getDimensionUnitEnumInfo(BoundingUnitEnum byPixelUnit) {
        // The enums are compared by value() rather than by identity, and any unit other than
        // pixels maps to rows. A null argument fails at the value() call.
        if( byPixelUnit.value() == BoundingUnitEnum.UNITS_PIXELS.value() )
            return (DimensionUnitEnumInfo) DimensionUnitEnum.PIXEL_UNITS_ENUM;
        return (DimensionUnitEnumInfo) DimensionUnitEnum.ROW_UNITS_ENUM;
    }

    @Override
    public void setName(String newName) throws DomException {
    
        // The old name has to be captured before AnnotName is overwritten, because getDependencies
        // looks for nodes that still carry the old DocCompName.
        String oldName = getStringPropertyValue("AnnotName");
    
        StringProperty annotName = (StringProperty) getProperty("AnnotName");
        annotName.setValue(newName); // set my AnnotName
        StringProperty rptName = (StringProperty) getProperty("RptName");
        rptName.setValue(newName); // set my RptName
    
        // update the Depend nodes
        Collection c = getDependencies(oldName); // get Depend nodes with old name
        Iterator i = c.iterator();
        while( i.hasNext() ) {
            BqyNode child = (BqyNode) i.next();
            StringProperty docCompName = (StringProperty) child.getProperty("DocCompName");
            docCompName.setValue(newName); // set the DocCompName
        }
    }

    /**
     * Both patterns start at the document root and cover every Rpt.DocComp, not just this one. The
     * name is spliced between single quotes as given, so the name Sales yields the filter
     * [DocCompName='Sales']. Depend nodes are listed first, then shapes, and the list is empty
     * when nothing matches.
     */
    public Collection getDependencies(String name) throws DomException {
        ArrayList dependencies = new ArrayList();
    
        // get the Depend nodes corresponding to name
        String pattern = "/BQY/Root.MyDocument/Rpt.DocComp/DocCompMoniker.Depend[DocCompName='" + name + "']";
        BqyNode[] depends = findNodesByPattern(pattern);
        for( int i = 0; i < depends.length; i++ ) {
            dependencies.add(depends[i]);
        }
    
        // get the Shape nodes corresponding to name
        pattern = "/BQY/Root.MyDocument/Rpt.DocComp/Box.MyEIS/Box.Item[DocCompName='" + name + "']";
        BqyNode[] shapes = findNodesByPattern(pattern);
        for( int i = 0; i < shapes.length; i++ ) {
            dependencies.add(shapes[i]);
        }
    
        return dependencies;
    }

    public String get_Class() {
        return getClass().getName();
    }

    public List get_Dependencies() throws DomException {
        // The cast holds because getDocCompMonikerDepends builds an ArrayList.
        return (ArrayList) getDocCompMonikerDepends();
    }

    public Boolean get_Imported() {
        return Boolean.FALSE;
    }

    public String get_Name() {
        return getAnnotName();
    }

    public BaseNode[] get_Shapes() throws DomException {
        return getShapes();
    }

    public Integer get_Type() {
        // The type number is looked up from the RuntimeClassName property string and returned
        // boxed.
        TypeNumber typeNumber = TypeNumber.forRuntimeClass(getProperty("RuntimeClassName").getStringValue());
        int type = typeNumber.getType();
        return new Integer(type);
    }

    public Boolean get_Visible() {
        // The result is the inverse of isHidden, so an IsHidden byte of 1 gives false and any
        // other byte gives true.
        boolean isVisible = ! isHidden();
        return isVisible;
    }

    public void set_Name(String name1) throws DomException {
        setName(name1);
    }

    public void set_Visible(boolean isVisible) {
        // Writes 0 for visible and 1 for hidden, which matches the exactly-1 test in isHidden.
        byte hidden;
        if( isVisible )
            hidden = 0x0;
        else
            hidden = 0x1;
        getProperty("IsHidden").setByteValue(hidden);
    }

    public void remove() throws DomException {
        // The parent is assumed to be a BqyNode, and this node is detached from it.
        BqyNode parent = (BqyNode)getParent();
        parent.removeChild(this);
    }

    /**
     * The predicates are tested in a fixed order and the first true one wins. A box subclass that
     * also answers true to isDashboardSection therefore gets ImBoxSection, and the dashboard,
     * chart2 and isMDDQuerySection predicates are never consulted. An unmatched kind is logged and
     * becomes ImUnknownSection, so the result is never null.
     */
    public ImSection toImSection() {
        ImSection section = null;
        if( this.isBoxSection() )
            section = new ImBoxSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isChartSection() )
            section = new ImChartSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isDataModelSection() ) {
            // Only a data model section reads IsMasterDataModel, and a byte of 1 marks it as the
            // master.
            int isMasterTemp = this.getProperty("IsMasterDataModel").getByteValue();
            boolean isMasterDataModel = (isMasterTemp == 1) ? true : false;
            section = new ImDataModelSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName(), isMasterDataModel);
        } else if( this.isImportSection() )
            section = new ImImportSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isTableSection() )
            section = new ImTableSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isResultSection() )
            section = new ImResultSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isMddQuerySection() )
            section = new ImMddQuerySection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isOLAPQuerySection() )
            section = new ImOLAPSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isPivotSection() )
            section = new ImPivotSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isQuerySection() )
            section = new ImQuerySection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else if( this.isReportSection() )
            section = new ImReportSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        else {
            log.error("Unknown section's RuntimeClassName: " + this.getRuntimeClassName());
            section = new ImUnknownSection(getAnnotName(), this.getRptName(), this.getRuntimeClassName());
        }
        return section;
    }

    public ImQuery toImQuery() {
        // The query is named after the section's AnnotName through get_Name.
        ImQuery query = new ImQuery(this.get_Name());
        return query;
    }
}
