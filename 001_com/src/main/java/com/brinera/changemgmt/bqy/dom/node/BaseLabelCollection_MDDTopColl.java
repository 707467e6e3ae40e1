/*
 * Node class holding two DWord-valued properties, lastId and NumLabel, exposed as int through
 * paired accessors; everything else, including how properties are stored, is inherited from
 * BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BaseLabelCollection_MDDTopColl extends BqyNode {

  public BaseLabelCollection_MDDTopColl(final String name, final BaseNode[] children,
      final BaseProperty[] properties) {
    super(name, children, properties);
  }

  /**
   * newInstance mirrors the constructor argument for argument, so callers can rebuild this node
   * type with a new name, child array or property array.
   */
  @Override
  public BqyNode newInstance(final String newName, final BaseNode[] nodes,
      final BaseProperty[] properties) {
    return new BaseLabelCollection_MDDTopColl(newName, nodes, properties);
  }

  public int get_lastId() {
    return getDWordPropertyValue("lastId");
  }
  public void set_lastId(final int lastId) {
    setDWordProperty("lastId", lastId);
  }

  public int get_NumLabel() {
    return getDWordPropertyValue("NumLabel");
  }
  public void set_NumLabel(final int NumLabel) {
    setDWordProperty("NumLabel", NumLabel);
  }

}
