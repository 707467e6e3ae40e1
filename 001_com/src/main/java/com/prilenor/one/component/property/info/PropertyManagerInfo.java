/*
 * Holds an ordered list of properties and answers lookups through a name-keyed map that is built
 * lazily. The map starts from an optional default manager's properties and is overlaid with this
 * list, so local properties hide defaults of the same name. Changes go to the list first and reach
 * the map only once it exists; setDefaults drops the map so the next lookup rebuilds it.
 * Convenience setters wrap plain strings or string arrays in properties of generic string
 * definitions found in the definitions map. A manager-level dirty flag plus each value's own flag
 * track unsaved changes, and update or setDirty(false) clears both.
 */
package com.prilenor.one.component.property.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayPropertyDefinition;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyDefinition;
import com.prilenor.one.utils.PrintUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PropertyManagerInfo implements PropertyManager {
	boolean domainFirst = false;

	PropertyManager defaultManager = null;

	Uuid workingDomain = null;

	/**
	 * Name-to-property cache; null means not yet built or dropped, and getProperties rebuilds it.
	 */
	HashMap propertyHash = null;

	/**
	 * Local properties in insertion order; stays null until a non-null array is given at
	 * construction or setProperty first runs.
	 */
	ArrayList propertyArray = null;

	ScalarPropertyDefinition genericString = null;

	ArrayPropertyDefinition genericStringArray = null;

	HashMap propertyDefinitions = null;

	/**
	 * Manager-level flag only; isDirty also asks each value.
	 */
	boolean isDirty = false;

	public PropertyManagerInfo(Property props[], HashMap propertyDefinitions) throws BaseException {
		init(props, propertyDefinitions);
	}

	public PropertyManagerInfo(PropertyValue propValues[], HashMap propertyDefinitions, HashMap propertyTypes) throws BaseException {
		// Builds the properties from raw values using the definition and type maps before the
		// shared init.
		Property props[] = PropertyUtility.constructProperties(propValues, propertyDefinitions, propertyTypes);
		init(props, propertyDefinitions);
	}

	public PropertyManagerInfo(ArrayList propValuesList, HashMap propertyDefinitions, HashMap propertyTypes) throws BaseException {
		Property props[] = PropertyUtility.constructProperties(propValuesList, propertyDefinitions, propertyTypes);
		init(props, propertyDefinitions);
	}

	private void init(Property props[], HashMap propertyDefinitions) throws BaseException {
		// A null props array leaves the list null, which the removal and listing methods report as
		// null or false rather than as empty.
		if (props != null) {
			propertyArray = new ArrayList();
			for (int i = 0; i < props.length; i++) {
				Property propObject = props[i];
				propertyArray.add(propObject);
			}
		}

		this.propertyDefinitions = propertyDefinitions;

	}

	public void setDefaults(PropertyManager defaults) {
		this.defaultManager = defaults;
		// The cached map was built from the old defaults, so it is dropped and rebuilt on next
		// access.
		this.propertyHash = null;
	}

	public void setSearchPrecedence(boolean domainFirst) {
		this.domainFirst = domainFirst;
	}

	public void setWorkingDomain(Uuid workingDomain) {
		this.workingDomain = workingDomain;
	}

	public HashMap getProperties() {
		if (propertyHash == null) {
			if (defaultManager != null) {
				// Starts from a clone of the defaults' map so the puts below do not change the
				// default manager's map; HashMap.clone is shallow, so the Property objects
				// themselves are shared.
				propertyHash = (HashMap)(defaultManager.getProperties().clone());
			}
			else {
				propertyHash = new HashMap();
			}

			if (propertyArray != null) {
				int count = propertyArray.size();
				for (int i = 0; i < count; i++) {
					Property property = (Property)propertyArray.get(i);

					// Local properties are put after the defaults, so a local property replaces a
					// default of the same name, and among local entries with one name the later
					// one wins.
					propertyHash.put(property.getName(), property);
				}
			}
		}

		return (propertyHash);
	}

	/**
	 * Keeps only properties whose attributes include every requested attribute, in any order: a
	 * request for {"a","b"} keeps a property with {"b","c","a"} but not one with {"a"}. A property
	 * with null attributes is never kept, and a null or empty request returns the whole cached map
	 * itself.
	 */
	public HashMap getProperties(String attributes[]) {
		HashMap allAttributes = getProperties();
  
		if(attributes == null || attributes.length == 0) {
			return allAttributes;
		}
		
		Iterator propertiesList = allAttributes.values().iterator();
		HashMap propertyObjects = new HashMap();
		
		while(propertiesList.hasNext()) {
			Property property = (Property)propertiesList.next();
			String propertyAttributes[] = property.getAttributes();
  
			if (propertyAttributes != null   &&  (attributes.length > 0)) {
				boolean allAttributesFound = true;
  			
				// The outer loop stops at the first requested attribute the property lacks.
				for(int i=0; i<attributes.length && allAttributesFound; i++) {
					String attribute = attributes[i];
					boolean foundAttribute = false;
  			
					for(int j=0; j<propertyAttributes.length && !foundAttribute; j++) {
						if (attribute.equals(propertyAttributes[j]))
							foundAttribute = true;
					}
					if (!foundAttribute)
						allAttributesFound = false;
				}
  				
				if(allAttributesFound) {
					propertyObjects.put(property.getName(), property);
				}
			}  
		}
  			  
		return propertyObjects;
	}

	public Property getProperty(String propertyName) {
		HashMap properties = getProperties();
		return((Property)properties.get(propertyName));
	}

	public Property[] getAllProperties(String propertyName) {
		return(null);
	}

	public boolean removeProperty(Property property) {
		if (propertyArray == null) {
			return(false);
		}

		int count = propertyArray.size();
		for (int i = 0; i < count; i++) {
			Property propertyObject = (Property)propertyArray.get(i);

			// Matches with the given property's equals, which for PropertyInfo compares definition
			// and value rather than identity; only the first match is removed.
			if (property.equals(propertyObject)) {
				removeProperty(propertyObject, i);
				return(true);
			}
		}

		return(false);
	}

	/**
	 * Removes only the first local property with that name and returns it in a one-element array;
	 * null means the list is null or holds no such name. Defaults are never removed.
	 */
	public Property[] removeProperties(String propertyName) {
		if (propertyArray == null) {
			return(null);
		}

		int count = propertyArray.size();
		for (int i = 0; i < count; i++) {
			Property propertyObject = (Property)propertyArray.get(i);

			if (propertyName.equals(propertyObject.getName())) {
				removeProperty(propertyObject, i);
				return(new Property[] {propertyObject});
			}
		}

		return(null);
	}

	/**
	 * Takes the index so the list removal needs no second search.
	 */
	private void removeProperty(Property property, int index) {
		propertyArray.remove(index);

		setDirty(true);

		// When the map is built, the removed name is dropped and a default of that name, if any,
		// becomes visible again; when it is not built, the next rebuild gives the same result.
		if (propertyHash != null) {
			String propertyName = property.getName();

			propertyHash.remove(propertyName);

			addPropertyFromDefaultsIfExists(propertyName);
		}
	}

	private void addPropertyFromDefaultsIfExists(String propertyName) {
		if (defaultManager != null  &&  propertyHash != null) {
			Property property = (Property)defaultManager.getProperties().get(propertyName);
			if (property != null) {
				propertyHash.put(propertyName, property);
			}
		}
	}

	public Property[] setProperty(Property property) throws BaseException {
		// Validates before any change, so an invalid property leaves the list, map and dirty flag
		// untouched. The replaced property, if any, is returned in a one-element array, otherwise
		// null.
		if (!property.isValid()) {
			throw new InvalidArgumentException("property", "PROP_PropertyInvalid");
		}

		setDirty(true);

		String propertyName = property.getName();

		// Removing first keeps one local entry per name for properties added through this method.
		Property[] oldProperties = removeProperties(propertyName);

		if (propertyArray == null) {
			propertyArray = new ArrayList();
		}

		propertyArray.add(property);

		// Put after the removal step, which may have restored a default under this name, so the
		// new property overrides it.
		if (propertyHash != null) {
			propertyHash.put(propertyName, property);
		}

		return (oldProperties);
	}

	public Property[] setProperty(String propertyName, String propertyValue) throws BaseException {
		ScalarPropertyDefinition scalarPropDefn = getGenericStringDefinition();
		// Wraps the string in a scalar value and property of the generic string definition, then
		// goes through the general setProperty, so validation and replacement apply.
		ScalarPropertyValueInfo scalarPropValueInfo = new ScalarPropertyValueInfo(scalarPropDefn.getIdentifier(), propertyName, null, propertyValue, null);
		ScalarPropertyInfo scalarPropInfo = new ScalarPropertyInfo(scalarPropDefn, scalarPropValueInfo, null);

		return(setProperty(scalarPropInfo));
	}

	private ScalarPropertyDefinition getGenericStringDefinition() {
		// Looked up from the definitions map once per manager and kept for later calls.
		if(genericString==null) {
			genericString = PropertyUtility.getGenericStringPropertyDefinition(propertyDefinitions);
		}
		return genericString;
	}

	private ArrayPropertyDefinition getGenericStringArrayDefinition() {
		if(genericStringArray==null) {
			genericStringArray = PropertyUtility.getGenericStringArrayPropertyDefinition(propertyDefinitions);
		}
		return genericStringArray;
	}

	/**
	 * Builds one array property whose elements are generic-string scalar values, one per string
	 * and in order; a null or empty array gives an array property with no elements set and a null
	 * element list.
	 */
	public Property[] setProperty(String propertyName, String[] propertyValues) throws BaseException {
		ScalarPropertyDefinition scalarPropDefn = getGenericStringDefinition();
		ArrayPropertyDefinition  arrayPropDefn  = getGenericStringArrayDefinition();

		// The same seed Uuid is given to the array value and to every element value created below.
		Uuid seed = new Uuid(true);
		ArrayPropertyValueInfo arrayPropValueInfo = new ArrayPropertyValueInfo(arrayPropDefn.getIdentifier(), propertyName, null, seed, null);

		Property properties[] = null;

		if(propertyValues!=null && propertyValues.length!=0) {
			PropertyValue  scalarPropValueInfos[] = new PropertyValue[propertyValues.length];
			properties = new Property[propertyValues.length];

			for(int i=0; i<propertyValues.length; i++) {
				ScalarPropertyValueInfo scalarPropValInfo = new ScalarPropertyValueInfo(scalarPropDefn.getIdentifier(), null, null, propertyValues[i], seed);
				Property scalarPropInfo = new ScalarPropertyInfo(scalarPropDefn, scalarPropValInfo, null);

				scalarPropValueInfos[i] = scalarPropValInfo;
				properties[i] = scalarPropInfo;
			}

			arrayPropValueInfo.setElements(scalarPropValueInfos);
		}

		Property arrayPropInfo = new ArrayPropertyInfo(arrayPropDefn, arrayPropValueInfo, properties);
		return(setProperty(arrayPropInfo));
	}

	public HashMap getPropertyDefinitions() {
		return(propertyDefinitions);
	}

	public Property[] getPropertyList() {
		if (propertyArray == null) {
			return(null);
		}

		// Returns a new array, so changing it does not change the list; a null list gives null
		// rather than an empty array.
		Property[] propertyList = new Property[propertyArray.size()];
		propertyList = (Property[])propertyArray.toArray(propertyList);
		return (propertyList);
	}

	public PropertyValue[] getPropertyValues() {
		return(PropertyUtility.getPropertyValues(propertyArray));
	}
  
	public boolean isDirty() {
		// Dirty if the manager flag is set or any local value is dirty; the casts require every
		// property to be a PropertyInfo, and defaults are not checked.
		if (isDirty) {
			return(true);
		}

		if (propertyArray != null) {
			int count = propertyArray.size();
			for (int i = 0; i < count; i++) {
				Property property = (Property)propertyArray.get(i);
				PropertyInfo propertyInfo = (PropertyInfo)property;

				if (propertyInfo.getPropertyValue().isDirty()) {
					return(true);
				}
			}
		}

		return(false);
	}

	/**
	 * An info holds its values itself and has no store to send them to, so an update only marks
	 * them as saved.
	 */
	public void update() throws BaseException {
		setDirty(false);
	}

	public void setDirty(boolean dirty) {
		isDirty = dirty;

		// Clearing also clears every local value's flag, while setting true marks only the
		// manager, since isDirty already combines both.
		if (!dirty  &&  propertyArray != null) {
			int count = propertyArray.size();
			for (int i = 0; i < count; i++) {
				Property property = (Property)propertyArray.get(i);
				PropertyInfo propertyInfo = (PropertyInfo)property;
				propertyInfo.getPropertyValue().setDirty(false);
			}
		}
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		print(buffer, 1);
		return(buffer.toString());
	}

	public void print(StringBuffer buffer, int indent) {

		// Prints each local property under its index label, one indent deeper; defaults are not
		// printed.
		if (propertyArray != null) {
			PrintUtility.addLabel(buffer, indent, "properties");
			int count = propertyArray.size();
			for (int i = 0; i < count; i++) {
				Property property = (Property)propertyArray.get(i);
				PrintUtility.addLabel(buffer, indent, "property["+i+"]");
				((PropertyInfo)property).print(buffer, indent+1);
			}
		}
		else {
			PrintUtility.addLine(buffer, indent, "properties", null);
		}



	}
}
