/*
 * Typed view of a break node in a break set. The integer properties LastId and NumRow are read and
 * written by name through the inherited DWord helpers. Two named string-array children are found
 * by scanning the child list and wrapped as StringArray objects. newInstance builds a further node
 * of this same class from a name, children and properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BreakSet_Break extends BqyNode {
    public BreakSet_Break(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    /**
     * Returns a BreakSet_Break rather than a plain BqyNode, so the node it makes keeps these typed
     * accessors.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new BreakSet_Break(name, nodes, properties);
    }

    public int get_LastId() {
        return getDWordPropertyValue("LastId");
    }

    public void set_LastId(int value) {
        setDWordProperty("LastId", value);
    }

    public int get_NumRow() {
        return getDWordPropertyValue("NumRow");
    }

    public void set_NumRow(int value) {
        setDWordProperty("NumRow", value);
    }

    /**
     * Get the string array with the given name.
     * 
     * @param name name of the string array
     * @return StringArray object or null if the given string array is not found
     */
    public StringArray getStringArray(String name) throws DomException {
        // Scans the children in order and wraps the first whose node name equals the argument
        // exactly, so a later child with a duplicate name is never reached. Every child is cast to
        // BqyNode, so a child of another BaseNode type throws ClassCastException.
        BaseNode[] nodes = getChildren();
        for (int i = 0; i < nodes.length; ++i) {
            BqyNode node = (BqyNode) nodes[i];
            if (node.getNodeName().equals(name)) {
                return new StringArray(node);
            }
        }

        // Reached when no child matches, which includes a node with no children.
        return null;
    }

    public StringArray get_StrArr_BreakSortColumns() throws DomException {
        // The name passed includes the StrArr. prefix, because the lookup compares full child node
        // names; the result is null when that child is absent.
        return getStringArray("StrArr.BreakSortColumns");
    }

    public StringArray get_StrArr_BreakSortDescColumns() throws DomException {
        return getStringArray("StrArr.BreakSortDescColumns");
    }

}
