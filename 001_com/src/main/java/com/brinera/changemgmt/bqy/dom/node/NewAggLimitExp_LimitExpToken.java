/*
 * Typed accessor view over one token of an aggregate limit expression in the bqy tree, giving
 * named access to its table, limit and column names, its SQL text and its flags. Each property is
 * read and written through the BqyNode helper matching its width, and newInstance lets copying
 * through the base type rebuild this same subtype.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class NewAggLimitExp_LimitExpToken extends BqyNode {

  public NewAggLimitExp_LimitExpToken(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    super(name, subNodes, properties);
  }

  @Override
  public BqyNode newInstance(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    return new NewAggLimitExp_LimitExpToken(name, subNodes, properties);
  }

  /**
   * Enabled, Selected and Variable are Word-wide and use the Word helpers, while LimitedObjectType
   * and TokenType use DWord ones.
   */
  public int get_Enabled() {
    return getWordPropertyValue("Enabled");
  }

  public void set_Enabled(int value) {
    setWordProperty("Enabled", value);
  }

  public int get_LimitedObjectType() {
    return getDWordPropertyValue("LimitedObjectType");
  }

  public void set_LimitedObjectType(int value) {
    setDWordProperty("LimitedObjectType", value);
  }

  public String get_LimitName() {
    return getStringPropertyValue("LimitName");
  }

  public void set_LimitName(String value) {
    setStringProperty("LimitName", value);
  }

  public String get_NewLimitQryColName() {
    return getStringPropertyValue("NewLimitQryColName");
  }

  public void set_NewLimitQryColName(String value) {
    setStringProperty("NewLimitQryColName", value);
  }

  public int get_Selected() {
    return getWordPropertyValue("Selected");
  }

  public void set_Selected(int value) {
    setWordProperty("Selected", value);
  }

  public String get_TableName() {
    return getStringPropertyValue("TableName");
  }

  public void set_TableName(String value) {
    setStringProperty("TableName", value);
  }

  public String get_TokenName() {
    return getStringPropertyValue("TokenName");
  }

  public void set_TokenName(String value) {
    setStringProperty("TokenName", value);
  }

  /**
   * The token's SQL fragment is stored as one string property. This class does not trim or rewrite
   * it, unlike NewLimitExp_LimitExpToken, which offers getCleanTokenSql.
   */
  public String get_TokenSQL() {
    return getStringPropertyValue("TokenSQL");
  }

  public void set_TokenSQL(String value) {
    setStringProperty("TokenSQL", value);
  }

  public int get_TokenType() {
    return getDWordPropertyValue("TokenType");
  }

  public void set_TokenType(int value) {
    setDWordProperty("TokenType", value);
  }

  public int get_Variable() {
    return getWordPropertyValue("Variable");
  }

  public void set_Variable(int value) {
    setWordProperty("Variable", value);
  }
}
