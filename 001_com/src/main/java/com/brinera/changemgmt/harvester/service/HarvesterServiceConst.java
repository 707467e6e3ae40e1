package com.brinera.changemgmt.harvester.service;

import com.prilenor.one.common.Uuid;

/**
 * The constants used by the Harvester service
 */
public interface HarvesterServiceConst {
    /** The name of the Harvester resource bundle */
    public static final String BUNDLE = "harvester";

    /** The name of the Harvester type */
    public static final String HARVESTER = "Harvester";

    /** The name of the property for the harvester work directory. */
    public static final String WORK_DIRECTORY_PROPERTY_DEFN = "changemgmt.harvester.workDirectory";
    /** The UUID of the property for the harvester work directory. */
    public static final Uuid WORK_DIRECTORY_PROPERTY_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");

    /** The name of the property for the preprocessor thread pool size. */
    public static final String THREAD_POOL_SIZE_PROPERTY_DEFN = "changemgmt.harvester.threadPoolSize";
    /** The UUID of the property for the preprocessor thread pool size. */
    public static final Uuid THREAD_POOL_SIZE_PROPERTY_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");

    /** The name of the property for the preprocessor polling interval. */
    public static final String POLLING_INTERVAL_PROPERTY_DEFN = "changemgmt.harvester.pollingInterval";
    /** The UUID of the property for the preprocessor polling interval. */
    public static final Uuid POLLING_INTERVAL_PROPERTY_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");

    /** The name of the property for the maximum queue lock time. */
    public static final String MAX_QUEUE_LOCK_TIME_PROPERTY_DEFN = "changemgmt.harvester.maxQueueLockTime";
    /** The UUID of the property for the maximum queue lock time. */
    public static final Uuid MAX_QUEUE_LOCK_TIME_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");

    /** The name of the property for the maximum time to log a harvester request. */
    public static final String MAX_REQUEST_LOG_TIME_PROPERTY_DEFN = "changemgmt.harvester.maxRequestLogTime";
    /** The UUID of the property for the maximum time to log a harvester request. */
    public static final Uuid MAX_REQUEST_LOG_TIME_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");

    /**
     * The prefix of the string in the preprocessor properties file for the class that parses
     * a file with a specific MIME-type.  The full name of the property is:
     * <code>mimeType.</code>ESAMimeType
     */
    public static final String MIME_TYPE_PREFIX = "changemgmt.harvester.mimeType";
    /** The UUID of the property for the mime type. While this is an arbuitrary string, generating a property per mime type does not make sense. We are restricting this to the predefined list of values*/
    public static final Uuid MIME_TYPE_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");
    /**
     * The prefix of the string in the preprocessor properties file for the class that harvests
     * a file with a specific MIME-type.  The full name of the property is:
     * <code>engineClass.</code>ESAMimeType
     */
    public static final String HARVESTER_ENGINE_CLASS_PREFIX = "changemgmt.harvester.engineClass";
    /** The UUID of the property for the harvester engine class. While this is an arbuitrary string, generating a property per mime type does not make sense. We are restricting this to the predefined list of values*/
    public static final Uuid HARVESTER_ENGINE_CLASS_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");

    /** To be used to pass in a null UUID for some APIs which return the referenced object UUID */
    public static final Uuid NULL_UUID = new Uuid("00000101ef3a01ea-0001-0a2a-c0a8ee67");


}
