/*
 * Offers the same four keys as FontProps_fontProps on a separate BqyNode subclass: a string font
 * name plus three DWord values. Each accessor forwards to the inherited string or DWord helper
 * with its literal key. Construction goes to BqyNode, and newInstance keeps this subclass type.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * titleFontProps节点。
 *
 */
public class FontProps_titleFontProps extends BqyNode {
    public FontProps_titleFontProps(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        super(name, nodes, propertys);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        return new FontProps_titleFontProps(name, nodes, propertys);
    }
    
    public String get_FontFontName() {
        return getStringPropertyValue("FontFontName");
    }
    
    public void set_FontFontName(String value) {
        setStringProperty("FontFontName", value);
    }
    
    /**
     * PX and PY live under distinct keys, so changing one does not affect the other.
     */
    public int get_FontFontPointsPX() {
        return getDWordPropertyValue("FontFontPointsPX");
    }
    
    public void set_FontFontPointsPX(int value) {
        setDWordProperty("FontFontPointsPX", value);
    }
    
    public int get_FontFontPointsPY() {
        return getDWordPropertyValue("FontFontPointsPY");
    }
    
    public void set_FontFontPointsPY(int value) {
        setDWordProperty("FontFontPointsPY", value);
    }
    
    /**
     * Read through the DWord helper as an int, with no range check in this class.
     */
    public int get_FontFontStyle() {
        return getDWordPropertyValue("FontFontStyle");
    }
    
    public void set_FontFontStyle(int value) {
        setDWordProperty("FontFontStyle", value);
    }
}
