/*
 * Keeps the authentication service's in-memory copies of subjects, groups, group memberships,
 * authentication systems and the domain tree, so callers can skip a fetch when a good enough entry
 * is held. Subjects and groups are each indexed twice, by Uuid and by a unique-name key, in timed
 * tables that share a fifteen-minute lifetime and are swept in execute. A cached record is only
 * returned when its detail level meets the caller's PrefetchAdvice. A new record never displaces a
 * fuller one already held under the same Uuid. The domain and mapping fields are plain references
 * that stay until replaced.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoPartial;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.TimedHashtable;
import com.prilenor.one.utils.TimedObject;

import java.util.ArrayList;
import java.util.Hashtable;

/*
 * AuthenticationCacheManagerImpl.java
 * 
 * Description : This Manager is in charge of populating and updating a Cache
 * which will retain the current version of Subjects and Groups.
 */
public class AuthenticationCacheManagerImpl extends BaseManagerImpl implements Cleanable, AuthenticationCacheConst
{
	private static Log	log																									= Log.getLog(AuthenticationCacheManagerImpl.class);
	private TimedHashtable	subjectCacheByName;
	private boolean			managesCSS		= false;
	private TimedHashtable	subjectCacheByUuid;
	private TimedHashtable	groupsMemberOf;
	private TimedHashtable	groupCacheByName;
	private TimedHashtable	groupCacheByUuid;

	private TimedObject		authenticationSystemInfoCache	= null;
	private TimedObject		authenticationSystemCache		= null;
	private Hashtable		domainToGroupMapping			= null;
	private Hashtable		groupToDomainMapping			= null;

	private Domain 			rootDomain						=	null;
	private Hashtable		domainUuidToDomainMapping		=	null;
	/**
	 * With a value of 10, execute sets longCycle for counts 0, 10, 20 and so on, and clears it for
	 * a count such as 25.
	 */
	protected static int CLEANUP_COUNT = 10;

	/**
	 * Constructor for AuthenticationCacheManagerImpl.
	 */
	public AuthenticationCacheManagerImpl(AuthenticationServiceImpl authenticationServiceImpl)
	{
		// Each timed table and timed object is given its lifetime before the instance is
		// registered with the default CacheCleaner, so the registered cleaner sees fully built
		// tables.
		super(authenticationServiceImpl);
		subjectCacheByName	= new TimedHashtable(SUBJECT_CACHE_INITIAL_SIZE);
		subjectCacheByName.setMaxTime(SUBJECT_CACHE_LIFE_TIME);
		subjectCacheByUuid	= new TimedHashtable(SUBJECT_CACHE_INITIAL_SIZE);
		subjectCacheByUuid.setMaxTime(SUBJECT_CACHE_LIFE_TIME);
		groupsMemberOf		= new TimedHashtable(GROUP_CACHE_INITIAL_SIZE);
		groupsMemberOf.setMaxTime(GROUP_CACHE_LIFE_TIME);
		groupCacheByUuid	= new TimedHashtable(GROUP_CACHE_INITIAL_SIZE);
		groupCacheByUuid.setMaxTime(GROUP_CACHE_LIFE_TIME);
		groupCacheByName	= new TimedHashtable(GROUP_CACHE_INITIAL_SIZE);
		groupCacheByName.setMaxTime(GROUP_CACHE_LIFE_TIME);
		authenticationSystemInfoCache = new TimedObject(AUTHENTICATION_SYSTEM_CACHE_LIFE_TIME);
		authenticationSystemCache = new TimedObject(AUTHENTICATION_SYSTEM_CACHE_LIFE_TIME);
		CacheCleaner.getDefaultInstance().register(this);
	}
	
	/**
	 * Decides whether name keys come from getCSSIdentity or getName, so it affects every key
	 * computed after it is called.
	 */
	void setManagesCSS(boolean manages)
	{
		managesCSS = manages;
	}

