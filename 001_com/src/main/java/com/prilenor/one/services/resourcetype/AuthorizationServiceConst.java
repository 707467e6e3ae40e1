package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Defines the constants for the AuthorizationService Resource Type .
 *<UL><LI>Identification for the AuthorizationService Resource Type.</LI>
 * <LI>Its multiple inheritance hierarchy.</LI>
 * <LI>Identification and documentation of its IDL-defined methods.</LI></UL>
 *
 * The AuthorizationService derives from:
 *  <UL><LI>AttributeDef </LI>
 *     <LI>AssociationDef </LI>
 *     <LI>MethodDef   </LI>
 *     <LI>ResourceConst </LI></UL>
 */

public interface AuthorizationServiceConst extends BusinessServiceConst {


    /**
    * Add a resource to the authorization system.
    * @exception ResourceNotFoundException could not add resource.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_ADD_RESOURCE = MethodDef.M_ADD_RESOURCE_ID;

    /**
    * Change the owner of this resource to be another subject.
    */
    Uuid M_CHANGE_RESOURCE_OWNER = MethodDef.M_CHANGE_RESOURCE_OWNER_ID;

    /**
    * create a resource in the authorization system that represents a
    * reference to a resource in another service.
    * @exception DuplicateResourceException The resource already exists.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_CREATE_RESOURCE = MethodDef.M_CREATE_RESOURCE_ID;

    /**
    * Create roles using default role initializer.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_CREATE_ROLES = MethodDef.M_CREATE_ROLES_ID;

    /**
    * Return the total Accessor list of subject and subject group.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_MANAGE_ROLES = MethodDef.M_MANAGE_ROLES_ID;

    /**
    * remove a resource from the authorization system.
    * @exception ResourceNotFoundException could not remove resource.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_REMOVE_RESOURCE = MethodDef.M_REMOVE_RESOURCE_ID;

    /**
    * Remove roles by domain id.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_REMOVE_ROLES = MethodDef.M_REMOVE_ROLES_ID;

    /**
    * Return the total Accessor list of subject and subject group.
    * @exception BaseException Failed because of some other error.
    */
    Uuid M_SEARCH_ROLES = MethodDef.M_SEARCH_ROLES_ID;


    /**
    * Fetch project level security role.
    *
    */
    Uuid M_SEARCH_SYSTEM_ROLES = MethodDef.M_SEARCH_SYSTEM_ROLES_ID;

}
