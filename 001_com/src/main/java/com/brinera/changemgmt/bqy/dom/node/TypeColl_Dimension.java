/*
 * Exposes four DWord properties of a parsed dimension node, Count, DataTp, MaxId and NullCount, as
 * int getter and setter pairs that delegate by name to BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TypeColl_Dimension extends BqyNode {
  public TypeColl_Dimension(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Builds a new node of this class from the arguments only, taking nothing from the receiver.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new TypeColl_Dimension(nodeName, subNodes, properties);
  }

  /**
   * Each setter writes only its own property; for example, set_Count does not change NullCount or
   * MaxId, so callers that need these values to agree have to set each one.
   */
  public int get_Count() {
    return getDWordPropertyValue("Count");
  }

  public void set_Count(int prop_value) {
    setDWordProperty("Count", prop_value);
  }

  public int get_DataTp() {
    return getDWordPropertyValue("DataTp");
  }

  public void set_DataTp(int prop_value) {
    setDWordProperty("DataTp", prop_value);
  }

  public int get_MaxId() {
    return getDWordPropertyValue("MaxId");
  }

  public void set_MaxId(int prop_value) {
    setDWordProperty("MaxId", prop_value);
  }

  public int get_NullCount() {
    return getDWordPropertyValue("NullCount");
  }

  public void set_NullCount(int prop_value) {
    setDWordProperty("NullCount", prop_value);
  }
}
