/*
 * Resolves object permission records for UUIDs and identities, and filters objects by whether the
 * client holds given permissions. Lookups go to the static AuthorizationServiceImpl when one is
 * set; otherwise they go through AuthorizationHelper, and results are kept in permTable, a map
 * keyed by access or object UUID. Batch checks fetch permissions for a whole array, then test each
 * record with ObjectPermission.checkPermission, keeping inputs and results aligned by index.
 * Clients holding the global administrator role skip lookups entirely. Invalidation and
 * updateCache let callers evict or refresh entries in the shared table.
 */
package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.Resource;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionChecker;
import com.prilenor.one.services.authorization.ResourceTypeManager;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.info.ObjectPermissionInfo;
import com.prilenor.one.services.authorization.proxy.AuthorizationServiceCache;
import com.prilenor.one.services.authorization.proxy.AuthorizationServiceProxy;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.proxy.ProxyCache;
import com.prilenor.one.services.proxy.ResourceProxy;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.SynchronizedTimedLRUHashtable;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class PermissionCheckerImpl implements PermissionChecker
{

	
	/**
	 * Cache from access or object UUID to its ObjectPermission. Lookups read and fill it through
	 * getPermTable, but reset and invalidateCache act on this field directly.
	 */
	protected Map permTable = null;
	/**
	 * When non-null, permission lookups and deletions are delegated here, and single and array
	 * lookups bypass permTable. It is static, so all instances share it.
	 */
	protected static AuthorizationServiceImpl service = null;

	public PermissionCheckerImpl()
	{
		// Timed LRU table sized and aged by the Performance permission cache settings.
		permTable = new SynchronizedTimedLRUHashtable(Performance.PERMISSION_FACTORY_CACHE_SIZE, 0.5f, false, true, Performance.PERMISSION_FACTORY_CACHE_LIFETIME, Performance.PERMISSION_FACTORY_CACHE_SIZE);
	}
	/**
	 * Uses the caller's map as the cache, so several checkers can share one table.
	 */
	public PermissionCheckerImpl(Map permTable){
		this.permTable = permTable;
	}
	
	public void reset(){
		permTable.clear();
	}

	/**
	 * Drops every cached permission through reset.
	 */
	public void invalidateAll(com.garsaza.transformer.CommonServices services, boolean propagate){
		reset();
	}

	/**
	 * Evicts only the given keys; a null array does nothing.
	 */
	public void invalidateCache(Uuid[] objects){
		for (int i = 0; objects != null && i < objects.length; i++)
			permTable.remove(objects[i]);
	}
	
	protected Map getPermTable(){
		return permTable;
	}

	/**
	 * Stores each record under its own identifier, replacing any older entry. A null table, null
	 * array or empty array does nothing.
	 */
	public void updateCache(ObjectPermission[] perms)
	{
		Map permTable = getPermTable();
		if (!(permTable == null) && perms != null &&  !(perms.length == 0)){
			int i = 0;
			for (i=0; i < perms.length; i++) 
				permTable.put(perms[i].getIdentifier(), perms[i]);
			}
	}

		/**
		 * Filled once on first request and kept for the life of this instance; reset does not
		 * clear it.
		 */
		protected HashMap systemRolesParentMap = null;
		
		/**
		 * Synchronized so concurrent first calls load the map only once, from the service when
		 * set, otherwise through AuthorizationHelper.
		 */
		public synchronized HashMap getSystemRolesParentMap(Client client)
				throws BaseException
		{
			if (systemRolesParentMap == null)
			{
				if (service != null)
				{
					systemRolesParentMap = service.getSystemRolesParentMap();
				} else
				{
					systemRolesParentMap = AuthorizationHelper.getSystemRolesParentMap(client);
				}
				
			}
			return systemRolesParentMap;
		}
		public ResourceTypeManager getResourceTypeManager(Client client) throws BaseException
		{
			return AuthorizationHelper.getService(client).getResourceTypeManager();
		}
 
		/**
		 * Looks up by the identity's access ID; a null identity yields null.
		 */
		public ObjectPermission getPermission(Client client,Identity identity) throws BaseException
		{
			if (identity != null)
				return getPermission(client,identity.getAccessID());
			else
				return null;
		}
		/**
		 * Answers from the AuthorizationServiceCache when it holds a value for the resource. On a
		 * miss, a resolvable resource type records and returns true, while an
		 * EntityNotFoundException records and returns false, so later calls are answered from the
		 * cache.
		 */
		public boolean checkLicense(Client client,Uuid resourceId)throws BaseException
		{
			AuthorizationServiceCache cache = null;
			try
			{
				// The cache class is resolved by name once and then kept in the static
				// authorizationServiceCacheClass.
				cache = (AuthorizationServiceCache)ProxyCache.getCache(client).getCache(AuthorizationServiceProxy.cacheId,authorizationServiceCacheClass==null?(authorizationServiceCacheClass=classForName("com.prilenor.one.services.authorization.proxy.AuthorizationServiceCache")):authorizationServiceCacheClass,null);
				Boolean result=cache.isLicensed(resourceId);
				// not cached yet: a known resource type counts as licensed
				if (result==null && AuthorizationHelper.getResourceType(client,resourceId) != null)
				{
					cache.addLicense(resourceId,new Boolean(true));
					return true;
				}
				return result;
			}catch(EntityNotFoundException ne){
				cache.addLicense(resourceId,new Boolean(false));
				return false;
			}
		} 
		/**
		 * Converts the identities to access IDs and fetches their permissions in one call.
		 */
		public ObjectPermission[] getPermissions(Client client, Identity identities[]) throws BaseException
		{
			return getPermissions(client,CommonHelper.getAccessIDList(identities));
		}

		/**
		 * Batch fetch that never consults or fills permTable; a null or empty list returns null.
		 */
		public ObjectPermission[] getPermissions(Client client, ArrayList identityList)
						throws BaseException
		{
				ObjectPermission[] perms = null;
				Uuid[] list = CommonHelper.getUuidList(identityList);		
				if(list != null && list.length > 0){
						if (service != null){
							perms = service.getPermissions(list);
						} else {
							perms = AuthorizationHelper.getPermission(client, list);
						}
				}
				return perms;
		}
		
		/**
		 * Returns null for a null UUID. With the service set, the result is not cached here;
		 * otherwise the table is checked first and a fetched record is stored under the requested
		 * UUID.
		 */
		public ObjectPermission getPermission(Client client, Uuid uuid)
			throws BaseException
		{
			ObjectPermission perm = null;
			if (uuid != null)
			{
				if (service != null)
				{
					perm = service.getPermissions(uuid);
				} else
				{
					Map permTable = getPermTable();
					perm = (ObjectPermission)permTable.get(uuid);
					if (perm == null)
					{
						perm = AuthorizationHelper.getPermission(client, uuid);
						permTable.put(uuid, perm);
					}
				}
			}			
			return perm;
		}
		/**
		 * Converts the identity infos to access IDs and fetches their permissions in one batch,
		 * without using permTable.
		 */
		public ObjectPermission[] getPermissions(Client client, IdentityInfo identities[]) throws BaseException
		{
			return getPermissions(client,CommonHelper.getAccessIDList(identities));
		}
		
		/**
		 * Checks permTable before delegating to getPermission by UUID, so a record obtained from
		 * the service is also cached here under the access ID.
		 */
		public ObjectPermission getPermission(Client client, IdentityInfo identityInfo)
						throws BaseException
		{
				Uuid uuid = identityInfo.getAccessID();
				Map permTable = getPermTable();
				ObjectPermission perm = (ObjectPermission)permTable.get(uuid);
				if (perm == null){
					perm = getPermission(client, uuid);
					permTable.put(uuid, perm);
				}
				return perm;
		}
		/**
		 * Returns one entry per input UUID at the same index. With the service set, the service is
		 * asked directly; otherwise cached entries are used and all misses are fetched in one
		 * batch. With no service, a null or empty array returns null.
		 */
		public ObjectPermission[] getPermissions(Client client, Uuid uuids[])
						throws BaseException
		{
				
					ObjectPermission perms[] = null;
					if (service != null){
						return service.getPermissions(uuids);
					}
					else if (!(uuids == null) && uuids.length > 0){
							perms = new ObjectPermission[uuids.length];
						ArrayList uuidList = null;
						Map permTable = getPermTable();
						for (int i = 0; i < uuids.length; i++){
							ObjectPermission perm = (ObjectPermission)permTable.get(uuids[i]);
								if (!(perm == null)){
										perms[i] = perm;
								}	
								else {
										// Misses keep their input order so the batch result can be
										// matched back below.
										if (uuidList == null)
												uuidList = new ArrayList(uuids.length);
										perms[i] = null;
										uuidList.add(uuids[i]);
								}	
						}
						if (!(uuidList == null)){
							ObjectPermission[] newPerms = null;
							int j = 0;
							newPerms = getPermissions(client, uuidList);
							// Walks the result once, giving each still-empty slot the next fetched
							// record, which needs the batch to return one record per missing UUID
							// in order. Example: input [A,B,C] with only B cached gives slots
							// [null,pB,null] and a request for [A,C]; the answer [pA,pC] fills
							// indexes 0 and 2, and both records are cached.
							for (int i = 0; i < perms.length; i ++) 
								if (perms[i] == null)
								{	
									ObjectPermission perm = newPerms[j++];
									if (!(perm == null))
									{	
										perms[i] = perm ;
										// Cached under the record's identifier rather than the
										// requested UUID.
										permTable.put(perm.getIdentifier(), perm);
									}	
								}
						}	
					}
				
				return perms;
		}
		/**
		 * Wraps one UUID in an array; null gives Uuid.EMPTYLIST.
		 */
		public static Uuid[] makeList(Uuid uuid){
			if (uuid == null)
				return Uuid.EMPTYLIST;
			else
				return new Uuid[] {uuid};
		}


		public final boolean isGlobalAdmin(Client client) throws BaseException
		{
			return client.checkRole(RoleDef.GLOBAL_ADMINISTRATOR);
		}

		/**
		 * Returns the identity infos whose permission record grants the listed permissions, in
		 * input order; a global administrator gets all of them. Identities with no record are left
		 * out, and a null or empty array returns null.
		 */
		public ArrayList checkPermission(Client client, IdentityInfo identityInfos[], Uuid permissionList[]) throws BaseException
		{
			ArrayList result = null;
			if (!(identityInfos == null) && identityInfos.length > 0){
				result = new ArrayList(identityInfos.length);
				if (isGlobalAdmin(client)){
					SimpleUtility.appendList(result,identityInfos);
				} else {
					ObjectPermission perms[] = getPermissions(client,identityInfos);
					if (identityInfos.length != perms.length)
						System.err.println("MAJOR ERROR IN PERMISSION CHECKER OCCURRED");
					for (int i = 0; i < identityInfos.length; i++){
						if (!(perms[i] == null)){
							if (perms[i].checkPermission(client, permissionList)){
								result.add(identityInfos[i]);
							}	
						}	
					}	
				}
			}
			return result;
		}
		/**
		 * Same filtering as the array form. The collection is first copied into an array so
		 * results can be matched by index.
		 */
		public ArrayList checkPermission(Client client, Collection identityInfos, Uuid permissionList[]) throws BaseException
		{
			ArrayList result = null;
			if (!(identityInfos == null) && identityInfos.size() > 0){
				result = new ArrayList(identityInfos.size());
				int size = identityInfos.size();
				IdentityInfo identityInfoArr[] = (IdentityInfo[])identityInfos.toArray(new IdentityInfo[size]);
				if (isGlobalAdmin(client)){
					SimpleUtility.appendList(result,identityInfoArr);
				} else {
					ObjectPermission perms[] = getPermissions(client,identityInfoArr);
					if (size != perms.length)
						System.err.println("MAJOR ERROR IN PERMISSION CHECKER OCCURRED");
					for (int i = 0; i < perms.length; i++){
						if (perms[i] != null){
							if (perms[i].checkPermission(client, permissionList)){
							result.add(identityInfoArr[i]);
							}
						}	
					}	
				}	
			}
			return result;
		}
		/**
		 * Global administrators pass without a lookup; a null identity gives false.
		 */
		public boolean checkPermission(Client client, IdentityInfo identityInfo, Uuid permissionList[]) throws BaseException
		{
	
			boolean returnValue = false;
			if (identityInfo != null){
				if (isGlobalAdmin(client)){
					returnValue = true;
				}else {
					ObjectPermission perm  = getPermission(client,identityInfo);
					returnValue = perm.checkPermission(client, permissionList);
				}
			}	
			return returnValue;
		}
		/**
		 * Global administrators pass without a lookup; an object with no permission record gives
		 * false.
		 */
		public boolean checkPermission(Client client, Uuid objectUuid, Uuid permissionUuid) throws BaseException
		{
				boolean returnValue = false;
				if (isGlobalAdmin(client)){
					returnValue = true;
				}
				else {
					ObjectPermission perm = getPermission(client, objectUuid);
					if (perm != null)
						returnValue = perm.checkPermission(client, permissionUuid);
				}
				return returnValue;
		}
 
 
		/**
		 * Throws UnauthorizedException with "AccessDenied" when the single check fails.
		 */
		public void checkPermissionEx(Client client, Uuid objectUuid, Uuid permissionUuid) throws BaseException, UnauthorizedException
		{
				boolean authorized = checkPermission(client, objectUuid, permissionUuid);
				if (!authorized){
					throw new UnauthorizedException("AccessDenied");
				}
		}
		
		public Uuid[] checkPermission(Client client, Uuid[] objectUuids, Uuid permissionUuid) throws BaseException
		{
				return checkPermission(client, objectUuids, new Uuid[] {permissionUuid});
		}

		/**
		 * Throws unless every object passes, judged by the result holding as many UUIDs as the
		 * input. A null or empty array passes without any check.
		 */
		public void checkPermissionEx(Client client, Uuid[] objectUuids, Uuid[] permissionUuid) throws BaseException, UnauthorizedException
		{
			if (objectUuids != null && objectUuids.length > 0){
				Uuid[]returnValue = checkPermission(client, objectUuids, permissionUuid);
				if (returnValue == null || returnValue.length != objectUuids.length)
					throw new UnauthorizedException("AccessDenied");
			}
		}
		public Uuid[] checkPermission(Client client, Uuid[] objectUuids, Uuid[] permissionUuid) throws BaseException
		{
			return checkPermission(client,objectUuids,permissionUuid,-1);
		}
		/**
		 * Returns the permitted object UUIDs in input order, at most maxLimit of them. Permissions
		 * are fetched in slices of maxLimit, so the scan stops early once enough objects have
		 * passed. Example: ten objects with maxLimit 3 are fetched at offsets 0, 3, 6 and 9, and
		 * the loop ends as soon as three have passed.
		 */
		public Uuid[] checkPermission(Client client, Uuid[] objectUuids, Uuid[] permissionUuid, int maxLimit) throws BaseException 
		{
				ArrayList listOfBooleans = null;
				if (!(objectUuids == null) && objectUuids.length > 0){
					// A non-positive limit means no limit, giving one slice that covers the whole
					// array.
					if (maxLimit <= 0)
						maxLimit = objectUuids.length;
					if (isGlobalAdmin(client)){
						return CommonHelper.getUuidSubsetList(objectUuids,maxLimit);
					} else {
						int returnCount = 0;
						listOfBooleans = new ArrayList(objectUuids.length);
						// fetch the permissions in batches of maxLimit
						int step = 0;
						for (;step < objectUuids.length && returnCount < maxLimit; step += maxLimit){
						ObjectPermission perms[] = getPermissions(client, objectUuids, step, maxLimit);
					if (!(perms == null)){
							// End of this slice in the full array. perms is indexed from zero
							// within the slice through xx, while k tracks the position in the full
							// array. Example: step 9 of ten objects gives x = 10, so only one
							// record is read.
							int x = Math.min(step + maxLimit,objectUuids.length);
							int xx = 0;
							int k = 0;
							for (k = step; k < x && (maxLimit > 0 ? returnCount < maxLimit : true); k++, xx++) {
								if (!(perms[xx] == null) && 
										perms[xx].checkPermission(client, permissionUuid)){
									listOfBooleans.add(objectUuids[k]);
									++returnCount;
								}	
							}		} 
					else{
						System.err.println("PermissionCheckerImpl::MAJOR ERROR IN PERMISSION CHECKER OCCURRED");
						Thread.dumpStack();
					}
		
						}
					
		
					}	
				}	
		
				return CommonHelper.getUuidList(listOfBooleans);
		}
	
		
		
		/**
		 * Fetches permissions for the slice starting at offset, trimmed to the end of the array.
		 * An offset at or past the end, or a null array, gives ObjectPermissionInfo.EMPTY_LIST.
		 */
		public ObjectPermission[] getPermissions(Client client, Uuid objectUuids[], int offset, int length) throws BaseException
		{
		    ObjectPermission perms[] = ObjectPermissionInfo.EMPTY_LIST;
			if (!(objectUuids == null) && offset < objectUuids.length ){
				if (offset + length > objectUuids.length){
					length = objectUuids.length - offset;
				}
				if (length > 0){
					Uuid uuids[] = null;
					// The whole array is passed as is; any other slice is copied.
					if (length == objectUuids.length && offset == 0)
						uuids = objectUuids;
					else{
						uuids = new Uuid[length];
						System.arraycopy(objectUuids,offset,uuids,0,length);
					}
					perms = getPermissions(client, uuids);
                    if(uuids.length != perms.length){
                        System.err.println("PermissionCheckerImpl::MAJOR ERROR IN PERMISSION CHECKER OCCURRED");
		                Thread.dumpStack();
                    }
                }
      }
            return perms;
		}

		/**
		 * Hands this checker and the resources to ResourceProxy.setPermission.
		 */
		public void initializePermissions(Resource[] interfaces)
		throws BaseException, UnauthorizedException
		{
			ResourceProxy.setPermission(this,interfaces);
		}

		public Uuid[] checkPermission(Client client, Uuid[] objectUuids, Uuid permission, boolean updatePermissionCheck) throws BaseException
		{
			return checkPermission(client,objectUuids,new Uuid[] {permission},updatePermissionCheck);
		}
		
		public Uuid[] checkPermission(Client client, Uuid[] objectUuids, Uuid[] permission, boolean updatePermissionCheck) throws BaseException
		{
			return checkPermission(client,objectUuids,permission, -1 ,updatePermissionCheck);
		}
		
		/**
		 * With updatePermissionCheck set, returns the compacted result of the batched check.
		 * Otherwise it edits the caller's array in place and returns it: denied objects, and every
		 * object after maxLimit have passed, become null, so the length always matches the input.
		 * Example: maxLimit 2 with four permitted objects [A,B,C,D] gives [A,B,null,null].
		 */
		public Uuid[] checkPermission(Client client, Uuid[] objectUuids, Uuid[] permission, int maxLimit, boolean updatePermissionCheck) throws BaseException
		{
			// A global administrator gets the array back unchanged only when a positive limit is
			// given; with no limit, the checks below still run.
			if (isGlobalAdmin(client) && maxLimit > 0)
			{
				return objectUuids;
			}
			if (updatePermissionCheck)
			{
				return checkPermission(client, objectUuids, permission, maxLimit);
			}
			int returnCount = 0;
			if (objectUuids == null || objectUuids.length <= 0)
				return objectUuids;
			
			ObjectPermission[] perms = getPermissions(client,objectUuids);
			// If the fetch returns null, the array comes back unchanged.
			if (perms == null)
			{
				System.err.println("MAJOR ERROR IN PERMISSION CHECKER OCCURRED");
			}
			else 
			{
				if (objectUuids.length != perms.length)
					System.err.println("MAJOR ERROR IN PERMISSION CHECKER OCCURRED");
				// denied entries are nulled out in place
				for (int i = 0; i < objectUuids.length; i++)
				{
					if ((maxLimit > 0 ? returnCount >= maxLimit : false)) 
					{
						objectUuids[i] = null;
						continue;
					}
					if (perms[i] == null || !perms[i].checkPermission(client, permission))
						objectUuids[i] = null;
					else
						returnCount++;
				}
			}					
			return objectUuids;
		}
	/**
	 * Lazily resolved class used as the cache type in checkLicense.
	 */
	static Class authorizationServiceCacheClass;
	/**
	 * Asks the service to remove the resource and returns true whenever a service is set, even
	 * when a null UUID skipped the removal. With no service, nothing happens and false is
	 * returned.
	 */
	public static boolean requestDeletion(DBConnection connection, Uuid uuid)
	throws BaseException
	{
		boolean retValue = false;
		if (service != null)
		{
			if (!Uuid.isNullUuid(uuid))
				service.removeResource(new Uuid[] {uuid},connection);
			retValue = true;
		}
		return retValue;
	}

	/**
	 * Turns a missing class into a NoClassDefFoundError so callers need not handle the checked
	 * exception.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
