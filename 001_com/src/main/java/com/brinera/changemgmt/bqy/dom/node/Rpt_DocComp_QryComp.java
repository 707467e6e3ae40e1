/*
 * Wraps a query section node and reads its data from named typed properties and from child nodes
 * found by path patterns. The accessor pairs read and write string, DWord and byte properties by
 * name. The collection methods run relative patterns such as ./Qry.MyQry/... and copy the matches
 * into new lists. Dependencies come from DocCompMoniker.Depend children, whose DocCompName is
 * resolved against the AnnotName of sections under /BQY/Root.MyDocument. toSectionAttributes
 * combines the dependency count and the data model name into the SectionAttributes record for the
 * section.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Node type for query sections that provides methods to get property values.
 */
public class Rpt_DocComp_QryComp extends Rpt_DocComp {

    /**
     * Label that getSectionTypeString returns for this section type.
     */
    private static final String NODE_TYPE = "Query";
    
    public Rpt_DocComp_QryComp(String name, BaseNode[] children, BaseProperty[] props) {
        super(name, children, props);
    }
    
    /**
     * Creates a node of this same query type, so nodes built through newInstance keep the
     * query-specific methods.
     */
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
        return new Rpt_DocComp_QryComp(name, children, props);
    }

    /**
     * Keys this section by its AnnotName property, the same value that getDependencies matches in
     * its AnnotName filter when resolving another section's dependency.
     */
    public String _keyForAssociativeArray() {
        return getStringPropertyValue("AnnotName");
    }
    
    /*
	 * Getters/Setters for the properties.
	 */
	public String get_AnnotName() {return getStringPropertyValue("AnnotName");}
	/**
	 * Each getter and setter pair is bound to one property name and one storage type: string,
	 * DWord or byte. Byte and DWord values both pass through int.
	 */
	public void set_AnnotName(String value) {setStringProperty("AnnotName", value);}
	public int get_CorrSubQryJoinCount() {return getDWordPropertyValue("CorrSubQryJoinCount");}
	public void set_CorrSubQryJoinCount(int value) {setDWordProperty("CorrSubQryJoinCount", value);}
	public String get_CurrQry() {return getStringPropertyValue("CurrQry");}
	public void set_CurrQry(String value) {setStringProperty("CurrQry", value);}
	/**
	 * DependCount is only a stored value; isProcessable does not read it and counts
	 * DocCompMoniker_Depend children directly instead.
	 */
	public int get_DependCount() {return getDWordPropertyValue("DependCount");}
	public void set_DependCount(int value) {setDWordProperty("DependCount", value);}
	public int get_DirtyQ() {return getBytePropertyValue("DirtyQ");}
	public void set_DirtyQ(int value) {setByteProperty("DirtyQ", value);}
	public int get_DMSubQryCount() {return getDWordPropertyValue("DMSubQryCount");}
	public void set_DMSubQryCount(int value) {setDWordProperty("DMSubQryCount", value);}
	public int get_Dup() {return getBytePropertyValue("Dup");}
	public void set_Dup(int value) {setByteProperty("Dup", value);}
	public int get_HasEngine() {return getBytePropertyValue("HasEngine");}
	public void set_HasEngine(int value) {setByteProperty("HasEngine", value);}
	public int get_IncludeInProcessAll() {return getBytePropertyValue("IncludeInProcessAll");}
	public void set_IncludeInProcessAll(int value) {setByteProperty("IncludeInProcessAll", value);}
	public int get_IsDownLoaded() {return getBytePropertyValue("IsDownLoaded");}
	public void set_IsDownLoaded(int value) {setByteProperty("IsDownLoaded", value);}
	public int get_IsHidden() {return getBytePropertyValue("IsHidden");}
	public void set_IsHidden(int value) {setByteProperty("IsHidden", value);}
	public int get_ProcessSequenceNum() {return getDWordPropertyValue("ProcessSequenceNum");}
	public void set_ProcessSequenceNum(int value) {setDWordProperty("ProcessSequenceNum", value);}
	public int get_RefreshOption() {return getDWordPropertyValue("RefreshOption");}
	public void set_RefreshOption(int value) {setDWordProperty("RefreshOption", value);}
	public int get_RptLock() {return getBytePropertyValue("RptLock");}
	public void set_RptLock(int value) {setByteProperty("RptLock", value);}
	public String get_RptName() {return getStringPropertyValue("RptName");}
	public void set_RptName(String value) {setStringProperty("RptName", value);}
	public String get_RuntimeClassName() {return getStringPropertyValue("RuntimeClassName");}
	public void set_RuntimeClassName(String value) {setStringProperty("RuntimeClassName", value);}
	public int get_SaveFlag() {return getBytePropertyValue("SaveFlag");}
	public void set_SaveFlag(int value) {setByteProperty("SaveFlag", value);}
	public int get_UnionExpTokenCount() {return getDWordPropertyValue("UnionExpTokenCount");}
	public void set_UnionExpTokenCount(int value) {setDWordProperty("UnionExpTokenCount", value);}
	public int get_UnionQryCount() {return getDWordPropertyValue("UnionQryCount");}
	public void set_UnionQryCount(int value) {setDWordProperty("UnionQryCount", value);}

    /**
     * Returns the raw node array for the columns under Qry.MyQry, without the cast that getColumns
     * applies.
     */
    public BaseNode[] get_Columns() throws DomException {
        return findNodesByPattern("./Qry.MyQry/QryCol.MyQryCol");
    }

    /**
     * Copies the same matches as get_Columns into a new list and casts each one to
     * QryCol_MyQryCol, so a matched node of any other class raises ClassCastException. No match
     * gives an empty list.
     */
    public Collection getColumns() throws DomException {
        Collection colList = new ArrayList();
        BqyNode[] columns = findNodesByPattern("./Qry.MyQry/QryCol.MyQryCol");
        for (int i = 0; i < columns.length; i++) {
            colList.add((QryCol_MyQryCol) columns[i]);
        }
        return colList;
    }
    
    /**
     * Resolves each dependency moniker to its section node. For a moniker whose DocCompName is
     * Sales, the lookup pattern becomes /BQY/Root.MyDocument/Rpt.DocComp[AnnotName='Sales'].
     * Results keep moniker order with one entry per moniker, and whatever findNodeByPattern
     * returns for a name is added as it is.
     */
    public Collection getDependencies() throws DomException {
        Collection depList = new ArrayList();
        BqyNode[] deps = findNodesByPattern("./DocCompMoniker.Depend");
        for (int i = 0; i < deps.length; i++) {
            String name = deps[i].getProperty("DocCompName").getStringValue();
            String pattern = "/BQY/Root.MyDocument/Rpt.DocComp[AnnotName='" + name + "']";
            log.debug("getDependencies() -- pattern = "+pattern);
            BqyNode dep = findNodeByPattern(pattern);
            log.debug("dependency = "+dep);
            depList.add(dep);
        }
        return depList;
    }

    /**
     * Keeps only the limits whose Enabled value is greater than zero, so 0 or any negative value
     * leaves a limit out. Order follows getLimits.
     */
    public Collection getEnabledLimits() throws DomException {
    	Collection allLimits = getLimits();
        Collection enabledLimits = new ArrayList();
        
        for (Iterator i = allLimits.iterator(); i.hasNext();) {
            NewLimitExp_LimitExpToken limit = (NewLimitExp_LimitExpToken)i.next();
            if (limit.get_Enabled() > 0) {
            	enabledLimits.add(limit);
            }
        }
        
        return enabledLimits;
    }
    

    /**
     * Collects the NewLimitExp.LimitExpToken nodes under Qry.MyQry, cast to
     * NewLimitExp_LimitExpToken. Disabled limits are included.
     */
    public Collection getLimits() throws DomException {
        Collection limitList = new ArrayList();
        BqyNode[] limits = findNodesByPattern("./Qry.MyQry/NewLimitExp.LimitExpToken");
        for (int i = 0; i < limits.length; i++) {
            limitList.add((NewLimitExp_LimitExpToken) limits[i]);
        }
        return limitList;
    }

    /**
     * Filters the full list from getLimits, not only the enabled limits, and keeps those whose
     * LimitedObjectType DWord equals 1. Each call also writes an error-level log entry.
     */
    public List get_Limits() throws DomException {
        log.error("Rpt_DocComp_QryComp.get_Limits() called");
        List limitList = new ArrayList();
        Collection enabledLimits = getLimits();

        for (Iterator i = enabledLimits.iterator(); i.hasNext();) {
            NewLimitExp_LimitExpToken limit = (NewLimitExp_LimitExpToken) i.next();
            int limitedObjectType = limit.getDWordPropertyValue("LimitedObjectType");
            if (limitedObjectType == 1) {
                limitList.add(limit);
            }
        }
        return limitList;
    }
    
    /**
     * Returns the first resolved dependency that reports itself as a data model section, or null
     * when none does. Each dependency is cast to Rpt_DocComp before the check.
     */
    public Rpt_DocComp_DataModelComp getDatamodelDependency() throws DomException {
        Collection deps = getDependencies();
        for (Iterator i = deps.iterator(); i.hasNext();) {
            Rpt_DocComp depMoniker = (Rpt_DocComp)i.next();
            if (depMoniker.isDataModelSection()) {
                return (Rpt_DocComp_DataModelComp)depMoniker;
            }
        }
        
        return null;
    }
    
    /**
     * Exportable is always false here and cascading limits are always true, and a hidden section
     * gets TC disabled. For example, take a section with one dependency named DM1. If the set
     * holds DM1, OCE is turned off and DM1 becomes the master name. If the set lacks DM1, OCE
     * follows isProcessable, which is true for that single dependency, and the master name is
     * empty.
     */
    public SectionAttributes toSectionAttributes(Set availableSectionNames) throws DomException {
        SectionAttributes sectionAttr = new SectionAttributes();
        sectionAttr.setSectionName(getAnnotName());
        sectionAttr.setSectionType(getSectionTypeEnum());
        sectionAttr.setHidden(isHidden());
        sectionAttr.setExportable(false);
        sectionAttr.setProcessable(isProcessable());
        sectionAttr.setTCEnabled(!isHidden());
        sectionAttr.SetBoundaries(false);
        sectionAttr.setPreGeneratePageCount(getGenPageRange());
        sectionAttr.setGenerateAllPages(isGenAllPages());
        sectionAttr.setIncludedInProcessAll(includeInProcessAll());
        
        String masterDMSectionName = getDataModelSectionName();
        if (availableSectionNames.contains(masterDMSectionName)) {
            sectionAttr.setOCEEnabled(false);
            sectionAttr.setMasterDMSectionName(masterDMSectionName);
        }
        else {
            sectionAttr.setOCEEnabled(isProcessable());
            sectionAttr.setMasterDMSectionName("");
        }
        
        sectionAttr.setOCEUuid(Uuid.NULL_UUID.getValue());

        // Break sizes, bounding rectangle sizes and axis bar counts are all zero or unchecked.
        // Only the units come from getBoundingUnitEnum(false).
        sectionAttr.setUseCascadingLimits(true);
        sectionAttr.SetHorizontalBreakChecked(false);
        sectionAttr.setBoundingRectWidth(0);
        sectionAttr.setHorizontalPageBreak(0);
        sectionAttr.SetHorizontalBoundingRectUnits(getBoundingUnitEnum(false));
        sectionAttr.SetVerticalBreakChecked(false);
        sectionAttr.setBoundingRectHeight(0);
        sectionAttr.setVerticalPageBreak(0);
        sectionAttr.setBoundingRectUnits(getBoundingUnitEnum(false));
        sectionAttr.SetMaxXAxisChecked(false);
        sectionAttr.SetMaxXAxisBarsDisplayed(0);
        sectionAttr.SetMaxZAxisChecked(false);
        sectionAttr.SetMaxZAxisBarsDisplayed(0);

        return sectionAttr;
    }

    public SectionTypeEnum getSectionTypeEnum() {
        return SectionTypeEnum.SEC_QUERY;
    }

    public SectionTypeEnumInfo getSectionTypeEnumInfo() {
        return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_QUERY_ENUM;
    }

    /**
     * Returns the DocCompName of the first DocCompMoniker.Depend child, whatever its section type,
     * because the loop returns on its first pass. With no such child the result is null.
     */
    public String getDataModelSectionName() throws DomException {
        Collection deps = getChildrenOfType("DocCompMoniker.Depend");
        for (Iterator i = deps.iterator(); i.hasNext();) {
            BqyNode dep = (BqyNode)i.next();
            return dep.getStringPropertyValue("DocCompName");
        }

        return null;
    }

    public String getSectionTypeString() {
        return NODE_TYPE;
    }

    /**
     * Reads the V property of the StrArr.SortColumns node under Qry.MyQry as strings. When that
     * node has no V property, the result is an empty array rather than null.
     */
    public String[] getSortColumnNames() throws DomException {
        BqyNode sortNode = findNodeByPattern("Qry.MyQry/StrArr.SortColumns", true);
        BaseProperty prop = sortNode.getProperty("V");
        if (prop != null) {
            return prop.getValuesAsString();
        }
        else {
            return new String[]{};
        }
    }
    
    /**
     * Counts the direct children that are DocCompMoniker_Depend instances. The section is
     * processable only with exactly one, so zero or two dependencies give false.
     */
    public boolean isProcessable() throws DomException {
        BaseNode[] children = getChildren();
        int dependencyCount = 0;
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof DocCompMoniker_Depend) {
                dependencyCount++;
            }
        }

        return dependencyCount == 1;
    }

    public boolean isQuerySection() {
        return true;
    }

}
