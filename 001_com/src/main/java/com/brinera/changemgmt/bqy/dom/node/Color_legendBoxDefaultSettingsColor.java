/*
 * Node type with int accessors for the properties "b", "g" and "r", all delegated to BqyNode's
 * DWord get and set methods. A key misspelled in either method of a pair would split it from its
 * partner.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Color_legendBoxDefaultSettingsColor
    extends BqyNode
{
  public Color_legendBoxDefaultSettingsColor(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    super(name, nodes, properties);
  }
  
  /**
   * Constructs a new node of this concrete class from the given arguments, keeping the subclass
   * type for callers that only hold a BqyNode.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    return new Color_legendBoxDefaultSettingsColor(name, nodes, properties);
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
