/*
 * Exposes a user spec node: its Name string, its SpecId and Type codes, a NodeIdCount value, and a
 * multi-valued NodeId property accessed by index. The scalar accessors delegate by name to
 * BqyNode, while the NodeId accessors work on the value array of the DWord property object.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class UserSpec_MyUserSpec extends BqyNode {
  public UserSpec_MyUserSpec(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new UserSpec_MyUserSpec(nodeName, subNodes, properties);
  }

  public String get_Name() {
    return getStringPropertyValue("Name");
  }

  public void set_Name(String prop_value) {
    setStringProperty("Name", prop_value);
  }

  /**
   * Indexes straight into the array from getValues, so idx must run from 0 to one less than the
   * array's length or Java throws ArrayIndexOutOfBoundsException.
   */
  public int get_NodeId(int idx) {
    return getDWordProperty("NodeId").getValues()[idx];
  }

  public void set_NodeId(int idx, int prop_value) {
    getDWordProperty("NodeId").getValues()[idx] = prop_value;
  }

  /**
   * Appends through addValue on the property object; NodeIdCount, a separate property, is not
   * touched here.
   */
  public void add_NodeId(int prop_value) {
    getDWordProperty("NodeId").addValue(prop_value);
  }

  public int get_NodeIdCount() {
    return getDWordPropertyValue("NodeIdCount");
  }

  public void set_NodeIdCount(int prop_value) {
    setDWordProperty("NodeIdCount", prop_value);
  }

  public int get_SpecId() {
    return getDWordPropertyValue("SpecId");
  }

  public void set_SpecId(int prop_value) {
    setDWordProperty("SpecId", prop_value);
  }

  public int get_Type() {
    return getDWordPropertyValue("Type");
  }

  public void set_Type(int prop_value) {
    setDWordProperty("Type", prop_value);
  }
}
