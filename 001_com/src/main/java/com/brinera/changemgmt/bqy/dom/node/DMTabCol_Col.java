/*
 * Turns a column node's stored properties into typed getters and setters. Numeric ones go through
 * the inherited DWord calls and text ones through the string calls, each keyed by its literal
 * property name. The node's Sieve.Sieve matches are gathered into a list. The class declares no
 * fields, so every value comes from, and every write goes to, the property set held by BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Typed view of a data model table column (DMTabCol.Col) and its limits.
 */
public class DMTabCol_Col extends BqyNode {

    public DMTabCol_Col(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new DMTabCol_Col(nodeName, children, properties);
    }

    public int get_DataTp() {
        return getDWordPropertyValue("DataTp");
    }

    public void set_DataTp(int value) {
        setDWordProperty("DataTp", value);
    }

    public int get_Decimals() {
        return getDWordPropertyValue("Decimals");
    }

    public void set_Decimals(int value) {
        setDWordProperty("Decimals", value);
    }

    public String get_Formula() {
        return getStringPropertyValue("Formula");
    }

    public void set_Formula(String value) {
        setStringProperty("Formula", value);
    }

    public String get_Name() {
        return getStringPropertyValue("Name");
    }

    public void set_Name(String value) {
        setStringProperty("Name", value);
    }

    public String get_NativeDataType() {
        return getStringPropertyValue("NativeDataType");
    }

    public void set_NativeDataType(String value) {
        setStringProperty("NativeDataType", value);
    }

    public String get_Sql() {
        return getStringPropertyValue("Sql");
    }

    public void set_Sql(String value) {
        setStringProperty("Sql", value);
    }

    public int get_Width() {
        return getDWordPropertyValue("Width");
    }

    public void set_Width(int value) {
        setDWordProperty("Width", value);
    }

    /**
     * A new ArrayList is built on each call, so a caller can add to or remove from it without
     * changing the node's children.
     */
    public Collection getLimits() throws DomException {
        Collection list = new ArrayList();
        // The pattern names the node type wanted, and every match it returns is expected to be a
        // Sieve_Sieve.
        BqyNode[] nodes = findNodesByPattern("./Sieve.Sieve");
        for (int i = 0; i < nodes.length; i++) {
            // The cast checks each match at run time, so a match of any other node class throws
            // ClassCastException. The raw Collection still hands elements back as Object, so
            // callers cast again on read.
            list.add((Sieve_Sieve) nodes[i]);
        }
        return list;
    }
}
