/*
 * Gives Box.MyEIS nodes their own class in the BqyNode tree, with no typed accessors and only
 * construction forwarded to BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Node class for Box.MyEIS; its properties are reached through the BqyNode accessors.
 */
public class Box_MyEIS extends BqyNode {

    public Box_MyEIS(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        super(nodeName, children, properties);
    }

    /**
     * Overrides the factory so nodes built through newInstance on this one are Box_MyEIS rather
     * than plain BqyNode instances.
     */
    public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
        return new Box_MyEIS(nodeName, children, properties);
    }
}
