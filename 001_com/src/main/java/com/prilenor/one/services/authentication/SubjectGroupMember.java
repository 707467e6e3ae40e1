package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;

/**
 * Both Subject and SubjectGroup extend this interface, so a group can be a member of another
 * group. getGroups returns only direct memberships. getAllGroups follows nested groups
 * recursively, so a subject in group A, where A is in B, gets A from the first and A and B from
 * the second. joinGroup and unjoinGroup change this member's side of the relation.
 */
public interface SubjectGroupMember {

    /**
     * Obtains the subject groups in which this object is a direct member.
     *
     * @param prefetchAdvice The prefetch advice to determine which elements to prefetch for the
     *        returned groups.
     * @return The subject groups to which this object belongs.
     * @throws BaseException
     */
    SubjectGroup[] getGroups(PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Obtains all the recursively determined subject groups in which this object is a member.
     *
     * @param prefetchAdvice The prefetch advice to determine which elements to prefetch for the
     *        returned groups.
     * @return The subject group objects.
     * @throws BaseException
     */
    SubjectGroup[] getAllGroups(PrefetchAdvice prefetchAdvice) throws BaseException;

    /**
     * Checks whether or not this object is a member of the given group.
     *
     * @param group The SubjectGroup object for which to validate this SubjectGroupMember is a
     *        member.
     * @return <code>true</code> if <code>this</code> is a member of the SubjectGroup.
     *         <code>false</code>, otherwise.
     * @throws BaseException
     */
    boolean isMemberOf(SubjectGroup group) throws BaseException;

    /**
     * This method adds this member to the group object.
     *
     * @param group The subject group object with which to join this subject or subject group.
     * @throws BaseException
     */
    void joinGroup(SubjectGroup group) throws BaseException;

    /**
     * This method adds this member to a list of groups.
     *
     * @param groups The subject group objects with which to join this subject or subject group.
     * @throws BaseException
     */
    void joinGroups(SubjectGroup[] groups) throws BaseException;

    /**
     * This method removes this member from the group.
     *
     * @param group The subject group object from which to remove this subject or subject group.
     * @throws BaseException
     */
    void unjoinGroup(SubjectGroup group) throws BaseException;

    /**
     * This method removes this member from a list of groups.
     *
     * @param groups The subject group objects from which to remove this subject or subject group.
     * @throws BaseException
     */
    void unjoinGroups(SubjectGroup[] groups) throws BaseException;

}
