package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.impl.AuthenticationServiceImpl;
import com.prilenor.one.services.authentication.impl.BaseExternalDriverSynchronizer;
import com.prilenor.one.services.authentication.impl.SubjectGroupLocatorImpl;
import com.prilenor.one.services.authentication.info.BaseAuthenticationInfo;
import com.prilenor.one.services.authentication.info.BaseAuthenticationInfoComparator;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoPartial;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSInvalidIdentityException;
import com.brinera.css.CSSInvalidUserException;
import com.brinera.css.CSSNoProviderException;
import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSUserIF;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Map;

public class CSSExternalDriverSynchronizer extends BaseExternalDriverSynchronizer
{
	static Class class$com$brio$one$services$authentication$impl$css$CSSExternalDriverSynchronizer;
	private static Log log = Log.getLog(class$com$brio$one$services$authentication$impl$css$CSSExternalDriverSynchronizer == null ? (class$com$brio$one$services$authentication$impl$css$CSSExternalDriverSynchronizer = class$("com.prilenor.one.services.authentication.impl.css.CSSExternalDriverSynchronizer")) : class$com$brio$one$services$authentication$impl$css$CSSExternalDriverSynchronizer);
	/**
	 * One collator is shared by all comparators, so sorting and the merge comparison agree on
	 * order.
	 */
	private Comparator stringComparator = Collator.getInstance();
	private Comparator baseAuthenticationInfoComparator = new BaseAuthenticationInfoComparator((byte) 10, (byte) 0, stringComparator);
	private Comparator cssIdentityComparator = new CSSIdentityComparator(stringComparator);
	
	/* synchronization status per provider */
	private boolean[] isProviderGroupSynchSuccessful = null;
	private boolean[] isProviderSubjectSynchSuccessful = null;
	
	/* synchronization status per provider - reinitialized at the beginning of manual subject synchronization */
	private boolean[] isProviderSubjectSynchSuccessfulThisCycle = null;
	private ArrayList providers = null;
	private final static int NOT_FOUND = -1;
	
	public CSSExternalDriverSynchronizer(AuthenticationServiceImpl parentService)
	{
		super(parentService);
	}
	
	/**
	 * FOR INTERNAL USE ONLY.
	 *
	 * Retrieve the list of CSSProviders.
	 * 
	 */
	private ArrayList getProviders() throws BaseException
	{
		// Fetched once per instance and reused afterwards. The status arrays' indices depend on
		// this list keeping its order.
		if (providers == null)
		{
			providers = getCSSProviderManager().getCSSProviders();
		}
		
		return providers;
	}
	
	
	/**
	 * Synchronizes internal groups with CSS groups, provider by provider.
	 * Internal groups that were not found in CSS are deactivated if
	 * all providers were synchronized successfully.
	 *
	 * @param request Request on behalf of which the authentication 
	 *        information for groups is updated. 
	 * @param addRequest Request on behalf of which new groups are added
	 * @pre request != null
	 * @return whether synchronization was successful for all providers
	 * @exception BaseException This exception is a superclass that
	 * is thrown under a number of conditions.
	 */
	protected boolean synchronizeGroups (Request request, Request addRequest) throws BaseException
	{
		CSSAPIIF css = getCSS();
		
		ArrayList providers = getProviders();
		
		AuthenticationSearchCriteria myCriteria = new AuthenticationSearchCriteria();
		myCriteria.setAuthenticationSystemId( getManagedAuthenticationSystemId() );
		// Per the subject log text, type 2 covers active and inactive objects. Inactive groups
		// must be present so a CSS group matches them and reactivates them instead of being added
		// again.
		myCriteria.setActiveType( (byte) 2 );
		
		ArrayList internalGroups = getSubjectGroupLocator().getSubjectGroups(
			request,
			PrefetchAdvice.PARTIAL,
			myCriteria
		);
		
		SynchronizationArray internalGroupsArray = new SynchronizationArray(internalGroups);
		
		if (log.isDebugEnabled())
		{
			log.debug("Retrieved " + internalGroupsArray.size() + " internal groups (includes both active and inactive)");
		}
		boolean isSynchronizationSuccessful = true;
		
		String currentProviderName = null;
		int len = providers.size();
		for (int k=0; k < len; k++)
		{
			currentProviderName = ((CSSProvider)providers.get(k)).getProviderName();
			if (needToSynchronizeGroupsForProvider(k))
			{
				try
				{
					// Cleared before the work, so any exception leaves the provider marked for
					// retry.
					setGroupSynchronizationStatus( false, k );
									
					String filter = CSSUtility.ALL_OBJECTS_FOR_PROVIDER_PREFIX + currentProviderName;
					Object[] allGroups = css.getGroups(CSSUtility.getDefaultContext(),filter);
					
					// PERFORM SYNCHRONIZATION
					synchronize( request, addRequest, allGroups, internalGroupsArray, currentProviderName, true);
					
					setGroupSynchronizationStatus( true, k );
				}
				catch (CSSNoProviderException cssNoProviderEx)
				{
					log.warn("provider " + currentProviderName + " no longer configured in CSS" );	
					// A provider that is gone counts as done. Its internal groups are not marked
					// handled, so they are deactivated if the rest succeeds.
					setGroupSynchronizationStatus( true, k );
				}
				catch (CSSException  e)
				{
					log.error("css.getGroups() failed for provider " + currentProviderName, e);
					isSynchronizationSuccessful = false;
				}
				catch (BaseException e)
				{
					log.error("synchronization of groups failed for provider " + currentProviderName, e);
					isSynchronizationSuccessful = false;
				}
			}
			else
			{
				log.info("skipping synchronizing groups for provider " + currentProviderName +  " since groups were successfully synchronized on last attempt");
				// A skipped provider's objects must be marked handled, or they would be
				// deactivated below.
				internalGroupsArray.setHandled( currentProviderName );
			}
		}
		
		// Deactivate only when every provider pass succeeded. A failed provider's objects were
		// never matched and would otherwise all be deactivated.
		if( isSynchronizationSuccessful )
		{
			deactivateInternalObjects(request, internalGroupsArray, true);
		}
		return isSynchronizationSuccessful;
	} 

