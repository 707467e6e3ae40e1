/*
 * Gives the MDDQry.MyMDDQry node its own Java type: the constructor passes name, children and
 * properties to BqyNode unchanged, and newInstance builds a new node of this same class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Node class for MDDQry.MyMDDQry; its properties are reached through the BqyNode accessors.
 */
public class MDDQry_MyMDDQry extends BqyNode {

    public MDDQry_MyMDDQry(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new MDDQry_MyMDDQry(nodeName, children, properties);
    }
}
