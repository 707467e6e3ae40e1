package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.authentication.info.BaseAuthenticationInfo;
import com.prilenor.one.services.authentication.info.ExternalSystemSynchronizationInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

/**
 * Base class used by classes that work with different types of external services.
 */
public abstract class BaseExternalDriverSynchronizer extends BaseManagerImpl implements Runnable {
    private static Log log = Log.getLog( BaseExternalDriverSynchronizer.class );

    protected boolean serviceStarted = false;
    private AuthenticationServiceImpl service = null;
    /**
     * Carried from one run to the next. When true, it drops the random offset and is passed to
     * startSynchronization.
     */
    private boolean isRetry = false;

    /**
     * The thread is started from the constructor, but run waits until postinit sets
     * serviceStarted. A negative initial wait starts no thread at all, so synchronization stays
     * off until restart; zero starts it with no extra wait.
     */
    public BaseExternalDriverSynchronizer( AuthenticationServiceImpl service ) {
        super( service );
        this.service = service;
        int originalOrigin = 0;
        try {
            originalOrigin = LoggingContext.put( "ORIGINATOR_TYPE",
                    OriginatorType.EXTERNAL_DRIVER_SYNCHRONIZER );
            if ( Performance.AUTH_DRIVER_INITIAL_WAIT_TIME_IN_SECONDS < 0 ) {
                log.always( "Synchronization has been disabled. The property "+
                    "Performance.AuthDriverInitialWaitTimeInSeconds must be set to a non-negative number " +
                    "and the AuthenticationService re-started to re-enable synchronization" );
            } else {
                Thread thread = new Thread ( this, "ExternalDriverSynchronizer");
                // Daemon thread, so the endless loop never keeps the JVM alive.
                thread.setDaemon( true );
                thread.start();
            }
        } finally {
            // The previous originator type is restored even if starting the thread throws.
            LoggingContext.clear( originalOrigin );
        }
    }

    /** Called after system start. */
    public boolean postinit() {
        serviceStarted = true;
        return true;
    }

    public void run() {
        ServiceLoggingContext.startThread( service, OriginatorType.EXTERNAL_DRIVER_SYNCHRONIZER );
        Random rand = new Random( System.currentTimeMillis() );
        long sleepTime;
        String sleepMessage = "BaseExternalDriverSynchronizer: Waiting for System Startup, sleeping for "
                + 20
                + " seconds";

        // Polls every 20 seconds until postinit is called.
        while ( serviceStarted == false ) {
            log.always( sleepMessage);
            SimpleUtility.safeSleep( 20000L );
        }
        long initialWaitTime = Performance.AUTH_DRIVER_INITIAL_WAIT_TIME_IN_SECONDS;
        if ( initialWaitTime > 0 ) {
            log.always( "ExternalDriverSynchronizer: Initial wait time configured. Sleeping for "
                    + initialWaitTime + " seconds. "
                    + "This value can be changed by setting the property "
                    + "Performance.AuthDriverInitialWaitTimeInSeconds" );
            SimpleUtility.safeSleep( initialWaitTime * 1000 );
        }

        log.info( "ExternalDriverSynchronizer - starting synchronization loop" );

        while( true ) {
            try {
                sleepTime = synchronize();
                // A negative value means the last run overran its interval; zero starts the next
                // run at once.
                if ( sleepTime < 0 ) {
                    sleepTime = 0;
                }
                if ( sleepTime != 0 ) {
                    // add a random offset of up to five minutes unless retrying
                    sleepTime += (isRetry ) ? 0
                            : (long) ( 300000.0F * rand.nextFloat() );
                    if ( log.isInfoEnabled() ) {
                        // Integer division truncates, so 90000 ms is logged as 1 minute.
                        log.info( "Sleeping for " + (sleepTime/(1000*60) ) + " minutes "  );
                    }
                    try {
                        Thread.currentThread();
                        Thread.sleep( sleepTime );
                    } catch ( InterruptedException e ) {
                        // ignored
                    }
                }
            } catch (BaseException e) {
                log.warn(e);
                log.info("Sleeping 5 seconds to avoid possible infinite loop due to unhandled BaseException Error occurring");
                // Pausing after an unexpected failure stops the endless loop from spinning; the
                // loop itself never exits.
                SimpleUtility.safeSleep(5000);
            } catch (Exception e) {
                log.warn(e);
                log.info("Sleeping 5 seconds to avoid possible infinite loop due to unhandled Unknown Error occurring");
                SimpleUtility.safeSleep(5000);
            }
        }
    } // run


