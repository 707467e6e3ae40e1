/*
 * Holds a fixed registry of resource-type identifiers as public static final Uuid fields, each id
 * built once from a string literal when the class is first initialized. Every id field X is
 * followed by an X_VERSION_1 field, and each of those is assigned Uuid.NULL_UUID, so all version
 * fields refer to one shared object. The class declares no methods, and every field is final.
 * Because Uuid is neither a primitive nor String, none of these fields are compile-time constants.
 * Other classes therefore read them at run time instead of inlining their values.
 */
package com.prilenor.one.services.resourcetype;

import com.prilenor.one.common.Uuid;

/**
 * Reading any field initializes the whole class, which runs every Uuid constructor call below in
 * declaration order. Reading NULL_UUID also initializes Uuid itself first. If the Uuid constructor
 * throws for any one of these strings, initialization fails with ExceptionInInitializerError.
 * Every later use of the class then fails with NoClassDefFoundError, so one bad literal anywhere
 * makes every id here unreachable.
 */
public class ResourceTypeUuidListDef {

	/**
	 * Nothing in this class checks that the literals differ from one another. A new entry
	 * therefore needs a string not already used here, added together with its own VERSION_1 field.
	 */
	public static final Uuid RESOURCE = new Uuid("0ad72298-0000-0ccc-000000e750d00665");
	
	/**
	 * Holds the same reference as Uuid.NULL_UUID at initialization time, so RESOURCE_VERSION_1 ==
	 * IDENTITY_VERSION_1 is true. A version value alone cannot tell which type it came with.
	 */
	public static final Uuid RESOURCE_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * Each id here is a separate object made by new. Comparing with == matches only a reference
	 * taken from this field; a Uuid built elsewhere from the same string is a different object,
	 * and whether equals treats the two alike depends on Uuid.
	 */
	public static final Uuid IDENTITY = new Uuid("0ad72298-0000-0ccc-000000e750cfb3c1");
	
	public static final Uuid IDENTITY_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BUSINESS_OBJECT = new Uuid("0ad72298-0000-0ccc-000000e750d03d82");
	
	public static final Uuid BUSINESS_OBJECT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid GENERIC_OBJECT = new Uuid("0ad72298-0000-0ccc-000000e750e1fe3f");
	
	public static final Uuid GENERIC_OBJECT_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * SPFSetTypeConst and SPFFileOutputCollectionTypeConst both extend CollectionTypeConst, whose
	 * name matches COLLECTION_TYPE. The link between a Const interface and an id here is by name
	 * only.
	 */
	public static final Uuid COLLECTION_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750d378b8");
	
	public static final Uuid COLLECTION_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * SQRProgramOutputTypeConst extends ControlledContainerTypeConst, which matches this id by
	 * name. SQR_PROGRAM_OUTPUT_TYPE further down still has its own separate literal and object.
	 */
	public static final Uuid CONTROLLED_CONTAINER_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750d21688");
	
	public static final Uuid CONTROLLED_CONTAINER_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BRIO_QUERY_OUTPUT_COLLECTION = new Uuid("0ad72298-0000-0ccc-000000e750e3bab5");
	
	public static final Uuid BRIO_QUERY_OUTPUT_COLLECTION_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BRIO_QUERY_DOCUMENT = new Uuid("0ad72298-0000-0ccc-000000e750e41d57");
	
	public static final Uuid BRIO_QUERY_DOCUMENT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid OCE = new Uuid("0ad72298-0000-0ccc-000000e750e47450");
	
	public static final Uuid OCE_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * HTML_DOCUMENT, WORD_DOCUMENT and EXCEL_DOCUMENT are independent fields with no collection
	 * grouping them. Code that needs all of them has to list each one itself.
	 */
	public static final Uuid HTML_DOCUMENT = new Uuid("0ad72298-0000-0ccc-000000e750eb6e34");
	
	public static final Uuid HTML_DOCUMENT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid WORD_DOCUMENT = new Uuid("0ad72298-0000-0ccc-000000e750ec7d33");
	
	public static final Uuid WORD_DOCUMENT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid EXCEL_DOCUMENT = new Uuid("0ad72298-0000-0ccc-000000e750ec0b8d");
	
	public static final Uuid EXCEL_DOCUMENT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid EXTERNAL_LINK_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750d3a42d");
	
	public static final Uuid EXTERNAL_LINK_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid DATA_ACCESS_SERVICE = new Uuid("0ad70312-0000-0934-000000ea4ac5e670");
	
	public static final Uuid DATA_ACCESS_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BRIO_QUERY_SERVICE = new Uuid("0ad70312-0000-0934-000000ea4ac65069");
	
