/*
 * Gives typed get and set access to a box section's named properties. Each pair passes a literal
 * key to the string, byte or double-word helpers inherited through Section_MySection. No fields
 * are declared here, so all state lives in the inherited property store. The key string is the
 * only link between a getter and its setter, so both must spell it the same way.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Section_MySection_BoxSection extends Section_MySection {
  /**
   * Hands the name, child nodes and properties to the parent constructor unchanged; nothing is
   * checked or copied here.
   */
  public Section_MySection_BoxSection(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    super(name, nodes, propertys);
  }

  /**
   * Builds a new BoxSection from the given parts, so code holding only a BqyNode reference can
   * still create another node of this exact class.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    return new Section_MySection_BoxSection(name, nodes, propertys);
  }

  public String get_BoxName() {
    return getStringPropertyValue("BoxName");
  }

  public void set_BoxName(String value) {
    setStringProperty("BoxName", value);
  }

  /**
   * Echo is read and written through the byte helpers but is typed int in Java, as are
   * KeepTogether, KeepWithNext, TabOrder and Visible; every other int accessor in this class uses
   * the double-word helpers.
   */
  public int get_Echo() {
    return getBytePropertyValue("Echo");
  }

  public void set_Echo(int value) {
    setByteProperty("Echo", value);
  }

  public int get_ItemCount() {
    return getDWordPropertyValue("ItemCount");
  }

  public void set_ItemCount(int value) {
    setDWordProperty("ItemCount", value);
  }

  public int get_KeepTogether() {
    return getBytePropertyValue("KeepTogether");
  }

  public void set_KeepTogether(int value) {
    setByteProperty("KeepTogether", value);
  }

  public int get_KeepWithNext() {
    return getBytePropertyValue("KeepWithNext");
  }

  public void set_KeepWithNext(int value) {
    setByteProperty("KeepWithNext", value);
  }

  /**
   * The margin and size values are kept as separate double-word keys for each axis (MarginPX and
   * MarginPY, SizePX and SizePY), so a caller must set each axis with its own call.
   */
  public int get_MarginPX() {
    return getDWordPropertyValue("MarginPX");
  }

  public void set_MarginPX(int value) {
    setDWordProperty("MarginPX", value);
  }

  public int get_MarginPY() {
    return getDWordPropertyValue("MarginPY");
  }

  public void set_MarginPY(int value) {
    setDWordProperty("MarginPY", value);
  }

  /**
   * Reads the property keyed "Name" through the string helper; the constructor's name argument
   * goes to the parent by a separate path.
   */
  public String get_Name() {
    return getStringPropertyValue("Name");
  }

  public void set_Name(String value) {
    setStringProperty("Name", value);
  }

  public int get_PageBreakType() {
    return getDWordPropertyValue("PageBreakType");
  }

  public void set_PageBreakType(int value) {
    setDWordProperty("PageBreakType", value);
  }

  public String get_RuntimeClassName() {
    return getStringPropertyValue("RuntimeClassName");
  }

  public void set_RuntimeClassName(String value) {
    setStringProperty("RuntimeClassName", value);
  }

  public String get_ScriptName() {
    return getStringPropertyValue("ScriptName");
  }

  public void set_ScriptName(String value) {
    setStringProperty("ScriptName", value);
  }

  public int get_SizePX() {
    return getDWordPropertyValue("SizePX");
  }

  public void set_SizePX(int value) {
    setDWordProperty("SizePX", value);
  }

  public int get_SizePY() {
    return getDWordPropertyValue("SizePY");
  }

  public void set_SizePY(int value) {
    setDWordProperty("SizePY", value);
  }

  /**
   * TabItemCount is its own double-word key, apart from ItemCount above.
   */
  public int get_TabItemCount() {
    return getDWordPropertyValue("TabItemCount");
  }

  public void set_TabItemCount(int value) {
    setDWordProperty("TabItemCount", value);
  }

  public int get_TabOrder() {
    return getBytePropertyValue("TabOrder");
  }

  public void set_TabOrder(int value) {
    setByteProperty("TabOrder", value);
  }

  public int get_Visible() {
    return getBytePropertyValue("Visible");
  }

  public void set_Visible(int value) {
    setByteProperty("Visible", value);
  }
}
