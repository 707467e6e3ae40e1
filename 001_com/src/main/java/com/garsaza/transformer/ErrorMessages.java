/*
 * Maps numeric error-code strings to English message texts through the standard ResourceBundle
 * lookup. Each public static String field holds one code, and the private m_contents table pairs
 * those same fields with their texts. A caller takes a field's value, passes it to getString on
 * the bundle, and gets the text back. ListResourceBundle calls getContents to get the table and
 * builds its key lookup from it; nothing in this class changes the table after class
 * initialization. Many texts hold numbered placeholders such as {0}, which the bundle returns
 * unfilled, so any argument substitution happens outside this class.
 */
package com.garsaza.transformer;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents is supplied here; the inherited getString,
 * getObject, getKeys and handleGetObject answer from the pairs it returns. No constructor is
 * declared, so the compiler adds the public no-argument one that ResourceBundle.getBundle needs to
 * create the bundle from its base name com.garsaza.transformer.ErrorMessages. A locale variant
 * would be a separate class with a locale suffix on that name, and keys it lacks are looked up
 * here as its parent. Example: getString(ErrorMessages.m_BAD_ARGUMENT) looks up "1000013" and
 * returns "Invalid argument.".
 */
public class ErrorMessages extends ListResourceBundle
{
    /**
     * Codes are strings of decimal digits and are matched as exact strings, not as numbers.
     * "1000001" finds its text, but "01000001" or "1000001 " does not, and getString then throws
     * MissingResourceException after checking any parent bundle. This code's text takes one
     * argument as {0}, placed after a fixed prefix and followed by a period, so the caller
     * supplies the detail text.
     */
    public static String m_UNKNOWN_MSG = "1000001";
    /**
     * The matching text takes two arguments: {0} names the thing whose deletion is refused and {1}
     * names what still requires it. With "A.sqr" and "Job 7" it reads "Can not delete A.sqr since
     * it is required by Job 7."; swapping the arguments reverses the roles in the sentence.
     */
    public static String m_REQ_FILE_CONSTRAINT = "1000002";
    /**
     * Both server-availability texts take one argument but use it differently. Here {0} is the
     * thing the reader is told to restart; in m_SB_NO_SVR_DEFINED on the next line, {0} is the
     * name of the service that no server provides.
     */
    public static String m_SB_NO_SVR_AVAILABLE = "1000003";
    public static String m_SB_NO_SVR_DEFINED = "1000004";
    /**
     * The text takes two arguments in order, {0} what is not supported and {1} what it is not
     * supported for, giving "No Job Factories support X for Y.". m_JF_NO_VALID_DATA_SOURCE below
     * takes only one, the name inside "Connectivity to {0} is not defined in the Job Factory."
     */
    public static String m_JF_NO_VALID_ENGINE = "1000005";
    public static String m_JF_NO_VALID_DATA_SOURCE = "1000006";
    /**
     * Login failures have three separate fixed texts: this one ("Login incorrect."),
     * m_LOGIN_FAILED at 1003813 ("Login failed.") and m_INVALID_PASSWORD at 1003807. None takes an
     * argument, so the chosen field alone decides the wording.
     */
    public static String m_INVALID_LOGIN = "1000007";
    /**
     * This database code has a fixed text with no placeholder. m_DATABASE_MSG at 1000165 has the
     * same lead-in followed by ": {0}", so a database detail message can only appear in the text
     * through that second code.
     */
    public static String m_DATABASE = "1000008";
    /**
     * The three authentication-driver codes, this one plus m_AUTH_NOT_SUPPORTED and
     * m_AUTH_INTERNAL, have fixed texts with no placeholders.
     */
    public static String m_AUTH_DRIVER_PROTOCOL = "1000009";
    
    public static String m_BAD_GROUP_NAME = "1000010";

    /**
     * The text takes two arguments, {0} the group and {1} the members that block deletion. {1} is
     * a single slot, so several members have to arrive already joined into one value, as in
     * "Cannot delete group G, it contains members a, b."
     */
    public static String m_GROUP_MEMBERS = "1000011";
    
    /**
     * Both existence texts take the clashing name as their only argument, {0}: this one for a
     * group and m_USER_EXISTS below for a user, e.g. "Group admins already exists."
     */
    public static String m_GROUP_EXISTS = "1000012";
    public static String m_BAD_ARGUMENT = "1000013";
    
    public static String m_USER_EXISTS = "1000014";
    /**
     * These two refusals have fixed texts. The second refuses a user leaving the group that is
     * that user's default group.
     */
    public static String m_DELETE_YOURSELF = "1000015";
    public static String m_DELETE_DEF_GROUP = "1000016";
    
    /**
     * Subscription codes come as a retrieve, delete and update triple whose texts end "due to
     * invalid data" and name no object. RecurringTimeEvent, DistributionMessage and
     * PhysicalResource codes further down have the same three-way shape.
     */
    public static String m_INVALID_SUBS = "1000017";
    public static String m_INVALID_SUBS_DELETE = "1000018";
    public static String m_INVALID_SUBS_UPDATE = "1000019";
    
    public static String m_AUTH_NOT_SUPPORTED = "1000020";
    public static String m_AUTH_INTERNAL = "1000021";
    
    /**
     * Fixed text for a query request that arrives with no parameters at all.
     */
    public static String m_MISSING_QUERY_PARAMETERS = "1000022";
    
    /**
     * RecurringTimeEvent triple, worded like the Subscription codes. m_INVALID_CC_DELETE_RTE_EXIST
     * at 1000148 and m_RTE_NO_NEXT_RUNTIME at 1009938 hold the other recurring-time-event texts:
     * calendar deletion blocked by such events, and an event with no next run time.
     */
    public static String m_INVALID_RTE = "1000023";
    public static String m_INVALID_RTE_DELETE = "1000024";
    public static String m_INVALID_RTE_UPDATE = "1000025";
    
    //Scheduled Task Errors
    public static String m_STDELETE_FAILURE = "1000026";
    /**
     * The scheduled-task fetch and not-found texts are fixed. m_STCREATE_FAILURE at 1000038
     * completes the create, delete and fetch set, and m_ST_ERROR_UUID at 1200101 covers a task
     * with no UUID.
     */
    public static String m_STFETCH_FAILURE = "1000027";
    public static String m_ST_NOTFOUND = "1000028";
    
    // SQL Properties file errors
    public static String m_SQL_STMNT_NOT_FOUND = "1000029";
    /**
     * Neither SQL-properties text has a placeholder, so the text names neither the missing file
     * nor the missing statement key.
     */
    public static String m_SQL_PROPERTIES_NOT_FOUND = "1000030";
    
    /**
     * The task delete and query texts are fixed. m_TASK_DML_FAILURE and m_TASK_NAME_NULL cover a
     * failed save and a missing name.
     */
    public static String m_TASK_DELETE_FAILURE = "1000031";
    public static String m_TASK_QUERY_FAILURE = "1000032";
    
    /**
     * Several texts report nulls, and they differ in whether they name the value. This one speaks
     * of a constructor argument, and m_CANNOT_BE_NULL and m_INVALID_NULL_PARAMETER are fixed as
     * well. m_GENERIC_NULL_VALUE ("{0} cannot be null.") and m_NULL_PARAMETER ("{0} parameter
     * cannot be null") take the name as {0}.
     */
    public static String m_NULL_VALUE = "1000033";
    public static String m_TASK_DML_FAILURE = "1000034";
    
    /**
     * The event fetch, delete and save texts are fixed sentences. m_EVENT_UPDATE_FAILURE at
     * 1009907 instead uses the two-argument "{0}.{1}: " prefix that most of the 1009xxx texts
     * share.
     */
    public static String m_EVENT_FETCH_FAILURE = "1000035";
    
    public static String m_EVENT_DELETE_FAILURE = "1000036";
    public static String m_EVENT_SAVE_FAILURE = "1000037";
    
    public static String m_STCREATE_FAILURE = "1000038";
    
    public static String m_INVALID_DM = "1000039";
    
    public static String m_INVALID_DM_DELETE = "1000040";
    public static String m_INVALID_DM_UPDATE = "1000041";
    
    /**
     * Fixed text asking the caller to check the deletion parameters; it names neither the
     * parameter nor its value.
     */
    public static String m_IMPROPER_DELETE_PARAMETERS = "1000042";
    
    public static String m_NO_ITEMUUID = "1000043";
    
    public static String m_INVALID_SCHEDULETIME = "1000044";
    
    /**
     * Two texts report a hostname that cannot be resolved: this one and m_INVALID_HOST_IP at
     * 1000048. Both are fixed and neither names the host.
     */
    public static String m_INVALID_HOST = "1000045";
    
    /**
     * This text refuses a link to a folder. m_INVALID_LINK at 1009943 refuses a link that points
     * to another link, and m_CIRCULAR_REF at 1000173 covers a link or category move that would
     * create a cycle.
     */
    public static String m_BAD_LINK_ARG = "1000046";
    
    /**
     * Permission texts take the target as {0}: here a folder ("...write permissions in folder
     * {0}"); m_NO_CONT_WRITE_PERM and m_NO_CONT_DELETE_PERM any target. m_MOVE_ERROR3 takes two
     * arguments, the moved item and the folder.
     */
    public static String m_NO_WRITE_PERM = "1000047";
    
    /**
     * Host checks come as null and too-long pairs for name and domain, a null check for platform,
     * then exists and store failures. The 250-character limits in m_LRG_HOST_NAME and
     * m_LRG_HOST_DOMAIN are literal text here and are not read from any value.
     */
    public static String m_INVALID_HOST_IP = "1000048";
    public static String m_NULL_HOST_NAME = "1000049";
    public static String m_LRG_HOST_NAME = "1000050";
    public static String m_NULL_HOST_DOMAIN = "1000051";
    public static String m_LRG_HOST_DOMAIN = "1000052";
    public static String m_NULL_HOST_PLATFORM = "1000053";
    public static String m_HOST_EXISTS = "1000054";
    public static String m_HOST_STORE = "1000055";
    
    /**
     * Mail texts are all fixed. m_NO_MAIL_SERVER names the MAIL SERVER domain property as the one
     * to set, m_INVALID_ADDRESS covers an address that could not be resolved, and
     * m_MESSAGING_PROBLEM a failed send.
     */
    public static String m_INVALID_PUB_LOG = "1000056";
    public static String m_MISSING_CONTAINER_UUID = "1000057";
    public static String m_NO_MAIL_SERVER= "1000058";
    public static String m_INVALID_ADDRESS= "1000059";
    /**
     * In m_contents this code's pair has a trailing comma after the text. Java allows that in an
     * array initializer, so the inner array still holds exactly the two elements that
     * ListResourceBundle reads.
     */
    public static String m_MESSAGING_PROBLEM = "1000060";
    
    /**
     * These four texts share the "{0}.{1}: " prefix: two leading arguments joined by a dot and
     * followed by a colon, then a fixed sentence. With "A" and "b", m_NO_PRODUCT reads "A.b:
     * Product must be specified." The client-file-name text applies when a Program is created from
     * a byte array.
     */
    public static String m_NO_CONTAINER_NAME = "1000061";
    public static String m_NO_PRODUCT = "1000062";
    public static String m_NO_METATYPE = "1000063";
    public static String m_NO_CLIENTFILENAME = "1000064";

    /**
     * The publisher-rating and program-read texts also use only the two-part prefix and take no
     * further argument.
     */
    public static String m_INVALID_PUB_RATING = "1000065";

    public static String m_ERROR_IN_PROGRAM_READ = "1000066";

    /**
     * Takes three arguments: the two-part prefix plus {2}, the file name. ("A", "open", "x.ini")
     * gives "A.open: File x.ini not found."; the later m_FILE_NOT_READABLE and m_FILE_NOT_WRITABLE
     * also put the name at {2}, but in quotes.
     */
    public static String m_FILE_NOT_FOUND = "1000067";

    /**
     * Takes the property name as its one argument, in "Unable to store the {0} Domain Property.".
     * m_ERROR_DOMAIN_PROPS_NULL and m_DOMAIN_PROPS_FETCH_ERROR are fixed texts for a missing
     * domain name or identifier and for a failed fetch.
     */
    public static String m_ERROR_IN_DOMAIN_PROP = "1000068";

    /**
     * Takes the object kind as {0}, and its text requires a port greater than 0. The service-agent
     * texts at 1003113 and 1003114 state a narrower range: above 1023 and below 65535.
     */
    public static String m_NEG_PORT = "1000069";

    //Generic Strings
    public static String m_GENERIC_NULL_VALUE = "1000000";
    /**
     * Generic store/update texts take the object kind first. This one takes three arguments, {0}
     * kind, {1} field and {2} limit: ("Host", "name", 250) yields "Unable to store/update Host
     * object, The name is too long. It cannot exceed 250 characters.". m_GENERIC_NULL and
     * m_GENERIC_NOT_FOUND take {0} kind and {1} field, while the store and delete errors take only
     * {0}.
     */
    public static String m_GENERIC_TOO_LONG = "1000070";
    public static String m_GENERIC_NULL = "1000071";
    public static String m_GENERIC_NOT_FOUND = "1000072";
    public static String m_GENERIC_STORE_ERROR = "1000073";
    public static String m_GENERIC_DELETE_ERROR = "1000074";

    /**
     * Both texts are fixed and ask for the missing identifier to be supplied before resubmitting;
     * neither names the request.
     */
    public static String m_MISSING_SCHEDTASK_ID = "1000075";
    public static String m_MISSING_ASYNCJOB_ID = "1000076";

    public static String m_NO_CONT_WRITE_PERM = "1000077";

    /**
     * Takes the clashing category name as {0}. m_FOLDER_NOT_EMPTY next to it is fixed, and
     * m_MOVE_ERROR at 1000089 covers a name clash found while moving a category.
     */
    public static String m_CAT_NAME_EXISTS = "1000078";
    public static String m_FOLDER_NOT_EMPTY = "1000079";

    /**
     * Input and ASK parameter counts have separate fixed texts, and neither states the expected or
     * the received count.
     */
    public static String m_WRONG_NUM_INPUT_PARAMS = "1000080";
    public static String m_WRONG_NUM_ASK_PARAMS = "1000081";

    /**
     * Both SPF texts use the two-part "{0}.{1}: " prefix. m_NO_SPF_COLLS_SPECIFIED at 1001007 is
     * the fixed text for a request that names no SPF file collection at all.
     */
    public static String m_NO_SPF_SPECIFIED = "1000082";

    public static String m_SPF_REQ = "1000083";

    /**
     * Takes the container kind as {0}. m_ERROR_DELETE_GENERIC at 1000246 words a null delete
     * target differently: "Unable to delete {0}. The value specified is null."
     */
    public static String m_GENERIC_DELETE_NULL_OBJ = "1000084";
    
    public static String m_MISSING_EXECUTION_ENVIRONMENT = "1000085";

    /**
     * Collection update texts: this one forbids folders and links as members, and m_COLL_CIRCULAR
     * reports a membership loop. m_COLLECTION_MUST_HAVE_MEMBERS and m_COLLECTION_MEMBER_IS_NULL at
     * 1001004 and 1001005 cover an empty member list and a null member.
     */
    public static String m_COLL_UPDATE_FAILED = "1000086";
    public static String m_COLL_CIRCULAR = "1000087";

    /**
     * Takes four arguments: the two-part prefix, then {2} the index and {3} the upper bound, with
     * no colon after {1}. ("L", "get", 5, 3) gives "L.get Out of bounds index 5. Range(0, 3)".
     * m_BOUNDS_INDEX_ERROR at 1100032 has the same wording with only the last two arguments,
     * numbered {0} and {1}.
     */
    public static String m_INDEX_OUT_OF_BOUNDS = "1000088";
    /**
     * Move texts take the moved item as {0}. This one covers a name already used in the parent,
     * MOVE_ERROR2 a destination equal to the moved container, and MOVE_ERROR3 adds the folder as
     * {1}. m_MOVE_ERROR4 at 1000184 covers a destination inside the moved category.
     */
    public static String m_MOVE_ERROR = "1000089";
    public static String m_MOVE_ERROR2 = "1000090";
    public static String m_MOVE_ERROR3 = "1000091";

    /**
     * Fixed internal-error text. m_INTERNAL_ERROR_GENERIC at 1000212 is the variant with two
     * arguments, "Internal Error: {0}.{1}".
     */
    public static String m_INTERNAL_ERROR = "1000092";

    //Various Input Checks
    public static String m_LRG_GROUP_NAME = "1000093";
    /**
     * The 60-character group-name and 64-character user-name limits are literal text in these two
     * entries, not values taken from elsewhere.
     */
    public static String m_LRG_USER_NAME = "1000094";
    public static String m_INVALID_CONT_NAME = "1000095";
    public static String m_JOB_KILLED = "1000096";

    /**
     * The HTML layout texts cover three cases: a file without the HTML layout metatype, a null
     * layout file, and related files added before the layout file is defined.
     */
    public static String m_HTML_LAYOUT_REQ = "1000097";
    public static String m_HTML_LAYOUT_NULL = "1000098";
    public static String m_HTML_LAYOUT_NULL2 = "1000099";

    public static String m_UNSUPP_SQR30 = "1000100";

    public static String m_INVALID_WFE = "1000101";
    public static String m_INVALID_WFE_DELETE = "1000102";
    public static String m_INVALID_WFE_UPDATE = "1000102";

    public static String m_FTP_DELIVERY_FAILED = "1000104";

    /**
     * Custom-calendar (CC) and calendar-year (CY) codes run from here to 1000149, with the storage
     * and date codes 1000137 to 1000139 among them. None of those texts has a placeholder, so none
     * names the calendar, year or index involved.
     */
    public static String m_INVALID_CC = "1000105";

