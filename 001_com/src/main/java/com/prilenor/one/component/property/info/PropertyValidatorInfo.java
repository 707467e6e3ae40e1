package com.prilenor.one.component.property.info;

import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.info.validator.PropertyTypeValidator;
import com.prilenor.one.utils.PrintUtility;

import java.util.Locale;

/**
 * Checks candidate values for a property type against either a list of allowed values or an
 * inclusive min/max range, all given as strings and converted through the type's validator. The
 * type validator and the converted allowed, min and max values are created on first use and kept,
 * so later checks reuse them. Allowed values can be shown per locale through resource bundle keys
 * built from the validator's name and the value's index, falling back to the raw string. Equality
 * and hash use the identifier only.
 */
public class PropertyValidatorInfo implements PropertyValidator {
	private static final String VALIDATOR_PREFIX   = "propertyValidator.";
	private static final String ALLOWED_VALUE_SUFFIX = ".allowedValue";

	private Uuid identifier;

 	private String name;

  	private String[] allowedValues;

 	private String minValue;
  
 	private String maxValue;

 	private String bundleName;

 	private PropertyType type;

 	/**
 	 * Created lazily from type; the converted-value fields below are likewise filled on first
 	 * need.
 	 */
 	private PropertyTypeValidator propertyTypeValidator;
 	
 	private Object[] allowedObjectValues;
 	
 	private Object minObjectValue;

 	private Object maxObjectValue;
 	
	public PropertyValidatorInfo(
		Uuid identifier, 
		String name, 
		String[] allowedValues,
		String minValue, 
		String maxValue,
		String bundleName,
		PropertyType type) {
			
		this.identifier = identifier;
		this.name = name;
		this.allowedValues = allowedValues;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.bundleName = bundleName;
		this.type = type;
	}
	
	public PropertyValidatorInfo(PropertyValidatorInfo info) {
		// Copies the configuration only; the lazy validator and converted values start empty and
		// are rebuilt on the first check. The allowedValues array is shared with the source.
		this.identifier    = info.identifier;
		this.name          = info.name;
		this.allowedValues = info.allowedValues;
		this.minValue      = info.minValue;
		this.maxValue      = info.maxValue;
		this.bundleName    = info.bundleName;
		this.type          = info.type;
	}
	
	public Uuid getIdentifier() {
		return identifier;
	}
	
	public String getName() {
		return name;
	}

	public PropertyType getPropertyType() {
		return type;
	}
	
	public String[] getAllowedValues() {
	    return allowedValues;
	}

	public String getMinValue() {
	    return minValue;
	}

	public String getMaxValue() {
	    return maxValue;
	}

	public PropertyTypeValidator getPropertyTypeValidator() {
		if(propertyTypeValidator==null) {
			propertyTypeValidator = PropertyTypeValidator.getValidator(type);
		}
		return propertyTypeValidator;
	}

	public boolean isValid(String objectValue) {
		try {
			// A string the type validator cannot convert counts as invalid rather than throwing.
			return isValid(getPropertyTypeValidator().toObject(objectValue));
		}
		catch(InvalidArgumentException e) {
			return false;
		}
	}

	public boolean isValid(Object objectValue) {
		// The type validator's own check runs first; then non-empty allowed values decide alone
		// and any min or max is not consulted, so with allowed values {"1","2"} and a min of "5" a
		// value equal to 2 is valid.
		if(!getPropertyTypeValidator().isValidValue(objectValue)) {
			return false;
		}
		
		try {
			if(allowedValues!=null && allowedValues.length!=0) {
				return isValidAgainstAllowedValues(objectValue);
			}
			else if(minValue!=null || maxValue!=null) {
				return isValidAgainstMinMaxValue(objectValue);
			}
			else {
				return true;
			}
		}
		catch(InvalidArgumentException e) {
			// An allowed value or bound that cannot be converted makes the check return false
			// rather than throw.
			return false;
		}
	}
	
