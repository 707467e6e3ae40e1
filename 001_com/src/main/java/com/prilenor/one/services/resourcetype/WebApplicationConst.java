/*
 * Holds the single access method id for web applications, copied from MethodDef.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

public interface WebApplicationConst
{
    Uuid M_ACCESS = MethodDef.M_ACCESS_ID;
}
