package com.prilenor.one.utils;

/**
 * This class encapsulates various performance knobs for tuning.
 *
 */

public class Performance 
{
	/**
	 * Performance knob to enable/disable proxy permission pre-fetch.
	 */
	public static boolean ENABLE_PROXY_PERMISSION_PREFETCH = false;

	/**
	 *	Size/Duration of the permission cache
	 */
    public static int PERMISSION_FACTORY_CACHE_LIFETIME = 0;
    public static int PERMISSION_FACTORY_CACHE_SIZE = 0;
    
    
	/**
	 * Server side method call logging
	 */
    public static boolean ENABLE_CLIENT_TO_SERVER_CALL_LOGGING = false;
    public static boolean ENABLE_SERVER_SIDE_CALL_LOGGING = false;
    
	/**
	 * Block size for fetching JDBC result set 
	 */
    public static int JDBC_FETCH_BLOCK_SIZE = 0;
    
    /**
     * Query timeout for after which a jdbc stmt is cancelled
     */
    public static int JDBC_STMT_QUERY_TIMEOUT = 0;
    
    /**
     * Maximum number of milliseconds that a live connection is held in the
     * connection pool.
     */
    public static int JDBC_CONNECTION_RECYCLE_TIME = 0;

    /**
     * number of times to retry the auth driver query
     */
    public static int AUTH_DRIVER_MAX_NUMBER_RETRIES = 0;
    public static final String AUTH_DRIVER_MAX_NUMBER_RETRIES_PROPERTY = "Performance.AuthDriverMaxNumberRetries";

    /**
     * Query auth driver search count limit
     */
    public static int AUTH_DRIVER_COUNT_LIMIT = 0;
    public static final String AUTH_DRIVER_COUNT_LIMIT_PROPERTY = "ldap.countLimit";

    /**
     * number of seconds to initially wait if the query is not satisfied.
     */
    public static int AUTH_DRIVER_INITIAL_WAIT_TIME_IN_SECONDS = 0;
    public static final String AUTH_DRIVER_INITIAL_WAIT_TIME_PROPERTY = "Performance.AuthDriverInitialWaitTimeInSeconds";
    
    public static int ACTIVE_DIRECTORY_GROUP_CACHE_LIFETIME_IN_SECONDS = 0;
    public static final String ACTIVE_DIRECTORY_GROUP_CACHE_LIFETIME_PROPERTY = "Performance.AuthDriverADGroupCacheLifetimeInSeconds";

    /**
     * Query auth driver search page size
     */
    public static int AUTH_DRIVER_MAX_PAGE_SIZE = 0;
    public static final String AUTH_DRIVER_MAX_PAGE_SIZE_PROPERTY = "Performance.AuthDriverMaxPageSize";
    
    /**
     * Disable auth driver paged search
     */
    public static boolean AUTH_DRIVER_DISABLE_PAGED_SEARCH = false;
    public static final String AUTH_DRIVER_DISABLE_PAGED_SEARCH_PROPERTY = "Performance.AuthDriverDisablePagedSearch";
    
    /**
     * Disable auth driver virtual list view search
     */
    public static boolean AUTH_DRIVER_DISABLE_VIRTUAL_LIST_VIEW_SEARCH = false;
    public static final String AUTH_DRIVER_DISABLE_VIRTUAL_LIST_VIEW_SEARCH_PROPERTY = "Performance.AuthDriverDisableVirtualListViewSearch";
    
    /**
     * Auth driver virtual list view search group sort attribute
     */
    public static String AUTH_DRIVER_VIRTUAL_LIST_VIEW_GROUP_SORT_ATTRIBUTE = "";
    public static final String AUTH_DRIVER_VIRTUAL_LIST_VIEW_GROUP_SORT_ATTRIBUTE_PROPERTY = "Performance.AuthDriverVirtualListViewGroupSortAttribute";
    
    /**
     * No.of entries to fetch from the database during a permission query 
     */
    public static int PERMISSION_BATCH_SIZE = 0;
    
