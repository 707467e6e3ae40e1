package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * This class extends BqyNode to provide for convenience methods for attribute manipulation
 */
public class Qry_UnionQry extends BqyNode {

    /**
     * Constructor
     */
    public Qry_UnionQry(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    /**
     * Returns a Qry_UnionQry rather than a plain BqyNode, so nodes built through this factory keep
     * the typed accessors below.
     */
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        return new Qry_UnionQry(name, children, properties);
    }

    /**
     * @return AutoProcQ property value as int
     */
    public int get_AutoProcQ() {
        // Byte-width property, read and written only through the byte accessors, like the other
        // flag-style properties in this class.
        return getBytePropertyValue("AutoProcQ");
    }

    /**
     * Set AutoProcQ property
     */
    public void set_AutoProcQ(int value) {
        setByteProperty("AutoProcQ", value);
    }

    /**
     * @return CorrDetailCount property value as int
     */
    public int get_CorrDetailCount() {
        return getDWordPropertyValue("CorrDetailCount");
    }

    /**
     * Set CorrDetailCount property
     */
    public void set_CorrDetailCount(int value) {
        setDWordProperty("CorrDetailCount", value);
    }

    /**
     * @return CustomGroupByQ property value as int
     */
    public int get_CustomGroupByQ() {
        return getBytePropertyValue("CustomGroupByQ");
    }

    /**
     * Set CustomGroupByQ property
     */
    public void set_CustomGroupByQ(int value) {
        setByteProperty("CustomGroupByQ", value);
    }

    /**
     * @return CustomSQL property value as String
     */
    public String get_CustomSQL() {
        // CustomSQL holds a string. CustomSQLQ below is a separate byte property, and setting one
        // does not change the other.
        return getStringPropertyValue("CustomSQL");
    }

    /**
     * Set CustomSQL property
     */
    public void set_CustomSQL(String value) {
        setStringProperty("CustomSQL", value);
    }

    /**
     * @return CustomSQLQ property value as int
     */
    public int get_CustomSQLQ() {
        return getBytePropertyValue("CustomSQLQ");
    }

    /**
     * Set CustomSQLQ property
     */
    public void set_CustomSQLQ(int value) {
        setByteProperty("CustomSQLQ", value);
    }

    /**
     * @return DistinctRows property value as int
     */
    public int get_DistinctRows() {
        return getBytePropertyValue("DistinctRows");
    }

    /**
     * Set DistinctRows property
     */
    public void set_DistinctRows(int value) {
        setByteProperty("DistinctRows", value);
    }

    /**
     * @return IsControllingUnionQry property value as int
     */
    public int get_IsControllingUnionQry() {
        return getBytePropertyValue("IsControllingUnionQry");
    }

    /**
     * Set IsControllingUnionQry property
     */
    public void set_IsControllingUnionQry(int value) {
        setByteProperty("IsControllingUnionQry", value);
    }

    /**
     * @return ISImportedSQL property value as int
     */
    public int get_ISImportedSQL() {
        // The key is spelled "ISImportedSQL" with two capitals and is passed exactly as written,
        // so it is not the same string as "IsImportedSQL".
        return getBytePropertyValue("ISImportedSQL");
    }

    /**
     * Set ISImportedSQL property
     */
    public void set_ISImportedSQL(int value) {
        setByteProperty("ISImportedSQL", value);
    }

    /**
     * @return IsQryInUnion property value as int
     */
    public int get_IsQryInUnion() {
        return getBytePropertyValue("IsQryInUnion");
    }

    /**
     * Set IsQryInUnion property
     */
    public void set_IsQryInUnion(int value) {
        setByteProperty("IsQryInUnion", value);
    }

    /**
     * @return IsSubQuery property value as int
     */
    public int get_IsSubQuery() {
        return getBytePropertyValue("IsSubQuery");
    }

    /**
     * Set IsSubQuery property
     */
    public void set_IsSubQuery(int value) {
        setByteProperty("IsSubQuery", value);
    }

    /**
     * @return LastColId property value as int
     */
    public int get_LastColId() {
        return getDWordPropertyValue("LastColId");
    }

    /**
     * Set LastColId property
     */
    public void set_LastColId(int value) {
        setDWordProperty("LastColId", value);
    }

    /**
     * @return LastProcessTime property value as String
     */
    public String get_LastProcessTime() {
        return getStringPropertyValue("LastProcessTime");
    }

