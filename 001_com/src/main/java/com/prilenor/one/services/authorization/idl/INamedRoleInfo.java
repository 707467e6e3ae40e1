package com.prilenor.one.services.authorization.idl;

/**
 * <B>INamedRoleInfo</B><br>
 * This structure stores information about role.
 */
public final class
INamedRoleInfo
 implements org.omg.CORBA.portable.IDLEntity {

    /**
    * Basic information about role
    */
    public IRoleInfo roleInfo;

    /**
    * ID's of all roles, containing this role
    */
    public String[]
    containerList;

    /**
    * ID's of all roles, propagated from this role
    */
    public String[]
    containedList;

    /**
     * All fields start as null. INamedRoleInfoHelper.read uses this form and then fills them one
     * by one.
     */
    public INamedRoleInfo() {
    }

    /**
     * The arrays are stored as given, not copied.
     */
    public INamedRoleInfo(
        IRoleInfo roleInfo,
        String[] containerList,
        String[] containedList) {
        this.roleInfo = roleInfo;
        this.containerList = containerList;
        this.containedList = containedList;
    }
}