	/**
	 * synchronize() does the actual work once the external objects and internal objects are fetched.
	 * it is used in both the group and subject synchronization.
	 * 
	 */
	private void synchronize( Request request, Request addRequest, Object[] currentListFromCSS, SynchronizationArray internalObjectsArray,String currentProviderName,boolean isSynchronizingGroups) throws BaseException
	{
		// A null result from CSS counts as an empty list, so nothing is added or matched.
		int len = 0;
		if (currentListFromCSS != null)
		{
			len = currentListFromCSS.length;
			// Sorts the caller's array in place. In automatic mode the same allUsers array is
			// later walked in this order for relationships.
			Arrays.sort(currentListFromCSS, cssIdentityComparator);
		}
		int internalLen = internalObjectsArray.size();

		
		String objectType = isSynchronizingGroups ? "groups" : "subjects";
		
		if (log.isInfoEnabled())
		{
			log.info("Retrieved " + len + " external " + objectType + " from provider " + currentProviderName);
		}

		int i = 0; // counter for CSS objects array
		int k = 0; // counter for internal objects array
		int numAdded = 0;
		BaseAuthenticationInfo currentInternal = null;
		if (internalLen != 0)
		{
			// The internal array is walked from index 0 on every call, so each provider pass scans
			// all internal objects.
			currentInternal = internalObjectsArray.get(k++);
		}
		Object currentCSS = null;
		
		if (len != 0)
		{
			currentCSS = currentListFromCSS[i++];
		}

		int compareReturnValue = 0;
		
		// merge walk over both lists, which are sorted by CSS identity
		while (currentCSS != null)
		{
			// Both arrays must be ordered by stringComparator on CSS identity, the same order this
			// comparison uses. Otherwise matches are missed and existing objects are treated as
			// new. Example: CSS [a, c] against internal [b, c, d]. a < b adds a. c > b moves past
			// b. c = c updates c and marks index 1 handled. Then the CSS list ends, and b and d
			// stay unhandled for deactivateInternalObjects.
			if (currentInternal != null)
			{
				compareReturnValue = stringComparator.compare(CSSUtility.getIdentity(currentCSS), currentInternal.getCSSIdentity());
					
				if (compareReturnValue < 0)
				{
										
					if(	addExternalObject(addRequest, currentCSS, internalObjectsArray) )
					{
						numAdded++;	
					}
					
					currentCSS = null;
					if (i < len)
					{
						currentCSS = currentListFromCSS[i++];
					}
				}
				else if (compareReturnValue > 0)
				{
					// An internal object with no counterpart in this provider's CSS list is passed
					// without being marked handled. One array holds all providers, so other
					// providers' objects are passed the same way.
					currentInternal = null;
					if (k < internalLen)
					{
						currentInternal = internalObjectsArray.get(k++);
					}
				}
				else
				{
					synchronizeObject(request, currentCSS, currentInternal);
					// k was already advanced past currentInternal, so k - 1 is its index in the
					// original array.
					internalObjectsArray.setHandled(k -1);
					
					currentCSS = null;
					if (i < len)
					{
						currentCSS = currentListFromCSS[i++];
					}

					currentInternal = null;
					if (k < internalLen)
					{
						currentInternal = internalObjectsArray.get(k++);
					}
				}
			}
			else
			{					
				if(	addExternalObject(addRequest, currentCSS, internalObjectsArray) )
				{
					numAdded++;	
				}
				
				currentCSS = null;
				if (i < len)
				{
					currentCSS = currentListFromCSS[i++];
				}
			}
		}			
		if (log.isInfoEnabled())
		{
			log.info("End synchronization of " + objectType + " for provider " + currentProviderName + ". Added " + numAdded + " " + objectType + ".");
		}
	}
	
	
	/**
	 * add an external object found during synchronization as an internal object using addRequest. 
	 *
	 */
	private boolean addExternalObject( Request request, Object cssObject, SynchronizationArray internalObjectsArray ) throws BaseException
	{
				
		BaseAuthenticationInfo newInternalObject = null;
		
		try
		{
			if ( cssObject instanceof CSSGroupIF )
			{		
				if (log.isInfoEnabled())
				{
					log.info( "adding group - " + ((CSSGroupIF)cssObject).getName() );
				}	
				newInternalObject = getCSSSubjectGroupManager().addGroupInternal( request, (CSSGroupIF)cssObject);
			}
			else // USER
			{
				// When users are not automatically subjects, unmatched CSS users are neither added
				// nor counted.
				if( areExternalUsersAutomaticallySubjects() == false )
				{
					return false;
				}
				if (log.isInfoEnabled())
				{
					log.info( "adding subject - " + CSSUtility.getLoginName((CSSUserIF)cssObject) );
				}
				newInternalObject = getCSSSubjectManager().addSubjectInternal( request, (CSSUserIF)cssObject );	
			}
			
			// add newly added object to CSSIdentity array so that we don't recreate it again.
			internalObjectsArray.addNewObject( newInternalObject );
			
		}
		catch( InvalidNameException invalidNameEx )
		{
			// An invalid name skips only this object. The provider pass continues and is not
			// marked failed.
			log.warn( CSSUtility.getName( cssObject ) + " not added - " + invalidNameEx.getMessage() );
			return false;
		}

		return true;
	
	}
		
