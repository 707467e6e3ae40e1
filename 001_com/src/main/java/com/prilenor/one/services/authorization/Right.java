package com.prilenor.one.services.authorization;

import com.prilenor.one.common.Uuid;

/**
 Part of the state of a role.
 <P>
 When the data for a role is inserted into and retrieved from the database,
 this object is used to hold the data for each right.
 <P>
 This object is not used by the user.  It is used internally by the
 transformer to pass data to subsequent callbacks within a view.
 <P>
 @see NamedRole
 */

public class Right
{

    /**
     * Shared zero-length array; with no elements there is nothing in it to change.
     */
    public static final Right[] EMPTYLIST = new Right[0];

    private Uuid m_methodId;
    private Uuid[] m_allowRoles;
    private Uuid[] m_denyRoles;

    private boolean rolesValid;
    
    //Default constructor
    public Right()
    {
    	// Uses NULL_UUID and empty arrays rather than null, so the role lists can be looped over
    	// without a null check.
    	this.m_methodId = Uuid.NULL_UUID;
    	this.m_allowRoles = Uuid.EMPTYLIST;
    	this.m_denyRoles = Uuid.EMPTYLIST;
    }
    
    /**
     * Arrays are stored as given, not copied; later changes to them by the caller show through the
     * getters.
     */
    public Right( Uuid methodId, Uuid[] allowRoles, Uuid[] denyRoles )
    {
        m_methodId = methodId;
        m_allowRoles = allowRoles;
        m_denyRoles = denyRoles;
    }
    
    public Uuid getMethodId()
    {
        return (m_methodId);
    }

    /**
     The returned value is the one that was passed in if the role was
     found in the allow roles list, otherwise null.
     */
    public Uuid containsAllowRole( Uuid id )
    {
        // A null id or a null allow list gives null, the same result as no match.
        if ( id == null || m_allowRoles == null) return(null);
        for ( int i = 0; i < m_allowRoles.length; i++ )
            if ( id.equals(m_allowRoles[i]) ) return(m_allowRoles[i]);
        return(null);
    }

    public Uuid[] getAllowRoles()
    {
        return(m_allowRoles);
    }

    public Uuid[] getDenyRoles()
    {
        return(m_denyRoles);
    }
}