    public static String m_INVALID_CC_DELETE = "1000106";
    public static String m_INVALID_CY = "1000107";
    /**
     * The quarter texts ask for exactly four start and end dates, while the month texts ask for at
     * least four. A year of twelve periods and four quarters therefore fits the wording of both.
     */
    public static String m_INVALID_CY_TOTAL_QTR_STRT = "1000108";
    public static String m_INVALID_CY_TOTAL_MON_START = "1000109";
    public static String m_INVALID_CY_TOTAL_QTR_END = "1000110";
    public static String m_INVALID_CY_TOTAL_MON_END = "1000111";
    /**
     * Consistency texts for one calendar year: start and end counts must match, and period 1 and
     * quarter 1 must start together. Period and quarter start and end dates must agree, periods
     * and quarters must neither overlap nor leave gaps, and weeks must not overlap.
     */
    public static String m_INVALID_CY_STRT_AND_END = "1000112";
    public static String m_INVALID_CY_FIRST_STRT_DATE = "1000113";
    public static String m_INVALID_CY_QTRS_OVERLAP = "1000114";
    public static String m_INVALID_CY_MONS_OVERLAP = "1000115";
    public static String m_INVALID_CY_STRT_DATE = "1000116";
    public static String m_INVALID_CY_END_DATE = "1000117";
    public static String m_INVALID_CY_QTR_INDEX = "1000118";
    public static String m_INVALID_CY_MON_INDEX = "1000119";
    public static String m_INVALID_CY_NO_DATE = "1000120";
    /**
     * The non-working-days text covers both a wrong number of days and an invalid day value, so it
     * does not say which of the two happened.
     */
    public static String m_INVALID_CC_NON_WORKING_DAYS = "1000121";
    public static String m_INVALID_CC_NULL_PARAM = "1000122";
    public static String m_INVALID_CC_WEEK_STRT_DAY = "1000123";
    public static String m_INVALID_CC_OP_NOT_ALLOWED = "1000124";
    /**
     * Year-overlap text: the period and quarter dates of a new or modified year must neither
     * overlap other years nor leave a gap between them.
     */
    public static String m_INVALID_CC_YEARS_OVERLAP = "1000125";
    /**
     * By this text, a year can only be added directly before the first year or directly after the
     * last. m_INVALID_CC_DELETE_LAST_YEAR refuses removing the only remaining year.
     */
    public static String m_INVALID_CC_ADD_YEAR = "1000126";
    public static String m_INVALID_CC_DELETE_LAST_YEAR = "1000127";
    public static String m_INVALID_CC_DELETE_YEAR = "1000128";
    public static String m_INVALID_CC_INDEX = "1000129";
    public static String m_INVALID_CC_TYPE = "1000130";
    public static String m_ERROR_CC_CREATE = "1000131";
    public static String m_ERROR_UPDATE_CC = "1000132";
    public static String m_ERROR_CC_DOES_NOT_EXIST = "1000133";
    public static String m_INVALID_CC_NULL = "1000134";
    public static String m_ERROR_RETRIEVING_CC = "1000135";
    public static String m_ERROR_RETRIEVING_CY = "1000136";
    /**
     * Storage texts: one for a storage class that cannot be found, one for a class that is found
     * but cannot be instantiated.
     */
    public static String m_INVALID_STORAGE = "1000137";
    public static String m_ERROR_INSTANTIATING_STORAGE = "1000138";
    /**
     * Fixed text for a date that falls outside every year defined in the custom calendar.
     */
    public static String m_DATE_OUT_OF_RANGE = "1000139";
    public static String m_INVALID_CY_WK_INDEX = "1000140";
    public static String m_INVALID_CY_WKS_OVERLAP = "1000141";
    public static String m_INVALID_CC_WEEK_MODE = "1000142";
    /**
     * A second calendar with the same name and a second default calendar are refused with separate
     * texts; the second states that only one default calendar can exist.
     */
    public static String m_CAL_EXISTS_ERROR = "1000143";
    public static String m_DEFAULT_CAL_CONSTRAINT_ERROR = "1000144";

    public static String m_CALENDAR_NOT_FOUND = "1000145";
    /**
     * Its text says these calculations need a subclass of ScheduleTime rather than the base type.
     */
    public static String m_ST_OP_NOT_ALLOWED = "1000146";

    public static String m_CC_NOT_ALLOWED = "1000147";
    public static String m_INVALID_CC_DELETE_RTE_EXIST = "1000148";
    public static String m_INVALID_STIME_RETRIEVAL = "1000149";

    // Errors for PhysicalResources
    public static String m_INVALID_PHYSRES_DELETE = "1000150";
    /**
     * The PhysicalResource retrieve, delete and update texts follow the Subscription pattern. The
     * name-exists and store texts that follow complete the set.
     */
    public static String m_INVALID_PHYSRES = "1000151";
    public static String m_INVALID_PHYSRES_UPDATE = "1000152";
    public static String m_PHYSRES_NAME_EXISTS = "1000153";
    public static String m_ERROR_PHYSRES_STORE = "1000154";
    
    public static String m_NO_CONT_DELETE_PERM = "1000155";
    public static String m_INVALID_NULL_PARAMETER = "1000156";

    /**
     * The section texts for retrieve, store and delete are fixed. The parameter-section texts at
     * 1000329 to 1000332 cover a parameter with no section assigned.
     */
    public static String m_ERROR_RETRIEVING_SECTION = "1000157";
    public static String m_ERROR_STORING_SECTIONS = "1000158"; 
    public static String m_ERROR_DELETING_SECTIONS = "1000159"; 

    /**
     * Parameter texts differ in what they blame. INVALID_PARAMETER is plain, BAD_PARAMETER covers
     * a missing or inaccessible parameter, BAD_PARAMETER_TYPE a bad value type, and
     * BAD_PARAMETER_NULL a null passed to a property change. m_GENERIC_BADPARAMETER at 5000007 is
     * the one that names the parameter, as {0}.
     */
    public static String m_INVALID_PARAMETER = "1000160";
    public static String m_BAD_PARAMETER = "1000161";

    /**
     * Errors thrown by ServiceAgent classes
     */

    public static String m_SA_CONFIG_ERROR_TYPE = "1000162";
    public static String m_MULTITYPE_SERVER_MISSING = "1000163";
    /**
     * This text ends in "named " with a trailing space and has no placeholder, so an agent name
     * can only follow by appending to the returned string. m_SA_CONFIG_ERROR_TYPE also ends in a
     * space.
     */
    public static String m_SA_CONFIG_ERROR_NAME = "1000164";
    /**
     * Takes the database detail as {0}, after "Database Server error: ".
     */
    public static String m_DATABASE_MSG = "1000165";




    public static String m_BAD_PARAMETER_TYPE = "1000166";
    public static String m_INVALID_ACTION = "1000167";
    /**
     * Takes the directory path as {0}; the text starts in lower case, "unable to create directory:
     * {0}".
     */
    public static String m_CREATE_ERROR = "1000168";
    /**
     * The text reports a null Identifier that prevents creating a CVersion, not a bad parameter
     * value, and it takes no argument.
     */
    public static String m_BAD_PARAMETER_VALUE = "1000169";
    /**
     * Its text tells the reader to delete the channel whose definition could not be found on the
     * file system; it does not name the channel.
     */
    public static String m_BAD_CHANNEL = "1000170";
    public static String m_BAD_PARAMETER_NULL = "1000171";
    public static String m_CANNOT_BE_NULL = "1000172";
    /**
     * Fixed text naming both causes of the circular reference, a category move and link creation.
     */
    public static String m_CIRCULAR_REF = "1000173";
    /**
     * The text "Error in class.execute(): " ends with a colon and a space but has no placeholder,
     * so any detail has to be appended to the returned string. m_CONNECTION_FAILED_MSG at 1000227
     * has the same shape.
     */
    public static String m_EXECUTE_METHOD = "1000174";
    public static String m_ERROR_RETRIEVING_COLLECTION_MEMBER = "1000175";
    /**
     * Takes the file name as {0}. m_ERROR_INVALID_CLASSFILE at 1100103 is the one-argument
     * counterpart for a class file.
     */
    public static String m_BAD_FILE = "1000176";
    public static String m_INACTIVE_METATYPE = "1000177";
    /**
     * Its text tells the user to remove the container from all collections before deleting it; the
     * collections are not named.
     */
    public static String m_ERROR_DELETING_COLLECTION_MEMBER = "1000178";
    public static String m_UNKNOWN_CONTAINER = "1000179";

    //SA Create Codes
    public static String m_SA_CREATE_ERROR = "1000180";
    /**
     * Service-agent creation texts each take one argument. m_SA_CREATE_ERROR takes the agent kind
     * and this one the rejected type; m_INVALID_METATYPE takes the required metatype, "Container
     * must have a metatype of {0}".
     */
    public static String m_SA_CREATE_TYPE  = "1000181";
    public static String m_INVALID_METATYPE = "1000182";
    
    /***
     *  List With No Elements
     */
    public static String m_LIST_EMPTY  = "1000183";

    /**
     *MoveVersionedContainerCommand
     */
    public static String m_MOVE_ERROR4  = "1000184";
    
    /**
     *SA List Type Mismatch
     */
    public static String m_SA_LIST_TYPE_ERROR  = "1000185";
    
    /**
     *Message to send test email
     */
    public static String m_TESTEMAILSEND_PROBLEM  = "1000186";
    
    /**
     * Codes need not be consecutive: this one jumps from 1000186 to 1000190 and the next jumps to
     * 1000200, and lookup by exact string is unaffected by the gaps. Its text requires both
     * session keys to be exactly 8 characters.
     */
    public static String m_SESSION_KEY_LENGTH_ERROR  = "1000190";
    public static String m_UNKNOWN_EXCEPTION_TYPE = "1000200";

    // TVT Errors
    public static String m_ERROR_RETRIEVING_EXCEPTION = "1000201";
    /**
     * The exception-information texts cover retrieve, store and delete. m_UNKNOWN_EXCEPTION_TYPE
     * just above covers an exception information type that is not recognized.
     */
    public static String m_ERROR_STORING_EXCEPTION = "1000202";
    public static String m_ERROR_DELETING_EXCEPTION = "1000203";
    public static String m_ERROR_STORING_PROG_VERSION = "1000204";
    public static String m_ERROR_STORING_VERSION = "1000205";
    /**
     * Takes the metatype name as {0}, followed by ": MetaType already exists.". m_EXTENSION_EXISTS
     * at 1000232 and m_METATYPE_LOAD_FAILED at 1009905 are the one- and two-argument metatype
     * texts further on.
     */
    public static String m_METATYPE_EXISTS = "1000206";

    //Metatype Errors
    public static String m_ERROR_LOADING_META_TYPE = "1000207";
    /**
     * The built-in text refuses deleting a built-in metatype, and the load text above it blames an
     * invalid ID or name. The dynamic-parameter texts cover a missing list and failures to create
     * or read an SQR program's dynamic parameter file.
     */
    public static String m_ERROR_BUILT_IN_METATYPE = "1000208";
    public static String m_NO_DYNAMIC_PARAMETERS = "1000209";
    public static String m_ERROR_CREATE_DYNAMIC_PARAMETERS = "1000210";
    public static String m_ERROR_READ_DYNAMIC_PARAMETERS = "1000211";

    public static String m_INTERNAL_ERROR_GENERIC = "1000212";
    /**
     * Parameter limits are literal in these texts: names, dynamic table names and dynamic column
     * names up to 64 characters, values up to 250. None of these texts takes an argument.
     */
    public static String m_INTERNAL_PARAM_READ_ERR = "1000213";
    public static String m_PARAM_NAME_ERROR = "1000214";
    public static String m_PARAM_NAME_LENGTH = "1000215";
    public static String m_PARAM_VALUE_LENGTH = "1000216";
    public static String m_PARAM_DYNTBL_NAME_LENGTH = "1000217";
    public static String m_PARAM_DYNTBL_COL_LENGTH = "1000218";
    public static String m_PARAM_STORE_ERROR = "1000219";
    public static String m_ASK_PARAM_READ_ERROR = "1000220";
    public static String m_PARAM_DELETE_ERROR = "1000221";
    public static String m_PARAM_MULTIPLE_ERROR = "1000222";
    public static String m_PARAM_FETCH_ERROR = "1000223";

    /**
     * Fixed texts: one for a method that a derived class has to implement, one for a connection
     * refused to any agent other than the two kinds the text names.
     */
    public static String m_METHOD_OVERRIDE_IMPL = "1000224";
    public static String m_ADMINTOOL_ONLY = "1000225";

    /**
     * The plain connection-failure text is complete. The _MSG variant ends in "Connection failed:
     * " with no placeholder, so a reason has to be appended to the returned string.
     */
    public static String m_CONNECTION_FAILED = "1000226";
    public static String m_CONNECTION_FAILED_MSG = "1000227";
    public static String m_NO_CONNECTION = "1000228";

    /**
     * Takes the parameter name as {0}, in "{0} parameter cannot be null".
     */
    public static String m_NULL_PARAMETER = "1000229";

    /**
     * Takes as {0} the place where quotes were found. m_QUOTES_IN_EXTENSION at 1100022 is the
     * fixed text for extensions in particular.
     */
    public static String m_INVALID_QUOTE = "1000230";

    /**
     * Metatype-extension texts: an extension needs at least one metatype, and an extension that
     * already exists is reported with its name as {0}.
     */
    public static String m_METATYPE_EXTENSION = "1000231";
    public static String m_EXTENSION_EXISTS = "1000232";
    /**
     * Takes the missing JDBC setting as {0}, in "No JDBC {0} specified".
     */
    public static String m_CONFIG_JDBC_ERROR = "1000233";
    /**
     * These generic texts take the object kind as their only argument, {0}: retrieving, storing,
     * deleting, opening, creating a stream, updating and creating. m_DATA_NULL also takes a
     * container kind.
     */
    public static String m_ERROR_RETRIEVING_GENERIC = "1000234";
    public static String m_ERROR_STORING_GENERIC = "1000235";
    public static String m_DATA_NULL = "1000236";
    public static String m_ERROR_DELETING_GENERIC = "1000237";
    public static String m_ERROR_OPENING_GENERIC = "1000238";
    public static String m_ERROR_CREATING_STREAM = "1000239";
    public static String m_ERROR_UPDATING_GENERIC = "1000240";
    /**
     * Zip texts: one for no files given, one for a data file missing while the zip is built.
     * m_ERROR_DELETING_ZIP_FILE at 1001001 covers removal.
     */
    public static String m_NO_FILES_T0_ZIP = "1000241";
    public static String m_FILE_NOT_FOUND_T0_ZIP = "1000242";
    public static String m_ERROR_CREATING_GENERIC = "1000243";
    /**
     * Fixed text that rejects both a null and an empty client file name.
     */
    public static String m_NULL_CLIENT_FILENAME="1000244";
    public static String m_INVALID_DATATYPE="1000245";
    public static String m_ERROR_DELETE_GENERIC="1000246";
    /**
     * Both take a kind as {0}: an invalid delete for that kind of object, and a value of that name
     * that is negative.
     */
    public static String m_ERROR_INVALID_DELETE="1000247";
    public static String m_ERROR_GENERIC_NEGATIVE="1000248";
    public static String m_ERROR_DOMAIN_PROPS_NULL="1000249";


    /**
     * Schedule-time texts: a years unit that is not implemented, plus invalid day type, periods,
     * schedule type, repeat type and repeat interval. The periods text requires periods to be null
     * in that schedule mode.
     */
    public static String m_ST_YEARS_NOT_IMPLEMENTED = "1000250";
    public static String m_ST_INVALID_DAY_TYPE = "1000251";
    public static String m_ST_INVALID_PERIODS = "1000252";
    public static String m_ST_INVALID_SCHEDULE_TYPE = "1000253";
    public static String m_ST_INVALID_REPEAT_TYPE = "1000254";
    public static String m_ST_INVALID_REPEAT_INTERVAL = "1000255";

    /************************************************************/
    // Error Codes for the Persistence Interfaces.             //
    /************************************************************/

    // Error Codes for the ProgramOutputOptions Object
    public static String m_ERROR_INVALID_ADAPTIVE_STATE = "1000300";

    /**
     * Program-output persistence codes start at 1000300 but skip 1000301 to 1000304, 1000315 and
     * 1000327. The job-action, job-version, query-connection and OCE-file texts are fixed
     * sentences.
     */
    public static String m_ERROR_RETRIEVING_JOB_ACTIONS = "1000305";
    public static String m_ERROR_STORING_JOB_ACTIONS = "1000306";
    public static String m_ERROR_DELETING_JOB_ACTIONS = "1000307";
    public static String m_ERROR_UPDATING_BQJOB_VERSION = "1000308";
    public static String m_ERROR_STORING_BQJOB_VERSION = "1000309";
    public static String m_ERROR_DELETING_BQJOB_VERSION = "1000310";
    public static String m_ERROR_DELETING_BQJOB = "1000311";
    public static String m_ERROR_RETRIEVING_QRY_DB_CONN = "1000312";
    public static String m_ERROR_STORING_QRY_DB_CONN = "1000313";
    public static String m_ERROR_DELETING_QRY_DB_CONN = "1000314";
    public static String m_ERROR_RETRIEVING_OCE_FILE = "1000316";
    public static String m_ERROR_DELETING_OCE_FILE = "1000317";
    public static String m_ERROR_OCE_FILE_NOT_FOUND = "1000318";
    public static String m_ERROR_INSERTING_OCE_FILE = "1000319";
    public static String m_ERROR_UPDATING_OCE_FILE = "1000320";
    public static String m_ERROR_UPDATING_BQJOB_OUTPUT = "1000321";
    public static String m_ERROR_STORING_BQJOB_OUTPUT = "1000322";
    public static String m_ERROR_DELETING_BQJOB_OUTPUT = "1000323";

    /**
     * The null-check texts for adaptive states, query database connectivity and output options are
     * fixed.
     */
    public static String m_ADAPTIVE_STATES_CANNOT_BE_NULL = "1000324";
    public static String m_DB_CONNECTIVITY_CANNOT_BE_NULL = "1000325";
    public static String m_OUTPUT_OPTIONS_CANNOT_BE_NULL = "1000326";

