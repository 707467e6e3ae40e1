/*
 * Exposes a threshold formatting node's settings as typed accessors: an Enable value held as a
 * byte property, plus a font name, two point measures and a font style code. Each accessor reads
 * or writes one named property through the inherited BqyNode helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ThreshFmt_ThreshFmt extends BqyNode {
  public ThreshFmt_ThreshFmt(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Returns a new node of this class built solely from the given name, children and properties.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new ThreshFmt_ThreshFmt(nodeName, subNodes, properties);
  }

  /**
   * Enable is stored through the byte property helpers but passed in and out as an int.
   */
  public int get_Enable() {
    return getBytePropertyValue("Enable");
  }

  public void set_Enable(int prop_value) {
    setByteProperty("Enable", prop_value);
  }

  public String get_FontFontName() {
    return getStringPropertyValue("FontFontName");
  }

  public void set_FontFontName(String prop_value) {
    setStringProperty("FontFontName", prop_value);
  }

  public int get_FontFontPointsPX() {
    return getDWordPropertyValue("FontFontPointsPX");
  }

  public void set_FontFontPointsPX(int prop_value) {
    setDWordProperty("FontFontPointsPX", prop_value);
  }

  /**
   * The X and Y point values are independent DWord properties, so setting one leaves the other as
   * it was.
   */
  public int get_FontFontPointsPY() {
    return getDWordPropertyValue("FontFontPointsPY");
  }

  public void set_FontFontPointsPY(int prop_value) {
    setDWordProperty("FontFontPointsPY", prop_value);
  }

  public int get_FontFontStyle() {
    return getDWordPropertyValue("FontFontStyle");
  }

  public void set_FontFontStyle(int prop_value) {
    setDWordProperty("FontFontStyle", prop_value);
  }
}
