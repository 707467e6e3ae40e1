/*
 * Shared constants for the search component, inherited by any class that implements the interface.
 * It holds keys for the search configuration, relative install paths and index subdirectory names.
 * It also holds the literal names of index fields and the string values stored in them, status and
 * command codes, thread names, database and CORBA property keys, and JNDI name prefixes.
 */
package com.brinera.wsearch;

import java.io.File;
import java.io.Serializable;

public interface SearchConstants extends Serializable {
    /**
     * A field in an interface is implicitly public static final, so this version id is a shared
     * constant like the rest.
     */
    static final long serialVersionUID = -2403349029429831027L;

    // Properties related to search config file
    public static final String PROP_LUCENE_DIR = "LuceneDir";
    /**
     * These are key names looked up in the search configuration; the values here are keys, not
     * defaults.
     */
    public static final String PROP_MERGE_FACTOR = "MergeFactor";
    public static final String PROP_MAX_OPTIMIZE_TIME = "MaxOptimizeTime";
    public static final String PROP_MAX_DOC_CACHE_TIME = "MaxDocumentCacheTime";
    /**
     * Holds only the name of the lock directory setting; the directory itself comes from
     * elsewhere.
     */
    public static final String LOCK_DIR_KEY = "org.apache.lucene.lockDir";

    // Key paths
    public static final String CONFIG_PATH = "common/raframeworkrt/11.1.2.0/common/config/search-config.xml"
            .replace('/', File.separatorChar);
    public static final String DOCUMENT_PARSERS_PATH = "common/raframeworkrt/11.1.2.0/lib/document_parsers"
            .replace('/', File.separatorChar);
    public static final String SEARCH_INDEX_DIR = "common/raframeworkrt/11.1.2.0/wsearch/searchIndex"
            .replace('/', File.separatorChar);

    /**
     * Bare directory and file names with no path, to be joined to a base directory by the caller.
     */
    public static final String LOCK_SUB_DIR = "lockDir";
    public static final String INDEX_SUB_DIR = "index";
    public static final String SPELL_INDEX_SUB_DIR = "spellIndex";
    public static final String SEGMENTS_FILENAME = "segments";
    /**
     * Appending "Millis" to a date field name gives its numeric twin: "CreationDate" + "Millis" is
     * "CreationDateMillis", matching FIELD_CREATION_DATE_MILLIS, and the same holds for
     * LastModifiedDate and LastIndexedDate. SearchDateFormatters.MILLISECOND_SUFFIX is "ms", a
     * different string.
     */
    public static final String MILLIS_SUFFIX = "Millis";

    // Field names
    public static final String FIELD_UUID = "Uuid";
    /**
     * Each value is the literal field name, so changing one changes the name written and queried
     * wherever the constant is used.
     */
    public static final String FIELD_MIME_TYPE = "MimeType";
    public static final String FIELD_FILE_NAME = "FileName";
    public static final String FIELD_PATH = "Path";
    public static final String FIELD_DESCRIPTION = "Description";
    public static final String FIELD_KEYWORDS = "Keywords";
    public static final String FIELD_CREATION_DATE = "CreationDate";
    public static final String FIELD_CREATION_DATE_MILLIS = "CreationDateMillis";
    public static final String FIELD_LAST_MODIFIED_DATE = "LastModifiedDate";
    public static final String FIELD_LAST_MODIFIED_DATE_MILLIS = "LastModifiedDateMillis";
    public static final String FIELD_LAST_INDEXED_DATE = "LastIndexedDate";
    public static final String FIELD_LAST_INDEXED_DATE_MILLIS = "LastIndexedDateMillis";
    /**
     * FIELD_HIGH and FIELD_LOW equal PRIORITY_HIGH and PRIORITY_LOW, but FIELD_MEDIUM is "Medium"
     * while PRIORITY_NORMAL is "Normal".
     */
    public static final String FIELD_HIGH = "High";
    public static final String FIELD_MEDIUM = "Medium";
    public static final String FIELD_LOW = "Low";
    public static final String FIELD_LANGUAGE_CODES = "LanguageCodes";
    public static final String FIELD_LOCATION = "Location";
    public static final String FIELD_PRIORITY = "Priority";
    public static final String FIELD_HIDDEN = "Hidden";
    public static final String FIELD_INTERNAL = "Internal";
    public static final String FIELD_THUMBNAIL_URL = "ThumbnailURL";
    public static final String FIELD_DOCUMENT_URL = "DocumentURL";
    public static final String FIELD_STATUS = "Status";
    public static final String FIELD_AUTHOR = "Author";
    public static final String FIELD_SPELL_CHECKER = "SpellChecker";
    /**
     * These two names are separate from AnnotationTitle and AnnotationDescription, so one
     * annotation can be stored under both forms.
     */
    public static final String FIELD_ANN_TITLE_SPCL_CHAR = "AnnotationTitleSpecialChar";
    public static final String FIELD_ANN_DESC_SPCL_CHAR = "AnnotationDescriptionSpecialChar";
    public static final String FIELD_ANNOTATION = "Annotation";
    public static final String FIELD_ANNOTATION_DESCRIPTION = "AnnotationDescription";
    public static final String FIELD_ANNOTATION_CONTEXT = "AnnotationContext";
    public static final String FIELD_ANNOTATION_CATAGORY = "AnnotationCategory";
    public static final String FIELD_ANNOTATION_TITLE = "AnnotationTitle";
    public static final String FIELD_ANNOTATION_AUTHOR = "AnnotationAuthor";

