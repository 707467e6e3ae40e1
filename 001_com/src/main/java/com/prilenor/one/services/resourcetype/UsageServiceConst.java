/*
 * Adds two property-change method ids for the usage service to those inherited from
 * BusinessServiceConst, each copied from its MethodDef entry.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

// usageService
public interface UsageServiceConst extends BusinessServiceConst
{
    // UsageService
    Uuid M_CHANGE_PROPERTIES = MethodDef.M_CHANGE_PROPERTIES_ID;
    Uuid M_MODIFY_USAGE_SERVICE_PROPERTIES = MethodDef.M_MODIFY_USAGE_SERVICE_PROPERTIES_ID;
}