	/**
	 * Asks all five timed tables to validate their entries against their fifteen-minute max time;
	 * the two authentication system slots and the domain fields are not touched here, and the
	 * result is false on every call.
	 */
	public boolean execute(long cacheInterval, long count)
	{
		boolean					failed				= false;

		boolean longCycle	=	(count % CLEANUP_COUNT) == 0;

		if (DebugLog.CACHE_STATUS.isDebugEnabled())
		{
			DebugLog.CACHE_STATUS.debug("Authentication Service Cache Cleanup");
			DebugLog.CACHE_STATUS.debug("Subject Cache By Name Size : " + subjectCacheByName.size());
			DebugLog.CACHE_STATUS.debug("Subject Cache By Uuid Size : " + subjectCacheByUuid.size());
		}
		subjectCacheByName.validateTimedEntries();
		subjectCacheByUuid.validateTimedEntries();
		
		if (DebugLog.CACHE_STATUS.isDebugEnabled())
		{
			DebugLog.CACHE_STATUS.debug("Groups Member Of Cache Size : " + groupsMemberOf.size());
			DebugLog.CACHE_STATUS.debug("Group Cache By Uuid Size : " + groupCacheByUuid.size());
			DebugLog.CACHE_STATUS.debug("Group Cache By Name Size : " + groupCacheByName.size());
		}
		groupsMemberOf.validateTimedEntries();
		groupCacheByUuid.validateTimedEntries();
		groupCacheByName.validateTimedEntries();

		return failed;
	}

	/**
	 * Looks up by the unique-name key, which is the CSS identity or the plain name depending on
	 * managesCSS, and then filters the hit through check.
	 */
	public SubjectInfoMini getSubject(PrefetchAdvice advice, String name)
	{
		SubjectInfoMini subjectInfo = null;

		subjectInfo = (SubjectInfoMini)subjectCacheByName.get(name);
		subjectInfo = check(advice, subjectInfo);
		return subjectInfo;
	}

	public SubjectInfoMini getSubject(PrefetchAdvice advice, Uuid uuid)
	{
		SubjectInfoMini subjectInfo = null;

		subjectInfo = (SubjectInfoMini)subjectCacheByUuid.get(uuid);
		subjectInfo = check(advice, subjectInfo);
		return subjectInfo;
	}
    
    /**
     * Drops the subject from both indexes; the name key is recomputed with the current managesCSS
     * setting, so it matches the key used in cache only while that setting is unchanged.
     */
    void removeSubject(Uuid uuid)
    {
        SubjectInfoMini subjectInfo = (SubjectInfoMini)subjectCacheByUuid.get(uuid);
        if(subjectInfo != null)
        {
            subjectCacheByUuid.remove(uuid);
    		String uniqueIdentifier = getUniqueIdentifier(subjectInfo);
            if(uniqueIdentifier != null)
                subjectCacheByName.remove(uniqueIdentifier);
        }
    }
    
    protected String getUniqueIdentifier(SubjectInfoMini subject)
    {
		String uniqueIdentifier;
		if (managesCSS)
			uniqueIdentifier = subject.getCSSIdentity();
		else
			uniqueIdentifier = subject.getName();
		return uniqueIdentifier;
    }

	/**
	 * A null list is ignored and null elements are skipped by cache; an exception from one element
	 * stops the loop and leaves earlier elements cached.
	 */
	void cacheSubjects(ArrayList cachedSubjects) throws BaseException
	{
		SubjectInfoMini subjectInfo = null;

		if (cachedSubjects != null)
		{
			int size = cachedSubjects.size();
			for (int i = 0; i < size; i++)
			{
				subjectInfo = (SubjectInfoMini) cachedSubjects.get(i);
				cache(subjectInfo);
			}
		}
	}