    /**
     * Not an error: this code holds a default mail body with one argument, the name of the item
     * whose results are attached.
     */
    public static String m_DEFAULT_BQ_EMAIL_MESSAGE = "1000328";

    /**
     * Parameter-section texts: stored-procedure, variable-limit, MDD-limit and MDD-slicer
     * parameters each need a section. The slicer value texts require the form
     * dimension.level.member and reject a null value.
     */
    public static String m_NO_SECTION_FOR_STORED_PROCEDURE = "1000329";
    public static String m_NO_SECTION_FOR_VARIABLE_LIMIT = "1000330";
    public static String m_NO_SECTION_FOR_MDD_LIMIT = "1000331";
    public static String m_NO_SECTION_FOR_MDD_SLICER = "1000332";
    public static String m_INVALID_MDD_SLICER_VALUE = "1000333";
    public static String m_NULL_MDD_SLICER_VALUE = "1000334";

    /**
     * These six codes are not errors but display labels for adaptive states. m_ADAPTIVE_STATE_VIEW
     * maps to "View" and _VIEW_AND_PROCESS to "View and Process", on through "Data Model and
     * Analyze". m_ERROR_INVALID_ADAPTIVE_STATE at 1000300 is the related error.
     */
    public static String m_ADAPTIVE_STATE_VIEW = "1000335";
    public static String m_ADAPTIVE_STATE_VIEW_AND_PROCESS = "1000336";
    public static String m_ADAPTIVE_STATE_ANALYZE = "1000337";
    public static String m_ADAPTIVE_STATE_ANALYZE_AND_PROCESS = "1000338";
    public static String m_ADAPTIVE_STATE_QUERY_AND_ANALYZE = "1000339";
    public static String m_ADAPTIVE_STATE_DATA_MODEL_AND_ANALYZE = "1000340";

    // Error Codes for the Recurrence Object
    public static String m_ERROR_RETRIEVING_JOB_CYCLES = "1000341";
    /**
     * The job-cycle store and delete texts are fixed, like the retrieve text before them.
     */
    public static String m_ERROR_STORING_JOB_CYCLES = "1000342";
    public static String m_ERROR_DELETING_JOB_CYCLES = "1000343";

    // Error Codes for the ProgramOutputVersion Object
    public static String m_ERROR_UPDATING_BQDOC_VERSION = "1000344";
    /**
     * The document-version, OCE-version and OCE texts are fixed sentences for update, store,
     * delete and retrieve; none names the object.
     */
    public static String m_ERROR_STORING_BQDOC_VERSION = "1000345";
    public static String m_ERROR_DELETING_BQDOC_VERSION = "1000346";
    public static String m_ERROR_DELETING_BQDOC = "1000347";

    public static String m_ERROR_UPDATING_OCE_VERSION = "1000348";
    public static String m_ERROR_STORING_OCE_VERSION = "1000349";
    public static String m_ERROR_DELETING_OCE_VERSION = "1000350";

    // Error Codes for the ProgramOutput Object
    public static String m_ERROR_DELETING_OCE = "1000351";
    public static String m_ERROR_RETRIEVING_OCE = "1000352";
    public static String m_ERROR_UPDATING_OCE = "1000353";

    // Error Codes for the QueryDBConnectivity Object
    public static String m_ERROR_RETRIEVING_ST_DB_CONN = "1000354";
    /**
     * The scheduled-task connectivity texts mirror the job ones at 1000312 to 1000314 but end with
     * "for scheduled task."
     */
    public static String m_ERROR_STORING_ST_DB_CONN = "1000355";
    public static String m_ERROR_DELETING_ST_DB_CONN = "1000356";

    /**
     * Fixed texts for an invalid view type, a null task name and an invalid operator on an event
     * object.
     */
    public static String m_INVALID_VIEW_TYPE = "1000357";
    public static String m_TASK_NAME_NULL = "1000358";
    public static String m_INVALID_EVT_OP = "1000359";
    /**
     * Takes the object name as {0}; deletion is refused while output generated by that object
     * still exists. m_ERROR_DEL_STASK_PGM_NO_EXISTS below reports a scheduled task that was
     * removed because its program no longer exists.
     */
    public static String m_ERROR_DEL_JOB_OUTPUT_EXISTS = "1000360";
    public static String m_ERROR_DEL_STASK_PGM_NO_EXISTS = "1000361";

    public static String m_ERROR_DELETING_CONTAINER="1000375";
    public static String m_ERROR_UPDATING_CONTAINER="1000376";

    //Job Factory Error Strings

    public static String m_ERROR_IN_DEFAULT_PRIORITY = "1000401";
    /**
     * m_ERROR_IN_DEFAULT_PRIORITY above takes three arguments, {0} the given priority, {1} the
     * lower and {2} the upper bound: (12, 1, 10) gives "Priority (12) is out of range. Value must
     * be between 1 and 10.". This code's text is fixed.
     */
    public static String m_ERROR_IN_PRIORITY_BOUND = "1000402";
    /**
     * By its text the polling period must be 0 or greater, so 0 itself fits the wording.
     */
    public static String m_ERROR_WFE_POLL_PERIOD = "1000403";
    public static String m_INVALID_BQ_DOCUMENT_OP_CC_NOT_ALLOWED = "1000404";
    /**
     * Fixed text saying the job service is busy and that the event service will retry running the
     * scheduled job.
     */
    public static String m_JOB_SERIVCE_BUSY_RETRY = "1000405";
    /**
     * The pushed-object texts cover insert, update, fetch, list and delete; none takes an
     * argument.
     */
    public static String m_ERROR_INSERT_PUSHED_OBJECT = "1000406";
    public static String m_ERROR_UPDATE_PUSHED_OBJECT = "1000407";
    public static String m_ERROR_FETCH_PUSHED_OBJECT = "1000408";
    public static String m_ERROR_LIST_PUSHED_OBJECTS = "1000409";
    public static String m_ERROR_DELETE_PUSHED_OBJECT = "1000410";

    //Ziplet
    public static String m_ERROR_DELETING_ZIP_FILE = "1001001";
    /**
     * Fixed texts saying that a name, a metatype, the collection members, any single member and
     * the generating job cannot be null or missing.
     */
    public static String m_NAME_CANNOT_BE_NULL = "1001002";
    public static String m_METATYPE_CANNOT_BE_NULL = "1001003";
    public static String m_COLLECTION_MUST_HAVE_MEMBERS = "1001004";
    public static String m_COLLECTION_MEMBER_IS_NULL = "1001005";
    public static String m_GENERATED_BY_IS_NULL = "1001006";
    /**
     * SPF access texts: at least one SPF file collection must be given, and reading an SPF file
     * needs read access to both the collection and the underlying file. The 1001009 text refuses
     * deleting a collection that is part of SQR job output.
     */
    public static String m_NO_SPF_COLLS_SPECIFIED = "1001007";
    public static String m_NO_SPFFILE_READ_ACCESS = "1001008";
    public static String m_SPF_OUT_COLL_PART_OF_SQR_PROG_OUT = "1001009";
    /**
     * Takes as {0} the kind of values that could not be retrieved.
     */
    public static String m_ERROR_RETRIEVING_CUSTOM_VALUES = "1001010";
    public static String m_ERROR_RETRIEVING_HTML_LAYOUT = "1001011";
    public static String m_ERROR_STORING_HTML_LAYOUT = "1001012";
    public static String m_ERROR_DELETING_HTML_LAYOUT = "1001013";
    /**
     * Takes two arguments, {0} what cannot be deleted and {1} what uses it: "Unable to delete {0},
     * in use by {1}".
     */
    public static String m_ERROR_DELETING_IN_USE = "1001100";
    public static String m_SQR_ENGINE_CLASS_NOT_FOUND = "1001101";
    public static String m_SQR_ENGINE_INSTANTIATE_ERROR = "1001102";
    /**
     * Takes the object kind as {0}. m_ERROR_VERSION_NUMBER next to it sets the lowest version
     * number at 1.
     */
    public static String m_OBJECT_EXISTS = "1001103";
    public static String m_ERROR_VERSION_NUMBER = "1001104";
    /**
     * Schedule-log texts: adding to the notification queue fails, storing notifications hits an
     * SQL exception, and executing the batch create fails. The last two put {0} before a colon;
     * m_ERROR_ADDING_TO_ASNCCMD_QUEUE covers the queue for asynchronous commands.
     */
    public static String m_ERROR_ADDING_TO_SCHEDLOG_QUEUE="1001105";
    public static String m_ERROR_STORING_SCHEDLOG_NOTIF_IN_DB="1001106";
    public static String m_ERROR_EXECUTING_BATCH="1001107";
    public static String m_ERROR_ADDING_TO_ASNCCMD_QUEUE="1001108";

    //Indexable Mime Type
    public static String m_ERROR_RETRIEVING_INDEXABLE_MIMETYPE ="1002001";
    /**
     * IndexableMimeType texts for retrieve, store, delete and update. Only the delete text takes
     * an argument, placed as {0} after a colon.
     */
    public static String m_ERROR_STORING_INDEXABLE_MIMETYPE = "1002002";
    public static String m_ERROR_DELETING_INDEXABLE_MIMETYPE = "1002003";
    public static String m_ERROR_UPDATING_INDEXABLE_MIMETYPE = "1002004";
public static String m_FILE_RENAME_ERROR="1002010";

//more Job Factory Error Strings
public static String m_VERSION_QUERY_FAILURE="1002011";

    /**
     * Takes the build failure detail as {0}. The following texts are fixed: a null program
     * version, a job class that cannot be located, program and shell fetch failures, and the
     * required source and program files.
     */
    public static String m_ERROR_PROGRAM_BUILD="1002012";
    public static String m_ERROR_PGV_NULL="1002013";
    public static String m_ERROR_JOB_CLASS="1002014";
    public static String m_ERROR_FETCH_PROGRAM="1002015";
    public static String m_ERROR_FETCH_PGM_SHELLS="1002016";
    public static String m_ERROR_PROGRAM_SOURCE_FILES="1002017";
    public static String m_ERROR_PROGRAM_FILE="1002018";


    // Error Codes for the Configuration Admin Tool
    public static String m_CONFIG_FILE_HOST = "1003001";
    /**
     * Config-file mismatch texts compare a setting in the config file with the database's value:
     * host, port, login, password, URL and driver, each with a fixed sentence.
     */
    public static String m_CONFIG_FILE_PORT = "1003002";
    public static String m_CONFIG_FILE_LOGIN = "1003003";
    public static String m_CONFIG_FILE_PASSWORD = "1003004";
    public static String m_CONFIG_FILE_URL = "1003005";
    public static String m_CONFIG_FILE_DRIVER = "1003006";

    /**
     * Takes the database location as {0}, in "Unable to connect to database at {0}".
     */
    public static String m_CONFIG_DB_CONNECTION = "1003010";

    public static String m_CONFIG_SA_MISMATCH = "1003011";

    public static String m_CONFIG_CLASS_MISMATCH = "1003012";

    // Error Codes for the RepositoryMakeInstance object
    public static String m_CONFIG_SA_INSTERR_REP = "1003100";

    // Error Codes for the SAAgent object
    public static String m_CONFIG_SA_NOAGENT = "1003101";
    /**
     * Service-agent store/update limits are written into the texts: agent name at most 64
     * characters; home directory, log directory, log file name and description at most 250. The
     * connection limit and keep-alive time must be above 0, and ports above 1023 and below 65535.
     */
    public static String m_CONFIG_SA_AGENT_NAMELEN = "1003102";
    public static String m_CONFIG_SA_AGENT_NOPWD = "1003103";
    public static String m_CONFIG_SA_AGENT_NOHOST = "1003104";
    public static String m_CONFIG_SA_AGENT_NOHOMEDIR = "1003105";
    public static String m_CONFIG_SA_AGENT_DIR_NAMELEN = "1003106";
    public static String m_CONFIG_SA_AGENT_LOGFILE_NULL = "1003107";
    public static String m_CONFIG_SA_AGENT_LOGDIR_NAMELEN = "1003108";
    public static String m_CONFIG_SA_AGENT_LOGFILE_NAMELEN = "1003109";
    public static String m_CONFIG_SA_AGENT_LOGLEVELS_NULL = "1003110";
    public static String m_CONFIG_SA_AGENT_CONN_LIMIT_MIN = "1003111";
    public static String m_CONFIG_SA_AGENT_KEEPALIVE_MIN = "1003112";
    public static String m_CONFIG_SA_AGENT_PORT_MIN = "1003113";
    public static String m_CONFIG_SA_AGENT_PORT_MAX = "1003114";
    public static String m_CONFIG_SA_AGENT_DESCLEN = "1003115";
    /**
     * Takes two arguments, {0} the port and {1} the host that already has an agent on it: (9000,
     * "h1") gives "...already configured on port 9000 of host h1.".
     */
    public static String m_CONFIG_SA_AGENT_PORT_CONFLICT = "1003116";
    //agentconfig
    public static String m_CONFIG_SA_AGENT_UNKNOWN_TYPE = "1003117";

    // Error Codes for the SAAgentInstance object
    public static String m_CONFIG_SA_AGENT_SAI_NULL = "1003200";
    /**
     * The two null texts name a null ServiceAgentInstance and a null ServiceAgent object, in that
     * order.
     */
    public static String m_CONFIG_SA_AGENT_SA_NULL = "1003201";

    // Error Codes for the ServiceBrokerConfig object
    public static String m_CONFIG_SB_ERROR_SERVICE_CLASS = "1003300";

    // Error Codes for the SPF Output
    public static String m_SPF_FILEOUTPUT_CORRUPT_HTML_SEC = "1003400";
    /**
     * SPF output-option texts for fetch, update and delete; the update text speaks of inserting.
     */
    public static String m_SPF_OUTPUT_OPTIONS_FETCH_ERROR = "1003401";
    public static String m_SPF_OUTPUT_OPTIONS_UPDATE_ERROR = "1003402";
    public static String m_SPF_OUTPUT_OPTIONS_DELETE_ERROR = "1003403";

    // Error Codes for CI enable Transformer
    public static String m_DATABASE_CONNECTION_ERROR = "1003500";


    // Error Codes for SQRProgram Security
    public static String m_SQR_EXEC_NOPRODUCT = "1003501";
    /**
     * SQR executable limits: OS user name and OS group at most 64 characters, SQR directory and
     * path at most 250. Product, host, user and group must each be given.
     */
    public static String m_SQR_EXEC_NOHOST = "1003502";
    public static String m_SQR_EXEC_NOOSUSER = "1003503";
    public static String m_SQR_EXEC_OSUSER_MAXLEN = "1003504";
    public static String m_SQR_EXEC_OS_NOGROUP = "1003505";
    public static String m_SQR_EXEC_OS_GROUP_MAXLEN = "1003506";
    public static String m_SQR_EXEC_OS_DIR_MAXLEN = "1003507";
    public static String m_SQR_EXEC_OS_PATH_MAXLEN = "1003508";

    // Error Codes for SQR_JoBFactory
    public static String m_SQR_JF_MAX_JOBLIMIT = "1003600";

    // Error code for SQRMultiOutputStreams
    public static String m_SQR_OUTPUTSTREAMS_RANGE_ERR = "1003601";
    // Error Codes for SQRProgram Security
    public static String m_SQRPROGRAM_BUILD_ERROR = "1003602";


    /**
     * Fixed texts for a failed database check, a failed connectivity check, a null parameter in an
     * SQT URL update, and a failed static-parameter read.
     */
    public static String m_SQRPROGRAM_DATABASE_CHECKERR = "1003700";
    public static String m_SQRPROGRAM_DATABASE_CHECKCONN = "1003701";
    public static String m_SQT_PARAMETER_NULL_ERROR = "1003702";
    public static String m_STATIC_PARM_READ_ERROR = "1003703";


    /**
     * In the 1003800 block, BAD_COMMAND_CLASS, UNEXPECTED_EXCEPTION, CONFIG_HOME_DIRECTORY_NULL
     * and CONFIG_PROP_NOTSPECIFIED take one argument. GENERAL_ERROR, CONFIG_WRONG_HOST and
     * UNEXPECTED_EOS take two, and the connection, config-read and login texts are fixed.
     */
    public static String m_UNKNOWN_EXCEPTION = "1003800";
    public static String m_UNEXPECTED_ENDOFDATA = "1003801";
    public static String m_CONNECTION_LOST = "1003802";
    public static String m_GENERAL_ERROR = "1003803";
    /**
     * Takes two arguments separated by " : "; ("IO", "closed") gives "General Error: IO : closed".
     */
    public static String m_GENERAL_RESPONSE = "1003804";
    public static String m_BAD_COMMAND_CLASS = "1003805";
    public static String m_UNEXPECTED_EXCEPTION = "1003806";
    public static String m_INVALID_PASSWORD = "1003807";
    public static String m_CONFIG_READ_ERROR = "1003808";
    public static String m_CONFIG_NULL_ERROR = "1003809";
    public static String m_CONFIG_HOME_DIRECTORY_NULL = "1003810";
    /**
     * Takes two host names, shown as "{0} != {1}".
     */
    public static String m_CONFIG_WRONG_HOST = "1003811";
    public static String m_CONFIG_PROP_NOTSPECIFIED = "1003812";
    public static String m_LOGIN_FAILED = "1003813";
    /**
     * Reflection texts: class-not-found and method-not-found take the name as {0}, illegal access
     * is fixed, and the constructor text names as {0} the class that has no default constructor.
     */
    public static String m_CLASS_NOTFOUND = "1003814";
    public static String m_METHOD_NOTFOUND = "1003815";
    public static String m_ILLEGAL_ACCESS = "1003816";
    public static String m_INVALID_CONSTRUCTOR = "1003817";
    /**
     * Takes two counts, {0} bytes read and {1} bytes expected: (10, 64) gives "Unexpected
     * end-of-stream. 10 bytes read, 64 bytes expected."
     */
    public static String m_UNEXPECTED_EOS = "1003818";
    public static String m_NO_DBCONNECTION = "1003819";

