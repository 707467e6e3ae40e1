/*
 * Describes a scalar property: its property type, object type Uuid, validator name, validator map
 * and confidentiality flag, on top of the common definition data held by PropertyDefinitionInfo.
 * getPropertyModel turns the definition into a fresh ScalarPropertyInfo with an empty
 * ScalarPropertyValueInfo and a validator looked up from the map. print extends the superclass
 * dump with these fields and a nested dump of the property type.
 */
package com.prilenor.one.component.property.info;

import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.ScalarPropertyDefinition;
import com.prilenor.one.utils.PrintUtility;

import java.util.HashMap;

public class ScalarPropertyDefinitionInfo extends PropertyDefinitionInfo implements ScalarPropertyDefinition
{
  private PropertyType propertyType;
  private Uuid objectType;
  private String validatorName;
  /**
   * Raw map passed, together with validatorName and the type identifier, to
   * PropertyUtility.getPropertyValidator when a model is built; the definition does not read it
   * otherwise.
   */
  private HashMap validators;

  /**
   * Read by ScalarPropertyInfo.isConfidential, so every property built from this definition
   * reports the same flag.
   */
  private boolean isConfidential;


  public ScalarPropertyDefinitionInfo(Uuid identifier,
                                      String name, String description,
                                      boolean isRequired, boolean isReadOnly,
                                      boolean isHidden,
                                      String defaultValue,
                                      String validatorName,
                                      PropertyType propertyType,
                                      Uuid objectType,
                                      boolean isConfidential,
                                      HashMap validators)
  {
    super(identifier, name, description,
          isRequired, isReadOnly, isHidden,
          defaultValue);
    this.propertyType = propertyType;
    this.objectType = objectType;
    this.validatorName = validatorName;
    this.validators = validators;
    this.isConfidential = isConfidential;
  }


  // Copy constructor.
  public ScalarPropertyDefinitionInfo(ScalarPropertyDefinitionInfo other)
  {
    super(other);

    this.propertyType = other.propertyType;
    this.objectType = other.objectType;
    this.validatorName = other.validatorName;
    // The copy and the original refer to the same validators map object, so changes to the map are
    // seen through both.
    this.validators = other.validators;

    this.isConfidential = other.isConfidential;
  }
  public String getPropertyValidatorName()
  {
    return this.validatorName;
  }

  /**
   * A ScalarPropertyDefinitionInfo does not have a default PropertyValidator.
   * A validator for this definition is dependent on a propertyValidatorName.
   * Therefore return null.
   */
  public PropertyValidator getDefaultPropertyValidator()
  {
    return null;
  }

  public PropertyType getPropertyType()
  {
    return this.propertyType;
  }

  /**
   * Delegates to the property type, so propertyType must be non-null when this is called.
   */
  public int getType()
  {
    return propertyType.getType();
  }

  public Uuid getUuidObjectType()
  {
    return this.objectType;
  }

  public boolean isConfidential()
  {
    return this.isConfidential;
  }

  /**
   * Builds a scalar property with an empty value and the validator found
   * for this definition's validator name and property type.
   */
  public Property getPropertyModel() throws InternalException
  {
    // The value gets this definition's identifier but no name, domain, value or parent, so the new
    // property starts null (isNull is true).
    ScalarPropertyValueInfo defaultPropertyValue = new ScalarPropertyValueInfo(this.getIdentifier(),
                                                                           null,
                                                                           null,
                                                                           null,
                                                                           null);

    // If this lookup gives null, ScalarPropertyInfo.isValid falls back to the default validator
    // for the property type, and its allowed, min and max value getters return null.
    PropertyValidator validator = PropertyUtility.getPropertyValidator(this.validators,
                                                                       this.validatorName,
                                                                       getPropertyType().getIdentifier());

    return new ScalarPropertyInfo(this, defaultPropertyValue, validator);
  }

  public void print(StringBuffer buffer, int indent)
  {
    super.print(buffer, indent);

    PrintUtility.addLine(  buffer, indent, "isConfidential", this.isConfidential ? "true" : "false");
    PrintUtility.addLine(  buffer, indent, "uuidObjectType", this.objectType);
    PrintUtility.addLine(  buffer, indent, "validatorName", this.validatorName);


    // A null type prints as a single line; otherwise the type must be a PropertyTypeInfo and is
    // printed one level deeper between two labels.
    if (this.propertyType == null)
    {
      PrintUtility.addLine(  buffer, indent, "propertyType", null);
    }
    else
    {
      PrintUtility.addLabel(buffer, indent, "propertyType");
      ((PropertyTypeInfo)this.propertyType).print(buffer, indent + 1);
      PrintUtility.addLabel(buffer, indent, "End of propertyType");
    }
  }
}