	public static final Uuid BRIO_QUERY_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BRIO_QUERY_JOB_SERVICE = new Uuid("0ad70312-0000-0934-000000ea4ac6506a");
	
	public static final Uuid BRIO_QUERY_JOB_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * LOGGER_SERVICE and LOGGING_SERVICE further down are separate fields with different literals.
	 * A value taken from one is not the reference held by the other.
	 */
	public static final Uuid LOGGER_SERVICE = new Uuid("0ad72d71-0001-05b9-000000ee039f19fd");
	
	public static final Uuid LOGGER_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid CONTROLLED = new Uuid("0ad70312-0000-0436-000000ea3dc3bb44");
	
	public static final Uuid CONTROLLED_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * SQRProgramLinkTypeConst extends LinkTypeConst, which matches LINK_TYPE by name.
	 * SQR_PROGRAM_LINK_TYPE below still gets its own literal instead of reusing this one.
	 */
	public static final Uuid LINK_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dc6563");
	
	public static final Uuid LINK_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid FOLDER_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dc47f8");
	
	public static final Uuid FOLDER_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid FILE_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dc2424");
	
	public static final Uuid FILE_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid OUTPUT_COLLECTION_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dc929d");
	
	public static final Uuid OUTPUT_COLLECTION_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid PROGRAM_COLLECTION_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dcc5d2");
	
	public static final Uuid PROGRAM_COLLECTION_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * SQRProgramTypeConst extends ProgramTypeConst, yet SQR_PROGRAM_TYPE is a separate object. A
	 * value taken from SQR_PROGRAM_TYPE is therefore not the PROGRAM_TYPE reference, and a check
	 * against PROGRAM_TYPE with == does not match it.
	 */
	public static final Uuid PROGRAM_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dcf3c8");
	
	public static final Uuid PROGRAM_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BRIO_QUERY_JOB = new Uuid("0ad72298-0000-0ccc-000000e750e322da");
	
	public static final Uuid BRIO_QUERY_JOB_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid NAMING_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e9c5f2");
	
	public static final Uuid NAMING_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid AUTHORIZATION_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e654d8");
	
	public static final Uuid AUTHORIZATION_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid REPOSITORY_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e81ab3");
	
	public static final Uuid REPOSITORY_SERVICE_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid LOCAL_SERVICE_MANAGER = new Uuid("0ad72298-0000-0ccc-000000e750e616d5");
	
	public static final Uuid LOCAL_SERVICE_MANAGER_VERSION_1 = Uuid.NULL_UUID;

	/**
	 * METHOD is the type id only. The per-method ids used by the Const interfaces, such as
	 * M_CHANGE_MEMBERSHIP, come from MethodDef, not from this class.
	 */
	public static final Uuid METHOD = new Uuid("0ad72298-0000-094c-000000e75ae2fd2d");
	
	public static final Uuid METHOD_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid DOMAIN = new Uuid("0ad72298-0000-094c-000000e75ae41c0b");
	
	public static final Uuid DOMAIN_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid AUTHENTICATION_SYSTEM = new Uuid("0ad72298-0000-094c-000000e75ae651b7");
	
	public static final Uuid AUTHENTICATION_SYSTEM_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid CALENDAR = new Uuid("0ad7031b-0000-0d30-000000eadb8e12b1");
	
	public static final Uuid CALENDAR_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid PHYSICAL_RESOURCE = new Uuid("0ad7031b-0000-0d30-000000eadb8d23a3");
	
	public static final Uuid PHYSICAL_RESOURCE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid AUTHENTICATION_SYSTEM_OBJECT = new Uuid("0ad70312-0000-0436-000000ea3dbc8c19");
	
	public static final Uuid AUTHENTICATION_SYSTEM_OBJECT_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * RolePlayerConst, the interface matching this name, extends nothing and declares only
	 * M_ACCESS_ROLES.
	 */
	public static final Uuid ROLE_PLAYER = new Uuid("0ad70312-0000-0436-000000ea3dd0a527");
	
	public static final Uuid ROLE_PLAYER_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid ADAPTIVE_STATE_TYPE = new Uuid("0ad72262-0001-0f45-000000ea9270bead");
	
	public static final Uuid ADAPTIVE_STATE_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid DYNAMIC_EXECUTION_LICENSE = new Uuid("0ad72262-0001-0fe9-000000ec7239d04a");
	
	public static final Uuid DYNAMIC_EXECUTION_LICENSE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid THIN_CLIENT_LICENSE = new Uuid("0ad72262-0000-0fe9-000000ec723a7279");
	
