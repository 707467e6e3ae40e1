/*
 * Mixin holding the delete and update method ids, each copied from its MethodDef entry.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface UpdateableConst
{
    Uuid M_DELETE = MethodDef.M_DELETE_ID;
    Uuid M_UPDATE = MethodDef.M_UPDATE_ID;
}