    /**
     * Versioned-collection texts: the build failure takes its detail as {0}; construct, delete,
     * collection-version delete, retrieve and store are fixed.
     */
    public static String m_VC_POPULATE_ERROR = "1003820";
    public static String m_VC_CONSTRUCT_ERROR = "1003821";
    public static String m_VC_DELETE_ERROR = "1003822";
    public static String m_VC_DELETE_CV_ERROR = "1003823";
    public static String m_VC_RETRIEVE_VC_ERROR = "1003824";
    public static String m_VC_STORE_ERROR = "1003825";

    /**
     * Fixed texts for creating, updating and deleting a versioned program collection, then for SPF
     * association, WHERE clause retrieval and zip URL retrieval.
     */
    public static String m_VPC_CREATE_ERROR = "1003826";
    public static String m_VPC_UPDATE_ERROR = "1003827";
    public static String m_VPC_DELETE_ERROR = "1003828";

    public static String m_VSPF_ASSOC_ERROR = "1003829";
    public static String m_WCE_RETRIEVE_ERROR = "1003830";
    public static String m_ZIP_URL_RETRIEVE_ERROR = "1003831";

    /**
     * Fixed text stating that graceful shutdown is not supported.
     */
    public static String m_SS_GRACEFUL = "1003850";

    /**
      * TRCPServer
      */
    public static String m_TRCP_VERSION_MISMATCH = "1003860"; //"TRCP version mismatch.";
    /**
     * The table text for m_TRCP_VERSION_MISMATCH above takes two versions, {0} current and {1}
     * client. The session, shutdown and agent-type texts are fixed.
     */
    public static String m_TRCP_INVALID_SESSION = "1003861"; //"Invalid session key.";
    public static String m_TRCP_SA_SHUTDOWN = "1003862"; //"Service Agent in shutdown mode.";
    public static String m_TRCP_SA_TYPE_MISMATCH = "1003863"; //"Must be Transformer Service Agent.";
    public static String m_TRCP_SA_METHOD_ERROR = "1003864";

    /**
      * TRCP  Error Strings
      */
    public static String m_THROWABLE_PARAM_ERROR = "1003865";

    /**
      * Service Agent
      */
    public static String m_NO_SACONNECTION = "1003866";

    /**
     * Takes two endpoints, {0} local and {1} remote: "TRCP disconnect local=A remote=B.".
     */
    public static String m_TRCP_DISCONNECT = "1003870"; //disconnected
    /**
     * The header text takes five arguments, {0} to {4}, and the trailer text six, {0} to {5}; both
     * start by stating what was expected.
     */
    public static String m_TRCP_HEADER_ERROR = "1003871"; //invalid transferable header
    public static String m_TRCP_TRAILER_ERROR = "1003872"; //invalid transferable trailer
    /**
     * Takes what arrived instead of a transferable as its one argument.
     */
    public static String m_TRCP_TYPE_MISMATCH = "1003873"; //transferable type mismatch
    /**
     * Fixed text stating that the last received buffer must be followed by a single-byte
     * terminator.
     */
    public static String m_TRCP_RECEIVE_TERM_ERROR = "1003874"; //no stream terminator
    /**
     * Takes the unknown output class as {0}.
     */
    public static String m_TRCP_UNKNOWN_CLASS = "1003875"; //Unknown class

    public static String m_TRCP_RECEIVE_BYTES_ERROR     = "1003876"; //TRCP.receiveBytes(): buffer overflow error

    /**
     * The thread text is fixed. The scalar text takes {0} what was expected and {1} what was
     * received.
     */
    public static String m_TRCP_THREAD_MISMATCH = "1003877"; //"Invalid thread.";
    public static String m_TRCP_SCALAR_MISMATCH = "1003878";
    /**
     * Takes the connection limit as {0}: 50 gives "Maximum number of connections ( 50 )
     * exceeded.".
     */
    public static String m_MAX_CONNECTIONS_EXCEEDED = "1003879"; //"Maximum number of connections ( {0} ) exceeded.";
    /**
     * Takes the class that was found as {0} and the expected class as {1}.
     */
    public static String m_TTHREAD_INVALID_CLASS = "1003880"; //"Invalid class: {0} Expecting: {1}";


    /**
     * Most of the 1009900 block uses the "{0}.{1}: " prefix with further arguments numbered from
     * {2}. FOLDER_RA_ERROR here is fixed and states that changing to a folder requires read
     * access.
     */
    public static String m_FOLDER_RA_ERROR="1009900";
    public static String m_BAD_FOLDER="1009901";
    /**
     * Takes four arguments, the two-part prefix plus {2} the SQL and {3} further detail: ("A",
     * "b", "SELECT 1", "bad") gives "A.b: Error in SQL: SELECT 1. bad".
     */
    public static String m_ERROR_IN_SQL="1009902";
/**
 * Takes three arguments, the prefix plus {2} the unrecognized container type.
 */
public static String m_BAD_CLASSNAME="1009903";
    /**
     * Uses the prefix alone; its text requires a complete object rather than a MiniContainer to
     * update a container.
     */
    public static String m_NO_MINICONTAINER_UPDATE="1009904";
public static String m_METATYPE_LOAD_FAILED="1009905";
    /**
     * Uses the prefix alone and states that a run date must be supplied.
     */
    public static String m_MISSING_RUN_DATE="1009906";

    public static String m_EVENT_UPDATE_FAILURE="1009907";
/**
 * Takes three arguments, the prefix plus {2} the version number, shown in parentheses.
 */
public static String m_NO_SUCH_VERSION="1009908";
/**
 * Takes three arguments, the prefix plus {2} the path. The text gives the accepted form: a leading
 * /, the category path, another / and the object name, as in "/Reports/Sales/q1" rather than
 * "Reports/q1".
 */
public static String m_INVALID_PATH="1009909";
/**
 * The not-found and no-such-object texts take the object name or id as {2} after the prefix;
 * NO_READ_ACCESS uses the prefix alone.
 */
public static String m_CONTAINER_NOT_FOUND="1009910";
public static String m_NO_READ_ACCESS="1009911";
public static String m_NO_SUCH_OBJECT="1009912";
/**
 * Folder-path texts: an empty or null path, a full path absent from the database, and a null
 * folder ID returned for a path. The last two take the path as {2}.
 */
public static String m_BAD_FOLDER_PATH="1009913";
public static String m_NO_SUCH_PATH="1009914";
public static String m_NULL_FOLDER_ID="1009915";
public static String m_NO_READ_ACCESS_TO_FOLDER="1009916";
/**
 * The root-folder text uses the prefix alone. The collection-entry text takes {2} the
 * non-versionable object and {3} the collection.
 */
public static String m_ROOT_FOLDER_INVALID="1009917";
public static String m_BAD_ENTRY_FOR_COLLECTION="1009918";
public static String m_NO_READ_ACCESS_TO_CONTAINER="1009919";
/**
 * Takes the object type as {2}; the text says it was met during sorting.
 */
public static String m_UNEXPECTED_OBJECT_TYPE="1009920";
/**
 * The read and write failure texts put the file name at {3} and the detail at {2}, in that
 * reversed order. For m_FILE_WRITE_FAILED, ("A", "b", "disk full", "out.txt") gives: A.b: Error
 * while writing "out.txt". disk full
 */
public static String m_FILE_READ_FAILED="1009921";
public static String m_FILE_WRITE_FAILED="1009922";
/**
 * The not-readable, not-writable and bad-data texts take the quoted file name as {2}; the bad-data
 * text also says the file must be removed.
 */
public static String m_FILE_NOT_READABLE="1009923";
public static String m_FILE_NOT_WRITABLE="1009924";
public static String m_BAD_DATA_IN_FILE="1009925";
/**
 * Takes four arguments: the prefix, then {2} and {3}, shown as "{2} != {3}".
 */
public static String m_CONFIRM_OUT_OF_SEQUENCE="1009926";
/**
 * Takes three arguments, the prefix plus {2} the collection name. Its text says that deleting the
 * SQR program output removes the collection.
 */
public static String m_SPFFILE_DELETE_ERROR="1009927";
/**
 * LDAP texts: failure to connect, a user DN that cannot be found, and a driver that cannot list
 * users or groups; all are fixed.
 */
public static String m_LDAP_CONNECT_ERROR="1009928";
public static String m_LDAP_USER_DN_ERROR="1009929";
public static String m_LDAP_LIST_USER_ERROR="1009930";
public static String m_LDAP_LIST_GROUP_ERROR="1009931";
/**
 * The ownership and group modification refusals are both fixed and start with "Access denied.".
 */
public static String m_OWNER_MODIFIED="1009932";
public static String m_GROUP_MODIFIED="1009933";
/**
 * Takes the program name as {0}, in quotes; its text says the program's output must be deleted
 * first.
 */
public static String m_SQRPROGRAM_DELETE_ERROR="1009934";
/**
 * Takes the kind of object being modified as {0}.
 */
public static String m_GENERIC_MODIFY_NOPERM="1009935";
/**
 * Not an error: a label, "Default category for {0}.", with the user as {0}.
 */
public static String m_USERS_DEFAULT_CATEGORY="1009936";
public static String m_RMADMIN_NOT_FOUND="1009937";
public static String m_RTE_NO_NEXT_RUNTIME="1009938";
public static String m_PERM_DENIED="1009939";
/**
 * DRE texts: not-started and expire-into are fixed. The internal-error, property-name, database
 * and channel-name texts take the detail or name as {0}, and the write-channel text takes the user
 * as {0}.
 */
public static String m_DRE_NOT_STARTED="1009940";
public static String m_DRE_INTERNAL_ERROR="1009941";
public static String m_DRE_DUPLICATE_DB_NAME_ERROR="1009942";
public static String m_INVALID_LINK="1009943";
public static String m_DRE_PROP_NAME_NULL="1009944";
public static String m_DRE_PROP_NAME_INVALID="1009945";
public static String m_DRE_USER_WRITE_CHANNEL="1009946";
public static String m_DRE_EXPIREINTO_DB_BAD="1009947";
public static String m_DRE_DATABASE_NOT_DEFINED="1009948";
    public static String m_DRE_CHANNEL_NAME_NULL="1009949";
        public static String m_DRE_CHANNEL_NAME_INVALID="1009950";

    /**
     * Exception-text checks: a null text is refused, and so is a text of more than 255 characters,
     * a figure that is literal in the message.
     */
    public static String m_DBEXCEPTION_TEXT_CANNOT_BE_NULL="1100000";
    public static String m_DBEXCEPTION_TEXT_TOO_LONG="1100001";
public static String m_NULL_EXEC_STRING="1100002";
/**
 * Executable store/update texts: host, product and executable name are required. The name must
 * have at least 1 and at most 250 characters, and the flags at most 250.
 */
public static String m_EXECUTABLE_NOHOST="1100003";                             
public static String m_EXECUTABLE_NOPRODUCT="1100004";                          
public static String m_EXECUTABLE_NOEXECNAME="1100005";                         
public static String m_EXECUTABLE_BADEXECNAME="1100006";                        
public static String m_EXECUTABLE_EXECNAMETOOLONG="1100007";            
public static String m_EXECUTABLE_EXECFLAGSTOOLONG="1100008";           
/**
 * Takes two arguments, {0} the product and {1} the host, for an executable that already exists
 * there.
 */
public static String m_EXECUTABLE_DEFINED="1100009";            
/**
 * The executable insert, update and delete texts are fixed.
 */
public static String m_EXECUTABLE_INSERT_FAILED="1100010";                      
public static String m_EXECUTABLE_UPDATE_FAILED="1100011";                      
public static String m_EXECUTABLE_DELETE_FAILED="1100012";              
/**
 * Fixed texts for failing to generate a folder's or a container's URL.
 */
public static String m_FAILED_FOLDER_URL="1100013";             
public static String m_FAILED_CONTAINER_URL="1100014";          
/**
 * File-system texts: a missing parent directory, a failed create naming what as {0}, no unique
 * file name available, and a failed overflow directory.
 */
public static String m_PARENT_FS_ROOT_CORRUPT="1100015";                        
    public static String m_FAILED_FS_CREATE="1100016";
public static String m_FAILED_FS_CREATE_UNIQUE="1100017";                               
public static String m_FAILED_FS_CREATE_OVERFLOW="1100018";             
/**
 * The async-handle text is fixed. The list-element text accepts only Identifier or
 * ControlledContainer items.
 */
public static String m_INVALID_ASYNC_HANDLE="1100019";                  
public static String m_INVALID_LIST_ELEMENT_TYPE="1100020";             
public static String m_VERSION_CANNOT_BE_NULL="1100021";                
public static String m_QUOTES_IN_EXTENSION="1100022";                   
/**
 * A null File object and a container without a data file have fixed texts; the
 * nonexistent-repository-file text takes the path as {0}.
 */
public static String m_FILE_OBJECT_NULL="1100023";              
public static String m_REPOSITORY_NULL_FILE="1100024";          
public static String m_CONTAINER_NULL_FILE="1100025";           
public static String m_METHOD_NOT_IMPLEMENTED="1100026";        
/**
 * The ini-file read and close texts and the output-file open and close texts are fixed.
 */
public static String m_INI_FILE_READ_ERROR="1100027";                   
public static String m_INI_FILE_CLOSE_ERROR="1100028";          
public static String m_OUTPUT_FILE_OPEN_ERROR="1100029";                    
public static String m_OUTPUT_FILE_CLOSE_ERROR="1100030";               
public static String m_THREAD_NOT_FOUND="1100031";                      
/**
 * Takes {0} the index and {1} the upper bound: (5, 3) gives "Out of bounds index 5. Range(0, 3)".
 */
public static String m_BOUNDS_INDEX_ERROR="1100032";            
public static String m_USER_NOT_AUTHORIZED="1100033";           
    /**
     * A folder identifier missing from the database has a fixed text; the index text takes the bad
     * value as {0}.
     */
    public static String m_BAD_FOLDER_ID="1100034";
    public static String m_INVALID_INDEX_VALUE="1100035";
    /**
     * Job-factory texts: no subservice, no SQR executable, no SQR engine, no data source, and
     * insufficient privilege to run the program or, at 1100104, to generate SPF output. All are
     * fixed.
     */
    public static String m_JF_NOSUBSERVICE="1100036";
    public static String m_JF_NOSQREXEC="1100037";
    public static String m_JF_NOSQRENGINE="1100038";
    public static String m_JF_NODATASOURCE="1100039";
    public static String m_JF_NOTAUTH="1100040";
    /**
     * Fixed texts for storing program source in the file system, a general I/O error while doing
     * so, marking SQR jobs for recompiling, updating a program and replacing an SQT file.
     */
    public static String m_ERROR_FS_CREATE_PROGSOURCE="1100041";
    public static String m_ERROR_FS_CREATE_PROGSOURCE_IO="1100042";
    public static String m_ERROR_SQR_MARK_COMPILE="1100043";
    public static String m_ERROR_UPDATING_PROGRAM = "1100044";
    public static String m_ERROR_UPDATING_SQT = "1100045";
    /**
     * Program deletion texts: keywords, the program version, and the associated unnamed task.
     */
    public static String m_ERROR_DELETING_PROGRAM_KW = "1100046";
    public static String m_ERROR_DELETING_PROGRAM_VERSION = "1100047";
    public static String m_ERROR_DELETING_UNNAMED_TASK = "1100048";
    public static String m_ERROR_CONNECT_SB= "1100049";
/**
 * The text requires a data container. The directory text covers one that is missing or not
 * writable, and the Vector text requires subclasses of Transferable, as does m_VECTOR_BAD_ELEMENT
 * at 1300200.
 */
public static String m_ERROR_CONTAINER_MB_DATA="1100100";
    public static String m_ERROR_DIRECTORY_NA="1100101";
public static String m_ERROR_INVALID_ELEMENT="1100102";
    public static String m_ERROR_INVALID_CLASSFILE="1100103";
    public static String m_JF_NOTAUTH_SPF="1100104";

    public static String m_DIST_NODATA="1200100";
    public static String m_ST_ERROR_UUID="1200101";
    /**
     * Type texts: an invalid parameter name, an invalid type, ENUM parameters that need an
     * EnumType, and a value that does not match its type.
     */
    public static String m_ERROR_INVALID_PARAM_NAME ="1200102";
    public static String m_ERROR_INVALID_TYPE = "1200103";
    public static String m_ERROR_ENUM_ENUMTYPE = "1200104";
    public static String m_ERROR_VALUE_TYPEMATCH = "1200105";

    public static String m_DOMAIN_PROPS_FETCH_ERROR = "1200300";
    public static String m_ERROR_DISTRIB_DRIVER_SMTP_USER = "1200301";
    public static String m_ERROR_DISTRIB_DRIVER_SMTP_PWD = "1200302";
    public static String m_ERROR_DISTRIB_DRIVER_SMTP_PWD_DECRYPT_ERROR = "1200303";
    /**
     * Directory-attribute texts: an attribute lookup needs an id array of length 1, an attribute
     * given as {0} has several values, and the search results ran out.
     */
    public static String m_ERROR_AUTH_JNDI_ARRAY_ERROR = "1200304";
    public static String m_ERROR_AUTH_JNDI_MULTI_ERROR = "1200305";
    public static String m_ERROR_AUTH_JNDI_END_OF_RESULTS = "1200306";

    
    /**
     * The subscription texts are fixed except BADLOGIC, which takes a list type value as {0}.
     */
    public static String m_SUBSCRIPTION_WEBSQRIBE_NOTDEF="1300000";
    public static String m_SUBSCRIPTION_BADLOGIC="1300001";
    /**
     * Fixed texts for a null request context and for a service acquisition that returned null.
     */
    public static String m_NULL_REQUEST_CONTEXT="1300100";
    public static String m_ERROR_ACQUIRE_SERVICE="1300101";
    public static String m_VECTOR_BAD_ELEMENT="1300200";
    /**
     * Duration texts: the duration must be greater than 0, and the units must be valid.
     */
    public static String m_DURATION_BOUNDS_ERROR="1300300";
    public static String m_DURATION_INVALID_UNITS="1300301";
    public static String m_WAITFOR_FAILED="1300302";
    /**
     * SQR run texts: a command-flag problem, a run problem, an interrupted forked process, and an
     * I/O error with its detail as {0}. m_RUNSQRSPF_RTE takes the exit code as {0}: 3 gives
     * "Runtime error: exit code = 3".
     */
    public static String m_RUNSQR_ERR1="1300303";
    public static String m_RUNSQR_ERR2="1300304";
    public static String m_RUNSQR_ERR3="1300305";
    public static String m_RUNSQR_ERR4="1300306";
    public static String m_RUNSQRSPF_RTE="1300307";