	public static final Uuid THIN_CLIENT_LICENSE_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid JOB_CYCLE = new Uuid("0ad50155-0001-07c4-000000eda7dc2806");
	
	public static final Uuid JOB_CYCLE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SCHEDULED_TASK = new Uuid("0ad72298-0000-0ccc-000000e750e2902f");
	
	public static final Uuid SCHEDULED_TASK_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * SchedulerConst extends WebApplicationConst, and WEB_APPLICATION appears further down. The
	 * field order here need not follow that hierarchy, because each initializer depends only on
	 * its own literal.
	 */
	public static final Uuid SCHEDULER = new Uuid("0ad72262-0000-1042-000000eab6a5c93e");
	
	public static final Uuid SCHEDULER_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid USAGE_SERVICE = new Uuid("000000f5ad98ba1f-0000-0f9a-0ad7030d");
	
	public static final Uuid USAGE_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid METRICS_BUILDER = new Uuid("000000f421b4cb89-0000-0b9b-0ad72243");
	
	public static final Uuid METRICS_BUILDER_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid LOGGING_SERVICE = new Uuid("000000f5af009aa6-0000-1156-0ad7030d");
	
	public static final Uuid LOGGING_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid EVENT_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e90b2e");
	
	public static final Uuid EVENT_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid RECURRING_TIME_EVENT = new Uuid("0ad72298-0000-0ccc-000000e750d2926f");
	
	public static final Uuid RECURRING_TIME_EVENT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid ABSOLUTE_TIME_EVENT = new Uuid("0ad72298-0000-0ccc-000000e750d2d275");
	
	public static final Uuid ABSOLUTE_TIME_EVENT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid EXTERNALLY_TRIGGERED_EVENT = new Uuid("0ad72298-0000-0ccc-000000e750d30a2f");
	
	public static final Uuid EXTERNALLY_TRIGGERED_EVENT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SQR_PROGRAM_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750de3cf2");
	
	public static final Uuid SQR_PROGRAM_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SPF_SET_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dd69d3");
	
	public static final Uuid SPF_SET_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SQR_PROGRAM_OUTPUT_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750de042e");
	
	public static final Uuid SQR_PROGRAM_OUTPUT_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SQR_PROGRAM_LINK_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dd99fb");
	
	public static final Uuid SQR_PROGRAM_LINK_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid VERSIONED_PROGRAM_COLLECTION_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750df7f64");
	
	public static final Uuid VERSIONED_PROGRAM_COLLECTION_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid VERSIONED_SPF_FILE_COLLECTION_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750e06b8a");
	
	public static final Uuid VERSIONED_SPF_FILE_COLLECTION_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SPF_FILE_OUTPUT_COLLECTION_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dd2632");
	
	public static final Uuid SPF_FILE_OUTPUT_COLLECTION_TYPE_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid VERSIONED_SPF_FILE_COLLECTION_LINK_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750dfdbcd");
	
	public static final Uuid VERSIONED_SPF_FILE_COLLECTION_LINK_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * ServiceAgentConst and ServiceBrokerConst both extend BusinessServiceConst, whose name
	 * matches BUSINESS_SERVICE below. ServiceAgentConst also adds M_SHUTDOWN, taken from
	 * MethodDef.
	 */
	public static final Uuid SERVICE_AGENT = new Uuid("0ad72298-0000-0989-000000e819b1ad6f");
	
	public static final Uuid SERVICE_AGENT_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid VERSIONED_PROGRAM_COLLECTION_LINK_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750deca8c");
	
	public static final Uuid VERSIONED_PROGRAM_COLLECTION_LINK_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid VERSIONED_COLLECTION_TYPE = new Uuid("0ad72298-0000-0ccc-000000e750de72e6");
	
	public static final Uuid VERSIONED_COLLECTION_TYPE_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid JOB = new Uuid("0ad72298-0000-0ccc-000000e750e2383b");
	
	public static final Uuid JOB_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid JOB_FACTORY = new Uuid("0ad72298-0000-0ccc-000000e750e7d6a5");
	
	public static final Uuid JOB_FACTORY_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid TASK = new Uuid("0ad72298-0000-0ccc-000000e750e26287");
	
	public static final Uuid TASK_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid EXECUTABLE = new Uuid("0ad72298-0000-0ccc-000000e750d265b2");
	
	public static final Uuid EXECUTABLE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid UPDATEABLE = new Uuid("0ad72262-0000-0f5a-000000ea55c4a032");
	
	public static final Uuid UPDATEABLE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid ACTIVE = new Uuid("0ad70312-0001-0436-000000ea3db19efd");
	
	public static final Uuid ACTIVE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BUSINESS_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e5c058");
	