	/**
	 * Brings one matched internal object in line with its CSS counterpart.
	 */
	private void synchronizeObject(Request request, Object cssObject, BaseAuthenticationInfo internalInfo)
		throws BaseException
	{
		boolean isGroup = cssObject instanceof CSSGroupIF;

		// Groups are always reactivated when found. Subjects are reactivated only when external
		// users are automatically subjects.
		if (!internalInfo.isActive())
		{
			if( isGroup || areExternalUsersAutomaticallySubjects() )
			{
				activateInternalObject(request, internalInfo, isGroup);
			}
		}
		
		int numUpdates = 0;

		// check to see if the internal info needs to be updated
		String cssName = CSSUtility.getName(cssObject);
		Map cssMap = CSSUtility.getInfo(cssObject);		
		String cssProviderName = CSSUtility.getProviderName(cssMap);
		String cssDomainName = CSSUtility.getNTLMDomain(cssMap);
		
		// Only a change in name, provider name or NTLM domain causes an update call.
		if (!cssName.equals(internalInfo.getName())
			|| !SimpleUtility.equals(internalInfo.getProviderName(), cssProviderName)
			|| !SimpleUtility.equals(internalInfo.getNTLMDomain(), cssDomainName))
		{
			if (log.isInfoEnabled())
			{
				log.warn("Updating information for " + (isGroup ? "group " : "user ") + cssName);
			}
			
			if (isGroup)
			{
				getCSSSubjectGroupManager().updateGroupInternal(request, (CSSGroupIF) cssObject, (SubjectGroupInfoPartial)internalInfo);
			}
			else
			{
				getCSSSubjectManager().updateSubjectInternal(request, (CSSUserIF) cssObject, (SubjectInfoPartial)internalInfo);
			}
		}
	}
	
	private void deactivateInternalObjects(
		Request request,
		SynchronizationArray syncObjects,
		boolean isGroupSynchronization
		) throws BaseException
	{
		int numDeactivations = 0;
		BaseAuthenticationInfo currentObject = null;
		int len = syncObjects.size();
		
		for (int i = 0; i < len; i++)
		{
			// Candidates are objects matched by no provider pass and not belonging to a skipped
			// provider. Already inactive ones are left alone and not counted.
			if (!syncObjects.isHandled(i))
			{
				currentObject = syncObjects.get(i);
				if (currentObject.isActive())
				{
					if (deactivateInternalObject(request, currentObject, isGroupSynchronization))
					{
						numDeactivations++;
					}
				}
			}
		}
		
		if (log.isWarnEnabled())
		{
			log.warn("deactivated " + numDeactivations + (isGroupSynchronization ? " groups." : " users."));
		}
	}
	
	private void activateInternalObject(Request request, BaseAuthenticationInfo internalInfo, boolean isGroup)
		throws BaseException
	{
		changeActivation(request, internalInfo, isGroup, true);
	}
	
