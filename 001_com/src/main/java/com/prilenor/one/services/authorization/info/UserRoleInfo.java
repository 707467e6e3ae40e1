/*
 * Keeps the ids of a role's members in two hash sets, one for subjects and one for subject groups,
 * picked by user type code minus one. getFederatedIndex sorts each name into a set by its resource
 * type, and the name's resource instance id is then added or removed; the returned counts tell how
 * many ids actually changed. The sets can also be read directly or replaced wholesale, which is
 * how RoleInfo's XML reading and writing use them.
 */
package com.prilenor.one.services.authorization.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authorization.RolePlayer;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserRoleInfo implements Serializable {

    /**
     * Index 0 holds subject ids (type 1) and index 1 subject group ids (type 2); duplicate ids
     * collapse because these are sets.
     */
    protected HashSet m_userList [] = { new HashSet(),
    									new HashSet()};

    public static final int SUBJECT       = 1;
    public static final int SUBJECT_GROUP = 2;

    
    public static final int[] USER_TYPES_LIST = RolePlayer.USER_TYPES_LIST;
    public static final int   USER_TYPES      = UserRoleInfo. USER_TYPES_LIST.length;
    
    //---------------------------------------------------
    // Construction 
    //---------------------------------------------------

    public UserRoleInfo() {
    	super();
    }
    
    public UserRoleInfo(UserRoleInfo info) {
    	this();
    	for ( int i = 0; i < m_userList.length; i++ ) {
    		m_userList[i].addAll(info.m_userList[i] );
    	}
    }
    
    /**
     * Adds info's ids to the current sets without clearing them, so ids already present stay.
     */
    public void setUserRoleInfo(UserRoleInfo info) {
    	for ( int i = 0; i < m_userList.length; i++ ) {
    		m_userList[i].addAll(info.m_userList[i] );
    	}
    }

    
    public void resetUserList() {
    	for ( int i = 0; i < m_userList.length; i++ ) {
    		m_userList[i].clear();
    	}
    }

    public Uuid [] getUser(int type) {
        Uuid [] list = Uuid. EMPTYLIST;
        // Any other type yields Uuid.EMPTYLIST instead of an index error.
        if (   type == SUBJECT
            || type == SUBJECT_GROUP)
        {
            int index = getIndex(type);
			list = new Uuid[m_userList[index].size()];
			m_userList[index].toArray(list);
        }
        return list;
    }
    

    private int getIndex(int type)
    {
        // Callers must pass 1 or 2; any other value indexes outside the two-element array and
        // throws ArrayIndexOutOfBoundsException.
        return (type-1); // no need to check bounds.
    }

    public int addUser(FederatedName fnames[])
        throws InvalidArgumentException
    {
        int count = 0;
        if (fnames != null)
        {
            for (int i=0; i<fnames.length; i++)
            {
                // A name of any other resource type throws here, after the earlier names in the
                // array have already been added. Example: subjects A and A plus group B give a
                // count of 2, since the repeated A adds nothing.
                int type = getFederatedIndex(fnames[i]);
                count += addId(type, fnames[i].getResourceInstance());
            }//end for(i)
        }//end if
        return count;
    }

    public int removeUser(FederatedName fnames[])
        throws InvalidArgumentException
    {
        int count = 0;
        if (fnames != null)
        {
            for (int i=0; i<fnames.length; i++)
            {
                int type = getFederatedIndex(fnames[i]);
                count += removeId(type, fnames[i].getResourceInstance());
            }//end for(i)
        }//end if
        return count;
    }

    public int getFederatedIndex(FederatedName fname)
        throws InvalidArgumentException
    {
        int result=-1;
        if (fname.getResourceTypeId().equals( Subject.type)) {
        	result = SUBJECT;
        }
        else if (fname.getResourceTypeId().equals( SubjectGroup.type)) {
        	result =  SUBJECT_GROUP;
        }
        
        if ( result == -1 ) { 
            throw new InvalidArgumentException("The argument must be of type Subject or SubjectGroup.");            
        }

        return result;
    }
    

	public Set getIdList(int type) {
		int index=  getIndex(type);
		// Returns the live set, so changes made through it change this object.
		return m_userList[index];
	}

	/**
	 * Returns the size after refilling, which is below the list's size when it holds duplicates:
	 * [a, a, b] gives 2. A null list just empties the set.
	 */
	public int setIdList(int type, List idList) {
		int index=  getIndex(type);
		m_userList[index].clear();
		if ( idList != null ) {
			m_userList[index].addAll(idList);
		}
		return m_userList[index].size();
	}

	public int setIdList(int type, Uuid[] idList) {
		int index=  getIndex(type);
		m_userList[index].clear();
		if ( idList != null && idList.length > 0) {
			m_userList[index].addAll(Arrays.asList(idList));
		}
		return m_userList[index].size();
	}
	
	public int  addId(int type, Uuid id)
    {
        int count = 0;
        int index = getIndex(type);
		if ( m_userList[index].add(id) ) {
			count =1;
		}
        return count;
    }

    public int removeId(int type, Uuid id)
    {
        int count = 0;
        int index = getIndex(type);
        if ( m_userList[index].remove(id) ) {
			count =1;
        }
        return count;
    }

}
