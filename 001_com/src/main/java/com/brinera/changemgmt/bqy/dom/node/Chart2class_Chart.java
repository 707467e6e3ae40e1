/*
 * Typed view of a chart node: the four border widths and the chart Type are all DWord properties
 * exposed as int, each read or written by name through the inherited helpers, and newInstance
 * makes a further node of this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Chart2class_Chart extends BqyNode {
    public Chart2class_Chart(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        // Builds a new Chart2class_Chart, so the node it makes keeps the border and Type
        // accessors.
        return new Chart2class_Chart(name, nodes, properties);
    }

    /**
     * Borders here are DWord ints, whereas BubblePlotDrawOptions_Options stores its borders as
     * doubles.
     */
    public int get_BorderBottom() {
        return getDWordPropertyValue("BorderBottom");
    }

    public void set_BorderBottom(int value) {
        setDWordProperty("BorderBottom", value);
    }

    public int get_BorderLeft() {
        return getDWordPropertyValue("BorderLeft");
    }

    public void set_BorderLeft(int value) {
        setDWordProperty("BorderLeft", value);
    }

    public int get_BorderRight() {
        return getDWordPropertyValue("BorderRight");
    }

    public void set_BorderRight(int value) {
        setDWordProperty("BorderRight", value);
    }

    public int get_BorderTop() {
        return getDWordPropertyValue("BorderTop");
    }

    public void set_BorderTop(int value) {
        setDWordProperty("BorderTop", value);
    }

    /**
     * Type is stored as a plain int; this class does not check its value.
     */
    public int get_Type() {
        return getDWordPropertyValue("Type");
    }

    public void set_Type(int value) {
        setDWordProperty("Type", value);
    }

}
