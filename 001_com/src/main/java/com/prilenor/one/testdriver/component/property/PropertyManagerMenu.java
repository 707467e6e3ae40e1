/*
 * Drives a PropertyManager interactively. Each numbered choice reads input, calls one manager
 * method, and puts the result into the inherited current property or current-properties list,
 * where later choices and nested property menus can pick it up. Managers can be parked in five
 * static slots shared by all instances, either to pass one to setDefaults or to open a nested menu
 * for it. The protected constructors and getMenu let subclasses extend the menu in the same way
 * ArrayPropertyMenu extends PropertyMenu.
 */
package com.prilenor.one.testdriver.component.property;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.garsaza.transformer.InputOutput;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class PropertyManagerMenu extends PropertyBaseMenu {

	/**
	 * Never null after construction, because each constructor throws BaseException when no manager
	 * is given.
	 */
	private PropertyManager manager;
	private static Vector menu = new Vector();
	private static String menuHeading = "\nPropertyManager Menu";
	private static final int MAX_NUMBER_PROPERTY_MANAGERS = 5;
	/**
	 * Static, so a manager stored from one menu can be retrieved from any other, including a
	 * nested one; indices run from 0 to 4.
	 */
	private static PropertyManager[] propertyManagers = new PropertyManager[MAX_NUMBER_PROPERTY_MANAGERS];

	static {
		// Entry positions are the choice numbers handled in doChoice, so inserting an entry shifts
		// every later case.
		menu.addElement("Exit");
		menu.addElement("setDefaults(PropertyManager propertyManager) to a stored PropertyManager");
		menu.addElement("getProperties()");
		menu.addElement("getProperties(String[] attributes)");
		menu.addElement("getProperty(propertyName)");
		menu.addElement("removeProperty(Property)");
		menu.addElement("removeProperties(propertyName)");
		menu.addElement("setProperty(Property)");
		menu.addElement("setProperty(propertyName, value)");
		menu.addElement("setProperty(propertyName, values)");
		menu.addElement("getPropertyDefinitions()");
		menu.addElement("PropertyDefinition.getPropertyModel()");
		menu.addElement("update()");
		menu.addElement("store Property Manager (for later access)");
		menu.addElement("PropertyManager menu (for stored property manager");
		menu.addElement("store current Property (for later access)");
		menu.addElement("Set current Property (from current properties)");
		menu.addElement("set current Property (from stored properties)");
		menu.addElement("Property menu (for current property)");
		menu.addElement("toString() of current property");
		menu.addElement("toString() of current properties");
	}

	/**
	 * The null check comes after the superclass constructor because the super call must be the
	 * first statement.
	 */
	public PropertyManagerMenu(Session session, PropertyManager arrayPropertyManager, InputOutput _in) throws BaseException {
		super(session, _in, menu, menuHeading);
		if(arrayPropertyManager == null) {
			throw new BaseException("Error: No propertyManager specified.");
		}

		manager = arrayPropertyManager;
	}

	/**
	 * For subclasses that supply their own menu entries and heading.
	 */
	protected PropertyManagerMenu(Session session, PropertyManager arrayPropertyManager, InputOutput _in, Vector menu, String menuHeading) throws BaseException {
		super(session, _in, menu, menuHeading);
		if(arrayPropertyManager == null) {
			throw new BaseException("Error: No propertyManager specified.");
		}

		manager = arrayPropertyManager;
	}

	protected PropertyManagerMenu(PropertyManager arrayPropertyManager, InputOutput _in, Vector menu, String menuHeading) throws BaseException {
		super(_in, menu, menuHeading);
		if(arrayPropertyManager == null) {
			throw new BaseException("Error: No propertyManager specified.");
		}

		manager = arrayPropertyManager;
	}

	protected static Vector getMenu() { return menu; }

	/**
	 * Each case number equals the index of its entry in menu.
	 */
	protected void doChoice(int ch) throws BaseException {
		switch(ch) {
			case 1: setDefaults(); break;
			case 2: getProperties(); break;
			case 3: getPropertiesByAttributes(); break;
			case 4: getProperty(); break;
			case 5: removeProperty(); break;
			case 6: removeProperties(); break;
			case 7: setProperty(); break;
			case 8: setPropertyToNameValue(); break;
			case 9: setPropertyToNameValueArray(); break;
			case 10: getPropertyDefinitions(); break;
			case 11: createProperty(); break;
			case 12: update(); break;
			case 13: storePropertyManager(); break;
			case 14: doPropertyManagerMenu(); break;
			case 15: storeCurrentProperty(); break;
			case 16: setCurrentProperty(); break;
			case 17: setCurrentPropertyFromStoredProperties(); break;
			case 18: doPropertyMenu(); break;
			case 19: currentPropertyToString(); break;
			case 20: currentPropertiesToString(); break;
			default: System.out.println("Option " + ch + " not implemented"); break;
		}
	}


// mode methods

	private void setDefaults() {
		// The stored manager may be null when the chosen slot is empty; it is passed on unchanged.
		manager.setDefaults(getStoredPropertyManager());
	}

	private void getProperties() throws BaseException {
		setCurrentProperties(manager.getProperties());
	}

	private void getPropertiesByAttributes() {
		// Reads the count first, then exactly that many attribute strings; a count of zero sends
		// an empty array.
		int numAttributes = io.getInt("Get number of attributes");
		String[] attributes = new String[numAttributes];
		for (int i = 0; i < numAttributes; i++) {
			attributes[i] = io.getString("enter attribute: ");
		}
		setCurrentProperties(manager.getProperties(attributes));
	}

	private void getProperty() throws BaseException {
		String propertyName = io.getString("enter property name: ");
		setCurrentProperty(manager.getProperty(propertyName));
	}

	private void removeProperty() {
		// chooseProperty may return null, which is passed straight to the manager.
		if (manager.removeProperty(chooseProperty())) {
			System.out.println("property was removed");
		}
		else {
			System.out.println("property was not found");
		}
	}

	private void removeProperties() {
		String propertyName = io.getString("enter property name: ");
		// Whatever the manager returns becomes the current-properties list; a null result only
		// prints a message and keeps the old list.
		setCurrentProperties(manager.removeProperties(propertyName));
	}
	private void setProperty() throws BaseException {
		Property property = chooseProperty();
		setCurrentProperties(manager.setProperty(property));
	}

	private void setPropertyToNameValue() throws BaseException {
		String propertyName = io.getString("enter property name: ");
		String value = io.getString("enter property value: ");
		setCurrentProperties(manager.setProperty(propertyName, value));
	}

	private void setPropertyToNameValueArray() throws BaseException {
		String propertyName = io.getString("enter property name: ");
		int numValues = io.getInt("Get number of property values:");
		String[] values = new String[numValues];
		for (int i = 0; i < numValues; i++) {
			values[i] = io.getString("enter property value: ");
		}
		setCurrentProperties(manager.setProperty(propertyName, values));
	}

	private void update() throws BaseException {
		manager.update();
		System.out.println("manager has been updated");
	}


	private void storePropertyManager() {
		// Stores a reference to this menu's manager, so later calls through any menu act on the
		// same object.
		int index = io.getInt("Choose index between 0 and " + (MAX_NUMBER_PROPERTY_MANAGERS -1));
		propertyManagers[index] = manager;
	}

	private PropertyManager getStoredPropertyManager() {
		int index = io.getInt("Choose index between 0 and " + (MAX_NUMBER_PROPERTY_MANAGERS -1));
		PropertyManager temp = propertyManagers[index];
		if (temp == null) {
			System.out.println("PropertyManager at that index is null");
		}
		return temp;
	}


	private void getPropertyDefinitions() {
		PropertyDefinition[] pd = getPropertyDefinitionArray();
		System.out.println("There are " + pd.length + " property definitions");
		for (int i = 0; i < pd.length; i++) {
			System.out.println ("[" + i + "]");
			System.out.println (pd[i].toString());
		}
	}
	
	/**
	 * Definitions are taken in the map's iteration order; createProperty builds its choice list
	 * from this same array so that a choice index maps back to the matching definition.
	 */
	private PropertyDefinition[] getPropertyDefinitionArray() {
		HashMap h = manager.getPropertyDefinitions();
		PropertyDefinition[] propertyDefinitions = new PropertyDefinition[h.size()];
		Iterator it = h.values().iterator();
		for (int i = 0; i < propertyDefinitions.length; i++) {
			propertyDefinitions[i] = (PropertyDefinition) it.next();
		}
		return propertyDefinitions;
	}

	private void createProperty() throws BaseException {
		PropertyDefinition[] pd = getPropertyDefinitionArray();
		String prompt = "Choose PropertyDefinition to create Property for";
		Vector choices = new Vector();
		for (int i = 0; i < pd.length; i++) {
			choices.addElement(pd[i].getName());
		}
		int ch = io.getMenuChoice(prompt, choices);
		// Choice ch selects pd[ch] because choices was filled from pd in the same order.
		PropertyDefinition propertyDefinition = pd[ch];
		// The definition's property model becomes the current property, so it can later be picked
		// through chooseProperty, for example in setProperty.
		setCurrentProperty(propertyDefinition.getPropertyModel());
	}

	private void doPropertyManagerMenu() throws BaseException {
		// An empty slot yields null, which makes the constructor throw BaseException instead of
		// opening a menu.
		new PropertyManagerMenu(getSession(), getStoredPropertyManager(), io).control();
	}

// helper methods

	protected PropertyManager getPropertyManager() {
		return manager;
	}
}
