package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Active;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * Common interface for defining the server side representation of essbase roles. The semantics of
 * what a role represents is not in the scope of this API definition.
 */
public interface Role
    extends BusinessObject, Updateable, Active
{
    /** Uuid type for a role. */
    public static final Uuid type = ResourceTypeUuidList.ROLE;

    /** Uuid that represents the current role version. */
    public static final Uuid version = ResourceTypeUuidList.ROLE_VERSION_1;

    /** An empty list of roles. */
    public static final Role[] EMPTYLIST = new Role[0];

    /**
     * Interface fields are implicitly public, static and final; these equal
     * RolePlayer.SUBJECT_TYPE and SUBJECT_GROUP_TYPE, so keep both pairs in step.
     */
    static final int SUBJECT_TYPE = 1;
    static final int SUBJECT_GROUP_TYPE = 2;

    /**
     * Indicates the type of this instance.
     * <p>
     * NamedRole is the default type of role.
     * </p>
     * 
     * @return the type of this instance.
     */
    public RoleType getType();
    
    /**
     * Indicates the type of this instance.
     * <p>
     * Role is the classification of role it is. Eg: SYSTEM, BUSINESS
     * </p>
     * 
     * @return the classification of this instance.
     */
    public RoleClassification getTypeClassification();
    
    /**
     * Tells whether or not the Role is updateable.
     * For system roles, some of the fields are not updateable and
     * some are when isUpdateable method returns true.
     * 
     * @return true if updateable, otherwise false
     */
    public boolean isUpdateable();

    /**
     * Returns the value of the updateable flag.
     * <P>
     * NamedRole flags default to false.
     * 
     * @return the state of the updateable flag.
     */
    public boolean getUpdateableFlag();
    
    public RolePlayer[] getUser( int type )
    throws UnauthorizedException, BaseException;
    
    public int addUser ( RolePlayer[] users )
    throws UnauthorizedException, BaseException;
    
    public int removeUser ( RolePlayer[] users )
    throws UnauthorizedException, BaseException;
    
}
