/*
 * Gives the Qry.MyQry node its own Java type: the constructor passes everything to BqyNode, and
 * newInstance creates another Qry_MyQry from its arguments.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Node class for Qry.MyQry; its properties are reached through the BqyNode accessors.
 */
public class Qry_MyQry extends BqyNode {

    public Qry_MyQry(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new Qry_MyQry(nodeName, children, properties);
    }
}
