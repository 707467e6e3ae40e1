/*
 * Defines one shared Log handle per logging area, each obtained from Log.getLog with a dotted name
 * whose prefixes group related areas. Deeper names extend shorter ones, such as the cache usage
 * names under "infrastructure.cache.usage". All fields are created when the class is first loaded.
 * They are public, static and non-final, so assigning one changes it for every caller.
 */
package com.prilenor.one.utils;

import com.prilenor.one.mgmt.logging.Log;

/**
 * DebugLog is a collection of the Log tags found in the brio.one system, grouped by area.
 */
public class DebugLog
{
	/**
	 * Cache state and usage, with per-cache names nested under the usage name.
	 */
	public static Log CACHE_STATUS = Log.getLog("infrastructure.cache.status");
	public static Log CACHE_USAGE = Log.getLog("infrastructure.cache.usage");
	public static Log SERVICE_CACHE_MANAGER = Log.getLog("infrastructure.cache.usage.serviceCacheManager");
	public static Log SERVICE_STATE_CACHE = Log.getLog("infrastructure.cache.usage.serviceStateCache");
	
	/**
	 * Communication: encryption, exceptions, file transport and command traffic.
	 */
	public static Log ENCRYPTION = Log.getLog("infrastructure.communication.encryption");
	public static Log EXCEPTIONS = Log.getLog("infrastructure.communication.exceptions");
	public static Log FILE_TRANSPORT = Log.getLog("infrastructure.communication.fileTransport");
	public static Log TRCP_DETAILS = Log.getLog("infrastructure.communication.trcp.details");
	public static Log TRCP_RESULT_DETAILS = Log.getLog("infrastructure.communication.trcp.commands.resultDetails");
	public static Log TRCP_COMMANDS_SUMMARY = Log.getLog("infrastructure.communication.trcp.commands.summary");
	public static Log TRCP_COMMANDS_DETAILS = Log.getLog("infrastructure.communication.trcp.commands.details");
	
	/**
	 * Database connections, SQL statements and their timings, and transactions.
	 */
	public static Log CONNECTIONS = Log.getLog("infrastructure.database.connections");
	public static Log SQL_QUERIES = Log.getLog("infrastructure.database.sql.queries");
	public static Log AUTHORIZATION = Log.getLog("infrastructure.database.sql.services.authorization");
	public static Log SQL_TIMINGS = Log.getLog("infrastructure.database.sql.timings");
	public static Log SQL_UPDATES = Log.getLog("infrastructure.database.sql.updates");
	public static Log TRANSACTIONS = Log.getLog("infrastructure.database.transactions");

	/**
	 * Authorization checks, with object permissions nested under access control.
	 */
	public static Log ACCESS_CONTROL = Log.getLog("services.authorizationService.accessControl");
	public static Log OBJECT_PERMISSION = Log.getLog("services.authorizationService.accessControl.objectPermission");
	public static Log HAS_ROLE = Log.getLog("services.authorizationService.hasRole");
	
	/**
	 * Configuration, event scheduling, jobs and repository garbage collection.
	 */
	public static Log CONFIGURATION = Log.getLog("services.configuration");
	public static Log EVENT_SERVICE	 = Log.getLog("services.eventService");
	public static Log SCHEDULE_PROCESSING = Log.getLog("services.eventService.scheduleProcessing");
	public static Log JOB_SERVICE = Log.getLog("services.jobService");
	public static Log GARBAGE_COLLECTOR = Log.getLog("services.repositoryService.garbageCollector");
}
