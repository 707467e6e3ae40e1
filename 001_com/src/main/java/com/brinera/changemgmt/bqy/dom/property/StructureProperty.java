package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.DomException;

import java.io.PrintStream;
import java.io.Serializable;

/**
 * StructureProperty holds a 'binary' value.
 */
public class StructureProperty extends BaseProperty implements Serializable
{
  // Log object; used for logging error messages.
  protected static final Log log = Log.getLog(StructureProperty.class);

  // The structure values associated with this property.
  private BaseStructureValue[] values;


  /**
   * Class constructor.
   *
   * @param name    the name of the property.
   * @param values  the structure values for this property.
   */
  public StructureProperty(String name, BaseStructureValue[] values)
  {
    super(name);
    // The array is kept as given, not copied. A null array makes getValueCount and toString throw
    // NullPointerException.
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
   * A structure property cannot be converted to an array of strings.
   *
   * @return never returns normally.
   *
   * @throws DomException always thrown for a StructureProperty.
   */
  public String[] getValuesAsString() throws DomException
  {
    // Always throws, so callers that list string values must skip type 7.
    throw new DomException("A structure property should never be converted to an array of string values");
  }


  /**
   * Method to return the array of binary value objects.
   *
   * @return an array of structure values held within this instance.
   */
  public BaseStructureValue[] getValues()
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
    return 7;
  }


  /**
   * Method to return a string representation of this property.
   *
   * @return a string representation of the binary value; in this case,
   * will always return the string 'Binary data'.
   */
   public String getToStringValue()
   {
     return "Binary data";
   }


  /**
   * Returns the values as a BaseStructureValue array.
   *
   * @return an array of values associated with this property.
   */
  public Object getValuesAsObject()
  {
    // Returns the live array; writes into it change this property.
    return values;
  }


  /**
   * Returns the property as a string, for debugging purposes.
   *
   * @return the property, as a string, for debugging purposes.
   */
   public String toString()
   {
     return("StructureProperty: '" + getName() +
            "' (number of values: " + values.length + ")");
   }


  /**
   * Method to clone this property.
   *
   * @return the cloned instance of a property.
   */
  public Object cloneProperty()
  {
    // Each element is replaced by its own cloneValue result, so the clone does not share this
    // array or its element objects.
    BaseStructureValue[] clonedValues = new BaseStructureValue[values.length];
    for (int ii=0; ii<values.length; ii++)
      clonedValues[ii] = (BaseStructureValue)values[ii].cloneValue();

    StructureProperty clonedProperty = new StructureProperty(getName(), clonedValues);
    return clonedProperty;
  }


  /**
   * Method to dump Java code for a property; for structured values this
   * only inserts a warning comment naming the property.
   *
   * @param out   the output stream.
   */
  public void dumpJavaCodeForGetterAndSetter(PrintStream out)
  {
    String propertyName = getName();

    // The output is only comments, so the generated class gets no accessors for this property.
    out.println("    // Warning: ");
    out.println("    // Warning: Structure property: " + propertyName);
    out.println("    // Warning: ");
  }

  /**
   * Replaces one slot in place. The array never grows, so offset must be below getValueCount. A
   * value that is not a BaseStructureValue throws ClassCastException before anything is written.
   */
  public void setValue(int offset,Object value)
  {
    BaseStructureValue sValue = (BaseStructureValue) value;
    values[offset] = sValue;
  }
}
