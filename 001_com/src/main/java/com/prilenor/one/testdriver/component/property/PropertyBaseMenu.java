/*
 * Holds the shared state that the property test menus work on: one current property, a list of
 * current properties, and five storage slots. Menu actions read and write this state, so the
 * result of one call can become the argument of a later call picked through chooseProperty. The
 * slots are static and shared by every menu instance, while the current property and list belong
 * to a single menu. Storing a property is therefore how it is carried into a nested menu opened by
 * doPropertyMenu.
 */
package com.prilenor.one.testdriver.component.property;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.component.property.utils.PropertyHelper;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public abstract class PropertyBaseMenu extends BaseMenu {

	private static final int MAX_NUMBER_PROPERTIES = 5;

	/**
	 * Static, so every property menu, nested ones included, sees the same slots; valid indices run
	 * from 0 to 4.
	 */
	private static Property[] properties = new Property[MAX_NUMBER_PROPERTIES];
	private Property curProperty = null;
	private Property[] curProperties = null;

	public PropertyBaseMenu(Session session, InputOutput io, Vector choices, String heading) throws BaseException {
		super(session, io, choices, heading);
	}

	public PropertyBaseMenu(InputOutput io, Vector choices, String heading) throws BaseException {
		super(io, choices, heading);
	}

	/**
	 * Returns null for choice 0 and for any choice outside 0 to 2; choice 2 prompts for a slot and
	 * may also yield null.
	 */
	protected Property chooseProperty() {
		String prompt = "Choose Method of getting property";
		Vector choices = new Vector();
		choices.addElement("use null");
		choices.addElement("use current property");
		choices.addElement("use stored property");
		int ch = io.getMenuChoice(prompt, choices);
		switch(ch) {
			case 0: return null;
			case 1: return getCurrentProperty();
			case 2: return getStoredProperty();
			default: return null;
		}
	}

	/**
	 * A null argument leaves the current property as it was, so a failed lookup does not clear it.
	 */
	protected void setCurrentProperty(Property property) {
		if (property == null) {
			System.out.println ("Property not found"); 
			return;
		}
		curProperty = property;
		System.out.println("Current property set to property retrieved");
	}

	/**
	 * Offers the names of the current properties for selection; nothing changes when the list is
	 * null or no property is selected.
	 */
	protected void setCurrentProperty() {
		Property[] properties = getCurrentProperties();
		if (properties == null) {
			return;
		}

		Property property = (Property) selectObject("Choose a Property to Set as Current Property", PropertyHelper.getNameList(properties), properties);
		if (property == null) {
			return;
		}
		curProperty = property;
	}

	/**
	 * Unlike setCurrentProperty(Property), an empty slot is assigned as is, which leaves the
	 * current property null.
	 */
	protected void setCurrentPropertyFromStoredProperties() {
		curProperty = getStoredProperty();
		System.out.println("Current property is set to stored property");
 	}

	/**
	 * Only warns when nothing is current; callers still receive null and must check for it.
	 */
	protected Property getCurrentProperty(){
		if (curProperty == null) {
			System.out.println("no property has been set as current - use one of the getProperty() methods to retrieve a property");
		}
		return curProperty;
	}

	/**
	 * Builds a new array one element longer instead of resizing the old one. With two entries, a
	 * three-entry array is made and the current property goes to index 2. A null current property
	 * is appended as a null entry.
	 */
	protected void addCurrentPropertyToCurrentProperties() {
		Property currentProperty = getCurrentProperty();

		if (curProperties != null) {
			Property[] temp = curProperties;
			curProperties = new Property[temp.length + 1];
			for (int i = 0; i < temp.length; i++) {
				curProperties[i] = temp[i];
			}
			curProperties[temp.length] = currentProperty;
		}
		else {
			curProperties = new Property[1];
			curProperties[0] = currentProperty;
		}

		System.out.println("current property added to end of current properties");
	}
		
	protected void removePropertyFromCurrentProperties() {
		if (curProperties == null) {
			System.out.println("no current properties currently");
			return;
		}
		
		// A single entry is removed without prompting, which leaves the list null rather than
		// empty.
		if (curProperties.length == 1) {
			curProperties = null;
			System.out.println("Removed only property currently in current properties");
			return;
		}
		
		int index = getListChoice("Enter the index of property to remove", PropertyHelper.getNameList(curProperties), null, null);
		// Copies the entries on both sides of the chosen index: removing index 1 from [a, b, c, d]
		// yields [a, c, d].
		Property[] temp = curProperties;
		curProperties = new Property[temp.length - 1];
		for (int i = 0; i < index; i++) {
			curProperties[i] = temp[i];
		}
		for (int i = index; i < curProperties.length; i++) {
			curProperties[i] = temp[i+1];
		}
		System.out.println("Removed property from current properties");
	}

	/**
	 * Values are taken in the map's iteration order, so positions in the resulting list follow
	 * that order.
	 */
	protected void setCurrentProperties(HashMap properties) {
		if (properties != null) {
			int size = properties.size();

			System.out.println ("there are " + size + " properties");

			Iterator iter = properties.values().iterator();
			Property[] tempProperties = new Property[size];

			for (int i = 0; i < size; i++) {
				tempProperties[i] = (Property) iter.next();
			}

			setCurrentProperties(tempProperties);
		}
		else {
			System.out.println("no properties retrieved");
			return;
		}
	}


	/**
	 * The given array itself is kept, not copied; later adds and removes replace it with new
	 * arrays instead of changing it.
	 */
	protected void setCurrentProperties(Property[] properties) {
		if (properties == null) {
			System.out.println ("No properties found"); 
			return;
		}
		curProperties = properties;
		System.out.println("current properties set to properties retrieved");
	}

	protected void storeProperty(Property property) {
		int index = io.getInt("Choose index between 0 and " + (MAX_NUMBER_PROPERTIES -1));
		properties[index] = property;
	}

	protected void storeCurrentProperty() {
		storeProperty(curProperty);
	}

	/**
	 * Lists every slot, empty ones included, before asking for an index; an empty slot returns
	 * null after a message.
	 */
	protected Property getStoredProperty() {
		for (int i = 0; i < properties.length; i++) {
			System.out.println ("StoredProperty[" + i + "]:");
			Property property = properties[i];
			if (property == null) {
				System.out.println ("     null");
			}
			else { 
				System.out.println (property.toString());
			}
		}

		int index = io.getInt("Choose index between 0 and " + (MAX_NUMBER_PROPERTIES -1));
		Property property = properties[index];

		if (property == null) {
			System.out.println("no property set at index " + index);
		}
		return property; 
	}

	protected void currentPropertyToString() {
		Property property = getCurrentProperty();
		if (property == null) {
			return;
		}

		System.out.println (property.toString());
	}

	protected void currentPropertiesToString() {
		Property[] properties = getCurrentProperties();
		if (properties == null) {
			return;
		}

		for (int i = 0; i < properties.length; i++) {
			System.out.println ("[" + i + "] ---------------------------");
			System.out.println (properties[i]);
		}
	}

	protected Property[] getCurrentProperties() {
		return curProperties;
	}

	/**
	 * Opens a nested menu matching the runtime type of the current property. Any property that is
	 * neither scalar nor array is cast to StructuredProperty. Without a session, the constructor
	 * without a session is used. The nested menu starts with no current property of its own.
	 */
	protected void doPropertyMenu() throws BaseException {
		Property property = getCurrentProperty();
		Session session = getSession();
		if (property == null) {
			System.out.println ("current property is null");
			return;
		}

		if (property instanceof ScalarProperty) {
			if (session == null) {
				new ScalarPropertyMenu((ScalarProperty) property, io).control();
			}
			else {
				new ScalarPropertyMenu(session, (ScalarProperty) property, io).control();
			}
		}
		else if (property instanceof ArrayProperty) {
			if (session == null) {
				new ArrayPropertyMenu((ArrayProperty)property, io).control();
			}
			else {
				new ArrayPropertyMenu(session, (ArrayProperty)property, io).control();
			}
		}
		else {
			if (session == null) {
				new StructuredPropertyMenu((StructuredProperty)property, io).control();
			}
			else {
				new StructuredPropertyMenu(session, (StructuredProperty)property, io).control();
			}
		}
	}
}
