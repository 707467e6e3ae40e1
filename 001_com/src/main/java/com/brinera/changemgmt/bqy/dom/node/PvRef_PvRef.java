/*
 * Gives the PvRef.PvRef node its own Java type: the constructor hands name, children and
 * properties to BqyNode unchanged, and newInstance creates another node of this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Node class for PvRef.PvRef; its properties are reached through the BqyNode accessors.
 */
public class PvRef_PvRef extends BqyNode {

    public PvRef_PvRef(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvRef_PvRef(nodeName, children, properties);
    }
}
