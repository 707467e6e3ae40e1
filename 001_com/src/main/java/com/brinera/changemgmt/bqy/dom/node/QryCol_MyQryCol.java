/*
 * Wraps a query request column node and exposes its stored settings as accessor pairs. The numeric
 * settings go through dword accessors, and the column name and SQL text go through string
 * accessors. Each setter writes the same named property that its getter reads.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Typed view of a query request column (QryCol.MyQryCol).
 */
public class QryCol_MyQryCol extends BqyNode {

    public QryCol_MyQryCol(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    /**
     * Creates a new QryCol_MyQryCol from the given parts, so code that holds only a BqyNode can
     * create a node of this type. It does not copy this node.
     */
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new QryCol_MyQryCol(nodeName, children, properties);
    }

    public int get_DataDecimals() {
        return getDWordPropertyValue("DataDecimals");
    }

    public void set_DataDecimals(int value) {
        setDWordProperty("DataDecimals", value);
    }

    public int get_DataType() {
        return getDWordPropertyValue("DataType");
    }

    public void set_DataType(int value) {
        setDWordProperty("DataType", value);
    }

    public int get_DataWidth() {
        return getDWordPropertyValue("DataWidth");
    }

    public void set_DataWidth(int value) {
        setDWordProperty("DataWidth", value);
    }

    public String get_Name() {
        return getStringPropertyValue("Name");
    }

    public void set_Name(String value) {
        setStringProperty("Name", value);
    }

    public int get_QryColType() {
        return getDWordPropertyValue("QryColType");
    }

    public void set_QryColType(int value) {
        setDWordProperty("QryColType", value);
    }

    /**
     * Returns the SQL text exactly as stored in the node's string property.
     */
    public String get_SQL() {
        return getStringPropertyValue("SQL");
    }

    public void set_SQL(String value) {
        setStringProperty("SQL", value);
    }
}
