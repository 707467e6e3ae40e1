package com.prilenor.one.services.authorization;

import java.io.Serializable;

/**
 The RoleType class implements the typesafe pattern for a family
 different role types that are found within GSL. For any issues that would
 rather be tracked by instance than state this pattern is preferred to the enumeration 
 pattern of Java 1.4 and earlier.  When issues can be tracked by state a bitmask should 
 be used instead.
 <p>
 Using a common class, enable classes that contain an instance of this class
 to have their role type compared without using the instanceof 
 operator, therefore eliminating the need for the incestuous relationship between
 subclasses.
 <p>
 @see RoleClassification */

public class RoleType implements Cloneable,Serializable
{
    
    /** The bitmask for asserting whether a specific role is named.  This bit is on for all named roles. */
    public static final byte named_mask_ = 0x1;

    /** The bitmask for all scoped roles. */
    private static final byte scoped_mask_ = 0x2;

    /** The bitmask for all reference roles. */
    private static final byte reference_mask_ = 0x4;
    
    /** The bits that represent a named role */
    public static final byte named_role_ = named_mask_;
 
    /** Represents an unnamed generic role.  Only used when defining access rights for records. */
    private static final byte unnamed_role_ = 0;

    /** The bits that represent a named scoped role */
    private static final byte named_scoped_role_ = named_role_ | scoped_mask_;
    
    /** The bits that represent an unnamed scoped role */
    private static final byte unnamed_scoped_role_ = scoped_mask_;
    
    /** The bits that represent a named reference role */
    private static final byte named_reference_role_ = named_role_ | scoped_mask_ | reference_mask_; 
    
    /** The bits that represent an unnamed reference role */
    private static final byte unnamed_reference_role_ = scoped_mask_ | reference_mask_; 
    
    /** Represents a named role. */
    public static final RoleType NAMED_ROLE         = new RoleType( named_role_ );

   /** These roles are only for organizational purposes.  They are always unnamed. */
    private static final RoleType UNNAMED_ROLE        = new RoleType( unnamed_role_ );

    /** Represents a named scoped role (or mask). */
    private static final RoleType NAMED_SCOPED_ROLE        = new RoleType( named_scoped_role_ );

    /** Represents an unnamed scoped role (or mask). */
    private static final RoleType UNNAMED_SCOPED_ROLE        = new RoleType( unnamed_scoped_role_ );

    /** Represents a named reference role (or mask). */
    private static final RoleType NAMED_REFERENCE_ROLE        = new RoleType( named_reference_role_ );
    
    /** Represents an unnamed reference role (or mask). */
    private static final RoleType UNNAMED_REFERENCE_ROLE        = new RoleType( unnamed_reference_role_ );
    
    /** The only field. */
    private int type_;

    /**
     Constructor. 
     <p>
     @param type the value of this instance. 
     */
    public RoleType( int type )
    {
        // Keeps only the low three bits, so every instance holds 0 to 7; for example 0x9 becomes
        // 0x1, the named bit alone.
        type_ = ( type & (named_mask_ | scoped_mask_ | reference_mask_) );
    }
    
    /**
     * Argument order is (named, reference, scoped), unlike findType(named, scoped, reference).
     * Reference does not imply scoped here: (false, true, false) gives 0x4, which has no shared
     * instance and no text in toString.
     */
    public RoleType( boolean named, boolean reference, boolean scoped )
    {
       type_ = unnamed_role_;
       if ( named ) 
       {
          type_ |= named_mask_; 
       }
       if ( scoped )
       {
          type_ |= scoped_mask_; 
       }
       if ( reference )
       {
          type_ |= reference_mask_; 
       }
    }
    
    /**
     Returns the state flag of this instance.
     <p>
     @return the state of this instance as an int. 
     */
    public int getType()
    {
        return type_;
    }

    /**
     * Returns true if this type is named. False otherwise.
     * <p>
     * Valid role types: NAMED_ROLE, NAMED_REFERENCE_ROLE, NAMED_SCOPED_ROLE
     * </p>
     * 
     * @return true if the RoleType is named.
     */
    public boolean isNamed()
    {
    	// Tests only the named bit, so scoped and reference types can be named too.
    	return (type_ & named_mask_) != 0;
    }
    
    /**
     * Returns true if the role type has the scoped bit set.
     * 
     * @return true if the RoleType has the scoped bit set.
     */
    private boolean isScoped()
    {
    	return (type_ & scoped_mask_) != 0;
    }
    
