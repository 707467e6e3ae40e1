/*
 * Reads and edits the list of trusted passwords through the inherited propertyManager. Every call
 * fetches the array property again, so this class keeps no state of its own. Add and remove build
 * a new element array and put it back with setElements. Change edits the password element in
 * place. Operations that take an index check it with checkIndex first. A missing property, or one
 * without elements, reads as an empty list.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.utils.PrintUtility;

import java.util.HashMap;

/**
 * Trusted passwords of a native authentication system. They are kept in the TrustedPasswords
 * array property of the system's PropertyManager; each element is a structured property holding
 * a PasswordIdentifier and a Password. A trusted password is addressed by its index in the array.
 */
public class TrustedPasswordDelegate extends AuthenticationSystemPropertiesDelegate {

    public TrustedPasswordDelegate(PropertyManager propertyManager, HashMap propertyDefinitions) {
        super(propertyManager, propertyDefinitions);
    }

    /**
     * Returns the identifiers of all trusted passwords, in stored order. None gives an empty array.
     */
    public String[] getTrustedPasswordIdentifiers() throws BaseException {
        // The identifiers and the passwords are read in the same element order, so index i refers
        // to the same entry in both arrays.
        return getValues(AuthenticationConst.PASSWORD_IDENTIFIER_PROPERTY_DEFN);
    }

    /**
     * Returns all trusted passwords, in stored order. None gives an empty array.
     */
    public String[] getTrustedPasswords() throws BaseException {
        return getValues(AuthenticationConst.PASSWORD_PROPERTY_DEFN);
    }

    /**
     * Removes the trusted password at the given index and returns the password removed.
     */
    public String removeTrustedPassword(int trustedPasswordsId) throws BaseException {
        ArrayProperty property = getTrustedPasswordsProperty();
        Property[] elements = getElements(property);
        // Throws InvalidArgumentException for a negative index or one at or beyond the list
        // length. On an empty list every index fails.
        checkIndex(trustedPasswordsId, elements);
        // The password is read before the element is dropped, so it can be returned.
        String removed = getValue(elements[trustedPasswordsId], AuthenticationConst.PASSWORD_PROPERTY_DEFN);
        // Example: with 3 elements and index 1, the new array has 2 slots and receives elements 0
        // and 2 in that order. j advances only when an element is kept.
        Property[] newElements = new Property[elements.length - 1];
        for (int i = 0, j = 0; i < elements.length; i++) {
            if (i != trustedPasswordsId) {
                newElements[j++] = elements[i];
            }
        }
        // The shorter array replaces the old one on the same property object fetched above. The
        // manager is not given the property again here.
        property.setElements(newElements);
        return removed;
    }

    /**
     * Sets a new value for the trusted password at the given index and returns the old value.
     */
    public String changeTrustedPassword(int trustedPasswordsId, String newValue) throws BaseException {
        Property[] elements = getElements(getTrustedPasswordsProperty());
        checkIndex(trustedPasswordsId, elements);
        // Goes through the same StructuredProperty path that getValue uses. The found element is
        // then updated in place.
        ScalarProperty password = (ScalarProperty) ((StructuredProperty) elements[trustedPasswordsId]).getElement(
            AuthenticationConst.PASSWORD_PROPERTY_DEFN);
        // The old value is captured before it is overwritten, so it can be returned.
        String oldValue = password.getValue();
        password.setValue(newValue);
        return oldValue;
    }

    /**
     * Adds a trusted password with its identifier at the end of the list. The array property is
     * created from its definition when the system has none yet.
     */
    public void addTrustedPassword(String identifier, String password) throws BaseException {
        ArrayProperty property = getTrustedPasswordsProperty();
        // Remembered so that a newly created property is handed to the manager only after its
        // first element is filled in.
        boolean isNew = (property == null);
        if (isNew) {
            // With no existing property, a new one is taken from the trusted passwords
            // definition's model.
            property = (ArrayProperty) getPropertyDefinition(
                AuthenticationConst.TRUSTED_PASSWORDS_PROPERTY_DEFN_UUID).getPropertyModel();
        }
        // The new entry is built from the array's element model, and both of its children are set
        // before it is appended.
        StructuredProperty element = (StructuredProperty) property.getPropertyModel();
        ((ScalarProperty) element.getElement(AuthenticationConst.PASSWORD_IDENTIFIER_PROPERTY_DEFN)).setValue(identifier);
        ((ScalarProperty) element.getElement(AuthenticationConst.PASSWORD_PROPERTY_DEFN)).setValue(password);

        Property[] elements = getElements(property);
        // Example: with 2 existing elements, the new array has 3 slots. The old elements are
        // copied to slots 0 and 1, and the new entry goes into slot 2.
        Property[] newElements = new Property[elements.length + 1];
        System.arraycopy(elements, 0, newElements, 0, elements.length);
        newElements[elements.length] = element;
        property.setElements(newElements);
        if (isNew) {
            // Only a newly created property needs registering with the manager. An existing one
            // was changed through the object the manager returned.
            propertyManager.setProperty(property);
        }
    }

    /**
     * Prints the identifiers only, never the passwords. If reading them fails, the exception text
     * is appended instead of being thrown.
     */
    public void print(StringBuffer b, int indent) {
        try {
            print(b, indent, getTrustedPasswordIdentifiers(), "trustedPasswordIdentifiers: ");
        } catch (BaseException e) {
            b.append(e.toString());
        }
    }

    protected ArrayProperty getTrustedPasswordsProperty() throws BaseException {
        // Returns null when the system has no trusted passwords yet. Every caller passes the
        // result through getElements, which treats null as empty.
        return (ArrayProperty) propertyManager.getProperty(AuthenticationConst.TRUSTED_PASSWORDS_PROPERTY_DEFN);
    }

    private String[] getValues(String childName) throws BaseException {
        Property[] elements = getElements(getTrustedPasswordsProperty());
        String[] values = new String[elements.length];
        for (int i = 0; i < elements.length; i++) {
            values[i] = getValue(elements[i], childName);
        }
        return values;
    }

    private static String getValue(Property element, String childName) throws BaseException {
        ScalarProperty sp = (ScalarProperty) ((StructuredProperty) element).getElement(childName);
        // A missing child gives null instead of an error. A non-structured element would fail the
        // cast above.
        return (sp != null ? sp.getValue() : null);
    }

    private static Property[] getElements(ArrayProperty property) {
        // Turns both a null property and a null element array into an empty array, so callers can
        // loop without null checks.
        Property[] elements = (property != null ? property.getElements() : null);
        return (elements != null ? elements : new Property[0]);
    }

    private static void checkIndex(int index, Property[] elements) throws BaseException {
        if (index < 0 || index >= elements.length) {
            throw new InvalidArgumentException("authentication", "AUTHEN_InvalidTrustedPasswordId");
        }
    }
}