	/**
	 * Synchronizes internal subjects with CSS users.
	 * <br>
	 * If external users are automatically subjects, all users of each
	 * provider are synchronized; otherwise only the active internal
	 * subjects are checked against CSS.
	 *
	 * @param request Request on behalf of which the authentication 
	 *        information for subjects is added / updated. 
	 * @param addRequest Request on behalf of which the lower layers will perform the add and participate in workflow
	 * @pre request != null
	 * @return A boolean value indicating if synchronization was successful or not.
	 *
	 * @exception BaseException This exception is a superclass that
	 * is thrown under a number of conditions.
	 */
	protected boolean synchronizeSubjects(Request request, Request addRequest) throws BaseException 
	{
		getCSS();
		
		SubjectGroupLocatorImpl subjectGroupLocator = getSubjectGroupLocator();

		SubjectGroupInfoPartial[] subjectGroups = null;
		Hashtable subjectGroupMembership = null;
		
		/* make sure the provider list is loaded */
		getProviders();


		AuthenticationSearchCriteria myCriteria = new AuthenticationSearchCriteria();
		myCriteria.setAuthenticationSystemId( getManagedAuthenticationSystemId() );

		boolean getSubjectAllowingNoIdentity = true;
		
		
		String description = null;
		// Automatic mode includes inactive subjects so matching CSS users can reactivate them.
		// Manual mode checks only active subjects one by one.
		if( areExternalUsersAutomaticallySubjects() )
		{
			description = "(includes both active and inactive)";
			myCriteria.setActiveType( (byte) 2 );
		}
		else
		{
			description = "(active only)";
			myCriteria.setActiveType( (byte) 0 );
		}
		
		
		ArrayList internalSubjects = getSubjectLocator().getSubjects(
			request,
			PrefetchAdvice.PARTIAL,
			myCriteria,
			getSubjectAllowingNoIdentity
		);
		
		SynchronizationArray internalSubjectsArray = new SynchronizationArray( internalSubjects );

		if (log.isDebugEnabled())
		{
			log.debug("Retrieved " + internalSubjectsArray.size() + " internal subjects " + description);
		}
	
		
		if ( isUsingExternalGroups() )
		{
			// The criteria object is reused. From here on it selects only active groups for
			// membership work.
			myCriteria.setActiveType( (byte) 0 );
			
			// get all subject groups that will be used for all the users
			ArrayList subjectGroupsAsArrayList = subjectGroupLocator.getSubjectGroups(
				request,
				PrefetchAdvice.PARTIAL,
				myCriteria
			);
			
			// If the locator returns null, subjectGroups and subjectGroupMembership stay null and
			// are passed on as null.
			if (subjectGroupsAsArrayList != null)
			{
				subjectGroups = new SubjectGroupInfoPartial[ subjectGroupsAsArrayList.size() ];
				subjectGroupsAsArrayList.toArray( subjectGroups );
				
				// Sorted with the comparator later used for binary search by CSS identity.
				Arrays.sort(subjectGroups, baseAuthenticationInfoComparator);
			
				/* (only initialize when using external groups), get the subject/group membership */
				subjectGroupMembership = subjectGroupLocator.getSubjectGroupMembership( request, getManagedAuthenticationSystemId() );
			}
		
		}
		
		if( areExternalUsersAutomaticallySubjects() )
		{
			return synchronizeSubjectsInAutoMode(request, addRequest, internalSubjectsArray, subjectGroups, subjectGroupMembership);		
		}
		else
		{
			return synchronizeSubjectsInManualMode(request, addRequest, internalSubjectsArray, subjectGroups, subjectGroupMembership);		
		}
	}

	private boolean synchronizeSubjectsInAutoMode(
		Request request, 
		Request addRequest, 
		SynchronizationArray internalSubjectsArray,
		SubjectGroupInfoPartial[] subjectGroups,
		Hashtable subjectGroupMembership)
		 throws BaseException
	{
	
		CSSAPIIF css = getCSS();
		boolean willSynchronizeGroups = isUsingExternalGroups();
		

		boolean isSynchronizationSuccessful = true;
		
		String currentProviderName = null;
		// Uses the providers field directly. synchronizeSubjects loads it through getProviders()
		// before calling here.
		int len = providers.size();
		for (int k=0; k < len; k++)
		{
			currentProviderName = ((CSSProvider)providers.get(k)).getProviderName();
			if ( needToSynchronizeSubjectsForProvider(k) )
			{
				try
				{
					setSubjectSynchronizationStatus( false, k  );
					
					String filter = CSSUtility.ALL_OBJECTS_FOR_PROVIDER_PREFIX + currentProviderName;
					CSSUserIF[] allUsers = css.getUsers(CSSUtility.getDefaultContext(), filter);
				
					// PERFORM SYNCHRONIZATION
					synchronize( request, addRequest, allUsers, internalSubjectsArray, currentProviderName, false);
						
					if (log.isDebugEnabled())
					{
						log.debug("internalSubjects - " + internalSubjectsArray.toString() );
					}
					
					// Relationships are handled after the merge, so subjects added in this pass
					// are found through the array's new-object list.
					if (willSynchronizeGroups)
					{
						if (log.isInfoEnabled())
						{
							log.info("Start synchronization of subject/group relationships for provider " + currentProviderName);
						}						

						synchronizeSubjectGroupRelationships(
							request, 
							addRequest, 
							allUsers, 
							internalSubjectsArray, 
							currentProviderName, 
							subjectGroups, 
							subjectGroupMembership
						);
						
					}
					// A getGroupsList() failure inside synchronizeSubjectGroupRelationships is
					// logged there and not rethrown, so the provider is still marked successful.
					setSubjectSynchronizationStatus( true, k  );
				}
				catch (CSSNoProviderException cssNoProviderEx)
				{
					log.warn("provider " + currentProviderName + " no longer configured in CSS" );	
					setSubjectSynchronizationStatus( true, k );
				}
				catch (CSSException  e)
				{
					log.error("css.getUsers() failed for provider " + currentProviderName, e);
					isSynchronizationSuccessful = false;
				}
				catch (BaseException e)
				{
					log.error("synchronization of subjects failed for provider " + currentProviderName, e);
					isSynchronizationSuccessful = false;
				}
			}
			else
			{
				log.info("skipping synchronizing subjects for provider " + currentProviderName +  " since subjects were successfully synchronized on last attempt");
				internalSubjectsArray.setHandled( currentProviderName );
			}
		}
				
		if( isSynchronizationSuccessful )
		{
			deactivateInternalObjects(request, internalSubjectsArray, false);
		}
		return isSynchronizationSuccessful;
	}
	
