package com.prilenor.one.services.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionChecker;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This class represents a request context.
 * It enables Requests to be Nested which is used to group a collection
 * of Requests together (e.g. the ServerClient).  If a Request is nested
 * it will always call the parent Request's permissionChecker and dbConnection methods.
 *
 */
public class Request {
    public static String START_REQUEST = "start request - ";
    public static String END_REQUEST = "end request - ";

    private RequestContext rc;
    private RequestContext userRequestContext = null;
    private String requestName;
    private Log log;
    private BusinessServiceImpl service;
    private BaseDBManager dbManager;
    private PermissionChecker permissionChecker = null;
    private DBConnection dbConnection = null;
    /**
     * Token from ServiceLoggingContext.startRequest, handed back to endRequest in finish.
     */
    private int mark = 0;
    /**
     * True only after initialize, so only requests built by the logging constructors end a logging
     * context in finish.
     */
    private boolean savedContext = false;
    private Uuid resourceUuid = null; //optional, can be null if not set when Request is created
    
    private Request serverClientRequest = null;
    private Request parentRequest = null;
    
    public Request(RequestContext rc, BusinessServiceImpl service, BaseDBManager dbManager) {
        this.rc = rc;
        this.dbManager = dbManager;
        this.service = service;
    }

    public Request(String requestName, RequestContext rc, BusinessServiceImpl service, OriginatorType ot, BaseDBManager dbManager, Log log) {
        this(rc, service, dbManager);

        // The logging context starts before initialize, so mark is set by the time finish can run.
        mark = ServiceLoggingContext.startRequest(this.service, ot, rc);
        initialize(requestName, log);
    }

    public Request(String requestName, RequestContext rc, RequestContext userRequestContext, BusinessServiceImpl service, OriginatorType ot, BaseDBManager dbManager, Log log) {
        this(rc, service, dbManager);

        // The logging context uses the user's request context, while permission checks use rc.
        mark = ServiceLoggingContext.startRequest(this.service, ot, userRequestContext);
        this.userRequestContext = userRequestContext;
        initialize(requestName, log);
    }
    public Request(String requestName, RequestContext rc, BusinessServiceImpl service, OriginatorType ot, BaseDBManager dbManager, Uuid resourceUuid, Log log) {
        this(rc, service, dbManager);

        mark = ServiceLoggingContext.startRequest(this.service, ot, rc, resourceUuid);
        initialize(requestName, log);
        // Set after initialize; the logging context already got resourceUuid directly.
        this.resourceUuid = resourceUuid;
    }
    
    public Request(String requestName, RequestContext rc, RequestContext userRequestContext, BusinessServiceImpl service, OriginatorType ot, BaseDBManager dbManager, Uuid resourceUuid, Log log) {
        this(rc, service, dbManager);

        mark = ServiceLoggingContext.startRequest(this.service, ot, userRequestContext, resourceUuid);
        this.userRequestContext = userRequestContext;
        initialize(requestName, log);
        this.resourceUuid = resourceUuid;
    }
    
    /**
     * Creates a Request nested in the given parent Request.
     * @param parentRequest the Request this one is nested in
     */
    private Request(Request parentRequest) {
        this.parentRequest = parentRequest;
        this.service = parentRequest.service;
        // Takes the request context of the service's current client, not the parent's; no
        // dbManager, log or logging mark is set.
        this.rc = this.service.getClient().getRequestContext();
    }
    
    private void initialize(String requestName, Log log) {
        savedContext = true;
        this.requestName = requestName;
        this.log = log;
        // log must be non-null whenever requestName is given.
        if (requestName != null && log.isDebugEnabled()) {
            StringBuffer sb = new StringBuffer(START_REQUEST + requestName);
            log.debug(sb.toString());
        }
    }
    
    public RequestContext getRequestContext() {
        return rc;
    }
    
    /**
     * @return the userRequestContext
     */
    public RequestContext getUserRequestContext() {
        return userRequestContext;
    }
    
    public Log getLog() {
        return log;
    }

    /**
     * Returns the resourceUuid or null if not set when the Request was created
     * @return Uuid the resourceUUID
     */
    public Uuid getResourceUuid() {
        return resourceUuid;
    }