    /**
     * Sleep time in minutes for the RP garbage collector 
     */
    public static int RP_GARBAGE_COLLECTOR_SLEEP_TIME_IN_MINS = 0;
    
    /**
     * Sleep time in minutes for the event store garbage collector 
     */
    public static int ES_GARBAGE_COLLECTOR_SLEEP_TIME_IN_MINS = 0;
    
    /**
     * Block size for auth system in which deletion of certain entities is done.
     */
    public static int AUTH_SYSTEM_DELETE_BLOCK_SIZE = 0;

    /**
     * No.of Prepared statements in a pool 
     */
    public static int DEFAULT_PREPARED_STATEMENT_POOL_SIZE = 0;
    
    /**
     * Duration for which repeated service validation can be omitted.
     */
    public static int SERVICE_VALIDATION_CONFIDENCE_INTERVAL = 0;
    
    public static int SCHEDULED_JOBS_CACHE_SIZE = 0;
    
    public static int MAXIMUM_TE_WORKER_THREADS = 0;
    
    public static int MAXIMUM_ST_WORKER_THREADS = 0;

    public static int MAXIMUM_ST_QUEUE_WORKER_THREADS = 0;

    /**
     * Minutes between the job service listener's looks for free job services while schedules
     * wait in the schedule queue.
     */
    public static int JOBSERVICE_LISTENER_POLLING_INTERVAL_IN_MINS = 0;
    
    /**
     * Block size for fetching the miniconts from the corba calls 
     */
    
    public static int GET_MINI_CONT_BLOCK_SIZE = 0;

    public static int GET_MICRO_JOB_BLOCK_SIZE = 0;

    public static int GET_COMPOSITE_JOB_BLOCK_SIZE = 0;

    public static int GET_GROUP_BLOCK_SIZE = 0;
    /**
     * Container cache size
     */
    public static int CONTAINER_CACHE_SIZE = 0;
    
    public static int CONTAINER_OUTPUT_CACHE_SIZE = 0;
    
    /**
     * Cache Item TTL 
     */
    public static long CONTAINER_CACHE_TTL = 0;
    
    public static long CONTAINER_OUTPUT_CACHE_TTL = 0;
    
    public static int PROGRAM_CACHE_SIZE = 0;
    
    public static long PROGRAM_CACHE_TTL = 0;
    
    public static int SCHEDULER_DELAY_IN_SECONDS = 0;
    public static int SCHEDULER_BATCH_SIZE = 0;
    public static int MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE = 0;
    public static int MINICONTLIST_FETCH_PRIM_MBRS_BATCH_SIZE = 0;
    
    public static int ENCRYPTION_KEY_TTL_IN_MINUTES = 0;
    public static long PUBLISHER_CACHE_MAX_AGE = 0L;

    /**
     * Sort query results in the server with the locale collator instead of in the database.
     */
    public static boolean DB_INDEPENDENT_SORT = false;

    /**
     * CSS synchronization: whether users and groups gone from CSS are deleted, and how many
     * seconds to wait before the first synchronization.
     */
    public static boolean CSS_DELETE_SYNC = false;
    public static long CSS_SYNC_INITIAL_WAIT_TIME_IN_SECONDS = 0;
    