	private boolean synchronizeSubjectsInManualMode(
		Request request, 
		Request addRequest, 
		SynchronizationArray internalSubjectsArray,
		SubjectGroupInfoPartial[] subjectGroups,
		Hashtable subjectGroupMembership)
		 throws BaseException
	{
	
		CSSAPIIF css = getCSS();
		boolean willSynchronizeGroups = isUsingExternalGroups();

		boolean isSynchronizationSuccessful = true;
		
		String currentProviderName = null;
		String currentCSSIdentity = null;
		
		int numUnauthorizedUsersRemoved = 0;
		
		int numSubjects = internalSubjectsArray.size();
		SubjectInfoMini currentSubjectMini = null;

		CSSUserIF currentCSSUser = null;
		
		// initialize subject synchronization status
		initializeSubjectSynchronizationForThisCycle();
		
		// Inactive subjects are skipped. In manual mode nothing is reactivated, and CSS users
		// without a subject are never added.
		for(int k=0; k < numSubjects; k++)
		{
			currentSubjectMini = (SubjectInfoMini) internalSubjectsArray.get(k);
			
			if( currentSubjectMini.isActive() == false )
			{
				continue;
				
			}
			
			currentProviderName = currentSubjectMini.getProviderName();
			// A subject whose provider name is not in the list is always checked, since both
			// lookups return true for NOT_FOUND. After a non-identity failure, the remaining
			// subjects of that provider are skipped for this cycle.
			if ( needToSynchronizeSubjectsForProvider(currentProviderName) && isSubjectSynchronizationSuccessfulThisCycle(currentProviderName) )
			{
				currentCSSIdentity = currentSubjectMini.getCSSIdentity();
				
				try
				{			

					// One CSS lookup per active subject.
					currentCSSUser = css.getUserByIdentity( CSSUtility.getDefaultContext(), currentCSSIdentity );
					
					synchronizeObject(request, currentCSSUser, currentSubjectMini);
					
					if (willSynchronizeGroups)
					{
						synchronizeSubjectMemberships(
							request,
							addRequest, 
							currentSubjectMini, 
							subjectGroupMembership, 
							subjectGroups, 
							currentCSSUser.getGroupsList(), 
							baseAuthenticationInfoComparator
						);
					}
				}
				catch (CSSInvalidIdentityException cssInvalidIdentityEx)
				{
					// the user is no longer available and should be deactivated.
					log.error( "deactivating user " + currentSubjectMini.getName() + " since CSSInvalidIdentityException is caught ", cssInvalidIdentityEx);
					// A missing identity deactivates the subject at once, regardless of the
					// outcome for other subjects of the provider.
					if (deactivateInternalObject(request, currentSubjectMini, false))
					{
						numUnauthorizedUsersRemoved++;
					}
				}
				catch (CSSInvalidUserException cssInvalidUserEx)
				{
					// the user is no longer available and should be deactivated.
					if (log.isDebugEnabled())
					{
						log.debug( "deactivating user " + currentSubjectMini.getName() + " since CSSInvalidUserException is caught ", cssInvalidUserEx);
					}
					if (deactivateInternalObject(request, currentSubjectMini, false))
					{
						numUnauthorizedUsersRemoved++;
					}
				}
				catch (CSSException cssEx)
				{
					// don't deactivate but skip further subjects of this provider for this cycle.
					log.error("synchronization failed for subject " + currentSubjectMini.getName() + ". Skipping further synchronization of subjects for provider " + currentSubjectMini.getProviderName(),cssEx);
					
					// mark the provider as unsuccessfully synchronized for this last cycle.
					setSubjectSynchronizationStatusForThisCycle( currentProviderName, false );
					
					// The provider stays cleared for this cycle, so
					// finishSubjectSynchronizationForThisCycle leaves it to be retried.
					isSynchronizationSuccessful = false;
				}			
				catch (BaseException baseEx)
				{
					// don't deactivate but skip further subjects of this provider for this cycle.
					log.error("synchronization failed for subject " + currentSubjectMini.getName() + ". Skipping further synchronization of subjects for provider " + currentSubjectMini.getProviderName(),baseEx);
					
					// mark the provider as unsuccessfully synchronized for this last cycle.
					setSubjectSynchronizationStatusForThisCycle( currentProviderName, false );
					
					isSynchronizationSuccessful = false;
				}
			}
		}
		if (log.isInfoEnabled())
		{
			log.info("Deactivated " + numUnauthorizedUsersRemoved + " internal subjects" );
		}
				
		// finish subject synchronization for this cycle
		finishSubjectSynchronizationForThisCycle();
		
		return isSynchronizationSuccessful;
	}
	
