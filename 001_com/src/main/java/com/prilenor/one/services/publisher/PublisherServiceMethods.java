/*
 * Collects Uuid constants that name the operations of the publisher service, grouped under comment
 * headings: any publisher item, the server, published objects, files, SPF files and a
 * communications layer. Keyword, maximized, owner and group accessors follow these groups. Each
 * constant is an implicitly public static final field. It is built once by the Uuid string
 * constructor when the interface is first initialized, so every reader shares the same instance.
 * Most properties come as a GET_ and SET_ pair, and no two constants here share a string.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * The interface declares no methods, so it serves only as a namespace; a class that implements it
 * can use these names unqualified.
 */
public interface PublisherServiceMethods
{
    // PublisherAny:
    public static final Uuid GET_MODEL_FACTORY = new Uuid("0ad72237-0051-0d59-000000e4d26d099f");
    /**
     * These values are objects of the Uuid class, not compile-time constants. Java therefore will
     * not accept them as switch case labels, so matching one must go through whatever equality
     * Uuid defines.
     */
    public static final Uuid PUBLISH = new Uuid("0ad72237-0052-0d59-000000e4d26d099f");
    public static final Uuid UPDATE = new Uuid("c0a80002-0021-0d03-000000e5d620b672");
    /**
     * DELETE and the object group's DELETE_TREE are separate identifiers, so a request picks one
     * or the other by which Uuid it carries.
     */
    public static final Uuid DELETE = new Uuid("c0a80002-0022-0d03-000000e5d620b672");
    public static final Uuid GET_SERVICE_DESCRIPTOR = new Uuid("c0a80002-0023-0d03-000000e5d620b672");
    
    // PublisherServer:
    public static final Uuid GET_CATEGORY = new Uuid("0ad72237-0053-0d59-000000e4d26d099f");
    /**
     * The string for GET_CATEGORY_CHILDREN does not follow on from GET_CATEGORY's, so adjacent
     * constants here cannot be found by counting on from each other.
     */
    public static final Uuid GET_CATEGORY_CHILDREN = new Uuid("c0a80002-0026-0d03-000000e5d620b672");
    public static final Uuid SET_ACTIVE_CATEGORY = new Uuid("0ad72237-0054-0d59-000000e4d26d099f");
    public static final Uuid GET_OBJECT_BY_UUID = new Uuid("0ad72237-0055-0d59-000000e4d26d099f");
    public static final Uuid GET_MODEL_BY_UUID = new Uuid("0ad72237-0056-0d59-000000e4d26d099f");
    public static final Uuid GET_OBJECT_BY_PATH_TYPE = new Uuid("0ad72237-0057-0d59-000000e4d26d099f");
    public static final Uuid GET_PORTALDOMAIN_INTERFACE = new Uuid("c0a80002-0020-0d03-000000e5d620b672");
    public static final Uuid GET_PORTALBROWSER_INTERFACE = new Uuid("c0a80002-0024-0d03-000000e5d620b672");
    /**
     * Every identifier in this interface must stay distinct from all the others, including those
     * in other groups, because the group headings are only comments and share one namespace.
     */
    public static final Uuid GET_PORTAL_PROPERTIES = new Uuid("0ad72237-0058-0d59-000000e4d26d09ef");
    public static final Uuid GET_SQR_ENGINES = new Uuid("c0a80002-0027-0d03-000000e5d620b672");
    public static final Uuid GET_SQR_SUBSERVICES = new Uuid("c0a80002-0028-0d03-000000e5d620b672");
    public static final Uuid GET_DATASOURCES = new Uuid("c0a80002-0029-0d03-000000e5d620b672");
    public static final Uuid GET_DATABASE_SERVERS = new Uuid("c0a80002-002a-0d03-000000e5d620b672");
    public static final Uuid GET_SEARCH_DESCRIPTOR = new Uuid("0ad72237-0059-0d59-000000e4d26d09ef");
    public static final Uuid GET_OBJECT_TYPES = new Uuid("c0a80002-002b-0d03-000000e5d620b672");
    public static final Uuid GET_PLATFORMS = new Uuid("c0a80002-002c-0d03-000000e5d620b672");
    public static final Uuid GET_HOSTS = new Uuid("c0a80002-002d-0d03-000000e5d620b672");
    public static final Uuid GET_PUBLISHER_RATINGS = new Uuid("c0a80002-002e-0d03-000000e5d620b672");
    public static final Uuid GET_BUILTIN_FUNCTIONS = new Uuid("c0a80002-002f-0d03-000000e5d620b672");
    /**
     * SEARCH stands alone, with no paired GET_ or SET_ constant, unlike most of the entries around
     * it.
     */
    public static final Uuid SEARCH = new Uuid("0ad72237-005a-0d59-000000e4d26d09ef");
    public static final Uuid GET_VERSIONED_DATA = new Uuid("c0a80002-0025-0d03-000000e5d620b672");