    static
    {
    	init();
    }
    public static void init()
    {
        ENABLE_PROXY_PERMISSION_PREFETCH = Boolean.getBoolean("Performance.ProxyPermPrefetch");
        PERMISSION_FACTORY_CACHE_LIFETIME = SimpleUtility.parseInt(System.getProperty("Performance.PFCacheLifeTime"), 5000);
        PERMISSION_FACTORY_CACHE_SIZE = SimpleUtility.parseInt(System.getProperty("Performance.PFCacheSize"), 5000);
        
        PERMISSION_FACTORY_CACHE_SIZE = (PERMISSION_FACTORY_CACHE_SIZE >= 100) ? PERMISSION_FACTORY_CACHE_SIZE : 100;
    	
        ENABLE_SERVER_SIDE_CALL_LOGGING  = Boolean.getBoolean("Performance.ServerCallLogging");
        ENABLE_CLIENT_TO_SERVER_CALL_LOGGING = Boolean.getBoolean("Performance.ClientServerCallLogging");
        
    	JDBC_FETCH_BLOCK_SIZE = SimpleUtility.parseInt(System.getProperty("Performance.JDBCFetchBlockSize"), 50);
    	JDBC_STMT_QUERY_TIMEOUT = SimpleUtility.parseInt(System.getProperty("Performance.JDBCStmtQueryTimeout"), 0);
    	JDBC_CONNECTION_RECYCLE_TIME = SimpleUtility.parseInt(System.getProperty("Performance.JDBCConnectionRecycleTime"), 7200000);

    	AUTH_DRIVER_MAX_NUMBER_RETRIES = SimpleUtility.parseInt(System.getProperty(AUTH_DRIVER_MAX_NUMBER_RETRIES_PROPERTY), 15);
    	AUTH_DRIVER_COUNT_LIMIT = SimpleUtility.parseInt(System.getProperty(AUTH_DRIVER_COUNT_LIMIT_PROPERTY), 10000);
    	AUTH_DRIVER_INITIAL_WAIT_TIME_IN_SECONDS = SimpleUtility.parseInt(System.getProperty(AUTH_DRIVER_INITIAL_WAIT_TIME_PROPERTY), 20);
    	ACTIVE_DIRECTORY_GROUP_CACHE_LIFETIME_IN_SECONDS = SimpleUtility.parseInt(System.getProperty(ACTIVE_DIRECTORY_GROUP_CACHE_LIFETIME_PROPERTY), 3600);
    	AUTH_DRIVER_MAX_PAGE_SIZE = SimpleUtility.parseInt(System.getProperty(AUTH_DRIVER_MAX_PAGE_SIZE_PROPERTY), 1000);
    	AUTH_DRIVER_DISABLE_PAGED_SEARCH = Boolean.getBoolean(AUTH_DRIVER_DISABLE_PAGED_SEARCH_PROPERTY);
    	AUTH_DRIVER_DISABLE_VIRTUAL_LIST_VIEW_SEARCH = Boolean.getBoolean(AUTH_DRIVER_DISABLE_VIRTUAL_LIST_VIEW_SEARCH_PROPERTY);
    	AUTH_DRIVER_VIRTUAL_LIST_VIEW_GROUP_SORT_ATTRIBUTE = System.getProperty(AUTH_DRIVER_VIRTUAL_LIST_VIEW_GROUP_SORT_ATTRIBUTE_PROPERTY, "");
    	
    	PERMISSION_BATCH_SIZE = SimpleUtility.parseInt(System.getProperty("Performance.PermissionBatchSize"), JDBC_FETCH_BLOCK_SIZE); 	

    	RP_GARBAGE_COLLECTOR_SLEEP_TIME_IN_MINS = SimpleUtility.parseInt(System.getProperty("gcsleeptime"), 60);
    	
    	ES_GARBAGE_COLLECTOR_SLEEP_TIME_IN_MINS = SimpleUtility.parseInt(System.getProperty("esgcsleeptime"), 60);
    	
    	AUTH_SYSTEM_DELETE_BLOCK_SIZE = SimpleUtility.parseInt(System.getProperty("Performance.AuthSystemDeleteBlockSize"), 100);
    	
    	DEFAULT_PREPARED_STATEMENT_POOL_SIZE = SimpleUtility.parseInt(System.getProperty("Performance.PreparedStatementPoolSize"), 15);
    	
    	SERVICE_VALIDATION_CONFIDENCE_INTERVAL = SimpleUtility.parseInt(
				System.getProperty("Performance.ServiceValidationConfidenceInterval"), 60000);

    	SCHEDULED_JOBS_CACHE_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.ScheduledJobsCacheSize"), 500);
    	
    	MAXIMUM_TE_WORKER_THREADS = SimpleUtility.parseInt(
    			System.getProperty("Performance.MaxTEWorkers"), 2);
    	
    	MAXIMUM_TE_WORKER_THREADS = (MAXIMUM_TE_WORKER_THREADS >= 1) ? MAXIMUM_TE_WORKER_THREADS : 1; 

    	MAXIMUM_ST_WORKER_THREADS = SimpleUtility.parseInt(
    			System.getProperty("Performance.MaxSTWorkers"), 2);
    	
    	MAXIMUM_ST_WORKER_THREADS =  (MAXIMUM_ST_WORKER_THREADS >= 1) ? MAXIMUM_ST_WORKER_THREADS : 1;  

    	MAXIMUM_ST_QUEUE_WORKER_THREADS = SimpleUtility.parseInt(
    			System.getProperty("Performance.MaxSTQueueWorkers"), 2);

    	MAXIMUM_ST_QUEUE_WORKER_THREADS = (MAXIMUM_ST_QUEUE_WORKER_THREADS >= 1) ? MAXIMUM_ST_QUEUE_WORKER_THREADS : 1;

    	JOBSERVICE_LISTENER_POLLING_INTERVAL_IN_MINS = SimpleUtility.parseInt(
    			System.getProperty("Performance.JobServiceListenerPollingInterval"), 1);
    	
    	SCHEDULED_JOBS_CACHE_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.ScheduledJobsCacheSize"), 500);
    	
    	
    	CONTAINER_CACHE_SIZE = SimpleUtility.parseInt(
    				System.getProperty("Performance.ContainerCache"), 3000);
    	
    	CONTAINER_OUTPUT_CACHE_SIZE = SimpleUtility.parseInt(
        			System.getProperty("Performance.ContainerOutputCache"), 40);
    	
    	CONTAINER_CACHE_TTL = SimpleUtility.parseLong(
    				System.getProperty("Performance.ContainerCacheTTL"), 1800000L);
    	
    	CONTAINER_OUTPUT_CACHE_TTL = SimpleUtility.parseLong(
    			System.getProperty("Performance.ContainerOutputCacheTTL"), 1800000L);
    	
    	PROGRAM_CACHE_SIZE = SimpleUtility.parseInt(
				System.getProperty("Performance.ProgramCache"), 3000);
    	
    	PROGRAM_CACHE_TTL = SimpleUtility.parseLong(
			System.getProperty("Performance.ProgramCacheTTL"), 1800000L);
    	
    	SCHEDULER_DELAY_IN_SECONDS = SimpleUtility.parseInt(
    			System.getProperty("Performance.SchedulerDelay"), 300);
    	
    	SCHEDULER_BATCH_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.SchedulerBatchSize"), 15);

    	MINICONTLIST_LINK_PRG_WITH_OUTPUT_BATCH_SIZE = SimpleUtility.parseInt(
        			System.getProperty("Performance.outputLinkPrgSize"), 30);
    	
    	MINICONTLIST_FETCH_PRIM_MBRS_BATCH_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.primaryMemberFetchSize"), 30);
   
    	ENCRYPTION_KEY_TTL_IN_MINUTES = SimpleUtility.parseInt(
    			System.getProperty("Performance.EncryptionKeyTTL"), 10);
    	
    	PUBLISHER_CACHE_MAX_AGE = SimpleUtility.parseLong(
    			System.getProperty("Performance.PublisherCacheMaxAge"), 60000L);
    	DB_INDEPENDENT_SORT = Boolean.getBoolean("Performance.DBIndependentSort");
    	CSS_DELETE_SYNC = Boolean.getBoolean("Performance.CSSDeleteSync");
    	CSS_SYNC_INITIAL_WAIT_TIME_IN_SECONDS = SimpleUtility.parseLong(
    			System.getProperty("Performance.CSSSyncInitialWaitTimeInSeconds"), 0L);
    	
    	GET_MINI_CONT_BLOCK_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.GetMiniContainerBlockSize"), 25);
    	
    	GET_GROUP_BLOCK_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.GetGroupsBlockSize"), 100);
    	
    	GET_MICRO_JOB_BLOCK_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.GetMicroJobBlockSize"), 50);
    	
    	GET_COMPOSITE_JOB_BLOCK_SIZE = SimpleUtility.parseInt(
    			System.getProperty("Performance.GetCompositeJobBlockSize"), 25);
    }
}
