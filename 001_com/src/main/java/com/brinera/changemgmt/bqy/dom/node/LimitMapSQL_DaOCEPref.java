/*
 * Gives typed access to a node's text properties: source database, owner and table names, column
 * value and description, the LimitMapFrom and LimitMapWhere texts, a lookup ID and LookupWhere. It
 * also exposes one Byte flag, IsCustomLookup, as int. Each get_ and set_ pair reads or writes one
 * property by name through BqyNode helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

///////////////////////////////////////////////////////////////////////////////////////////////////
// Definition class for node LimitMapSQL_DaOCEPref
///////////////////////////////////////////////////////////////////////////////////////////////////
public class LimitMapSQL_DaOCEPref extends BqyNode
{
  public LimitMapSQL_DaOCEPref(String name, BaseNode[] children, BaseProperty[] properties)
  {
    super(name, children, properties);
  }

  /**
   * Creates another LimitMapSQL_DaOCEPref from a name, children and properties, so code holding
   * only a BqyNode keeps this subclass.
   */
  public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties)
  {
    return new LimitMapSQL_DaOCEPref(name, children, properties);
  }

  public String get_ColumnDescription()
  {
    return getStringPropertyValue("ColumnDescription");
  }
  
  public void set_ColumnDescription( String value )
  {
    setStringProperty("ColumnDescription", value);
  }
  
  public String get_ColumnValue()
  {
    return getStringPropertyValue("ColumnValue");
  }
  
  public void set_ColumnValue( String value )
  {
    setStringProperty("ColumnValue", value);
  }
  
  /**
   * The only non-text property in this class; the getter widens the stored Byte to int, and the
   * setter hands its int to setByteProperty.
   */
  public int get_IsCustomLookup()
  {
    return getBytePropertyValue("IsCustomLookup");
  }
  
  public void set_IsCustomLookup( int value )
  {
    setByteProperty("IsCustomLookup", value);
  }
  
  /**
   * LimitMapFrom, LimitMapWhere and LookupWhere are stored and returned as plain text; this class
   * never parses or checks them.
   */
  public String get_LimitMapFrom()
  {
    return getStringPropertyValue("LimitMapFrom");
  }
  
  public void set_LimitMapFrom( String value )
  {
    setStringProperty("LimitMapFrom", value);
  }
  
  public String get_LimitMapWhere()
  {
    return getStringPropertyValue("LimitMapWhere");
  }
  
  public void set_LimitMapWhere( String value )
  {
    setStringProperty("LimitMapWhere", value);
  }
  
  public String get_LookupID()
  {
    return getStringPropertyValue("LookupID");
  }
  
  public void set_LookupID( String value )
  {
    setStringProperty("LookupID", value);
  }
  
  public String get_LookupWhere()
  {
    return getStringPropertyValue("LookupWhere");
  }
  
  public void set_LookupWhere( String value )
  {
    setStringProperty("LookupWhere", value);
  }
  
  /**
   * SrcDBName, SrcOwner and SrcTable are independent String properties, so setting one leaves the
   * other two unchanged.
   */
  public String get_SrcDBName()
  {
    return getStringPropertyValue("SrcDBName");
  }
  
  public void set_SrcDBName( String value )
  {
    setStringProperty("SrcDBName", value);
  }
  
  public String get_SrcOwner()
  {
    return getStringPropertyValue("SrcOwner");
  }
  
  public void set_SrcOwner( String value )
  {
    setStringProperty("SrcOwner", value);
  }
  
  public String get_SrcTable()
  {
    return getStringPropertyValue("SrcTable");
  }
  
  public void set_SrcTable( String value )
  {
    setStringProperty("SrcTable", value);
  }
}