    /**
     *  Routine that is called to initiate the external synchronization process. It makes the following
     *  two decisions:
     *  <ol>
     *  <li>Should I try and synchronize at this time - calls shouldSynchronize
     *  <li>If I should synchronize, do I need to retry - calls synchronizeGroups,
     *   synchronizeSubjects and synchronizeSubjectGroupRelationships
     *  </ol>
     *   @return the amount of time before the next synchronization should occur
     */
    private long synchronize() throws BaseException {
        ExternalAuthenticationSystem authSystem = getManagedAuthenticationSystemAsExternal();
        long syncIntervalMillis = (60 * 1000) * authSystem.getSynchronizationIntervalInMinutes();
        long maxTimeToSyncMillis = 60 * 1000
                    * authSystem.getMaximumExpectedTimeToSynchronizeInMinutes();
        long sleepTime;
        long retryIntervalInMinutes = authSystem.getSynchronizationRetryIntervalInMinutes();
        long retryIntervalInMillis = retryIntervalInMinutes * 60 * 1000;

        // The maximum expected time is capped at the interval. For example, an interval of 30 and
        // a maximum of 45 gives 30 minutes.
        if ( maxTimeToSyncMillis > syncIntervalMillis ) {
            // the max time must always be less than or equal to the SynchronizationInterval
            if ( log.isInfoEnabled() ) {
                log.info( "Setting MaximumExpectedSynchronizationTime to "
                    + authSystem.getSynchronizationIntervalInMinutes()
                    + " since it must be less than or equal to the synchronization interval" );
            }
            maxTimeToSyncMillis = syncIntervalMillis;
        }

        Request request = new Request( getServerClientRequestContext(), getService(), getDBManager() );
        Request synchronizerRequest = null;
        Client synchronizerClient = null;
        try {
            final DBConnection connection = request.getDBConnection();
            sleepTime = shouldSynchronize( connection, syncIntervalMillis, maxTimeToSyncMillis );
            // Non-zero means synchronization is not due or the lock was not obtained, so nothing
            // is started.
            if ( sleepTime != 0 ) {
                return sleepTime;
            }

            // Taken before any work, so the next run is measured from this start, not from the
            // end.
            final long synchronizationStartTime = System.currentTimeMillis();

            log.info( "Starting external driver synchronization" );
            startSynchronization( isRetry );

            Uuid ownerUuid = authSystem.getOwnerForExternalSubjectsAndGroups();
            try{
                synchronizerClient = getServerClient().createSubjectClient( ownerUuid );
            }
            catch ( EntityNotFoundException e ){
               log.always( "The user who is configured in the AuthenticationSystem to be the owner "
                           + "for external users and groups cannot be found." );
               throw e;
            }
            synchronizerRequest = new Request( synchronizerClient.getRequestContext(), getService(), getDBManager() );

            // Groups run first and memberships last, because joining needs the internal groups and
            // subjects to exist.
            boolean usingExternalGroups = isUsingExternalGroups();
            boolean synchronizedGroups = true;

            if ( usingExternalGroups ) {
                log.info( "Start synchronization of groups" );
                synchronizedGroups = synchronizeGroups( request, synchronizerRequest );
            }

            log.info( "Start synchronization of subjects" );

            boolean synchronizedSubjects = synchronizeSubjects( request, synchronizerRequest );

            boolean synchronizedSubjectMemberships = true;

            if ( usingExternalGroups ) {
                synchronizedSubjectMemberships = synchronizeSubjectGroupRelationships( request, synchronizerRequest );
            }

            // Any failed step makes the whole run a retry. The lock is released only on the
            // success path.
            isRetry = ( synchronizedGroups == false )
                      || ( synchronizedSubjects == false )
                      || ( synchronizedSubjectMemberships == false );

            if ( isRetry == false ) {
                releaseSynchronizationLock( connection );
                log.info( "Ending external driver synchronization - synchronization successful" );
                // the next synchronization is due one interval after this one started
                long now = System.currentTimeMillis();
                // For example, starting at 10:00 with a 60 minute interval and finishing at 10:05
                // returns 55 minutes. A run longer than the interval returns a negative value,
                // which run treats as zero.
                long nextRunRequested = synchronizationStartTime + syncIntervalMillis;
                long actualDelay = nextRunRequested - now;
                return actualDelay;
            }

            // if here, something failed
            log.warn("Ending external driver synchronization. "
                    + "Retrying in " + retryIntervalInMinutes + " minutes due to failure during synchronization process." );
            return retryIntervalInMillis;
        } catch (Exception e) {
            // Any exception, including the missing owner rethrown above, ends the run and
            // schedules a retry.
            isRetry = true;
            log.warn(e);
            log.warn("Terminating synchronization, retrying in " + retryIntervalInMinutes + " minutes");
            return retryIntervalInMillis;
        } finally{
            // Finish both requests to disconnect and rollback any incomplete
            // transactions.
            finish( request );
            finish( synchronizerRequest );
            
            if( synchronizerClient != null ){
                try{
                    // Cleanup errors are logged, not thrown, so they cannot replace the returned
                    // sleep time.
                    synchronizerClient.releaseSession();
                }
                catch( BaseException e ){
                    log.warn("Ignoring following exception " + e.getMessage() + " since occuring in cleanup code");
                    log.debug(e);
                }
            }
        }
    } // synchronize

