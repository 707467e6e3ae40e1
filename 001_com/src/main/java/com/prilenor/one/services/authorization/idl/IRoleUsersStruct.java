/*
 * Plain data carrier for two string arrays, which IRoleUsersStructHelper writes and reads as
 * IUuidList sequences.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleUsersStruct implements org.omg.CORBA.portable.IDLEntity{
    public String[] subjectList;
    public String[] groupList;

    public IRoleUsersStruct() {
    }

    public IRoleUsersStruct(String[] subjectList, String[] groupList) {
        this.subjectList = subjectList;
        this.groupList = groupList;
    }
}
