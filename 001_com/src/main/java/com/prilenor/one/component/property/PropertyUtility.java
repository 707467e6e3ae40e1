package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.info.AggregatePropertyValueInfo;
import com.prilenor.one.component.property.info.ArrayPropertyInfo;
import com.prilenor.one.component.property.info.PropertyInfo;
import com.prilenor.one.component.property.info.ScalarPropertyInfo;
import com.prilenor.one.component.property.info.ScalarPropertyValueInfo;
import com.prilenor.one.component.property.info.StructuredPropertyInfo;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This is a utility for constructing class and interface of properties model.
 */
public class PropertyUtility {

/**
 * This method constructs a hash map with property definitions keyed by property definition
 * identifier.
 *
 * @param       definitions Array of definition models used to populate the hasp keyed by unique identifier.
 * @return      Hash map built by definition identifier.
 */
public static HashMap
getPropertyDefinitionHashMap(PropertyDefinition[] definitions)
	{
	// Returns an empty map, never null, when definitions is null. A later definition with the same
	// identifier replaces an earlier one, and a null element throws NullPointerException.
	HashMap map = new HashMap();
	if (definitions != null) {
		for (int i = 0; i < definitions.length; i++) {
			PropertyDefinition definition = definitions[i];
			map.put(definition.getIdentifier(), definition);
		}
		return map;
	} else
		return map;
	}


/**
 * This method returns the generic string property definition.
 */
public static ScalarPropertyDefinition
getGenericStringPropertyDefinition(HashMap definitions)
	{
	// Returns null when the map lacks this id. The cast throws ClassCastException if the id maps
	// to a different kind of definition.
	return (ScalarPropertyDefinition)definitions.get(PropertyConst.GENERIC_STRING_PROPERTY_DEFINITION_UUID);
	}


/**
 * This method returns the generic string array property definition.
 */
public static ArrayPropertyDefinition
getGenericStringArrayPropertyDefinition(HashMap definitions)
	{
	// Returns null when the map lacks this id. The cast fails for any other kind of definition.
	return (ArrayPropertyDefinition)definitions.get(PropertyConst.GENERIC_STRING_ARRAY_PROPERTY_DEFINITION_UUID);
	}


/**
 * This method constructs a hash map with lists of property validators keyed by validator name.
 *
 * @param       validators Array of validators to add.
 * @return      Hash map built by validator name.
 */
public static HashMap
getPropertyValidatorHashMap(PropertyValidator[] validators)
	{
	// Validators with the same name go into one list, unlike definitions, because a name is
	// resolved together with a property type id.
	HashMap map = new HashMap();
	if (validators != null) {
		for (int i = 0; i < validators.length; i++) {
			addToHashMap(map, validators[i]);
		}
		return map;
	} else
		return map;
	}


/**
 * This method constructs a hash map with lists of property validators keyed by validator name.
 *
 * @param       validators ArrayList of validators to add.
 * @return      Hash map built by validator name.
 */
public static HashMap
getPropertyValidatorHashMap(ArrayList validators)
	{
	HashMap map = new HashMap();
	if (validators != null) {
        int size = validators.size();
		for (int i = 0; i < size; i++) {
			addToHashMap(map, (PropertyValidator)validators.get(i));
		}
		return map;
	} else
		return map;
	}


/**
 * Add validator to the list of validators stored under its name.
 */
private static void
addToHashMap(HashMap map, PropertyValidator validator)
	{
	// HashMap accepts a null key, so validators without a name share one list.
	// getPropertyValidator returns null for a null name.
	String name = validator.getName();
    ArrayList al = (ArrayList)map.get(name);
    if (al == null) {
        al = new ArrayList();
        map.put(name, al);
    }

    al.add(validator);
    }

/**
 * A convenience method to look into the specified PropertyValidator Hashmap
 * @param validatorHashMap The Map to be searched into.
 * @param propertyValidatorName Aspecified name of the PropertyValidator.
 * @param typeId The Uuid uniquely identifying the Property Type.
 * @return PropertyValidator The validator corresponding to the name and Uuid.
 */
public static PropertyValidator
getPropertyValidator(HashMap validatorHashMap, String propertyValidatorName, Uuid typeId)
	{
    // A definition with no validator name gets no validator, not an error.
    if(propertyValidatorName == null)
        return null;

    ArrayList arrayList = (ArrayList)validatorHashMap.get(propertyValidatorName);

    if(arrayList == null)
        return null;

    int size = arrayList.size();

    // The first validator in insertion order whose property type id equals typeId wins. Returns
    // null when none matches.
    for(int i=0; i<size; i++)
    {
        PropertyValidator validator = (PropertyValidator)arrayList.get(i);

        if(validator.getPropertyType().getIdentifier().equals(typeId))
            return validator;
    }

    return null;
	}


/**
 * This method converts property values to the property models.
 *
 * The values are validated through the property validators (provided in the
 * validators hash map).
 *
 * @param       values Property values to convert.
 * @param       propertyMap Hash map of property definitions.
 * @param       validatorMap Hash map of property validators.
 * @return      Conversion results, or null if there are no values.
 * @exception   BaseException If a property definition is missing.

 */
public static Property[]
constructProperties(PropertyValue[] values, HashMap propertyMap, HashMap validatorMap) throws BaseException
    {
	// Empty or null input gives null, not an empty array. constructProperty passes this result
	// straight into ArrayPropertyInfo and StructuredPropertyInfo.
	if (values==null || values.length==0) return null;

	// Output keeps the input order. One missing definition aborts the whole conversion, with no
	// partial result.
	Property[] properties = new Property[values.length];
	for (int j = 0; j < values.length; j++) {
		properties[j] = constructProperty(values[j], propertyMap, validatorMap);
		}

    return properties;
	}

/**
 * Same as the array form for a list of PropertyValue. Any other element type fails the cast.
 */
public static Property[]
constructProperties(ArrayList list, HashMap propertyMap, HashMap validatorMap) throws BaseException
    {
	if (list == null || list.size()==0) return null;

    int size = list.size();
	Property[] properties = new Property[size];
	for (int j = 0; j < size; j++) {
		properties[j] = constructProperty((PropertyValue)list.get(j), propertyMap, validatorMap);
		}

    return properties;
	}


/**
 * This method constructs a property based on its value, definition and if
 * possible, the validator.
 *
 * @param       value Property value to convert.
 * @param       definitionMap Hash map of property definitions.
 * @param       validatorMap Hash map of property validators.
 * @return      Constructed property.
 * @exception   BaseException If the property definition is missing.
 */
public static Property
constructProperty(PropertyValue value, HashMap definitionMap, HashMap validatorMap) throws BaseException
    {
	// Every value, including nested elements reached by recursion, must have its definition in the
	// map, or EntityNotFoundException carries the missing id.
	Uuid id = value.getPropertyDefinitionId();
	PropertyDefinition definition = (PropertyDefinition)definitionMap.get(id);
	if(definition == null)
		throw new EntityNotFoundException(PropertyConst.BUNDLE, "PROP_MissingPropertyDefinition", id);

	// if this is a scalar property...
	if (value instanceof ScalarPropertyValue) {
		// The definition kind must match the value kind, or the cast throws ClassCastException.
		ScalarPropertyDefinition scalarPropertyDefinition = (ScalarPropertyDefinition)definition;
		String validatorName = scalarPropertyDefinition.getPropertyValidatorName();
		PropertyValidator propertyValidator = null;
		// A validator name with no validator of the same type leaves propertyValidator null
		// instead of failing.
		if (validatorName != null)
			propertyValidator = getPropertyValidator(validatorMap, validatorName,
				scalarPropertyDefinition.getPropertyType().getIdentifier());

		return new ScalarPropertyInfo(scalarPropertyDefinition, (ScalarPropertyValue)value, propertyValidator);
		}

	// otherwise it is an aggregate property...
	PropertyValue[] propertyValues = ((AggregatePropertyValue)value).getElements();
	// Elements are converted first and recursively, so a missing definition anywhere below aborts
	// this property too. An aggregate with no elements gets null here.
	Property[] properties = constructProperties(propertyValues, definitionMap, validatorMap);

	// Any aggregate value that is not an ArrayPropertyValue is treated as structured.
	if (value instanceof ArrayPropertyValue)
		return new ArrayPropertyInfo((ArrayPropertyDefinition)definition, (ArrayPropertyValue)value, properties);
	else
		return new StructuredPropertyInfo((StructuredPropertyDefinition)definition, (StructuredPropertyValue)value, properties);
	}




/**
 * This method extracts out property values from all the properties.
 *
 * @param   properties List of properties.
 * @return          List of property values.
 */
public static PropertyValue[]
getPropertyValues(Property[] properties)
    {
    // Null gives null and empty gives empty. Every element must be a PropertyInfo, or the cast
    // throws ClassCastException.
    if (properties == null)
        return null;

    PropertyValue[] result = new PropertyValue[properties.length];
    for (int i = 0; i < properties.length; i++) {
        PropertyInfo info = (PropertyInfo)properties[i];
        result[i] = info.getPropertyValue();
    }

    return result;
    }

public static PropertyValue[]
getPropertyValues(ArrayList list)
    {
    // Unlike the array overload, an empty list gives null.
    if( list == null || list.size()==0 )
		return null;

    int size = list.size();

    PropertyValue[] result = new PropertyValue[size];
    for (int i = 0; i < size; i++) {
        PropertyInfo info = (PropertyInfo)list.get(i);
        result[i] = info.getPropertyValue();
    }

    return result;
    }




/*******************************************************    ******
		Helpers for obscuring passwords	-- START
*********************************************************    ****/
/**
  * Try to find a <code>PropertyValue</code> with the given name,
  * searching depth first.
  * @param propertyValues the values to search for the name in.
  * @param name name of value to search for.
  * @return <code>PropertyValue</code> with matching name, null if not found.
  */
static public PropertyValue findPropertyValue(PropertyValue[] propertyValues, String name)
 {
 // Each value's name is checked before its children, so a parent wins over a same-named
 // descendant. Names compare case-insensitively, and a value with a null name never matches.
 if(propertyValues == null)
     return null;

 for(int i=0; i < propertyValues.length; i++)
  {
  PropertyValue val = propertyValues[i];

  // Find it directly?
  if(name.equalsIgnoreCase(val.getName()))
      return val;

  // Recurse down the tree if necessary
  if(val instanceof AggregatePropertyValueInfo)
   {
   // Only AggregatePropertyValueInfo is searched into. Other aggregate implementations are matched
   // by their own name only.
   val = findPropertyValue(((AggregatePropertyValueInfo)val).getElements(), name);
   if (val!=null)
       return val;
   }
  }
 return null;
 }


/**
  * Do any of these values or sub values require obscuring?
  * @param values values to check for confidential values.
  * @param propertyDefinitions Definitions of the property we're testing.
  * @return true if any of the values need obscuring.
  */
public static boolean
arePropertyValuesObscured(PropertyValue[] values, HashMap propertyDefinitions)
 {
 // A null array counts as nothing obscured. The search returns at the first masked scalar found
 // anywhere in the tree.
 for (int i=0; values!=null && i < values.length; i++)
  {
  if(values[i] instanceof ScalarPropertyValue)
   {

   ScalarPropertyValue scalarProperty = (ScalarPropertyValue)values[i];         // If original data has been obscured then return true
   if( isObscured(scalarProperty, propertyDefinitions) )
    return true;
   }
  else if(values[i] instanceof AggregatePropertyValue)
   {
   AggregatePropertyValue ap = (AggregatePropertyValue)values[i];

   if (arePropertyValuesObscured(ap.getElements(), propertyDefinitions))
    return true;
   }
  }
 return false;
 }
 

/**
  * Replace the observed property values with the actual values.
  * @param orig_values The collection of original Property values.
  * @param observed_values The values sent in by User.
  * @note This method replaces the property values in the observed_values.
  */
public static void replaceObscuredPropertyValues( ArrayList orig_values, PropertyValue[] observed_values, HashMap propertyDefinitions )
	{
	// Copies the list to an array and delegates. A null list throws NullPointerException.
	replaceObscuredPropertyValues( (PropertyValue[])orig_values.toArray(new PropertyValue[orig_values.size()]), observed_values, propertyDefinitions );
    }


/**
  * Replace the observed values with the actual values.
  * @param orig_values The original Property values.
  * @param observed_values The Values sent in by User.
  * @note This method replaces the property values in the observed_values.
  */
public static void replaceObscuredPropertyValues( PropertyValue[] orig_values, PropertyValue[] observed_values, HashMap propertyDefinitions )
	{
    // Edits the submitted values in place and returns nothing. A masked scalar is restored from
    // the original scalar with the same name at the same nesting level.
    for (int i=0; observed_values!=null && i < observed_values.length; i++)
        {
        if( observed_values[i] instanceof ScalarPropertyValue )
            {
			ScalarPropertyValue scalarProperty = (ScalarPropertyValue)observed_values[i];

            // If original data has been obscured then replace it with original value.
            if( isObscured(scalarProperty, propertyDefinitions) )
                {
				// If no original carries that name, the value becomes null.
				String originalTruth = getOriginalValue(orig_values, propertyDefinitions, scalarProperty);
				scalarProperty.setValue(originalTruth);
                }
            }
        else if( observed_values[i] instanceof AggregatePropertyValue )
            {
			AggregatePropertyValue op = (AggregatePropertyValue)observed_values[i];      
			// Aggregates pair by instance identifier, not by position or name. An aggregate with
			// no match keeps its masks.
			AggregatePropertyValue matching_op = findAggregate(op, orig_values);

            // Try to find the matching aggregate from the original
            if( matching_op != null )
                {
                replaceObscuredPropertyValues(  matching_op.getElements(),
											            op.getElements(), propertyDefinitions );
                }

            }
        }
	}

/**
  * Try to find the AggregatePropertyValue in the specified values list whose identifier matches.
  */
private static AggregatePropertyValue findAggregate(AggregatePropertyValue aggr, PropertyValue[] values)
    {
    Uuid entityId = aggr.getIdentifier();

    // A submitted aggregate without an identifier cannot be paired, so its contents stay
    // unchanged.
    if( entityId == null || values == null )
        return null;

    for( int x=0; x<values.length; x++ )
        {
        PropertyValue value = values[x];

        if(value instanceof AggregatePropertyValue )
            {
			AggregatePropertyValue aggregate = (AggregatePropertyValue)value;
            if( SimpleUtility.equals( aggregate.getIdentifier(), entityId) )
                return aggregate;
            }
        } // for
    return null;
    }

/**
  * Is this passwordish value to be treated as a confidential value
  * (e.g., passwords and show-no-details strings).
  * <P><DL>
  * <DT><EM>precondition</EM>:<DD>
  * <CODE>scalarProperty != null</CODE>
  * <DT><EM>postcondition</EM>:<DD><DL><DT><CODE>true</CODE> if the data should
  * be treated as a confidential value.
  * <DT><CODE>false</CODE> if the data should not be treated as a confidential value.
  * </DL>
  * </DL>
  * @param scalarProperty data to check.
  * @param propertyDefinitions Definitions of the property we're testing.
  */

private static boolean isObscured(ScalarPropertyValue scalarProperty, HashMap propertyDefinitions)
 {
 // Get the definition for the property.
 ScalarPropertyDefinition propDef = (ScalarPropertyDefinition)propertyDefinitions.get( scalarProperty.getPropertyDefinitionId() );

 if (propDef != null)
  { 
  // A value counts as still masked only if its definition is confidential, it is not dirty, and it
  // holds exactly the six-asterisk string. A dirty value holding that string is kept as typed. A
  // value with no definition in the map is never treated as masked.
  return propDef.isConfidential() && !scalarProperty.isDirty() && "******".equals(scalarProperty.getValue());
  }
 else
  return false;
 }


 
/**
  * Get the original value for the scalar property.
  * @param orig_values The Original Values.
  * @param propertyDefinitions Definitions of the property we're testing.
  * @param observedPropVal The Scalar Property value that needs to be checked.
  */
private static String getOriginalValue(PropertyValue[] orig_values, HashMap propertyDefinitions, ScalarPropertyValue observedPropVal)
    {
	// Null originals give null, which the caller then stores as the value.
	if (orig_values==null) return null;

	// Use the name to find the matching value. If there is no name use the definition's name.
	String name = getName(observedPropVal, propertyDefinitions);

    // Searches only scalars at this level. The first name match wins, compared case-sensitively,
    // unlike findPropertyValue.
    for (int i=0; i < orig_values.length; i++)
        {
        PropertyValue val = orig_values[i];

        if (val instanceof ScalarPropertyValue)
            {
			ScalarPropertyValue sp_val = (ScalarPropertyValue)val;

            // Found the specific thing I was looking for?
            if( name.equals( getName(sp_val, propertyDefinitions) ))
                return sp_val.getValue();
            }
        }
    return null;
    }

private static String getName(ScalarPropertyValue propval, HashMap propertyDefinitions)
    {
	String name = propval.getName();
    // When the value has no name, its definition must be in the map, or this throws
    // NullPointerException.
    if( SimpleUtility.isNullOrEmpty(name) )
        {
        name = ((ScalarPropertyDefinition)propertyDefinitions.get( propval.getPropertyDefinitionId())).getName();
        }

    return name;
    }
/*********************************************************    ****
		Helpers for obscuring passwords	-- FINISH
*********************************************************    ****/



/**
  * Goes through all the values in the specified array and sets the values of
  * the Confidential Properties to a mask value.
  * 
  * @param values the values to modify
  * @param propertyDefinitions The property definitions containing the confidential attribute.
  */
public static void obscureConfidentialValues( PropertyValue[] values, HashMap propertyDefinitions )
	{
    // Masks values in place and recurses into every AggregatePropertyValue. Scalars with no
    // definition in the map are left as they are. A confidential scalar must be a
    // ScalarPropertyValueInfo, or the cast fails.
    if( values != null )
		{
	    for( int x=0; x<values.length; x++ )
			{
			PropertyValue value = values[x];

			if( value instanceof ScalarPropertyValue )
				{
				ScalarPropertyDefinition definition = (ScalarPropertyDefinition)propertyDefinitions.get(value.getPropertyDefinitionId());
				if( definition != null && definition.isConfidential() )
					((ScalarPropertyValueInfo)value).obscureValue();
				}
			else if( value instanceof AggregatePropertyValue )
				obscureConfidentialValues(((AggregatePropertyValue)value).getElements(), propertyDefinitions);
			} // for
		}
	}

/**
  * Goes through all the values in the specified list and sets the values of
  * the Confidential Properties to a mask value.
  * 
  * @param values the values to modify
  * @param propertyDefinitions The property definitions containing the confidential attribute.
  */
public static void obscureConfidentialValues( ArrayList values, HashMap propertyDefinitions )
	{
    if( values != null )
		{
	    // size() is read on each pass. Otherwise this matches the array form.
	    for( int x=0; x<values.size(); x++ )
			{
			PropertyValue value = (PropertyValue)values.get(x);

			if( value instanceof ScalarPropertyValue )
				{
				ScalarPropertyDefinition definition = (ScalarPropertyDefinition)propertyDefinitions.get(value.getPropertyDefinitionId());
				if( definition != null && definition.isConfidential() )
					((ScalarPropertyValueInfo)value).obscureValue();
				}
			else if( value instanceof AggregatePropertyValue )
				obscureConfidentialValues(((AggregatePropertyValue)value).getElements(), propertyDefinitions);
			} // for
		}
	}

};
