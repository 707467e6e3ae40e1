/*
 * Exposes a web document info node's url string property through a getter and setter that delegate
 * by name to BqyNode's string helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class WebDocInfo_BasicInfo extends BqyNode {
  public WebDocInfo_BasicInfo(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    super(nodeName, subNodes, properties);
  }

  /**
   * Builds a new node of this class from the arguments only, taking nothing from the receiver.
   */
  public BqyNode newInstance(String nodeName, BaseNode[] subNodes,
      BaseProperty[] properties) {
    return new WebDocInfo_BasicInfo(nodeName, subNodes, properties);
  }

  public String get_url() {
    return getStringPropertyValue("url");
  }

  public void set_url(String prop_value) {
    setStringProperty("url", prop_value);
  }
}
