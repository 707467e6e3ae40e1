/*
 * Resolves authentication subjects by identifier, by name, by CSS identity or by search criteria,
 * and checks stored passwords. Each lookup first checks permissions on the Request, then reads the
 * shared cache from the base manager, and falls back to the subject DB manager on a miss, caching
 * whatever it loads. The result then goes through validateSubject, which returns a copy at the
 * requested prefetch level with groups filtered to what the caller may see. Finally an inactive
 * subject is hidden unless the caller holds the inactive-objects permission. The administrator
 * helpers compare against identifiers held by GlobalConfigurationImpl.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationSearchResult;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.utils.IntegerHolder;
import com.garsaza.transformer.security.Crypt;

import java.util.ArrayList;

/**
 * This class implements the base subject locator and cache subject types.
 */
public class SubjectLocatorImpl extends BaseManagerImpl {
	/**
	 * Single-permission array used wherever access to an individual subject is tested: in
	 * checkPermission, checkPermissionEx, getAuthorizedObjects and trimListToSize.
	 */
	static final Uuid[] ACCESS_SUBJECT = { IdentityConst.M_ACCESS };

	public SubjectLocatorImpl(AuthenticationServiceImpl iService) {
		super(iService);
	}
	
	/**
	 * Passing iCheckAccess false skips both permission checks in getSubject, but the inactive
	 * filter there still applies, so an inactive administrator comes back null for callers without
	 * inactive-object access.
	 */
	public SubjectInfoMini getAdministrator(Request iRequest, PrefetchAdvice iAdvice,
			boolean iCheckAccess) throws BaseException {
		return getSubject(iRequest, iAdvice, GlobalConfigurationImpl.getAdministratorId(),
			iCheckAccess);
	}
	
	public SubjectInfoMini getGlobalAdministrator(Request iRequest, PrefetchAdvice iAdvice,
		boolean iCheckAccess) throws BaseException {
		return getSubject(iRequest, iAdvice, GlobalConfigurationImpl.getGlobalAdministratorId(),
			iCheckAccess);
	}
	
	/**
	 * Pure identifier comparison with no Request, so no permission is involved; a null iId gives
	 * false under the equals contract.
	 */
	public static boolean isAdministrator(Uuid iId) {
		return GlobalConfigurationImpl.getAdministratorId().equals(iId);
	}
	
	public static boolean isGlobalAdministrator(Uuid iId) {
		return GlobalConfigurationImpl.getGlobalAdministratorId().equals(iId);
	}
	
	/**
	 * Loads the administrator at minimal prefetch without access checks, then defers to isSubject,
	 * so a caller who cannot access the administrator gets false rather than an error.
	 */
	boolean isAdministrator(Request iRequest, String iName) throws BaseException {
		SubjectInfoMini administrator = getAdministrator(iRequest, PrefetchAdvice.MINIMAL, false);
		return isSubject(iRequest, administrator, iName);
	}
	
	boolean isGlobalAdministrator(Request iRequest, String iName) throws BaseException {
		SubjectInfoMini administrator = getGlobalAdministrator(iRequest, PrefetchAdvice.MINIMAL, false);
		return isSubject(iRequest, administrator, iName);
	}
	
	/**
	 * Answers false in three cases: the subject is null (not found or hidden as inactive), the
	 * caller lacks ACCESS_SUBJECT on it, or the name differs; the name comparison is exact and
	 * case-sensitive.
	 */
	private boolean isSubject(Request iRequest, SubjectInfoMini iSubject, String iName)
			throws BaseException {
		if (iSubject == null) {
			return false;
		}
		
		if (iRequest.checkPermission(iSubject, ACCESS_SUBJECT)) {
			return iSubject.getName().equals(iName);
		}
		else {
			return false;
		}

	}
	
	/**
	 * The resource instance of the federated name is used as the subject identifier, and access
	 * checks are always on.
	 */
	public SubjectInfoMini getSubject(Request iRequest, PrefetchAdvice iAdvice, FederatedName iName)
			throws BaseException {
		return getSubject(iRequest, iAdvice, iName.getResourceInstance(), true);
	}
	
