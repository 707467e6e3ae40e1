/*
 * Declares a BqyNode subclass with no accessors of its own; it only forwards construction to
 * BqyNode and overrides newInstance so rebuilt nodes keep this type.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * BQY中的FlatTable/FlatTable节点。
 *
 */
public class FlatTable_FlatTable extends BqyNode {
    public FlatTable_FlatTable(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        super(name, nodes, propertys);
    }

    @Override
    public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
        return new FlatTable_FlatTable(name, nodes, propertys);
    }
}
