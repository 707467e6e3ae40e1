package com.prilenor.one.services.authentication.idl;

/**
 * Every operation takes the request context last and reports failures as IBaseException. Calls on
 * a reference obtained from ISubjectGroupLocatorHelper.narrow for a remote object run on an
 * _ISubjectGroupLocatorStub. The list-returning calls answer with the ISubjectGroupListHolder
 * union, whose branches are empty, miniGroups, partialGroups and fullGroups, tagged by the
 * discriminator constants NONE, MINIMAL, PARTIAL and FULL in the union TypeCode. Callers should
 * test is_empty(), is_miniGroups(), is_partialGroups() or is_fullGroups() before calling an
 * accessor, because the accessor of an inactive branch throws BAD_OPERATION. A union read with a
 * discriminator outside those four keeps a null discriminator, so even these tests then throw
 * NullPointerException. The empty branch carries a single boolean rather than an array, so an
 * empty result has no array to iterate. The count operations return an int, which is what an IDL
 * long maps to.
 */
public interface ISubjectGroupLocatorOperations 
{
  /**
   * Returns the world group.
   * @param prefetchAdvice determines which type of group to return
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getWorldGroup (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the domain group for the specified domain name.
   * @param prefetchAdvice determines which type of group to return
   * @param domainNameopt the domain name
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getDomainGroup (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String domainNameopt, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the group specified by the federated name.
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getSubjectGroupByFederatedName (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IFederatedName federatedName, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the group with the given UUID, in the form selected by the prefetchAdvice.
   * @param prefetchAdvice determines which type of group to return
   * @param subjectUuid UUID of the group to find
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getSubjectGroupByUuid (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String subjectUuid, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the groups that match the given criteria.
   * @param prefetchAdvice determines which type of group to return
   * @param searchCriteria the search constraints
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getSubjectGroups (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria searchCriteria, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Searches for groups that match the specified criteria.
   * @param prefetchAdvice determines which type of group to return
   * @param searchCriteria the search constraints
   * @param requestContext the context the method is invoked with
   * @return the search results
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResults searchSubjectGroups (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria searchCriteria, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the groups with the given UUIDs.
   * @param prefetchAdvice determines which type of group to return
   * @param subjectUuids the group UUIDs
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getSubjectGroupsByUuids (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String[] subjectUuids, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the number of groups matching the given criteria.
   * @param searchCriteria the search constraints
   * @param isSystem whether internal groups are included
   * @param requestContext the context the method is invoked with
   * @return the number of groups matching the given criteria
   */
  int getGroupCount (com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria searchCriteria, boolean isSystem, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Tells whether a subject is a member of a group.
   * @param groupUuid the unique identifier of the group
   * @param subjectUuid the unique identifier of the subject
   * @param isTransitive whether member groups are searched as well
   * @param requestContext the context the method is invoked with
   * @return whether the subject is a member of the group
   */
  boolean isMemberOf (String groupUuid, String subjectUuid, boolean isTransitive, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the groups the given subject is a member of.
   * @param prefetchAdvice determines which type of group to return
   * @param subjectUuid the unique identifier of a subject
   * @param isTransitive whether parent groups are searched as well
   * @param uuidOnly
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getGroupsMemberOf (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String subjectUuid, boolean isTransitive, boolean uuidOnly, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the members of the given group.
   * @param prefetchAdvice determines which type of group to return
   * @param groupUuid the unique identifier of the group
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.IMemberList getMembers (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String groupUuid, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the group members of the given group.
   * @param prefetchAdvice determines which type of group to return
   * @param groupUuid the unique identifier of the group
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getMembersOfTypeSubjectGroup (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String groupUuid, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the subject members of the given group.
   * @param prefetchAdvice determines which type of subject to return
   * @param groupUuid the unique identifier of the group
   * @param requestContext the context the method is invoked with
   */
  com.prilenor.one.services.authentication.idl.ISubjectListHolder getMembersOfTypeSubject (com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String groupUuid, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Returns the number of members of the group that pass the given filter.
   * @param groupUuid the unique identifier of the group
   * @param memberFilter the member filter
   * @param requestContext the context the method is invoked with
   */
  int getMemberCount (String groupUuid, com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilter memberFilter, com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;
} // interface ISubjectGroupLocatorOperations