    /**
     * Perform some operation when synchronization has been started.
     */
	protected void startSynchronization( boolean retry ) throws BaseException {
		
	}

	/** Synchronize external groups against internal groups. */
	protected abstract boolean synchronizeGroups( Request request,
			Request synchronizerRequest ) throws BaseException;

	/** Synchronize external subjects against internal subject model. */
    protected abstract boolean synchronizeSubjects( Request request,
            Request synchronizerRequest ) throws BaseException;

	/**
	 * Synchronize external subject/group relationships against internal
	 * subject/group relationships.
	 */
    protected abstract boolean synchronizeSubjectGroupRelationships( Request request,
            Request synchronizerRequest ) throws BaseException;

	/**
     * Joins the subject to the internal groups matching its external groups in a single bulk call,
     * and unjoins it from the groups left over in its entry of rawSubjectGroups.
     * <p>
     * allGroups must be sorted so that it can be searched with {@link java.util.Arrays#binarySearch}
     * using the given comparator.
     */
	protected void synchronizeSubjectMemberships(Request request,
			Request synchronizerRequest, SubjectInfoMini subject,
			Hashtable rawSubjectGroups, 
			SubjectGroupInfoMini[] allGroups, String[] externalSubjectGroups, Comparator comparator)
			throws BaseException {

		// add to and remove from the respective lists
		StringBuffer logMessage = null;
		boolean logEnabled = log.isInfoEnabled(); 
		if ( logEnabled ) {
			logMessage = new StringBuffer();
		}
		String subjectName = subject.getName();
	    SubjectGroupManagerImpl manager = getSubjectGroupManager();
		
		Uuid subjectIdentifier = subject.getIdentifier();
		ArrayList groupsRemovedFrom = null;
		if ( rawSubjectGroups != null ) {
			 // The caller's list is changed in place. checkMembership strips out groups the
			 // subject should keep, so whatever remains afterwards is the set of groups to unjoin.
			 groupsRemovedFrom = (ArrayList) rawSubjectGroups.get( subjectIdentifier );
		}
		Uuid[] groupsAddedToAsArray;

		if ( ( externalSubjectGroups != null ) && ( externalSubjectGroups.length > 0 ) ) {
			final int externalSubjectGroupsLength = externalSubjectGroups.length;
			ArrayList groupsAddedTo = new ArrayList();

			if ( logEnabled ) {
				logMessage.setLength(0);
			}
			
			for (int z = 0; z < externalSubjectGroupsLength; z++) {
				String group = externalSubjectGroups[z];
				boolean isNowMember = checkMembership( subject, group, allGroups, groupsRemovedFrom, groupsAddedTo, comparator );

				if ( logEnabled && isNowMember ) {
					// groupsAddedTo already includes the current group here. A size of 1 therefore
					// means the first name, which gets no separator.
					logMessage.append((groupsAddedTo.size() > 1) ? "; " : "");
					logMessage.append( getGroupNameForLog( group, allGroups ) );
				}
			}
		
			if ( groupsAddedTo.size() > 0 ) {
				groupsAddedToAsArray = (Uuid[]) groupsAddedTo.toArray( new Uuid[groupsAddedTo.size()] );
				if ( logEnabled ) {
					log.info("Subject: " + subjectName + " is joining "
							+ groupsAddedToAsArray.length + " groups: " + logMessage.toString() );
				}
				
				// single bulk call
				boolean wantLogging = false;
				boolean preserveExclusion = true;
				manager.joinGroups(request, 
						groupsAddedToAsArray, 
						subjectIdentifier, 
						wantLogging, 
						preserveExclusion );
			}
		}
		
		// Leftover entries are internal memberships with no matching external group; they are
		// removed in one bulk call.
		if (( groupsRemovedFrom != null ) && (groupsRemovedFrom.size() > 0 ) )  
		{
			Uuid[] removeGroups = (Uuid[]) groupsRemovedFrom.toArray( new Uuid[groupsRemovedFrom.size()] );
			final boolean preserveExclusion = true;
			manager.unjoinGroups(request, 
					removeGroups, 
					subjectIdentifier,
					false, /*don't log */
					preserveExclusion );
			if ( logEnabled ) {
				// Read only when info logging is on. The result is indexed in step with
				// removeGroups, so it must hold one entry per identifier, in the same order.
				ArrayList removedFromInternalGroups = manager.getSubjectGroups(request,
						PrefetchAdvice.MINIMAL,
						removeGroups);
				for (int z2 = 0; z2 < removeGroups.length; z2++) {
					SubjectGroupInfoMini group = (SubjectGroupInfoMini)removedFromInternalGroups.get(z2);
					log.info("Subject: " + subjectName + " - unjoining group: " + group.getName() );
				}
			}
		}
	}

