/*
 * Builds a console test menu for a structured property. The static block appends three entries
 * after a copy of the common PropertyMenu entries, and doChoice sends lower indices to the base
 * class and shifts the rest to local handlers. The element handlers read from the wrapped
 * StructuredProperty and pass the results to the inherited setCurrentProperties or
 * setCurrentProperty. setNullBoolean writes a flag typed by the user.
 */
package com.prilenor.one.testdriver.component.property;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.StructuredProperty;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class StructuredPropertyMenu extends PropertyMenu {
    private static Vector menu = new Vector();
    private static String menuHeading = "\nStructured Property Menu";

    static {
        // Add the components of the common menu to this menu
        Vector menu = PropertyMenu.getMenu();
        // Copying the base entries first keeps their indices unchanged, so super.doChoice can
        // serve them. The three entries below must follow the order of the cases in doChoice.
        for (int i = 0; i < menu.size(); i++)
            StructuredPropertyMenu.menu.addElement(menu.elementAt(i));

        // Add the additional menu items for this menu
        StructuredPropertyMenu.menu.addElement("getElements()");
        StructuredPropertyMenu.menu.addElement("getElement(name)");
        StructuredPropertyMenu.menu.addElement("setNull(boolean)");
    }

    /**
     * Construct a StructuredPropertyMenu
     */
    public StructuredPropertyMenu(Session session, StructuredProperty property,
            InputOutput io) throws BaseException {
        super(session, property, io, menu, menuHeading);

    }

    /**
     * Construct a StructuredPropertyMenu
     */
    public StructuredPropertyMenu(StructuredProperty property, InputOutput io)
            throws BaseException {
        super(property, io, menu, menuHeading);

    }

    /**
     * Perform the selected menu operation
     */
    protected void doChoice(int menuChoice) throws Exception {
        /*
         * Switch on the menu choice and call the appropriate method.
         */
        int baseMenuSize = PropertyMenu.getMenu().size();
        // Choices at or above the base menu size are shifted to zero-based local positions. For
        // example, with 5 base entries, choice 6 becomes case 1 and runs getElement.
        if (menuChoice < baseMenuSize) {
            super.doChoice(menuChoice);
        } else {
            switch (menuChoice - baseMenuSize) {

            case 0:
                getElements();
                break;
            case 1:
                getElement();
                break;
            case 2:
                setNullBoolean();
                break;
            default:
                System.out.println("Option " + menuChoice + " not implemented");
            }
        }
    }

    private void getElements() {
        // Hands the whole element collection to the inherited setCurrentProperties rather than
        // printing it here.
        setCurrentProperties(getStructuredProperty().getElements());

        return;
    }

    private void getElement() throws BaseException {
        // The name is passed on unchecked, and whatever the lookup returns becomes the inherited
        // current property.
        String name = io.getString("Enter property name");

        setCurrentProperty(getStructuredProperty().getElement(name));

        return;
    }

    private void setNullBoolean() throws BaseException {
        // Reads a yes/no answer from io and writes it with setNull; a BaseException from setNull
        // propagates out of doChoice.
        boolean isNull = io.getBoolean("isNull", true);
        getStructuredProperty().setNull(isNull);
    }

    private StructuredProperty getStructuredProperty() {
        // The constructors take only a StructuredProperty, which is what this cast expects
        // getProperty to return.
        return (StructuredProperty) getProperty();
    }

}
