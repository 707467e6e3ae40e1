/*
 * Typed accessor view over a pictures container node of the bqy tree. It adds only a DWord
 * PictureCount property on top of BqyNode's storage, plus a newInstance override that keeps this
 * subtype when copying.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class MyPictures_MyPictures extends BqyNode {


  public MyPictures_MyPictures(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    super(name, subNodes, properties);
  }

  @Override
  public BqyNode newInstance(String name, BaseNode[] subNodes, BaseProperty[] properties) {
    return new MyPictures_MyPictures(name, subNodes, properties);
  }

  public int get_PictureCount() {
    return getDWordPropertyValue("PictureCount");
  }

  public void set_PictureCount(int value) {
    setDWordProperty("PictureCount", value);
  }
}
