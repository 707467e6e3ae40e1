package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the AuthenticationService Resource Type .
 *<UL><LI>Identification for the AuthenticationService Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 * The AuthenticationService derives from:
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ResourceConst </LI></UL>
 */

public interface AuthenticationServiceConst extends BusinessServiceConst {


    /**
    * Provide access to the authentication information that the service
    * contains.
    */
    Uuid M_ACCESS_AUTHENTICATION_INFO = MethodDef.M_ACCESS_AUTHENTICATION_INFO_ID;

    /**
    * Access the authentication system subject groups.
    */
    Uuid M_ACCESS_SUBJECT_GROUPS = MethodDef.M_ACCESS_SUBJECT_GROUPS_ID;

    /**
    * Access the authentication system subjects.
    */
    Uuid M_ACCESS_SUBJECTS = MethodDef.M_ACCESS_SUBJECTS_ID;

    /**
    * Continue authentication of the user before expiry.
    */
    Uuid M_AUTHENTICATE = MethodDef.M_AUTHENTICATE_ID;

    /**
    * Create a new authentication system object for a user to be authenticated
    * against.
    * @exception authentication failed.
    */
    Uuid M_CREATE_AUTHENTICATION_SYSTEM =
            MethodDef.M_CREATE_AUTHENTICATION_SYSTEM_ID;

    /**
    * Create a new authentication system subject subject group.
    * @exception DuplicateResourceException The subject already exists.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_CREATE_SUBJECT = MethodDef.M_CREATE_SUBJECT_ID;

    /**
    * Create a new authentication system subject group.
    * @exception DuplicateResourceException The subject group already exists.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_CREATE_SUBJECT_GROUP = MethodDef.M_CREATE_SUBJECT_GROUP_ID;

}
