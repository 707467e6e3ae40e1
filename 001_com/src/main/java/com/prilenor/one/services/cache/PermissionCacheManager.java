package com.prilenor.one.services.cache;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.ObjectPermission;

import java.util.HashMap;

/** 
 *  The PermissionCacheManager is used on the server side for an easy and fast
 *  access to the permissions during a request. The PermissionCacheManager 
 *  needs to be initialised with the permissions, which are then looked up
 *  by their identifier.
 */
public class PermissionCacheManager
{
   /* permissions keyed by their identifier */
   private HashMap mPermissions = null;

   public PermissionCacheManager(ObjectPermission[] permissions)
   {
      init(permissions);       
   }
   
   /**
    * A null array leaves the current map as it is, which after construction means no map exists.
    */
   public void init(ObjectPermission[] permissions)
   {
      int length;
      
      if (permissions != null)
      {
         length = permissions.length;
         mPermissions = new HashMap(length);
         
         // If two permissions share an identifier, the later one in the array replaces the
         // earlier.
         for(int i=0; i<length;i++)
            mPermissions.put(permissions[i].getIdentifier(), 
                               permissions[i]);      
      }
   }
   
   public ObjectPermission getPermission(Uuid objOrClObjUUID)
   {
      ObjectPermission permission;

      // Returns null for an identifier that was not in the array.
      permission = (ObjectPermission)mPermissions.get(objOrClObjUUID);
      
      return permission;   
   }
}
