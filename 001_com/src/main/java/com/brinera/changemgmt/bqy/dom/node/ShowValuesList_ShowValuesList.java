/*
 * Wraps a node that carries three string properties, CalcValues, UniqueValues and Values. Each is
 * read and written through the string helpers inherited from BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ShowValuesList_ShowValuesList extends BqyNode {
  public ShowValuesList_ShowValuesList(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    super(name, nodes, propertys);
  }

  /**
   * Creates a new node of this class from the given parts, so generic BqyNode code can make copies
   * of the same type.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    return new ShowValuesList_ShowValuesList(name, nodes, propertys);
  }

  public String get_CalcValues() {
    return getStringPropertyValue("CalcValues");
  }

  public void set_CalcValues(String value) {
    setStringProperty("CalcValues", value);
  }

  public String get_UniqueValues() {
    return getStringPropertyValue("UniqueValues");
  }

  public void set_UniqueValues(String value) {
    setStringProperty("UniqueValues", value);
  }

  /**
   * Values has its own key, apart from CalcValues and UniqueValues.
   */
  public String get_Values() {
    return getStringPropertyValue("Values");
  }

  public void set_Values(String value) {
    setStringProperty("Values", value);
  }
}
