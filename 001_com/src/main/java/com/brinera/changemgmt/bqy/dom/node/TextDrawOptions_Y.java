/*
 * Exposes the text drawing settings held in a parsed node: separate red, green and blue channels
 * for a background and a foreground colour, a font name, a point size, a style code and a
 * justification code. Nothing is stored in this class. Each getter and setter pair goes through
 * the inherited BqyNode helpers to the named property in the node's own property set, so a value
 * written by a setter is what a later getter on the same node returns.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TextDrawOptions_Y extends BqyNode {
  public TextDrawOptions_Y(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Creates a new node of this same class from the arguments alone; the receiving instance
   * supplies only its type, not any of its properties or children.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new TextDrawOptions_Y(nodeName, subNodes, properties);
  }

  /**
   * Each colour channel is its own DWord property, so changing a whole colour takes three setter
   * calls, for example set_BgR, set_BgG and set_BgB for the background.
   */
  public int get_BgB() {
    return getDWordPropertyValue("BgB");
  }

  public void set_BgB(int prop_value) {
    setDWordProperty("BgB", prop_value);
  }

  public int get_BgG() {
    return getDWordPropertyValue("BgG");
  }

  public void set_BgG(int prop_value) {
    setDWordProperty("BgG", prop_value);
  }

  public int get_BgR() {
    return getDWordPropertyValue("BgR");
  }

  public void set_BgR(int prop_value) {
    setDWordProperty("BgR", prop_value);
  }

  public int get_FgB() {
    return getDWordPropertyValue("FgB");
  }

  public void set_FgB(int prop_value) {
    setDWordProperty("FgB", prop_value);
  }

  public int get_FgG() {
    return getDWordPropertyValue("FgG");
  }

  public void set_FgG(int prop_value) {
    setDWordProperty("FgG", prop_value);
  }

  public int get_FgR() {
    return getDWordPropertyValue("FgR");
  }

  public void set_FgR(int prop_value) {
    setDWordProperty("FgR", prop_value);
  }

  public String get_FontName() {
    return getStringPropertyValue("FontName");
  }

  public void set_FontName(String prop_value) {
    setStringProperty("FontName", prop_value);
  }

  public int get_FontPoint() {
    return getDWordPropertyValue("FontPoint");
  }

  public void set_FontPoint(int prop_value) {
    setDWordProperty("FontPoint", prop_value);
  }

  public int get_FontStyle() {
    return getDWordPropertyValue("FontStyle");
  }

  public void set_FontStyle(int prop_value) {
    setDWordProperty("FontStyle", prop_value);
  }

  public int get_Just() {
    return getDWordPropertyValue("Just");
  }

  public void set_Just(int prop_value) {
    setDWordProperty("Just", prop_value);
  }
}
