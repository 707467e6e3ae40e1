/*
 * Typed node holding the int property "NumColumnTabs" and the strings "TabName0" through
 * "TabName3", read and written through BqyNode's DWord and string helpers by key. No accessor
 * changes any other property, so raising the count does not create names, and only indices 0 to 3
 * have accessors at all.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColumnRemarks_MyDaConn
    extends BqyNode
{
  public ColumnRemarks_MyDaConn(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    super(name, nodes, properties);
  }
  
  /**
   * Builds a fresh node of exactly this class from the supplied name, children and properties, so
   * a caller holding any instance can create another of this type.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    return new ColumnRemarks_MyDaConn(name, nodes, properties);
  }
  
  public int get_NumColumnTabs()
  {
    return getDWordPropertyValue("NumColumnTabs");
  }
  
  public void set_NumColumnTabs(int value)
  {
    setDWordProperty("NumColumnTabs", value);
  }
  
  /**
   * Each TabName key is a fixed literal; the getter and setter for one index share only that
   * string, and NumColumnTabs is never consulted.
   */
  public String get_TabName0()
  {
    return getStringPropertyValue("TabName0");
  }
  
  public void set_TabName0(String value)
  {
    setStringProperty("TabName0", value);
  }
  
  public String get_TabName1()
  {
    return getStringPropertyValue("TabName1");
  }
  
  public void set_TabName1(String value)
  {
    setStringProperty("TabName1", value);
  }
  
  public String get_TabName2()
  {
    return getStringPropertyValue("TabName2");
  }
  
  public void set_TabName2(String value)
  {
    setStringProperty("TabName2", value);
  }
  
  public String get_TabName3()
  {
    return getStringPropertyValue("TabName3");
  }
  
  public void set_TabName3(String value)
  {
    setStringProperty("TabName3", value);
  }
}