    // PublisherObject:
    public static final Uuid GET_EXPIRATION_DATE = new Uuid("c0a80002-0030-0d03-000000e5d620b672");
    /**
     * From here, most expiration, description, auto-delete, browsable, property-manager,
     * object-type and inline entries come as a getter and setter pair for the same property.
     */
    public static final Uuid SET_EXPIRATION_DATE = new Uuid("c0a80002-0031-0d03-000000e5d620b672");
    public static final Uuid GET_CREATION_DATE = new Uuid("c0a80002-0032-0d03-000000e5d620b672");
    public static final Uuid GET_LASTMODIFIED_DATE = new Uuid("c0a80002-0033-0d03-000000e5d620b672");
    public static final Uuid GET_DESCRIPTION = new Uuid("c0a80002-0034-0d03-000000e5d620b67c");
    public static final Uuid SET_DESCRIPTION = new Uuid("c0a80002-0035-0d03-000000e5d620b67c");
    public static final Uuid GET_PATH = new Uuid("c0a80002-0036-0d03-000000e5d620b67c");
    public static final Uuid GET_PARENT_CATEGORY = new Uuid("c0a80002-0037-0d03-000000e5d620b67c");
    public static final Uuid GET_AUTO_DELETE = new Uuid("c0a80002-0038-0d03-000000e5d620b67c");
    public static final Uuid SET_AUTO_DELETE = new Uuid("c0a80002-0039-0d03-000000e5d620b67c");
    public static final Uuid GET_BROWSABLE = new Uuid("c0a80002-003a-0d03-000000e5d620b67c");
    public static final Uuid SET_BROWSABLE = new Uuid("c0a80002-003b-0d03-000000e5d620b67c");
    public static final Uuid GET_PROPERTY_MANAGER = new Uuid("c0a80002-003c-0d03-000000e5d620b67c");
    /**
     * SET_PROPERTY_MANAGER does not continue the run of strings its neighbours follow, so its
     * partner GET_PROPERTY_MANAGER cannot be used to derive it.
     */
    public static final Uuid SET_PROPERTY_MANAGER = new Uuid("0ad7030c-0000-0741-000000e87184473c");
    public static final Uuid GET_OBJECT_TYPE = new Uuid("c0a80002-003d-0d03-000000e5d620b67c");
    public static final Uuid SET_OBJECT_TYPE = new Uuid("c0a80002-003e-0d03-000000e5d620b67c");
    public static final Uuid GET_INLINE = new Uuid("c0a80002-003f-0d03-000000e5d620b67c");
    public static final Uuid SET_INLINE = new Uuid("c0a80002-0040-0d03-000000e5d620b67c");
    /**
     * SET_FAVORITE is paired with REMOVE_FAVORITE rather than a GET_ entry.
     */
    public static final Uuid SET_FAVORITE = new Uuid("c0a80002-0041-0d03-000000e5d620b67c");
    public static final Uuid REMOVE_FAVORITE = new Uuid("c0a80002-0042-0d03-000000e5d620b67c");
    public static final Uuid GET_ROOT_CATEGORY = new Uuid("c0a80002-0043-0d03-000000e5d620b67c");
    /**
     * COPY_FILES, DELETE_TREE, MOVE and LINK are actions rather than property accessors.
     */
    public static final Uuid COPY_FILES = new Uuid("c0a80002-0044-0d03-000000e5d620b67c");
    public static final Uuid DELETE_TREE = new Uuid("c0a80002-0045-0d03-000000e5d620b67c");
    public static final Uuid MOVE = new Uuid("c0a80002-0046-0d03-000000e5d620b67c");
    public static final Uuid LINK = new Uuid("c0a80002-0047-0d03-000000e5d620b67c");
    
