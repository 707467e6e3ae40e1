/*
 * Typed view of a fact node in a break set. Formula is a string property, IsTitle a byte property
 * handled as int, and LabelId a DWord property, each read or written through inherited helpers
 * keyed by the property name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BreakSet_Fact extends BqyNode {
    public BreakSet_Fact(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    /**
     * Builds a new BreakSet_Fact, so the node it makes keeps the Formula, IsTitle and LabelId
     * accessors.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new BreakSet_Fact(name, nodes, properties);
    }

    public String get_Formula() {
        return getStringPropertyValue("Formula");
    }

    public void set_Formula(String value) {
        setStringProperty("Formula", value);
    }

    /**
     * The value is stored as a byte property but passed as int in both directions.
     */
    public int get_IsTitle() {
        return getBytePropertyValue("IsTitle");
    }

    public void set_IsTitle(int value) {
        setByteProperty("IsTitle", value);
    }

    public int get_LabelId() {
        return getDWordPropertyValue("LabelId");
    }

    public void set_LabelId(int value) {
        setDWordProperty("LabelId", value);
    }

}
