/*
 * Wraps a BqyNode with typed access to four properties: DataType and Id as DWord ints, KeyFlags as
 * a byte-sized value exposed as int, and Name as a string. Accessors forward to inherited helpers
 * with their literal keys, and newInstance rebuilds this same subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * bqy中label节点下的GroupBy子节点
 *
 */
public class Label_Groupby extends BqyNode {
    public Label_Groupby(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        super(name, nodes, propertys);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        return new Label_Groupby(name, nodes, propertys);
    }
    
    public int get_DataType() {
        return getDWordPropertyValue("DataType");
    }
    
    public void set_DataType(int value) {
        setDWordProperty("DataType", value);
    }
    
    public int get_Id() {
        return getDWordPropertyValue("Id");
    }
    
    public void set_Id(int value) {
        setDWordProperty("Id", value);
    }
    
    /**
     * Uses the byte helpers behind an int signature, so values passed in should fit a byte
     * property.
     */
    public int get_KeyFlags() {
        return getBytePropertyValue("KeyFlags");
    }
    
    public void set_KeyFlags(int value) {
        setByteProperty("KeyFlags", value);
    }
    
    /**
     * The key is "Name" with a capital N, matched exactly by the inherited helpers.
     */
    public String get_Name() {
        return getStringPropertyValue("Name");
    }
    
    public void set_Name(String value) {
        setStringProperty("Name", value);
    }
}
