package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.LongArray;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * This class extends BqyNode to provide for convenience methods for attribute manipulation
 */
public class PvTbl_pvTblh extends BqyNode {

    /**
     * Constructor
     */
    public PvTbl_pvTblh(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    /**
     * Returns a PvTbl_pvTblh rather than a plain BqyNode, so nodes built through this factory keep
     * the typed accessors below.
     */
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        return new PvTbl_pvTblh(name, children, properties);
    }

    /**
     * @return BalancedTree property value as int
     */
    public int get_BalancedTree() {
        // BalancedTree, IsSurface, SortEnabled and TrueTotal are byte-width properties. The others
        // here are DWord properties. Each getter must use the same width as its setter.
        return getBytePropertyValue("BalancedTree");
    }

    /**
     * Set BalancedTree property
     */
    public void set_BalancedTree(int value) {
        setByteProperty("BalancedTree", value);
    }

    /**
     * @return IsSurface property value as int
     */
    public int get_IsSurface() {
        return getBytePropertyValue("IsSurface");
    }

    /**
     * Set IsSurface property
     */
    public void set_IsSurface(int value) {
        setByteProperty("IsSurface", value);
    }

    /**
     * @return LabelCount property value as int
     */
    public int get_LabelCount() {
        return getDWordPropertyValue("LabelCount");
    }

    /**
     * Set LabelCount property
     */
    public void set_LabelCount(int value) {
        setDWordProperty("LabelCount", value);
    }

    /**
     * @return LastLabelId property value as int
     */
    public int get_LastLabelId() {
        return getDWordPropertyValue("LastLabelId");
    }

    /**
     * Set LastLabelId property
     */
    public void set_LastLabelId(int value) {
        setDWordProperty("LastLabelId", value);
    }

    /**
     * Utility method to get a LongArray node by name.
     * 
     * @param name Full node name of the LongArray child to retrieve.
     */
    public LongArray getLongArray(String name) throws DomException {
        // Scans the children in order and wraps the first one whose node name equals the full
        // name, prefix included: "LongArr.FactIds", not "FactIds". Returns null when no child
        // matches or there are no children. Every child up to the match is cast to BqyNode. A new
        // LongArray wrapper is built on each call.
        BaseNode[] nodes = getChildren();
        for (int i=0; i<nodes.length; i++) {
            BqyNode node = (BqyNode)nodes[i];
            if (node.getNodeName().equals(name)) {
                return new LongArray(node);
            }
        }
        return null;
    }

    public LongArray get_LongArr_CumeScopes() throws DomException {
        // Each of these accessors passes the full child node name. A null result means that child
        // is absent, so callers must check before use.
        return getLongArray("LongArr.CumeScopes");
    }
    public LongArray get_LongArr_FactAttrs() throws DomException {
        return getLongArray("LongArr.FactAttrs");
    }
    public LongArray get_LongArr_FactChtTypes() throws DomException {
        return getLongArray("LongArr.FactChtTypes");
    }
    public LongArray get_LongArr_FactIds() throws DomException {
        return getLongArray("LongArr.FactIds");
    }
    public LongArray get_LongArr_FactTypes() throws DomException {
        return getLongArray("LongArr.FactTypes");
    }
    public LongArray get_LongArr_FactWIds() throws DomException {
        return getLongArray("LongArr.FactWIds");
    }

    /**
     * @return PvNodeVersionNm property value as int
     */
    public int get_PvNodeVersionNm() {
        return getDWordPropertyValue("PvNodeVersionNm");
    }

    /**
     * Set PvNodeVersionNm property
     */
    public void set_PvNodeVersionNm(int value) {
        setDWordProperty("PvNodeVersionNm", value);
    }

    /**
     * @return RevisionNm property value as int
     */
    public int get_RevisionNm() {
        return getDWordPropertyValue("RevisionNm");
    }

    /**
     * Set RevisionNm property
     */
    public void set_RevisionNm(int value) {
        setDWordProperty("RevisionNm", value);
    }

    /**
     * @return SideLevelCount property value as int
     */
    public int get_SideLevelCount() {
        return getDWordPropertyValue("SideLevelCount");
    }

    /**
     * Set SideLevelCount property
     */
    public void set_SideLevelCount(int value) {
        setDWordProperty("SideLevelCount", value);
    }

    /**
     * @return SortEnabled property value as int
     */
    public int get_SortEnabled() {
        return getBytePropertyValue("SortEnabled");
    }

    /**
     * Set SortEnabled property
     */
    public void set_SortEnabled(int value) {
        setByteProperty("SortEnabled", value);
    }

    /**
     * Utility method to get a StringArray node by name.
     * 
     * @param name Full node name of the StringArray child to retrieve.
     */
    public StringArray getStringArray(String name) throws DomException {
        // Same lookup as getLongArray, but wraps the first exactly named child in a StringArray.
        // Returns null when none matches.
        BaseNode[] nodes = getChildren();
        for (int i=0; i<nodes.length; i++) {
            BqyNode node = (BqyNode)nodes[i];
            if (node.getNodeName().equals(name)) {
                return new StringArray(node);
            }
        }
        return null;
    }

    public StringArray get_StrArr_FactFormulas() throws DomException {
        return getStringArray("StrArr.FactFormulas");
    }
    public StringArray get_StrArr_FactNames() throws DomException {
        return getStringArray("StrArr.FactNames");
    }
    public StringArray get_StrArr_FactUserNames() throws DomException {
        return getStringArray("StrArr.FactUserNames");
    }

    /**
     * @return TrueTotal property value as int
     */
    public int get_TrueTotal() {
        return getBytePropertyValue("TrueTotal");
    }

    /**
     * Set TrueTotal property
     */
    public void set_TrueTotal(int value) {
        setByteProperty("TrueTotal", value);
    }

    /**
     * @return Version property value as int
     */
    public int get_Version() {
        return getDWordPropertyValue("Version");
    }

    /**
     * Set Version property
     */
    public void set_Version(int value) {
        setDWordProperty("Version", value);
    }

}