	/**
	 * Overrideable method to allow display of a better name than a
	 * DnName in cases where we would like to log the name of a group
	 * not in the internal system.
	 */
	protected String getGroupNameForLog( String externalGroupDnName ) {
		return externalGroupDnName;
	}
	/**
	 * Overrideable method to allow display of a better name than a
	 * DnName in cases where we would like to log the name of a group,
	 * given the cached internal groups.
	 */
	protected String getGroupNameForLog( String candidateDnName, SubjectGroupInfoMini[] cachedInternalGroups  ) {
		return candidateDnName;
	}

	private boolean checkMembership(SubjectInfoMini subject, String group,
			SubjectGroupInfoMini[] allGroups, ArrayList groupsRemovedFrom, 
			ArrayList groupsAddedTo, Comparator comparator ) {
		Uuid groupIdentifier = null;
        boolean isMember = false;
		boolean alreadyMember = false;
		boolean foundGroup = false;
		if ( allGroups != null ) {
			// The key is the external group String while the elements are SubjectGroupInfoMini, so
			// the comparator must accept both. allGroups must be sorted by that same comparator,
			// or the search result is undefined. With duplicate matches, any one of their indexes
			// may be returned.
			int index = Arrays.binarySearch( allGroups, group, comparator);
			if ( index >= 0 ) {
				groupIdentifier = allGroups[index].getIdentifier();
				foundGroup = true;
			}
		}
		
		// A group known externally but not internally is skipped, not joined; it is expected to
		// appear after a later group synchronization.
		if ( ! foundGroup ) {
			if ( log.isInfoEnabled() ) {
				log.info("group - " + getGroupNameForLog( group ) + " found in external system, but not in internal system. "
								+ "Ignoring, since this should be added to the internal system when"
								+ " synchronization next occurs" );
			}
		} 
		else if( groupsRemovedFrom != null ){
			// should not join a group that you are already in, therefore do nothing
			int index = 0;
			// Only the first matching identifier is removed before the loop breaks. A duplicate
			// identifier would stay in the list and be unjoined.
			for( int indexMax = groupsRemovedFrom.size(); index < indexMax; ++index ){
				Object identifier = groupsRemovedFrom.get( index );
				if ( groupIdentifier.equals( identifier ) ) {
					// don't remove subject from this group. We can scrub the list of pending 
					// unjoin requests because they have been resolved
					groupsRemovedFrom.remove(index);
					alreadyMember = true;
					break;
				}
			}
		}
		// should join group and wasn't in group
		if ( foundGroup && alreadyMember == false ) {
			isMember = true;
			groupsAddedTo.add( groupIdentifier );
		}
        return isMember;
	}
	
