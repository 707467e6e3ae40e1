/*
 * Loads every resource type from the database on construction and indexes them in three static
 * maps: by "id:version" key, by type ID with the default version first, and by kind, holding
 * default versions only. After loading, each default type's method array is extended with the
 * methods of the types it inherits from. Lookups then read these maps by federated name, by ID for
 * the default version, by kind bit mask, and for a version string by ID and version ID. Lookups by
 * name and by ID validate the request context first; the kind list and version string do not.
 */
package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.impl.database.AuthorizationDBUtility;
import com.prilenor.one.services.authorization.utils.ResourceTypeIdlUtility;
import com.prilenor.one.services.info.ResourceTypeInfo;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ResourceTypeManagerImpl {

 public AuthorizationServiceImpl parent;

 // Resource types keyed by "type:version", by type id (lists, default first) and by kind.
 private static HashMap mFederatedNameTable = new HashMap();
 /**
  * Static, so every instance loads into and reads from the same tables.
  */
 private static HashMap mResourceTypeIdTable = new HashMap();
 private static HashMap mResourceTypeTable = new HashMap();

 protected AuthorizationDBUtility mDBUtil = null;

 /**
  * Loads all resource types immediately, so construction fails with the BaseException if the
  * database read fails.
  */
 public ResourceTypeManagerImpl(AuthorizationServiceImpl parent, AuthorizationDBUtility util) throws BaseException
 {
  this.parent = parent;
  this.mDBUtil = util;
  init();
 }

 /**
  * Reads all resource type rows over one pooled connection, which is returned in the finally block
  * even on failure.
  */
 private void init() throws BaseException
 {
  ResourceTypeInfo partialRt[] = null;
  DBConnection con = mDBUtil.getDBConnection();
  try {
   partialRt = mDBUtil.getResourceTypes(con);
   for (int i = 0; i < partialRt.length; i++) {
    ResourceTypeInfo rtInfo = partialRt[i];

    // update the Federated Name table.
    mFederatedNameTable.put(getTypeAndVersion(rtInfo), rtInfo);

    // Get the ArrayList for this ResourceTypeInfo by ResourceTypeId
    ArrayList arr = (ArrayList) mResourceTypeIdTable.get(rtInfo.getIdentifier());
    if (arr == null)
    {
     arr = new ArrayList();
     mResourceTypeIdTable.put(rtInfo.getIdentifier(), arr);
    }

    // Only default versions are indexed by kind. If two defaults share an ID, the later one is
    // placed first.
    if (rtInfo.isDefaultResourceType()) {
     // add this resource to the front of the list.
     arr.add(0, rtInfo);
     // Kind keys are decimal strings, the same form kindListStr holds for lookups.
     ArrayList rsArr = (ArrayList) mResourceTypeTable.get(Integer.toString(rtInfo.getKind()));
     if (rsArr == null)
     {
      rsArr = new ArrayList();
      mResourceTypeTable.put(Integer.toString(rtInfo.getKind()),rsArr);
     }
     rsArr.add(rtInfo);
    } else {
     arr.add(rtInfo);
    }
   }
   // Resolve inherited methods once all types are loaded.
   setParentMethods();
  } finally {
   mDBUtil.putDBConnection(con);
  }
 }

 /**
  * Only the default version at index 0 of each ID is processed, both here and when reached as an
  * inherited type.
  */
 private void setParentMethods()
 {
  Set keys=mResourceTypeIdTable.keySet();
  Uuid[] list= new Uuid[keys.size()];
  keys.toArray(list);
  ResourceTypeInfo rs = null;
  for (int i = 0; i < list.length; i++)
  {
   rs = (ResourceTypeInfo)((ArrayList)mResourceTypeIdTable.get(list[i])).get(0);
   getAllMethods(rs);
  }
 }

 /**
  * Returns the inherited methods followed by the type's own, depth first, and stores them as the
  * type's methods. mHasInheritedMethods marks a type as done, so later calls skip its recursion
  * and reuse its merged array. No de-duplication is done. Example: C inheriting A with [a1] and B
  * with [b1], and owning [c1], ends with [a1, b1, c1].
  */
 private ArrayList getAllMethods(ResourceTypeInfo rs)
 {
  ArrayList alRes = null;
  ResourceTypeInfo resource = null;
  ArrayList resources = null;
  Method methods[] = null;
  Uuid inheritedResources[] = null;
  if (!rs.mHasInheritedMethods && (inheritedResources = rs.getInheritedResources()) != null){
   for (int i = 0; i < inheritedResources.length; i++){
    Uuid rid = inheritedResources[i];
    resource = (ResourceTypeInfo)((ArrayList)mResourceTypeIdTable.get(rid)).get(0);
    if (resource != null){
     if ((resources = getAllMethods(resource)) != null){
      // The first non-null list returned is reused and extended rather than copied; each call
      // returns a fresh list that no type keeps, since setMethods receives an array.
      if (alRes == null)
       alRes = resources;
      else
       alRes.addAll(resources);
     }
    }
   }
  }

  alRes = alRes == null? new ArrayList(): alRes;
  // Set before the type's own methods are read, so a repeated call treats getMethods as already
  // merged.
  rs.mHasInheritedMethods = true;
  Method method = null;
  int i =0;
  while ((methods = rs.getMethods()) != null && i < methods.length)
  {
   method = methods[i];
   alRes.add(method);
   i++;
  }
  Method[] all = new Method[alRes.size()];
  alRes.toArray(all);
  rs.setMethods(all);
  return alRes;
 }

 /**
  * Validates the request context, then looks up by the same "id:version" key built at load;
  * unknown names give null.
  */
 public ResourceType getResourceType(RequestContext rc, FederatedName name)
 throws UnauthorizedException, BaseException
 {
  AuthorizationServiceImpl.validateRequestContextEx(rc);
  return (ResourceType) mFederatedNameTable.get(getTypeAndVersion(name));
 }

 /**
  * Unlike the protected overload, a missing type throws EntityNotFoundException, logged at DEBUG
  * level.
  */
 public ResourceType getResourceTypeById(RequestContext rc, Uuid resourceId)
 throws UnauthorizedException, BaseException
 {
  AuthorizationServiceImpl.validateRequestContextEx(rc);
  ResourceType res = getResourceTypeById(resourceId);
  if (res == null) 
  {
   EntityNotFoundException force = new EntityNotFoundException("authorization","ResourceTypeNotFound",resourceId);
   force.setLogLevel(LogLevel.DEBUG);
   throw force;
  }
  return res;
 }

 protected ResourceType getResourceTypeById(Uuid resourceId)
 {
  ArrayList alResource = (ArrayList)mResourceTypeIdTable.get(resourceId);
  ResourceType res = null;  
  if (alResource != null) 
  {
   // the default resource type is kept first in the list.
   res = (ResourceType)alResource.get(0);
  }
  return res;
 }
 
 public ResourceType[] getResourceTypeList(RequestContext rc, int resourceKind)
 throws UnauthorizedException
 {
  return getResourceTypeList(resourceKind);
 }
 
 /**
  * Treats resourceKind as a bit mask over kindList and joins the default types of each set kind.
  * Example: 5 selects kinds 1 and 4. No match gives ResourceTypeInfo.EMPTY_LIST.
  */
 protected ResourceType[] getResourceTypeList(int resourceKind) throws UnauthorizedException
 {
  ResourceType[] retVal = null;
  ArrayList arr = null;
  arr = new ArrayList();
  for (int i = 0; i < kindList.length; i++)
  {
   if ((resourceKind & kindList[i]) != 0)
   {
    SimpleUtility.appendList(arr, (ArrayList) mResourceTypeTable.get(kindListStr[i]));
   }
  }
  if (arr.size() > 0)
  {
   retVal = new ResourceTypeInfo[arr.size()];
   arr.toArray(retVal);
  } else {
   retVal = ResourceTypeInfo.EMPTY_LIST;
  }
  return retVal;
 }
  
 /**
  * A null version picks the default entry. Otherwise the entry with a matching version ID is used,
  * and with no match convert receives null.
  */
 public String getVersionString(RequestContext requestContext,
         Uuid resourceId,
         Uuid versionId)
 throws UnauthorizedException
 {
  String retVal = null;
  ArrayList rtList = (ArrayList)mResourceTypeIdTable.get(resourceId);

  if ((null == versionId) || (versionId.equals(""))) 
  {
    retVal = ((ResourceTypeInfo)rtList.get(0)).getVersionString();
  } 
  else 
  {
      for (int j= 0; j < rtList.size(); j++)
      {
         ResourceTypeInfo temp= (ResourceTypeInfo)rtList.get(j);
         if (versionId.equals(temp.getVersionId()))
         {
            retVal = temp.getVersionString();
            break;
         }
      }
  }
  return ResourceTypeIdlUtility.convert(retVal); 
 }

 /**
  * Both overloads must build keys the same way, identifier then ":" then version ID through
  * ResourceTypeIdlUtility.convert, or lookups by name miss the loaded types. A null argument gives
  * "".
  */
 private String getTypeAndVersion(ResourceType rt) throws BaseException
 {
  String retVal = "";
  if (rt != null)
  {      
      retVal = ResourceTypeIdlUtility.convert(rt.getIdentifier()) 
         + ":" + ResourceTypeIdlUtility.convert(rt.getVersionId());
  }
  return retVal;
 }
 private String getTypeAndVersion(FederatedName fn)
 {
  String retVal = "";
  if (fn != null)
  {
      retVal = ResourceTypeIdlUtility.convert(fn.getResourceInstance()) 
              + ":" + ResourceTypeIdlUtility.convert(fn.getResourceVersionId());
  }
  return retVal;
 }
 /**
  * Single-bit kind flags tested by getResourceTypeList.
  */
 protected static final int[] kindList = {1,
            2,
            4,
            8,
        16
};
 /**
  * Decimal strings of kindList, matching the kind keys written in init.
  */
 private static String[] kindListStr = new String[kindList.length];
 static
 {
  for (int i =0; i < kindList.length; i++)
   kindListStr[i] = Integer.toString(kindList[i]);
 }
}
