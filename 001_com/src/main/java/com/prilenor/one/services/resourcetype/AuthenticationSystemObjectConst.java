package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the AuthenticationSystemObject Resource Type<br>.
 *<UL><LI>Identification for the AuthenticationSystemObject Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 * The AuthenticationSystemObject derives from:
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *  </UL>
 *
 */

public interface AuthenticationSystemObjectConst {


    /**
     * Change the authentication system to which the object belongs to.
     */
    Uuid M_CHANGE_AUTHENTICATION_SYSTEM = MethodDef.M_CHANGE_AUTHENTICATION_SYSTEM_ID;

}
