/*
 * Models one data-model section of a BQY document tree, with typed get and set pairs over its
 * named properties and tree queries by path pattern. The main work is merging this data model into
 * a new one. copySieves collects this model's query-limit sieve names, renames any sieve in the
 * new model whose name clashes (findUniqueName picks the name, updateSieveName applies it to the
 * sieve and its limit token), then adds this model's query limits to the matching columns of the
 * new model. copyPersistentProperties pulls section and DM.MyDM settings from its argument onto
 * this node. removeQueryLimitSieves strips query limits in place and keeps NumSieve in step.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.rhino.fileformats.bqy.SectionMatcher;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A data-model section node; toSectionAttributes reports it as a hidden-or-visible,
 * non-exportable, non-processable section whose master flag drives the TC and OCE settings.
 */
public class Rpt_DocComp_DataModelComp extends Rpt_DocComp {
	
	/** DoCumentation: This is the name for this node type */
	public static final String NODE_TYPE = "Datamodel";
	/**
	 * A single converter shared by every instance, used so table names compare after
	 * simplifyString.
	 */
	private static final BqyStringConverter CONVERTER = new BqyStringConverter();
	private static final Log log = Log.getLog(Rpt_DocComp_DataModelComp.class);
	/**
	 * Byte flag on a sieve; the code treats value 0 as a query-level limit, which is what gets
	 * collected, moved or removed.
	 */
	private static final String IS_DM_SECTION_LIMIT = "IsDMSectionLimit";
	/**
	 * Splits a name into a prefix (group 1, lazy) and its trailing digits (group 2, greedy), e.g.
	 * "Sales12" gives "Sales" and "12", and "Sales" gives "Sales" and "".
	 */
	private static final Pattern NAME_PATTERN = Pattern.compile("^(.*?)(\\d*)$");
	
	public Rpt_DocComp_DataModelComp(String name, BaseNode[] children, BaseProperty[] properties) {
		super(name, children, properties);
	}
	
