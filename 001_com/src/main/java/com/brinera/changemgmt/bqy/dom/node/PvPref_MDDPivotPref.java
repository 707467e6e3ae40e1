/*
 * Gives typed access to a pivot-preference node's two int counters, PvPrefCount and RevisionCount,
 * each read and written as a DWord property by name through the inherited helpers. newInstance
 * creates another node of this class from a name, children and properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PvPref_MDDPivotPref extends BqyNode {
    
    public PvPref_MDDPivotPref(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }
    
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvPref_MDDPivotPref(nodeName, children, properties);
    }
    
    public int get_PvPrefCount() {
        return this.getDWordPropertyValue("PvPrefCount");
    }

    /**
     * Stores the value as given. This class does no range or sign check, so a negative count
     * passes straight through.
     */
    public void set_PvPrefCount(int newValue) {
        this.setDWordProperty("PvPrefCount", newValue);
    }

    public int get_RevisionCount() {
        return this.getDWordPropertyValue("RevisionCount");
    }

    public void set_RevisionCount(int newValue) {
        this.setDWordProperty("RevisionCount", newValue);
    }

}
