package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.ResourceTypeManager;
import com.prilenor.one.services.authorization.idl.IResourceTypeManager;
import com.prilenor.one.services.authorization.utils.ResourceTypeIdlUtility;
import com.prilenor.one.services.info.ResourceTypeInfo;
import com.prilenor.one.services.proxy.ResourceTypeProxy;

public class ResourceTypeManagerProxy implements ResourceTypeManager {
	IResourceTypeManager m_interface;

	AuthorizationServiceProxy mAuthManager;

	public ResourceTypeManagerProxy(AuthorizationServiceProxy manager, IResourceTypeManager interfaceObject) {
		m_interface = interfaceObject;
		mAuthManager = manager;
	}

	private AuthorizationServiceCache getCacheManager() {
		return mAuthManager.getCacheManager();
	}

	/**
	 * Gets a resource type object from FederatedName
	 * 
	 * @param name
	 *            Identifies a resource type
	 * @return One resource type object
	 * @see com.prilenor.one.services.ResourceType
	 * @exception com.prilenor.one.common.BaseException
	 * @exception com.prilenor.one.common.UnauthorizedException
	 */
	public ResourceType getResourceTypeByName(com.prilenor.one.common.FederatedName name)
			throws com.prilenor.one.common.BaseException,
			com.prilenor.one.common.UnauthorizedException {
		ResourceType resourceType = null;
		if (name != null) {
			// A FederatedName is resolved by its resource instance Uuid. A null name gives null.
			resourceType = getResourceTypeById(name.getResourceInstance());
		}

		return resourceType;
	}

	/**
	 * Gets resource types from a list of Uuids
	 * 
	 * @param uuidList
	 *            Array of Uuids identifying several resource types of interest
	 * @return List of resource types
	 * @see com.prilenor.one.services.ResourceType com.prilenor.one.common.Uuid
	 * @exception com.prilenor.one.common.BaseException
	 * @exception com.prilenor.one.common.UnauthorizedException
	 */
	public com.prilenor.one.services.ResourceType[] getResourceTypeById(com.prilenor.one.common.Uuid[] uuidList)
			throws com.prilenor.one.common.BaseException,
			com.prilenor.one.common.UnauthorizedException {
		ResourceType[] resourceTypeList = null;
		if (uuidList != null && uuidList.length > 0) {
			// The result has the same length and order as uuidList. Each entry is looked up
			// singly, so cached types need no remote call. Null or empty input gives null.
			resourceTypeList = new ResourceType[uuidList.length];

			for (int i = 0; i < uuidList.length; i++) {
				resourceTypeList[i] = getResourceTypeById(uuidList[i]);
			}
		}
		return resourceTypeList;
	}

	/**
	 * Gets a resource type object from Uuid
	 * 
 	 * @param aUuid
	 *            Identifies a resource type
	 * @return One resource type object
	 * @see com.prilenor.one.services.ResourceType com.prilenor.one.common.Uuid
	 * @exception com.prilenor.one.common.BaseException
	 * @exception com.prilenor.one.common.UnauthorizedException
	 */
	public com.prilenor.one.services.ResourceType getResourceTypeById(com.prilenor.one.common.Uuid aUuid)
			throws com.prilenor.one.common.BaseException,
			com.prilenor.one.common.UnauthorizedException {
		ResourceType resourceType = null;
		ResourceTypeInfo rtInfo = null;
		try {

			// The cache is optional; when it is null, every lookup goes to the remote interface.
			if (getCacheManager() != null) {
				resourceType = getCacheManager().getResourceType(aUuid);
			}
			if (resourceType == null) {
				// Cache miss: the type is fetched remotely and wrapped with the permissions for
				// its identifier. It is then cached, so the next lookup of the same id stays
				// local.
				rtInfo = ResourceTypeIdlUtility.convert(m_interface.getResourceTypeById(
					mAuthManager.getIRequestContext(), ResourceTypeIdlUtility.convert(aUuid)));

				resourceType = new ResourceTypeProxy(rtInfo, mAuthManager.getPermissions(rtInfo
					.getIdentifier()));
				if (getCacheManager() != null) {
					getCacheManager().updateResourceType(resourceType);
				}
			}

		} catch (IBaseException e) {
			ResourceTypeIdlUtility.convert(e);
		}
		return resourceType;
	}

	/**
	 * Returns a list of resource types.
	 * 
	 * @param nMaxResults
	 *            Maximum number of resource types to return
	 * @return list of resource types
	 * @see com.prilenor.one.services.ResourceType
	 * @exception com.prilenor.one.common.BaseException
	 * @exception com.prilenor.one.common.UnauthorizedException
	 */
	public com.prilenor.one.services.ResourceType[] getResourceTypeList(int nMaxResults)
			throws com.prilenor.one.common.BaseException, com.prilenor.one.common.UnauthorizedException {
		ResourceType[] resourceTypes = null;
		try {
			// nMaxResults is passed through unchanged. Every returned type is written to the
			// cache, replacing older entries with the same identifier.
			resourceTypes = convertToProxy(ResourceTypeIdlUtility.convert(m_interface
				.getResourceTypeList(mAuthManager.getIRequestContext(), nMaxResults)));
			if (getCacheManager() != null) {
				getCacheManager().updateResourceType(resourceTypes);
			}
		} catch (IBaseException e) {
			ResourceTypeIdlUtility.convert(e);
		}
		return resourceTypes;
	}

	/**
	 * Null input gives null. Permissions are fetched once per element, so a list of n types costs
	 * n permission lookups.
	 */
	private ResourceType[] convertToProxy(ResourceTypeInfo[] nativeReturn) throws BaseException {
		ResourceType[] infos = null;
		if (nativeReturn != null) {
			mAuthManager.getClient();
			infos = new ResourceType[nativeReturn.length];
			for (int i = 0; i < nativeReturn.length; i++) {
				infos[i] = new ResourceTypeProxy(nativeReturn[i], mAuthManager.getPermissions(nativeReturn[i]
					.getIdentifier()));
			}
		}
		return infos;
	}
}