	@Override
	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
		return new Rpt_DocComp_DataModelComp(name, children, properties);
	}
	
	@Override
	public String _keyForAssociativeArray() {
        // Entries of this node type are keyed by AnnotName, the same value getAnnotName returns.
        return getStringPropertyValue("AnnotName");
    }
	
	/** DoCumentation: Gets the AnnotName property */
	public String get_AnnotName(){
		return getStringPropertyValue("AnnotName");
	}
	
	/** DoCumentation: Sets the AnnotName property */	
	public void set_AnnotName(String value){
		setStringProperty("AnnotName", value);
	}
	
	/** DoCumentation: Gets the DependCount property */
	public int get_DependCount(){
		return getDWordPropertyValue("DependCount");
	}
	
	/** DoCumentation: Sets the DependCount property */	
	public void set_DependCount(int value){
		setDWordProperty("DependCount", value);
	}
	
	/** DoCumentation: Gets the DirtyQ property */
	public int get_DirtyQ(){
		return getBytePropertyValue("DirtyQ");
	}
	
	/** DoCumentation: Sets the DirtyQ property */	
	public void set_DirtyQ(int value){
		setByteProperty("DirtyQ", value);
	}
	
	/** DoCumentation: Gets the Dup property */
	public int get_Dup(){
		return getBytePropertyValue("Dup");
	}
	
	/** DoCumentation: Sets the Dup property */	
	public void set_Dup(int value){
		setByteProperty("Dup", value);
	}
	
	/** DoCumentation: Gets the IsDownLoaded property */
	public int get_IsDownLoaded(){
		return getBytePropertyValue("IsDownLoaded");
	}
	
	/** DoCumentation: Sets the IsDownLoaded property */	
	public void set_IsDownLoaded(int value){
		setByteProperty("IsDownLoaded", value);
	}
	
	/** DoCumentation: Gets the IsHidden property */
	public int get_IsHidden(){
		return getBytePropertyValue("IsHidden");
	}
	
	/** DoCumentation: Sets the IsHidden property */	
	public void set_IsHidden(int value){
		setByteProperty("IsHidden", value);
	}
	
	/** DoCumentation: Gets the IsMasterDataModel property */
	public int get_IsMasterDataModel(){
		return getBytePropertyValue("IsMasterDataModel");
	}
	
	/** DoCumentation: Sets the IsMasterDataModel property */	
	public void set_IsMasterDataModel(int value){
		setByteProperty("IsMasterDataModel", value);
	}
	
	/** DoCumentation: Gets the RefreshOption property */
	public int get_RefreshOption(){
		return getDWordPropertyValue("RefreshOption");
	}
	
	/** DoCumentation: Sets the RefreshOption property */	
	public void set_RefreshOption(int value){
		setDWordProperty("RefreshOption", value);
	}
	
	/** DoCumentation: Gets the RptLock property */
	public int get_RptLock(){
		return getBytePropertyValue("RptLock");
	}
	
	/** DoCumentation: Sets the RptLock property */	
	public void set_RptLock(int value){
		setByteProperty("RptLock", value);
	}
	
	/** DoCumentation: Gets the RptName property */
	public String get_RptName(){
		return getStringPropertyValue("RptName");
	}
	
	/** DoCumentation: Sets the RptName property */	
	public void set_RptName(String value){
		setStringProperty("RptName", value);
	}
	
	/** DoCumentation: Gets the RuntimeClassName property */
	public String get_RuntimeClassName(){
		return getStringPropertyValue("RuntimeClassName");
	}
	
	/** DoCumentation: Sets the RuntimeClassName property */	
	public void set_RuntimeClassName(String value){
		setStringProperty("RuntimeClassName", value);
	}
	
	private static void fixSieveDataTypes(BqyNode sieve, String tableName, String columnName, BqyNode newColumn) {
		// ValueTp on the sieve is brought in line with DataTp on the destination column; both must
		// be DWord properties.
		DWordProperty sieveDataType = sieve.getDWordProperty("ValueTp");
		DWordProperty newColumnDataType = newColumn.getDWordProperty("DataTp");
		// Only a mismatch is written and logged, so equal types leave the sieve untouched and
		// silent.
		if (newColumnDataType.getValue() != sieveDataType.getValue()) {
			sieveDataType.setValue(newColumnDataType.getValue());
			log.warn("The data type for " + tableName + "." + columnName + " has been updated in the sieve to conform to the new datatype in the database");
		}
	}
	
	private static void updateSieveName(Rpt_DocComp_DataModelComp newDocComp, BqyNode sieve, String oldName, String newName) throws DomException {
		// Update the sieve node.
		log.debug("Renaming datamodel sieve '" + oldName + "' to '" + newName + "'");
		// Renaming the sieve alone is not enough: the limit expression token under DM.MyDM refers
		// to it by name and is renamed next.
		sieve.getStringProperty("Name").setValue(newName);
		
		// Now we have to rename the matching limit expression token.
		BqyNode token = newDocComp.findNodeByPattern("DM.MyDM/NewLimitExp.LimitExpToken[LimitName='" + SectionMatcher.escapeSectionName(oldName) + "']");
		
		// Update the name.
		token.getStringProperty("LimitName").setValue(newName);
		// Both LimitName and TokenName receive the new name, so the token stays matched to the
		// renamed sieve.
		token.getStringProperty("TokenName").setValue(newName);
	}
	
	/** DoCumentation: Returns the limits of all columns of all tables in the datamodel */	
	public Collection getLimits() throws DomException {
		// Flattens tables, then columns, then each column's limits, preserving tree order; each
		// element must cast to the listed node types.
		Collection results = new ArrayList();
		Iterator iter, iter1;
		DMTab_MyDMTab rsDMTab;
		DMTabCol_Col rsSETab;
		
		iter = getTables().iterator();
		while (iter.hasNext()) {
			rsDMTab = (DMTab_MyDMTab)iter.next();
			
			iter1 = rsDMTab.getColumns().iterator();
			while (iter1.hasNext()) {
				rsSETab = (DMTabCol_Col)iter1.next();
				
				Iterator iter2 = rsSETab.getLimits().iterator();
				Sieve_Sieve item;
				while (iter2.hasNext()) {
					item = (Sieve_Sieve)iter2.next();
					results.add(item);
				}
			}
		}
		
		return results;
	}

	/** DoCumentation: Returns all the tables in the datamodel */
	public Collection getTables() throws DomException {
		// Returns a new mutable list filled from the pattern result, so callers may change it
		// without touching the tree.
		Collection tables = new ArrayList();
		BqyNode[] subnodes = findNodesByPattern("DM.MyDM/DMTab.MyDMTab");
		for (int i = 0; i < subnodes.length; i++) {
			tables.add(subnodes[i]);
		}

		return tables;
	}

	/** DoCumentation: Gets the DMTab_MyDMTab with the given name from the DataModel */
	public DMTab_MyDMTab getTable(String myTableName) throws DomException {
		String sourceName;
		// Both the argument and each table name pass through simplifyString and are then compared
		// case-insensitively; the first match wins, and null means no table matched.
		myTableName = CONVERTER.simplifyString(myTableName);
		Iterator iter = getTables().iterator();
		while (iter.hasNext()) {
			BqyNode table = (DMTab_MyDMTab)iter.next();
			sourceName = table.getStringPropertyValue("Name");
			
			if (myTableName.equalsIgnoreCase(CONVERTER.simplifyString(sourceName))) {
				return (DMTab_MyDMTab)table;
			}
		}

		return null;
	}
	
	/** DoCumentation: Gets the correct my_datamodel from the DataModel Report */
	public DM_MyDM getDataModel() throws DomException {
		return (DM_MyDM)findNodeByPattern("DM.MyDM", true);
	}
	
	/** DoCumentation: Gets my_tables from the datamodel */
	public List get_Tables() throws DomException {
		// Unlike getTables, this returns a fixed-size list view over the found array, so add and
		// remove are not supported.
		return Arrays.asList( findNodesByPattern("./DM.MyDM/DMTab.MyDMTab") );
	}

	@Override
	public SectionAttributes toSectionAttributes(Set masterDataModelNames) throws DomException {
		SectionAttributes thisSection = new SectionAttributes();
		
		thisSection.setSectionName(getAnnotName());
		thisSection.setSectionType(getSectionTypeEnum());
		
		thisSection.setHidden(isHidden());
		thisSection.setExportable(false);
		thisSection.setProcessable(isProcessable());
		
		// Track changes are enabled only for a visible master; both sides are always evaluated
		// because the non-short-circuit & is used on booleans.
		thisSection.setTCEnabled(isMasterDataModel() & !isHidden());
		
		thisSection.SetBoundaries(false);
		thisSection.setPreGeneratePageCount(getGenPageRange());
		thisSection.setGenerateAllPages(isGenAllPages());
		thisSection.setIncludedInProcessAll(includeInProcessAll());
		// OCE follows the master flag alone, regardless of hidden state.
		thisSection.setOCEEnabled(isMasterDataModel());
		thisSection.setOCEUuid(Uuid.NULL_UUID.getValue());
		thisSection.setMasterDMSectionName("");
		thisSection.setUseCascadingLimits(true);
		thisSection.SetHorizontalBreakChecked(false);
		thisSection.setBoundingRectWidth(0);
		thisSection.setHorizontalPageBreak(0);
		thisSection.SetHorizontalBoundingRectUnits(getBoundingUnitEnum(false));
		thisSection.SetVerticalBreakChecked(false);
		thisSection.setBoundingRectHeight(0);
		thisSection.setVerticalPageBreak(0);
		thisSection.setBoundingRectUnits(getBoundingUnitEnum(false));
		thisSection.SetMaxXAxisChecked(false);
		thisSection.SetMaxXAxisBarsDisplayed(0);
		thisSection.SetMaxZAxisChecked(false);
		thisSection.SetMaxZAxisBarsDisplayed(0);
		
		return thisSection;
	}
	
	@Override
	public SectionTypeEnum getSectionTypeEnum() {
		return SectionTypeEnum.SEC_DATAMODEL;
	}
	
	@Override
	public SectionTypeEnumInfo getSectionTypeEnumInfo() {
		return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_DATA_MODEL_ENUM;
	}
	
	public static String findUniqueName(Map oldSieves, String testName) {
		// A name not yet taken is returned unchanged; only a clash triggers the search.
		if (oldSieves.containsKey(testName)) {
			Matcher matcher = NAME_PATTERN.matcher(testName);
			// The pattern matches any string because both groups may be empty, so matches() always
			// succeeds and group(1) is set.
			matcher.matches();
			
			String baseName = matcher.group(1);
			
			log.debug("The baseName for '" + testName + "' is '" + baseName + "'");
			// Example: with "Limit" and "Limit1" taken, testName "Limit1" gives base "Limit",
			// which is taken, so "Limit2" is tried next; if "Limit" were free it would be returned
			// as is.
			if (oldSieves.containsKey(baseName)) {
				
				// Try all suffixes up until we find one that hasn't been used yet.
				int suffix = 2;
				// Suffixes start at 2 and rise by one; the loop ends because the map holds
				// finitely many names.
				while (true) {
					String newName = baseName + Integer.toString(suffix);
					if (!oldSieves.containsKey(newName)) {
						return newName;
					}
					
					log.debug("'" + newName + "' is already used");
					++suffix;
				}
			} else {
				return baseName;
			}
		} else {
			return testName;
		}
	}
	
	@Override
	public String getAnnotName() {
		return getStringPropertyValue("AnnotName");
	}
	
	@Override
	public String getSectionTypeString() {
		return "DataModel";
	}
	
	@Override
	public boolean isDataModelSection() {
		return true;
	}
	
	public boolean isMasterDataModel() {
		// Only the byte value 1 counts as master; any other value, including other non-zero
		// values, reads as false.
		return getBytePropertyValue("IsMasterDataModel") == 1;
	}
	
	@Override
	public boolean isProcessable() {
		return false;
	}

	public void copySieves(Rpt_DocComp_DataModelComp newDocComp) throws DomException {
	    // Cache all the old sieve names.	
		
		BqyNode [] oldSieves = findNodesByPattern("DM.MyDM/DMTab.MyDMTab/DMTabCol.Col/Sieve.Sieve");
		// With no sieves in this model nothing is done at all, including no renaming in the new
		// model.
		if (oldSieves.length > 0) {			
			// Used as an ordered set: key and value are always the same name.
			Map oldSieveNames = new LinkedHashMap(oldSieves.length);
			
			log.debug("Collecting sieves from the original datamodel.");
			for (int i = 0; i < oldSieves.length; ++i) {
				BqyNode sieve = oldSieves[i];
				
				// Only the names of query limits are collected.
				if (sieve.getByteProperty(IS_DM_SECTION_LIMIT).getValue() == 0) {
					String name = sieve.getStringPropertyValue("Name");
					log.debug("    found " + name);
					oldSieveNames.put(name, name);
				}
			}
			
			// Gather all the sieve info from the new datamodel.
			BqyNode [] newSieves = newDocComp.findNodesByPattern("DM.MyDM/DMTab.MyDMTab/DMTabCol.Col/Sieve.Sieve");
			// Names a rename may not take: every old name and every name in the new datamodel.
			Map takenNames = new LinkedHashMap(oldSieveNames);
			// Every name already in the new model is reserved too, so a rename cannot collide with
			// a sieve that keeps its name.
			for (int i = 0; i < newSieves.length; ++i) {
				String name = newSieves[i].getStringPropertyValue("Name");
				takenNames.put(name, name);
			}
			for (int i = 0; i < newSieves.length; ++i) {
				BqyNode sieve = newSieves[i];
				
				String proposedName = sieve.getStringPropertyValue("Name");
				log.debug("Checking to see if the old document had a sieve named '" + proposedName + "'");
				
				// A clash is either an old query-limit name or a name recorded for an earlier new
				// sieve, so two new sieves both named "Limit" with no old "Limit" lead to the
				// second being renamed.
				if (oldSieveNames.containsKey(proposedName)) {
					log.debug("Yes it does, so we need to rename datamodel sieve '" + proposedName + "'");
					
					// We need to fish around to find a suitable name that isn't already in use.
					String newName = findUniqueName(takenNames, proposedName);
					updateSieveName(newDocComp, sieve, proposedName, newName);
					
					// Record the new name so other sieves won't mess it up.
					oldSieveNames.put(newName, newName);
					takenNames.put(newName, newName);
				} else {
					log.debug("No, it didn't, so we can leave its name alone");
					// Recording the kept name makes any later new sieve with the same name count
					// as a clash.
					oldSieveNames.put(proposedName, proposedName);
				}
			}
			
			// Move the sieve nodes to the new datamodel and increment the numsieve.
			BqyNode [] tables = findNodesByPattern("DM.MyDM/DMTab.MyDMTab");
			for (int i = 0; i < tables.length; ++i) {
				BqyNode table = tables[i];
				String tableName = table.getStringProperty("Name").getValue();
				BqyNode [] columns = table.findNodesByPattern("DMTabCol.Col");
				for (int j = 0; j < columns.length; ++j) {
					BqyNode column = columns[j];
					String columnName = column.getStringProperty("Name").getValue();
					
					// Loop through its sieves.
					BqyNode [] tableColumnSieves = column.findNodesByPattern("Sieve.Sieve");
					for (int k = 0; k < tableColumnSieves.length; ++k) {
						BqyNode sieve = tableColumnSieves[k];
						
						// Only move query limits.
						if (sieve.getByteProperty(IS_DM_SECTION_LIMIT).getValue() != 1) {
							log.debug("Inserting sieve '" + sieve.getStringProperty("Name").getValue() + "' from the old datamodel");
							// The destination column is found by the same table and column names,
							// escaped for the pattern.
							BqyNode newColumn = newDocComp.findNodeByPattern("DM.MyDM/DMTab.MyDMTab[Name='" + SectionMatcher.escapeSectionName(tableName) + "']/DMTabCol.Col[Name='" + SectionMatcher.escapeSectionName(columnName) + "']");
							log.debug("Found table.column in new datamodel ... " + newColumn.getPathWithContext());
	
							// Increment the numsieve
							DWordProperty numSieves = newColumn.getDWordProperty("NumSieve");
							// NumSieve is raised once per added sieve so the count stays equal to
							// the number of sieve children.
							numSieves.setValue(numSieves.getValue() + 1);
							
							log.debug("NumSieve incremented to " + numSieves.getValue());
							// The data type is aligned before the sieve is attached to the
							// destination column.
							fixSieveDataTypes(sieve, tableName, columnName, newColumn);
	                        newColumn.addChild(sieve);
	                    }
	                }
	            }
	        }
	    }
	}
	
	public void removeQueryLimitSieves() throws DomException {
		// Only columns under DM.MyDM tables are visited; sieves elsewhere are not touched.
		BqyNode [] columns = findNodesByPattern("DM.MyDM/DMTab.MyDMTab/DMTabCol.Col");
		for (int i = 0; i < columns.length; ++i) {
			BqyNode column = columns[i];
			
			// Check all their limits. We are only interested in query-level limits.
			BqyNode [] sieves = column.findNodesByPattern("Sieve.Sieve");
			for (int j = 0; j < sieves.length; ++j) {
			    BqyNode sieve = sieves[j];
			    if (sieve.getBytePropertyValue(IS_DM_SECTION_LIMIT) == 0) {
				    log.debug("Removing sieve '" + sieve.getStringPropertyValue("Name") + "' under table column '" + column + "' from datamodel '" + getAnnotName() + "'");
				    column.removeChild(sieve);
				    
				    // Decrement the NumSieve property.
				    DWordProperty numSieves = column.getDWordProperty("NumSieve");
				    // One decrement per removed sieve keeps NumSieve equal to the remaining sieve
				    // children.
				    numSieves.setValue(numSieves.getValue() - 1);
				} else {
				    log.debug("Leaving datamodel sieve '" + sieve.getStringPropertyValue("Name") + "' under table column '" + column + "' in datamodel '" + getAnnotName() + "' in place");
				}
			}
		}
	}
	
	public void copyPersistentProperties(Rpt_DocComp_DataModelComp newDocComp) throws DomException {
		log.debug("Copying DM properties ...");
		// Values flow from the argument onto this node, not the other way round.
		set_AnnotName(newDocComp.get_AnnotName());
		set_RptName(newDocComp.get_RptName());
		set_DependCount(newDocComp.get_DependCount());
		set_IsHidden(newDocComp.get_IsHidden());
		set_IsMasterDataModel(newDocComp.get_IsMasterDataModel());
		
		log.debug("Overriding DM properties ...");
		// These three are reset to 0 here instead of being copied.
		set_IsDownLoaded(0);
		set_RptLock(0);
		set_RefreshOption(0);
		
		// Get the DM children.
		log.debug("Copying DM.MyDM properties ...");
		BaseNode oldDMChildren_node = null;
		BaseNode [] children = newDocComp.getChildren();
		// Takes the first DM_MyDM child of the argument; further ones are ignored.
		for (int i = 0; i < children.length; ++i) {
			BaseNode child = children[i];
			if (child instanceof DM_MyDM) {
				oldDMChildren_node = child;
				break;
			}
		}
		
		// Get new target children.
		BaseNode newDMChildren_node = null;
		// Takes the first DM_MyDM child of this node, which receives the copied settings.
		children = getChildren();
		for (int i = 0; i < children.length; ++i) {
			BaseNode child = children[i];
			if (child instanceof DM_MyDM) {
				newDMChildren_node = child;
				break;
			}
		}
		
		// Move the datamodel properties.
		DM_MyDM targetNode = (DM_MyDM)newDMChildren_node;
		DM_MyDM sourceNode = (DM_MyDM)oldDMChildren_node;
		targetNode.set_AllowDrillAnywhere(sourceNode.get_AllowDrillAnywhere());
		targetNode.set_AllowDrillToDetail(sourceNode.get_AllowDrillToDetail());
		targetNode.set_AutoAlias(sourceNode.get_AutoAlias());
		targetNode.set_BrowseLevel(sourceNode.get_BrowseLevel());
		targetNode.set_DerivedViewCount(sourceNode.get_DerivedViewCount());
		targetNode.set_DrillThruFileName(sourceNode.get_DrillThruFileName());
		targetNode.set_JoinType(sourceNode.get_JoinType());
		targetNode.set_MaxRowsToLoad(sourceNode.get_MaxRowsToLoad());
		targetNode.set_TimeLimit(sourceNode.get_TimeLimit());
		targetNode.set_TimeOut(sourceNode.get_TimeOut());
		targetNode.set_UserValues(sourceNode.get_UserValues());
		
		// Set a more complex property.
		log.debug("Effecting more complex property changes ...");
		// MetaViewMode is copied only when the source has at least one table with Meta='1';
		// otherwise this node keeps its own value.
		if (sourceNode.findNodesByPattern("DMTab.MyDMTab[Meta='1']").length > 0) {
			targetNode.set_MetaViewMode(sourceNode.get_MetaViewMode());
			
			log.debug("Finished updating properties");
		}
		
		// If the new datamodel contains a limit and this datamodel is not a master, make it a visible master.
		if (targetNode.findNodesByPattern("NewLimitExp.LimitExpToken").length > 0 && get_IsMasterDataModel() == 0) {
			log.debug("  The new datamodel contains a limit, but it is not a master. Changing the IsMasterDataModel property from '0' to '1'");
			set_IsMasterDataModel(1);
			set_IsHidden(0);
		}
	}
	
	public void copyPersistentProperties(Object newDocComp) throws DomException {
		// Lets callers holding an Object reach the typed version; a value of another type throws
		// ClassCastException.
		copyPersistentProperties((Rpt_DocComp_DataModelComp) newDocComp);
	}
	
	public void copySieves(Object newDocComp) throws DomException {
		// Same cast-and-delegate as copyPersistentProperties(Object); overload resolution picks
		// this method only when the static argument type is Object.
		copySieves((Rpt_DocComp_DataModelComp) newDocComp);
	}
	
}
