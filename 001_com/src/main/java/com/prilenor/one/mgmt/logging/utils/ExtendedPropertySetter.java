/*
 * Sets bean properties on a wrapped object by reflection, passing each value unchanged to a
 * single-argument setter. The name-and-value entry point normalizes the name, finds the descriptor
 * through the inherited lookup, and delegates to the descriptor overload. Null values are ignored.
 * A missing property or a failed write is logged as a warning rather than thrown, so one bad
 * property does not stop the others from being set.
 */
package com.prilenor.one.mgmt.logging.utils;

import com.prilenor.one.mgmt.logging.Log;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.apache.log4j.config.PropertySetter;
import org.apache.log4j.config.PropertySetterException;

public class ExtendedPropertySetter extends PropertySetter
{

   static Class extendedPropertySetterClass;

   /**
    * The class reference is null at initialization, so it is loaded by name once and cached before
    * the logger is created.
    */
   private static final Log log = Log.getLog(extendedPropertySetterClass == null ? (extendedPropertySetterClass = loadClass("com.prilenor.one.mgmt.logging.utils.ExtendedPropertySetter")) : extendedPropertySetterClass);

   public ExtendedPropertySetter(Object obj)
	{
		super(obj);
	}


	public void setProperty(String name, Object value) 
	{

	    if (value == null) return;

	    // decapitalize turns "File" into "file" but leaves names whose first two letters are
	    // uppercase, such as "URL", unchanged.
	    name = Introspector.decapitalize(name);
	    PropertyDescriptor prop = getPropertyDescriptor(name);

	    if (prop == null) 
	    {
	      log.warn("No such property [" + name + "] in " + obj.getClass().getName() + ".");
	    } 
	    else 
	    {
	      try 
	      {
	        setProperty(prop, name, value);
	      } 
	      catch (PropertySetterException ex) 
	      {
	        log.warn("Failed to set property [" + name + "] to value \""+ value + "\". ", ex);
	      }
	    }
	  }


	  public void setProperty(PropertyDescriptor prop, String name, Object value) throws PropertySetterException 
	  {

	    Method setter = prop.getWriteMethod();

	    if(setter == null) 
	    {
	      throw new PropertySetterException("No setter for property [" + name + "].");
	    }

	    Class[] paramTypes = setter.getParameterTypes();

	    if(paramTypes.length != 1) 
	    {
	      // Only one-argument setters are accepted, because the value is passed as that single
	      // argument.
	      throw new PropertySetterException("#params for setter != 1");
	    }

	    // The value is passed as is, no conversion is done.
	    log.debug("Setting property [" + name + "] to [" + value + "].");

	    try 
	    {
	      // If the value's type does not match the parameter, invoke throws
	      // IllegalArgumentException, which is wrapped here like any exception raised by the
	      // setter itself.
	      setter.invoke(obj, new Object[] {value});
	    } 
	    catch (Exception ex) 
	    {
	      throw new PropertySetterException(ex);
	    }
	  } // public void setProperty(PropertyDescriptor prop, String name, Object value) throws PropertySetterException 
		
	
	// Private--------------------------------------------------------------------|
		
	static Class loadClass(String className)
	{
		try 
		{
			return Class.forName(className);			
		} 
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	} // static Class loadClass(String className)

} // public class ExtendedPropertySetter extends PropertySetter
