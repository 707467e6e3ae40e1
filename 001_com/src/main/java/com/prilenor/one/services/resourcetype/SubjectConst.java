/*
 * Merges the method ids of several mixin constant interfaces into one set for subjects, and adds
 * two credential-change ids taken from MethodDef.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface SubjectConst extends BusinessObjectConst, ActiveConst, 
AuthenticationPropertyOwnerConst, AuthenticationSystemObjectConst, RolePlayerConst, SubjectGroupMemberConst
{
    Uuid M_CHANGE_CREDENTIAL = MethodDef.M_CHANGE_CREDENTIAL_ID;
    Uuid M_CHANGE_CREDENTIAL_BY_SUBJECT = MethodDef.M_CHANGE_CREDENTIAL_BY_SUBJECT_ID;
}
