package com.brinera.wsearch.keywords;

/**
 * Plain int and String constants. The status codes (601 to 603) and the index types (100, 200) do
 * not overlap.
 */
public interface SearchKeywordProviderConstants {

    // DB resource prefixes
    String DATA_SOURCE_NAME_PREFIX = "jdbc/DataSource";
    String POOLED_DATA_SOURCE_NAME_PREFIX = "jdbc/PooledDataSource";

    // actions execution status
    int STATUS_EXECUTION_PENDING = 601;

    int STATUS_EXECUTION_SUCCESSFUL = 602;

    int STATUS_FAILURE = 603;

    // action types
    int INDEX_TYPE_STANDARD = 100;

    int INDEX_TYPE_REMOVE = 200;

    // retry defaults
    int ACTION_MAX_RETRY = 3;

    // descriptions
    String CONTROLLER_TASK_DESCRIPTION = "Indexing Document: ";

    // miscellaneous constants
    String UNKNOWN_HOST = "UnknownHost";

    // KeyworkProvider service related constants

    String THREAD_CLEANER_NAME = "RequestLogCleanupThread";

    String THREAD_CONTROLLER_NAME = "Controller";

}
