package com.prilenor.one.services.authentication.idl;

/**
* @ingroup ImpInterface
* @ingroup IIdlAuthentication
*/

public interface ISubjectGroupManagerOperations extends ISubjectGroupLocatorOperations
{
	/**
	 * Creates the group with the specified data, if data is valid.
	 * 
	 * @param ISubjectGroup group The group to add.
	 * @param IRequestContext context  The request context containing login credentials ISession.
	 * @return ISubjectGroup The group added to the system.
	 * @exception IBaseException 
	 * @exception InvalidParameterException group is null, or has an invalid uuid.
	 * @exception InvalidFormattingException  The group data failed to validate.
	 * @exception DuplicateObjectException    Another object with the same name is present.
	 * @exception SecurityException           The user doesn't have permission to use this method.
	 */
	public ISubjectGroup createGroup(com.prilenor.one.services.authentication.idl.ISubjectGroup group, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * Updates the group with the specified data, if data is valid.
	 * 
	 * @param ISubjectGroup group The group to update.
	 * @param IRequestContext context  The request context containing login credentials ISession.
	 * @exception IBaseException 
	 * @exception InvalidParameterException group is null, or has an invalid uuid.
	 * @exception InvalidFormattingException  The group data failed to validate.
	 * @exception DuplicateObjectException    Another subject has the same name.
	 * @exception SecurityException           The user doesn't have permission to use this method.
	 */
	public void updateGroup(com.prilenor.one.services.authentication.idl.ISubjectGroup group, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/** 
	 * Change group activation state.
	 * 
	 * @param uuid	    the uuid of the subject group to be activated,
	 * @param activate  flag indicating whether it should be activated or deactivated.
	 * @param context   the request context containing login credentials ISession.
	 * @exception IBaseException
	 * @exception InvalidParameterException subjectUuid is an invalid uuid.
	 * @exception NoSuchObjectException           The subject group doesn't exist.
	 * @exception SecurityException               The user doesn't have permission to use this method.
	 */
	public void changeActivation(java.lang.String uuid, boolean activate, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * Changes the group composition by making one subject group a member of another subject group.
	 * 
	 * @param	IUuid group Uuid
	 * @param	IUuid member Uuid
	 * @param	boolean Checks the add members
	 * @param	IRequestContext context The request context containing login credentials ISession.
	 * @exception IBaseException 
	 * @exception InvalidParameterException groupUuid or memberUuid is an invalid uuid.
	 * @exception NoSuchObjectException           An object with the specified uuid doesn't exist.
	 * @exception CyclicDependencyException       An add members action would create a cycle in the group structure.
	 * @exception SecurityException               The user doesn't have permission to use this method.
	 */
	public void joinGroup(java.lang.String groupUuid, java.lang.String memberUuid, boolean checkAddMembers, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * Changes the group composition by making multiple subject groups a member of one subject group.
	 * 
	 * @param groupUuids	    A uuid of the subject groups.
	 * @param memberUuid	    A uuid of the member over which add and join are used
	 * @param checkAddMemberies it Checks the add for members that are not explicit
	 * @param context	      the request context containing the login credentials - ISession.
	 * @exception IBaseException 
	 * @exception InvalidParameterException groupUuids is an empty list.
	 * @exception InvalidParameterException A group has an invalid uuid.
	 * @exception NoSuchObjectException           An object with the specified uuid doesn't exist.
	 * @exception CyclicDependencyException       A join would create a cycle in the group structure.
	 * @exception SecurityException               The user doesn't have permission to use this method.
	 */
	public void joinGroups(java.lang.String[] groupUuids, java.lang.String memberUuid, boolean checkAddMemberies, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * Change the group composition by removing one subject group as member of another group.
	 * 
	 * @param groupUuid       the uuid of the subject group.
	 * @param memberUuid      the uuid of the member over which add and join are used. This member will be added explicitly should it be already joined implicitly.
	 * @param checkAddMembers if true, the test on group add will be done on new explicit groups. Otherwise, it does nothing.
	 * @param context           the request context containing the login credentials - ISession.
	 * @exception IBaseException 
	 * @exception InvalidParameterException   groupUuid or memberUuid is an invalid uuid.
	 * @exception NoSuchObjectException           An object with the specified uuid doesn't exist.
	 * @exception MemberException                 The subject group is not a member of the group.
	 * @exception ApplicationException            An unexpected error has occurred.
	 * @exception SecurityException               The user doesn't have permission to use this method.
	 */
	public void unjoinGroup(java.lang.String groupUuid, java.lang.String memberUuid, boolean checkAddMembers, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * Changes the group composition by removing multiple subject groups as members of one subject group.
	 * 
	 * @param groupUuids		A Uid array of the subject groups.
	 * @param memberUuid		An Uid of  a member over which add and join are used. This member will be added explicitly should it be already joined implicitly.
	 * @param checkAddMembers	if true, the test on group add will be done on new explicit groups. Otherwise, it does nothing.
	 * @param context			The request context containing the login credentials ISession.
	 * @exception IBaseException 
	 * @exception InvalidParameterException   IUuid groupUuids is an empty list.
	 * @exception InvalidParameterException   An object has invalid uuid.
	 * @exception NoSuchObjectException           An object with the specified uuid doesn't exist.
	 * @exception MemberException                 At least one of the subject groups is not a 
	 *    member of the group.
	 * @exception ApplicationException            Error occurred during processing.
	 * @exception SecurityException               The user doesn't have permission to use this method.
	 */
	public void unjoinGroups(java.lang.String[] groupUuids, java.lang.String memberUuid, boolean checkAddMembers, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * Adds multiple members to a subject group.
	 * 
	 * @param groupUuid	   the uuid of the subject group.
	 * @param memberUuids  the uuid of the members.
	 * @param memberTypes  the types of the member objects. Accepted values; ISubject::ObjectType and ISubjectGroup::ObjectType.
	 * @param context      The request context containing the login credentials ISession.
	 * @exception IBaseException 
	 * @exception InvalidParameterException   A group or a member has an invalid uuid.
	 * @exception InvalidParameterException   The member types are invalid.
	 * @exception InvalidParameterException   memberUuids is an empty list.
	 * @exception NoSuchObjectException           An object with the specified uuid doesn't exist.
	 * @exception CyclicDependencyException       The add would create a cycle in the group structure.
	 * @exception MemberException                 At least one member object has already been added explicitly to the group.
	 * @exception ApplicationException            Error occurred during processing. 
	 * @exception SecurityException               The user doesn't have permission to use this method.
	 */
	public void addMembers(java.lang.String groupUuid, java.lang.String[] memberUuids, java.lang.String[] memberTypes, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;

	/**
	 * Removes multiple direct members of a group.
	 * 
	 * @param groupUuid	   the uuid of the group to update.
	 * @param memberUuids  A uuid array of the direct members to remove.
	 * @param memberTypes  A type array identifying the types of the uuid array.
	 * @param context      The request context containing the login credentials ISession.
	 * @exception IBaseException 
	 * @exception InvalidParameterException   One of the groups has an invalid uuid.
	 * @exception InvalidParameterException   The group uuid list is invalid (null or has an incorrect size).
	 * @exception NoSuchObjectException           An object with the specified uuid doesn't exist.
	 * @exception MemberException                 At least one member to remove is
	 *    currently none or there is other problem.
	 * @exception ApplicationException            Error occurred during processing.
	 * @exception SecurityException               The user doesn't have permission to use this method.
	 */
	public void removeMembers(java.lang.String groupUuid, java.lang.String[] memberUuids, java.lang.String[] memberTypes, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
} // interface ISubjectGroupManagerOperations
