package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds access information for a subject
 */
public final class IAccessInfo
    implements IDLEntity
{
    /**
     * The subject ID
     */      
    public String subjectId;
    /**
     * The group IDs
     */      
    public String[] groupList;
    /**
     * The role IDs
     */      
    public String[] roleList;
    /**
     * The subject name
     */      
    public String subjectName;
    /**
     * The group names
     */      
    public String[] groupNameList;
    /**
     * The role names
     */      
    public String[] roleNameList;
    /**
     *  The default constructor
     */      
    public IAccessInfo() 
    {
    }

    /**
     * A constructor with parameters
     *
     * @param subjectId  The subject ID
     * @param groupList  The group IDs
     * @param roleList  The role IDs
     * @param subjectName  The subject name
     * @param groupNameList  The group names
     * @param roleNameList  The role names
     */
    public IAccessInfo(String subjectId, String[] groupList, String[] roleList, String subjectName, String[] groupNameList, String[] roleNameList) 
    {
        // The arrays are stored as given, not copied, so later changes to the caller's arrays show
        // through here. These six fields follow the order that IAccessInfoHelper writes and reads
        // them.
        this.subjectId = subjectId;
        this.groupList = groupList;
        this.roleList = roleList;
        this.subjectName = subjectName;
        this.groupNameList = groupNameList;
        this.roleNameList = roleNameList;
    }

}
