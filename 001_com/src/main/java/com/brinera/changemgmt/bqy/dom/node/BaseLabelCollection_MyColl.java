/*
 * Extends BqyNode with three DWord properties, Count, lastId and NumLabel, each read as an int and
 * written back under the same key; Count is the extra key compared with the sibling label
 * collection nodes.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BaseLabelCollection_MyColl extends BqyNode {

  public BaseLabelCollection_MyColl(final String name, final BaseNode[] children,
      final BaseProperty[] properties) {
    super(name, children, properties);
  }

  @Override
  public BqyNode newInstance(final String newName, final BaseNode[] nodes,
      final BaseProperty[] properties) {
    return new BaseLabelCollection_MyColl(newName, nodes, properties);
  }

  /**
   * Count and NumLabel are stored under separate keys and each setter writes only its own, so
   * keeping them consistent is up to the caller.
   */
  public int get_Count() {
    return getDWordPropertyValue("Count");
  }
  public void set_Count(final int Count) {
    setDWordProperty("Count", Count);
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
