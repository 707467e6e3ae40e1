/*
 * Represents one of three property manager kinds (service instance, service type, application
 * type) by a small integer, with one shared instance per kind held in static fields. Callers turn
 * a number into an instance through the static PropertyManagerType(int) method, read it back with
 * getType and print it with toString. The numbers 0, 1 and 2 match those of GSMPropertyManagerType
 * in the idl package.
 */
package com.prilenor.one.services.globalservicemanager;

/**
 *
 * This Class figures out the type of the Property Manager.
 *
 */
public class PropertyManagerType {


    /* Type constants */
    public static final byte ServiceInstanceProperty = 0;

    public static final byte ServiceTypeProperty = 1;

    public static final byte ApplicationTypeProperty = 2;

    /**
     * Holds one of the three constants and is set once by the private constructor.
     */
    private int type;

    public static PropertyManagerType serviceInstance =
	new PropertyManagerType(ServiceInstanceProperty);

    public static PropertyManagerType applicationtype =
	new PropertyManagerType(ApplicationTypeProperty);

    public static PropertyManagerType serviceType =
	new PropertyManagerType(ServiceTypeProperty);

    /**
    * Static method to get a PropertyManagerType object.
    */
    public static PropertyManagerType PropertyManagerType(int _type) {
	// Returns a shared instance rather than a new object, so PropertyManagerType(1) yields
	// serviceType, while any number outside 0 to 2, such as 5, yields null.
	switch(_type) {
            case ServiceInstanceProperty:
		return serviceInstance;
            case ServiceTypeProperty:
		return serviceType;
            case ApplicationTypeProperty:
		return applicationtype;
            default:
		return null;
	}
    }

    /**
    * Constructor.
    */
    private PropertyManagerType(int _type) {
	type = _type;
    }

    /**
    * Returns the type.
    */
    public int getType() {
	return type;
    }

    /**
    * Returns the attributes displayed as a string.
    */
    public String toString() {
	switch (getType()) {
        case ServiceInstanceProperty:
            return "ServiceInstanceProperty";
        case ServiceTypeProperty:
            return "ServiceTypeProperty";
        case ApplicationTypeProperty:
            return "ApplicationTypeProperty";
        default:
            return null;
	}
    }

    /**
    * Equals for Object.
    */
    public boolean equals(Object object) {
        if (object == this)
            return true;
        if (!(object instanceof PropertyManagerType))
            return false;

        PropertyManagerType other = (PropertyManagerType) object;
	// Equality rests on the number alone, so two instances with the same type compare equal.
	if (type == other.getType())
	    return true;
	else
	    return false;
    }

    /**
    * Equals for PropertyManagerType.
    */
    public boolean equals(PropertyManagerType other) {
        // This overload is picked at compile time when the argument's static type is
        // PropertyManagerType; a null argument returns false here, as it does in the Object
        // version through the instanceof test.
        if (other == null)
	    return false;

        return (type == other.getType());
    }
}
