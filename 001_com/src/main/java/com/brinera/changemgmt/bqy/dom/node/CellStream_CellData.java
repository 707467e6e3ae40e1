/*
 * Node class for cell data in a cell stream that adds no accessors: it forwards construction to
 * BqyNode and, through newInstance, makes further nodes of this same class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class CellStream_CellData extends BqyNode {
    public CellStream_CellData(String name, BaseNode[] nodes, BaseProperty[] properties) {
        super(name, nodes, properties);
    }

    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
        return new CellStream_CellData(name, nodes, properties);
    }

}
