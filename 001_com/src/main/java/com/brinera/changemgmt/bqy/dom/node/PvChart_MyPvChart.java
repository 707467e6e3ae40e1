/*
 * Gives typed access to a chart node's properties by name: factDim and sideLabelDim as strings,
 * version as a DWord int, and zoomFactor as a double. newInstance builds another node of this same
 * class from the same three inputs the constructor takes.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PvChart_MyPvChart extends BqyNode {
    
    public PvChart_MyPvChart(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }
    
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvChart_MyPvChart(nodeName, children, properties);
    }

    public String get_factDim() {
        return this.getStringPropertyValue("factDim");
    }

    public void set_factDim(String newValue) {
        this.setStringProperty("factDim", newValue);
    }

    public String get_sideLabelDim() {
        return this.getStringPropertyValue("sideLabelDim");
    }

    public void set_sideLabelDim(String newValue) {
        this.setStringProperty("sideLabelDim", newValue);
    }

    public int get_version() {
        return this.getDWordPropertyValue("version");
    }

    public void set_version(int newValue) {
        this.setDWordProperty("version", newValue);
    }

    /**
     * Unlike the other accessors, zoomFactor is read and written through the property object that
     * getDoubleProperty returns, not through a node-level get or set helper. The setter changes
     * the value inside that object and does not add a property.
     */
    public double get_zoomFactor() {
        return this.getDoubleProperty("zoomFactor").getDoubleValue();
    }

    public void set_zoomFactor(double newValue) {
        this.getDoubleProperty("zoomFactor").setDoubleValue(newValue);
    }

}
