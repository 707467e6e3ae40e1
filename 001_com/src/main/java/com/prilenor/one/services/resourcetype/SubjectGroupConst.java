/*
 * Merges the method ids of several mixin constant interfaces for subject groups, and adds ids for
 * reading members and changing membership.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface SubjectGroupConst extends BusinessObjectConst, ActiveConst,
AuthenticationSystemObjectConst, RolePlayerConst, SubjectGroupMemberConst
{
    Uuid M_ACCESS_MEMBERS = MethodDef.M_ACCESS_MEMBERS_ID;
    Uuid M_CHANGE_MEMBERSHIP = MethodDef.M_CHANGE_MEMBERSHIP_ID;
}