	private boolean isValidAgainstAllowedValues(Object objectValue) throws InvalidArgumentException {
		PropertyTypeValidator validator = getPropertyTypeValidator();
		
		// Converted once on first use and kept for later calls.
		if(allowedObjectValues==null) {
			allowedObjectValues = new Object[allowedValues.length];
			for(int i=0; i<allowedValues.length; i++) {
				String stringValue = allowedValues[i];
				Object allowedObjectValue = validator.toObject(stringValue);
				allowedObjectValues[i] = allowedObjectValue;
			}
		}
		
		for(int i=0; i<allowedObjectValues.length; i++) {
			if(validator.compare(allowedObjectValues[i], objectValue)==0) {
				return true;
			}
		}
		
		return false;
	}

	private boolean isValidAgainstMinMaxValue(Object objectValue) throws InvalidArgumentException {
		PropertyTypeValidator validator = getPropertyTypeValidator();
		
		if(minValue!=null) {
			if(minObjectValue==null) {
				minObjectValue = validator.toObject(minValue);
			}
			// Bounds are inclusive, since only a result below or above zero rejects, so a value
			// equal to the min or max passes; either bound may be absent.
			if(validator.compare(objectValue, minObjectValue)<0) {
				return false;
			}
		}
		
		if(maxValue!=null) {
			if(maxObjectValue==null) {
				maxObjectValue = validator.toObject(maxValue);
			}
			if(validator.compare(objectValue, maxObjectValue)>0) {
				return false;
			}
		}
		
		return true;
	}
	
	public String getDisplayAllowedValue(int allowedValueIndex, Locale locale) {
		// The index must lie within allowedValues. With a bundle, the key is "propertyValidator."
		// + name + ".allowedValue" + index, so name "size" and index 2 give
		// "propertyValidator.size.allowedValue2", and the raw allowed value is passed as the
		// default.
		String defaultValue = allowedValues[allowedValueIndex];
		if(bundleName==null) {
			return defaultValue;
		}
		
		ResourceBroker broker = getResourceBroker(locale);

		StringBuffer buffer = new StringBuffer(VALIDATOR_PREFIX);
		buffer.append(name);
		buffer.append(ALLOWED_VALUE_SUFFIX);
		buffer.append(allowedValueIndex);

		return(broker.getString(bundleName, buffer.toString(), defaultValue));
	}

	private ResourceBroker getResourceBroker(Locale locale) {
		return ResourceBroker.getInstance(locale);
	}
  	
	public String getResourceBundleName() {
	    return bundleName;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof PropertyValidatorInfo))
			return false;

		// Requires a non-null identifier; other fields are ignored, matching hashCode.
		return identifier.equals(((PropertyValidatorInfo)obj).identifier);
	}

	public int hashCode() {
		return identifier.hashCode();
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		print(buffer, 1);
		return buffer.toString();
	}

	public void print(StringBuffer buffer, int indent) {
		PrintUtility.addLabel(buffer, indent, "----- " + getClass().getName() + " -----");
		PrintUtility.addLine (buffer, indent, "identifier", identifier);
		PrintUtility.addLine (buffer, indent, "name",       name);

		if (allowedValues != null) {
			PrintUtility.addLabel(buffer, indent, "Array of " + allowedValues.length + " allowedValues");

			for (int i = 0; i < allowedValues.length; i++)
				PrintUtility.addLine (buffer, indent+1, "allowedValue["+i+"]: ", allowedValues[i]);
		}
		else {
			PrintUtility.addLine(buffer, indent, "allowedValues", null);
		}

		PrintUtility.addLine (buffer, indent, "minValue",      minValue);
		PrintUtility.addLine (buffer, indent, "maxValue",      maxValue);
		PrintUtility.addLine (buffer, indent, "bundleName",    bundleName);

		// The cast requires the type to be a PropertyTypeInfo when present.
		if (type == null) {
			PrintUtility.addLine(buffer, indent, "propertyType", null);
		}
		else {
			PrintUtility.addLabel(buffer, indent, "propertyType");
			((PropertyTypeInfo)type).print(buffer, indent+1);
			PrintUtility.addLabel(buffer, indent, "End of propertyType");
		}
	}
}
