package com.prilenor.one.component.property.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.AggregateProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.ScalarPropertyDefinition;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.info.validator.PropertyTypeValidator;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

import java.util.Locale;

/**
 * A scalar property joins a definition, a value and an optional validator. When no validator is
 * set, the property type's default validator is used for checks.
 */
public class ScalarPropertyInfo extends PropertyInfo implements ScalarProperty
{
  private PropertyValidator validator;



  /**
   * Constructor for new property.
   */
  public ScalarPropertyInfo(ScalarPropertyDefinition definition,
                            ScalarPropertyValue value,
                            PropertyValidator validator) throws InternalException 
  {
    super(definition, value);

    this.validator = validator;
  }
  private ScalarPropertyInfo(ScalarPropertyInfo other, boolean creatingClone) throws InternalException
  {
    super(other, creatingClone);
    this.validator = other.validator;
  }
  private ScalarPropertyInfo(ScalarPropertyInfo other, ScalarPropertyValue newValue)
                                                  throws InternalException
  {
    super(other, newValue);
    this.validator = other.validator;
  }

  /**
   * Returns a clone of this property, or null if it cannot be created.
   */
  public Object clone()
  {
    try
    {
      return new ScalarPropertyInfo(this, true);
    }
    catch (InternalException exp)
    {
      return null;
    }

  }

  /**
   * Returns a copy of this property that is not a clone.
   */
  public Property copy() throws InternalException 
  {
    return new ScalarPropertyInfo(this, false);
  }


  /**
   * In addition to the superclass checks, the validators must both be null
   * or be equal.
   */
  public boolean equals(Object object, boolean ignoreCase)
  {
    if (this == object)
    {
      return true;
    }

    if (!super.equals(object, ignoreCase))
    {
      return false;
    }

    if (!(object instanceof ScalarPropertyInfo))
    {
      return false;
    }

    ScalarPropertyInfo that = (ScalarPropertyInfo) object;
    // Two null validators count as equal, a null against a non-null is unequal, and otherwise the
    // decision is left to the validator's equals.
    if (this.validator == null && that.validator == null)
    {
      return true;
    }
    else if (this.validator == null)
    {
      return false;
    }
    else
    {
      return this.validator.equals(that.validator);
    }
  }


  /**
   * value must be a ScalarPropertyValue, or the cast throws ClassCastException.
   */
  public Property createNewProperty(PropertyValue value) throws InternalException
  {
    return new ScalarPropertyInfo(this, (ScalarPropertyValue)value);
  }


  /**
   * Determines whether the property passed as a parameter contains the same information as
   * this property. If the reference property is an aggregate property, this property is a
   * subset when it is a subset of any of its elements.
   * <p> A null property is considered to be a subset of a property with the same definition
   * id and name.
   *
   * @param referenceProperty the property to compare to this property
   * @param ignoreCase if true, string comparisons are case insensitive
   * @return true if the property is a superset of this property model.
   */
  public boolean isSubset(Property referenceProperty,
                          boolean ignoreCase) throws BaseException
  {
    // A reference that is not a ScalarProperty must be an AggregateProperty, or the cast in the
    // else branch throws.
    Uuid targetDefinitionId = this.getPropertyDefinitionId();

    if (referenceProperty instanceof ScalarProperty)
    {
      // compare property definition ids
      if (!targetDefinitionId.equals(referenceProperty.getPropertyDefinitionId()))
      {
        return false;
      }

      // compare property names
      if (!SimpleUtility.equals(this.getName(), referenceProperty.getName()))
      {
        return false;
      }

      // A null property is a subset of any reference with the same definition id and name, even
      // when the reference is null too.
      if (this.isNull())
      {
        return true;
      }

      if (referenceProperty.isNull())
      {
        return false;
      }

      // reference property is scalar property
      Object o1 = this.getValueAsObject();
      Object o2 = ((ScalarProperty)referenceProperty).getValueAsObject();

      // A non-null property whose typed value is null matches only when the reference's typed
      // value is null as well. Otherwise the raw strings are compared.
      if (o1 == null)
      {
        return o2 == null;
      }

      return ignoreCase ? SimpleUtility.equalsIgnoreCase(
           this.getValue(), ((ScalarProperty)referenceProperty).getValue()) :
             SimpleUtility.equals(this.getValue(),
           ((ScalarProperty)referenceProperty).getValue());
    }
    else // reference property is aggregate property.  Scalar property is in its element list.
    {
      AggregateProperty aggregateProperty = (AggregateProperty)referenceProperty;

      if (!aggregateProperty.hasPropertyDefinitionId(targetDefinitionId))
      {
        return false;
      }

      Property[] referencePropertyArray = aggregateProperty.getElements();
      if (referencePropertyArray == null)
      {
        return false;
      }

      // Searches element by element; the first element that contains this property ends the search
      // with true. Elements that are aggregates are searched recursively.
      for (int ii = 0; ii < referencePropertyArray.length; ii++)
      {
        if (this.isSubset(referencePropertyArray[ii], ignoreCase))
        {
          return true;
        }
      }
      return false;
    }
  }

