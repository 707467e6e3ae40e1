/*
 * Gathers constants for the transformer service: a bundle name and a service name, harvester
 * property definition names each paired with a Uuid, a fixed null Uuid, and two comparison type
 * codes.
 */
package com.brinera.changemgmt.transformer.service;

import com.prilenor.one.common.Uuid;

public interface TransformerServiceConst
{
    public static final String BUNDLE = "transformer";
    public static final String TRANSFORMER = "Transformer";

    /**
     * Each *_DEFN string is a dotted property name under changemgmt.harvester, and the Uuid
     * constant on the line after it belongs to that name.
     */
    public static final String WORK_DIRECTORY_PROPERTY_DEFN = "changemgmt.harvester.workDirectory";
    /**
     * The first six Uuid constants all hold the same value; only SCRIPT_REPOSITORY_DEFN_UUID has a
     * different one.
     */
    public static final Uuid WORK_DIRECTORY_PROPERTY_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");
    public static final String THREAD_POOL_SIZE_PROPERTY_DEFN = "changemgmt.harvester.threadPoolSize";
    public static final Uuid THREAD_POOL_SIZE_PROPERTY_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");
    public static final String POLLING_INTERVAL_PROPERTY_DEFN = "changemgmt.harvester.pollingInterval";
    public static final Uuid POLLING_INTERVAL_PROPERTY_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");
    public static final String MAX_QUEUE_LOCK_TIME_PROPERTY_DEFN = "changemgmt.harvester.maxQueueLockTime";
    public static final Uuid MAX_QUEUE_LOCK_TIME_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");
    public static final String MAX_REQUEST_LOCK_TIME_PROPERTY_DEFN = "changemgmt.harvester.maxRequestLogTime";
    public static final Uuid MAX_REQUEST_LOCK_TIME_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");
    public static final String SCRIPT_JAR_PROPERTY_DEFN = "changemgmt.harvester.scriptJar";
    public static final Uuid SCRIPT_JAR_DEFN_UUID = new Uuid("0ad70321-0001-08aa-000000e738090110");
    public static final String SCRIPT_REPOSITORY_ROOT_DEFN = "changemgmt.harvester.scriptRepositoryRoot";
    public static final Uuid SCRIPT_REPOSITORY_DEFN_UUID = new Uuid("c0a8ee74-0001-0af7-00000107fd4ad686");

    public static final Uuid NULL_UUID = new Uuid("00000101ef3a01ea-0001-0a2a-c0a8ee67");
    
    public static final int CT_PHYSICAL_AND_LOGICAL = 3;
    public static final int CT_SATISFIABLE_QUERIES = 4;
}
