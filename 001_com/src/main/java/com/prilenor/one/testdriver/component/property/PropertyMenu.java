/*
 * Exercises one Property through numbered menu choices, each calling a single accessor or mutator
 * and printing the result. Results that are properties, such as clones and copies, become the
 * current property from PropertyBaseMenu. Comparisons take their second operand through
 * chooseProperty. The static menu and getMenu serve as the base list that subclasses such as
 * ArrayPropertyMenu copy and extend, so entry positions must match the cases in doChoice.
 */
package com.prilenor.one.testdriver.component.property;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.Property;
import com.garsaza.transformer.InputOutput;

import java.util.Locale;
import java.util.Vector;

public class PropertyMenu extends PropertyBaseMenu {

	/**
	 * Set only in the constructors, and never null afterwards.
	 */
	private Property property;
	private static Vector menu = new Vector();
	private static String menuHeading = "\nProperty Menu";

	static {
		menu.addElement("Exit");
		menu.addElement("getName()");
		menu.addElement("setName()");
		menu.addElement("getDescription()");
		menu.addElement("getPropertyDefinitionId()");
		menu.addElement("isNullAllowed()");
		menu.addElement("isNull()");
		menu.addElement("setNull()");
		menu.addElement("isValid()");
		menu.addElement("getAttributes()");
		menu.addElement("getDisplayName(Locale)");
		menu.addElement("getDisplayDescription()");
		menu.addElement("clone()");
		menu.addElement("copy()");
		menu.addElement("equals()");
		menu.addElement("isSubset()");
		menu.addElement("store property (for later access");
		menu.addElement("store current Property (for later access)");
		menu.addElement("Set current Property (from current properties)");
		menu.addElement("set current Property (from stored properties)");
		menu.addElement("Property menu (for current property)");
		menu.addElement("toString() of current property");
		menu.addElement("toString() of current properties");
		menu.addElement("toString()");
	}

	/**
	 * Protected: callers pass in a menu list, which subclasses build from getMenu plus their own
	 * entries.
	 */
	protected PropertyMenu(Session session, Property property, InputOutput _in, Vector menu, String menuHeading) throws BaseException {
		super(session, _in, menu, menuHeading);
		if(property == null) {
			throw new BaseException("Error: No property specified.");
		}

		this.property = property;
	}

	protected PropertyMenu(Property property, InputOutput _in, Vector menu, String menuHeading) throws BaseException {
		super(_in, menu, menuHeading);
		if(property == null) {
			throw new BaseException("Error: No property specified.");
		}

		this.property = property;
	}

	/**
	 * Case numbers are entry indices in menu; a subclass forwards any choice below that menu's
	 * size to this method.
	 */
	protected void doChoice(int ch) throws Exception {
		switch(ch) {
			case 1: getName(); break;
			case 2: setName(); break;
			case 3: getDescription(); break;
			case 4: getPropertyDefinitionId(); break;
			case 5: isNullAllowed(); break;
			case 6: isNull(); break;
			case 7: setNull(); break;
			case 8: isValid(); break;
			case 9: getAttributes(); break;
			case 10: getDisplayName(); break;
			case 11: getDisplayDescription(); break;
			case 12: cloneProperty(); break;
			case 13: copy(); break;
			case 14: equals(); break;
			case 15: isSubset(); break;
			case 16: storeProperty(); break;
			case 17: storeCurrentProperty(); break;
			case 18: setCurrentProperty(); break;
			case 19: setCurrentPropertyFromStoredProperties(); break;
			case 20: doPropertyMenu(); break;
			case 21: currentPropertyToString(); break;
			case 22: currentPropertiesToString(); break;
			// Calls the override below, which prints the property; the returned string is
			// discarded.
			case 23: toString(); break;
			default: System.out.println("Option " + ch + " not implemented"); break;
		}
	}

	protected static Vector getMenu() { return menu; }

// mode methods

	private void getName() {
		System.out.println("Name is " + property.getName());
	}

	private void setName() throws BaseException {
		String name = io.getString("Enter new name for Property");
		property.setName(name); 
	}

	private void getDescription() {
		System.out.println("Description is " + property.getDescription());
	}

	private void getPropertyDefinitionId() {
		System.out.println("PropertyDefinitionId is " + property.getPropertyDefinitionId());
	}

	private void isNullAllowed() {
		if (property.isNullAllowed()) {
			System.out.println("null is an allowed value");
		} else {
			System.out.println("null is not an allowed value");
		}
	}

	private void isNull() {
		if (property.isNull()) {
			System.out.println("property is null");
		} else {
			System.out.println("property is not null");
		}
	}

	private void setNull() throws BaseException {
		property.setNull();
	}

	private void isValid() {
		if (property.isValid()) {
			System.out.println("property is valid");
		} else {
			System.out.println("property is not valid");
		}
	}

	private void getAttributes() {
		String[] attributes = property.getAttributes();
		if (attributes != null) {
			System.out.println ("Attributes:");
			for (int i = 0; i < attributes.length; i++) {
				System.out.println(attributes[i]);
			}
		}
		else {
			System.out.println ("there are no attributes defined");
		}
	}

	private void getDisplayName() {
		System.out.println("Display name is " + property.getDisplayName(getLocale()));
	}

	private void getDisplayDescription() {
		System.out.println("Display description is " + property.getDisplayDescription(getLocale()));
	}

	private void cloneProperty() {
		// clone returns Object, hence the cast; the clone, not this menu's property, becomes the
		// current property.
		setCurrentProperty((Property)property.clone());
	}

	private void copy() throws BaseException {
		setCurrentProperty(property.copy());
	}

	private void equals() {
		// The other operand is null when chooseProperty yields null.
		if (property.equals(chooseProperty())) {
			System.out.println("Property is equal to selected property");
		} else {
			System.out.println("Property is not equal to selected property");
		}
	}

	private void isSubset() throws BaseException {
		if (property.isSubset(chooseProperty(), false)) {
			System.out.println("Property is a subset of selected property");
		} else {
			System.out.println("Property is not a subset of selected property");
		}
	}

	private void storeProperty() {
		// Stores this menu's property, not the current property, into a shared slot.
		storeProperty(property);
	}

// helper methods

	protected Locale getLocale() {return Locale.getDefault();}

 	/**
 	 * Prints as a side effect, so any implicit conversion of this menu to a string, such as
 	 * concatenation, also writes to the console.
 	 */
 	public String toString() {
		String string = property.toString();
		System.out.println(string);
		return string;
	}

	/**
	 * Subclasses cast this to their own property type.
	 */
	protected Property getProperty(){return property;}
}
