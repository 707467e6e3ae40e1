/*
 * Builds a fixed catalogue of authorization Method objects, each tied to a Uuid, and answers
 * lookups from a Uuid back to its Method. Each entry is two static fields: a package-private Uuid,
 * then a public Method that MethodInfo builds from that Uuid, a display name and a description.
 * Later, inside the static block, a put stores that pair in a private HashMap. Class
 * initialization runs the field initializers top to bottom and then the static block. So by the
 * time getMethod can be called, the map holds one entry for each declared pair. Nothing in the
 * class writes to the map after that.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.info.MethodInfo;

import java.util.HashMap;

/**
 * Holds only static state. There are no instance fields or instance methods, so an object made
 * through the implicit public constructor carries no data, and all use goes through the class
 * itself.
 */
public class MethodDef {
   /**
    * A raw HashMap from Uuid keys to Method values, filled once by the static block and read only
    * by getMethod. It must stay declared above the static block: reading a static field by its
    * simple name before its declaration is an illegal forward reference, so the compiler would
    * reject the put calls. Because the map is raw, put accepts any object, and only the cast in
    * getMethod would expose a wrong value type. With the default capacity of 16 and load factor
    * 0.75, its 268 entries cause five table doublings, ending at 512 buckets.
    */
   private static final HashMap uuidToMethodMap = new HashMap();
   
   
   