	public static final Uuid BUSINESS_SERVICE_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid META_OBJECT_TYPE = new Uuid("0ad72262-0000-0fb6-000000ebd71c2d44");
	
	public static final Uuid META_OBJECT_TYPE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid AUTHENTICATION_PROPERTY_OWNER = new Uuid("0ad70312-0000-0436-000000ea3db6712f");
	
	public static final Uuid AUTHENTICATION_PROPERTY_OWNER_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * RoleConst extends BusinessObjectConst, ActiveConst and UpdateableConst, which match
	 * BUSINESS_OBJECT, ACTIVE and UPDATEABLE here by name. ROLE itself is still a separate id with
	 * its own literal.
	 */
	public static final Uuid ROLE = new Uuid("0ad72298-0000-0ccc-000000e750e0bdd0");
	
	public static final Uuid ROLE_VERSION_1 = Uuid.NULL_UUID;

	public static final Uuid SUBJECT = new Uuid("0ad72298-0000-0ccc-000000e750e0e6d4");
	
	public static final Uuid SUBJECT_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SUBJECT_GROUP = new Uuid("0ad72298-0000-0ccc-000000e750e11e11");
	
	public static final Uuid SUBJECT_GROUP_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SUBJECT_GROUP_MEMBER = new Uuid("0ad70312-0000-0436-000000ea3ddd5420");
	
	public static final Uuid SUBJECT_GROUP_MEMBER_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid ADMINISTRATOR = new Uuid("0ad72262-0000-1042-000000eab6a4fa30");
	
	public static final Uuid ADMINISTRATOR_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BROWSER_PUBLISHER = new Uuid("0ad72262-0001-1042-000000eab6a1ab1c");
	
	public static final Uuid BROWSER_PUBLISHER_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid PERSONAL_PAGES = new Uuid("0ad72262-0000-1042-000000eab6a2c456");
	
	public static final Uuid PERSONAL_PAGES_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid WEB_APPLICATION = new Uuid("0ad72262-0000-1042-000000eab6a36a33");
	
	public static final Uuid WEB_APPLICATION_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid INSIGHT_APPLICATION = new Uuid("0ad72262-0000-0fb6-000000ebd6f464f9");
	
	public static final Uuid INSIGHT_APPLICATION_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid QUICKVIEW_APPLICATION = new Uuid("0ad72262-0000-0fb6-000000ebd6f39b33");
	
	public static final Uuid QUICKVIEW_APPLICATION_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid WIDGET_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750eacfa2");
	
	public static final Uuid WIDGET_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid PUBLISHER_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750ea6705");
	
	public static final Uuid PUBLISHER_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid PORTAL_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e7974b");
	
	public static final Uuid PORTAL_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid PORTAL_DOMAIN_ID_PROPERTIES = new Uuid("0ad72298-0000-0ccc-000000e750e2d371");
	
	public static final Uuid PORTAL_DOMAIN_ID_PROPERTIES_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid GLOBAL_SERVICE_MANAGER = new Uuid("0ad72298-0000-0ccc-000000e750e523ab");
	
	public static final Uuid GLOBAL_SERVICE_MANAGER_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid TRCP = new Uuid("0ad72298-0000-0ccc-000000e750e8c6c2");
	
	public static final Uuid TRCP_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid AUTHENTICATION_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e6b845");
	
	public static final Uuid AUTHENTICATION_SERVICE_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid BRIO_QUERY_JOB_LINK = new Uuid("0ad72298-0000-0ccc-000000e750e35bbc");
	
	public static final Uuid BRIO_QUERY_JOB_LINK_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * ServiceBrokerConst adds nothing to BusinessServiceConst. Within this class, the only thing
	 * that sets SERVICE_BROKER apart from BUSINESS_SERVICE is its literal.
	 */
	public static final Uuid SERVICE_BROKER = new Uuid("0ad72298-0000-0ccc-000000e750e86cdb");
	
	public static final Uuid SERVICE_BROKER_VERSION_1 = Uuid.NULL_UUID;
	
	public static final Uuid SESSION_MANAGER = new Uuid("0ad72298-0000-0ccc-000000e750e6ffdd");
	
	public static final Uuid SESSION_MANAGER_VERSION_1 = Uuid.NULL_UUID;
	
	/**
	 * This is the last pair in the class. New entries can go anywhere, since no initializer here
	 * reads another field of this class, only Uuid.NULL_UUID.
	 */
	public static final Uuid TUNNELING_SERVICE = new Uuid("0ad72298-0000-0ccc-000000e750e73c2b");
	
	public static final Uuid TUNNELING_SERVICE_VERSION_1 = Uuid.NULL_UUID;
}
