/*
 * BqyNode subclass with no typed accessors of its own: the constructor forwards name, children and
 * properties to BqyNode, and newInstance rebuilds this same class from new parts.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BoxTabOrder_TabOrder extends BqyNode {

  public BoxTabOrder_TabOrder(final String name, final BaseNode[] children,
      final BaseProperty[] properties) {
    super(name, children, properties);
  }

  @Override
  public BqyNode newInstance(final String newName, final BaseNode[] nodes,
      final BaseProperty[] properties) {
    return new BoxTabOrder_TabOrder(newName, nodes, properties);
  }

}
