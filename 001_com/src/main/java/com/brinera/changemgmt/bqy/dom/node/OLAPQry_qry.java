/*
 * Gives a typed view over a generic node, exposing its named query properties as Java getters and
 * setters. Most of them are byte-kind flags whose names begin with f. Three are dword-kind:
 * defaultDrillKind, maxMembersFetchNumber and, among the strings, none; the strings are
 * aliasTableName, missingLabelName and zeroLabelName. Each getter reads by literal key through an
 * inherited BqyNode helper and its setter writes back under the same key, so the two stay linked
 * only while the key strings match.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPQry_qry extends BqyNode {

    public OLAPQry_qry(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        super(name,nodes,properties);
    }

    /**
     * Returns a new OLAPQry_qry from the given parts, so nodes created through an instance keep
     * these typed accessors.
     */
    public BqyNode newInstance(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        return new OLAPQry_qry(name,nodes,properties);
    }

    public String get_aliasTableName(){
        return getStringPropertyValue("aliasTableName");
    }

    public void set_aliasTableName(final String i_Value){
        setStringProperty("aliasTableName",i_Value);
    }

    /**
     * A dword-kind value, so it goes through the dword helpers rather than the byte helpers used
     * by the f flags below.
     */
    public int get_defaultDrillKind(){
        return getDWordPropertyValue("defaultDrillKind");
    }

    public void set_defaultDrillKind(final int i_Value){
        setDWordProperty("defaultDrillKind",i_Value);
    }

    /**
     * From here through fZeroRows, each accessor uses the byte helpers, yet takes and returns int;
     * this class does no range check on the value.
     */
    public int get_fEnableHybridAnalysis(){
        return getBytePropertyValue("fEnableHybridAnalysis");
    }

    public void set_fEnableHybridAnalysis(final int i_Value){
        setByteProperty("fEnableHybridAnalysis",i_Value);
    }

    public int get_fHardwireOption(){
        return getBytePropertyValue("fHardwireOption");
    }

    public void set_fHardwireOption(final int i_Value){
        setByteProperty("fHardwireOption",i_Value);
    }

    public int get_fIgnoreVariable(){
        return getBytePropertyValue("fIgnoreVariable");
    }

    public void set_fIgnoreVariable(final int i_Value){
        setByteProperty("fIgnoreVariable",i_Value);
    }

    public int get_fIncludeSelection(){
        return getBytePropertyValue("fIncludeSelection");
    }

    public void set_fIncludeSelection(final int i_Value){
        setByteProperty("fIncludeSelection",i_Value);
    }

    public int get_fMissingColumns(){
        return getBytePropertyValue("fMissingColumns");
    }

    public void set_fMissingColumns(final int i_Value){
        setByteProperty("fMissingColumns",i_Value);
    }

    public int get_fMissingRows(){
        return getBytePropertyValue("fMissingRows");
    }

    public void set_fMissingRows(final int i_Value){
        setByteProperty("fMissingRows",i_Value);
    }

    public int get_fRemoveUnselectedGroups(){
        return getBytePropertyValue("fRemoveUnselectedGroups");
    }

    public void set_fRemoveUnselectedGroups(final int i_Value){
        setByteProperty("fRemoveUnselectedGroups",i_Value);
    }

    public int get_fSharedMembers(){
        return getBytePropertyValue("fSharedMembers");
    }

    public void set_fSharedMembers(final int i_Value){
        setByteProperty("fSharedMembers",i_Value);
    }

    /**
     * fSharedMembers, fSharedMembersFromQuery and fSharedMembersFromResultSet are three
     * independent keys, and writing one does not change the others here.
     */
    public int get_fSharedMembersFromQuery(){
        return getBytePropertyValue("fSharedMembersFromQuery");
    }

    public void set_fSharedMembersFromQuery(final int i_Value){
        setByteProperty("fSharedMembersFromQuery",i_Value);
    }

    public int get_fSharedMembersFromResultSet(){
        return getBytePropertyValue("fSharedMembersFromResultSet");
    }

    public void set_fSharedMembersFromResultSet(final int i_Value){
        setByteProperty("fSharedMembersFromResultSet",i_Value);
    }

    public int get_fUseAliases(){
        return getBytePropertyValue("fUseAliases");
    }

    public void set_fUseAliases(final int i_Value){
        setByteProperty("fUseAliases",i_Value);
    }

    public int get_fWithinSelectedGroup(){
        return getBytePropertyValue("fWithinSelectedGroup");
    }

    public void set_fWithinSelectedGroup(final int i_Value){
        setByteProperty("fWithinSelectedGroup",i_Value);
    }

    /**
     * fZeroColumns and fZeroRows are separate keys, as are fMissingColumns and fMissingRows above.
     */
    public int get_fZeroColumns(){
        return getBytePropertyValue("fZeroColumns");
    }

    public void set_fZeroColumns(final int i_Value){
        setByteProperty("fZeroColumns",i_Value);
    }

    public int get_fZeroRows(){
        return getBytePropertyValue("fZeroRows");
    }

    public void set_fZeroRows(final int i_Value){
        setByteProperty("fZeroRows",i_Value);
    }

    /**
     * Dword-kind, like defaultDrillKind, and is the only other non-byte numeric property in this
     * class.
     */
    public int get_maxMembersFetchNumber(){
        return getDWordPropertyValue("maxMembersFetchNumber");
    }

    public void set_maxMembersFetchNumber(final int i_Value){
        setDWordProperty("maxMembersFetchNumber",i_Value);
    }

    /**
     * missingLabelName and zeroLabelName are plain string keys, read and written independently of
     * the fMissing and fZero flags.
     */
    public String get_missingLabelName(){
        return getStringPropertyValue("missingLabelName");
    }

    public void set_missingLabelName(final String i_Value){
        setStringProperty("missingLabelName",i_Value);
    }

    public String get_zeroLabelName(){
        return getStringPropertyValue("zeroLabelName");
    }

    public void set_zeroLabelName(final String i_Value){
        setStringProperty("zeroLabelName",i_Value);
    }

}
