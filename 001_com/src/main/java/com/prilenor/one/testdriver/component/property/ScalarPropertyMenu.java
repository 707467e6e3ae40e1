/*
 * Builds a console test menu for a scalar property. The static block appends thirteen
 * scalar-specific entries after a copy of the common PropertyMenu entries. doChoice routes a
 * chosen index either to the base class or, after subtracting the base menu size, to one private
 * handler per entry. Each handler calls one ScalarProperty method on the wrapped property and
 * prints the result to standard output, with typed input coming through the inherited io helper.
 * The field currentObject carries a value from getValueAsObject into getObject, so an object read
 * from the property can later be fed back to setValue or isValid.
 */
package com.prilenor.one.testdriver.component.property;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.ScalarProperty;
import com.garsaza.transformer.InputOutput;

import java.lang.reflect.Constructor;
import java.util.Vector;

public class ScalarPropertyMenu extends PropertyMenu {
    /**
     * Shared by every instance and filled once at class load. Each entry's position is the index
     * the user picks, so the order of the addElement calls must match the case numbers in
     * doChoice.
     */
    private static Vector menu = new Vector();
    private static String menuHeading = "\nScalar Property Menu";

    /**
     * Holds the last non-null object read by getValueAsObject. It starts null, so choosing "use
     * current object" in getObject before any read yields null.
     */
    private Object currentObject = null;

    static {
        // Add the components of the common menu to this menu
        Vector menu = PropertyMenu.getMenu();
        // Copies the base entries first so their indices stay the same here and super.doChoice can
        // handle them unchanged.
        for (int i = 0; i < menu.size(); i++)
            ScalarPropertyMenu.menu.addElement(menu.elementAt(i));

        // Add the additional menu items for this menu
        ScalarPropertyMenu.menu.addElement("getType()");
        ScalarPropertyMenu.menu.addElement("getUuidObjectType()");
        ScalarPropertyMenu.menu.addElement("getValue()");
        ScalarPropertyMenu.menu.addElement("getValueAsObject()");
        ScalarPropertyMenu.menu.addElement("setValue(String value)");
        ScalarPropertyMenu.menu.addElement("setValue(Object value)");
        ScalarPropertyMenu.menu.addElement("getAllowedValues()");
        ScalarPropertyMenu.menu.addElement("getMinValue()");
        ScalarPropertyMenu.menu.addElement("getMaxValue()");
        ScalarPropertyMenu.menu.addElement("isValid(String value)");
        ScalarPropertyMenu.menu.addElement("isValid(Object value)");
        ScalarPropertyMenu.menu.addElement("getDisplayAllowedValue()");
        ScalarPropertyMenu.menu.addElement("isConfidential()");
    }

    /**
     * Construct a ScalarPropertyMenu
     */
    public ScalarPropertyMenu(Session session, ScalarProperty property, InputOutput io)
            throws BaseException {
        super(session, property, io, menu, menuHeading);

    }

