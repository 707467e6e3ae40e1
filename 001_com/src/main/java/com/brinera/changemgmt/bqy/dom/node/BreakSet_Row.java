/*
 * Typed view of a row node in a break set. FactCount, Id and LabelId are all DWord properties
 * exposed as int, each getter and setter reaching the inherited helpers by property name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BreakSet_Row extends BqyNode {

    public BreakSet_Row(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    /**
     * Builds a new BreakSet_Row, so the node it makes keeps these row accessors.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new BreakSet_Row(name, nodes, properties);
    }

    /**
     * FactCount is a stored property, not computed from the children, so changing facts elsewhere
     * does not update it.
     */
    public int get_FactCount() {
        return getDWordPropertyValue("FactCount");
    }

    public void set_FactCount(int value) {
        setDWordProperty("FactCount", value);
    }

    public int get_Id() {
        return getDWordPropertyValue("Id");
    }

    public void set_Id(int value) {
        setDWordProperty("Id", value);
    }

    public int get_LabelId() {
        return getDWordPropertyValue("LabelId");
    }

    public void set_LabelId(int value) {
        setDWordProperty("LabelId", value);
    }

}
