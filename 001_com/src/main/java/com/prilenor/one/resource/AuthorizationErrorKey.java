/*
 * Declares string constants for authorization errors: access denied, immutable objects, missing
 * permissions, roles, publisher roles and resource types, and role model changes. Unlike the
 * AUTHEN_ keys, these values carry no prefix.
 */
package com.prilenor.one.resource;

public interface AuthorizationErrorKey
{
   String ACCESS_DENIED = "AccessDenied";
   String IMMUTABLE_OBJECT = "ImmutableObject";
   String PERMISSION_NOT_FOUND = "PermissionNotFound";
   String NO_CONTENT_PUBLISHER_ROLE = "NoContentPublisherRole";
   String NO_OCE_PUBLISHER_ROLE = "NoOCEPublisherRole";
   String NO_JOB_PUBLISHER_ROLE = "NoJobPublisherRole";
   String RESOURCE_TYPE_NOT_FOUND = "ResourceTypeNotFound";
   String ROLE_NOT_FOUND = "RoleNotFound";
   String CANNOT_DELETE_ROLE_MODEL = "cannotDeleteRoleModel";
   String CANNOT_UPDATE_ROLE_MODEL = "cannotupdateRoleModel";
   String INVALID_ACCESSOR_TYPE = "InvalidAccessorType";
}
