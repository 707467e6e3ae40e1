package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the AuthenticationPropertyOwner Resource Type .
 *<UL><LI>Identification for the AuthenticationPropertyOwner Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 * The AuthenticationPropertyOwner derives from:
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI></UL>
 *
 */

public interface AuthenticationPropertyOwnerConst {


    /**
     * Return the authentication properties contained in this object.
     */
    Uuid M_ACCESS_PROPERTIES = MethodDef.M_ACCESS_PROPERTIES_ID;

    /**
     * Change the authentication properties contained in this object.
     */
    Uuid M_CHANGE_PROPERTIES = MethodDef.M_CHANGE_PROPERTIES_ID;

}