	private void synchronizeSubjectGroupRelationships( Request request, Request addRequest, CSSUserIF[] allUsers, SynchronizationArray internalSubjectsArray, String currentProviderName, SubjectGroupInfoPartial[] subjectGroups, Hashtable subjectGroupMembership)
		throws BaseException
	{
	
		try
		{
			boolean isDebugEnabled = log.isDebugEnabled();
			SubjectInfoPartial currentInternalSubject = null;
		
			if (allUsers != null)
			{
				for (int i = 0; i < allUsers.length; i++ )
				{
					CSSUserIF currentCSSUser = allUsers[i];
					if (isDebugEnabled)
					{
						log.debug("synchronizing groups for user [" + i + "] - " + CSSUtility.getLoginName(currentCSSUser) );
					}
					
					// look up the internal subject by the CSS identity of the user
					currentInternalSubject = (SubjectInfoPartial) internalSubjectsArray.getObjectByCSSIdentity(currentCSSUser.getIdentity());
					
					// A CSS user that was not added, for example because of an invalid name, has
					// no subject and is only logged.
					if (currentInternalSubject == null)
					{
						if( areExternalUsersAutomaticallySubjects() )
						{
							log.error("unable to find Subject in ASR with name " + CSSUtility.getLoginName(currentCSSUser) + " and CSSIdentity " + currentCSSUser.getIdentity());
						}
					}
					else if (currentInternalSubject.isActive())
					{
						synchronizeSubjectMemberships(
							request, 
							addRequest, 
							currentInternalSubject, 
							subjectGroupMembership,
							subjectGroups, 
							currentCSSUser.getGroupsList(), 
							baseAuthenticationInfoComparator
						);
					}
				}
			}	
		}
		catch (CSSException cssEx)
		{		
			log.error("CSSUserIF.getGroupsList() failed. Ending synchronization of Subject/Group relationships for provider " + currentProviderName,cssEx);
		}	
	}
	
	protected String getGroupNameForLog(String cssIdentity, SubjectGroupInfoMini[] subjectGroups)
	{
		if (subjectGroups != null)
		{
			// subjectGroups must be sorted with baseAuthenticationInfoComparator, as in
			// synchronizeSubjects. Unknown identities fall back to the identity string.
			int index = Arrays.binarySearch(subjectGroups, cssIdentity, baseAuthenticationInfoComparator);
			
			if (index >= 0)
			{
				return subjectGroups[index].getName();
			}
		}
		return cssIdentity;
	}
	
	protected String getGroupNameForLog(String cssIdentity)
	{
	
		// Costs one CSS call. A CSSException is logged at debug and the identity is returned
		// instead.
		CSSAPIIF css = getCSS();
		
		try
		{
			CSSGroupIF group = css.getGroupByIdentity(CSSUtility.getDefaultContext(), cssIdentity);
			if (group == null)
			{
				return cssIdentity;
			}
			else
			{
				return group.getName();
			}
		}
		catch (CSSException cssEx)
		{
			log.debug("error retrieving the group for CSS identity: " + cssIdentity, cssEx);
		}
		return cssIdentity;
	}
	
	protected boolean synchronizeSubjectGroupRelationships(Request request, Request addRequest)
		throws BaseException
	{
		// really nothing to do here.
		// subject group relationships are only created during subject synchronization
		return true;
	}
	

	
	/**
	 * Prepares for synchronization of groups and/or subjects.
	 *
	 * @param synchronizeWithStatus boolean flag indicating if we are 
	 * 								supposed to use the values from
	 * 		 						the earlier cycle or start with a
	 *		 						clean list.
	 * @pre none
	 * 
	 * @exception BaseException Thrown if any exception occurs.
	 */
	protected void startSynchronization(boolean synchronizeWithStatus) throws BaseException
	{
		// Status arrays are sized once from the cached list, so index i always refers to the
		// provider at position i of getProviders().
		if (isProviderGroupSynchSuccessful == null)
		{
			ArrayList providers = getProviders();
			if (providers != null)
			{
				int len = providers.size();
				isProviderGroupSynchSuccessful = new boolean[len];
				isProviderSubjectSynchSuccessful = new boolean[len];
				for (int i = 0; i < len; i++)
				{
					isProviderGroupSynchSuccessful[i] = false;
					isProviderSubjectSynchSuccessful[i] = false;
				}
			}
		}
		
		// true keeps earlier results, so only providers that did not succeed are retried. false
		// forces every provider to be synchronized again.
		if (synchronizeWithStatus || isProviderGroupSynchSuccessful == null)
		{
			return;
		}
		for (int i = 0; i < isProviderGroupSynchSuccessful.length; i++)
		{
			isProviderGroupSynchSuccessful[i] = false;
			isProviderSubjectSynchSuccessful[i] = false;
		}
	}
	
