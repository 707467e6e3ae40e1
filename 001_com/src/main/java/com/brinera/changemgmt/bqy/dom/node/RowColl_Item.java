/*
 * Typed node for one row-collection item that exposes its label, its row font settings and its row
 * height as getters and setters. Each accessor reads or writes a single named property on the node
 * through the BqyNode helpers, and newInstance lets the generic node code rebuild a node of this
 * same type.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class RowColl_Item extends BqyNode {
	
    public RowColl_Item(String name, BaseNode[] children, BaseProperty[] properties) {
        super(name, children, properties);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
        return new RowColl_Item(name, children, properties);
    }

    public String get_Label() {
        return getStringPropertyValue("Label");
    }

    public void set_Label(String value) {
        setStringProperty("Label", value);
    }

    public String get_RowFontName() {
        return getStringPropertyValue("RowFontName");
    }

    public void set_RowFontName(String value) {
        setStringProperty("RowFontName", value);
    }

    /**
     * The font point sizes and style are DWord properties and come back as plain ints, with no
     * unit conversion.
     */
    public int get_RowFontPointsPX() {
        return getDWordPropertyValue("RowFontPointsPX");
    }

    public void set_RowFontPointsPX(int value) {
        setDWordProperty("RowFontPointsPX", value);
    }

    public int get_RowFontPointsPY() {
        return getDWordPropertyValue("RowFontPointsPY");
    }

    public void set_RowFontPointsPY(int value) {
        setDWordProperty("RowFontPointsPY", value);
    }

    public int get_RowFontStyle() {
        return getDWordPropertyValue("RowFontStyle");
    }

    public void set_RowFontStyle(int value) {
        setDWordProperty("RowFontStyle", value);
    }

    /**
     * Unlike the other fields, the row height is read and written on the property object that
     * getDoubleProperty returns rather than through a value helper, so both calls need a
     * RowRowHeight property on the node.
     */
    public double get_RowRowHeight() {
        return getDoubleProperty("RowRowHeight").getDoubleValue();
    }

    public void set_RowRowHeight(double value) {
        getDoubleProperty("RowRowHeight").setDoubleValue(value);
    }
}
