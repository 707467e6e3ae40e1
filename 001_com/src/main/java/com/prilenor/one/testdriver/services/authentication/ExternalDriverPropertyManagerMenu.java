/*
 * Console test menu for an ExternalDriverPropertyManager that adds two validation options to the
 * generic property-manager menu. The menu copies the generic entries and appends two, and doChoice
 * offsets choices past the generic list's size, as the other extended menus do. One option
 * validates the stored properties as they are. The other lets the user pick properties, clone
 * them, give the clones new values and validate with those overrides, leaving the manager's own
 * property objects unchanged.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.utils.PropertyHelper;
import com.prilenor.one.services.authentication.ExternalDriverPropertyManager;
import com.prilenor.one.testdriver.component.property.PropertyManagerMenu;
import com.garsaza.transformer.InputOutput;

import java.util.HashMap;
import java.util.Vector;

/**
* User interface for an ExternalDriverPropertyManager object.
*/
public class ExternalDriverPropertyManagerMenu extends PropertyManagerMenu {

    private static Vector menu = new Vector();
    private static String menuHeading = "\nExternalDriverPropertyManager Menu";

    static {
        // The entries are copied in order so inherited choice numbers keep their meaning.
        Vector temp = PropertyManagerMenu.getMenu();
        for(int i = 0; i < temp.size(); i++)
            menu.addElement(temp.elementAt(i));

        menu.addElement("validateProperties(externalDriverFiles)");
        menu.addElement("validateProperties(Property[] properties, externalDriverFiles)");
    }

    /**
     * The manager is null-checked only after super, because the super call must come first.
     */
    public ExternalDriverPropertyManagerMenu(Session session, ExternalDriverPropertyManager manager, InputOutput io) throws BaseException {
        super(session, manager, io, menu, menuHeading);

        if (manager == null) 
            throw new BaseException("Error: No propertyManager specified.");
    }
    
    public ExternalDriverPropertyManagerMenu(ExternalDriverPropertyManager manager, InputOutput io) throws BaseException {
        super(manager, io, menu, menuHeading);

        if (manager == null) 
            throw new BaseException("Error: No propertyManager specified.");
    }


    // dispatch to the called option
    protected void doChoice(int choice) throws BaseException {
        // Choices below ps go to the generic menu; ps maps to validateProperties and ps+1 to
        // validateAndOverrideProperties.
        int ps = PropertyManagerMenu.getMenu().size();
        if (choice < ps) 
            super.doChoice(choice);      
        else {
            switch(choice - ps) {
                case 0: validateProperties(); break;
                case 1: validateAndOverrideProperties(); break;
                default: System.out.println("Option " + choice + " not implemented");
            }
        }
    }


    /**
    * expects no overriding required
    */
    private void validateProperties() throws BaseException {
        boolean valid = getManager().validateProperties();
        System.out.println("properties are" + (valid ? " " : " not ") + "valid");
    }


    private void validateAndOverrideProperties() throws BaseException {
        Property[] props = null;
        HashMap origProps = getManager().getProperties();
        // Makes the manager's properties the inherited current set, which
        // currentPropertiesToString and getCurrentProperties then read.
        setCurrentProperties(origProps);
        if (origProps != null) {
            int n = origProps.values().size();
            System.out.println("There are " + n + " properties ");
            // The entered count is not bounded by n, and picking the same property twice adds two
            // overrides for it.
            n = io.getInt("Enter number of properties to override: ");
            props = new Property[n];
            currentPropertiesToString();
            Property[] currentProperties = getCurrentProperties();
            for (int i = 0; i < n; i++) {
                Property prop = null;
                // Repeats the prompt until a property is chosen, so a null selection never reaches
                // the cast below.
                while(prop == null)
                    prop = (Property) selectObject("Enter property to override",
                        PropertyHelper.getNameList(currentProperties), currentProperties);
                // Cloning keeps the new value off the manager's own property object.
                prop = (Property) prop.clone();
                // Assumes each chosen property is a ScalarProperty; any other kind fails this
                // cast.
                System.out.println("Old Value of Property : " + ((ScalarProperty)prop).getValue());

                ((ScalarProperty)prop).setValue(io.getString("enter new value for property: "));
                props[i] = prop;
            }
        }
        // When the manager returns no properties map, props stays null and is passed on as is.
        boolean valid = getManager().validateProperties(props);
        System.out.println("properties are" + (valid ? " " : " not ") + "valid");
    }


    private ExternalDriverPropertyManager getManager() {
        // The cast holds because both constructors accept only an ExternalDriverPropertyManager.
        return (ExternalDriverPropertyManager)getPropertyManager();
    }
}
