/*
 * Adds access-control and owner-change method identifiers, taken from MethodDef, to the constants
 * inherited from IdentityConst.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface ResourceConst extends IdentityConst {
   Uuid M_CHANGE_ACCESS_CONTROL = MethodDef.M_CHANGE_ACCESS_CONTROL_ID;
   Uuid M_CHANGE_RESOURCE_OWNER = MethodDef.M_CHANGE_RESOURCE_OWNER_ID;
}
