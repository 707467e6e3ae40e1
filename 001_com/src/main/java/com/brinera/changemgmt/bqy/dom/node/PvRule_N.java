/*
 * Gives typed access to a rule node's three DWord int properties, Disabled, PrefType and
 * PrefValue, each read and written by name through the inherited helpers. newInstance builds
 * another PvRule_N from a name, children and properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PvRule_N extends BqyNode {
    
    public PvRule_N(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }
    
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvRule_N(nodeName, children, properties);
    }
    
    /**
     * Disabled is stored as a full DWord int rather than a byte, so any int value is passed
     * through unchanged instead of being treated as a boolean here.
     */
    public int get_Disabled() {
        return this.getDWordPropertyValue("Disabled");
    }

    public void set_Disabled(int newValue) {
        this.setDWordProperty("Disabled", newValue);
    }

    public int get_PrefType() {
        return this.getDWordPropertyValue("PrefType");
    }

    public void set_PrefType(int newValue) {
        this.setDWordProperty("PrefType", newValue);
    }

    public int get_PrefValue() {
        return this.getDWordPropertyValue("PrefValue");
    }

    public void set_PrefValue(int newValue) {
        this.setDWordProperty("PrefValue", newValue);
    }

}
