/*
 * Static helpers that reach the authorization service through a client and reshape its results.
 * Most methods first get the AuthorizationService from the client, then delegate to it or to one
 * of its locators and managers. No state is kept between calls apart from the two role search
 * criteria built once at class load. Role arrays are converted between Role, NamedRole and
 * NamedRoleInfo forms, and empty input gives either a shared empty constant or null, depending on
 * the method. Accessor lists are bulk-loaded by fillAccessors before sortAccessorByTypeAndName
 * pairs each accessor with its loaded object and orders them.
 */
package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.Resource;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AccessorType;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceTypeManager;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.RoleFactory;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.services.authorization.RoleManager;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleMaskInfo;
import com.prilenor.one.services.authorization.proxy.AuthorizationServiceProxy;
import com.prilenor.one.services.utils.ServiceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

public class AuthorizationHelper {
    /**
     * Shared criteria objects, classified in the static block below. Every call to getSystemRoles
     * and getBusinessRoles passes these same instances, so changing one affects all later lookups.
     */
    public static final RoleSearchCriteria SYSTEM_ROLE_CRITERIA = new RoleSearchCriteria();
    public static final RoleSearchCriteria BUSINESS_ROLE_CRITERIA = new RoleSearchCriteria();

    static {
        SYSTEM_ROLE_CRITERIA.setRoleClassification(RoleClassification.SYSTEM_ROLE);
        BUSINESS_ROLE_CRITERIA.setRoleClassification(RoleClassification.BUSINESS_ROLE);
    }

    /**
     * Fetches all system roles with minimal prefetch and narrows them through upcast, so a null or
     * empty result comes back as NamedRole.EMPTYLIST.
     */
    public static NamedRole[] getSystemRoles(Client client) throws BaseException {
        return upcast(getService(client).getRoleLocator().getAllRoles(SYSTEM_ROLE_CRITERIA,
                PrefetchAdvice.MINIMAL));
    }

    public static NamedRole[] getBusinessRoles(Client client) throws BaseException {
        return upcast(getService(client).getRoleLocator().getAllRoles(BUSINESS_ROLE_CRITERIA,
                PrefetchAdvice.MINIMAL));
    }

    public static AuthorizationService getService(Client client)
            throws BaseException {
        // Most helpers in this class go through this lookup. The getPermission overloads acquire
        // the service themselves and return null when the client yields none.
        return (AuthorizationService) client.acquireService(
                AuthorizationService.type, null);
    }  
  
    public static RoleLocator getRoleLocator(Client client)
            throws BaseException ,UnauthorizedException{
        return getService(client).getRoleLocator();
    }  
    
    public static RoleFactory getRoleFactory(Client client)
            throws BaseException,UnauthorizedException {
        return getService(client).getRoleFactory();
    }    
    
    public static RoleManager getRoleManager(Client client)
            throws BaseException,UnauthorizedException {
        return getService(client).getRoleManager(); 
    } 
    
    public static ResourceTypeManager getResourceTypeManager(Client client)
            throws BaseException,UnauthorizedException {
        return getService(client).getResourceTypeManager();
    }
    
    public static ResourceType getResourceType(Client client, Uuid resourceTypeId)
            throws BaseException,UnauthorizedException {
        return getResourceTypeManager(client).
            getResourceTypeById(resourceTypeId);
    }
    
    public static HashMap getSystemRolesParentMap(Client client)
            throws BaseException {
        return getService(client).getSystemRolesParentMap();
    }
    
    public static FederatedName[] getFederatedNames(Client client, Uuid[] ids)
            throws BaseException ,UnauthorizedException , EntityNotFoundException {
        return getService(client).getFederatedNames(ids);            
    }
    