    /**
     * Will deactivate a subject or group depending on the configuration parameter
     * ENABLE_AUTOMATIC_DEACTIVATION_DURING_SYNCHRONIZATION in the Configuration class. If this is
     * false, a log message will be written, but no action taken.
     * @param isGroup true if group, false otherwise
     * @return true if subject/group was deactivated, false otherwise
     * @throws BaseException in a bad situation
     */
    protected boolean deactivateInternalObject( Request request, BaseAuthenticationInfo info,
            boolean isGroup ) throws BaseException {
        // With the flag off, nothing changes and the object is only logged.
        if ( Configuration.ENABLE_AUTOMATIC_DEACTIVATION_DURING_SYNCHRONIZATION ) {
            changeActivation( request, info, isGroup, false /*deactivate*/ );
            return true;
        }

        if( log.isWarnEnabled() ){
            log.warn( (isGroup?"Group " : "Subject ") + info.getName() +
                " should be deactivated but deactivation is disabled" );
        }
        return false;
    }

    /**
     * Will activate or deactivate a subject or group.
     * @param isGroup true for group, false for subject
     * @param activate true to activate, false to deactivate
     * @throws BaseException in a bad situation
     */
    protected void changeActivation( Request request, BaseAuthenticationInfo info, boolean isGroup, boolean activate ) throws BaseException {
    	if( log.isWarnEnabled() ){
            log.warn( ( activate ?  "activating " :  "deactivating " ) + (isGroup?"group" : "subject") + " - " + info.getName() );
        }
    	Uuid identifier = info.getIdentifier();
        if (isGroup) {
        	SubjectGroupManagerImpl manager = getSubjectGroupManager();
            manager.changeActivation(request, identifier, activate, true);
        } else {
            getSubjectManager().changeActivation(request, identifier, activate, true);
        }
        // The cached state is updated only after the manager call returns without exception.
        info.setActive(activate);
    }