    /**
     * Returns true if the role type is a reference type.
     * <p>
     * Valid role types: UNNAMED_REFERENCE_ROLE, NAMED_REFERENCE_ROLE
     * </p>
     * 
     * @return true if the RoleType is a REFERENCE classification.
     */   
    private boolean isReference()
    {
    	return (type_ & reference_mask_) != 0;
    }

    /**
     * Determines the type based on the presence of a reference, scope or name.
     * 
     * @param named if true the role is named, otherwise not.
     * @param scoped if true the role is scoped, otherwise false.
     * @param reference if true the role is a reference role, otherwise false.
     * 
     * @return the appropriate RoleType based on the parameter values.
     */
    public static RoleType findType( boolean named, boolean scoped, boolean reference )
    {
    	int flags = 0;
    	
    	if ( named )
    		flags |= named_mask_;
    	
    	// Reference implies scoped: findType(true, false, true) gives 0x7, NAMED_REFERENCE_ROLE,
    	// whatever the scoped flag says.
    	if ( reference )
    		flags = flags | scoped_mask_ | reference_mask_;
    	else if (scoped)
    		flags |= scoped_mask_;

    	// The flags built above are always one of the six defined values, so this overload always
    	// returns a shared instance.
    	return findType( flags );
    }
    
    /**
     Returns the RoleType that matches the passed in state.
     <p>
     @return the instance that matches the passed in type. 
     */
    public static RoleType findType( int type )
    {
        // Besides NAMED_ROLE, this is the only way for other classes to reach the shared
        // instances, because the others are private.
        switch ( type )
        {
         case named_role_ :
            return(NAMED_ROLE);
         case unnamed_role_ :
            return(UNNAMED_ROLE);
         case named_scoped_role_ :
             return(NAMED_SCOPED_ROLE);
         case unnamed_scoped_role_ :
             return(UNNAMED_SCOPED_ROLE);
         case named_reference_role_ :
             return(NAMED_REFERENCE_ROLE);
         case unnamed_reference_role_ :
             return(UNNAMED_REFERENCE_ROLE);
          // Covers 0x4, 0x5 and values above 7. The constructor masks the value, so findType(9)
          // returns a new instance equal to NAMED_ROLE but not the same object.
          default:
           return(new RoleType(type));
        }
    }

    /**
     The textual representation of this type. Returns null for an unknown type.
     <p>
     @return the descriptive text of this type.
     */
    public String toString()
    {
        String result = null;
        switch ( getType() )
        {
         case named_role_ :
            result = "NAMED ROLE";
            break;
         case unnamed_role_ :
            result = "UNNAMED ROLE";
            break;
         case named_scoped_role_ :
             result = "NAMED SCOPED ROLE";
             break;
         case unnamed_scoped_role_ :
             result = "UNNAMED SCOPED ROLE";
             break;
         case named_reference_role_ :
             result = "NAMED REFERENCE ROLE";
             break;
         case unnamed_reference_role_ :
             result = "UNNAMED REFERENCE ROLE";
             break;
         // 0x4 and 0x5, reference without scoped, have no text and give null.
         default :
            result = null;
            break;
        }
        return(result);
    }
    

    /**
     The equals method for a RoleType object.
     <p>
     @return boolean
     */
    public boolean equals( Object obj )
    {
        if ( obj == this ) return true;

        // instanceof is false for null, so a null argument returns false.
        if ( obj instanceof RoleType == false ) return false;

        RoleType type = (RoleType) obj;
        
        // Equality is by bit value, so instances made in findType's default branch equal the
        // shared ones with the same bits.
        return (type_ == type.getType());
    }

    /**
     The hash code for a RoleType object, based on the same bits as equals.
     <p>
     @return int
     */
    public int hashCode()
    {
        return type_;
    }
    
    /**
     The equals method for a RoleType object.
     <p>
     @return boolean
     */
    public boolean equals( RoleType role )
    {
        if ( role == null ) return false;

        return ( type_ == role.getType() );
    }
    
    /**
     Clone method for a RoleType instance.  Since these are static instances,
     no Exception is thrown and the findType method is used to find the
     existing definition.  This may or may not be the instance being cloned.
     <P>
     @return the Clone of this object.
     */
    public Object clone()
       throws CloneNotSupportedException
    {
        // Returns the shared instance when the bits match one, otherwise a new instance; the field
        // is never copied directly.
        return (findType( type_ ));
    }
}
