/*
 * Node subclass offering int getters and setters for properties "b", "g" and "r". All of them
 * forward to BqyNode's DWord helpers, and values pass through unchanged, with no bounds checks in
 * this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Color_legendBoxDefaultSettingsSymbolFgColor
    extends BqyNode
{
  public Color_legendBoxDefaultSettingsSymbolFgColor(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    super(name, nodes, properties);
  }
  
  /**
   * Builds another node of exactly this class from fresh arguments, letting code that holds one
   * instance create siblings of the same type.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    return new Color_legendBoxDefaultSettingsSymbolFgColor(name, nodes, properties);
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