    /**
     * Set LastProcessTime property
     */
    public void set_LastProcessTime(String value) {
        setStringProperty("LastProcessTime", value);
    }

    /**
     * @return LastSQLStatement property value as String
     */
    public String get_LastSQLStatement() {
        return getStringPropertyValue("LastSQLStatement");
    }

    /**
     * Set LastSQLStatement property
     */
    public void set_LastSQLStatement(String value) {
        setStringProperty("LastSQLStatement", value);
    }

    /**
     * @return MaxRows property value as int
     */
    public int get_MaxRows() {
        // MaxRows is a DWord value and UseMaxRows is a separate byte property. This class stores
        // and reads the two independently.
        return getDWordPropertyValue("MaxRows");
    }

    /**
     * Set MaxRows property
     */
    public void set_MaxRows(int value) {
        setDWordProperty("MaxRows", value);
    }

    /**
     * @return Name property value as String
     */
    public String get_Name() {
        return getStringPropertyValue("Name");
    }

    /**
     * Set Name property
     */
    public void set_Name(String value) {
        setStringProperty("Name", value);
    }

    /**
     * @return NewAggLimitTokenCount property value as int
     */
    public int get_NewAggLimitTokenCount() {
        return getDWordPropertyValue("NewAggLimitTokenCount");
    }

    /**
     * Set NewAggLimitTokenCount property
     */
    public void set_NewAggLimitTokenCount(int value) {
        setDWordProperty("NewAggLimitTokenCount", value);
    }

    /**
     * @return NewLimitTokenCount property value as int
     */
    public int get_NewLimitTokenCount() {
        return getDWordPropertyValue("NewLimitTokenCount");
    }

    /**
     * Set NewLimitTokenCount property
     */
    public void set_NewLimitTokenCount(int value) {
        setDWordProperty("NewLimitTokenCount", value);
    }

    /**
     * @return NumCol property value as int
     */
    public int get_NumCol() {
        return getDWordPropertyValue("NumCol");
    }

    /**
     * Set NumCol property
     */
    public void set_NumCol(int value) {
        setDWordProperty("NumCol", value);
    }

    /**
     * @return ShowTotalValues property value as int
     */
    public int get_ShowTotalValues() {
        return getBytePropertyValue("ShowTotalValues");
    }

    /**
     * Set ShowTotalValues property
     */
    public void set_ShowTotalValues(int value) {
        setByteProperty("ShowTotalValues", value);
    }

    /**
     * Utility method to get a StringArray node by name.
     * 
     * @param name Full node name of the StringArray child to retrieve.
     */
    public StringArray getStringArray(String name) throws DomException {
        // Returns the first child whose node name equals the full name exactly, such as
        // "StrArr.SortColumns". Children are cast to BqyNode as they are scanned. Returns null
        // when none matches, so callers of the two accessors below must handle a missing array.
        BaseNode[] nodes = getChildren();
        for (int i=0; i<nodes.length; i++) {
            BqyNode node = (BqyNode)nodes[i];
            if (node.getNodeName().equals(name)) {
                return new StringArray(node);
            }
        }
        return null;
    }

    public StringArray get_StrArr_SortColumns() throws DomException {
        return getStringArray("StrArr.SortColumns");
    }
    public StringArray get_StrArr_SortDescColumns() throws DomException {
        return getStringArray("StrArr.SortDescColumns");
    }

    /**
     * @return TimeLimit property value as int
     */
    public int get_TimeLimit() {
        // TimeLimit is a DWord property, but TimeOut below is a byte property. Each must keep its
        // own accessor width when either is changed.
        return getDWordPropertyValue("TimeLimit");
    }

    /**
     * Set TimeLimit property
     */
    public void set_TimeLimit(int value) {
        setDWordProperty("TimeLimit", value);
    }

    /**
     * @return TimeOut property value as int
     */
    public int get_TimeOut() {
        return getBytePropertyValue("TimeOut");
    }

    /**
     * Set TimeOut property
     */
    public void set_TimeOut(int value) {
        setByteProperty("TimeOut", value);
    }

    /**
     * @return UseMaxRows property value as int
     */
    public int get_UseMaxRows() {
        return getBytePropertyValue("UseMaxRows");
    }

    /**
     * Set UseMaxRows property
     */
    public void set_UseMaxRows(int value) {
        setByteProperty("UseMaxRows", value);
    }

}
