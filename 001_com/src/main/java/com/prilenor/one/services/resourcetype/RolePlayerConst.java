/*
 * Declares one constant, M_ACCESS_ROLES, holding MethodDef's matching Uuid reference.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface RolePlayerConst {
	
	Uuid M_ACCESS_ROLES = MethodDef.M_ACCESS_ROLES_ID;
}
