/*
 * Exposes a union expression token node as three properties: a query name and a token name held as
 * strings, and a token type held as a DWord. Each property is read and written by name through
 * BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class UnionExp_UnionExpToken extends BqyNode {
  public UnionExp_UnionExpToken(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Builds a new node of this class from the arguments only, taking nothing from the receiver.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new UnionExp_UnionExpToken(nodeName, subNodes, properties);
  }

  public String get_QryName() {
    return getStringPropertyValue("QryName");
  }

  public void set_QryName(String prop_value) {
    setStringProperty("QryName", prop_value);
  }

  public String get_TokenName() {
    return getStringPropertyValue("TokenName");
  }

  public void set_TokenName(String prop_value) {
    setStringProperty("TokenName", prop_value);
  }

  /**
   * The token type is an int code passed through unchanged.
   */
  public int get_TokenType() {
    return getDWordPropertyValue("TokenType");
  }

  public void set_TokenType(int prop_value) {
    setDWordProperty("TokenType", prop_value);
  }
}