    public static Uuid[] getDeepChildren(Client client, Collection userRoles)
            throws BaseException , UnauthorizedException {
        // Ids are taken from the role collection first, so the proxy call receives a plain Uuid
        // array.
        Uuid[] userRolesIds = CommonHelper.getUuidList(userRoles);
        // getUserRoleIdList is reached through the proxy type. This cast requires the acquired
        // service to be an AuthorizationServiceProxy at run time, and a ClassCastException results
        // otherwise.
        AuthorizationServiceProxy serviceProxy = (AuthorizationServiceProxy)
            getService(client);
        return serviceProxy.getUserRoleIdList(userRolesIds, true);            
    }  
    
    /**
     * Returns an ObjectPermission for provided FederatedName.<p>
     * This function is intended as a shortcut for 
     * {@link #getPermission(Client, Uuid)}
     *
     * @param client             active client holding session information
     * @param ident              A FederatedName of the object for which 
     *                           an object permission is required
     * @return           An ObjectPermission object representing an object 
     *                           in a system. 
     * @exception                BaseException
     */  
    public static ObjectPermission getPermission(Client client, FederatedName ident) throws BaseException{
        return getPermission(client, ident.getResourceInstance());
    }
    
    /**
     * Returns an ObjectPermission for the particular object.
     *
     * @param client             active client holding session information
     * @param objectID           An ID of an object to which an object permission is required
     * @return           An ObjectPermission object representing an object in a system. 
     * @exception                BaseException
     */
    public static ObjectPermission getPermission(Client client, Uuid objectID) throws BaseException{
        // Stays null when the client yields no authorization service, so callers must handle a
        // null permission.
        ObjectPermission result = null;
        AuthorizationService authService = (AuthorizationService)client.acquireService(AuthorizationService.type, null);
        if(authService != null) {
           result = authService.getPermissions(objectID);
        }
        return result;
    }
    
    /**
     * Returns array of object permissions
     * @param client             Active client holding session information.     
     * @param objectIDs          An Array of Uuids of objects which permission is required    
     * @return                   Array of ObjectPermission.          
     * @exception                BaseException
     */
    public static ObjectPermission[] getPermission(Client client, Uuid[] objectIDs) throws BaseException{
        ObjectPermission[] result = null;
        // Same null handling as the single-id form. checkPermission below reads this result by the
        // same index as objectIDs.
        AuthorizationService authService = (AuthorizationService) client.acquireService(AuthorizationService.type, null);        
        if(authService != null) {
           result = authService.getPermissions(objectIDs);            
        }
        return result;
    }
  
    /**
     * Checks user's permission to access to an object
     * @param client             active client holding session information.
     * @param objectID           An Uuid of an object which permission is required
     * @param rolesMaskId        An Uuid of the roles mask which describes a requested permission.
     * @return           true if user has such permission
     * @exception                BaseException
     */
    public static boolean checkPermission (Client client, Uuid objectID, Uuid rolesMaskId) 
            throws BaseException {
        // A missing service or permission object yields false rather than an exception.
        boolean result = false;
        ObjectPermission objectPerm = getPermission(client, objectID);            
        if (objectPerm != null) {
            result = objectPerm.checkPermission(client, rolesMaskId);            
        }
        return result;
    }
    
    /**
     * Checks user's permission to access to an array of objects            
     * @param client             Active client holding session information.     
     * @param idents             An Array of IdentityInfo for which permission is checked    
     * @param idList             Uuids describing a requested permission.          

     * @return          List of IdentityInfo for objects for which permission is granted .          
     * @exception                BaseException
     */   
    public static ArrayList checkPermission (Client client, IdentityInfo[] idents, Uuid[] idList)    
            throws BaseException {
       // Null, not an empty list, is returned for null or empty idents. An empty list means that
       // no ident passed the check.
       ArrayList result = null;
       if (idents != null && idents.length > 0) {
          result = new ArrayList(idents.length);
          Uuid uuidList[] = CommonHelper.getUuidList(idents);
          // Permissions for all idents are fetched in one bulk call. objectPerm[i] is then matched
          // to idents[i] by position, so uuidList follows the order of idents.
          ObjectPermission[] objectPerm = getPermission(client, uuidList);            
          for(int i = 0; i < idents.length; i++) {
             // An ident is kept only when its permission object accepts the whole idList. For
             // example, with three idents where only the second passes, the result holds just that
             // one.
             if ( objectPerm[i].checkPermission(client, idList)) {
                result.add(idents[i]);                    
             }
          }
       }
       return result;
    }
  
