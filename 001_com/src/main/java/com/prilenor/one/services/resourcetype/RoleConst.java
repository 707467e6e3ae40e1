/*
 * Combines the constants of three parent interfaces and adds three ids, each holding the same
 * reference as a MethodDef field.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface RoleConst extends BusinessObjectConst, ActiveConst, UpdateableConst {
	
	Uuid M_CHANGE_MEMBERSHIP = MethodDef.M_CHANGE_MEMBERSHIP_ID;

	Uuid M_CHANGE_ROLE_CONTAINMENT = MethodDef.M_CHANGE_ROLE_CONTAINMENT_ID;
	
	Uuid M_VIEW_ROLE_DETAILS = MethodDef.M_VIEW_ROLE_DETAILS_ID;
}
