/*
 * Gives typed get_ and set_ access to a node's DataType, Id, KeyFlags and Name properties through
 * BqyNode helpers. DWord and Byte values are carried as int and Name as String.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

///////////////////////////////////////////////////////////////////////////////////////////////////
// Definition class for node Label_Y
///////////////////////////////////////////////////////////////////////////////////////////////////
public class Label_Y extends BqyNode
{
  public Label_Y(String name, BaseNode[] children, BaseProperty[] properties)
  {
    super(name, children, properties);
  }

  /**
   * Creates another Label_Y from a name, children and properties, so the subclass and its
   * accessors are kept when code holding only a BqyNode makes a new node.
   */
  public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties)
  {
    return new Label_Y(name, children, properties);
  }

  public int get_DataType()
  {
    return getDWordPropertyValue("DataType");
  }
  
  public void set_DataType( int value )
  {
    setDWordProperty("DataType", value);
  }
  
  public int get_Id()
  {
    return getDWordPropertyValue("Id");
  }
  
  public void set_Id( int value )
  {
    setDWordProperty("Id", value);
  }
  
  /**
   * KeyFlags is stored as a Byte and widened to int on read; the setter passes its int straight to
   * setByteProperty.
   */
  public int get_KeyFlags()
  {
    return getBytePropertyValue("KeyFlags");
  }
  
  public void set_KeyFlags( int value )
  {
    setByteProperty("KeyFlags", value);
  }
  
  public String get_Name()
  {
    return getStringPropertyValue("Name");
  }
  
  public void set_Name( String value )
  {
    setStringProperty("Name", value);
  }
}