    public static int countInactiveRoles(NamedRoleInfo[] namedRoles) {
        int result = 0;
        // Null or empty input counts as zero inactive roles.
        if (namedRoles != null && namedRoles.length > 0) {
            for(int i = 0; i < namedRoles.length; i++) {
                if (namedRoles[i].isActive() == false) {
                    result = result + 1;
                }
            }
        }
        return result;
    }
    
    public static NamedRoleInfo[] filterInactiveRoles(NamedRoleInfo[] namedRoles) {
        int inactiveCount = countInactiveRoles(namedRoles);
        // With nothing to drop, the same array (or null) is returned instead of a copy. Four roles
        // with one inactive give a new three-element array, and all inactive gives
        // NamedRoleInfo.EMPTY_LIST through toNamedRoleInfo.
        if (inactiveCount == 0) return namedRoles;
        ArrayList roleList = new ArrayList(namedRoles.length);
        for(int i = 0; i < namedRoles.length; i++) {
            if (namedRoles[i].isActive() == true) {
                roleList.add(namedRoles[i]);
            }
        }
        return toNamedRoleInfo(roleList);
    }

    public static NamedRoleInfo[] toNamedRoleInfo(ArrayList roles) {
       if (roles != null && roles.size() > 0){
           // The list is non-empty here, so toArray allocates a new NamedRoleInfo array of the
           // list's size and never writes into the shared empty constant.
           return (NamedRoleInfo[]) roles.toArray(NamedRoleInfo.EMPTY_LIST);
        }
       return NamedRoleInfo.EMPTY_LIST;
    }
    

    /**
     * Narrows a Role array to NamedRole. When the runtime array type is already NamedRole[], the
     * same array is returned without copying. Otherwise each element is cast into a new array of
     * equal length, and any non-NamedRole element throws ClassCastException. Null or empty input
     * gives NamedRole.EMPTYLIST.
     */
    public static NamedRole[] upcast(Role[] result) {
        NamedRole[] realResult = NamedRole.EMPTYLIST;
        if (result != null && result.length >  0) {
            if (result instanceof NamedRole[] == false) {
                realResult = new NamedRole[result.length];
                for(int i = 0; i < result.length; i++) {
                    realResult[i] = (NamedRole) result[i];
                }
            } else {
                realResult = (NamedRole[])result;
            }
        }
        return realResult;
    }

    public static NamedRole[] upcast(Role[] result, boolean filterNullPtr) {
        // Without filtering, null elements are kept by plain upcast.
        if (filterNullPtr == false) { return upcast(result); }
        NamedRole[] realResult = NamedRole.EMPTYLIST;
        if (result != null && result.length > 0) {
            int count = 0;
            for (int i = 0; i < result.length; i++) {
                if (result[i] != null) {
                    count = count + 1;
                }
            }
            // The input array is reused only when it has no nulls and is already a NamedRole[].
            // Otherwise the non-null elements are compacted, with count reused as the write index:
            // for example, [a, null, b] gives a new two-element array [a, b].
            if (count == result.length && result instanceof NamedRole[]) {
                realResult = (NamedRole[])result;
            } else {
                realResult = new NamedRole[count];
                count = 0;
                for(int i = 0; i < result.length; i++) {
                    if (result[i] != null) realResult[count++] = (NamedRole)result[i];
                }
            }
        }
        return realResult;
    }
    

    public static PermissionType[] getPermissionTypeList() {
       return PermissionType.typeList;
    }

    public static String[] getStringList(PermissionType[] perms) {
        // Null or empty input yields the shared empty string list. Otherwise the internal names
        // keep the order of perms.
        String[] realResult = CommonIdlUtility.EMPTY_STRING_LIST;
        if (perms != null && perms.length > 0) {
            realResult = new String[perms.length];
            for (int i = 0; i < perms.length; i++) {
                realResult[i] = perms[i].getInternalName();
            }
        }
        return realResult;
    }
    
