/*
 * Declares a node type with no property accessors of its own, so everything it offers comes from
 * BqyNode apart from one factory override.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TypeCollEntryData_Entries extends BqyNode {

public TypeCollEntryData_Entries(String nodeName,
                                BaseNode[] subNodes,
                                BaseProperty[] properties) {
    super(nodeName,subNodes,properties);
}

/**
 * Returns a new node of this class from the arguments alone.
 */
public BqyNode newInstance(String nodeName,
                            BaseNode[] subNodes,
                            BaseProperty[] properties) {
    return new TypeCollEntryData_Entries(nodeName,subNodes,properties);
}


}