  public int getType()
  {
    return getScalarPropertyDefinition().getType();
  }

  public Uuid getUuidObjectType()
  {
    return this.getScalarPropertyDefinition().getUuidObjectType();
  }

  public String getValue()
  {
    return ((ScalarPropertyValue)this.getPropertyValue()).getValue();
  }

  public Object getValueAsObject() throws InvalidArgumentException
  {

    String string = getValue();
    // A null string is returned as null without calling the type validator.
    return string == null ? null : getPropertyTypeValidator().toObject(string);
  }

  /**
   * The method uses the validator if one is set on the property.  If no validator is set
   * on the property (because, for example, the validator cannot be found), the default
   * validator for the proprety type is used.
   */
  public void setValue(String string) throws BaseException
  {
    // An empty string is treated as null, so setValue("") clears the value instead of storing "".
    if (string != null && string.length() == 0)
    {
      string = null;
    }

    if (string == null)
    {
      setNull();
    }
    else if (isValid(string))
    {
      ((ScalarPropertyValue)this.getPropertyValue()).setValue(string);
    }
    else
    {
      throw new InvalidArgumentException("property",
                                         "PROP_PropertyValueInvalid");
    }
  }


  /**
   * Validates the object and stores it converted to a String by the
   * property type validator.
   */
  public void setValue(Object object) throws BaseException
  {
    if (object == null)
    {
      setNull();
    }
    else if (isValid(object))
    {
      // The value is always stored as text produced by the type validator, even when a custom
      // validator approved the object.
      String string = getPropertyTypeValidator().toString(object);
      ((ScalarPropertyValue)this.getPropertyValue()).setValue(string);
    }
    else
    {
      throw new InvalidArgumentException("property",
                                         "PROP_PropertyValueInvalid");
    }
  }

  /**
   * With no validator there is no allowed-value list, minimum or maximum, and null is returned.
   */
  public String[] getAllowedValues()
  {
    if (validator == null)
    {
      return null;
    }

    return validator.getAllowedValues();
  }

  public String getMinValue()
  {
    if (validator == null)
    {
      return null;
    }

    return validator.getMinValue();
  }

  public String getMaxValue()
  {
    if (validator == null)
    {
      return null;
    }

    return validator.getMaxValue();
  }


  /**
   * Determine if set value is valid.<p>
   *
   * @param string the String to be verified against the set of values
   * return true, if the supplied string is valid.
   */

  public boolean isValid(String string)
  {
    /*
     * Ensure that the string value is not too long if it is there.
     */
    if (string == null || string.length() == 0)
    {
      return this.isNullAllowed();
    }
    else if (string != null && string.length() > 1250)
    {
      return false;
    }
    else if (validator == null)
    {
      // if there is no validator, use the default validator for the property type
      return getPropertyTypeValidator().isValidValue(string);
    }
    else
    {
      return validator.isValid(string);
    }
  }

  /**
   * Determine if set value is valid.<p>
   *
   * @param object the Object to be verified against the set of values
   * return true, if the value of the supplied object is valid.
   */
  public boolean isValid(Object object)
  {
    // Unlike isValid(String), there is no length limit on objects.
    if (object == null)
    {
      return this.isNullAllowed();
    }

    if (validator == null)
    {
      // if there is no validator, use the default validator for the property type
      return getPropertyTypeValidator().isValidValue(object);
    }

    return validator.isValid(object);
  }

  /**
   * Returns the display form of an allowed value from the validator.
   *
   * @param index the zero-based index of the allowed value
   * @param locale the locale for the allowed value to display
   * return the display form of the allowed property value
   */
  public String getDisplayAllowedValue(int index, Locale locale)
  {
      return validator.getDisplayAllowedValue(index, locale);
  }

  public boolean isConfidential()
  {
    return this.getScalarPropertyDefinition().isConfidential();
  }

  /**
   * A new lookup is made on each call, from the definition's property type.
   */
  private PropertyTypeValidator getPropertyTypeValidator()
  {
    return PropertyTypeValidator.getValidator(this.getScalarPropertyDefinition().getPropertyType());
  }

  private ScalarPropertyDefinition getScalarPropertyDefinition()
  {
    // The definition passed to the constructor must be a ScalarPropertyDefinition.
    return (ScalarPropertyDefinition)this.getDefinition();
  }


  public void print(StringBuffer buffer, int level)
  {

    super.print(buffer, level);

    // validator
    if (this.validator == null)
    {
      PrintUtility.addLine(  buffer, level, "propertyValidator", null);
    }
    else
    {
      // A non-null validator must be a PropertyValidatorInfo for this cast to succeed.
      PrintUtility.addLabel(buffer, level, "propertyValidator");
      ((PropertyValidatorInfo)this.validator).print(buffer, level + 1);
      PrintUtility.addLabel(buffer, level, "End of propertyValidator");
    }
  }
}
