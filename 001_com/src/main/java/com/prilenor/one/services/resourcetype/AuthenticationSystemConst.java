package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the AuthenticationSystem Resource Type .
 *<UL><LI>Identification for the AuthenticationSystem Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 * The AuthenticationSystem derives from:
 * <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ResourceConst </LI>
 *     <LI>BusinessObjectConst </LI>
 *     </UL>
 */
public interface AuthenticationSystemConst extends BusinessObjectConst {


    /**
     * Return the authentication properties contained in this object.
     */
    Uuid M_ACCESS_PROPERTIES = MethodDef.M_ACCESS_PROPERTIES_ID;

}
