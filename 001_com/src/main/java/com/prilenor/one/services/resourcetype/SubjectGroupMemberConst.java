/*
 * Mixin holding the one method id for reading the subject groups an object belongs to.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface SubjectGroupMemberConst
{
    // SubjectGroupMember mixin
    Uuid M_ACCESS_SUBJECT_GROUPS = MethodDef.M_ACCESS_SUBJECT_GROUPS_ID;
}
