/*
 * Typed accessor view over a markup node of the bqy document tree, exposing font, size,
 * justification, text and type settings as named properties. Each getter and setter delegates to
 * BqyNode's string or DWord property helpers under the same key, and the class keeps no fields of
 * its own.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Markup_MyMarkup extends BqyNode {


  public Markup_MyMarkup(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    super(name, subNodes, properties);
  }

  /**
   * Returns a new Markup_MyMarkup so that copies made through the base type keep this subtype.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    return new Markup_MyMarkup(name, subNodes, properties);
  }

  public String get_FontName() {
    return getStringPropertyValue("FontName");
  }

  public void set_FontName(String value) {
    setStringProperty("FontName", value);
  }

  /**
   * Every numeric setting here, including FontPoints and FontStyle, is DWord-wide and handled as
   * an int.
   */
  public int get_FontPoints() {
    return getDWordPropertyValue("FontPoints");
  }

  public void set_FontPoints(int value) {
    setDWordProperty("FontPoints", value);
  }

  public int get_FontStyle() {
    return getDWordPropertyValue("FontStyle");
  }

  public void set_FontStyle(int value) {
    setDWordProperty("FontStyle", value);
  }

  public int get_Height() {
    return getDWordPropertyValue("Height");
  }

  public void set_Height(int value) {
    setDWordProperty("Height", value);
  }

  public int get_Just() {
    return getDWordPropertyValue("Just");
  }

  public void set_Just(int value) {
    setDWordProperty("Just", value);
  }

  public String get_Text() {
    return getStringPropertyValue("Text");
  }

  public void set_Text(String value) {
    setStringProperty("Text", value);
  }

  public int get_Type() {
    return getDWordPropertyValue("Type");
  }

  public void set_Type(int value) {
    setDWordProperty("Type", value);
  }
}
