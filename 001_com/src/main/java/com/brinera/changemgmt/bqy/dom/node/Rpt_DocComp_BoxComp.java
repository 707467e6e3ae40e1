/*
 * Dashboard (EIS) section node that reports itself as both a box and a dashboard section, is never
 * processable, and offers raw get_/set_ accessors for its stored properties. It finds single-value
 * cells and embedded section containers through path patterns below its own Box.MyEIS child. Its
 * SectionAttributes are mostly fixed values, and only the name, hidden state, page-generation
 * settings and include-in-process-all come from the node.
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
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class Rpt_DocComp_BoxComp extends Rpt_DocComp {
	
    public Rpt_DocComp_BoxComp(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        return new Rpt_DocComp_BoxComp(name, children, properties);
    }

    @Override
    public String _keyForAssociativeArray() {
        return getStringPropertyValue("AnnotName");
    }

    public String get_AnnotName() {
        return getStringPropertyValue("AnnotName");
    }

    public void set_AnnotName(String value) {
        setStringProperty("AnnotName", value);
    }

    public int get_DependCount() {
        return getDWordPropertyValue("DependCount");
    }

    public void set_DependCount(int value) {
        setDWordProperty("DependCount", value);
    }

    /**
     * Byte accessors return the raw stored byte as an int, unlike the base class flags, which turn
     * a byte of 1 into true.
     */
    public int get_DirtyQ() {
        return getBytePropertyValue("DirtyQ");
    }

    public void set_DirtyQ(int value) {
        setByteProperty("DirtyQ", value);
    }

    public int get_Dup() {
        return getBytePropertyValue("Dup");
    }

    public void set_Dup(int value) {
        setByteProperty("Dup", value);
    }

    public int get_IsDownLoaded() {
        return getBytePropertyValue("IsDownLoaded");
    }

    public void set_IsDownLoaded(int value) {
        setByteProperty("IsDownLoaded", value);
    }

    public int get_IsHidden() {
        return getBytePropertyValue("IsHidden");
    }

    public void set_IsHidden(int value) {
        setByteProperty("IsHidden", value);
    }

    public int get_RefreshOption() {
        return getDWordPropertyValue("RefreshOption");
    }

    public void set_RefreshOption(int value) {
        setDWordProperty("RefreshOption", value);
    }

    public int get_RptLock() {
        return getBytePropertyValue("RptLock");
    }

    public void set_RptLock(int value) {
        setByteProperty("RptLock", value);
    }

    public String get_RptName() {
        return getStringPropertyValue("RptName");
    }

    public void set_RptName(String value) {
        setStringProperty("RptName", value);
    }

    public String get_RuntimeClassName() {
        return getStringPropertyValue("RuntimeClassName");
    }

    public void set_RuntimeClassName(String value) {
        setStringProperty("RuntimeClassName", value);
    }

    public Collection getCellValues() throws DomException {
        // only cells whose StrVal holds exactly one value are returned
        Collection cellValues = new ArrayList();
        // The pattern selects the Cell.Value children of CellField items, and each match is cast
        // to Cell_Value. A StrVal that holds zero values or more than one value is skipped.
        String pattern = "./Box.MyEIS/Box.Item[RuntimeClassName='CellField']/Cell.Value";
        BqyNode[] cells = findNodesByPattern(pattern);
        for( int i = 0; i < cells.length; i++ ) {
            Cell_Value cell = (Cell_Value) cells[i];
            StringProperty strVal = (StringProperty) cell.getProperty("StrVal");
            if( strVal.getValues().length == 1 ) {
                cellValues.add(cell);
            }
        }
        return cellValues;
    }

    public Collection getEmbeddedSections() throws DomException {
        Collection sections = new ArrayList();
        // Items whose RuntimeClassName is InplaceDocCompField are cast to
        // Box_Item_InplaceDocCompField and returned in pattern order.
        String pattern = "./Box.MyEIS/Box.Item[RuntimeClassName='InplaceDocCompField']";
        BqyNode[] containers = findNodesByPattern(pattern);
        for( int i = 0; i < containers.length; i++ ) {
            Box_Item_InplaceDocCompField container = (Box_Item_InplaceDocCompField) containers[i];
            sections.add(container);
        }
        return sections;
    }

    public List get_CellValues() throws DomException {
        // The cast holds because getCellValues builds an ArrayList.
        return (ArrayList) getCellValues();
    }

    @Override
    public SectionAttributes toSectionAttributes(Set oceBqyNames) throws DomException {
        // Name, type, hidden state and page-generation settings come from this node. TC-enabled is
        // the inverse of hidden, and exportable is always true.
        SectionAttributes attribs = new SectionAttributes();

        attribs.setSectionName(this.getAnnotName());
        attribs.setSectionType(this.getSectionTypeEnum());

        attribs.setHidden(this.isHidden());
        attribs.setExportable(true);
        attribs.setProcessable(this.isProcessable());
        attribs.setTCEnabled(!this.isHidden());
        attribs.SetBoundaries(false);

        attribs.setPreGeneratePageCount(getGenPageRange());
        attribs.setGenerateAllPages(isGenAllPages());
        // This flag is always false here, because isProcessable returns false and the base
        // includeInProcessAll short-circuits before reading IncludeInProcessAll.
        attribs.setIncludedInProcessAll(includeInProcessAll());

        attribs.setOCEEnabled(false);
        attribs.setOCEUuid(Uuid.NULL_UUID.getValue());
        attribs.setMasterDMSectionName("");

        attribs.setUseCascadingLimits(false);

        // Break, bounding-rectangle and axis settings are fixed to off, zero and row units
        // whatever the node stores. Through toSectionOCEPairInfo, this gives a zero-size dimension
        // measured in rows in both directions.
        attribs.SetHorizontalBreakChecked(false); // returns IsHorizonalBreakChecked
        attribs.setBoundingRectWidth(0); // returns BoundingRectWidth
        attribs.setHorizontalPageBreak(0); // returns HorizontalPageBreak
        attribs.SetHorizontalBoundingRectUnits(BoundingUnitEnum.UNITS_ROWS);// BoundingUnitEnum(IsHorizontalBreakInPixels)

        attribs.SetVerticalBreakChecked(false); // returns IsVerticalBreakChecked
        attribs.setBoundingRectHeight(0); // returns BoundingRectHeight
        attribs.setVerticalPageBreak(0); // returns VerticalPageBreak
        attribs.setBoundingRectUnits(BoundingUnitEnum.UNITS_ROWS);// BoundingUnitEnum(IsVerticalBreakInPixels)

        attribs.SetMaxXAxisChecked(false); // returns IsMaxXAxisChecked
        attribs.SetMaxXAxisBarsDisplayed(0); // returns MaxXAxisBarsDisplayed

        attribs.SetMaxZAxisChecked(false); // returns IsMaxZAxisChecked
        attribs.SetMaxZAxisBarsDisplayed(0); // returns MaxZAxisBarsDisplayed

        return attribs;
    }

    @Override
    public SectionTypeEnum getSectionTypeEnum() {
        // The enum, the publisher info constant and the EIS string name the same section kind and
        // must agree with each other.
        return SectionTypeEnum.SEC_EIS;
    }

    @Override
    public SectionTypeEnumInfo getSectionTypeEnumInfo() {
        return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_EIS_ENUM;
    }

    @Override
    public String getSectionTypeString() {
        return "EIS";
    }

    @Override
    public boolean isBoxSection() {
        return true;
    }

    @Override
    public boolean isDashboardSection() {
        return true;
    }

    @Override
    public boolean isProcessable() {
        return false;
    }
}
