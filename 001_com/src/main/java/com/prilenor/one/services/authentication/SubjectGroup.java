package com.prilenor.one.services.authentication;

import com.prilenor.one.common.Active;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * This interface specifies the methods for the individual subject groups.
 *
 */
public interface SubjectGroup extends Active, AuthenticationSystemObject, Described, Updateable,
        RolePlayer, SubjectGroupMember, BusinessObject, Cloneable {

    /** This constant defines the resource type for subject groups. */
    static final Uuid type = ResourceTypeUuidList.SUBJECT_GROUP;

    /** This constant uniquely identifies the version. */
    static final Uuid version = ResourceTypeUuidList.SUBJECT_GROUP_VERSION_1;

    /** This constant specifies an empty list of subject groups. */
    static final SubjectGroup[] EMPTYLIST = new SubjectGroup[] {};

    // SubjectGroup member types:

    /** Specifies that we should obtain all members of the subject group. */
    static final int ALL_MEMBERS = 1;

    /** Specifies that we should obtain the subject group members only. */
    static final int SUBJECT_GROUPS_ONLY = 2;

    /** Specifies that we should obtain the subject members only. */
    static final int SUBJECTS_ONLY = 3;

    // Operations:
    /**
     * Returns all direct members of the group.
     *
     * @param memberType Specifies whether to return all members, subject groups, or only subjects.
     * @param prefetchAdvice The prefetch advice for determining name and description access.
     * @return The direct members of the group.
     */
    SubjectGroupMember[] getMembers(int memberType, PrefetchAdvice prefetchAdvice)
            throws BaseException;

    /**
     * Adds a list of members to this group.
     *
     * @param members The members to add to the group.
     * @throws BaseException
     */
    void addMembers(SubjectGroupMember[] members) throws BaseException;

    /**
     * Removes a list of members from this group.
     *
     * @param members The members to remove from the group.
     * @throws BaseException
     */
    void removeMembers(SubjectGroupMember[] members) throws BaseException;

    /**
     * Retrieves the number of members in the group.
     *
     * @param memberType Specifies whether to count all members, subject groups, or only subjects.
     * @return The number of members of the group.
     */
    int getMemberCount(int memberType) throws BaseException;

    /**
     * Retrieves whether or not the subject group is the World subject group.
     *
     * @return True if this is a World subject group.
     */
    boolean isWorldGroup() throws BaseException;

    /**
     * Retrieves whether or not the subject group is the Domain subject group.
     *
     * @return True if this is a Domain subject group.
     */
    boolean isDomainGroup() throws BaseException;

    /**
     * Creates a clone of this object.
     *
     * @return A clone of this object.
     * @see Object#clone()
     */
    Object clone();

} // interface SubjectGroup
