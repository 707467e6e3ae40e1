package com.prilenor.one.component.property;

import com.prilenor.one.common.Uuid;

/**
 * Constants inherited by every Property. The Uuid values are fixed identifiers used as keys in
 * definition maps. For example, PropertyUtility.getGenericStringPropertyDefinition finds its
 * definition only through the exact value of GENERIC_STRING_PROPERTY_DEFINITION_UUID, so changing
 * any id breaks lookups that rely on it.
 */
public interface PropertyConst
{

/** Resource bundle directory. */
String BUNDLE = "property";


/** Maximum length of property name value. */
int MAXIMUM_NAME_LENGTH = 250;

/** Maximum length of property value. */
int MAXIMUM_VALUE_LENGTH = 1250;

/** Maximum length of property validator name. */
int MAXIMUM_VALIDATOR_NAME_LENGTH = 100;

/**
 * This is the well known property type for Booleans.
 */
Uuid BOOLEAN_TYPE = new Uuid("0ad70321-0005-08aa-000000e738090110");

/**
 * This is the well known property definition unique identifier for the generic
 * Boolean type.
 */
Uuid GENERIC_BOOLEAN_DEFN = new Uuid("0ad72237-004e-0d59-000000e4d26d0945");

/**
 * This is the well known property type for Integers.
 */
Uuid INTEGER_TYPE = new Uuid("0ad72237-004f-0d59-000000e4d26d0945");

/**
 * This is the well known definition unique identifer for the generic Integer type.
 */
Uuid GENERIC_INTEGER_DEFN = new Uuid("0ad72237-0060-0d59-000000e4d26d0a3f");

/**
 * This is the well known property type for Long.
 */
Uuid LONG_TYPE = new Uuid("0ad72237-0061-0d59-000000e4d26d0a3f");

/**
 * This is the the well known property definition unique identifier for the generic
 * Long type.
 */
Uuid GENERIC_LONG_DEFN = new Uuid("0ad72237-0062-0d59-000000e4d26d0a3f");

/**
 * This is the well known property type for Float.
 */
Uuid FLOAT_TYPE = new Uuid("0ad72237-0063-0d59-000000e4d26d0a3f");

/**
 * This is the well known definition unique identifer for the generic Float type.
 */
Uuid GENERIC_FLOAT_DEFN = new Uuid("0ad72237-0064-0d59-000000e4d26d0a3f");

/**
 * This is the well known property type for Strings.
 */
Uuid STRING_TYPE = new Uuid("0ad70321-0004-08aa-000000e738090110");

/**
 * This is the well known definition unique identifer for the generic String type.
 */
Uuid GENERIC_STRING_PROPERTY_DEFINITION_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");

/**
 * This is a well known definition unique identifier for the generic type of string array
 * properties.
 */
Uuid GENERIC_STRING_ARRAY_PROPERTY_DEFINITION_UUID = new Uuid("0ad70321-0002-08aa-000000e738090110");

/**
 * A definition id distinct from GENERIC_STRING_PROPERTY_DEFINITION_UUID. Lookups must use
 * whichever id the value actually carries.
 */
Uuid GENERIC_NULLABLE_STRING_DEFN = new Uuid("0ad72237-0079-0d59-000000e4d26d0afe");

/**
 * Likewise distinct from GENERIC_STRING_ARRAY_PROPERTY_DEFINITION_UUID.
 */
Uuid GENERIC_NULLABLE_STRING_ARRAY_DEFN = new Uuid("0ad72237-007a-0d59-000000e4d26d0afe");

/**
 * This is the well known property type for Date.
 */
Uuid DATE_TYPE = new Uuid("0ad72237-0065-0d59-000000e4d26d0a3f");

/**
 * This is the well known definition unique identifer for the generic Date type.
 */
Uuid GENERIC_DATE_DEFN = new Uuid("0ad72237-0066-0d59-000000e4d26d0a53");

/**
 * This is the well known property type for Time.
 */
Uuid TIME_TYPE = new Uuid("0ad72237-0067-0d59-000000e4d26d0a5e");

/**
 * This is the well known definition unique identifer for the generic Time type.
 */
Uuid GENERIC_TIME_DEFN = new Uuid("0ad72237-0068-0d59-000000e4d26d0a5e");

/**
 * This is the well known property type for DateTime.
 */
Uuid DATETIME_TYPE = new Uuid("0ad72237-006d-0d59-000000e4d26d0a90");

/**
 * This is the well known definition unique identifer for the generic DateTime type.
 */
Uuid GENERIC_DATETIME_DEFN = new Uuid("0ad72237-006e-0d59-000000e4d26d0a90");

/**
 * This is the well known property type for Files.
 */
Uuid FILE_TYPE = new Uuid("0ad72237-0070-0d59-000000e4d26d0a90");

/**
 * This is the the well known property definition unique identifier for the generic
 * File type.
 */
Uuid GENERIC_FILE_DEFN = new Uuid("0ad72237-0071-0d59-000000e4d26d0a90");

/**
* This is the well known property type for Uuid.
*/
Uuid UUID_TYPE = new Uuid("0ad72237-0072-0d59-000000e4d26d0ae0");
/**
 * Definition ids without their own description. Like the others, they are matched by Uuid equality
 * in definition maps.
 */
Uuid CATEGORY_DEFN = new Uuid("0ad72237-0075-0d59-000000e4d26d0afe");
Uuid EMAIL_DEFINITION = new Uuid("0ad72237-0078-0d59-000000e4d26d0afe");

/**
 * These ids are built with Uuid.createUuid from a string whose segments are ordered differently
 * from the constructor-built ids above. Keep the factory call when adding ids in this layout.
 */
Uuid USAGE_DBPASSWORD_UUID_DEFN = Uuid.createUuid("000000f63df73515-0002-0545-0ad722b5");
Uuid USAGE_OPENSTANDARDDOC_METATYPE_UUID_DEFN = Uuid.createUuid("000000f61ee587d9-0005-09f1-0ad722a9");
Uuid USAGE_OPENSTANDARDDOC_DEFN = Uuid.createUuid("000000f61ee587d9-0006-09f1-0ad722a9");

/**
 * The definition id that goes with the BQ service RLS property names below.
 */
Uuid BQ_SERVICE_RLS_PROPERTY_DEFN = Uuid.createUuid("000000f61ee587d9-0004-09f1-0ad722a9");
/**
 * Fully qualified property names under one prefix. They act as lookup keys by name, so their
 * spelling must stay exact.
 */
String BQ_SERVICE_RLS_PROPERTY_NAME = "com.prilenor.one.services.bqservice.rlsconnectioninfo";
String BQ_SERVICE_IS_RLS_ENABLED_NAME = "com.prilenor.one.services.bqservice.isRLSEnabled";
String BQ_SERVICE_RLS_DB_CONNECTIVITY_NAME = "com.prilenor.one.services.bqservice.db_connectivity";
String BQ_SERVICE_RLS_DBTYPE_NAME = "com.prilenor.one.services.bqservice.db_type";
String BQ_SERVICE_RLS_DBHOST_NAME = "com.prilenor.one.services.bqservice.db_host";
String BQ_SERVICE_RLS_DBUSER_NAME = "com.prilenor.one.services.bqservice.db_user";
/**
 * PropertyUtility masks a value only when its ScalarPropertyDefinition reports isConfidential,
 * never because of a property name like this one.
 */
String BQ_SERVICE_RLS_DBPASS_NAME = "com.prilenor.one.services.bqservice.db_password";

/**
 * This is the well known property type id for Strings.
 */
Uuid STRING_PROPERTY_TYPE_UUID = STRING_TYPE;

/**
 * This is the well known property type for Files.
 */
Uuid FILE_PROPERTY_TYPE_UUID = new Uuid("0ad72237-0070-0d59-000000e4d26d0a90");;

/**
 * This is the attribute for data which should be consider for export
 * when exporting data repository.
 */
String EXPORTABLE_ATTRIBUTE = "exportable";

/**
 * Predefined property attributes.
 */
String DISPLAY_NAME_ATTRIBUTE_PREFIX = "displayName=";

/**
 * This attribute is set on Attribute Properties, Slice Definitions and other items.
 * The presence of this in the return value list indicates that the item is service independent.
 */
String SERVICE_INDEPENDENT_ATTRIBUTE = "serviceIndependent";

/**
 * This attribute is set on Attribute Properties, Slice Definitions and other items.
 * The presence of this in the return value list indicates that the item is service specific.
 */
String SERVICE_SPECIFIC_ATTRIBUTE = "serviceSpecific";

/**
 * Indicates this property should only be used by one domain.
 */
String LOCAL_ATTRIBUTE = "local";

};