	/**
	 * The new record is put first and the previous one is restored if it was fuller. For example,
	 * a held SubjectInfo followed by a SubjectInfoMini for the same Uuid keeps the SubjectInfo,
	 * and the name index is left as it was.
	 */
	void cache(SubjectInfoMini subjectInfo) throws BaseException
	{
		if (subjectInfo != null)
		{
			Uuid identifier = subjectInfo.getIdentifier();
			SubjectInfoMini alreadyCachedSubjectInfo = (SubjectInfoMini) subjectCacheByUuid.put(identifier, subjectInfo);
			if(fuller(alreadyCachedSubjectInfo, subjectInfo))
				subjectCacheByUuid.put(identifier, alreadyCachedSubjectInfo);
			else if (subjectInfo instanceof SubjectInfoPartial && isManagedAuthenticationSystem(subjectInfo.getAuthenticationSystemId()) && subjectInfo.isActive())	
			{
				String cssIdentity;
				cssIdentity = getUniqueIdentifier(subjectInfo);
				if (cssIdentity != null)
					subjectCacheByName.put(cssIdentity, subjectInfo);
				else
					log.warn("subject " + subjectInfo.getName() + " has null unique identifier");
			}
		}
	}

	/**
	 * Returns true when i1 is a SubjectInfo and i2 is not, or when i1 is a SubjectInfoPartial and
	 * i2 is not one. A null i1, which is the result of a put with no previous entry, gives false.
	 */
	private boolean fuller(SubjectInfoMini i1, SubjectInfoMini i2)
	{
		if(i1 instanceof SubjectInfo)
		{
			if(!(i2 instanceof SubjectInfo))
				return true;
			else
				return false;
		}
		if(i1 instanceof SubjectInfoPartial)
		{
			if(!(i2 instanceof SubjectInfoPartial))
				return true;
			else
				return false;
		}
		return false;
	}
	
	/**
	 * check for nul result, type mismatch
	 */
	private SubjectInfoMini check(PrefetchAdvice advice, SubjectInfoMini subjectInfo)
	{
		// A null advice passes the cached record through unchanged, and a null record stays null.
		if ((subjectInfo != null) && (advice != null))
		{
			int type = advice.getType();

			// MINIMAL accepts any detail level, and a full SubjectInfo satisfies any advice.
			if ((type == PrefetchAdvice.MINIMAL_TYPE) || (subjectInfo instanceof SubjectInfo))
			{
				return subjectInfo;
			}
			else if ((type == PrefetchAdvice.PARTIAL_TYPE) && (subjectInfo instanceof SubjectInfoPartial))
			{
				return subjectInfo;
			}
			// Any other pairing, such as a partial record asked for under an advice type that is
			// neither MINIMAL nor PARTIAL, is treated as a miss, so the caller has to fetch a
			// fuller record.
			subjectInfo = null;
		}
		return subjectInfo;
	}

	public SubjectGroupInfoMini getGroup(PrefetchAdvice advice, String name)
	{
		SubjectGroupInfoMini groupInfo = null;

		groupInfo = (SubjectGroupInfoMini)groupCacheByName.get(name);
		groupInfo = check(advice, groupInfo);
		return groupInfo;
	}

	public SubjectGroupInfoMini getGroup(PrefetchAdvice advice, Uuid uuid)
	{
		SubjectGroupInfoMini groupInfo = null;

		groupInfo = (SubjectGroupInfoMini)groupCacheByUuid.get(uuid);
		groupInfo = check(advice, groupInfo);
		return groupInfo;
	}

	
	protected String getUniqueIdentifier(SubjectGroupInfoMini group)
	{
		String uniqueIdentifier;
		if (managesCSS)
			uniqueIdentifier = group.getCSSIdentity();
		else
			uniqueIdentifier = group.getName();
		return uniqueIdentifier;
	}