	private boolean needToSynchronizeProvider(int providerIndex, boolean isGroupSynchronization)
	{
		// A provider needs work unless its last attempt was recorded as successful.
		return !(isGroupSynchronization ? isProviderGroupSynchSuccessful : isProviderSubjectSynchSuccessful)[ providerIndex ];
	}
	
	private boolean needToSynchronizeGroupsForProvider(int providerIndex)
	{
		return needToSynchronizeProvider(providerIndex, true);
	}
	
	private boolean needToSynchronizeSubjectsForProvider(int providerIndex)
	{
		return needToSynchronizeProvider(providerIndex, false);
	}
	
	private int getProviderIndex(String providerName) throws BaseException
	{
		ArrayList providers = getProviders();
		
		// Names must match exactly. NOT_FOUND is returned when no provider has that name or the
		// list is null.
		if (providers != null)
		{
			int numProviders = providers.size();
			for (int i = 0; i < numProviders; i++)
			{
				if ( ((CSSProvider)providers.get(i)).getProviderName().equals(providerName))
				{
					return i;
				}
			}
		}		
		else
			return NOT_FOUND;

		return NOT_FOUND;
	}
	
	private boolean needToSynchronizeSubjectsForProvider(String providerName)
		throws BaseException
	{
		int index = getProviderIndex(providerName);
		if (index != NOT_FOUND)
		{
			return needToSynchronizeSubjectsForProvider(index);
		}
		// Unknown provider names are treated as needing synchronization.
		return true;
	}
	
	/**
	 * FOR INTERNAL USE ONLY.
	 *
	 * Initialize subject synchronization for this cycle. Call this
	 * method before doing anything else in an attempt to synchronize
	 * subject information.
	 * 
	 */
	private void initializeSubjectSynchronizationForThisCycle()
		throws BaseException
	{
		ArrayList providers = getProviders();
		
		if (providers != null)
		{
			int len = providers.size();
			isProviderSubjectSynchSuccessfulThisCycle = new boolean[len];
			
			for (int i = 0; i < len; i++)
			{
				// Every provider starts the cycle as successful, and a failure clears it.
				isProviderSubjectSynchSuccessfulThisCycle[i] = true;
			
				if ( ! needToSynchronizeSubjectsForProvider(i) )
				{
					String currentProviderName = ((CSSProvider)providers.get(i)).getProviderName();
					log.info("skipping synchronizing subjects for provider " + currentProviderName +  " since subjects were successfully synchronized on last attempt");
				}
			}
		}		
	}
	
	/**
	 * FOR INTERNAL USE ONLY.
	 *
	 * Finish subject synchronization for this cycle. Call this method
	 * after doing the necessary synchronization work for this cycle.
	 * 
	 */
	private void finishSubjectSynchronizationForThisCycle()
		throws BaseException
	{
		ArrayList providers = getProviders();
		if (providers != null)
		{
			int len = providers.size();
			
			String currentProviderName = null;
			for (int i = 0; i < len; i++)
			{
				// Providers with no active subjects, or whose subjects all synchronized, are
				// marked successful here. Skipped providers keep their earlier status.
				if ( needToSynchronizeSubjectsForProvider(i) && isProviderSubjectSynchSuccessfulThisCycle[i])
				{
					currentProviderName = ((CSSProvider)providers.get(i)).getProviderName();
					log.info("successful synchronization of subjects for provider " + currentProviderName);
					// mark the provider as successfully synchronized.
					setSubjectSynchronizationStatus( true, i  );
				}
			}
		}
	}
	
	/**
	 * FOR INTERNAL USE ONLY.
	 *
	 * Check if subject synchronization is successful so far for this cycle.
	 * 
	 * synchronizeSubjectsInManualMode() calls this method to see if 
	 * a given user's information needs to be updated.
	 */
	private boolean isSubjectSynchronizationSuccessfulThisCycle( String providerName )
		throws BaseException
	{
		int index = getProviderIndex( providerName );
		if ( index != NOT_FOUND )
		{
			return isProviderSubjectSynchSuccessfulThisCycle[index];
		}
		return true;
	}
	
