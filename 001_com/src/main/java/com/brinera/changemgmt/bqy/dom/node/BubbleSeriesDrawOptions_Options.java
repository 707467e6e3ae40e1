/*
 * Holds the colour of one bubble series as three DWord properties named R, G and B, each read or
 * written by name through the inherited helpers; newInstance makes a further node of this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BubbleSeriesDrawOptions_Options extends BqyNode {
    public BubbleSeriesDrawOptions_Options(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        // Builds a new BubbleSeriesDrawOptions_Options, so the node it makes keeps the R, G and B
        // accessors.
        return new BubbleSeriesDrawOptions_Options(name, nodes, properties);
    }

    /**
     * Each channel is set on its own; a pure red series, for example, takes set_R(255), set_G(0)
     * and set_B(0).
     */
    public int get_B() {
        return getDWordPropertyValue("B");
    }

    public void set_B(int value) {
        setDWordProperty("B", value);
    }

    public int get_G() {
        return getDWordPropertyValue("G");
    }

    public void set_G(int value) {
        setDWordProperty("G", value);
    }

    public int get_R() {
        return getDWordPropertyValue("R");
    }

    public void set_R(int value) {
        setDWordProperty("R", value);
    }
}
