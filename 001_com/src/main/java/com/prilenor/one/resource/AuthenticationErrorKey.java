/*
 * Declares string constants that name authentication error conditions, each implicitly public,
 * static and final as interface fields are. Every value is the constant's name with the AUTHEN_
 * prefix kept and the rest written in CamelCase. For example, AUTHEN_NAME_TOO_LONG holds
 * AUTHEN_NameTooLong. The interface has no methods, and code reaches these keys either through
 * this interface or through ErrorKey, which extends it.
 */
package com.prilenor.one.resource;

/**
 * The fields are compile-time constants, so their values are copied into any class that uses them
 * when that class is compiled. Changing a value therefore means recompiling those classes too.
 */
public interface AuthenticationErrorKey
{
   /**
    * The first keys concern authentication systems themselves: a missing property definition, a
    * null managed system, and a system one that cannot be retrieved or deleted, or cannot create
    * groups or subjects.
    */
   String  AUTHEN_MISSING_AUTHENTICATION_SYSTEM_PROPERTY_DEFINITION = "AUTHEN_MissingAuthenticationSystemPropertyDefinition";
   String  AUTHEN_MANAGED_AUTHENTICATION_SYSTEM_NULL = "AUTHEN_ManagedAuthenticationSystemNull";
   String  AUTHEN_SYSTEM_AUTHENTICATION_SYSTEM_NOT_RETRIEVED = "AUTHEN_SystemAuthenticationSystemNotRetrieved";
   String  AUTHEN_SYSTEM_AUTHENTICATION_SYSTEM_NOT_DELETEABLE = "AUTHEN_SystemAuthenticationSystemNotDeleteable";
   String  AUTHEN_SYSTEM_AUTHENTICATION_SYSTEM_GROUP_CREATION_UNSUPPORTED = "AUTHEN_SystemAuthenticationSystemGroupCreationUnsupported";
   String  AUTHEN_SYSTEM_AUTHENTICATION_SYSTEM_SUBJECT_CREATION_UNSUPPORTED = "AUTHEN_SystemAuthenticationSystemSubjectCreationUnsupported";
   /**
    * Keys for operations refused on an external authentication system, from group and subject
    * creation to name, activation and membership changes. The value keeps each word of the name,
    * so the one ending SUBJECT_CREDENTIAL_CHANGE_UNSUPPORTED ends
    * SubjectCredentialChangeUnsupported.
    */
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_GROUP_CREATION_UNSUPPORTED = "AUTHEN_ExternalAuthenticationSystemGroupCreationUnsupported";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_SUBJECT_CREATION_UNSUPPORTED = "AUTHEN_ExternalAuthenticationSystemSubjectCreationUnsupported";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_SUBJECT_CREDENTIAL_CHANGE_UNSUPPORTED = "AUTHEN_ExternalAuthenticationSystemSubjectCredentialChangeUnsupported";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_NAME_CHANGE_UNSUPPORTED = "AUTHEN_ExternalAuthenticationSystemNameChangeUnsupported";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_GROUP_ACTIVATION_CHANGE_UNSUPPORTED = "AUTHEN_ExternalAuthenticationSystemGroupActivationChangeUnsupported";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_SUBJECT_ACTIVATION_CHANGE_UNSUPPORTED = "AUTHEN_ExternalAuthenticationSystemSubjectActivationChangeUnsupported";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_GROUP_MEMBERSHIP_CHANGE_UNSUPPORTED = "AUTHEN_ExternalAuthenticationSystemGroupMembershipChangeUnsupported";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_SUBJECT_NAME_INVALID = "AUTHEN_ExternalAuthenticationSystemSubjectNameInvalid";
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_DRIVER_METHODS_NOT_CALLED = "AUTHEN_ExternalAuthenticationSystemDriverMethodsNotCalled";
   /**
    * CSS stays upper case inside this value, as AttemptCreateMultipleCSSSystems. The same holds
    * for every CSS, URL and DB in later values.
    */
   String  AUTHEN_EXTERNAL_AUTHENTICATION_SYSTEM_ATTEMPT_CREATE_MULTIPLE_CSS_SYSTEMS = "AUTHEN_ExternalAuthenticationSystemAttemptCreateMultipleCSSSystems";
   /**
    * Keys for an external driver's class name and file names being null, or for the file names
    * being invalid.
    */
   String  AUTHEN_EXTERNAL_DRIVER_CLASSNAME_NULL = "AUTHEN_ExternalDriverClassnameNull";
   String  AUTHEN_EXTERNAL_DRIVER_FILENAMES_NULL = "AUTHEN_ExternalDriverFilenamesNull";
   String  AUTHEN_EXTERNAL_DRIVER_FILENAMES_INVALID = "AUTHEN_ExternalDriverFilenamesInvalid";
   /**
    * Keys on changing, creating and naming authentication systems, one of them for names that
    * contain a forward slash.
    */
   String  AUTHEN_AUTHENTICATION_SYSTEM_CHANGE_NOT_SUPPORTED = "AUTHEN_AuthenticationSystemChangeNotSupported";
   String  AUTHEN_AUTHENTICATION_SYSTEM_NOT_CREATED = "AUTHEN_AuthenticationSystemNotCreated";
   String  AUTHEN_AUTHENTICATION_SYSTEMS_NULL = "AUTHEN_AuthenticationSystemsNull";
   String  AUTHEN_AUTHENTICATION_SYSTEM_NAME_WITH_FORWARD_SLASH = "AUTHEN_AuthenticationSystemNameWithForwardSlash";
   /**
    * Keys for changes refused on the authentication service, the world domain group and the
    * administrator, and for a group joining itself.
    */
   String  AUTHEN_AUTHENTICATION_SERVICE_SUBJECT_CREATION_UNSUPPORTED = "AUTHEN_AuthenticationServiceSubjectCreationUnsupported";
   String  AUTHEN_AUTHENTICATION_SERVICE_SUBJECT_CREDENTIAL_CHANGE_UNSUPPORTED = "AUTHEN_AuthenticationServiceSubjectCredentialChangeUnsupported";
   String  AUTHEN_WORLD_DOMAIN_GROUP_ACTIVATION_CHANGE_UNSUPPORTED = "AUTHEN_WorldDomainGroupActivationChangeUnsupported";
   String  AUTHEN_WORLD_DOMAIN_GROUP_MEMBERSHIP_CHANGE_UNSUPPORTED = "AUTHEN_WorldDomainGroupMembershipChangeUnsupported";
   String  AUTHEN_WORLD_GROUP_AS_MEMBER_UNSUPPORTED = "AUTHEN_WorldGroupAsMemberUnsupported";
   String  AUTHEN_GROUP_CANNOT_JOIN_ITSELF = "AUTHEN_GroupCannotJoinItself";
   String  AUTHEN_ADMINISTRATOR_ACTIVATION_CHANGE_UNSUPPORTED = "AUTHEN_AdministratorActivationChangeUnsupported";
   /**
    * Keys for driver registration, internal URL, missing file and uninitialized directory property
    * problems. They also cover general unsupported and internal auth exceptions, and listing calls
    * an external driver does not support.
    */
   String  AUTHEN_AUTHENTICATION_DRIVER_NOT_REGISTERED = "AUTHEN_AuthenticationDriverNotRegistered";
   String  AUTHEN_INTERNAL_URL_EXCEPTION = "AUTHEN_InternalURLException";
   String  AUTHEN_FILE_NOT_FOUND = "AUTHEN_FileNotFound";
   String  AUTHEN_DIRECTORY_PROPERTY_UNINITIALIZED = "AUTHEN_DirectoryPropertyUninitialized";
   String  AUTHEN_AUTH_UNSUPPORTED_EXCEPTION = "AUTHEN_AuthUnsupportedException";
   String  AUTHEN_AUTH_INTERNAL_EXCEPTION = "AUTHEN_AuthInternalException";
   String  AUTHEN_EXTERNAL_DRIVER_LIST_USERS_NOT_SUPPORTED = "AUTHEN_ExternalDriverListUsersNotSupported";
   String  AUTHEN_EXTERNAL_DRIVER_LIST_GROUP_MEMBERSHIP_NOT_SUPPORTED = "AUTHEN_ExternalDriverListGroupMembershipNotSupported";
   /**
    * The AUTHEN_CSS_ keys, sixteen in all, keep CSS upper case right after the prefix, so
    * AUTHEN_CSS_USER_NOT_FOUND holds AUTHEN_CSSUserNotFound.
    */
   String  AUTHEN_CSS_CONFIGURATION_EXCEPTION = "AUTHEN_CSSConfigurationException";
   String  AUTHEN_CSS_ILLEGAL_ARGUMENT_EXCEPTION = "AUTHEN_CSSIllegalArgumentException";
   String  AUTHEN_CSS_EXCEPTION = "AUTHEN_CSSException";
   String  AUTHEN_CSS_NOT_VALID_USER_FOR_APPLICATION = "AUTHEN_CSSNotValidUserForApplication";
   String  AUTHEN_CSS_USER_NOT_FOUND = "AUTHEN_CSSUserNotFound";
   String  AUTHEN_CSS_LOGIN_FAILED = "AUTHEN_CSSLoginFailed";
   String  AUTHEN_CSS_GET_USERS_FAILED = "AUTHEN_CSSGetUsersFailed";
   String  AUTHEN_CSS_INVALID_CONFIGURATION_FILE_URL = "AUTHEN_CSSInvalidConfigurationFileURL";
   String  AUTHEN_CSS_EXCEPTION_RETRIEVING_GROUPS_FOR_USER = "AUTHEN_CSSExceptionRetrievingGroupsForUser";
   String  AUTHEN_CSS_NAME_NOT_UNIQUELY_IDENTIFIES_USER = "AUTHEN_CSSNameNotUniquelyIdentifiesUser";
   String  AUTHEN_CSS_IDENTITY_NULL = "AUTHEN_CSSIdentityNull";
   String  AUTHEN_CSS_TOKEN_RESTORATION_FAILED = "AUTHEN_CSSTokenRestorationFailed";
   String  AUTHEN_CSS_INTERNAL_EXCEPTION = "AUTHEN_CSSInternalException";
   String  AUTHEN_CSS_APPLICATION_NOT_TRUSTED = "AUTHEN_CSSApplicationNotTrusted";
   String  AUTHEN_CSS_PROVIDER_DOMAIN_CHANGE_UNSUPPORTED = "AUTHEN_CSSProviderDomainChangeUnsupported";
   String  AUTHEN_CSS_NOT_ENABLED = "AUTHEN_CSSNotEnabled";
   /**
    * Keys on login and driver validity, including a protocol error from an authentication driver.
    */
   String  AUTHEN_METHOD_EXTERNAL_USERS_INVOKED = "AUTHEN_MethodExternalUsersInvoked";
   String  AUTHEN_INVALID_LOGIN = "AUTHEN_InvalidLogin";
   String  AUTHEN_INVALID_NATIVE_AUTH_DRIVER = "AUTHEN_InvalidNativeAuthDriver";
   String  AUTHEN_INVALID_AUTH_DRIVER = "AUTHEN_InvalidAuthDriver";
   String  AUTHEN_AUTHENTICATION_DRIVER_PROTOCOL_ERROR = "AUTHEN_AuthenticationDriverProtocolError";
   /**
    * Keys for argument and field checks: null arguments, names, domains and passwords, values too
    * long, passwords too short, and password mismatches or duplicate identifiers.
    */
   String  AUTHEN_MISSING_ROLE_DB_UTILITY = "AUTHEN_MissingRoleDBUtility";
   String  AUTHEN_ARGUMENT_NULL = "AUTHEN_ArgumentNull";
   String  AUTHEN_DESCRIPTION_TOO_LONG = "AUTHEN_DescriptionTooLong";
   String  AUTHEN_NAME_NULL = "AUTHEN_NameNull";
   String  AUTHEN_NAME_TOO_LONG = "AUTHEN_NameTooLong";
   String  AUTHEN_FULL_NAME_TOO_LONG = "AUTHEN_FullNameTooLong";
   String  AUTHEN_DOMAIN_NULL = "AUTHEN_DomainNull";
   String  AUTHEN_DOMAIN_CHANGE_NOT_SUPPORTED = "AUTHEN_DomainChangeNotSupported";
   String  AUTHEN_PASSWORD_NULL = "AUTHEN_PasswordNull";
   String  AUTHEN_PASSWORD_MATCH_FAILS = "AUTHEN_PasswordMatchFails";
   String  AUTHEN_PASSWORD_TOO_SHORT = "AUTHEN_PasswordTooShort";
   String  AUTHEN_PASSWORD_TOO_LONG = "AUTHEN_PasswordTooLong";
   String  AUTHEN_PASSWORD_IDENTIFIER_DUPLICATE = "AUTHEN_PasswordIdentifierDuplicate";
   /**
    * Keys for subject and group naming rules, an inactive subject already existing for a user, a
    * virtual folder change, and objects not found, in general or by name.
    */
   String  AUTHEN_SUBJECT_NAME_CHANGE_UNSUPPORTED = "AUTHEN_SubjectNameChangeUnsupported";
   String  AUTHEN_SUBJECT_NAME_UNIQUENESS_VIOLATION = "AUTHEN_SubjectNameUniquenessViolation";
   String  AUTHEN_INACTIVE_SUBJECT_FOR_USER_EXISTS = "AUTHEN_InactiveSubjectForUserExists";
   String  AUTHEN_SUBJECT_NAME_NULL = "AUTHEN_SubjectNameNull";
   String  AUTHEN_GROUP_NAME_UNIQUENESS_VIOLATION = "AUTHEN_GroupNameUniquenessViolation";
   String  AUTHEN_VIRTUAL_FOLDER_CHANGE_UNSUPPORTED = "AUTHEN_VirtualFolderChangeUnsupported";
   String  AUTHEN_OBJECT_NOT_FOUND = "AUTHEN_ObjectNotFound";
   String  AUTHEN_OBJECT_WITH_NAME_NOT_FOUND = "AUTHEN_ObjectWithNameNotFound";
   /**
    * The remaining keys cover default property value updates, authentication schemes, search
    * attributes, credentials and subject-group member types.
    */
   String  AUTHEN_DEFAULT_PROPERTY_VALUES_UPDATE = "AUTHEN_DefaultPropertyValuesUpdate";
   String  AUTHEN_AUTHENTICATION_SCHEME_INVALID = "AUTHEN_AuthenticationSchemeInvalid";
   String  AUTHEN_AUTHENTICATION_SCHEME_UNSUPPORTED = "AUTHEN_AuthenticationSchemeUnsupported";
   String  AUTHEN_SEARCH_ATTRIBUTE_INVALID = "AUTHEN_SearchAttributeInvalid";
   String  AUTHEN_CREDENTIAL_UNSUPPORTED = "AUTHEN_CredentialUnsupported";
   /**
    * This value writes the acronym as Corba, while CSS, URL and DB stay upper case in the other
    * values.
    */
   String AUTHEN_CORBA_BAD_PARAMETER = "AUTHEN_CorbaBadParameter";
   String  AUTHEN_SUBJECT_GROUP_MEMBERS_INVALID_TYPE = "AUTHEN_SubjectGroupMembersInvalidType";
}
