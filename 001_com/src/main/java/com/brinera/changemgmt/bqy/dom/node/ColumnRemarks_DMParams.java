/*
 * Node type with one int property, "NumColumnTabs", and four string properties, "TabName0" to
 * "TabName3". Ints go through BqyNode's DWord helpers and strings through its string helpers.
 * Setting one property never changes another, so the count and the names are not kept in step
 * here, and names beyond index 3 have no accessor.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColumnRemarks_DMParams
    extends BqyNode
{
  public ColumnRemarks_DMParams(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    super(name, nodes, properties);
  }
  
  /**
   * Returns a new node of this same subclass built from the given parts, so creation through an
   * existing instance keeps the exact type.
   */
  @Override
  public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties)
  {
    return new ColumnRemarks_DMParams(name, nodes, properties);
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
   * Each TabName accessor reads or writes its own fixed key; nothing here checks the index against
   * NumColumnTabs.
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
