package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

import java.io.PrintStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * GenericBqyProperty holds a 'generic' property value.  The values are
 * held in a collection, and can be converted to a property of the
 * specific type using the toBaseProperty() method.
 */
public class GenericBqyProperty extends BaseProperty implements Serializable
{
  // Log object; used for logging error messages.
  private static final Log log = Log.getLog(GenericBqyProperty.class);

  // Minimum signed 64-bit value, as a java.math.BigInteger.
  private static final BigInteger bigMinValue = new BigInteger("-8000000000000000", 16);

  // Property type code; see toBaseProperty() for the codes that are
  // converted to specific sub-types.
  private int type;

  // values
  private Collection values;


  /**
   * Class constructor - sets up the values held in the object from the
   * parameters value.  The collection is cleared by reset().
   *
   * @param values the values to be held within this instance.
   */
  public GenericBqyProperty(Collection values)
  {
    // Set a null name for the property; it is set later
    super(null);

    // The caller's collection is kept, not copied, and reset() empties it at once, so its previous
    // contents are lost.
    this.values = values;

    // Leaves the name null, the type 0 and no values until setName, setType and addValue fill them
    // in.
    reset();
  }


  /**
   * Method to return the number of values associated with this property.
   *
   * @return the number of values held by this instance.
   */
  public int getValueCount()
  {
    return values.size();
  }


  /**
   * Method to return the property type (within an enumeration).
   *
   * @return the property type as an int.
   */
  public int getType()
  {
    return type;
  }


  /**
   * Method to set the property type (within an enumeration).  This is
   * required as the type for a GenericBqyProperty cannot be hard-coded in
   * a sub-class.
   *
   * @param newType the property type.
   */
  public void setType(int newType)
  {
    type = newType;
  }


  /**
   * Method to add property values to the list.
   *
   * @param newValue the new value to add to the collection.
   */
  public void addValue(Object newValue)
  {
    // Entries are expected to be String for every type but 7, where they are BaseStructureValue.
    // The casts in the other methods depend on this.
    values.add(newValue);
  }


  /**
   * Method to return the first of the property values.
   *
   * @return the first property value.  Returns null if there are no
   * property values.
   */
  public String getFirstValue()
  {
    // Returns null when the collection is empty; a non-String first entry throws
    // ClassCastException.
    String firstValue = null;
    for (Iterator iter=values.iterator(); iter.hasNext(); )
    {
      firstValue = (String)iter.next();
      break;
    }
    return firstValue;
  }


  /**
   * Method to get the length of the array.
   *
   * @return the array length.
   */
  public int valuesLength()
  {
     return values.size();
  }


  /**
   * Method to return an iterator of the list of values associated with this
   * property.
   *
   * @return an iterator of the values stored in the object.
   */
  public Iterator valuesIterator()
  {
    return values.iterator();
  }


  /**
   * Method to return an array of String values within this property.
   *
   * @return an array of String values held within this instance.
   */
  public String[] getValuesAsString()
  {
    // An entry that is not a String makes toArray throw ArrayStoreException, so this cannot serve
    // type 7.
    return (String[])values.toArray(new String[values.size()]);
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
    // One value is returned as-is, with no brackets; zero values give "[]".
    if (values.size() == 1)
      return (String)values.iterator().next();
    else
    {
      StringBuffer buffer = new StringBuffer("[");

      int i=0;
      for (Iterator iter=values.iterator(); iter.hasNext(); ++i)
      {
        String value = (String)iter.next();
        if (i > 0)
          buffer.append(", ");

        buffer.append(value);
      }

      buffer.append("]");

      return buffer.toString();
    }
  }


  /**
   * Method to return the values as an array of objects.
   *
   * @return an array of values associated with this property.
   */
  public Object getValuesAsObject()
  {
    // The array is a fresh copy; changing it does not change the collection.
    return values.toArray(new Object[values.size()]);
  }


