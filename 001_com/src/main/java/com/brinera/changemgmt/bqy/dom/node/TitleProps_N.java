/*
 * Exposes title layout properties of a parsed node: height, width and relative X and Y position as
 * doubles, a justification code, a showTitle value and the title text. Each accessor delegates to
 * BqyNode with a property key that starts lower case, such as heightMm, even though the method
 * names here start upper case.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TitleProps_N extends BqyNode {
  public TitleProps_N(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Builds a new node of this class from the arguments only, taking nothing from the receiver.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new TitleProps_N(nodeName, subNodes, properties);
  }

  /**
   * The size and position values are fetched as long properties yet read and written through their
   * getDoubleValue and setDoubleValue methods, unlike TitleProps_titleProps and
   * TitleProps_subTitleProps, which use getDoubleProperty for the same keys.
   */
  public double get_HeightMm() {
    return getLongProperty("heightMm").getDoubleValue();
  }

  public void set_HeightMm(double prop_value) {
    getLongProperty("heightMm").setDoubleValue(prop_value);
  }

  public int get_Just() {
    return getDWordPropertyValue("just");
  }

  public void set_Just(int prop_value) {
    setDWordProperty("just", prop_value);
  }

  public double get_PosXRel() {
    return getLongProperty("posXRel").getDoubleValue();
  }

  public void set_PosXRel(double prop_value) {
    getLongProperty("posXRel").setDoubleValue(prop_value);
  }

  public double get_PosYRel() {
    return getLongProperty("posYRel").getDoubleValue();
  }

  public void set_PosYRel(double prop_value) {
    getLongProperty("posYRel").setDoubleValue(prop_value);
  }

  public int get_ShowTitle() {
    return getBytePropertyValue("showTitle");
  }

  public void set_ShowTitle(int prop_value) {
    setByteProperty("showTitle", prop_value);
  }

  public String get_Text() {
    return getStringPropertyValue("text");
  }

  public void set_Text(String prop_value) {
    setStringProperty("text", prop_value);
  }

  public double get_WidthMm() {
    return getLongProperty("widthMm").getDoubleValue();
  }

  public void set_WidthMm(double prop_value) {
    getLongProperty("widthMm").setDoubleValue(prop_value);
  }
}
