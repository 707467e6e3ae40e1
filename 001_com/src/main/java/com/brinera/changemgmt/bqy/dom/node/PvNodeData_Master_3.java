/*
 * Typed node class with no accessors of its own. The constructor forwards the name, children and
 * properties to BqyNode, and newInstance returns a new PvNodeData_Master_3 built from the same
 * inputs.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PvNodeData_Master_3 extends BqyNode {
    
    public PvNodeData_Master_3(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }
    
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new PvNodeData_Master_3(nodeName, children, properties);
    }
    
}
