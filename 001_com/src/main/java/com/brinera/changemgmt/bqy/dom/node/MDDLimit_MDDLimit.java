/*
 * Typed accessor view over one node of the bqy document tree, holding drill-down limit settings.
 * Each get_/set_ pair reads or writes one named property through the BqyNode helper for that
 * property's storage width: string, byte or DWord. The node's name, children and properties come
 * entirely from the caller, through the base constructor or newInstance, and the class adds no
 * state of its own.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class MDDLimit_MDDLimit extends BqyNode {

  /**
   * Passes name, children and properties straight to BqyNode; no defaults are filled in here.
   */
  public MDDLimit_MDDLimit(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    super(name, subNodes, properties);
  }

  /**
   * Factory override so that code holding only a BqyNode can build a fresh node of this same
   * concrete class, keeping the subtype and its typed accessors.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    return new MDDLimit_MDDLimit(name, subNodes, properties);
  }

  public String get_DrillDownLevelName() {
    return getStringPropertyValue("DrillDownLevelName");
  }

  public void set_DrillDownLevelName(String value) {
    setStringProperty("DrillDownLevelName", value);
  }

  /**
   * The flag-like properties here use the byte helpers, while LimitType and the counts below use
   * DWord ones. A setter must use the same width as its getter for the stored property to
   * round-trip, and byte values come back widened to int.
   */
  public int get_DrillDownLimitUsed() {
    return getBytePropertyValue("DrillDownLimitUsed");
  }

  public void set_DrillDownLimitUsed(int value) {
    setByteProperty("DrillDownLimitUsed", value);
  }

  public String get_DrillDownUniqueLevelName() {
    return getStringPropertyValue("DrillDownUniqueLevelName");
  }

  public void set_DrillDownUniqueLevelName(String value) {
    setStringProperty("DrillDownUniqueLevelName", value);
  }

  public int get_IsLimitIgnored() {
    return getBytePropertyValue("IsLimitIgnored");
  }

  public void set_IsLimitIgnored(int value) {
    setByteProperty("IsLimitIgnored", value);
  }

  public int get_IsLimitMeasure() {
    return getBytePropertyValue("IsLimitMeasure");
  }

  public void set_IsLimitMeasure(int value) {
    setByteProperty("IsLimitMeasure", value);
  }

  public int get_IsVariableLimit() {
    return getBytePropertyValue("IsVariableLimit");
  }

  public void set_IsVariableLimit(int value) {
    setByteProperty("IsVariableLimit", value);
  }

  public String get_LastDataOp() {
    return getStringPropertyValue("LastDataOp");
  }

  public void set_LastDataOp(String value) {
    setStringProperty("LastDataOp", value);
  }

  public String get_LastOpType() {
    return getStringPropertyValue("LastOpType");
  }

  public void set_LastOpType(String value) {
    setStringProperty("LastOpType", value);
  }

  public String get_LimitName() {
    return getStringPropertyValue("LimitName");
  }

  public void set_LimitName(String value) {
    setStringProperty("LimitName", value);
  }

  public int get_LimitType() {
    return getDWordPropertyValue("LimitType");
  }

  public void set_LimitType(int value) {
    setDWordProperty("LimitType", value);
  }

  public int get_LimitValuesCount() {
    return getDWordPropertyValue("LimitValuesCount");
  }

  public void set_LimitValuesCount(int value) {
    setDWordProperty("LimitValuesCount", value);
  }

  public int get_ShowValuesCount() {
    return getDWordPropertyValue("ShowValuesCount");
  }

  public void set_ShowValuesCount(int value) {
    setDWordProperty("ShowValuesCount", value);
  }

  public int get_UDACount() {
    return getDWordPropertyValue("UDACount");
  }

  public void set_UDACount(int value) {
    setDWordProperty("UDACount", value);
  }
}
