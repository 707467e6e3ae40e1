/*
 * Exposes a title's drawing options on a parsed node: four border measures, Modified and Visible
 * values, and the title text. Each accessor names one property and delegates to BqyNode, so the
 * values live in the node's property set and a setter's change is seen by any later reader of that
 * node.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TitleDrawOptions_Options extends BqyNode {
  public TitleDrawOptions_Options(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Builds a new node of this class from the arguments only, taking nothing from the receiver.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new TitleDrawOptions_Options(nodeName, subNodes, properties);
  }

  /**
   * The border accessors first look up the double property object by name and then call
   * getDoubleValue or setDoubleValue on it, so a setter updates that property object in place
   * instead of handing a value to a node-level helper.
   */
  public double get_BorderBottom() {
    return getDoubleProperty("BorderBottom").getDoubleValue();
  }

  public void set_BorderBottom(double prop_value) {
    getDoubleProperty("BorderBottom").setDoubleValue(prop_value);
  }

  public double get_BorderLeft() {
    return getDoubleProperty("BorderLeft").getDoubleValue();
  }

  public void set_BorderLeft(double prop_value) {
    getDoubleProperty("BorderLeft").setDoubleValue(prop_value);
  }

  public double get_BorderRight() {
    return getDoubleProperty("BorderRight").getDoubleValue();
  }

  public void set_BorderRight(double prop_value) {
    getDoubleProperty("BorderRight").setDoubleValue(prop_value);
  }

  public double get_BorderTop() {
    return getDoubleProperty("BorderTop").getDoubleValue();
  }

  public void set_BorderTop(double prop_value) {
    getDoubleProperty("BorderTop").setDoubleValue(prop_value);
  }

  /**
   * Modified and Visible use the byte property helpers but exchange the value as an int.
   */
  public int get_Modified() {
    return getBytePropertyValue("Modified");
  }

  public void set_Modified(int prop_value) {
    setByteProperty("Modified", prop_value);
  }

  public String get_Title() {
    return getStringPropertyValue("Title");
  }

  public void set_Title(String prop_value) {
    setStringProperty("Title", prop_value);
  }

  public int get_Visible() {
    return getBytePropertyValue("Visible");
  }

  public void set_Visible(int prop_value) {
    setByteProperty("Visible", prop_value);
  }
}
