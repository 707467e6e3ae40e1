/*
 * Node type exposing three int properties under the keys "b", "g" and "r". Each accessor passes
 * its literal key to BqyNode's DWord property methods, which do the actual storage.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Color_labelBackColor
    extends BqyNode
{
  public Color_labelBackColor(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    super(name, nodes, properties);
  }
  
  /**
   * Returns a new instance of this exact subclass rather than a plain BqyNode, so factory-style
   * creation keeps the concrete type.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    return new Color_labelBackColor(name, nodes, properties);
  }
  
  public int get_b()
  {
    return getDWordPropertyValue("b");
  }
  
  public void set_b(int value)
  {
    setDWordProperty("b", value);
  }
  
  public int get_g()
  {
    return getDWordPropertyValue("g");
  }
  
  public void set_g(int value)
  {
    setDWordProperty("g", value);
  }
  
  public int get_r()
  {
    return getDWordPropertyValue("r");
  }
  
  public void set_r(int value)
  {
    setDWordProperty("r", value);
  }
}
