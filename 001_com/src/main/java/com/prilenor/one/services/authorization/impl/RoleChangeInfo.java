/*
 * Package-private holder for one change, with a short update flag and two lists of changed roles
 * and changed users; the full constructor stores the given list references without copying them.
 */
package com.prilenor.one.services.authorization.impl;

import java.util.ArrayList;

/*pkg*/ class RoleChangeInfo 
{
    public short   updateFlag   = 0;
    public ArrayList rolesChanged = null;
    public ArrayList usersChanged = null;
    
    public RoleChangeInfo() 
    {
    }
    
    public RoleChangeInfo( short updateFlag, 
                           ArrayList  rolesChanged,
                           ArrayList  usersChanged ) 
    {
        this.updateFlag   = updateFlag;
        this.rolesChanged = rolesChanged;
        this.usersChanged = usersChanged;
    }
}
// end of file
