package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the BusinessService Resource Type .
 *<UL><LI>Identification for the BusinessService Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ResourceConst</LI> </UL>
 */

public interface BusinessServiceConst extends ResourceConst {

    /**
    * Supply the inactive business objects.
    * @exception UnauthorizedException if not authorized for operation
    */
    Uuid M_ACCESS_INACTIVE_OBJECTS = MethodDef.M_ACCESS_INACTIVE_OBJECTS_ID;

}