  /**
   * Returns the property as a string, for debugging purposes.
   *
   * @return the property, as a string, for debugging purposes.
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("GenericBqyProperty(");
    buffer.append(this.type).append(":").append(getName()).append(", [");
    for (Iterator iter=values.iterator(); iter.hasNext(); )
    {
      buffer.append(iter.next());
      if (iter.hasNext())
        buffer.append(", ");
    }
    buffer.append("]").append(")");
    return buffer.toString();
  }


  /**
   * Method to convert a BqyProperty from a 'generic' property to a
   * BqyProperty of the correct sub-type.
   *
   * @return a BaseProperty with the correct sub-type.
   */
  public BaseProperty toBaseProperty()
  {
    BaseProperty baseProperty = null;

    // Every typed branch builds new arrays from the collection, so the returned property survives
    // a later reset() of this instance.
    switch (type)
    {
      case 1:
      {
        // Codes 1 to 3 expect decimal text; anything else throws NumberFormatException.
        int[] byteValues = new int[values.size()];

        int ii=0;
        for (Iterator iter=values.iterator(); iter.hasNext(); ++ii)
          byteValues[ii] = Integer.parseInt((String)iter.next());

        baseProperty = new ByteProperty(getName(), byteValues);

        break;
      }

      case 2:
      {
        int[] intValues = new int[values.size()];

        int ii=0;
        for (Iterator iter=values.iterator(); iter.hasNext(); ++ii)
          intValues[ii] = Integer.parseInt((String)iter.next());

        baseProperty = new WordProperty(getName(), intValues);

        break;
      }

      case 3:
      {
        int[] intValues = new int[values.size()];

        int ii=0;
        for (Iterator iter=values.iterator(); iter.hasNext(); ++ii)
          intValues[ii] = Integer.parseInt((String)iter.next());

        baseProperty = new DWordProperty(getName(), intValues);

        break;
      }

      case 4:
      {
        long[] longValues = new long[values.size()];

        int ii=0;
        for (Iterator iter=values.iterator(); iter.hasNext(); ++ii)
        {
          String next = (String)iter.next();
          // Hex text is read through BigInteger and cut to its low 64 bits, so "FFFFFFFFFFFFFFFF"
          // becomes -1. Long.parseLong(s, 16) would throw on any value above Long.MAX_VALUE.
          longValues[ii] = new BigInteger(next, 16).longValue();
        }

        baseProperty = new DateProperty(getName(), longValues);

        break;
      }

      case 5:
      {
        String[] stringValues = (String[])values.toArray(new String[values.size()]);
        baseProperty = new StringProperty(getName(), stringValues);

        break;
      }

      case 7:
      {
        BaseStructureValue[] structureValues = (BaseStructureValue[])values.toArray(new BaseStructureValue[values.size()]);
        baseProperty = new StructureProperty(getName(), structureValues);

        break;
      }

      default:
      {
        Collection newValues = new ArrayList(values.size());
        GenericBqyProperty genericProperty = new GenericBqyProperty(newValues);
        newValues.addAll(values);
        genericProperty.setName(getName());
        genericProperty.setType(type);
        baseProperty = genericProperty;

        break;
      }
    }

    return baseProperty;
  }


  /**
   * Method to reset the property name, type and values so that the
   * instance can be re-used with another property.
   */
  public void reset()
  {
    // Clears, in place, the collection passed to the constructor.
    setName(null);
    this.type = 0;
    values.clear();
  }


  /**
   * Method to clone this property.
   *
   * @return the cloned instance of a property.
   */
  public Object cloneProperty()
  {
    // Always throws after logging; convert with toBaseProperty to get a property that can be
    // cloned.
    log.error("A GenericBqyProperty should not be cloned!");
    throw new RuntimeException("A GenericBqyProperty should not be cloned!");
  }


  /**
   * Method to dump Java code, to get and set a property value.
   *
   * @param out   the output stream.
   */
  public void dumpJavaCodeForGetterAndSetter(PrintStream out)
  {
    log.error("A GenericBqyProperty should not be cloned!");
    throw new RuntimeException("A GenericBqyProperty should not be in the list of properties for a node!");
  }
}
