/*
 * Gives a typed node class with no accessors of its own: it only forwards construction to BqyNode
 * and can create copies of its own type.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPTable_data extends BqyNode {

    public OLAPTable_data(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        super(name,nodes,properties);
    }

    /**
     * Returns a new OLAPTable_data, so the node keeps its concrete type.
     */
    public BqyNode newInstance(final String name,final BaseNode[] nodes,final BaseProperty[] properties){
        return new OLAPTable_data(name,nodes,properties);
    }

}