	/**
	 * retrieve the Subject object which has the instance identifier as identified by iId,
	 * && checks its existence 
	 * 
	 * @param iRequest Server client request
	 * @param iAdvice Prefetch type of the caller expects
	 * @param iId UUID of the subject 
	 * @param iCC boolean indicating whether to check the access or not
	 * @return A subject object(includes info?)
	 * @exception BaseException
	 * @exception DatabaseException
	 * @see Subject
	 * 
	 * {@pre iId != null}
	 * {@pre iRequest != null}
	 * {@pre iAdvice != null}
	 * {@post $none}
	 */
	public SubjectInfoMini getSubject(Request iRequest, PrefetchAdvice iAdvice,	Uuid iId, 
			boolean iCC) throws BaseException, DatabaseException {
		//Access checks are skipped for internal calls
		if (iCC) {
			// Service-level access is tested before access to the specific subject, and the
			// returned values are ignored, so a refusal has to surface from the calls themselves;
			// with iCC false neither runs and no permission is consulted before the cache or
			// database.
			iRequest.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECTS);

			//Check for access permission for the subject now 
			iRequest.checkPermissionEx(iId, IdentityConst.M_ACCESS);
		}
		
		//See if we already have the object in our local cache 
		SubjectInfoMini subject = getCache().getSubject(iAdvice, iId);
		// On a cache miss the database path receives iCC, which is forwarded to the group lookup
		// for complete subjects.
		if (subject == null) {
			//We could not find the subject in our local cache.  Let's try to 
			//find it in the database 
			subject = getFromDatabase(iRequest.getServerClientRequest(), iAdvice, iId, iCC);
			//Lets update our cache
			if (subject != null) {
				// The cache keeps the object as loaded, including its unfiltered group list; the
				// per-caller filtering in validateSubject is applied to a new object, so it never
				// alters the cached entry.
				getCache().cache(subject);
			}
		}
		
		//Now we need to perform some validations and some work to get the information
		//into the format required by the caller
		if (subject != null) {
			//Copy the subject at the requested prefetch level and filter its groups
			subject = validateSubject(iRequest, iAdvice, subject);
		}
		
