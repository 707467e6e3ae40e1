/*
 * Pairs a property name with a public method found by reflection, both exposed through getters and
 * setters. If the lookup fails, the error is logged and both fields stay null, as with the
 * no-argument constructor.
 */
package com.brinera.changemgmt.transformer.service.impl;

import com.prilenor.one.mgmt.logging.Log;

import java.lang.reflect.Method;

public class SystemProperty
{
  private Method   setMethod;
  private String  propertyName;
  private static Log log = Log.getLog(SystemProperty.class);
  
  public SystemProperty()
  {
  }
  
  public SystemProperty(
    Class   theClass, 
    String  theMethodName, 
    Class[] theParms,
    String  thePropertyName)
  {
    try
    {
      // getMethod finds only public methods, inherited ones included, whose parameter types match
      // theParms exactly.
      setMethod = theClass.getMethod(theMethodName, theParms);
      propertyName = thePropertyName;
    }
    catch (NoSuchMethodException e)
    {
      log.error("*********************** Cannot create SystemProperty: "+ e.toString());
    }

  }
  
  public Method getSetMethod()
  {
    return setMethod;
  }
  
  public void setSetMethod(Method theMethod)
  {
    setMethod = theMethod;
  }
  
  public String getPropertyName()
  {
    return propertyName;
  }
  
  public void setPropertyName(String theProperty)
  {
    propertyName = theProperty;
  }
  

}
