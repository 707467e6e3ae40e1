package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.services.authorization.impl.database.RoleDBLocator;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.garsaza.transformer.DBConnection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Expands business roles into the system roles they contain, using a map read from the database on
 * first use and kept for the life of this object.
 */
public class AuthorizationDelegate {
	// cache which identifies all of the system roles which a business role encapsulates.
	//
	// I.E. look up a business role using the UUID for it and the result is the set of UUIDs that identify
	// every system role which that business role contains.
	 private HashMap businessRoleToSystemRoleCache = null;
	 private BusinessServiceImpl service = null;
	 
	 private static Log log = Log.getLog(AuthorizationDelegate.class);

	 public AuthorizationDelegate(BusinessServiceImpl service)
	 {
		 this.service = service;
	 }
	 
	 /**
	  * given a collection of business roles, determine the complete set of system roles which those roles contain.
	  * 
	  * @param roleIds the role ids with which to perform the lookup
	  * @return a set of all contained system role ids, or null if there are none
	  */
	 public Set getContainedSystemRoles( Uuid[] roleIds ) throws BaseException
	 {
		 Set resultSet = null;
		 // Null or empty input, or ids with no cache entry, return null rather than an empty set.
		 if (roleIds != null && roleIds.length != 0)
		 {
			 // Goes through the synchronized getter, which builds the map on the first call.
			 HashMap businessRoleToSystemRoleCache = getBusinessRoleToSystemRoleCache();
			 for (int it = 0; it < roleIds.length; it++)
			 {
				 Uuid[] containedRoleUuids = (Uuid[]) businessRoleToSystemRoleCache.get(roleIds[it]);
				 if (containedRoleUuids != null && containedRoleUuids.length > 0)
				 {
					 // A set is used so a system role shared by several business roles appears
					 // once.
					 if (resultSet == null) resultSet = new HashSet();
					 for (int it2 = 0; it2 < containedRoleUuids.length; it2++)
						 resultSet.add(containedRoleUuids[it2]);
				 }
			 }
		 }
		 return resultSet;
	 }
	 
	 /**
	  * this call will build a cached HashMap identifying all of the business roles and which system roles they contain.
	  * 
	  * @return a HashMap of (business role UUID, array of system role UUIDs) pairs
	  */
	 private synchronized HashMap getBusinessRoleToSystemRoleCache() throws BaseException
	 {
		 // Once the map is set, later calls return the same HashMap without touching the database.
		 if (businessRoleToSystemRoleCache == null)
		 {
			RoleDBLocator roleDbLocator = new RoleDBLocator(service);
			 DBConnection conn = null;
			 RoleLocator roleLocator =
				 ((AuthorizationService) service.getClient().acquireService(AuthorizationService.type)).getRoleLocator();

			 log.debug("building business role to system role cache");
			 try
			 {
				 // The connection is handed back in finally even if a lookup or expansion throws.
				 // conn may still be null there if getDBConnection failed.
				 conn = roleDbLocator.getDBConnection();
				// get a map which maps business role uuid => system role uuid
				 HashMap busRoleToSysRoleMap = roleDbLocator.getBusinessRolesContainingSystemRoles(conn);
				 HashMap roleUuidMapping = new HashMap();
				 if (busRoleToSysRoleMap != null)
				 {
					 Set allBusRoles = busRoleToSysRoleMap.keySet();
					 Iterator it = allBusRoles.iterator();
					 while (it.hasNext())
					 {
						// for each business role
						 Uuid businessRoleUuid = (Uuid) it.next();
						 // get the system role that it contains
						 Uuid systemRoleUuid = (Uuid) busRoleToSysRoleMap.get(businessRoleUuid);
						 // get all of the direct role joins that the system role contains
						 Uuid[] systemRoleUuids = new Uuid[1];
						 // Each business role maps to a single system role in the database map. It
						 // is wrapped in a one-element array for getContainedRoleIds.
						 systemRoleUuids[0] = systemRoleUuid;
						 StringBuffer message = null;
						 if (log.isDebugEnabled())
						 {
						 	message = new StringBuffer();
						 	message.append("Business role " + ReflectiveUuidCache.getVariableName(businessRoleUuid) + " contains " + ReflectiveUuidCache.getVariableName(systemRoleUuid));
						 }
						 Uuid[] allContainedSystemRoles = roleLocator.getContainedRoleIds( systemRoleUuids, true );
						 if (allContainedSystemRoles != null && allContainedSystemRoles.length != 0)
						 {
							// the array to map to the business role as a value of that map
							Uuid[] allSystemRoles = new Uuid[allContainedSystemRoles.length + 1];
							// put the system role in as the first object in the array
							allSystemRoles[0] = new Uuid(systemRoleUuid);
							for (int it2 = 0; it2 < allContainedSystemRoles.length; it2++)
							{
								if (log.isDebugEnabled()) message.append(", " + ReflectiveUuidCache.getVariableName(allContainedSystemRoles[it2]));
								allSystemRoles[it2 + 1] = allContainedSystemRoles[it2];
							}
							// put the entire array into the map
							roleUuidMapping.put(businessRoleUuid, allSystemRoles);
						 }
						 else 
						 {
							// With no contained roles, the business role still maps to its one
							// system role, so every entry has at least one Uuid.
							roleUuidMapping.put(businessRoleUuid, systemRoleUuids);
						 }
						 if (log.isDebugEnabled()) log.debug(message.toString());
					 }
					// The field is assigned only after the whole map is built. A failure partway
					// through leaves it null, and the next call rebuilds it.
					businessRoleToSystemRoleCache = roleUuidMapping;
				 }
			}
			 finally
			 {
				roleDbLocator.putDBConnection(conn);
			 }
		 }
		  return businessRoleToSystemRoleCache;
	 }
}