    /**
     * Annotation reply and attachment fields use the shorter "Ann" prefix in their stored names.
     */
    public static final String FIELD_ANN_REPLY_AUTHOR = "AnnReplyAuthor";
    public static final String FIELD_ANN_REPLY_DESC = "AnnReplyDesc";
    public static final String FIELD_ANN_REPLY_MODIFIED = "AnnReplyModified";
    public static final String FIELD_ANN_ATTACHMENT_URL = "AnnAttachmentUrl";
    public static final String FIELD_ANN_ATTACHMENT_NAME = "AnnAttachmentName";
    public static final String FIELD_ANN_ATTACHMENT_RELATED_CONT = "AnnAttachmentRelatedCont";
    public static final String FIELD_ANN_ATTACHMENT_TITLE = "AnnAttachmentTitle";

    /**
     * Fields sharing the "FR" prefix, kept apart from the general document fields above.
     */
    public static final String FIELD_FR_TEXT = "FRText";
    public static final String FIELD_FR_TEXT_BOX = "FRTextBox";
    public static final String FIELD_FR_METADATA = "FRMetadata";
    public static final String FIELD_FR_ROW = "FRRow";
    public static final String FIELD_FR_COLUMN = "FRColumn";
    public static final String FIELD_FR_PAGE = "FRPage";
    public static final String FIELD_FR_GRID_POV = "FRGridPov";
    public static final String FIELD_FR_TEMPLATES = "FRTemplates";
    public static final String FIELD_FR_NAMES = "FRNames";

    // Priority values
    public static final String PRIORITY_HIGH = "High";
    /**
     * The middle level is "Normal", not "Medium", so comparisons must use this constant.
     */
    public static final String PRIORITY_NORMAL = "Normal";
    public static final String PRIORITY_LOW = "Low";

    // Hidden flag values
    public static final String HIDDEN_TRUE = "true";
    /**
     * Lowercase strings, equal to VALUE_INTERNAL and VALUE_NOT_INTERNAL below.
     */
    public static final String HIDDEN_FALSE = "false";

    /**
     * String.valueOf(Boolean.FALSE) gives "false" and Boolean.TRUE gives "true", the same text as
     * HIDDEN_FALSE and HIDDEN_TRUE.
     */
    public static final String VALUE_NOT_INTERNAL = String.valueOf(Boolean.FALSE);
    public static final String VALUE_INTERNAL = String.valueOf(Boolean.TRUE);

    // Placeholder for a missing author
    public static final String AUTHOR_UNDEFINED = "zzzzundefined";

    // A "zzzz" prefix trick is applied to set the undefined language value as the last
    // item, so that when sorting by language, the documents with a real language are
    // put before those without one.
    public static final String LANGUAGE_UNDEFINED = "zzzzundefined";