    // PublisherFile:
    public static final Uuid GET_CLIENT_FILENAME = new Uuid("c0a80002-0048-0d03-000000e5d620b67c");
    public static final Uuid SET_CLIENT_FILENAME = new Uuid("c0a80002-0049-0d03-000000e5d620b67c");
    public static final Uuid GET_FILE_SIZE = new Uuid("c0a80002-004a-0d03-000000e5d620b67c");
    /**
     * Version count, active version, name, id, rating and max-versions entries all belong to the
     * file group, next to ADD_VERSION and DELETE_VERSION.
     */
    public static final Uuid GET_VERSION_COUNT = new Uuid("c0a80002-004b-0d03-000000e5d620b67c");
    public static final Uuid GET_ACTIVE_VERSION = new Uuid("c0a80002-004c-0d03-000000e5d620b67c");
    public static final Uuid SET_ACTIVE_VERSION = new Uuid("c0a80002-004d-0d03-000000e5d620b67c");
    public static final Uuid GET_VERSION_NAME = new Uuid("c0a80002-004e-0d03-000000e5d620b67c");
    public static final Uuid SET_VERSION_NAME = new Uuid("c0a80002-004f-0d03-000000e5d620b67c");
    public static final Uuid GET_VERSION_ID = new Uuid("c0a80002-0050-0d03-000000e5d620b67c");
    public static final Uuid GET_VERSION_RATING = new Uuid("c0a80002-0051-0d03-000000e5d620b67c");
    public static final Uuid SET_VERSION_RATING = new Uuid("c0a80002-0052-0d03-000000e5d620b67c");
    public static final Uuid SET_MAX_VERSIONS = new Uuid("c0a80002-0053-0d03-000000e5d620b67c");
    public static final Uuid GET_MAX_VERSIONS = new Uuid("c0a80002-0054-0d03-000000e5d620b67c");
    public static final Uuid ADD_VERSION = new Uuid("c0a80002-0055-0d03-000000e5d620b67c");
    public static final Uuid DELETE_VERSION = new Uuid("c0a80002-0056-0d03-000000e5d620b67c");

    // eSPFFile:
    public static final Uuid SET_ENABLE_EXCEPTIONS = new Uuid("c0a80002-0057-0d03-000000e5d620b67c");
    public static final Uuid GET_ENABLE_EXCEPTIONS = new Uuid("c0a80002-0058-0d03-000000e5d620b67c");
    public static final Uuid SET_EXCEPTION_TEXT = new Uuid("c0a80002-0059-0d03-000000e5d620b67c");
    public static final Uuid GET_EXCEPTION_TEXT = new Uuid("c0a80002-005a-0d03-000000e5d620b67c");
    public static final Uuid SET_EXCEPTION = new Uuid("c0a80002-005b-0d03-000000e5d620b67c");
    /**
     * GET_EXCEPTION starts a new run of strings, while its partner SET_EXCEPTION ends the previous
     * one.
     */
    public static final Uuid GET_EXCEPTION = new Uuid("c0a80002-0001-0d04-000000e5d620b690");

    /**
     * The keyword accessors sit after the SPF file group without a heading of their own.
     */
    public static final Uuid SET_KEYWORDS = new Uuid("c0a80002-0002-0d04-000000e5d620b690");
    public static final Uuid GET_KEYWORDS = new Uuid("c0a80002-0003-0d04-000000e5d620b690");

    // CommunicationsLayer
    public static final Uuid SAVE_TO_ZIP = new Uuid("c0a80002-0004-0d04-000000e5d620b690");
    public static final Uuid SAVE_TO_FILE = new Uuid("c0a80002-0005-0d04-000000e5d620b690");
    /**
     * GET_DATA and SET_DATA sit under the CommunicationsLayer heading next to the two save
     * operations.
     */
    public static final Uuid GET_DATA = new Uuid("c0a80002-0006-0d04-000000e5d620b690");
    public static final Uuid SET_DATA = new Uuid("c0a80002-0007-0d04-000000e5d620b690");

    public static final Uuid GET_MAXIMIZED = new Uuid("c0a80002-0008-0d04-000000e5d620b690");
    public static final Uuid SET_MAXIMIZED = new Uuid("c0a80002-0009-0d04-000000e5d620b690");

    /**
     * The owner and group accessors use a separate run of strings from the rest of the interface.
     */
    public static final Uuid GET_OWNER = new Uuid("0ad7030c-0001-0741-000000e871844728");
    public static final Uuid SET_OWNER = new Uuid("0ad7030c-0002-0741-000000e871844728");
    public static final Uuid GET_GROUP = new Uuid("0ad7030c-0000-0741-000000e871844732");
    public static final Uuid SET_GROUP = new Uuid("0ad7030c-0001-0741-000000e871844732");
}
