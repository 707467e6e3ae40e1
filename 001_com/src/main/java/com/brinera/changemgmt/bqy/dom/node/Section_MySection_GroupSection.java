/*
 * Exposes a group section's properties as typed get and set pairs over the property store
 * inherited through Section_MySection. Each pair uses one literal key with the matching string,
 * byte or double-word helper, and the class adds no fields of its own.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Section_MySection_GroupSection extends Section_MySection {
  /**
   * Forwards every argument to the parent constructor unchanged.
   */
  public Section_MySection_GroupSection(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    super(name, nodes, propertys);
  }

  /**
   * Returns a fresh GroupSection built from the given parts, so copies keep this concrete class.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    return new Section_MySection_GroupSection(name, nodes, propertys);
  }

  public String get_DocCompName() {
    return getStringPropertyValue("DocCompName");
  }

  public void set_DocCompName(String value) {
    setStringProperty("DocCompName", value);
  }

  /**
   * IsExternal goes through the byte helpers, although the Java type is int.
   */
  public int get_IsExternal() {
    return getBytePropertyValue("IsExternal");
  }

  public void set_IsExternal(int value) {
    setByteProperty("IsExternal", value);
  }

  public String get_Name() {
    return getStringPropertyValue("Name");
  }

  public void set_Name(String value) {
    setStringProperty("Name", value);
  }

  public String get_REName() {
    return getStringPropertyValue("REName");
  }

  public void set_REName(String value) {
    setStringProperty("REName", value);
  }

  public String get_RuntimeClassName() {
    return getStringPropertyValue("RuntimeClassName");
  }

  public void set_RuntimeClassName(String value) {
    setStringProperty("RuntimeClassName", value);
  }

  /**
   * SCount goes through the double-word helpers and is returned as a plain int.
   */
  public int get_SCount() {
    return getDWordPropertyValue("SCount");
  }

  public void set_SCount(int value) {
    setDWordProperty("SCount", value);
  }
}
