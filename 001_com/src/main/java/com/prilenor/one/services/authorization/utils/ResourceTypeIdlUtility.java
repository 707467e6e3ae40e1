/*
 * Converts resource types and resources between the domain value objects and the IDL transfer
 * structures in both directions, and wraps resource type infos in client proxies. The
 * single-object converters copy fields one by one, and the array forms apply them element by
 * element. The convert array forms map a null array to a shared empty array. Converting from IDL
 * rebuilds the name, version id and identifier from the federated name.
 */
package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.idl.IResourceInfo;
import com.prilenor.one.services.idl.IResourceTypeInfo;
import com.prilenor.one.services.info.ResourceInfo;
import com.prilenor.one.services.info.ResourceTypeInfo;
import com.prilenor.one.services.proxy.ResourceTypeProxy;

public class ResourceTypeIdlUtility extends AuthIdlUtility {    
    
    /**
     * Shared zero-length arrays returned by the convert array forms for null input.
     */
    final public static ResourceTypeInfo[] EMPTY_RESOURCETYPE_INFO_LIST = new ResourceTypeInfo[0]; 
    final public static IResourceTypeInfo[] EMPTY_IRESOURCETYPE_INFO_LIST = new IResourceTypeInfo[0];
    

    public static IResourceTypeInfo convert(ResourceType resourceType) throws BaseException { 
       IResourceTypeInfo  result = null;
            
       if ( resourceType != null ) { 
          result = new IResourceTypeInfo();
          // The resource type is cast both to IdentityInfo here and to ResourceTypeInfo below, so
          // the runtime object must be both. A null argument yields null.
          result.identityInfo =  CommonIdlUtility.convert( (IdentityInfo)resourceType );
          result.internalName = CommonIdlUtility.convert( resourceType.getInternalName() );
          result.isAccessControlled = resourceType.isAccessControlled();
          result.kind = resourceType.getKind();
          result.methods = AuthIdlUtility.convert( resourceType.getMethods() );
          result.federatedName = CommonIdlUtility.convert( resourceType.getFederatedName() );
          result.versionString = CommonIdlUtility.convert( resourceType.getVersionString() );
          result.inheritedResources = CommonIdlUtility.convert( ((ResourceTypeInfo)resourceType).getInheritedResources() );
          // The permission type is carried as the converted id of its type, and mapped back with
          // PermissionType.findType on the other side.
          result.permissionType = CommonIdlUtility.convert(resourceType.getPermissionType().getType()); 
       }
       return result;    
    } 
    
    public static ResourceTypeInfo convert(IResourceTypeInfo idlInfo) throws BaseException {
       ResourceTypeInfo result = null;
       if ( idlInfo != null ) {
          result = new ResourceTypeInfo();          
          
          result.setVersionString(CommonIdlUtility.convert( idlInfo.versionString ));
          result.setDescription(CommonIdlUtility.convert( idlInfo.identityInfo.description ));
          // The federated name is set first because the next lines derive the name, version id and
          // identifier from it. Only the description is taken from identityInfo.
          result.setFederatedName(CommonIdlUtility.convert( idlInfo.federatedName));
          result.setName(result.getFederatedName().getResourceName());
          result.setAccessControlled(idlInfo.isAccessControlled);          
          result.setVersionId(result.getFederatedName().getResourceVersionId());
          result.setIdentifier(result.getFederatedName().getResourceInstance());          
          result.setInternalName( CommonIdlUtility.convert( idlInfo.internalName ) );
          result.setKind( idlInfo.kind );
          result.setMethods( AuthIdlUtility.convert( idlInfo.methods ) );
          result.setInheritedResources( CommonIdlUtility.convertToUuidList( idlInfo.inheritedResources ) );
          result.setPermissionType( PermissionType.findType(CommonIdlUtility.convertToUuid(idlInfo.permissionType)) );
       }       
       return result;       
    }
    
    public static ResourceTypeInfo[] convert(IResourceTypeInfo[] idlInfo) throws BaseException { 
       ResourceTypeInfo result[] = null;
       if (idlInfo != null) {
            result = new ResourceTypeInfo[idlInfo.length];
            for (int i = 0; i < idlInfo.length; i++) {
                 // Null elements stay null in the result, since the single-object convert returns
                 // null for them.
                 result[i] = convert(idlInfo[i]);
            }
       } else {
           result = EMPTY_RESOURCETYPE_INFO_LIST;          
       }
       return result;
    }
    
    
    public static IResourceTypeInfo[] convert(ResourceType[] resourceType) throws BaseException { 
       IResourceTypeInfo result[] = null;
       if ( resourceType != null) {
            result = new IResourceTypeInfo[resourceType.length];
            for (int i = 0; i < resourceType.length; i++) {
                 result[i] = convert(resourceType[i]);
            }
       } else {
           result = EMPTY_IRESOURCETYPE_INFO_LIST;     
       }
       return result;
    }    
 
    public static ResourceTypeProxy convertToProxy (Client client, ResourceTypeInfo info) {
       return new ResourceTypeProxy(client, info);    
    }     
    
    /**
     * Unlike the convert array forms, a null array gives null here, not an empty array.
     */
    public static ResourceTypeProxy[] convertToProxy (Client client, ResourceTypeInfo[] infos) {
       ResourceTypeProxy[] result = null;
       if (infos != null){
            result =   new ResourceTypeProxy[infos.length];
            for(int i = 0; i < infos.length; i++) {
                result[i] = new ResourceTypeProxy(client, infos[i]);
            }
       }
       return result;    
    }    
    
    public static IResourceInfo convert(ResourceInfo valueObject) { 
        IResourceInfo result = new IResourceInfo();
        // Only the identity part is carried over.
        result.identityInfo = CommonIdlUtility.convert(valueObject);
        return result;
    } 
    
    public static ResourceInfo convert(IResourceInfo transferObject) {
        IdentityInfo idInfo = CommonIdlUtility.convert(transferObject.identityInfo);
          // The ResourceInfo is rebuilt from the federated name alone.
          return new ResourceInfo(idInfo.getFederatedName());        
    }                   
}
