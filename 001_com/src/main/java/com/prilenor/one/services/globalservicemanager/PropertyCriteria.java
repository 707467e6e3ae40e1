/*
 * Holds one search criterion made of a Property, a PropertyValue and a PropertyCriteriaSearchType,
 * with getters, setters and a text dump. A fresh criterion starts as SubsetSearch with no property
 * or value.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyValue;

public class PropertyCriteria
{
  private PropertyCriteriaSearchType searchtype = null;
  private Property properties = null;
  private PropertyValue propertyVal = null;
  
  public PropertyCriteria()
  {
    searchtype = PropertyCriteriaSearchType.SubsetSearch;
  }
    
  public PropertyCriteria(PropertyCriteria original)
  {
    // Copies references only, so a change inside the shared Property or PropertyValue shows in
    // both criteria.
    properties = original.properties;
    propertyVal = original.propertyVal; 
    searchtype = original.searchtype;      
  }

  
  public Property getProperty()
  {
    return properties;
  }
    
  public PropertyValue getPropertyVal()
  {
    return propertyVal;
  }
    
  public PropertyCriteriaSearchType getSearchType()
  {
    return searchtype;
  }
  
  public void setProperty(Property p)
  {
    properties = p;
  }
    
  public void setPropertyVal(PropertyValue pv)
  {
    propertyVal = pv;
  }
    
  public void setSearchType(PropertyCriteriaSearchType type)
  {
    searchtype = type;
  }
  
  public String toString()
  {
    // Writes a header line, then appends only the non-null parts. The property and value text are
    // added without separating newlines.
    StringBuffer text = new StringBuffer();
    text.append("PropertyCriteria: \n");

    if( searchtype != null )
      text.append("searchtype = " + searchtype.toString() + "\n");

    if( properties != null )
      text.append( properties.toString() );

    if( propertyVal != null )
      text.append( propertyVal.toString() );
    
    return text.toString();
  }
  
}
