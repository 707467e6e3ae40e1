package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * LongProperty holds a long value using an array of longs.
 * The long value can be retrieved using the getLongValue() method.
 */
public class LongProperty extends BaseProperty implements Serializable
{
  // Log object; used for logging error messages.
  private static final Log log = Log.getLog(LongProperty.class);

  // The values (each of type long) associated with this property.
  private long[] values;


  /**
   * Class constructor; initialize with the default (empty) values.
   */
  public LongProperty()
  {
    // Starts with no values. The single-value accessors throw ArrayIndexOutOfBoundsException until
    // addValue has added one.
    values = new long[0];
  }


  /**
   * Class constructor.
   *
   * @param name    the name of the property.
   * @param values  the property values
   */
  public LongProperty(String name, long[] values)
  {
    super(name);
    // The array is kept as given, not copied, so later writes by the caller show through.
    this.values = values;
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
   * Method to returns the first of the (long) property values.
   *
   * @return the image of this object as a long value.
   */
  public long getValue()
  {
    return values[0];
  }


  /**
   * Method to returns the first of the (long) property values.
   *
   * @return the image of this object as a long value.
   */
  public long getLongValue()
  {
    // Gives the same value as getValue and requires at least one value.
    return values[0];
  }


  /**
   * Method to sets the (long) property value.
   *
   * @param longValue the (long) value to set.
   */
  public void setLongValue(long longValue)
  {
    this.values[0] = longValue;
  }


  /**
   * Method to return the name of the method used to retrieve a value
   *
   * @return the method name
   */
  public String getImplementedValueMethod()
  {
    return "LongValue()";
  }


  /**
   * Method to return the array of values.
   *
   * @return the array of (long) values held within this instance.
   */
  public long[] getValues()
  {
    return values;
  }


  /**
   * Method to return the property type (within an enumeration).
   *
   * @return the property type as an int.
   */
  public int getType()
  {
    // This is the same type code as DoubleProperty.
    return 4;
  }


  /**
   * Method to set the (long) property value; used when dealing with
   *'generic' values.
   *
   * @param doubleValue the (long) value to set.
   */
  public void setValue(long doubleValue)
  {
    // Despite the parameter name, the long is stored as-is.
    this.values[0] = doubleValue;
  }


  /**
   * Method to set the (long) property value from a double, truncating it.
   *
   * @param doubleValue the (double) value to set.
   */
  public void setLongValue(double doubleValue)
  {
    // The cast drops the fraction toward zero: 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
    // values beyond the long range give Long.MAX_VALUE or Long.MIN_VALUE.
    this.values[0] = (long)doubleValue;
  }


  /**
   * Method to add properties to the list of property values.
   *
   * @param propertyValue   the (String) value to add to the list of values.
   */
  public void addValue(String propertyValue)
  {
    // Create a new array of longs, one size bigger than the
    // existing array
    long[] newValues = new long[values.length + 1];

    // Copy the existing values into the new array
    System.arraycopy(values, 0, newValues, 0, values.length);

    // Add the element specified within the method call
    newValues[values.length] = Long.parseLong(propertyValue);

    // Set the values array to the updated value
    values = newValues;
  }


  /**
   * Method to return an array of the (double) property values, reading
   * the bits of each long as a double; this matches the getDoubleValues()
   * method in the DoubleProperty class.
   *
   * @return the image of this object as an array of double values.
   */
  public double[] getDoubleValues()
  {
    // Reinterprets the bits rather than converting them, so a stored 1 reads as 4.9E-324, not 1.0.
    double[] doubleValues = new double[this.values.length];
    for (int ii=0; ii<this.values.length; ii++)
      doubleValues[ii] = Double.longBitsToDouble(this.values[ii]);
    return doubleValues;
  }


  /**
   * Method to return a string representation of this (potentially) multi-
   * valued property.  This method is similar to the toString() method,
   * except that it does not return the property name.<p>
   *
   * A single value is returned interned.<p>
   *
   * The returned string representation will take one of the following formats:<br>
   *   single-valued properties: value<br>
   *   multi-valued properties: [value1, value2, ...]<br>
   *
   * @return a string representation of this property.
   */
  public String getToStringValue()
  {
    // Zero values give "[]"; one value gives plain decimal text with no brackets, e.g. "42".
    if (values.length == 1)
      return Long.toString(values[0]).intern();
    else
    {
      String[] longStrings = getValuesAsString();

      StringBuffer buffer = new StringBuffer("[");

      for (int ii=0; ii<longStrings.length; ii++)
      {
        String longString = longStrings[ii];
        if (ii > 0)
          buffer.append(", ");

        buffer.append(longString);
      }

      buffer.append("]");

      return buffer.toString();
    }
  }


 /**
   * Method to return a (hex) string representation of this (potentially)
   * multi-  valued property.  This method is similar to the toString()
   * method, except that it does not return the property name, and formats
   * the value as hex rather than long.<p>
   *
   * A single value is returned upper-case and interned.<p>
   *
   * The returned string representation will take one of the following formats:<br>
   *   single-valued properties: value<br>
   *   multi-valued properties: [value1, value2, ...]<br>
   *
   * @return a string representation of this property.
   */
  public String getHexStringValue()
  {
    // The single value is upper-case, while the list branch keeps the lower-case text of
    // getValuesAsHexString. For example, 255 gives "00000000000000FF" alone but
    // "[00000000000000ff, ...]" in a list.
    if (values.length == 1)
    {
      String hexString = Long.toHexString(values[0]);
      // Long.toHexString drops leading zeros, e.g. 255 gives "ff", so zeros are prepended up to 16
      // characters. Negative values already fill 16 characters in two's complement, e.g. -1 gives
      // "ffffffffffffffff".
      while (hexString.length() < 16)
      {
        hexString = "0" + hexString;
      }

      return hexString.toUpperCase().intern();
    }
    else
    {
      String[] hexStrings = getValuesAsHexString();

      StringBuffer buffer = new StringBuffer("[");

      for (int ii=0; ii<hexStrings.length; ii++)
      {
        String hexString = hexStrings[ii];
        if (ii > 0)
          buffer.append(", ");

        buffer.append(hexString);
      }

      buffer.append("]");

      return buffer.toString();
    }

  }


  /**
   * Method to return this property's values as an array of strings.
   *
   * @return the array of property values converted to strings; an
   * empty array if this property does not have any values.
   */
  public String[] getValuesAsString()
  {
    // Each entry is plain decimal text, interned; an empty property gives an empty array.
    String[] longStrings = new String[this.values.length];

    for (int ii=0; ii<longStrings.length; ii++)
      longStrings[ii] = Long.toString(this.values[ii]).intern();

    return longStrings;
  }


  /**
   * Method to return an array of the (long) property values;
   * formatted as a 16-character hex string, with leading zeroes.
   *
   * @return the image of this object as an array of (hex)
   * strings; an empty array if no values are set.
   */
  public String[] getValuesAsHexString()
  {
    String[] hexStrings = new String[this.values.length];

    for (int ii=0; ii<hexStrings.length; ii++)
    {
      // Long.toHexString() may return fewer than 16 characters, so the
      // string may need to be prefixed with leading zeros
      String hexString = Long.toHexString(this.values[ii]);

      // Add leading zeros, making the string 16 characters long.
      while (hexString.length() < 16)
      {
        hexString = "0" + hexString;
      }

      hexStrings[ii] = hexString;
    }

    return hexStrings;
  }


  /**
   * Returns the values as a (long) array of values.
   *
   * @return an array of values associated with this property.
   */
  public Object getValuesAsObject()
  {
    // Both branches box every value, and the single-value branch gives the same result as the loop
    // would.
    if (values.length == 1)
    {
      Long[] singleValue = new Long[1];
      singleValue[0] = new Long(values[0]);
      return singleValue;
    }
    else
    {
      Long[] longValues = new Long[values.length];
      for (int ii=0; ii<values.length; ii++)
      {
        longValues[ii] = new Long(values[ii]);
      }
      return longValues;
    }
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

    return "LongProperty:" + getName() + ": [" + buffer.toString() + "]";
  }


  /**
   * Method to clone this property.
   *
   * @return the cloned instance of a property.
   */
  public Object cloneProperty()
  {
    // The clone gets its own copy of the array.
    long[] clonedLongs = values.clone();
    LongProperty clonedProperty = new LongProperty(getName(), clonedLongs);
    return clonedProperty;
  }


  /**
   * Method to dump Java code, to get and set a property value.
   *
   * @param out   the output stream.
   */
  public void dumpJavaCodeForGetterAndSetter(PrintStream out)
  {
    String longValueName = getName();
    // The name must be non-empty, and only its first character is lower-cased with Locale.ENGLISH,
    // e.g. "RowCount" gives the parameter "rowCount".
    String setterName = longValueName.substring(0, 1).toLowerCase(Locale.ENGLISH) + longValueName.substring(1);

    out.println("    public long get_" + longValueName + "() {");
    out.println("        return getLongPropertyValue(\"" + longValueName + "\");");
    out.println("    }");
    out.println();
    out.println("    public void set_" + longValueName + "(long " + setterName + ") {");
    out.println("        setLongProperty(\"" + longValueName + "\", " + setterName + ");");
    out.println("    }");
  }

  // Removes the value at the given position from the list
  public void removeItem(int position)
  {
    // Positions at or past the end are logged and leave the array unchanged. For [5, 6, 7] and
    // position 2, the second copy moves nothing, giving [5, 6].
    if (position < values.length)
    {
      long[] temp = new long[this.values.length-1];
      // copy the values from before position into the temp array
      System.arraycopy(values, 0, temp, 0, position);
      // copy the values from after position
      System.arraycopy(values, position+1, temp, position, values.length-position-1);
      // copy values back into properties
      values = temp;
    }
    else
    {
      // log an error
      log.error("Attempt to remove value " + position + " when there are " + values.length + " values");
    }
  }      
}
