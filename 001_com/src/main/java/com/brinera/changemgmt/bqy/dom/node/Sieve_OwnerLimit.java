/*
 * Gives typed access to an owner-limit sieve node's properties. Most getters and setters pass one
 * literal key to the inherited string, byte or double-word helpers. ActiveValues and AvailValues
 * are different: they are handled as multi-valued string properties. Their get and set calls index
 * the array that getValues returns, and their add calls go through addValue. No fields are
 * declared here, so every call works on the property store inherited from BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Sieve_OwnerLimit extends BqyNode {
  /**
   * Hands every argument to the BqyNode constructor unchanged.
   */
  public Sieve_OwnerLimit(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    super(name, nodes, propertys);
  }

  /**
   * Builds a new Sieve_OwnerLimit from the given parts, so copies made through BqyNode keep this
   * class.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
    return new Sieve_OwnerLimit(name, nodes, propertys);
  }

  /**
   * Indexes the array from getValues directly. The index must be in the range 0 to length minus 1.
   * For example, with three values, index 2 returns the third value and index 3 throws
   * ArrayIndexOutOfBoundsException.
   */
  public String get_ActiveValues(int index) {
    return getStringProperty("ActiveValues").getValues()[index];
  }

  /**
   * Assigns into one slot of the array that getValues returns. It can only replace an existing
   * index, because an array cannot grow through an assignment. An index equal to or above the
   * length throws.
   */
  public void set_ActiveValues(int index, String value) {
    getStringProperty("ActiveValues").getValues()[index] = value;
  }
  /**
   * Goes through addValue on the property instead of through the array, which is the only path in
   * this class that does not need an existing index.
   */
  public void add_ActiveValues(String value) {
    getStringProperty("ActiveValues").addValue(value);
  }

  public int get_ActSource() {
    return getDWordPropertyValue("ActSource");
  }

  public void set_ActSource(int value) {
    setDWordProperty("ActSource", value);
  }

  /**
   * AvailValues is indexed the same way as ActiveValues. An index of 0 on an empty array already
   * throws.
   */
  public String get_AvailValues(int index) {
    return getStringProperty("AvailValues").getValues()[index];
  }

  /**
   * Writes to an existing slot only, under the same bounds rule as set_ActiveValues.
   */
  public void set_AvailValues(int index, String value) {
    getStringProperty("AvailValues").getValues()[index] = value;
  }
  /**
   * Passes the value to addValue, leaving the existing index slots to set_AvailValues.
   */
  public void add_AvailValues(String value) {
    getStringProperty("AvailValues").addValue(value);
  }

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

  /**
   * DecimalDigits is a double-word property that Sieve_L does not expose.
   */
  public int get_DecimalDigits() {
    return getDWordPropertyValue("DecimalDigits");
  }

  public void set_DecimalDigits(int value) {
    setDWordProperty("DecimalDigits", value);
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
   * IsDMSectionLimit is read through the byte helper and widened to the int return type.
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
   * UseDescValues is byte-backed, while DescActiveCount, DescAvailCount and DescUserCount above
   * use the double-word helpers.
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
   * ValueTp closes the list of double-word properties and follows the same single-key get and set
   * pattern.
   */
  public int get_ValueTp() {
    return getDWordPropertyValue("ValueTp");
  }

  public void set_ValueTp(int value) {
    setDWordProperty("ValueTp", value);
  }
}
