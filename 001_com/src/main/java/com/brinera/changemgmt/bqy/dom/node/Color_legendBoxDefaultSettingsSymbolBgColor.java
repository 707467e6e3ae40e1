/*
 * Typed node exposing three int properties, keyed "b", "g" and "r". Each accessor hands its
 * literal key to the inherited DWord property helpers; no value checks or range limits are applied
 * in this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Color_legendBoxDefaultSettingsSymbolBgColor
    extends BqyNode
{
  public Color_legendBoxDefaultSettingsSymbolBgColor(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    super(name, nodes, properties);
  }
  
  /**
   * Returns a new object of this same subclass built from the passed name, children and
   * properties, so creation through an existing instance keeps the exact type.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    return new Color_legendBoxDefaultSettingsSymbolBgColor(name, nodes, properties);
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
