/*
 * Extends the generic property menu with operations for an array property. It can read the array's
 * elements into the current-properties list, write that list back as its elements, and take its
 * property model as the current property. All PropertyMenu entries are reused and five more are
 * appended, so choice numbers at or above the inherited count are handled here.
 */
package com.prilenor.one.testdriver.component.property;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.ArrayProperty;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class ArrayPropertyMenu extends PropertyMenu {

	private static Vector menu = new Vector();
	private static String menuHeading = "\nArray Property Menu";

	static {
		// PropertyMenu is initialized before this subclass, so its static menu is already filled
		// here; copying the inherited entries first keeps their indices unchanged.
		Vector t = getMenu();
		for (int i = 0; i < t.size(); i++) {
			menu.addElement(t.elementAt(i));
		}

		menu.addElement("getElements()");
		menu.addElement("setElements() to current properties");
		menu.addElement("getPropertyModel()");
		menu.addElement("add current property to current properties");
		menu.addElement("remove property from current properties");
	}

	public ArrayPropertyMenu(Session session, ArrayProperty arrayProperty, InputOutput io) throws BaseException {
		super(session, arrayProperty, io, menu, menuHeading);
	}

	public ArrayPropertyMenu(ArrayProperty arrayProperty, InputOutput io) throws BaseException {
		super(arrayProperty, io, menu, menuHeading);
	}


	protected void doChoice(int ch) throws Exception {
		// PropertyMenu has 24 entries, so size is 24: choice 24 maps to case 0 (getElements) and
		// choice 28 maps to case 4 (remove).
		int size = getMenu().size();
		if (ch < size) { 
			super.doChoice(ch); 
			return;
		}

		switch(ch - size) {
			case 0: getElements(); break;
			case 1: setElements(); break;
			case 2: getPropertyModel(); break;
			case 3: addCurrentPropertyToCurrentProperties(); break;
			case 4: removePropertyFromCurrentProperties(); break;
			default: System.out.println("Option " + ch + " not implemented"); break;
		}
	}


// mode methods

	private void getElements() {
		setCurrentProperties(getArrayProperty().getElements());
	}

	private void setElements() throws BaseException {
		getArrayProperty().setElements(getCurrentProperties());
	}

	private void getPropertyModel() throws BaseException {
		setCurrentProperty(getArrayProperty().getPropertyModel());
	}

// helper methods

	private ArrayProperty getArrayProperty() {
		// The cast holds because both constructors accept only an ArrayProperty, and the
		// superclass keeps that object as its property.
		return (ArrayProperty) getProperty();
	}
}