    public static NamedRole[] getRoles(Client client, PermissionType permission) 
            throws BaseException {
        // Returns null when no permission type is given, without contacting the service.
        NamedRole[] roles = null;
        if (permission != null) {
            AuthorizationService authService = getService(client);
            roles = authService.getPermissionMaskRoles(permission);
        }
        return roles;
    }
    
    public static RoleMask createPublishingMask(Resource compObject) throws BaseException {
        // The mask is built only from the resource's identifier.
        RoleMaskInfo maskInfo = new RoleMaskInfo(compObject.getIdentifier());
        return maskInfo;
    }

    public static Accessor createAccessor(BusinessObject bo)
            throws UnauthorizedException, BaseException{
        return new AccessorInfo(bo);
    }
    
    /**
     * Unlike toNamedRoleInfo, this returns null for a null or empty collection. Every element must
     * be a NamedRoleInfo, or toArray throws ArrayStoreException.
     */
    public static NamedRoleInfo[] getNamedRoleInfoList(Collection roleList) {
        if (roleList != null){
            int size = roleList.size();
            if(size > 0){
                NamedRoleInfo[] result = new NamedRoleInfo[size];
                roleList.toArray(result);
                return result;
            }
        }
        return null;
    }
    
    // 1 = subject, 2 = group, -1 = other
    public static int getRolePlayerType(RolePlayer rolePlayer) {
        // Subject is tested before SubjectGroup, so an object of both types maps to 1.
        int result = -1;
        if ( rolePlayer instanceof Subject ){
           result = 1; 
        } else if (rolePlayer instanceof SubjectGroup) {
           result = 2;
        }
        return result;        
    }    
    
    
    public static ArrayList sortAccessorByTypeAndName(Client client,
                        Accessor[] accessList) throws BaseException{
        // Null or empty input returns null without any loading.
        ArrayList acLst = null;
        if(accessList != null && accessList.length > 0){
            // Bulk-loading first means most accessors already hold their loaded object before
            // getAccessor is called for each one below.
            fillAccessors(client, accessList);
            AccessorPair[] pairs = new AccessorPair[accessList.length];
            for(int i = 0; i < pairs.length; i++){
                pairs[i] = new AccessorPair();
                pairs[i].accessor = accessList[i];
                try{
                        // Resetting to null before the call leaves obj null when getAccessor
                        // throws, and that pair still takes part in the sort.
                        pairs[i].obj = null;
                        pairs[i].obj = accessList[i].getAccessor(client);
                }catch( BaseException e ){
                // accessor object stays null when it cannot be loaded
                }
            }
            // The order comes from AccessorPairComparator.instance. Sorting pairs rather than
            // accessors keeps each loaded object beside its accessor.
            Arrays.sort(pairs,AccessorPairComparator.instance);
            // The result interleaves two entries per accessor: the loaded object (possibly null),
            // then the accessor itself. So n accessors give a list of 2n, with objects at even
            // indices and accessors at odd ones.
            acLst = new ArrayList(pairs.length * 2);
            for(int i = 0; i < pairs.length; i++){
                acLst.add(pairs[i].obj);
                acLst.add(pairs[i].accessor);
            }
        }
        return acLst;
    }
    
    
   /**
    * Extracts array of accessors ids
    */
   public static Uuid[] getIdentifier(Accessor[] accessList){
      // Null for null or empty input. Otherwise the ids keep the order of accessList.
      Uuid[] result = null;
      if ( accessList != null && accessList.length > 0) {
         result = new Uuid[accessList.length];         
         for(int i = 0; i < accessList.length; i++) {
            result[i] = accessList[i].getAccessorId();              
         }         
      }
      return result;
   }
    
