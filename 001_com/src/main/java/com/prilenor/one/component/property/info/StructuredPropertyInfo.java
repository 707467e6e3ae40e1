package com.prilenor.one.component.property.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.component.property.AggregateProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.component.property.StructuredPropertyDefinition;
import com.prilenor.one.component.property.StructuredPropertyValue;

/**
 * An aggregate property whose elements are matched by position.
 */
public class StructuredPropertyInfo extends AggregatePropertyInfo implements StructuredProperty
{

  /**
   * Constructor for new property. The actual element properties are also passed
   * as an argument in addition to the values.
   */
    public StructuredPropertyInfo(StructuredPropertyDefinition definition, 
                               StructuredPropertyValue value,
                               Property[] elementProperties) throws InternalException
    {
      super(definition, value, elementProperties);
    }

    protected StructuredPropertyInfo(StructuredPropertyInfo other,
                                             boolean creatingClone) 
                                             throws InternalException
    {
      super(other, creatingClone);
    }
  /**
   * Constructor for a property with a new value.
   */
    private StructuredPropertyInfo(StructuredPropertyInfo other,
                                          StructuredPropertyValue newValue)
                                          throws InternalException
    {
      super(other,newValue);
    }

    /**
     * Returns a clone of this property, or null if it cannot be created.
     */
    public Object clone()
    {
      try
      {
        return new StructuredPropertyInfo(this, true);
      }
      catch (InternalException exp)
      {
        return null;
      }
    }

    public Property copy() throws InternalException
    {
      return new StructuredPropertyInfo(this, false);
    }


  /**
   * value must be a StructuredPropertyValue, or the cast throws ClassCastException.
   */
  public Property createNewProperty(PropertyValue value) throws InternalException
  {
    return new StructuredPropertyInfo(this, (StructuredPropertyValue)value);
  }

  public void setNull(boolean isNull) throws BaseException
  {
    if (isNull)
    {
      setNull();
    }
    else
    {
      // The current value must be a StructuredPropertyValueInfo. setNonNull marks it dirty, as
      // setNull does.
      StructuredPropertyValueInfo propertyValue = (StructuredPropertyValueInfo)
                                                                     getPropertyValue();
      propertyValue.setNonNull();
    }
  }

  /**
   * Returns whether each non-null element of this property is a subset of the
   * element at the same position in referenceProperty.
   */
  protected boolean isDirectSubset(AggregateProperty referenceProperty,
                                boolean ignoreCase) throws BaseException
  {
    Property[] elementPropertyList1 = this.getElements();
    Property[] elementPropertyList2 = referenceProperty.getElements();

    for (int jj = 0; jj < elementPropertyList1.length; jj++)
    {
      Property property = elementPropertyList1[jj];

      if (!property.isNull())
      {
        if (!property.isSubset(elementPropertyList2[jj], ignoreCase))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * The first element whose name equals name exactly (case-sensitive) is returned. Every element
   * must have a non-null name, or the comparison throws.
   */
  public Property getElement(String name) throws InvalidArgumentException
  {
    Property[] elementList = this.getElements();
    for (int ii = 0; ii < elementList.length; ii++)
    {
      Property element = elementList[ii];
      if (element.getName().equals(name))
      {
        return element;
      }
    }
    throw new InvalidArgumentException("property",
                                       "PROP_StructuredPropertyElementNotFound",
                                       new Object[] {name});
  }
}
