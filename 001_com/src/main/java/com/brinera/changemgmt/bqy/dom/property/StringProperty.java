package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * StringProperty holds a string value.
 */
public class StringProperty extends BaseProperty implements Serializable
{
  // Log object; used for logging error messages.
  private static final Log log = Log.getLog(StringProperty.class);

  // The strings associated with this property.
  private String[] values;


  /**
   * Class constructor; initialise with zero-length string array.
   */
  public StringProperty()
  {
    // Initialize the name to null
    super(null);
    // The single-value accessors throw ArrayIndexOutOfBoundsException until a value is added.
    this.values = new String[0];
  }


  /**
   * Class constructor.
   *
   * @param name    the name of the property.
   * @param values  the string values for this property.
   */
  public StringProperty(String name, String[] values)
  {
    super(name);

    // Copy all strings using intern() so that there are no duplicates
    this.values = new String[values.length];
    // The array is copied, so the caller's array is not shared; a null entry throws
    // NullPointerException here.
    for (int ii=0; ii<values.length; ii++)
      this.values[ii] = values[ii].intern();
  }


  /**
   * Method to return the number of values associated with this property.
   *
   * @return the number of values held by this instance.
   */
  public int getValueCount()
  {
    return values.length;
  }


  /**
   * Method to return the first of the string property values.
   *
   * @return the image of this object as a string.
   */
  public String getValue()
  {
    return values[0];
  }


  /**
   * Method to set the string property value.
   *
   * @param stringValue the (String) value to set.
   */
  public void setStringValue(String stringValue)
  {
    // Unlike setValue, this stores the string without interning and keeps null as null.
    values[0] = stringValue;
  }


  /**
   * Method to return the name of the method used to retrieve a value
   *
   * @return the method name
   */
  public String getImplementedValueMethod()
  {
    return "StringValue()";
  }


  /**
   * Method to return the array of string values.
   *
   * @return an array of string values held within this instance.
   */
  public String[] getValues()
  {
    // Returns the live array; writes into it change this property.
    return values;
  }


  /**
   * Method to return the property type (within an enumeration).
   *
   * @return the property type as an int.
   */
  public int getType()
  {
    // This matches case 5 in GenericBqyProperty.toBaseProperty.
    return 5;
  }


  /**
   * Method to set the property value; used when dealing with generic values.
   *
   * @param propertyValue   the (String) value to set.
   */
  public void setValue(String propertyValue)
  {
    if (propertyValue == null)
    {
      // Null becomes the empty string, as in addValue.
      values[0] = "";
    }
    else
    {
      values[0] = propertyValue.intern();
    }
  }


  /**
   * Method to set the property values.
   *
   * @param propertyValues   the (String) values to set.
   */
  public void setValues(String[] propertyValues)
  {
    // The array is stored as given: not copied, not interned, and with any nulls kept.
    values = propertyValues;
  }


  // Removes the value at the given position from the list
  public void removeItem(int position)
  {
    // Positions at or past the end are logged and leave the array unchanged.
    if (position < values.length)
    {
      String[] result = new String[this.values.length-1];
      // copy the values from before position into the temp array
      System.arraycopy(values, 0, result, 0, position);
      // copy the values from after position
      System.arraycopy(values, position+1, result, position, values.length-position-1);
      values = result;
    }
    else
    {
      // log an error
      log.error("Attempt to remove value " + position + " when there are " + values.length + " values");
    }
  }


  /**
   * Method to return the first (and probably only) string value within
   * this property.
   *
   * @return the first string value held within this instance.
   */
  public String getStringValue()
  {
    return values[0];
  }


  /**
   * Method to return a string representation of this (potentially) multi-
   * valued property.  This method is similar to the toString() method,
   * except that it does not return the property name.<p>
   *
   * The returned string representation will take one of the following formats:<br>
   *   single-valued properties: value<br>
   *   multi-valued properties: [value1, value2, ...]<br>
   *
   * @return a string representation of this property.
   */
  public String getToStringValue()
  {
    // One value is returned as-is and may be null; zero values give "[]".
    if (values.length == 1)
      return values[0];
    else
    {
      StringBuffer buffer = new StringBuffer("[");

      for (int ii=0; ii<values.length; ii++)
      {
        String value = values[ii];
        if (ii > 0)
          buffer.append(", ");

        buffer.append(value);
      }

      buffer.append("]");

      return buffer.toString();
    }
  }


  /**
   * Method to add strings to the list of string values.
   *
   * @param propertyValue   the (String) value to add to the list of values.
   */
  public void addValue(String propertyValue)
  {
    // A null value is stored as an empty string
    if (propertyValue == null)
    {
      propertyValue = "";
    }

    // Create a new array of strings, one size bigger than the
    // existing array
    String[] newValues = new String[values.length + 1];

    // Copy the existing values into the new array
    System.arraycopy(values, 0, newValues, 0, values.length);

    // Add the element specified within the method call
    newValues[values.length] = propertyValue.intern();

    // Set the values array to the updated value
    values = newValues;
  }


  /**
   * Returns the values as a string array.
   *
   * @return an array of values associated with this property.
   */
  public String[] getValuesAsString()
  {
    // This is the same live array as getValues, not a copy.
    return values;
  }


  /**
   * Returns the values as a string array.
   *
   * @return an array of values associated with this property.
   */
  public Object getValuesAsObject()
  {
    return values;
  }


  /**
   * Returns the property as a string, for debugging purposes.
   *
   * @return the property, as a string, for debugging purposes.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();

    for (int ii=0; ii<values.length; ii++)
    {
      if (ii > 0)
        buffer.append(", ");

      buffer.append(values[ii]);
    }

    return "StringProperty:" + getName() + ": [" + buffer.toString() + "]";
  }


  /**
   * Method to clone this property.
   *
   * @return the cloned instance of a property.
   */
  public Object cloneProperty()
  {
    // The StringProperty constructor copies again and interns each entry, so the clone shares
    // nothing with this array.
    String[] clonedStrings = values.clone();
    StringProperty clonedProperty = new StringProperty(getName(), clonedStrings);
    return clonedProperty;
  }


  /**
   * Method to dump Java code, to get and set a property value.
   *
   * @param out   the output stream.
   */
  public void dumpJavaCodeForGetterAndSetter(PrintStream out)
  {
    String stringValueName = getName();
    // The name must be non-empty; e.g. "Title" gives get_Title, set_Title and the parameter
    // "title".
    String setterName = stringValueName.substring(0, 1).toLowerCase(Locale.ENGLISH) + stringValueName.substring(1);

    out.println("    public String get_" + stringValueName + "() {");
    out.println("        return getStringPropertyValue(\"" + stringValueName + "\");");
    out.println("    }");
    out.println();
    out.println("    public void set_" + stringValueName + "(String " + setterName + ") {");
    out.println("        setStringProperty(\"" + stringValueName + "\", " + setterName + ");");
    out.println("    }");
  }
}