    /**
     * Construct a ScalarPropertyMenu
     */
    public ScalarPropertyMenu(ScalarProperty property, InputOutput io)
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
        // Indices below the base menu size belong to PropertyMenu; the rest are shifted down to
        // zero-based positions within this class's own entries. For example, if the base menu held
        // 5 entries, choice 7 becomes case 2 and calls getValue.
        if (menuChoice < baseMenuSize) {
            super.doChoice(menuChoice);
        } else {
            switch (menuChoice - baseMenuSize) {

            case 0:
                getType();
                break;
            case 1:
                getUuidObjectType();
                break;
            case 2:
                getValue();
                break;
            case 3:
                getValueAsObject();
                break;
            case 4:
                setValue();
                break;
            case 5:
                setObjectValue();
                break;
            case 6:
                getAllowedValues();
                break;
            case 7:
                getMinValue();
                break;
            case 8:
                getMaxValue();
                break;
            case 9:
                isValid();
                break;
            case 10:
                isObjectValid();
                break;
            case 11:
                getDisplayAllowedValue();
                break;
            case 12:
                isConfidential();
                break;
            default:
                // Reports the unshifted choice, which is the index the user actually entered.
                System.out.println("Option " + menuChoice + " not implemented");
            }
        }
    }

    private void getType() {
        int type = getScalarProperty().getType();
        String sType = null;
        // Maps the numeric type code to a readable name. For example, code 3 prints "Type is
        // long", and any code outside 1 to 10 prints "unknown".
        switch (type) {

        case 1:
            sType = "boolean";
            break;
        case 2:
            sType = "integer";
            break;
        case 3:
            sType = "long";
            break;
        case 4:
            sType = "float";
            break;
        case 5:
            sType = "string";
            break;
        case 6:
            sType = "date";
            break;
        case 7:
            sType = "time";
            break;
        case 8:
            sType = "dateTime";
            break;
        case 9:
            sType = "file";
            break;

        case 10:
            sType = "uuid";
            break;

        default:
            sType = "unknown";
            break;

        }

        System.out.println("Type is " + sType);

    }

    private void getUuidObjectType() {
        String uuidObjectType = String.valueOf(getScalarProperty().getUuidObjectType());

        System.out.println("ObjectType is " + uuidObjectType);
        return;
    }

    private void getValue() {
        String value = getScalarProperty().getValue();

        System.out.println("value is " + value);
        return;
    }

    private void getValueAsObject() throws BaseException {
        Object o = getScalarProperty().getValueAsObject();

        // A null value is only reported; it does not clear currentObject, which keeps any earlier
        // object.
        if (o == null)
            System.out.println("value is null");
        else {
            // Prints the runtime class so the tester can see which Java type backs the property's
            // value before reusing it through getObject.
            System.out.println("object is of type : " + o.getClass().getName());
            System.out.println("object's value : " + o);

            setCurrentObject(o);
        }

        return;
    }

    private void setCurrentObject(Object o) {
        System.out.println("setting current object to retrieved object ");
        currentObject = o;
    }

    private void setValue() throws BaseException {
        String value = io.getString("Enter new value: ");

        // Passes the raw typed text to the property as entered; a BaseException from it propagates
        // out of doChoice.
        getScalarProperty().setValue(value);

        return;
    }

    private void setObjectValue() throws Exception {

        // getObject runs first and may return null, the current object or a newly built instance,
        // which is then handed to the Object overload of setValue.
        getScalarProperty().setValue(getObject());

        return;
    }

    private void getAllowedValues() {
        // A null array gets its own message, while an empty array prints only the heading line.
        String[] allowedValues = getScalarProperty().getAllowedValues();

        if (allowedValues != null) {
            System.out.println("allowedValues:");
            for (int i = 0; i < allowedValues.length; i++) {
                System.out.println(allowedValues[i]);
            }
        } else
            System.out.println("there are no allowedValues defined");

        return;
    }

    private void getMinValue() {
        String minValue = getScalarProperty().getMinValue();

        System.out.println("Min Value is " + minValue);

        return;
    }

    private void getMaxValue() {
        String maxValue = getScalarProperty().getMaxValue();

        System.out.println("Max Value is " + maxValue);
        return;
    }

    private void isValid() {
        // Checks the text without changing the property, unlike setValue, which stores it.
        String value = io.getString("Enter value: ");

        if (getScalarProperty().isValid(value))
            System.out.println("value is valid");
        else
            System.out.println("value is not valid");

        return;
    }

    private void isObjectValid() throws Exception {
        Object value = getObject();

        if (getScalarProperty().isValid(value))
            System.out.println("value is valid");
        else
            System.out.println("value is not valid");

        return;
    }

    private Object getObject() throws Exception {
        String tagString = "Choose Method of getting object to check";

        // Entry order defines the indices tested below: 0 gives null, 1 gives currentObject, 2
        // builds an instance, and any other result also gives null.
        Vector choices = new Vector();
        choices.addElement("use null");
        choices.addElement("use current object");
        choices.addElement("construct object from String");

        int result = io.getMenuChoice(tagString, choices);

        switch (result) {
        case 0: {
            return null;
        }
        case 1: {
            return currentObject;
        }
        case 2: {
            String className = io
                    .getString("Enter name of Java class to create instance of: ");

            String value = io.getString("Enter value: ");

            // Builds the object reflectively from a class name and a single-String constructor;
            // for example, class java.lang.Integer with value 42 yields new Integer("42").
            // Class.forName throws ClassNotFoundException for an unknown name and getConstructor
            // throws NoSuchMethodException when no such constructor exists, and both propagate to
            // the caller.
            Class clazz = Class.forName(className);
            // The String class is loaded through loadClass on first use and cached in stringClass;
            // later calls reuse the cached value.
            Constructor constructor = clazz
                    .getConstructor(stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);

            if (constructor == null) {
                System.out
                        .println("error - no constructor for class that takes a String argument. Returning null");
            }

            return constructor.newInstance(value);
        }

        default: {
            return null;
        }
        }

    }

    private void getDisplayAllowedValue() {
        // The index is passed straight to getDisplayAllowedValue with the inherited locale; this
        // menu does no range check against getAllowedValues.
        int index = io.getInt("Get index of allowed value: ");
        String displayAllowedValue = getScalarProperty()
                .getDisplayAllowedValue(index, getLocale());

        System.out.println("Display Allowed Value is " + displayAllowedValue);
        return;
    }

    private void isConfidential() {
        boolean isConfidential = getScalarProperty().isConfidential();

        if (isConfidential)
            System.out.println("property is confidential");
        else
            System.out.println("property is not confidential");

        return;
    }

    private ScalarProperty getScalarProperty() {
        // The constructors take only a ScalarProperty, which is what this cast expects getProperty
        // to return.
        return (ScalarProperty) getProperty();
    }

    /**
     * Filled lazily by the reflective lookup in getObject and shared by all instances.
     */
    static Class stringClass;

    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into a
     * NoClassDefFoundError, so the caller needs no try block.
     */
    static Class loadClass(String className) {
        Class theClass;
        try {
            theClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return theClass;
    }
}
