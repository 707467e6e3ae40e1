/*
 * Gives the PvTbl.MyPvt node its own Java type: name, children and properties go to BqyNode
 * unchanged, and newInstance returns a new PvTbl_MyPvt built from its arguments.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Node class for PvTbl.MyPvt; its properties are reached through the BqyNode accessors.
 */
public class PvTbl_MyPvt extends BqyNode {

    public PvTbl_MyPvt(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvTbl_MyPvt(nodeName, children, properties);
    }
}
