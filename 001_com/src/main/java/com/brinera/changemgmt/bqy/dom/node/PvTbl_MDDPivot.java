package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.LongArray;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Gives typed access to a pivot table node. Scalar settings are read and written by name, all
 * exposed as int. The byte-sized flags BalancedTree, IsSurface, SortEnabled and TrueTotal go
 * through the byte helpers, while counts, ids and version numbers go through the DWord helpers.
 * List data lives in child nodes rather than properties. Five lists are wrapped in LongArray and
 * three fact string lists in StringArray, each found by scanning the children for an exact name
 * such as LongArr.FactIds or StrArr.FactNames.
 */
public class PvTbl_MDDPivot extends BqyNode {
    
    public PvTbl_MDDPivot(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }
    
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvTbl_MDDPivot(nodeName, children, properties);
    }

    /**
     * This byte-sized flag is exposed as int. setByteProperty receives the int unchanged, so any
     * narrowing to a byte happens there, not in this class.
     */
    public int get_BalancedTree() {
        return this.getBytePropertyValue("BalancedTree");
    }

    public void set_BalancedTree(int newValue) {
        this.setByteProperty("BalancedTree", newValue);
    }

    public int get_IsSurface() {
        return this.getBytePropertyValue("IsSurface");
    }

    public void set_IsSurface(int newValue) {
        this.setByteProperty("IsSurface", newValue);
    }

    public int get_LabelCount() {
        return this.getDWordPropertyValue("LabelCount");
    }

    public void set_LabelCount(int newValue) {
        this.setDWordProperty("LabelCount", newValue);
    }

    public int get_LastLabelId() {
        return this.getDWordPropertyValue("LastLabelId");
    }

    public void set_LastLabelId(int newValue) {
        this.setDWordProperty("LastLabelId", newValue);
    }
    
    /**
     * Scans the direct children in order and returns a new LongArray wrapping the first child
     * whose node name equals name exactly. For example, get_LongArr_FactIds passes
     * LongArr.FactIds, and if two children carried that name only the earlier one would be seen.
     * Returns null when nothing matches, including when the node has no children.
     */
    public LongArray getLongArray(String name) throws DomException {
        BaseNode[] children = this.getChildren();
        for (int i = 0; i < children.length; i++) {
            BqyNode bqyNode = (BqyNode)children[i];
            if (bqyNode.getNodeName().equals(name)) {
                return new LongArray(bqyNode);
            }
        }
        return null;
    }
    
    /**
     * Each of these five getters passes a fixed child name with the LongArr. prefix. A null result
     * means that list is absent from this node.
     */
    public LongArray get_LongArr_CumeScopes() throws DomException {
        return this.getLongArray("LongArr.CumeScopes");
    }
    
    public LongArray get_LongArr_FactAttrs() throws DomException {
        return this.getLongArray("LongArr.FactAttrs");
    }
    
    public LongArray get_LongArr_FactIds() throws DomException {
        return this.getLongArray("LongArr.FactIds");
    }
    
    public LongArray get_LongArr_FactTypes() throws DomException {
        return this.getLongArray("LongArr.FactTypes");
    }

    public LongArray get_LongArr_FactWIds() throws DomException {
        return this.getLongArray("LongArr.FactWIds");
    }
    
    /**
     * PvNodeVersionNm, RevisionNm and Version are three separate properties, and each getter and
     * setter touches only its own name.
     */
    public int get_PvNodeVersionNm() {
        return this.getDWordPropertyValue("PvNodeVersionNm");
    }

    public void set_PvNodeVersionNm(int newValue) {
        this.setDWordProperty("PvNodeVersionNm", newValue);
    }

    public int get_RevisionNm() {
        return this.getDWordPropertyValue("RevisionNm");
    }

    public void set_RevisionNm(int newValue) {
        this.setDWordProperty("RevisionNm", newValue);
    }

    public int get_SideLevelCount() {
        return this.getDWordPropertyValue("SideLevelCount");
    }

    public void set_SideLevelCount(int newValue) {
        this.setDWordProperty("SideLevelCount", newValue);
    }

    public int get_SortEnabled() {
        return this.getBytePropertyValue("SortEnabled");
    }

    public void set_SortEnabled(int newValue) {
        this.setByteProperty("SortEnabled", newValue);
    }
    
    /**
     * Uses the same scan as getLongArray but wraps the match in StringArray. Both methods cast
     * every child to BqyNode before reading its name, so they rely on the children all being
     * BqyNode instances.
     */
    public StringArray getStringArray(String name) throws DomException {
        BaseNode[] children = this.getChildren();
        for (int i = 0; i < children.length; i++) {
            BqyNode bqyNode = (BqyNode)children[i];
            if (bqyNode.getNodeName().equals(name)) {
                return new StringArray(bqyNode);
            }
        }
        return null;
    }
    
    /**
     * The fact lists are selected by fixed StrArr. names, e.g. StrArr.FactNames for the names
     * list. A null result means no such child exists.
     */
    public StringArray get_StrArr_FactFormulas() throws DomException {
        return this.getStringArray("StrArr.FactFormulas");
    }
    
    public StringArray get_StrArr_FactNames() throws DomException {
        return this.getStringArray("StrArr.FactNames");
    }
    
    public StringArray get_StrArr_FactUserNames() throws DomException {
        return this.getStringArray("StrArr.FactUserNames");
    }

    public int get_TrueTotal() {
        return this.getBytePropertyValue("TrueTotal");
    }

    public void set_TrueTotal(int newValue) {
        this.setByteProperty("TrueTotal", newValue);
    }

    public int get_Version() {
        return this.getDWordPropertyValue("Version");
    }

    public void set_Version(int newValue) {
        this.setDWordProperty("Version", newValue);
    }

}