		//Check the active state
		//By default we always exclude non-active objects.  Unless the caller specifically asks for it
		//Let's check whether caller has access to inactive objects or not 
		boolean accessInactive = iRequest.checkPermission(BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS);
		// Null passes straight through, and an active subject is returned. An inactive one is
		// returned only with inactive-object access. Example: an inactive subject and a caller
		// without that permission gives null, indistinguishable from not found.
		if (subject == null || subject.isActive() || accessInactive) {
			return subject;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Validates a generic subject information object
	 * 
	 * Verifies that the subject's group list and the caller have rights to look under it
	 * also to make certain that the subject's prefetch advice matches
	 * 
	 * @param iRequest The request object
	 * @param iAdvice The prefetch advice requested by the caller for this request
	 * @param iSubject The subject information in SubjectInfoMini
	 * @return A valid subject object
	 * @see SubjectInfoMini
	 * 
	 * {@pre none}
	 * {@post none}
	 */
	private SubjectInfoMini validateSubject(Request iRequest, PrefetchAdvice iAdvice,
			SubjectInfoMini iSubject) throws BaseException {
		//Let's determine the prefetch advice to match the current subject 
		//(2 = complete, 1 = partial, 0 = minimal)
		int prefetchType = PrefetchAdvice.getType(iAdvice);
		// Chooses the returned shape from the stored class and the requested level. Example: a
		// cached SubjectInfo asked for at PARTIAL yields a new SubjectInfoPartial built from it,
		// and at MINIMAL a new SubjectInfoMini.
		if (iSubject instanceof SubjectInfo) {
			if (prefetchType == PrefetchAdvice.FULL_TYPE) {
				//Let's get a new object to avoid tampering the cache
				SubjectInfo subject = new SubjectInfo((SubjectInfo) iSubject, false);
			
				//Determine if the subject's group list is valid (accessible by the caller)
				ArrayList groups = subject.getGroups();
				// A null group list is left as copied, and allGroups is not recomputed.
				if (groups != null) {
					// Groups are reduced to those the caller may access before parents are
					// computed, so parents reachable only through hidden groups never appear in
					// allGroups.
					groups = iRequest.getAuthorizedObjects(groups, ACCESS_SUBJECT);
					subject.setGroups(groups);
					
					//Get the list of ALL parent groups as well 
					groups = getSubjectGroupLocator().getAllParentGroups(iRequest, PrefetchAdvice.MINIMAL, groups);
					subject.setAllGroups(groups);
				}
				return subject;
			}
			else if (prefetchType == PrefetchAdvice.PARTIAL_TYPE) {
				// The constructor receives iSubject cast to SubjectInfoPartial, so a SubjectInfo
				// must also be usable as a SubjectInfoPartial for this branch to run.
				return new SubjectInfoPartial((SubjectInfoPartial) iSubject, false);
			}
			else {
				return new SubjectInfoMini(iSubject, false);
			}
		} 
		else if (iSubject instanceof SubjectInfoPartial && 
				prefetchType == PrefetchAdvice.MINIMAL_TYPE) {
			// A partial subject is cut down only when minimal was asked for; a partial subject
			// asked for at FULL falls through and is returned unchanged.
			return new SubjectInfoMini(iSubject, false);
		}
		// Reached for a SubjectInfoMini at any level or a SubjectInfoPartial at PARTIAL or FULL;
		// the object from cache or database is handed back itself, never upgraded or copied.
		return iSubject;
	}
	
	/**
	 * retrieve the Subject object which has the instance identifier as identified by iId,
	 * && checks its existence 
	 * 
	 * @param iRequest Server client request
	 * @param iAdvice Prefetch type of the caller expects
	 * @param iName is the CSS Identity
	 * @param iId is the Authentication system identifier 
	 * @return A subject object(includes info?)
	 * @exception BaseException
	 * @exception DatabaseException
	 * @see Subject
	 * 
	 * {@pre iName != null}
	 * {@pre iId != null}
	 * {@pre iRequest != null}
	 * {@pre iAdvice != null}
	 * {@post $none}
	 */
	public SubjectInfoMini getSubjectByCSSIdentity(Request iRequest, PrefetchAdvice iAdvice,
			String iName, Uuid iId) throws BaseException, DatabaseException {
		// CSS identity lookup: iByName false and iCaseSensitive false are passed on to the
		// database query.
		return getSubject(iRequest, iAdvice, iName, iId, false, false);
	}
	
	/**
	 * Retrieves the Subject object which has the managed authentication system specific name == iName.  
	 * Then checks its existence 
	 * 
	 * @param iRequest Server client request
	 * @param iAdvice Prefetch type of the caller expects
	 * @param iName is the managed authentication system specific name of the Subject
	 * @param iId is the Authentication system identifier
	 * @return A subject object(includes info?)
	 * @exception BaseException
	 * @exception DatabaseException
	 * @see Subject
	 * 
	 * {@pre iName != null}
	 * {@pre iId != null}
	 * {@pre iRequest != null}
	 * {@pre iAdvice != null}
	 * {@post $none}
	 */
	SubjectInfoMini getSubjectByName(Request iRequest, PrefetchAdvice iAdvice, String iName, Uuid iId)
				throws BaseException, DatabaseException {
		// Name lookup: iByName true and case-sensitive matching.
		return getSubject(iRequest, iAdvice, iName, iId, true, true);
	}
	
	/**
	 * Retrieves the Subject object which has the given name or CSS identity == iName.  
	 * Then checks its existence. If iId == the managed authentication system identifier, then look
	 * in cache.  If not found, look in database. 
	 * 
	 * @param iRequest Server client request
	 * @param iAdvice Prefetch type of the caller expects
	 * @param iName is the name or CSS identity of the Subject
	 * @param iId is the Authentication system identifier
	 * @param iByName Boolean on whether iName is the subject name or the CSS identity
	 * @param iCaseSensitive Boolean passed to the database lookup as case sensitivity flag
	 * @return A subject object(includes info?)
	 * @exception BaseException
	 * @exception DatabaseException
	 * @see Subject
	 * 
	 * {@pre iName != null}
	 * {@pre iId != null}
	 * {@pre iRequest != null}
	 * {@pre iAdvice != null}
	 * {@post $none}
	 */
	private SubjectInfoMini getSubject(Request iRequest, PrefetchAdvice iAdvice, String iName, Uuid iId,
			boolean iByName, boolean iCaseSensitive) throws BaseException, DatabaseException {
		// The bundle key reflects the kind of lookup so the message names the missing value; this
		// check runs before any permission check.
		if (iName == null) {
			String bundlekey = iByName ? "AUTHEN_SubjectNameNull" : "AUTHEN_CSSIdentityNull";
			throw new InvalidArgumentException("authentication", bundlekey);
		}
		
		//check for service level access first before even looking for things
		iRequest.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECTS);
		
		SubjectInfoMini subject = null;		//Sub Object
		// The cache is keyed by name only for the managed authentication system; names from any
		// other system always go to the database.
		if (iId.equals(getManagedAuthenticationSystemId())) {
			//See if we already have the object in our local cache
			subject = getCache().getSubject(iAdvice, iName);
		}
		
		if (subject == null) {
			//We could not find the subject in our local cache.  Let's try to 
			//find it in the database
			subject = getFromDatabase(iRequest.getServerClientRequest(), iAdvice, iName, iId, true,
				iByName, iCaseSensitive);
			
			//Lets update our cache
			if (subject != null) {
				// Subjects loaded for another authentication system are cached too, so a later
				// lookup by identifier can be served from the cache.
				getCache().cache(subject);
			}
		}
		
		//Now we need to perform some validations and some work to get the information
		//into the format required by the caller
		if (subject != null) {
			// Unlike the identifier lookup, per-subject access can only be checked once the
			// subject is loaded, and here it is checked on every call with no flag to skip it.
			iRequest.checkPermissionEx(subject, ACCESS_SUBJECT);
			
			subject = validateSubject(iRequest, iAdvice, subject);
		}
		
		//Check the active state
		//By default we always exclude non-active objects.  Unless the caller specifically asks for it
		//Let's check whether caller has access to inactive objects or not
		boolean accessInactive = iRequest.checkPermission(BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS);
		// Same inactive rule as the identifier lookup: an inactive subject becomes null unless the
		// caller has inactive-object access.
		if (subject == null || subject.isActive() || accessInactive) {
			return subject;
		}
		else {
			return null;
		}
	}