    /**
     * DES texts, all fixed: a byte array whose length must be a multiple of 8, a key of exactly 8
     * characters, invalid cipher text, failed hex conversions, and a key with bad parity or a weak
     * key.
     */
    public static String m_DES_ERROR_1="1301000";
    public static String m_DES_ERROR_2="1301001";
    public static String m_DES_ERROR_3="1301002";
    public static String m_DES_ERROR_4="1301003";
    public static String m_DES_ERROR_5="1301004";
    public static String m_DES_ERROR_6="1301005";
    public static String m_DES_ERROR_7="1301006";

    /**
     * Not errors: these two map to the single words "recipient" and "target".
     */
    public static String m_ERROR_RECIPIENT_KW="5000000";
    public static String m_ERROR_TARGET_KW="5000001";
    /**
     * The database-type text is fixed and ends in a space. The SSO text takes {0} the job and {1}
     * the error.
     */
    public static String m_DATABASECODE_NOTSUPPORTED="5000002";
    public static String m_ERROR_GETTING_SSOINFO="5000003";
    // schedule queue and job service codes
    public static String m_ERROR_FIND_SELECTED_JOB="5000004";
    /**
     * m_ERROR_FIND_SELECTED_JOB above takes the job as {0}. This text and the queue-retrieval text
     * are fixed.
     */
    public static String m_ERROR_NULL_SCHED_JOB_QUEUE="5000005";
    public static String m_CANNOT_GET_SCHEDULED_QUEUE="5000006";
    public static String m_GENERIC_BADPARAMETER="5000007";
    public static String m_ERROR_ADD_JOB_FACTORY="5000008";
    public static String m_JOB_SERVICE_NOT_FOUND="5000009";
    public static String m_ERROR_ADDING_JOB_QUEUE="5000010";
    /**
     * Takes two arguments, {0} the job and {1} the schedule; m_ERROR_REMOVE_JOB_QUEUE uses the
     * same order.
     */
    public static String m_ERROR_CHANGING_STATE_SCHED_JOB_QUEUE="5000011";
    public static String m_ERROR_CHANGE_POSITION_JOB_QUEUE="5000012";
    public static String m_ERROR_REMOVE_JOB_QUEUE="5000013";
    public static String m_ERROR_REMOVE_VECTOR_JOB_QUEUE="5000014";
    public static String m_ERROR_RETRIEVE_JOB_QUEUE="5000015";
    public static String m_ERROR_RETRIEVE_JOB_NOTIFICATIONS="5000016";
    public static String m_ERROR_DELETE_JOB_NOTIFICATION="5000017";
    /**
     * Takes two arguments, {0} the item refused deletion and {1} the custom form that uses it.
     */
    public static String m_CUSTOM_FORM_CONSTRAINT="5000018";
    /**
     * Fixed text reporting that the service is in maintenance mode.
     */
    public static String m_MAINTENANCE_MODE="5000019";
    
    