	/**
	 * Works like the subject version, but group name keys are only written while managesCSS is
	 * true, so with plain names groupCacheByName gets no entries from this method.
	 */
	public void cache(SubjectGroupInfoMini groupInfo) throws BaseException
	{
		if (groupInfo != null)
		{
			Uuid identifier = groupInfo.getIdentifier();
			SubjectGroupInfoMini alreadyCachedGroup = (SubjectGroupInfoMini) groupCacheByUuid.put(identifier, groupInfo);
			if(fuller(alreadyCachedGroup, groupInfo))
				groupCacheByUuid.put(identifier, alreadyCachedGroup);
			else if (managesCSS && groupInfo instanceof SubjectGroupInfoPartial && isManagedAuthenticationSystem(groupInfo.getAuthenticationSystemId()) && groupInfo.isActive())
			{
				if (getUniqueIdentifier(groupInfo) != null)
					groupCacheByName.put(getUniqueIdentifier(groupInfo), groupInfo);
				else
					log.warn("group " + groupInfo.getName() + " has null unique identifier");
			}
		}
	}

	/**
	 * Returns true when i1 is a SubjectGroupInfo and i2 is not, or when i1 is a
	 * SubjectGroupInfoPartial and i2 is not one; a null i1 gives false.
	 */
	private boolean fuller(SubjectGroupInfoMini i1, SubjectGroupInfoMini i2)
	{
		if(i1 instanceof SubjectGroupInfo)
		{
			if(!(i2 instanceof SubjectGroupInfo))
				return true;
			else
				return false;
		}
		if(i1 instanceof SubjectGroupInfoPartial)
		{
			if(!(i2 instanceof SubjectGroupInfoPartial))
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * A null list is ignored; each element must be a SubjectGroupInfoMini or the cast fails.
	 */
	public void cacheGroups(ArrayList cachedGroups) throws BaseException
	{
		SubjectGroupInfoMini	groupInfo;

		if (cachedGroups != null)
		{
			int size = cachedGroups.size();
			for (int i = 0; i < size; i++)
			{
				groupInfo = (SubjectGroupInfoMini) cachedGroups.get(i);
				cache(groupInfo);
			}
		}

	}

	/**
	 * MINIMAL advice makes check accept any cached detail level, so a held group is always found
	 * here. The membership list for the same Uuid is dropped even when no group was cached.
	 */
	public void removeGroup(Uuid uuid) 
	{
		SubjectGroupInfoMini group = getGroup(PrefetchAdvice.MINIMAL, uuid);
		if(group != null)
		{
			groupCacheByUuid.remove(uuid);
			String uniqueIdentifier = getUniqueIdentifier(group);
			if(uniqueIdentifier != null)
				groupCacheByName.remove(uniqueIdentifier);
		}
		removeGroupsMemberOf(uuid);
	}



	/**
	 * check for null result, type mismatch
	 */
	private SubjectGroupInfoMini check(PrefetchAdvice advice, SubjectGroupInfoMini groupInfo)
	{
		if ((groupInfo != null) && (advice != null))
		{
			int type = advice.getType();

			if ((type == PrefetchAdvice.MINIMAL_TYPE) || (groupInfo instanceof SubjectGroupInfo))
			{
				return groupInfo;
			}
			else if ((type == PrefetchAdvice.PARTIAL_TYPE) && (groupInfo instanceof SubjectGroupInfoPartial))
			{
				return groupInfo;
			}
			groupInfo = null;
		}
		return groupInfo;
	}

	/**
	 * Returns the list stored under the Uuid by cacheGroupsMemberOf, or null if there is none.
	 */
	public ArrayList getGroupsMemberOf(Uuid uuid)
	{
		return (ArrayList) groupsMemberOf.get(uuid);
	}

	public void cacheGroupsMemberOf(Uuid uuid, ArrayList groups)
	{
		groupsMemberOf.put(uuid, groups);
	}

	private void removeGroupsMemberOf(Uuid uuid)
	{
		groupsMemberOf.remove(uuid);
	}
    
    /** 
     * Check if the passed uuid points to a group or a member and remove 
     * the incorrect object from the cache. 
     */
    public void ensureCacheConsistencyGroupMember(Uuid uuid, boolean isGroup)
    {
        // When isGroup is true only the membership list is dropped; otherwise the subject entries
        // under both keys are dropped.
        if(isGroup)
            removeGroupsMemberOf(uuid);
        else
            removeSubject(uuid);
    }
	
	/**
	 * Gets the authenticationSystems.
	 * @return Returns a ArrayList
	 */
	public ArrayList getAuthenticationSystemInfos()
	{
		// Reads the list slot, which is separate from the array slot read by
		// getAuthenticationSystems.
		return (ArrayList) authenticationSystemInfoCache.getObject();
	}

	/**
	 * Gets the authenticationSystems.
	 * @return Returns a AuthenticationSystem[]
	 */
	public AuthenticationSystem[] getAuthenticationSystems()
	{
		return (AuthenticationSystem[]) authenticationSystemCache.getObject();
	}

	/**
	 * Sets the authenticationSystems
	 */
	public void cacheAuthenticationSystems(ArrayList authenticationSystems)
	{
		// The ArrayList overload and the array overload write to two different TimedObjects, so
		// caching one form does not refresh the other.
		authenticationSystemInfoCache.setObject(authenticationSystems);
	}

	/**
	 * Sets the authenticationSystems
	 */
	public void cacheAuthenticationSystems(AuthenticationSystem[] authenticationSystems)
	{
		authenticationSystemCache.setObject(authenticationSystems);
	}

	/**
	 * Gets the domainToGroupMapping.
	 * @return Returns a Hashtable
	 */
	public Hashtable getDomainToGroupMapping()
	{
		// Null until cacheDomainToGroupMapping is called; this field has no timed expiry.
		return domainToGroupMapping;
	}

	/**
	 * Sets the domainToGroupMapping.
	 */
	public void cacheDomainToGroupMapping(Hashtable domainToGroupMapping)
	{
		this.domainToGroupMapping = domainToGroupMapping;
	}

	/**
	 * Gets the groupToDomainMapping.
	 * @return Returns a Hashtable
	 */
	public Hashtable getGroupToDomainMapping()
	{
		// Null until cacheGroupToDomainMapping is called; this field has no timed expiry.
		return groupToDomainMapping;
	}

	/**
	 * Sets the groupToDomainMapping.
	 */
	public void cacheGroupToDomainMapping(Hashtable groupToDomainMapping)
	{
		this.groupToDomainMapping = groupToDomainMapping;
	}

/**
 * @return Returns the rootDomain.
 */
public Domain getRootDomain() 
{
	return rootDomain;
}

/**
 * Set the root Domain in the cache in addition to maintaining a mapping of the domain Uuid -> domain
 * @param rootDomain The rootDomain to set.
 */
public void cacheRootDomain(Domain rootDomain) throws UnauthorizedException 
{
	// A new table is built on each call, so domains from a previously cached tree do not stay in
	// the Uuid mapping.
	this.rootDomain = rootDomain;
	domainUuidToDomainMapping = new Hashtable();
	addDomainToMapping(rootDomain, domainUuidToDomainMapping);
}

private void addDomainToMapping(Domain domain, Hashtable domainMapping) throws UnauthorizedException
{
	// Walks the tree depth first. If two domains share an identifier, the one visited later
	// replaces the earlier entry.
	domainMapping.put(domain.getIdentifier(), domain);
	Domain[] subDomains = domain.getSubDomains();
	if (subDomains != null)
	{
		for(int i = 0; i < subDomains.length; ++i)
		{
			addDomainToMapping(subDomains[i], domainMapping);
		}
	}

}

/**
 * @return Returns the domainUuidMapping.
 */
public Hashtable getDomainUuidToDomainMapping()
{
	// Null until cacheRootDomain is called, and rebuilt with each new root.
	return domainUuidToDomainMapping;
}

}