   /**
    * Key under which the static block files M_ACCESS. The Uuid fields have package access, so
    * classes in this package can name them directly. Other code reaches a Method through its
    * public constant or through getMethod. Each id is created with new during class
    * initialization, so it is not a compile-time constant and cannot appear where the language
    * demands one, such as a switch case label.
    */
   static final Uuid M_ACCESS_ID = new Uuid("0ad72237-0001-0d59-000000e4d26d0552");
   /**
    * Reads the id declared just above, so the id must stay first in each pair; swapping the two
    * lines turns this read into an illegal forward reference. The display name is the constant
    * name without the M_ prefix, with underscores turned into spaces, which here gives ACCESS. The
    * description is the third argument; this class only passes it on and never reads it back.
    */
   public static final Method M_ACCESS = new MethodInfo(M_ACCESS_ID, "ACCESS", "Used for access control at the object level");
   /**
    * Pairs are laid out in character-code order of their display names, and the static block
    * repeats the same order. ACCESS comes before ACCESS AUTHENTICATION INFO because it is a prefix
    * of it. A new pair can therefore be slotted into matching positions in both lists, which makes
    * an entry missing from one list easier to spot.
    */
   static final Uuid M_ACCESS_AUTHENTICATION_INFO_ID = new Uuid("0ad72298-0000-1247-000000e814622e10");
   public static final Method M_ACCESS_AUTHENTICATION_INFO = new MethodInfo(M_ACCESS_AUTHENTICATION_INFO_ID, "ACCESS AUTHENTICATION INFO", "Operation to access authentication information.");
   static final Uuid M_ACCESS_DB_SSO_CREDENTIAL_ID = new Uuid("000000f5469e7966-0001-097f-0ad722a0");
   public static final Method M_ACCESS_DB_SSO_CREDENTIAL = new MethodInfo(M_ACCESS_DB_SSO_CREDENTIAL_ID, "ACCESS DB SSO CREDENTIAL", "Provides access control for the call to retrieve the Database Single Sign-on information.");
   static final Uuid M_ACCESS_INACTIVE_OBJECTS_ID = new Uuid("0ad72298-0000-0fa0-000000e80b160478");
   public static final Method M_ACCESS_INACTIVE_OBJECTS = new MethodInfo(M_ACCESS_INACTIVE_OBJECTS_ID, "ACCESS INACTIVE OBJECTS", "Access inactive objects for business service.");
   static final Uuid M_ACCESS_MEMBERS_ID = new Uuid("0ad72298-0000-1247-000000e814dae3cc");
   public static final Method M_ACCESS_MEMBERS = new MethodInfo(M_ACCESS_MEMBERS_ID, "ACCESS MEMBERS", "Operation allowing SubjectGroups to access members belonging to the SubjectGroup.");
   static final Uuid M_ACCESS_PROPERTIES_ID = new Uuid("0ad72298-0000-1247-000000e81474b8b5");
   public static final Method M_ACCESS_PROPERTIES = new MethodInfo(M_ACCESS_PROPERTIES_ID, "ACCESS PROPERTIES", "Operation for accessing properites.");
   static final Uuid M_ACCESS_ROLES_ID = new Uuid("0ad72298-0000-1247-000000e814d3693f");
   public static final Method M_ACCESS_ROLES = new MethodInfo(M_ACCESS_ROLES_ID, "ACCESS ROLES", "Operation allowing RolePlayers to access roles.");
   /**
    * ACCESS SUBJECT GROUPS comes before ACCESS SUBJECTS. After the shared text ACCESS SUBJECT, the
    * first has a space (code 32) and the second an S (code 83), and the lower code sorts first.
    * That is why a multi-word name can come ahead of a name that looks shorter.
    */
   static final Uuid M_ACCESS_SUBJECT_GROUPS_ID = new Uuid("0ad72298-0000-1247-000000e814deb43d");
   public static final Method M_ACCESS_SUBJECT_GROUPS = new MethodInfo(M_ACCESS_SUBJECT_GROUPS_ID, "ACCESS SUBJECT GROUPS", "Operation allowing Subject Group Members to access the SubjectGroups.");
   static final Uuid M_ACCESS_SUBJECTS_ID = new Uuid("0ad72298-0000-1247-000000e81460a945");
   public static final Method M_ACCESS_SUBJECTS = new MethodInfo(M_ACCESS_SUBJECTS_ID, "ACCESS SUBJECTS", "Operation to access subjects.");
   static final Uuid M_ADD_RESOURCE_ID = new Uuid("0ad72237-0018-0d5a-000000e4d26d0da7");
   public static final Method M_ADD_RESOURCE = new MethodInfo(M_ADD_RESOURCE_ID, "ADD RESOURCE", "Adds a Resource");
   /**
    * ADD SUBJECT comes before ADD SUBJECT GROUP because it is a prefix of it. The two are separate
    * entries with their own ids. getMethod returns a different object for each, so a check that
    * compares against one of these constants never matches the other.
    */
   static final Uuid M_ADD_SUBJECT_ID = new Uuid("0ad72298-0000-08db-000000e81962a8eb");
   public static final Method M_ADD_SUBJECT = new MethodInfo(M_ADD_SUBJECT_ID, "ADD SUBJECT", "Operation do add a subject to a Domain.");
   static final Uuid M_ADD_SUBJECT_GROUP_ID = new Uuid("0ad72298-0000-08db-000000e819635d47");
   public static final Method M_ADD_SUBJECT_GROUP = new MethodInfo(M_ADD_SUBJECT_GROUP_ID, "ADD SUBJECT GROUP", "Operation for adding subject group to a domain.");
   static final Uuid M_ADD_VERSION_ID = new Uuid("c0a80002-0055-0d03-000000e5d620b67c");
   public static final Method M_ADD_VERSION = new MethodInfo(M_ADD_VERSION_ID, "ADD VERSION", "ADD_VERSION description");
   /**
    * ADMINISTER SESSION and ADMINISTER SESSION STATE share a prefix, but each has its own Uuid and
    * its own MethodInfo. getMethod on either id returns only its own object, so code comparing by
    * reference tells them apart.
    */
   static final Uuid M_ADMINISTER_SESSION_ID = new Uuid("0ad7229d-0001-078c-000000ebe86ca52e");
   public static final Method M_ADMINISTER_SESSION = new MethodInfo(M_ADMINISTER_SESSION_ID, "ADMINISTER SESSION", "Runtime session management (releaseClient, releaseSession, getNumberSessions, isValidClient)");
   static final Uuid M_ADMINISTER_SESSION_STATE_ID = new Uuid("0ad7229d-0000-078c-000000ebe86dd703");
   public static final Method M_ADMINISTER_SESSION_STATE = new MethodInfo(M_ADMINISTER_SESSION_STATE_ID, "ADMINISTER SESSION STATE", "Manage session state data (updateClientInfo, getSessionInfo)");
   static final Uuid M_ANALYZE_BQY_ID = new Uuid("0ad72262-0000-04cc-000000e90d96df8c");
   public static final Method M_ANALYZE_BQY = new MethodInfo(M_ANALYZE_BQY_ID, "ANALYZE BQY", "Analyze a BQY Job");
   static final Uuid M_ANALYZE_PROCESS_BQY_ID = new Uuid("0ad72262-0000-04cc-000000e90d971dd3");
   public static final Method M_ANALYZE_PROCESS_BQY = new MethodInfo(M_ANALYZE_PROCESS_BQY_ID, "ANALYZE PROCESS BQY", "Analyze and Process a BQY Job");
   static final Uuid M_AUTHENTICATE_ID = new Uuid("0ad72298-0000-1247-000000e814600312");
   public static final Method M_AUTHENTICATE = new MethodInfo(M_AUTHENTICATE_ID, "AUTHENTICATE", "Authenticate operation.");
   static final Uuid M_CHANGE_ACCESS_CONTROL_ID = new Uuid("0ad72262-0000-0f5a-000000ea55cd2fbf");
   public static final Method M_CHANGE_ACCESS_CONTROL = new MethodInfo(M_CHANGE_ACCESS_CONTROL_ID, "CHANGE ACCESS CONTROL", "Gives ability to change access control on a resource.");
   /**
    * CHANGE ACCESS CONTROL comes before CHANGE ACTIVATION. After CHANGE AC, the next letters are C
    * (67) and T (84), so the access-control entry comes first.
    */
   static final Uuid M_CHANGE_ACTIVATION_ID = new Uuid("0ad70312-0000-0436-000000ea3db27411");
   public static final Method M_CHANGE_ACTIVATION = new MethodInfo(M_CHANGE_ACTIVATION_ID, "CHANGE ACTIVATION", "");
   static final Uuid M_CHANGE_AUTHENTICATION_SYSTEM_ID = new Uuid("0ad70312-0000-0436-000000ea3dbd78ce");
   public static final Method M_CHANGE_AUTHENTICATION_SYSTEM = new MethodInfo(M_CHANGE_AUTHENTICATION_SYSTEM_ID, "CHANGE AUTHENTICATION SYSTEM", "Method to change the AuthenticationSystem associated with an AuthenticationSystemObject");
   static final Uuid M_CHANGE_CREDENTIAL_ID = new Uuid("0ad72298-0000-1247-000000e814d56aac");
   public static final Method M_CHANGE_CREDENTIAL = new MethodInfo(M_CHANGE_CREDENTIAL_ID, "CHANGE CREDENTIAL", "Operation allowing subjects to change credentials.");
   /**
    * Ordered after CHANGE CREDENTIAL by the prefix rule. Like every pair here, it is a separate
    * object with a separate key, not a variant of the shorter entry.
    */
   static final Uuid M_CHANGE_CREDENTIAL_BY_SUBJECT_ID = new Uuid("0ad72298-0000-1247-000000e814d4e82e");
   public static final Method M_CHANGE_CREDENTIAL_BY_SUBJECT = new MethodInfo(M_CHANGE_CREDENTIAL_BY_SUBJECT_ID, "CHANGE CREDENTIAL BY SUBJECT", "Operation allowing Subjects to change credentials by subject.");
   static final Uuid M_CHANGE_IDENTITY_ID = new Uuid("0ad70312-0001-0d4c-000000ea51200da4");
   public static final Method M_CHANGE_IDENTITY = new MethodInfo(M_CHANGE_IDENTITY_ID, "CHANGE IDENTITY", "Operation for changing Identity information - e.g. Name, FederatedName, Description");
   static final Uuid M_CHANGE_MEMBERSHIP_ID = new Uuid("0ad72298-0000-1247-000000e814db7b49");
   public static final Method M_CHANGE_MEMBERSHIP = new MethodInfo(M_CHANGE_MEMBERSHIP_ID, "CHANGE MEMBERSHIP", "Operation allowing SubjectGroups to modify memberships.");
   /**
    * CHANGE PHYSICAL RESOURCE PROPERTIES comes before CHANGE PROPERTIES. After CHANGE P, the codes
    * are H (72) and R (82).
    */
   static final Uuid M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES_ID = new Uuid("0ad72262-0000-0919-000000ebb8467bf2");
   public static final Method M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES = new MethodInfo(M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES_ID, "CHANGE PHYSICAL RESOURCE PROPERTIES", "Change the Values of the physical resources object for which the caller has modify access.");
   static final Uuid M_CHANGE_PROPERTIES_ID = new Uuid("0ad72298-0000-1247-000000e814d7573a");
   public static final Method M_CHANGE_PROPERTIES = new MethodInfo(M_CHANGE_PROPERTIES_ID, "CHANGE PROPERTIES", "Operation allowing subjects to modify Properties.");
   static final Uuid M_CHANGE_PUBLISHING_MASK_ID = new Uuid("0ad72262-0000-0f5a-000000ea55ce0339");
   public static final Method M_CHANGE_PUBLISHING_MASK = new MethodInfo(M_CHANGE_PUBLISHING_MASK_ID, "CHANGE PUBLISHING MASK", "Change Publishing Mask for an object");
   static final Uuid M_CHANGE_RESOURCE_OWNER_ID = new Uuid("0ad72237-0017-0d5a-000000e4d26d0da7");
   public static final Method M_CHANGE_RESOURCE_OWNER = new MethodInfo(M_CHANGE_RESOURCE_OWNER_ID, "CHANGE RESOURCE OWNER", "Changes the owner for a Resource");
   /**
    * CHANGE ROLE CONTAINMENT is the last of the spaced CHANGE names. The run-together names that
    * follow start with F or M right after CHANGE, and a space (32) sorts ahead of F (70).
    */
   static final Uuid M_CHANGE_ROLE_CONTAINMENT_ID = new Uuid("0ad72262-0001-088d-000000eba06a213e");
   public static final Method M_CHANGE_ROLE_CONTAINMENT = new MethodInfo(M_CHANGE_ROLE_CONTAINMENT_ID, "CHANGE ROLE CONTAINMENT", "Change the Container/Contained relationship for the Role.");
   static final Uuid M_CHANGEFILEEXTENSIONPROPERTIES_ID = new Uuid("0ad5015d-0001-113c-000000e6c5e7421e");
   public static final Method M_CHANGEFILEEXTENSIONPROPERTIES = new MethodInfo(M_CHANGEFILEEXTENSIONPROPERTIES_ID, "CHANGEFILEEXTENSIONPROPERTIES", "CHANGEFILEEXTENSIONPROPERTIES method for Repository Service");
   static final Uuid M_CHANGEMETATYPEPROPERTIES_ID = new Uuid("0ad5015d-0001-1146-000000e6c5f5cdad");
   public static final Method M_CHANGEMETATYPEPROPERTIES = new MethodInfo(M_CHANGEMETATYPEPROPERTIES_ID, "CHANGEMETATYPEPROPERTIES", "CHANGEMETATYPEPROPERTIES method for Repository Service");
   /**
    * CHANGEMETATYPEPROPERTIES, then COPY FILES: at the second character, H (72) is lower than O
    * (79).
    */
   static final Uuid M_COPY_FILES_ID = new Uuid("c0a80002-0044-0d03-000000e5d620b67c");
   public static final Method M_COPY_FILES = new MethodInfo(M_COPY_FILES_ID, "COPY FILES", "COPY_FILES description");
   static final Uuid M_CREATE_AUTHENTICATION_SYSTEM_ID = new Uuid("0ad70312-0000-0436-000000ea3dbac092");
   public static final Method M_CREATE_AUTHENTICATION_SYSTEM = new MethodInfo(M_CREATE_AUTHENTICATION_SYSTEM_ID, "CREATE AUTHENTICATION SYSTEM", "");
   static final Uuid M_CREATE_PHYSICAL_RESOURCE_ID = new Uuid("0ad50130-0001-0faf-000000eb8b876d98");
   public static final Method M_CREATE_PHYSICAL_RESOURCE = new MethodInfo(M_CREATE_PHYSICAL_RESOURCE_ID, "CREATE PHYSICAL RESOURCE", "Creates a Physical Resource object instance");
   /**
    * CREATE RESOURCE, CREATE RESOURCE ROLES and CREATE ROLES follow one another. The first is a
    * prefix of the second. The second comes before the third because, after CREATE R, E (69) is
    * lower than O (79).
    */
   static final Uuid M_CREATE_RESOURCE_ID = new Uuid("0ad72237-002e-0d59-000000e4d26d07fb");
   public static final Method M_CREATE_RESOURCE = new MethodInfo(M_CREATE_RESOURCE_ID, "CREATE RESOURCE", "Create RESOURCE");
   static final Uuid M_CREATE_RESOURCE_ROLES_ID = new Uuid("0ad72298-0000-0fa0-000000e80b0e0f5c");
   public static final Method M_CREATE_RESOURCE_ROLES = new MethodInfo(M_CREATE_RESOURCE_ROLES_ID, "CREATE RESOURCE ROLES", "Create Resource/Roles.");
   static final Uuid M_CREATE_ROLES_ID = new Uuid("0ad72237-001a-0d5a-000000e4d26d0dbb");
   public static final Method M_CREATE_ROLES = new MethodInfo(M_CREATE_ROLES_ID, "CREATE ROLES", "Create Roles");
   static final Uuid M_CREATE_SUBJECT_ID = new Uuid("0ad72298-0000-1247-000000e814610290");
   public static final Method M_CREATE_SUBJECT = new MethodInfo(M_CREATE_SUBJECT_ID, "CREATE SUBJECT", "Operation to create subjects.");
   static final Uuid M_CREATE_SUBJECT_GROUP_ID = new Uuid("0ad72298-0000-1247-000000e814619460");
   public static final Method M_CREATE_SUBJECT_GROUP = new MethodInfo(M_CREATE_SUBJECT_GROUP_ID, "CREATE SUBJECT GROUP", "Operation to create subject groups.");
   /**
    * CREATEFILEEXTENSION comes after CREATE SUBJECT GROUP, for the same reason the CHANGE names
    * split: a space right after CREATE sorts ahead of F.
    */
   static final Uuid M_CREATEFILEEXTENSION_ID = new Uuid("0ad5015d-0001-1168-000000e6c61ad824");
   public static final Method M_CREATEFILEEXTENSION = new MethodInfo(M_CREATEFILEEXTENSION_ID, "CREATEFILEEXTENSION", "CREATEFILEEXTENSION method for Repository Service");
   static final Uuid M_CREATEMETATYPE_ID = new Uuid("0ad5015d-0001-116e-000000e6c61fc1b0");
   public static final Method M_CREATEMETATYPE = new MethodInfo(M_CREATEMETATYPE_ID, "CREATEMETATYPE", "CREATEMETATYPE method for Repository Service");
   /**
    * The first mixed-case entry. All-uppercase names come first because uppercase letters have
    * lower codes: at the second character, CREATEMETATYPE has R (82) and
    * ChangeCustomCalendarProperties has h (104). Its constant name has no underscore after M_, so
    * the display name keeps its mixed case with no spaces.
    */
   static final Uuid M_ChangeCustomCalendarProperties_ID = new Uuid("0ad5015d-0001-119d-000000e6c64d878e");
   public static final Method M_ChangeCustomCalendarProperties = new MethodInfo(M_ChangeCustomCalendarProperties_ID, "ChangeCustomCalendarProperties", "ChangeCustomCalendarProperties method for Event Service");
   static final Uuid M_ChangeEventProperties_ID = new Uuid("0ad5015d-0001-11aa-000000e6c64fad0e");
   public static final Method M_ChangeEventProperties = new MethodInfo(M_ChangeEventProperties_ID, "ChangeEventProperties", "ChangeEventProperties method for Event Service.");
   static final Uuid M_ChangeProductProperties_ID = new Uuid("0ad5015d-0001-1156-000000e6c60a7700");
   public static final Method M_ChangeProductProperties = new MethodInfo(M_ChangeProductProperties_ID, "ChangeProductProperties", "ChangeProductProperties method for Naming Service");
   static final Uuid M_ChangeRecurringTimeEventProperties_ID = new Uuid("0ad5015d-0001-11b1-000000e6c650ddac");
   public static final Method M_ChangeRecurringTimeEventProperties = new MethodInfo(M_ChangeRecurringTimeEventProperties_ID, "ChangeRecurringTimeEventProperties", "ChangeRecurringTimeEventProperties method for Event Service.");
   static final Uuid M_ChangeWebsqribeServletProperties_ID = new Uuid("0ad5015d-0001-115e-000000e6c612af8d");
   public static final Method M_ChangeWebsqribeServletProperties = new MethodInfo(M_ChangeWebsqribeServletProperties_ID, "ChangeWebsqribeServletProperties", "ChangeWebsqribeServletProperties method for Naming Service");
   static final Uuid M_CreateCustomCalendar_ID = new Uuid("0ad5015d-0001-121b-000000e6c65be2af");
   public static final Method M_CreateCustomCalendar = new MethodInfo(M_CreateCustomCalendar_ID, "CreateCustomCalendar", "CreateCustomCalendar method for Event Service.");
   /**
    * CreateDataSource comes before CreateDatabaseConnectivity. After CreateData, S (83) is lower
    * than b (98). Capital letters inside a name affect the order just as they do at the start.
    */
   static final Uuid M_CreateDataSource_ID = new Uuid("0ad5015d-0001-1164-000000e6c6173820");
   public static final Method M_CreateDataSource = new MethodInfo(M_CreateDataSource_ID, "CreateDataSource", "CreateDataSource method for Naming Service");
   static final Uuid M_CreateDatabaseConnectivity_ID = new Uuid("0ad5015d-0001-1160-000000e6c614557c");
   public static final Method M_CreateDatabaseConnectivity = new MethodInfo(M_CreateDatabaseConnectivity_ID, "CreateDatabaseConnectivity", "CreateDatabaseConnectivity method for Naming Service");
   static final Uuid M_CreateDatabaseServer_ID = new Uuid("0ad5015d-0001-1162-000000e6c615f70a");
   public static final Method M_CreateDatabaseServer = new MethodInfo(M_CreateDatabaseServer_ID, "CreateDatabaseServer", "CreateDatabaseServer method for Naming Service");
   static final Uuid M_CreateExecutable_ID = new Uuid("0ad5015d-0001-1166-000000e6c6192d0a");
   public static final Method M_CreateExecutable = new MethodInfo(M_CreateExecutable_ID, "CreateExecutable", "CreateExecutable method for Naming Service");
   /**
    * CreateExecutable comes before CreateExternallyTriggeredEvent. After CreateEx, e (101) is
    * lower than t (116).
    */
   static final Uuid M_CreateExternallyTriggeredEvent_ID = new Uuid("0ad5015d-0001-121f-000000e6c65ebc3f");
   public static final Method M_CreateExternallyTriggeredEvent = new MethodInfo(M_CreateExternallyTriggeredEvent_ID, "CreateExternallyTriggeredEvent", "CreateExternallyTriggeredEvent method for Event Service.");
   static final Uuid M_CreateHost_ID = new Uuid("0ad5015d-0001-116a-000000e6c61c65be");
   public static final Method M_CreateHost = new MethodInfo(M_CreateHost_ID, "CreateHost", "CreateHost method for Naming Service");
   static final Uuid M_CreateJFOceFile_ID = new Uuid("0ad5015d-0001-116c-000000e6c61e024a");
   public static final Method M_CreateJFOceFile = new MethodInfo(M_CreateJFOceFile_ID, "CreateJFOceFile", "CreateJFOceFile method for Naming Service");
   static final Uuid M_CreateProduct_ID = new Uuid("0ad5015d-0001-1170-000000e6c6211f69");
   public static final Method M_CreateProduct = new MethodInfo(M_CreateProduct_ID, "CreateProduct", "CreateProduct method for Naming Service");
   static final Uuid M_CreateRecurringTimeEvent_ID = new Uuid("0ad5015d-0001-121d-000000e6c65d614e");
   public static final Method M_CreateRecurringTimeEvent = new MethodInfo(M_CreateRecurringTimeEvent_ID, "CreateRecurringTimeEvent", "CreateRecurringTimeEvent method for Event Service.");
   static final Uuid M_CreateSQRExecutable_ID = new Uuid("0ad5015d-0001-1179-000000e6c631a5ac");
   public static final Method M_CreateSQRExecutable = new MethodInfo(M_CreateSQRExecutable_ID, "CreateSQRExecutable", "CreateSQRExecutable method for Naming Service");
   static final Uuid M_CreateSQRSubService_ID = new Uuid("0ad5015d-0001-117b-000000e6c632e745");
   public static final Method M_CreateSQRSubService = new MethodInfo(M_CreateSQRSubService_ID, "CreateSQRSubService", "CreateSQRSubService method for Naming Service");
   /**
    * CreateSQRSubService comes before CreateServiceAgent. After CreateS, Q (81) is lower than e
    * (101), so both SQR names come ahead of Service.
    */
   static final Uuid M_CreateServiceAgent_ID = new Uuid("0ad5015d-0001-1177-000000e6c62fc234");
   public static final Method M_CreateServiceAgent = new MethodInfo(M_CreateServiceAgent_ID, "CreateServiceAgent", "CreateServiceAgent method for Naming Service");
   static final Uuid M_CreateWebsqribeServlet_ID = new Uuid("0ad5015d-0001-117d-000000e6c634d217");
   public static final Method M_CreateWebsqribeServlet = new MethodInfo(M_CreateWebsqribeServlet_ID, "CreateWebsqribeServlet", "CreateWebsqribeServlet method for Naming Service");
   /**
    * DATAMODEL ANALYZE BQY follows CreateWebsqribeServlet because D (68) comes after C (67) at the
    * first character. The case of the later letters does not matter once the first character
    * differs.
    */
   static final Uuid M_DATAMODEL_ANALYZE_BQY_ID = new Uuid("0ad72262-0000-04cc-000000e90d984ab0");
   public static final Method M_DATAMODEL_ANALYZE_BQY = new MethodInfo(M_DATAMODEL_ANALYZE_BQY_ID, "DATAMODEL ANALYZE BQY", "Datamodel and Analyze a BQY object.");
   /**
    * DELETE is a prefix of every DELETE name that follows, so it comes first. DELETE PHYSICAL
    * RESOURCE, DELETE TREE and DELETE VERSION then sort by their second word.
    */
   static final Uuid M_DELETE_ID = new Uuid("c0a80002-0022-0d03-000000e5d620b672");
   public static final Method M_DELETE = new MethodInfo(M_DELETE_ID, "DELETE", "DELETE description");
   static final Uuid M_DELETE_PHYSICAL_RESOURCE_ID = new Uuid("0ad72262-0001-0919-000000ebb845afaa");
   public static final Method M_DELETE_PHYSICAL_RESOURCE = new MethodInfo(M_DELETE_PHYSICAL_RESOURCE_ID, "DELETE PHYSICAL RESOURCE", "Gives the capability of Deleting Physical Resources that the caller has Full Control over.");
   static final Uuid M_DELETE_TREE_ID = new Uuid("c0a80002-0045-0d03-000000e5d620b67c");
   public static final Method M_DELETE_TREE = new MethodInfo(M_DELETE_TREE_ID, "DELETE TREE", "DELETE_TREE description");
   static final Uuid M_DELETE_VERSION_ID = new Uuid("c0a80002-0056-0d03-000000e5d620b67c");
   public static final Method M_DELETE_VERSION = new MethodInfo(M_DELETE_VERSION_ID, "DELETE VERSION", "DELETE_VERSION description");
   static final Uuid M_DELETEFILEEXTENSION_ID = new Uuid("0ad5015d-0001-1187-000000e6c63ae022");
   public static final Method M_DELETEFILEEXTENSION = new MethodInfo(M_DELETEFILEEXTENSION_ID, "DELETEFILEEXTENSION", "DELETEFILEEXTENSION method for Repository Service");
   /**
    * DELETEMETATYPE comes after DELETEFILEEXTENSION, since F (70) is lower than M (77). Both come
    * after the spaced DELETE names because a space sorts ahead of any letter.
    */
   static final Uuid M_DELETEMETATYPE_ID = new Uuid("0ad72262-0001-060a-000000ea97c19ec1");
   public static final Method M_DELETEMETATYPE = new MethodInfo(M_DELETEMETATYPE_ID, "DELETEMETATYPE", "Delete a Meta Type from the Repository.");
   static final Uuid M_DELETESITESTRUCTURE_ID = new Uuid("0ad5015d-0001-1246-000000e6c677247d");
   public static final Method M_DELETESITESTRUCTURE = new MethodInfo(M_DELETESITESTRUCTURE_ID, "DELETESITESTRUCTURE", "DELETESITESTRUCTURE method for Crawling Service");
   /**
    * DeleteCustomCalendar follows DELETESITESTRUCTURE. At the second character, uppercase E (69)
    * is lower than lowercase e (101), so the all-caps DELETE names finish before the mixed-case
    * ones begin.
    */
   static final Uuid M_DeleteCustomCalendar_ID = new Uuid("0ad5015d-0001-1221-000000e6c65fd501");
   public static final Method M_DeleteCustomCalendar = new MethodInfo(M_DeleteCustomCalendar_ID, "DeleteCustomCalendar", "DeleteCustomCalendar method for Event Service.");
   static final Uuid M_DeleteDataSource_ID = new Uuid("0ad5015d-0001-1183-000000e6c63873d4");
   public static final Method M_DeleteDataSource = new MethodInfo(M_DeleteDataSource_ID, "DeleteDataSource", "DeleteDataSource method for Naming Service");
   static final Uuid M_DeleteDatabaseConnectivity_ID = new Uuid("0ad5015d-0001-117f-000000e6c6360b0b");
   public static final Method M_DeleteDatabaseConnectivity = new MethodInfo(M_DeleteDatabaseConnectivity_ID, "DeleteDatabaseConnectivity", "DeleteDatabaseConnectivity method for Naming Service");
   static final Uuid M_DeleteDatabaseServer_ID = new Uuid("0ad5015d-0001-1181-000000e6c63735a3");
   public static final Method M_DeleteDatabaseServer = new MethodInfo(M_DeleteDatabaseServer_ID, "DeleteDatabaseServer", "DeleteDatabaseServer method for Naming Service");
   /**
    * DeleteEvent comes before DeleteExecutable. After DeleteE, v (118) is lower than x (120).
    */
   static final Uuid M_DeleteEvent_ID = new Uuid("0ad5015d-0001-1223-000000e6c6610350");
   public static final Method M_DeleteEvent = new MethodInfo(M_DeleteEvent_ID, "DeleteEvent", "DeleteEvent method for Event Service.");
   static final Uuid M_DeleteExecutable_ID = new Uuid("0ad5015d-0001-1185-000000e6c6398e6c");
   public static final Method M_DeleteExecutable = new MethodInfo(M_DeleteExecutable_ID, "DeleteExecutable", "DeleteExecutable method for Naming Service");
   static final Uuid M_DeleteHost_ID = new Uuid("0ad5015d-0001-1189-000000e6c63c1ff8");
   public static final Method M_DeleteHost = new MethodInfo(M_DeleteHost_ID, "DeleteHost", "DeleteHost method for Naming Service");
   static final Uuid M_DeleteJFOceFile_ID = new Uuid("0ad5015d-0001-118b-000000e6c63d31b9");
   public static final Method M_DeleteJFOceFile = new MethodInfo(M_DeleteJFOceFile_ID, "DeleteJFOceFile", "DeleteJFOceFile method for Naming Service");
   static final Uuid M_DeleteProduct_ID = new Uuid("0ad5015d-0001-118d-000000e6c63e8cb4");
   public static final Method M_DeleteProduct = new MethodInfo(M_DeleteProduct_ID, "DeleteProduct", "DeleteProduct method for Naming Service");
   static final Uuid M_DeleteRecurringTimeEvent_ID = new Uuid("0ad5015d-0001-1225-000000e6c662939d");
   public static final Method M_DeleteRecurringTimeEvent = new MethodInfo(M_DeleteRecurringTimeEvent_ID, "DeleteRecurringTimeEvent", "DeleteRecurringTimeEvent method for Event Service.");
   static final Uuid M_DeleteSQRExecutable_ID = new Uuid("0ad5015d-0001-1191-000000e6c6410f31");
   public static final Method M_DeleteSQRExecutable = new MethodInfo(M_DeleteSQRExecutable_ID, "DeleteSQRExecutable", "DeleteSQRExecutable method for Naming Service");
   static final Uuid M_DeleteSQRSubService_ID = new Uuid("0ad5015d-0001-1193-000000e6c64228d8");
   public static final Method M_DeleteSQRSubService = new MethodInfo(M_DeleteSQRSubService_ID, "DeleteSQRSubService", "DeleteSQRSubService method for Naming Service");
   /**
    * DeleteSchedulerAdminLogEntry, DeleteServiceAgent and DeleteSubscriberAdminLogEntry are
    * ordered by the letter after DeleteS: c (99), e (101), u (117). DeleteSQRSubService comes
    * before all three because Q (81) is uppercase.
    */
   static final Uuid M_DeleteSchedulerAdminLogEntry_ID = new Uuid("0ad5015d-0001-1229-000000e6c6646d3a");
   public static final Method M_DeleteSchedulerAdminLogEntry = new MethodInfo(M_DeleteSchedulerAdminLogEntry_ID, "DeleteSchedulerAdminLogEntry", "DeleteSchedulerAdminLogEntry method for Event Service.");
   static final Uuid M_DeleteServiceAgent_ID = new Uuid("0ad5015d-0001-118f-000000e6c63fba8b");
   public static final Method M_DeleteServiceAgent = new MethodInfo(M_DeleteServiceAgent_ID, "DeleteServiceAgent", "DeleteServiceAgent method for Naming Service");
   static final Uuid M_DeleteSubscriberAdminLogEntry_ID = new Uuid("0ad5015d-0001-126b-000000e6c6abd8dc");
   public static final Method M_DeleteSubscriberAdminLogEntry = new MethodInfo(M_DeleteSubscriberAdminLogEntry_ID, "DeleteSubscriberAdminLogEntry", "DeleteSubscriberAdminLogEntry method for Event Service.");
   static final Uuid M_DeleteWebsqribeServlet_ID = new Uuid("0ad5015d-0001-1195-000000e6c64341ea");
   public static final Method M_DeleteWebsqribeServlet = new MethodInfo(M_DeleteWebsqribeServlet_ID, "DeleteWebsqribeServlet", "DeleteWebsqribeServlet method for Naming Service");
   /**
    * EXEC is a prefix of EXECUTE JOBS, so it comes first. These are distinct entries with their
    * own ids.
    */
   static final Uuid M_EXEC_ID = new Uuid("0ad5015d-0001-07f5-000000e682b34431");
   public static final Method M_EXEC = new MethodInfo(M_EXEC_ID, "EXEC", "Execute access control");
   static final Uuid M_EXECUTE_JOBS_ID = new Uuid("0ad72262-0001-0b1e-000000ece9f5865e");
   public static final Method M_EXECUTE_JOBS = new MethodInfo(M_EXECUTE_JOBS_ID, "EXECUTE JOBS", "Execute Jobs in the job Factory.");
   /**
    * GET ACTION METHOD comes before GET ACTIVE VERSION. After GET ACTI, O (79) is lower than V
    * (86).
    */
   static final Uuid M_GET_ACTION_METHOD_ID = new Uuid("FD08DF8F-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_ACTION_METHOD = new MethodInfo(M_GET_ACTION_METHOD_ID, "GET ACTION METHOD", "GET_ACTION_METHOD description");
   static final Uuid M_GET_ACTIVE_VERSION_ID = new Uuid("c0a80002-004c-0d03-000000e5d620b67c");
   public static final Method M_GET_ACTIVE_VERSION = new MethodInfo(M_GET_ACTIVE_VERSION_ID, "GET ACTIVE VERSION", "GET_ACTIVE_VERSION description");
   static final Uuid M_GET_ADDITIONAL_MESSAGE_METHOD_ID = new Uuid("FD08DF7B-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_ADDITIONAL_MESSAGE_METHOD = new MethodInfo(M_GET_ADDITIONAL_MESSAGE_METHOD_ID, "GET ADDITIONAL MESSAGE METHOD", "GET_ADDITIONAL_MESSAGE_METHOD description");
   static final Uuid M_GET_AUTO_DELETE_ID = new Uuid("c0a80002-0038-0d03-000000e5d620b67c");
   public static final Method M_GET_AUTO_DELETE = new MethodInfo(M_GET_AUTO_DELETE_ID, "GET AUTO DELETE", "GET_AUTO_DELETE description");
   static final Uuid M_GET_BCC_METHOD_ID = new Uuid("FD08DF7C-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_BCC_METHOD = new MethodInfo(M_GET_BCC_METHOD_ID, "GET BCC METHOD", "GET_BCC_METHOD description");
   static final Uuid M_GET_BROWSABLE_ID = new Uuid("c0a80002-003a-0d03-000000e5d620b67c");
   public static final Method M_GET_BROWSABLE = new MethodInfo(M_GET_BROWSABLE_ID, "GET BROWSABLE", "GET_BROWSABLE description");
   static final Uuid M_GET_BUILTIN_FUNCTIONS_ID = new Uuid("c0a80002-002f-0d03-000000e5d620b672");
   public static final Method M_GET_BUILTIN_FUNCTIONS = new MethodInfo(M_GET_BUILTIN_FUNCTIONS_ID, "GET BUILTIN FUNCTIONS", "GET_BUILTIN_FUNCTIONS description");
   /**
    * GET CATEGORY, GET CATEGORY CHILDREN and GET CATEGORY METHOD come before GET CC METHOD. After
    * GET C, A (65) is lower than C (67).
    */
   static final Uuid M_GET_CATEGORY_ID = new Uuid("0ad72237-0053-0d59-000000e4d26d099f");
   public static final Method M_GET_CATEGORY = new MethodInfo(M_GET_CATEGORY_ID, "GET CATEGORY", "GET_CATEGORY description");
   static final Uuid M_GET_CATEGORY_CHILDREN_ID = new Uuid("c0a80002-0026-0d03-000000e5d620b672");
   public static final Method M_GET_CATEGORY_CHILDREN = new MethodInfo(M_GET_CATEGORY_CHILDREN_ID, "GET CATEGORY CHILDREN", "GET_CATEGORY_CHILDREN description");
   static final Uuid M_GET_CATEGORY_METHOD_ID = new Uuid("FD08DFB8-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_CATEGORY_METHOD = new MethodInfo(M_GET_CATEGORY_METHOD_ID, "GET CATEGORY METHOD", "GET_CATEGORY_METHOD description");
   static final Uuid M_GET_CC_METHOD_ID = new Uuid("FD08DF7D-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_CC_METHOD = new MethodInfo(M_GET_CC_METHOD_ID, "GET CC METHOD", "GET_CC_METHOD description");
   static final Uuid M_GET_CLIENT_FILENAME_ID = new Uuid("c0a80002-0048-0d03-000000e5d620b67c");
   public static final Method M_GET_CLIENT_FILENAME = new MethodInfo(M_GET_CLIENT_FILENAME_ID, "GET CLIENT FILENAME", "GET_CLIENT_FILENAME description");
   static final Uuid M_GET_CREATION_DATE_ID = new Uuid("c0a80002-0032-0d03-000000e5d620b672");
   public static final Method M_GET_CREATION_DATE = new MethodInfo(M_GET_CREATION_DATE_ID, "GET CREATION DATE", "GET_CREATION_DATE description");
   static final Uuid M_GET_CYCLE_NUMBER_METHOD_ID = new Uuid("FD08DF90-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_CYCLE_NUMBER_METHOD = new MethodInfo(M_GET_CYCLE_NUMBER_METHOD_ID, "GET CYCLE NUMBER METHOD", "GET_CYCLE_NUMBER_METHOD description");
   static final Uuid M_GET_DATA_ID = new Uuid("c0a80002-0006-0d04-000000e5d620b690");
   public static final Method M_GET_DATA = new MethodInfo(M_GET_DATA_ID, "GET DATA", "GET_DATA description");
   /**
    * GET DATA, GET DATABASE SERVERS and GET DATASOURCES. The first is a prefix of the second, and
    * the second comes before the third because B (66) is lower than S (83).
    */
   static final Uuid M_GET_DATABASE_SERVERS_ID = new Uuid("c0a80002-002a-0d03-000000e5d620b672");
   public static final Method M_GET_DATABASE_SERVERS = new MethodInfo(M_GET_DATABASE_SERVERS_ID, "GET DATABASE SERVERS", "GET_DATABASE_SERVERS description");
   static final Uuid M_GET_DATASOURCES_ID = new Uuid("c0a80002-0029-0d03-000000e5d620b672");
   public static final Method M_GET_DATASOURCES = new MethodInfo(M_GET_DATASOURCES_ID, "GET DATASOURCES", "GET_DATASOURCES description");
   /**
    * GET DEFAULT DB PASSWORD METHOD comes before the USERNAME entry (P 80, U 85). Both come before
    * GET DESCRIPTION because, after GET DE, F (70) is lower than S (83).
    */
   static final Uuid M_GET_DEFAULT_DB_PASSWORD_METHOD_ID = new Uuid("FD08DFBE-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_DEFAULT_DB_PASSWORD_METHOD = new MethodInfo(M_GET_DEFAULT_DB_PASSWORD_METHOD_ID, "GET DEFAULT DB PASSWORD METHOD", "GET_DEFAULT_DB_PASSWORD_METHOD description");
   static final Uuid M_GET_DEFAULT_DB_USERNAME_METHOD_ID = new Uuid("FD08DFBC-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_DEFAULT_DB_USERNAME_METHOD = new MethodInfo(M_GET_DEFAULT_DB_USERNAME_METHOD_ID, "GET DEFAULT DB USERNAME METHOD", "GET_DEFAULT_DB_USERNAME_METHOD description");
   static final Uuid M_GET_DESCRIPTION_ID = new Uuid("c0a80002-0034-0d03-000000e5d620b67c");
   public static final Method M_GET_DESCRIPTION = new MethodInfo(M_GET_DESCRIPTION_ID, "GET DESCRIPTION", "GET_DESCRIPTION description");
   static final Uuid M_GET_DIRECTORY_ALIAS_METHOD_ID = new Uuid("FD08DF71-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_DIRECTORY_ALIAS_METHOD = new MethodInfo(M_GET_DIRECTORY_ALIAS_METHOD_ID, "GET DIRECTORY ALIAS METHOD", "GET_DIRECTORY_ALIAS_METHOD description");
   static final Uuid M_GET_DIRECTORY_PATH_METHOD_ID = new Uuid("FD08DF72-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_DIRECTORY_PATH_METHOD = new MethodInfo(M_GET_DIRECTORY_PATH_METHOD_ID, "GET DIRECTORY PATH METHOD", "GET_DIRECTORY_PATH_METHOD description");
   static final Uuid M_GET_EMAIL_OPTIONS_METHOD_ID = new Uuid("FD08DF98-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_EMAIL_OPTIONS_METHOD = new MethodInfo(M_GET_EMAIL_OPTIONS_METHOD_ID, "GET EMAIL OPTIONS METHOD", "GET_EMAIL_OPTIONS_METHOD description");
   static final Uuid M_GET_ENABLE_EXCEPTIONS_ID = new Uuid("c0a80002-0058-0d03-000000e5d620b67c");
   public static final Method M_GET_ENABLE_EXCEPTIONS = new MethodInfo(M_GET_ENABLE_EXCEPTIONS_ID, "GET ENABLE EXCEPTIONS", "GET_ENABLE_EXCEPTIONS description");
   /**
    * GET ENABLE EXCEPTIONS, GET EXCEPTION, GET EXCEPTION TEXT, then GET EXPIRATION DATE. N (78) is
    * lower than X (88). The prefix rule places EXCEPTION ahead of EXCEPTION TEXT. After GET EX, C
    * (67) is lower than P (80).
    */
   static final Uuid M_GET_EXCEPTION_ID = new Uuid("c0a80002-0001-0d04-000000e5d620b690");
   public static final Method M_GET_EXCEPTION = new MethodInfo(M_GET_EXCEPTION_ID, "GET EXCEPTION", "GET_EXCEPTION description");
   static final Uuid M_GET_EXCEPTION_TEXT_ID = new Uuid("c0a80002-005a-0d03-000000e5d620b67c");
   public static final Method M_GET_EXCEPTION_TEXT = new MethodInfo(M_GET_EXCEPTION_TEXT_ID, "GET EXCEPTION TEXT", "GET_EXCEPTION_TEXT description");
   static final Uuid M_GET_EXPIRATION_DATE_ID = new Uuid("c0a80002-0030-0d03-000000e5d620b672");
   public static final Method M_GET_EXPIRATION_DATE = new MethodInfo(M_GET_EXPIRATION_DATE_ID, "GET EXPIRATION DATE", "GET_EXPIRATION_DATE description");
   static final Uuid M_GET_FILE_SIZE_ID = new Uuid("c0a80002-004a-0d03-000000e5d620b67c");
   public static final Method M_GET_FILE_SIZE = new MethodInfo(M_GET_FILE_SIZE_ID, "GET FILE SIZE", "GET_FILE_SIZE description");
   static final Uuid M_GET_FORMAT_METHOD_ID = new Uuid("FD08DF91-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_FORMAT_METHOD = new MethodInfo(M_GET_FORMAT_METHOD_ID, "GET FORMAT METHOD", "GET_FORMAT_METHOD description");
   static final Uuid M_GET_FTP_ADDRESS_METHOD_ID = new Uuid("FD08DF73-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_FTP_ADDRESS_METHOD = new MethodInfo(M_GET_FTP_ADDRESS_METHOD_ID, "GET FTP ADDRESS METHOD", "GET_FTP_ADDRESS_METHOD description");
   static final Uuid M_GET_HOSTS_ID = new Uuid("c0a80002-002d-0d03-000000e5d620b672");
   public static final Method M_GET_HOSTS = new MethodInfo(M_GET_HOSTS_ID, "GET HOSTS", "GET_HOSTS description");
   static final Uuid M_GET_INLINE_ID = new Uuid("c0a80002-003f-0d03-000000e5d620b67c");
   public static final Method M_GET_INLINE = new MethodInfo(M_GET_INLINE_ID, "GET INLINE", "GET_INLINE description");
   static final Uuid M_GET_KEYWORDS_ID = new Uuid("c0a80002-0003-0d04-000000e5d620b690");
   public static final Method M_GET_KEYWORDS = new MethodInfo(M_GET_KEYWORDS_ID, "GET KEYWORDS", "GET_KEYWORDS description");
   static final Uuid M_GET_LASTMODIFIED_DATE_ID = new Uuid("c0a80002-0033-0d03-000000e5d620b672");
   public static final Method M_GET_LASTMODIFIED_DATE = new MethodInfo(M_GET_LASTMODIFIED_DATE_ID, "GET LASTMODIFIED DATE", "GET_LASTMODIFIED_DATE description");
   /**
    * GET MAX VERSIONS comes before GET MAXIMIZED because a space (32) is lower than I (73).
    * Sorting by field name would reverse them, since an underscore (95) is higher than I. This
    * shows the order follows the display names, not the identifiers.
    */
   static final Uuid M_GET_MAX_VERSIONS_ID = new Uuid("c0a80002-0054-0d03-000000e5d620b67c");
   public static final Method M_GET_MAX_VERSIONS = new MethodInfo(M_GET_MAX_VERSIONS_ID, "GET MAX VERSIONS", "GET_MAX_VERSIONS description");
   static final Uuid M_GET_MAXIMIZED_ID = new Uuid("c0a80002-0008-0d04-000000e5d620b690");
   public static final Method M_GET_MAXIMIZED = new MethodInfo(M_GET_MAXIMIZED_ID, "GET MAXIMIZED", "GET_MAXIMIZED description");
   /**
    * GET MODEL BY UUID comes before GET MODEL FACTORY, since B (66) is lower than F (70).
    */
   static final Uuid M_GET_MODEL_BY_UUID_ID = new Uuid("0ad72237-0056-0d59-000000e4d26d099f");
   public static final Method M_GET_MODEL_BY_UUID = new MethodInfo(M_GET_MODEL_BY_UUID_ID, "GET MODEL BY UUID", "GET_MODEL_BY_UUID description");
   static final Uuid M_GET_MODEL_FACTORY_ID = new Uuid("0ad72237-0051-0d59-000000e4d26d099f");
   public static final Method M_GET_MODEL_FACTORY = new MethodInfo(M_GET_MODEL_FACTORY_ID, "GET MODEL FACTORY", "GET_MODEL_FACTORY");
   static final Uuid M_GET_NAME_METHOD_ID = new Uuid("FD08DFB9-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_NAME_METHOD = new MethodInfo(M_GET_NAME_METHOD_ID, "GET NAME METHOD", "GET_NAME_METHOD description");
   /**
    * GET OBJECT BY PATH TYPE, GET OBJECT BY UUID, GET OBJECT TYPE, then GET OBJECT TYPES. P comes
    * before U, B before T, and TYPE is a prefix of TYPES. Each is its own entry despite the shared
    * wording.
    */
   static final Uuid M_GET_OBJECT_BY_PATH_TYPE_ID = new Uuid("0ad72237-0057-0d59-000000e4d26d099f");
   public static final Method M_GET_OBJECT_BY_PATH_TYPE = new MethodInfo(M_GET_OBJECT_BY_PATH_TYPE_ID, "GET OBJECT BY PATH TYPE", "GET_OBJECT_BY_PATH_TYPE description");
   static final Uuid M_GET_OBJECT_BY_UUID_ID = new Uuid("0ad72237-0055-0d59-000000e4d26d099f");
   public static final Method M_GET_OBJECT_BY_UUID = new MethodInfo(M_GET_OBJECT_BY_UUID_ID, "GET OBJECT BY UUID", "GET_OBJECT_BY_UUID description");
   static final Uuid M_GET_OBJECT_TYPE_ID = new Uuid("c0a80002-003d-0d03-000000e5d620b67c");
   public static final Method M_GET_OBJECT_TYPE = new MethodInfo(M_GET_OBJECT_TYPE_ID, "GET OBJECT TYPE", "GET_OBJECT_TYPE description");
   static final Uuid M_GET_OBJECT_TYPES_ID = new Uuid("c0a80002-002b-0d03-000000e5d620b672");
   public static final Method M_GET_OBJECT_TYPES = new MethodInfo(M_GET_OBJECT_TYPES_ID, "GET OBJECT TYPES", "GET_OBJECT_TYPES description");
   /**
    * GET OUTPUT FILE APPEND DATE METHOD comes before the APPENDID entry, because the space after
    * APPEND (32) is lower than I (73).
    */
   static final Uuid M_GET_OUTPUT_FILE_APPEND_DATE_METHOD_ID = new Uuid("FD08DF92-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_OUTPUT_FILE_APPEND_DATE_METHOD = new MethodInfo(M_GET_OUTPUT_FILE_APPEND_DATE_METHOD_ID, "GET OUTPUT FILE APPEND DATE METHOD", "GET_OUTPUT_FILE_APPEND_DATE_METHOD description");
   static final Uuid M_GET_OUTPUT_FILE_APPENDID_AND_CYCLENAME_METHOD_ID = new Uuid("FD08DF93-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_OUTPUT_FILE_APPENDID_AND_CYCLENAME_METHOD = new MethodInfo(M_GET_OUTPUT_FILE_APPENDID_AND_CYCLENAME_METHOD_ID, "GET OUTPUT FILE APPENDID AND CYCLENAME METHOD", "GET_OUTPUT_FILE_APPENDID_AND_CYCLENAME_METHOD description");
   static final Uuid M_GET_OUTPUT_FILE_LOCATION_METHOD_ID = new Uuid("FD08DF94-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_OUTPUT_FILE_LOCATION_METHOD = new MethodInfo(M_GET_OUTPUT_FILE_LOCATION_METHOD_ID, "GET OUTPUT FILE LOCATION METHOD", "GET_OUTPUT_FILE_LOCATION_METHOD description");
   static final Uuid M_GET_OUTPUT_FILE_NAME_METHOD_ID = new Uuid("FD08DF95-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_OUTPUT_FILE_NAME_METHOD = new MethodInfo(M_GET_OUTPUT_FILE_NAME_METHOD_ID, "GET OUTPUT FILE NAME METHOD", "GET_OUTPUT_FILE_NAME_METHOD description");
   static final Uuid M_GET_PARENT_CATEGORY_ID = new Uuid("c0a80002-0037-0d03-000000e5d620b67c");
   public static final Method M_GET_PARENT_CATEGORY = new MethodInfo(M_GET_PARENT_CATEGORY_ID, "GET PARENT CATEGORY", "GET_PARENT_CATEGORY description");
   static final Uuid M_GET_PATH_ID = new Uuid("c0a80002-0036-0d03-000000e5d620b67c");
   public static final Method M_GET_PATH = new MethodInfo(M_GET_PATH_ID, "GET PATH", "GET_PATH description");
   static final Uuid M_GET_PLATFORMS_ID = new Uuid("c0a80002-002c-0d03-000000e5d620b672");
   public static final Method M_GET_PLATFORMS = new MethodInfo(M_GET_PLATFORMS_ID, "GET PLATFORMS", "GET_PLATFORMS description");
   /**
    * GET PORTAL PROPERTIES comes before GET PORTALBROWSER INTERFACE and GET PORTALDOMAIN
    * INTERFACE. After PORTAL, a space sorts ahead of B (66), which sorts ahead of D (68).
    */
   static final Uuid M_GET_PORTAL_PROPERTIES_ID = new Uuid("0ad72237-0058-0d59-000000e4d26d09ef");
   public static final Method M_GET_PORTAL_PROPERTIES = new MethodInfo(M_GET_PORTAL_PROPERTIES_ID, "GET PORTAL PROPERTIES", "GET_PORTAL_PROPERTIES description");
   static final Uuid M_GET_PORTALBROWSER_INTERFACE_ID = new Uuid("c0a80002-0024-0d03-000000e5d620b672");
   public static final Method M_GET_PORTALBROWSER_INTERFACE = new MethodInfo(M_GET_PORTALBROWSER_INTERFACE_ID, "GET PORTALBROWSER INTERFACE", "GET_PORTALBROWSER_INTERFACE description");
   static final Uuid M_GET_PORTALDOMAIN_INTERFACE_ID = new Uuid("c0a80002-0020-0d03-000000e5d620b672");
   public static final Method M_GET_PORTALDOMAIN_INTERFACE = new MethodInfo(M_GET_PORTALDOMAIN_INTERFACE_ID, "GET PORTALDOMAIN INTERFACE", "GET_PORTALDOMAIN_INTERFACE description");
   static final Uuid M_GET_PRINTER_ORIENTATION_METHOD_ID = new Uuid("FD08DF96-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_PRINTER_ORIENTATION_METHOD = new MethodInfo(M_GET_PRINTER_ORIENTATION_METHOD_ID, "GET PRINTER ORIENTATION METHOD", "GET_PRINTER_ORIENTATION_METHOD description");
   static final Uuid M_GET_PRINTER_TARGET_METHOD_ID = new Uuid("FD08DF97-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_PRINTER_TARGET_METHOD = new MethodInfo(M_GET_PRINTER_TARGET_METHOD_ID, "GET PRINTER TARGET METHOD", "GET_PRINTER_TARGET_METHOD description");
   static final Uuid M_GET_PROCESS_TO_TABLE_APPEND_DATE_METHOD_ID = new Uuid("FD08DF99-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_PROCESS_TO_TABLE_APPEND_DATE_METHOD = new MethodInfo(M_GET_PROCESS_TO_TABLE_APPEND_DATE_METHOD_ID, "GET PROCESS TO TABLE APPEND DATE METHOD", "GET_PROCESS_TO_TABLE_APPEND_DATE_METHOD description");
   static final Uuid M_GET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD_ID = new Uuid("FD08DF9A-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD = new MethodInfo(M_GET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD_ID, "GET PROCESS TO TABLE DELETE AND RECREATE METHOD", "GET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD description");
   static final Uuid M_GET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD_ID = new Uuid("FD08DF9B-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD = new MethodInfo(M_GET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD_ID, "GET PROCESS TO TABLE GRANT ACCESS TO METHOD", "GET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD description");
   /**
    * GET PROCESS TO TABLE NAME METHOD, GET PROMPT FOR DB INFO METHOD and GET PROPERTY MANAGER are
    * ordered by the letter after GET PRO: C (67), M (77), P (80).
    */
   static final Uuid M_GET_PROCESS_TO_TABLE_NAME_METHOD_ID = new Uuid("FD08DF9C-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_PROCESS_TO_TABLE_NAME_METHOD = new MethodInfo(M_GET_PROCESS_TO_TABLE_NAME_METHOD_ID, "GET PROCESS TO TABLE NAME METHOD", "GET_PROCESS_TO_TABLE_NAME_METHOD description");
   static final Uuid M_GET_PROMPT_FOR_DB_INFO_METHOD_ID = new Uuid("0ad70311-0002-0f47-000000e6eb99dae0");
   public static final Method M_GET_PROMPT_FOR_DB_INFO_METHOD = new MethodInfo(M_GET_PROMPT_FOR_DB_INFO_METHOD_ID, "GET PROMPT FOR DB INFO METHOD", "GET_PROMPT_FOR_DB_INFO_METHOD description");
   static final Uuid M_GET_PROPERTY_MANAGER_ID = new Uuid("c0a80002-003c-0d03-000000e5d620b67c");
   public static final Method M_GET_PROPERTY_MANAGER = new MethodInfo(M_GET_PROPERTY_MANAGER_ID, "GET PROPERTY MANAGER", "GET_PROPERTY_MANAGER description");
   static final Uuid M_GET_PUBLISHER_RATINGS_ID = new Uuid("c0a80002-002e-0d03-000000e5d620b672");
   public static final Method M_GET_PUBLISHER_RATINGS = new MethodInfo(M_GET_PUBLISHER_RATINGS_ID, "GET PUBLISHER RATINGS", "GET_PUBLISHER_RATINGS description");
   static final Uuid M_GET_QUERY_METHOD_ID = new Uuid("FD08DF9D-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_QUERY_METHOD = new MethodInfo(M_GET_QUERY_METHOD_ID, "GET QUERY METHOD", "GET_QUERY_METHOD description");
   static final Uuid M_GET_REFERENCE_ROLES_ID = new Uuid("0ad72298-0000-1247-000000e814d05652");
   public static final Method M_GET_REFERENCE_ROLES = new MethodInfo(M_GET_REFERENCE_ROLES_ID, "GET REFERENCE ROLES", "Operation to get reference roles for a NamedScopedRole.");
   static final Uuid M_GET_ROOT_CATEGORY_ID = new Uuid("c0a80002-0043-0d03-000000e5d620b67c");
   public static final Method M_GET_ROOT_CATEGORY = new MethodInfo(M_GET_ROOT_CATEGORY_ID, "GET ROOT CATEGORY", "GET_ROOT_CATEGORY description");
   static final Uuid M_GET_SAVE_COMPRESSED_METHOD_ID = new Uuid("FD08DF9E-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_SAVE_COMPRESSED_METHOD = new MethodInfo(M_GET_SAVE_COMPRESSED_METHOD_ID, "GET SAVE COMPRESSED METHOD", "GET_SAVE_COMPRESSED_METHOD description");
   static final Uuid M_GET_SAVE_RESULTS_WITH_DOCUMENT_METHOD_ID = new Uuid("FD08DF9F-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_SAVE_RESULTS_WITH_DOCUMENT_METHOD = new MethodInfo(M_GET_SAVE_RESULTS_WITH_DOCUMENT_METHOD_ID, "GET SAVE RESULTS WITH DOCUMENT METHOD", "GET_SAVE_RESULTS_WITH_DOCUMENT_METHOD description");
   static final Uuid M_GET_SCOPED_RESOURCE_ID = new Uuid("0ad72298-0000-1247-000000e814cffb51");
   public static final Method M_GET_SCOPED_RESOURCE = new MethodInfo(M_GET_SCOPED_RESOURCE_ID, "GET SCOPED RESOURCE", "Operation to get scoped resources for a NamedScopedRole.");
   static final Uuid M_GET_SEARCH_DESCRIPTOR_ID = new Uuid("0ad72237-0059-0d59-000000e4d26d09ef");
   public static final Method M_GET_SEARCH_DESCRIPTOR = new MethodInfo(M_GET_SEARCH_DESCRIPTOR_ID, "GET SEARCH DESCRIPTOR", "GET_SEARCH_DESCRIPTOR description");
   static final Uuid M_GET_SECTION_METHOD_ID = new Uuid("FD08DFA0-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_SECTION_METHOD = new MethodInfo(M_GET_SECTION_METHOD_ID, "GET SECTION METHOD", "GET_SECTION_METHOD description");
   static final Uuid M_GET_SECTION_OCE_MAPPING_METHOD_ID = new Uuid("FD08DF79-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_SECTION_OCE_MAPPING_METHOD = new MethodInfo(M_GET_SECTION_OCE_MAPPING_METHOD_ID, "GET SECTION OCE MAPPING METHOD", "GET_SECTION_OCE_MAPPING_METHOD description");
   static final Uuid M_GET_SEND_FILE_METHOD_ID = new Uuid("FD08DF7E-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_SEND_FILE_METHOD = new MethodInfo(M_GET_SEND_FILE_METHOD_ID, "GET SEND FILE METHOD", "GET_SEND_FILE_METHOD description");
   static final Uuid M_GET_SERVICE_DESCRIPTOR_ID = new Uuid("c0a80002-0023-0d03-000000e5d620b672");
   public static final Method M_GET_SERVICE_DESCRIPTOR = new MethodInfo(M_GET_SERVICE_DESCRIPTOR_ID, "GET SERVICE DESCRIPTOR", "GET_SERVICE_DESCRIPTOR description");
   static final Uuid M_GET_SQR_ENGINES_ID = new Uuid("c0a80002-0027-0d03-000000e5d620b672");
   public static final Method M_GET_SQR_ENGINES = new MethodInfo(M_GET_SQR_ENGINES_ID, "GET SQR ENGINES", "GET_SQR_ENGINES description");
   static final Uuid M_GET_SQR_SUBSERVICES_ID = new Uuid("c0a80002-0028-0d03-000000e5d620b672");
   public static final Method M_GET_SQR_SUBSERVICES = new MethodInfo(M_GET_SQR_SUBSERVICES_ID, "GET SQR SUBSERVICES", "GET_SQR_SUBSERVICES description");
   static final Uuid M_GET_SUBJECT_METHOD_ID = new Uuid("FD08DF7F-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_SUBJECT_METHOD = new MethodInfo(M_GET_SUBJECT_METHOD_ID, "GET SUBJECT METHOD", "GET_SUBJECT_METHOD description");
   static final Uuid M_GET_TO_METHOD_ID = new Uuid("FD08DF80-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_GET_TO_METHOD = new MethodInfo(M_GET_TO_METHOD_ID, "GET TO METHOD", "GET_TO_METHOD description");
   static final Uuid M_GET_VERSION_COUNT_ID = new Uuid("c0a80002-004b-0d03-000000e5d620b67c");
   public static final Method M_GET_VERSION_COUNT = new MethodInfo(M_GET_VERSION_COUNT_ID, "GET VERSION COUNT", "GET_VERSION_COUNT description");
   /**
    * The id field is named with the Method constant's name plus _ID, even when that name already
    * ends in ID, which gives M_GET_VERSION_ID_ID. New pairs should keep this suffix rule so the
    * static block's puts stay mechanical.
    */
   static final Uuid M_GET_VERSION_ID_ID = new Uuid("c0a80002-0050-0d03-000000e5d620b67c");
   public static final Method M_GET_VERSION_ID = new MethodInfo(M_GET_VERSION_ID_ID, "GET VERSION ID", "GET_VERSION_ID description");
   static final Uuid M_GET_VERSION_NAME_ID = new Uuid("c0a80002-004e-0d03-000000e5d620b67c");
   public static final Method M_GET_VERSION_NAME = new MethodInfo(M_GET_VERSION_NAME_ID, "GET VERSION NAME", "GET_VERSION_NAME description");
   /**
    * GET VERSION RATING comes before GET VERSIONED DATA. The space after VERSION (32) is lower
    * than E (69).
    */
   static final Uuid M_GET_VERSION_RATING_ID = new Uuid("c0a80002-0051-0d03-000000e5d620b67c");
   public static final Method M_GET_VERSION_RATING = new MethodInfo(M_GET_VERSION_RATING_ID, "GET VERSION RATING", "GET_VERSION_RATING description");
   static final Uuid M_GET_VERSIONED_DATA_ID = new Uuid("c0a80002-0025-0d03-000000e5d620b672");
   public static final Method M_GET_VERSIONED_DATA = new MethodInfo(M_GET_VERSIONED_DATA_ID, "GET VERSIONED DATA", "GET_VERSIONED_DATA description");
   /**
    * LINK comes before List FederatedName. After L, uppercase I (73) is lower than lowercase i
    * (105).
    */
   static final Uuid M_LINK_ID = new Uuid("c0a80002-0047-0d03-000000e5d620b67c");
   public static final Method M_LINK = new MethodInfo(M_LINK_ID, "LINK", "LINK description");
   /**
    * The constant name has one underscore after M_, so the display name gets exactly one space and
    * keeps its mixed case. The same naming rule gives List FederatedName.
    */
   static final Uuid M_List_FederatedName_ID = new Uuid("0ad72298-0000-0fa0-000000e80b0a249d");
   public static final Method M_List_FederatedName = new MethodInfo(M_List_FederatedName_ID, "List FederatedName", "List FederatedNames for a give Uuid.");
   static final Uuid M_MANAGE_ROLES_ID = new Uuid("0ad72237-0030-0d59-000000e4d26d07fb");
   public static final Method M_MANAGE_ROLES = new MethodInfo(M_MANAGE_ROLES_ID, "MANAGE ROLES", "Gets RoleManager");
   /**
    * MANAGE ROLES, MODIFY BI SERVICE PROPERTIES, MODIFY USAGE SERVICE PROPERTIES, then MOVE. A
    * (65) is lower than O (79). B is lower than U. After MO, D (68) is lower than V (86).
    */
   static final Uuid M_MODIFY_BI_SERVICE_PROPERTIES_ID = new Uuid("000000f87edb78c4-0000-0c19-0ad722b5");
   public static final Method M_MODIFY_BI_SERVICE_PROPERTIES = new MethodInfo(M_MODIFY_BI_SERVICE_PROPERTIES_ID, "MODIFY BI SERVICE PROPERTIES", "Allows users to modify the Property Manager for the BI Service.");
   static final Uuid M_MODIFY_USAGE_SERVICE_PROPERTIES_ID = new Uuid("000000f87edae3af-0000-0c19-0ad722b5");
   public static final Method M_MODIFY_USAGE_SERVICE_PROPERTIES = new MethodInfo(M_MODIFY_USAGE_SERVICE_PROPERTIES_ID, "MODIFY USAGE SERVICE PROPERTIES", "Allows users to update the Propery Manager for the Usage Tracking Service.");
   static final Uuid M_MOVE_ID = new Uuid("c0a80002-0046-0d03-000000e5d620b67c");
   public static final Method M_MOVE = new MethodInfo(M_MOVE_ID, "MOVE", "MOVE description");
   /**
    * NOOP is registered and looked up like any other entry; getMethod returns it for its id.
    * Whether any permission check ever asks for it is decided outside this class.
    */
   static final Uuid M_NOOP_ID = new Uuid("0ad72298-0000-0fa0-000000e80b13faae");
   public static final Method M_NOOP = new MethodInfo(M_NOOP_ID, "NOOP", "No Operation, this is used to force the system to remove permissions. Since the Operation is not used by any method, it essentially gets used to deny access since the Role mechanism does not support NOT.");
   /**
    * PASSTHROUGH, PROCESS REQUEST METHOD, PUBLISH, then PUSHED. After P, A is lower than R, which
    * is lower than U. After PU, B (66) is lower than S (83).
    */
   static final Uuid M_PASSTHROUGH_ID = new Uuid("0ad72262-0000-04cc-000000e90d98cefd");
   public static final Method M_PASSTHROUGH = new MethodInfo(M_PASSTHROUGH_ID, "PASSTHROUGH", "Passthrough corresponds to isPassThrough in BQY");
   static final Uuid M_PROCESS_REQUEST_METHOD_ID = new Uuid("0ad72262-0001-102a-000000eb76365fc6");
   public static final Method M_PROCESS_REQUEST_METHOD = new MethodInfo(M_PROCESS_REQUEST_METHOD_ID, "PROCESS REQUEST METHOD", "The method is used to process a request by the DAS Service.");
   static final Uuid M_PUBLISH_ID = new Uuid("0ad72237-0052-0d59-000000e4d26d099f");
   public static final Method M_PUBLISH = new MethodInfo(M_PUBLISH_ID, "PUBLISH", "PUBLISH description");
   static final Uuid M_PUSHED_ID = new Uuid("000000f671a87f89-0000-0e35-0ad50130");
   public static final Method M_PUSHED = new MethodInfo(M_PUSHED_ID, "PUSHED", "Pushed method for Controlled Container to be associated with PUSHED System role");
   /**
    * QUERY ANALYZE BQY comes before QueryAdminLog. At the second character, U (85) is lower than u
    * (117).
    */
   static final Uuid M_QUERY_ANALYZE_BQY_ID = new Uuid("0ad72262-0000-04cc-000000e90d97f324");
   public static final Method M_QUERY_ANALYZE_BQY = new MethodInfo(M_QUERY_ANALYZE_BQY_ID, "QUERY ANALYZE BQY", "Query and Analyze a BQY Job");
   static final Uuid M_QueryAdminLog_ID = new Uuid("0ad5015d-0001-1197-000000e6c64482f6");
   public static final Method M_QueryAdminLog = new MethodInfo(M_QueryAdminLog_ID, "QueryAdminLog", "Query Admin log method");
   /**
    * READ comes before the REMOVE entries, since A (65) is lower than M (77).
    */
   static final Uuid M_READ_ID = new Uuid("0ad5015d-0001-0739-000000e68220ecd5");
   public static final Method M_READ = new MethodInfo(M_READ_ID, "READ", "Read Method for ControlledContainers");
   static final Uuid M_REMOVE_FAVORITE_ID = new Uuid("c0a80002-0042-0d03-000000e5d620b67c");
   public static final Method M_REMOVE_FAVORITE = new MethodInfo(M_REMOVE_FAVORITE_ID, "REMOVE FAVORITE", "REMOVE_FAVORITE description");
   static final Uuid M_REMOVE_RESOURCE_ID = new Uuid("0ad72237-0019-0d5a-000000e4d26d0dbb");
   public static final Method M_REMOVE_RESOURCE = new MethodInfo(M_REMOVE_RESOURCE_ID, "REMOVE RESOURCE", "Removes a resource");
   /**
    * REMOVE FAVORITE, REMOVE RESOURCE, REMOVE ROLES, REMOVE SUBJECT, then REMOVE SUBJECT GROUP. F
    * is lower than R, and E is lower than O. R (82) is lower than S (83). SUBJECT is a prefix of
    * SUBJECT GROUP.
    */
   static final Uuid M_REMOVE_ROLES_ID = new Uuid("0ad72298-0000-0a8b-000000e80f6d4f8f");
   public static final Method M_REMOVE_ROLES = new MethodInfo(M_REMOVE_ROLES_ID, "REMOVE ROLES", "");
   static final Uuid M_REMOVE_SUBJECT_ID = new Uuid("0ad72298-0000-08db-000000e81962ffb6");
   public static final Method M_REMOVE_SUBJECT = new MethodInfo(M_REMOVE_SUBJECT_ID, "REMOVE SUBJECT", "Operation allowing subjects to be removed from Domains.");
   static final Uuid M_REMOVE_SUBJECT_GROUP_ID = new Uuid("0ad72298-0000-08db-000000e819640a7f");
   public static final Method M_REMOVE_SUBJECT_GROUP = new MethodInfo(M_REMOVE_SUBJECT_GROUP_ID, "REMOVE SUBJECT GROUP", "Operation for removing subjects from a domain.");
   /**
    * SAVE TO FILE comes before SAVE TO ZIP (F 70, Z 90). Both come before SEARCH, since A is lower
    * than E at the second character.
    */
   static final Uuid M_SAVE_TO_FILE_ID = new Uuid("c0a80002-0005-0d04-000000e5d620b690");
   public static final Method M_SAVE_TO_FILE = new MethodInfo(M_SAVE_TO_FILE_ID, "SAVE TO FILE", "SAVE_TO_FILE description");
   static final Uuid M_SAVE_TO_ZIP_ID = new Uuid("c0a80002-0004-0d04-000000e5d620b690");
   public static final Method M_SAVE_TO_ZIP = new MethodInfo(M_SAVE_TO_ZIP_ID, "SAVE TO ZIP", "SAVE_TO_ZIP description");
   static final Uuid M_SEARCH_ID = new Uuid("0ad72237-005a-0d59-000000e4d26d09ef");
   public static final Method M_SEARCH = new MethodInfo(M_SEARCH_ID, "SEARCH", "SEARCH description");
   /**
    * SEARCH is a prefix of SEARCH ROLES. SEARCH ROLES comes before SEARCH SYSTEM ROLES, since R
    * (82) is lower than S (83).
    */
   static final Uuid M_SEARCH_ROLES_ID = new Uuid("0ad72237-002f-0d59-000000e4d26d07fb");
   public static final Method M_SEARCH_ROLES = new MethodInfo(M_SEARCH_ROLES_ID, "SEARCH ROLES", "Search For Roles in the Database");
   static final Uuid M_SEARCH_SYSTEM_ROLES_ID = new Uuid("0ad72262-0000-0f5a-000000ea557f4be7");
   public static final Method M_SEARCH_SYSTEM_ROLES = new MethodInfo(M_SEARCH_SYSTEM_ROLES_ID, "SEARCH SYSTEM ROLES", "Allows the capability to search for System Roles.");
   /**
    * The SET entries mirror many GET names but are separate objects with different ids. getMethod
    * on a GET id never returns a SET entry.
    */
   static final Uuid M_SET_ACTION_METHOD_ID = new Uuid("FD08DFA1-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_ACTION_METHOD = new MethodInfo(M_SET_ACTION_METHOD_ID, "SET ACTION METHOD", "SET_ACTION_METHOD description");
   /**
    * SET ACTION METHOD, SET ACTIVE CATEGORY, then SET ACTIVE VERSION. After SET ACTI, O is lower
    * than V. After SET ACTIVE, C is lower than V.
    */
   static final Uuid M_SET_ACTIVE_CATEGORY_ID = new Uuid("0ad72237-0054-0d59-000000e4d26d099f");
   public static final Method M_SET_ACTIVE_CATEGORY = new MethodInfo(M_SET_ACTIVE_CATEGORY_ID, "SET ACTIVE CATEGORY", "SET_ACTIVE_CATEGORY description");
   static final Uuid M_SET_ACTIVE_VERSION_ID = new Uuid("c0a80002-004d-0d03-000000e5d620b67c");
   public static final Method M_SET_ACTIVE_VERSION = new MethodInfo(M_SET_ACTIVE_VERSION_ID, "SET ACTIVE VERSION", "SET_ACTIVE_VERSION description");
   static final Uuid M_SET_ADDITIONAL_MESSAGE_METHOD_ID = new Uuid("FD08DF81-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_ADDITIONAL_MESSAGE_METHOD = new MethodInfo(M_SET_ADDITIONAL_MESSAGE_METHOD_ID, "SET ADDITIONAL MESSAGE METHOD", "SET_ADDITIONAL_MESSAGE_METHOD description");
   static final Uuid M_SET_AUTO_DELETE_ID = new Uuid("c0a80002-0039-0d03-000000e5d620b67c");
   public static final Method M_SET_AUTO_DELETE = new MethodInfo(M_SET_AUTO_DELETE_ID, "SET AUTO DELETE", "SET_AUTO_DELETE description");
   static final Uuid M_SET_BCC_METHOD_ID = new Uuid("FD08DF82-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_BCC_METHOD = new MethodInfo(M_SET_BCC_METHOD_ID, "SET BCC METHOD", "SET_BCC_METHOD description");
   static final Uuid M_SET_BROWSABLE_ID = new Uuid("c0a80002-003b-0d03-000000e5d620b67c");
   public static final Method M_SET_BROWSABLE = new MethodInfo(M_SET_BROWSABLE_ID, "SET BROWSABLE", "SET_BROWSABLE description");
   static final Uuid M_SET_CATEGORY_METHOD_ID = new Uuid("FD08DFBA-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_CATEGORY_METHOD = new MethodInfo(M_SET_CATEGORY_METHOD_ID, "SET CATEGORY METHOD", "SET_CATEGORY_METHOD description");
   static final Uuid M_SET_CC_METHOD_ID = new Uuid("FD08DF83-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_CC_METHOD = new MethodInfo(M_SET_CC_METHOD_ID, "SET CC METHOD", "SET_CC_METHOD description");
   static final Uuid M_SET_CLIENT_FILENAME_ID = new Uuid("c0a80002-0049-0d03-000000e5d620b67c");
   public static final Method M_SET_CLIENT_FILENAME = new MethodInfo(M_SET_CLIENT_FILENAME_ID, "SET CLIENT FILENAME", "SET_CLIENT_FILENAME description");
   static final Uuid M_SET_CYCLE_NUMBER_METHOD_ID = new Uuid("FD08DFA2-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_CYCLE_NUMBER_METHOD = new MethodInfo(M_SET_CYCLE_NUMBER_METHOD_ID, "SET CYCLE NUMBER METHOD", "SET_CYCLE_NUMBER_METHOD description");
   static final Uuid M_SET_DATA_ID = new Uuid("c0a80002-0007-0d04-000000e5d620b690");
   public static final Method M_SET_DATA = new MethodInfo(M_SET_DATA_ID, "SET DATA", "SET_DATA description");
   static final Uuid M_SET_DEFAULT_DB_PASSWORD_METHOD_ID = new Uuid("FD08DFBF-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_DEFAULT_DB_PASSWORD_METHOD = new MethodInfo(M_SET_DEFAULT_DB_PASSWORD_METHOD_ID, "SET DEFAULT DB PASSWORD METHOD", "SET_DEFAULT_DB_PASSWORD_METHOD description");
   static final Uuid M_SET_DEFAULT_DB_USERNAME_METHOD_ID = new Uuid("FD08DFBD-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_DEFAULT_DB_USERNAME_METHOD = new MethodInfo(M_SET_DEFAULT_DB_USERNAME_METHOD_ID, "SET DEFAULT DB USERNAME METHOD", "SET_DEFAULT_DB_USERNAME_METHOD description");
   static final Uuid M_SET_DIRECTORY_ALIAS_METHOD_ID = new Uuid("FD08DF75-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_DIRECTORY_ALIAS_METHOD = new MethodInfo(M_SET_DIRECTORY_ALIAS_METHOD_ID, "SET DIRECTORY ALIAS METHOD", "SET_DIRECTORY_ALIAS_METHOD description");
   static final Uuid M_SET_DIRECTORY_PATH_METHOD_ID = new Uuid("FD08DF74-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_DIRECTORY_PATH_METHOD = new MethodInfo(M_SET_DIRECTORY_PATH_METHOD_ID, "SET DIRECTORY PATH METHOD", "SET_DIRECTORY_PATH_METHOD description");
   static final Uuid M_SET_EMAIL_OPTIONS_METHOD_ID = new Uuid("FD08DFA3-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_EMAIL_OPTIONS_METHOD = new MethodInfo(M_SET_EMAIL_OPTIONS_METHOD_ID, "SET EMAIL OPTIONS METHOD", "SET_EMAIL_OPTIONS_METHOD description");
   static final Uuid M_SET_ENABLE_EXCEPTIONS_ID = new Uuid("c0a80002-0057-0d03-000000e5d620b67c");
   public static final Method M_SET_ENABLE_EXCEPTIONS = new MethodInfo(M_SET_ENABLE_EXCEPTIONS_ID, "SET ENABLE EXCEPTIONS", "SET_ENABLE_EXCEPTIONS description");
   static final Uuid M_SET_EXCEPTION_ID = new Uuid("c0a80002-005b-0d03-000000e5d620b67c");
   public static final Method M_SET_EXCEPTION = new MethodInfo(M_SET_EXCEPTION_ID, "SET EXCEPTION", "SET_EXCEPTION description");
   static final Uuid M_SET_EXCEPTION_TEXT_ID = new Uuid("c0a80002-0059-0d03-000000e5d620b67c");
   public static final Method M_SET_EXCEPTION_TEXT = new MethodInfo(M_SET_EXCEPTION_TEXT_ID, "SET EXCEPTION TEXT", "SET_EXCEPTION_TEXT description");
   static final Uuid M_SET_EXPIRATION_DATE_ID = new Uuid("c0a80002-0031-0d03-000000e5d620b672");
   public static final Method M_SET_EXPIRATION_DATE = new MethodInfo(M_SET_EXPIRATION_DATE_ID, "SET EXPIRATION DATE", "SET_EXPIRATION_DATE description");
   static final Uuid M_SET_FAVORITE_ID = new Uuid("c0a80002-0041-0d03-000000e5d620b67c");
   public static final Method M_SET_FAVORITE = new MethodInfo(M_SET_FAVORITE_ID, "SET FAVORITE", "SET_FAVORITE description");
   static final Uuid M_SET_FORMAT_METHOD_ID = new Uuid("FD08DFA4-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_FORMAT_METHOD = new MethodInfo(M_SET_FORMAT_METHOD_ID, "SET FORMAT METHOD", "SET_FORMAT_METHOD description");
   static final Uuid M_SET_FTP_ADDRESS_METHOD_ID = new Uuid("FD08DF76-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_FTP_ADDRESS_METHOD = new MethodInfo(M_SET_FTP_ADDRESS_METHOD_ID, "SET FTP ADDRESS METHOD", "SET_FTP_ADDRESS_METHOD description");
   /**
    * SET FTP ADDRESS METHOD, SET FTP PASSWORD METHOD, then SET FTP USER METHOD, ordered A, P, U
    * after SET FTP.
    */
   static final Uuid M_SET_FTP_PASSWORD_METHOD_ID = new Uuid("FD08DF78-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_FTP_PASSWORD_METHOD = new MethodInfo(M_SET_FTP_PASSWORD_METHOD_ID, "SET FTP PASSWORD METHOD", "SET_FTP_PASSWORD_METHOD description");
   static final Uuid M_SET_FTP_USER_METHOD_ID = new Uuid("FD08DF77-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_FTP_USER_METHOD = new MethodInfo(M_SET_FTP_USER_METHOD_ID, "SET FTP USER METHOD", "SET_FTP_USER_METHOD description");
   static final Uuid M_SET_INLINE_ID = new Uuid("c0a80002-0040-0d03-000000e5d620b67c");
   public static final Method M_SET_INLINE = new MethodInfo(M_SET_INLINE_ID, "SET INLINE", "SET_INLINE description");
   static final Uuid M_SET_KEYWORDS_ID = new Uuid("c0a80002-0002-0d04-000000e5d620b690");
   public static final Method M_SET_KEYWORDS = new MethodInfo(M_SET_KEYWORDS_ID, "SET KEYWORDS", "SET_KEYWORDS description");
   static final Uuid M_SET_MAX_VERSIONS_ID = new Uuid("c0a80002-0053-0d03-000000e5d620b67c");
   public static final Method M_SET_MAX_VERSIONS = new MethodInfo(M_SET_MAX_VERSIONS_ID, "SET MAX VERSIONS", "SET_MAX_VERSIONS description");
   static final Uuid M_SET_MAXIMIZED_ID = new Uuid("c0a80002-0009-0d04-000000e5d620b690");
   public static final Method M_SET_MAXIMIZED = new MethodInfo(M_SET_MAXIMIZED_ID, "SET MAXIMIZED", "SET_MAXIMIZED description");
   static final Uuid M_SET_OBJECT_TYPE_ID = new Uuid("c0a80002-003e-0d03-000000e5d620b67c");
   public static final Method M_SET_OBJECT_TYPE = new MethodInfo(M_SET_OBJECT_TYPE_ID, "SET OBJECT TYPE", "SET_OBJECT_TYPE description");
   /**
    * SET OUTPUT FILE APPEND DATE METHOD comes before the APPENDID entry, since a space (32) is
    * lower than I (73), matching the GET side.
    */
   static final Uuid M_SET_OUTPUT_FILE_APPEND_DATE_METHOD_ID = new Uuid("FD08DFA5-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_OUTPUT_FILE_APPEND_DATE_METHOD = new MethodInfo(M_SET_OUTPUT_FILE_APPEND_DATE_METHOD_ID, "SET OUTPUT FILE APPEND DATE METHOD", "SET_OUTPUT_FILE_APPEND_DATE_METHOD description");
   /**
    * This constant splits CYCLE_NAME into two words, while the GET counterpart has CYCLENAME. The
    * display names therefore differ in spacing, and code that derives one name from the other by
    * swapping GET and SET would not find this entry.
    */
   static final Uuid M_SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD_ID = new Uuid("FD08DFA6-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD = new MethodInfo(M_SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD_ID, "SET OUTPUT FILE APPENDID AND CYCLE NAME METHOD", "SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD description");
   static final Uuid M_SET_OUTPUT_FILE_LOCATION_METHOD_ID = new Uuid("FD08DFA7-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_OUTPUT_FILE_LOCATION_METHOD = new MethodInfo(M_SET_OUTPUT_FILE_LOCATION_METHOD_ID, "SET OUTPUT FILE LOCATION METHOD", "SET_OUTPUT_FILE_LOCATION_METHOD description");
   static final Uuid M_SET_OUTPUT_FILE_NAME_METHOD_ID = new Uuid("FD08DFA8-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_OUTPUT_FILE_NAME_METHOD = new MethodInfo(M_SET_OUTPUT_FILE_NAME_METHOD_ID, "SET OUTPUT FILE NAME METHOD", "SET_OUTPUT_FILE_NAME_METHOD description");
   static final Uuid M_SET_PRINTER_ORIENTATION_METHOD_ID = new Uuid("FD08DFA9-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_PRINTER_ORIENTATION_METHOD = new MethodInfo(M_SET_PRINTER_ORIENTATION_METHOD_ID, "SET PRINTER ORIENTATION METHOD", "SET_PRINTER_ORIENTATION_METHOD description");
   static final Uuid M_SET_PRINTER_TARGET_METHOD_ID = new Uuid("FD08DFAA-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_PRINTER_TARGET_METHOD = new MethodInfo(M_SET_PRINTER_TARGET_METHOD_ID, "SET PRINTER TARGET METHOD", "SET_PRINTER_TARGET_METHOD description");
   static final Uuid M_SET_PROCESS_TO_TABLE_APPEND_DATE_METHOD_ID = new Uuid("FD08DFAB-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_PROCESS_TO_TABLE_APPEND_DATE_METHOD = new MethodInfo(M_SET_PROCESS_TO_TABLE_APPEND_DATE_METHOD_ID, "SET PROCESS TO TABLE APPEND DATE METHOD", "SET_PROCESS_TO_TABLE_APPEND_DATE_METHOD description");
   static final Uuid M_SET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD_ID = new Uuid("FD08DFAC-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD = new MethodInfo(M_SET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD_ID, "SET PROCESS TO TABLE DELETE AND RECREATE METHOD", "SET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD description");
   static final Uuid M_SET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD_ID = new Uuid("FD08DFAD-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD = new MethodInfo(M_SET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD_ID, "SET PROCESS TO TABLE GRANT ACCESS TO METHOD", "SET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD description");
   /**
    * SET PROCESS TO TABLE NAME METHOD comes before SET PROMPT FOR DB INFO METHOD. After SET PRO, C
    * (67) is lower than M (77).
    */
   static final Uuid M_SET_PROCESS_TO_TABLE_NAME_METHOD_ID = new Uuid("FD08DFAF-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_PROCESS_TO_TABLE_NAME_METHOD = new MethodInfo(M_SET_PROCESS_TO_TABLE_NAME_METHOD_ID, "SET PROCESS TO TABLE NAME METHOD", "SET_PROCESS_TO_TABLE_NAME_METHOD description");
   static final Uuid M_SET_PROMPT_FOR_DB_INFO_METHOD_ID = new Uuid("0ad70311-0001-0f47-000000e6eb99dae0");
   public static final Method M_SET_PROMPT_FOR_DB_INFO_METHOD = new MethodInfo(M_SET_PROMPT_FOR_DB_INFO_METHOD_ID, "SET PROMPT FOR DB INFO METHOD", "SET_PROMPT_FOR_DB_INFO_METHOD description");
   static final Uuid M_SET_QUERY_METHOD_ID = new Uuid("FD08DFB0-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_QUERY_METHOD = new MethodInfo(M_SET_QUERY_METHOD_ID, "SET QUERY METHOD", "SET_QUERY_METHOD description");
   static final Uuid M_SET_SAVE_COMPRESSED_METHOD_ID = new Uuid("FD08DFB1-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_SAVE_COMPRESSED_METHOD = new MethodInfo(M_SET_SAVE_COMPRESSED_METHOD_ID, "SET SAVE COMPRESSED METHOD", "SET_SAVE_COMPRESSED_METHOD description");
   static final Uuid M_SET_SAVE_RESULTS_WITH_DOCUMENT_METHOD_ID = new Uuid("FD08DFB2-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_SAVE_RESULTS_WITH_DOCUMENT_METHOD = new MethodInfo(M_SET_SAVE_RESULTS_WITH_DOCUMENT_METHOD_ID, "SET SAVE RESULTS WITH DOCUMENT METHOD", "SET_SAVE_RESULTS_WITH_DOCUMENT_METHOD description");
   static final Uuid M_SET_SECTION_METHOD_ID = new Uuid("FD08DFB3-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_SECTION_METHOD = new MethodInfo(M_SET_SECTION_METHOD_ID, "SET SECTION METHOD", "SET_SECTION_METHOD description");
   static final Uuid M_SET_SECTION_OCE_MAPPING_METHOD_ID = new Uuid("FD08DF7A-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_SECTION_OCE_MAPPING_METHOD = new MethodInfo(M_SET_SECTION_OCE_MAPPING_METHOD_ID, "SET SECTION OCE MAPPING METHOD", "SET_SECTION_OCE_MAPPING_METHOD description");
   static final Uuid M_SET_SEND_FILE_METHOD_ID = new Uuid("FD08DF84-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_SEND_FILE_METHOD = new MethodInfo(M_SET_SEND_FILE_METHOD_ID, "SET SEND FILE METHOD", "SET_SEND_FILE_METHOD description");
   static final Uuid M_SET_SUBJECT_METHOD_ID = new Uuid("FD08DF85-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_SUBJECT_METHOD = new MethodInfo(M_SET_SUBJECT_METHOD_ID, "SET SUBJECT METHOD", "SET_SUBJECT_METHOD description");
   static final Uuid M_SET_TO_METHOD_ID = new Uuid("FD08DF86-5541-11d5-8F29-00B0D0245C96");
   public static final Method M_SET_TO_METHOD = new MethodInfo(M_SET_TO_METHOD_ID, "SET TO METHOD", "SET_TO_METHOD description");
   static final Uuid M_SET_VERSION_NAME_ID = new Uuid("c0a80002-004f-0d03-000000e5d620b67c");
   public static final Method M_SET_VERSION_NAME = new MethodInfo(M_SET_VERSION_NAME_ID, "SET VERSION NAME", "SET_VERSION_NAME description");
   static final Uuid M_SET_VERSION_RATING_ID = new Uuid("c0a80002-0052-0d03-000000e5d620b67c");
   public static final Method M_SET_VERSION_RATING = new MethodInfo(M_SET_VERSION_RATING_ID, "SET VERSION RATING", "SET_VERSION_RATING description");
   /**
    * SHUTDOWN is the last all-caps S name. At the second character of SuperList..., H (72) is
    * lower than u (117).
    */
   static final Uuid M_SHUTDOWN_ID = new Uuid("0ad5015d-0001-0475-000000e6ca4be789");
   public static final Method M_SHUTDOWN = new MethodInfo(M_SHUTDOWN_ID, "SHUTDOWN", "SHUTDOWN method for Service Agent");
   static final Uuid M_SuperListMiniCategoryChannel_ID = new Uuid("0ad5015d-0001-1237-000000e6c66c0ee5");
   public static final Method M_SuperListMiniCategoryChannel = new MethodInfo(M_SuperListMiniCategoryChannel_ID, "SuperListMiniCategoryChannel", "SuperListMiniCategoryChannel method for Searching Service.");
   static final Uuid M_SuperListMiniUserChannel_ID = new Uuid("0ad5015d-0001-1239-000000e6c66d70b9");
   public static final Method M_SuperListMiniUserChannel = new MethodInfo(M_SuperListMiniUserChannel_ID, "SuperListMiniUserChannel", "SuperListMiniUserChannel method for Searching Service.");
   /**
    * SuperListScheduledTasks, SuperListSubscriptions, then SuperQueryInterestLog. After
    * SuperListS, c (99) is lower than u (117). After Super, L (76) is lower than Q (81).
    */
   static final Uuid M_SuperListScheduledTasks_ID = new Uuid("0ad5015d-0001-1230-000000e6c665e926");
   public static final Method M_SuperListScheduledTasks = new MethodInfo(M_SuperListScheduledTasks_ID, "SuperListScheduledTasks", "SuperListScheduledTasks method for Event Service.");
   static final Uuid M_SuperListSubscriptions_ID = new Uuid("0ad5015d-0001-126d-000000e6c6ad4d59");
   public static final Method M_SuperListSubscriptions = new MethodInfo(M_SuperListSubscriptions_ID, "SuperListSubscriptions", "SuperListSubscriptions method for Event Service.");
   static final Uuid M_SuperQueryInterestLog_ID = new Uuid("0ad5015d-0001-119b-000000e6c64c031b");
   public static final Method M_SuperQueryInterestLog = new MethodInfo(M_SuperQueryInterestLog_ID, "SuperQueryInterestLog", "SuperQueryInterestLog method for Event Service.");
   /**
    * TRUNCATESPIDERLOGFILE comes before TriggerExternallyTriggeredEvent. At the second character,
    * R (82) is lower than r (114).
    */
   static final Uuid M_TRUNCATESPIDERLOGFILE_ID = new Uuid("0ad5015d-0001-1269-000000e6c6aad559");
   public static final Method M_TRUNCATESPIDERLOGFILE = new MethodInfo(M_TRUNCATESPIDERLOGFILE_ID, "TRUNCATESPIDERLOGFILE", "TRUNCATESPIDERLOGFILE method for Crawling Service");
   static final Uuid M_TriggerExternallyTriggeredEvent_ID = new Uuid("0ad5015d-0001-1233-000000e6c6672fe8");
   public static final Method M_TriggerExternallyTriggeredEvent = new MethodInfo(M_TriggerExternallyTriggeredEvent_ID, "TriggerExternallyTriggeredEvent", "TriggerExternallyTriggeredEvent method for Event Service.");
   /**
    * UPDATE is a prefix of UPDATEPUBLISHLOG, so it comes first.
    */
   static final Uuid M_UPDATE_ID = new Uuid("c0a80002-0021-0d03-000000e5d620b672");
   public static final Method M_UPDATE = new MethodInfo(M_UPDATE_ID, "UPDATE", "UPDATE description");
   static final Uuid M_UPDATEPUBLISHLOG_ID = new Uuid("0ad5015d-0001-1199-000000e6c648b5b6");
   public static final Method M_UPDATEPUBLISHLOG = new MethodInfo(M_UPDATEPUBLISHLOG_ID, "UPDATEPUBLISHLOG", "UPDATEPUBLISHLOG method for Repository Service");
   /**
    * VIEW BQY, VIEW PROCESS BQY, VIEW PUBLISHING MASK, then VIEW ROLE DETAILS. B is lower than P.
    * After VIEW P, R is lower than U. P is lower than R.
    */
   static final Uuid M_VIEW_BQY_ID = new Uuid("0ad72262-0000-04cc-000000e90d966589");
   public static final Method M_VIEW_BQY = new MethodInfo(M_VIEW_BQY_ID, "VIEW BQY", "View a BQY Job");
   static final Uuid M_VIEW_PROCESS_BQY_ID = new Uuid("0ad72262-0000-04cc-000000e90d969ac7");
   public static final Method M_VIEW_PROCESS_BQY = new MethodInfo(M_VIEW_PROCESS_BQY_ID, "VIEW PROCESS BQY", "View a BQY Process");
   static final Uuid M_VIEW_PUBLISHING_MASK_ID = new Uuid("0ad72262-0000-0f5a-000000ea55d1509e");
   public static final Method M_VIEW_PUBLISHING_MASK = new MethodInfo(M_VIEW_PUBLISHING_MASK_ID, "VIEW PUBLISHING MASK", "View the publishing mask of an object.");
   static final Uuid M_VIEW_ROLE_DETAILS_ID = new Uuid("0ad72262-0000-0f5a-000000ea55c04c8d");
   public static final Method M_VIEW_ROLE_DETAILS = new MethodInfo(M_VIEW_ROLE_DETAILS_ID, "VIEW ROLE DETAILS", "View the details for a given role: Roles contained by the Role, Roles containing the Role, and users associated with the role.");
   /**
    * WRITE is the last name that starts with an uppercase letter. Every name starting with a
    * lowercase letter comes after it, since W (87) is lower than c (99).
    */
   static final Uuid M_WRITE_ID = new Uuid("0ad5015d-0001-0750-000000e6822e7c81");
   public static final Method M_WRITE = new MethodInfo(M_WRITE_ID, "WRITE", "Write Method for ControlledContainers");
   /**
    * The lowercase-initial names start here; each keeps its case exactly as in the constant name.
    * A new lowercase pair belongs in this final run, not beside an uppercase name with similar
    * wording.
    */
   static final Uuid M_changeDataSourceProperties_ID = new Uuid("0ad5015d-0001-1138-000000e6c5e31b9d");
   public static final Method M_changeDataSourceProperties = new MethodInfo(M_changeDataSourceProperties_ID, "changeDataSourceProperties", "changeDataSourceProperties method for Naming Service");
   /**
    * changeDataSourceProperties comes before changeDatabaseConnectivityProperties. After
    * changeData, S (83) is lower than b (98), the same split seen in the Create and Delete names.
    */
   static final Uuid M_changeDatabaseConnectivityProperties_ID = new Uuid("0ad5015d-0001-1122-000000e6c5d70e33");
   public static final Method M_changeDatabaseConnectivityProperties = new MethodInfo(M_changeDatabaseConnectivityProperties_ID, "changeDatabaseConnectivityProperties", "changeDatabaseConnectivityProperties method for Naming Service");
   static final Uuid M_changeDatabaseServerProperties_ID = new Uuid("0ad5015d-0001-1126-000000e6c5e16215");
   public static final Method M_changeDatabaseServerProperties = new MethodInfo(M_changeDatabaseServerProperties_ID, "changeDatabaseServerProperties", "changeDatabaseServerProperties method for Naming Service");
   static final Uuid M_changeExecutableProperties_ID = new Uuid("0ad5015d-0001-113a-000000e6c5e5845c");
   public static final Method M_changeExecutableProperties = new MethodInfo(M_changeExecutableProperties_ID, "changeExecutableProperties", "changeExecutableProperties method for Naming Service");
   /**
    * changeExecutableProperties comes before changeHost, since E (69) is lower than H (72).
    */
   static final Uuid M_changeHost_ID = new Uuid("0ad5015d-0001-1144-000000e6c5f35d25");
   public static final Method M_changeHost = new MethodInfo(M_changeHost_ID, "changeHost", "changeHost method for Naming Service");
   static final Uuid M_changeSQRExecutableProperties_ID = new Uuid("0ad5015d-0001-115a-000000e6c60dd68c");
   public static final Method M_changeSQRExecutableProperties = new MethodInfo(M_changeSQRExecutableProperties_ID, "changeSQRExecutableProperties", "changeSQRExecutableProperties method for Naming Service");
   static final Uuid M_changeSQRSubServiceProperties_ID = new Uuid("0ad5015d-0001-115c-000000e6c610d53c");
   public static final Method M_changeSQRSubServiceProperties = new MethodInfo(M_changeSQRSubServiceProperties_ID, "changeSQRSubServiceProperties", "changeSQRSubServiceProperties method for Naming Service");
   /**
    * The final pair. changeSQRSubServiceProperties comes before changeServiceAgentProperties
    * because, after changeS, Q (81) is lower than e (101).
    */
   static final Uuid M_changeServiceAgentProperties_ID = new Uuid("0ad5015d-0001-1158-000000e6c60c8e7f");
   public static final Method M_changeServiceAgentProperties = new MethodInfo(M_changeServiceAgentProperties_ID, "changeServiceAgentProperties", "changeServiceAgentProperties method for Naming Service");
    
   
   
   static {
       // Stores each declared pair under its id, in declaration order. The block runs after every
       // field initializer above it, so each Uuid and Method read here is already assigned. A pair
       // declared above but left out here still works through its public constant, yet getMethod
       // returns null for its id. If two ids were equal under Uuid's equals and hashCode, the
       // later put would replace the earlier value, and the first Method could no longer be found
       // through getMethod.
       uuidToMethodMap.put(M_ACCESS_ID, M_ACCESS); 
       uuidToMethodMap.put(M_ACCESS_AUTHENTICATION_INFO_ID, M_ACCESS_AUTHENTICATION_INFO); 
       uuidToMethodMap.put(M_ACCESS_DB_SSO_CREDENTIAL_ID, M_ACCESS_DB_SSO_CREDENTIAL); 
       uuidToMethodMap.put(M_ACCESS_INACTIVE_OBJECTS_ID, M_ACCESS_INACTIVE_OBJECTS); 
       uuidToMethodMap.put(M_ACCESS_MEMBERS_ID, M_ACCESS_MEMBERS); 
       uuidToMethodMap.put(M_ACCESS_PROPERTIES_ID, M_ACCESS_PROPERTIES); 
       uuidToMethodMap.put(M_ACCESS_ROLES_ID, M_ACCESS_ROLES); 
       uuidToMethodMap.put(M_ACCESS_SUBJECT_GROUPS_ID, M_ACCESS_SUBJECT_GROUPS); 
       uuidToMethodMap.put(M_ACCESS_SUBJECTS_ID, M_ACCESS_SUBJECTS); 
       uuidToMethodMap.put(M_ADD_RESOURCE_ID, M_ADD_RESOURCE); 
       uuidToMethodMap.put(M_ADD_SUBJECT_ID, M_ADD_SUBJECT); 
       uuidToMethodMap.put(M_ADD_SUBJECT_GROUP_ID, M_ADD_SUBJECT_GROUP); 
       // The thirteenth put, which takes the size past 12 and makes the map double its table from
       // 16 to 32 buckets. The order of puts does not change lookup results, only where these
       // doublings happen.
       uuidToMethodMap.put(M_ADD_VERSION_ID, M_ADD_VERSION); 
       uuidToMethodMap.put(M_ADMINISTER_SESSION_ID, M_ADMINISTER_SESSION); 
       uuidToMethodMap.put(M_ADMINISTER_SESSION_STATE_ID, M_ADMINISTER_SESSION_STATE); 
       uuidToMethodMap.put(M_ANALYZE_BQY_ID, M_ANALYZE_BQY); 
       uuidToMethodMap.put(M_ANALYZE_PROCESS_BQY_ID, M_ANALYZE_PROCESS_BQY); 
       uuidToMethodMap.put(M_AUTHENTICATE_ID, M_AUTHENTICATE); 
       uuidToMethodMap.put(M_CHANGE_ACCESS_CONTROL_ID, M_CHANGE_ACCESS_CONTROL); 
       uuidToMethodMap.put(M_CHANGE_ACTIVATION_ID, M_CHANGE_ACTIVATION); 
       uuidToMethodMap.put(M_CHANGE_AUTHENTICATION_SYSTEM_ID, M_CHANGE_AUTHENTICATION_SYSTEM); 
       uuidToMethodMap.put(M_CHANGE_CREDENTIAL_ID, M_CHANGE_CREDENTIAL); 
       uuidToMethodMap.put(M_CHANGE_CREDENTIAL_BY_SUBJECT_ID, M_CHANGE_CREDENTIAL_BY_SUBJECT); 
       uuidToMethodMap.put(M_CHANGE_IDENTITY_ID, M_CHANGE_IDENTITY); 
       // The twenty-fifth put, which passes the threshold of 24 and doubles the table to 64
       // buckets.
       uuidToMethodMap.put(M_CHANGE_MEMBERSHIP_ID, M_CHANGE_MEMBERSHIP); 
       uuidToMethodMap.put(M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES_ID, M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES); 
       uuidToMethodMap.put(M_CHANGE_PROPERTIES_ID, M_CHANGE_PROPERTIES); 
       uuidToMethodMap.put(M_CHANGE_PUBLISHING_MASK_ID, M_CHANGE_PUBLISHING_MASK); 
       uuidToMethodMap.put(M_CHANGE_RESOURCE_OWNER_ID, M_CHANGE_RESOURCE_OWNER); 
       uuidToMethodMap.put(M_CHANGE_ROLE_CONTAINMENT_ID, M_CHANGE_ROLE_CONTAINMENT); 
       uuidToMethodMap.put(M_CHANGEFILEEXTENSIONPROPERTIES_ID, M_CHANGEFILEEXTENSIONPROPERTIES); 
       uuidToMethodMap.put(M_CHANGEMETATYPEPROPERTIES_ID, M_CHANGEMETATYPEPROPERTIES); 
       uuidToMethodMap.put(M_COPY_FILES_ID, M_COPY_FILES); 
       uuidToMethodMap.put(M_CREATE_AUTHENTICATION_SYSTEM_ID, M_CREATE_AUTHENTICATION_SYSTEM); 
       uuidToMethodMap.put(M_CREATE_PHYSICAL_RESOURCE_ID, M_CREATE_PHYSICAL_RESOURCE); 
       uuidToMethodMap.put(M_CREATE_RESOURCE_ID, M_CREATE_RESOURCE); 
       uuidToMethodMap.put(M_CREATE_RESOURCE_ROLES_ID, M_CREATE_RESOURCE_ROLES); 
       uuidToMethodMap.put(M_CREATE_ROLES_ID, M_CREATE_ROLES); 
       uuidToMethodMap.put(M_CREATE_SUBJECT_ID, M_CREATE_SUBJECT); 
       uuidToMethodMap.put(M_CREATE_SUBJECT_GROUP_ID, M_CREATE_SUBJECT_GROUP); 
       uuidToMethodMap.put(M_CREATEFILEEXTENSION_ID, M_CREATEFILEEXTENSION); 
       uuidToMethodMap.put(M_CREATEMETATYPE_ID, M_CREATEMETATYPE); 
       // The mixed-case entries start here, in the same place as among the declarations. A reader
       // can check both lists side by side by display name.
       uuidToMethodMap.put(M_ChangeCustomCalendarProperties_ID, M_ChangeCustomCalendarProperties); 
       uuidToMethodMap.put(M_ChangeEventProperties_ID, M_ChangeEventProperties); 
       uuidToMethodMap.put(M_ChangeProductProperties_ID, M_ChangeProductProperties); 
       uuidToMethodMap.put(M_ChangeRecurringTimeEventProperties_ID, M_ChangeRecurringTimeEventProperties); 
       uuidToMethodMap.put(M_ChangeWebsqribeServletProperties_ID, M_ChangeWebsqribeServletProperties); 
       uuidToMethodMap.put(M_CreateCustomCalendar_ID, M_CreateCustomCalendar); 
       // The forty-ninth put, which passes the threshold of 48 and doubles the table to 128
       // buckets.
       uuidToMethodMap.put(M_CreateDataSource_ID, M_CreateDataSource); 
       uuidToMethodMap.put(M_CreateDatabaseConnectivity_ID, M_CreateDatabaseConnectivity); 
       uuidToMethodMap.put(M_CreateDatabaseServer_ID, M_CreateDatabaseServer); 
       uuidToMethodMap.put(M_CreateExecutable_ID, M_CreateExecutable); 
       uuidToMethodMap.put(M_CreateExternallyTriggeredEvent_ID, M_CreateExternallyTriggeredEvent); 
       uuidToMethodMap.put(M_CreateHost_ID, M_CreateHost); 
       uuidToMethodMap.put(M_CreateJFOceFile_ID, M_CreateJFOceFile); 
       uuidToMethodMap.put(M_CreateProduct_ID, M_CreateProduct); 
       uuidToMethodMap.put(M_CreateRecurringTimeEvent_ID, M_CreateRecurringTimeEvent); 
       uuidToMethodMap.put(M_CreateSQRExecutable_ID, M_CreateSQRExecutable); 
       uuidToMethodMap.put(M_CreateSQRSubService_ID, M_CreateSQRSubService); 
       uuidToMethodMap.put(M_CreateServiceAgent_ID, M_CreateServiceAgent); 
       uuidToMethodMap.put(M_CreateWebsqribeServlet_ID, M_CreateWebsqribeServlet); 
       uuidToMethodMap.put(M_DATAMODEL_ANALYZE_BQY_ID, M_DATAMODEL_ANALYZE_BQY); 
       uuidToMethodMap.put(M_DELETE_ID, M_DELETE); 
       uuidToMethodMap.put(M_DELETE_PHYSICAL_RESOURCE_ID, M_DELETE_PHYSICAL_RESOURCE); 
       uuidToMethodMap.put(M_DELETE_TREE_ID, M_DELETE_TREE); 
       uuidToMethodMap.put(M_DELETE_VERSION_ID, M_DELETE_VERSION); 
       uuidToMethodMap.put(M_DELETEFILEEXTENSION_ID, M_DELETEFILEEXTENSION); 
       uuidToMethodMap.put(M_DELETEMETATYPE_ID, M_DELETEMETATYPE); 
       uuidToMethodMap.put(M_DELETESITESTRUCTURE_ID, M_DELETESITESTRUCTURE); 
       uuidToMethodMap.put(M_DeleteCustomCalendar_ID, M_DeleteCustomCalendar); 
       uuidToMethodMap.put(M_DeleteDataSource_ID, M_DeleteDataSource); 
       uuidToMethodMap.put(M_DeleteDatabaseConnectivity_ID, M_DeleteDatabaseConnectivity); 
       uuidToMethodMap.put(M_DeleteDatabaseServer_ID, M_DeleteDatabaseServer); 
       uuidToMethodMap.put(M_DeleteEvent_ID, M_DeleteEvent); 
       uuidToMethodMap.put(M_DeleteExecutable_ID, M_DeleteExecutable); 
       uuidToMethodMap.put(M_DeleteHost_ID, M_DeleteHost); 
       uuidToMethodMap.put(M_DeleteJFOceFile_ID, M_DeleteJFOceFile); 
       uuidToMethodMap.put(M_DeleteProduct_ID, M_DeleteProduct); 
       uuidToMethodMap.put(M_DeleteRecurringTimeEvent_ID, M_DeleteRecurringTimeEvent); 
       uuidToMethodMap.put(M_DeleteSQRExecutable_ID, M_DeleteSQRExecutable); 
       uuidToMethodMap.put(M_DeleteSQRSubService_ID, M_DeleteSQRSubService); 
       uuidToMethodMap.put(M_DeleteSchedulerAdminLogEntry_ID, M_DeleteSchedulerAdminLogEntry); 
       uuidToMethodMap.put(M_DeleteServiceAgent_ID, M_DeleteServiceAgent); 
       uuidToMethodMap.put(M_DeleteSubscriberAdminLogEntry_ID, M_DeleteSubscriberAdminLogEntry); 
       uuidToMethodMap.put(M_DeleteWebsqribeServlet_ID, M_DeleteWebsqribeServlet); 
       // The GET and SET puts that follow match the declarations name for name. Each pair of
       // arguments must be the id and the Method from the same declaration pair, or getMethod will
       // return the wrong object for that id.
       uuidToMethodMap.put(M_EXEC_ID, M_EXEC); 
       uuidToMethodMap.put(M_EXECUTE_JOBS_ID, M_EXECUTE_JOBS); 
       uuidToMethodMap.put(M_GET_ACTION_METHOD_ID, M_GET_ACTION_METHOD); 
       uuidToMethodMap.put(M_GET_ACTIVE_VERSION_ID, M_GET_ACTIVE_VERSION); 
       uuidToMethodMap.put(M_GET_ADDITIONAL_MESSAGE_METHOD_ID, M_GET_ADDITIONAL_MESSAGE_METHOD); 
       uuidToMethodMap.put(M_GET_AUTO_DELETE_ID, M_GET_AUTO_DELETE); 
       uuidToMethodMap.put(M_GET_BCC_METHOD_ID, M_GET_BCC_METHOD); 
       uuidToMethodMap.put(M_GET_BROWSABLE_ID, M_GET_BROWSABLE); 
       uuidToMethodMap.put(M_GET_BUILTIN_FUNCTIONS_ID, M_GET_BUILTIN_FUNCTIONS); 
       uuidToMethodMap.put(M_GET_CATEGORY_ID, M_GET_CATEGORY); 
       uuidToMethodMap.put(M_GET_CATEGORY_CHILDREN_ID, M_GET_CATEGORY_CHILDREN); 
       // The ninety-seventh put, which passes the threshold of 96 and doubles the table to 256
       // buckets.
       uuidToMethodMap.put(M_GET_CATEGORY_METHOD_ID, M_GET_CATEGORY_METHOD); 
       uuidToMethodMap.put(M_GET_CC_METHOD_ID, M_GET_CC_METHOD); 
       uuidToMethodMap.put(M_GET_CLIENT_FILENAME_ID, M_GET_CLIENT_FILENAME); 
       uuidToMethodMap.put(M_GET_CREATION_DATE_ID, M_GET_CREATION_DATE); 
       uuidToMethodMap.put(M_GET_CYCLE_NUMBER_METHOD_ID, M_GET_CYCLE_NUMBER_METHOD); 
       uuidToMethodMap.put(M_GET_DATA_ID, M_GET_DATA); 
       uuidToMethodMap.put(M_GET_DATABASE_SERVERS_ID, M_GET_DATABASE_SERVERS); 
       uuidToMethodMap.put(M_GET_DATASOURCES_ID, M_GET_DATASOURCES); 
       uuidToMethodMap.put(M_GET_DEFAULT_DB_PASSWORD_METHOD_ID, M_GET_DEFAULT_DB_PASSWORD_METHOD); 
       uuidToMethodMap.put(M_GET_DEFAULT_DB_USERNAME_METHOD_ID, M_GET_DEFAULT_DB_USERNAME_METHOD); 
       uuidToMethodMap.put(M_GET_DESCRIPTION_ID, M_GET_DESCRIPTION); 
       uuidToMethodMap.put(M_GET_DIRECTORY_ALIAS_METHOD_ID, M_GET_DIRECTORY_ALIAS_METHOD); 
       uuidToMethodMap.put(M_GET_DIRECTORY_PATH_METHOD_ID, M_GET_DIRECTORY_PATH_METHOD); 
       uuidToMethodMap.put(M_GET_EMAIL_OPTIONS_METHOD_ID, M_GET_EMAIL_OPTIONS_METHOD); 
       uuidToMethodMap.put(M_GET_ENABLE_EXCEPTIONS_ID, M_GET_ENABLE_EXCEPTIONS); 
       uuidToMethodMap.put(M_GET_EXCEPTION_ID, M_GET_EXCEPTION); 
       uuidToMethodMap.put(M_GET_EXCEPTION_TEXT_ID, M_GET_EXCEPTION_TEXT); 
       uuidToMethodMap.put(M_GET_EXPIRATION_DATE_ID, M_GET_EXPIRATION_DATE); 
       uuidToMethodMap.put(M_GET_FILE_SIZE_ID, M_GET_FILE_SIZE); 
       uuidToMethodMap.put(M_GET_FORMAT_METHOD_ID, M_GET_FORMAT_METHOD); 
       uuidToMethodMap.put(M_GET_FTP_ADDRESS_METHOD_ID, M_GET_FTP_ADDRESS_METHOD); 
       uuidToMethodMap.put(M_GET_HOSTS_ID, M_GET_HOSTS); 
       uuidToMethodMap.put(M_GET_INLINE_ID, M_GET_INLINE); 
       uuidToMethodMap.put(M_GET_KEYWORDS_ID, M_GET_KEYWORDS); 
       uuidToMethodMap.put(M_GET_LASTMODIFIED_DATE_ID, M_GET_LASTMODIFIED_DATE); 
       // The MAX VERSIONS entry is put before MAXIMIZED here too. This keeps the display-name
       // order, not the identifier order, on both sides.
       uuidToMethodMap.put(M_GET_MAX_VERSIONS_ID, M_GET_MAX_VERSIONS); 
       uuidToMethodMap.put(M_GET_MAXIMIZED_ID, M_GET_MAXIMIZED); 
       uuidToMethodMap.put(M_GET_MODEL_BY_UUID_ID, M_GET_MODEL_BY_UUID); 
       uuidToMethodMap.put(M_GET_MODEL_FACTORY_ID, M_GET_MODEL_FACTORY); 
       uuidToMethodMap.put(M_GET_NAME_METHOD_ID, M_GET_NAME_METHOD); 
       uuidToMethodMap.put(M_GET_OBJECT_BY_PATH_TYPE_ID, M_GET_OBJECT_BY_PATH_TYPE); 
       uuidToMethodMap.put(M_GET_OBJECT_BY_UUID_ID, M_GET_OBJECT_BY_UUID); 
       uuidToMethodMap.put(M_GET_OBJECT_TYPE_ID, M_GET_OBJECT_TYPE); 
       uuidToMethodMap.put(M_GET_OBJECT_TYPES_ID, M_GET_OBJECT_TYPES); 
       uuidToMethodMap.put(M_GET_OUTPUT_FILE_APPEND_DATE_METHOD_ID, M_GET_OUTPUT_FILE_APPEND_DATE_METHOD); 
       uuidToMethodMap.put(M_GET_OUTPUT_FILE_APPENDID_AND_CYCLENAME_METHOD_ID, M_GET_OUTPUT_FILE_APPENDID_AND_CYCLENAME_METHOD); 
       uuidToMethodMap.put(M_GET_OUTPUT_FILE_LOCATION_METHOD_ID, M_GET_OUTPUT_FILE_LOCATION_METHOD); 
       uuidToMethodMap.put(M_GET_OUTPUT_FILE_NAME_METHOD_ID, M_GET_OUTPUT_FILE_NAME_METHOD); 
       uuidToMethodMap.put(M_GET_PARENT_CATEGORY_ID, M_GET_PARENT_CATEGORY); 
       uuidToMethodMap.put(M_GET_PATH_ID, M_GET_PATH); 
       uuidToMethodMap.put(M_GET_PLATFORMS_ID, M_GET_PLATFORMS); 
       uuidToMethodMap.put(M_GET_PORTAL_PROPERTIES_ID, M_GET_PORTAL_PROPERTIES); 
       uuidToMethodMap.put(M_GET_PORTALBROWSER_INTERFACE_ID, M_GET_PORTALBROWSER_INTERFACE); 
       uuidToMethodMap.put(M_GET_PORTALDOMAIN_INTERFACE_ID, M_GET_PORTALDOMAIN_INTERFACE); 
       uuidToMethodMap.put(M_GET_PRINTER_ORIENTATION_METHOD_ID, M_GET_PRINTER_ORIENTATION_METHOD); 
       uuidToMethodMap.put(M_GET_PRINTER_TARGET_METHOD_ID, M_GET_PRINTER_TARGET_METHOD); 
       uuidToMethodMap.put(M_GET_PROCESS_TO_TABLE_APPEND_DATE_METHOD_ID, M_GET_PROCESS_TO_TABLE_APPEND_DATE_METHOD); 
       uuidToMethodMap.put(M_GET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD_ID, M_GET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD); 
       uuidToMethodMap.put(M_GET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD_ID, M_GET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD); 
       uuidToMethodMap.put(M_GET_PROCESS_TO_TABLE_NAME_METHOD_ID, M_GET_PROCESS_TO_TABLE_NAME_METHOD); 
       uuidToMethodMap.put(M_GET_PROMPT_FOR_DB_INFO_METHOD_ID, M_GET_PROMPT_FOR_DB_INFO_METHOD); 
       uuidToMethodMap.put(M_GET_PROPERTY_MANAGER_ID, M_GET_PROPERTY_MANAGER); 
       uuidToMethodMap.put(M_GET_PUBLISHER_RATINGS_ID, M_GET_PUBLISHER_RATINGS); 
       uuidToMethodMap.put(M_GET_QUERY_METHOD_ID, M_GET_QUERY_METHOD); 
       uuidToMethodMap.put(M_GET_REFERENCE_ROLES_ID, M_GET_REFERENCE_ROLES); 
       uuidToMethodMap.put(M_GET_ROOT_CATEGORY_ID, M_GET_ROOT_CATEGORY); 
       uuidToMethodMap.put(M_GET_SAVE_COMPRESSED_METHOD_ID, M_GET_SAVE_COMPRESSED_METHOD); 
       uuidToMethodMap.put(M_GET_SAVE_RESULTS_WITH_DOCUMENT_METHOD_ID, M_GET_SAVE_RESULTS_WITH_DOCUMENT_METHOD); 
       uuidToMethodMap.put(M_GET_SCOPED_RESOURCE_ID, M_GET_SCOPED_RESOURCE); 
       uuidToMethodMap.put(M_GET_SEARCH_DESCRIPTOR_ID, M_GET_SEARCH_DESCRIPTOR); 
       uuidToMethodMap.put(M_GET_SECTION_METHOD_ID, M_GET_SECTION_METHOD); 
       uuidToMethodMap.put(M_GET_SECTION_OCE_MAPPING_METHOD_ID, M_GET_SECTION_OCE_MAPPING_METHOD); 
       uuidToMethodMap.put(M_GET_SEND_FILE_METHOD_ID, M_GET_SEND_FILE_METHOD); 
       uuidToMethodMap.put(M_GET_SERVICE_DESCRIPTOR_ID, M_GET_SERVICE_DESCRIPTOR); 
       uuidToMethodMap.put(M_GET_SQR_ENGINES_ID, M_GET_SQR_ENGINES); 
       uuidToMethodMap.put(M_GET_SQR_SUBSERVICES_ID, M_GET_SQR_SUBSERVICES); 
       uuidToMethodMap.put(M_GET_SUBJECT_METHOD_ID, M_GET_SUBJECT_METHOD); 
       uuidToMethodMap.put(M_GET_TO_METHOD_ID, M_GET_TO_METHOD); 
       uuidToMethodMap.put(M_GET_VERSION_COUNT_ID, M_GET_VERSION_COUNT); 
       uuidToMethodMap.put(M_GET_VERSION_ID_ID, M_GET_VERSION_ID); 
       uuidToMethodMap.put(M_GET_VERSION_NAME_ID, M_GET_VERSION_NAME); 
       uuidToMethodMap.put(M_GET_VERSION_RATING_ID, M_GET_VERSION_RATING); 
       uuidToMethodMap.put(M_GET_VERSIONED_DATA_ID, M_GET_VERSIONED_DATA); 
       uuidToMethodMap.put(M_LINK_ID, M_LINK); 
       // Stored like every other entry; mixed case in the constant name has no effect on the key,
       // which is only the Uuid object.
       uuidToMethodMap.put(M_List_FederatedName_ID, M_List_FederatedName); 
       uuidToMethodMap.put(M_MANAGE_ROLES_ID, M_MANAGE_ROLES); 
       uuidToMethodMap.put(M_MODIFY_BI_SERVICE_PROPERTIES_ID, M_MODIFY_BI_SERVICE_PROPERTIES); 
       uuidToMethodMap.put(M_MODIFY_USAGE_SERVICE_PROPERTIES_ID, M_MODIFY_USAGE_SERVICE_PROPERTIES); 
       uuidToMethodMap.put(M_MOVE_ID, M_MOVE); 
       uuidToMethodMap.put(M_NOOP_ID, M_NOOP); 
       uuidToMethodMap.put(M_PASSTHROUGH_ID, M_PASSTHROUGH); 
       uuidToMethodMap.put(M_PROCESS_REQUEST_METHOD_ID, M_PROCESS_REQUEST_METHOD); 
       uuidToMethodMap.put(M_PUBLISH_ID, M_PUBLISH); 
       uuidToMethodMap.put(M_PUSHED_ID, M_PUSHED); 
       uuidToMethodMap.put(M_QUERY_ANALYZE_BQY_ID, M_QUERY_ANALYZE_BQY); 
       uuidToMethodMap.put(M_QueryAdminLog_ID, M_QueryAdminLog); 
       uuidToMethodMap.put(M_READ_ID, M_READ); 
       uuidToMethodMap.put(M_REMOVE_FAVORITE_ID, M_REMOVE_FAVORITE); 
       uuidToMethodMap.put(M_REMOVE_RESOURCE_ID, M_REMOVE_RESOURCE); 
       uuidToMethodMap.put(M_REMOVE_ROLES_ID, M_REMOVE_ROLES); 
       uuidToMethodMap.put(M_REMOVE_SUBJECT_ID, M_REMOVE_SUBJECT); 
       uuidToMethodMap.put(M_REMOVE_SUBJECT_GROUP_ID, M_REMOVE_SUBJECT_GROUP); 
       uuidToMethodMap.put(M_SAVE_TO_FILE_ID, M_SAVE_TO_FILE); 
       uuidToMethodMap.put(M_SAVE_TO_ZIP_ID, M_SAVE_TO_ZIP); 
       uuidToMethodMap.put(M_SEARCH_ID, M_SEARCH); 
       uuidToMethodMap.put(M_SEARCH_ROLES_ID, M_SEARCH_ROLES); 
       // The one hundred ninety-third put, which passes the threshold of 192 and doubles the table
       // to 512 buckets. The remaining puts stay under the next threshold of 384, so no further
       // doubling happens.
       uuidToMethodMap.put(M_SEARCH_SYSTEM_ROLES_ID, M_SEARCH_SYSTEM_ROLES); 
       uuidToMethodMap.put(M_SET_ACTION_METHOD_ID, M_SET_ACTION_METHOD); 
       uuidToMethodMap.put(M_SET_ACTIVE_CATEGORY_ID, M_SET_ACTIVE_CATEGORY); 
       uuidToMethodMap.put(M_SET_ACTIVE_VERSION_ID, M_SET_ACTIVE_VERSION); 
       uuidToMethodMap.put(M_SET_ADDITIONAL_MESSAGE_METHOD_ID, M_SET_ADDITIONAL_MESSAGE_METHOD); 
       uuidToMethodMap.put(M_SET_AUTO_DELETE_ID, M_SET_AUTO_DELETE); 
       uuidToMethodMap.put(M_SET_BCC_METHOD_ID, M_SET_BCC_METHOD); 
       uuidToMethodMap.put(M_SET_BROWSABLE_ID, M_SET_BROWSABLE); 
       uuidToMethodMap.put(M_SET_CATEGORY_METHOD_ID, M_SET_CATEGORY_METHOD); 
       uuidToMethodMap.put(M_SET_CC_METHOD_ID, M_SET_CC_METHOD); 
       uuidToMethodMap.put(M_SET_CLIENT_FILENAME_ID, M_SET_CLIENT_FILENAME); 
       uuidToMethodMap.put(M_SET_CYCLE_NUMBER_METHOD_ID, M_SET_CYCLE_NUMBER_METHOD); 
       uuidToMethodMap.put(M_SET_DATA_ID, M_SET_DATA); 
       uuidToMethodMap.put(M_SET_DEFAULT_DB_PASSWORD_METHOD_ID, M_SET_DEFAULT_DB_PASSWORD_METHOD); 
       uuidToMethodMap.put(M_SET_DEFAULT_DB_USERNAME_METHOD_ID, M_SET_DEFAULT_DB_USERNAME_METHOD); 
       uuidToMethodMap.put(M_SET_DIRECTORY_ALIAS_METHOD_ID, M_SET_DIRECTORY_ALIAS_METHOD); 
       uuidToMethodMap.put(M_SET_DIRECTORY_PATH_METHOD_ID, M_SET_DIRECTORY_PATH_METHOD); 
       uuidToMethodMap.put(M_SET_EMAIL_OPTIONS_METHOD_ID, M_SET_EMAIL_OPTIONS_METHOD); 
       uuidToMethodMap.put(M_SET_ENABLE_EXCEPTIONS_ID, M_SET_ENABLE_EXCEPTIONS); 
       uuidToMethodMap.put(M_SET_EXCEPTION_ID, M_SET_EXCEPTION); 
       uuidToMethodMap.put(M_SET_EXCEPTION_TEXT_ID, M_SET_EXCEPTION_TEXT); 
       uuidToMethodMap.put(M_SET_EXPIRATION_DATE_ID, M_SET_EXPIRATION_DATE); 
       uuidToMethodMap.put(M_SET_FAVORITE_ID, M_SET_FAVORITE); 
       uuidToMethodMap.put(M_SET_FORMAT_METHOD_ID, M_SET_FORMAT_METHOD); 
       uuidToMethodMap.put(M_SET_FTP_ADDRESS_METHOD_ID, M_SET_FTP_ADDRESS_METHOD); 
       uuidToMethodMap.put(M_SET_FTP_PASSWORD_METHOD_ID, M_SET_FTP_PASSWORD_METHOD); 
       uuidToMethodMap.put(M_SET_FTP_USER_METHOD_ID, M_SET_FTP_USER_METHOD); 
       uuidToMethodMap.put(M_SET_INLINE_ID, M_SET_INLINE); 
       uuidToMethodMap.put(M_SET_KEYWORDS_ID, M_SET_KEYWORDS); 
       uuidToMethodMap.put(M_SET_MAX_VERSIONS_ID, M_SET_MAX_VERSIONS); 
       uuidToMethodMap.put(M_SET_MAXIMIZED_ID, M_SET_MAXIMIZED); 
       uuidToMethodMap.put(M_SET_OBJECT_TYPE_ID, M_SET_OBJECT_TYPE); 
       uuidToMethodMap.put(M_SET_OUTPUT_FILE_APPEND_DATE_METHOD_ID, M_SET_OUTPUT_FILE_APPEND_DATE_METHOD); 
       uuidToMethodMap.put(M_SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD_ID, M_SET_OUTPUT_FILE_APPENDID_AND_CYCLE_NAME_METHOD); 
       uuidToMethodMap.put(M_SET_OUTPUT_FILE_LOCATION_METHOD_ID, M_SET_OUTPUT_FILE_LOCATION_METHOD); 
       uuidToMethodMap.put(M_SET_OUTPUT_FILE_NAME_METHOD_ID, M_SET_OUTPUT_FILE_NAME_METHOD); 
       uuidToMethodMap.put(M_SET_PRINTER_ORIENTATION_METHOD_ID, M_SET_PRINTER_ORIENTATION_METHOD); 
       uuidToMethodMap.put(M_SET_PRINTER_TARGET_METHOD_ID, M_SET_PRINTER_TARGET_METHOD); 
       uuidToMethodMap.put(M_SET_PROCESS_TO_TABLE_APPEND_DATE_METHOD_ID, M_SET_PROCESS_TO_TABLE_APPEND_DATE_METHOD); 
       uuidToMethodMap.put(M_SET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD_ID, M_SET_PROCESS_TO_TABLE_DELETE_AND_RECREATE_METHOD); 
       uuidToMethodMap.put(M_SET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD_ID, M_SET_PROCESS_TO_TABLE_GRANT_ACCESS_TO_METHOD); 
       uuidToMethodMap.put(M_SET_PROCESS_TO_TABLE_NAME_METHOD_ID, M_SET_PROCESS_TO_TABLE_NAME_METHOD); 
       uuidToMethodMap.put(M_SET_PROMPT_FOR_DB_INFO_METHOD_ID, M_SET_PROMPT_FOR_DB_INFO_METHOD); 
       uuidToMethodMap.put(M_SET_QUERY_METHOD_ID, M_SET_QUERY_METHOD); 
       uuidToMethodMap.put(M_SET_SAVE_COMPRESSED_METHOD_ID, M_SET_SAVE_COMPRESSED_METHOD); 
       uuidToMethodMap.put(M_SET_SAVE_RESULTS_WITH_DOCUMENT_METHOD_ID, M_SET_SAVE_RESULTS_WITH_DOCUMENT_METHOD); 
       uuidToMethodMap.put(M_SET_SECTION_METHOD_ID, M_SET_SECTION_METHOD); 
       uuidToMethodMap.put(M_SET_SECTION_OCE_MAPPING_METHOD_ID, M_SET_SECTION_OCE_MAPPING_METHOD); 
       uuidToMethodMap.put(M_SET_SEND_FILE_METHOD_ID, M_SET_SEND_FILE_METHOD); 
       uuidToMethodMap.put(M_SET_SUBJECT_METHOD_ID, M_SET_SUBJECT_METHOD); 
       uuidToMethodMap.put(M_SET_TO_METHOD_ID, M_SET_TO_METHOD); 
       uuidToMethodMap.put(M_SET_VERSION_NAME_ID, M_SET_VERSION_NAME); 
       uuidToMethodMap.put(M_SET_VERSION_RATING_ID, M_SET_VERSION_RATING); 
       // SHUTDOWN is stored with the same value type as the other entries. The raw map would
       // accept any object, so the second argument of each put must be a Method for the cast in
       // getMethod to succeed.
       uuidToMethodMap.put(M_SHUTDOWN_ID, M_SHUTDOWN); 
       uuidToMethodMap.put(M_SuperListMiniCategoryChannel_ID, M_SuperListMiniCategoryChannel); 
       uuidToMethodMap.put(M_SuperListMiniUserChannel_ID, M_SuperListMiniUserChannel); 
       uuidToMethodMap.put(M_SuperListScheduledTasks_ID, M_SuperListScheduledTasks); 
       uuidToMethodMap.put(M_SuperListSubscriptions_ID, M_SuperListSubscriptions); 
       uuidToMethodMap.put(M_SuperQueryInterestLog_ID, M_SuperQueryInterestLog); 
       uuidToMethodMap.put(M_TRUNCATESPIDERLOGFILE_ID, M_TRUNCATESPIDERLOGFILE); 
       uuidToMethodMap.put(M_TriggerExternallyTriggeredEvent_ID, M_TriggerExternallyTriggeredEvent); 
       uuidToMethodMap.put(M_UPDATE_ID, M_UPDATE); 
       uuidToMethodMap.put(M_UPDATEPUBLISHLOG_ID, M_UPDATEPUBLISHLOG); 
       uuidToMethodMap.put(M_VIEW_BQY_ID, M_VIEW_BQY); 
       uuidToMethodMap.put(M_VIEW_PROCESS_BQY_ID, M_VIEW_PROCESS_BQY); 
       uuidToMethodMap.put(M_VIEW_PUBLISHING_MASK_ID, M_VIEW_PUBLISHING_MASK); 
       uuidToMethodMap.put(M_VIEW_ROLE_DETAILS_ID, M_VIEW_ROLE_DETAILS); 
       uuidToMethodMap.put(M_WRITE_ID, M_WRITE); 
       // The lowercase-initial entries come last, matching the final run of declarations.
       uuidToMethodMap.put(M_changeDataSourceProperties_ID, M_changeDataSourceProperties); 
       uuidToMethodMap.put(M_changeDatabaseConnectivityProperties_ID, M_changeDatabaseConnectivityProperties); 
       uuidToMethodMap.put(M_changeDatabaseServerProperties_ID, M_changeDatabaseServerProperties); 
       uuidToMethodMap.put(M_changeExecutableProperties_ID, M_changeExecutableProperties); 
       uuidToMethodMap.put(M_changeHost_ID, M_changeHost); 
       uuidToMethodMap.put(M_changeSQRExecutableProperties_ID, M_changeSQRExecutableProperties); 
       uuidToMethodMap.put(M_changeSQRSubServiceProperties_ID, M_changeSQRSubServiceProperties); 
       // The last put. Once the block returns, class initialization is complete and the map
       // reaches its final 268 entries. The JVM's class-initialization rules make these writes
       // visible to any thread that later calls getMethod.
       uuidToMethodMap.put(M_changeServiceAgentProperties_ID, M_changeServiceAgentProperties); 
       
   }
   


   /**
    * Returns the Method stored under id, or null when id is not one of the keys the static block
    * put. A null id also gives null, because HashMap accepts a null key and none was stored. The
    * result is the same object as the public constant, so getMethod(M_READ_ID) == M_READ. A Uuid
    * built elsewhere finds an entry only if Uuid's equals and hashCode treat it as equal to the
    * stored key. If they fall back to object identity, only these exact instances match.
    */
   public static Method getMethod(Uuid id) {
       // The cast succeeds for the entries in this class, since each value put in the static block
       // is one of the Method constants. get does not change the map, and the map is never written
       // after class initialization, so concurrent callers read the same contents without locking.
       return (Method)uuidToMethodMap.get(id);
   }
}
