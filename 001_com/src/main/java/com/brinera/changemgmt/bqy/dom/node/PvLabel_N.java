/*
 * Gives typed access to a label node. Its scalar properties are read and written by name through
 * inherited helpers: ColName and UserName as strings, most counters and ids as DWord ints, and
 * SortReverse as a byte. Three node-id lists are stored as child nodes rather than properties, and
 * each is wrapped in a fresh LongArray on request. ColName also serves as the key that
 * _keyForAssociativeArray returns, so set_ColName changes the key this node reports.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.LongArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PvLabel_N extends BqyNode {
    
    public PvLabel_N(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }
    
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvLabel_N(nodeName, children, properties);
    }
    
    /**
     * Reads the same ColName property as get_ColName, so the key and the column name always agree.
     */
    public String _keyForAssociativeArray() {
        return this.getStringPropertyValue("ColName");
    }
    
    public String get_ColName() {
        return this.getStringPropertyValue("ColName");
    }

    public void set_ColName(String newValue) {
        this.setStringProperty("ColName", newValue);
    }

    public int get_DataTp() {
        return this.getDWordPropertyValue("DataTp");
    }

    public void set_DataTp(int newValue) {
        this.setDWordProperty("DataTp", newValue);
    }

    public int get_FocusType() {
        return this.getDWordPropertyValue("FocusType");
    }

    public void set_FocusType(int newValue) {
        this.setDWordProperty("FocusType", newValue);
    }

    public int get_LabelId() {
        return this.getDWordPropertyValue("LabelId");
    }

    public void set_LabelId(int newValue) {
        this.setDWordProperty("LabelId", newValue);
    }

    public int get_LabelNdx() {
        return this.getDWordPropertyValue("LabelNdx");
    }

    public void set_LabelNdx(int newValue) {
        this.setDWordProperty("LabelNdx", newValue);
    }

    public int get_LastUserSpecId() {
        return this.getDWordPropertyValue("LastUserSpecId");
    }

    public void set_LastUserSpecId(int newValue) {
        this.setDWordProperty("LastUserSpecId", newValue);
    }
    
    /**
     * Scans the direct children in order and returns a new LongArray around the first child whose
     * node name equals name exactly, case included. If two children share the name, only the
     * earlier one is seen. Returns null when nothing matches, including when there are no
     * children. Each child is cast to BqyNode before its name is read, so a child of any other
     * BaseNode type raises ClassCastException.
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
     * Child names carry a LongArr. prefix, e.g. this getter looks up the child named
     * LongArr.FocusNodeIdArr. Callers get null when that list is absent and must check for it.
     */
    public LongArray get_LongArr_FocusNodeIdArr() throws DomException {
        return this.getLongArray("LongArr.FocusNodeIdArr");
    }
    
    public LongArray get_LongArr_SortPrefAfterNodeIdArr() throws DomException {
        return this.getLongArray("LongArr.SortPrefAfterNodeIdArr");
    }

    public LongArray get_LongArr_SortPrefNodeIdArr() throws DomException {
        return this.getLongArray("LongArr.SortPrefNodeIdArr");
    }
    
    public int get_SortByThisFactFunc() {
        return this.getDWordPropertyValue("SortByThisFactFunc");
    }

    public void set_SortByThisFactFunc(int newValue) {
        this.setDWordProperty("SortByThisFactFunc", newValue);
    }

    public int get_SortByThisFactId() {
        return this.getDWordPropertyValue("SortByThisFactId");
    }

    public void set_SortByThisFactId(int newValue) {
        this.setDWordProperty("SortByThisFactId", newValue);
    }

    /**
     * SortReverse is byte-sized, unlike the DWord fields around it, but is exposed as int. The
     * setter hands its int unchanged to setByteProperty, so any narrowing happens there.
     */
    public int get_SortReverse() {
        return this.getBytePropertyValue("SortReverse");
    }

    public void set_SortReverse(int newValue) {
        this.setByteProperty("SortReverse", newValue);
    }

    public int get_Type() {
        return this.getDWordPropertyValue("Type");
    }

    public void set_Type(int newValue) {
        this.setDWordProperty("Type", newValue);
    }

    public String get_UserName() {
        return this.getStringPropertyValue("UserName");
    }

    public void set_UserName(String newValue) {
        this.setStringProperty("UserName", newValue);
    }

    public int get_UserSpecCount() {
        return this.getDWordPropertyValue("UserSpecCount");
    }

    public void set_UserSpecCount(int newValue) {
        this.setDWordProperty("UserSpecCount", newValue);
    }
    
}
