/*
 * Fixed set of four shared instances, each identified by a small integer code. findType maps a
 * stored byte code, or a resource type id, back to the shared instance. toString gives the
 * constant's name. equals and hashCode use only the code. readResolve keeps deserialized values
 * pointing at the shared constants.
 */
package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;

import java.io.Serializable;

/**
 The AccessorType class implements the typesafe pattern for the kinds of
 accessor an access control entry can name: a role, a group, a subject or
 the job runner. The type code is the ACCESSOR_TYPE column of V8_ACCESS_CTRL
 and V8_PUBMASK; subjects have the highest code, so sorting by descending
 code puts subjects first, then groups, then roles.
 */
public class AccessorType implements Serializable
{
    /**
     * These codes are the stored column values. Changing one would make existing rows and
     * serialized objects map to the wrong type.
     */
    private static final byte jobrunner_ = 0;
    private static final byte role_ = 1;
    private static final byte group_ = 2;
    private static final byte subject_ = 3;

    public static final AccessorType JOBRUNNER = new AccessorType( jobrunner_ );
    public static final AccessorType ROLE = new AccessorType( role_ );
    public static final AccessorType GROUP = new AccessorType( group_ );
    public static final AccessorType SUBJECT = new AccessorType( subject_ );

    /** The only field. */
    private int type_;

    private AccessorType( int type )
    {
        type_ = type;
    }

    /**
     Returns the type code of this instance.
     */
    public int getType()
    {
        return type_;
    }

    /**
     Returns the AccessorType that matches the passed in code, or null.
     */
    public static AccessorType findType( byte type )
    {
        // Example: code 2 returns GROUP. Any code outside 0 to 3 returns null.
        switch ( type )
        {
         case role_ :
            return(ROLE);
         case group_ :
            return(GROUP);
         case subject_ :
            return(SUBJECT);
         case jobrunner_ :
            return(JOBRUNNER);
         default:
            return(null);
        }
    }

    /**
     Returns the AccessorType for a resource type id (role, subject or
     subject group), or null.
     */
    public static AccessorType findType( Uuid typeId )
    {
        // No resource type id maps to JOBRUNNER. An id that matches none of the three gives null.
        if ( ResourceTypeUuidListDef.ROLE.equals( typeId ) ) return(ROLE);
        if ( ResourceTypeUuidListDef.SUBJECT_GROUP.equals( typeId ) ) return(GROUP);
        if ( ResourceTypeUuidListDef.SUBJECT.equals( typeId ) ) return(SUBJECT);
        return(null);
    }

    public String toString()
    {
        // The default branch returns null for codes outside 0 to 3.
        switch ( type_ )
        {
         case role_ :
            return("ROLE");
         case group_ :
            return("GROUP");
         case subject_ :
            return("SUBJECT");
         case jobrunner_ :
            return("JOBRUNNER");
         default :
            return(null);
        }
    }

    public boolean equals( Object obj )
    {
        if ( obj == this ) return true;
        if ( obj instanceof AccessorType == false ) return false;
        // Because equality compares only the code, a copy whose code matches a constant is equal
        // to that constant.
        return (type_ == ((AccessorType) obj).getType());
    }

    public int hashCode()
    {
        // The code is used as the hash, so equal types always hash alike.
        return type_;
    }

    /** Keeps the shared instances shared across Java serialization. */
    private Object readResolve()
    {
        // Codes 0 to 3 fit in a byte, so the cast keeps them unchanged. An unknown code keeps the
        // deserialized object itself.
        AccessorType type = findType( (byte) type_ );
        return (type != null ? type : this);
    }
}
