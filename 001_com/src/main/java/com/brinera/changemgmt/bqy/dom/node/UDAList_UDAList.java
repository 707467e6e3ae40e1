/*
 * Exposes one string property of a parsed node, UDA, through a getter and setter that delegate to
 * BqyNode's string helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class UDAList_UDAList extends BqyNode {
  public UDAList_UDAList(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Returns a new node of this class built from the arguments only.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new UDAList_UDAList(nodeName, subNodes, properties);
  }

  public String get_UDA() {
    return getStringPropertyValue("UDA");
  }

  public void set_UDA(String prop_value) {
    setStringProperty("UDA", prop_value);
  }
}
