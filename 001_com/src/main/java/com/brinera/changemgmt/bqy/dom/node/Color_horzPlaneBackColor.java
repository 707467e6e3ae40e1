/*
 * Typed node holding three int properties keyed "b", "g" and "r", each reached through BqyNode's
 * DWord helpers by that exact key string. A getter and its setter agree only through the literal
 * key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Color_horzPlaneBackColor
    extends BqyNode
{
  public Color_horzPlaneBackColor(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    super(name, nodes, properties);
  }
  
  /**
   * Builds a fresh node of this same class from the given parts, so code holding any instance can
   * create another of exactly this type.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    return new Color_horzPlaneBackColor(name, nodes, properties);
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