    /**
     * Status values are "visible"/"hidden", not the "true"/"false" used by the Hidden field.
     */
    public static final String FIELD_STATUS_VISIBLE = "visible";
    public static final String FIELD_STATUS_HIDDEN = "hidden";

    /**
     * Three consecutive codes, 601 to 603, give the pending, successful and failed states.
     */
    public static final int STATUS_EXECUTION_PENDING = 601;
    public static final int STATUS_EXECUTION_SUCCESSFUL = 602;
    public static final int STATUS_FAILURE = 603;

    // Token to be used by the log cleaner 
    public static final String LOCK_ID_CLEANER = "___LOG_CLEANER_LOCK_ID___";

    // Request commands
    public static final int COMMAND_INDEX = 100;
    /**
     * The removal commands sit in the 200 range, away from 100 for indexing, and 201 marks removal
     * of a single version.
     */
    public static final int COMMAND_REMOVE = 200;
    public static final int COMMAND_REMOVE_VERSION = 201;

    // Maximum number of attempts to retry an erred action
    public static final int ACTION_MAX_RETRY = 3;

    // Placeholder for an unknown host
    public static final String UNKNOWN_HOST = "UnknownHost";

    // Thread names
    public static final String THREAD_CLEANER_NAME = "RequestLogCleanupThread";
    /**
     * Name for the controller thread, alongside the cleaner thread name above.
     */
    public static final String THREAD_CONTROLLER_NAME = "Controller";

    // Configuration file properties
    public static final String POLL_PERIOD_WORKER = "PollPeriodWorker";
    /**
     * Names of entries in the configuration file; each constant is the key, not the value.
     */
    public static final String POLL_PERIOD_CONTROLLER = "PollPeriodController";
    public static final String POLL_PERIOD_CLEANER = "PollPeriodCleaner";
    public static final String LOCK_TIMEOUT_CONTROLLER = "LockTimeoutController";
    public static final String LOCK_TIMEOUT_CLEANER = "LockTimeoutCleaner";
    public static final String LOCK_TIMEOUT_STALE_LOCKS = "LockTimeoutStaleLocks";
    public static final String LOG_LIFESPAN = "LogLifespan";
    public static final String WORKER_COUNT = "WorkerCount";
    public static final String DB_TYPE = "DbType";
    public static final String DB_PORT = "DbPort";
    public static final String DB_INIT_POOL = "DbInitPool";
    public static final String DB_MIN_POOL = "DbMinPool";
    public static final String DB_MAX_POOL = "DbMaxPool";
    public static final String DB_POOL_PROP = "DbPoolProp";
    public static final String DB_POOL_IDLE = "DbPoolIdle";
    public static final String DB_HOST = "DbHost";
    public static final String DB_USER = "DbUser";
    /**
     * The key under which the database password is read, not a password itself.
     */
    public static final String DB_PASSWORD = "DbPassword";
    public static final String DB_DATABASE = "DbDatabase";
    public static final String CORBA_HOST = "CorbaHost";
    public static final String CORBA_PORT = "CorbaPort";
    public static final String CORBA_USER = "CorbaUser";
    public static final String CORBA_PASS = "CorbaPass";

    // Repository identifier
    public static final String REPOSITORY_UUID = "REPORTMART";

    // Description of controller action for indexing
    public static final String CONTROLLER_TASK_DESCRIPTION = "Indexing Document: ";

    // Execution has been interrupted by the keyword provider engine.
    public static final String KPS_INTERRUPTED_MSG = "Aborting execution, the Keyword Provider Engine received a cancel command.";

    // Description of controller action for removing document version(s)
    public static final String REMOVE_INDEX_ENTRY_DESCRIPTION = "Removing Index For: ";

    // Data Source JNDI Names
    public static final String DATA_SOURCE_NAME_PREFIX = "jdbc/DataSource";

    /**
     * Pooled sources have their own prefix, distinct from DATA_SOURCE_NAME_PREFIX.
     */
    public static final String POOLED_DATA_SOURCE_NAME_PREFIX = "jdbc/PooledDataSource";

}
