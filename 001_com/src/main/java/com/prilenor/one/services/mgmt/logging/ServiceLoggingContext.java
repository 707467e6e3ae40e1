/*
 * Fills LoggingContext with originator, session, subject and resource entries for servers, command
 * runs, threads, requests and service construction. Each start method that returns an int returns
 * the token from its first LoggingContext.put. That token is passed back to endRequest or
 * endServiceConstruction, which hand it to LoggingContext.clear. startServer and startThread also
 * call LoggingContext.initializeGlobal after their puts. Service-agent configs are mapped to an
 * OriginatorType by comparing their type string with known agent types.
 */
package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.garsaza.transformer.JobFactory;
import com.garsaza.transformer.NmServer;
import com.garsaza.transformer.Repository;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.ServBroker;

/** Utility methods to add to the Logging context
  * These methods ensure that the correct set up of the Logging Context 
  * is performed.
  */
public class ServiceLoggingContext {

	/**
	 * originatorType must be non-null because its name is stored. The returned token is the one
	 * from the ORIGINATOR_NAME put.
	 */
	public static int startServer(String serverName, 
								   OriginatorType originatorType) {
		int token = LoggingContext.put("ORIGINATOR_NAME", serverName);
		LoggingContext.put("ORIGINATOR_TYPE", originatorType.getName());
		LoggingContext.initializeGlobal();
		return token;
	}

	/**
	 * Unlike startServer, this does not call initializeGlobal. The session and subject are stored
	 * only when they are non-null.
	 */
	public static int startTRCPCommand(SAConfig config, 
								       Uuid sessionId,
									   String subject) {
		int token = LoggingContext.put("ORIGINATOR_NAME", config.getName());
		LoggingContext.put("ORIGINATOR_TYPE", ServiceLoggingContext.getOriginatorTypeFromServiceType(config.getSAType()));
		if (sessionId != null) {
			LoggingContext.put("SESSION_ID", sessionId);
		}
		if (subject != null) {
			LoggingContext.put("SUBJECT", subject);
		}
		return token;
	}

	public static void startThread(BusinessServiceImpl	bsImpl, 
						    	   OriginatorType originatorType) {
		startThread(bsImpl != null ? bsImpl.getName() : null, originatorType);
	}

	public static void startThread(SAConfig config, 
								   OriginatorType originatorType) {
		// When no originatorType is given, config must be non-null, because its agent type is read
		// here to derive one.
		if (originatorType == null) {
			originatorType = ServiceLoggingContext.getOriginatorTypeFromServiceType(config.getSAType());
		}
		startThread(config != null ? config.getName() : null, originatorType);
	}
	
	public static void startThread(String originatorName, 
								   OriginatorType originatorType) {
		if (originatorName != null) {
			LoggingContext.put("ORIGINATOR_NAME", originatorName);
		}
		// Here the OriginatorType object itself is stored, whereas the other methods store its
		// name.
		LoggingContext.put("ORIGINATOR_TYPE", originatorType);
		LoggingContext.initializeGlobal();
	}
	
	public static int startRequest(BusinessServiceImpl bsImpl,
									OriginatorType originatorType,
									RequestContext requestContext) {
		return startRequest(bsImpl, originatorType, requestContext, null);
	}

	public static int startRequest(BusinessServiceImpl bsImpl,
									OriginatorType originatorType,
									RequestContext requestContext, 
									Uuid resourceId) {
		// The token comes from whichever put runs first. That is ORIGINATOR_NAME when bsImpl is
		// present, otherwise ORIGINATOR_TYPE, and originatorType must be non-null in both
		// branches.
		int token = -1;
		if (bsImpl != null) {
			token = LoggingContext.put("ORIGINATOR_NAME", bsImpl.getName());
			LoggingContext.put("ORIGINATOR_TYPE", originatorType.getName());
		} else {
			token = LoggingContext.put("ORIGINATOR_TYPE", originatorType.getName());			
		}
		if (requestContext != null) {
			Uuid sessionId = requestContext.getSessionId();
			if (sessionId != null) {
				LoggingContext.put("SESSION_ID", sessionId);
			}
			String userName = requestContext.getUserName();
			if (userName != null) {
				LoggingContext.put("SUBJECT", userName);
			}
		}
		if (resourceId != null) {
			LoggingContext.put("RESOURCE_ID", resourceId);
		}
		return token;
	}

	public static void endRequest(int token) {
		LoggingContext.clear(token);
	}
	
	public static int startServiceConstruction(BusinessServiceImpl bsImpl,
												OriginatorType originatorType) {
		// Construction uses the request path with no request context and no resource id, so only
		// the originator entries are stored.
		return startRequest(bsImpl, originatorType, null, null);
	}

	public static void endServiceConstruction(int token) {
		LoggingContext.clear(token);
	}

	/**
	 * svcType must be non-null. Any type matching none of the four agent types maps to
	 * EVENT_SERVICE; for example, Repository.AGENT_TYPE yields REPOSITORY_SERVICE.
	 */
	private static OriginatorType getOriginatorTypeFromServiceType(String svcType) {
		OriginatorType originatorType;
		
		if (svcType.equals(NmServer.AGENT_TYPE)) {
			originatorType = OriginatorType.NAME_SERVICE;
		} else if (svcType.equals(Repository.AGENT_TYPE)) {
			originatorType = OriginatorType.REPOSITORY_SERVICE;
		} else if (svcType.equals(ServBroker.AGENT_TYPE)) {
			originatorType = OriginatorType.SERVICE_BROKER;
		} else if (svcType.equals(JobFactory.AGENT_TYPE)) {
			originatorType = OriginatorType.JOB_SERVICE;
		} else {
			originatorType = OriginatorType.EVENT_SERVICE;
		}
		return originatorType;
	}

	
    
}
