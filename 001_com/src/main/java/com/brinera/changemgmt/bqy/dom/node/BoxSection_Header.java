/*
 * Mirrors the footer node's property set for the header section: fifteen properties, each reached
 * by a get and set pair keyed by name. BoxName, Name and ScriptName are strings; Echo,
 * KeepTogether, KeepWithNext, TabOrder and Visible are byte properties surfaced as int; ItemCount,
 * MarginPX, MarginPY, PageBreakType, SizePX, SizePY and TabItemCount are DWords. No state is held
 * beyond what BqyNode stores.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BoxSection_Header extends BqyNode {

  public BoxSection_Header(final String name, final BaseNode[] children,
      final BaseProperty[] properties) {
    super(name, children, properties);
  }

  /**
   * Rebuilds a BoxSection_Header, not a footer, from the supplied parts, so copies keep the header
   * type even though the accessors match BoxSection_Footer.
   */
  @Override
  public BqyNode newInstance(final String newName, final BaseNode[] nodes,
      final BaseProperty[] properties) {
    return new BoxSection_Header(newName, nodes, properties);
  }

  /**
   * BoxName and Name are distinct string keys; writing one does not change the other.
   */
  public String get_BoxName() {
    return getStringPropertyValue("BoxName");
  }
  public void set_BoxName(final String BoxName) {
    setStringProperty("BoxName", BoxName);
  }

  public int get_Echo() {
    return getBytePropertyValue("Echo");
  }
  public void set_Echo(final int Echo) {
    setByteProperty("Echo", Echo);
  }

  public int get_ItemCount() {
    return getDWordPropertyValue("ItemCount");
  }
  public void set_ItemCount(final int ItemCount) {
    setDWordProperty("ItemCount", ItemCount);
  }

  /**
   * KeepTogether and KeepWithNext are byte properties; the int argument is forwarded unchecked, so
   * values outside byte range are left to setByteProperty.
   */
  public int get_KeepTogether() {
    return getBytePropertyValue("KeepTogether");
  }
  public void set_KeepTogether(final int KeepTogether) {
    setByteProperty("KeepTogether", KeepTogether);
  }

  public int get_KeepWithNext() {
    return getBytePropertyValue("KeepWithNext");
  }
  public void set_KeepWithNext(final int KeepWithNext) {
    setByteProperty("KeepWithNext", KeepWithNext);
  }

  public int get_MarginPX() {
    return getDWordPropertyValue("MarginPX");
  }
  public void set_MarginPX(final int MarginPX) {
    setDWordProperty("MarginPX", MarginPX);
  }

  public int get_MarginPY() {
    return getDWordPropertyValue("MarginPY");
  }
  public void set_MarginPY(final int MarginPY) {
    setDWordProperty("MarginPY", MarginPY);
  }

  public String get_Name() {
    return getStringPropertyValue("Name");
  }
  public void set_Name(final String Name) {
    setStringProperty("Name", Name);
  }

  public int get_PageBreakType() {
    return getDWordPropertyValue("PageBreakType");
  }
  public void set_PageBreakType(final int PageBreakType) {
    setDWordProperty("PageBreakType", PageBreakType);
  }

  public String get_ScriptName() {
    return getStringPropertyValue("ScriptName");
  }
  public void set_ScriptName(final String ScriptName) {
    setStringProperty("ScriptName", ScriptName);
  }

  /**
   * SizePX and SizePY are written independently as DWords, so a change to one leaves the other
   * unchanged.
   */
  public int get_SizePX() {
    return getDWordPropertyValue("SizePX");
  }
  public void set_SizePX(final int SizePX) {
    setDWordProperty("SizePX", SizePX);
  }

  public int get_SizePY() {
    return getDWordPropertyValue("SizePY");
  }
  public void set_SizePY(final int SizePY) {
    setDWordProperty("SizePY", SizePY);
  }

  public int get_TabItemCount() {
    return getDWordPropertyValue("TabItemCount");
  }
  public void set_TabItemCount(final int TabItemCount) {
    setDWordProperty("TabItemCount", TabItemCount);
  }

  /**
   * TabOrder is a byte here, while TabItemCount above is a DWord.
   */
  public int get_TabOrder() {
    return getBytePropertyValue("TabOrder");
  }
  public void set_TabOrder(final int TabOrder) {
    setByteProperty("TabOrder", TabOrder);
  }

  public int get_Visible() {
    return getBytePropertyValue("Visible");
  }
  public void set_Visible(final int Visible) {
    setByteProperty("Visible", Visible);
  }

}
