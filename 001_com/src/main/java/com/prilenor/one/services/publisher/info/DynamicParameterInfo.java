/*
 * Holds a named array of string values for a dynamic parameter, either set directly or copied from
 * a transformer DynamicParameter; the no-argument constructor leaves both the name and the values
 * null.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.DynamicParameter;

import java.util.ArrayList;

public class DynamicParameterInfo implements DynamicParameter
{
  private String[] m_values = null;
  private String m_name = null;

  public DynamicParameterInfo()
  {
    // Do nothing
  }
  
  public DynamicParameterInfo(
      com.garsaza.transformer.DynamicParameter dynamicParameter)
  {
    m_name = dynamicParameter.getName();
    
    ArrayList list = new ArrayList();
    // Copies the elements in index order into a new String array; an empty source gives a
    // zero-length array, and a non-String element makes toArray throw ArrayStoreException.
    for (int i = 0; i < dynamicParameter.size(); i++)
    {
      list.add(dynamicParameter.elementAt(i));
    }
    m_values = (String[]) list.toArray(new String[list.size()]);
  }
  
  public void setValues(String[] value)
  {
    // Stores the given array itself, so later changes to it by the caller show through getValues.
    m_values = value;
  }
  
  public String[] getValues()
  {
    return m_values;
  }

  public void setName(String value) 
  {
    m_name = value;
  }
  
  public String getName()
  {
    return m_name;
  }

}