	/**
	 * FOR INTERNAL USE ONLY.
	 *
	 * Set subject synchronization status for this cycle.
	 * 
	 * <br><br>setSubjectSynchronizationStatusForThisCycle( providerName, false ); 
	 * <br>means do not continue synchronizing user information 
	 * <br>for this provider during this cycle.
	 *
	 * synchronizeSubjectsInManualMode() calls this method to
	 * indicate that there is a need to skip further subject
	 * information synchronization for this provider for this cycle.
	 */
	private void setSubjectSynchronizationStatusForThisCycle( String providerName, boolean status )
		throws BaseException
	{
		int index = getProviderIndex( providerName );
		if ( index != NOT_FOUND )
		{
			isProviderSubjectSynchSuccessfulThisCycle[index] = status;
		}
	}
	
	private void setSynchronizationStatus(boolean status, int index, boolean isGroupSynchronization)
	{
		(isGroupSynchronization ? isProviderGroupSynchSuccessful : isProviderSubjectSynchSuccessful)[ index ] = status;
	}
	
	
	private void setGroupSynchronizationStatus( boolean status, int index  )
	{
		setSynchronizationStatus( status, index, true  );
	}
	
	private void setSubjectSynchronizationStatus( boolean status, int index  )
	{
		setSynchronizationStatus( status, index, false  );
	}
	
	
	/**
	 * Resolves the logger's class by name. A missing class becomes NoClassDefFoundError.
	 */
	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Internal objects sorted by CSS identity, with a handled flag per index. Objects added during
	 * synchronization are kept in a separate list, so indices into the original array stay stable
	 * and added objects are never deactivated. A null source list gives size 0.
	 */
	class SynchronizationArray
	{
		private BaseAuthenticationInfo[] originalList = null;
		private BaseAuthenticationInfo[] newObjectList = null;
		private ArrayList newObjects = new ArrayList();
		private boolean[] isHandled = null;
		
		public SynchronizationArray( ArrayList originalArrayList )
		{
			if (originalArrayList != null)
			{
				originalList = sortByCSSIdentity(originalArrayList);
				isHandled = new boolean[originalList.length];
				for (int i = 0; i < isHandled.length; i++)
				{
					isHandled[i] = false;
				}
			}
		}
		
		private BaseAuthenticationInfo[] sortByCSSIdentity( ArrayList arrayListToBeSorted )
		{
			if (arrayListToBeSorted != null)
			{
				BaseAuthenticationInfo[] sortedList = (BaseAuthenticationInfo[]) arrayListToBeSorted.toArray( new BaseAuthenticationInfo[arrayListToBeSorted.size()] );
				Arrays.sort( sortedList, baseAuthenticationInfoComparator );
				return sortedList;
			}
			else
				return null;
		}
		
		public int size()
		{
			return (originalList == null ? 0 : originalList.length);
		}
		
		public BaseAuthenticationInfo get( int index )
		{
			return originalList[index];
		}
		
		public boolean isHandled( int index )
		{
			return isHandled[index];
		}
		
		public void setHandled( int index )
		{
			isHandled[index] = true;
		}
		
		public void setHandled( String providerName )
		{
			if( originalList != null )
			{
				for( int i=0; i < originalList.length; i++ )
				{
					
					// Marks every original object of the provider handled, so a skipped provider's
					// objects survive deactivateInternalObjects.
					if( providerName.equals( originalList[i].getProviderName() ) )
					{
						setHandled( i );	
					}
				}
			}
		}

		public void addNewObject( BaseAuthenticationInfo newObject )
		{
			if (newObject == null)
			{	
				// The argument is the result of an add call, so a null result fails here rather
				// than later in a search.
				throw new NullPointerException();
			}
			newObjects.add( newObject );
			
			// cause sorted array to be re-generated when we try to access it again.
			newObjectList = null;
		}
		
		/**
		 * Search the array for a specific object, the object
		 * is located based on the specified identity
		 *
		 * @param cssIdentity The cssidentity of the object to search for
		 * @return the Object desired
		 */
		public BaseAuthenticationInfo getObjectByCSSIdentity(String cssIdentity)
		{
			int index = -1;
			if (originalList != null)
			{
				// The key is a bare CSS identity String, so the comparator must accept a String on
				// one side.
				index = Arrays.binarySearch(originalList, cssIdentity, baseAuthenticationInfoComparator); 
			
				if (index >= 0)
				{
					return originalList[index];
				}
			}
			
			// in case object was added to list via addNewObject()
			// check if sorted list of new objects needs to be reinitialized.
			if (newObjectList == null && newObjects.size() > 0)
			{
				// Rebuilt lazily after each addNewObject, so a run of additions costs one sort at
				// the next search.
				newObjectList = sortByCSSIdentity( newObjects );
			}
			
			if ( newObjectList != null)
			{
				index = Arrays.binarySearch(newObjectList, cssIdentity, baseAuthenticationInfoComparator);
				
				if (index >= 0)
				{
					return newObjectList[index];
				}
			}
			return null;
		}
		
		public String toString()
		{
			StringBuffer buff = new StringBuffer();
			
			buff.append( "There are " + size() + " objects in the originalList");
			buff.append(" and " + newObjects.size() + " new objects");
			
			return buff.toString();
		}
	}
}
