/*
 * Holds three string properties, Source, Where and OrderBy, each read and written by name through
 * the inherited helpers; newInstance makes a further node of this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColCat_MyDaConn extends BqyNode {

    public ColCat_MyDaConn(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    /**
     * Builds a new ColCat_MyDaConn, so the node it makes keeps these string accessors.
     */
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new ColCat_MyDaConn(name, nodes, properties);
    }

    public String get_OrderBy() {
        return getStringPropertyValue("OrderBy");
    }

    public void set_OrderBy(String value) {
        setStringProperty("OrderBy", value);
    }

    /**
     * Values are stored and returned as plain strings; this class neither parses nor checks them.
     */
    public String get_Source() {
        return getStringPropertyValue("Source");
    }

    public void set_Source(String value) {
        setStringProperty("Source", value);
    }

    public String get_Where() {
        return getStringPropertyValue("Where");
    }

    public void set_Where(String value) {
        setStringProperty("Where", value);
    }

}
