package com.prilenor.one.services.authorization;

import java.io.Serializable;

/**
 The RoleClassification class implements the typesafe pattern for a family
 different Role Classifications that are found within GSL. For any issues that would
 rather be tracked by instance than state this pattern is preferred to the enumeration 
 pattern of Java 1.4 and earlier.  When issues can be tracked by state a bitmask should 
 be used instead.
 <p>
 Using a common class, enable classes that contain an instance of this class
 to have their role classification to be compared without using the instanceof 
 operator, therefore eliminating the need for the incestuous relationship between
 subclasses.
 <p>
 @see RoleType */

public class RoleClassification implements Cloneable, Serializable
{

    /** The value for system_roles_. */
    protected static final byte system_role_ = 0;

    /** The value for business_roles_. */
    protected static final byte business_role_ = 1;

    /** The value for a system and business role. */
    protected static final byte business_system_role_ = 2;

    /** The system role classification. */
    public static final RoleClassification SYSTEM_ROLE = new RoleClassification(system_role_);

    /** User-defined roles are business roles. */
    public static final RoleClassification BUSINESS_ROLE = new RoleClassification(business_role_);

    /** Roles that are both business and system roles. */
    protected static final RoleClassification BUSINESS_SYSTEM_ROLE = new RoleClassification(
        business_system_role_);

    /** The only field. */
    private byte type_;

    /**
     Protected constructor. Instances are meant to be the ones defined herein.
     <p>
     @param type the value of this instance. 
     */
    protected RoleClassification(byte type)
    {
        // The constructor is protected, so outside this package and its subclasses only the shared
        // instances below exist.
        type_ = type;
    }

    /**
     * Determines whether the Role has a classification of SYSTEM.
     * 
     * @return true if the Role is a SYSTEM role otherwise false.
     */
    public boolean isSystem()
    {
        // BUSINESS_SYSTEM_ROLE answers true here and in isBusiness, so the two checks are not
        // exclusive.
        return type_ == system_role_ || type_ == business_system_role_;
    }

    /**
     * Determines whether the Role has a classification of BUSINESS.
     * 
     * @return true if the Role is a BUSINESS role otherwise false.
     */
    public boolean isBusiness()
    {
        return type_ == business_role_ || type_ == business_system_role_;
    }

    /**
     Returns the state flag of this instance.
     <p>
     @return the state of this instance as a byte. 
     */
    public byte getClassification()
    {
        return type_;
    }

    /**
     Returns the RoleClassification that matches the passed in state.
     <p>
     @return the instance that matches the passed in type, or null if none matches. 
     */
    public static RoleClassification findClassification(int type)
    {
        // Byte constants widen to int for the case labels; 0, 1 and 2 map to the shared instances.
        switch (type)
        {
            case system_role_:
                return (SYSTEM_ROLE);
            case business_role_:
                return (BUSINESS_ROLE);
            case business_system_role_:
                return (BUSINESS_SYSTEM_ROLE);
        }

        // Every value outside 0 to 2 lands here, so callers, clone included, must handle null.
        return null;
    }

    /**
     The textual representation of this type. Returns null for an unknown type.
     <p>
     @return the descriptive text of this type.
     */
    public String toString()
    {
        String result = null;
        switch (type_)
        {
            case system_role_:
                result = "SYSTEM ROLE";
                break;
            case business_role_:
                result = "BUSINESS ROLE";
                break;
            case business_system_role_:
                result = "BUSINESS & SYSTEM ROLE";
                break;
        }
        return (result);
    }

    /**
     The equals method for a RoleClassification object.
     <p>
     @return boolean
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        // instanceof is false for null, so a null argument returns false here.
        if ((obj instanceof RoleClassification) == false)
            return false;

        // The cast picks the equals(RoleClassification) overload, which compares the stored byte.
        return equals((RoleClassification) obj);
    }

    /**
     The equals method for a RoleClassification object.
     <p>
     @return boolean
     */
    public boolean equals(RoleClassification roleClass)
    {
        //check to see if the object is itself
        if (roleClass == this)
            return true;

        //a null object is not equals...
        if (roleClass == null)
            return false;

        // Compares by byte value, so a subclass instance holding the same byte equals the shared
        // instance.
        return type_ == roleClass.getClassification();
    }

    /**
     Clone method for a RoleClassification instance.  Since these are static instances,
     no Exception is thrown and the findClassification method is used to find the
     existing definition.  This may or may not be the instance being cloned.
     <P>
     @return the Clone of this object.
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Returns the shared instance for the byte rather than a copy; a byte outside 0 to 2
        // yields null.
        return findClassification(type_);
    }

}
