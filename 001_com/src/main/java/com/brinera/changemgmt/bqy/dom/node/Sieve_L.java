/*
 * Gives typed access to a sieve node's properties through the string, byte and double-word helpers
 * inherited from BqyNode. Each get and set pair is tied only by its literal key, and no fields are
 * declared here. Unlike Sieve_OwnerLimit, this class reads ActiveValues and UserValues as single
 * strings rather than by index. It also has no DecimalDigits or AvailValues accessors.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Sieve_L extends BqyNode {
  /**
   * Passes the name, child nodes and properties straight to BqyNode; no checks are made here.
   */
  public Sieve_L(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    super(name, nodes, propertys);
  }

  /**
   * Returns a new Sieve_L from the given parts, so code working with BqyNode can build another
   * node of this class.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    return new Sieve_L(name, nodes, propertys);
  }

  /**
   * Reads ActiveValues through getStringPropertyValue as one string, whereas Sieve_OwnerLimit
   * reads the same key one element at a time by index.
   */
  public String get_ActiveValues() {
    return getStringPropertyValue("ActiveValues");
  }

  public void set_ActiveValues(String value) {
    setStringProperty("ActiveValues", value);
  }

  /**
   * ActSource is a double-word property returned as an int.
   */
  public int get_ActSource() {
    return getDWordPropertyValue("ActSource");
  }

  public void set_ActSource(int value) {
    setDWordProperty("ActSource", value);
  }

  /**
   * BoxHeight and BoxWidth are separate double-word keys, so each dimension is set on its own.
   */
  public int get_BoxHeight() {
    return getDWordPropertyValue("BoxHeight");
  }

  public void set_BoxHeight(int value) {
    setDWordProperty("BoxHeight", value);
  }

  public int get_BoxWidth() {
    return getDWordPropertyValue("BoxWidth");
  }

  public void set_BoxWidth(int value) {
    setDWordProperty("BoxWidth", value);
  }

  public String get_ClientStr() {
    return getStringPropertyValue("ClientStr");
  }

  public void set_ClientStr(String value) {
    setStringProperty("ClientStr", value);
  }

  public String get_CorrTableColName() {
    return getStringPropertyValue("CorrTableColName");
  }

  public void set_CorrTableColName(String value) {
    setStringProperty("CorrTableColName", value);
  }

  public String get_CorrTableName() {
    return getStringPropertyValue("CorrTableName");
  }

  public void set_CorrTableName(String value) {
    setStringProperty("CorrTableName", value);
  }

  public int get_DescActiveCount() {
    return getDWordPropertyValue("DescActiveCount");
  }

  public void set_DescActiveCount(int value) {
    setDWordProperty("DescActiveCount", value);
  }

  public int get_DescAvailCount() {
    return getDWordPropertyValue("DescAvailCount");
  }

  public void set_DescAvailCount(int value) {
    setDWordProperty("DescAvailCount", value);
  }

  public int get_DescUserCount() {
    return getDWordPropertyValue("DescUserCount");
  }

  public void set_DescUserCount(int value) {
    setDWordProperty("DescUserCount", value);
  }

  /**
   * EnableQ goes through the double-word helpers, and so do IncludeNullsQ and LoadFromFileQ. The
   * byte-backed ints in this class are IsDMSectionLimit, IsDownloadedLimit and UseDescValues.
   */
  public int get_EnableQ() {
    return getDWordPropertyValue("EnableQ");
  }

  public void set_EnableQ(int value) {
    setDWordProperty("EnableQ", value);
  }

  public String get_FormulaStr() {
    return getStringPropertyValue("FormulaStr");
  }

  public void set_FormulaStr(String value) {
    setStringProperty("FormulaStr", value);
  }

  public int get_Function() {
    return getDWordPropertyValue("Function");
  }

  public void set_Function(int value) {
    setDWordProperty("Function", value);
  }

  public int get_IncludeNullsQ() {
    return getDWordPropertyValue("IncludeNullsQ");
  }

  public void set_IncludeNullsQ(int value) {
    setDWordProperty("IncludeNullsQ", value);
  }

  /**
   * IsDMSectionLimit is read through the byte helper but returned as an int.
   */
  public int get_IsDMSectionLimit() {
    return getBytePropertyValue("IsDMSectionLimit");
  }

  public void set_IsDMSectionLimit(int value) {
    setByteProperty("IsDMSectionLimit", value);
  }

  public int get_IsDownloadedLimit() {
    return getBytePropertyValue("IsDownloadedLimit");
  }

  public void set_IsDownloadedLimit(int value) {
    setByteProperty("IsDownloadedLimit", value);
  }

  public int get_LimitType() {
    return getDWordPropertyValue("LimitType");
  }

  public void set_LimitType(int value) {
    setDWordProperty("LimitType", value);
  }

  public int get_LoadFromFileQ() {
    return getDWordPropertyValue("LoadFromFileQ");
  }

  public void set_LoadFromFileQ(int value) {
    setDWordProperty("LoadFromFileQ", value);
  }

  public String get_Name() {
    return getStringPropertyValue("Name");
  }

  public void set_Name(String value) {
    setStringProperty("Name", value);
  }

  public int get_Not() {
    return getDWordPropertyValue("Not");
  }

  public void set_Not(int value) {
    setDWordProperty("Not", value);
  }

  /**
   * SizeBoxMinHt and SizeBoxMinWd are separate double-word keys, apart from BoxHeight and
   * BoxWidth.
   */
  public int get_SizeBoxMinHt() {
    return getDWordPropertyValue("SizeBoxMinHt");
  }

  public void set_SizeBoxMinHt(int value) {
    setDWordProperty("SizeBoxMinHt", value);
  }

  public int get_SizeBoxMinWd() {
    return getDWordPropertyValue("SizeBoxMinWd");
  }

  public void set_SizeBoxMinWd(int value) {
    setDWordProperty("SizeBoxMinWd", value);
  }

  public String get_SubQueryName() {
    return getStringPropertyValue("SubQueryName");
  }

  public void set_SubQueryName(String value) {
    setStringProperty("SubQueryName", value);
  }

  /**
   * UseDescValues is a byte-backed int, unlike the double-word Desc count properties above.
   */
  public int get_UseDescValues() {
    return getBytePropertyValue("UseDescValues");
  }

  public void set_UseDescValues(int value) {
    setByteProperty("UseDescValues", value);
  }

  public int get_UserValInProgress() {
    return getDWordPropertyValue("UserValInProgress");
  }

  public void set_UserValInProgress(int value) {
    setDWordProperty("UserValInProgress", value);
  }

  /**
   * UserValues is read as a single string through getStringPropertyValue; Sieve_OwnerLimit has no
   * accessor for this key.
   */
  public String get_UserValues() {
    return getStringPropertyValue("UserValues");
  }

  public void set_UserValues(String value) {
    setStringProperty("UserValues", value);
  }

  /**
   * ValueTp is the last double-word property in the class and follows the same get and set
   * pattern.
   */
  public int get_ValueTp() {
    return getDWordPropertyValue("ValueTp");
  }

  public void set_ValueTp(int value) {
    setDWordProperty("ValueTp", value);
  }
}