    /**
     * Holds the code-and-text pairs that getContents hands to ListResourceBundle; element 0 of
     * each inner array is the key and element 1 the text. It must stay below all the code fields,
     * since naming a static field by its simple name in an initializer before the field's
     * declaration is a compile-time error. Each field's String is copied here at class
     * initialization, so reassigning a public field later does not change the stored key.
     * ListResourceBundle loads the pairs into a hash map, and it rejects a null key or value with
     * NullPointerException.
     */
    private static final Object[][] m_contents = 
    {
		{m_ADAPTIVE_STATES_CANNOT_BE_NULL, "Adaptive States cannot be null."},

    { m_ADAPTIVE_STATE_ANALYZE,
		"Analyze"
    },
    { m_ADAPTIVE_STATE_ANALYZE_AND_PROCESS,
		"Analyze and Process"
	},
	{m_ADAPTIVE_STATE_DATA_MODEL_AND_ANALYZE,
		"Data Model and Analyze"
	},
	{m_ADAPTIVE_STATE_QUERY_AND_ANALYZE,
		"Query and Analyze"
	},
    { m_ADAPTIVE_STATE_VIEW,
		"View"
    },
    { m_ADAPTIVE_STATE_VIEW_AND_PROCESS,
		"View and Process"
	},

	{m_ADMINTOOL_ONLY,
		"Only AdminTool and Transformer service agents can connect"
	},
	{
	m_ASK_PARAM_READ_ERROR,
	"Error retrieving ASK parameter from repository"
	},
	{
	m_AUTH_DRIVER_PROTOCOL,
	"External authentication driver protocol error." },
	{
	m_AUTH_INTERNAL,
	"Authentication driver internal error." },
	{
	m_AUTH_NOT_SUPPORTED,
	"Authentication driver does not support this action." },
	{
	m_BAD_ARGUMENT,
	"Invalid argument."
	},
	{
	m_BAD_CHANNEL,
	"Was unable to find the channel definition from the file system, please delete this channel"
	},
    {
	m_BAD_CLASSNAME,
	"{0}.{1}: Unrecognized container type: {2}"
    },
	{
	m_BAD_COMMAND_CLASS,
	"Bad command class specified: {0}" },
	{
	m_BAD_DATA_IN_FILE,
	"{0}.{1}: Invalid data in file \"{2}\". The file is possibly corrupted and must be removed."
	},
        {    m_BAD_ENTRY_FOR_COLLECTION,
	"{0}.{1}: Error trying to add a non-versionable object \"{2}\" as a member of collection \"{3}\"."
        },
	{
	m_BAD_FILE,
	"Unable to locate specified file: {0}" },
	{
	m_BAD_FOLDER,
	"{0}.{1}: Invalid folder."
	},
	{
	m_BAD_FOLDER_ID,
	"Failed to retrieve the folder from database. The Identifier does not exist"
	},
	{
	m_BAD_FOLDER_PATH,
	"{0}.{1}: Failed to parse the folder path. The folder path can not be empty or null"
	},
	{
	m_BAD_GROUP_NAME,
	"Invalid group name."
	},
	{
	m_BAD_LINK_ARG,
	"Links can not be made to a folder object"
	},
    {
	m_BAD_PARAMETER,
	"Parameter does not exist or is not accessible."
    },
    {
	m_BAD_PARAMETER_NULL,
	"Unable to change properties. A null value was passed to the command."
    },
	{
	m_BAD_PARAMETER_TYPE,
	"Parameter Value Type is invalid."
	},
	{
	m_BAD_PARAMETER_VALUE,
	"Identifier is null, cannot create CVersion."
	},

	{
	    m_BOUNDS_INDEX_ERROR, "Out of bounds index {0}. Range(0, {1})"
	},
	{
	    m_CALENDAR_NOT_FOUND, "Requested calendar does not exist"
	},
    {
	m_CAL_EXISTS_ERROR, "A custom calendar with the same name already exists"
    },
    {
	m_CANNOT_BE_NULL,
	"Value cannot be null."
    },
    {
	m_CAT_NAME_EXISTS,
	"Category name {0} already exists. Specify a different category name."
    },
	{
	m_CC_NOT_ALLOWED, "Cannot use this calendar "
	},
	{
	m_CIRCULAR_REF,
	"Invalid operation. The operation you are performing (move category or create link) caused a circular reference."
	},
	{
	m_CLASS_NOTFOUND,
	"Class not found: {0}" },
	{
	m_COLLECTION_MEMBER_IS_NULL,
	"The collection member cannot be null."
    },
	{
	m_COLLECTION_MUST_HAVE_MEMBERS,
	"The collection cannot be created without any members."
	},
        {m_COLL_CIRCULAR,
	"Failed to update or create the collection. Circular membershop loop was found."
        },
    {m_COLL_UPDATE_FAILED,
	"Failed to update or create the collection. Folder and Links are not allowed to be members of a collection."
    },
	{m_CONFIG_CLASS_MISMATCH, "Wrong type of config class"},
	{m_CONFIG_DB_CONNECTION,
	"Unable to connect to database at {0}"},
	{
	m_CONFIG_FILE_DRIVER,
	"Config file error: Driver mismatch error: Config driver does not match Database driver."
	},
	{
	m_CONFIG_FILE_HOST,
	"Config file error: Host mismatch error: Config file host does not match Database host."
	},
    {	m_CONFIG_FILE_LOGIN,
	"Config file error: Login mismatch error: Config login does not match Database login."
    },
	{
	m_CONFIG_FILE_PASSWORD,
	"Config file error: Password mismatch error: Config password does not match Database password."
	},
	{
	m_CONFIG_FILE_PORT,
	"Config file error: Port mismatch error: Config file port does not match Database port."
	},
	{
	m_CONFIG_FILE_URL,
	"Config file error: Url mismatch error: Config url does not match Database url."
	},
	{
	m_CONFIG_JDBC_ERROR,
	"Unable to store/update Service Agent object: No JDBC {0} specified" },
	{
	m_CONFIG_READ_ERROR,
	"Error reading config data" },
	{
	m_CONFIG_HOME_DIRECTORY_NULL,
	"Home directory specified does not exist: {0}"},
	{
	m_CONFIG_WRONG_HOST,
	"Attempting to run server on wrong host: {0} != {1}"},
	{
	m_CONFIG_PROP_NOTSPECIFIED,
	"Required runtime property not specified: {0}"},
	{
	m_CONFIG_NULL_ERROR,
	"Null config data" },
	{
	m_CONFIG_SA_MISMATCH,
	"Service agent class mismatch error." },
	{
	m_CONFIG_SA_INSTERR_REP,
	"SAConfig: Unable to instantiate RepositoryInstance object" },
	{
	m_CONFIG_SA_NOAGENT,
	"SAConfig: Unable to instantiate RepositoryInstance object" },
	{ m_CONFIG_SA_AGENT_NAMELEN,
	"SAConfig: Unable to store/update Service Agent object: Agent name cannot exceed 64 characters." },
	{ m_CONFIG_SA_AGENT_NOPWD,
	"SAConfig: Unable to store/update Service Agent object: No password specified." },
	{ m_CONFIG_SA_AGENT_NOHOST,
	"SAConfig: Unable to store/update Service Agent object: No host specified." },
	{ m_CONFIG_SA_AGENT_NOHOMEDIR,
	"SAConfig: Unable to store/update Service Agent object: No home directory specified." },
	{ m_CONFIG_SA_AGENT_DIR_NAMELEN,
	"SAConfig: Unable to store/update Service Agent object: Home directory cannot exceed 250 characters." },
	{
	m_CONFIG_SA_AGENT_LOGFILE_NULL,
	"Unable to store/update Service Agent object: No log filename specified." },
	{
	m_CONFIG_SA_AGENT_LOGFILE_NAMELEN,
	"Unable to store/update Service Agent object: Log filename cannot exceed 250 characters" },
	{
	m_CONFIG_SA_AGENT_LOGDIR_NAMELEN,
	"Unable to store/update Service Agent object: Log directory cannot exceed 250 characters" },
    {
	m_CONFIG_SA_AGENT_LOGLEVELS_NULL,
	"Unable to store/update Service Agent object: Logging levels have not been specified." },

	{
	m_CONFIG_SA_AGENT_CONN_LIMIT_MIN,
	"Unable to store/update Service Agent object: Maximum number of connections must be greater than 0." },
	{
	m_CONFIG_SA_AGENT_KEEPALIVE_MIN,
	"Unable to store/update Service Agent object: Keep alive time must be greater than 0." },

    { m_CONFIG_SA_AGENT_PORT_MIN,
	"Unable to store/update Service Agent object: Port numbers must be greater than 1023." },
    { m_CONFIG_SA_AGENT_PORT_MAX,
	"Unable to store/update Service Agent object: Port numbers must be less than 65535." },

    { m_CONFIG_SA_AGENT_DESCLEN,
	"Unable to store/update Service Agent object: Description cannot exceed 250 characters." },
	{ m_CONFIG_SA_AGENT_UNKNOWN_TYPE,
	"SAConfig object is of unknown type"},

	{
	m_CONFIG_SA_AGENT_PORT_CONFLICT,
	"Unable to store/update Service Agent object: A service agent is already configured on port {0} of host {1}." },
	{
	m_CONFIG_SA_AGENT_SAI_NULL,
	"A null ServiceAgentInstance object was specified." },
    {
	m_CONFIG_SA_AGENT_SA_NULL,
	"A null ServiceAgent object was specified."},
	{
	m_CONFIG_SB_ERROR_SERVICE_CLASS,
	"No service agent supports the {0} service" },
	{
	m_CONFIRM_OUT_OF_SEQUENCE,
	"{0}.{1}: Publish log confirmation arrived out of sequence, possibly too late. {2} != {3}" },

	{
	m_CONNECTION_FAILED,
	"Connection failed" },

	{
	m_CONNECTION_FAILED_MSG,
	"Connection failed: " },

	{
	m_CONNECTION_LOST,
	"Connection lost to server." },
	{
	m_CONTAINER_NOT_FOUND,
	"{0}.{1}: The object \"{2}\" is not found. It either does not exists, or it may be inaccessible."
	},
	{
	m_CONTAINER_NULL_FILE,
	"Container does not have an underyling data file." },


	{
	m_CREATE_ERROR,
	"unable to create directory: {0}"
	},

	{
	m_DATABASE,
	"Database Server error." },

	{
	m_DATABASE_CONNECTION_ERROR,
	"Unable to make database connection: {0}"
	},



	{
	m_DATABASE_MSG,
	"Database Server error: {0}"
	},

	{
	m_DATA_NULL,
	"No data provided for the {0} container."
	},

	{
	m_DATE_OUT_OF_RANGE,
	"The required date does not fall under the defined custom calendar years"
	},

	{
	m_DBEXCEPTION_TEXT_CANNOT_BE_NULL,
	"Exception text cannot be null."
    },

	{
	m_DBEXCEPTION_TEXT_TOO_LONG,
	"Exception text cannot exceed 255 characters."
	},

	{
	m_DB_CONNECTIVITY_CANNOT_BE_NULL,
	"Query Database Connectivity cannot be null."
	},

	{
	m_DEFAULT_BQ_EMAIL_MESSAGE,
	"See attachment(s) for the results of '{0}'."
	},

    {
	m_DEFAULT_CAL_CONSTRAINT_ERROR,
	"Only one default calendar can exist in the system and a default calendar is already present"
    },

	{
	m_DELETE_DEF_GROUP,
	"Can not remove yourself from your default group." },
	{
	m_DELETE_YOURSELF,
	"Can not delete yourself." },

	{
    m_DIST_NODATA,
	"No data." },

	{
	m_DRE_DUPLICATE_DB_NAME_ERROR,
	"The database name is not unique" },


	{
	m_DRE_INTERNAL_ERROR,
	"DRE internal error: {0}" },

	{
	m_DRE_NOT_STARTED,
	"The DRE is not available, please start the DRE" },

	{
	m_DRE_PROP_NAME_NULL,
	"The DRE property name cannot be null." },

	{
	m_DRE_PROP_NAME_INVALID,
	"Invalid DRE property name: {0}" },

	{
	m_DRE_USER_WRITE_CHANNEL,
	"User {0} does not have write permission for this Channel" },

	{
	m_DRE_EXPIREINTO_DB_BAD,
	"ExpireInto database does not exist" },

	{
	m_DRE_DATABASE_NOT_DEFINED,
	"DRE Database is not defined: {0} " },

{	m_DRE_CHANNEL_NAME_NULL,
	"Channel name cannot be null" },

{	m_DRE_CHANNEL_NAME_INVALID,
	"Channel name is invalid: {0}" },


	{
	m_ERROR_ADDING_TO_SCHEDLOG_QUEUE,
	"Error adding object to the schedule log notification queue" },
{
    m_ERROR_BUILT_IN_METATYPE,
		"Cannot delete built in meta type"
},

{
m_ERROR_CC_CREATE, "Error creating a custom calendar"},
{
m_ERROR_CC_DOES_NOT_EXIST, "The custom calendar does not exist"},
{
m_ERROR_CONTAINER_MB_DATA,
		"The Container must represent a Data container."
	},
{
    m_ERROR_CREATE_DYNAMIC_PARAMETERS,
		"Cannot create dynamic parameter for SQR program."
		},

	{
	m_ERROR_CREATING_GENERIC,
	"Error creating {0}" },
	{
	m_ERROR_CREATING_STREAM,
	"Error creating stream for {0}" },

	{
	m_ERROR_DELETE_GENERIC,
	"Unable to delete {0}. The value specified is null." },

	{
	m_ERROR_DELETING_BQDOC,
	"Unable to delete BrioQuery document information from repository."
	},

	{
	m_ERROR_DELETING_BQDOC_VERSION,
	"Unable to delete BrioQuery document version information from repository."
	},


	{
	m_ERROR_DELETING_BQJOB,
	"Unable to delete BrioQuery job information from repository."
	},

    { m_ERROR_DELETING_BQJOB_OUTPUT,
	"Error deleting Brio Query Job Output."
	},


	{
	m_ERROR_DELETING_BQJOB_VERSION,
	"Unable to delete BrioQuery job version information from repository." },

	{
	m_ERROR_DELETING_COLLECTION_MEMBER,
	"The container belongs to one or more collections and can not be deleted. You need to remove it from all collections before deletetion."
	},

	{
	m_ERROR_DELETING_CONTAINER,
	"Error deleting the container." },
	{
	m_ERROR_DELETING_EXCEPTION,
	"Unable to delete exception information from repository."
	},

	{
	m_ERROR_DELETING_GENERIC,
	"Error deleting {0} from database" },

	{
	m_ERROR_DELETING_HTML_LAYOUT,
	"Error when deleting HTML Layout File from repository."
	},
    { m_ERROR_DELETING_INDEXABLE_MIMETYPE,
	"Error when removing IndexableMimeType from the repository: {0}"},
 	{
	m_ERROR_DELETING_IN_USE,
	"Unable to delete {0}, in use by {1}" },

    {m_ERROR_DELETING_JOB_ACTIONS,
	"Unable to delete job action information from repository."
	},


    {m_ERROR_DELETING_JOB_CYCLES,
	"Unable to delete job cycles information from repository."
	},

    {
	m_ERROR_DELETING_OCE,
	"Unable to delete OCE information from repository."
	},

    { m_ERROR_DELETING_OCE_FILE,
	"Unable to delete OCE file information."
	},

    {
	m_ERROR_DELETING_OCE_VERSION,
	"Unable to delete OCE version information from repository."
	},

	{ m_ERROR_DELETING_PROGRAM_KW,
	"Error deleting program. Unable to delete keywords."
	},

	{ m_ERROR_DELETING_PROGRAM_VERSION,
	"Error deleting program version from the repository."
	},

	{
	m_ERROR_DELETE_PUSHED_OBJECT,
	"Unable to delete pushed object from the repository."
	},

    {
	m_ERROR_DELETING_QRY_DB_CONN,
	"Unable to delete job database connectivity information from repository."
	},

	{
	m_ERROR_DELETING_SECTIONS,
	"Error deleting sections"
	},

	{
	m_ERROR_DELETING_ST_DB_CONN,
	"Unable to delete job database connectivity information for scheduled task."
	},
        { m_ERROR_DELETING_ZIP_FILE,
	"Error deleting zip file."
	},

        {m_ERROR_DEL_JOB_OUTPUT_EXISTS,
	"Could not delete the object, {0}, since the output generated by this object still exists."
	},
	{
	m_ERROR_DIRECTORY_NA,
	"The specified directory does not exist or is not writable."
},

	{ m_ERROR_DOMAIN_PROPS_NULL,
	"Unable to retrieve domain values. Either the domain name or identifier in missing."
	},

	{
	m_ERROR_ENUM_ENUMTYPE,
	"You must specify the EnumType for ENUM parameters"
	},

    {m_ERROR_EXECUTING_BATCH,
	"{0}:Error excuting the create operation for creating schedule log notiifcations"
    },
	{
	m_ERROR_ADDING_TO_ASNCCMD_QUEUE,
	"Error adding the command to the queue for asynchronous execution"
	},

	{
	m_ERROR_FETCH_PROGRAM,
	"Error retrieving Program from repository."
	},

	{
	m_ERROR_FETCH_PGM_SHELLS,
	"Error retrieving Program shells from repository."
	},

	{
	m_ERROR_FETCH_PUSHED_OBJECT,
	"Unable to fetch pushed object from repository."
	},

	{ m_ERROR_FS_CREATE_PROGSOURCE,
	"Error storing program source in underlying file system."
	},
	{ m_ERROR_FS_CREATE_PROGSOURCE_IO,
	"General I/O error occuring storing program source in underlying file system."
	},

    { m_ERROR_GENERIC_NEGATIVE,
	"{0} cannot be negative."
    },

	{
	m_ERROR_INSERTING_OCE_FILE,
	"Unable to store OCE file information."
	},

	{ m_ERROR_INSERT_PUSHED_OBJECT,
	"Unable to store pushed object in the repository."
	},

	{
	m_ERROR_INSTANTIATING_STORAGE,
	"Could not create an instance of the storage class"
	},

	{
     	m_ERROR_INVALID_ADAPTIVE_STATE,
	"Invalid adaptive state."
	},
        { m_ERROR_INVALID_CLASSFILE,
	"Unable to locate classfile: {0}"
	},

	{
	m_ERROR_INVALID_DELETE,
	"Deleting a {0} is an invalid operation."
	},

	{
	m_ERROR_INVALID_ELEMENT,
	"All elements of the Vector passed to this constructor MUST be subclasses of Transferable."
	},



    { m_ERROR_INVALID_TYPE,
	"Invalid type."
	},

	{ m_ERROR_INVALID_PARAM_NAME,
	"Invalid Parameter Name"
	},

	{
	m_ERROR_IN_DEFAULT_PRIORITY,
	"Priority ({0}) is out of range. Value must be between {1} and {2}."
	},

	{
	m_ERROR_IN_DOMAIN_PROP,
	"Unable to store the {0} Domain Property."
	},

	{
	m_ERROR_IN_PRIORITY_BOUND,
	"Error entering priority value."
	},

	{
	m_ERROR_IN_PROGRAM_READ,
	"{0}.{1}: Error reading from program file."
	},

	{
	m_ERROR_IN_SQL,
	"{0}.{1}: Error in SQL: {2}. {3}"
	},



	{
	m_ERROR_JOB_CLASS,
	"Error locating class file to execute generic the job."
	},


	{
	m_ERROR_LIST_PUSHED_OBJECTS,
	"Unable to list pushed objects from repository."
	},

	{
	m_ERROR_LOADING_META_TYPE,
	"Failed to load the metatype. ID or name is not valid."
	},

	{
	m_ERROR_OCE_FILE_NOT_FOUND,
	"Can't find OCE file with the given identifier."
	},

	{ m_ERROR_OPENING_GENERIC,
	"Error opening {0}"
	},


	{
	m_ERROR_PHYSRES_STORE,
	"Unable to store the PhysicalResource into repository."
	},

	{
	m_ERROR_PROGRAM_BUILD,
	"Couldn't build Program: {0}"
	},

	{
	m_ERROR_PROGRAM_SOURCE_FILES,
	"Program source file required when creating a new version."
	},

	{
	m_ERROR_PROGRAM_FILE,
	"Program file must be specified."
	},

	{
	m_ERROR_PGV_NULL,
	"programVersion cannot be null" },


	{
    m_ERROR_READ_DYNAMIC_PARAMETERS,
		"Cannot read dynamic parameter file for SQR program."
},

	{
	m_ERROR_RETRIEVING_CC, "Error retrieving the custom calendar"},
	{
	m_ERROR_RETRIEVING_COLLECTION_MEMBER,
	"Error retrieving member of collection." },

	  {m_ERROR_RETRIEVING_CUSTOM_VALUES,
		"Unable to retrieve {0} values from repository."
	},

{m_ERROR_RETRIEVING_CY,
	"Error retrieving CalendarYear objects"
},

    {
	m_ERROR_RETRIEVING_EXCEPTION,
	"Unable to retrieve exception information from repository."
    },

	{ m_ERROR_RETRIEVING_GENERIC,
	"Error retrieving {0} from database."
	},

    {
	m_ERROR_RETRIEVING_HTML_LAYOUT,
	"Unable to retrieve HTML Layout File from repository."
	},
	{
	m_ERROR_RETRIEVING_INDEXABLE_MIMETYPE,
	"Error when retrieving IndexableMimeType from the repository."
	},

    {m_ERROR_RETRIEVING_JOB_ACTIONS,
	"Unable to retrieve job action information from repository."
	},

    {m_ERROR_RETRIEVING_JOB_CYCLES,
	"Unable to retrieve job cycles information from repository."
	},
    {
	m_ERROR_RETRIEVING_OCE,
	"Unable to retrieve OCE information from repository."
	},

	{
    m_ERROR_RETRIEVING_OCE_FILE,
	"Unable to retrieve OCE file information."
	},

    {
	m_ERROR_RETRIEVING_QRY_DB_CONN,
	"Unable to retrieve job database connectivity information from repository."
    },

	{
	m_ERROR_RETRIEVING_SECTION,
	"Error retrieving sections"
	},

	{
	m_ERROR_RETRIEVING_ST_DB_CONN,
	"Unable to retrieve job database connectivity information for scheduled task."
	},

	{
	m_ERROR_SQR_MARK_COMPILE,
	"Error marking SQR jobs that need to be recompiled."
	},

	{
	m_ERROR_STORING_BQDOC_VERSION,
	"Unable to store BrioQuery document version information into repository."
	},


	{m_ERROR_STORING_BQJOB_OUTPUT,
	"Error storing Brio Query Job Output."
	},
	{
	m_ERROR_STORING_BQJOB_VERSION,
	"Unable to store BrioQuery job version information into repository." },

	{
	m_ERROR_STORING_EXCEPTION,
	"Unable to store exception information into repository."
	},

	{ m_ERROR_STORING_GENERIC,
	"Error storing {0} into database"
	},

	{
	m_ERROR_STORING_HTML_LAYOUT,
	"Error when storing HTML Layout File in repository."
	},

	{
	m_ERROR_STORING_INDEXABLE_MIMETYPE,
	"Error when storing IndexableMimeType into the repository."
	},

	{m_ERROR_STORING_JOB_ACTIONS,
	"Unable to store job action information into repository."
	},

	{m_ERROR_STORING_JOB_CYCLES,
	"Unable to store job cycles information into repository."
	},

	{
    m_ERROR_STORING_OCE_VERSION,
	"Unable to store OCE version information into repository."
	},

	{
	m_ERROR_STORING_PROG_VERSION,
	"Error storing ProgramVersion into the Repository." },

	{
	m_ERROR_STORING_QRY_DB_CONN,
	"Unable to store job database connectivity information into repository."
	},

	{m_ERROR_STORING_SCHEDLOG_NOTIF_IN_DB,
	"{0}:SQL Exception occured when storing schedule log notifications"
	},

	{
	m_ERROR_STORING_SECTIONS,
	"Error storing sections"
	},

    {
	m_ERROR_STORING_ST_DB_CONN,
	"Unable to store job database connectivity information for scheduled task."
    },

		{
		m_ERROR_STORING_VERSION, "Error storing the Version into the Repository."
		},

		{ m_ERROR_UPDATE_CC, "Error updating a custom calendar"
		},

	{
	m_ERROR_UPDATE_PUSHED_OBJECT,
	"Unable to update pushed object in the repository."
	},

	{
	m_ERROR_UPDATING_BQDOC_VERSION,
	"Unable to update BrioQuery document version information into repository."
	},


	{
	m_ERROR_UPDATING_BQJOB_OUTPUT,
	"Error updating Brio Query Job Output."
	},


	{
	m_ERROR_UPDATING_BQJOB_VERSION,
	"Unable to update BrioQuery job version information into repository."
	},

	{
	m_ERROR_UPDATING_CONTAINER,
	"Error updating the container." },

	{ m_ERROR_UPDATING_GENERIC,
		"Error updating the {0} in the repository"
	},
	{ m_ERROR_UPDATING_INDEXABLE_MIMETYPE,
		"Error when updating IndexableMimeType in the repository"
	},

	{
	m_ERROR_UPDATING_OCE,
	"Unable to update OCE information in repository."
	},

        { m_ERROR_UPDATING_OCE_FILE,
		"Unable to update OCE file information."
	},

	{
	m_ERROR_UPDATING_OCE_VERSION,
	"Unable to update OCE version information into repository."
	},

	{ m_ERROR_UPDATING_PROGRAM,
	"Error updating Program in Repository."
	},

	{
	m_ERROR_UPDATING_SQT,
	"Error when replacing SQT file in the Repository."
	},

	{ m_ERROR_VERSION_NUMBER,
	"Version number must be 1 or greater."
	},

	{ m_ERROR_VALUE_TYPEMATCH,
	"Value does not match type."
	},


	{
	m_ERROR_WFE_POLL_PERIOD,
	"Polling period must be 0 or greater."
	},



	{
	m_EVENT_DELETE_FAILURE,
	"Event delete failed for unknown reasons." },

	{
	m_EVENT_FETCH_FAILURE,
	"Event query failed for unknown reasons." },

	{
	m_EVENT_SAVE_FAILURE,
	"Unable to save the Event data to the database." },

	{ m_EVENT_UPDATE_FAILURE,
	"{0}.{1}: Update Failed"
	},

	{
	m_EXECUTABLE_BADEXECNAME,
	"Unable to store/update Executable object: executable name must contain at least 1 character."},

	{
	m_EXECUTABLE_DEFINED,
	"An executable for the {0} product on host {1} already exists."},

	{
	m_EXECUTABLE_DELETE_FAILED,
	"Unable to delete Executable in database." },

	{
	m_EXECUTABLE_EXECFLAGSTOOLONG,
	"Unable to store/update Executable object: executable flags must not exceed 250 characters."},

	{
	m_EXECUTABLE_EXECNAMETOOLONG,
	"Unable to store/update Executable object: executable name must not exceed 250 characters."},

	{
	m_EXECUTABLE_INSERT_FAILED,
	"Unable to insert Executable in database."},

	{
	m_EXECUTABLE_NOEXECNAME,
	"Unable to store/update Executable object: No executable name specified."
	},

	{
	m_EXECUTABLE_NOHOST,
	"Unable to store/update Executable object: No host specified."
	},

	{
	m_EXECUTABLE_NOPRODUCT,
	"Unable to store/update Executable object: No product specified."
	},

	{
	m_EXECUTABLE_UPDATE_FAILED,
	"Unable to update Executable in database."
	},


	{
	m_EXECUTE_METHOD,
	"Error in class.execute(): " },

	{
	m_EXTENSION_EXISTS,
	"MetaType extension already exists: {0}"
	},

	{ m_FAILED_CONTAINER_URL,
	"Unable to generate the container's URL."
	},
	{ m_FAILED_FOLDER_URL,
	"Unable to generate the folder's URL."
	},


	{
	m_FAILED_FS_CREATE,
	"Failed to create {0} in file system."
	},

	{
	m_FAILED_FS_CREATE_OVERFLOW,
	"Failed to create the overflow directory."
	},

	{
	m_FAILED_FS_CREATE_UNIQUE,
	"Failed to create the container. Could not generate a unique name for the file/directory on the file system."
	},
	{
	m_FILE_NOT_FOUND,
	"{0}.{1}: File {2} not found."
	},
	{
	m_FILE_NOT_FOUND_T0_ZIP,
	"Data file not found when creating zip"
	},

	{
	m_FILE_NOT_READABLE,
	"{0}.{1}: The file \"{2}\" is not readable."
	},

	{
	m_FILE_NOT_WRITABLE,
	"{0}.{1}: The file \"{2}\" is not writable."
	},


	{
	m_FILE_OBJECT_NULL,
	"Internal Error: For GetNamedDataCommand, File object was null."
	},

	{
	m_FILE_READ_FAILED,
	"{0}.{1}: Error while reading \"{3}\". {2}"
	},
	{
	m_FILE_RENAME_ERROR,
	"Unable to rename file"
	},
	{
    m_FILE_WRITE_FAILED,
	"{0}.{1}: Error while writing \"{3}\". {2}"},
{
	m_FOLDER_NOT_EMPTY,
	"Category can not be deleted. It is not empty."},
	{
	m_FOLDER_RA_ERROR,
	"Changing to a folder requires read access"
},
	{
	m_FTP_DELIVERY_FAILED,
	"FTP delivery of job output failed"
	},
	{
	m_GENERAL_ERROR,
	"General Error: {0} : {1}"},
	{
	m_GENERAL_RESPONSE,
	"Null response class"},

	{
	m_GENERATED_BY_IS_NULL,
	"The job that generated this output collection cannot be null."
	},

	{ m_GENERIC_DELETE_ERROR,
	"Unable to delete the {0} object."
	},
	{ m_GENERIC_DELETE_NULL_OBJ,
	"Failed to delete the specified {0} container due to container being null."
	},

    { m_GENERIC_MODIFY_NOPERM,
		"Failed to modify the {0}. User does not have write permission"},

	{ m_GENERIC_NOT_FOUND,
		"Unable to store/update {0} object, {1} not found."
    },
	{ m_GENERIC_NULL,
		"Unable to store/update {0} object , The {1} cannot be null."
	},

{	m_GENERIC_NULL_VALUE,
	"{0} cannot be null."
    },
	{ m_GENERIC_STORE_ERROR,
		"Unable to store {0} object in database."
    },
	{ m_GENERIC_TOO_LONG,
		"Unable to store/update {0} object, The {1} is too long. It cannot exceed {2} characters."
    },

	{
	m_GROUP_EXISTS,
	"Group {0} already exists." },

	{
	m_GROUP_MEMBERS,
	"Cannot delete group {0}, it contains members {1}."},

	{m_GROUP_MODIFIED,
		"Access denied. Attempt to modify group." },

	{
	m_HOST_EXISTS,
	"Host object already exists." },

	{
	m_HOST_STORE,
	"Unable to store host object in database." },

	{
    m_HTML_LAYOUT_NULL,
	"HTML layout file can not be null" },

	{
	m_HTML_LAYOUT_NULL2,
	"HTML layout file must be defined before related files can be added"
	},

	{
    m_HTML_LAYOUT_REQ,
	"HTML layout file must have an HTML layout metatype"
	},

	{
	m_ILLEGAL_ACCESS,
	"Illegal access on new instance." },

	{
	m_INVALID_CONSTRUCTOR,
	"No default constructor for class: {0}" },

	{
	m_IMPROPER_DELETE_PARAMETERS,
	"Invalid Deletion Prameters, Check Deletion Prameters."
	},
    { m_INACTIVE_METATYPE,
	"MetaType is inactive"
	},
	{
	m_INDEX_OUT_OF_BOUNDS,
	"{0}.{1} Out of bounds index {2}. Range(0, {3})"
    },
	{
	m_INI_FILE_CLOSE_ERROR,
	"Error closing the ini file"
},
	{
    m_INI_FILE_READ_ERROR,
	"Error reading ini file"
},
	{
	m_INTERNAL_ERROR,
	"Internal Error."
},
	{
	m_INTERNAL_ERROR_GENERIC,
	"Internal Error: {0}.{1}"
	},
	{
	m_INTERNAL_PARAM_READ_ERR,
	"Error retrieving parameter from repository."},
	{
    m_INVALID_ACTION,
	"setJobActions is not valid for BrioQueryDocument"
	},
	{
	m_INVALID_ADDRESS,
	"An email address sent to the MTS Server could not be resolved."
},

{
m_INVALID_ASYNC_HANDLE,
	"Invalid async handle specified."
	},


   { m_INVALID_BQ_DOCUMENT_OP_CC_NOT_ALLOWED,
"Invalid operation. Custom Calendar attribute is not valid for BQ Document"
    },


{
	m_INVALID_CC,
	"Specified invalid custom calendar"
	},


	{
	m_INVALID_CC_ADD_YEAR,
	"Cannot add year. The new year should either be immediately before the first year or immediately after the last calendar year"
},

	{
	m_INVALID_CC_DELETE, "Cannot delete the specified custom calendar due to invalid data"},
	{
	m_INVALID_CC_DELETE_LAST_YEAR, "Can not remove the last remaining CalendarYear"
},
	{
	m_INVALID_CC_DELETE_RTE_EXIST, "Cannot delete the calendar, recurring time events exist that use this calendar"
},
	{
	m_INVALID_CC_DELETE_YEAR, "Could not delete the specified year"
    },
	{
	m_INVALID_CC_INDEX, "Index out of range"
},
	{
	m_INVALID_CC_NON_WORKING_DAYS, "Invalid non working days. Either wrong number of non working days specified or at least one of the day specified is invalid"
},
	{
	m_INVALID_CC_NULL, "A null value passed for custom calendar"
},
	{
	m_INVALID_CC_NULL_PARAM, "Parameter cannot be null"
    },
	{
	m_INVALID_CC_OP_NOT_ALLOWED, "Operation not allowed for this calendar type "
},
{
	m_INVALID_CC_TYPE, "Unknown calendar type"
},
{
	m_INVALID_CC_WEEK_MODE, "Not a valid week mode"
},
	{
	m_INVALID_CC_WEEK_STRT_DAY, "not a valid week start day "
},
	{
	m_INVALID_CC_YEARS_OVERLAP, "Cannot perform operation, period and quarter dates of the modified or new year overlap with other years or they are not continuous"
    },
	{
	m_INVALID_CONT_NAME,
	"Invalid name."
    },
	{
	m_INVALID_CY, "Specified invalid calendar year"
},
	{
	m_INVALID_CY_END_DATE, "period and quarter end dates dont match"
},
	{
    	m_INVALID_CY_FIRST_STRT_DATE, "Period 1 and quarter 1 start dates should match"
},
	{
	m_INVALID_CY_MONS_OVERLAP, "period dates were corrupted due to overlap or due to discontinuity"
},
	{
	m_INVALID_CY_MON_INDEX, "Invalid period index"
},
	{
	m_INVALID_CY_NO_DATE, "No date specified"
},
{
	m_INVALID_CY_QTRS_OVERLAP, "quarter dates were corrupted due to overlap or due to discontinuity"
},
{
	m_INVALID_CY_QTR_INDEX, "Invalid quarter index"
},
{
	m_INVALID_CY_STRT_AND_END, "Number of start and end dates do not match"
	},
	{
	m_INVALID_CY_STRT_DATE, "period and quarter start dates dont match"
},
	{
	m_INVALID_CY_TOTAL_MON_END, "There should be at least four month end dates for the calendar year"
},
	{
	m_INVALID_CY_TOTAL_MON_START, "There should be at least four month start dates for the calendar year"
},
	{
	m_INVALID_CY_TOTAL_QTR_END, "There should be four quarter end dates for the calendar year"
},
	{
    m_INVALID_CY_TOTAL_QTR_STRT, "There should be four quarter start dates for the calendar year"
    },
	{
	m_INVALID_CY_WKS_OVERLAP, "weeks dates were corrupted due to overlap"
},
	{
	m_INVALID_CY_WK_INDEX, "Invalid week date index"
	},
	{
	m_INVALID_DATATYPE,
	"The data type is invalid"
},
	{
	m_INVALID_DM,
	"Can not retrieve the DistributionMessage due to invalid data."
	},
	{
    m_INVALID_DM_DELETE,
	"Can not delete the specified DistributionMessage due to invalid data."
	},
	{
	m_INVALID_DM_UPDATE,
	"Can not update the specified DistributionMessage due to invalid data."
	},
   { m_INVALID_EVT_OP,
"Performed an invalid operator on the event object"},

	{
	m_INVALID_HOST,
	"Can not resolve Hostname to a valid IPAddress"
	},

	{
	m_INVALID_HOST_IP,
	"Error occured resolving hostname to an IP Address."
},

    { m_INVALID_INDEX_VALUE,
	"Invalid index value: {0}"
	},
{
	m_INVALID_LINK,
	"Failed. A link cannot reference another link."
},
	{
m_INVALID_LIST_ELEMENT_TYPE,
	"The list contained an object of invalid type. Items must be Identifier or ControlledContainer objects."
    },
	{
	m_INVALID_LOGIN,
	"Login incorrect."
},

	{ m_INVALID_MDD_SLICER_VALUE,
	"Invalid value for MDD Slicer. Value must be \"dimension.level.member\"."
	},

	{ m_INVALID_METATYPE,
	"Container must have a metatype of {0}"
},

	{ m_INVALID_NULL_PARAMETER,
	"Invalid null parameter" },

	{ m_INVALID_PARAMETER,
	"Invalid parameter."},

	  {
	m_INVALID_PASSWORD,
	"Invalid password specified."},

	{
	m_INVALID_PATH,
	"{0}.{1}: The path \"{2}\" is not valid. It must start with a / and include the category path followed by another / and the name of the object."
	},

	{
	m_INVALID_PHYSRES,
	"Can not retrieve the PhysicalResource due to invalid data."
	},
	{
    	m_INVALID_PHYSRES_DELETE,
	"Can not delete the specified PhysicalResource due to invalid data."
	},
	{
	m_INVALID_PHYSRES_UPDATE,
	"Can not update the specified PhysicalResource due to invalid data."
	},

	{
	m_INVALID_PUB_LOG,
	"Can not create the PublishLog entry."
},

	{
	m_INVALID_PUB_RATING,
	"{0}.{1}: Publisher rating is invalid."
},
	{m_INVALID_QUOTE,
	"Quotes are not allowed in {0}"
},
{
m_INVALID_RTE,
	"Can not retrieve the RecurringTimeEvent due to invalid data."
	},
	{
	m_INVALID_RTE_DELETE,
	"Can not delete the specified RecurringTimeEvent due to invalid data."
},

	{
	m_INVALID_RTE_UPDATE,
	"Can not update the specified RecurringTimeEvent due to invalid data."
    },

	{
	m_INVALID_SCHEDULETIME,
	"Missing or Incomplete atributes in ScheduleTime Object"},
	{
	m_INVALID_STIME_RETRIEVAL, "Error retrieving schedule time object"
	},
	{m_INVALID_STORAGE,
	"Storage class not found"
    },
	{
	m_INVALID_SUBS,
	"Can not retrieve the Subscription due to invalid data."
},
	{
	m_INVALID_SUBS_DELETE,
	"Can not delete the specified Subscription due to invalid data."
	},
	{
	m_INVALID_SUBS_UPDATE,
	"Can not update the specified Subscription due to invalid data."
    },
	{
	m_INVALID_SUBS_UPDATE,
	"Can not update the specified Subscription."
},
    { m_INVALID_VIEW_TYPE,
		"Specified an invalid view type"
},
	{
	m_INVALID_WFE,
	"Can not retrieve the WorkFlowEvent due to invalid data."
	},
	{
	m_INVALID_WFE_DELETE,
	"Can not delete the specified WorkFlowEvent due to invalid data."
	},
	{
	m_INVALID_WFE_UPDATE,
	"Can not update the specified WorkFlowEvent due to invalid data."
    },

	{
    m_JF_NODATASOURCE,
	"No data source exist for this job factory that will satisfy the program execution."
    },

	{
	m_JF_NOSQRENGINE,
	"For this job factory, no SQR Engine exists that can execute this program."
	},
	{
	m_JF_NOSQREXEC,
	"For this job factory, no SQR Executable exists that can compile/execute this program."
	},

	{
	m_JF_NOSUBSERVICE,
	"The subservice for this SQR program has not been specified."
	},

	{
	m_JF_NOTAUTH,
	"User has insufficient privilege to execute the SQR program."
	},
	{
	m_JF_NOTAUTH_SPF,
	"User has insufficient privilege to generate output for this SPF."
	},
	{
	m_JF_NO_VALID_DATA_SOURCE,
	"Connectivity to {0} is not defined in the Job Factory."
	},
	{
	m_JF_NO_VALID_ENGINE,
	"No Job Factories support {0} for {1}."
	},

    {
	m_JOB_KILLED,
	"Job cancelled."
    },

	{
	m_JOB_SERIVCE_BUSY_RETRY,
	"Job Service is busy. Event Service will retry to run the scheduled job."
},
	{
    m_LDAP_CONNECT_ERROR,
	"Unable to connect to directory server"},

	{m_LDAP_LIST_GROUP_ERROR,
	"The driver does not support listing groups"},

	{m_LDAP_LIST_USER_ERROR,
	"The driver does not support listing users"},

	{m_LDAP_USER_DN_ERROR,
	"Unable to find the user's Distinguished Name"},
	{m_LIST_EMPTY,
	"List does not contain any elements"},
	{m_LOGIN_FAILED,
	"Login failed." },
	{m_LRG_GROUP_NAME,
	"Group name exceeds 60 character limit."
},
	{m_LRG_HOST_DOMAIN,
	"The host domain is too long. It cannot exceed 250 characters."},

{m_LRG_HOST_NAME,
	"The host name is too long. It cannot exceed 250 characters."
},
	{m_LRG_USER_NAME,
	"User name exceeds 64 character limit."},

{m_MAX_CONNECTIONS_EXCEEDED,
    "Maximum number of connections ( {0} ) exceeded."
},
	{
    m_MESSAGING_PROBLEM,
	"An error occured while attempting to send email.",

},
    { m_METATYPE_CANNOT_BE_NULL,
	"Metatype cannot be null."
},

	{
    m_METATYPE_EXISTS,
	"{0}: MetaType already exists."
},

	{m_METATYPE_EXTENSION,
"An extension must be associated with at least one metatype"
	},
	{
	m_METATYPE_LOAD_FAILED,
	"{0}.{1}: Failed to load MetaType."
	},
        { m_METHOD_NOT_IMPLEMENTED,
	"Method not yet implemented"
    },
	{
	m_METHOD_NOTFOUND,
	"Method not found: {0}" },
	{ m_METHOD_OVERRIDE_IMPL,
		"This method must be implemented in a derived class."
    },
    { m_MISSING_ASYNCJOB_ID,
		"Supply ASYNC JOB Identifier and resubmit "
},
	{ m_MISSING_CONTAINER_UUID,
	"Missing Container UUID (JOB Defination) to search for"
	},
{
m_MISSING_EXECUTION_ENVIRONMENT,
    "Missing ExecutionEnvrionment object in ScheduledTask."},
	{
	m_MISSING_QUERY_PARAMETERS, "Missing Query Parameters, Nothing to Query for."
	},
	{m_MISSING_RUN_DATE,
	"{0}.{1}: Must Supply A Run Date."
},
	{
m_MISSING_SCHEDTASK_ID,
    "Supply SCHEDULED TASK Identifier and resubmit "
    },

	{
	m_MOVE_ERROR,
	"Failed to move category {0}. A category with this name already exists in the same parent category.)"
},
	{
    m_MOVE_ERROR2,
	"Can not move {0}. The destination category is the same as the container you are moving.)"
},

    { m_MOVE_ERROR3,"Can not move {0}. Current user does not have write permission to the {1} folder."
    },

    {
    	m_MOVE_ERROR4, "Can not move {0}. The destination category is a subcategory of the category to be moved."
    },

	{
	m_MULTITYPE_SERVER_MISSING, "MultiType server not found in domain."},
	{m_NAME_CANNOT_BE_NULL,
	"Name cannot be null."
},

	{
	m_NEG_PORT,
	"Unable to store/update {0} object, The port number must be greater than 0."},
	{
	m_NO_CLIENTFILENAME,
	"{0}.{1}: Client file name must be specified when creating a Program passing a byte array."
},
   { m_NO_CONT_DELETE_PERM,
		"The current user does not have delete permission to {0}" },
        { m_NO_DBCONNECTION, "No database connection exists."},

	{m_NO_SACONNECTION, "No connection to service agent."},
	{
	m_NO_CONNECTION,
	"No connections. Must create a new connection."
    },

	{
	m_NO_CONTAINER_NAME,
	"{0}.{1}: Container name must be specified."
},

	{ m_NO_CONT_WRITE_PERM,
	"The current user does not have write permission to {0}" },
   {m_NO_DYNAMIC_PARAMETERS,
"No dynamic parameters specified."},

	{ m_NO_FILES_T0_ZIP,
	"There are no files to zip"
    },

{ 	m_NO_ITEMUUID,
	"No ITEM UUID (SchedTASK_UUID or SUBS_UUID."
},
	{
	m_NO_MAIL_SERVER,
	"MTS Server could not obtain the name of the Mail Server. The MAIL SERVER domain property must be set."
	},
	{
	m_NO_METATYPE,
	"{0}.{1}: MetaType must be specified."
  },
	{
	m_NO_MINICONTAINER_UPDATE,
	"{0}.{1}: A MiniContainer can not be used to update a container. You must have a complete object to update a container."
	},
{
	m_NO_PRODUCT,
	"{0}.{1}: Product must be specified."
},

    { m_NO_READ_ACCESS,
	"{0}.{1}: Read access to the requested object is not permitted."},
	{
	m_NO_READ_ACCESS_TO_CONTAINER,
	"{0}.{1}: Read access to \"{2}\" is not permitted."},
	{
	m_NO_READ_ACCESS_TO_FOLDER,
	"{0}.{1}: Read access to \"{2}\" is not permitted."
	},

	{
	m_NO_SECTION_FOR_MDD_LIMIT, "No section specified for MDD variable limit parameter."
},
	{
	m_NO_SECTION_FOR_MDD_SLICER,
	  "No section specified for MDD slicer parameter."},

	{ m_NO_SECTION_FOR_STORED_PROCEDURE,
	"No section specified for stored procedure parameter."
	},

	{
	m_NO_SECTION_FOR_VARIABLE_LIMIT,
	"No section specified for variable limit parameter."
	},
	{
	m_NO_SPFFILE_READ_ACCESS,
	"Read access to the SPF File object is not permitted. To access this object you must have read access to the SPFFIleCollection and the underlying SPF file."
	},

	{
	m_NO_SPF_COLLS_SPECIFIED,
	"No SPFFile collections have been specified. At least one SPFFileCollection must be specified."
    },

	{ m_NO_SPF_SPECIFIED,
	"{0}.{1}: SPF data container or file must be specified"
	},
        { m_NO_SUCH_OBJECT,
	"{0}.{1}: The requested object id \"{2}\" does not exists."
	},

	{ m_NO_SUCH_PATH,
	"{0}.{1}: Failed to retrieve the folder ID from database. The full path \"{2}\" does not exist"
	},

	{ m_NO_SUCH_VERSION,
	"{0}.{1}: The requested version number ({2}) does not exist for this container."
	},

	{
	m_NO_WRITE_PERM,
	"The current user does not have write permissions in folder {0}"
	},

	{
	m_NULL_CLIENT_FILENAME,
	"The client filename cannot be null or empty"
	},


	{m_NULL_EXEC_STRING, "null exec string"},
	{
	m_NULL_FOLDER_ID,
	"{0}.{1}: Database lookup returned null folder ID for path \"{2}\"."
	},

	{

m_NULL_HOST_DOMAIN,
	"The host domain cannot be null."
},
	{
    m_NULL_HOST_NAME,
	"The host name cannot be null."
},
	{m_NULL_HOST_PLATFORM,
	"The host platform type cannot be null."
},
	{
m_NULL_MDD_SLICER_VALUE,
    "Missing (null) value for MDD Slicer."},
	{
	m_NULL_PARAMETER,
	"{0} parameter cannot be null"
},
	{
	m_NULL_VALUE,
	"Null value passed to constructor. Null value is invalid."
	},
	{
	m_OBJECT_EXISTS,
	"{0} object already exists in database"
    },
	{
    m_OUTPUT_FILE_CLOSE_ERROR,
	"Error closing the output file"
},
	{
	m_OUTPUT_FILE_OPEN_ERROR,
	"Error opening the output file"},

{	m_OUTPUT_OPTIONS_CANNOT_BE_NULL,
	"Output Options cannot be null."
},

	{m_OWNER_MODIFIED,
	"Access denied. Attempt to modify ownership."},

	{ m_PARAM_DELETE_ERROR,
	"Error removing parameters from repository."},

	{
    m_PARAM_FETCH_ERROR,
	"Unable to retrieve parameter values from repository."},
	{
	m_PARAM_MULTIPLE_ERROR,
	"Multiple values not allowed."
    },
	{
	m_PARAM_DYNTBL_COL_LENGTH,
	"Dynamic Parameter column name cannot exceed 64 characters."
	},
	{
	m_PARAM_DYNTBL_NAME_LENGTH,
	"Dynamic Parameter table name cannot exceed 64 characters."
},
	{
m_PARAM_NAME_ERROR,
    "Parameter name cannot be null."},
	{
	m_PARAM_NAME_LENGTH,
	"Parameter name cannot exceed 64 characters."
	},
	{ m_PARAM_STORE_ERROR,
	"Unable to store parameter into repository."},
        { m_PARAM_VALUE_LENGTH,
	"Parameter value cannot exceed 250 characters."
    },
	{
    m_PARENT_FS_ROOT_CORRUPT,
	"Parent Folder's File system directory does not exist. File system maybe corrupted."
    },
	{
	m_PERM_DENIED,
	"Access denied"
    },

	{m_PHYSRES_NAME_EXISTS,
	"The PhysicalResource name already exists."
},
	{m_QUOTES_IN_EXTENSION, "Quotes are not allowed in extension."
    },
	{
	m_REPOSITORY_NULL_FILE,
	"Internal Error: Attempt to access nonexistent file in the repository: {0}"
	},

	{
	m_REQ_FILE_CONSTRAINT,
	"Can not delete {0} since it is required by {1}."},

	{
	m_RMADMIN_NOT_FOUND, "Configuration Administrator not found."
},

	{m_ROOT_FOLDER_INVALID,
	"{0}.{1}: The root folder is not valid. This is an internal error. Contact customer support"
    },
	{
	m_RTE_NO_NEXT_RUNTIME,
	"Recurring time event has no next runtime"},

	{
	m_SS_GRACEFUL,
	"Graceful shutdown not supported."},

	{
	m_ST_ERROR_UUID,
	"Missing ScheduledTask UUID."},


	{ m_SA_CONFIG_ERROR_NAME,
	"Invalid number of Service Agents named "},

	{ m_SA_CONFIG_ERROR_TYPE,
	"Agent Configuration: Invalid service agent type. "},

	{ m_SA_CREATE_ERROR,
	"Creating a {0} agent in an invalid operation." },

	{ m_SA_CREATE_TYPE,
	"Invalid Service Agent type specified: {0}" },

	{
m_SB_NO_SVR_AVAILABLE,
    "No Brio.Portal servers available to service this request. Re-start {0} if it is down."},


    { m_SA_LIST_TYPE_ERROR,
		"Service Agent Instance: Invalid service agent instance type."
    },

	{ m_TESTEMAILSEND_PROBLEM,
		"Incorrect information for sending test email has been entered."
    },

	{
	m_SB_NO_SVR_DEFINED,
	"No Brio.Portal servers provide the {0} service." },

	{
m_SESSION_KEY_LENGTH_ERROR,
    "clientSessionKey and serverSerssionKey, must be 8 characters in length" },


	{ m_SPFFILE_DELETE_ERROR,
	"{0}.{1}: Failed to delete the SPF file collection \"{2}\". If this is part of an SQR program output, deleting the SQR program Output will remove this SPF file collection."
    },

	{ m_SPF_OUT_COLL_PART_OF_SQR_PROG_OUT,
	"This collection can't be deleted because it is part of a SQR job output. Delete the SQR job output to remove this output."},
	{
	m_SPF_FILEOUTPUT_CORRUPT_HTML_SEC,
	"The HTML output is zipped but there isn't a SPF Security File.  Unable to store job output."},


	{
	m_SPF_OUTPUT_OPTIONS_FETCH_ERROR,
	"Error retrieving SPF output options from repository."
	},

	{
	m_SPF_OUTPUT_OPTIONS_UPDATE_ERROR,
	"Error inserting SPF output options into repository."
},

	{ m_SPF_OUTPUT_OPTIONS_DELETE_ERROR,	"Error deleting SPF output options from repository."
},

	{ m_SPF_REQ,
	"{0}.{1}: This command requires an SPF data container."
},
	{
	m_SQL_PROPERTIES_NOT_FOUND,
	"Unable to locate SQL Properties file."
},

    {m_SQL_STMNT_NOT_FOUND,
	"Unable to find specified SQL statement in SQL properties file."
    },

	{
	m_SQRPROGRAM_DELETE_ERROR,
	"Failed to delete the SQR Program \"{0}\". You must first delete the SQR Program Output that has been generated from it."
},
	{ m_SQR_EXEC_NOPRODUCT, "Unable to store/update SQR Executable object: No SQR Product specified." },

	{ m_SQR_EXEC_NOHOST, "Unable to store/update SQR Executable object: No Host specified." },

	{ m_SQR_EXEC_NOOSUSER, "Unable to store/update SQR Executable object: No OS username specified." },

	{ m_SQR_EXEC_OSUSER_MAXLEN, "Unable to store/update SQR Executable object: OS username must not exceed 64 characters." },

	{ m_SQR_EXEC_OS_NOGROUP, "Unable to store/update SQR Executable object: No OS group name specified." },

	{ m_SQR_EXEC_OS_GROUP_MAXLEN, "Unable to store/update SQR Executable object: OS group must not exceed 64 characters." },

	{ m_SQR_EXEC_OS_DIR_MAXLEN, "Unable to store/update SQR Executable object: SQR directory must not exceed 250 characters." },

	{ m_SQR_EXEC_OS_PATH_MAXLEN, "Unable to store/update SQR Executable object: SQR path must not exceed 250 characters." },

	{ m_SQR_ENGINE_CLASS_NOT_FOUND,
	"SQR Engine, sqr version class not found"
	},

	{ m_SQR_ENGINE_INSTANTIATE_ERROR,
	"SQR Engine, could not instantiate object"
	},

{m_SQR_JF_MAX_JOBLIMIT,
	"The maximum number of jobs ( {0} } has been exceeded."
	},
	{
	m_SQR_OUTPUTSTREAMS_RANGE_ERR,
	"Error: Out of range in SQROutputStreams.getSPFStreamSet()"
	},

    { m_SQRPROGRAM_BUILD_ERROR,
	"Couldn't build SQRProgram: {0}"},
	 {m_SQRPROGRAM_DATABASE_CHECKCONN,
	"Error checking connectivity to SQRProgramOutput." },

    {
	m_SQT_PARAMETER_NULL_ERROR,
	"No Parameters can be in null in SQTURLUpdate." },
     {   m_SQRPROGRAM_DATABASE_CHECKERR,
		"Error checking the database." },

	{ m_STATIC_PARM_READ_ERROR,
	"Unable to retrieve static parameter from repository."},

	{
m_STCREATE_FAILURE,
	"Unable to create the Scheduled Task in the database."},

	{
	m_STDELETE_FAILURE,
	"Unable to delete the specified Scheduled Task."},
	{
	m_STFETCH_FAILURE,
	"Scheduled Task query failed for unknown reasons."},

	{
	m_ST_INVALID_DAY_TYPE,
	"Specified an invalid day type. This day type is currently not allowed for scheduling in this mode"},

	{ m_ST_INVALID_PERIODS,
	"Periods should be null for this schedule mode."
	},

	{ m_ST_INVALID_REPEAT_INTERVAL,
	"Specified an invalid repeat interval."
	},

	{
	m_ST_INVALID_REPEAT_TYPE,
	"Specified an invalid repeat type"
},
	{
m_ST_INVALID_SCHEDULE_TYPE,
"Specified an invalid schedule type"
    },

	{m_ST_NOTFOUND,
	"Scheduled Task not found."},

        { m_ST_OP_NOT_ALLOWED,
"Operation not allowed. Need to use sub class of ScheduleTime for these calculations"
},

	{m_ST_YEARS_NOT_IMPLEMENTED,
"Years not implemented. Please refer to documentation."},
{
	m_TTHREAD_INVALID_CLASS,
	"Invalid class: {0} Expecting: {1}"
},
	{ m_TRCP_DISCONNECT,
	"TRCP disconnect local={0} remote={1}."},
	{
	m_TRCP_INVALID_SESSION,
	"Invalid session key." },
	{
m_TRCP_SA_SHUTDOWN,
"Service agent in shutdown mode."},
	{
m_TRCP_SA_TYPE_MISMATCH,
"Must be transformer service agent." },
	{ m_TRCP_SA_METHOD_ERROR,
 	"Unable to execute method." },
	{
	m_TRCP_HEADER_ERROR,
	"Expecting a transferable, but received {0} : {1}, expected: {2}, < {3} >, {4}"},
	{
	m_TRCP_SCALAR_MISMATCH,
	"TRCP: Expected {0} but received {1}."},
	{
    m_TRCP_THREAD_MISMATCH,
	"TRCP: calling thread is of invalid type."},

	{ m_TRCP_TRAILER_ERROR,
	"Expecting a transferable end, but received {0} : {1}, expected: {2}, < {3} >, {4} {5}"},

	{ m_TRCP_TYPE_MISMATCH,
	"Expecting a transferable, but received {0}"},

	{ m_TRCP_RECEIVE_TERM_ERROR,
	"TRCP.receiveStream() expecting the last buffer to be followed by a single-byte terminator."},

	{ m_TRCP_UNKNOWN_CLASS,
	"Unknown output class: {0}"},

	{ m_TRCP_VERSION_MISMATCH,
	"TRCP version mismatch: Current version: {0} Client version: {1}"},
          {m_TRCP_RECEIVE_BYTES_ERROR,
"TRCP.receiveBytes(): buffer overflow error"},

	{ m_TASK_DELETE_FAILURE,
	"Unable to delete the specified Task."},
	{
	m_TASK_DML_FAILURE,
	"Attempt to save Task to the database failed for unknown reasons."},

	{
	m_TASK_NAME_NULL,
	"Task name cannot be null"
	},

	{
m_TASK_QUERY_FAILURE,
	"Task query failed for unknown reasons."},

	{ m_THREAD_NOT_FOUND,
"Thread not found"
},

{ m_THROWABLE_PARAM_ERROR,
"Bad Param to command: {0}"
},				  
 	{
	m_UNEXPECTED_EXCEPTION,
	"Unexpected Exception: {0}" },
	{
	m_UNEXPECTED_EOS,
	"Unexpected end-of-stream. {0} bytes read, {1} bytes expected."},
	{
	m_UNEXPECTED_OBJECT_TYPE,
	"{0}.{1}: An unexpected object of type \"{2}\" was encountered while sorting."

},
	{ m_UNKNOWN_CONTAINER, "Error, unknown container"},

{
	m_UNKNOWN_EXCEPTION_TYPE,
	"Unknown exception information type."},

    { m_UNKNOWN_MSG,
		"Brio Performance Platform error: {0}."},

	{ m_UNKNOWN_EXCEPTION,
	"Unknown exception"},

	{ m_UNEXPECTED_ENDOFDATA,
	"Unexpected end of data."},

{ m_UNSUPP_SQR30,
	"SQR Version 3.x is no longer supported."},
{
	m_USERS_DEFAULT_CATEGORY,
	"Default category for {0}."
},
	{
	m_USER_EXISTS,
	"User {0} already exists." }, 

	{ 	    m_USER_NOT_AUTHORIZED,
	"User not authorized" },

	{ m_VC_CONSTRUCT_ERROR,
		"Error constructing a versioned collection." },
	{ m_VC_DELETE_ERROR,
		"Error deleting a versioned collection." },
	{ m_VC_DELETE_CV_ERROR,
		"Error deleting collectionversion object." },
	{ m_VC_RETRIEVE_VC_ERROR,
		"Error retrieving versioned collection from repository." },
	{ m_VC_STORE_ERROR,
		"Error storing or updating versioned collection object." },

		{
	m_VC_POPULATE_ERROR,
	"Couldn't build collection: {0}"
},

	{ m_VPC_CREATE_ERROR,
		"Unable to create the VersionedProgramCollection object. Error committing transaction."},

	{ m_VPC_DELETE_ERROR,
		"Error when deleting ProgramCollectionVersion object from the repository."},

	{ m_VPC_UPDATE_ERROR,
		"Unable to update the ProgramCollectionVersion object."},
	{ m_VSPF_ASSOC_ERROR,
		"Error associating SPF file collection with SQRProgramOutput."
	},
	{ m_VERSION_CANNOT_BE_NULL,
		"The Version cannot be null."
},

	{
	m_VERSION_QUERY_FAILURE,
	"Unable to read next version value from repository."
	},

  { m_WCE_RETRIEVE_ERROR,
	"Unable to retrieve the WHERE clause from repository."
},
  { m_ZIP_URL_RETRIEVE_ERROR,
	"Unable to retrieve the zipfile URL from the repository."
},
{ m_WRONG_NUM_ASK_PARAMS,
	"Incorrect number of ASK Parameters."
},
	{ m_WRONG_NUM_INPUT_PARAMS,
	"Incorrect number of Input Parameters."
},
	{m_DOMAIN_PROPS_FETCH_ERROR,"Unable to acquire Domain Properties"},

	{ m_SUBSCRIPTION_WEBSQRIBE_NOTDEF,
		"Websqribe Servlet not defined so no email notification can take place - aborting MatchEngine." },

	{ m_SUBSCRIPTION_BADLOGIC,
		"BAD LOGIC IN SuperListSubscriptionsCommand  m_list_type = {0}"},

{ m_ERROR_DISTRIB_DRIVER_SMTP_USER,
		"mail.smtp.user not specified. You must specify this property for the mail server login account"},

	{ m_ERROR_DISTRIB_DRIVER_SMTP_PWD,
		"mail.smtp.password not specified. You must specify this property for the mail server login account"},

        { m_ERROR_DISTRIB_DRIVER_SMTP_PWD_DECRYPT_ERROR,
		"Decryption error: mail.smtp.password = {0}" },
         {m_NULL_REQUEST_CONTEXT,
		"Logic Error - Null RequestContext"},
        
        {m_ERROR_ACQUIRE_SERVICE,
		"Logic Error: client.acquireService(com.prilenor.one.services.authorization.AuthorizationService.type) returned null. Make sure that the authorization service is running."},          
         {m_ERROR_RECIPIENT_KW, "recipient"},          
         {m_ERROR_TARGET_KW, "target"}, 		 
	{m_ERROR_AUTH_JNDI_ARRAY_ERROR,
		"getAttribute should be invoked with an attrIds array of length 1"},

	{m_ERROR_AUTH_JNDI_MULTI_ERROR,
		 "getAttribute has multiple values for attributeId {0}"  },

	{m_ERROR_AUTH_JNDI_END_OF_RESULTS,
		 "Directory lookup reached the end of the search results."  },


  { m_VECTOR_BAD_ELEMENT,
  		"All elements of the Vector passed to this constructor MUST be subclasses of Transferable"
  },
  { m_DURATION_BOUNDS_ERROR,
  		"Duration must be > 0"
  },
  { m_DURATION_INVALID_UNITS,
  		"Invalid duration units"
  },

  { m_WAITFOR_FAILED,
  		"waitFor() failed"
  },

  { m_RUNSQR_ERR1,
  		"A problem occured processing the SQR Command flag, possibly a bad flag."
  },

  { m_RUNSQR_ERR2,
  		"A problem occured running the SQR program."
  },

	{ 	    m_RUNSQR_ERR3,
	"The forked process was interrupted!" 
    },

  { m_RUNSQR_ERR4,
  		"IO Error: {0}" 
  },

  { m_RUNSQRSPF_RTE,
  		"Runtime error: exit code = {0}" 
  },
  
  { m_ERROR_DELETING_UNNAMED_TASK,
  		"Error deleting the associated UnNamed Task"
  },
  
  { m_ERROR_DEL_STASK_PGM_NO_EXISTS,
  		"Scheduled Task removed - Program no longer exists" 
  },
  
  { m_ERROR_CONNECT_SB,
  		"Unable to connect to ServiceBroker." 
  },
  
  
  { m_DES_ERROR_1,
"The byte array is not of proper length, multiple of 8" 
},
  
  { m_DES_ERROR_2,
"Exactly 8 char is required for the key" 
},
  
  { m_DES_ERROR_3,
"The cipher text is invalid" 
},
  
  { m_DES_ERROR_4,
"ascii to hex failed" 
},  

  { m_DES_ERROR_5,
"hex to ascii failed" 
},

  { m_DES_ERROR_6,
"des_set_key attempted with incorrect parity" 
},  
  
  
  
  
  { m_DES_ERROR_7,
"des_set_key attempted with weak key" 
},		
  
  
   { m_DATABASECODE_NOTSUPPORTED,
"received a unsupported database type " 
},	
   { m_ERROR_GETTING_SSOINFO,
"Error fetching SSO Info, when running {0} job. Error encountered {1}" 
},   
   { m_ERROR_FIND_SELECTED_JOB,
"Cannot find the selected job {0} in the schedule queue."
},
   { m_ERROR_NULL_SCHED_JOB_QUEUE,
"The scheduled job is not in the schedule queue."
},
   { m_CANNOT_GET_SCHEDULED_QUEUE,
"Unable to get the schedule queue."
},
   { m_GENERIC_BADPARAMETER,
"Bad parameter: {0}"
},
   { m_ERROR_ADD_JOB_FACTORY,
"Unable to submit the scheduled job to the job factory."
},
   { m_JOB_SERVICE_NOT_FOUND,
"No job service was found."
},
   { m_ERROR_ADDING_JOB_QUEUE,
"Unable to add the scheduled job {0} to the job queue."
},
   { m_ERROR_CHANGING_STATE_SCHED_JOB_QUEUE,
"Unable to change the state of job {0} of schedule {1} in the job queue."
},
   { m_ERROR_CHANGE_POSITION_JOB_QUEUE,
"Unable to change the position of job {0} in the job queue."
},
   { m_ERROR_REMOVE_JOB_QUEUE,
"Unable to remove job {0} of schedule {1} from the job queue."
},
   { m_ERROR_REMOVE_VECTOR_JOB_QUEUE,
"Unable to remove the jobs from the job queue."
},
   { m_ERROR_RETRIEVE_JOB_QUEUE,
"Unable to retrieve the job queue."
},
   { m_ERROR_RETRIEVE_JOB_NOTIFICATIONS,
"Unable to retrieve the job notifications."
},
   { m_ERROR_DELETE_JOB_NOTIFICATION,
"Unable to delete the job notification."
},
   { m_CUSTOM_FORM_CONSTRAINT,
"{0} cannot be deleted because the custom form {1} uses it."
},
   { m_MAINTENANCE_MODE,
"The service is in maintenance mode."
},
  		
  


	};

	/**
	 * Returns the table array itself, not a copy. ListResourceBundle calls this when it first
	 * needs its lookup map and then keeps that map, so each bundle instance reads the array once,
	 * and ResourceBundle.getBundle caches instances by default.
	 */
	public Object[][] getContents()
	{
		// The same array object goes to every caller, so writing into it would change the shared
		// table; ListResourceBundle itself only reads it.
		return m_contents;
	}

}
