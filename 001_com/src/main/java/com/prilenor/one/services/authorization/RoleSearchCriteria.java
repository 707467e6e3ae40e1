package com.prilenor.one.services.authorization;

import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.TriState;
import com.prilenor.one.common.Uuid;

/**
 * Specifies the parameters to be used in a Role Search.
 * <p>
 * Note that searches based on specific role type (e.g. named, unnamed, reference, role classification)
 * are required for role management purposes only and should typically be limited to administrative users. 
 * System roles allow additional searches to determine scoping information. 
 * </p>
 */
public class RoleSearchCriteria
    extends SearchCriteria
{
    /** Which type of role this search is looking for. */
    public RoleType roleType;

    /** Which classification of role this search is looking for. */
    public RoleClassification roleClassification;

    /** Searches for roles that contain the scoped object id. */
    public Uuid scopedObjectId = null;

    /** Searches for roles that are updateable or not. */
    public TriState updateable = TriState.INVALID;

    /** Only search for system roles (eg for scoping roles) */
    public static final RoleClassification SYSTEM_ROLES = RoleClassification.SYSTEM_ROLE;
    
    /** Only search for business roles (default) */
    public static final RoleClassification BUSINESS_ROLES = RoleClassification.BUSINESS_ROLE;
    
    /** Search for all roles */
    public static final RoleClassification ALL_ROLES = RoleClassification.BUSINESS_SYSTEM_ROLE;
    
    /** Default constructor. */
    public RoleSearchCriteria()
    {
        // scopedObjectId and updateable take their field defaults, null and TriState.INVALID.
        roleType = RoleType.NAMED_ROLE;
        roleClassification = BUSINESS_ROLES;
    }

    /**
     * Copy constructor.
     * 
     * @param otherRSC the instance to copy.
     */
    public RoleSearchCriteria( RoleSearchCriteria otherRSC )
    {
        // roleType, roleClassification, scopedObjectId and updateable are all taken from
        // otherRSC.
        super( otherRSC );
        roleType = otherRSC.roleType;
        roleClassification = otherRSC.roleClassification;
        scopedObjectId = otherRSC.scopedObjectId;
        updateable = otherRSC.updateable;
    }

    /**
     * Returns the type of role being searched for.
     * 
     * @return the role type being searched.
     */
    public RoleType getRoleType()
    {
        return roleType;
    }

    /**
     * Sets the search state for the type of role being searched for.
     * <p>
     * RoleType.NAMED_ROLE is the default value and is used when null is passed in.
     * </p>
     * 
     * @param type the role type for which to search for.
     */
    public void setRoleType( RoleType type )
    {
        // Null becomes NAMED_ROLE, so this setter never leaves roleType null; the public field
        // itself can still be assigned directly.
        roleType = type != null ? type : RoleType.NAMED_ROLE;
    }

    /**
     * Sets the state for the role classification being searched for. By default, only
     * user-assignable business role classifications are searched.
     * <p>
     * BUSINESS_ROLES is the default value.
     * </p>
     * Use SYSTEM_ROLES return all SYSTEM roles
     * <br>Use BUSINESS_ROLES return all business roles
     * <br>Use ALL_ROLES to return both system and business roles
     * 
     * @param roleClassification the classification for which to search for.
     */
    public void setRoleClassification( RoleClassification roleClassification )
    {
        // Unlike setRoleType, null is stored as given. ALL_ROLES is BUSINESS_SYSTEM_ROLE, for
        // which both isSystem and isBusiness return true.
        this.roleClassification = roleClassification;
    }
    
    /**
     * Returns the state for the role classification being searched.
     * 
     * @return the classification being searched.
     */
    public RoleClassification getRoleClassification()
    {
        return roleClassification;
    }

    /**
     * Returns the scoped object id being searched for.
     * 
     * @return the scoped object id being searched.
     */
    public Uuid getScopedObjectId()
    {
        return scopedObjectId;
    }
    
    /**
     * Sets the scoped object id being searched for.
     * 
     * @param objectId the scoped object id for which to search for.
     */
    public void setScopedObjectId( Uuid objectId )
    {
        scopedObjectId = objectId;
    }

    /**
     * Returns the state of the updateable flag being searched for
     * 
     * @return TriState indicating whether not the flag should be searched for
     */
    public TriState getUpdateableFlag()
    {
        return updateable;
    }
    
    /**
     * Sets the state of the updateable flag being searched for.
     * 
     * @param updateableFlag TriState indicating whether not the flag should be searched for.
     */
    public void setUpdateableFlag( TriState updateableFlag )
    {
        updateable = updateableFlag;
    }

    /**
     * Textual representation of the object. The format is free form, although this implementation
     * will always override the default to provide a descriptive message including the role
     * classification.
     * <p>
     * Provides debugging capabilities for application development. Not intended for other uses.
     * </p>
     * 
     * @return the text representation of this object.
     */
    public String toString()
    {
        // 512 is only the starting capacity; the buffer grows if the text is longer.
        final StringBuffer buffer = new StringBuffer( 512 );
        buffer.append( "RoleSearchCriteria\n" );
        // Base class fields come first, then the role classification and the updateable state.
        buffer.append( super.toString() );
        buffer.append( "Role Class          = " + getRoleClassification().toString() );
        buffer.append( "\nUpdateable Search = " + getUpdateableFlag().toString());
        buffer.append( "\n" );
        return buffer.toString();
    }
}
