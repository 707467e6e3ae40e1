/*
 * Runs a background job that finds users and groups stored in the application database whose CSS
 * identities are reported deleted, and passes their ids to the sync database manager for
 * processing. The constructor reads configuration and starts a thread on run() only when delete
 * sync is enabled. run() polls until postinit() sets serviceStarted, optionally sleeps a
 * configured delay, then calls synchronizeDeletedEntities once. That method takes a database lock
 * keyed by the service identifier, processes users before groups, and releases the lock in a
 * finally block. Deleted users are processed with an owner id resolved by proxy authentication, or
 * with a null owner when none is configured.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.utils.RegistryUtil;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.utils.css.CSSSyncDBManager;
import com.prilenor.one.services.utils.css.CSSUtility;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSSyncEntryIF;
import com.brinera.css.common.CSSUserIF;
import com.brinera.css.sync.impl.CSSDeletedEntry;
import com.garsaza.transformer.DBConnection;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class CSSSynchronizer extends BaseManagerImpl implements Runnable {

	private static Log log = Log.getLog(CSSSynchronizer.class);
	private static final int NO_SYNC = 0;
	
    /**
     * Set by postinit(); run() does no work until this is true.
     */
    protected boolean serviceStarted = false;
    private AuthenticationServiceImpl service = null;
    
    private CSSSyncDBManager cssSyncDBManager;
    /**
     * Copied from Performance.CSS_DELETE_SYNC in the constructor; gates both starting the thread
     * and the sync call inside run().
     */
    private boolean deleteSync = false;
	
	/**
	 * Replaced in the constructor by the newOwner system property when it is set, with this same
	 * value as the fallback; an empty property value makes deleted users be processed with a null
	 * owner.
	 */
	private String newOwner = "native://DN=cn=911,ou=People,dc=css,dc=hyperion,dc=com?USER";
	
	public CSSSynchronizer(AuthenticationServiceImpl service) throws BaseException {
		super(service);        	    	
		this.service = service;
		int previousContext = 0;		
		cssSyncDBManager = service.getDBManager().getCSSSyncDBManager();
		try
		{
			// The finally block restores the previous logging context even if getCSSManager
			// throws, in which case the exception leaves the constructor and no thread is started.
			previousContext = LoggingContext.put("ORIGINATOR_TYPE", OriginatorType.CSS_SYNCHRONIZER);
		    		   	    	
			service.getCSSManager();
			deleteSync = Performance.CSS_DELETE_SYNC;
	
			newOwner =System.getProperty("newOwner","native://DN=cn=911,ou=People,dc=css,dc=hyperion,dc=com?USER");
		    if(deleteSync) {
		        log.always(" CSS Synchronization of DELETED entities has been ENABLED! ");
		    }
		    
		    if (true == deleteSync) {
		        // The thread starts from the constructor, so postinit() must be called later or
		        // run() keeps sleeping in its wait loop forever.
		        new Thread((Runnable) this, "CSSSynchronizer").start();
		    }
		}
		finally
		{
			LoggingContext.clear(previousContext);
		}
	}

	/**
	 * Releases the wait loop in run(); always returns true.
	 */
	public boolean postinit() {                   
        serviceStarted = true;        
        return true;
	}

	public void run() {

		// Sets the logging context on the new thread before it logs anything.
		ServiceLoggingContext.startThread(service,  OriginatorType.CSS_SYNCHRONIZER );
		
        // check for system start up.  If the system isn't started, we
        // wait for some period of time and then try again.  This does
        // not check for partial service startup, we assume this should
        // only run after everything is up

        int sleepSeconds = 20;
        // Built once outside the loop; with sleepSeconds 20 each pass logs this message and sleeps
        // 20 * 1000 = 20000 ms.
        String waitMessage = new StringBuffer("CSSSynchronizer: Waiting for System Startup, sleeping for ")
                                .append(sleepSeconds)
                                .append(" seconds")
                                .toString();

        while (!serviceStarted) {
            log.always(waitMessage);
            SimpleUtility.safeSleep(sleepSeconds * 1000);
        }
		
        // Optional configured delay before the synchronization starts.
        long initialSleepInSeconds = Performance.CSS_SYNC_INITIAL_WAIT_TIME_IN_SECONDS;
		
		// A zero or negative setting skips the delay; a setting of 60 sleeps 60000 ms.
		if (initialSleepInSeconds > 0) {
			log.always("CSSSynchronizer: Initial wait time configured. Sleeping for " 
			           + initialSleepInSeconds 
			           + " seconds. This value can be changed by setting the property "
			           + "Performance.CSSSyncInitialWaitTimeInSeconds");
			
			SimpleUtility.safeSleep(initialSleepInSeconds * 1000);
		} 
		
		log.always("CSSSynchronizer - starting synchronization for deleted entities");
		try {
		    
		    if (deleteSync) {
		    	synchronizeDeletedEntities();
		    }
			
		} catch(BaseException baseEx) {
			// Failures are only logged and the thread then ends; there is no retry, so sync runs
			// at most once per instance.
			log.warn(baseEx);
		} catch(Exception cssEx) {
			log.warn(cssEx);
		}
					
	}	

    private void synchronizeDeletedEntities() throws BaseException {
    	
    	// The request supplies the connection and is finished in the outer finally, whether the
    	// sync ran, was skipped or failed.
    	Request request = new Request(getServerClientRequestContext(), getService(), getDBManager());
    	
		try {
    		
			DBConnection dbConnection = request.getDBConnection();

	    	// Reads the last synchronization start time and asks for the lock under this service's
	    	// identifier; when this returns false, nothing is synchronized and only the request is
	    	// finished.
	    	boolean synchronizationRequired = getSynchronizationLock(dbConnection, this.getDBManager().getCSSSynchronizationInfo(dbConnection).getStartTime());
	    	
	    	if(synchronizationRequired){
	    		log.always("Starting CSS Identity synchronization for deleted users");
	    		
	    		// If the user pass throws, the group pass is skipped, but the lock is still
	    		// released before the exception reaches the catch below.
	    		try {
	    		// Synchronize the deleted users as well groups
	    		synchronizeDeletedUsers(dbConnection);
				
	    		log.always("Synchronization of CSS Identities for deleted users completed successfully");
	    		
	    		synchronizeDeletedGroups(dbConnection);
				
				log.always("Synchronization of CSS Identities for deleted groups completed successfully");
	    		} finally {
				//Release the synch lock for other CSS Sync jobs
				releaseSynchronizationLock(dbConnection);
	    		}
				boolean completionStatus = true;
				
				String message = "Ending synchronization of CSSIdentities for deleted entities ";
				
				if(completionStatus) {
					message += "successful";					
				} else {
					message += "failed";
				}
			
				log.always(message);
				
			}
    		
    		
    	} catch(Exception cssEx) {
    		
    		// Every exception, including one from releasing the lock, stops here, so
    		// synchronization errors never reach run().
    		log.warn(cssEx);
			
			log.warn("Terminating synchronization unsuccessfully!!");			
    		
			
    	}finally{
    		finish(request);
    	}
    }
    
    /**
     * Looks the manager up through the service on each call instead of using the cssSyncDBManager
     * field read in the constructor.
     */
    public CSSSyncDBManager getCSSSyncDBManager() {
    	return service.getDBManager().getCSSSyncDBManager();
    }

    /**
     * Synchronizes deleted users from the application database table with their entry
     * in the CSS repository.
     *   
     * @param dbConnection
     * @throws Exception
     */
    public void synchronizeDeletedUsers(DBConnection dbConnection)
        throws Exception
    {
		// retrieve the users from the database
		String query = "SELECT SUBJECT_ID, CSS_IDENTITY FROM V8_CSS_USER";
		
		// Maps each CSS identity (key) to its subject id (value); getCSSIdentitiesFromTable reads
		// the keys and getUuidsFromTable looks up the values.
		Hashtable users = getCSSSyncDBManager().getCSSObjects(dbConnection, query);				
		
		log.debug("Number of users retrieved (total # of users) = " + users.size());
				
		String[] cssIdentities = getCSSIdentitiesFromTable(users);
		
		// get the list of deleted users from CSS based on the CSS Identity 
		CSSSyncEntryIF css = getCSSManager().getSynchronizedEntry(cssIdentities);
		
		// A null entry means the lookup failed; nothing to synchronize.
		if (css == null) {
			// This early return skips processing without an exception, so
			// synchronizeDeletedEntities still runs the group pass and logs success.
			return;
		}
		
		ArrayList deletedUsers = new ArrayList();
		
		List deletedEntities = css.getDeletedEntries();
		
		int size = deletedEntities.size();
		
		log.always("CSSIdentity TO BE deleted for  " + size + " Users." );
		
		// get css Identities for all the deleted users
		for (int i = 0; i < size; i++) {
		
			// Each element must be a CSSDeletedEntry whose identity is a String; anything else
			// throws ClassCastException and aborts the whole sync.
			CSSDeletedEntry deletedUser = (CSSDeletedEntry)deletedEntities.get(i);
			
			log.always("USER having (Old) CSSIdentity = " 
					   + deletedUser.getIdentity()
					   + " WILL BE DELETED.");

			deletedUsers.add((String)deletedUser.getIdentity());
						
		}
		
		// Identities missing from the users table are dropped, so uuids can be shorter than
		// deletedUsers: deleted identities [a, b] with only a in the table yield one id.
		ArrayList uuids = getUuidsFromTable(users, deletedUsers);

		// With an owner configured, its CSS identity is resolved and mapped to a local id; if that
		// id is null, the deleted users are not processed and only an error is logged.
		if(!SimpleUtility.isNullOrEmpty(newOwner))
		{
			String newOwnerCSSId = getNewOwnerCSSId(newOwner);
			
			Uuid ownerId=getSubjectDBManager().getUuidForCSSIdentity(dbConnection, newOwnerCSSId);			
			if(ownerId==null)
			{
				log.error("Error in retrieving for the new owner, exiting..");
			}
			else
			{
				getCSSSyncDBManager().processDeletedUsers(dbConnection, uuids,ownerId);
			}
		}
		else
			getCSSSyncDBManager().processDeletedUsers(dbConnection, uuids,null);
    }

    
	/**
	 * Mirrors synchronizeDeletedUsers for groups but has no owner step: the group ids go straight
	 * to processDeletedGroups.
	 */
	public void synchronizeDeletedGroups(DBConnection dbConnection)
	throws Exception
	{
	
	// retrieve the groups from the database
	String query = "SELECT GROUP_ID, CSS_IDENTITY FROM V8_CSS_GROUP";
	
	Hashtable groups = getCSSSyncDBManager().getCSSObjects(dbConnection, query);
	
	log.debug("Number of Groups retrieved (total # of groups) = " + groups.size());
	
	String[] cssIdentities = getCSSIdentitiesFromTable(groups);
	
	// get the list of deleted groups from CSS based on the CSS Identity
	CSSSyncEntryIF css = getCSSManager().getSynchronizedEntry(cssIdentities);
	
	// A null entry means the lookup failed; nothing to synchronize.
	if (css == null) {
		return;
	}
	
	ArrayList deletedGroups = new ArrayList();
	
	List deletedEntities = css.getDeletedEntries();
	
	int size = deletedEntities.size();
	
	log.always("CSSIdentity WILL BE deleted for  " + size + " Groups.");
	
	// get css Identities for all the deleted groups
	for (int i = 0; i < size; i++) {
	
		CSSDeletedEntry deletedGroup = (CSSDeletedEntry)deletedEntities.get(i);
		
		log.always("GROUP having (Old) CSSIdentity = " 
				   + deletedGroup.getIdentity()
				   + " WILL BE DELETED.");
	
		deletedGroups.add((String)deletedGroup.getIdentity());
		
	}
	
	ArrayList uuids = getUuidsFromTable(groups, deletedGroups);
	
	getCSSSyncDBManager().processDeletedGroups(dbConnection, uuids);
	}

    
    /**
     * Lock and release both key on getService().getIdentifier(), so the two calls must keep using
     * the same identifier.
     */
    private boolean getSynchronizationLock(DBConnection dbConnection, Timestamp startTime) throws DatabaseException{    	
    	return getDBManager().getSynchronizationLock(dbConnection, getService().getIdentifier(),startTime);
    }

    private void releaseSynchronizationLock(DBConnection dbConnection) throws DatabaseException{    	
    	getDBManager().releaseSynchronizationLock(dbConnection, getService().getIdentifier());
    }
    
	/**
	 * Returns the keys in the Hashtable's iteration order, which is unspecified; an empty table
	 * gives an empty array.
	 */
	public static String[] getCSSIdentitiesFromTable(Hashtable table) {
		
		String[] cssIdentitiesTemp = (String[])table.keySet().toArray(new String[0]);
		
		return cssIdentitiesTemp;
		
	}
    
	/**
	 * Keeps the order of cssIdentities, and a duplicated identity in the list yields its id twice.
	 */
	public static ArrayList getUuidsFromTable(Hashtable table, ArrayList cssIdentities) {
		
		int size = cssIdentities.size();
		
		ArrayList uuids = new ArrayList();
		
		String value = null;
		
		for (int i = 0; i < size; i++) {
			value = (String)table.get((String)cssIdentities.get(i));			
			if (value != null) {
				uuids.add(value);
			} else {
				System.err.println("getUuidsFromTable(): Error in retrieving Uuid");
			}
			
			value = null;
		}
		
		return uuids;
		
	}

	/**
	 * Authenticates the configured owner as a proxy user with the registry's trusted key and
	 * returns its CSS identity; a null user or a CSSException yields null, while other exceptions
	 * propagate.
	 */
	private String getNewOwnerCSSId(String newOwner) throws BaseException {
		
		CSSAPIIF css = service.getCSSManager().getCSS();
    	String trustedPassword = RegistryUtil.getInstance().getTrustedKey();
    	CSSUserIF authenticatedUser = null;
    	
    	try 
    	{
    		// authenticate the new owner as a proxy user to obtain its identity
    		authenticatedUser = css.authenticateProxyUser(CSSUtility.createContext(), newOwner, trustedPassword);
    		
    		if(authenticatedUser == null)
    		{
    			return null;
    		}
    		
    		String ownerCSSIdentity = authenticatedUser.getIdentity();    		
    		return ownerCSSIdentity;    	   	        
        }
        catch( CSSException cssEx ) 
        {
        	log.error( "Could not authenticate the new Owner" );	        	
        	return null;
        } 
		
	}

}
