/*
 * Declares the three role-player operations: fetching named roles for one user id, setting role
 * ids of a given role type for a user, and fetching role ids for a list of ids, optionally
 * including group ids. Each operation can fail with IBaseException.
 */
package com.prilenor.one.services.authorization.idl;

public interface IRolePlayerManagerOperations
{
	INamedRoleInfo[] getUserRoles(com.prilenor.one.common.idl.IRequestContext ctx,java.lang.String userId)
																		throws com.prilenor.one.common.idl.IBaseException;
	boolean setUserRoles(com.prilenor.one.common.idl.IRequestContext ctx,
								java.lang.String userIdentifier,java.lang.String[] roleIds,short roleType)
		throws com.prilenor.one.common.idl.IBaseException;
	String[] getUserRoleIds(com.prilenor.one.common.idl.IRequestContext ctx,
													java.lang.String[] authIds,	boolean groupIdsIncluded)	
																		throws com.prilenor.one.common.idl.IBaseException;
}