    /**
    * Extracts array of ids
    */    
    public static Uuid[] getIdentifier(ObjectPermission[] objectPerms){
      // Null for null or empty input. Otherwise each id sits at the same index as its permission.
      Uuid[] result = null;
      if ( objectPerms != null && objectPerms.length > 0) {
         result = new Uuid[objectPerms.length];         
         for(int i = 0; i < objectPerms.length; i++) {
            result[i] = objectPerms[i].getIdentifier();              
         }         
      }
      return result;
    }    

    /**
    * Extracts array of owner ids
    */    
    public static Uuid[] getOwnerId(ObjectPermission[] objectPerms){
      // Null for null or empty input. Otherwise each owner id sits at the same index as its
      // permission.
      Uuid[] result = null;
      if ( objectPerms != null && objectPerms.length > 0) {
         result = new Uuid[objectPerms.length];         
         for(int i = 0; i < objectPerms.length; i++) {
            result[i] = objectPerms[i].getOwnerId();              
         }         
      }
      return result;
    }    
    
    /**
     * Performs bulk load of accessors
     *
     */
    static public void fillAccessors(Client client, Accessor[] accessList) 
            throws BaseException, UnauthorizedException {
        // Nothing happens for a null or empty list.
        if (accessList != null && accessList.length != 0){
            ArrayList userIds = null;
            ArrayList groupIds = null; 
            ArrayList roleIds = null;

            for(int i = 0; i < accessList.length; i++){
                // Accessors already fetched are skipped, and types other than subject, group and
                // role are not loaded here. Each id list is created only when its first id
                // appears, and is sized to the whole input.
                if (!accessList[i].isAccessorFetched()){
                    AccessorType type = accessList[i].getAccessorType();
                    if (AccessorType.SUBJECT.equals(type)){
                        if (userIds == null) userIds = new ArrayList(accessList.length);
                        userIds.add(accessList[i].getAccessorId());
                    }else if (AccessorType.GROUP.equals(type)){
                        if (groupIds == null) groupIds = new ArrayList(accessList.length);
                        groupIds.add(accessList[i].getAccessorId());
                    }else if (AccessorType.ROLE.equals(type)){
                        if (roleIds == null) roleIds = new ArrayList(accessList.length);
                        roleIds.add(accessList[i].getAccessorId());
                    }
                }
            }
            // users
            if (userIds != null){
                // One bulk call is made per accessor type present. Each returned bean is matched
                // back to the accessors by id.
                Subject[] uBeans = ServiceHelper.getSubjects(
                        client, (Uuid[])
                            userIds.toArray(Uuid.EMPTYLIST));
                for (int i = 0; i < uBeans.length; i++){
                    findAndFillAccessor(accessList,uBeans[i]);
                }
            }
            // groups
            if (groupIds != null){
                SubjectGroup[] gBeans = ServiceHelper.getGroups(
                        client, (Uuid[])
                            groupIds.toArray(Uuid.EMPTYLIST));
                for (int i = 0; i < gBeans.length; i++){
                    findAndFillAccessor(accessList,gBeans[i]);
                }
            }
            // roles
            if (roleIds != null){
                Role[] roleBeans = ServiceHelper.getRoles(
                        client,(Uuid[])
                            roleIds.toArray(Uuid.EMPTYLIST));
                for (int i = 0; i < roleBeans.length; i++){
                    findAndFillAccessor(accessList,roleBeans[i]);
                }
            }
            
            // Accessors still not fetched after the three loads, such as those whose id was not
            // returned, get their cache set explicitly to null.
            for (int i = 0; i < accessList.length; i++){
                if (!accessList[i].isAccessorFetched()) accessList[i].setAccessorCache(null);
            }
        }
    }
    
    static public void findAndFillAccessor(Accessor[] accessList, BusinessObject accessorBean) 
            throws BaseException, UnauthorizedException{
        // Every accessor with a matching id receives the bean, so duplicate ids in the list are
        // all filled. The scan is linear for each bean.
        Uuid beanId = accessorBean.getIdentifier();
        for(int j = 0; j < accessList.length; j++){
            if (beanId.equals(accessList[j].getAccessorId()))
                accessList[j].setAccessorCache(accessorBean);
        }
    }
    
}