    /**
     * This retrieves the permission checker of the parent Request.  For a parent Request it
     * returns the PermissionChecker for this Request.
     * @return the PermissionChecker of the parent Request or this Request.
     */
    public PermissionChecker getPermissionChecker() {
        // If this Request is nested in another Request, call the parent's permissionChecker.
        if (parentRequest != null) {
            // Nested requests share the top-level request's checker, which is created once and
            // cached.
            return parentRequest.getPermissionChecker();
        }
        
        if (permissionChecker == null) {
            permissionChecker = PermissionFactory.getChecker();
        }
        return permissionChecker;
    }

    /**
     * This retrieves the DB Connection of the parent Request.  For a parent Request it
     * returns the DBConnection for this Request.
     * @return the DBConnection of the parent Request or this Request.
     */
    public DBConnection getDBConnection() throws DatabaseException {
        // If this Request is nested in another Request, call the parent's dbConnection.
        if (parentRequest != null) {
            // Nested requests never hold a connection of their own; the top-level request's finish
            // returns the shared one.
            return parentRequest.getDBConnection();
        }
        
        if (dbConnection == null) {
            dbConnection = dbManager.getDBConnection();
        }
        return dbConnection;
    }

    /**
     * This retrieves a nested Request of this Request, creating it on first use.
     * @return The nested Request.
     */
    public Request getServerClientRequest() {
        if (serverClientRequest == null) {
            // One nested request per parent, reused on later calls.
            serverClientRequest = new Request(this);
        }
        return serverClientRequest;
    }
    
    public boolean checkPermission(Uuid resourceId) throws UnauthorizedException, BaseException {
        // Delegates to the service with this request's rc, not through the parent.
        return service.checkPermission(rc, resourceId);
    }

    public void checkPermissionEx(Uuid resourceId) throws UnauthorizedException, BaseException {
        service.checkPermissionEx(rc, resourceId);
    }

    public void checkPermissionEx(IdentityInfo ii, Uuid[] requiredPermissions) throws UnauthorizedException, BaseException {
        // A false result becomes an UnauthorizedException with "AccessDenied".
        if (! checkPermission(ii, requiredPermissions)) {
            throw new UnauthorizedException("AccessDenied");
        }
    }

    public void checkPermissionEx(Uuid inboxId, Uuid resourceId) throws UnauthorizedException, BaseException {
        // Gets the PermissionChecker (this may be from a parent Request).
        getPermissionChecker().checkPermissionEx(getClient(), inboxId, resourceId);
    }

    public boolean checkPermission(IdentityInfo ii, Uuid[] requiredPermissions) throws BaseException {
        // Gets the PermissionChecker (this may be from a parent Request).
        return getPermissionChecker().checkPermission(getClient(), ii, requiredPermissions);
    }

    public ObjectPermission getPermission(IdentityInfo ii) throws BaseException {
        // Gets the PermissionChecker (this may be from a parent Request).
        return getPermissionChecker().getPermission(getClient(), ii);
    }
    
    public ArrayList getAuthorizedObjects(Collection unauthObjects, Uuid[] permissions) throws BaseException {
        // Gets the PermissionChecker (this may be from a parent Request).
        return getPermissionChecker().checkPermission(getClient(), unauthObjects, permissions);
    }

    public Uuid[] getAuthorizedObjects(Uuid[] unauthObjects, Uuid[] permissions) throws BaseException {
        // Gets the PermissionChecker (this may be from a parent Request).
        return getPermissionChecker().checkPermission(getClient(), unauthObjects, permissions);
    }

    public Uuid[] getAuthorizedObjects(Uuid[] unauthObjects, Uuid inboxId, Uuid[] permissions) throws BaseException {
        // Gets the PermissionChecker (this may be from a parent Request).
        return getPermissionChecker().checkPermission(getClient(), unauthObjects, permissions);
    }

    public Client getClient() throws BaseException {
        return BusinessServiceImpl.validateRequestContext(rc);
    }
    
    public void finish() throws DatabaseException {
        // Hands the connection back to the manager only if one was taken; nested requests skip
        // this.
        if (dbConnection != null) {
            dbManager.putDBConnection(dbConnection);
        }

        if (requestName != null && log.isDebugEnabled()) {
            StringBuffer sb = new StringBuffer(END_REQUEST + requestName);
            log.debug(sb.toString());
        }
        
        // Only requests that started a logging context end one.
        if (savedContext) {
            ServiceLoggingContext.endRequest(mark);
        }
    }
}
