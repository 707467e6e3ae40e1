/*
 * Exposes a Box_Item's placement rectangle as paired getters and setters: the getters box the
 * inherited origin and size values as Integer objects, and the setters take Double values and pass
 * them on as ints.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BqyPlacement extends Box_Item {
    public BqyPlacement(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    /**
     * new Integer always makes a fresh object, so callers comparing two results must use equals,
     * not ==.
     */
    public Integer get_XOrigin() {
        return new Integer(getOriginPX());
    }

    public Integer get_YOrigin() {
        return new Integer(getOriginPY());
    }

    public Integer get_Width() {
        return new Integer(getSizePX());
    }

    public Integer get_Height() {
        return new Integer(getSizePY());
    }

    /**
     * intValue truncates toward zero, so 12.9 stores 12 and -3.7 stores -3; a null argument throws
     * NullPointerException.
     */
    public void set_XOrigin(Double xorigin) {
        setOriginPX((xorigin.intValue()));
    }

    public void set_YOrigin(Double yorigin) {
        setOriginPY((yorigin.intValue()));
    }

    public void set_Width(Double width) {
        setSizePX((width.intValue()));
    }

    public void set_Height(Double height) {
        setSizePY(height.intValue());
    }    

}