    public long shouldSynchronize( DBConnection connection, long syncIntervalMillis,
            long maxTimeToSyncMillis )  {
        try{
            ExternalSystemSynchronizationInfo systemInfo =
                getAuthenticationSystemDBManager().getExternalSystemSynchronizationInfo(
                getManagedAuthenticationSystemId(), connection );
            Timestamp startTime = null;
            Timestamp endTime = null;
            if ( systemInfo != null ) {
                startTime = systemInfo.getStartTime();
                endTime = systemInfo.getEndTime();
            }

            final long timeToSleep; // Don't default. Set it wrong and you can sleep a lifetime.
            if ( startTime == null ) {
                // no knowledge of past synchronizations, so try to synchronize now
            	Configuration.FORCE_AUTHENTICATION_SYNCHRONIZATION = false;
                timeToSleep = (getSynchronizationLock( connection, startTime ))
                	? 0 
                	: maxTimeToSyncMillis;
            }
            // else if endTime is null, this doesn't necessarily mean that the last one didn't finish.
            // It may also mean that the system just hasn't started up yet
            else if ( endTime == null ) {
            	Configuration.FORCE_AUTHENTICATION_SYNCHRONIZATION = false;
                // An unfinished run from this same service is treated as abandoned, and the lock
                // is retaken at once.
                if ( systemInfo.getAuthenticationService().equals( getService().getIdentifier() ) ) {
                    if ( log.isInfoEnabled() ) {
                        log.info( "Previous synchronization startTime of " + startTime +
                                " for same service. Assume service unable to complete synchronization" );
                    }
                    timeToSleep = (getSynchronizationLock( connection, startTime ))
                    	? 0
                    	: maxTimeToSyncMillis;
                } else {
                    // if this synchronization was started within the last maximumExpectedTimeToSynchronize
                    // then assume that the other service is attempting to synchronize
                    long endOfWaitTime = startTime.getTime() + maxTimeToSyncMillis;
                    long sleepTime = endOfWaitTime - System.currentTimeMillis();
                    timeToSleep = (sleepTime <= 0)
                    	? ( (getSynchronizationLock( connection, startTime ))
                    		? 0
                    	 	: maxTimeToSyncMillis)
                    	: sleepTime;
                }
            } else{
                // synchronization has finished, so ensure that it doesn't need to synchronize again
                long sleepTime = 0;
                // The next run is due one interval after the last start. A forced synchronization
                // skips the wait and clears the flag, so it forces one run only.
                if( Configuration.FORCE_AUTHENTICATION_SYNCHRONIZATION == false ){
	                long endOfWaitTime = startTime.getTime() + syncIntervalMillis;
	                sleepTime = endOfWaitTime - System.currentTimeMillis();
				}
				else{
					log.info( Configuration.FORCE_AUTHENTICATION_SYNCHRONIZATION_PROP
						+ " is true. Attempting to synchronize" );
                	Configuration.FORCE_AUTHENTICATION_SYNCHRONIZATION = false;
				}
                if ( sleepTime > 0 ) {
                    timeToSleep = sleepTime;
                } else if ( getSynchronizationLock( connection, startTime ) ) {
                    timeToSleep = 0;
                } else {
                    log.info( "Unable to grab synchronization lock - another AuthenticationService must have grabbed it already" );
                    // Waiting the maximum expected time gives the lock holder time to finish.
                    timeToSleep = maxTimeToSyncMillis;
                }
            }

            return timeToSleep;
        } catch (DatabaseException de) {
            // Database failures are not thrown; the caller just waits the maximum expected time.
            log.warn(de);
            long sleepTime = maxTimeToSyncMillis;
            if ( log.isInfoEnabled() ) {
                log.info( "Due to exception, will try again in " + sleepTime/(1000*60) + " minutes");
            }
            return sleepTime;
        }
    }

    /**
     * Acquires the synchronization lock of the external system.
     * @return true if able to acquire the lock on the external synchronization record,
     * false if someone else already owns it.
     */
    private boolean getSynchronizationLock( DBConnection connection, Timestamp oldStartTime )
            throws DatabaseException {
        return getAuthenticationSystemDBManager().getSynchronizationLock( connection,
         getManagedAuthenticationSystemId(), getService().getIdentifier(), oldStartTime );
     }

    /**
     * Releases the synchronization lock of the external system.
     */
    private void releaseSynchronizationLock( DBConnection connection )
            throws DatabaseException {
        getAuthenticationSystemDBManager().releaseSynchronizationLock( connection,
         getService().getIdentifier() );
     }
}
