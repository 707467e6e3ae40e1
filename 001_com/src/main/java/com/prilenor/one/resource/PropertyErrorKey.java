/*
 * Gathers the string keys for error conditions about property definitions, property names and
 * typed property values. Every value starts with PROP_, and most continue with the constant name's
 * words in mixed case. Keys cluster by topic: general property problems first, then checks on a
 * property's name, then per-type value and argument errors. When adding a key, give it a value
 * unused by any other key in the set, because code that matches the text cannot tell two equal
 * values apart.
 */
package com.prilenor.one.resource;

/**
 * Constants for use with ErrorDescriptor instances that
 * the Property class throws.
 */
public interface PropertyErrorKey
{
	 public static final String PROP_MISSING_PROPERTY_DEFINITION =
	 	"PROP_MissingPropertyDefinition";
	 public static final String PROP_VALUE_TOO_LONG =
	 	"PROP_ValueTooLong";
	 public static final String PROP_PROPERTY_VALUE_INVALID =
	 	"PROP_PropertyValueInvalid";
	 public static final String PROP_UNABLE_TO_INSERT_PROPERTY_VALUE =
	 	"PROP_UnableToInsertPropertyValue";
	 public static final String PROP_PROPERTY_CANNOT_BE_NULL =
	 	"PROP_PropertyCannotBeNull";
     public static final String PROP_NO_ELEMENT_DEFINITIONS =
         "PROP_NoElementDefinitions";
     public static final String PROP_UNKNOWN_PROPERTY_VALUE_TYPE =
         "PROP_UnknownPropertyValueType";
    /**
     * Setting a property name has four separate keys: could not set, null, already set and too
     * long. A caller can therefore report which of these conditions on the name it hit, rather
     * than one general failure.
     */
    public static final String PROP_PROPERTY_NAME_UNABLE_TO_SET =
        "PROP_PropertyNameUnableToSet";
    public static final String PROP_PROPERTY_NAME_NULL =
        "PROP_PropertyNameNull";
    public static final String PROP_PROPERTY_NAME_ALREADY_SET =
        "PROP_PropertyNameAlreadySet";
    public static final String PROP_PROPERTY_NAME_TOO_LONG =
        "PROP_PropertyNameTooLong";
    public static final String PROP_PROPERTY_INVALID =
        "PROP_PropertyInvalid";
    public static final String PROP_ARRAY_PROPERTY_ELEMENT_INVALID_TYPE =
        "PROP_ArrayPropertyElementInvalidType";
    public static final String PROP_ARRAY_PROPERTY_ELEMENT_NULL =
        "PROP_ArrayPropertyElementNull";
    public static final String PROP_STRUCTURED_PROPERTY_ELEMENT_NOT_FOUND =
        "PROP_StructuredPropertyElementNotFound";
    /**
     * From here, keys come in sets per value type. Boolean, date, float, integer and long each
     * have _VALUE_NULL, _VALUE_INVALID and _ARGUMENT_INVALID. File has only the null and argument
     * keys, and string and uuid have only _ARGUMENT_INVALID, so check this list before assuming a
     * key exists for a type.
     */
    public static final String PROP_BOOLEAN_VALUE_NULL =
        "PROP_BooleanValueNull";
    public static final String PROP_BOOLEAN_VALUE_INVALID =
        "PROP_BooleanValueInvalid";
    public static final String PROP_BOOLEAN_ARGUMENT_INVALID =
        "PROP_BooleanArgumentInvalid";
    public static final String PROP_DATE_VALUE_NULL =
        "PROP_DateValueNull";
    public static final String PROP_DATE_VALUE_INVALID =
        "PROP_DateValueInvalid";
    public static final String PROP_DATE_ARGUMENT_INVALID =
        "PROP_DateArgumentInvalid";
    public static final String PROP_FILE_VALUE_NULL =
        "PROP_FileValueNull";
    public static final String PROP_FILE_ARGUMENT_INVALID =
        "PROP_FileArgumentInvalid";
    public static final String PROP_FLOAT_VALUE_NULL =
        "PROP_FloatValueNull";
    public static final String PROP_FLOAT_VALUE_INVALID =
        "PROP_FloatValueInvalid";
    public static final String PROP_FLOAT_ARGUMENT_INVALID =
        "PROP_FloatArgumentInvalid";
    public static final String PROP_INTEGER_VALUE_NULL =
        "PROP_IntegerValueNull";
    public static final String PROP_INTEGER_VALUE_INVALID =
        "PROP_IntegerValueInvalid";
    public static final String PROP_INTEGER_ARGUMENT_INVALID =
        "PROP_IntegerArgumentInvalid";
    public static final String PROP_LONG_VALUE_NULL =
        "PROP_LongValueNull";
    public static final String PROP_LONG_VALUE_INVALID =
        "PROP_LongValueInvalid";
    public static final String PROP_LONG_ARGUMENT_INVALID =
        "PROP_LongArgumentInvalid";
    public static final String PROP_STRING_ARGUMENT_INVALID =
        "PROP_StringArgumentInvalid";
    public static final String PROP_UUID_ARGUMENT_INVALID =
        "PROP_UuidArgumentInvalid";
    /**
     * The value keeps SSO in capitals instead of the mixed case used elsewhere, so values cannot
     * be produced from names mechanically.
     */
    public static final String PROP_SSO_ARRAY_PROPERTY_SUPPORT_ONE_ELEMENT =
        "PROP_SSOArrayPropertySupportOneElement";
}
