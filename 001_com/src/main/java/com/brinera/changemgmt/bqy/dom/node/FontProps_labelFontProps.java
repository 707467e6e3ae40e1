/*
 * Wraps a BqyNode with typed access to name as a string and points and style as DWord ints. Every
 * accessor forwards to an inherited helper with its literal key, and newInstance rebuilds this
 * same subclass from name, children and properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * LabelFontProps节点。
 *
 */
public class FontProps_labelFontProps extends BqyNode {
    public FontProps_labelFontProps(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        super(name, nodes, propertys);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        return new FontProps_labelFontProps(name, nodes, propertys);
    }
    
    public String get_name() {
        return getStringPropertyValue("name");
    }
    
    public void set_name(String value) {
        setStringProperty("name", value);
    }
    
    /**
     * Points and style share the DWord helpers and take an int without any range checking here.
     */
    public int get_points() {
        return getDWordPropertyValue("points");
    }
    
    public void set_points(int value) {
        setDWordProperty("points", value);
    }
    
    public int get_style() {
        return getDWordPropertyValue("style");
    }
    
    public void set_style(int value) {
        setDWordProperty("style", value);
    }
    
}