	/**
	 * Get the list of subjects accessible by the user from the database based on 
	 * search criteria
	 * 
	 * @param iRequest - Server client request
	 * @param iAdvice - Prefetch type the caller expects
	 * @param iSearchInfo - critera for the query
	 * @param iCC boolean indicating whether or not to check the permissions of the object
	 * @return the accessible subjects, or null if none were fetched
	 * @see AuthenticationSearchCriteria
	 * 
	 * {@ pre $none}
	 * {@ post $none}
	 * 
	 */
	public ArrayList getSubjects(Request iRequest, PrefetchAdvice iAdvice,
			AuthenticationSearchCriteria iSearchInfo, boolean iCC) throws BaseException {
		//Let's check service level access now
		if (iCC) {
			// Only the service-level check depends on iCC; checkSearchCriteriaPermissionEx on the
			// next step runs regardless.
			iRequest.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECTS);
		}
		
		//Now we need to try to retrieve from the database 
		//Let's ensure that the user has access to the Subject that they are requesting
		checkSearchCriteriaPermissionEx(iRequest, iSearchInfo);
		
		//Now let's get from the database 
		ArrayList subjects = getSubjectDBManager().getSubjects(iAdvice, 
			iSearchInfo, iRequest.getDBConnection());
		//Let's update our cache now to avoid re-fetching
		if (subjects != null) {
			// The full database result is cached before any trimming, so the cache can hold
			// subjects this caller is not allowed to see.
			getCache().cacheSubjects(subjects);
			//Now let's prune and trim things out
			IntegerHolder nHolder = new IntegerHolder();		//Dummy holder...unused
			// trimListToSize receives ACCESS_SUBJECT and the criteria; the count it writes into
			// nHolder is discarded here.
			subjects = trimListToSize(iRequest, subjects, iSearchInfo, ACCESS_SUBJECT, nHolder);
		}
		return subjects;
	}

	/**
	 * Perform a search using the criteria specified in iCriteria. 
	 * Just like getSubjects, but returns a search result
	 * 
	 * @param iRequest The server client request
	 * @param iAdvice The prefetch level desired
	 * @param iCriteria The criteria to search against
	 * @return The search result
	 * 
	 * {@ pre $none}
	 * {@ post $none}
	 */
	public AuthenticationSearchResult searchSubjects(Request iRequest, PrefetchAdvice iAdvice,
			AuthenticationSearchCriteria iCriteria) throws BaseException {
		//Let's check service level access now
		iRequest.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECTS);
		// Both checks run before the database query, so a refused criterion stops the search
		// without touching the database.
		checkSearchCriteriaPermissionEx(iRequest, iCriteria);
		
		// The query uses the request's own DB connection and the same manager call as getSubjects.
		ArrayList subjects = getSubjectDBManager().getSubjects(iAdvice, 
			iCriteria, iRequest.getDBConnection());
		//Let's update our cache now to avoid re-fetching
		int size = 0;	//The size of the list before we trim
		if (subjects != null) {
			getCache().cacheSubjects(subjects);
			//Now let's prune and trim things out
			IntegerHolder nHolder = new IntegerHolder();	//Used to store the size now
			subjects = trimListToSize(iRequest, subjects, iCriteria, ACCESS_SUBJECT, nHolder);	
			// size is the value trimListToSize left in the holder and stays 0 when the database
			// returned null.
			size = nHolder.value;
		}
		
		//Let's put the result together
		int start = (iCriteria != null) ? iCriteria.getStartIndex() : 0;
		AuthenticationSearchResult searchResult = new AuthenticationSearchResult(size, start, 
			subjects);
		// The total count is set from the criteria's result type together with the trimmed size
		// and start index.
		searchResult.setTotalCount(iCriteria.getResultType(), size, start);
		return searchResult;
	}
	
	/**
	 * Get a list of subject objects from their identifiers 
	 * @param iRequest the server client request
	 * @param iAdvice the prefetch advice 
	 * @param iIds the list identifiers
	 * @return the subject objects.  NO ORDERING is guaranteed based on the order of the identifiers
	 * @exception BaseException
	 * 
	 * {@pre iIds != null}
	 * {@post $none}
	 */
	public ArrayList getSubjects(Request iRequest, PrefetchAdvice iAdvice, Uuid[] iIds) 
		throws BaseException {
		//Let's check service access now 
		iRequest.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECTS);
		
		//If required check whether the user has access to the subjects specified or not.
		//We can do this all at once using getAuthorizedObjects
	 	if (iIds == null || iIds.length == 0) {
	 		//Done 
	 		return null;
	 	}
	 	// One bulk call drops every identifier the caller may not access; unauthorised entries
	 	// vanish silently rather than raising an error, and the result may come back null or
	 	// empty.
	 	iIds = iRequest.getAuthorizedObjects(iIds, Subject.type, ACCESS_SUBJECT);
		if (iIds == null || iIds.length == 0) {
			//The caller is not authorized to fetch any of the objects.
			//Then, let's just return null.  We don't want to throw an exception
			return null;
		}
		
		//Now let's determine whether the caller has access to inactive objects or not 
		boolean accessInactive = iRequest.checkPermission(BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS);
		ArrayList subjects = new ArrayList();
		for (int i = 0; i < iIds.length; i++) {
			// iCC is false because access was already settled in bulk above; identifiers with no
			// stored subject return null and are skipped, and the output follows the authorised
			// identifier order minus those gaps.
			SubjectInfoMini subject = getSubject(iRequest, iAdvice, iIds[i], false);
			if (subject == null) {
				//The object could not be found.  Let's just continue
				continue;
			}
			if (subject.isActive() || accessInactive) {
				subjects.add(subject);
			}
		}
		return subjects;
	}
	
	/**
	 * gets the number of the subjects
	 *
	 * @param iRequest
	 * @param iViaList   boolean flag indicating whether to call count based on number of things in list, or by count in the DB
	 * @param iCC        boolean flag indicating whether to do permission checking
	 * @param iInfo      the search criteria
	 * @return int
	 * @exception BaseException
	 * 
	 * {@pre $none}
	 * {@post $none}
	 */
	public int getSubjectCount(Request iRequest, boolean iViaList, boolean iCC, 
			AuthenticationSearchCriteria iInfo) throws BaseException {
		if (iCC) {
			//Let's perform some basic server level access now
			iRequest.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECTS);
		}
		
		//Check sensitive permissions on search
		checkSearchCriteriaPermissionEx(iRequest, iInfo);
			
		// With iViaList false the count comes straight from the database for the criteria, so it
		// is not reduced by per-subject access. With true, a minimal list is fetched through
		// getSubjects and trimmed before counting, which runs the criteria permission check a
		// second time.
		if (!iViaList) {
			//Let's call the database and get the information now 
			return getSubjectDBManager().getSubjectCount(iInfo, iRequest.getDBConnection());
		}
		else {
			ArrayList subjects = getSubjects(iRequest, PrefetchAdvice.MINIMAL, iInfo, iCC);
			return (subjects == null) ? 0 : subjects.size();
		}
	}

	/**
	 * Retrieve the subject information from the database
	 * @param iAdvice The prefetch level requested
	 * @param iName Name of the subject
	 * @param iById  ID of the linked authentication system
	 * @param iCC Boolean specifying whether to do permission checks
	 */
	private SubjectInfoMini getFromDatabase(Request iRequest, PrefetchAdvice iAdvice, String iName, Uuid iById, 
			boolean iCC, boolean iByName, boolean iCaseSensitive) 
		throws BaseException {
		// The DB manager receives name, system identifier, lookup kind and case flag together; the
		// name-based caller passes iCC as true.
		SubjectInfoMini info = getSubjectDBManager().getSubject(iAdvice, iName, iById, 
			iByName, iCaseSensitive, iRequest.getDBConnection());
		
		//Here we fetch the group information for complete subjects
		if (info != null && info instanceof SubjectInfo) {
			// Only complete subjects get their group list loaded here; partial and minimal objects
			// are returned exactly as fetched.
			completeSubject(iRequest, (SubjectInfo) info, iCC);
		}
		return info;
	}
	
	/**
	 * Retrieve the subject information from the database
	 * @param iAdvice The prefetch level requested
	 * @param iId the id of the subject
	 * @param iCC Boolean specifying whether to do permission checks
	 */
	private SubjectInfoMini getFromDatabase(Request iRequest, PrefetchAdvice iAdvice,
			Uuid iId, boolean iCC) throws BaseException {
		// Identifier lookups pass only the advice and identifier to the DB manager; the
		// lookup-kind and case flags of the name variant do not apply.
		SubjectInfoMini info = getSubjectDBManager().getSubject(iAdvice, iId, iRequest.getDBConnection());
		if (info != null && info instanceof SubjectInfo) {
			completeSubject(iRequest, (SubjectInfo) info, iCC);
		}
		
		return info;
	}
	
	private void completeSubject(Request iRequest, SubjectInfo iInfo, boolean iCC)
			throws BaseException, DatabaseException {
		Uuid subjectId = iInfo.getIdentifier();
		
		//Let's fetch all the parents to ensure that the user has access 
		//to the groups 
		ArrayList parents = getSubjectGroupLocator().getGroupsSubjectMemberOf(iRequest, PrefetchAdvice.PARTIAL, 
			iInfo, iCC);
		// The stored groups are the direct parents at partial prefetch; validateSubject later
		// filters them per caller and derives allGroups from the filtered list.
		iInfo.setGroups(parents);
	}

	/**
	 * Validate the password of the subject 
	 * @param iRequest Server request issuing the call 
	 * @param iId ID of the subject
	 * @param iPass password 
	 * @return boolean indicating whether the password is valid or not
	 * 
	 * {@pre $none}
	 * {@post $none}
	 */
	public boolean validatePassword(Request iRequest, Uuid iId, String iPass)
		throws BaseException {
		// Loads the stored credential by subject identifier and compares it through the static
		// overload; no permission is checked on this path.
		String source = getSubjectDBManager().getCredential(iId, iRequest.getDBConnection());
		return validatePassword(iPass, source);		
	}
	
	/**
	 * A simple static version of validatePassword.
	 * @param iPassword the password to check
	 * @param iSource the stored encrypted credential
	 * @return boolean indicating whether the password is valid or not
	 * 
	 * {@pre $none}
	 * {@post $none}
	 */
	public static boolean validatePassword(String iPassword, String iSource)
		throws BaseException {
	    
		// A missing stored credential raises InternalException rather than reporting a mismatch.
		// Otherwise the first two characters of the stored value are reused as the salt to crypt
		// the supplied password, and the result must equal the stored string exactly. A stored
		// value shorter than two characters makes substring throw StringIndexOutOfBoundsException.
		if (iSource == null) {
			//If this exception is ever thrown, its a sign that the database has bogus data in it
			throw new InternalException("authentication", "AUTHEN_PasswordNull");
		}

		//The first 2 chars of the source must correspond to the salt that we used to 
		//encrypt the first time.  Let's just crypt it again the passed in password
		//with the same salt
		String encrypted = Crypt.crypt(iPassword, iSource.substring(0, 2));

		//Perform the validation and return the result now 
		return encrypted.equals(iSource) ? true : false;
	}
}
