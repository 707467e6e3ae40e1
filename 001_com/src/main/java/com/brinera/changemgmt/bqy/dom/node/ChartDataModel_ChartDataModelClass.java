/*
 * Typed view of a chart data model node. The group-by, size, X and Y label counts are DWord
 * properties read and written by name. The HiddenIndexes long array is a child node found by a
 * scan over the children and wrapped as a LongArray. newInstance makes a further node of this
 * class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.LongArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ChartDataModel_ChartDataModelClass extends BqyNode {

    public ChartDataModel_ChartDataModelClass(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);

    }

    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new ChartDataModel_ChartDataModelClass(name, nodes, properties);
    }

    public int get_GroupByLabelCount() {
        return getDWordPropertyValue("GroupByLabelCount");
    }

    public void set_GroupByLabelCount(int value) {
        setDWordProperty("GroupByLabelCount", value);
    }
    
    /**
     * Get the long array with the given name.
     * 
     * @param name name of the long array
     * @return LongArray object or null if the given long array is not found
     */
    public LongArray getLongArray(String name) throws DomException {
        // Scans the children in order and wraps the first whose node name equals the argument
        // exactly, so a later duplicate is never returned; each child is cast to BqyNode, which
        // throws ClassCastException for any other BaseNode type.
        BaseNode[] nodes = getChildren();
        for (int i = 0; i < nodes.length; ++i) {
            BqyNode node = (BqyNode) nodes[i];
            if (node.getNodeName().equals(name)) {
                return new LongArray(node);
            }
        }

        // Reached when no child matches, including when the node has no children.
        return null;
    }

    public LongArray get_LongArr_HiddenIndexes() throws DomException {
        // The LongArr. prefix is part of the child node name, because the lookup compares full
        // names; the result is null if that child is absent.
        return getLongArray("LongArr.HiddenIndexes");
    }

    /**
     * The label counts are stored properties and are not derived from any child arrays in this
     * class.
     */
    public int get_SizeLabelCount() {
        return getDWordPropertyValue("SizeLabelCount");
    }

    public void set_SizeLabelCount(int value) {
        setDWordProperty("SizeLabelCount", value);
    }

    public int get_XLabelCount() {
        return getDWordPropertyValue("XLabelCount");
    }

    public void set_XLabelCount(int value) {
        setDWordProperty("XLabelCount", value);
    }

    public int get_YLabelCount() {
        return getDWordPropertyValue("YLabelCount");
    }

    public void set_YLabelCount(int value) {
        setDWordProperty("YLabelCount", value);
    }

}
