/*
 * Turns a table node's stored properties into typed getters and setters, with text values keyed by
 * literal names through the inherited string calls. Its DMTabCol.Col matches are gathered as a
 * list of column nodes. No fields are declared here, so reads and writes all go through the
 * property set BqyNode holds for this node.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Typed view of a data model table or meta topic (DMTab.MyDMTab) and its columns.
 */
public class DMTab_MyDMTab extends BqyNode {

    public DMTab_MyDMTab(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new DMTab_MyDMTab(nodeName, children, properties);
    }

    public String get_DBName() {
        return getStringPropertyValue("DBName");
    }

    public void set_DBName(String value) {
        setStringProperty("DBName", value);
    }

    /**
     * Meta is read through the byte property call even though it is returned as int, so it is
     * stored with a smaller type than the DWord values.
     */
    public int get_Meta() {
        return getBytePropertyValue("Meta");
    }

    /**
     * The int passes to setByteProperty unchanged, and nothing here narrows or range checks it.
     */
    public void set_Meta(int value) {
        setByteProperty("Meta", value);
    }

    public String get_Name() {
        return getStringPropertyValue("Name");
    }

    public void set_Name(String value) {
        setStringProperty("Name", value);
    }

    public String get_PhysicalName() {
        return getStringPropertyValue("PhysicalName");
    }

    public void set_PhysicalName(String value) {
        setStringProperty("PhysicalName", value);
    }

    public String get_TableOwner() {
        return getStringPropertyValue("TableOwner");
    }

    public void set_TableOwner(String value) {
        setStringProperty("TableOwner", value);
    }

    /**
     * A new ArrayList is filled on each call, so changing it leaves the node's children as they
     * are.
     */
    public Collection getColumns() throws DomException {
        Collection list = new ArrayList();
        BqyNode[] nodes = findNodesByPattern("./DMTabCol.Col");
        for (int i = 0; i < nodes.length; i++) {
            // Each match is cast to DMTabCol_Col, so any match of another node class throws
            // ClassCastException. Elements still come back as Object from the raw Collection.
            list.add((DMTabCol_Col) nodes[i]);
        }
        return list;
    }
}
