/*
 * Exposes a union node's single string property, UnionQryName, through a getter and setter that go
 * by name to BqyNode's string helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class UnionQry_Union extends BqyNode {
  public UnionQry_Union(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Returns a new node of this class made only from the given name, children and properties.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new UnionQry_Union(nodeName, subNodes, properties);
  }

  public String get_UnionQryName() {
    return getStringPropertyValue("UnionQryName");
  }

  public void set_UnionQryName(String prop_value) {
    setStringProperty("UnionQryName", prop_value);
  }
}
