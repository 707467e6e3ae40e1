package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * DoubleProperty holds a double-precision value using an array of longs.
 * The double value can be retrieved using the getDoubleValue() method,
 * and set using the setDoubleValue() method.
 */
public class DoubleProperty extends BaseProperty implements Serializable
{
  // Log object; used for logging error messages.
  private static final Log log = Log.getLog(DoubleProperty.class);

  // The values (each of type long) associated with this property.
  private long[] values;


  /**
   * Class constructor; initialize with the default (empty) values.
   */
  public DoubleProperty()
  {
    // Starts with no values. getValue, setValue and the other single-value accessors throw
    // ArrayIndexOutOfBoundsException until addValue has added one.
    values = new long[0];
  }


  /**
   * Class constructor.
   *
   * @param name    the name of the property.
   * @param values  the property values
   */
  public DoubleProperty(String name, long[] values)
  {
    super(name);
    // The array is kept as given, not copied, so later writes by the caller show through this
    // property.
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
    // Returns the raw IEEE 754 bits; use getDoubleValue for the number. Requires at least one
    // value.
    return values[0];
  }


  /**
   * Method to return the name of the method used to retrieve a value
   *
   * @return the method name
   */
  public String getImplementedValueMethod()
  {
    return "DoubleValue()";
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
    // This is the same code as LongProperty. GenericBqyProperty.toBaseProperty turns code 4 into a
    // DateProperty read from hex text.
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
    // Stores the bits verbatim, with no conversion from a numeric long.
    this.values[0] = doubleValue;
  }


  /**
   * Method to set the (double) property value.
   *
   * @param doubleValue the (double) value to set.
   */
  public void setDoubleValue(double doubleValue)
  {
    // Converts to the IEEE 754 bit pattern, e.g. 1.0 is stored as 0x3FF0000000000000. Every NaN is
    // stored as the one canonical NaN pattern.
    this.values[0] = Double.doubleToLongBits(doubleValue);
  }


  /**
   * Method to return the first of the (double) property values.
   *
   * @return the image of this object as a double value.
   */
  public double getDoubleValue()
  {
    return Double.longBitsToDouble(this.values[0]);
  }


  /**
   * Method to return an array of the (double) property values.
   *
   * @return the image of this object as an array of double values.
   */
  public double[] getDoubleValues()
  {
    // An empty property gives an empty array.
    double[] doubleValues = new double[this.values.length];
    for (int ii=0; ii<this.values.length; ii++)
      doubleValues[ii] = Double.longBitsToDouble(this.values[ii]);
    return doubleValues;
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
    // Zero values fall through to the list branch and give "[]". One value has no brackets, e.g.
    // "1.5", and two give "[1.5, 2.0]".
    if (values.length == 1)
      return Double.toString(getDoubleValue()).intern();
    else
    {
      String[] doubleStrings = getValuesAsString();

      StringBuffer buffer = new StringBuffer("[");

      for (int ii=0; ii<doubleStrings.length; ii++)
      {
        String doubleString = doubleStrings[ii];
        if (ii > 0)
          buffer.append(", ");

        buffer.append(doubleString);
      }

      buffer.append("]");

      return buffer.toString();
    }
  }


  /**
   * Method to return this property values as an array of strings.
   *
   * @return the array of property values converted to strings; an empty array
   * if this property does not have any values.
   */

  public String[] getValuesAsString()
  {
    // Each entry is the Double.toString text of the decoded value, e.g. "2.0", not the raw long.
    String[] values = new String[this.values.length];

    for (int ii=0; ii<values.length; ii++)
      values[ii] = Double.toString(getDoubleValues()[ii]).intern();

    return values;
  }


  /**
   * Returns the values as a (long) array of values.
   *
   * @return an array of values associated with this property.
   */
  public Object getValuesAsObject()
  {
    // Both branches give boxed raw bit patterns, not doubles; Double.longBitsToDouble recovers the
    // numbers.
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

    double[] propertyValues = getDoubleValues();

    for (int ii=0; ii<propertyValues.length; ii++)
    {
      if (ii > 0)
        buffer.append(", ");

      buffer.append(propertyValues[ii]);
    }

    return "DoubleProperty:" + getName() + ": [" + buffer.toString() + "]";
  }


  /**
   * Method to clone this property.
   *
   * @return the cloned instance of a property.
   */
  public Object cloneProperty()
  {
    // The clone gets its own copy of the array, so edits to one property do not reach the other.
    long[] clonedLongs = values.clone();
    DoubleProperty clonedProperty = new DoubleProperty(getName(), clonedLongs);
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
    // The name must be non-empty, and only its first character is lower-cased, e.g. "FontSize"
    // gives the parameter "fontSize". Locale.ENGLISH keeps that independent of the default locale.
    String setterName = longValueName.substring(0, 1).toLowerCase(Locale.ENGLISH) + longValueName.substring(1);

    // The generated accessors use long and the long property calls, so they move the raw bits.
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
    // Positions at or past the end are logged and leave the array unchanged. For [a, b, c] and
    // position 1, one value is copied from each side, giving [a, c].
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
